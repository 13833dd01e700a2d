/*
 * Stand-in for the role-mining library's input data, written from the project's callers: what
 * NewLoadDataDAO loads for an analysis (the assignments, the org unit tree, the users' org units,
 * the permissions' applications and two count attributes of each), read back by
 * RiskAnalysisCalculation. It travels in frontend beans.
 */
package com.engiweb.rm.algorithms.dataset;

import com.engiweb.rm.algorithms.utilities.Tree;
import com.norterix.set.extras.PairExtraSet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InputData implements Serializable {

	private static final long serialVersionUID = 1L;

	private PairExtraSet<User, Permission> assignments;
	private PairExtraSet<User, Permission> inheritedAssignments;
	private Tree<OrgUnit> orgUnitTree;
	private Map<User, OrgUnit> usersAndOrgUnits;
	private Map<Permission, Application> permsAndApplications;

	/** Attribute index to the value of each user or permission; values are text or null. */
	private final HashMap<Integer, Map<User, String>> userAttributes = new HashMap<>();
	private final HashMap<Integer, Map<Permission, String>> permAttributes = new HashMap<>();

	/** @return the (user, permission) assignments */
	public PairExtraSet<User, Permission> getAssignments() {
		return assignments;
	}

	public void setAssignments(PairExtraSet<User, Permission> assignments) {
		this.assignments = assignments;
	}

	/** Sets the assignments that users hold through another grant than their own. */
	public void setInheritedAssignments(PairExtraSet<User, Permission> inheritedAssignments) {
		this.inheritedAssignments = inheritedAssignments;
	}

	public void setOrgUnitTree(Tree<OrgUnit> orgUnitTree) {
		this.orgUnitTree = orgUnitTree;
	}

	public void setUsersAndOrgUnits(Map<User, OrgUnit> usersAndOrgUnits) {
		this.usersAndOrgUnits = usersAndOrgUnits;
	}

	public void setPermsAndApplications(Map<Permission, Application> permsAndApplications) {
		this.permsAndApplications = permsAndApplications;
	}

	/** Sets the users' values of attribute index; null removes them. */
	public void setUserAttributes(int index, Map<User, String> values) {
		userAttributes.put(index, values);
	}

	/** Sets the permissions' values of attribute index; null removes them. */
	public void setPermAttributes(int index, Map<Permission, String> values) {
		permAttributes.put(index, values);
	}

	/** @return the users' values of attribute index, or null when none were set */
	public Map<User, String> getUserToAttribute(int index) {
		return userAttributes.get(index);
	}

	/** @return the permissions' values of attribute index, or null when none were set */
	public Map<Permission, String> getPermToAttribute(int index) {
		return permAttributes.get(index);
	}
}
