/*
 * Holds an application as a mutable bean with just a name, set and read back without checks.
 */
package com.norterix.aa.backend.bean.upload;

/**
 * An uploaded application. Row 1 stands for "no application" and is kept between loads.
 */
public class AAApplication extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4003377155545844410L;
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
	 * May be null or empty until set, and nothing here enforces uniqueness, so two instances can
	 * share a name.
	 */
	private java.lang.String name;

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
		// Overwrites the name with no trimming or validation.
		this.name = name;
	}
}
