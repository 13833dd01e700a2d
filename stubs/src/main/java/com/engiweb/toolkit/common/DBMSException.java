/*
 * Stand-in for the framework's database exception, written from the project's callers: thrown
 * for failed statements and for a lookup that must find a row and does not.
 */
package com.engiweb.toolkit.common;

public class DBMSException extends BackendException {

	private static final long serialVersionUID = 1L;

	/** Code of a lookup that found no row. */
	public static final int NOT_FOUND = 700;

	/** Code of a statement that failed. */
	public static final int FAILED = 702;

	public DBMSException(int code) {
		super(code);
	}

	public DBMSException(int code, String message) {
		super(code, message);
	}
}
