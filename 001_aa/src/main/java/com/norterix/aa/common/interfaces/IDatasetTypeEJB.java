/*
 * Declares the plain paged find, insert, modify and delete contract over AADatasetTypeBean, with
 * user and language last on each method and BackendException on failure; insert and modify return
 * the bean, while delete returns nothing.
 */
package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

public interface IDatasetTypeEJB extends AAInterfaceEJB{
	
	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	/**
	 * The typeBean argument is passed together with a Paging; the signature leaves open which of
	 * its fields act as filters.
	 */
	public BeanList<AADatasetTypeBean> find(AADatasetTypeBean typeBean, Paging paging, String user, String language) throws BackendException;

	public AADatasetTypeBean insert(AADatasetTypeBean typeBean, String user, String language) throws BackendException;

	public void delete(AADatasetTypeBean typeBean, String user, String language) throws BackendException;

	public AADatasetTypeBean modify(AADatasetTypeBean typeBean, String user, String language) throws BackendException;
	
}
