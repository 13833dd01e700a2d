/*
 * Tests the application bean looked up as "aa.ApplicationEJB". One test runs insert, find, a paged
 * find, modify and a delete by name. The other checks the error codes for a null bean and for a
 * name already in use, on insert and on modify.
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
import com.norterix.aa.common.bean.frontendbean.upload.AAApplicationBean;
import com.norterix.aa.common.interfaces.local.upload.AAApplicationLocal;

import org.junit.Test;

public class AAApplicationEJBTest {

	/**
	 * Package-visible so that the entitlement tests can create applications with it; only the name
	 * is set.
	 */
	static AAApplicationBean application(String name) {
		AAApplicationBean bean = new AAApplicationBean();
		bean.setName(name);
		return bean;
	}

	private static AAApplicationLocal applications() throws Exception {
		return Beans.lookup("aa.ApplicationEJB", AAApplicationLocal.class);
	}

	@Test
	public void insertFindModifyDelete() throws Exception {
		AAApplicationLocal applications = applications();
		AAApplicationBean a = applications.insert(application(Beans.unique("Ledger")), Beans.TOKEN, Beans.REALM);
		applications.insert(application(Beans.unique("Payroll")), Beans.TOKEN, Beans.REALM);
		assertNotNull(a.getId());

		BeanList<AAApplicationBean> found = applications.find(application(a.getName()), null, Beans.TOKEN, Beans.REALM);
		assertEquals(1, found.size());
		assertEquals(a.getId(), found.get(0).getId());
		Paging page = new Paging(1);
		// A page of one row returns one bean, while getElements reports the full count: the two
		// rows inserted here plus at least one other stored application.
		assertEquals(1, applications.find(null, page, Beans.TOKEN, Beans.REALM).size());
		assertTrue(page.getElements() >= 3);

		a.setName(Beans.unique("General ledger"));
		assertEquals(a.getId(), applications.modify(a, Beans.TOKEN, Beans.REALM).getId());
		assertEquals(a.getId(), applications.find(application(a.getName()), null, Beans.TOKEN, Beans.REALM).get(0).getId());

		AAApplicationBean byName = application(a.getName());
		// The bean passed to delete has a name but no id, and the empty find after it shows that
		// the row is removed by that name alone.
		applications.delete(byName, Beans.TOKEN, Beans.REALM);
		assertEquals(0, applications.find(application(a.getName()), null, Beans.TOKEN, Beans.REALM).size());
	}

	@Test
	public void refusesNullBeansAndUsedNames() throws Exception {
		AAApplicationLocal applications = applications();
		AAApplicationBean a = applications.insert(application(Beans.unique("Used")), Beans.TOKEN, Beans.REALM);
		AAApplicationBean b = applications.insert(application(Beans.unique("Other")), Beans.TOKEN, Beans.REALM);
		try {
			applications.insert(null, Beans.TOKEN, Beans.REALM);
			fail("null inserted");
		} catch (BackendException e) {
			assertEquals(53201, e.getCode());
		}
		try {
			applications.insert(application(a.getName()), Beans.TOKEN, Beans.REALM);
			fail("used name inserted");
		} catch (BackendException e) {
			assertEquals(53204, e.getCode());
		}
		// b now carries a's name, so modify has to detect that a different row already holds it.
		b.setName(a.getName());
		try {
			applications.modify(b, Beans.TOKEN, Beans.REALM);
			fail("used name kept");
		} catch (BackendException e) {
			assertEquals(53404, e.getCode());
		}
		// Keeping its own name is no conflict.
		assertEquals(a.getName(), applications.modify(a, Beans.TOKEN, Beans.REALM).getName());
	}
}
