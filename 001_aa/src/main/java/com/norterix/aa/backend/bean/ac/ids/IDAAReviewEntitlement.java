/*
 * Identifies a review entitlement by a review id and an entitlement id, with equality and hashing
 * over both so it can key hash-based collections. Both parts start null and are set separately.
 * Changing either after the key is stored in a hashed collection makes later lookups miss it.
 */
package com.norterix.aa.backend.bean.ac.ids;

/**
 * Composite key of AAReviewEntitlement: review id and entitlement id.
 */
public class IDAAReviewEntitlement implements java.io.Serializable{

	/**
	 * Changing this value breaks deserialization of keys serialized with the old value.
	 */
	private static final long serialVersionUID = -6921692654056874783L;
	/**
	 * Field COPYRIGHT.
	 */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
		"(C)Copyright Acme Systems 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
		"\n";
	private java.lang.Long reviewId;
	private java.lang.Long entitlementId;

	/**
	 * Builds an empty key; the parts are set one by one.
	 */
	public IDAAReviewEntitlement() {
	}

	/**
	 * @return Returns the reviewId.
	 */
	public java.lang.Long getReviewId() {
		return reviewId;
	}

	/**
	 * @param reviewId The reviewId to set.
	 */
	public void setReviewId(java.lang.Long reviewId) {
		this.reviewId = reviewId;
	}

	/**
	 * @return Returns the entitlementId.
	 */
	public java.lang.Long getEntitlementId() {
		return entitlementId;
	}

	/**
	 * @param entitlementId The entitlementId to set.
	 */
	public void setEntitlementId(java.lang.Long entitlementId) {
		this.entitlementId = entitlementId;
	}

	/**
	 * Two keys are equal when all their parts are equal (nulls included).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Also false for null, since instanceof never holds for null.
		if (!(obj instanceof IDAAReviewEntitlement)) {
			return false;
		}
		IDAAReviewEntitlement other = (IDAAReviewEntitlement) obj;
		return java.util.Objects.equals(reviewId, other.reviewId) &&
			java.util.Objects.equals(entitlementId, other.entitlementId);
	}

	/**
	 * Combines the same two parts as equals; for reviewId 1 and entitlementId 2 the result is 31 *
	 * (31 * 1 + 1) + 2 = 994.
	 */
	@Override
	public int hashCode() {
		return java.util.Objects.hash(reviewId, entitlementId);
	}
}
