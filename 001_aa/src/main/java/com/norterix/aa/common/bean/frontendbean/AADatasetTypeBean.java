/*
 * Describes one dataset type with a name, a description and a creation date. The name is what
 * identifies the type, but nothing here checks that it is set or unique.
 */
package com.norterix.aa.common.bean.frontendbean;

import java.util.Date;

/**
 * Classe Java Bean utilizzata per la tipologia del Dataset.
 *
 * Il nome identifica la tipologia.
 */
public class AADatasetTypeBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = -7328384416220444343L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Nome della tipologia */
	private String name;
	
	/** Descrizione della tipologia */
	private String description;
	
	/** Data di creazione della tipologia */
	private Date creationDate;
	
	/**
	 * Restituisce il nome della tipologia
	 * @return il nome della tipologia
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Imposta il nome della tipologia
	 * @param name il nome della tipologia da impostare
	 */
	public void setName(String name) {
		// Because the name identifies the type, changing it makes the bean stand for a different
		// type.
		this.name = name;
	}
	
	/**
	 * Restituisce la descrizione della tipologia
	 * @return la descrizione della tipologia
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Imposta la descrizione della tipologia
	 * @param description la descrizione della tipologia da impostare
	 */
	public void setDescription(String description) {
		// The description is free text and plays no part in identifying the type.
		this.description = description;
	}
	
	/**
	 * Restituisce la data di creazione della tipologia
	 * @return la data di creazione della tipologia
	 */
	public Date getCreationDate() {
		return creationDate;
	}
	
	/**
	 * Imposta la data di creazione della tipologia
	 * @param creationDate la data di creazione della tipologia da impostare
	 */
	public void setCreationDate(Date creationDate) {
		// The Date is kept by reference and not copied.
		this.creationDate = creationDate;
	}

}
