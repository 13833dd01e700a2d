/*
 * Loads a dataset for analysis from the database through Hibernate HQL queries: people,
 * entitlements, the org-unit hierarchy and person–entitlement assignments, filtered by white-list
 * and black-list selections. loadAll first calls setDims, which fills the id-to-user and
 * id-to-permission maps, two attribute maps for each, and the org-unit tree. It then reads the
 * white-listed assignments, resolves their ids through those maps, drops the pairs matched by the
 * black-list query, and packs everything into an InputData. The WHERE clauses are built as strings
 * by the load* helpers; values of one kind are joined with OR and the groups with AND. The per-run
 * maps live in fields that setDims and loadAll share, and loadAll replaces them with empty ones
 * when it ends, except the last-certification map, which stays readable through getAssignLastCert.
 */
package com.norterix.aa.backend.utility;

import com.norterix.aa.backend.dao.AADAO;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.bean.mapbean.ApplicationMapBean;
import com.norterix.aa.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.aa.common.bean.mapbean.PermissionMapBean;
import com.norterix.aa.common.bean.mapbean.UserMapBean;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.aa.common.utility.Parameters;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.BackendException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;

/**
 * Holds per-load state in instance fields, so one instance should run a single loadAll at a time;
 * setDims must fill the fields before the assignment rows are resolved, which loadAll guarantees
 * by calling it first.
 */
@SuppressWarnings({"serial", "unchecked", "rawtypes"})
public class NewLoadDataDAO extends AADAO {
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	// Org unit with id 1, passed to Tree as its root when the hierarchy is built.
	private final OrgUnit rootId = new OrgUnitMapBean(1);

	// Parent/child tree of org units built by prepareOrgUnitTree; set to null again once loadAll
	// ends.
	private Tree<OrgUnit> tree;
	// Maps a person id from the database to the User built for it, so assignment rows can be
	// turned into User objects.
	private Map<Integer, User> userIdToName = null;
	// Each user's org unit. The OrgUnitMapBean holds only the id read from the person row.
	private Map<User, OrgUnit> userToOrgUnit = null;
	// Two maps: index 0 holds the person's permissionCnt and index 1 holds sodCnt, both as strings
	// or null.
	private List<Map<User, String>> userToAttributes = null;
	// Two maps: index 0 holds the entitlement's activityCnt and index 1 holds sodCnt, both as
	// strings or null.
	private List<Map<Permission, String>> permToAttributes = null;
	private Map<Integer, Permission> permIdToName = null;
	// Each permission's application. The ApplicationMapBean holds only the id read from the
	// entitlement row.
	private Map<Permission, Application> permToApplication = null;
	// Quarters elapsed since each assignment's last certification, or null when it has no
	// certification date. It also keeps entries for pairs later removed by the black list.
	private HashMap<Pair<User, Permission>, Integer> assignLastCert = null;

	// Null until a loadAll call gets past its first query. After that it returns the map from the
	// most recent such run, because the finally block does not reset this field.
	public HashMap<Pair<User, Permission>, Integer> getAssignLastCert() {
		return assignLastCert;
	}

	public NewLoadDataDAO(ILogger logger) {
		super(logger);
		tree = null;
	}

