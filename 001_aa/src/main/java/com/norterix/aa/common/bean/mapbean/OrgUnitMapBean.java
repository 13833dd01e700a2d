/*
 * Wraps an integer id as an OrgUnit for the dataset interface it implements, with a label fixed at
 * construction. The id alone decides equality and hash, so separately built beans for the same id
 * act as one key.
 */
package com.norterix.aa.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.OrgUnit;

import java.io.Serializable;

/**
 * Immutable, and identity is the id alone. Fresh beans built for the same id are equal, which is
 * what links the nodes of the org unit tree built from separate rows.
 */
public class OrgUnitMapBean implements OrgUnit, Serializable
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = -6045812734069513472L;
	private final int id;
	private final String name; 
	
	public OrgUnitMapBean(int id) 
	{
		this.id = id;
		// The label is built from the id, e.g. id 1 gives "O(1)".
		this.name = String.format("O(%d)", this.id);
	}

	public int getId()
	{
		return this.id;
	}

	@Override
	public boolean equals(Object obj) 
	{
		// A null or non-OrgUnitMapBean argument gives false; the label is never compared.
		return (obj instanceof OrgUnitMapBean) && (((OrgUnitMapBean)obj).id == this.id);
	}

	@Override
	public int hashCode() 
	{
		// Equal ids give equal hashes, as hash-based collections require; for example, id 1 hashes
		// to 1.
		return this.id;
	}
	
	@Override
	public String name() 
	{
		return this.name;
	}
	
	@Override
	public String toString() 
	{
		return this.name;
	}
}
