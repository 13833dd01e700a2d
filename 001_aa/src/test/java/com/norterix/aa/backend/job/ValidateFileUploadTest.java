/*
 * Tests the file upload job end to end. Beans.upload submits five file contents and returns the
 * snapshot bean, whose state is 1 after a load and 3 when the load fails. loaded() flattens the
 * six upload tables into one sorted set of tagged strings, so a single equality checks every org
 * unit, hierarchy pair, person, application, entitlement and assignment. The tests cover a full
 * load containing one rejected line, its replacement by a smaller upload, the clearing of many
 * stale rows, and a failed load that leaves the earlier data in place.
 */
package com.norterix.aa.backend.job;

import static com.norterix.aa.Beans.rows;
import static com.norterix.aa.Beans.set;
import static org.junit.Assert.assertEquals;

import com.engiweb.pm.dao.db.Global;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Upload of a data snapshot as five files (org units, users, applications, entitlements,
 * assignments), loaded by the AA_FILE_UPLOAD job.
 */
public class ValidateFileUploadTest {

	/**
	 * Org unit lines are code;name;parent, with an empty parent for the root, which gives a
	 * three-level tree under HQ.
	 */
	private static final String OUS = "HQ;Head office;\nSAL;Sales;HQ\nENG;Engineering;HQ\nSAL-N;Sales North;SAL\nENG-W;Web;ENG\n";
	/**
	 * The u9 line names org unit NOPE, which the org unit file does not define, and it is the one
	 * user line missing from the expected load.
	 */
	private static final String USERS = "u1,Rossi,Mario,SAL,IT,Milan,,,,,,,,,3,1\nu2,Bianchi,Anna,SAL-N,IT,Rome,,,,,,,,,5,0\n"
			+ "u3,Verdi,Luca,ENG-W,FR,Paris,,,,,,,,,2,2\nu9,Bad,Line,NOPE,IT,Milan,,,,,,,,,1,1\nu4,Neri,Sara,HQ,IT,Milan,,,,,,,,,1,\n";
	private static final String APPS = "CRM\nERP\n";
	/**
	 * Post has an empty fourth field and is expected back with attr0 "N/A".
	 */
	private static final String ENTS = "Admin;1;CRM;high;;;;;;;;;;4;1\nReader;2;CRM;low;;;;;;;;;;1;0\nPost;1;ERP;;;;;;;;;;;2;\n";
	/**
	 * The empty date on the assignment to u3 is expected back as a null last certification.
	 */
	private static final String ASSIGNS = "Admin;1;CRM;u1;2024-01-15\nReader;2;CRM;u2;2023-06-30\nPost;1;ERP;u3;\nAdmin;1;CRM;u4;2024-03-01\n";

	private static final String[] SMALL = { "HQ;Head office;\nSAL;Sales;HQ\n", "u1,Rossi,Mario,SAL,IT,Milan,,,,,,,,,3,1\n", "CRM\n",
			"Admin;1;CRM;high;;;;;;;;;;4;1\n", "Admin;1;CRM;u1;2024-01-15\n" };
	private static final Set<String> SMALL_LOADED = set("ou|HQ|Head office|null", "ou|SAL|Sales|HQ", "hier|HQ|HQ|0", "hier|HQ|SAL|1",
			"hier|SAL|SAL|0", "person|u1|Rossi|SAL|IT|Milan|3", "app|CRM", "ent|Admin|1|CRM|high", "assign|u1|Admin|2024-01-15 00:00:00.0");

	private static Set<String> loaded() throws Exception {
		Set<String> all = new TreeSet<>();
		// The left join keeps org units without a parent, which then show "null" in the last
		// column.
		all.addAll(rows("select 'ou', o.code, o.name, p.code from aa.aa_upl_org_unit o left join aa.aa_upl_org_unit p on o.parent = p.id"));
		// Each unit pairs with itself at distance 0 and with every ancestor at its number of
		// levels up, so SAL-N appears under SAL at 1 and under HQ at 2.
		all.addAll(rows("select 'hier', p.code, c.code, h.distance from aa.aa_upl_org_unit_hier h"
				+ " join aa.aa_upl_org_unit p on h.parent = p.id join aa.aa_upl_org_unit c on h.child = c.id"));
		all.addAll(rows("select 'person', p.code, p.lastname, o.code, p.attr0, p.attr1, p.permission_cnt from aa.aa_upl_person p"
				+ " join aa.aa_upl_org_unit o on p.org_unit = o.id"));
		// The application with id 1 is left out, so only CRM and ERP from the files take part in
		// the comparison.
		all.addAll(rows("select 'app', name from aa.aa_upl_application where id <> 1"));
		all.addAll(rows("select 'ent', e.name, e.int_type, a.name, e.attr0 from aa.aa_upl_entitlement e join aa.aa_upl_application a on e.application = a.id"));
		all.addAll(rows("select 'assign', p.code, e.name, a.last_certification from aa.aa_upl_assignment a"
				+ " join aa.aa_upl_person p on a.person = p.id join aa.aa_upl_entitlement e on a.entitlement = e.id"));
		return all;
	}

