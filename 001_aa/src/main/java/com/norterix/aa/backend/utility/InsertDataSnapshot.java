/*
 * Rebuilds the snapshot tables from one upload inside a database transaction. load first retires
 * or deletes earlier completed snapshot records, writes summary and per-type parameters, and
 * clears existing data through DataCleaner. loadData then inserts org units, their hierarchy,
 * persons, applications, entitlements and assignments, in that order. Each section builds a map
 * from upload codes or ids to database ids by reading back the rows it just saved, and later
 * sections need those maps. Progress is stored as parameter rows keyed by idTime, with commits
 * every 1000 rows, and load ends by marking the snapshot COMPLETE, or ERROR after a rollback.
 */
package com.norterix.aa.backend.utility;

import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.bean.AADataSnapshotParam;
import com.norterix.aa.backend.bean.AAParam;
import com.norterix.aa.backend.bean.ids.IDAADataSnapshotParam;
import com.norterix.aa.backend.bean.upload.AAApplication;
import com.norterix.aa.backend.bean.upload.AAAssignment;
import com.norterix.aa.backend.bean.upload.AAEntitlement;
import com.norterix.aa.backend.bean.upload.AAOrgUnit;
import com.norterix.aa.backend.bean.upload.AAOrgUnitHier;
import com.norterix.aa.backend.bean.upload.AAPerson;
import com.norterix.aa.backend.bean.upload.ids.IDAssignment;
import com.norterix.aa.backend.bean.upload.ids.IDHier;
import com.norterix.aa.common.bean.uploadentity.AbstractEntity;
import com.norterix.aa.common.bean.uploadentity.ApplicationEntity;
import com.norterix.aa.common.bean.uploadentity.OrgUnitEntity;
import com.norterix.aa.common.bean.uploadentity.PersonEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileEntity;
import com.norterix.aa.common.enums.Status;
import com.norterix.set.extras.interfaces.ExtraSet;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InsertDataSnapshot {

	public static final String COPYRIGHT = "Licensed Materials - Property of Acme\n"
			+ "5725-T18\n"
			+ "(C)Copyright Acme 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme\n"
			+ "\n";

	/**
	 * Batch size: whenever a running row counter reaches a multiple of this, the open work is
	 * committed, and most sections also write a progress update.
	 */
	private final int BLOCCO = 1000;
	private String aaDbUser;
	/**
	 * Both aaDbUser and aaCmdHome are assigned only in load, and every private helper goes through
	 * aaCmdHome, so no helper may run before load has opened the transaction.
	 */
	private CmdHome aaCmdHome;
	/**
	 * Id of the snapshot row this run fills in; timeParamUpload uses it as part of every parameter
	 * key, and writeTime and getTime load that row by it.
	 */
	private Long idTime;

	protected DataCleaner dc = null;

	/**
	 * Creates the cleaner that load uses twice: once after deleting a same-day complete snapshot,
	 * and again just before the new data is inserted.
	 */
	public InsertDataSnapshot() throws Exception {
		dc = new DataCleaner();
	}

	/**
	 * Entry point. The discarded map uses type index 0 to 4 (org units, users, apps, entitlements,
	 * assignments) as keys and discarded row counts as values. The keys of listaAssigns pack an
	 * entitlement id and a person id using MAX_U, and each value is a certification time in
	 * milliseconds or null. Exceptions raised inside the try block are logged and not rethrown,
	 * but a failure in getDBUser, new CmdHome or openTransaction reaches the caller.
	 */
	public void load(OrgUnitEntity rootEntity, Tree<String> tree,
			HashMap<AbstractEntity, AbstractEntity> listaOUsKeys,
			HashMap<AbstractEntity, AbstractEntity> listaUsersKeys,
			HashMap<AbstractEntity, AbstractEntity> listaAppsKeys,
			HashMap<AbstractEntity, AbstractEntity> listaEntsKeys,
			HashMap<Long, Long> listaAssigns, long MAX_U, Long idTime,
			HashMap<Integer, Integer> discarded, String workingRealm,
			ILogger logger) throws Exception {

		this.idTime = idTime;

		aaDbUser = Global.getDBUser(
				IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
		aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(),
				logger);
		// The transaction opens outside the try block, so the rollback and ERROR handling below do
		// not cover a failure here.
		aaCmdHome.openTransaction(aaDbUser);
		try {
			// update obsolete records
			AADataSnapshot old = new AADataSnapshot();
			old.setState(Status.COMPLETE.getValue());
			List<?> result = aaCmdHome.findByCriteria(old);
			// Both dates are formatted with the short date style, so the comparison at the next
			// step is by calendar day only; times within the same day compare equal.
			DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
			String newdate = df.format(new Date());
			if (result != null && !result.isEmpty()) {
				for (Object item : result) {
					AADataSnapshot invalid = (AADataSnapshot) item;
					String olddate = (invalid.getCreationDate()) != null ? df
							.format(invalid.getCreationDate()) : null;
					// A completed snapshot created on an earlier day is kept but moved to state 4.
					// One created today, or one with no creation date, falls through and is
					// physically deleted.
					if ((olddate != null && !olddate.equals(newdate))) {
						invalid
								.setState(4L);
						aaCmdHome.saveORupdate(invalid);
						continue;
					}
					// DELETE
					AADataSnapshot physicalBean = new AADataSnapshot();
					physicalBean.setId(invalid.getId());
					// Reloads the row by id through checkID with false before deleting, so the
					// delete works on the stored bean and not on the criteria result.
					physicalBean = (AADataSnapshot) aaCmdHome.checkID(
							physicalBean, false);
					aaCmdHome.delete(physicalBean);
					// Only a deleted row in COMPLETE state triggers "Delete" parameters for all
					// five types and a full data purge; with several such rows, this runs once per
					// row.
					if (Status.COMPLETE.getValue().equals(invalid.getState())) {
						// PARAM DELETE
						this.initParam(Integer.valueOf(0), "Delete",
								discarded);
						this.initParam(Integer.valueOf(1), "Delete",
								discarded);
						this.initParam(Integer.valueOf(2), "Delete",
								discarded);
						this.initParam(Integer.valueOf(3), "Delete",
								discarded);
						this.initParam(Integer.valueOf(4), "Delete",
								discarded);
						dc.deleteAllData(aaCmdHome, aaDbUser, logger);
					}
				}
			}

			// riepilogo TIME PARAM
			this.timeParamUpload(38, "DSS_000_HEAD",
					"Uploaded");
			this.timeParamUpload(38, "DSS_050_HEAD_DIS",
					"Discarded");
			this.timeParamUpload(38, "DSS_200_OUS_ROW",
					"");
			// Each discarded count is read from its type index in discarded, and a missing key
			// stores null. The row-count fields start empty and loadData fills them in as it goes.
			this.timeParamUpload(38, "DSS_250_OUS_ROW_DIS",
					discarded.get(Integer.valueOf(0)) != null ? discarded
							.get(Integer.valueOf(0)).toString() : null);
			this.timeParamUpload(38, "DSS_300_USR_ROW",
					"");
			this.timeParamUpload(38, "DSS_350_USR_ROW_DIS",
					discarded.get(Integer.valueOf(1)) != null ? discarded
							.get(Integer.valueOf(1)).toString() : null);
			this.timeParamUpload(38, "DSS_400_APP_ROW",
					"");
			this.timeParamUpload(38, "DSS_450_APP_ROW_DIS",
					discarded.get(Integer.valueOf(2)) != null ? discarded
							.get(Integer.valueOf(2)).toString() : null);
			this.timeParamUpload(38, "DSS_500_ENT_ROW",
					"");
			this.timeParamUpload(38, "DSS_550_ENT_ROW_DIS",
					discarded.get(Integer.valueOf(3)) != null ? discarded
							.get(Integer.valueOf(3)).toString() : null);
			this.timeParamUpload(38, "DSS_700_ASS_ROW",
					"");
			this.timeParamUpload(38, "DSS_750_ASS_ROW_DIS",
					discarded.get(Integer.valueOf(4)) != null ? discarded
							.get(Integer.valueOf(4)).toString() : null);

			// PARAM INSERT
			this.initParam(Integer.valueOf(0), "Insert", discarded);
			this.initParam(Integer.valueOf(1), "Insert", discarded);
			this.initParam(Integer.valueOf(2), "Insert", discarded);
			this.initParam(Integer.valueOf(3), "Insert", discarded);
			this.initParam(Integer.valueOf(4), "Insert", discarded);

			// Runs after the "Insert" parameters are written and before any new row is saved.
			dc.deleteAllData(aaCmdHome, aaDbUser, logger);

			// Insert new snapshot
			this.loadData(rootEntity, tree, listaOUsKeys, listaUsersKeys,
					listaAppsKeys, listaEntsKeys, listaAssigns, MAX_U,
					discarded);

			// Reached only after every loadData section has returned; the snapshot gets COMPLETE
			// and the current time as its end time.
			this.writeTime(Status.COMPLETE.getValue(), new Date());
			aaCmdHome.commit();
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			// Rolls back uncommitted work, then opens a fresh transaction just to record the ERROR
			// state. A failure while writing that state is only logged.
			aaCmdHome.closeTransaction(false);
			aaCmdHome.openTransaction(aaDbUser);
			try {
				this.writeTime(Status.ERROR.getValue(), new Date());
				aaCmdHome.commit();
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		} finally {
			// Runs on both the success and the error path, closing with true after the last
			// commit.
			aaCmdHome.closeTransaction(true);
		}
	}

	/**
	 * Builds the composite key (snapshot id idTime, numeric type, field name) and saves the value
	 * under it, so calling again with the same type and name updates the same row. It returns the
	 * saved bean, which loadData collects for the threshold fields.
	 */
	private AADataSnapshotParam timeParamUpload(int type, String field,
			String value) throws Exception {
		IDAADataSnapshotParam idTP = new IDAADataSnapshotParam();
		idTP.setDataSnapshot(idTime);
		idTP
				.setType(type);
		idTP.setName(field);
		AADataSnapshotParam tp = new AADataSnapshotParam();
		tp.setIdDataSnapshotParam(idTP);
		tp.setValue(value);
		return (AADataSnapshotParam) aaCmdHome.saveORupdate(tp);
	}

	/**
	 * Writes seven upload parameters for one type index: the operation name, the current timestamp
	 * as dd/MM/yyyy HH:mm:ss, empty user, row and load fields, the discarded count (or empty when
	 * none), and state "3". Every bean is saved one at a time with saveORupdate.
	 */
	private void initParam(Integer type, String typeName,
			HashMap<Integer, Integer> discarded) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		BeanList<Bean> blUpdate = new BeanList<Bean>();
		blUpdate.add(new AAParam(type, "UPL_000_TYPE", typeName));
		blUpdate.add(new AAParam(type,
				"UPL_010_DATE", sdf.format(new Date())));
		blUpdate.add(new AAParam(type,
				"UPL_020_USER", ""));
		blUpdate.add(new AAParam(type, "UPL_030_ROWS", ""));
		blUpdate.add(new AAParam(type, "UPL_040_LOAD", ""));
		blUpdate
				.add(new AAParam(type, "UPL_050_DISC", discarded.get(type) != null ? discarded
						.get(type).toString()
						: ""));
		blUpdate.add(new AAParam(type, "UPL_060_STATE",
				String.valueOf(3)));
		for (Bean bean : blUpdate) {
			aaCmdHome.saveORupdate(bean);
		}
	}

	/**
	 * Overwrites only the row, load and state parameters for a type. Rows counts loaded plus
	 * discarded, with a null map or missing key counting as 0. For example, 2500 loaded with 40
	 * discarded stores UPL_030_ROWS "2540" and UPL_040_LOAD "2500". loadData passes state 0 for
	 * progress updates and 1 when a section finishes.
	 */
	private void initParam(Integer type, Integer state, int listaSize,
			HashMap<Integer, Integer> discarded) throws Exception {
		aaCmdHome
				.saveORupdate(new AAParam(type, "UPL_030_ROWS",
						String.valueOf(listaSize
								+ (discarded != null ? discarded.get(type) != null ? discarded
										.get(type) : 0
										: 0))));
		aaCmdHome.saveORupdate(new AAParam(type, "UPL_040_LOAD",
				String.valueOf(listaSize)));
		aaCmdHome.saveORupdate(new AAParam(type, "UPL_060_STATE",
				String.valueOf(state)));
	}

	/**
	 * Inserts the upload section by section. The order is fixed because persons need ouMap,
	 * entitlements need appMap, and assignments need both userMap and entMap, each read back from
	 * rows saved earlier in this same call.
	 */
	private void loadData(OrgUnitEntity rootEntity, Tree<String> tree,
			HashMap<AbstractEntity, AbstractEntity> listaOUsKeys,
			HashMap<AbstractEntity, AbstractEntity> listaUsersKeys,
			HashMap<AbstractEntity, AbstractEntity> listaAppsKeys,
			HashMap<AbstractEntity, AbstractEntity> listaEntsKeys,
			HashMap<Long, Long> listaAssigns, long MAX_U,
			HashMap<Integer, Integer> discarded)
			throws Exception {

		// timestamp inizio (serve anche per calcolare i Three Sigma)
		AADataSnapshot time = this.getTime();
		// Counts quarters as getYear times 4 plus getMonth / 3, where getMonth is zero-based:
		// month index 4 gives quarter 1 and index 11 gives quarter 3. Assignments subtract their
		// own quarter count from this value to get their certification age.
		int quarters = time.getCreationDate().getYear() * 4
				+ time.getCreationDate().getMonth() / 3;

		ArrayList<AADataSnapshotParam> timeParameters = new ArrayList<AADataSnapshotParam>();

		int contaRighe = 0;
		Integer beanListSize = 0;
		beanListSize = listaOUsKeys.values().size();
		// 1 - PERSISTIAMO LE UNITA ORGANIZZATIVE
		for (AbstractEntity entity : listaOUsKeys.values()) {
			OrgUnitEntity abstractbean = (OrgUnitEntity) entity;
			AAOrgUnit o = new AAOrgUnit();
			o.setName(abstractbean.getName());
			o.setCode(abstractbean.getCode());
			aaCmdHome.saveORupdate(o);
			contaRighe++;
			if (contaRighe % BLOCCO == 0) {
				// At a multiple of 1000 that is not the final row, progress is written with state
				// 0. The batch is committed either way, and the closing totals are written after
				// the hierarchy.
				if (beanListSize.intValue() != contaRighe) {
					this.timeParamUpload(38,
							"DSS_200_OUS_ROW", String
									.valueOf(contaRighe));
					this.initParam(Integer.valueOf(0),
							Integer.valueOf(0), contaRighe, discarded);
				}
				aaCmdHome.commit();
			}
		}

		// 2 - RICAVIAMO ID DATABASE DELLE UNITA ORGANIZZATIVE (HASH 'CODE'
		// -> ID)
		AAOrgUnit o = new AAOrgUnit();
		// Reads back every stored org unit, including the row with id 1, so the generated database
		// ids can be matched to codes.
		List<?> result = aaCmdHome.findByCriteria(o);
		HashMap<String, Integer> ouMap = new HashMap<String, Integer>();
		for (Object item : result) {
			AAOrgUnit ou = (AAOrgUnit) item;
			// compiliamo l'hash
			if (Integer.valueOf(String.valueOf(ou.getId())).intValue() == 1)
				ouMap.put(tree.root(), 1);
			else
				ouMap.put(ou.getCode(), Integer.valueOf(String.valueOf(ou
						.getId())));
		}

		// 3 - PERSISTIAMO LE GERARCHIE DI UNITA' ORGANIZZATIVE
		for (Object item : result) {
			AAOrgUnit ou = (AAOrgUnit) item;
			// completiamo l'OU con i dati della gerarchia
			if (Integer.valueOf(String.valueOf(ou.getId())).intValue() == 1) {
				// ROOT NON HA PARENT
			} else {
				// The parent comes from the tree by code and is then turned into a database id
				// through ouMap. Only id 1 is left without a parent.
				ou.setParentId(ouMap.get(tree.directParent(ou.getCode())).longValue());
			}
			aaCmdHome.saveORupdate(ou);
			// contaRighe is not reset after the insert loop, so batch commits here and in the
			// hierarchy loop continue from the cumulative count.
			contaRighe++;
			if (contaRighe % BLOCCO == 0)
				aaCmdHome.commit();
		}

		// -> PERSISTIAMO LE GERARCHIE DI UNITA' ORGANIZZATIVE
		// -> BISOGNA ANDARE DALL'ALTO VERSO IL BASSO
		for (String parent : tree.nodes()) {
			// For every tree node, first a self row (parent equals child, distance 0) is written.
			// Its top flag is 1 only for the root, and its bottom flag is 1 only for a leaf.
			AAOrgUnitHier b = new AAOrgUnitHier();
			IDHier bId = new IDHier();
			bId.setParentId(ouMap.get(parent).longValue());
			bId.setChildId(ouMap.get(parent).longValue());
			b.setIdOrgUnitHier(bId);
			b.setDistance(0);
			b.setTop(tree.root().equals(parent) ? 1 : 0);
			// UltimoNodo
			b.setBottom(tree.isLeaf(parent) ? 1 : 0);
			aaCmdHome.saveORupdate(b);
			contaRighe++;
			if ((contaRighe % BLOCCO == 0))
				aaCmdHome.commit();
			// Each level of descendants becomes rows with distance level plus 1. For root R with
			// child A and grandchild B, R produces rows R-R at 0, R-A at 1 and R-B at 2, and A
			// produces A-A at 0 and A-B at 1.
			List<ExtraSet<String>> children = tree.allChildrenByLevel(parent);
			if (children != null) {
				for (int distance = 0; distance < children.size(); distance++) {
					for (String child : children.get(distance)) {
						AAOrgUnitHier bChild = new AAOrgUnitHier();
						IDHier bChildId = new IDHier();
						bChildId.setParentId(ouMap.get(parent).longValue());
						bChildId.setChildId(ouMap.get(child).longValue());
						bChild.setIdOrgUnitHier(bChildId);
						bChild.setDistance(distance + 1);
						bChild.setTop(0);
						bChild.setBottom(tree.isLeaf(child) ? 1 : 0);
						aaCmdHome.saveORupdate(bChild);
						contaRighe++;
						if ((contaRighe % BLOCCO == 0))
							aaCmdHome.commit();
					}
				}

			}
		}
		// Commits the remaining hierarchy rows. The org unit section then closes with the total
		// count and state 1.
		aaCmdHome.commit();
		this.timeParamUpload(38, "DSS_200_OUS_ROW",
				beanListSize.toString());
		this.initParam(Integer.valueOf(0),
				Integer.valueOf(1), beanListSize,
				discarded);

		contaRighe = 0;
		beanListSize = 0;
		beanListSize = listaUsersKeys.values().size();
		// 4 - PERSISTIAMO GLI USER
		long sommaProfileCnt = 0;
		long sommaquadProfileCnt = 0;
		long sommaPersonSodCnt = 0;
		long sommaquadPersonSodCnt = 0;
		// normalmente dovrebbe essere uguale a result.size, ma dato che sono cnt facciamo la divisione per quelli che
		// finzionano
		int contaPersonsProfile = 0;
		// normalmente dovrebbe essere uguale a result.size, ma dato che sono cnt facciamo la divisione per quelli che
		// finzionano
		int contaPersonsSod = 0;
		for (AbstractEntity entity : listaUsersKeys.values()) {
			PersonEntity abstractbean = (PersonEntity) entity;
			AAPerson p = new AAPerson();
			p.setCode(abstractbean.getCode());
			// Blank or null first and last names are stored as a single space. A person without an
			// org unit goes to id 1, and a missing attribute is stored as "N/A".
			p.setName(abstractbean.getName() != null
					&& !abstractbean.getName().equals("") ? abstractbean
					.getName() : " ");
			p.setLastname(abstractbean.getLastname() != null
					&& !abstractbean.getLastname().equals("") ? abstractbean
					.getLastname() : " ");
			// se l'orgUnit e' nulla l'aggiorniamo a 1
			if (abstractbean.getOrg_unit() != null)
				p.setOrgUnitId(ouMap.get(abstractbean.getOrg_unit().getCode()).longValue());
			else
				p.setOrgUnitId(1L);
			p.setAttr0((abstractbean.getAttr0() == null) ? "N/A" : abstractbean
					.getAttr0());
			p.setAttr1((abstractbean.getAttr1() == null) ? "N/A" : abstractbean
					.getAttr1());
			p.setAttr2((abstractbean.getAttr2() == null) ? "N/A" : abstractbean
					.getAttr2());
			p.setAttr3((abstractbean.getAttr3() == null) ? "N/A" : abstractbean
					.getAttr3());
			p.setAttr4((abstractbean.getAttr4() == null) ? "N/A" : abstractbean
					.getAttr4());
			p.setAttr5((abstractbean.getAttr5() == null) ? "N/A" : abstractbean
					.getAttr5());
			p.setAttr6((abstractbean.getAttr6() == null) ? "N/A" : abstractbean
					.getAttr6());
			p.setAttr7((abstractbean.getAttr7() == null) ? "N/A" : abstractbean
					.getAttr7());
			p.setAttr8((abstractbean.getAttr8() == null) ? "N/A" : abstractbean
					.getAttr8());
			p.setAttr9((abstractbean.getAttr9() == null) ? "N/A" : abstractbean
					.getAttr9());
			// A null profile or SoD count adds 0 to both sums but does not raise the divisor, so
			// the mean covers only persons that report a value.
			Integer profileNum = 0;
			if (abstractbean.getProfileNum() != null) {
				profileNum = abstractbean.getProfileNum();
				p.setPermissionCnt(profileNum);
				contaPersonsProfile++;
			}
			sommaProfileCnt += profileNum.intValue();
			sommaquadProfileCnt += profileNum.intValue() * profileNum.intValue();
			Integer sodNum = 0;
			if (abstractbean.getSodNum() != null) {
				sodNum = abstractbean.getSodNum();
				p.setSodCnt(sodNum);
				contaPersonsSod++;
			}
			sommaPersonSodCnt += sodNum.intValue();
			sommaquadPersonSodCnt += sodNum.intValue() * sodNum.intValue();
			// The upload id is stored so the read-back below can map it to the generated person id
			// for the assignments.
			p.setIdUpload(abstractbean.getId());
			aaCmdHome.saveORupdate(p);
			contaRighe++;
			if ((contaRighe % BLOCCO == 0)) {
				this.timeParamUpload(38,
						"DSS_300_USR_ROW", String
								.valueOf(contaRighe));
				this.initParam(Integer.valueOf(1),
						Integer.valueOf(0), contaRighe, discarded);
				aaCmdHome.commit();
			}
		}

		// soglia: media + deviazione standard
		double mediaProfileCnt = (Double.valueOf(sommaProfileCnt) / contaPersonsProfile);
		// The threshold is the mean plus one standard deviation, with variance computed as mean of
		// squares minus squared mean. Counts 2 and 4 give mean 3, mean square 10, variance 1 and
		// threshold 4. With no reporting persons the divisions give NaN, and intValue of NaN is 0.
		double mediaquadProfileCnt = (Double.valueOf(sommaquadProfileCnt) / contaPersonsProfile);
		double varianzaProfileCnt = mediaquadProfileCnt - mediaProfileCnt * mediaProfileCnt;
		double sigmaProfileCnt = (Math.sqrt(varianzaProfileCnt));
		timeParameters.add(this.timeParamUpload(45, "DNV_100_ENT_CNT", String.valueOf(Double
				.valueOf(mediaProfileCnt + sigmaProfileCnt).intValue())));
		// Same mean plus sigma threshold, applied to the person SoD counts and stored under
		// DNV_200_USR_SOD.
		double mediaPersonSodCnt = (Double.valueOf(sommaPersonSodCnt) / contaPersonsSod);
		double mediaquadPersonSodCnt = (Double.valueOf(sommaquadPersonSodCnt) / contaPersonsSod);
		double varianzaPersonSodCnt = mediaquadPersonSodCnt - mediaPersonSodCnt * mediaPersonSodCnt;
		double sigmaPersonSodCnt = (Math.sqrt(varianzaPersonSodCnt));
		timeParameters.add(this.timeParamUpload(45, "DNV_200_USR_SOD", String.valueOf(Double
				.valueOf(mediaPersonSodCnt + sigmaPersonSodCnt).intValue())));

		// 3 - PERSISTIAMO LA BUSINESS UNIT
		AAOrgUnit root = new AAOrgUnit();
		// Saves the row with id 1 using the root entity's name and code, after the person inserts
		// that reference it as a fallback org unit.
		root.setId(1L);
		root.setName(rootEntity.getName());
		root.setCode(rootEntity.getCode());
		aaCmdHome.saveORupdate(root);
		
		// ouMap is not used after this point; persons were the last section that needed it.
		ouMap = null;
		
		AAPerson u = new AAPerson();
		// Builds userMap from person upload id to database id. Assignments decode person upload
		// ids from their keys and look them up here.
		result = aaCmdHome.findByCriteria(u);
		HashMap<Integer, Integer> userMap = new HashMap<Integer, Integer>();
		for (Object item : result) {
			AAPerson user = (AAPerson) item;
			// compiliamo l'hash
			userMap.put(user.getIdUpload(),
					Integer.valueOf(String.valueOf(user.getId())));
		}
		aaCmdHome.commit();
		this.timeParamUpload(38, "DSS_300_USR_ROW",
				beanListSize.toString());
		this.initParam(Integer.valueOf(1),
				Integer.valueOf(1), beanListSize,
				discarded);

		contaRighe = 0;
		beanListSize = 0;
		beanListSize = listaAppsKeys.values().size();
		// 4 - PERSISTIAMO LE APPS
		for (AbstractEntity entity : listaAppsKeys.values()) {
			// Only the name is stored. The read-back below keys the generated ids by name, so two
			// applications with the same name leave one id in appMap.
			ApplicationEntity abstractbean = (ApplicationEntity) entity;
			AAApplication a = new AAApplication();
			a.setName(abstractbean.getName());
			aaCmdHome.saveORupdate(a);
			contaRighe++;
			if ((contaRighe % BLOCCO == 0)) {
				this.timeParamUpload(38,
						"DSS_400_APP_ROW", String
								.valueOf(contaRighe));
				this.initParam(Integer.valueOf(2),
						Integer.valueOf(0), contaRighe, discarded);
				aaCmdHome.commit();
			}
		}

		// 5 - RICAVIAMO ID DATABASE DELLE APPLICAZIONI (HASH 'NAME' -> ID)
		AAApplication ap = new AAApplication();
		result = aaCmdHome.findByCriteria(ap);
		HashMap<String, Integer> appMap = new HashMap<String, Integer>();
		// The row with id 1 is stored under a null key. Entitlements without an application skip
		// the map and use id 1 directly.
		for (Object item : result) {
			AAApplication app = (AAApplication) item;
			// compiliamo l'hash
			if (Integer.valueOf(String.valueOf(app.getId())).intValue() == 1)
				appMap.put(null, 1);
			else
				appMap.put(app.getName(), Integer.valueOf(String.valueOf(app
						.getId())));
		}
		aaCmdHome.commit();
		this.timeParamUpload(38, "DSS_400_APP_ROW",
				beanListSize.toString());
		this.initParam(Integer.valueOf(2),
				Integer.valueOf(1), beanListSize,
				discarded);

		contaRighe = 0;
		beanListSize = 0;
		beanListSize = listaEntsKeys.values().size();
		long sommaActivityCnt = 0;
		long sommaquadActivityCnt = 0;
		long sommaEntitlementSodCnt = 0;
		long sommaquadEntitlementSodCnt = 0;
		// normalmente dovrebbe essere uguale a result.size, ma dato che sono cnt facciamo la divisione per quelli che
		// finzionano
		int contaEntitlementsBA = 0;
		// normalmente dovrebbe essere uguale a result.size, ma dato che sono cnt facciamo la divisione per quelli che
		// finzionano
		int contaEntitlementsSod = 0;
		// 6 - PERSISTIAMO GLI ENTITLEMENTS
		for (AbstractEntity entity : listaEntsKeys.values()) {
			ProfileEntity abstractbean = (ProfileEntity) entity;
			AAEntitlement p = new AAEntitlement();
			p.setName(abstractbean.getName());
			if (abstractbean.getApplication() != null)
				p.setApplicationId(appMap.get(abstractbean.getApplication()
						.getName()).longValue());
			else
				p.setApplicationId(1L);
			// The type string is parsed with Integer.valueOf, so a non-numeric or null value
			// throws and sends load to its ERROR path.
			p.setEntitlementType(Integer
					.valueOf(abstractbean.getInt_type_string()));
			p.setAttr0((abstractbean.getAttr0() == null) ? "N/A" : abstractbean
					.getAttr0());
			p.setAttr1((abstractbean.getAttr1() == null) ? "N/A" : abstractbean
					.getAttr1());
			p.setAttr2((abstractbean.getAttr2() == null) ? "N/A" : abstractbean
					.getAttr2());
			p.setAttr3((abstractbean.getAttr3() == null) ? "N/A" : abstractbean
					.getAttr3());
			p.setAttr4((abstractbean.getAttr4() == null) ? "N/A" : abstractbean
					.getAttr4());
			p.setAttr5((abstractbean.getAttr5() == null) ? "N/A" : abstractbean
					.getAttr5());
			p.setAttr6((abstractbean.getAttr6() == null) ? "N/A" : abstractbean
					.getAttr6());
			p.setAttr7((abstractbean.getAttr7() == null) ? "N/A" : abstractbean
					.getAttr7());
			p.setAttr8((abstractbean.getAttr8() == null) ? "N/A" : abstractbean
					.getAttr8());
			p.setAttr9((abstractbean.getAttr9() == null) ? "N/A" : abstractbean
					.getAttr9());
			// As with persons, a null activity or SoD count adds 0 to the sums but is excluded
			// from the divisors contaEntitlementsBA and contaEntitlementsSod.
			Integer activity_cnt = 0;
			if (abstractbean.getActivityNum() != null) {
				activity_cnt = abstractbean.getActivityNum();
				p.setActivityCnt(activity_cnt);
				contaEntitlementsBA++;
			}
			sommaActivityCnt += activity_cnt.intValue();
			sommaquadActivityCnt += activity_cnt.intValue()
					* activity_cnt.intValue();
			Integer sodNum = 0;
			if (abstractbean.getSodNum() != null) {
				sodNum = abstractbean.getSodNum();
				p.setSodCnt(sodNum);
				contaEntitlementsSod++;
			}
			sommaEntitlementSodCnt += sodNum.intValue();
			sommaquadEntitlementSodCnt += sodNum.intValue()
					* sodNum.intValue();
			p.setIdUpload(abstractbean.getId());
			aaCmdHome.saveORupdate(p);
			contaRighe++;
			if ((contaRighe % BLOCCO == 0)) {
				this.timeParamUpload(38,
						"DSS_500_ENT_ROW", String
								.valueOf(contaRighe));
				this.initParam(Integer.valueOf(3),
						Integer.valueOf(0), contaRighe, discarded);
				aaCmdHome.commit();
			}
		}

		// Activity and entitlement SoD thresholds use the same mean plus sigma formula, stored as
		// DNV_300_ACT_CNT and DNV_400_ENT_SOD.
		double mediaActivityCnt = (Double.valueOf(sommaActivityCnt) / contaEntitlementsBA);
		double mediaquadActivityCnt = (Double.valueOf(sommaquadActivityCnt) / contaEntitlementsBA);
		double varianzaActivityCnt = mediaquadActivityCnt - mediaActivityCnt * mediaActivityCnt;
		double sigmaActivityCnt = (Math.sqrt(varianzaActivityCnt));
		timeParameters.add(this.timeParamUpload(45, "DNV_300_ACT_CNT", String.valueOf(Double
				.valueOf(mediaActivityCnt + sigmaActivityCnt).intValue())));
		double mediaEntitlementSodCnt = (Double.valueOf(sommaEntitlementSodCnt) / contaEntitlementsSod);
		double mediaquadEntitlementSodCnt = (Double.valueOf(sommaquadEntitlementSodCnt) / contaEntitlementsSod);
		double varianzaEntitlementSodCnt = mediaquadEntitlementSodCnt
				- mediaEntitlementSodCnt
				* mediaEntitlementSodCnt;
		double sigmaEntitlementSodCnt = (Math.sqrt(varianzaEntitlementSodCnt));
		timeParameters.add(this.timeParamUpload(45,
				"DNV_400_ENT_SOD", String.valueOf(Double
						.valueOf(mediaEntitlementSodCnt + sigmaEntitlementSodCnt)
						.intValue())));

		appMap = null;
		
		AAEntitlement p = new AAEntitlement();
		result = aaCmdHome.findByCriteria(p);
		// Builds entMap from entitlement upload id to database id, used for the high part of each
		// assignment key.
		HashMap<Integer, Integer> entMap = new HashMap<Integer, Integer>();
		for (Object item : result) {
			AAEntitlement ent = (AAEntitlement) item;
			// compiliamo l'hash
			entMap.put(ent.getIdUpload(),
					Integer.valueOf(String.valueOf(ent.getId())));
		}
		aaCmdHome.commit();
		this.timeParamUpload(38, "DSS_500_ENT_ROW",
				beanListSize.toString());
		this.initParam(Integer.valueOf(3),
				Integer.valueOf(1), beanListSize,
				discarded);

		contaRighe = 0;
		beanListSize = 0;
		// 6 - PERSISTIAMO GLI ASSIGNMENTS
		long sommaLastCert = 0;
		long sommaquadLastCert = 0;
		// normalmente dovrebbe essere uguale a result.size, ma dato che sono cnt facciamo la divisione per quelli che
		// finzionano
		int contaAssignmentsDate = 0;
		// With a null or empty assignment map the loop is skipped, the total stays 0, and the
		// certification averages below divide 0 by 0.
		if (listaAssigns != null && !listaAssigns.isEmpty()) {
			beanListSize = listaAssigns.keySet().size();
			for (Long key : listaAssigns.keySet()) {
				AAAssignment a = new AAAssignment();
				// The low part of the key (key % MAX_U) is the person upload id and the high part
				// (key / MAX_U) is the entitlement upload id. With MAX_U 1000, key 5007 decodes to
				// person 7 and entitlement 5, and both are then translated through userMap and
				// entMap.
				IDAssignment id = new IDAssignment();
				// la chiave codifica entitlement * MAX_U + person
				id.setPersonId(userMap.get(Long.valueOf(
						key.longValue() % MAX_U).intValue()).longValue());
				id.setEntitlementId(entMap.get(
						Long.valueOf(key.longValue() / MAX_U).intValue())
						.longValue());
				a.setIdAssignment(id);
				Date date_last_certification = null;
				Integer lastCert = 0;
				// The stored value is a time in milliseconds. Its quarter count, year times 4 plus
				// month / 3, is subtracted from the snapshot's quarters, so 461 minus 459 gives an
				// age of 2 quarters.
				if (listaAssigns.get(key) != null) {
					date_last_certification = new Date(
							listaAssigns.get(key));
					a.setLastCertification(date_last_certification);
					Integer year = date_last_certification.getYear();
					Integer month = date_last_certification.getMonth();
					lastCert = quarters
							- ((year.intValue() * 4) + (month.intValue() / 3));
					contaAssignmentsDate++;
				}
				sommaLastCert += lastCert.intValue();
				sommaquadLastCert += lastCert.intValue() * lastCert.intValue();
				aaCmdHome.saveORupdate(a);
				contaRighe++;
				if ((contaRighe % BLOCCO == 0)) {
					this.timeParamUpload(38,
							"DSS_700_ASS_ROW", String
									.valueOf(contaRighe));
					this.initParam(Integer.valueOf(4),
							Integer.valueOf(0), contaRighe, discarded);
					aaCmdHome.commit();
				}
			}
			aaCmdHome.commit();
		}
		// Unlike the other thresholds, this one is the mean minus sigma, and the absolute value of
		// the variance is used before the square root.
		double mediaLastCert = (Double.valueOf(sommaLastCert) / contaAssignmentsDate);
		double mediaquadLastCert = (Double.valueOf(sommaquadLastCert) / contaAssignmentsDate);
		// la varianza calcolata puo' risultare leggermente negativa: se ne prende il valore assoluto
		double varianzaLastCert = mediaquadLastCert - mediaLastCert * mediaLastCert;
		double sigmaLastCert = (Math
				.sqrt(varianzaLastCert < 0 ? -varianzaLastCert : varianzaLastCert));
		timeParameters.add(this.timeParamUpload(45, "DNV_600_LST_CER", String.valueOf(Double
				.valueOf(mediaLastCert - sigmaLastCert).intValue())));
		// Closes the assignment section with the total key count and state 1; the transaction
		// commit is left to load.
		this.timeParamUpload(38, "DSS_700_ASS_ROW",
				beanListSize.toString());
		this.initParam(Integer.valueOf(4),
				Integer.valueOf(1), beanListSize,
				discarded);
	}

	/**
	 * Loads the snapshot row idTime through checkID with true, then sets its state and end time
	 * and saves it. The caller commits.
	 */
	private void writeTime(Long state, Date endTime) throws Exception {
		AADataSnapshot t = new AADataSnapshot();
		t.setId(idTime);
		t = (AADataSnapshot) aaCmdHome.checkID(t, true);
		t.setState(state);
		t.setEndTime(endTime);
		aaCmdHome.saveORupdate(t);
	}

	/**
	 * Loads the same snapshot row; loadData reads its creation date as the reference point for
	 * certification ages.
	 */
	private AADataSnapshot getTime() throws Exception {
		AADataSnapshot t = new AADataSnapshot();
		t.setId(idTime);
		return (AADataSnapshot) aaCmdHome.checkID(t, true);
	}

}
