/*
 * Holds an organisational unit row and its parent link, with the code as the only equality key.
 */
package com.norterix.aa.common.bean.uploadentity;

import java.util.Objects;

/**
 * An organisational unit row. The code is the logical key: two units with the same code are
 * equal, whatever their name, parent or id.
 */
public class OrgUnitEntity extends AbstractEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = -3317952265042383981L;

	private String code;
	private String name;
	/**
	 * A reference to another row. It is not part of equals or hashCode, so comparing or hashing
	 * units never walks the parent chain, even if the links form a cycle.
	 */
	private OrgUnitEntity parent;

	public String getCode()
	{
		return this.code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * The parent is linked only by the final controls, after the whole file has been read. The
	 * root has none.
	 */
	public OrgUnitEntity getParent()
	{
		return this.parent;
	}

	public void setParent(OrgUnitEntity parent)
	{
		this.parent = parent;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		return Objects.equals(this.code, ((OrgUnitEntity) obj).code);
	}

	@Override
	public int hashCode()
	{
		// A null code hashes to 0. A unit whose code changes while it sits in a hash map can no
		// longer be found there.
		return Objects.hashCode(this.code);
	}
}
