/*
 * Stand-in for the framework's failure handler of the session beans, written from the project's
 * callers: it rolls back and releases the DAO's connection, logs the failure, and rethrows a
 * BackendException so that its code reaches the caller. Any other failure returns, and the bean
 * then throws its own BackendException(0).
 */
package com.engiweb.toolkit.utility;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.AbstractDAO;
import com.engiweb.toolkit.common.BackendException;

public class ExceptionChecker {

	public static void check(Exception ex, AbstractDAO dao, ILogger logger) throws BackendException {
		try {
			if (dao != null)
				dao.rollback(true);
		} catch (Exception e) {
			logger.error("rollback", e);
		}
		logger.error(ex.toString(), ex);
		if (ex instanceof BackendException)
			throw (BackendException) ex;
	}
}
