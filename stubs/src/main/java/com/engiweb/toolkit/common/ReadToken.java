/*
 * Stand-in for the framework's read token, written from the project's callers: what the sign-in
 * check read from a call's token.
 */
package com.engiweb.toolkit.common;

import java.io.Serializable;

public class ReadToken implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String lastModUser;

	public ReadToken(String lastModUser) {
		this.lastModUser = lastModUser;
	}

	/** @return the user the call is made for, recorded as the last modifier */
	public String getLastModUser() {
		return lastModUser;
	}
}
