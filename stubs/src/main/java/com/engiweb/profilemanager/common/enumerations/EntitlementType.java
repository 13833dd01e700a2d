/*
 * Stand-in for the profile manager's entitlement types, written from the project's callers: the SQL
 * of the core-database import compares the type of child entitlements with the code of PERMISSION,
 * 1, the type that the project's SQL treats as a permission with a profile type.
 */
package com.engiweb.profilemanager.common.enumerations;

public enum EntitlementType {

	PERMISSION(1);

	private final int code;

	EntitlementType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
