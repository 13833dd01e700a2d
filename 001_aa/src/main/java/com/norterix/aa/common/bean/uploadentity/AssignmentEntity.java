/*
 * Base for assignment rows that link an entitlement key to a person key, plus a type and a last
 * certification date. Subclasses supply hashCodeLongValidate, which combines the two keys into one
 * long for duplicate detection. This class itself keeps Object's equals and hashCode.
 */
package com.norterix.aa.common.bean.uploadentity;

import java.util.Date;

/**
 * An assignment row: the keys of its entitlement and person, found during validation. Repeated
 * assignments are detected on hashCodeLongValidate, which each source packs in its own way.
 */
public abstract class AssignmentEntity extends AbstractEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = -8154067398320496283L;

	/** The key of the entitlement, with its line number as id, or null if not found. */
	protected ProfileKeyEntity profile;
	/** The key of the person, with its line number as id, or null if not found. */
	protected PersonKeyEntity person;
	/** The parsed entitlement type, a working value of the validation. */
	private Integer int_type;
	private Date last_certification;

	/**
	 * Packs the entitlement and person of this assignment into one long.
	 */
	public abstract long hashCodeLongValidate();

	public ProfileKeyEntity getProfile()
	{
		return this.profile;
	}

	public void setProfile(ProfileKeyEntity profile)
	{
		this.profile = profile;
	}

	public PersonKeyEntity getPerson()
	{
		return this.person;
	}

	public void setPerson(PersonKeyEntity person)
	{
		this.person = person;
	}

	public Integer getInt_type()
	{
		// Boxed, so a type that has not been parsed stays null.
		return this.int_type;
	}

	public void setInt_type(Integer int_type)
	{
		this.int_type = int_type;
	}

	public Date getLast_certification()
	{
		return this.last_certification;
	}

	public void setLast_certification(Date last_certification)
	{
		// The caller's Date is kept by reference, not copied, so changing that Date afterwards
		// changes this value too.
		this.last_certification = last_certification;
	}

	/**
	 * @return the last certification as epoch milliseconds, or null when there is none
	 */
	public Long getLast_certification_time()
	{
		// Null stays null rather than becoming 0. Otherwise, for example, a Date 1000 ms after the
		// epoch gives 1000L.
		return (this.last_certification == null) ? null : Long.valueOf(this.last_certification.getTime());
	}
}
