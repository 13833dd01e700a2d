/*
 * Maps each snapshot source to an integer code taken from AAJobTypes when the enum is initialised.
 * Nothing here maps a code back to its constant.
 */
package com.norterix.aa.common.enums;

import com.norterix.aa.common.utility.AAJobTypes;

/**
 * Where a data snapshot comes from. The stored code is the schedule operation of the job that
 * loads it.
 */
public enum DataSnapshotType {

	/** Imported from the governance database by the AA_IGA_IMPORT job. */
	IAG_DB(AAJobTypes.IGA_IMPORT),
	/** Uploaded as files and loaded by the AA_FILE_UPLOAD job. */
	FILE(AAJobTypes.FILE_UPLOAD);

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-T18\n(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	private final Integer value;

	private DataSnapshotType(int value) {
		// Boxed once here, so getValue returns the same Integer object on every call for a given
		// constant.
		this.value = Integer.valueOf(value);
	}

	/**
	 * @return the stored code
	 */
	public Integer getValue() {
		return value;
	}
}
