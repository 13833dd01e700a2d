package com.norterix.aa.common.bean.frontendbean;

import com.engiweb.pm.entity.BeanList;

import java.util.Date;

/**
 * Classe Java Bean utilizer per la Dashboard della Web Console.
 * 
 *
 */
public class AADashboard extends AAFrontendBean {
	
	/**
	 * Changing this value makes dashboards serialized under the old value fail to deserialize with
	 * InvalidClassException. The class only holds values: no setter validates, clamps or copies
	 * its argument, and every getter returns the stored reference. Any rule tying a counter to its
	 * maximum and average is kept by whoever fills the bean.
	 */
	private static final long serialVersionUID = 3990511209907685725L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";

	/** Request associata della Dashboard */
	private Long request;
	
	/** Nome associato alla Dashboard */
	private String name;
	
	/** Tipologia di dataset della richiesta */
	private Integer datasetType;
	
	/** Titolo dell'analisi effettuata */
	private String title;
	
	/** Campo rispetto al quale ordinare */
	private String orderField;
	
	/** Ordine rispetto al quale ordinare */
	private String order;
	
	/** Titolo del contatore dei responsabili */
	private String titlePersonCnt;

	/** Titolo del contatore dei profili */
	private String titleProfileCnt;

	/** Titolo del contatore delle assegnazioni */
	private String titleAssignmentCnt;
	
	/** Titolo del'indice di qualita */
	private String titleRiskQuality;
	
	/** Titolo dell'indice di quantita */
	private String titleRiskQuantity;
	
	/** Il numero di responsabili */
	private Integer personCnt;

	/** Il numero di profili */
	private Integer profileCnt;
	
	/** Il numero di assegnazioni */
	private Integer assignmentCnt;
	
	/** Il d'indice di qualita */
	private Integer riskQuality;
	
	/** Il valore d'indice di quantita */
	private Integer riskQuantity;
	
	/** Il numero massimo di responsabili */
	private Integer personCntMax;

	/** Il numero massimo di profili */
	private Integer profileCntMax;
	
	/** Il numero massimo di assegnazioni */
	private Integer assignmentCntMax;
	
	/** Il valore massimo d'indice di qualita */
	private Integer riskQualityMax;
	
	/** Il valore massimo d'indice di quantita */
	private Integer riskQuantityMax;
	
	/** Il numero medio di responsabili */
	private Double personCntAvg;

	/** Il numero medio di profili */
	private Double profileCntAvg;
	
	/** Il numero medio di assegnazioni */
	private Double assignmentCntAvg;
	
	/** Il valore medio d'indice di qualita */
	private Double riskQualityAvg;
	
	/** Il valore medio d'indice di quantita */
	private Double riskQuantityAvg;
	
	/** Indica se il numero di responsabili deve essere messo in evidenza */
	private Boolean personCntVisible;

	/** Indica se il numero di profili deve essere messo in evidenza */
	private Boolean profileCntVisible;
	
	/** Indica se il numero di assegnazioni deve essere messo in evidenza */
	private Boolean assignmentCntVisible;

	/** Indica se il valore dell'indice di qualita deve essere messo in evidenza */
	private Boolean riskQualityVisible;
	
	/** Indica se il valore dell'indice di quantita deve essere messo in evidenza */
	private Boolean riskQuantityVisible;
	
	/** Livello dell'albero su cui e stato calcolato il risultato richiesto */
	private Integer treeLevel;

	/** Tipo dell'entita rispetto al quale e stato calcolato il risultato richiesto */
	private Integer type;

	/** Path dell'albero dei nodi */
	private BeanList<?> path;
	
	/** Timestamp dello snapshot piu recente */
	private Date dataSnapshotStartTime;
	
	/** DataSnapshot associato alla Dashboard */
	private Long dataSnapshot;

	/** Dataset associato alla Dashboard */
	private Long dataset;

	/** Criteria associato alla Dashboard */
	private Long criteria;
	
	/**
	 * Restituisce la request
	 * @return la request
	 */
	public Long getRequest() {
		// request, dataSnapshot, dataset and criteria are held as Long ids, not as beans. Null
		// means none was set, and nothing here checks that they agree with one another.
		return request;
	}

	/**
	 * Imposta la request
	 * @param request request da impostare
	 */
	public void setRequest(Long request) {
		this.request = request;
	}

	/**
	 * Restituisce il nome
	 * @return nome
	 */
	public String getName() {
		return name;
	}

