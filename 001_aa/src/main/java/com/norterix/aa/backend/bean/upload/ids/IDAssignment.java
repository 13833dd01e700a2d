/*
 * Identifies one assignment row by the pair of a person id and an entitlement id. Both parts start
 * null and are filled through setters. equals and hashCode compare and hash the two values
 * together, so keys holding the same pair match in hash-based collections.
 */
package com.norterix.aa.backend.bean.upload.ids;

/**
 * Composite key of AAAssignment: person id and entitlement id.
 */
public class IDAssignment implements java.io.Serializable{

	/**
	 * Changing this value breaks deserialization of keys serialized with the old value.
	 */
	private static final long serialVersionUID = -8302193421795284035L;
	/**
	 * Field COPYRIGHT.
	 */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
		"(C)Copyright Acme Systems 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
		"\n";
	private java.lang.Long personId;
	private java.lang.Long entitlementId;

	/**
	 * Builds an empty key; the parts are set one by one.
	 */
	public IDAssignment() {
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
		// The same instance is equal to itself without comparing the parts.
		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false, while a subclass instance
		// with the same parts compares equal.
		if (!(obj instanceof IDAssignment)) {
			return false;
		}
		IDAssignment other = (IDAssignment) obj;
		return java.util.Objects.equals(personId, other.personId) &&
			java.util.Objects.equals(entitlementId, other.entitlementId);
	}

	@Override
	public int hashCode() {
		// Built from the same two parts as equals, so equal keys share a hash. Changing a part
		// after the key has been put into a HashMap or HashSet leaves it in the wrong bucket.
		return java.util.Objects.hash(personId, entitlementId);
	}
}
