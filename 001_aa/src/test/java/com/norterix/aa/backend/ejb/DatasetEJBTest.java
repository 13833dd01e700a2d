/*
 * Loads rows straight into the upload tables once per class. These are an org unit under org unit
 * 1, an application, two persons and an entitlement, whose codes then serve as black and white
 * list values. The dataset EJB is checked on three things: managing a dataset and its entries,
 * building candidate entries from the loaded data, and bulk creation that skips names already in
 * use. Names come from Beans.unique, and the tests rely on them not being stored yet. Error codes
 * are checked through assertCode with a lambda.
 */
package com.norterix.aa.backend.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.interfaces.local.DatasetLocal;
import com.norterix.aa.common.interfaces.local.DatasetTypeLocal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatasetEJBTest {

	private static final String T = Beans.TOKEN, R = Beans.REALM;

	/** Loaded data: an org unit under the root, an application, two persons and an entitlement. */
	private static String ou, app, costCentre, hiddenAttr, entAttr;
	private static DatasetLocal datasets;

	@BeforeClass
	public static void load() throws Exception {
		datasets = Beans.lookup("aa.DatasetEJB", DatasetLocal.class);
		ou = Beans.unique("OU");
		app = Beans.unique("App");
		costCentre = Beans.unique("CC");
		hiddenAttr = Beans.unique("Hidden");
		entAttr = Beans.unique("Risky");
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword())) {
			// The org unit gets 1 as its parent, and the row below records it one step under 1.
			// initAll is later expected to report distance 1.
			long ouId = insert(c, "insert into aa_upl_org_unit (id, code, name, parent) values (nextval('aa_upl_org_unit_seq'), ?, ?, 1) returning id", ou, ou + " name");
			// insert reads a result row, so even this insert must return a column.
			insert(c, "insert into aa_upl_org_unit_hier (parent, child, distance) values (1, ?, 1) returning child", ouId);
			long appId = insert(c, "insert into aa_upl_application (id, name) values (nextval('aa_upl_application_seq'), ?) returning id", app);
			// Both persons share the same attr0 and attr2 values. The candidate test expects the
			// shared cost centre just once, so candidates are distinct values.
			for (int i = 0; i < 2; i++)
				insert(c, "insert into aa_upl_person (id, code, org_unit, attr0, attr2) values (nextval('aa_upl_person_seq'), ?, ?, ?, ?) returning id",
						Beans.unique("P"), ouId, hiddenAttr, costCentre);
			insert(c, "insert into aa_upl_entitlement (id, name, application, attr0) values (nextval('aa_upl_entitlement_seq'), ?, ?, ?) returning id",
					Beans.unique("E"), appId, entAttr);
		}
	}

	private static long insert(Connection c, String sql, Object... values) throws Exception {
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				s.setObject(i + 1, values[i]);
			try (ResultSet r = s.executeQuery()) {
				r.next();
				return r.getLong(1);
			}
		}
	}

	private static AADatasetBean dataset(String name, Long typeId) {
		AADatasetBean bean = new AADatasetBean();
		bean.setName(name);
		bean.setDescription("described");
		bean.setDatasetType_id(typeId);
		return bean;
	}

	private static AADatasetBlackWhiteBean entry(Long dataset, int blackWhite, int type, String value) {
		AADatasetBlackWhiteBean bean = new AADatasetBlackWhiteBean();
		bean.setDataset(dataset);
		bean.setBlackWhite(blackWhite);
		bean.setType(type);
		bean.setValue(value);
		return bean;
	}

	/**
	 * Asks for a page of 10 and requires exactly one match for the name.
	 */
	private static AADatasetBean findPaged(String name) throws BackendException {
		AADatasetBean filter = new AADatasetBean();
		filter.setName(name);
		BeanList<AADatasetBean> found = datasets.find(filter, new Paging(10), T, R);
		assertEquals(1, found.size());
		return found.get(0);
	}

	@Test
	public void manageDatasetsAndTheirLists() throws Exception {
		DatasetTypeLocal types = Beans.lookup("aa.DatasetTypeEJB", DatasetTypeLocal.class);
		AADatasetTypeBean type = new AADatasetTypeBean();
		type.setName(Beans.unique("Type"));
		// The type is created through the type EJB so the dataset has a stored type id to refer
		// to.
		type = types.insert(type, T, R);
		String name = Beans.unique("Dataset");
		AADatasetBean d = datasets.insert(dataset(name, type.getId()), T, R);
		assertNotNull(d.getId());
		assertTrue(datasets.findTypes(T, R).contains(type.getName()));
		// A new dataset has no complete requests.
		assertFalse(datasets.findCompleteRequests(d, T, R));

		// A white and a black entry of an org unit, an application and a person attribute.
		for (int bw = 0; bw < 2; bw++) {
			datasets.insertBlackWhite(entry(d.getId(), bw, 101, ou), T, R);
			datasets.insertBlackWhite(entry(d.getId(), bw, 103, app), T, R);
			datasets.insertBlackWhite(entry(d.getId(), bw, 112, costCentre), T, R);
		}
		assertEquals(6, datasets.findBlackWhite(null, d, null, T, R).size());
		// Filtering on blackWhite 0 and type 103 leaves one of the six entries, the application.
		BeanList<AADatasetBlackWhiteBean> black = datasets.findBlackWhite(entry(null, 0, 103, null), d, new Paging(10), T, R);
		assertEquals(1, black.size());
		assertEquals(app, black.get(0).getValue());
		AADatasetBlackWhiteBean blackApp = entry(d.getId(), 0, 103, app);
		assertTrue(datasets.existBlackWhite(blackApp, T, R));
		// The same list and type with a different value does not exist, so the check includes the
		// value.
		assertFalse(datasets.existBlackWhite(entry(d.getId(), 0, 103, ou), T, R));

		AADatasetBean found = findPaged(name);
		// While every entry matches loaded data, both the dataset and each entry are COMPLETE.
		assertEquals(Status.COMPLETE.getValue(), found.getState());
		assertEquals(type.getName(), found.getDatasetType_name());
		for (int key : new int[] { 101, 103, 112 }) {
			assertEquals(1, found.getWhiteMap().get(key).size());
			assertEquals(1, found.getBlackMap().get(key).size());
			assertEquals(Status.COMPLETE.getValue(), found.getBlackMap().get(key).get(0).getState());
		}
		AADatasetBlackWhiteBean foundOu = found.getWhiteMap().get(101).get(0);
		assertEquals(ou, foundOu.getValue());
		// The org unit entry carries the name stored for that code in the upload table.
		assertEquals(ou + " name", foundOu.getOuName());
		assertEquals(costCentre, found.getBlackMap().get(112).get(0).getValue());

		datasets.deleteBlackWhite(blackApp, T, R);
		assertFalse(datasets.existBlackWhite(blackApp, T, R));
		// After the delete, key 103 maps to an empty list rather than being absent.
		assertEquals(0, findPaged(name).getBlackMap().get(103).size());

		// An entry whose code is not in the loaded data turns the dataset to WARNING.
		datasets.insertBlackWhite(entry(d.getId(), 1, 101, Beans.unique("Unknown")), T, R);
		assertEquals(Status.WARNING.getValue(), findPaged(name).getState());

		// A used name is refused on insert and on modify; the own name passes.
		assertCode(60205, () -> datasets.insert(dataset(name, null), T, R));
		AADatasetBean other = datasets.insert(dataset(Beans.unique("Other"), null), T, R);
		other.setName(name);
		assertCode(60404, () -> datasets.modify(other, T, R));
		// Once other carries the used name, checkNameExistance is true for it.
		assertTrue(datasets.checkNameExistance(other, T, R));
		d.setDescription("changed");
		// Modifying d under its own name passes and returns the new description.
		assertEquals("changed", datasets.modify(d, T, R).getDescription());

		datasets.delete(d, T, R);
		AADatasetBean filter = new AADatasetBean();
		filter.setName(name);
		assertEquals(0, datasets.find(filter, null, T, R).size());
		// After the delete, the name is free again.
		assertFalse(datasets.checkNameExistance(dataset(name, null), T, R));
	}

	@Test
	public void candidatesComeFromTheLoadedData() throws Exception {
		// Only the third user flag is set. The checks below pair it with type 112, the persons'
		// attr2, and the first flag with type 110, their attr0.
		Boolean[] users = { false, false, true };
		String[] userNames = { "Zero", "One", "Cost centre" };
		Boolean[] ents = { true };
		String[] entNames = { "Risk" };
		BeanList<AADatasetBlackWhiteBean> all = datasets.initAll(users, userNames, ents, entNames, T, R);
		assertEquals(1, count(all, 101, ou));
		assertEquals(1, count(all, 103, app));
		assertEquals(1, count(all, 112, costCentre));
		assertEquals(1, count(all, 130, entAttr));
		// The first user flag is off, so the attr0 value shared by both persons gives no
		// candidate.
		assertEquals(0, count(all, 110, hiddenAttr));
		for (AADatasetBlackWhiteBean b : all) {
			if (ou.equals(b.getValue())) {
				assertEquals(ou + " name", b.getOuName());
				assertEquals(Integer.valueOf(1), b.getOuDistance());
			}
			if (costCentre.equals(b.getValue()))
				assertEquals("Cost centre", b.getTypeName());
		}

		BeanList<AADatasetBlackWhiteBean> user = datasets.initAllUser(users, userNames, T, R);
		assertEquals(1, count(user, 112, costCentre));
		// The user-only list has no org unit or application entries.
		assertEquals(0, count(user, 101, ou) + count(user, 103, app));
		BeanList<AADatasetBlackWhiteBean> ent = datasets.initAllEntitlement(ents, entNames, T, R);
		assertEquals(1, count(ent, 130, entAttr));
		// The entitlement-only list has no person attribute entries.
		assertEquals(0, count(ent, 112, costCentre));
	}

	@Test
	public void insertAutomaticCreatesOnlyNewNames() throws Exception {
		String used = Beans.unique("Used");
		datasets.insert(dataset(used, null), T, R);
		List<String> names = new ArrayList<>();
		BeanList<AADatasetBean> list = new BeanList<>();
		// Three datasets are offered, each with one blackWhite-0 entry for the loaded org unit.
		// The third one reuses the name stored just above.
		for (String name : new String[] { Beans.unique("Auto"), Beans.unique("Auto"), used }) {
			AADatasetBean bean = dataset(name, null);
			bean.setAutomatic(new BeanList<>());
			bean.getAutomatic().add(entry(null, 0, 101, ou));
			list.add(bean);
			names.add(name);
		}
		// Only the two new names are created, so 2 is returned.
		assertEquals(2, datasets.insertAutomatic(list, "creator", T, R));

		AADatasetBean created = findPaged(names.get(0));
		assertEquals(1, created.getWhiteMap().get(101).size());
		assertEquals(Status.COMPLETE.getValue(), created.getState());
		// The dataset that already had the name gets no entry from the bulk call.
		assertEquals(0, findPaged(used).getWhiteMap().get(101).size());
	}

	private static int count(BeanList<AADatasetBlackWhiteBean> list, int type, String value) {
		int n = 0;
		for (AADatasetBlackWhiteBean b : list)
			if (b.getType() == type && value.equals(b.getValue()))
				n++;
		return n;
	}

	/**
	 * Lets a lambda throw the checked BackendException, which Runnable cannot.
	 */
	private interface Call {
		void run() throws BackendException;
	}

	private static void assertCode(int code, Call call) {
		try {
			call.run();
			// fail throws an AssertionError, which the catch below does not take, so an accepted
			// call still ends the test.
			fail("accepted");
		} catch (BackendException e) {
			assertEquals(code, e.getCode());
		}
	}
}
