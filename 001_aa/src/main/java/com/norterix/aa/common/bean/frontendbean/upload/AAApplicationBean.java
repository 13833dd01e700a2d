/*
 * Carries one loaded application, of which only the name is held here. Entitlement beans keep a
 * copy of this name in application_name, so renaming it here does not change entitlement beans
 * that were already built.
 */
package com.norterix.aa.common.bean.frontendbean.upload;

import com.norterix.aa.common.bean.frontendbean.AAFrontendBean;

/**
 * Classe Java Bean utilizzata per le Applicazioni caricate.
 */
public class AAApplicationBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = -396389866987278189L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Nome dell'applicazione */
	private String name;
	
	/**
	 * Restituisce il nome dell'applicazione
	 * @return il nome dell'applicazione
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Imposta il nome dell'applicazione
	 * @param name il nome dell'applicazione da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}

}
