package com.norterix.aa.common.bean.frontendbean;

import com.norterix.set.extras.PairExtraSet;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.visualmining.Matrix;

import java.util.HashMap;

/**
 * Classe Java Bean utilizer per la visualizzazione dei dati per la creazione della mappa
 * 
 *
 */
public class AAMapBean extends AAFrontendBean {
	
	/** Serial Version */
	private static final long serialVersionUID = 1547586238609599772L;
	
	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Northwind\n" +
		"5725-T18\n" +
		"(C)Copyright Northwind Inc. 2014-2016.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n" +
		"\n";
	
	/** Hash contenente: 2 -> initialRoles[], 3 -> finalRoles[] */
	private HashMap<Integer, Object> blobHash;

	/** InputData */
	private InputData inputData;
	
	/** Matrix */
	private Matrix<User, Permission> matrix;
	
	/** InputData prodotto dalla creazione della campagna di riduzione dei rischi */
	private InputData dataCampaign;

	/** PairExtraSet prodotto dalla creazione della campagna di riduzione dei rischi */
	private PairExtraSet<User, Permission> psCampaign;
	
	/**
	 * Restituisce il blobHash, hash contenente: 2 -> initialRoles[], 3 -> finalRoles[]
	 * @return il blobHash, hash contenente: 2 -> initialRoles[], 3 -> finalRoles[]
	 */
	public HashMap<Integer, Object> getBlobHash() {
		// Because the values are typed Object, the map gives no compile-time check. Reading key 2
		// as a role array needs a cast, a value of another class fails there with
		// ClassCastException, and absent keys return null.
		return blobHash;
	}

	/**
	 * Imposta il blobHash, hash contenente: 2 -> initialRoles[], 3 -> finalRoles[]
	 * @param blobHash hash contenente: 2 -> initialRoles[], 3 -> finalRoles[]
	 */
	public void setBlobHash(HashMap<Integer, Object> blobHash) {
		this.blobHash = blobHash;
	}

	/**
	 * Restituisce l'InputData. E' utilizzato per la creazione di matrix per le permission.
	 * @return inputData l'InputData. E' utilizzato per la creazione di matrix per le permission.
	 */
	public InputData getInputData() {
		// inputData and dataCampaign are separate InputData fields, and setting one does not
		// change the other.
		return inputData;
	}

	/**
	 * Imposta l'InputData. E' utilizzato per la creazione di matrix per le permission.
	 * @param inputData inputData da impostare l'InputData. E' utilizzato per la creazione di matrix per le permission.
	 */
	public void setInputData(InputData inputData) {
		this.inputData = inputData;
	}

	/**
	 * Restituisce la matrix della piramide. E' pari alla matrix utilizzata per il calcolo degli hier
	 * ma con l'aggiunta delle righe corrispondenti alle permission.
	 * @return matrix matrix della piramide. E' pari alla matrix utilizzata per il calcolo degli hier
	 * 			ma con l'aggiunta delle righe corrispondenti alle permission.
	 */
	public Matrix<User, Permission> getMatrix() {
		// Returns the stored matrix itself, not a copy, so changes made through the result are
		// seen by every holder of this bean.
		return matrix;
	}

	/**
	 * Imposta la matrix della piramide. E' pari alla matrix utilizzata per il calcolo degli hier
	 * ma con l'aggiunta delle righe corrispondenti alle permission.
	 * @param matrix matrix della piramide da impostare. E' pari alla matrix utilizzata per il calcolo degli hier
	 * 			ma con l'aggiunta delle righe corrispondenti alle permission.
	 */
	public void setMatrix(Matrix<User, Permission> matrix) {
		this.matrix = matrix;
	}

	/**
	 * Restituisce l'InputData prodotto dalla creazione della campagna di riduzione dei rischi
	 * @return l'InputData prodotto dalla creazione della campagna di riduzione dei rischi
	 */
	public InputData getDataCampaign() {
		return dataCampaign;
	}

	/**
	 * Imposta l'InputData prodotto dalla creazione della campagna di riduzione dei rischi
	 * @param dataCampaign dataCampaign da impostare prodotto dalla creazione della campagna di riduzione dei rischi
	 */
	public void setDataCampaign(InputData dataCampaign) {
		this.dataCampaign = dataCampaign;
	}

	/**
	 * Restituisce il PairExtraSet prodotto dalla creazione della campagna di riduzione dei rischi
	 * @return il PairExtraSet prodotto dalla creazione della campagna di riduzione dei rischi
	 */
	public PairExtraSet<User, Permission> getPsCampaign() {
		// psCampaign sits alongside dataCampaign, but nothing here ties them together. Each setter
		// replaces only its own field, so to keep both from the same campaign, set both.
		return psCampaign;
	}

	/**
	 * Imposta il PairExtraSet prodotto dalla creazione della campagna di riduzione dei rischi
	 * @param psCampaign psCampaign da impostare prodotto dalla creazione della campagna di riduzione dei rischi
	 */
	public void setPsCampaign(PairExtraSet<User, Permission> psCampaign) {
		this.psCampaign = psCampaign;
	}

}
