/*
 * Adds the application name to the row id. Because equality follows the name, entities read from
 * different lines with one name collapse into a single key in sets and maps.
 */
package com.norterix.aa.common.bean.uploadentity;

import java.util.Objects;

/**
 * An application row. The name is the logical key: two applications with the same name are
 * equal, whatever their id. Compared with anything but an ApplicationEntity, for example the
 * NULL_PERMITTED marker string, equals answers false.
 */
public class ApplicationEntity extends AbstractEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = 6512843370417265238L;

	private String name;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Uses getClass rather than instanceof, so an instance of a subclass is never equal to one
		// of this class.
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		return Objects.equals(this.name, ((ApplicationEntity) obj).name);
	}

	@Override
	public int hashCode()
	{
		// A null name hashes to 0, and two null names are equal. Changing the name of an entity
		// already in a hash set makes it unreachable there.
		return Objects.hashCode(this.name);
	}
}
