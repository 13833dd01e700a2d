/*
 * Validates the organisational units, users, applications, entitlements and assignments stored in
 * the governance core database, then hands the accepted rows to a data-snapshot loader. The
 * scheduler must call setJobProperties before execute, because start refuses to run without the
 * polling flag and a snapshot id. start runs executeQueries once per data type in the fixed order
 * 0 to 4, and types 1 to 4 run only if type 0 produced a hierarchy tree. Each pass reads rows
 * through executePMQueries and executeSQL as separator-joined strings, checks them with
 * ValidateData, and stores unique keys in the shared maps. Any failure marks the snapshot with the
 * error state through writeTime.
 */
package com.norterix.aa.backend.job;

import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.dao.AAParamDAO;
import com.norterix.aa.backend.dao.db.ICustomQuery;
import com.norterix.aa.backend.dao.db.OracleCustomQuery;
import com.norterix.aa.backend.dao.db.PostgreCustomQuery;
import com.norterix.aa.backend.utility.InsertDataSnapshot;
import com.norterix.aa.backend.utility.ValidateData;
import com.norterix.aa.common.bean.uploadentity.AbstractEntity;
import com.norterix.aa.common.bean.uploadentity.AssignmentIGAEntity;
import com.norterix.aa.common.bean.uploadentity.OrgUnitEntity;
import com.norterix.aa.common.bean.uploadentity.PersonEntity;
import com.norterix.aa.common.bean.uploadentity.PersonKeyEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileKeyEntity;
import com.norterix.aa.common.enums.DataSnapshotType;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.utility.AAJobTypes;
import com.norterix.aa.common.utility.ColumnsFinder;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

@SuppressWarnings({"serial"})
public class ValidateIGAImport extends ASchedulerInt {

	public static final String COPYRIGHT = "" +
			"Licensed Materials - Property of Acme Vendor\n" +
			"5725-T18\n" +
			"(C)Copyright Acme Vendor 2014-2016.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Vendor\n" +
			"\n";
	
	// Set by the user pass to the number of user rows read plus one, then passed to the loader;
	// being static, the value is shared by every instance in the same class loader.
	public static long MAX_U = 0;
	
	private Tree<String> tree = null;
	private OrgUnitEntity rootEntity = null;
	// Key-to-entity maps filled by the validation passes; each is rebuilt just before its own
	// pass, and all of them are handed to every later validator and to the loader.
	private HashMap<AbstractEntity, AbstractEntity> listaOUsKeys;
	private HashMap<AbstractEntity, AbstractEntity> listaUsersKeys;
	private HashMap<AbstractEntity, AbstractEntity> listaAppsKeys;
	private HashMap<AbstractEntity, AbstractEntity> listaEntsKeys;
	// Assignment key, from hashCodeLongValidate, mapped to the entity's last certification time;
	// only the assignment pass fills it.
	private HashMap<Long, Long> listaAssigns;
	// Used both to join the columns of each fetched row and, by the validator, to split them
	// again, so the two uses must agree.
	private String separator = ";";
	private boolean multiPermissionTypes = false;
	
	// Human-readable messages for rows rejected as repeated keys, reset at the start of each run
	// and printed after all passes.
	private ArrayList<String> discardedErrors;
	
	private String workingRealm;
	
	private String aaDbUser;

	protected InsertDataSnapshot ids = null;
	
	private ILogger loggerAA;
	
	public ValidateIGAImport() {
		
		try{
			// If the loader cannot be created, the error is only logged and ids stays null.
			ids = new InsertDataSnapshot();
		} catch (Exception e) {
			logger.error(e);
		} 		
		
	}	
	
	/* 
	 * This method is called for blocking the execution of a job. 
	 * It is used to send the stop the execution and therefore to properly 
	 * modify the variable stop of the ASchedulerInt object.
	 */
	public void interrupt(){
		stop = true;
	}
	
	public InputStream getResult() {
		return null;
	}
	
	public List <WorkPropBean> getInitPropertyList() {
		return null;
	}
	
	boolean isPolling = false;
	public static final String ID_TIME = "ID_TIME";
	
	private Long idTime;
	
	// Marks the job as launched with properties, which start requires, and reads the snapshot id
	// from the ID_TIME property; if that name appears more than once the last value wins, and a
	// non-numeric value makes Long.valueOf throw.
	public void setJobProperties(List<JobProperty> jobProperties){
		isPolling = true;
		for (JobProperty jP : jobProperties) {
			if (ID_TIME.equals(jP.getName())) {
				idTime = Long.valueOf(jP.getValue());
			}
		}
	}
	
