/*
 * Holds the scheduled job names, their schedule-operation codes and the upload directory names,
 * and maps a file upload operation code to the directory for its files.
 */
package com.norterix.aa.common.utility;

/**
 * Job types constant.
 */
public final class AAJobTypes {

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-T18\n(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/*
	 * Job Names
	 */
	public static final String AA_IGA_IMPORT = "AA_IGA_IMPORT";
	public static final String AA_FILE_UPLOAD = "AA_FILE_UPLOAD";
	public static final String AA_RISK_ANALYSIS = "AA_RISK_ANALYSIS";

	/*
	 * SCHEDULE_OPERATION Integers
	 */

	public static final int IGA_IMPORT = 1;
	public static final int FILE_UPLOAD = 2;
	/**
	 * The codes are not contiguous: no constant here takes the values 3 to 5.
	 */
	public static final int RISK_ANALYSIS = 6;

	/*
	 * File upload directory mapping
	 */

	public static final String AA_FILE_UPLOAD_ORGUNIT = "OrganizationUnits";
	public static final String AA_FILE_UPLOAD_IDENTITY = "Users";
	public static final String AA_FILE_UPLOAD_APPLICATION = "Applications";
	public static final String AA_FILE_UPLOAD_ENTITLEMENT = "Entitlements";
	public static final String AA_FILE_UPLOAD_ASSIGNMENT = "Assignments";

	/**
	 * Maps a file upload operation code to its directory name.
	 */
	public static String getMapOperationDir(int operation) {
		// Codes 0 to 4 map in order to the five directory constants, so operation 3 returns
		// "Entitlements"; codes 39 and 40 reuse the Users and Entitlements directories.
		switch (operation) {
		case 0:
			return AA_FILE_UPLOAD_ORGUNIT;
		case 1:
			return AA_FILE_UPLOAD_IDENTITY;
		case 2:
			return AA_FILE_UPLOAD_APPLICATION;
		case 3:
			return AA_FILE_UPLOAD_ENTITLEMENT;
		case 4:
			return AA_FILE_UPLOAD_ASSIGNMENT;
		case 39:
			return AA_FILE_UPLOAD_IDENTITY;
		case 40:
			return AA_FILE_UPLOAD_ENTITLEMENT;
		// Any other code, negatives included, returns the literal "ERROR" rather than null or an
		// exception, so callers must test for that string.
		default:
			return "ERROR";
		}
	}

}
