package com.norterix.aa.common.bean.frontendbean;

import com.engiweb.pm.entity.BeanList;

import java.util.Date;
import java.util.HashMap;

/**
 * Classe Java Bean utilizer per il Dataset.
 * 
 *
 */
public class AADatasetBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = -153554331608937743L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Nome del dataset */
	private String name;
	
	/** Utente dell'account di SecuriId che ha creato il dataset */
	private String creationUser;

	/** Data di creazione del dataset */
	private Date creationDate;
	
	/** Descrizione del dataset */
	private String description;
	
	/** Id della tipologia del dataset */
	private Long datasetType_id;
	
	/** Nome della tipologia del dataset */
	private String datasetType_name;
	
	/** Mappa di tutte le black list per ogni tipologia del dataset */
	private HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap;
	
	/** Mappa di tutte le white list per ogni tipologia del dataset */
	private HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap;
	
	/** Mappa di tutti i parametri per ogni tipologia del dataset */
	private HashMap<Integer, BeanList<AAParamBean>> hashParam;
	
	/** Lista di tutte le blackWhiteList automatiche per ogni tipologia del dataset */
	private BeanList<AADatasetBlackWhiteBean> automatic;
	
	/**
	 * Restituisce il nome
	 * @return nome
	 */
	public String getName() {
		// Every getter returns the stored reference and every setter keeps the one it receives.
		// The maps and the list are never copied, and null is accepted for all of them.
		return name;
	}
	
	/**
	 * Imposta il nome
	 * @param name name da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Restituisce l'utente che ha creato il dataset
	 * @return utente che ha creato il dataset
	 */
	public String getCreationUser() {
		return creationUser;
	}
	
	/**
	 * Imposta l'utente che ha creato il dataset
	 * @param creationUser utente che ha creato il dataset da impostare
	 */
	public void setCreationUser(String creationUser) {
		this.creationUser = creationUser;
	}
	
	/**
	 * Restituisce la data di creazione
	 * @return data di creazione
	 */
	public Date getCreationDate() {
		return creationDate;
	}
	
	/**
	 * Imposta la data di creazione
	 * @param creationDate data di creazione da impostare
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	
	/**
	 * Restituisce la descrizione
	 * @return descrizione
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Imposta la descrizione
	 * @param description descrizione da impostare
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Restituisce l'id della tipologia del dataset
	 * @return id della tipologia del dataset
	 */
	public Long getDatasetType_id() {
		return datasetType_id;
	}
	
	/**
	 * Imposta l'id della tipologia del dataset
	 * @param datasetType_id id della tipologia del dataset da impostare
	 */
	public void setDatasetType_id(Long datasetType_id) {
		this.datasetType_id = datasetType_id;
	}
	
	/**
	 * Restituisce il nome della tipologia del dataset
	 * @return nome della tipologia del dataset
	 */
	public String getDatasetType_name() {
		return datasetType_name;
	}
	
	/**
	 * Imposta il nome della tipologia del dataset
	 * @param datasetType_name nome della tipologia del dataset da impostare
	 */
	public void setDatasetType_name(String datasetType_name) {
		this.datasetType_name = datasetType_name;
	}
	
	//BlackMap contiene tutte le black list di un dataset divise per tipo
	/**
	 * Restituisce la mappa di tutte le black list divise per tipo
	 * @return mappa di tutte le black list divise per tipo
	 */
	public HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> getBlackMap() {
		// The map is keyed by an Integer type code. A type with no entry returns null from get,
		// not an empty list, so readers must check before iterating.
		return blackMap;
	}
	
	/**
	 * Imposta la mappa di tutte le black list divise per tipo
	 * @param  blackMap mappa di tutte le black list divise per tipo da impostare
	 */
	public void setBlackMap(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap) {
		this.blackMap = blackMap;
	}
	
	//WhiteMap contiene tutte le white list di un dataset divise per tipo
	/**
	 * Restituisce la mappa di tutte le white list 
	 * @return white list mappa di tutte le white list
	 */
	public HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> getWhiteMap() {
		return whiteMap;
	}
	
	/**
	 * Imposta la mappa di tutte le white list divise per tipo 
	 * @param whiteMap mappa di tutte le white list divise per tipo da impostare
	 */
	public void setWhiteMap(HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap) {
		this.whiteMap = whiteMap;
	}
	
	/**
	 * Restituisce la mappa dei parametri del dataset
	 * @return mappa dei parametri del dataset
	 */
	public HashMap<Integer, BeanList<AAParamBean>> getHashParam() {
		return hashParam;
	}
	
	/**
	 * Imposta la mappa dei parametri del dataset
	 * @param hashParam mappa dei parametri del dataset da impostare
	 */
	public void setHashParam(HashMap<Integer, BeanList<AAParamBean>> hashParam) {
		this.hashParam = hashParam;
	}

	/**
	 * Restituisce la lista delle blackWhiteList automatiche presenti nel dataset
	 * @return lista delle blackWhiteList automatiche presenti nel dataset
	 */
	public BeanList<AADatasetBlackWhiteBean> getAutomatic() {
		// automatic is a single list, not split by type like blackMap and whiteMap, so any
		// grouping by type must come from each element's own type field.
		return automatic;
	}

	/**
	 * Imposta la lista delle blackWhiteList automatiche presenti nel dataset
	 * @param automatic lista delle blackWhiteList automatiche presenti nel dataset da impostare
	 */
	public void setAutomatic(BeanList<AADatasetBlackWhiteBean> automatic) {
		this.automatic = automatic;
	}

	/**
	 * Copia superficiale: le mappe e le liste sono condivise con l'originale
	 */
	@Override
	public AADatasetBean clone() {
		// The copy is built with the constructor instead of super.clone(), so its modified/find
		// tracking maps start out null as the constructor leaves them. A field added to this class
		// is not copied unless a setter call is added below.
		AADatasetBean newDs = new AADatasetBean();
		// id and state come from AAFrontendBean and must be copied explicitly, because the new
		// instance starts with both null.
		newDs.setId(this.getId());
		newDs.setState(this.getState());
		newDs.setName(this.getName());
		newDs.setCreationUser(this.getCreationUser());
		newDs.setCreationDate(this.getCreationDate());
		newDs.setDescription(this.getDescription());
		newDs.setHashParam(this.getHashParam());
		newDs.setAutomatic(this.getAutomatic());
		newDs.setWhiteMap(this.getWhiteMap());
		// For example, after cloning, newDs.getBlackMap().put(k, list) also adds that entry to the
		// original's map, since both hold the same HashMap.
		newDs.setBlackMap(this.getBlackMap());
		newDs.setDatasetType_id(this.getDatasetType_id());
		newDs.setDatasetType_name(this.getDatasetType_name());
		
		return newDs;
	}
	
}
