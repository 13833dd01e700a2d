/*
 * Stand-in for the audit library's signs, written from the project's callers: each names the
 * argument of the audited call that gives a value of the audit record.
 */
package com.norterix.audit.interceptors.annotations.enums;

public enum AuditSigns {

	/** The first argument. */
	FIRST,
	/** No value. */
	NONE;

	/** @return the argument this sign points at, or null */
	public Object of(Object[] args) {
		return this == FIRST && args.length > 0 ? args[0] : null;
	}
}
