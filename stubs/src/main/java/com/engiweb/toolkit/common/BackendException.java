/*
 * Stand-in for the framework's application exception, written from the project's callers: it
 * carries a numeric code to the caller, 0 for a generic failure.
 */
package com.engiweb.toolkit.common;

public class BackendException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	public BackendException() {
		super();
	}

	public BackendException(String message) {
		super(message);
	}

	public BackendException(int code) {
		super("Error " + code);
		this.code = code;
	}

	public BackendException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
