package com.norterix.aa.backend.bean;

/**
 * AADataset domain object.
 */
public class AADataset extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4407037588979524162L;
	/**
     * Field COPYRIGHT.
     */
    public static final java.lang.String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
        "(C)Copyright Acme Systems 2014-2016.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
        "\n";
    private java.lang.String name;
    /**
     * datasetTypeId and datasetType are set separately, and neither setter updates the other, so
     * callers must keep them consistent.
     */
    private java.lang.Long datasetTypeId;
    /**
     * The Date is stored and returned as the same mutable reference, so changing it outside the
     * bean also changes this bean.
     */
    private java.util.Date creationDate;
    private java.lang.String description;
    private AADatasetType datasetType;
    /**
     * This is null until set. The getter hands out the stored set itself, so adding or removing
     * through it alters this dataset.
     */
    private java.util.Set<AADatasetBlackWhite> datasetBlackWhite;

    /**
     * @return Returns the name.
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * @return Returns the datasetTypeId.
     */
    public java.lang.Long getDatasetTypeId() {
        return datasetTypeId;
    }

    /**
     * @param datasetTypeId The datasetTypeId to set.
     */
    public void setDatasetTypeId(java.lang.Long datasetTypeId) {
        this.datasetTypeId = datasetTypeId;
    }

    /**
     * @return Returns the creationDate.
     */
    public java.util.Date getCreationDate() {
        return creationDate;
    }

    /**
     * @param creationDate The creationDate to set.
     */
    public void setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return Returns the description.
     */
    public java.lang.String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    /**
     * @return Returns the datasetType.
     */
    public AADatasetType getDatasetType() {
        return datasetType;
    }

    /**
     * @param datasetType The datasetType to set.
     */
    public void setDatasetType(AADatasetType datasetType) {
        this.datasetType = datasetType;
    }

    /**
     * @return Returns the datasetBlackWhite.
     */
    public java.util.Set<AADatasetBlackWhite> getDatasetBlackWhite() {
        return datasetBlackWhite;
    }

    /**
     * @param datasetBlackWhite The datasetBlackWhite to set.
     */
    public void setDatasetBlackWhite(
        java.util.Set<AADatasetBlackWhite> datasetBlackWhite) {
        this.datasetBlackWhite = datasetBlackWhite;
    }
}
