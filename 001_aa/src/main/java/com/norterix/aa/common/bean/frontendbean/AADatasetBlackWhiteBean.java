package com.norterix.aa.common.bean.frontendbean;

/**
 * Classe Java Bean utilizer per i Light Dataset.
 * 
 *
 */
public class AADatasetBlackWhiteBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = -7082987343387062027L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Id del dataset di appartenenza */
	private Long dataset;
	
	/** Indica se la lista e' una black o una white list */
	private Integer blackWhite;
	
	/** Type indica se i valori inseriti sono degli utenti o dei permessi */
	private Integer type;
	
	/** Type Name contiene una stringa a seconda del tipo (user/permission) */
	private String typeName;
	
	/** Value contiene il valore inserito dall'utente, user o permission ex. admin*/
	private String value;
	
	/** Campi facoltativi per i permessi */
	
	/** Nome dell'ou legata al permesso */
	private String ouName;
	
	/** Id dell'ou legata al permesso */
	private String ouId;
	
	/** Ou Distance contiene la distanza dalla root dell'ou su cui ho il permesso admin */
	private Integer ouDistance;

	/**
	 * Restituisce l'id del dataset di appartenenza
	 * @return id del dataset di appartenenza
	 */
	public Long getDataset() {
		// dataset holds the owning dataset's id as a Long, not a reference to the bean. Nothing
		// here keeps it in step with that dataset.
		return dataset;
	}
	
	/**
	 * Imposta l'id del dataset di appartenenza
	 * @param dataset id del dataset di appartenenza da impostare
	 */
	public void setDataset(Long dataset) {
		this.dataset = dataset;
	}

	/**
	 * Restituisce il valore che indica se la lista e' una black o una white list
	 * @return black o white list
	 */
	public Integer getBlackWhite() {
		// blackWhite is an Integer code, and nothing here restricts it to the black or white
		// values. It may also be null.
		return blackWhite;
	}

	/**
	 * Imposta il valore che indica se la lista e' una black o una white list
	 * @param blackWhite black o white list da impostare
	 */
	public void setBlackWhite(Integer blackWhite) {
		this.blackWhite = blackWhite;
	}

	/**
	 * Restituisce il valore che indica il tipo
	 * @return tipo
	 */
	public Integer getType() {
		return type;
	}

	/**
	 * Imposta il valore che indica il tipo
	 * @param type tipo da impostare
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Restituisce il nome del tipo
	 * @return nome del tipo
	 */
	public String getTypeName() {
		// typeName is independent of type. setType does not update typeName, so the two can
		// disagree unless the caller sets both.
		return typeName;
	}

	/**
	 * Imposta il nome del tipo
	 * @param typeName nome del tipo da impostare
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * Restituisce la stringa contenente il valore
	 * @return stringa contenente il valore
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Imposta la stringa contenente il valore
	 * @param value stringa contenente il valore da impostare
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Restituisce il nome dell'ou legata al permesso
	 * @return nome dell'ou legata al permesso
	 */
	public String getOuName() {
		return ouName;
	}

	/**
	 * Imposta il nome dell'ou legata al permesso
	 * @param ouName name dell'ou legata al permesso da impostare
	 */
	public void setOuName(String ouName) {
		this.ouName = ouName;
	}

	/**
	 * Restituisce l'id dell'ou legata al permesso
	 * @return id dell'ou legata al permesso
	 */
	public String getOuId() {
		// ouName, ouId and ouDistance are optional and start null, and nothing here requires them.
		// Readers must null-check them, and must check ouDistance before unboxing it.
		return ouId;
	}

	/**
	 * Imposta l'id dell'ou legata al permesso
	 * @param ouId id dell'ou legata al permesso da impostare
	 */
	public void setOuId(String ouId) {
		this.ouId = ouId;
	}

	/**
	 * Restituisce la distanza dell'ou legata al permesso dalla root
	 * @return distanza dell'ou legata al permesso dalla root
	 */
	public Integer getOuDistance() {
		return ouDistance;
	}

	/**
	 * Imposta la distanza dell'ou legata al permesso dalla root
	 * @param ouDistance distanza dell'ou legata al permesso dalla root da impostare
	 */
	public void setOuDistance(Integer ouDistance) {
		this.ouDistance = ouDistance;
	}

}
