/*
 * Identifies an entitlement by name, written type and application, so that validation can look
 * entitlements up and spot duplicates in hash maps and sets.
 */
package com.norterix.aa.common.bean.uploadentity;

import java.util.Objects;

/**
 * The key of an entitlement row: name, type as written in the input, and application (null for
 * an entitlement without one). equals and hashCode compare these three. int_type is only a
 * working value of the validation, cleared once the application column is read, so it is no
 * part of the key; neither is the id, which carries the entitlement's line number along.
 */
public class ProfileKeyEntity extends AbstractEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = -1790574418003651329L;

	private String name;
	/**
	 * Kept on the key but never compared: two keys that differ only in int_type are equal.
	 */
	private Integer int_type;
	private String int_type_string;
	private ApplicationEntity application;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Integer getInt_type()
	{
		return this.int_type;
	}

	public void setInt_type(Integer int_type)
	{
		this.int_type = int_type;
	}

	public String getInt_type_string()
	{
		return this.int_type_string;
	}

	public void setInt_type_string(String int_type_string)
	{
		this.int_type_string = int_type_string;
	}

	public ApplicationEntity getApplication()
	{
		return this.application;
	}

	public void setApplication(ApplicationEntity application)
	{
		this.application = application;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		ProfileKeyEntity other = (ProfileKeyEntity) obj;
		// For example, keys named X with type string 1 and a null application are equal whatever
		// their int_type or id. When both have applications, those compare by application name.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.int_type_string, other.int_type_string)
				&& Objects.equals(this.application, other.application);
	}

	@Override
	public int hashCode()
	{
		// Objects.hash combines the same three fields as equals, in a fixed order, so equal keys
		// hash alike. Changing any of them while the key is in a map loses it.
		return Objects.hash(this.name, this.int_type_string, this.application);
	}
}
