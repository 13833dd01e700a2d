/*
 * Serves find, insert, delete and modify requests for dataset type beans through a stateless
 * session bean with local and remote views. Each method builds its own DatasetTypeDAO and opens a
 * connection as dbUser, with the last-modifying user taken from getReadToken(). It then runs one
 * DAO call, closes the connection and returns the DAO result. No state is kept between calls, so
 * the methods can be called in any order, and any exception is passed to ExceptionChecker.check
 * and then replaced by BackendException with code 0.
 */
package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.DatasetTypeDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.interfaces.local.DatasetTypeLocal;
import com.norterix.aa.common.interfaces.remote.DatasetTypeRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * With bean-managed transactions the container starts no transaction around these methods.
 * Interceptor and then AuthInterceptor wrap every business method, in the order listed.
 */
@Stateless(name = "aa.DatasetTypeEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
@Interceptors({ Interceptor.class, AuthInterceptor.class})
public class DatasetTypeEJB extends AAEJB implements
		DatasetTypeRemote, DatasetTypeLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Systems Ltd\n5725-T18\n(C)Copyright Example Systems Ltd 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Systems Ltd\n\n";

	@Override
	public BeanList<AADatasetTypeBean> find(AADatasetTypeBean filter, Paging paging, String token, String realm) throws BackendException {
		DatasetTypeDAO dao = new DatasetTypeDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			BeanList<AADatasetTypeBean> toReturn = dao.find(filter, paging);
			// closeConnection is reached only when the DAO call returns; if the call throws, the
			// open DAO is handed to ExceptionChecker.check instead.
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			// Trace: if dao.find throws, check(ex, dao, logger) runs first, and if it returns
			// normally the caller gets BackendException(0) rather than the original exception.
			throw new BackendException(0);
		}
	}// method find


	@Override
	public AADatasetTypeBean insert(AADatasetTypeBean bean, String token, String realm) throws BackendException {
		DatasetTypeDAO dao = new DatasetTypeDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			AADatasetTypeBean toReturn = dao.insert(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method insert
	
	
	@Override
	public void delete(AADatasetTypeBean bean, String token, String realm) throws BackendException {
		DatasetTypeDAO dao = new DatasetTypeDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			dao.delete(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}//method delete


	@Override
	public AADatasetTypeBean modify(AADatasetTypeBean bean, String token, String realm) throws BackendException {
		DatasetTypeDAO dao = new DatasetTypeDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			AADatasetTypeBean toReturn = dao.modify(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}//method modify
	

	// Hook required by AAEJB; each call creates a new AAConverterImpl.
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
