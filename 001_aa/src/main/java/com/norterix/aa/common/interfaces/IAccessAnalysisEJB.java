/*
 * Declares a backend contract around AARequestBean: paged lookup, insert, modify and delete, plus
 * calls that return a request bean after filling it, list its datasets or states, and invalidate a
 * criteria or dataset bean. Each method takes user and language last and may throw
 * BackendException; insert and modify return a bean, while delete returns nothing.
 */
package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * Contract for analysis requests. find is overloaded. The six-argument form adds the
 * orderByField and an int orderByType before user and language.
 */
public interface IAccessAnalysisEJB extends AAInterfaceEJB{

	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	public BeanList<AARequestBean> find(AARequestBean requestBean, Paging paging, String user, String language) throws BackendException;
	
	/**
	 * Returns a BeanList of Long values rather than request beans and, unlike find, takes no
	 * Paging argument.
	 */
	public BeanList<Long> findState(AARequestBean requestBean, String user, String language) throws BackendException;
	
	public BeanList<AADatasetBean> findDatasets(AARequestBean requestBean, String user, String language) throws BackendException;
	
	/**
	 * fillRiskAnalysis and fillBlob both take and return an AARequestBean; the signature does not
	 * say whether the returned bean is the argument itself or a new one.
	 */
	public AARequestBean fillRiskAnalysis(AARequestBean requestBean, String user, String language) throws BackendException;
	
	public AARequestBean insert(AARequestBean requestBean, String user, String language) throws BackendException;

	public void delete(AARequestBean requestBean, String user, String language) throws BackendException;

	public AARequestBean modify(AARequestBean requestBean, String user, String language) throws BackendException;
	
	public void invalidateCriteria(AACriteriaBean criteriaBean, String user, String language) throws BackendException;
	
	public void invalidateDataset(AADatasetBean datasetBean, String user, String language) throws BackendException;
	
	public AARequestBean fillBlob(AARequestBean requestBean, String user, String language) throws BackendException;
	
	/**
	 * orderByType is a primitive int, so it can never be null and a value must always be passed.
	 */
	public BeanList<AARequestBean> find(AARequestBean requestBean, Paging paging, String orderByField, int orderByType, String user, String language) throws BackendException;
	
}
