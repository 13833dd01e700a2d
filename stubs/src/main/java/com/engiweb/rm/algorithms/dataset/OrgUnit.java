/*
 * Stand-in for the role-mining library's organisational unit, written from the project's
 * callers: the methods that OrgUnitMapBean implements. Org units are the nodes of the org unit
 * tree and the values of the user to org unit map.
 */
package com.engiweb.rm.algorithms.dataset;

public interface OrgUnit {

	/** @return the label of the organisational unit */
	public String name();
}
