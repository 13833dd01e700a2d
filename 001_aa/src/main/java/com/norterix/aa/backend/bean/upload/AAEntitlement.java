/*
 * Carries one uploaded entitlement as a mutable bean of plain fields. Each getter and setter
 * returns or stores its value exactly as given, with no checks, copying or conversion. The
 * application is held twice, as applicationId and as an AAApplication object. Ten free string
 * attributes, attr0 to attr9, sit beside two counters, and idUpload ties the entitlement to the
 * assignment rows of the same upload. Because the class is Serializable, its set of fields is part
 * of its serialized form.
 */
package com.norterix.aa.backend.bean.upload;

/**
 * An uploaded entitlement.
 */
public class AAEntitlement extends com.engiweb.pm.entity.Bean implements java.io.Serializable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9022796373018519420L;
	/**
	 * Field COPYRIGHT.
	 */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
		"(C)Copyright Acme Systems 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
		"\n";
	/**
	 * Stored as given, so this class does not reject a null, empty or duplicate name.
	 */
	private java.lang.String name;
	/**
	 * The entitlement int type (1, 2, 3 or -4).
	 */
	private java.lang.Integer entitlementType;
	/**
	 * applicationId and application are set separately, and neither setter updates the other;
	 * only applicationId is written to the database.
	 */
	private java.lang.Long applicationId;
	/**
	 * Object form of the application. It may be null while applicationId is set, or describe a
	 * different application, because nothing ties the two together.
	 */
	private AAApplication application;
	/**
	 * attr0 to attr9 are ten independent free-text slots with no fixed meaning in this class; each
	 * is null until set and is stored exactly as given.
	 */
	private java.lang.String attr0;
	private java.lang.String attr1;
	private java.lang.String attr2;
	private java.lang.String attr3;
	private java.lang.String attr4;
	private java.lang.String attr5;
	private java.lang.String attr6;
	private java.lang.String attr7;
	private java.lang.String attr8;
	private java.lang.String attr9;
	/**
	 * A boxed Integer, so it is null until set; unboxing it into an int without a null check
	 * throws NullPointerException.
	 */
	private java.lang.Integer activityCnt;
	/**
	 * Held apart from activityCnt; this class only stores the two counters and never computes or
	 * updates them.
	 */
	private java.lang.Integer sodCnt;
	/**
	 * The number of the entitlement in the upload, used to link the assignments.
	 */
	private java.lang.Integer idUpload;

	/**
	 * @return Returns the name.
	 */
	public java.lang.String getName() {
		return name;
	}

	/**
	 * @param name The name to set.
	 */
	public void setName(java.lang.String name) {
		this.name = name;
	}

	/**
	 * @return Returns the entitlementType.
	 */
	public java.lang.Integer getEntitlementType() {
		return entitlementType;
	}

	/**
	 * @param entitlementType The entitlementType to set.
	 */
	public void setEntitlementType(java.lang.Integer entitlementType) {
		// Accepts any Integer, null included, so the documented set of type codes is not enforced
		// here.
		this.entitlementType = entitlementType;
	}

	/**
	 * @return Returns the applicationId.
	 */
	public java.lang.Long getApplicationId() {
		return applicationId;
	}

	/**
	 * @param applicationId The applicationId to set.
	 */
	public void setApplicationId(java.lang.Long applicationId) {
		// Leaves application untouched, so after the id changes the object form may still describe
		// the previous application.
		this.applicationId = applicationId;
	}

	/**
	 * @return Returns the application.
	 */
	public AAApplication getApplication() {
		return application;
	}

	/**
	 * @param application The application to set.
	 */
	public void setApplication(AAApplication application) {
		// Does not copy the application's id into applicationId; a caller that wants the link
		// stored must set applicationId as well.
		this.application = application;
	}

	/**
	 * @return Returns the attr0.
	 */
	public java.lang.String getAttr0() {
		return attr0;
	}

	/**
	 * @param attr0 The attr0 to set.
	 */
	public void setAttr0(java.lang.String attr0) {
		this.attr0 = attr0;
	}

	/**
	 * @return Returns the attr1.
	 */
	public java.lang.String getAttr1() {
		return attr1;
	}

	/**
	 * @param attr1 The attr1 to set.
	 */
	public void setAttr1(java.lang.String attr1) {
		this.attr1 = attr1;
	}

	/**
	 * @return Returns the attr2.
	 */
	public java.lang.String getAttr2() {
		return attr2;
	}

	/**
	 * @param attr2 The attr2 to set.
	 */
	public void setAttr2(java.lang.String attr2) {
		this.attr2 = attr2;
	}

	/**
	 * @return Returns the attr3.
	 */
	public java.lang.String getAttr3() {
		return attr3;
	}

	/**
	 * @param attr3 The attr3 to set.
	 */
	public void setAttr3(java.lang.String attr3) {
		this.attr3 = attr3;
	}

	/**
	 * @return Returns the attr4.
	 */
	public java.lang.String getAttr4() {
		return attr4;
	}

	/**
	 * @param attr4 The attr4 to set.
	 */
	public void setAttr4(java.lang.String attr4) {
		this.attr4 = attr4;
	}

	/**
	 * @return Returns the attr5.
	 */
	public java.lang.String getAttr5() {
		return attr5;
	}

	/**
	 * @param attr5 The attr5 to set.
	 */
	public void setAttr5(java.lang.String attr5) {
		this.attr5 = attr5;
	}

	/**
	 * @return Returns the attr6.
	 */
	public java.lang.String getAttr6() {
		return attr6;
	}

	/**
	 * @param attr6 The attr6 to set.
	 */
	public void setAttr6(java.lang.String attr6) {
		this.attr6 = attr6;
	}

	/**
	 * @return Returns the attr7.
	 */
	public java.lang.String getAttr7() {
		return attr7;
	}

	/**
	 * @param attr7 The attr7 to set.
	 */
	public void setAttr7(java.lang.String attr7) {
		this.attr7 = attr7;
	}

	/**
	 * @return Returns the attr8.
	 */
	public java.lang.String getAttr8() {
		return attr8;
	}

	/**
	 * @param attr8 The attr8 to set.
	 */
	public void setAttr8(java.lang.String attr8) {
		this.attr8 = attr8;
	}

	/**
	 * @return Returns the attr9.
	 */
	public java.lang.String getAttr9() {
		return attr9;
	}

	/**
	 * @param attr9 The attr9 to set.
	 */
	public void setAttr9(java.lang.String attr9) {
		this.attr9 = attr9;
	}

	/**
	 * @return Returns the activityCnt.
	 */
	public java.lang.Integer getActivityCnt() {
		return activityCnt;
	}

	/**
	 * @param activityCnt The activityCnt to set.
	 */
	public void setActivityCnt(java.lang.Integer activityCnt) {
		this.activityCnt = activityCnt;
	}

	/**
	 * @return Returns the sodCnt.
	 */
	public java.lang.Integer getSodCnt() {
		return sodCnt;
	}

	/**
	 * @param sodCnt The sodCnt to set.
	 */
	public void setSodCnt(java.lang.Integer sodCnt) {
		this.sodCnt = sodCnt;
	}

	/**
	 * @return Returns the idUpload.
	 */
	public java.lang.Integer getIdUpload() {
		return idUpload;
	}

	/**
	 * @param idUpload The idUpload to set.
	 */
	public void setIdUpload(java.lang.Integer idUpload) {
		// Applies no range or uniqueness check, so two entitlements given the same number cannot
		// be told apart by it.
		this.idUpload = idUpload;
	}
}
