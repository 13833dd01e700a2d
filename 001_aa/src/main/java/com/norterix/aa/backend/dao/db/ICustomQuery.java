/*
 * Declares the dialect-specific SQL the AA backend needs: two methods prepare a temporary table or
 * view on an open CntSQL connection, and five return SQL text for the caller to run, each
 * prefixing table names with a schema owner.
 */
package com.norterix.aa.backend.dao.db;

import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public interface ICustomQuery {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM" + "\n"
			+ "5725-T18" + "\n"
			+ "(C)Copyright IBM Corp. 2014-2016." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or" + "\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
			+ "\n" + "\n";

	
	// TEMP TABLE
	public static final int TABLE_TMP_JOIN  = 0;  		 
	
	  
	/**
     * Create temporary table
	 */
	public void createTempTable(CntSQL cdb) throws BackendException;

	public void createTempView(int deleteType, CntSQL cdb)
			throws BackendException;

	public String countPermissionTypes(String AGCDbUser);

	public String timeValidateAGCUsers(String AGCDbUser,
			HashMap<String, String> dbprops);

	public String timeValidateAGCEntitlements(String AGCDbUser,
			boolean usePermissionType);

	/**
	 * In both implementations shown, a deleteType other than 0 to 4 or 222 yields null.
	 */
	public String deleteRequestDeleteByType(String AADbUser, int deleteType,
			int MAX_ROWNUM_FOR_DELETE);

	public String deleteRequestDeleteRequestTables(String tableName, Long rCode,
			int MAX_ROWNUM_FOR_DELETE);

}
