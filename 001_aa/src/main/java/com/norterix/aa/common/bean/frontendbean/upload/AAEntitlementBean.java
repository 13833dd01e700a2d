/*
 * Carries one loaded entitlement as the front end sees it: name, type, the application as a flat
 * id and name, ten attribute slots, two counters and the upload row number. AAEntitlementDAO
 * treats name, entitlementType and application_id as the logical key and requires idUpload on
 * insert and modify. It also reads attr0 to attr9 in order to build attribute parameters. The same
 * class serves as an application node in the entitlement tree, where only application_id and
 * application_name are set.
 */
package com.norterix.aa.common.bean.frontendbean.upload;

import com.norterix.aa.common.bean.frontendbean.AAFrontendBean;

/**
 * Classe Java Bean utilizzata per gli Entitlement caricati.
 *
 * L'applicazione e' riportata in due campi piatti, id e nome.
 */
public class AAEntitlementBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = 6525370273745690733L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Nome dell'entitlement */
	private String name;
	
	/** Tipo dell'entitlement */
	private Integer entitlementType;
	
	/** Id dell'applicazione dell'entitlement */
	private Long application_id;
	
	/** Nome dell'applicazione dell'entitlement */
	private String application_name;
	
	/** Attributo 0 dell'entitlement */
	private String attr0;
	
	/** Attributo 1 dell'entitlement */
	private String attr1;
	
	/** Attributo 2 dell'entitlement */
	private String attr2;
	
	/** Attributo 3 dell'entitlement */
	private String attr3;
	
	/** Attributo 4 dell'entitlement */
	private String attr4;
	
	/** Attributo 5 dell'entitlement */
	private String attr5;
	
	/** Attributo 6 dell'entitlement */
	private String attr6;
	
	/** Attributo 7 dell'entitlement */
	private String attr7;
	
	/** Attributo 8 dell'entitlement */
	private String attr8;
	
	/** Attributo 9 dell'entitlement */
	private String attr9;
	
	/** Numero di attivita di business dell'entitlement */
	private Integer activityCnt;
	
	/** Numero di conflitti di segregazione dei compiti dell'entitlement */
	private Integer sodCnt;
	
	/** Numero di riga dell'entitlement nel caricamento */
	private Integer idUpload;
	
	/**
	 * Restituisce il nome dell'entitlement
	 * @return il nome dell'entitlement
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Imposta il nome dell'entitlement
	 * @param name il nome dell'entitlement da impostare
	 */
	public void setName(String name) {
		// The name is one of the three logical key fields, so insert, modify and a delete without
		// an id all fail when it is null.
		this.name = name;
	}
	
	/**
	 * Restituisce il tipo dell'entitlement
	 * @return il tipo dell'entitlement
	 */
	public Integer getEntitlementType() {
		return entitlementType;
	}
	
	/**
	 * Imposta il tipo dell'entitlement
	 * @param entitlementType il tipo dell'entitlement da impostare
	 */
	public void setEntitlementType(Integer entitlementType) {
		// Together with name and application_id, this forms the key that AAEntitlementDAO checks
		// for uniqueness. A modify that gives a stored entitlement a key already held by another
		// entitlement is refused.
		this.entitlementType = entitlementType;
	}
	
	/**
	 * Restituisce l'id dell'applicazione
	 * @return l'id dell'applicazione
	 */
	public Long getApplication_id() {
		// A null application id makes insert and modify fail in AAEntitlementDAO, and in findHier
		// this id is the key the entitlement is grouped under.
		return application_id;
	}
	
	/**
	 * Imposta l'id dell'applicazione
	 * @param application_id l'id dell'applicazione da impostare
	 */
	public void setApplication_id(Long application_id) {
		this.application_id = application_id;
	}
	
	/**
	 * Restituisce il nome dell'applicazione
	 * @return il nome dell'applicazione
	 */
	public String getApplication_name() {
		return application_name;
	}
	
	/**
	 * Imposta il nome dell'applicazione
	 * @param application_name il nome dell'applicazione da impostare
	 */
	public void setApplication_name(String application_name) {
		// The name is carried along with the id and not looked up; findHier labels each
		// application node with the name from the first entitlement it meets for that application.
		this.application_name = application_name;
	}
	
	/**
	 * Restituisce l'attributo 0 dell'entitlement
	 * @return l'attributo 0 dell'entitlement
	 */
	public String getAttr0() {
		// findEntitlementAttr reads attr0 to attr9 as attributes 0 to 9, and only null slots are
		// left out of that list.
		return attr0;
	}
	
	/**
	 * Imposta l'attributo 0 dell'entitlement
	 * @param attr0 l'attributo 0 dell'entitlement da impostare
	 */
	public void setAttr0(String attr0) {
		this.attr0 = attr0;
	}
	
	/**
	 * Restituisce l'attributo 1 dell'entitlement
	 * @return l'attributo 1 dell'entitlement
	 */
	public String getAttr1() {
		return attr1;
	}
	
	/**
	 * Imposta l'attributo 1 dell'entitlement
	 * @param attr1 l'attributo 1 dell'entitlement da impostare
	 */
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}
	
	/**
	 * Restituisce l'attributo 2 dell'entitlement
	 * @return l'attributo 2 dell'entitlement
	 */
	public String getAttr2() {
		return attr2;
	}
	
	/**
	 * Imposta l'attributo 2 dell'entitlement
	 * @param attr2 l'attributo 2 dell'entitlement da impostare
	 */
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}
	
	/**
	 * Restituisce l'attributo 3 dell'entitlement
	 * @return l'attributo 3 dell'entitlement
	 */
	public String getAttr3() {
		return attr3;
	}
	
	/**
	 * Imposta l'attributo 3 dell'entitlement
	 * @param attr3 l'attributo 3 dell'entitlement da impostare
	 */
	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}
	
	/**
	 * Restituisce l'attributo 4 dell'entitlement
	 * @return l'attributo 4 dell'entitlement
	 */
	public String getAttr4() {
		return attr4;
	}
	
	/**
	 * Imposta l'attributo 4 dell'entitlement
	 * @param attr4 l'attributo 4 dell'entitlement da impostare
	 */
	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}
	
	/**
	 * Restituisce l'attributo 5 dell'entitlement
	 * @return l'attributo 5 dell'entitlement
	 */
	public String getAttr5() {
		return attr5;
	}
	
	/**
	 * Imposta l'attributo 5 dell'entitlement
	 * @param attr5 l'attributo 5 dell'entitlement da impostare
	 */
	public void setAttr5(String attr5) {
		this.attr5 = attr5;
	}
	
	/**
	 * Restituisce l'attributo 6 dell'entitlement
	 * @return l'attributo 6 dell'entitlement
	 */
	public String getAttr6() {
		return attr6;
	}
	
	/**
	 * Imposta l'attributo 6 dell'entitlement
	 * @param attr6 l'attributo 6 dell'entitlement da impostare
	 */
	public void setAttr6(String attr6) {
		this.attr6 = attr6;
	}
	
	/**
	 * Restituisce l'attributo 7 dell'entitlement
	 * @return l'attributo 7 dell'entitlement
	 */
	public String getAttr7() {
		return attr7;
	}
	
	/**
	 * Imposta l'attributo 7 dell'entitlement
	 * @param attr7 l'attributo 7 dell'entitlement da impostare
	 */
	public void setAttr7(String attr7) {
		this.attr7 = attr7;
	}
	
	/**
	 * Restituisce l'attributo 8 dell'entitlement
	 * @return l'attributo 8 dell'entitlement
	 */
	public String getAttr8() {
		return attr8;
	}
	
	/**
	 * Imposta l'attributo 8 dell'entitlement
	 * @param attr8 l'attributo 8 dell'entitlement da impostare
	 */
	public void setAttr8(String attr8) {
		this.attr8 = attr8;
	}
	
	/**
	 * Restituisce l'attributo 9 dell'entitlement
	 * @return l'attributo 9 dell'entitlement
	 */
	public String getAttr9() {
		// attr9 is the last slot; findEntitlementAttr builds names only up to attr9.
		return attr9;
	}
	
	/**
	 * Imposta l'attributo 9 dell'entitlement
	 * @param attr9 l'attributo 9 dell'entitlement da impostare
	 */
	public void setAttr9(String attr9) {
		this.attr9 = attr9;
	}
	
	/**
	 * Restituisce il numero di attivita dell'entitlement
	 * @return il numero di attivita dell'entitlement
	 */
	public Integer getActivityCnt() {
		return activityCnt;
	}
	
	/**
	 * Imposta il numero di attivita dell'entitlement
	 * @param activityCnt il numero di attivita dell'entitlement da impostare
	 */
	public void setActivityCnt(Integer activityCnt) {
		// activityCnt and sodCnt are not among the fields AAEntitlementDAO checks; they are
		// carried as given and may be null.
		this.activityCnt = activityCnt;
	}
	
	/**
	 * Restituisce il numero di conflitti dell'entitlement
	 * @return il numero di conflitti dell'entitlement
	 */
	public Integer getSodCnt() {
		return sodCnt;
	}
	
	/**
	 * Imposta il numero di conflitti dell'entitlement
	 * @param sodCnt il numero di conflitti dell'entitlement da impostare
	 */
	public void setSodCnt(Integer sodCnt) {
		this.sodCnt = sodCnt;
	}
	
	/**
	 * Restituisce il numero di riga dell'entitlement nel caricamento
	 * @return il numero di riga dell'entitlement nel caricamento
	 */
	public Integer getIdUpload() {
		// idUpload must be set for AAEntitlementDAO to insert or modify the entitlement. A null
		// value fails with an AAException, but only after the key checks have passed.
		return idUpload;
	}
	
	/**
	 * Imposta il numero di riga dell'entitlement nel caricamento
	 * @param idUpload il numero di riga dell'entitlement nel caricamento da impostare
	 */
	public void setIdUpload(Integer idUpload) {
		// Nothing here stops two entitlements from carrying the same row number.
		this.idUpload = idUpload;
	}

}
