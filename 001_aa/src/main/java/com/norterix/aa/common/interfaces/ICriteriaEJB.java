/*
 * Declares a backend contract for AACriteriaBean records and the AACriteriaParamBean properties
 * attached to each one. The criteria methods follow the same pattern as the other contracts: paged
 * find, insert, modify, delete, plus two boolean checks. Each property method takes the owning
 * criteria bean alongside the property beans, so a caller needs a criteria bean before working on
 * its properties. User and language always come last.
 */
package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

public interface ICriteriaEJB extends AAInterfaceEJB {
	
	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	public BeanList<AACriteriaBean> find(AACriteriaBean criteriaBean, Paging paging, String user, String language) throws BackendException;
	
	public boolean findCompleteRiskAnalysis(AACriteriaBean criteriaBean, String user, String language) throws BackendException;
	
	public boolean checkNameExistance(AACriteriaBean criteriaBean, String user, String language) throws BackendException;

	public AACriteriaBean insert(AACriteriaBean criteriaBean, String user, String language) throws BackendException;

	public void delete(AACriteriaBean criteriaBean, String user, String language) throws BackendException;

	public AACriteriaBean modify(AACriteriaBean criteriaBean, String user, String language) throws BackendException;
	
	public BeanList<AACriteriaParamBean> findProperties(AACriteriaParamBean criteriaParamBean, AACriteriaBean criteriaBean, Paging paging, String user, String language) throws BackendException;

	/**
	 * insertProperties and deleteProperties take the property beans as a BeanList.
	 * insertProperties also takes a Paging, and deleteProperties also takes a single
	 * AACriteriaParamBean.
	 */
	public void insertProperties(AACriteriaBean criteriaBean, BeanList<AACriteriaParamBean> criteriaParamBeans, Paging paging, String user, String language) throws BackendException;

	public void deleteProperties(AACriteriaParamBean criteriaParamBean, AACriteriaBean criteriaBean, BeanList<AACriteriaParamBean> criteriaParamBeans, String user, String language) throws BackendException;

	public void modifyProperties(BeanList<AACriteriaParamBean> criteriaParamBeans, AACriteriaBean criteriaBean, String user, String language) throws BackendException;
}
