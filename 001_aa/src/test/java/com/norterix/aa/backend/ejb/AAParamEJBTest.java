/*
 * Exercises the parameter bean through its local interface on the live database. It covers insert,
 * paged and filtered find, modify, the name-keyed maps, delete, and the error codes for missing or
 * duplicate keys. Tests take their types or names from the nanosecond clock, and the later tests
 * delete the rows they add.
 */
package com.norterix.aa.backend.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.norterix.aa.Beans;
import com.norterix.aa.backend.dao.AAParamDAO;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.interfaces.local.AAParamLocal;
import com.norterix.aa.common.utility.Parameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class AAParamEJBTest {

	/**
	 * A null field acts as a wildcard in find, and null fields are also how the missing-key errors
	 * are provoked.
	 */
	private static AAParamBean param(Integer type, String name, String value) {
		AAParamBean bean = new AAParamBean();
		bean.setType(type);
		bean.setName(name);
		bean.setValue(value);
		return bean;
	}

	/**
	 * Passes only on a BackendException with exactly this code; if the call succeeds, fail throws
	 * an AssertionError, which this handler does not catch.
	 */
	private static void assertCode(int code, AAParamBean bean, boolean insert, AAParamLocal params) {
		try {
			if (insert)
				params.insert(bean, Beans.TOKEN, Beans.REALM);
			else
				params.modify(bean, Beans.TOKEN, Beans.REALM);
			fail("accepted");
		} catch (BackendException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void insertFindModifyDelete() throws Exception {
		AAParamLocal params = Beans.lookup("aa.ParamEJB", AAParamLocal.class);
		// Types no other test uses, so a type holds only what this test stored.
		int one = 1000 + (int) (System.nanoTime() % 1000000000), two = one + 1;
		params.insert(param(one, "P_000", "a"), Beans.TOKEN, Beans.REALM);
		params.insert(param(one, "P_010", "b"), Beans.TOKEN, Beans.REALM);
		params.insert(param(two, "P_000", "c"), Beans.TOKEN, Beans.REALM);

		Paging paging = new Paging(1);
		// A one-row page at offset 1 skips type one's first row and returns P_010, while
		// getElements still reports the full count, 2.
		paging.setOffset(1);
		BeanList<AAParamBean> page = params.find(param(one, null, null), paging, Beans.TOKEN, Beans.REALM);
		assertEquals(2, paging.getElements());
		assertEquals(1, page.size());
		assertEquals("P_010", page.get(0).getName());
		assertEquals("b", page.get(0).getValue());
		// A null paging returns every row; type two holds only its own P_000, even though type one
		// has a row of the same name.
		page = params.find(param(two, null, null), null, Beans.TOKEN, Beans.REALM);
		assertEquals(1, page.size());
		assertEquals("c", page.get(0).getValue());

		// modify returns the stored bean, so its value confirms the update without another find.
		assertEquals("z", params.modify(param(one, "P_000", "z"), Beans.TOKEN, Beans.REALM).getValue());
		HashMap<String, AAParamBean> map = params.findAttributesMap(param(one, null, null), Beans.TOKEN, Beans.REALM);
		assertEquals(new HashSet<>(Arrays.asList("P_000", "P_010")), map.keySet());
		assertEquals("z", map.get("P_000").getValue());
		assertEquals(one, (int) map.get("P_000").getType());

		// delete needs only type and name; removing type one's P_000 leaves type two's row of that
		// name.
		params.delete(param(one, "P_000", null), Beans.TOKEN, Beans.REALM);
		assertEquals(1, params.find(param(one, null, null), null, Beans.TOKEN, Beans.REALM).size());
		assertEquals(1, params.find(param(two, null, null), null, Beans.TOKEN, Beans.REALM).size());
	}

	@Test
	public void personAndEntitlementAttributeMaps() throws Exception {
		AAParamLocal params = Beans.lookup("aa.ParamEJB", AAParamLocal.class);
		String person = Beans.unique("PERSON"), entitlement = Beans.unique("ENTITLEMENT");
		// Type 39 rows show up only in findPersonAttributeMap and type 40 rows only in
		// findEntitlementAttributeMap, each map keyed by name.
		params.insert(param(39, person, "surname"), Beans.TOKEN, Beans.REALM);
		params.insert(param(40, entitlement, "owner"), Beans.TOKEN, Beans.REALM);
		try {
			HashMap<String, AAParamBean> persons = params.findPersonAttributeMap(Beans.TOKEN, Beans.REALM);
			HashMap<String, AAParamBean> entitlements = params.findEntitlementAttributeMap(Beans.TOKEN, Beans.REALM);
			assertEquals("surname", persons.get(person).getValue());
			assertEquals("owner", entitlements.get(entitlement).getValue());
			assertFalse(persons.containsKey(entitlement) || entitlements.containsKey(person));
		} finally {
			params.delete(param(39, person, null), Beans.TOKEN, Beans.REALM);
			params.delete(param(40, entitlement, null), Beans.TOKEN, Beans.REALM);
		}
	}

	/** The core-database import reads the person attribute columns as ValidateIGAImport does. */
	@Test
	public void userErcValuesAreThePersonAttributeColumns() throws Exception {
		AAParamLocal params = Beans.lookup("aa.ParamEJB", AAParamLocal.class);
		String key = Parameters.attributesUserErc[3], other = Beans.unique("ERC");
		// Uses modify, not insert, because the ERC_030_ATTR3 row of type 39 is expected to exist
		// already.
		params.modify(param(39, key, "department"), Beans.TOKEN, Beans.REALM);
		params.insert(param(39, other, "cost_center"), Beans.TOKEN, Beans.REALM);
		params.insert(param(40, Parameters.attributesUserErc[4], "owner"), Beans.TOKEN, Beans.REALM);
		try {
			// Reads through the DAO itself on the role-constructor database user, with the
			// connection set before the query and closed after it.
			String aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), Beans.REALM);
			AAParamDAO dao = new AAParamDAO(Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR));
			dao.setConnection(false, aaDbUser, IdeasApplications.ROLECONSTRUCTOR.getName(), "", IdeasApplications.ROLECONSTRUCTOR.getName());
			HashMap<String, String> values = dao.getUserErcValues();
			dao.closeConnection();
			assertEquals("department", values.get(key));
			// getUserErcValues keeps only the ERC names stored as type 39: the type-40
			// ERC_040_ATTR4 row and the type-39 row with another name are both missing.
			assertNull(values.get(Parameters.attributesUserErc[4]));
			assertFalse(values.containsKey(other));
		} finally {
			params.delete(param(39, key, null), Beans.TOKEN, Beans.REALM);
			params.delete(param(39, other, null), Beans.TOKEN, Beans.REALM);
			params.delete(param(40, Parameters.attributesUserErc[4], null), Beans.TOKEN, Beans.REALM);
		}
	}

	@Test
	public void insertAndModifyRefuseMissingKeys() throws Exception {
		AAParamLocal params = Beans.lookup("aa.ParamEJB", AAParamLocal.class);
		String name = Beans.unique("USED");
		// Codes: 56203 when the type is missing, 56204 when the name is missing, 56205 when type
		// and name already exist, and 56404 when modify has no name.
		assertCode(56203, param(null, name, "v"), true, params);
		assertCode(56204, param(0, null, "v"), true, params);
		params.insert(param(0, name, "v"), Beans.TOKEN, Beans.REALM);
		assertCode(56205, param(0, name, "w"), true, params);
		assertCode(56404, param(0, null, "w"), false, params);
		// The refused calls wrote nothing, so the value is still "v".
		assertEquals("v", params.find(param(0, name, null), null, Beans.TOKEN, Beans.REALM).get(0).getValue());
		params.delete(param(0, name, null), Beans.TOKEN, Beans.REALM);
	}
}
