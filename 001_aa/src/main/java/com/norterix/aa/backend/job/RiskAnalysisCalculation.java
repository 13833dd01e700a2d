/*
 * Runs a scheduled job that loads one stored risk analysis request by id, reads the
 * user-to-permission assignments for its dataset and snapshot quarter, scores each unstable
 * assignment, and writes the results back to that request. setJobProperties must supply the
 * request id before execute, and execute must build the database user, logger and command home
 * before run uses them. run keeps one transaction open across loading, scoring and saving, and it
 * commits only after checkWrite confirms the request still exists and is not DELETING. createBlob
 * fills the risk fields, using the criteria flags and norm caps that run parses into instance
 * fields.
 */
package com.norterix.aa.backend.job;

import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.bean.AARequestWriteBlob;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.backend.utility.NewLoadDataDAO;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.premining.Exceptions;
import com.engiweb.rm.algorithms.visualmining.Matrix;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class RiskAnalysisCalculation extends ASchedulerInt{
		public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
			+ "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	
	/**
	 * Command home for the realm's database user; execute creates it, and every load, save and
	 * commit in this class goes through it.
	 */
	private CmdHome aaCmdHome;
	private String aaDbUser;

	private AARequest req;
	
	// risk criteria enabled for the analysis
	private boolean userProfileCnt=false;
	private boolean userSodCnt=false;
	private boolean profileAcivityCnt=false;
	private boolean profileSodCnt=false;
	private boolean assignmentSimilarity=false;
	private boolean assignmentCertification=false;
	
	/**
	 * Caps that scale each raw count into 0..1 for the risk score; a cap of 0 makes that criterion
	 * add 0 whatever the count.
	 */
	private int normUserProfileCnt=0;
	private int normUserSodCnt=0;
	private int normProfileAcivityCnt=0;
	private int normProfileSodCnt=0;
	private int normAssignmentCertification=0;
	
	/**
	 * Per-assignment integer taken from the loader after loadAll; createBlob reads it only when
	 * the certification criterion is enabled.
	 */
	private HashMap<Pair<User, Permission>, Integer> assignLastCert=null;
	
	/**
	 * Integer percentage computed in createBlob from the mean and harmonic mean of the risk
	 * scores; run writes it to the request.
	 */
	private int riskQuality=0;
	
	/**
	 * Sum of the raw, unnormalized criterion values over all scored assignments.
	 */
	private int riskQuantity=0;
	
	private ILogger loggerAA;
		


	@Override
	public void interrupt() {
		// Sets the stop flag declared in the scheduler base class.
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
	
	boolean isPolling = false;

	public static final String ID_RISK_ANALYSIS = "ID_RISK_ANALYSIS";
	private Long idRiskAnalysis;
	

	/**
	 * Marks the job as polling and takes the request id from the ID_RISK_ANALYSIS property; if it
	 * appears more than once the last value wins, and a non-numeric value throws
	 * NumberFormatException.
	 */
	@Override
	public void setJobProperties(List<JobProperty> jobProperties) {
		isPolling = true;
		for (JobProperty jP : jobProperties){
			if(ID_RISK_ANALYSIS.equals(jP.getName())){
				idRiskAnalysis = Long.valueOf(jP.getValue());
			}
		}
	}
	
	/**
	 * Resolves the realm from the work properties before run, because run needs aaDbUser, loggerAA
	 * and aaCmdHome. Logs elapsed time and the change in free memory around the run, then returns
	 * false.
	 */
	@Override
	public boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception {
		
		String workingRealm = workProperties.getProperty(JobKey.REALM.getValue());
		aaDbUser=Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
		loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR);
		aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);		
		
		loggerAA.debug("********************************************START RISK ANALYSIS CALCULATION!**********************************************************");
		long start = System.currentTimeMillis();
		long freemem = Runtime.getRuntime().freeMemory();
		this.run();
		loggerAA.debug("Risk Analysis Calculation ms: " + (System.currentTimeMillis() - start));
		loggerAA.debug("	Risk Analysis Calculation delta free memory: " + ((Runtime.getRuntime().freeMemory() - freemem) / (1024.0 * 1024.0)) + "MBytes");
		loggerAA.debug("	Risk Analysis Calculation memory: " + ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024.0 * 1024.0)) + "MBytes");
		
		loggerAA.debug("********************************************END RISK ANALYSIS CALCULATION!**********************************************************");
		
		return false;
	}

	/**
	 * Every failure inside is logged and answered by closing the failed transaction and recording
	 * ERROR in a fresh one, so exceptions do not reach execute. The finally block always closes
	 * the transaction.
	 */
	public void run() {
		try{
			aaCmdHome.openTransaction(aaDbUser);
			req = new AARequest();
			req.setId(idRiskAnalysis);
			// Replaces the bare id holder with the stored request, which the later saves and state
			// changes update.
			req = (AARequest) aaCmdHome.checkID(req, true);
			AAConverterImpl converter = new AAConverterImpl();
			AARequestBean reqBean = (AARequestBean) converter.HB2AB(req);
	
			NewLoadDataDAO loadDataDAO = new NewLoadDataDAO(loggerAA);
			loadDataDAO.setConnection(true, aaDbUser, IdeasApplications.ROLECONSTRUCTOR.getName(), "",
					IdeasApplications.ROLECONSTRUCTOR.getName());
			
			boolean onlyDirect=true;

			
			AADatasetBean template=reqBean.getDataset();
					
			AADataSnapshotBean time=reqBean.getDataSnapshot();
		
			// Date.getYear is years since 1900 and getMonth is 0 to 11, so a creation date in
			// March 2015 gives 115*4 + 2/3 = 460.
			int quarters=(time.getCreationDate().getYear() * 4) + (time.getCreationDate().getMonth() / 3);
			
			InputData data;
			try{
				data=loadDataDAO.loadAll(template.getWhiteMap(), template.getBlackMap(), onlyDirect, quarters);
			
				assignLastCert=loadDataDAO.getAssignLastCert();
			}finally{
				// Closes the loader's own connection even when loadAll throws, before that
				// exception reaches the outer catch.
				loadDataDAO.closeConnection();
			}
			
			// With no data the request gets zero counts and COMPLETE without any scoring;
			// writeNull commits once and this path may commit again.
			if(data==null){
				writeNull();
				setState(Status.COMPLETE.getValue());
				if (checkWrite()) {
					commit();
				}
				return;
			}
			
			AACriteriaBean analysis=reqBean.getCriteria();
			// A criterion is enabled only when its value parses to 1; a non-numeric value throws,
			// and the outer catch then sets ERROR.
			BeanList<AACriteriaParamBean> paramsUser=analysis.getHashParam().get(41);
			for(AACriteriaParamBean param: paramsUser){
				if("RSK_310_ENT_NUM".equals(param.getName())){
					userProfileCnt=new Integer(1).equals(new Integer(param.getValue()));
				}else if("RSK_320_PER_SOD".equals(param.getName())){
					userSodCnt=new Integer(1).equals(new Integer(param.getValue()));
				}		
			}
			BeanList<AACriteriaParamBean> paramsEntitlement=analysis.getHashParam().get(42);
			for(AACriteriaParamBean param: paramsEntitlement){
				if("RSK_410_BA_NUM".equals(param.getName())){
					profileAcivityCnt=new Integer(1).equals(new Integer(param.getValue()));
				}else if("RSK_420_ENT_SOD".equals(param.getName())){
					profileSodCnt=new Integer(1).equals(new Integer(param.getValue()));
				}		
			}
			BeanList<AACriteriaParamBean> paramsAssignment=analysis.getHashParam().get(43);
			for(AACriteriaParamBean param: paramsAssignment){
				if("RSK_510_SIM_DIV".equals(param.getName())){
					assignmentSimilarity=new Integer(1).equals(new Integer(param.getValue()));
				}else if("RSK_520_LST_CER".equals(param.getName())){
					assignmentCertification=new Integer(1).equals(new Integer(param.getValue()));
				}	
			}
		
			BeanList<AAParamBean> paramsNorm=time.getHashParam().get(45);
			for(AAParamBean param: paramsNorm){
				if("DNV_100_ENT_CNT".equals(param.getName())){
					normUserProfileCnt=new Integer(param.getValue()).intValue();
				}else if("DNV_200_USR_SOD".equals(param.getName())){
					normUserSodCnt=new Integer(param.getValue()).intValue();
				}else if("DNV_300_ACT_CNT".equals(param.getName())){
					normProfileAcivityCnt=new Integer(param.getValue()).intValue();
				}else if("DNV_400_ENT_SOD".equals(param.getName())){
					normProfileSodCnt=new Integer(param.getValue()).intValue();
				}else if("DNV_600_LST_CER".equals(param.getName())){
					normAssignmentCertification=new Integer(param.getValue()).intValue();
				}	
			}
			

			// createBlob also saves the serialized blob on the request row and sets riskQuality
			// and riskQuantity, so it must run before those two are copied into req.
			reqBean.setBlobHash(createBlob(data)); // metodo che si occupa di calcolare le stability rank insieme ai transaction e item ranking
			// sizeOf maps a null collection to 0, so a missing transaction or item set records a
			// zero count.
			req.setAssignmentCnt(sizeOf(data.getAssignments()));
			req.setPersonCnt(sizeOf(data.getAssignments().allTransactions()));
			req.setEntitlementCnt(sizeOf(data.getAssignments().allItems()));
			req.setQuality(riskQuality);
			req.setQuantity(riskQuantity);
			aaCmdHome.saveORupdate(req);
			// Commits only while the request still exists and is not DELETING. Otherwise the
			// results are rolled back when the transaction closes.
			if (!checkWrite()) {
				return;
			}
			this.commit();
			
			// Drops the large loaded structures before the final state write; the index loops
			// clear the two user and two permission attribute slots that createBlob reads.
			data.setAssignments(null);
			data.setInheritedAssignments(null);
			data.setOrgUnitTree(null);
			data.setUsersAndOrgUnits(null);
			data.setPermsAndApplications(null);
			for(int i=0; i<2; i++)
				data.setUserAttributes(i, null);
			for(int i=0; i<2; i++)
				data.setPermAttributes(i, null);
			
			data=null;
			
			setState(Status.COMPLETE.getValue());
			if (!checkWrite()) {
				return;
			}
			this.commit();	
		}catch (Exception e) {
			loggerAA.error(e.getMessage(), e);
			aaCmdHome.closeTransaction(false);
			try {
				aaCmdHome.openTransaction(aaDbUser);
				setState(Status.ERROR.getValue());
				commit();
			}catch (Exception ex2) {
				loggerAA.error(ex2.getMessage(), ex2);
				aaCmdHome.closeTransaction(false);
			}
		}finally{
			aaCmdHome.closeTransaction(false);
		}

	}
	
	/**
	 * Key 0 always holds the assignments. Sorting, ranking and scoring run only below 2,000,000
	 * assignments; above that the map holds key 0 alone and the risk fields keep their previous
	 * values.
	 */
	private HashMap<Integer, Object> createBlob(InputData data) throws Exception{
		PairExtraSet<User, Permission> assignments=data.getAssignments();
		HashMap<Integer, Object> blob_hash = new HashMap<Integer, Object>();
		blob_hash.put(0, assignments);
		if(assignments.size()<2000000){
			Matrix<User, Permission> m = new Matrix(assignments);
			m.sort();
			//tranaction ranking
			List<User> users= m.sortedTransactions();
			//item ranking
			List<Permission> profiles = m.sortedItems();
			// Key 3 gets the sorted users and key 4 the sorted permissions, each only when
			// non-empty.
			if(!(users==null || users.isEmpty())) blob_hash.put(3, users);
			if(!(profiles==null || profiles.isEmpty())) blob_hash.put(4, profiles);
			
			Exceptions<User, Permission> except=new Exceptions(assignments);
			
			Map<Pair<User, Permission>, Double> exceptions = except.unstableRelevances(true);
			
			
			if(!(exceptions==null || exceptions.isEmpty())){
				int numberOfParameters=0;
				
				// When the similarity criterion is off every value becomes 0 so it adds nothing;
				// when on, each relevance v becomes 1 - v and counts as one parameter. For
				// example, 0.3 becomes 0.7.
				if(!assignmentSimilarity){
					for(Map.Entry<Pair<User, Permission>, Double> e : exceptions.entrySet()) {	
						e.setValue(0D);
					}
				}else{
					for(Map.Entry<Pair<User, Permission>, Double> e : exceptions.entrySet()) {
						e.setValue(1-e.getValue());
					}
					numberOfParameters++;
				}
				// Each enabled criterion takes its map and adds one to numberOfParameters, the
				// divisor of the averaged score; a disabled one leaves its map null, so its count
				// reads as 0.
				Map<User, String> userEntCntMap=null;
				if(userProfileCnt){
					userEntCntMap=data.getUserToAttribute(0);
					numberOfParameters++;
				}
				Map<User, String> userSodCntMap=null;
				if(userSodCnt){
					userSodCntMap=data.getUserToAttribute(1);
					numberOfParameters++;
				}
				Map<Permission, String> entActCntMap=null;
				if(profileAcivityCnt){
					entActCntMap=data.getPermToAttribute(0);
					numberOfParameters++;
				}
				Map<Permission, String> entSodCntMap=null;
				if(profileSodCnt){
					entSodCntMap=data.getPermToAttribute(1);
					numberOfParameters++;
				}
			
				HashMap<Pair<User, Permission>, Integer> assLstCerMap=null;
				if(assignmentCertification){
					assLstCerMap=assignLastCert;
					numberOfParameters++;
				}
				
				riskQuantity=0;
				
				Double sumRisk=0D;
				Double sumRepRisk=0D;	
				for(Map.Entry<Pair<User, Permission>, Double> e : exceptions.entrySet()) {			
					// Attribute maps hold strings; a null map or missing key yields "0", and a
					// non-numeric string throws.
					Integer usrEntCnt=new Integer(userEntCntMap!=null? userEntCntMap.get(e.getKey().transaction)!=null? userEntCntMap.get(e.getKey().transaction):"0":"0");
					Integer usrSodCnt=new Integer(userSodCntMap!=null? userSodCntMap.get(e.getKey().transaction)!=null? userSodCntMap.get(e.getKey().transaction):"0":"0");				
					Integer entActCnt=new Integer(entActCntMap!=null? entActCntMap.get(e.getKey().item)!=null? entActCntMap.get(e.getKey().item):"0":"0");
					Integer entSodCnt=new Integer(entSodCntMap!=null? entSodCntMap.get(e.getKey().item)!=null? entSodCntMap.get(e.getKey().item):"0":"0");
					// The similarity value is scaled to a whole percentage for the raw sum, e.g.
					// 0.7 gives 70.
					Integer assSimDiv=new Double(e.getValue()*100).intValue();
					Integer assLstCer=assLstCerMap!=null? assLstCerMap.get(e.getKey())!=null? assLstCerMap.get(e.getKey()):0:0;			
					
					riskQuantity+=usrEntCnt.intValue()+usrSodCnt.intValue()+entActCnt.intValue()+entSodCnt.intValue()+assSimDiv.intValue()+assLstCer.intValue();
					
					// A count above its cap is clipped to 1. For example, with cap 10, a count of
					// 4 gives 0.4 and a count of 15 gives 1.
					Double usrEntCntNor=normUserProfileCnt==0? 0D: usrEntCnt>normUserProfileCnt? 1D: ((double)usrEntCnt)/normUserProfileCnt;
					Double usrSodCntNor=normUserSodCnt==0? 0D: usrSodCnt>normUserSodCnt? 1D: ((double)usrSodCnt)/normUserSodCnt;				
					Double entActCntNor=normProfileAcivityCnt==0? 0D: entActCnt>normProfileAcivityCnt? 1D: ((double)entActCnt)/normProfileAcivityCnt;
					Double entSodCntNor=normProfileSodCnt==0? 0D: entSodCnt>normProfileSodCnt? 1D: ((double)entSodCnt)/normProfileSodCnt;
					Double assSimDivNor=e.getValue();
					Double assLstCerNor=normAssignmentCertification==0? 0D: assLstCer>normAssignmentCertification? 1D: ((double)assLstCer)/normAssignmentCertification;
					
					// The score is the mean over the enabled criteria: with similarity 0.7 and
					// user count 0.4 enabled, (0.7 + 0.4) / 2 = 0.55.
					e.setValue((usrEntCntNor+usrSodCntNor+entActCntNor+entSodCntNor+assSimDivNor+assLstCerNor)/numberOfParameters);
					
					// The two sums feed riskQuality, which divides by the total number of
					// assignments rather than by the number scored. For example, with 4
					// assignments and two scores of 0.5, the two terms are 1/4*100 = 25 and
					// 4/4*100 = 100, so riskQuality = 62.
					sumRisk+=e.getValue();
					sumRepRisk+=1/e.getValue();
				}		
				// average of arithmetic and harmonic mean of the risk values, as a percentage
				riskQuality=Double.valueOf((Double.valueOf((sumRisk/(double)assignments.size())*100).doubleValue()+
				Double.valueOf(((double)assignments.size()/(double)sumRepRisk)*100).doubleValue())/2).intValue();			
				
				// Each stored value is flipped to 1 - score before the map goes into key 6.
				for(Map.Entry<Pair<User, Permission>, Double> e : exceptions.entrySet()) {
					e.setValue(1-e.getValue());
				}
				blob_hash.put(6, exceptions);
			}

		}

		// Serializes the whole map with Java serialization, reloads the request row by id, stores
		// the bytes through zipAndSetBlobHash and saves it in the open transaction. The map is
		// also returned for the request bean.
		if(blob_hash != null && !blob_hash.isEmpty()){

			ByteArrayOutputStream baos 	= new ByteArrayOutputStream();
			ObjectOutputStream oos 		= new ObjectOutputStream(baos);
			oos.writeObject(blob_hash);
			AARequestWriteBlob new_req=new AARequestWriteBlob ();
			new_req.setId(idRiskAnalysis);
			new_req = (AARequestWriteBlob) aaCmdHome.checkID(new_req, true);
			new_req.zipAndSetBlobHash(baos.toByteArray());			
			aaCmdHome.saveORupdate(new_req);
		}
		return blob_hash;
	}

	private int sizeOf(Collection<?> c) {
		if (c == null){
			return 0;
		}			
		return c.size();
	}
	
	/**
	 * Stamps the end time with the new state and keeps the instance returned by the save, so later
	 * saves work on it.
	 */
	public void setState(long state) throws Exception{
		req.setState(state);
		req.setEndTime(new Date());
		req = (AARequest) aaCmdHome.saveORupdate(req);
	}
	
	/**
	 * Zeroes every count and both risk figures, then commits only if checkWrite allows it.
	 */
	private void writeNull() throws Exception {
		req.setPersonCnt(0);
		req.setEntitlementCnt(0);
		req.setAssignmentCnt(0);
		req.setQuality(0);
		req.setQuantity(0);
		
		aaCmdHome.saveORupdate(req);
		if(checkWrite())
			this.commit();			
		else
			return;
	}
	
	/**
	 * Returns false if the lookup throws, finds nothing, or finds the state DELETING. Callers use
	 * it to skip commits for requests being removed.
	 */
	private boolean checkWrite() throws Exception {
		
		AARequest requ=new AARequest();
		requ.setId(idRiskAnalysis);
		try{
			requ = (AARequest) aaCmdHome.checkID(requ, true);
		}catch (Exception e) {
			loggerAA.error(e.getMessage(),e);
			return false;
		}
	
		if(requ!=null){
			if (Status.DELETING.getValue().equals(requ.getState())) {
				return false;
			}
			else
				return true;
			
		}else{
			return false;
		}
	}
	
	private void commit(){
		aaCmdHome.commit();
	}
}
