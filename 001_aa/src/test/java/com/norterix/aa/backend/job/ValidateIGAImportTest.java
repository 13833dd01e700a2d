/*
 * Runs the import end to end against a database. core() fills the core application's tables with a
 * small fixture, importCore() maps a User_Erc column, submits the import through the DataSnapshot
 * bean and polls the snapshot until its state leaves 0, and loaded() reads back what landed in the
 * aa upload tables. The tests compare loaded() with the expected rows after a successful import
 * (state 1). They also check that failed imports (state 3) leave the upload tables as the last
 * successful import left them. Each test rebuilds its fixture, so tests share only the database.
 */
package com.norterix.aa.backend.job;

import static com.norterix.aa.Beans.rows;
import static com.norterix.aa.Beans.set;
import static org.junit.Assert.assertEquals;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.interfaces.local.AAParamLocal;
import com.norterix.aa.common.interfaces.local.DataSnapshotLocal;
import com.norterix.aa.common.utility.Parameters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Import of a data snapshot from the core application's tables (stubs/sql/agc.sql), loaded by the
 * AA_IGA_IMPORT job.
 */
public class ValidateIGAImportTest {

	/**
	 * Every core table the fixtures may touch. core() empties all of them even when a test inserts
	 * into only some, so no row of an earlier test survives.
	 */
	private static final String[] TABLES = { "organizational_unit", "user_erc", "person", "application", "profile_type", "entitlement",
			"environment", "person_incomp", "entitlement_incomp", "employment", "entitlement_flat_hier", "task_profile", "employment_review_h" };

