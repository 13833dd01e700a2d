/*
 * Holds an assignment as a mutable bean that links a person and an entitlement and also carries a
 * last certification date. The link is stored three ways: as an IDAssignment key, as the plain
 * personId and entitlementId, and as the AAPerson and AAEntitlement objects. Each accessor reads
 * or writes only its own field, so nothing keeps the three views in step, and a caller that
 * changes one must change the others itself.
 */
package com.norterix.aa.backend.bean.upload;

import com.norterix.aa.backend.bean.upload.ids.IDAssignment;

/**
 * An uploaded assignment of an entitlement to a person.
 */
public class AAAssignment extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 774678826663027296L;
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
	 * The key repeats personId and entitlementId. Only the key is written to the database; the
	 * plain ids and the related objects are read-only copies.
	 */
	private IDAssignment idAssignment;
	private java.lang.Long personId;
	private java.lang.Long entitlementId;
	/**
	 * Setting person does not update personId, and the reverse also holds, so the object and the
	 * id may point at different people if set apart.
	 */
	private AAPerson person;
	/**
	 * The same goes for entitlement and entitlementId, which are stored independently.
	 */
	private AAEntitlement entitlement;
	/**
	 * Null when the assignment was never certified.
	 */
	private java.util.Date lastCertification;

	/**
	 * @return Returns the idAssignment.
	 */
	public IDAssignment getIdAssignment() {
		// Returns the key object, so calling its setters changes this assignment's key.
		return idAssignment;
	}

	/**
	 * @param idAssignment The idAssignment to set.
	 */
	public void setIdAssignment(IDAssignment idAssignment) {
		this.idAssignment = idAssignment;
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
	 * @return Returns the person.
	 */
	public AAPerson getPerson() {
		return person;
	}

	/**
	 * @param person The person to set.
	 */
	public void setPerson(AAPerson person) {
		this.person = person;
	}

	/**
	 * @return Returns the entitlement.
	 */
	public AAEntitlement getEntitlement() {
		return entitlement;
	}

	/**
	 * @param entitlement The entitlement to set.
	 */
	public void setEntitlement(AAEntitlement entitlement) {
		this.entitlement = entitlement;
	}

	/**
	 * @return Returns the lastCertification.
	 */
	public java.util.Date getLastCertification() {
		// Returns the stored Date object itself, so changing it through setTime changes this
		// assignment.
		return lastCertification;
	}

	/**
	 * @param lastCertification The lastCertification to set.
	 */
	public void setLastCertification(java.util.Date lastCertification) {
		this.lastCertification = lastCertification;
	}
}
