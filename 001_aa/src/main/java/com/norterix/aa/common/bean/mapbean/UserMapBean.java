/*
 * Represents a user as an immutable pair of integer id and display name for the algorithms
 * package's User interface. Equality and hashing use the id only, and orgUnit and attributes throw
 * UnsupportedOperationException, so callers must rely on name() and getId() alone.
 */
package com.norterix.aa.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.User;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class UserMapBean implements User, Serializable
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = 1204262739974799660L;
	private final int id;
	private final String name; 
	
	public UserMapBean(int id) 
	{
		this.id = id;
		this.name = String.format("U(%d)", this.id);
	}

	public UserMapBean(int id, String name) 
	{
		this.id = id;
		// A null name falls back to a label built from the id, so id 12 becomes "U(12)" and name()
		// never returns null.
		this.name = (name == null) ? String.format("U(%d)", this.id) : name;
	}

	public int getId()
	{
		return this.id;
	}

	@Override
	public boolean equals(Object obj) 
	{
		return (obj instanceof UserMapBean) && (((UserMapBean)obj).id == this.id);
	}

	@Override
	public int hashCode() 
	{
		return this.id;
	}
	
	@Override
	public String name() 
	{
		return this.name;
	}

	@Override
	public int orgUnit() 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Set<String>> attributes() 
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public String toString() 
	{
		return this.name;
	}
}
