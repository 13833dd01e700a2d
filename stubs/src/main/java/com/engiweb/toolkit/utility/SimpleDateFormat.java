/*
 * Stand-in for the framework's date format, written from the project's callers: a
 * java.text.SimpleDateFormat built from one of the framework's patterns.
 */
package com.engiweb.toolkit.utility;

public class SimpleDateFormat extends java.text.SimpleDateFormat {

	private static final long serialVersionUID = 1L;

	public enum DatePattern {
		DATE_ONLY("dd/MM/yyyy");

		private final String pattern;

		DatePattern(String pattern) {
			this.pattern = pattern;
		}
	}

	public SimpleDateFormat() {
		super();
	}

	public SimpleDateFormat(DatePattern pattern) {
		super(pattern.pattern);
	}
}
