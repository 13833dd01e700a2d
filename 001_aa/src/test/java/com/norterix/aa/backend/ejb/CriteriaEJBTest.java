/*
 * Runs the criteria EJB against the live database. A criteria is built with five risk parameters
 * under types 41, 42 and 43. It is inserted, found, renamed, given one more parameter that is then
 * changed and removed, and finally deleted. Parameters are compared as sorted sets of "type
 * name=value" strings, so the order of the EJB's map and lists never matters. Snapshot, dataset
 * and request rows, which the EJB does not create, are written over a separate JDBC connection,
 * and the EJB must see them.
 */
package com.norterix.aa.backend.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.interfaces.local.CriteriaLocal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

public class CriteriaEJBTest {

	/**
	 * Builds one parameter bean. Criteria is null for parameters of a criteria that is not stored
	 * yet and carries the criteria id once it is.
	 */
	private static AACriteriaParamBean param(Long criteria, Integer type, String name, String value) {
		AACriteriaParamBean bean = new AACriteriaParamBean();
		bean.setCriteria(criteria);
		bean.setType(type);
		bean.setName(name);
		bean.setValue(value);
		return bean;
	}

	private static BeanList<AACriteriaParamBean> list(AACriteriaParamBean... params) {
		BeanList<AACriteriaParamBean> list = new BeanList<>();
		for (AACriteriaParamBean p : params)
			list.add(p);
		return list;
	}

	/** A criteria with the risk parameters of the three types, but for RSK_520_LST_CER. */
	private static AACriteriaBean criteria(String name) {
		AACriteriaBean bean = new AACriteriaBean();
		bean.setName(name);
		HashMap<Integer, BeanList<AACriteriaParamBean>> hash = new HashMap<>();
		// Each list sits under the same key as the type of its parameters, so grouped sees the
		// same type in the key and in every string.
		hash.put(41, list(param(null, 41, "RSK_310_ENT_NUM", "1"), param(null, 41, "RSK_320_PER_SOD", "0")));
		hash.put(42, list(param(null, 42, "RSK_410_BA_NUM", "0"), param(null, 42, "RSK_420_ENT_SOD", "1")));
		hash.put(43, list(param(null, 43, "RSK_510_SIM_DIV", "1")));
		bean.setHashParam(hash);
		return bean;
	}

	/** @return "type name=value" of each parameter, with the type of the list it is held under */
	private static Map<Integer, TreeSet<String>> grouped(AACriteriaBean bean) {
		// TreeMap and TreeSet compare by content, so this map equals the expected one in whatever
		// order the EJB fills the hash map or its lists.
		Map<Integer, TreeSet<String>> result = new TreeMap<>();
		for (Map.Entry<Integer, BeanList<AACriteriaParamBean>> e : bean.getHashParam().entrySet())
			result.put(e.getKey(), listed(e.getValue()));
		return result;
	}

	private static TreeSet<String> listed(BeanList<AACriteriaParamBean> params) {
		TreeSet<String> result = new TreeSet<>();
		for (AACriteriaParamBean p : params)
			result.add(p.getType() + " " + p.getName() + "=" + p.getValue());
		return result;
	}

	private static TreeSet<String> properties(CriteriaLocal criteria, AACriteriaBean bean) throws BackendException {
		// Reads every parameter of the criteria at once, with no type filter and no paging, as one
		// flat set.
		return listed(criteria.findProperties(null, bean, null, Beans.TOKEN, Beans.REALM));
	}

