/*
 * Base of the upload row types, holding only the mutable int id that all of them share.
 */
package com.norterix.aa.common.bean.uploadentity;

import java.io.Serializable;

/**
 * One validated upload row. The id is the input line number, so it is unique within one file
 * only. Subclasses that serve as map keys compare their logical key fields, never the id.
 */
public abstract class AbstractEntity implements Serializable
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = 2874612298153960474L;

	/**
	 * Defaults to 0 until setId is called. Subclasses that do not override equals use object
	 * identity, not this id.
	 */
	private int id;

	public int getId()
	{
		return this.id;
	}

	public void setId(int id)
	{
		this.id = id;
	}
}
