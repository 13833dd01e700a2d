/*
 * Stand-in for the framework's database settings, written from the project's callers. Each
 * setting is read as a system property, then as an environment variable, then its default, which
 * points at this machine.
 */
package com.engiweb.pm.dao.db;

import com.engiweb.toolkit.common.enums.IdeasApplications;

public class Global {

	/** Database kinds the project's SQL knows. */
	public enum DBType {
		ORACLE, POSTGRE
	}

	/** @return the setting, or its default when it is not set */
	public static String get(String name, String defaultValue) {
		String value = System.getProperty(name);
		if (value == null)
			value = System.getenv(name);
		return value == null ? defaultValue : value;
	}

	/**
	 * The database user, and the schema of the same name, of an application. The realm is the
	 * tenant: this installation serves one, so every realm gets the same users.
	 */
	public static String getDBUser(String application, String realm) {
		return IdeasApplications.ACCESSGOVERNANCECORE.getName().equals(application) ? "agc" : "aa";
	}

	public static DBType getDBType() {
		return get("IDEAS_DB_TYPE", "postgre").toLowerCase().startsWith("oracle") ? DBType.ORACLE : DBType.POSTGRE;
	}

	public static String getDBConnection() {
		return get("IDEAS_DB_CONNECTION", "jdbc:postgresql://localhost:5432/ideas");
	}

	public static String getDBDriver() {
		return get("IDEAS_DB_DRIVER", "org.postgresql.Driver");
	}

	public static String getDBDialect() {
		return get("IDEAS_DB_DIALECT", "org.hibernate.dialect.PostgreSQL10Dialect");
	}

	public static String getDBPassword() {
		return get("IDEAS_DB_PWD", "ideas");
	}
}
