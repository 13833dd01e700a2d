/*
 * Stand-in for the framework's DAO base, written from the project's callers: the logger, the
 * converter and the connection (CntSQL) of a DAO. The connection is a transaction, committed by
 * closeConnection and undone by rollback.
 */
package com.engiweb.pm.dao;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.pm.web.bean.AbstractBean;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.DBMSException;

public abstract class AbstractDAO {

	protected ILogger logger;
	protected ABConverter converter;
	protected CntSQL cntSQL;

	public AbstractDAO(ILogger logger) {
		this.logger = logger;
		this.converter = getConverter();
	}

	protected abstract ABConverter getConverter();

	/**
	 * Opens a connection for dbUser under the application's mappings and begins a transaction.
	 * lastModUser is recorded as the user of the changes.
	 */
	public void setConnection(boolean transactional, String dbUser, String lastModUser, String unused, String application)
			throws BackendException {
		cntSQL = new CntSQL(new CmdHome(application, logger), dbUser, lastModUser);
		cntSQL.cmdHome.openTransaction(dbUser);
	}

	/** Commits and releases the connection. */
	public void closeConnection() throws BackendException {
		if (cntSQL == null)
			return;
		try {
			cntSQL.cmdHome.closeTransaction(true);
		} catch (RuntimeException e) {
			logger.error(e.toString(), e);
			DBMSException failure = new DBMSException(DBMSException.FAILED, e.toString());
			failure.initCause(e);
			throw failure;
		}
	}

	/** Rolls back; with close the connection is released, otherwise a new transaction begins. */
	public void rollback(boolean close) throws BackendException {
		if (cntSQL == null)
			return;
		if (close)
			cntSQL.cmdHome.closeTransaction(false);
		else
			cntSQL.cmdHome.rollback(false);
	}

	/** @return the connection opened by setConnection, for the framework's services (JobDirect) */
	public CntSQL getCntSQL() {
		return cntSQL;
	}

	/** @return the stored counterpart of a frontend bean, read again; see CmdHome.checkID */
	public AbstractBean checkAB(AbstractBean ab, boolean mustExist) throws BackendException {
		Bean hb = cntSQL.cmdHome.checkID(converter.AB2HB(ab), mustExist);
		return converter.HB2AB(hb);
	}
}
