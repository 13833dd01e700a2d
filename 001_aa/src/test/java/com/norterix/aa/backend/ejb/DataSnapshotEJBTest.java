/*
 * Builds data snapshots with the upload helper and moves their creation dates through direct SQL
 * so that they fall on different days. Through the snapshot EJB it checks listing, the today check
 * behind insertPossible, start-time changes, marking and deleting. It also checks the type-45
 * parameters each snapshot holds. The EJB is looked up once per class and shared by every helper.
 * Each SQL update runs on its own auto-commit connection, so the EJB sees it on the next call.
 */
package com.norterix.aa.backend.ejb;

import static com.norterix.aa.Beans.rows;
import static com.norterix.aa.Beans.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.interfaces.local.DataSnapshotLocal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Data snapshots of two days, made by two uploads, and the parameters of a snapshot.
 */
public class DataSnapshotEJBTest {

	/**
	 * The five file contents passed in this order to Beans.upload. Every snapshot in this class is
	 * loaded from the same contents.
	 */
	private static final String[] FILES = { "HQ;Head office;\nSAL;Sales;HQ\n", "u1,Rossi,Mario,SAL,IT,Milan,,,,,,,,,3,1\n", "CRM\n",
			"Admin;1;CRM;high;;;;;;;;;;4;1\n", "Admin;1;CRM;u1;2024-01-15\n" };
	/**
	 * The parameter names a fresh upload is expected to store for its snapshot.
	 */
	private static final Set<String> THRESHOLDS = set("DNV_100_ENT_CNT", "DNV_200_USR_SOD", "DNV_300_ACT_CNT", "DNV_400_ENT_SOD", "DNV_600_LST_CER");

	private static DataSnapshotLocal snapshots;

	@BeforeClass
	public static void home() throws Exception {
		snapshots = Beans.lookup("aa.DataSnapshotEJB", DataSnapshotLocal.class);
	}

	/** Uploads the files and waits for the job. @return the snapshot, loaded */
	private static AADataSnapshotBean upload() throws Exception {
		AADataSnapshotBean snapshot = Beans.upload(FILES);
		// A snapshot is expected to be in state 1 once its upload job has finished.
		assertEquals(Long.valueOf(1), snapshot.getState());
		return snapshot;
	}

	/** Uploads twice; the first snapshot is moved one day back in between. @return both, the older first */
	private static AADataSnapshotBean[] twoDays() throws Exception {
		AADataSnapshotBean older = upload();
		// Moving the first snapshot back one day keeps the two uploads on different days.
		update("update aa_data_snapshot set creation_date = creation_date - interval '1 day' where id = ?", older.getId());
		AADataSnapshotBean newer = upload();
		// The older bean is read again because its creation date changed in the database after it
		// was loaded.
		return new AADataSnapshotBean[] { byId(older.getId()), newer };
	}

	private static AADataSnapshotBean byId(long id) throws BackendException {
		AADataSnapshotBean probe = new AADataSnapshotBean();
		probe.setId(id);
		BeanList<AADataSnapshotBean> found = snapshots.find(probe, null, Beans.TOKEN, Beans.REALM);
		// Gives null when no snapshot has the id, which is how the deletion is checked.
		return found.isEmpty() ? null : found.get(0);
	}

