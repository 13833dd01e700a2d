/*
 * Stand-in for the framework's log registry, written from the project's callers: the log of an
 * application for one database user.
 */
package com.engiweb.toolkit.common;

import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.toolkit.common.enums.IdeasApplications;

public class Log {

	public static ILogger getLog(String dbUser, IdeasApplications application) {
		return Logger.getImpl(application.getName() + "." + dbUser);
	}
}
