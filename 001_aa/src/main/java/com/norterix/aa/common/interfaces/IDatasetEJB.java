/*
 * Declares a backend contract for AADatasetBean records and for AADatasetBlackWhiteBean entries
 * tied to them. Datasets have paged find, insert, modify and delete, a bulk insertAutomatic over a
 * BeanList, two boolean checks, and findTypes, which returns type names as Strings. Each
 * black-white method takes the entry bean alone, except findBlackWhite, which also takes the
 * dataset bean and a Paging. The initAll methods build black-white lists from parallel arrays.
 */
package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

public interface IDatasetEJB extends AAInterfaceEJB{

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	public BeanList<AADatasetBean> find(AADatasetBean datasetBean, Paging paging, String user, String language) throws BackendException;
	
	/**
	 * Takes no bean and no Paging, only user and language, and returns plain Strings rather than
	 * type beans.
	 */
	public BeanList<String> findTypes(String user, String language) throws BackendException;

	public boolean checkNameExistance(AADatasetBean datasetBean ,String user , String language) throws BackendException;
	
	public boolean findCompleteRequests(AADatasetBean datasetBean ,String user , String language) throws BackendException;
	
	public AADatasetBean insert(AADatasetBean datasetBean, String user , String language) throws BackendException;
	
	public void delete(AADatasetBean datasetBean ,String user , String language) throws BackendException;
		
	public AADatasetBean modify(AADatasetBean datasetBean ,String user , String language) throws BackendException;

	public BeanList<AADatasetBlackWhiteBean> findBlackWhite(AADatasetBlackWhiteBean black, AADatasetBean datasetBean, Paging paging  ,String user, String language) throws BackendException;
	
	public void insertBlackWhite(AADatasetBlackWhiteBean black  ,String user, String language) throws BackendException;
	
	/**
	 * Returns an int, unlike insert, which returns a bean. creationUser comes before user and
	 * language.
	 */
	public int insertAutomatic(BeanList<AADatasetBean> dataBeans, String creationUser, String user, String language) throws BackendException;

	public void deleteBlackWhite(AADatasetBlackWhiteBean black ,String user, String language) throws BackendException;
	
	public void modifyBlackWhite(AADatasetBlackWhiteBean black  ,String user, String language) throws BackendException;
	
	public boolean existBlackWhite(AADatasetBlackWhiteBean blackBean , String user , String language) throws BackendException;

	/**
	 * The arrays come in pairs, Boolean[] enable flags with String[] names, one pair for users and
	 * one for entitlements. Boolean elements are boxed, so any of them may be null, and nothing in
	 * the signature forces a pair to have equal length.
	 */
	public BeanList<AADatasetBlackWhiteBean> initAll(Boolean[] userEnable, String[] userNames, Boolean[] entitlementEnable, String[] entitlementNames, String user, String language) throws BackendException;
	
	/**
	 * Same as initAll, but without the entitlementEnable and entitlementNames arrays.
	 * initAllEntitlement has this shape too.
	 */
	public BeanList<AADatasetBlackWhiteBean> initAllUser(Boolean[] enable, String[] names,String user, String language) throws BackendException;
	
	public BeanList<AADatasetBlackWhiteBean> initAllEntitlement(Boolean[] enable, String[] names, String user, String language) throws BackendException;
	
}
