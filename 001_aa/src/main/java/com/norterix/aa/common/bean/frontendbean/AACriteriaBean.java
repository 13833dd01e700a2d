/*
 * Holds one risk-analysis criterion: its name, its creation date and its parameters. The
 * parameters are grouped into lists by parameter type, and each list holds AACriteriaParamBean
 * entries. The bean checks none of its fields and copies nothing, so the map passed in is the same
 * one that other code later reads and changes.
 */
package com.norterix.aa.common.bean.frontendbean;

import com.engiweb.pm.entity.BeanList;

import java.util.Date;
import java.util.HashMap;

/**
 * Classe Java Bean utilizzata per il Criterio di analisi del rischio.
 *
 * I parametri sono raggruppati per tipo in hashParam: 41 utenti, 42 entitlement, 43 assegnazioni.
 */
public class AACriteriaBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = 3994302622576703322L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Nome del criterio */
	private String name;
	
	/** Data di creazione del criterio */
	private Date creationDate;
	
	/** Mappa dei parametri del criterio per ogni tipo */
	private HashMap<Integer, BeanList<AACriteriaParamBean>> hashParam;
	
	/**
	 * Restituisce il nome del criterio
	 * @return il nome del criterio
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Imposta il nome del criterio
	 * @param name il nome del criterio da impostare
	 */
	public void setName(String name) {
		// The name is not checked; null is stored as given.
		this.name = name;
	}
	
	/**
	 * Restituisce la data di creazione del criterio
	 * @return la data di creazione del criterio
	 */
	public Date getCreationDate() {
		return creationDate;
	}
	
	/**
	 * Imposta la data di creazione del criterio
	 * @param creationDate la data di creazione del criterio da impostare
	 */
	public void setCreationDate(Date creationDate) {
		// The Date is stored as given and not copied, so changing that Date object later also
		// changes the criterion's date.
		this.creationDate = creationDate;
	}
	
	/**
	 * Restituisce la mappa dei parametri del criterio per ogni tipo
	 * @return la mappa dei parametri del criterio per ogni tipo
	 */
	public HashMap<Integer, BeanList<AACriteriaParamBean>> getHashParam() {
		// The map is keyed by the parameter type. A type with no entry returns null from get, not an
		// empty list. The map is never copied, and null is accepted.
		return hashParam;
	}
	
	/**
	 * Imposta la mappa dei parametri del criterio per ogni tipo
	 * @param hashParam la mappa dei parametri del criterio per ogni tipo da impostare
	 */
	public void setHashParam(HashMap<Integer, BeanList<AACriteriaParamBean>> hashParam) {
		// Passing null clears all parameters. A caller reading one type must then check both for a
		// null map and for a null list under that key.
		this.hashParam = hashParam;
	}

}
