/*
 * Holds one uploaded organisational unit as a mutable, serializable bean: a code, a name and its
 * parent, which is kept both as parentId and as an AAOrgUnit reference. Getters and setters store
 * and return values unchanged, with no validation.
 */
package com.norterix.aa.backend.bean.upload;

/**
 * An uploaded organisational unit. Row 1 is the root, which is kept between loads.
 */
public class AAOrgUnit extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6488255561890694923L;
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
	 * Stored as given, so a null or duplicate code is not rejected here.
	 */
	private java.lang.String code;
	private java.lang.String name;
	/**
	 * parentId and parent are set separately, and neither setter updates the other; only
	 * parentId is written to the database.
	 */
	private java.lang.Long parentId;
	/**
	 * Self-typed, so units form a chain that can be walked upward through getParent; whether that
	 * chain ends depends on what callers set.
	 */
	private AAOrgUnit parent;

	/**
	 * @return Returns the code.
	 */
	public java.lang.String getCode() {
		return code;
	}

	/**
	 * @param code The code to set.
	 */
	public void setCode(java.lang.String code) {
		this.code = code;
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
	 * @return Returns the parentId.
	 */
	public java.lang.Long getParentId() {
		return parentId;
	}

	/**
	 * @param parentId The parentId to set.
	 */
	public void setParentId(java.lang.Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return Returns the parent.
	 */
	public AAOrgUnit getParent() {
		return parent;
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(AAOrgUnit parent) {
		// Does not update parentId; set both if the stored link must match the object.
		this.parent = parent;
	}
}
