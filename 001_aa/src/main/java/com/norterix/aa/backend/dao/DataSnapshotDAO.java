/*
 * Stores data snapshot rows and their params through the inherited cntSQL.cmdHome layer,
 * converting between frontend beans and stored entities with the class's converter. Starting a
 * snapshot first saves an in-progress row, then queues a job whose ID_TIME property is that row's
 * id, so the save must come before the job's properties are built. File uploads also attach each
 * named file to the job as an input blob. insertPossible and insertPossibleId report whether a
 * snapshot already exists for the current day. Deleting a snapshot whose bean state is complete
 * also writes "Delete" upload params and wipes all data through DataCleaner.
 */
package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.bean.AADataSnapshotParam;
import com.norterix.aa.backend.bean.AAParam;
import com.norterix.aa.backend.job.ValidateFileUpload;
import com.norterix.aa.backend.job.ValidateIGAImport;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.backend.utility.DataCleaner;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.enums.DataSnapshotType;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.aa.common.utility.AAJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.common.enums.IdeasEnvironments;

import common.direct.DirectFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class DataSnapshotDAO extends AADAO {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Begins and ends with a slash, and getPathDir appends the operation directory straight after
	 * it.
	 */
	private static final String fileuploadPath = "/accessanalytics/fileupload/";

	public DataSnapshotDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null bean means no filter: an empty bean is converted and searched, so every row comes
	 * back sorted on id, one page at a time.
	 */
	public BeanList<AADataSnapshotBean> find(AADataSnapshotBean bean, Paging paging) throws BackendException {
		if (bean == null) {
			bean = new AADataSnapshotBean();
		}

		AADataSnapshot findBean = (AADataSnapshot) converter.AB2HB(bean);
		findBean.addOrder("id", 1);
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));

	}

	/**
	 * Returns the first row in id order, or null when there is no snapshot.
	 */
	public AADataSnapshotBean findLastTime() throws BackendException {
		AADataSnapshot time = new AADataSnapshot();
		time.addOrder("id", 1);
		// The query has no paging, so every row is loaded just to read the first one.
		List<?> times = cntSQL.cmdHome.findByCriteria(time);
		return times.isEmpty() ? null : (AADataSnapshotBean) converter.HB2AB((AADataSnapshot) times.get(0));
	}

	/**
	 * Saves an IAG_DB snapshot in progress, then queues a ValidateIGAImport job whose only
	 * property, ID_TIME, is the saved row's id. The entity returned by saveORupdate is kept
	 * because the id is read from it, not from the unsaved bean.
	 */
	public void insertQuery() throws BackendException {
		AADataSnapshot t = new AADataSnapshot();
		t.setState(Status.IN_PROGRESS.getValue());
		t.setCreationDate(new Date());
		t.setType(DataSnapshotType.IAG_DB.getValue());
		t.setStartTime(new Date());
		t = (AADataSnapshot) cntSQL.cmdHome.saveORupdate(t);

		JobBean job = new JobBean();
		// The job is created with state and runnable both 0 and an end time of the moment of
		// creation.
		job.setState(new Long(0L));
		job.setRunnable(new Long(0L));
		job.setClassName(ValidateIGAImport.class.getName());
		job.setEndTime(GregorianCalendar.getInstance().getTime());
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("AA_IGA_IMPORT");
		// for function to launch
		job.setOperation(new Long(AAJobTypes.IGA_IMPORT));
		BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();
		PropertyBean id = new PropertyBean();
		id.setName("ID_TIME");
		id.setValue(t.getId().toString());
		pBean.add(id);
		JobDirect jobDirect = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
		jobDirect.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);

	}

	/**
	 * Keys 0 to 4 of both maps fill the OUS, USERS, APPS, ENTS and ASSIGNS slots, and a missing
	 * key gives a null property value. For example, fileNames {0:"a.csv", 2:"b.csv"} leaves
	 * FILE_USERS, FILE_ENTS and FILE_ASSIGNS null, and blobs are attached only for keys 0 and 2.
	 */
	public void insertFile(HashMap<Integer, String> fileNames, HashMap<Integer, String> fileSeparators,
			String datePattern) throws BackendException {
		AADataSnapshot t = new AADataSnapshot();
		t.setState(Status.IN_PROGRESS.getValue());
		t.setCreationDate(new Date());
		t.setType(DataSnapshotType.FILE.getValue());
		t.setStartTime(new Date());
		t = (AADataSnapshot) cntSQL.cmdHome.saveORupdate(t);

		JobBean job = new JobBean();
		job.setState(new Long(0L));
		job.setRunnable(new Long(0L));
		job.setClassName(ValidateFileUpload.class.getName());
		job.setEndTime(GregorianCalendar.getInstance().getTime());
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("AA_FILE_UPLOAD");
		// for function to launch
		job.setOperation(new Long(AAJobTypes.FILE_UPLOAD));
		BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();
		PropertyBean id = new PropertyBean();
		id.setName("ID_TIME");
		id.setValue(t.getId().toString());
		pBean.add(id);

		// for each file setProperty
		PropertyBean fileOUS = new PropertyBean();
		fileOUS.setName("FILE_OUS");
		fileOUS.setValue(fileNames.get(0));
		pBean.add(fileOUS);
		PropertyBean fileUSERS = new PropertyBean();
		fileUSERS.setName("FILE_USERS");
		fileUSERS.setValue(fileNames.get(1));
		pBean.add(fileUSERS);
		PropertyBean fileAPPS = new PropertyBean();
		fileAPPS.setName("FILE_APPS");
		fileAPPS.setValue(fileNames.get(2));
		pBean.add(fileAPPS);
		PropertyBean fileENTS = new PropertyBean();
		fileENTS.setName("FILE_ENTS");
		fileENTS.setValue(fileNames.get(3));
		pBean.add(fileENTS);
		PropertyBean fileASSIGNS = new PropertyBean();
		fileASSIGNS.setName("FILE_ASSIGNS");
		fileASSIGNS.setValue(fileNames.get(4));
		pBean.add(fileASSIGNS);

		// for each separator setProperty
		PropertyBean separatorOUS = new PropertyBean();
		separatorOUS.setName("SEPARATOR_OUS");
		separatorOUS.setValue(fileSeparators.get(0));
		pBean.add(separatorOUS);
		PropertyBean separatorUSERS = new PropertyBean();
		separatorUSERS.setName("SEPARATOR_USERS");
		separatorUSERS.setValue(fileSeparators.get(1));
		pBean.add(separatorUSERS);
		PropertyBean separatorAPPS = new PropertyBean();
		separatorAPPS.setName("SEPARATOR_APPS");
		separatorAPPS.setValue(fileSeparators.get(2));
		pBean.add(separatorAPPS);
		PropertyBean separatorENTS = new PropertyBean();
		separatorENTS.setName("SEPARATOR_ENTS");
		separatorENTS.setValue(fileSeparators.get(3));
		pBean.add(separatorENTS);
		PropertyBean separatorASSIGNS = new PropertyBean();
		separatorASSIGNS.setName("SEPARATOR_ASSIGNS");
		separatorASSIGNS.setValue(fileSeparators.get(4));
		pBean.add(separatorASSIGNS);

		// for each pattern set Property
		PropertyBean datePatternValue = new PropertyBean();
		datePatternValue.setName("DATE_PATTERN");
		datePatternValue.setValue(datePattern);
		pBean.add(datePatternValue);

		JobDirect jobDirect = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
		// The job returned by insert is kept because insertBlob needs it, so the blobs can only be
		// attached after this call.
		job = jobDirect.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);

		// attach each uploaded file to the job as input blob
		for (Integer operation : fileNames.keySet()) {
			if (fileNames.get(operation) != null) {
				String filePath = getPathDir(operation);
				jobDirect.insertBlob(job, fileNames.get(operation), JobBlobType.INPUT,
						filePath + "/" + fileNames.get(operation), this);
			}
		}
	}

	/**
	 * Joins IDEAS_HOME, a slash, the upload segment and the directory mapped from the operation.
	 * For a mapped directory d, the result is IDEAS_HOME + "//accessanalytics/fileupload/" + d +
	 * "/".
	 */
	public static String getPathDir(int operation) {
		String pathFile = IdeasEnvironments.IDEAS_HOME.getValue();
		String op = AAJobTypes.getMapOperationDir(operation);
		String dirPath = pathFile + "/" + DataSnapshotDAO.fileuploadPath + op + "/";
		return dirPath;
	}

	/**
	 * Returns the id of the first snapshot created on today's calendar day, or 0 if there is none.
	 * Dates are compared as default-locale SHORT strings, so the time of day is ignored, and a
	 * snapshot without creation date is passed over. Any exception while querying also gives 0.
	 */
	public long insertPossibleId() {
		AADataSnapshot old = new AADataSnapshot();
		try {
			// An empty criteria bean loads every snapshot, and the rows are scanned in the order
			// they are returned.
			List<?> result = cntSQL.cmdHome.findByCriteria(old);

			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
			String newdate = dateFormat.format(new java.util.Date());
			String olddate;
			if (result != null && !result.isEmpty()) {
				for (Object object : result) {
					AADataSnapshot snapshot = (AADataSnapshot) object;
					olddate = (snapshot.getCreationDate() != null) ? dateFormat.format(snapshot.getCreationDate()) : null;
					if (newdate.equals(olddate)) {
						return snapshot.getId();
					}
				}
			}
		} catch (Exception e) {
			return 0l;
		}
		return 0l;
	}

	/**
	 * Uses the same SHORT-date comparison as insertPossibleId. It returns false as soon as a
	 * snapshot created today is found and true otherwise. A failed query also returns true, so an
	 * error never blocks a new insert.
	 */
	public boolean insertPossible() {
		try {
			AADataSnapshot old = new AADataSnapshot();
			List<?> result = cntSQL.cmdHome.findByCriteria(old);

			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
			String newdate = dateFormat.format(new java.util.Date());
			String olddate;
			if (result != null && !result.isEmpty()) {
				for (Object object : result) {
					AADataSnapshot snapshot = (AADataSnapshot) object;
					olddate = (snapshot.getCreationDate() != null) ? dateFormat.format(snapshot.getCreationDate()) : null;
					if (newdate.equals(olddate)) {
						return false;
					}
				}
			}
		} catch (Exception e) {
			return true;
		}
		return true;
	}

	/**
	 * With an id, the converted bean is looked up by that key. Without one, the lookup uses start
	 * time alone, and a bean with neither raises an exception. The row is deleted only when the
	 * looked-up id is positive, so an absent snapshot is skipped. The realm argument is not read
	 * here.
	 */
	public void delete(AADataSnapshotBean bean, String realm) throws BackendException {
		if (bean == null) {
			throw new AAException(AAException.DATASNAPSHOT_DELETE_BEAN_NULL);
		}

		if (bean.getId() == null) {
			if (bean.getStartTime() == null) {
				throw new AAException(AAException.DATASNAPSHOT_DELETE_KEYS_NULL);
			}

			AADataSnapshot logicalBean = new AADataSnapshot();
			logicalBean.setStartTime(bean.getStartTime());
			logicalBean = (AADataSnapshot) cntSQL.cmdHome.checkID(logicalBean, false);

			if (logicalBean.getId() > 0L) {
				cntSQL.cmdHome.delete(logicalBean);
			}
		} else {

			AADataSnapshot physicalBean = (AADataSnapshot) converter.AB2HB(bean);
			physicalBean = (AADataSnapshot) cntSQL.cmdHome.checkID(physicalBean, false);

			if (physicalBean.getId() > 0L) {
				cntSQL.cmdHome.delete(physicalBean);
			}
		}

		// The cleanup depends on the state carried by the caller's bean, not on the stored row. It
		// writes "Delete" upload params for types 0 to 4, then removes all data. Any exception
		// here is logged and not rethrown.
		try {
			if (Status.COMPLETE.getValue().equals((bean.getState()))) {
				initParam(0, null, "Delete");
				initParam(1, null, "Delete");
				initParam(2, null, "Delete");
				initParam(3, null, "Delete");
				initParam(4, null, "Delete");
				DataCleaner dc = new DataCleaner();
				dc.deleteAllData(cntSQL.cmdHome, cntSQL.dbUser, logger);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Sets the snapshot found by the bean's id to DELETING and saves it. A null bean fails at the
	 * first getId call.
	 */
	public void deleting(AADataSnapshotBean bean) throws BackendException {
		AADataSnapshot t = new AADataSnapshot();
		t.setId(bean.getId());
		t = (AADataSnapshot) cntSQL.cmdHome.checkID(t, true);
		t.setState(Status.DELETING.getValue());
		cntSQL.cmdHome.saveORupdate(t);
	}

	/**
	 * Writes seven upload params for one type: the action label, the current time as dd/MM/yyyy
	 * HH:mm:ss, cntSQL.lastModUser, empty row and load counts, the discarded count and state "3".
	 * The discarded count is taken from time's entry for that type, so type 2 with discarded
	 * {2:15} gives "15". It is empty when time or the entry is null, and delete always passes
	 * null.
	 */
	private void initParam(Integer type, AADataSnapshotBean time, String UPL_000_TYPE) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		BeanList<Bean> blUpdate = new BeanList<Bean>();
		blUpdate.add(new AAParam(type, "UPL_000_TYPE", UPL_000_TYPE));
		blUpdate.add(new AAParam(type, "UPL_010_DATE", sdf.format(new Date())));
		blUpdate.add(new AAParam(type, "UPL_020_USER", cntSQL.lastModUser));

		blUpdate.add(new AAParam(type, "UPL_030_ROWS", ""));
		blUpdate.add(new AAParam(type, "UPL_040_LOAD", ""));
		blUpdate.add(new AAParam(type, "UPL_050_DISC", (time != null) ? ((time.getDiscarded().get(type) != null)
				? time.getDiscarded().get(type).toString() : "") : ""));
		blUpdate.add(new AAParam(type, "UPL_060_STATE", String.valueOf(3)));

		// Each param is saved on its own, so a failure partway leaves the earlier ones already
		// written.
		for (Bean bean : blUpdate) {
			cntSQL.cmdHome.saveORupdate(bean);
		}

	}

	/**
	 * The id must match an existing snapshot. A conflict is raised when the lookup by start time
	 * finds a positive id that differs from it. The caller's bean, not the looked-up row, is what
	 * gets saved.
	 */
	public AADataSnapshotBean modify(AADataSnapshotBean bean) throws BackendException {
		if (bean == null) {
			throw new AAException(AAException.DATASNAPSHOT_MODIFY_BEAN_NULL);
		}

		if (bean.getId() == null) {
			throw new AAException(AAException.DATASNAPSHOT_MODIFY_PHYSICALKEY_NULL);
		}

		if (bean.getStartTime() == null) {
			throw new AAException(AAException.DATASNAPSHOT_MODIFY_LOGICALKEY_NULL);
		}

		AADataSnapshot modifyBean = new AADataSnapshot();
		modifyBean.setId(bean.getId());
		// The id lookup passes true, while the start-time lookup below passes false and is judged
		// only by whether its id is positive.
		modifyBean = (AADataSnapshot) cntSQL.cmdHome.checkID(modifyBean, true);

		AADataSnapshot logicalBean = new AADataSnapshot();
		logicalBean.setStartTime(bean.getStartTime());
		logicalBean = (AADataSnapshot) cntSQL.cmdHome.checkID(logicalBean, false);

		if (logicalBean.getId() > 0L && logicalBean.getId() != modifyBean.getId()) {
			throw new AAException(AAException.DATASNAPSHOT_MODIFY_LOGICALKEY_USED);
		}

		modifyBean = (AADataSnapshot) converter.AB2HB(bean);
		return (AADataSnapshotBean) converter.HB2AB(cntSQL.cmdHome.saveORupdate(modifyBean));
	}

	/**
	 * The snapshot bean is required and must resolve through checkID before the search. Its id is
	 * written into propBean as the foreign key, which changes the caller's object, and is also set
	 * as the snapshot filter. Null paging returns every match unpaged.
	 */
	@SuppressWarnings("unchecked")
	public BeanList<AAParamBean> findProperty(AAParamBean propBean, AADataSnapshotBean dataSnapshotBean, Paging paging)
			throws BackendException {
		if (propBean == null) {
			propBean = new AAParamBean();
		}
		if (dataSnapshotBean == null) {
			throw new AAException(AAException.DATASNAPSHOTPROPERTY_FIND_FK_DS_BEAN_NULL);
		}

		AADataSnapshot dataSnapshot = (AADataSnapshot) converter.AB2HB(dataSnapshotBean);
		dataSnapshot = (AADataSnapshot) cntSQL.cmdHome.checkID(dataSnapshot, true);

		propBean.setForeignKey(dataSnapshotBean.getId());
		AADataSnapshotParam findBean = (AADataSnapshotParam) converter.AB2HB(propBean);
		findBean.setDataSnapshot(dataSnapshotBean.getId());

		if (paging != null) {
			return (BeanList<AAParamBean>) converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
		}
		return (BeanList<AAParamBean>) converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
	}

	/**
	 * Type and name must both be set. After the duplicate check, the param is saved as converted
	 * from the caller's bean.
	 */
	public void insertProperty(AAParamBean propBean) throws BackendException {
		if (propBean == null) {
			throw new AAException(AAException.AAPARAM_INSERT_BEAN_NULL);
		}

		if (propBean.getType() == null) {
			throw new AAException(AAException.AAPARAM_INSERT_TYPE_NULL);
		}

		if (propBean.getName() == null) {
			throw new AAException(AAException.AAPARAM_INSERT_NAME_NULL);
		}

		AADataSnapshot logicalBean = new AADataSnapshot();
		cntSQL.cmdHome.checkID(logicalBean, true);

		// The duplicate check matches on snapshot and name, so any param of the snapshot with this
		// name blocks the insert.
		AADataSnapshotParam insertBean = new AADataSnapshotParam();
		insertBean.setDataSnapshot(propBean.getForeignKey());
		insertBean.setName(propBean.getName());
		insertBean = (AADataSnapshotParam) cntSQL.cmdHome.checkID(insertBean, false);

		if (insertBean.getId() > 0L) {
			throw new AAException(AAException.AAPARAM_INSERT_LOGICALKEY_USED);
		}

		insertBean = (AADataSnapshotParam) converter.AB2HB(propBean);
		cntSQL.cmdHome.saveORupdate(insertBean);

	}

	/**
	 * Looks up the param by snapshot, type and name, and deletes it only when a positive id is
	 * found, so removing an absent param does nothing. Unlike insertProperty's duplicate check,
	 * type is part of this match.
	 */
	public void deleteProperty(AAParamBean bean) throws BackendException {
		if (bean == null) {
			throw new AAException(AAException.AAPARAM_DELETE_BEAN_NULL);
		}

		if (bean.getType() == null || bean.getName() == null) {
			throw new AAException(AAException.AAPARAM_DELETE_KEYS_NULL);
		}

		AADataSnapshotParam workProp = new AADataSnapshotParam();
		workProp.setDataSnapshot(bean.getForeignKey());
		workProp.setType(bean.getType());
		workProp.setName(bean.getName());
		workProp = (AADataSnapshotParam) cntSQL.cmdHome.checkID(workProp, false);

		if (workProp.getId() > 0L) {
			cntSQL.cmdHome.delete(workProp);
		}
	}

	/**
	 * Type and name must be set, and the param must resolve by its own key. After the
	 * name-conflict check, the saved entity is converted afresh from the caller's bean, not taken
	 * from the looked-up rows.
	 */
	public void modifyProperty(AAParamBean workPropBean) throws BackendException {
		if (workPropBean == null) {
			throw new AAException(AAException.AAPARAM_MODIFY_BEAN_NULL);
		}

		if (workPropBean.getType() == null) {
			throw new AAException(AAException.AAPARAM_MODIFY_TYPE_NULL);
		}

		if (workPropBean.getName() == null) {
			throw new AAException(AAException.AAPARAM_MODIFY_NAME_NULL);
		}

		AADataSnapshot dataSnapshot = new AADataSnapshot();
		dataSnapshot = (AADataSnapshot) cntSQL.cmdHome.checkID(dataSnapshot, true);

		AADataSnapshotParam workPropPhisical = (AADataSnapshotParam) converter.AB2HB(workPropBean);
		workPropPhisical = (AADataSnapshotParam) cntSQL.cmdHome.checkID(workPropPhisical, true);

		// Matches on snapshot and name only, the same key insertProperty uses for duplicates.
		AADataSnapshotParam workPropLogic = new AADataSnapshotParam();
		workPropLogic.setDataSnapshot(workPropBean.getForeignKey());
		workPropLogic.setName(workPropBean.getName());
		workPropLogic = (AADataSnapshotParam) cntSQL.cmdHome.checkID(workPropLogic, false);

		// Rejects the change when a param of the snapshot holding this name has a different id.
		if (workPropLogic != null && workPropLogic.getId() > 0L && workPropLogic.getId() != workPropPhisical.getId()) {
			throw new AAException(AAException.AAPARAM_MODIFY_LOGICALKEY_USED);
		}

		AADataSnapshotParam workToUpdate = (AADataSnapshotParam) converter.AB2HB(workPropBean);
		cntSQL.cmdHome.saveORupdate(workToUpdate);

	}

	/**
	 * Each call builds a new AAConverterImpl.
	 */
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
