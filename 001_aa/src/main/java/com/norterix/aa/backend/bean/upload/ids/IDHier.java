/*
 * Identifies one org unit closure row by the pair of an ancestor id and a descendant id. Both
 * parts start null and are filled through setters. equals and hashCode use the two values
 * together, so keys for the same pair match in hash-based collections.
 */
package com.norterix.aa.backend.bean.upload.ids;

/**
 * Composite key of AAOrgUnitHier: ancestor (parent) id and descendant (child) id.
 */
public class IDHier implements java.io.Serializable{

	/**
	 * Changing this value breaks deserialization of keys serialized with the old value.
	 */
	private static final long serialVersionUID = 4590918294016240934L;
	/**
	 * Field COPYRIGHT.
	 */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
		"(C)Copyright Acme Systems 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
		"\n";
	private java.lang.Long parentId;
	private java.lang.Long childId;

	/**
	 * Builds an empty key; the parts are set one by one.
	 */
	public IDHier() {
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
	 * @return Returns the childId.
	 */
	public java.lang.Long getChildId() {
		return childId;
	}

	/**
	 * @param childId The childId to set.
	 */
	public void setChildId(java.lang.Long childId) {
		this.childId = childId;
	}

	/**
	 * Two keys are equal when all their parts are equal (nulls included).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IDHier)) {
			return false;
		}
		IDHier other = (IDHier) obj;
		// Order matters: parent 5 with child 7 differs from parent 7 with child 5, because each
		// part is compared only with its counterpart.
		return java.util.Objects.equals(parentId, other.parentId) &&
			java.util.Objects.equals(childId, other.childId);
	}

	@Override
	public int hashCode() {
		// Uses the same parts as equals. Changing a part after the key is stored in a hash-based
		// collection makes it unfindable there.
		return java.util.Objects.hash(parentId, childId);
	}
}
