/*
 * Three constants whose declaration order gives ordinals 0, 1 and 2. Moving one changes ordinal()
 * and compareTo results for any code that relies on them.
 */
package com.norterix.aa.common.enums;

/**
 * Levels of the dashboard hierarchy: data snapshots, then datasets, then criteria.
 */
public enum DashboardTypes {

	TYPE_DATASNAPSHOT,
	TYPE_DATASET,
	TYPE_CRITERIA;

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-T18\n(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";
}
