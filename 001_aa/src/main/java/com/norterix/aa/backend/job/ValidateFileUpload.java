/*
 * Validates five uploaded data files for one data snapshot and, if the organizational-unit
 * hierarchy holds up, loads the accepted records into the database. setJobProperties must run
 * first: it enables start() and supplies the job id, snapshot id, blob names, separators and date
 * pattern. execute() opens a DAO connection, gets the job's input blobs as readers and calls
 * start(). start() parses the files in a fixed order (OUs, users, apps, profiles, assignments)
 * through executeFiles, so each file is checked against the key maps built from the files before
 * it. The errors it collects in outLog are written to the log, and then the data goes to
 * InsertDataSnapshot.load, or the snapshot row is marked ERROR when no OU tree was built.
 */
package com.norterix.aa.backend.job;

import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.dao.DataSnapshotDAO;
import com.norterix.aa.backend.utility.InsertDataSnapshot;
import com.norterix.aa.backend.utility.ValidateData;
import com.norterix.aa.common.bean.uploadentity.AbstractEntity;
import com.norterix.aa.common.bean.uploadentity.AssignmentFileEntity;
import com.norterix.aa.common.bean.uploadentity.OrgUnitEntity;
import com.norterix.aa.common.bean.uploadentity.PersonEntity;
import com.norterix.aa.common.bean.uploadentity.PersonKeyEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileKeyEntity;
import com.norterix.aa.common.enums.DataSnapshotType;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.utility.AAJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Paging;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import common.direct.DirectFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class ValidateFileUpload extends ASchedulerInt {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" + "5725-T18\n" + "(C)Copyright Example Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/** Max Id Utente */
	public static long MAX_U;

	/** Albero Organizzativo */
	private Tree<String> tree;

	/** Root OUs */
	private OrgUnitEntity rootEntity;

	/** Chiavi delle OUs */
	private HashMap<AbstractEntity, AbstractEntity> listaOUsKeys;

	/** Chiavi delle Users */
	private HashMap<AbstractEntity, AbstractEntity> listaUsersKeys;

	/** Chiavi delle Apps */
	private HashMap<AbstractEntity, AbstractEntity> listaAppsKeys;

	/** Chiavi delle Profiles */
	private HashMap<AbstractEntity, AbstractEntity> listaEntsKeys;

	/** Chiavi delle Assignments */
	private HashMap<Long, Long> listaAssigns;

	/** Log di Errori di Validazione */
	private ArrayList<String> outLog;

	/**
	 * Each separator comes from its SEPARATOR_* job property and is passed as clSep to
	 * executeDataControls, but only for its own file.
	 */
	private String clientOUSeparator;

	private String clientUserSeparator;

	private String clientAppSeparator;

	private String clientEntSeparator;

	private String clientAssignSeparator;

	/**
	 * The date pattern is used for the SimpleDateFormat of every file, not just assignments; when
	 * it is null or empty, executeFiles falls back to dd/MM/yyyy.
	 */
	private String clientAssignPattern;

	/**
	 * The five readers are opened in execute from the job's input blobs. executeFiles closes the
	 * one it reads, and start closes the other four unread when the OU tree fails.
	 */
	private Reader rOUs;

	private Reader rUsers;

	private Reader rApps;

	private Reader rEnts;

	private Reader rAssigns;

	/**
	 * Realm taken from the work properties; it picks the DB user and is passed on to ids.load.
	 */
	private String workingRealm;

	/**
	 * Schema user for the realm; writeTime opens its transaction with it.
	 */
	private String aaDbUser;

	/** Data Snapshot */
	protected InsertDataSnapshot ids;

	/**
	 * Set only in execute, so start and writeTime need execute to have run first.
	 */
	private ILogger loggerAA;

	/**
	 * If InsertDataSnapshot cannot be built, the error goes to the inherited logger and ids stays
	 * null.
	 */
	public ValidateFileUpload() {
		try {
			ids = new InsertDataSnapshot();
		} catch (Exception e) {
			logger.error(e);
		}
	}

	@Override
	public void interrupt() {
		// Only raises the inherited stop flag.
		stop = true;
	}

	@Override
	public InputStream getResult() {
		return null;
	}

	@Override
	public List<WorkPropBean> getInitPropertyList() {
		return null;
	}

	/**
	 * Only setJobProperties sets this flag, and start throws when it is false, so the job runs
	 * only after its properties are given.
	 */
	boolean isPolling = false;

	public static final String ID_TIME = "ID_TIME";

	public static final String FILE_OUS = "FILE_OUS";

	public static final String FILE_USERS = "FILE_USERS";

	public static final String FILE_APPS = "FILE_APPS";

	public static final String FILE_ENTS = "FILE_ENTS";

	public static final String FILE_ASSIGNS = "FILE_ASSIGNS";

	public static final String SEPARATOR_OUS = "SEPARATOR_OUS";

	public static final String SEPARATOR_USERS = "SEPARATOR_USERS";

	public static final String SEPARATOR_APPS = "SEPARATOR_APPS";

	public static final String SEPARATOR_ENTS = "SEPARATOR_ENTS";

	public static final String SEPARATOR_ASSIGNS = "SEPARATOR_ASSIGNS";

	public static final String DATE_PATTERN = "DATE_PATTERN";

	/**
	 * Read from the JOB_ID property; it finds the JobBean whose blobs hold the input files.
	 */
	private Long jobID;

	/**
	 * Id of the AADataSnapshot row: writeTime updates its state, and ids.load gets it as the
	 * snapshot to fill.
	 */
	private Long idTime;

	private String fileOUName;

	private String fileUserName;

	private String fileAppName;

	private String fileEntName;

	private String fileAssignName;

	@Override
	public void setJobProperties(List<JobProperty> jobProperties) {
		// Unknown property names are ignored, and a repeated name overwrites the earlier value.
		// Non-numeric JOB_ID or ID_TIME values make Long.valueOf throw.
		this.isPolling = true;
		for (JobProperty jP : jobProperties) {
			if ("JOB_ID".equals(jP.getName()))
				this.jobID = Long.valueOf(jP.getValue());
			else if (ID_TIME.equals(jP.getName()))
				this.idTime = Long.valueOf(jP.getValue());
			else if (FILE_OUS.equals(jP.getName()))
				this.fileOUName = jP.getValue();
			else if (FILE_USERS.equals(jP.getName()))
				this.fileUserName = jP.getValue();
			else if (FILE_APPS.equals(jP.getName()))
				this.fileAppName = jP.getValue();
			else if (FILE_ENTS.equals(jP.getName()))
				this.fileEntName = jP.getValue();
			else if (FILE_ASSIGNS.equals(jP.getName()))
				this.fileAssignName = jP.getValue();
			else if (SEPARATOR_OUS.equals(jP.getName()))
				this.clientOUSeparator = jP.getValue();
			else if (SEPARATOR_USERS.equals(jP.getName()))
				this.clientUserSeparator = jP.getValue();
			else if (SEPARATOR_APPS.equals(jP.getName()))
				this.clientAppSeparator = jP.getValue();
			else if (SEPARATOR_ENTS.equals(jP.getName()))
				this.clientEntSeparator = jP.getValue();
			else if (SEPARATOR_ASSIGNS.equals(jP.getName()))
				this.clientAssignSeparator = jP.getValue();
			else if (DATE_PATTERN.equals(jP.getName()))
				this.clientAssignPattern = jP.getValue();
		}
	}

	/**
	 * Always returns false. Failures before or around start are logged, rolled back and recorded
	 * as ERROR on the snapshot.
	 */
	@Override
	public boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception {
		// recupero realm
		workingRealm = workProperties.getProperty(JobKey.REALM.getValue());

		// recupero dbUser
		aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);

		// recupero logger
		loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR);

		// create Connection
		DataSnapshotDAO connDao = new DataSnapshotDAO(loggerAA);

		// The connection is closed in finally whether start succeeds or throws.
		try {
			// open connection
			connDao.setConnection(false, aaDbUser, IdeasApplications.ROLECONSTRUCTOR.getName(), "", IdeasApplications.ROLECONSTRUCTOR.getName());

			// Job service from DirectFactory; it gives both the job record and its stored input
			// blobs.
			JobDirect je = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");

			JobBean jb = new JobBean();
			jb.setId(jobID);

			// retrieve IDEAS Job information
			jb = (JobBean) je.find(jb, new Paging(1), IdeasApplications.ROLECONSTRUCTOR, connDao).get(0);

			// retrieve input file stream
			rOUs = new InputStreamReader(je.getBlob(jb, fileOUName, JobBlobType.INPUT, connDao).getBinaryStream());
			// No charset is given, so each reader uses the platform default. All five blobs are
			// opened before parsing, so a missing blob stops the job before any file is read.
			rUsers = new InputStreamReader(je.getBlob(jb, fileUserName, JobBlobType.INPUT, connDao).getBinaryStream());
			rApps = new InputStreamReader(je.getBlob(jb, fileAppName, JobBlobType.INPUT, connDao).getBinaryStream());
			rEnts = new InputStreamReader(je.getBlob(jb, fileEntName, JobBlobType.INPUT, connDao).getBinaryStream());
			rAssigns = new InputStreamReader(je.getBlob(jb, fileAssignName, JobBlobType.INPUT, connDao).getBinaryStream());

			// start
			this.start();

		} catch (Exception e) {
			loggerAA.error(e.getMessage(), e);

			// Undo the DAO work first, then mark the snapshot as ERROR with the current time as
			// end time.
			connDao.rollback(true);

			// write on db job end time
			this.writeTime(Status.ERROR.getValue(), new Date());
		} finally {
			// closing connection
			connDao.closeConnection();
		}

		return false;
	}

	/**
	 * Start
	 * 
	 * @throws Exception
	 */
	public void start() throws Exception {
		// The isPolling and idTime checks sit outside the try below, so their exceptions go up to
		// execute's catch rather than the local one.
		if (!isPolling)
			throw new Exception("This job cannot be directly scheduled!!!");

		if (idTime == null)
			throw new Exception("DataSnapshot null!!!");

		// A fresh list for each run. ValidateData gets this same list, so its messages and the
		// repeated-key messages end up together.
		outLog = new ArrayList<String>();

		tree = null;
		// Discarded-line counts keyed by file type 0–4, later passed to ids.load.
		HashMap<Integer, Integer> discarded = new HashMap<Integer, Integer>(6);

		try {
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

			// OUs
			loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(0) + " ... ");
			listaOUsKeys = new HashMap<AbstractEntity, AbstractEntity>();
			// Besides counting discards, the type-0 call sets rootEntity and tree, which decide
			// whether the other files are processed.
			int ouDiscardedCount = executeFiles(rOUs, listaOUsKeys, 0, clientOUSeparator);
			loggerAA.debug("\n");

			// go on only if the OUs tree has been built
			if (tree != null) {
				// The OU count is stored only when the tree was built; on failure nothing is
				// loaded.
				discarded.put(0, ouDiscardedCount);

				// Users
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(1) + " ... ");
				// Each key map is assigned to its field before the call because executeFiles
				// passes the current field values to ValidateData. Users are checked against the
				// OU keys, profiles against those before them, and so on.
				listaUsersKeys = new HashMap<AbstractEntity, AbstractEntity>();
				discarded.put(1,
						executeFiles(rUsers, listaUsersKeys, 1, clientUserSeparator));
				loggerAA.debug("\n");

				// Apps
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(2) + " ... ");
				listaAppsKeys = new HashMap<AbstractEntity, AbstractEntity>();
				discarded.put(2,
						executeFiles(rApps, listaAppsKeys, 2, clientAppSeparator));
				loggerAA.debug("\n");

				//	Profiles
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(3) + " ... ");
				listaEntsKeys = new HashMap<AbstractEntity, AbstractEntity>();
				discarded.put(3,
						executeFiles(rEnts, listaEntsKeys, 3, clientEntSeparator));

				//	Assignments
				loggerAA.debug("Upload file: " + AAJobTypes.getMapOperationDir(4) + " ... ");
				// For assignments executeFiles gets null as lista and fills this field instead,
				// keyed by a long derived from each entity.
				listaAssigns = new HashMap<Long, Long>();
				discarded.put(4,
						executeFiles(rAssigns, null, 4, clientAssignSeparator));
				loggerAA.debug("\n");
			} else {
				// The hierarchy is invalid, so the remaining files are closed without being read.
				rUsers.close();
				rApps.close();
				rEnts.close();
				rAssigns.close();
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

		} catch (Exception e) {
			//write on AA Job time
			this.writeTime(Status.ERROR.getValue(), new Date());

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
			// The message is appended only when it is non-null and non-empty.
			loggerAA.debug(e.getClass() + ((e.getMessage() != null && !"".equals(e.getMessage())) ? " : " + e.getMessage() : ""));
			loggerAA.debug("\n");
			for (StackTraceElement element : e.getStackTrace()) {
				loggerAA.debug(element.toString());
				loggerAA.debug("\n");
			}
			// Esco!!
			return;
		}

		// Counts collected errors; the banner is written once, before the first one.
		int contSize = 0;
		if (outLog != null) {
			for (String data : outLog) {
				contSize++;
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

			if (contSize == 0) {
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

		// Load and ERROR are mutually exclusive: data reaches the database only when the OU
		// hierarchy passed the final controls.
		if (tree != null)
			// insert file data in D.B
			ids.load(rootEntity, tree, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, listaAssigns, MAX_U, idTime, discarded, workingRealm,
					loggerAA);
		else
			//write on AA Job time
			this.writeTime(Status.ERROR.getValue(), new Date());
	}

	/**
	 * Reads one file line by line. Lines rejected by the controls or with a repeated key are
	 * counted and logged, and each accepted entity goes into lista (or listaAssigns for type 4).
	 * Returns the discard count.
	 */
	private int executeFiles(Reader r, HashMap<AbstractEntity, AbstractEntity> lista, int outputType, String clSep) throws Exception {
		// ValidateData fills this map line by line. For OUs it is then handed to
		// executeFinalControls to build the tree.
		HashMap<String, String> bridge = new HashMap<String, String>();
		long start = System.currentTimeMillis();
		BufferedReader fileBuffer = null;
		String data = null;
		int cont = 0;

		int discardedCount = 0;
		fileBuffer = new BufferedReader(r);

		// The same format is built for every file type, from the DATE_PATTERN property.
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern((clientAssignPattern != null && !"".equals(clientAssignPattern)) ? clientAssignPattern : "dd/MM/yyyy");

		// Built from the field values at call time. rootEntity is still what the field held before
		// this OU file was read, and is replaced after it.
		ValidateData vd = new ValidateData(rootEntity, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, sdf, outLog);

		// lista Key
		while ((data = fileBuffer.readLine()) != null) {
			// 1-based line number, used in error messages. It counts every line, including
			// rejected ones.
			cont++;

			// A null result means the line failed the controls; it is counted as discarded.
			AbstractEntity ab = vd.executeDataControls(cont, data, bridge, outputType, clSep, DataSnapshotType.FILE);

			if (ab != null) {
				// gestione key
				AbstractEntity abKey = null;
				// Users and profiles are keyed by a separate key entity copied from the record.
				// Duplicate detection therefore depends on that key class's equals and hashCode,
				// while other types use the entity itself.
				if (outputType == 1) {
					abKey = new PersonKeyEntity();
					((PersonKeyEntity) abKey).setCode(new String(((PersonEntity) ab).getCode()));
					abKey.setId(((PersonEntity) ab).getId());
				} else if (outputType == 3) {
					abKey = new ProfileKeyEntity();
					((ProfileKeyEntity) abKey).setName(new String(((ProfileEntity) ab).getName()));
					((ProfileKeyEntity) abKey).setInt_type_string(new String(((ProfileEntity) ab).getInt_type_string()));
					((ProfileKeyEntity) abKey).setApplication(((ProfileEntity) ab).getApplication());
					abKey.setId(((ProfileEntity) ab).getId());
				} else
					abKey = ab;

				if (outputType != 4) {
					if (lista.keySet().contains(abKey)) {
						outLog.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Repeated Key): " + data);

						discardedCount++;
						continue;
					}
					lista.put(abKey, ab);
				} else {
					// The assignment key is hashCodeLongValidate(), and the map value is the last
					// certification time.
					if (listaAssigns.keySet().contains(((AssignmentFileEntity) ab).hashCodeLongValidate())) {
						outLog.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Repeated Key): " + data);

						discardedCount++;
						continue;
					}
					listaAssigns.put(((AssignmentFileEntity) ab).hashCodeLongValidate(), ((AssignmentFileEntity) ab).getLast_certification_time());
				}
			} else
				discardedCount++;
		}

		// The reader is closed here, so each file can be read only once per run.
		fileBuffer.close();
		fileBuffer = null;
		r.close();
		r = null;

		// esegui i controlli finali
		if (outputType == 0) {
			// The root found while reading OUs is kept for the later files' ValidateData and for
			// ids.load.
			rootEntity = vd.getRootEntity();

			// Reduces the OU count by one before returning; for example, 3 rejected lines are
			// reported as 2.
			discardedCount--;

			// A null tree means the hierarchy failed the final controls, and start then skips the
			// remaining files.
			tree = vd.executeFinalControls(bridge);
		}

		loggerAA.debug("done in " + (System.currentTimeMillis() - start) + " ms");

		// Based on the number of lines read, rejected ones included: a 250-line users file gives
		// MAX_U = 251. It is static, so all instances share it.
		if (outputType == 1)
			MAX_U = cont + 1;

		return discardedCount;
	}

	/**
	 * Write Time
	 * 
	 * @param state
	 * @param endTime
	 * @throws Exception
	 */
	private void writeTime(Long state, Date endTime) throws Exception {
		// New CmdHome Object
		CmdHome aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);

		// Uses its own CmdHome transaction, separate from execute's DAO connection.
		aaCmdHome.openTransaction(aaDbUser);

		try {
			AADataSnapshot snapshot = new AADataSnapshot();
			snapshot.setId(idTime);
			// Loads the existing snapshot row by idTime before setting the state and end time.
			snapshot = (AADataSnapshot) aaCmdHome.checkID(snapshot, true);
			snapshot.setState(state);
			snapshot.setEndTime(endTime);
			aaCmdHome.saveORupdate(snapshot);
		} catch (Exception e) {
			loggerAA.error(e.getMessage(), e);
			// After the rollback the method returns without throwing, but the finally block still
			// closes the transaction.
			aaCmdHome.rollback(true);
			return;
		} finally {
			aaCmdHome.closeTransaction(true);
		}
	}
}
