/*
 * Holds a parameter as a mutable bean with two views of its identity: an IDAAParam key and the
 * plain type and name fields, plus a value. The empty constructor leaves everything null, and the
 * three-argument one builds the key from the same type and name it stores. After construction each
 * accessor touches only its own field, so calling setType or setName alone leaves the key
 * describing the old type or name.
 */
package com.norterix.aa.backend.bean;

import com.norterix.aa.backend.bean.ids.IDAAParam;

/**
 * A global parameter, keyed by type and name (for example the upload log of each data kind).
 */
public class AAParam extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2391255910322615627L;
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
	 * The key repeats type and name. Only the three-argument constructor fills both the key and the
	 * plain fields; the setters leave each other alone.
	 */
	private IDAAParam compositeKey;
	private java.lang.Integer type;
	private java.lang.String name;
	/**
	 * Not part of the key, so two params with equal keys can still carry different values.
	 */
	private java.lang.String value;

	/**
	 * Builds an empty parameter.
	 */
	public AAParam() {
	}

	/**
	 * Builds a parameter with its composite key, so that saving it overwrites the stored value of
	 * the same type and name.
	 */
	public AAParam(java.lang.Integer type, java.lang.String name, java.lang.String value) {
		// A new key object is made from the arguments. For new AAParam(5, "x", "v") the key equals
		// any IDAAParam built with 5 and "x", whatever the value.
		this.compositeKey = new IDAAParam(type, name);
		this.type = type;
		this.name = name;
		this.value = value;
	}

	/**
	 * @return Returns the compositeKey.
	 */
	public IDAAParam getCompositeKey() {
		return compositeKey;
	}

	/**
	 * @param compositeKey The compositeKey to set.
	 */
	public void setCompositeKey(IDAAParam compositeKey) {
		this.compositeKey = compositeKey;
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
