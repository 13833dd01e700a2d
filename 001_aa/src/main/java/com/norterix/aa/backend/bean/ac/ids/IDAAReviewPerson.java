/*
 * Identifies a review person by a review id and a person id, comparing and hashing over both parts
 * so it can act as a hash key. Both start null and are set one by one. A key must not be changed
 * while it sits in a hashed collection, or lookups will miss it.
 */
package com.norterix.aa.backend.bean.ac.ids;

/**
 * Composite key of AAReviewPerson: review id and person id.
 */
public class IDAAReviewPerson implements java.io.Serializable{

	/**
	 * Changing this value breaks deserialization of keys serialized with the old value.
	 */
	private static final long serialVersionUID = -3196725921109904760L;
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
	private java.lang.Long personId;

	/**
	 * Builds an empty key; the parts are set one by one.
	 */
	public IDAAReviewPerson() {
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
	 * @return Returns the personId.
	 */
	public java.lang.Long getPersonId() {
		return personId;
	}

	/**
	 * @param personId The personId to set.
	 */
	public void setPersonId(java.lang.Long personId) {
		this.personId = personId;
	}

	/**
	 * Two keys are equal when all their parts are equal (nulls included).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IDAAReviewPerson)) {
			return false;
		}
		IDAAReviewPerson other = (IDAAReviewPerson) obj;
		// Both parts must match, so a key with only reviewId set equals another only if that one's
		// personId is also null.
		return java.util.Objects.equals(reviewId, other.reviewId) &&
			java.util.Objects.equals(personId, other.personId);
	}

	/**
	 * Consistent with equals; a key with both parts null hashes to 31 * 31 = 961.
	 */
	@Override
	public int hashCode() {
		return java.util.Objects.hash(reviewId, personId);
	}
}