	@Test
	public void uploadLoadsTheFilesAndASecondUploadReplacesThem() throws Exception {
		AADataSnapshotBean first = Beans.upload(OUS, USERS, APPS, ENTS, ASSIGNS);
		assertEquals(Long.valueOf(1), first.getState());
		assertEquals(set("ou|HQ|Head office|null", "ou|SAL|Sales|HQ", "ou|ENG|Engineering|HQ", "ou|SAL-N|Sales North|SAL", "ou|ENG-W|Web|ENG",
				"hier|HQ|HQ|0", "hier|HQ|SAL|1", "hier|HQ|ENG|1", "hier|HQ|SAL-N|2", "hier|HQ|ENG-W|2", "hier|SAL|SAL|0", "hier|SAL|SAL-N|1",
				"hier|ENG|ENG|0", "hier|ENG|ENG-W|1", "hier|SAL-N|SAL-N|0", "hier|ENG-W|ENG-W|0",
				"person|u1|Rossi|SAL|IT|Milan|3", "person|u2|Bianchi|SAL-N|IT|Rome|5", "person|u3|Verdi|ENG-W|FR|Paris|2", "person|u4|Neri|HQ|IT|Milan|1",
				"app|CRM", "app|ERP", "ent|Admin|1|CRM|high", "ent|Reader|2|CRM|low", "ent|Post|1|ERP|N/A",
				"assign|u1|Admin|2024-01-15 00:00:00.0", "assign|u2|Reader|2023-06-30 00:00:00.0", "assign|u3|Post|null",
				"assign|u4|Admin|2024-03-01 00:00:00.0"), loaded());
		// Thresholds of the snapshot: profiles per person 3, 5, 2, 1 give mean 2.75 plus sigma 1.48.
		assertEquals(set("DNV_100_ENT_CNT|4", "DNV_200_USR_SOD", "DNV_300_ACT_CNT", "DNV_400_ENT_SOD", "DNV_600_LST_CER"),
				rows("select name || case when name = 'DNV_100_ENT_CNT' then '|' || value else '' end from aa.aa_data_snapshot_param"
						+ " where data_snapshot = ? and type = 45", first.getId()));
		// The values 5, 4 and 1 match the user file: five lines, four of them loaded, and the line
		// with org unit NOPE left out.
		assertEquals(set("UPL_000_TYPE|Insert", "UPL_030_ROWS|5", "UPL_040_LOAD|4", "UPL_050_DISC|1", "UPL_060_STATE|1"),
				rows("select name, value from aa.aa_param where type = 1 and name in ('UPL_000_TYPE', 'UPL_030_ROWS', 'UPL_040_LOAD', 'UPL_050_DISC', 'UPL_060_STATE')"));

		assertEquals(Long.valueOf(1), Beans.upload(SMALL).getState());
		assertEquals(SMALL_LOADED, loaded());
		// The complete snapshot of the same day is replaced.
		assertEquals(set(), rows("select id from aa.aa_data_snapshot where id = ?", first.getId()));
	}

	@Test
	public void loadClearsMoreOrgUnitsAndApplicationsThanOneBatch() throws Exception {
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword());
				Statement s = c.createStatement()) {
			// Ten thousand stale org units and applications are written straight to the tables
			// before the upload, and the exact match afterwards shows that the load removed all of
			// them.
			s.executeUpdate("insert into aa.aa_upl_org_unit (id, code, name) select nextval('aa.aa_upl_org_unit_seq'), 'old' || g, 'Old'"
					+ " from generate_series(1, 10000) g");
			s.executeUpdate("insert into aa.aa_upl_application (id, name) select nextval('aa.aa_upl_application_seq'), 'old' || g"
					+ " from generate_series(1, 10000) g");
		}
		assertEquals(Long.valueOf(1), Beans.upload(SMALL).getState());
		assertEquals(SMALL_LOADED, loaded());
	}

	@Test
	public void orgUnitsThatDoNotFormATreeEndInErrorAndLeaveTheData() throws Exception {
		assertEquals(Long.valueOf(1), Beans.upload(OUS, USERS, APPS, ENTS, ASSIGNS).getState());
		Set<String> before = loaded();
		// SAL names the parent NOPE, which no line defines, so the units cannot form a tree.
		AADataSnapshotBean failed = Beans.upload("HQ;Head office;\nSAL;Sales;NOPE\n", "u1,Rossi,Mario,HQ,IT,Milan,,,,,,,,,3,1\n", "CRM\n",
				"Admin;1;CRM;high;;;;;;;;;;4;1\n", "Admin;1;CRM;u1;2024-01-15\n");
		assertEquals(Long.valueOf(3), failed.getState());
		// The data from the previous upload is unchanged, so the failed load kept none of its own
		// rows.
		assertEquals(before, loaded());
	}
}
