/*
 * Holds a validated entitlement row: name, the type in both parsed and written form, the resolved
 * application, ten attribute strings and two counts. Members are plain getters and setters without
 * checks. Equality is Object identity, so duplicate entitlements are found through
 * ProfileKeyEntity rather than by comparing these objects.
 */
package com.norterix.aa.common.bean.uploadentity;

/**
 * An entitlement row. It is a value only: entitlements are looked up through a ProfileKeyEntity,
 * so equals and hashCode are those of Object.
 */
public class ProfileEntity extends AbstractEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	private static final long serialVersionUID = -5460291878312094717L;

	private String name;
	/** The parsed type, a working value cleared once the application column is read. */
	private Integer int_type;
	/** The type as written in the input; this is what gets stored. */
	private String int_type_string;
	/** The resolved application, or null for an entitlement without one. */
	private ApplicationEntity application;
	/**
	 * Ten string slots, attr0 to attr9, with no meaning, limit or check here.
	 */
	private String attr0;
	private String attr1;
	private String attr2;
	private String attr3;
	private String attr4;
	private String attr5;
	private String attr6;
	private String attr7;
	private String attr8;
	private String attr9;
	/**
	 * Boxed, so an absent count stays null instead of reading as 0. Unboxing a null count throws
	 * NullPointerException.
	 */
	private Integer activityNum;
	private Integer sodNum;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		// The name alone does not identify an entitlement; by the key's rules, the same name can
		// appear with another type or application.
		this.name = name;
	}

	public Integer getInt_type()
	{
		return this.int_type;
	}

	public void setInt_type(Integer int_type)
	{
		// Setting it does not update int_type_string. The two are independent fields and can
		// disagree.
		this.int_type = int_type;
	}

	public String getInt_type_string()
	{
		return this.int_type_string;
	}

	public void setInt_type_string(String int_type_string)
	{
		// The written form is stored exactly as given, so strings that parse to the same number
		// still differ, for example "1" and "01".
		this.int_type_string = int_type_string;
	}

	public ApplicationEntity getApplication()
	{
		return this.application;
	}

	public void setApplication(ApplicationEntity application)
	{
		// The application is kept by reference and shared. Its name, the ApplicationEntity key, is
		// what ProfileKeyEntity compares.
		this.application = application;
	}

	public String getAttr0()
	{
		return this.attr0;
	}

	public void setAttr0(String attr0)
	{
		this.attr0 = attr0;
	}

	public String getAttr1()
	{
		return this.attr1;
	}

	public void setAttr1(String attr1)
	{
		this.attr1 = attr1;
	}

	public String getAttr2()
	{
		return this.attr2;
	}

	public void setAttr2(String attr2)
	{
		this.attr2 = attr2;
	}

	public String getAttr3()
	{
		return this.attr3;
	}

	public void setAttr3(String attr3)
	{
		this.attr3 = attr3;
	}

	public String getAttr4()
	{
		return this.attr4;
	}

	public void setAttr4(String attr4)
	{
		this.attr4 = attr4;
	}

	public String getAttr5()
	{
		return this.attr5;
	}

	public void setAttr5(String attr5)
	{
		this.attr5 = attr5;
	}

	public String getAttr6()
	{
		return this.attr6;
	}

	public void setAttr6(String attr6)
	{
		this.attr6 = attr6;
	}

	public String getAttr7()
	{
		return this.attr7;
	}

	public void setAttr7(String attr7)
	{
		this.attr7 = attr7;
	}

	public String getAttr8()
	{
		return this.attr8;
	}

	public void setAttr8(String attr8)
	{
		this.attr8 = attr8;
	}

	public String getAttr9()
	{
		return this.attr9;
	}

	public void setAttr9(String attr9)
	{
		this.attr9 = attr9;
	}

	/**
	 * The number of business activities of the entitlement, or null when the input gives none.
	 */
	public Integer getActivityNum()
	{
		return this.activityNum;
	}

	public void setActivityNum(Integer activityNum)
	{
		this.activityNum = activityNum;
	}

	/**
	 * The number of segregation of duties conflicts of the entitlement, or null when the input
	 * gives none.
	 */
	public Integer getSodNum()
	{
		return this.sodNum;
	}

	public void setSodNum(Integer sodNum)
	{
		// Any Integer is accepted, including negatives, and nothing checks it against activityNum.
		this.sodNum = sodNum;
	}
}