	/** Replaces the rows of the core application's tables with these. */
	private static void core(String... inserts) throws Exception {
		// The tables belong to the core application, so the connection uses that application's
		// database user for the realm rather than the aa one, and the statements name the tables
		// without a schema.
		String agc = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), Beans.REALM);
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), agc, Global.getDBPassword());
				Statement s = c.createStatement()) {
			// One truncate empties every listed table at once. Each insert string carries the text
			// that follows "insert into", for example "person values (...)".
			s.executeUpdate("truncate " + String.join(", ", TABLES));
			for (String insert : inserts)
				s.executeUpdate("insert into " + insert);
		}
	}

	/** Submits the import with this User_Erc column mapped to attr0, and waits for the job. */
	private static AADataSnapshotBean importCore(String column) throws Exception {
		AAParamLocal params = Beans.lookup("aa.ParamEJB", AAParamLocal.class);
		AAParamBean erc = new AAParamBean();
		// The parameter of type 39, named by the first entry of Parameters.attributesUserErc,
		// holds the column's name; it is stored before insertQuery submits the import.
		erc.setType(39);
		erc.setName(Parameters.attributesUserErc[0]);
		erc.setValue(column);
		params.modify(erc, Beans.TOKEN, Beans.REALM);
		try {
			DataSnapshotLocal snapshots = Beans.lookup("aa.DataSnapshotEJB", DataSnapshotLocal.class);
			snapshots.insertQuery(Beans.TOKEN, Beans.REALM);
			// With a page of one, the first snapshot find returns is taken as the one just
			// submitted, and its type must be 1.
			AADataSnapshotBean snapshot = snapshots.find(null, new Paging(1), Beans.TOKEN, Beans.REALM).get(0);
			assertEquals(Integer.valueOf(1), snapshot.getType());
			AADataSnapshotBean byId = new AADataSnapshotBean();
			byId.setId(snapshot.getId());
			// Polls every 100 ms, at most 600 times (about a minute), while the state is 0. On
			// timeout the snapshot comes back still at 0, and the caller's state assertion fails.
			for (int i = 0; i < 600 && snapshot.getState() == 0; i++) {
				Thread.sleep(100);
				snapshot = snapshots.find(byId, null, Beans.TOKEN, Beans.REALM).get(0);
			}
			return snapshot;
		} finally {
			// Runs even when the import fails or times out, so the column mapping never carries
			// over into the next call or test.
			erc.setValue(null);
			params.delete(erc, Beans.TOKEN, Beans.REALM);
		}
	}

	/**
	 * Collects the upload tables as one sorted set of rows, each tagged with its kind (ou, person,
	 * app, ent, assign), with ids resolved to codes and names. Rows therefore compare by content,
	 * whatever ids the import assigned.
	 */
	private static Set<String> loaded() throws Exception {
		Set<String> all = new TreeSet<>();
		// The left join keeps the root unit, whose parent code comes back null, as in
		// "ou|R|Root|null".
		all.addAll(rows("select 'ou', o.code, o.name, p.code from aa.aa_upl_org_unit o left join aa.aa_upl_org_unit p on o.parent = p.id"));
		all.addAll(rows("select 'person', p.code, p.lastname, p.name, o.code, p.attr0, p.permission_cnt, p.sod_cnt from aa.aa_upl_person p"
				+ " join aa.aa_upl_org_unit o on p.org_unit = o.id"));
		all.addAll(rows("select 'app', name from aa.aa_upl_application where id <> 1"));
		all.addAll(rows("select 'ent', e.name, e.int_type, a.name, e.activity_cnt, e.sod_cnt from aa.aa_upl_entitlement e"
				+ " join aa.aa_upl_application a on e.application = a.id"));
		all.addAll(rows("select 'assign', p.code, e.name, a.last_certification from aa.aa_upl_assignment a"
				+ " join aa.aa_upl_person p on a.person = p.id join aa.aa_upl_entitlement e on a.entitlement = e.id"));
		return all;
	}

	@Test
	public void importLoadsTheCoreTablesLessTheBadPerson() throws Exception {
		// Person u4 points at org unit 99, which does not exist, and is left out of the expected
		// rows. Unit X (last column 2) is not loaded either, while R, C1 and C2 are.
		core("organizational_unit values (1, null, 'R', 'Root', 1), (2, 1, 'C1', 'Sales', 1), (3, 1, 'C2', 'Web', 1), (4, null, 'X', 'Other', 2)",
				"user_erc values (1, 'Milan'), (2, 'Rome'), (3, 'Paris'), (4, 'Oslo')",
				"person values (1, 'u1', 'Rossi', 'Mario', 2, 1), (2, 'u2', 'Bianchi', 'Anna', 3, 2), (3, 'u3', 'Verdi', 'Luca', 1, 3),"
						+ " (4, 'u4', 'Lost', 'Nobody', 99, 4)",
				"application values (1, 'CRM'), (2, 'ERP')",
				"profile_type values (1, 'Read'), (2, 'Write')",
				// Post twice in CRM: names take the permission type. Ext (ext_type 4) is type -4.
				"entitlement values (1, 'Post', 1, 0, 1, 1, 0), (2, 'Post', 1, 0, 1, 2, 0), (3, 'Admin', 2, 0, 2, null, 0),"
						+ " (4, 'Ext', 1, 4, 2, 1, 0)",
				"environment values (1, 1), (2, 0)",
				"person_incomp values (1, 1, 1, 0, 1), (2, 2, 5, 5, 5)",
				"entitlement_incomp values (1, 1, 1, 1, 1)",
				"employment values (1, 1, null, 1), (1, 3, null, 1), (1, 2, 3, 1), (2, 2, null, 1), (3, 4, null, 1), (4, 1, null, 1)",
				"entitlement_flat_hier values (1, 1, 1), (2, 2, 1), (4, 4, 1), (3, 1, 1), (3, 2, 1), (3, 3, 2)",
				"task_profile values (10, 1, 1), (11, 1, 1), (12, 1, 2), (13, 2, 1)",
				"employment_review_h values (1, 1, '2024-01-10'), (1, 1, '2024-03-05 10:00'), (2, 2, '2023-06-30'), (2, 1, '2022-01-01')");

		// "department" names the User_Erc column that supplies attr0, so u1, with user_erc row 1,
		// gets Milan.
		AADataSnapshotBean snapshot = importCore("department");
		assertEquals(Long.valueOf(1), snapshot.getState());

		// u1 holds entitlements 1 (Post|Read) and 3 (Admin), so its permission_cnt is 2. Its
		// reviews of entitlement 1 on 2024-01-10 and 2024-03-05 10:00 give 2024-03-05 at day
		// precision. The employment row (1, 2, 3, 1), unlike the others, has a non-null third
		// column and gives u1 no Post|Write. The review (2, 1, '2022-01-01') shows nowhere, since
		// u2 holds no entitlement 1.
		assertEquals(set("ou|R|Root|null", "ou|C1|Sales|R", "ou|C2|Web|R",
				"person|u1|Rossi|Mario|C1|Milan|2|2", "person|u2|Bianchi|Anna|C2|Rome|1|null", "person|u3|Verdi|Luca|R|Paris|1|null",
				"app|CRM", "app|ERP",
				"ent|Post|Read|1|CRM|2|3", "ent|Post|Write|1|CRM|1|null", "ent|Admin|2|ERP|3|null", "ent|Ext|Read|-4|ERP|null|null",
				"assign|u1|Post|Read|2024-03-05 00:00:00.0", "assign|u1|Admin|null", "assign|u2|Post|Write|2023-06-30 00:00:00.0",
				"assign|u3|Ext|Read|null"), loaded());
		// Permissions per person 2, 1, 1: mean 1.33 plus sigma 0.47; tasks per entitlement 2, 1, 3: 2 plus 0.82.
		assertEquals(set("DNV_100_ENT_CNT|1", "DNV_200_USR_SOD|2", "DNV_300_ACT_CNT|2", "DNV_400_ENT_SOD|3", "DNV_600_LST_CER"),
				rows("select name || case when name <> 'DNV_600_LST_CER' then '|' || value else '' end from aa.aa_data_snapshot_param"
						+ " where data_snapshot = ? and type = 45", snapshot.getId()));
	}

	@Test
	public void aFailingQueryOrOrgUnitsOutsideTheTreeEndInErrorAndLeaveTheData() throws Exception {
		// A minimal fixture, so that the first import succeeds and sets the rows the failing
		// imports must leave untouched.
		core("organizational_unit values (1, null, 'R', 'Root', 1), (2, 1, 'C1', 'Sales', 1)", "user_erc values (1, 'Milan')",
				"person values (1, 'u1', 'Rossi', 'Mario', 2, 1)", "application values (1, 'CRM')", "entitlement values (1, 'Post', 1, 0, 1, null, 0)",
				"employment values (1, 1, null, 1)", "entitlement_flat_hier values (1, 1, 1)");
		assertEquals(Long.valueOf(1), importCore("department").getState());
		Set<String> before = loaded();
		// The users query names a column that User_Erc lacks.
		assertEquals(Long.valueOf(3), importCore("no_such_column").getState());
		// The same rows as before: the failed import did not replace what the last successful one
		// loaded.
		assertEquals(before, loaded());
		// C2's parent belongs to another hierarchy, so C3 under C2 has no parent in the tree.
		core("organizational_unit values (1, null, 'R', 'Root', 1), (2, 9, 'C2', 'Web', 1), (3, 2, 'C3', 'Blog', 1), (9, null, 'X', 'Other', 2)");
		assertEquals(Long.valueOf(3), importCore("department").getState());
		// Again the upload tables keep the rows of the first import.
		assertEquals(before, loaded());
	}
}
