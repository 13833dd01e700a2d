/*
 * Fixed lookup tables that turn an attribute number into a black/white type code or a parameter
 * name. Each array has ten entries indexed by the number 0 to 9, so entry i always describes
 * attr<i>. The codes follow 100 + 10 * kind + number: entitlement attribute 5 gets 100 + 30 + 5 =
 * 135, which entitlementAttrsTemplate[5] holds. Person attribute 0 gets 110, the code the tests
 * use to drop persons by their first attribute. attributesUserErc[3], ERC_030_ATTR3, is the name
 * the tests set to choose the column for person attr3.
 */
package com.norterix.aa.common.utility;

/**
 * Type codes of the person and entitlement attributes in dataset black and white lists, and the
 * parameter names that map person attributes to columns of the governance database. In every
 * array the index is the attribute number: element i belongs to column attr&lt;i&gt;.
 */
public final class Parameters {

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-T18\n(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/*
	 * Black/white type codes. 101 (org units) and 103 (applications) are written in the code
	 * itself, as the kinds 0 and 2 of the upload plus 101; 102 and 104 stay free for persons and
	 * entitlements. An attribute code is 100 + 10 * kind + attribute number: persons are kind 1,
	 * entitlements kind 3. All codes are distinct, because black and white lists of every type
	 * share one map per dataset.
	 */

	/** Type codes of person attributes attr0 to attr9. */
	public static final int[] userAttrsTemplate = { 110, 111, 112, 113, 114, 115, 116, 117, 118, 119 };

	/** Type codes of entitlement attributes attr0 to attr9. */
	public static final int[] entitlementAttrsTemplate = { 130, 131, 132, 133, 134, 135, 136, 137, 138, 139 };

	/**
	 * Names of the parameters that hold, for person attributes attr0 to attr9, the User_Erc column
	 * to import. An attribute without a parameter is imported empty.
	 */
	public static final String[] attributesUserErc = { "ERC_000_ATTR0", "ERC_010_ATTR1", "ERC_020_ATTR2",
			"ERC_030_ATTR3", "ERC_040_ATTR4", "ERC_050_ATTR5", "ERC_060_ATTR6", "ERC_070_ATTR7", "ERC_080_ATTR8",
			"ERC_090_ATTR9" };
}
