/*
 * Serves as the common parent of the access analysis DAOs. It only passes the logger up to
 * AbstractDAO, and each subclass supplies its own converter by overriding getConverter.
 */
package com.norterix.aa.backend.dao;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.AbstractDAO;

/**
 * Base of the access analysis DAOs: each one converts with its own converter, and works on the
 * connection that setConnection opens and closeConnection commits.
 */
public abstract class AADAO extends AbstractDAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	public AADAO(ILogger logger) {
		super(logger);
	}
}
