/*
 * Identifies a global parameter by type and name, with equality and hashing over both parts. It
 * can be built whole through the two-argument constructor, as AAParam does, or built empty and
 * filled by setters. Changing a part while the key is in a hashed collection makes lookups miss
 * it.
 */
package com.norterix.aa.backend.bean.ids;

/**
 * Composite key of AAParam: type and name.
 */
public class IDAAParam implements java.io.Serializable{

	/**
	 * Changing this value breaks deserialization of keys serialized with the old value.
	 */
	private static final long serialVersionUID = 1739443552384596695L;
	/**
	 * Field COPYRIGHT.
	 */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
		"(C)Copyright Acme Systems 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
		"\n";
	private java.lang.Integer type;
	private java.lang.String name;

	/**
	 * Builds an empty key; the parts are set one by one.
	 */
	public IDAAParam() {
	}

	/**
	 * Builds a complete key.
	 */
	public IDAAParam(java.lang.Integer type, java.lang.String name) {
		// There are no null checks, so a key with a null type or name can be made.
		this.type = type;
		this.name = name;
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
	 * Two keys are equal when all their parts are equal (nulls included).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IDAAParam)) {
			return false;
		}
		IDAAParam other = (IDAAParam) obj;
		return java.util.Objects.equals(type, other.type) &&
			java.util.Objects.equals(name, other.name);
	}

	/**
	 * Matches equals; for type 1 and a null name the result is 31 * (31 * 1 + 1) + 0 = 992.
	 */
	@Override
	public int hashCode() {
		return java.util.Objects.hash(type, name);
	}
}
