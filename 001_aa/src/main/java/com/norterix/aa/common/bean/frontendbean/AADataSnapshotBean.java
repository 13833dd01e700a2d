package com.norterix.aa.common.bean.frontendbean;

import com.norterix.aa.common.bean.uploadentity.OrgUnitEntity;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.utilities.Tree;

import java.util.Date;
import java.util.HashMap;

/**
 * Classe Java Bean utilizer per il DataSnapshot.
 * 
 *
 */
public class AADataSnapshotBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = -5382882907914668383L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Data di creazione dello snapshot */
	private Date creationDate;
	
	/** Data di inizio */
	private Date startTime;
	
	/** Data di fine */
	private Date endTime;
	
	/** Tipo dei nodi da visualizzare nell'albero */
	private Integer type;
	
	/** Intero che definiisce il tipo dell'entita */
	private Integer typeInteger;
	
	/** Stringa corrispondente alla data dell'ultimo snapshot utilizzato per il calcolo del diff */
	private String dtaDiffTimeStamp;
	
	/** Mappa per il caricamento delle informazioni per il riquadro di destra **/
	private HashMap<Integer, BeanList<AAParamBean>> hashParam;
	
	/** Mappa per l'utilizzo di alcune liste nei riquadri di destra/centro **/
	private HashMap<Integer, Object> lista;
	
	/** Mappa che contiene il numero di elementi scartati durante il calcolo delle statistiche */
	private HashMap<Integer, Integer> discarded;

	/** Albero usato per la creazione dell'oggetto OrgUnitEntity */
	private Tree<String> tree;
	
	/** Bridge utilizato per ottenere l'id dall'ou_id */
	private HashMap<String, String> bridge;
	
	/** Entita radice dell'albero delle unita organizzative */
	private OrgUnitEntity rootEntity;
	
	/** Flag usato durante la gestione del DataSnapshot */
	private boolean runRiskAnalysis;
	
	/**
	 * Restituisce la data di creazione
	 * @return data di creazione
	 */
	public Date getCreationDate() {
		// creationDate, startTime and endTime are stored and returned by reference, so mutating a
		// returned Date changes this bean. Nothing checks that endTime falls after startTime.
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
	 * Restituisce la data di inizio
	 * @return data di inizio
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * Imposta la data di inizio
	 * @param startTime data di inizio da impostare
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * Restituisce la data di fine
	 * @return data di fine
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Imposta la data di fine
	 * @param endTime data di fine da impostare
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * Restituisce il tipo dei nodi da visualizzare nell'albero
	 * @return il tipo dei nodi da visualizzare nell'albero
	 */
	public Integer getType() {
		// type and typeInteger are independent fields: setType does not update typeInteger, and
		// setTypeInteger does not update type. Callers that rely on both must set both.
		return type;
	}

	/**
	 * Imposta il tipo dei nodi da visualizzare nell'albero
	 * @param type tipo dei nodi da visualizzare nell'albero da impostare
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Restituisce l'entita radice dell'albero delle unita organizzative
	 * @return entita radice dell'albero delle unita organizzative
	 */
	public OrgUnitEntity getRootEntity() {
		return rootEntity;
	}

	/**
	 * Imposta l'entita radice dell'albero delle unita organizzative
	 * @param rootEntity l'entita radice dell'albero delle unita organizzative
	 */
	public void setRootEntity(OrgUnitEntity rootEntity) {
		this.rootEntity = rootEntity;
	}

	/**
	 * Restituisce la mappa lista
	 * @return mappa lista
	 */
	public HashMap<Integer, Object> getLista() {
		// Because the values are typed Object, every read needs a cast. A value of the wrong class
		// fails only at runtime, with ClassCastException at the cast.
		return lista;
	}

	/**
	 * Imposta la mappa lista
	 * @param lista mappa lista da impostare
	 */
	public void setLista(HashMap<Integer, Object> lista) {
		this.lista = lista;
	}

	/**
	 * Restituisce la mappa per mantenere le variabili discarded
	 * @return mappa per mantenere le variabili discarded
	 */
	public HashMap<Integer, Integer> getDiscarded() {
		// A key absent from discarded returns null from get, not zero, and unboxing that null into
		// an int throws NullPointerException. Use getOrDefault(key, 0) where a missing entry means
		// nothing was discarded.
		return discarded;
	}
	
	/**
	 * Imposta la mappa per mantenere le variabili discarded
	 * @param discarded mappa per mantenere le variabili discarded da impostare
	 */
	public void setDiscarded(HashMap<Integer, Integer> discarded) {
		this.discarded = discarded;
	}
	
	/**
	 * Restituisce l'albero utilizzato per la creazione dell'oggetto OrgUnitEntity
	 * @return albero utilizzato per la creazione dell'oggetto OrgUnitEntity
	 */
	public Tree<String> getTree() {
		return tree;
	}
	
	/**
	 * Imposta l'albero utilizzato per la creazione dell'oggetto OrgUnitEntity
	 * @param tree albero utilizzato per la creazione dell'oggetto OrgUnitEntity da impostare
	 */
	public void setTree(Tree<String> tree) {
		this.tree = tree;
	}

	/**
	 * Restituisce la copia del campo type
	 * @return type copia del campo type
	 */
	public Integer getTypeInteger() {
		return typeInteger;
	}

	/**
	 * Imposta la copia del campo type 
	 * @param typeInteger copia del campo type da impostare
	 */
	public void setTypeInteger(Integer typeInteger) {
		this.typeInteger = typeInteger;
	}

	/**
	 * Restituisce il timestamp della data dell'ultimo snapshot utilizzato per il calcolo del diff
	 * @return timestamp della data dell'ultimo snapshot utilizzato per il calcolo del diff
	 */
	public String getDtaDiffTimeStamp() {
		// Kept as a String, not a Date. It is neither parsed nor validated here, so its format is
		// whatever the writer used.
		return dtaDiffTimeStamp;
	}

	/**
	 * Imposta il timestamp della data dell'ultimo snapshot utilizzato per il calcolo del diff
	 * @param dtaDiffTimeStamp timestamp della data dell'ultimo snapshot utilizzato per il calcolo del diff da impostare
	 */
	public void setDtaDiffTimeStamp(String dtaDiffTimeStamp) {
		this.dtaDiffTimeStamp = dtaDiffTimeStamp;
	}

	/**
	 * Restituisce la mappa di parametri che ha come chiave l'indice di risk quality
	 * @return mappa di parametri che ha come chiave l'indice di risk quality
	 */
	public HashMap<Integer, BeanList<AAParamBean>> getHashParam() {
		return hashParam;
	}

	/**
	 * Imposta la mappa di parametri che ha come chiave l'indice del risk quality
	 * @param hashParam mappa di parametri che ha come chiave l'indice di risk quality da impostare
	 */
	public void setHashParam(HashMap<Integer, BeanList<AAParamBean>> hashParam) {
		this.hashParam = hashParam;
	}

	/**
	 * @return the runRiskAnalysis
	 */
	public boolean isRunRiskAnalysis() {
		// This is a primitive boolean, so unlike the other fields it is never null and is false on
		// a new bean.
		return runRiskAnalysis;
	}

	/**
	 * @param runRiskAnalysis the runRiskAnalysis to set
	 */
	public void setRunRiskAnalysis(boolean runRiskAnalysis) {
		this.runRiskAnalysis = runRiskAnalysis;
	}

	/**
	 * @return the bridge
	 */
	public HashMap<String, String> getBridge() {
		// The map is shared, not copied, so entries added by any holder are visible to all.
		// HashMap gives no thread safety if several threads fill it.
		return bridge;
	}

	/**
	 * @param bridge the bridge to set
	 */
	public void setBridge(HashMap<String, String> bridge) {
		this.bridge = bridge;
	}

}
