/*
 * Stand-in for the framework's connection context, written from the project's callers: the
 * CmdHome of a DAO, its database user and the user recorded as last modifier.
 */
package com.engiweb.pm.dao.db;

import com.engiweb.pm.dao.CmdHome;

import java.sql.SQLException;
import java.sql.Statement;

public class CntSQL {

	public CmdHome cmdHome;
	public String dbUser;
	public String lastModUser;

	public CntSQL(CmdHome cmdHome, String dbUser, String lastModUser) {
		this.cmdHome = cmdHome;
		this.dbUser = dbUser;
		this.lastModUser = lastModUser;
	}

	/** @return a statement on the connection and transaction of cmdHome */
	public Statement getStmt() throws SQLException {
		return cmdHome.getSession().connection().createStatement();
	}
}
