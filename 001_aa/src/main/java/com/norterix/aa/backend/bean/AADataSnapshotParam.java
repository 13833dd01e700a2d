/*
 * Holds one snapshot parameter by extending AAParam, adding a snapshot id and a second key of type
 * IDAADataSnapshotParam. No constructor is declared, so only the implicit no-argument one runs,
 * and it calls the empty AAParam constructor. The inherited compositeKey therefore starts null,
 * and the three-argument AAParam constructor cannot be used to build this type.
 */
package com.norterix.aa.backend.bean;

import com.norterix.aa.backend.bean.ids.IDAADataSnapshotParam;

/**
 * A parameter of one data snapshot, keyed by snapshot id, type and name. Its id field holds the id
 * of the owning snapshot. It is an AAParam, so that it is converted like one, but it is stored in
 * its own table: type, name and value are the inherited fields.
 */
public class AADataSnapshotParam extends AAParam implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 631200871636111610L;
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
	 * The key repeats dataSnapshot, type and name. Setting it does not fill the plain fields; only
	 * the key is written to the database.
	 */
	private IDAADataSnapshotParam idDataSnapshotParam;
	/**
	 * Plain copy of the key's snapshot part; setting one never updates the other.
	 */
	private java.lang.Long dataSnapshot;

	/**
	 * @return Returns the idDataSnapshotParam.
	 */
	public IDAADataSnapshotParam getIdDataSnapshotParam() {
		// Returns the key object itself, so calling its setters changes this param's key as well.
		return idDataSnapshotParam;
	}

	/**
	 * @param idDataSnapshotParam The idDataSnapshotParam to set.
	 */
	public void setIdDataSnapshotParam(IDAADataSnapshotParam idDataSnapshotParam) {
		this.idDataSnapshotParam = idDataSnapshotParam;
	}

	/**
	 * @return Returns the dataSnapshot.
	 */
	public java.lang.Long getDataSnapshot() {
		return dataSnapshot;
	}

	/**
	 * @param dataSnapshot The dataSnapshot to set.
	 */
	public void setDataSnapshot(java.lang.Long dataSnapshot) {
		this.dataSnapshot = dataSnapshot;
	}
}
