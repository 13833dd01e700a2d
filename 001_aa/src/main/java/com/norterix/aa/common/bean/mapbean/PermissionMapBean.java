/*
 * Wraps an integer permission id and a display name as a Permission for the algorithms package.
 * Equality and hashing use the id alone, so renaming a bean through setName never moves it within
 * a hash set or map.
 */
package com.norterix.aa.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.Permission;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class PermissionMapBean implements Permission, Serializable
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = -2535307045233443056L;
	private int id;
	private String name; 
	
	public PermissionMapBean(int id) 
	{
		this.id = id;
		// With no name given, the label is built from the id, so id 7 gives "P(7)".
		this.name = String.format("P(%d)", this.id);
	}

	public PermissionMapBean(int id, String name) 
	{
		this.id = id;
		this.name = (name == null) ? String.format("P(%d)", this.id) : name;
	}

	public int getId()
	{
		return this.id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		// Two beans with id 7 are equal even if one was renamed, which keeps this consistent with
		// hashCode returning the id.
		return (obj instanceof PermissionMapBean) && (((PermissionMapBean)obj).id == this.id);
	}

	@Override
	public int hashCode() 
	{
		return this.id;
	}
	
	@Override
	public int application() 
	{
		return 0;
	}
	
	@Override
	public String name() 
	{
		return this.name;
	}

	@Override
	public List<Set<String>> attributes() 
	{
		return null;
	}
	
	@Override
	public String toString() 
	{
		return this.name;
	}
}
