/*
 * Declares a backend contract over AAParamBean: a paged find that returns a BeanList, single-bean
 * insert, modify and delete, and three lookups that return HashMaps keyed by String. Every method
 * takes the calling user and language as its last two arguments and can throw BackendException.
 */
package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public interface IAAParamEJB extends AAInterfaceEJB{

	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	public BeanList<AAParamBean> find(AAParamBean paramBean, Paging paging, String user, String language) throws BackendException;

	public AAParamBean insert(AAParamBean paramBean, String user, String language) throws BackendException;

	public void delete(AAParamBean paramBean, String user, String language) throws BackendException;

	public AAParamBean modify(AAParamBean paramBean, String user, String language) throws BackendException;
	
	/**
	 * Takes a bean as a filter, unlike the two map lookups after it, which take only user and
	 * language.
	 */
	public HashMap<String, AAParamBean> findAttributesMap(AAParamBean paramBean, String user, String language) throws BackendException;
	
	public HashMap<String, AAParamBean> findPersonAttributeMap(String user, String language) throws BackendException;
	
	public HashMap<String, AAParamBean> findEntitlementAttributeMap(String user, String language) throws BackendException;
}
