/*
 * Checks the dashboard drill-down. Snapshots, dataset types, datasets, criteria and requests are
 * written straight to the database, and the tree is then read back through the dashboard EJB. Only
 * requests in state COMPLETE link the levels. Those in IN_PROGRESS, and a snapshot that has
 * nothing but such requests, must stay out of every level. Other tests leave rows in the same
 * tables, so the snapshot level is checked for order and membership rather than for an exact list.
 */
package com.norterix.aa.backend.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AADashboard;
import com.norterix.aa.common.enums.DashboardTypes;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.interfaces.local.DashboardLocal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DashboardEJBTest {

	/** Inserts one row with the next id of its table's sequence and returns that id. */
	private static long insert(Connection c, String sql, Object... values) throws Exception {
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	/**
	 * Every snapshot is stored as COMPLETE, at noon of the given day.
	 */
	private static long snapshot(Connection c, String day) throws Exception {
		return insert(c, "insert into aa_data_snapshot (id, state, creation_date) values (nextval('aa_data_snapshot_seq'), ?, ?) returning id",
				Status.COMPLETE.getValue(), Timestamp.valueOf(day + " 12:00:00"));
	}

	private static long request(Connection c, long snapshot, long dataset, long criteria, Status state) throws Exception {
		return insert(c, "insert into aa_request (id, data_snapshot, dataset, criteria, state) values (nextval('aa_request_seq'), ?, ?, ?, ?) returning id",
				snapshot, dataset, criteria, state.getValue());
	}

	/** @return the ids the nodes carry for that level */
	private static List<Long> ids(BeanList<AADashboard> nodes, DashboardTypes type) {
		List<Long> ids = new ArrayList<>();
		for (AADashboard n : nodes)
			ids.add(type == DashboardTypes.TYPE_DATASNAPSHOT ? n.getDataSnapshot() : type == DashboardTypes.TYPE_DATASET ? n.getDataset() : n.getCriteria());
		return ids;
	}

	@Test
	public void drillDownOverCompleteRequests() throws Exception {
		long s1, s2, s3, t1, t2, d1, d2, c1, c2;
		String d1Name = Beans.unique("Dataset"), c1Name = Beans.unique("Criteria");
		// The connection is closed before the EJB is called. Auto-commit has already made every
		// row visible.
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword())) {
			s1 = snapshot(c, "2020-03-01");
			s2 = snapshot(c, "2020-04-02");
			s3 = snapshot(c, "2020-05-03");
			String type = "insert into aa_dataset_type (id, name) values (nextval('aa_dataset_type_seq'), ?) returning id";
			t1 = insert(c, type, Beans.unique("Type"));
			t2 = insert(c, type, Beans.unique("Type"));
			String dataset = "insert into aa_dataset (id, name, dataset_type) values (nextval('aa_dataset_seq'), ?, ?) returning id";
			d1 = insert(c, dataset, d1Name, t1);
			d2 = insert(c, dataset, Beans.unique("Dataset"), t2);
			String criteria = "insert into aa_criteria (id, name) values (nextval('aa_criteria_seq'), ?) returning id";
			c1 = insert(c, criteria, c1Name);
			c2 = insert(c, criteria, Beans.unique("Criteria"));
			// Only three requests are COMPLETE: s1-d1-c1, s2-d1-c2 and s2-d2-c1. Every request of
			// s3 is in progress.
			request(c, s1, d1, c1, Status.COMPLETE);
			request(c, s2, d1, c2, Status.COMPLETE);
			request(c, s2, d2, c1, Status.COMPLETE);
			request(c, s1, d2, c2, Status.IN_PROGRESS);
			request(c, s3, d2, c2, Status.IN_PROGRESS);
		}
		DashboardLocal dashboard = Beans.lookup("aa.DashboardEJB", DashboardLocal.class);

		BeanList<AADashboard> snapshots = dashboard.findHierFirstLevel(DashboardTypes.TYPE_DATASNAPSHOT, null, Beans.TOKEN, Beans.REALM);
		List<Long> ids = ids(snapshots, DashboardTypes.TYPE_DATASNAPSHOT);
		// s2 was created after s1, so it has the larger id from the sequence and must come first.
		assertTrue(ids.indexOf(s2) >= 0 && ids.indexOf(s2) < ids.indexOf(s1));
		assertFalse(ids.contains(s3));
		// Snapshot nodes must come in strictly descending id order across the whole list.
		for (int i = 1; i < ids.size(); i++)
			assertTrue(ids.get(i - 1) > ids.get(i));
		// The node name is the creation date written as day/month/year.
		assertEquals("01/03/2020", snapshots.get(ids.indexOf(s1)).getName());
		assertEquals("02/04/2020", snapshots.get(ids.indexOf(s2)).getName());

		// Given a dataset type, only the datasets of that type are listed: d1 for t1 and d2 for
		// t2.
		BeanList<AADashboard> datasets = dashboard.findHierFirstLevel(DashboardTypes.TYPE_DATASET, t1, Beans.TOKEN, Beans.REALM);
		assertEquals(List.of(d1), ids(datasets, DashboardTypes.TYPE_DATASET));
		assertEquals(d1Name, datasets.get(0).getName());
		BeanList<AADashboard> ofT2 = dashboard.findHierFirstLevel(DashboardTypes.TYPE_DATASET, t2, Beans.TOKEN, Beans.REALM);
		assertEquals(List.of(d2), ids(ofT2, DashboardTypes.TYPE_DATASET));

		// Under s1 only d1 appears, because the s1-d2 request is still in progress.
		BeanList<AADashboard> underS1 = dashboard.findHierSecondLevel(snapshots.get(ids.indexOf(s1)), DashboardTypes.TYPE_DATASNAPSHOT,
				DashboardTypes.TYPE_DATASET, null, Beans.TOKEN, Beans.REALM);
		assertEquals(List.of(d1), ids(underS1, DashboardTypes.TYPE_DATASET));
		List<Long> underD1 = ids(dashboard.findHierSecondLevel(datasets.get(0), DashboardTypes.TYPE_DATASET, DashboardTypes.TYPE_CRITERIA,
				null, Beans.TOKEN, Beans.REALM), DashboardTypes.TYPE_CRITERIA);
		// d1 has COMPLETE requests with both c1 and c2.
		assertEquals(2, underD1.size());
		assertTrue(underD1.containsAll(List.of(c1, c2)));
		BeanList<AADashboard> underD2 = dashboard.findHierSecondLevel(ofT2.get(0), DashboardTypes.TYPE_DATASET, DashboardTypes.TYPE_CRITERIA,
				null, Beans.TOKEN, Beans.REALM);
		// Under d2, c2 only has in-progress requests, so c1 alone remains, listed under its name.
		assertEquals(List.of(c1), ids(underD2, DashboardTypes.TYPE_CRITERIA));
		assertEquals(c1Name, underD2.get(0).getName());
	}
}
