/*
 * Tests the entitlement bean looked up as "aa.EntitlementEJB". It covers insert, find, modify and
 * delete with paging; the codes of refused inserts and modifies; the hierarchical find that groups
 * matches under their applications; and the listing of an entitlement's attributes as parameter
 * beans. Each test works on applications it creates itself, and most filter on a unique attr0 tag,
 * so rows from other tests and runs never enter the counts. The helpers are package-visible, and
 * the assignment tests use them to create their entitlements.
 */
package com.norterix.aa.backend.ejb.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean;
import com.norterix.aa.common.interfaces.local.upload.AAApplicationLocal;
import com.norterix.aa.common.interfaces.local.upload.AAEntitlementLocal;

import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class AAEntitlementEJBTest {

	/**
	 * Inserts an application under a unique form of the name and returns only its id.
	 */
	static Long application(String name) throws Exception {
		return Beans.lookup("aa.ApplicationEJB", AAApplicationLocal.class)
				.insert(AAApplicationEJBTest.application(Beans.unique(name)), Beans.TOKEN, Beans.REALM).getId();
	}

	/**
	 * Type 1 and upload id 1 are fixed here and are changed afterwards by the cases that need
	 * other values; attr0 serves either as a tag or as an attribute value, and may be null.
	 */
	static AAEntitlementBean entitlement(String name, Long application, String attr0) {
		AAEntitlementBean bean = new AAEntitlementBean();
		bean.setName(name);
		bean.setEntitlementType(1);
		bean.setApplication_id(application);
		bean.setIdUpload(1);
		bean.setAttr0(attr0);
		return bean;
	}

	private static AAEntitlementLocal entitlements() throws Exception {
		return Beans.lookup("aa.EntitlementEJB", AAEntitlementLocal.class);
	}

	/**
	 * A filter with only attr0 set, so a find matches just the entitlements that one test tagged.
	 */
	private static AAEntitlementBean tagged(String tag) {
		AAEntitlementBean filter = new AAEntitlementBean();
		filter.setAttr0(tag);
		return filter;
	}

	@Test
	public void insertFindModifyDelete() throws Exception {
		AAEntitlementLocal entitlements = entitlements();
		Long app = application("Ledger"), other = application("Payroll");
		String tag = Beans.unique("tag");
		AAEntitlementBean a = entitlements.insert(entitlement("read", app, tag), Beans.TOKEN, Beans.REALM);
		entitlements.insert(entitlement("write", app, tag), Beans.TOKEN, Beans.REALM);
		assertNotNull(a.getId());
		assertEquals(app, a.getApplication_id());
		assertNotNull(a.getApplication_name());

		Paging page = new Paging(1);
		// With one row per page, the tagged find returns one of the two matches while getElements
		// counts both; the returned row is expected to be read.
		BeanList<AAEntitlementBean> found = entitlements.find(tagged(tag), page, Beans.TOKEN, Beans.REALM);
		assertEquals(1, found.size());
		assertEquals(2, page.getElements());
		assertEquals(a.getId(), found.get(0).getId());

		a.setName("approve");
		a.setApplication_id(other);
		// Moves the entitlement to the other application and renames it; the find by tag and
		// application then shows the new name.
		AAEntitlementBean modified = entitlements.modify(a, Beans.TOKEN, Beans.REALM);
		assertEquals(other, modified.getApplication_id());
		AAEntitlementBean filter = tagged(tag);
		filter.setApplication_id(other);
		assertEquals("approve", entitlements.find(filter, null, Beans.TOKEN, Beans.REALM).get(0).getName());

		entitlements.delete(a, Beans.TOKEN, Beans.REALM);
		// After the delete the tag still matches write, which shows that only the deleted row is
		// gone.
		assertEquals(0, entitlements.find(filter, null, Beans.TOKEN, Beans.REALM).size());
		assertEquals(1, entitlements.find(tagged(tag), null, Beans.TOKEN, Beans.REALM).size());
	}

	@Test
	public void refusesNullBeansAndUsedKeys() throws Exception {
		AAEntitlementLocal entitlements = entitlements();
		Long app = application("Ledger");
		AAEntitlementBean a = entitlements.insert(entitlement("read", app, null), Beans.TOKEN, Beans.REALM);
		AAEntitlementBean b = entitlements.insert(entitlement("write", app, null), Beans.TOKEN, Beans.REALM);
		AAEntitlementBean noUpload = entitlement("admin", app, null);
		noUpload.setIdUpload(null);
		// The second bean repeats the name, type and application of the stored read, and the third
		// has no upload id; the codes match the beans by index.
		AAEntitlementBean[] refused = { null, entitlement("read", app, null), noUpload };
		int[] codes = { 51201, 51206, 51207 };
		for (int i = 0; i < refused.length; i++) {
			try {
				entitlements.insert(refused[i], Beans.TOKEN, Beans.REALM);
				fail("inserted " + refused[i]);
			} catch (BackendException e) {
				assertEquals(codes[i], e.getCode());
			}
		}
		// Another type or application makes another key.
		AAEntitlementBean role = entitlement("read", app, null);
		role.setEntitlementType(2);
		assertNotNull(entitlements.insert(role, Beans.TOKEN, Beans.REALM).getId());
		// b taking a's name within the same application and type clashes on modify, while a
		// modified with its own key keeps its id.
		b.setName(a.getName());
		try {
			entitlements.modify(b, Beans.TOKEN, Beans.REALM);
			fail("used key kept");
		} catch (BackendException e) {
			assertEquals(51406, e.getCode());
		}
		assertEquals(a.getId(), entitlements.modify(a, Beans.TOKEN, Beans.REALM).getId());
	}

	@Test
	public void findHierGroupsTheMatchesByApplication() throws Exception {
		AAEntitlementLocal entitlements = entitlements();
		Long app = application("Ledger"), other = application("Payroll");
		String tag = Beans.unique("tag");
		AAEntitlementBean read = entitlements.insert(entitlement("read", app, tag), Beans.TOKEN, Beans.REALM);
		entitlements.insert(entitlement("write", app, tag), Beans.TOKEN, Beans.REALM);
		AAEntitlementBean pay = entitlements.insert(entitlement("pay", other, tag), Beans.TOKEN, Beans.REALM);

		HashSet<AAEntitlementBean> nodes = new HashSet<>();
		HashMap<Long, BeanList<AAEntitlementBean>> children = new HashMap<>();
		HashMap<Long, AAEntitlementBean> byId = new HashMap<>();
		// With no parent, the call returns every match and fills the three collections passed in:
		// nodes with one bean per application, children keyed by application id, and byId keyed by
		// entitlement id.
		BeanList<AAEntitlementBean> found = entitlements.findHier(null, nodes, children, tagged(tag), byId, Beans.TOKEN, Beans.REALM);
		assertEquals(3, found.size());
		assertEquals(2, nodes.size());
		for (AAEntitlementBean node : nodes)
			assertTrue(node.getApplication_id().equals(app) || node.getApplication_id().equals(other));
		assertEquals(2, children.get(app).size());
		assertEquals(pay.getId(), children.get(other).get(0).getId());
		assertEquals(3, byId.size());
		assertEquals("read", byId.get(read.getId()).getName());

		AAEntitlementBean parent = new AAEntitlementBean();
		parent.setApplication_id(other);
		// A parent bean that carries only an application id limits the result to that
		// application's matches; fresh collections are passed in so that earlier contents cannot
		// affect the result.
		found = entitlements.findHier(parent, new HashSet<>(), new HashMap<>(), tagged(tag), new HashMap<>(), Beans.TOKEN, Beans.REALM);
		assertEquals(1, found.size());
		assertEquals(pay.getId(), found.get(0).getId());
	}

	@Test
	public void findEntitlementAttrListsTheValues() throws Exception {
		AAEntitlementLocal entitlements = entitlements();
		AAEntitlementBean bean = entitlement("read", application("Ledger"), "finance");
		bean.setAttr3("critical");
		AAEntitlementBean a = entitlements.insert(bean, Beans.TOKEN, Beans.REALM);

		AAEntitlementBean byId = new AAEntitlementBean();
		byId.setId(a.getId());
		// Only attr0 and attr3 are set and the list holds two beans, so unset attributes are left
		// out. Each bean carries the attribute's name, a type, the value, and the entitlement id
		// as its foreign key.
		BeanList<AAParamBean> attributes = entitlements.findEntitlementAttr(byId, null, null, Beans.TOKEN, Beans.REALM);
		assertEquals(2, attributes.size());
		assertEquals("attr0", attributes.get(0).getName());
		assertEquals(Integer.valueOf(130), attributes.get(0).getType());
		assertEquals("finance", attributes.get(0).getValue());
		assertEquals(a.getId(), attributes.get(0).getForeignKey());
		assertEquals(Integer.valueOf(133), attributes.get(1).getType());

		// The name argument narrows the list to that one attribute.
		attributes = entitlements.findEntitlementAttr(byId, "attr3", null, Beans.TOKEN, Beans.REALM);
		assertEquals(1, attributes.size());
		assertEquals("critical", attributes.get(0).getValue());

		Paging page = new Paging(1);
		page.setOffset(1);
		// One row per page at offset 1 yields the second attribute, attr3, while getElements still
		// counts both.
		attributes = entitlements.findEntitlementAttr(byId, null, page, Beans.TOKEN, Beans.REALM);
		assertEquals(1, attributes.size());
		assertEquals("attr3", attributes.get(0).getName());
		assertEquals(2, page.getElements());
	}
}