	private static Connection jdbc() throws Exception {
		return DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword());
	}

	private static void update(String sql, Object... args) throws Exception {
		try (Connection c = jdbc(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			ps.executeUpdate();
		}
	}

	private static AAParamBean param(Long snapshot, String name, String value) {
		AAParamBean bean = new AAParamBean();
		bean.setForeignKey(snapshot);
		// Every parameter handled here is of type 45. Name and value may be null, as in the probe
		// used to list them.
		bean.setType(45);
		bean.setName(name);
		bean.setValue(value);
		return bean;
	}

	private static BeanList<AAParamBean> list(AAParamBean param) {
		BeanList<AAParamBean> list = new BeanList<>();
		list.add(param);
		return list;
	}

	/** @return "name|value" of the snapshot's thresholds, as findProperty lists them */
	private static Set<String> thresholds(AADataSnapshotBean snapshot) throws BackendException {
		Set<String> result = new TreeSet<>();
		// The probe carries only type 45, so findProperty lists all of the snapshot's parameters
		// of that type.
		for (AAParamBean p : snapshots.findProperty(param(null, null, null), snapshot, null, Beans.TOKEN, Beans.REALM))
			result.add(p.getName() + "|" + p.getValue());
		return result;
	}

	private static Set<String> stored(long snapshot) throws Exception {
		// Reads the same parameters straight from the table. Beans.rows gives each row as its
		// columns joined by "|", so the result can be compared with thresholds.
		return rows("select name, value from aa_data_snapshot_param where data_snapshot = ? and type = 45", snapshot);
	}

	@Test
	public void snapshotsOfTwoDaysAreListedCheckedModifiedAndDeleted() throws Exception {
		AADataSnapshotBean older = upload();
		// No snapshot of today is left, neither this one nor those of earlier tests.
		update("update aa_data_snapshot set creation_date = creation_date - interval '1 day' where creation_date >= current_date or id = ?",
				older.getId());
		// With no snapshot of today left, insertPossible is true and insertPossibleId gives 0.
		assertTrue(snapshots.insertPossible(Beans.TOKEN, Beans.REALM));
		assertEquals(0L, snapshots.insertPossibleId(Beans.TOKEN, Beans.REALM));

		AADataSnapshotBean newer = upload();
		Set<Long> ids = new TreeSet<>();
		for (AADataSnapshotBean s : snapshots.find(null, null, Beans.TOKEN, Beans.REALM))
			ids.add(s.getId());
		assertTrue(ids.containsAll(Arrays.asList(older.getId(), newer.getId())));
		// The newer upload is expected to move the older snapshot to state 4.
		assertEquals(Long.valueOf(4), byId(older.getId()).getState());
		assertEquals(newer.getId(), snapshots.findLastTime(Beans.TOKEN, Beans.REALM).getId());
		assertFalse(snapshots.insertPossible(Beans.TOKEN, Beans.REALM));
		// Now a snapshot of today exists, so insertPossibleId gives its id.
		assertEquals(newer.getId().longValue(), snapshots.insertPossibleId(Beans.TOKEN, Beans.REALM));

		// Moves the start time one hour back (3,600,000 ms).
		Date start = new Date(newer.getStartTime().getTime() - 3600000L);
		newer.setStartTime(start);
		snapshots.modify(newer, Beans.TOKEN, Beans.REALM);
		assertEquals(start.getTime(), byId(newer.getId()).getStartTime().getTime());
		older = byId(older.getId());
		older.setStartTime(start);
		try {
			// Giving the older snapshot the start time already held by the newer one must fail
			// with 55404.
			snapshots.modify(older, Beans.TOKEN, Beans.REALM);
			fail("start time of another snapshot accepted");
		} catch (BackendException e) {
			assertEquals(55404, e.getCode());
		}

		snapshots.deleting(older, Beans.TOKEN, Beans.REALM);
		// deleting only marks the snapshot, in state 5. The row stays and can still be found.
		assertEquals(Long.valueOf(5), byId(older.getId()).getState());

		snapshots.delete(byId(newer.getId()), Beans.TOKEN, Beans.REALM);
		assertEquals(null, byId(newer.getId()));
		// union drops equal counts, so the set is exactly {"0"} only when every count is zero. The
		// org unit and application rows with id 1 are left out of the counts.
		assertEquals(set("0"), rows("select count(*) from aa_upl_assignment union select count(*) from aa_upl_entitlement"
				+ " union select count(*) from aa_upl_person union select count(*) from aa_upl_org_unit_hier"
				+ " union select count(*) from aa_upl_org_unit where id <> 1 union select count(*) from aa_upl_application where id <> 1"));
		// After the delete, the upload-type parameters 0 to 4 are all expected to read Delete.
		assertEquals(set("0|Delete", "1|Delete", "2|Delete", "3|Delete", "4|Delete"), rows("select type, value from aa_param where name = 'UPL_000_TYPE' and type < 5"));
	}

	@Test
	public void aSnapshotWithoutCreationDateDoesNotHideOneOfToday() throws Exception {
		AADataSnapshotBean undated = upload();
		// Moves every snapshot of today, the new one included, back one day. This leaves no
		// snapshot of today before the undated one is made.
		update("update aa_data_snapshot set creation_date = creation_date - interval '1 day' where creation_date >= current_date");
		AADataSnapshotBean bean = new AADataSnapshotBean();
		bean.setId(undated.getId());
		bean.setStartTime(undated.getStartTime());
		// modify saves the bean as it is given, so the snapshot is left without a creation date
		snapshots.modify(bean, Beans.TOKEN, Beans.REALM);
		assertEquals(set("null"), rows("select creation_date from aa_data_snapshot where id = ?", undated.getId()));
		AADataSnapshotBean today = upload();
		// The snapshot without a creation date does not count as today's. The next upload is the
		// one insertPossibleId returns.
		assertFalse(snapshots.insertPossible(Beans.TOKEN, Beans.REALM));
		assertEquals(today.getId().longValue(), snapshots.insertPossibleId(Beans.TOKEN, Beans.REALM));
	}

	@Test
	public void parametersOfASnapshotAreListedAddedChangedAndRemoved() throws Exception {
		AADataSnapshotBean[] two = twoDays();
		AADataSnapshotBean snapshot = two[1];
		Long id = snapshot.getId();
		// The older snapshot's stored parameters are kept to show later that changes to the newer
		// one leave them alone.
		Set<String> others = stored(two[0].getId());
		Set<String> listed = thresholds(snapshot);
		// findProperty must list exactly what the table holds for this snapshot.
		assertEquals(stored(id), listed);
		Set<String> names = new TreeSet<>();
		for (String row : listed)
			names.add(row.substring(0, row.indexOf('|')));
		assertEquals(THRESHOLDS, names);

		String name = Beans.unique("DNV");
		snapshots.insertProperty(snapshot, list(param(id, name, "1")), null, Beans.TOKEN, Beans.REALM);
		assertTrue(thresholds(snapshot).contains(name + "|1"));
		snapshots.modifyProperty(list(param(id, name, "2")), snapshot, Beans.TOKEN, Beans.REALM);
		assertTrue(thresholds(snapshot).contains(name + "|2"));
		snapshots.deleteProperty(param(id, name, null), snapshot, null, Beans.TOKEN, Beans.REALM);
		// Insert, modify and delete of a new name bring the list back to where it started.
		assertEquals(listed, thresholds(snapshot));

		// A threshold that the older snapshot has too changes on this one alone.
		snapshots.modifyProperty(list(param(id, "DNV_100_ENT_CNT", "9")), snapshot, Beans.TOKEN, Beans.REALM);
		assertTrue(thresholds(snapshot).contains("DNV_100_ENT_CNT|9"));
		snapshots.deleteProperty(param(id, "DNV_100_ENT_CNT", null), snapshot, null, Beans.TOKEN, Beans.REALM);
		// Deleting one of the five thresholds leaves four.
		assertEquals(4, thresholds(snapshot).size());
		snapshots.insertProperty(snapshot, list(param(id, "DNV_100_ENT_CNT", "7")), null, Beans.TOKEN, Beans.REALM);
		assertTrue(thresholds(snapshot).contains("DNV_100_ENT_CNT|7"));
		assertEquals(others, stored(two[0].getId()));
		try {
			// Inserting a name the snapshot already holds must fail with 56205, whatever the
			// value.
			snapshots.insertProperty(snapshot, list(param(id, "DNV_100_ENT_CNT", "8")), null, Beans.TOKEN, Beans.REALM);
			fail("a name the snapshot has accepted");
		} catch (BackendException e) {
			assertEquals(56205, e.getCode());
		}
	}
}
