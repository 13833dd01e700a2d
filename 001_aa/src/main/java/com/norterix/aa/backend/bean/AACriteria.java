/*
 * Holds a criteria record as a mutable bean: a name, a creation date and a set of AACriteriaParam
 * entries, each read and replaced through a plain getter and setter with no checks. Nothing here
 * links the set to the criteria's own id or keeps the parts in step, so callers may fill the
 * fields in any order.
 */
package com.norterix.aa.backend.bean;

/**
 * AACriteria domain object: a named set of risk criteria parameters.
 */
public class AACriteria extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3017375220482498139L;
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
	 * No check on null or empty values; whatever is set is returned unchanged.
	 */
	private java.lang.String name;
	/**
	 * The Date is stored and returned as the same mutable reference.
	 */
	private java.util.Date creationDate;
	/**
	 * This is null until set or loaded. Params are read back ordered by type; saving the criteria
	 * does not save them.
	 */
	private java.util.Set<AACriteriaParam> criteriaParamSet;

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
	 * @return Returns the criteriaParamSet.
	 */
	public java.util.Set<AACriteriaParam> getCriteriaParamSet() {
		// Returns the live set, not a copy, so adding or removing params through it changes this
		// object's state.
		return criteriaParamSet;
	}

	/**
	 * @param criteriaParamSet The criteriaParamSet to set.
	 */
	public void setCriteriaParamSet(java.util.Set<AACriteriaParam> criteriaParamSet) {
		// Stores the given set as is, so later changes the caller makes to that set show through
		// getCriteriaParamSet.
		this.criteriaParamSet = criteriaParamSet;
	}
}
