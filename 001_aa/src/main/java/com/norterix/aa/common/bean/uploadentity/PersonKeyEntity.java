/*
 * Lets a person be looked up by code alone. A probe key holding only a code finds the stored key,
 * whose id then gives the person's line number.
 */
package com.norterix.aa.common.bean.uploadentity;

import java.util.Objects;

/**
 * The key of a person row. It copies only the code, which is what equals and hashCode compare;
 * the id carries the person's line number along, so a key found in the map tells where its
 * person came from.
 */
public class PersonKeyEntity extends AbstractEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = 4420339061857752217L;

	private String code;

	public String getCode()
	{
		return this.code;
	}

	public void setCode(String code)
	{
		// Changing the code of a key already in a map makes it unreachable.
		this.code = code;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		return Objects.equals(this.code, ((PersonKeyEntity) obj).code);
	}

	@Override
	public int hashCode()
	{
		// Matches equals: a null code hashes to 0, and keys that differ only in id hash alike.
		return Objects.hashCode(this.code);
	}
}
