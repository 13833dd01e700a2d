/*
 * Holds one dataset list entry as a mutable bean whose identity is stored twice: once as an
 * IDAADatasetBlackWhite key, once as the four plain fields dataset, blackWhite, type and value.
 * Every getter returns its field and every setter overwrites it with no checks. A caller building
 * an entry must fill both views itself to keep them matching.
 */
package com.norterix.aa.backend.bean;

import com.norterix.aa.backend.bean.ids.IDAADatasetBlackWhite;

/**
 * One black or white entry of a dataset: an org unit code, an application name or an attribute
 * value, with the type telling which.
 */
public class AADatasetBlackWhite extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1566622676683807415L;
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
	 * The key repeats dataset, blackWhite, type and value. Setting it does not fill the plain
	 * fields below, and the reverse is also true; only the key is written to the database.
	 */
	private IDAADatasetBlackWhite idDatasetBlackWhite;
	/**
	 * The id of the dataset the entry belongs to. Entries of one dataset share it and, going by
	 * the key's equality, differ in blackWhite, type or value.
	 */
	private java.lang.Long dataset;
	/**
	 * 0 for a black (excluded) entry, 1 for a white (included) one.
	 */
	private java.lang.Integer blackWhite;
	/**
	 * 101 for an org unit, 103 for an application, else an attribute template code.
	 */
	private java.lang.Integer type;
	/**
	 * Part of the key together with dataset, blackWhite and type, so the same value string can
	 * appear once for each combination of the other three.
	 */
	private java.lang.String value;

	/**
	 * @return Returns the idDatasetBlackWhite.
	 */
	public IDAADatasetBlackWhite getIdDatasetBlackWhite() {
		// Returns the key object itself, so changing its parts changes this entry's key.
		return idDatasetBlackWhite;
	}

	/**
	 * @param idDatasetBlackWhite The idDatasetBlackWhite to set.
	 */
	public void setIdDatasetBlackWhite(IDAADatasetBlackWhite idDatasetBlackWhite) {
		this.idDatasetBlackWhite = idDatasetBlackWhite;
	}

	/**
	 * @return Returns the dataset.
	 */
	public java.lang.Long getDataset() {
		return dataset;
	}

	/**
	 * @param dataset The dataset to set.
	 */
	public void setDataset(java.lang.Long dataset) {
		this.dataset = dataset;
	}

	/**
	 * @return Returns the blackWhite.
	 */
	public java.lang.Integer getBlackWhite() {
		return blackWhite;
	}

	/**
	 * @param blackWhite The blackWhite to set.
	 */
	public void setBlackWhite(java.lang.Integer blackWhite) {
		this.blackWhite = blackWhite;
	}

	/**
	 * @return Returns the type.
	 */
	public java.lang.Integer getType() {
		return type;
	}

	/**
	 * @param type The type to set.
	 */
	public void setType(java.lang.Integer type) {
		this.type = type;
	}

	/**
	 * @return Returns the value.
	 */
	public java.lang.String getValue() {
		return value;
	}

	/**
	 * @param value The value to set.
	 */
	public void setValue(java.lang.String value) {
		this.value = value;
	}
}
