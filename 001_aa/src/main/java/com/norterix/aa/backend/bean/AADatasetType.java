/*
 * Holds a dataset type as a mutable bean with a name, a description and a creation date, each set
 * and read back unchanged. No field is checked or defaulted, so any of them may be null or empty
 * until a caller sets it.
 */
package com.norterix.aa.backend.bean;

/**
 * AADatasetType domain object: the kind of a dataset.
 */
public class AADatasetType extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -3692030070762553288L;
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
	 * No uniqueness or length rule is kept here, so two instances may share a name.
	 */
	private java.lang.String name;
	/**
	 * Free text kept as given, independent of name.
	 */
	private java.lang.String description;
	/**
	 * The Date is stored and returned as the same mutable reference.
	 */
	private java.util.Date creationDate;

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
}