	/**
	 * Imposta il nome
	 * @param name nome da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Restituisce la tipologia dell'analisi
	 * @return la tipologia dell'analisi
	 */
	public Integer getDatasetType() {
		// datasetType is a boxed Integer and starts null, so unboxing it into an int before its
		// setter has run throws NullPointerException.
		return datasetType;
	}

	/**
	 * Imposta la tipologia dell'analisi
	 * @param datasetType tipologia dell'analisi da impostare
	 */
	public void setDatasetType(Integer datasetType) {
		this.datasetType = datasetType;
	}

	/**
	 * Restituisce il titolo
	 * @return titolo
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Imposta il titolo
	 * @param title titolo da impostare
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Restituisce il campo rispetto al quale ordinare la griglia
	 * @return campo rispetto al quale ordinare la griglia
	 */
	public String getOrderField() {
		// orderField and order are free strings. Nothing here limits them to known column names or
		// directions, so the code that reads them must handle unknown or null values.
		return orderField;
	}

	/**
	 * Imposta il campo rispetto al quale ordinare la griglia
	 * @param orderField campo rispetto al quale ordinare la griglia da impostare
	 */
	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}

	/**
	 * Restituisce l'ordine con il quale ordinare la griglia
	 * @return ordine con il quale ordinare la griglia
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * Imposta l'ordine con il quale ordinare la griglia 
	 * @param order ordine con il quale ordinare la griglia da impostare
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * Restituisce il titolo dell'indice di qualita
	 * @return titolo dell'indice di qualita
	 */
	public String getTitleRiskQuality() {
		return titleRiskQuality;
	}

	/**
	 * Imposta il titolo dell'indice di qualita
	 * @param titleRiskQuality titolo dell'indice di qualita da impostare
	 */
	public void setTitleRiskQuality(String titleRiskQuality) {
		this.titleRiskQuality = titleRiskQuality;
	}

	/**
	 * Restituisce il titolo dell'indice di quantita
	 * @return titolo dell'indice di quantita
	 */
	public String getTitleRiskQuantity() {
		return titleRiskQuantity;
	}

	/**
	 * Imposta il titolo dell'indice di quantita
	 * @param titleRiskQuantity titolo dell'indice di quantita da impostare
	 */
	public void setTitleRiskQuantity(String titleRiskQuantity) {
		this.titleRiskQuantity = titleRiskQuantity;
	}

	/**
	 * Restituisce il valore dell'indice di qualita
	 * @return valore dell'indice di qualita
	 */
	public Integer getRiskQuality() {
		// riskQuality and riskQuantity are Integer while their averages are Double, so an average
		// of 3 and 4 keeps its fraction as 3.5 even though a single value cannot.
		return riskQuality;
	}

	/**
	 * Imposta il valore dell'indice di qualita
	 * @param riskQuality valore dell'indice di qualita da impostare
	 */
	public void setRiskQuality(Integer riskQuality) {
		this.riskQuality = riskQuality;
	}

	/**
	 * Restituisce il valore dell'indice di quantita
	 * @return valore dell'indice di quantita
	 */
	public Integer getRiskQuantity() {
		return riskQuantity;
	}

	/**
	 * Imposta il valore dell'indice di quantita
	 * @param riskQuantity valore dell'indice di quantita da impostare
	 */
	public void setRiskQuantity(Integer riskQuantity) {
		this.riskQuantity = riskQuantity;
	}

	/**
	 * Restituisce il valore massimo dell'indice di qualita
	 * @return valore massimo dell'indice di qualita
	 */
	public Integer getRiskQualityMax() {
		// Nothing ensures riskQualityMax is at least riskQuality or riskQualityAvg. Each of the
		// three may also be null on its own.
		return riskQualityMax;
	}

	/**
	 * Imposta il valore massimo dell'indice di qualita
	 * @param riskQualityMax valore massimo dell'indice di qualita da impostare
	 */
	public void setRiskQualityMax(Integer riskQualityMax) {
		this.riskQualityMax = riskQualityMax;
	}

	/**
	 * Restituisce il valore massimo dell'indice di quantita
	 * @return valore massimo dell'indice di quantita
	 */
	public Integer getRiskQuantityMax() {
		return riskQuantityMax;
	}

	/**
	 * Imposta il valore massimo dell'indice di quantita
	 * @param riskQuantityMax valore massimo dell'indice di quantita da impostare
	 */
	public void setRiskQuantityMax(Integer riskQuantityMax) {
		this.riskQuantityMax = riskQuantityMax;
	}

	/**
	 * Restituisce il valore medio dell'indice di qualita
	 * @return valore medio dell'indice di qualita
	 */
	public Double getRiskQualityAvg() {
		return riskQualityAvg;
	}

	/**
	 * Imposta il valore medio dell'indice di qualita
	 * @param riskQualityAvg valore medio dell'indice di qualita da impostare
	 */
	public void setRiskQualityAvg(Double riskQualityAvg) {
		this.riskQualityAvg = riskQualityAvg;
	}

	/**
	 * Restituisce il valore medio dell'indice di quantita
	 * @return valore medio dell'indice di quantita
	 */
	public Double getRiskQuantityAvg() {
		return riskQuantityAvg;
	}

	/**
	 * Imposta il valore medio dell'indice di quantita
	 * @param riskQuantityAvg valore medio dell'indice di quantita da impostare
	 */
	public void setRiskQuantityAvg(Double riskQuantityAvg) {
		this.riskQuantityAvg = riskQuantityAvg;
	}
	
	/**
	 * Indica se il valore dell'indice di qualita deve essere messo in evidenza
	 * @return true se il valore dell'indice di qualita deve essere messo in evidenza, false altrimenti
	 */
	public Boolean getRiskQualityVisible() {
		// The Visible flags are Boolean, not boolean, so they have three states: true, false, and
		// null before any setter runs. A test like if (bean.getRiskQualityVisible()) throws
		// NullPointerException on null; use Boolean.TRUE.equals(...) where null must read as
		// false.
		return riskQualityVisible;
	}

	/**
	 * Imposta il flag che indica se il valore dell'indice di qualita deve essere messo in evidenza
	 * @param riskQualityVisible true se il valore dell'indice di qualita deve essere messo in evidenza, 
	 * 			false altrimenti
	 */
	public void setRiskQualityVisible(Boolean riskQualityVisible) {
		this.riskQualityVisible = riskQualityVisible;
	}

	/**
	 * Indica se il valore dell'indice di quantita deve essere messo in evidenza
	 * @return true se il valore dell'indice di quantita deve essere messo in evidenza, false altrimenti
	 */
	public Boolean getRiskQuantityVisible() {
		return riskQuantityVisible;
	}

	/**
	 * Imposta il flag che indica se il valore dell'indice di quantita deve essere messo in evidenza
	 * @param riskQuantityVisible true se il valore dell'indice di quantita deve essere messo in evidenza,
	 * 			false altrimenti
	 */
	public void setRiskQuantityVisible(Boolean riskQuantityVisible) {
		this.riskQuantityVisible = riskQuantityVisible;
	}

	/**
	 * Restituisce il titolo del contatore dei responsabili
	 * @return titolo del contatore dei responsabili
	 */
	public String getTitlePersonCnt() {
		return titlePersonCnt;
	}

	/**
	 * Imposta il titolo del contatore dei responsabili
	 * @param titlePersonCnt titolo del contatore dei responsabili da impostare
	 */
	public void setTitlePersonCnt(String titlePersonCnt) {
		this.titlePersonCnt = titlePersonCnt;
	}

	/**
	 * Restituisce il titolo del contatore dei profili
	 * @return titolo del contatore dei profili
	 */
	public String getTitleProfileCnt() {
		return titleProfileCnt;
	}

	/**
	 * Imposta il titolo del contatore dei profili
	 * @param titleProfileCnt titolo del contatore dei profili da impostare
	 */
	public void setTitleProfileCnt(String titleProfileCnt) {
		this.titleProfileCnt = titleProfileCnt;
	}

	/**
	 * Restituisce il titolo del contatore dei assegnazioni
	 * @return titolo del contatore dei assegnazioni
	 */
	public String getTitleAssignmentCnt() {
		return titleAssignmentCnt;
	}

	/**
	 * Imposta il titolo del contatore dei assegnazioni
	 * @param titleAssignmentCnt titolo del contatore dei assegnazioni da impostare
	 */
	public void setTitleAssignmentCnt(String titleAssignmentCnt) {
		this.titleAssignmentCnt = titleAssignmentCnt;
	}

	/**
	 * Restituisce il valore del contatore dei responsabili
	 * @return valore del contatore dei responsabili
	 */
	public Integer getPersonCnt() {
		// Each counter has four separate fields (value, Max, Avg, Visible) plus a title. Setting
		// personCnt does not touch personCntMax, personCntAvg or personCntVisible.
		return personCnt;
	}

	/**
	 * Imposta il valore del contatore dei responsabili
	 * @param personCnt valore del contatore dei responsabili da impostare
	 */
	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}

	/**
	 * Restituisce il valore del contatore dei profili
	 * @return valore del contatore dei profili
	 */
	public Integer getProfileCnt() {
		return profileCnt;
	}

	/**
	 * Imposta il valore del contatore dei profili
	 * @param profileCnt valore del contatore dei profili da impostare
	 */
	public void setProfileCnt(Integer profileCnt) {
		this.profileCnt = profileCnt;
	}

	/**
	 * Restituisce il valore del contatore delle assegnazioni
	 * @return valore del contatore delle assegnazioni
	 */
	public Integer getAssignmentCnt() {
		return assignmentCnt;
	}

	/**
	 * Imposta il valore del contatore delle assegnazioni
	 * @param assignmentCnt valore del contatore delle assegnazioni da impostare
	 */
	public void setAssignmentCnt(Integer assignmentCnt) {
		this.assignmentCnt = assignmentCnt;
	}

	/**
	 * Restituisce il valore massimo del contatore dei responsabili
	 * @return valore massimo del contatore dei responsabili
	 */
	public Integer getPersonCntMax() {
		return personCntMax;
	}

	/**
	 * Imposta il valore massimo del contatore dei responsabili
	 * @param personCntMax valore massimo del contatore dei responsabili da impostare
	 */
	public void setPersonCntMax(Integer personCntMax) {
		this.personCntMax = personCntMax;
	}

	/**
	 * Restituisce il valore massimo del contatore dei profili
	 * @return valore massimo del contatore dei profili
	 */
	public Integer getProfileCntMax() {
		return profileCntMax;
	}

	/**
	 * Imposta il valore massimo del contatore dei profili
	 * @param profileCntMax valore massimo del contatore dei profili da impostare
	 */
	public void setProfileCntMax(Integer profileCntMax) {
		this.profileCntMax = profileCntMax;
	}

	/**
	 * Restituisce il valore massimo del contatore delle assegnazioni
	 * @return valore massimo del contatore delle assegnazioni
	 */
	public Integer getAssignmentCntMax() {
		return assignmentCntMax;
	}

	/**
	 * Imposta il valore massimo del contatore delle assegnazioni
	 * @param assignmentCntMax valore massimo del contatore delle assegnazioni da impostare
	 */
	public void setAssignmentCntMax(Integer assignmentCntMax) {
		this.assignmentCntMax = assignmentCntMax;
	}

	/**
	 * Restituisce il valore medio del contatore dei responsabili
	 * @return valore medio del contatore dei responsabili
	 */
	public Double getPersonCntAvg() {
		// Averages are Double. For example, the values 2, 3 and 5 give 10 / 3 = 3.333..., which an
		// Integer field would truncate to 3.
		return personCntAvg;
	}

	/**
	 * Imposta il valore medio del contatore dei responsabili
	 * @param personCntAvg valore medio del contatore dei responsabili da impostare
	 */
	public void setPersonCntAvg(Double personCntAvg) {
		this.personCntAvg = personCntAvg;
	}

	/**
	 * Restituisce il valore medio del contatore dei profili
	 * @return valore medio del contatore dei profili
	 */
	public Double getProfileCntAvg() {
		return profileCntAvg;
	}

	/**
	 * Imposta il valore medio del contatore dei profili
	 * @param profileCntAvg valore medio del contatore dei profili da impostare
	 */
	public void setProfileCntAvg(Double profileCntAvg) {
		this.profileCntAvg = profileCntAvg;
	}

	/**
	 * Restituisce il valore medio del contatore delle assegnazioni
	 * @return valore medio del contatore delle assegnazioni
	 */
	public Double getAssignmentCntAvg() {
		return assignmentCntAvg;
	}

	/**
	 * Imposta il valore medio del contatore delle assegnazioni
	 * @param assignmentCntAvg valore medio del contatore delle assegnazioni da impostare
	 */
	public void setAssignmentCntAvg(Double assignmentCntAvg) {
		this.assignmentCntAvg = assignmentCntAvg;
	}

	/**
	 * Restituisce il valore che indica se il contatore dei responsabili deve essere messo in evidenza
	 * @return true se il contatore dei responsabili deve essere messo in evidenza, false altrimenti
	 */
	public Boolean getPersonCntVisible() {
		return personCntVisible;
	}

	/**
	 * Imposta il valore che indica se il contatore dei responsabili deve essere messo in evidenza
	 * @param personCntVisible true se il contatore dei responsabili deve essere messo in evidenza, false altrimenti
	 */
	public void setPersonCntVisible(Boolean personCntVisible) {
		this.personCntVisible = personCntVisible;
	}

	/**
	 * Restituisce il valore che indica se il contatore dei profili deve essere messo in evidenza
	 * @return true se il contatore dei profili deve essere messo in evidenza, false altrimenti
	 */
	public Boolean getProfileCntVisible() {
		return profileCntVisible;
	}

	/**
	 * Imposta il valore che indica se il contatore dei profili deve essere messo in evidenza
	 * @param profileCntVisible true se il contatore dei profili deve essere messo in evidenza, false altrimenti
	 */
	public void setProfileCntVisible(Boolean profileCntVisible) {
		this.profileCntVisible = profileCntVisible;
	}

	/**
	 * Restituisce il valore che indica se il contatore delle assegnazioni deve essere messo in evidenza
	 * @return true se il contatore delle assegnazioni deve essere messo in evidenza, false altrimenti
	 */
	public Boolean getAssignmentCntVisible() {
		return assignmentCntVisible;
	}

	/**
	 * Imposta il valore che indica se il contatore delle assegnazioni deve essere messo in evidenza
	 * @param assignmentCntVisible true se il contatore delle assegnazioni deve essere messo in evidenza, false altrimenti
	 */
	public void setAssignmentCntVisible(Boolean assignmentCntVisible) {
		this.assignmentCntVisible = assignmentCntVisible;
	}

	/**
	 * Restituisce il livello sull'albero
	 * @return livello sull'albero
	 */
	public Integer getTreeLevel() {
		// treeLevel and type are stored as given with no range check, so a negative level or an
		// unknown type code passes through unchanged.
		return treeLevel;
	}

	/**
	 * Imposta il livello sull'albero
	 * @param treeLevel livello sull'albero da impostare
	 */
	public void setTreeLevel(Integer treeLevel) {
		this.treeLevel = treeLevel;
	}

	/**
	 * Restituisce il tipo
	 * @return tipo
	 */
	public Integer getType() {
		return type;
	}

	/**
	 * Imposta il tipo
	 * @param type tipo da impostare
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	
	/**
	 * Restituisce il path dell'albero dei nodi
	 * @return path dell'albero dei nodi
	 */
	public BeanList<?> getPath() {
		// Returns the same BeanList instance that was set, not a copy, so adding or removing nodes
		// through the result changes the path for every holder of this bean. Because of the
		// wildcard type, callers must cast the elements they read.
		return path;
	}

