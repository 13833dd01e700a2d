/*
 * Identifies a dataset list entry by four parts, dataset, blackWhite, type and value, and bases
 * equality and hashing on all of them. It is built empty and filled by setters, with no checks on
 * any part. The parts stay mutable, so a key must not be changed while it is held in a hashed
 * collection.
 */
package com.norterix.aa.backend.bean.ids;

/**
 * Composite key of AADatasetBlackWhite: dataset, black/white flag, type and value.
 */
public class IDAADatasetBlackWhite implements java.io.Serializable{

	/**
	 * Changing this value breaks deserialization of keys serialized with the old value.
	 */
	private static final long serialVersionUID = 6733131366023003391L;
	/**
	 * Field COPYRIGHT.
	 */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
		"(C)Copyright Acme Systems 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
		"\n";
	private java.lang.Long dataset;
	/**
	 * 0 for a black (excluded) entry, 1 for a white (included) one.
	 */
	private java.lang.Integer blackWhite;
	/**
	 * No range check is made; any Integer, including null, is accepted.
	 */
	private java.lang.Integer type;
	/**
	 * Compared by String equality, so values that differ only in case or spacing make distinct
	 * keys.
	 */
	private java.lang.String value;

	/**
	 * Builds an empty key; the parts are set one by one.
	 */
	public IDAADatasetBlackWhite() {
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

	/**
	 * Two keys are equal when all their parts are equal (nulls included).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IDAADatasetBlackWhite)) {
			return false;
		}
		IDAADatasetBlackWhite other = (IDAADatasetBlackWhite) obj;
		// Two keys that differ only in blackWhite are distinct, so one dataset can hold the same
		// type and value on both lists.
		return java.util.Objects.equals(dataset, other.dataset) &&
			java.util.Objects.equals(blackWhite, other.blackWhite) &&
			java.util.Objects.equals(type, other.type) &&
			java.util.Objects.equals(value, other.value);
	}

	/**
	 * Uses the same four parts as equals; with all parts null the result is 31 to the fourth,
	 * 923521.
	 */
	@Override
	public int hashCode() {
		return java.util.Objects.hash(dataset, blackWhite, type, value);
	}
}