	// Returns null when the white query finds no assignments, or when black-listed pairs remove
	// every assignment. Any failure is logged and rethrown as an AAException with the all-data
	// error code. The quarters argument is the reference point that each certification date is
	// subtracted from.
	public InputData loadAll(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap,
			HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap, boolean onlyDirect, int quarters)
			throws BackendException {
		PairExtraSet<User, Permission> ps = null;
		try {
			setDims(whiteMap, blackMap);
			InputData inputData = new InputData();
			// get active assignments
			String query = "SELECT personId, entitlementId, lastCertification  from com.norterix.aa.backend.bean.upload.AAAssignment a "
					+ loadWhereWhite(whiteMap, onlyDirect);

			Query que;
			List<Object[]> lis;
			// The query selects personId, entitlementId and lastCertification, so each row is a
			// three-element array whose ids arrive as Long.
			que = cntSQL.cmdHome.getSession().createQuery(query);
			lis = que.list();
			if (lis.isEmpty()) {
				return null;
			}

			que = null;
			ArrayList<Pair<User, Permission>> assignments = new ArrayList<Pair<User, Permission>>(lis.size());
			Object[] auth;
			Integer uid, pid;
			assignLastCert = new HashMap<Pair<User, Permission>, Integer>(lis.size());
			for (int i = 0; i < lis.size(); i++) {
				auth = lis.get(i);
				// Clearing each row after it is read lets its memory be reclaimed while the loop
				// is still running over a possibly large result.
				lis.set(i, null);
				uid = ((Long) auth[0]).intValue();
				pid = ((Long) auth[1]).intValue();
				Date aLC = (Date) auth[2];
				// The ids are resolved through the maps that setDims filled. An id missing from
				// those maps gives a null side in the pair.
				Pair<User, Permission> p = new Pair<User, Permission>(userIdToName.get(uid), permIdToName.get(pid));
				// The elapsed value is quarters minus the quarter index year*4 + month/3, where
				// Date.getYear counts years from 1900 and getMonth counts from 0. For May 2015:
				// getYear is 115 and getMonth is 4, giving 115*4 + 1 = 461, so quarters = 463
				// yields 2.
				assignLastCert.put(p,
						aLC != null ? (Integer) (quarters - (aLC.getYear() * 4 + aLC.getMonth() / 3)) : null);
				assignments.add(p);
			}
			lis = null;
			// get black assignments
			String black = loadBlack(blackMap, onlyDirect);
			// loadBlack returns null when no black-list value is set; in that case no assignment
			// is removed.
			if (black != null) {
				Query queBlack = cntSQL.cmdHome.getSession().createQuery(black);
				List<Object[]> lisBlack = queBlack.list();
				if (!lisBlack.isEmpty()) {
					queBlack = null;
					for (int i = 0; i < lisBlack.size(); i++) {
						auth = lisBlack.get(i);
						lisBlack.set(i, null);
						uid = ((Long) auth[0]).intValue();
						pid = ((Long) auth[1]).intValue();
						// Black rows whose person or entitlement was not loaded by setDims cannot
						// match any white pair, so they are skipped.
						if (userIdToName.get(uid) == null || permIdToName.get(pid) == null) {
							continue;
						}
						Pair<User, Permission> p = new Pair<User, Permission>(userIdToName.get(uid),
								permIdToName.get(pid));
						// ArrayList.remove drops only the first element equal to p.
						assignments.remove(p);
					}
					lisBlack = null;
				}
			}
			if (assignments.isEmpty()) {
				return null;
			}
			// The assignment list becomes a PairExtraSet, the form that InputData takes.
			ps = new PairExtraSet<User, Permission>(assignments, true);
			assignments = null;
			// update to inputData
			inputData.setAssignments(ps);
			inputData.setOrgUnitTree(tree);
			inputData.setUsersAndOrgUnits(userToOrgUnit);
			inputData.setPermsAndApplications(permToApplication);

			// Two attribute slots are copied for users and two for permissions, matching the two
			// count columns that setDims reads for each.
			for (int i = 0; i < 2; i++) {
				inputData.setUserAttributes(i, userToAttributes.get(i));
			}
			for (int i = 0; i < 2; i++) {
				inputData.setPermAttributes(i, permToAttributes.get(i));
			}

			// we have finished to load data
			return inputData;
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new AAException(AAException.LOADDATA_ALLDATA_ERROR);
		} finally {
			// release structures since they are not used anymore
			this.userIdToName = new HashMap<Integer, User>();
			this.userToOrgUnit = new HashMap<User, OrgUnit>();
			this.userToAttributes = new ArrayList<Map<User, String>>(2);
			for (int i = 0; i < 2; i++) {
				this.userToAttributes.add(i, new HashMap<User, String>());
			}
			this.permToAttributes = new ArrayList<Map<Permission, String>>(2);
			for (int i = 0; i < 2; i++) {
				this.permToAttributes.add(i, new HashMap<Permission, String>());
			}
			this.permIdToName = new HashMap<Integer, Permission>();
			this.permToApplication = new HashMap<Permission, Application>();
			this.tree = null;
		}
	}

