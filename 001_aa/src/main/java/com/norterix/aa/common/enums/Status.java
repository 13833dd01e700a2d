/*
 * Maps each request, snapshot, review and black/white state to the numeric code kept in its state
 * column. Callers write getValue() into the column and compare what they read against it. Code 4
 * has no constant, so a row holding it matches none of these.
 */
package com.norterix.aa.common.enums;

/**
 * States of requests, data snapshots, reviews and black/white entries, as stored in their state
 * column. 4 is left out on purpose: InsertDataSnapshot writes it on complete snapshots of an
 * earlier day that a new load has made obsolete, and such a snapshot must not read as any of the
 * states below.
 */
public enum Status {

	/** Being computed or loaded. */
	IN_PROGRESS(0L),
	/** Done, and the result is current. */
	COMPLETE(1L),
	/**
	 * A complete analysis invalidated by a later change of its criteria or dataset, or a
	 * black/white entry whose value is not found in the loaded data.
	 */
	WARNING(2L),
	/** Failed. */
	ERROR(3L),
	/** Marked for deletion; a running job stops writing its results. */
	DELETING(5L);

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-T18\n(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	private final Long value;

	private Status(long value) {
		// Boxed once here, so every getValue call on a given constant returns the same Long
		// instance.
		this.value = Long.valueOf(value);
	}

	/**
	 * @return the stored code
	 */
	public Long getValue() {
		return value;
	}
}
