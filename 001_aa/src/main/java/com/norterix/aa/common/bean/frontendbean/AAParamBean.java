/*
 * Carries one generic parameter: its type, its name, its value as text, and the id of the record
 * it belongs to. AAEntitlementDAO.findEntitlementAttr also builds these to hand back entitlement
 * attributes, using the name attrN, the attribute's type code, the value and the entitlement id.
 * In that use, foreignKey holds an entitlement id.
 */
package com.norterix.aa.common.bean.frontendbean;

/**
 * Classe Java Bean utilizzata per i parametri.
 *
 * Porta i parametri generali, quelli del data snapshot e le etichette di riepilogo del dataset.
 * Un parametro e' identificato da tipo e nome.
 */
public class AAParamBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = -3159784378874532797L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Tipo del parametro */
	private Integer type;
	
	/** Nome del parametro */
	private String name;
	
	/** Valore del parametro */
	private String value;
	
	/** Id dell'entita a cui appartiene il parametro (dataset o data snapshot) */
	private Long foreignKey;
	
	/**
	 * Restituisce il tipo del parametro
	 * @return il tipo del parametro
	 */
	public Integer getType() {
		return type;
	}
	
	/**
	 * Imposta il tipo del parametro
	 * @param type il tipo del parametro da impostare
	 */
	public void setType(Integer type) {
		// Type and name together identify the parameter, so both are needed to pick one out.
		this.type = type;
	}
	
	/**
	 * Restituisce il nome del parametro
	 * @return il nome del parametro
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Imposta il nome del parametro
	 * @param name il nome del parametro da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Restituisce il valore del parametro
	 * @return il valore del parametro
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Imposta il valore del parametro
	 * @param value il valore del parametro da impostare
	 */
	public void setValue(String value) {
		// The value is always a String, whatever kind of value the type code stands for.
		this.value = value;
	}
	
	/**
	 * Restituisce l'id dell'entita a cui appartiene il parametro
	 * @return l'id dell'entita a cui appartiene il parametro
	 */
	public Long getForeignKey() {
		// foreignKey is a plain id and does not say which kind of record it points to, so its
		// meaning depends on where the parameter came from.
		return foreignKey;
	}
	
	/**
	 * Imposta l'id dell'entita a cui appartiene il parametro
	 * @param foreignKey l'id dell'entita a cui appartiene il parametro da impostare
	 */
	public void setForeignKey(Long foreignKey) {
		this.foreignKey = foreignKey;
	}

}
