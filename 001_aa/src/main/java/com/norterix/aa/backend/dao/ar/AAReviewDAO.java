/*
 * Records a review built from a campaign bean's user–permission pairs and then queues a job to
 * process it. Insert first saves the review as IN_PROGRESS and writes one assignment row per pair.
 * It gathers distinct entitlements and persons keyed by id, writes those, marks the review
 * COMPLETE, and inserts a job on a separate connection. The job carries the review id and dataset
 * name as properties. Commits happen every BLOCCO rows and after each phase, so rows from finished
 * phases stay stored if a later step fails; any exception moves the review to ERROR.
 */
package com.norterix.aa.backend.dao.ar;

import com.norterix.aa.backend.bean.ac.AAReview;
import com.norterix.aa.backend.bean.ac.AAReviewAssignment;
import com.norterix.aa.backend.bean.ac.AAReviewEntitlement;
import com.norterix.aa.backend.bean.ac.AAReviewPerson;
import com.norterix.aa.backend.bean.ac.ids.IDAAReviewAssignment;
import com.norterix.aa.backend.bean.ac.ids.IDAAReviewEntitlement;
import com.norterix.aa.backend.bean.ac.ids.IDAAReviewPerson;
import com.norterix.aa.backend.dao.AADAO;
import com.norterix.aa.backend.dao.DataSnapshotDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean;
import com.norterix.aa.common.bean.mapbean.PermissionMapBean;
import com.norterix.aa.common.bean.mapbean.UserMapBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.extras.interfaces.ExtraSet;
import com.norterix.set.pair.Pair;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import common.direct.DirectFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AAReviewDAO extends AADAO {
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	public AAReviewDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null bean, or a null or empty dataset name, throws before anything is written. Realm
	 * selects the database user for the job connection.
	 */
	@SuppressWarnings("unchecked")
	public void insert(AAReviewBean attestationCampaignBean, String token, String realm) throws BackendException {
		if (attestationCampaignBean == null) {
			throw new AAException(AAException.ATTESTATION_INSERT_BEAN_NULL);
		} else if (attestationCampaignBean.getAcDatasetName() == null
				|| attestationCampaignBean.getAcDatasetName().equals("")) {
			throw new AAException(AAException.ATTESTATION_INSERT_DATASET_NULL);
		} else {
			AAReview analysisReview = new AAReview();
			analysisReview.setState(Status.IN_PROGRESS.getValue());
			// The review is saved before the try block so every child row can reference its id and
			// the catch can mark it ERROR. A failure in this first save reaches the caller
			// directly.
			analysisReview = (AAReview) cntSQL.cmdHome.saveORupdate(analysisReview);

			logger.debug("start writeCampaign");
			// Commit interval. With 250 pairs, commits fall after rows 100 and 200, and the
			// phase-end commit covers the last 50.
			int BLOCCO = 100; // Commit Periodico
			long start = System.currentTimeMillis();

			try {
				PairExtraSet<User, Permission> psCampaign = attestationCampaignBean.getPsCampaign();
				Map<Integer, AAReviewEntitlement> profileSet = new HashMap<Integer, AAReviewEntitlement>();
				Map<Integer, AAReviewPerson> personSet = new HashMap<Integer, AAReviewPerson>();
				int contaRighe = 0;
				// With a null pair set, no assignment is written, yet the review still ends
				// COMPLETE and the job is still queued.
				if (psCampaign != null) {
					for (ExtraSet.ExtraIterator iterator = psCampaign.iterator(); iterator.hasNext();) {
						Pair<User, Permission> assignment = (Pair<User, Permission>) iterator.next();
						IDAAReviewAssignment afID = new IDAAReviewAssignment();
						afID.setReviewId(analysisReview.getId());
						// The pair's transaction and item are cast to UserMapBean and
						// PermissionMapBean. A pair holding other types raises ClassCastException,
						// which the catch turns into the ERROR state.
						afID.setPersonId((long) ((UserMapBean) assignment.transaction).getId());
						afID.setEntitlementId((long) ((PermissionMapBean) assignment.item).getId());
						AAReviewAssignment af = new AAReviewAssignment();
						af.setIdAAReviewAssignment(afID);
						cntSQL.cmdHome.saveORupdate(af);

						IDAAReviewEntitlement pbId = new IDAAReviewEntitlement();
						pbId.setReviewId(analysisReview.getId());
						pbId.setEntitlementId((long) ((PermissionMapBean) assignment.item).getId());
						AAReviewEntitlement pb = new AAReviewEntitlement();
						pb.setIdAAReviewEntitlement(pbId);
						// Keyed by permission id, so a permission seen in many pairs yields one
						// entitlement row. For example, pairs (u1,p7) and (u2,p7) give one
						// entitlement for p7 and two persons.
						profileSet.put(((PermissionMapBean) assignment.item).getId(), pb);

						IDAAReviewPerson ubId = new IDAAReviewPerson();
						ubId.setReviewId(analysisReview.getId());
						ubId.setPersonId((long) ((UserMapBean) assignment.transaction).getId());
						AAReviewPerson ub = new AAReviewPerson();
						ub.setIdAAReviewPerson(ubId);
						// Same deduplication for persons, keyed by user id; a later pair replaces
						// the earlier, equivalent bean.
						personSet.put(((UserMapBean) assignment.transaction).getId(), ub);

						// aggiornamento parziale per non eliminare tutto in
						// caso di errore
						contaRighe++;
						if (contaRighe % BLOCCO == 0)
							cntSQL.cmdHome.commit();
					}
				}

				// Assignments
				cntSQL.cmdHome.commit();

				// Profiles
				contaRighe = 0;
				// The counter was reset above, so each phase commits on its own count of rows.
				for (Iterator<AAReviewEntitlement> iterator = profileSet.values().iterator(); iterator.hasNext();) {
					AAReviewEntitlement prof = iterator.next();
					cntSQL.cmdHome.saveORupdate(prof);

					// aggiornamento parziale per non eliminare tutto in caso
					// di errore
					contaRighe++;
					if (contaRighe % BLOCCO == 0)
						cntSQL.cmdHome.commit();
				}
				cntSQL.cmdHome.commit();

				// Persons
				contaRighe = 0;
				for (Iterator<AAReviewPerson> iterator = personSet.values().iterator(); iterator.hasNext();) {
					AAReviewPerson pers = iterator.next();
					cntSQL.cmdHome.saveORupdate(pers);

					// aggiornamento parziale per non eliminare tutto in caso
					// di errore
					contaRighe++;
					if (contaRighe % BLOCCO == 0)
						cntSQL.cmdHome.commit();
				}
				cntSQL.cmdHome.commit();

				// COMPLETE is set only after all three phases have committed.
				analysisReview.setState(Status.COMPLETE.getValue());
				analysisReview = (AAReview) cntSQL.cmdHome.saveORupdate(analysisReview);
				cntSQL.cmdHome.commit();

				logger.debug("stop writeCampaign: ms" + (System.currentTimeMillis() - start));

				// run the job
				JobBean job = new JobBean();
				job.setName("RC Attestation Campaign");
				job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
				job.setOperation(1L);
				job.setState(0L);
				job.setUserId("Access Analytics");
				job.setClassName("com.norterix.certification.backend.job.RiskCampaign");
				BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();
				PropertyBean requestIdProperty = new PropertyBean();
				requestIdProperty.setName("RISK_ID_REQUEST");
				requestIdProperty.setValue(String.valueOf(analysisReview.getId()));
				pBean.add(requestIdProperty);
				PropertyBean datasetNameProperty = new PropertyBean();
				datasetNameProperty.setName("RISK_ID_DATASET");
				datasetNameProperty.setValue(attestationCampaignBean.getAcDatasetName());
				pBean.add(datasetNameProperty);
				// Here the DAO serves only as a connection, opened as the core application's
				// database user for the realm. The finally block closes it whether or not the job
				// insert succeeds.
				DataSnapshotDAO connDAO = new DataSnapshotDAO(logger);
				connDAO.setConnection(true, Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), realm),
						IdeasApplications.ROLECONSTRUCTOR.getName(), null, IdeasApplications.ACCESSGOVERNANCECORE.getName());
				JobDirect jobDirect = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
				try {
					jobDirect.insert(job, pBean, IdeasApplications.ACCESSGOVERNANCECORE, connDAO);
				} finally {
					connDAO.closeConnection();
				}
			} catch (Exception e) {
				// Errors are logged and the review is committed as ERROR, but nothing is rethrown,
				// so the caller cannot tell that the call failed. A failure while queuing the job
				// also lands here, after COMPLETE was already committed.
				logger.error(e.getMessage(), e);
				// A failure while recording ERROR is only logged, so the review can stay
				// IN_PROGRESS or COMPLETE.
				try {
					analysisReview.setState(Status.ERROR.getValue());
					cntSQL.cmdHome.saveORupdate(analysisReview);
					cntSQL.cmdHome.commit();
				} catch (Exception ex) {
					logger.error("Start Attestation Campaign from Access Analytics in error but status not changed. Cause:");
					logger.error(ex.getMessage(), ex);

				}
			}
		}
	}

	/**
	 * Each call returns a new AAConverterImpl.
	 */
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
