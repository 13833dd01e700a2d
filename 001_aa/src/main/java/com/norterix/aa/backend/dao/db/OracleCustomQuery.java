/*
 * Builds Oracle SQL text for the ICustomQuery operations; apart from the two temporary-object
 * methods, which run nothing, every method only concatenates strings and returns the statement for
 * the caller to execute. The AGCDbUser schema prefixes the tables of the reporting queries, and
 * the AA schema prefixes the upload tables. Batched deletes use Oracle's ROWNUM, so each statement
 * removes a bounded number of rows. No method keeps anything between calls.
 */
package com.norterix.aa.backend.dao.db;

import com.norterix.aa.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public class OracleCustomQuery implements ICustomQuery {
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM" + "\n"
			+ "5725-T18" + "\n"
			+ "(C)Copyright IBM Corp. 2014-2016." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or" + "\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
			+ "\n" + "\n";

	/**
	 * Class-level default logger; the constructor always replaces it with the logger it is given.
	 */
	private ILogger logger = Logger.getImpl(getClass());

	public OracleCustomQuery(ILogger logger) {
		this.logger = logger;
	}
	
	public void createTempTable(CntSQL cdb) throws BackendException{
		
	}
	
	public void createTempView(int view, CntSQL cdb) throws BackendException{
		
	}

	/**
	 * Returns one row for each group of non-administrative entitlements that share name, int_type
	 * and application and have more than one member, with the group size as permissions_types. For
	 * example, three such entitlements alike in all three columns give a single row holding 3, and
	 * a table with no such groups gives an empty result.
	 */
	public String countPermissionTypes(String AGCDbUser) {
		StringBuffer query = new StringBuffer();
		query.append("select count(1) permissions_types from ");
		query.append(AGCDbUser + ".Entitlement t where t.administrative = 0 group by " +
		"t.name, t.int_type, t.application having count(1) > 1");
		return query.toString();
	}

	/**
	 * Builds the per-user report: each person whose organizational unit has hierarchy 1 and who
	 * has a User_Erc row, with ten configurable attributes, the count of distinct permission-type
	 * descendants reached through employment and the flattened hierarchy, and the sum of
	 * incompatibilities in the working environment. Because num_prof_tab is joined in the outer
	 * WHERE rather than by an outer join, a person with no such permission gets no row.
	 */
	public String timeValidateAGCUsers(String AGCDbUser,
			HashMap<String, String> dbprops) {
		// Parameters.attributesUserErc must hold at least ten keys. For key i, a mapped value v
		// becomes column e.v aliased attri, so v must name a User_Erc column. A missing mapping
		// yields the literal '' so the column position still exists, and Oracle reads that empty
		// literal as null. Only attr9 has no trailing comma, because FROM follows it.
		String query = "select users_tab.code, users_tab.surname, users_tab.name, users_tab.code_ou, "
				+
				"users_tab.attr0, " + "users_tab.attr1, "
				+ "users_tab.attr2, " + "users_tab.attr3, "
				+ "users_tab.attr4, " + "users_tab.attr5, "
				+ "users_tab.attr6, " + "users_tab.attr7, "
				+ "users_tab.attr8, " + "users_tab.attr9, "
				+ "num_prof_tab.num_prof, " + "num_sod_tab.num_sod "
				+
				"from ("
				+
				"select p.id id, p.code code, p.surname surname, p.name, o.code code_ou, "
				+

				(dbprops.get(Parameters.attributesUserErc[0]) == null ? "'' attr0, "
						: "e." + dbprops.get(Parameters.attributesUserErc[0])
								+ " attr0, ")
				+ (dbprops.get(Parameters.attributesUserErc[1]) == null ? "'' attr1, "
						: "e." + dbprops.get(Parameters.attributesUserErc[1])
								+ " attr1, ")
				+ (dbprops.get(Parameters.attributesUserErc[2]) == null ? "'' attr2, "
						: "e." + dbprops.get(Parameters.attributesUserErc[2])
								+ " attr2, ")
				+ (dbprops.get(Parameters.attributesUserErc[3]) == null ? "'' attr3, "
						: "e." + dbprops.get(Parameters.attributesUserErc[3])
								+ " attr3, ")
				+ (dbprops.get(Parameters.attributesUserErc[4]) == null ? "'' attr4, "
						: "e." + dbprops.get(Parameters.attributesUserErc[4])
								+ " attr4, ")
				+ (dbprops.get(Parameters.attributesUserErc[5]) == null ? "'' attr5, "
						: "e." + dbprops.get(Parameters.attributesUserErc[5])
								+ " attr5, ")
				+ (dbprops.get(Parameters.attributesUserErc[6]) == null ? "'' attr6, "
						: "e." + dbprops.get(Parameters.attributesUserErc[6])
								+ " attr6, ")
				+ (dbprops.get(Parameters.attributesUserErc[7]) == null ? "'' attr7, "
						: "e." + dbprops.get(Parameters.attributesUserErc[7])
								+ " attr7, ")
				+ (dbprops.get(Parameters.attributesUserErc[8]) == null ? "'' attr8, "
						: "e." + dbprops.get(Parameters.attributesUserErc[8])
								+ " attr8, ")
				+ (dbprops.get(Parameters.attributesUserErc[9]) == null ? "'' attr9 "
						: "e." + dbprops.get(Parameters.attributesUserErc[9])
								+ " attr9 ")
				+

				"from "
				+ AGCDbUser
				+ ".Person p, "
				+ AGCDbUser
				+ ".Organizational_Unit o, "
				+ AGCDbUser
				+ ".User_Erc e "
				+

				"where p.organizational_Unit = o.id and p.user_erc = e.id AND o.hierarchy=1) users_tab LEFT OUTER JOIN "
				+ "(select i.person person_sod, "
				+ "i.high + i.medium + i.low num_sod "
				+ "from "
				+ AGCDbUser
				+ ".person_incomp i "
				+ "where i.environment = (select env.id "
				+ "from "
				+ AGCDbUser
				+ ".environment env "
				+ "where env.working = 1)) num_sod_tab ON users_tab.id = num_sod_tab.person_sod, "
				+

				"(select distinct emp.person person_prof, "
				+ "count(distinct efh.child) num_prof "
				+ "from "
				+ AGCDbUser
				+ ".employment emp, "
				+ AGCDbUser
				+ ".entitlement_flat_hier efh "
				+ "where emp.entitlement = efh.parent and efh.child_int_type = "
				+ EntitlementType.PERMISSION.getCode()
				+ " "
				+ "group by emp.person) num_prof_tab "
				+ "where users_tab.id = num_prof_tab.person_prof";
		// The working-environment subquery must return at most one row or the database rejects the
		// statement. If it returns no row, num_sod is null for every person, as it already is for
		// any person without a person_incomp row.
		return query;
	}

	/**
	 * Builds the per-entitlement report for entitlements with int_type above 0. An int_type 1
	 * entitlement with ext_type 4 is reported as -4, application is null for int_type 3, and the
	 * ten attribute columns are always empty literals. num_ba counts distinct working-environment
	 * tasks whose task_profile links them to the entitlement's permission-type descendants.
	 * num_sod sums high, medium and low incompatibilities. Either count is null when no row
	 * matches, and num_sod is also null if any of its three terms is null.
	 */
	public String timeValidateAGCEntitlements(String AGCDbUser,
			boolean usePermissionType) {
		if (usePermissionType) {
			// With permission types on, an int_type 1 name becomes name|profile type name, so
			// ADMIN with type BASE gives ADMIN|BASE. Oracle treats a null profile type name as
			// empty, which gives ADMIN|.
			return "select ent_tab.entname, ent_tab.int_type, ent_tab.application, "
					+
					"ent_tab.attr0, " + "ent_tab.attr1, "
					+ "ent_tab.attr2, " + "ent_tab.attr3, "
					+ "ent_tab.attr4, " + "ent_tab.attr5, "
					+ "ent_tab.attr6, " + "ent_tab.attr7, "
					+ "ent_tab.attr8, " + "ent_tab.attr9, "
					+ "num_ba_tab.num_ba, " + "num_sod_tab.num_sod "
					+ "from (select e.id id, "
					+ "case when e.int_type = 1 then e.name || '|' || pt.name else e.name end entname, "
					+ "case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end int_type, "
					+ "case when e.int_type = 3 then null else app.name end application, "
					+ "'' attr0, "
					+ "'' attr1, "
					+ "'' attr2, "
					+ "'' attr3, "
					+ "'' attr4, "
					+ "'' attr5, "
					+ "'' attr6, "
					+ "'' attr7, "
					+ "'' attr8, "
					+ "'' attr9 "
					+ "from "
					+ AGCDbUser
					+ ".Entitlement e LEFT OUTER JOIN "
					+ AGCDbUser
					+ ".Application app ON e.application = app.id LEFT OUTER JOIN "
					+ AGCDbUser
					+ ".Profile_Type pt ON e.profile_type = pt.id where e.int_type > 0) ent_tab LEFT OUTER JOIN "
					+ "(select distinct emp.entitlement entitlement_ba, "
					+ "count(distinct pt.task) num_ba "
					+ "from (select eTemp.id entitlement from "
					+ AGCDbUser
					+ ".Entitlement eTemp) emp LEFT OUTER JOIN "
					+ AGCDbUser
					+ ".entitlement_flat_hier efh "
					+ "ON emp.entitlement = efh.parent, "
					+ AGCDbUser
					+ ".task_profile pt "
					+ "where efh.child = pt.profile and pt.environment = "
					+ "(select env.id "
					+ "from "
					+ AGCDbUser
					+ ".environment env where env.working = 1) and "
					+ "efh.child_int_type = "
					+ EntitlementType.PERMISSION.getCode()
					+ " group by emp.entitlement) num_ba_tab ON ent_tab.id = "
					+ "num_ba_tab.entitlement_ba LEFT OUTER JOIN "
					+ "(select i.entitlement entitlement_sod, "
					+ "i.high + i.medium + i.low num_sod from " + AGCDbUser
					+ ".entitlement_incomp i "
					+ "where i.environment = (select env.id from " + AGCDbUser
					+ ".environment env where env.working = 1)) num_sod_tab "
					+ "ON ent_tab.id = num_sod_tab.entitlement_sod";
		} else {
			// This branch drops the Profile_Type join and names the first column name instead of
			// entname, so callers that read columns by label must handle both names. Column
			// positions are the same in both branches.
			return "select ent_tab.name, ent_tab.int_type, ent_tab.application, "
					+
					"ent_tab.attr0, " + "ent_tab.attr1, "
					+ "ent_tab.attr2, " + "ent_tab.attr3, "
					+ "ent_tab.attr4, " + "ent_tab.attr5, "
					+ "ent_tab.attr6, " + "ent_tab.attr7, "
					+ "ent_tab.attr8, " + "ent_tab.attr9, "
					+ "num_ba_tab.num_ba, " + "num_sod_tab.num_sod "
					+ "from (select e.id id, e.name, "
					+ "case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end int_type, "
					+ "case when e.int_type = 3 then null else app.name end application, "
					+ "'' attr0, "
					+ "'' attr1, "
					+ "'' attr2, "
					+ "'' attr3, "
					+ "'' attr4, "
					+ "'' attr5, "
					+ "'' attr6, "
					+ "'' attr7, "
					+ "'' attr8, "
					+ "'' attr9 "
					+ "from "
					+ AGCDbUser
					+ ".Entitlement e LEFT OUTER JOIN "
					+ AGCDbUser
					+ ".Application app ON e.application = app.id where e.int_type > 0) ent_tab LEFT OUTER JOIN "
					+ "(select distinct emp.entitlement entitlement_ba, count(distinct pt.task) num_ba from "
					+ "(select eTemp.id entitlement from "
					+ AGCDbUser
					+ ".Entitlement eTemp) emp LEFT OUTER JOIN "
					+ AGCDbUser
					+ ".entitlement_flat_hier efh ON emp.entitlement = efh.parent, "
					+ AGCDbUser
					+ ".task_profile pt "
					+ "where efh.child = pt.profile and pt.environment = (select env.id from "
					+ AGCDbUser
					+ ".environment env where env.working = 1) and "
					+ "efh.child_int_type = "
					+ EntitlementType.PERMISSION.getCode()
					+ " group by emp.entitlement) num_ba_tab ON ent_tab.id = num_ba_tab.entitlement_ba "
					+ "LEFT OUTER JOIN (select i.entitlement entitlement_sod, i.high + i.medium + i.low num_sod "
					+ "from " + AGCDbUser
					+ ".entitlement_incomp i where i.environment = "
					+ "(select env.id from " + AGCDbUser
					+ ".environment env where env.working = 1)) num_sod_tab "
					+ "ON ent_tab.id = num_sod_tab.entitlement_sod";
		}
	}
	
	/**
	 * Maps deleteType to one upload table: 0 org units, 1 persons, 2 applications, 3 entitlements,
	 * 4 assignments and 222 the org unit hierarchy. Any other value leaves query null. ROWNUM <
	 * MAX_ROWNUM_FOR_DELETE caps one statement at MAX_ROWNUM_FOR_DELETE - 1 rows: a limit of 1000
	 * deletes at most 999 rows, and a limit of 1 or less deletes none.
	 */
	public String deleteRequestDeleteByType(String AAdbuser, int deleteType, int MAX_ROWNUM_FOR_DELETE) {
		String query=null;
        switch (deleteType) {
        	case 0:
        		// The row with id 1 is never deleted here, nor in the application table under case
        		// 2.
        		query="DELETE FROM "+AAdbuser+".AA_UPL_ORG_UNIT WHERE id<>1 AND ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
        		break;
        	case 1:
        		query="DELETE FROM "+AAdbuser+".AA_UPL_PERSON WHERE ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
        		break;
        	case 2:
        		query="DELETE FROM "+AAdbuser+".AA_UPL_APPLICATION WHERE id<>1 AND ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
        		break;
        	case 3:
        		query="DELETE FROM "+AAdbuser+".AA_UPL_ENTITLEMENT WHERE ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
        		break;
        	case 4:
        		query="DELETE FROM "+AAdbuser+".AA_UPL_ASSIGNMENT WHERE ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
        		break;
        	case 222:
        		query="DELETE FROM "+AAdbuser+".AA_UPL_ORG_UNIT_HIER  WHERE ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
        		break;
        	
        }
		return query;
				
	}
	
	/**
	 * Deletes up to MAX_ROWNUM_FOR_DELETE - 1 rows of the named table that belong to request
	 * rCode. A null rCode is concatenated as the text null, and request = null matches no row.
	 */
	public String deleteRequestDeleteRequestTables(String tableName, Long rCode, int MAX_ROWNUM_FOR_DELETE) {
		return "DELETE FROM "+tableName+" WHERE request = " + rCode + " AND ROWNUM < " + MAX_ROWNUM_FOR_DELETE;
	}
}
