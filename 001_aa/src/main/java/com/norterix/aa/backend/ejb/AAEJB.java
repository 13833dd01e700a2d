/*
 * Abstract base for the session beans in this package: it reports their logger, application key
 * and application name, all from the ROLECONSTRUCTOR entry of IdeasApplications, and has an init
 * that does nothing.
 */
package com.norterix.aa.backend.ejb;

import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.logger.ILogger;
import com.engiweb.toolkit.business.EJB;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

public abstract class AAEJB extends EJB implements AAInterfaceEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" +
	"5725-T18\n" +
	"(C)Copyright Example Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * Empty, so calling it per user sets up no state; none of the subclasses shown override it.
	 */
	public void init(String user) {}

	/**
	 * Each call fetches a logger through Log.getLog for the given user under the same application
	 * entry.
	 */
	public ILogger getLogger(String user) {
		return Log.getLog(user, IdeasApplications.ROLECONSTRUCTOR);
	}
	
	public String getApplicationKey() {
		return IdeasApplications.ROLECONSTRUCTOR.getAcronym();
	}
	
	public String getApplication() {
		return IdeasApplications.ROLECONSTRUCTOR.getName();
	}
}
