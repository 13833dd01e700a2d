/*
 * Stand-in for the framework's environment settings, written from the project's callers: each is
 * read as a system property, then as an environment variable, then its default.
 */
package com.engiweb.toolkit.common.enums;

import com.engiweb.pm.dao.db.Global;

public enum IdeasEnvironments {

	IDEAS_HOME(System.getProperty("user.home") + "/ideas");

	private final String defaultValue;

	IdeasEnvironments(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getValue() {
		return Global.get(name(), defaultValue);
	}
}
