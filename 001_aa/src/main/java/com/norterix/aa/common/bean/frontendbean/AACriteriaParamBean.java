/*
 * Carries one parameter of a criterion: the id of the criterion it belongs to, its type, its name
 * and its value kept as text. The bean does no parsing or checking, so neither the value's form
 * nor the range of type is enforced here.
 */
package com.norterix.aa.common.bean.frontendbean;

/**
 * Classe Java Bean utilizzata per i parametri del Criterio.
 *
 * Un parametro e' identificato da criterio, tipo e nome. Non estende AAParamBean: il convertitore
 * sceglie la conversione con il primo instanceof che corrisponde.
 */
public class AACriteriaParamBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = 1110706930292849362L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Id del criterio di appartenenza */
	private Long criteria;
	
	/** Tipo del parametro (41, 42 o 43) */
	private Integer type;
	
	/** Nome del parametro */
	private String name;
	
	/** Valore del parametro, un numero scritto come stringa */
	private String value;
	
	/**
	 * Restituisce l'id del criterio di appartenenza
	 * @return l'id del criterio di appartenenza
	 */
	public Long getCriteria() {
		return criteria;
	}
	
	/**
	 * Imposta l'id del criterio di appartenenza
	 * @param criteria l'id del criterio di appartenenza da impostare
	 */
	public void setCriteria(Long criteria) {
		// Links the parameter to its criterion only through the criterion's id, not through a
		// reference to an AACriteriaBean.
		this.criteria = criteria;
	}
	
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
		// Any Integer is stored, including null; nothing here limits type to the three documented
		// codes.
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
		// Together with the criterion and the type, the name identifies the parameter, so changing
		// it makes the bean stand for a different parameter.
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
		// The number is stored as text; turning it into a number is left to whatever reads it.
		this.value = value;
	}

}
