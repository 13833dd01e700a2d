/*
 * Holds one data snapshot as a mutable bean: an integer type, three dates and the set of
 * AADataSnapshotParam entries that belong to it. Every accessor is a plain read or write of one
 * field, with no checks and no defaults, so each field stays null until a caller sets it. Nothing
 * ties startTime to endTime or to creationDate, and any order between them is up to the caller.
 */
package com.norterix.aa.backend.bean;

/**
 * AADataSnapshot domain object: one load of the uploaded or imported data. Its state is
 * the inherited Bean state.
 */
public class AADataSnapshot extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3889521338961411446L;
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
	 * The DataSnapshotType value: imported from the core database or uploaded from files.
	 */
	private java.lang.Integer type;
	/**
	 * The Dates are stored and returned as the same mutable references.
	 */
	private java.util.Date creationDate;
	/**
	 * Like creationDate, startTime and endTime keep the caller's Date object, so calling setTime
	 * on it later changes this snapshot.
	 */
	private java.util.Date startTime;
	private java.util.Date endTime;
	/**
	 * This is null until set or loaded. Params are read back ordered by type; saving the snapshot
	 * does not save them.
	 */
	private java.util.Set<AADataSnapshotParam> dataSnapshotParamSet;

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
		// Any Integer is accepted, including null; no range check is made here.
		this.type = type;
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
	 * @return Returns the startTime.
	 */
	public java.util.Date getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime The startTime to set.
	 */
	public void setStartTime(java.util.Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return Returns the endTime.
	 */
	public java.util.Date getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime The endTime to set.
	 */
	public void setEndTime(java.util.Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return Returns the dataSnapshotParamSet.
	 */
	public java.util.Set<AADataSnapshotParam> getDataSnapshotParamSet() {
		// Returns the live set, so changes made through it are changes to this snapshot's params.
		return dataSnapshotParamSet;
	}

	/**
	 * @param dataSnapshotParamSet The dataSnapshotParamSet to set.
	 */
	public void setDataSnapshotParamSet(java.util.Set<AADataSnapshotParam> dataSnapshotParamSet) {
		// Keeps the caller's set instance rather than copying it.
		this.dataSnapshotParamSet = dataSnapshotParamSet;
	}
}
