/*
 * Deletes uploaded data in batches and resets the upload parameters for each data type.
 * deleteAllData stores the session holder and database user in fields, picks the query builder for
 * the database type, then runs the cleaners in a fixed order: assignments, persons, org units,
 * profiles, then applications. Each cleaner deletes request rows of one type, committing after
 * every batch, and then resets that type's parameters. The private methods rely on the fields set
 * by deleteAllData, so they must run after it.
 */
package com.norterix.aa.backend.utility;

import com.norterix.aa.backend.bean.AAParam;
import com.norterix.aa.backend.dao.db.ICustomQuery;
import com.norterix.aa.backend.dao.db.OracleCustomQuery;
import com.norterix.aa.backend.dao.db.PostgreCustomQuery;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;

import org.hibernate.Query;
import org.hibernate.SQLQuery;

public class DataCleaner {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5725-T18\n(C)Copyright IBM Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";


	/**
	 * Batch size passed to every delete query; the loop conditions compare each batch's count with
	 * this value.
	 */
	private final int rownum = 10000;

	private ICustomQuery customQuery = null;
	private CmdHome aaCmdHome;
	private String aaDbUser;
	
	public void deleteAllData(CmdHome aaCmdHome, String aaDbUser, ILogger logger) throws Exception {
		this.aaCmdHome = aaCmdHome;
		this.aaDbUser = aaDbUser;

		// The Oracle builder is the default, and only a POSTGRE database type replaces it.
		customQuery = new OracleCustomQuery(logger);
		switch (Global.getDBType()) {
		case POSTGRE:
			customQuery = new PostgreCustomQuery(logger);
			break;
		default:
			break;
		}	

		orgunitCleaner();
		applicationCleaner();
		commit();
	}

	private void orgunitCleaner() throws Exception {

		// Persons are cleaned first, and that step clears assignments before it, so org unit
		// requests are deleted last.
		personCleaner();

		// Request
		int count = 0;
		do {
			String query = customQuery.deleteRequestDeleteByType(aaDbUser, 222, rownum);
			SQLQuery que = aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();
			commit();
		} while ( count == (rownum-1) );
		
		// OrgUnit
		String query = "UPDATE com.norterix.aa.backend.bean.upload.AAOrgUnit SET parentId = NULL";
		// Every parentId is cleared first; the next update then resets id 1 to the root code and
		// name.
		Query que = aaCmdHome.getSession().createQuery(query);
		que.executeUpdate();
		commit();
		query = "UPDATE com.norterix.aa.backend.bean.upload.AAOrgUnit SET code = 'root', name = 'ACME Corp.' where id = 1";
		que = aaCmdHome.getSession().createQuery(query);
		que.executeUpdate();
		commit();

		// Request
		count = 0;
		// Id 1 is kept, so a full batch may remove one row less: repeat until a batch removes none.
		do {
			query = customQuery.deleteRequestDeleteByType(aaDbUser, 0, rownum);
			SQLQuery queSql = aaCmdHome.getSession().createSQLQuery(query);
			count = queSql.executeUpdate();
			commit();
		} while ( count > 0 );
		
		initParam(0);

	}

	private void personCleaner() throws Exception {

		assignmentCleaner();

		// Request
		int count = 0;
		do {
			String query = customQuery.deleteRequestDeleteByType(aaDbUser, 1, rownum);
			SQLQuery que = aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();
			commit();
		} while ( count == (rownum-1) );


		// Person
		initParam(1);

	}

	private void applicationCleaner() throws Exception {

		profileCleaner();

		// Request
		int count = 0;
		do {
			// This loop ends only when a batch deletes no rows.
			String query = customQuery.deleteRequestDeleteByType(aaDbUser, 2, rownum);
			SQLQuery que = aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();
			commit();
		} while ( count > 0 );
		
		// Application
		initParam(2);

	}

	private void profileCleaner() throws Exception {

		// Request
		int count = 0;
		do {
			String query = customQuery.deleteRequestDeleteByType(aaDbUser, 3, rownum);
			SQLQuery que = aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();
			commit();
		} while ( count == (rownum-1) );
		
		// Profile
		initParam(3);

	}

	private void assignmentCleaner() throws Exception {

		// Request
		int count = 0;
		do {
			String query = customQuery.deleteRequestDeleteByType(aaDbUser, 4, rownum);
			SQLQuery que = aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();
			commit();
		} while ( count == (rownum-1) );
		
		// Assignment
		initParam(4);

	}

	private void initParam(Integer type) throws Exception {

		// Writes three parameters for the given type: row and load counters become "0" and state
		// becomes "2". There is no commit here, so a later commit() call persists them.
		aaCmdHome.saveORupdate(new AAParam(type, "UPL_030_ROWS", "0"));
		aaCmdHome.saveORupdate(new AAParam(type, "UPL_040_LOAD", "0"));
		aaCmdHome.saveORupdate(new AAParam(type, "UPL_060_STATE", "2"));

	}
	
	private void commit() {
		aaCmdHome.commit();
	}
	
}