	// Reads the people and entitlements that pass the white filters, then builds the org-unit
	// tree. A query or parsing failure is logged and rethrown as an AAException with the
	// dimensions error code. A failure in prepareOrgUnitTree happens outside that try block, so it
	// surfaces with its own exception.
	private void setDims(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap,
			HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap) throws Exception {
		String query;
		Query que;
		List<?> lis;
		try {
			/** load users and their attributes */
			query = "SELECT a.id, a.name||' '||a.lastname||' ['||a.code||']', a.orgUnitId, a.permissionCnt, a.sodCnt  from com.norterix.aa.backend.bean.upload.AAPerson a, com.norterix.aa.backend.bean.upload.AAOrgUnit ou "
					+ loadPersonWhere(whiteMap, blackMap);
			que = cntSQL.cmdHome.getSession().createQuery(query);
			lis = que.list();
			UserMapBean userP;
			this.userIdToName = new HashMap<Integer, User>(lis.size());
			this.userToOrgUnit = new HashMap<User, OrgUnit>(lis.size());
			this.userToAttributes = new ArrayList<Map<User, String>>(2);
			for (int i = 0; i < 2; i++) {
				this.userToAttributes.add(i, new HashMap<User, String>(lis.size()));
			}
			que = null;
			if (!lis.isEmpty()) {
				Object[] row;
				for (int i = 0; i < lis.size(); i++) {
					row = (Object[]) lis.get(i);
					lis.set(i, null);
					userP = new UserMapBean(((Long) row[0]).intValue(), (String) row[1]);
					this.userIdToName.put(userP.getId(), userP);
					userToOrgUnit.put(userP, new OrgUnitMapBean(((Long) row[2]).intValue()));
					for (int j = 0; j < 2; j++) {
						// The count columns arrive as Integer and are stored as strings; a null
						// count is stored as null.
						this.userToAttributes.get(j).put(userP, row[3 + j] == null ? null : ((Integer) row[3 + j]).toString());
					}
				}
			}
			lis = null;

			/**
			 * load permissions and their complementary attribute : application
			 */
			query = "SELECT a.id, a.entitlementType ||' '|| a.name||' | '||app.name, a.applicationId,  a.activityCnt, a.sodCnt from com.norterix.aa.backend.bean.upload.AAEntitlement a, com.norterix.aa.backend.bean.upload.AAApplication app "
					+ loadProfileWhere(whiteMap, blackMap);
			que = cntSQL.cmdHome.getSession().createQuery(query);
			lis = que.list();
			PermissionMapBean permP;
			this.permIdToName = new HashMap<Integer, Permission>(lis.size());
			this.permToApplication = new HashMap<Permission, Application>(lis.size());
			this.permToAttributes = new ArrayList<Map<Permission, String>>(2);
			for (int i = 0; i < 2; i++) {
				this.permToAttributes.add(i, new HashMap<Permission, String>(lis.size()));
			}
			que = null;
			if (!lis.isEmpty()) {
				Object[] row;
				for (int i = 0; i < lis.size(); i++) {
					row = (Object[]) lis.get(i);
					lis.set(i, null);
					permP = new PermissionMapBean(((Long) row[0]).intValue(),
							this.prepareVisualizedPermissionMapBeanName((String) row[1]));
					this.permIdToName.put(permP.getId(), permP);
					this.permToApplication.put(permP, new ApplicationMapBean(((Long) row[2]).intValue()));
					for (int j = 0; j < 2; j++) {
						this.permToAttributes.get(j).put(permP, row[3 + j] == null ? null : ((Integer) row[3 + j]).toString());
					}
				}
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new AAException(AAException.LOADDATA_DIMS_ERROR);
		}
		lis = null;
		// prepare tree
		this.tree = prepareOrgUnitTree();
	}

	// Removes every occurrence of the literal "|JOB_ROLE_APPLICATION" from the label and keeps the
	// rest unchanged.
	private String prepareVisualizedPermissionMapBeanName(String name) {
		name = name.replace("|JOB_ROLE_APPLICATION", "");
		return name;
	}

	// Starts from " WHERE (1=1) " so that each filter group can simply append " AND (...)". Within
	// a group the values are joined with OR. For two application names A and B, the result is "
	// AND ( EXISTS(...'A') OR EXISTS(...'B'))". The lists under keys 101 and 103 must be present
	// because they are iterated without a null check. Attribute keys may be absent.
	private String loadWhereWhite(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap, boolean onlyDirect) {
		String q = " WHERE (1=1) ";
		BeanList<AADatasetBlackWhiteBean> ous = whiteMap.get(101);
		boolean primo = true;
		for (AADatasetBlackWhiteBean ou : ous) {
			if (primo) {
				q += " AND (";
				q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAOrgUnitHier b, com.norterix.aa.backend.bean.upload.AAPerson pers WHERE pers.id = a.personId AND b.child = pers.orgUnitId AND b.parent = (select pp.id from com.norterix.aa.backend.bean.upload.AAOrgUnit pp where pp.code = '"
						+ ou.getValue().replaceAll("'", "''") + "'))";
				primo = false;
			} else {
				q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAOrgUnitHier b, com.norterix.aa.backend.bean.upload.AAPerson pers WHERE pers.id = a.personId AND b.child = pers.orgUnitId AND b.parent = (select pp.id from com.norterix.aa.backend.bean.upload.AAOrgUnit pp where pp.code = '"
						+ ou.getValue().replaceAll("'", "''") + "'))";
			}
		}
		// primo is still true only when the list was empty, in which case no group was opened and
		// none needs closing.
		if (!primo) {
			q += ")";
		}

		BeanList<AADatasetBlackWhiteBean> apps = whiteMap.get(103);
		primo = true;
		for (AADatasetBlackWhiteBean app : apps) {
			if (primo) {
				q += " AND (";
				q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement prof WHERE prof.id = a.entitlementId AND prof.applicationId = (select id from com.norterix.aa.backend.bean.upload.AAApplication pp where pp.name = '"
						+ app.getValue().replaceAll("'", "''") + "'))";
				primo = false;
			} else {
				q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement prof WHERE prof.id = a.entitlementId AND prof.applicationId = (select id from com.norterix.aa.backend.bean.upload.AAApplication pp where pp.name = '"
						+ app.getValue().replaceAll("'", "''") + "'))";
			}
		}
		if (!primo) {
			q += ")";
		}

		primo = true;
		// All ten user-attribute templates feed one shared OR group. An assignment therefore
		// passes if its person matches any listed value of any attribute; the attribute index i
		// selects the column attr0 to attr9.
		for (int i = 0; i < 10; i++) {
			BeanList<AADatasetBlackWhiteBean> attrs = whiteMap
					.get(Parameters.userAttrsTemplate[i]);
			if (attrs != null) {
				for (AADatasetBlackWhiteBean attr : attrs) {
					if (primo) {
						q += " AND (";
						q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAPerson p WHERE p.id = a.personId AND p.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
						primo = false;
					} else
						q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAPerson p WHERE p.id = a.personId AND p.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
				}
			}
		}
		if (!primo) {
			q += ")";
		}

		primo = true;
		for (int i = 0; i < 10; i++) {
			BeanList<AADatasetBlackWhiteBean> attrs = whiteMap
					.get(Parameters.entitlementAttrsTemplate[i]);
			if (attrs != null) {
				for (AADatasetBlackWhiteBean attr : attrs) {
					if (primo) {
						q += " AND (";
						q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement pr WHERE pr.id = a.entitlementId AND pr.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
						primo = false;
					} else
						q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement pr WHERE pr.id = a.entitlementId AND pr.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
				}
			}
		}
		if (!primo) {
			q += ")";
		}

		return q;
	}

	// Builds the same kind of filter as the white clause from the black selections, but tracks in
	// nothing whether any value was seen. Because the groups are joined with AND, an assignment is
	// black-listed only when it matches every non-empty black group.
	private String loadBlack(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap, boolean onlyDirect) {
		boolean nothing = true;
		String q = " WHERE (1=1) ";
		BeanList<AADatasetBlackWhiteBean> ous = blackMap.get(101);
		boolean primo = true;
		for (AADatasetBlackWhiteBean ou : ous) {
			nothing = false;
			if (primo) {
				q += " AND (";
				q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAOrgUnitHier b, com.norterix.aa.backend.bean.upload.AAPerson pers WHERE pers.id = a.personId AND b.childId = pers.orgUnitId AND b.parentId = (select pp.id from com.norterix.aa.backend.bean.upload.AAOrgUnit pp where pp.code = '"
						+ ou.getValue().replaceAll("'", "''") + "'))";
				primo = false;
			} else {
				q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAOrgUnitHier b, com.norterix.aa.backend.bean.upload.AAPerson pers WHERE pers.id = a.personId AND b.childId = pers.orgUnitId AND b.parentId = (select pp.id from com.norterix.aa.backend.bean.upload.AAOrgUnit pp where pp.code = '"
						+ ou.getValue().replaceAll("'", "''") + "'))";
			}
		}
		if (!primo) {
			q += ")";
		}

		BeanList<AADatasetBlackWhiteBean> apps = blackMap.get(103);
		primo = true;
		for (AADatasetBlackWhiteBean app : apps) {
			nothing = false;
			if (primo) {
				q += " AND (";
				q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement prof WHERE prof.id = a.entitlementId AND prof.applicationId = (select id from com.norterix.aa.backend.bean.upload.AAApplication pp where pp.name = '"
						+ app.getValue().replaceAll("'", "''") + "'))";
				primo = false;
			} else {
				q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement prof WHERE prof.id = a.entitlementId AND prof.applicationId = (select id from com.norterix.aa.backend.bean.upload.AAApplication pp where pp.name = '"
						+ app.getValue().replaceAll("'", "''") + "'))";
			}
		}
		if (!primo) {
			q += ")";
		}

		primo = true;
		for (int i = 0; i < 10; i++) {
			BeanList<AADatasetBlackWhiteBean> attrs = blackMap
					.get(Parameters.userAttrsTemplate[i]);
			if (attrs != null) {
				for (AADatasetBlackWhiteBean attr : attrs) {
					nothing = false;
					if (primo) {
						q += " AND (";
						q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAPerson p WHERE p.id = a.personId AND p.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
						primo = false;
					} else
						q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAPerson p WHERE p.id = a.personId AND p.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
				}
			}
		}
		if (!primo) {
			q += ")";
		}

		primo = true;
		for (int i = 0; i < 10; i++) {
			BeanList<AADatasetBlackWhiteBean> attrs = blackMap
					.get(Parameters.entitlementAttrsTemplate[i]);
			if (attrs != null) {
				for (AADatasetBlackWhiteBean attr : attrs) {
					nothing = false;
					if (primo) {
						q += " AND (";
						q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement pr WHERE pr.id = a.entitlementId AND pr.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
						primo = false;
					} else
						q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAEntitlement pr WHERE pr.id = a.entitlementId AND pr.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "')";
				}
			}
		}
		if (!primo) {
			q += ")";
		}

		// With no black values at all, the clause would be just (1=1) and would select every
		// assignment, so null is returned instead.
		if (nothing) {
			return null;
		}

		// Only the two ids are selected, since black rows are used only to build pairs to remove.
		return "SELECT personId, entitlementId from com.norterix.aa.backend.bean.upload.AAAssignment a " + q;
	}

	// The clause joins each person to its org unit, then keeps people below any white-listed org
	// unit code. It then applies the user-attribute white values as direct column comparisons
	// instead of EXISTS subqueries.
	private String loadPersonWhere(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap,
			HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap) {
		String q = " WHERE a.orgUnitId = ou.id ";
		BeanList<AADatasetBlackWhiteBean> ous = whiteMap.get(101);
		boolean primo = true;
		for (AADatasetBlackWhiteBean ou : ous) {
			if (primo) {
				q += " AND (";
				q += " EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAOrgUnitHier b WHERE b.childId = a.orgUnitId AND b.parentId = (select pp.id from com.norterix.aa.backend.bean.upload.AAOrgUnit pp where pp.code = '"
						+ ou.getValue().replaceAll("'", "''") + "'))";
				primo = false;
			} else {
				q += " OR EXISTS (SELECT 1 FROM com.norterix.aa.backend.bean.upload.AAOrgUnitHier b WHERE b.childId = a.orgUnitId AND b.parentId = (select pp.id from com.norterix.aa.backend.bean.upload.AAOrgUnit pp where pp.code = '"
						+ ou.getValue().replaceAll("'", "''") + "'))";
			}
		}
		if (!primo) {
			q += ")";
		}

		// refine on user attributes
		primo = true;
		for (int i = 0; i < 10; i++) {
			BeanList<AADatasetBlackWhiteBean> attrs = whiteMap
					.get(Parameters.userAttrsTemplate[i]);
			if (attrs != null) {
				for (AADatasetBlackWhiteBean attr : attrs) {
					if (primo) {
						q += " AND (";
						q += " a.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "'";
						primo = false;
					} else
						q += " OR a.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "'";
				}
			}
		}
		if (!primo) {
			q += ")";
		}

		return q;
	}

	// The clause joins each entitlement to its application, then keeps entitlements whose
	// application name is white-listed. It then applies the entitlement-attribute white values as
	// direct column comparisons.
	private String loadProfileWhere(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap,
			HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap) {
		String q = " WHERE a.applicationId = app.id ";

		BeanList<AADatasetBlackWhiteBean> apps = whiteMap.get(103);
		boolean primo = true;
		for (AADatasetBlackWhiteBean app : apps) {
			if (primo) {
				q += " AND (";
				q += " app.name = '" + app.getValue().replaceAll("'", "''") + "'";
				primo = false;
			} else {
				q += " OR app.name = '" + app.getValue().replaceAll("'", "''") + "'";
			}
		}
		if (!primo) {
			q += ")";
		}

		// refine on entitlement attributes
		primo = true;
		for (int i = 0; i < 10; i++) {
			BeanList<AADatasetBlackWhiteBean> attrs = whiteMap
					.get(Parameters.entitlementAttrsTemplate[i]);
			if (attrs != null) {
				for (AADatasetBlackWhiteBean attr : attrs) {
					if (primo) {
						q += " AND (";
						q += " a.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "'";
						primo = false;
					} else
						q += " OR a.attr" + i + " = '" + attr.getValue().replaceAll("'", "''") + "'";
				}
			}
		}
		if (!primo) {
			q += ")";
		}

		return q;
	}

	// Reads only the hierarchy rows at distance 1, which are direct child-to-parent links. It maps
	// each child org unit to its parent and hands that map to Tree with the unit of id 1 as root.
	// Errors are logged and rethrown unchanged.
	private Tree<OrgUnit> prepareOrgUnitTree() throws Exception {
		Tree<OrgUnit> myTree;
		try {
			HashMap<OrgUnit, OrgUnit> bridge = new HashMap<OrgUnit, OrgUnit>();
			String query = "SELECT childId, parentId from com.norterix.aa.backend.bean.upload.AAOrgUnitHier where distance=1";
			Query que = cntSQL.cmdHome.getSession().createQuery(query);
			List<?> lis = que.list();
			if (!lis.isEmpty()) {
				for (int i = 0; i < lis.size(); i++) {
					// The child id is used as the map key, so each child is given a single parent
					// in bridge.
					bridge.put(new OrgUnitMapBean(((Long) ((Object[]) lis.get(i))[0]).intValue()),
							new OrgUnitMapBean(((Long) ((Object[]) lis.get(i))[1]).intValue()));
				}
			}
			myTree = new Tree<OrgUnit>(rootId, bridge);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
		return myTree;
	}

	// Returns a new AAConverterImpl on every call.
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}

}