	// Resolves the realm's schema user and logger before start, because start, writeTime and the
	// queries all depend on them. Any exception from start becomes an error state on the snapshot,
	// and the method returns false in every case.
	public boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception {
		
		workingRealm =  workProperties.getProperty(JobKey.REALM.getValue());
		
		aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);		
		loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR);
		
		try {
			start();
		} catch (Exception e) {
			writeTime(Status.ERROR.getValue(), new Date());
		}

		return false;
	}
	
	public void start() throws Exception {
		
		loggerAA.debug("");
		
		if (!isPolling) {
			throw new Exception("This job cannot be directly scheduled!!!");
		}
		if (idTime == null) {
			throw new Exception("DataSnapshot null!!!");
		}
		
		discardedErrors = new ArrayList<String>();
		this.tree = null;
		
		// Maps each pass type, 0 to 4, to its number of discarded rows for the loader; it stays
		// empty if the hierarchy check fails.
		HashMap<Integer, Integer> discarded = new HashMap<Integer, Integer>(6);
		
		try{
			
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("* START!!! *");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			
			String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), this.workingRealm);
			// Oracle is the default dialect and is replaced only when the configured database type
			// is POSTGRE.
			ICustomQuery customQuery = new OracleCustomQuery(loggerAA);
			switch (Global.getDBType()) {
				case POSTGRE: customQuery = new PostgreCustomQuery(loggerAA); break;
			}
			String query = customQuery.countPermissionTypes(agcDbUser);
			
			ArrayList<String> permissionTypes = executeSQL(query, 1);
			
			// A non-empty result switches the entitlement and assignment queries to the variant
			// that also reads profile types.
			this.multiPermissionTypes = !permissionTypes.isEmpty();
			
			loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(0) + " ... ");
			this.listaOUsKeys = new HashMap<AbstractEntity, AbstractEntity>();
			
			int ouDiscardedCount = executeQueries(listaOUsKeys, 0);
			
			loggerAA.debug("\n");
			
			// A null tree means the organisational unit hierarchy failed its final checks, so
			// users, applications, entitlements and assignments are not read at all.
			if (tree != null) {
				
				discarded.put(0, ouDiscardedCount);
				
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(1) + " ... ");
				this.listaUsersKeys = new HashMap<AbstractEntity, AbstractEntity>();
				
				discarded.put(1, executeQueries(listaUsersKeys, 1));
				
				loggerAA.debug("\n");
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(2) + " ... ");
				this.listaAppsKeys = new HashMap<AbstractEntity, AbstractEntity>();
				
				discarded.put(2, executeQueries(listaAppsKeys, 2));
				
				loggerAA.debug("\n");
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(3) + " ... ");
				this.listaEntsKeys = new HashMap<AbstractEntity, AbstractEntity>();
				
				discarded.put(3, executeQueries(listaEntsKeys, 3));
				
				loggerAA.debug("\n");
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(4) + " ... ");
				this.listaAssigns = new HashMap<Long, Long>();
				
				// The assignment pass stores into listaAssigns, so no key map is passed.
				discarded.put(4, executeQueries(null, 4));
				
				loggerAA.debug("\n");
				
			} 
			
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("* DONE!!!! *");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			
		} catch(Exception e){
			
			// A failure in any pass leaves the snapshot in the error state and returns before the
			// loader runs, so nothing is loaded.
			writeTime(Status.ERROR.getValue(), new Date());
			
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("* ERROR!!! *");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			
			// The class name is followed by the message only when the message is non-empty.
			loggerAA.debug(e.getClass() + (e.getMessage()!=null && !"".equals(e.getMessage()) ? " : " + e.getMessage() : ""));
			loggerAA.debug("\n");
			for (StackTraceElement element : e.getStackTrace()) {
				loggerAA.debug(element.toString());
				loggerAA.debug("\n");		
			
			}
						
			return;
		}
		
		if (discardedErrors != null){
			
			int contSize = 0;
			for (String data : discardedErrors){
				contSize++;
				// The header is printed once, just before the first recorded error.
				if (contSize == 1) {
					loggerAA.debug("************************************************");
				 	loggerAA.debug("\n");
				 	loggerAA.debug("\n");
		            loggerAA.debug("DATA ERRORS FOUND!!!");
		            loggerAA.debug("\n");
		            loggerAA.debug("\n");
		            loggerAA.debug("************************************************");
	            	loggerAA.debug("\n");
				}	
				loggerAA.debug(data);
        		loggerAA.debug("\n");
    		}
			
			if (contSize == 0){
				
				loggerAA.debug("************************************************");
				loggerAA.debug("\n");
				loggerAA.debug("\n");
	            loggerAA.debug("NO DATA ERRORS!!!");
	            loggerAA.debug("\n");
	            loggerAA.debug("\n");
	            loggerAA.debug("************************************************");
            	loggerAA.debug("\n");
			} else if (tree == null) {
				loggerAA.debug("************************************************");
				loggerAA.debug("\n");
				loggerAA.debug("\n");
	            loggerAA.debug("EXECUTION STOPPED!!! The Organizational Units Hierarchy is not correct!!!");
	            loggerAA.debug("\n");
	            loggerAA.debug("\n");
	            loggerAA.debug("************************************************");
            	loggerAA.debug("\n");
			}
			
			loggerAA.debug("\n");
		
		} else {
			
			loggerAA.debug("************************************************");
			loggerAA.debug("\n");
			loggerAA.debug("\n");
            loggerAA.debug("PROBLEMS TO SHOW DATA ERRORS");
            loggerAA.debug("\n");
            loggerAA.debug("\n");
            loggerAA.debug("************************************************");
        	loggerAA.debug("\n");
		}
		
		// Rows are loaded only when the hierarchy was built; otherwise the snapshot is marked as
		// failed.
		if (tree != null) {
			this.ids.load(rootEntity, tree, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, listaAssigns, MAX_U, idTime, discarded, this.workingRealm, loggerAA);
		} else {
			writeTime(Status.ERROR.getValue(), new Date());
		}
		
	}
	
	// Validates every row of one data type and returns how many rows were rejected. Rejected rows
	// are those the validator returns as null plus those whose key repeats an earlier row. A fresh
	// bridge map is shared by all rows of the pass, and in pass 0 it feeds the final hierarchy
	// check.
	private int executeQueries(HashMap<AbstractEntity, AbstractEntity> lista, int outputType) throws Exception{
		
		HashMap<String, String> bridge = new HashMap<String, String>();
		
		long start = System.currentTimeMillis();

		ArrayList<String> datas = executePMQueries(outputType);
		
		int cont = 0;
		int discardedCount = 0;
		
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern("dd/MM/yyyy");
		
		// The validator receives the key maps and the root entity as they stand when this pass
		// starts, so entries from earlier passes are visible to later ones.
		ValidateData vd = new ValidateData(rootEntity, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, sdf, discardedErrors);
		
		for (int i = 0 ; i < datas.size(); i++){
			
			String data = datas.get(i);
			// Releasing each raw row as soon as it is read lets memory be reclaimed while a large
			// result is still being processed.
			datas.set(i, null);
			cont++;
			// cont is the 1-based row number within this pass and is the number quoted in error
			// messages.
			AbstractEntity ab = vd.executeDataControls(cont, data, bridge, outputType, separator, DataSnapshotType.IAG_DB);
			
			if (ab != null) {
				
				AbstractEntity abKey = null;
				
				// Users are keyed by a copy of their code and id, and entitlements by name, type
				// string, application and id; every other type uses the entity itself as its key.
				if (outputType == 1) {
					abKey = new PersonKeyEntity();
					((PersonKeyEntity)abKey).setCode(
							new String(((PersonEntity)ab).getCode()));
					abKey.setId(((PersonEntity)ab).getId());
					
				} else if (outputType == 3) {
					abKey = new ProfileKeyEntity();
					((ProfileKeyEntity)abKey).setName(
							new String(((ProfileEntity)ab).getName()));
					((ProfileKeyEntity)abKey).setInt_type_string(
							new String(((ProfileEntity)ab).getInt_type_string()));
					((ProfileKeyEntity)abKey).setApplication(
							((ProfileEntity)ab).getApplication());
					abKey.setId(((ProfileEntity)ab).getId());
					
				} else {
					abKey = ab;
				}
				
				if (outputType != 4) {
					// The first row with a given key is kept, and each later row with an equal key
					// is reported with its row number and counted as discarded.
					if (lista.keySet().contains(abKey)) {
						
						discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Repeated Key): " + data);
						discardedCount++;
					} else {
						lista.put(abKey, ab);					
					}
					
				} else {
					if (listaAssigns.keySet().contains(((AssignmentIGAEntity) ab).hashCodeLongValidate())) {
						
						discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Repeated Key): " + data);
						discardedCount++;
					} else {
						listaAssigns.put(((AssignmentIGAEntity) ab).hashCodeLongValidate(), ((AssignmentIGAEntity) ab).getLast_certification_time());
					}	
				}
				
			} else {
				discardedCount++;
			}
		}
		
		if (outputType == 0) {
			this.rootEntity = vd.getRootEntity();
			// In pass 0 the discarded count is reduced by one after the loop; for example, 5
			// rejected rows are reported as 4.
			discardedCount--;
			this.tree = vd.executeFinalControls(bridge);
			
		}
		loggerAA.debug("done in " + (System.currentTimeMillis()-start) + " ms");
		if (outputType == 1) {
			// cont counts every row read, accepted or not; for example, 200 user rows set MAX_U to
			// 201.
			MAX_U = cont + 1;
		}
		return discardedCount;
		
	}
	
	/*
	 * This method builds and executes the query for the given data type.
	 */
	private ArrayList<String> executePMQueries(int type) throws Exception {
		
		String aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), this.workingRealm);
		String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), this.workingRealm);
		ICustomQuery customQuery = new OracleCustomQuery(loggerAA);
		switch (Global.getDBType()) {
			case POSTGRE: customQuery = new PostgreCustomQuery(loggerAA); break;
		}
		// The number of columns registered for this type decides how many columns executeSQL
		// reads, so each select list must return at least that many columns in the expected order.
		int columns = ColumnsFinder.find().get(type).size();
		
		String query = null;
		
		switch (type){
			case 0:
				// Reads each unit of hierarchy 1 with its parent's code through a self-join; the
				// left outer join keeps units without a parent, whose parent code comes back as
				// null.
				StringBuffer queryBuffer = new StringBuffer();
				queryBuffer.append("select o.code, o.name, po.code from ");
				queryBuffer.append("(");
				queryBuffer.append("select t.id, t.parent, t.code, t.name");
				queryBuffer.append(" from "+agcDbUser+".Organizational_Unit t where t.hierarchy = 1");
				queryBuffer.append(") o");
				queryBuffer.append(" left outer join ");
				queryBuffer.append("(");
				queryBuffer.append("select t.id, t.parent, t.code, t.name");
				queryBuffer.append(" from "+agcDbUser+".Organizational_Unit t where t.hierarchy = 1");
				queryBuffer.append(") po ON o.parent = po.id");
				queryBuffer.append(" order by po.code desc");
				return executeSQL(queryBuffer.toString(), columns);
			case 1:
				AAParamDAO aaParamDAO = new AAParamDAO(loggerAA);
				HashMap<String, String> userErcValues = new HashMap<String, String>();
				// If the user values cannot be read, the transaction is rolled back and an empty
				// map is used, so the user query is still built.
				try {
					aaParamDAO.setConnection(false, aaDbUser, IdeasApplications.ROLECONSTRUCTOR.getName(), "", IdeasApplications.ROLECONSTRUCTOR.getName());
					userErcValues = aaParamDAO.getUserErcValues();
					aaParamDAO.closeConnection();
				} catch (Exception e) {
					aaParamDAO.rollback(true);
					loggerAA.error(e);
					loggerAA.error("Error searching for User Erc Values");
					userErcValues = new HashMap<String, String>();
				}
				query = customQuery.timeValidateAGCUsers(agcDbUser, userErcValues);
				return executeSQL(query, columns);
			case 2:
				query = "select app.name from "+agcDbUser+".Application app";
				return executeSQL(query, columns);
			case 3:
				query = customQuery.timeValidateAGCEntitlements(agcDbUser, this.multiPermissionTypes);
				return executeSQL(query, columns);
			case 4:
				if (this.multiPermissionTypes) {
					
					// Profile entitlements, where int_type is 1, get names of the form entitlement
					// name, a bar and then the profile type name. Their type becomes -4 when
					// ext_type is 4, and the application is null when int_type is 3. Only
					// top-level employments in hierarchy 1 are read, each joined to its latest
					// review date, which is null when there has been no review.
					query = "select entname, ent_type, ent_appl, pers_code, to_char (date_review, 'dd/MM/yyyy') from " + 
							"(" + 
								"SELECT e.id ent_id, " + 
									"case when e.int_type = 1 then e.name || '|' || pt.name else e.name end entname, " + 
									"case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end ent_type, " + 
									"case when e.int_type = 3 then null else app.name end ent_appl, " +
									"p.id pers_id, p.code pers_code " +
							"FROM "+agcDbUser+".Person p, "+agcDbUser+".Employment emp, "+agcDbUser+".Entitlement e LEFT OUTER JOIN "+agcDbUser+".Application app ON e.application = app.id LEFT OUTER JOIN "+agcDbUser+".Profile_Type pt ON e.profile_type = pt.id " +
							"WHERE p.id = emp.person AND emp.entitlement = e.id AND emp.parent is null AND emp.hierarchy=1 AND e.int_type > 0" +
							") assigns_tab LEFT OUTER JOIN (" +
								"select entitlement ent_id, person pers_id, max(review_date) date_review " + 
								"from "+agcDbUser+".employment_review_h " + 
								"group by entitlement, person" + 
							") review_tab ON (assigns_tab.ent_id = review_tab.ent_id AND assigns_tab.pers_id = review_tab.pers_id)";
					return executeSQL(query, columns);
					
				} else {
					// Same as the branch above, except that names are not combined with profile
					// types.
					query = "select ent_name, ent_type, ent_appl, pers_code, to_char (date_review, 'dd/MM/yyyy') from " +  
							"(" + 
								"SELECT e.id ent_id, e.name ent_name, " +
								"case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end ent_type, " + 
								"case when e.int_type = 3 then null else app.name end ent_appl, " +
								"p.id pers_id, p.code pers_code " +
							"FROM "+agcDbUser+".Person p, "+agcDbUser+".Employment emp, "+agcDbUser+".Entitlement e LEFT OUTER JOIN "+agcDbUser+".Application app ON e.application = app.id " +
							"WHERE p.id = emp.person AND emp.entitlement = e.id AND emp.parent is null AND emp.hierarchy=1 AND e.int_type > 0" +
							") assigns_tab LEFT OUTER JOIN (" +
								"select entitlement ent_id, person pers_id, max(review_date) date_review " + 
								"from "+agcDbUser+".employment_review_h " + 
								"group by entitlement, person" + 
							") review_tab ON (assigns_tab.ent_id = review_tab.ent_id AND assigns_tab.pers_id = review_tab.pers_id)";
					return executeSQL(query, columns);
				
				}
			// Any type other than 0 to 4 yields no rows.
			default:
				return new ArrayList<String>();
		}
	
	}
	

	// Runs a query as the governance core schema user and turns each result row into one string.
	// The first columns values are joined with the separator, and a null column becomes an empty
	// field; for example, the values A, null and C give "A;;C". Errors are logged and rethrown.
	private ArrayList<String> executeSQL(String query, int columns) throws Exception{
		
		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), loggerAA);
		
		Statement pS = null;
		ResultSet rs = null;
		
		try{
			String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), this.workingRealm);
			
			loggerAA.debug("query: "+query);
			ArrayList<String> rows = new ArrayList<String>();
			
			agcCmdHome.openTransaction(agcDbUser);
			pS = agcCmdHome.getSession().connection().createStatement();
			
			rs = pS.executeQuery(query);
			while (rs.next()){
				
				StringBuilder row = new StringBuilder();
				
				for (int j = 1; j < columns; j++) {
					row = append(row, rs.getString(j));
					row = append(row, separator);
				}
				// The last column is appended without a trailing separator; with a single column
				// the loop does not run and only column 1 is read.
				row = append(row, rs.getString(columns));
				
				rows.add(row.toString());
				row = null;
			}
			
			return rows;
			
		} catch(Exception e) {
			loggerAA.error(e);
			throw e;
		} finally {
			
			// Result set and statement are closed before the transaction, and this also happens
			// when the query fails.
			if (rs != null)
				rs.close();
			
			if (pS != null)
				pS.close();
			
			agcCmdHome.closeTransaction(false);
			
		}
		
	}
	
	private StringBuilder append(StringBuilder sb, Object value) {

		// A null column value adds nothing, which is what leaves an empty field between two
		// separators.
		if (value != null) {
			sb.append(value.toString());
		} else {
			sb.append("");
		}

		return sb;

	}
	
	// Loads the snapshot identified by idTime, records its state and end time, and saves it in the
	// role-constructor schema. A failure is logged and rolled back instead of being rethrown, and
	// the transaction is closed in every case.
	private void writeTime(Long state, Date endTime) throws Exception
	{
		CmdHome aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);
		aaCmdHome.openTransaction(aaDbUser);		
		try
		{			
			AADataSnapshot snapshot = new AADataSnapshot();
			snapshot.setId(idTime);		
			snapshot = (AADataSnapshot)aaCmdHome.checkID(snapshot, true);			
			snapshot.setState(state);
			snapshot.setEndTime(endTime);			
			aaCmdHome.saveORupdate(snapshot);
		}		
		catch (Exception e) 
		{
			loggerAA.error(e.getMessage(), e);
			aaCmdHome.rollback(true);
		} 
		finally
		{			
			aaCmdHome.closeTransaction(true);
		}
	}
	
}