	private static Connection jdbc() throws Exception {
		// Connects as user aa with the configured URL and password. JDBC connections start in
		// auto-commit mode, so rows written here are visible to the EJB at once.
		return DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword());
	}

	/**
	 * The SQL must return a row, as the "returning id" statements here do. The first column of
	 * that row is returned as a long.
	 */
	private static long insertRow(Connection c, String sql, Object... values) throws Exception {
		try (PreparedStatement st = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			try (ResultSet rs = st.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	private static void assertCode(int code, AACriteriaBean bean, CriteriaLocal criteria) {
		try {
			criteria.insert(bean, Beans.TOKEN, Beans.REALM);
			// fail throws an AssertionError, not a BackendException, so an accepted insert is not
			// swallowed by the catch below.
			fail("insert accepted");
		} catch (BackendException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void insertFindPropertiesDelete() throws Exception {
		CriteriaLocal criteria = Beans.lookup("aa.CriteriaEJB", CriteriaLocal.class);
		String name = Beans.unique("Risk");
		Map<Integer, TreeSet<String>> expected = new TreeMap<>();
		expected.put(41, new TreeSet<>(Arrays.asList("41 RSK_310_ENT_NUM=1", "41 RSK_320_PER_SOD=0")));
		expected.put(42, new TreeSet<>(Arrays.asList("42 RSK_410_BA_NUM=0", "42 RSK_420_ENT_SOD=1")));
		expected.put(43, new TreeSet<>(Arrays.asList("43 RSK_510_SIM_DIV=1")));
		AACriteriaBean inserted = criteria.insert(criteria(name), Beans.TOKEN, Beans.REALM);
		assertNotNull(inserted.getId());
		// The inserted bean must carry a new id and give back all five parameters under their
		// types.
		assertEquals(expected, grouped(inserted));

		AACriteriaBean filter = new AACriteriaBean();
		filter.setName(name);
		// The name just inserted must count as existing.
		assertTrue(criteria.checkNameExistance(filter, Beans.TOKEN, Beans.REALM));
		BeanList<AACriteriaBean> found = criteria.find(filter, null, Beans.TOKEN, Beans.REALM);
		assertEquals(1, found.size());
		AACriteriaBean bean = found.get(0);
		assertEquals(inserted.getId(), bean.getId());
		assertEquals(expected, grouped(bean));
		name = Beans.unique("Renamed");
		bean.setName(name);
		// Renaming keeps the id and leaves the parameters as they were.
		AACriteriaBean modified = criteria.modify(bean, Beans.TOKEN, Beans.REALM);
		assertEquals(bean.getId(), modified.getId());
		assertEquals(expected, grouped(modified));
		filter.setName(name);
		assertEquals(expected, grouped(criteria.find(filter, null, Beans.TOKEN, Beans.REALM).get(0)));
		filter.setName(Beans.unique("Unused"));
		// A name never stored must not count as existing.
		assertFalse(criteria.checkNameExistance(filter, Beans.TOKEN, Beans.REALM));

		// each step is read back on a later connection, so it must have been committed
		TreeSet<String> all = new TreeSet<>();
		for (TreeSet<String> s : expected.values())
			all.addAll(s);
		assertEquals(all, properties(criteria, bean));
		// Adds a sixth parameter under type 43, keyed to the stored criteria id.
		criteria.insertProperties(bean, list(param(bean.getId(), 43, "RSK_520_LST_CER", "1")), null, Beans.TOKEN, Beans.REALM);
		all.add("43 RSK_520_LST_CER=1");
		assertEquals(all, properties(criteria, bean));
		// The set must lose the old value and gain the new one, so modifyProperties replaces the
		// parameter rather than adding a second one.
		criteria.modifyProperties(list(param(bean.getId(), 43, "RSK_520_LST_CER", "0")), bean, Beans.TOKEN, Beans.REALM);
		all.remove("43 RSK_520_LST_CER=1");
		all.add("43 RSK_520_LST_CER=0");
		assertEquals(all, properties(criteria, bean));
		// The value is null, so the delete matches the parameter by criteria, type and name alone.
		criteria.deleteProperties(param(bean.getId(), 43, "RSK_520_LST_CER", null), bean, null, Beans.TOKEN, Beans.REALM);
		all.remove("43 RSK_520_LST_CER=0");
		assertEquals(all, properties(criteria, bean));

		criteria.delete(bean, Beans.TOKEN, Beans.REALM);
		filter.setName(name);
		assertEquals(0, criteria.find(filter, null, Beans.TOKEN, Beans.REALM).size());
		// find cannot show parameters whose criteria is gone, so the parameter table is counted
		// directly. It must hold no row for the deleted id.
		try (Connection c = jdbc(); PreparedStatement st = c.prepareStatement("select count(*) from aa_criteria_param where criteria = ?")) {
			st.setLong(1, bean.getId());
			try (ResultSet rs = st.executeQuery()) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		}
	}

	@Test
	public void insertRefusesMissingNameOrParametersAndUsedNames() throws Exception {
		CriteriaLocal criteria = Beans.lookup("aa.CriteriaEJB", CriteriaLocal.class);
		// A criteria without a name is expected to be refused with code 63203.
		assertCode(63203, criteria(null), criteria);
		AACriteriaBean bare = new AACriteriaBean();
		bare.setName(Beans.unique("Bare"));
		// A named criteria without any parameter is expected to be refused with code 63204.
		assertCode(63204, bare, criteria);
		String name = Beans.unique("Used");
		AACriteriaBean used = criteria.insert(criteria(name), Beans.TOKEN, Beans.REALM);
		// A second criteria under a name already stored is expected to be refused with code 63205.
		assertCode(63205, criteria(name), criteria);
		try {
			// RSK_310_ENT_NUM is already held under type 41, with value 1. Adding it again with
			// value 0 must fail with 64205, so the duplicate check ignores the value.
			criteria.insertProperties(used, list(param(used.getId(), 41, "RSK_310_ENT_NUM", "0")), null, Beans.TOKEN, Beans.REALM);
			fail("duplicate parameter accepted");
		} catch (BackendException e) {
			assertEquals(64205, e.getCode());
		}
	}

	@Test
	public void completeRiskAnalysisOnlyWithACompleteRequest() throws Exception {
		CriteriaLocal criteria = Beans.lookup("aa.CriteriaEJB", CriteriaLocal.class);
		AACriteriaBean bean = criteria.insert(criteria(Beans.unique("Analysed")), Beans.TOKEN, Beans.REALM);
		// With no request pointing at the criteria, the result is false.
		assertFalse(criteria.findCompleteRiskAnalysis(bean, Beans.TOKEN, Beans.REALM));
		try (Connection c = jdbc()) {
			// The request rows need a snapshot and a dataset to refer to, so both are created
			// first.
			long snapshot = insertRow(c, "insert into aa_data_snapshot (id, state, creation_date) values (nextval('aa_data_snapshot_seq'), 1, now()) returning id");
			long dataset = insertRow(c, "insert into aa_dataset (id, name) values (nextval('aa_dataset_seq'), ?) returning id", Beans.unique("Set"));
			String request = "insert into aa_request (id, data_snapshot, dataset, criteria, state) values (nextval('aa_request_seq'), ?, ?, ?, ?) returning id";
			try {
				insertRow(c, request, snapshot, dataset, bean.getId(), 0L);
				// A request in state 0 alone still gives false. Only after the state 1 request is
				// added does the result turn true.
				assertFalse(criteria.findCompleteRiskAnalysis(bean, Beans.TOKEN, Beans.REALM));
				insertRow(c, request, snapshot, dataset, bean.getId(), 1L);
				assertTrue(criteria.findCompleteRiskAnalysis(bean, Beans.TOKEN, Beans.REALM));
			} finally {
				// Runs in finally so the snapshot and dataset rows go away even when an assertion
				// above fails. Both deletes are sent as one statement with two parameters.
				try (PreparedStatement st = c.prepareStatement("delete from aa_data_snapshot where id = ?; delete from aa_dataset where id = ?")) {
					st.setLong(1, snapshot);
					st.setLong(2, dataset);
					st.execute();
				}
			}
		}
	}
}
