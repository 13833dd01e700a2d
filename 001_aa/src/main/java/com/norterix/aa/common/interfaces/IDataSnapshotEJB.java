/*
 * Declares a backend contract for AADataSnapshotBean records and their AAParamBean properties. It
 * declares two inserts. insertFile takes Integer-keyed maps of file names and separators plus a
 * date pattern, and insertQuery takes only user and language. insertPossible and insertPossibleId
 * return a boolean and a long with no snapshot argument, and findLastTime returns a single bean.
 * The property methods take the owning snapshot bean along with the property beans.
 */
package com.norterix.aa.common.interfaces;

import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public interface IDataSnapshotEJB  extends AAInterfaceEJB {

	/**
	 * As an interface field it is implicitly static and final and is inherited by every
	 * implementing class.
	 */
	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	
	public BeanList<AADataSnapshotBean> find(AADataSnapshotBean snapshotBean, Paging paging, String user, String language) throws BackendException;
		
	/**
	 * Both maps are keyed by Integer. datePattern comes before user and language, which are last
	 * as in the other methods.
	 */
	public void insertFile(HashMap<Integer, String> fileNames, HashMap<Integer, String> fileSeparators, String datePattern, String user, String language) throws BackendException;
	
	public void insertQuery(String user, String language) throws BackendException;
		
	public AADataSnapshotBean findLastTime(String user, String language) throws BackendException;
	
	public long insertPossibleId(String user, String language) throws BackendException;
	
	public boolean insertPossible(String user, String language) throws BackendException;
		
	public void delete(AADataSnapshotBean snapshotBean, String user, String language) throws BackendException;
	
	/**
	 * delete and deleting have the same parameter list, so a caller chooses between them by name
	 * alone; nothing in the types tells them apart.
	 */
	public void deleting(AADataSnapshotBean snapshotBean, String user, String language) throws BackendException;
	
	public AADataSnapshotBean modify(AADataSnapshotBean snapshotBean, String user, String language) throws BackendException;
		
	public BeanList<AAParamBean> findProperty(AAParamBean paramBean, AADataSnapshotBean snapshotBean, Paging paging, String user, String language) throws BackendException;

	public void insertProperty(AADataSnapshotBean snapshotBean, BeanList<AAParamBean> paramBeans, Paging paging, String user, String language) throws BackendException;

	public void deleteProperty(AAParamBean paramBean, AADataSnapshotBean snapshotBean, BeanList<AAParamBean> paramBeans, String user, String language) throws BackendException;

	public void modifyProperty(BeanList<AAParamBean> paramBeans, AADataSnapshotBean snapshotBean, String user, String language) throws BackendException;
}
