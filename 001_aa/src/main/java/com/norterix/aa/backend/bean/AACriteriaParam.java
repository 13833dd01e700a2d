/*
 * Holds one criteria parameter as a mutable bean with two views of its identity: an
 * IDAACriteriaParam key and the same three parts as plain fields, plus a value. Each accessor
 * reads or writes only its own field. A caller building a param must therefore set the key and the
 * plain fields separately to keep them equal.
 */
package com.norterix.aa.backend.bean;

import com.norterix.aa.backend.bean.ids.IDAACriteriaParam;

/**
 * One parameter of a criteria. Its id field holds the id of the owning criteria.
 */
public class AACriteriaParam extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 9077926645179537627L;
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
	 * The key repeats criteria, type and name. Setting it does not fill the plain fields below;
	 * only the key is written to the database.
	 */
	private IDAACriteriaParam compositeKey;
	/**
	 * Plain copy of the key's criteria part; setCriteria does not change compositeKey, so the two
	 * can disagree.
	 */
	private java.lang.Long criteria;
	private java.lang.Integer type;
	private java.lang.String name;
	/**
	 * Not part of the key, so two params with the same criteria, type and name can differ only
	 * here.
	 */
	private java.lang.String value;

	/**
	 * @return Returns the compositeKey.
	 */
	public IDAACriteriaParam getCompositeKey() {
		// Returns the key object itself, so changing its parts through its setters changes this
		// param's key too.
		return compositeKey;
	}

	/**
	 * @param compositeKey The compositeKey to set.
	 */
	public void setCompositeKey(IDAACriteriaParam compositeKey) {
		this.compositeKey = compositeKey;
	}

	/**
	 * @return Returns the criteria.
	 */
	public java.lang.Long getCriteria() {
		return criteria;
	}

	/**
	 * @param criteria The criteria to set.
	 */
	public void setCriteria(java.lang.Long criteria) {
		this.criteria = criteria;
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
