/*
 * Stand-in for the role-mining library's user, written from the project's callers: the methods
 * that UserMapBean implements. Users are keys of assignment pairs and attribute maps.
 */
package com.engiweb.rm.algorithms.dataset;

import java.util.List;
import java.util.Set;

public interface User {

	/** @return the label of the user */
	public String name();

	/** @return the id of the user's organisational unit */
	public int orgUnit();

	/** @return the attribute value sets of the user */
	public List<Set<String>> attributes();
}
