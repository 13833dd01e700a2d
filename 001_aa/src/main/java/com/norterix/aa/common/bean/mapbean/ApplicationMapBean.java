/*
 * Wraps an integer id as an Application for the dataset interface it implements, with a fixed
 * label derived from it. Equality and hashing use the id alone, so fresh instances for the same id
 * are interchangeable as map keys.
 */
package com.norterix.aa.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.Application;

import java.io.Serializable;

/**
 * Immutable, and identity is the id alone. An ApplicationMapBean never equals an OrgUnitMapBean
 * with the same id, because equals checks the class.
 */
public class ApplicationMapBean implements Application, Serializable
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = 3378190246615905127L;
	private final int id;
	private final String name; 
	
	public ApplicationMapBean(int id) 
	{
		this.id = id;
		// The label is built from the id, e.g. id 3 gives "A(3)".
		this.name = String.format("A(%d)", this.id);
	}

	public int getId()
	{
		return this.id;
	}

	@Override
	public boolean equals(Object obj) 
	{
		// instanceof also accepts subclasses and rejects null. Two beans with id 3 match whatever
		// label they carry.
		return (obj instanceof ApplicationMapBean) && (((ApplicationMapBean)obj).id == this.id);
	}

	@Override
	public int hashCode() 
	{
		// Consistent with equals: id 3 hashes to 3.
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
