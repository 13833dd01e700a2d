/*
 * Tests the assignment bean looked up as "aa.AssignmentEJB", which links a person to an
 * entitlement. Persons are inserted over JDBC into org unit 1, and entitlements are created
 * through the entitlement bean, each under its own new application. The tests check the names that
 * insert fills in, paging, an update of the last certification date, delete by person and
 * entitlement, and the codes of refused inserts.
 */
package com.norterix.aa.backend.ejb.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean;
import com.norterix.aa.common.interfaces.local.upload.AAAssignmentLocal;
import com.norterix.aa.common.interfaces.local.upload.AAEntitlementLocal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import org.junit.Test;

public class AAAssignmentEJBTest {

	/** @return the id of a new loaded person of the root org unit */
	private static Long person(String code) throws Exception {
		// Runs the insert with executeQuery because "returning id" makes it yield a row. The code
		// is unique while the name stays plain, so insert can be expected to return the plain
		// name.
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword());
				PreparedStatement insert = c.prepareStatement(
						"insert into aa_upl_person (id, code, name, lastname, org_unit) values (nextval('aa_upl_person_seq'), ?, ?, ?, 1) returning id")) {
			insert.setString(1, Beans.unique(code));
			insert.setString(2, code);
			insert.setString(3, "Tester");
			try (ResultSet rs = insert.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	private static Long entitlement(String name) throws Exception {
		// Each call adds a new application through the entitlement tests' helper, so read and
		// write belong to different applications.
		return Beans.lookup("aa.EntitlementEJB", AAEntitlementLocal.class).insert(
				AAEntitlementEJBTest.entitlement(name, AAEntitlementEJBTest.application("Ledger"), null), Beans.TOKEN, Beans.REALM).getId();
	}

	private static AAAssignmentBean assignment(Long person, Long entitlement) {
		AAAssignmentBean bean = new AAAssignmentBean();
		bean.setPerson_id(person);
		bean.setEntitlement_id(entitlement);
		return bean;
	}

	private static AAAssignmentLocal assignments() throws Exception {
		return Beans.lookup("aa.AssignmentEJB", AAAssignmentLocal.class);
	}

	@Test
	public void insertFindModifyDelete() throws Exception {
		AAAssignmentLocal assignments = assignments();
		Long anna = person("anna"), read = entitlement("read"), write = entitlement("write");
		AAAssignmentBean a = assignments.insert(assignment(anna, read), Beans.TOKEN, Beans.REALM);
		assignments.insert(assignment(anna, write), Beans.TOKEN, Beans.REALM);
		assertEquals("anna", a.getPerson_name());
		assertEquals("read", a.getEntitlement_name());
		// The org unit comes from the person's stored row, which the helper placed in unit 1.
		assertEquals(Long.valueOf(1), a.getOrgUnit_id());

		Paging page = new Paging(1);
		// With one row per page and offset 1, the filter on the person alone counts both
		// assignments, and the test expects the one to write in that second slot.
		page.setOffset(1);
		BeanList<AAAssignmentBean> found = assignments.find(assignment(anna, null), page, Beans.TOKEN, Beans.REALM);
		assertEquals(2, page.getElements());
		assertEquals(1, found.size());
		assertEquals(write, found.get(0).getEntitlement_id());

		// 86,400,000 ms is one day, so this value is 20,000 days after the epoch, at midnight, and
		// find must return exactly these milliseconds.
		Date certified = new Date(86_400_000L * 20_000);
		a.setLastCertification(certified);
		assignments.modify(a, Beans.TOKEN, Beans.REALM);
		found = assignments.find(assignment(anna, read), null, Beans.TOKEN, Beans.REALM);
		assertEquals(certified.getTime(), found.get(0).getLastCertification().getTime());
		// The write assignment keeps a null date, so modify changed only the row with the same
		// person and entitlement.
		assertNull(assignments.find(assignment(anna, write), null, Beans.TOKEN, Beans.REALM).get(0).getLastCertification());

		// The bean passed to delete has a person and an entitlement but no id.
		assignments.delete(assignment(anna, read), Beans.TOKEN, Beans.REALM);
		found = assignments.find(assignment(anna, null), null, Beans.TOKEN, Beans.REALM);
		assertEquals(1, found.size());
		assertEquals(write, found.get(0).getEntitlement_id());
	}

	@Test
	public void refusesNullBeansMissingPartsAndUsedKeys() throws Exception {
		AAAssignmentLocal assignments = assignments();
		Long bob = person("bob"), read = entitlement("read");
		assignments.insert(assignment(bob, read), Beans.TOKEN, Beans.REALM);
		// The last bean repeats the pair stored just above, which makes it the used-key case; the
		// codes match the beans by index.
		AAAssignmentBean[] refused = { null, assignment(null, read), assignment(bob, null), assignment(bob, read) };
		int[] codes = { 54201, 54202, 54203, 54204 };
		for (int i = 0; i < refused.length; i++) {
			try {
				assignments.insert(refused[i], Beans.TOKEN, Beans.REALM);
				fail("inserted " + refused[i]);
			} catch (BackendException e) {
				assertEquals(codes[i], e.getCode());
			}
		}
	}
}
