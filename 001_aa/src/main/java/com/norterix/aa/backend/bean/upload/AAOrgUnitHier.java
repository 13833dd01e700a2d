/*
 * Represents one ancestor-descendant pair of the org unit tree as a mutable, serializable bean.
 * The IDHier key carries the pair's ids. parentId, childId and the two AAOrgUnit references are
 * extra copies that are filled separately. distance, top and bottom describe where the pair sits
 * in the tree. Accessors store and return values unchanged, so the caller must keep the key and
 * the copies in agreement.
 */
package com.norterix.aa.backend.bean.upload;

import com.norterix.aa.backend.bean.upload.ids.IDHier;

/**
 * One row of the transitive closure of the org unit tree: an ancestor (parent), a descendant
 * (child) and their distance. Every unit also has a row with itself at distance 0.
 */
public class AAOrgUnitHier extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1730142987879398416L;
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
	 * The key repeats parentId and childId. Only the key is written to the database; the plain
	 * ids and the related units are read-only copies.
	 */
	private IDHier idOrgUnitHier;
	/**
	 * setParentId does not update idOrgUnitHier, so a row whose caller sets only one of them
	 * carries a key and a plain id that differ.
	 */
	private java.lang.Long parentId;
	private java.lang.Long childId;
	private AAOrgUnit parent;
	private AAOrgUnit child;
	/**
	 * The number of steps from parent down to child: 0 for a unit with itself, 1 for a direct
	 * child, 2 for a grandchild, and so on.
	 */
	private java.lang.Integer distance;
	/**
	 * 1 on the rows of the root unit with itself, else 0.
	 */
	private java.lang.Integer top;
	/**
	 * 1 when the child is a leaf, else 0.
	 */
	private java.lang.Integer bottom;

	/**
	 * @return Returns the idOrgUnitHier.
	 */
	public IDHier getIdOrgUnitHier() {
		return idOrgUnitHier;
	}

	/**
	 * @param idOrgUnitHier The idOrgUnitHier to set.
	 */
	public void setIdOrgUnitHier(IDHier idOrgUnitHier) {
		// Keeps the given key object itself, not a copy, so a later change to that IDHier through
		// its setters also changes this row's key.
		this.idOrgUnitHier = idOrgUnitHier;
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
	 * @return Returns the parent.
	 */
	public AAOrgUnit getParent() {
		return parent;
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(AAOrgUnit parent) {
		this.parent = parent;
	}

	/**
	 * @return Returns the child.
	 */
	public AAOrgUnit getChild() {
		return child;
	}

	/**
	 * @param child The child to set.
	 */
	public void setChild(AAOrgUnit child) {
		this.child = child;
	}

	/**
	 * @return Returns the distance.
	 */
	public java.lang.Integer getDistance() {
		return distance;
	}

	/**
	 * @param distance The distance to set.
	 */
	public void setDistance(java.lang.Integer distance) {
		this.distance = distance;
	}

	/**
	 * @return Returns the top.
	 */
	public java.lang.Integer getTop() {
		return top;
	}

	/**
	 * @param top The top to set.
	 */
	public void setTop(java.lang.Integer top) {
		// Accepts any Integer; the 0 and 1 values documented for top are not enforced.
		this.top = top;
	}

	/**
	 * @return Returns the bottom.
	 */
	public java.lang.Integer getBottom() {
		return bottom;
	}

	/**
	 * @param bottom The bottom to set.
	 */
	public void setBottom(java.lang.Integer bottom) {
		// Accepts any Integer; the 0 and 1 values documented for bottom are not enforced.
		this.bottom = bottom;
	}
}
