/*
 * Flattens one assignment row into a single mutable bean. The person, organisational unit,
 * entitlement and application each contribute an id plus code, name or type fields, followed by
 * certification, export and search settings. Fields use wrapper types and start null, so a missing
 * value reads as null rather than 0 or false. No setter validates or links fields, so an id and
 * its name can disagree if set from different sources.
 */
package com.norterix.aa.common.bean.frontendbean.upload;

import com.norterix.aa.common.bean.frontendbean.AAFrontendBean;

import java.util.Date;

public class AAAssignmentBean extends AAFrontendBean {
	
	private static final long serialVersionUID = -5914754790832264101L;

	/**
	 * Licence notice text held as a constant; nothing in this class reads it.
	 */
	public static final String COPYRIGHT ="Licensed Materials - Property of IBM\n" +
	"5725-T18\n" +
	"(C)Copyright IBM Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	// Person
	private Long person_id;
	private String person_code;
	private String person_name;
	private String person_lastname;
	// OrgUnit
	private Long orgUnit_id;
	private String orgUnit_code;
	private String orgUnit_name;
	// Entitlement
	private Long entitlement_id;
	private String entitlement_name;
	/**
	 * Entitlement type is kept both as an Integer code and as a separate name string; setting one
	 * does not update the other.
	 */
	private Integer entitlement_entitlementType;
	private String entitlement_entitlementTypeName;
	// Application
	private Long application_id;
	private String application_name;
	// other
	private String inheritedFrom; 
	/**
	 * Date of the last certification, null when none has been set.
	 */
	private Date lastCertification;
	/**
	 * Export status is a bare Integer code; this class defines no allowed values for it.
	 */
	private Integer exportStatus;
	/**
	 * Boolean wrapper with three states: null when unset, otherwise true or false. Callers
	 * unboxing it to boolean get a NullPointerException while it is unset.
	 */
	private Boolean orgUnitHierSearch;
	
	public Long getPerson_id() {
		return person_id;
	}
	public void setPerson_id(Long person_id) {
		this.person_id = person_id;
	}
	public String getPerson_code() {
		return person_code;
	}
	public void setPerson_code(String person_code) {
		this.person_code = person_code;
	}
	public String getPerson_name() {
		return person_name;
	}
	/**
	 * Parameter names here and in a few other setters drop the underscore, but each still writes
	 * the underscored field.
	 */
	public void setPerson_name(String personName) {
		this.person_name = personName;
	}
	public String getPerson_lastname() {
		return person_lastname;
	}
	public void setPerson_lastname(String personLastname) {
		this.person_lastname = personLastname;
	}
	public Long getOrgUnit_id() {
		return orgUnit_id;
	}
	public void setOrgUnit_id(Long orgUnit_id) {
		this.orgUnit_id = orgUnit_id;
	}
	public String getOrgUnit_code() {
		return orgUnit_code;
	}
	public void setOrgUnit_code(String orgUnit_code) {
		this.orgUnit_code = orgUnit_code;
	}
	public String getOrgUnit_name() {
		return orgUnit_name;
	}
	public void setOrgUnit_name(String orgUnit_name) {
		this.orgUnit_name = orgUnit_name;
	}
	public Long getEntitlement_id() {
		return entitlement_id;
	}
	public void setEntitlement_id(Long entitlement_id) {
		this.entitlement_id = entitlement_id;
	}
	public String getEntitlement_name() {
		return entitlement_name;
	}
	public void setEntitlement_name(String entitlement_name) {
		this.entitlement_name = entitlement_name;
	}
	public Integer getEntitlement_entitlementType() {
		return entitlement_entitlementType;
	}
	public void setEntitlement_entitlementType(Integer entitlementType) {
		this.entitlement_entitlementType = entitlementType;
	}
	public String getEntitlement_entitlementTypeName() {
		return entitlement_entitlementTypeName;
	}
	public void setEntitlement_entitlementTypeName(
			String entitlementTypeName) {
		this.entitlement_entitlementTypeName = entitlementTypeName;
	}
	public Long getApplication_id() {
		return application_id;
	}
	public void setApplication_id(Long application_id) {
		this.application_id = application_id;
	}
	public String getApplication_name() {
		return application_name;
	}
	public void setApplication_name(String application_name) {
		this.application_name = application_name;
	}
	public Date getLastCertification() {
		return lastCertification;
	}
	public void setLastCertification(Date lastCertification) {
		this.lastCertification = lastCertification;
	}
	public Integer getExportStatus() {
		return exportStatus;
	}
	public void setExportStatus(Integer exportStatus) {
		this.exportStatus = exportStatus;
	}
	public Boolean getOrgUnitHierSearch() {
		return orgUnitHierSearch;
	}
	public void setOrgUnitHierSearch(Boolean orgUnitHierSearch) {
		this.orgUnitHierSearch = orgUnitHierSearch;
	}
}
