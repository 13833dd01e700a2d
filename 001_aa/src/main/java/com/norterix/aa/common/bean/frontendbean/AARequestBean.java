/*
 * Carries the parameters and results of one request as a mutable bean whose fields all start null,
 * except orderByType, which starts at 0. Snapshot, dataset and criteria appear twice: as flat id,
 * name and time fields, and as whole bean references. The setters of one form never touch the
 * other, so a caller that fills one form must fill the other itself if readers depend on it.
 * Counts, quality, quantity and the start and end times are plain holders with no checks. The maps
 * and the tree are stored and returned by reference, so callers share them.
 */
package com.norterix.aa.common.bean.frontendbean;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.utilities.Tree;

import java.util.Date;
import java.util.HashMap;

public class AARequestBean extends AAFrontendBean {

	private static final long serialVersionUID = -4181750638865406311L;

	/**
	 * Fixed licence notice text held as a constant; no method of the class reads it.
	 */
	public static final String COPYRIGHT ="Licensed Materials - Property of IBM\n" +
	"5725-T18\n" +
	"(C)Copyright IBM Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	private Long dataSnapshot_id; 
	private Date dataSnapshot_startTime;
	private Long dataset_id; 
	private String dataset_name;
	private Long dataset_datasetTypeId;
	private Long criteria_id; 
	private String criteria_name;
	/**
	 * The count and score fields are Integer, so null stands for not set and is distinct from
	 * zero.
	 */
	private Integer personCnt; 
	private Integer entitlementCnt; 
	private Integer assignmentCnt; 
	private Integer quality; 
	private Integer quantity; 
	private Date startTime; 
	private Date endTime; 
	/**
	 * Integer keys map to values of any type, so readers must cast each value to the type its
	 * writer stored.
	 */
	private HashMap<Integer, Object> blobHash;
	
	private AADataSnapshotBean dataSnapshot;
	private AADatasetBean dataset;
	private AACriteriaBean criteria;
	
	/**
	 * Each Integer key maps to a list of parameter beans, so several parameters can share one key.
	 */
	private HashMap<Integer, BeanList<AAParamBean>> hashParam;
	private Tree<OrgUnit> orgUnitTree;
	private String orderByField;
	/**
	 * Primitive int, so an unset sort direction reads as 0 rather than null, unlike the other
	 * fields.
	 */
	private int orderByType;
	
	public Long getDataSnapshot_id() {
		return dataSnapshot_id;
	}
	public void setDataSnapshot_id(Long dataSnapshot_id) {
		this.dataSnapshot_id = dataSnapshot_id;
	}
	public Date getDataSnapshot_startTime() {
		return dataSnapshot_startTime;
	}
	public void setDataSnapshot_startTime(Date dataSnapshotBean_startTime) {
		this.dataSnapshot_startTime = dataSnapshotBean_startTime;
	}
	public Long getDataset_id() {
		return dataset_id;
	}
	public void setDataset_id(Long datasetBean_id) {
		this.dataset_id = datasetBean_id;
	}
	public String getDataset_name() {
		return dataset_name;
	}
	public void setDataset_name(String dataset_name) {
		this.dataset_name = dataset_name;
	}
	public Long getDataset_datasetTypeId() {
		return dataset_datasetTypeId;
	}
	public void setDataset_datasetTypeId(Long dataset_datasetTypeId) {
		this.dataset_datasetTypeId = dataset_datasetTypeId;
	}
	public Long getCriteria_id() {
		return criteria_id;
	}
	public void setCriteria_id(Long criteria_id) {
		this.criteria_id = criteria_id;
	}
	public String getCriteria_name() {
		return criteria_name;
	}
	public void setCriteria_name(String criteria_name) {
		this.criteria_name = criteria_name;
	}
	public Integer getPersonCnt() {
		return personCnt;
	}
	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}
	public Integer getEntitlementCnt() {
		return entitlementCnt;
	}
	public void setEntitlementCnt(Integer entitlementCnt) {
		this.entitlementCnt = entitlementCnt;
	}
	public Integer getAssignmentCnt() {
		return assignmentCnt;
	}
	public void setAssignmentCnt(Integer assignmentCnt) {
		this.assignmentCnt = assignmentCnt;
	}
	public Integer getQuality() {
		return quality;
	}
	public void setQuality(Integer quality) {
		this.quality = quality;
	}
	public Integer getQuantity() {
		return quantity;
	}
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	/**
	 * Returns the stored map itself, so changes a caller makes to it show up in this bean and in
	 * every other holder of the same map.
	 */
	public HashMap<Integer, BeanList<AAParamBean>> getHashParam() {
		return hashParam;
	}
	public void setHashParam(HashMap<Integer, BeanList<AAParamBean>> hashParam) {
		this.hashParam = hashParam;
	}
	public Tree<OrgUnit> getOrgUnitTree() {
		return orgUnitTree;
	}
	public void setOrgUnitTree(Tree<OrgUnit> orgUnitTree) {
		this.orgUnitTree = orgUnitTree;
	}
	public String getOrderByField() {
		return orderByField;
	}
	public void setOrderByField(String orderByField) {
		this.orderByField = orderByField;
	}
	public int getOrderByType() {
		return orderByType;
	}
	public void setOrderByType(int orderByType) {
		this.orderByType = orderByType;
	}
	public AADataSnapshotBean getDataSnapshot() {
		return dataSnapshot;
	}
	public void setDataSnapshot(AADataSnapshotBean dataSnapshot) {
		this.dataSnapshot = dataSnapshot;
	}
	public AADatasetBean getDataset() {
		return dataset;
	}
	public void setDataset(AADatasetBean dataset) {
		this.dataset = dataset;
	}
	public AACriteriaBean getCriteria() {
		return criteria;
	}
	public void setCriteria(AACriteriaBean criteria) {
		this.criteria = criteria;
	}
	public HashMap<Integer, Object> getBlobHash() {
		return blobHash;
	}
	public void setBlobHash(HashMap<Integer, Object> blobH) {
		this.blobHash = blobH;
	}
	
}
