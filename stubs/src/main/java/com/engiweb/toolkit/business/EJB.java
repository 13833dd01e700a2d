/*
 * Stand-in for the framework's session bean base, written from the project's callers: the
 * database user and the read token of the current call, which the interceptors set before the
 * business method runs.
 */
package com.engiweb.toolkit.business;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.ReadToken;

public abstract class EJB {

	protected String dbUser;

	private ReadToken readToken;

	public abstract void init(String user);

	public abstract ILogger getLogger(String user);

	public abstract String getApplicationKey();

	public abstract String getApplication();

	protected abstract ABConverter getConverter();

	public ReadToken getReadToken() {
		return readToken;
	}

	/** Prepares a call made with this token in this realm. */
	public void setCaller(String token, String realm) {
		this.dbUser = Global.getDBUser(getApplication(), realm);
		this.readToken = new ReadToken(token);
		init(token);
	}
}
