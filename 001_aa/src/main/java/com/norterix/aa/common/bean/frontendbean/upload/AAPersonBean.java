/*
 * Carries one uploaded person to the front end as flat, mutable values: code, name and surname,
 * the organisational unit it belongs to, ten attribute strings, two counters and the row it came
 * from. Every member is a plain field read and written through a getter and setter pair, with no
 * validation or derived value, so whatever the caller sets is what gets read back. The
 * organisational unit is copied in as separate id, code, name and parent id values rather than as
 * a reference, so nothing keeps them consistent with one another or with any AAOrgUnitBean.
 */
package com.norterix.aa.common.bean.frontendbean.upload;

import com.norterix.aa.common.bean.frontendbean.AAFrontendBean;

/**
 * Classe Java Bean utilizzata per le Persone caricate.
 *
 * L'unita organizzativa e' riportata in quattro campi piatti, compreso l'id del suo padre.
 */
public class AAPersonBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = 8170261344203218998L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Codice della persona */
	private String code;
	
	/** Nome della persona */
	private String name;
	
	/** Cognome della persona */
	private String lastname;
	
	/** Id dell'unita organizzativa della persona */
	private Long orgUnit_id;
	
	/** Codice dell'unita organizzativa della persona */
	private String orgUnit_code;
	
	/** Nome dell'unita organizzativa della persona */
	private String orgUnit_name;
	
	/** Id del padre dell'unita organizzativa della persona */
	private Long orgUnit_parentId;
	
	/** Attributo 0 della persona */
	private String attr0;
	
	/** Attributo 1 della persona */
	private String attr1;
	
	/** Attributo 2 della persona */
	private String attr2;
	
	/** Attributo 3 della persona */
	private String attr3;
	
	/** Attributo 4 della persona */
	private String attr4;
	
	/** Attributo 5 della persona */
	private String attr5;
	
	/** Attributo 6 della persona */
	private String attr6;
	
	/** Attributo 7 della persona */
	private String attr7;
	
	/** Attributo 8 della persona */
	private String attr8;
	
	/** Attributo 9 della persona */
	private String attr9;
	
	/** Numero di permessi della persona */
	private Integer permissionCnt;
	
	/** Numero di conflitti di segregazione dei compiti della persona */
	private Integer sodCnt;
	
	/** Numero di riga della persona nel caricamento */
	private Integer idUpload;
	
	/**
	 * Restituisce il codice della persona
	 * @return il codice della persona
	 */
	public String getCode() {
		// Returns the code as stored; it is null if setCode was never called, since the field has
		// no default.
		return code;
	}
	
	/**
	 * Imposta il codice della persona
	 * @param code il codice della persona da impostare
	 */
	public void setCode(String code) {
		// No check for null, empty or duplicate codes is made here, and uniqueness across an
		// upload is not enforced by this bean.
		this.code = code;
	}
	
	/**
	 * Restituisce il nome della persona
	 * @return il nome della persona
	 */
	public String getName() {
		// Only the first name; the surname is held apart in lastname.
		return name;
	}
	
	/**
	 * Imposta il nome della persona
	 * @param name il nome della persona da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Restituisce il cognome della persona
	 * @return il cognome della persona
	 */
	public String getLastname() {
		return lastname;
	}
	
	/**
	 * Imposta il cognome della persona
	 * @param lastname il cognome della persona da impostare
	 */
	public void setLastname(String lastname) {
		// Stored as given, independently of name; this class never combines the two into a full
		// name.
		this.lastname = lastname;
	}
	
	/**
	 * Restituisce l'id dell'unita organizzativa
	 * @return l'id dell'unita organizzativa
	 */
	public Long getOrgUnit_id() {
		// Boxed Long: null means no unit id was set, and unboxing it to long throws a
		// NullPointerException.
		return orgUnit_id;
	}
	
	/**
	 * Imposta l'id dell'unita organizzativa
	 * @param orgUnit_id l'id dell'unita organizzativa da impostare
	 */
	public void setOrgUnit_id(Long orgUnit_id) {
		// Setting the unit id leaves orgUnit_code, orgUnit_name and orgUnit_parentId untouched. A
		// caller moving the person to another unit has to set all four.
		this.orgUnit_id = orgUnit_id;
	}
	
	/**
	 * Restituisce il codice dell'unita organizzativa
	 * @return il codice dell'unita organizzativa
	 */
	public String getOrgUnit_code() {
		return orgUnit_code;
	}
	
	/**
	 * Imposta il codice dell'unita organizzativa
	 * @param orgUnit_code il codice dell'unita organizzativa da impostare
	 */
	public void setOrgUnit_code(String orgUnit_code) {
		this.orgUnit_code = orgUnit_code;
	}
	
	/**
	 * Restituisce il nome dell'unita organizzativa
	 * @return il nome dell'unita organizzativa
	 */
	public String getOrgUnit_name() {
		return orgUnit_name;
	}
	
	/**
	 * Imposta il nome dell'unita organizzativa
	 * @param orgUnit_name il nome dell'unita organizzativa da impostare
	 */
	public void setOrgUnit_name(String orgUnit_name) {
		// Stored as given; nothing here fills it in from orgUnit_id.
		this.orgUnit_name = orgUnit_name;
	}
	
	/**
	 * Restituisce l'id del padre dell'unita organizzativa
	 * @return l'id del padre dell'unita organizzativa
	 */
	public Long getOrgUnit_parentId() {
		// Null when unset. It is a value set separately, so it does not change when the unit's own
		// parent changes elsewhere.
		return orgUnit_parentId;
	}
	
	/**
	 * Imposta l'id del padre dell'unita organizzativa
	 * @param orgUnit_parentId l'id del padre dell'unita organizzativa da impostare
	 */
	public void setOrgUnit_parentId(Long orgUnit_parentId) {
		this.orgUnit_parentId = orgUnit_parentId;
	}
	
	/**
	 * Restituisce l'attributo 0 della persona
	 * @return l'attributo 0 della persona
	 */
	public String getAttr0() {
		// The ten attribute slots are interchangeable strings; this bean gives them no meaning,
		// type or length limit.
		return attr0;
	}
	
	/**
	 * Imposta l'attributo 0 della persona
	 * @param attr0 l'attributo 0 della persona da impostare
	 */
	public void setAttr0(String attr0) {
		// Null and the empty string are both accepted and stay distinct.
		this.attr0 = attr0;
	}
	
	/**
	 * Restituisce l'attributo 1 della persona
	 * @return l'attributo 1 della persona
	 */
	public String getAttr1() {
		return attr1;
	}
	
	/**
	 * Imposta l'attributo 1 della persona
	 * @param attr1 l'attributo 1 della persona da impostare
	 */
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}
	
	/**
	 * Restituisce l'attributo 2 della persona
	 * @return l'attributo 2 della persona
	 */
	public String getAttr2() {
		return attr2;
	}
	
	/**
	 * Imposta l'attributo 2 della persona
	 * @param attr2 l'attributo 2 della persona da impostare
	 */
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}
	
	/**
	 * Restituisce l'attributo 3 della persona
	 * @return l'attributo 3 della persona
	 */
	public String getAttr3() {
		return attr3;
	}
	
	/**
	 * Imposta l'attributo 3 della persona
	 * @param attr3 l'attributo 3 della persona da impostare
	 */
	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}
	
	/**
	 * Restituisce l'attributo 4 della persona
	 * @return l'attributo 4 della persona
	 */
	public String getAttr4() {
		return attr4;
	}
	
	/**
	 * Imposta l'attributo 4 della persona
	 * @param attr4 l'attributo 4 della persona da impostare
	 */
	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}
	
	/**
	 * Restituisce l'attributo 5 della persona
	 * @return l'attributo 5 della persona
	 */
	public String getAttr5() {
		return attr5;
	}
	
	/**
	 * Imposta l'attributo 5 della persona
	 * @param attr5 l'attributo 5 della persona da impostare
	 */
	public void setAttr5(String attr5) {
		this.attr5 = attr5;
	}
	
	/**
	 * Restituisce l'attributo 6 della persona
	 * @return l'attributo 6 della persona
	 */
	public String getAttr6() {
		return attr6;
	}
	
	/**
	 * Imposta l'attributo 6 della persona
	 * @param attr6 l'attributo 6 della persona da impostare
	 */
	public void setAttr6(String attr6) {
		this.attr6 = attr6;
	}
	
	/**
	 * Restituisce l'attributo 7 della persona
	 * @return l'attributo 7 della persona
	 */
	public String getAttr7() {
		return attr7;
	}
	
	/**
	 * Imposta l'attributo 7 della persona
	 * @param attr7 l'attributo 7 della persona da impostare
	 */
	public void setAttr7(String attr7) {
		this.attr7 = attr7;
	}
	
	/**
	 * Restituisce l'attributo 8 della persona
	 * @return l'attributo 8 della persona
	 */
	public String getAttr8() {
		return attr8;
	}
	
	/**
	 * Imposta l'attributo 8 della persona
	 * @param attr8 l'attributo 8 della persona da impostare
	 */
	public void setAttr8(String attr8) {
		this.attr8 = attr8;
	}
	
	/**
	 * Restituisce l'attributo 9 della persona
	 * @return l'attributo 9 della persona
	 */
	public String getAttr9() {
		return attr9;
	}
	
	/**
	 * Imposta l'attributo 9 della persona
	 * @param attr9 l'attributo 9 della persona da impostare
	 */
	public void setAttr9(String attr9) {
		// attr9 is the last slot. There is no attr10, so this bean has no field for an eleventh
		// attribute.
		this.attr9 = attr9;
	}
	
	/**
	 * Restituisce il numero di permessi della persona
	 * @return il numero di permessi della persona
	 */
	public Integer getPermissionCnt() {
		// Boxed Integer, so null (count not supplied) stays distinct from 0. Code doing arithmetic
		// on it must check for null first, or unboxing throws.
		return permissionCnt;
	}
	
	/**
	 * Imposta il numero di permessi della persona
	 * @param permissionCnt il numero di permessi della persona da impostare
	 */
	public void setPermissionCnt(Integer permissionCnt) {
		// Any Integer is accepted, including negatives; the bean does not compute the count
		// itself.
		this.permissionCnt = permissionCnt;
	}
	
	/**
	 * Restituisce il numero di conflitti della persona
	 * @return il numero di conflitti della persona
	 */
	public Integer getSodCnt() {
		// Same null rule as permissionCnt: null means not supplied, while 0 is a real count.
		return sodCnt;
	}
	
	/**
	 * Imposta il numero di conflitti della persona
	 * @param sodCnt il numero di conflitti della persona da impostare
	 */
	public void setSodCnt(Integer sodCnt) {
		this.sodCnt = sodCnt;
	}
	
	/**
	 * Restituisce il numero di riga della persona nel caricamento
	 * @return il numero di riga della persona nel caricamento
	 */
	public Integer getIdUpload() {
		// Boxed Integer that is null when no row number was set, so callers sorting by it must
		// handle null.
		return idUpload;
	}
	
	/**
	 * Imposta il numero di riga della persona nel caricamento
	 * @param idUpload il numero di riga della persona nel caricamento da impostare
	 */
	public void setIdUpload(Integer idUpload) {
		// Row numbers are not checked for uniqueness, so two beans may carry the same value.
		this.idUpload = idUpload;
	}

}