/**
	 * Imposta il path dell'albero dei nodi
	 * @param path path dell'albero dei nodi da impostare
	 */
	public void setPath(BeanList<?> path) {
		// Stores the caller's list by reference, so later changes the caller makes to it show up
		// here too.
		this.path = path;
	}

	/**
	 * Restituisce il dataSnapshotStartTime
	 * @return dataSnapshotStartTime
	 */
	public Date getDataSnapshotStartTime() {
		// java.util.Date is mutable and is returned as stored, so calling setTime on the result
		// also changes this bean's timestamp.
		return dataSnapshotStartTime;
	}

	/**
	 * Imposta il dataSnapshotStartTime
	 * @param dataSnapshotStartTime dataSnapshotStartTime da impostare
	 */
	public void setDataSnapshotStartTime(Date dataSnapshotStartTime) {
		// The Date is kept by reference, not copied. Pass a fresh instance if the caller will
		// reuse or modify its own.
		this.dataSnapshotStartTime = dataSnapshotStartTime;
	}
	
	/**
	 * Restituisce il dataSnapshot
	 * @return dataSnapshot
	 */
	public Long getDataSnapshot() {
		return dataSnapshot;
	}

	/**
	 * Imposta il dataSnapshot
	 * @param dataSnapshot dataSnapshot da impostare
	 */
	public void setDataSnapshot(Long dataSnapshot) {
		this.dataSnapshot = dataSnapshot;
	}

	/**
	 * @return the dataset
	 */
	public Long getDataset() {
		// dataset is a plain id, and nothing here checks it against datasetType or dataSnapshot.
		return dataset;
	}

	/**
	 * @param dataset the dataset to set
	 */
	public void setDataset(Long dataset) {
		this.dataset = dataset;
	}

	/**
	 * @return the criteria
	 */
	public Long getCriteria() {
		return criteria;
	}

	/**
	 * @param criteria the criteria to set
	 */
	public void setCriteria(Long criteria) {
		this.criteria = criteria;
	}

}
