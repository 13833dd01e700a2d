/*
 * Holds one uploaded organisational unit as flat, mutable values for the front end: its own code
 * and name plus three separate fields describing its parent. Callers fill it through the setters
 * in any order and read it back through the getters. No method checks, trims or links anything, so
 * the parent id, code and name can disagree or be partly null if the caller sets them that way.
 */
package com.norterix.aa.common.bean.frontendbean.upload;

import com.norterix.aa.common.bean.frontendbean.AAFrontendBean;

/**
 * Classe Java Bean utilizzata per le Unita Organizzative caricate.
 *
 * Il padre e' riportato in tre campi piatti (id, codice e nome), impostati separatamente.
 */
public class AAOrgUnitBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = 217322889666819666L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Codice dell'unita organizzativa */
	private String code;
	
	/** Nome dell'unita organizzativa */
	private String name;
	
	/** Id dell'unita organizzativa padre */
	private Long parent_id;
	
	/** Codice dell'unita organizzativa padre */
	private String parent_code;
	
	/** Nome dell'unita organizzativa padre */
	private String parent_name;
	
	/**
	 * Restituisce il codice dell'unita organizzativa
	 * @return il codice dell'unita organizzativa
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * Imposta il codice dell'unita organizzativa
	 * @param code il codice dell'unita organizzativa da impostare
	 */
	public void setCode(String code) {
		// The reference is stored as given: null and the empty string are both accepted and kept
		// apart.
		this.code = code;
	}
	
	/**
	 * Restituisce il nome dell'unita organizzativa
	 * @return il nome dell'unita organizzativa
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Imposta il nome dell'unita organizzativa
	 * @param name il nome dell'unita organizzativa da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Restituisce l'id dell'unita organizzativa padre
	 * @return l'id dell'unita organizzativa padre
	 */
	public Long getParent_id() {
		// Boxed Long, so null stands for a parent id that was never set. A caller unboxing it to
		// long in that case gets a NullPointerException.
		return parent_id;
	}
	
	/**
	 * Imposta l'id dell'unita organizzativa padre
	 * @param parent_id l'id dell'unita organizzativa padre da impostare
	 */
	public void setParent_id(Long parent_id) {
		// Setting the id does not update parent_code or parent_name. The caller must set all three
		// parent fields for them to describe the same unit.
		this.parent_id = parent_id;
	}
	
	/**
	 * Restituisce il codice dell'unita organizzativa padre
	 * @return il codice dell'unita organizzativa padre
	 */
	public String getParent_code() {
		return parent_code;
	}
	
	/**
	 * Imposta il codice dell'unita organizzativa padre
	 * @param parent_code il codice dell'unita organizzativa padre da impostare
	 */
	public void setParent_code(String parent_code) {
		this.parent_code = parent_code;
	}
	
	/**
	 * Restituisce il nome dell'unita organizzativa padre
	 * @return il nome dell'unita organizzativa padre
	 */
	public String getParent_name() {
		return parent_name;
	}
	
	/**
	 * Imposta il nome dell'unita organizzativa padre
	 * @param parent_name il nome dell'unita organizzativa padre da impostare
	 */
	public void setParent_name(String parent_name) {
		this.parent_name = parent_name;
	}

}
