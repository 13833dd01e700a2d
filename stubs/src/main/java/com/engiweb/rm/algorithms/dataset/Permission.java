/*
 * Stand-in for the role-mining library's permission, written from the project's callers: the
 * methods that PermissionMapBean implements. Permissions are items of assignment pairs.
 */
package com.engiweb.rm.algorithms.dataset;

import java.util.List;
import java.util.Set;

public interface Permission {

	/** @return the id of the permission's application */
	public int application();

	/** @return the label of the permission */
	public String name();

	/** @return the attribute value sets of the permission */
	public List<Set<String>> attributes();
}
