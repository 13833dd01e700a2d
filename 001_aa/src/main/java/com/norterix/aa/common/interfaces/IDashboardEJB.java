package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AADashboard;
import com.norterix.aa.common.enums.DashboardTypes;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;

public interface IDashboardEJB extends AAInterfaceEJB {

	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	/**
	 * datasetTypeId is a boxed Long, so the signatures admit null.
	 */
	public BeanList<AADashboard> findHierFirstLevel(DashboardTypes parentType ,Long datasetTypeId, String user, String language) throws BackendException;
	
	/**
	 * The second level needs the first-level dashboard plus the parent type, the child type and
	 * the dataset type id.
	 */
	public BeanList<AADashboard> findHierSecondLevel(AADashboard dashboard, DashboardTypes parentType, DashboardTypes childType ,Long datasetTypeId, String user, String language) throws BackendException;
	
}
