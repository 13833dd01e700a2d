package com.norterix.aa.backend.bean;

/**
 * Request bean that keeps each reference twice, as a Long id and as the related object. The
 * setters never synchronise the two.
 */
public class AARequest extends com.engiweb.pm.entity.Bean implements java.io.Serializable{


	/**
	 * Changing this value breaks deserialization of request instances serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = -7067865610706331872L;

	/**
     * Field COPYRIGHT.
     */
    public static final java.lang.String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
        "(C)Copyright Acme Systems 2014-2016.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
        "\n";
    /**
     * dataSnapshotId and dataSnapshot are independent fields. Setting one leaves the other
     * unchanged, so a stale pairing is possible.
     */
    private java.lang.Long dataSnapshotId;
    private AADataSnapshot dataSnapshot;
    /**
     * datasetId and dataset follow the same rule: each must be set explicitly.
     */
    private java.lang.Long datasetId;
    private AADataset dataset;
    /**
     * criteriaId and criteria follow the same rule: each must be set explicitly.
     */
    private java.lang.Long criteriaId;
    private AACriteria criteria;
    /**
     * The quality, quantity and count fields are boxed and may be null. Unboxing a null one into
     * an int throws NullPointerException.
     */
    private java.lang.Integer quality;
    private java.lang.Integer quantity;
    private java.lang.Integer assignmentCnt;
    private java.lang.Integer personCnt;
    private java.lang.Integer entitlementCnt;
    /**
     * The setters check nothing, so endTime may be null or earlier than startTime. Both Dates are
     * shared mutable references.
     */
    private java.util.Date startTime;
    private java.util.Date endTime;


    
    
    /**
     * @return Returns the dataSnapshotId.
     */
    public java.lang.Long getDataSnapshotId() {
        return dataSnapshotId;
    }

    /**
     * @param dataSnapshotId The dataSnapshotId to set.
     */
    public void setDataSnapshotId(java.lang.Long dataSnapshotId) {
        this.dataSnapshotId = dataSnapshotId;
    }

    /**
    * @return Returns the dataSnapshot.
    */
   public AADataSnapshot getDataSnapshot() {
       return dataSnapshot;
   }

   /**
    * @param dataSnapshot The dataSnapshot to set.
    */
   public void setDataSnapshot(AADataSnapshot dataSnapshot) {
       this.dataSnapshot = dataSnapshot;
   }

    /**
     * @return Returns the datasetId.
     */
    public java.lang.Long getDatasetId() {
        return datasetId;
    }

    /**
     * @param datasetId The datasetId to set.
     */
    public void setDatasetId(java.lang.Long datasetId) {
        this.datasetId = datasetId;
    }
    
    /**
    * @return Returns the dataset.
    */
   public AADataset getDataset() {
       return dataset;
   }

   /**
    * @param dataset The dataset to set.
    */
   public void setDataset(AADataset dataset) {
       this.dataset = dataset;
   }

    /**
     * @return Returns the criteriaId.
     */
    public java.lang.Long getCriteriaId() {
        return criteriaId;
    }

    /**
     * @param criteriaId The criteriaId to set.
     */
    public void setCriteriaId(java.lang.Long criteriaId) {
        this.criteriaId = criteriaId;
    }

    /**
    * @return Returns the criteria.
    */
    public AACriteria getCriteria() {
       return criteria;
    }

   /**
    * @param criteria The criteria to set.
    */
    public void setCriteria(AACriteria criteria) {
       this.criteria = criteria;
    }
    
    
   /**
    * @return Returns the assignmentCnt.
    */
   public java.lang.Integer getAssignmentCnt() {
       return assignmentCnt;
   }

   /**
    * @param assignmentCnt The assignmentCnt to set.
    */
   public void setAssignmentCnt(java.lang.Integer assignmentCnt) {
       this.assignmentCnt = assignmentCnt;
   }
   
   /**
    * @return Returns the personCnt.
    */
   public java.lang.Integer getPersonCnt() {
       return personCnt;
   }

   /**
    * @param personCnt The personCnt to set.
    */
   public void setPersonCnt(java.lang.Integer personCnt) {
       this.personCnt = personCnt;
   }
   
   /**
    * @return Returns the entitlementCnt.
    */
   public java.lang.Integer getEntitlementCnt() {
       return entitlementCnt;
   }

   /**
    * @param entitlementCnt The entitlementCnt to set.
    */
   public void setEntitlementCnt(java.lang.Integer entitlementCnt) {
       this.entitlementCnt = entitlementCnt;
   }

    /**
     * @return Returns the quality.
     */
    public java.lang.Integer getQuality() {
        return quality;
    }

    /**
     * @param quality The quality to set.
     */
    public void setQuality(java.lang.Integer quality) {
        this.quality = quality;
    }

    /**
     * @return Returns the quantity.
     */
    public java.lang.Integer getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The quantity to set.
     */
    public void setQuantity(java.lang.Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * @return Returns the startTime.
     */
    public java.util.Date getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The startTime to set.
     */
    public void setStartTime(java.util.Date startTime) {
        this.startTime = startTime;
    }

    /**
     * @return Returns the endTime.
     */
    public java.util.Date getEndTime() {
        return endTime;
    }

    /**
     * @param endTime The endTime to set.
     */
    public void setEndTime(java.util.Date endTime) {
        this.endTime = endTime;
    }
}
