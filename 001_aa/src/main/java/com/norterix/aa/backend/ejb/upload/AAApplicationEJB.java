/*
 * Offers find, insert, delete and modify for application beans as a stateless session bean
 * reachable through local and remote interfaces. Every method follows one pattern: create an
 * AAApplicationDAO with the dbUser logger and open its connection with the last-modifying user
 * from getReadToken(). It then makes exactly one DAO call, closes the connection and returns what
 * the DAO gave. Calls share no state beyond what AAEJB provides, and every failure becomes
 * BackendException with code 0 after ExceptionChecker.check has seen it.
 */
package com.norterix.aa.backend.ejb.upload;

import com.norterix.aa.backend.dao.upload.AAApplicationDAO;
import com.norterix.aa.backend.ejb.AAEJB;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.upload.AAApplicationBean;
import com.norterix.aa.common.interfaces.local.upload.AAApplicationLocal;
import com.norterix.aa.common.interfaces.remote.upload.AAApplicationRemote;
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
 * The container opens no transaction here because management is set to BEAN; the two interceptors
 * run around each method, Interceptor before AuthInterceptor.
 */
@Stateless(name = "aa.ApplicationEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
@Interceptors({ Interceptor.class, AuthInterceptor.class })
public class AAApplicationEJB extends AAEJB implements AAApplicationLocal, AAApplicationRemote {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Systems Ltd\n5725-T18\n(C)Copyright Example Systems Ltd 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Systems Ltd\n\n";
	
	@Override
	public BeanList<AAApplicationBean> find(final AAApplicationBean filter, final Paging paging, String token, String realm) throws BackendException {
		final AAApplicationDAO dao = new AAApplicationDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			// find hands filter and paging to the DAO unchanged, and the list returned is the
			// DAO's own result.
			final BeanList<AAApplicationBean> toReturn = dao.find(filter, paging);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method find

	@Override
	public AAApplicationBean insert(final AAApplicationBean bean, String token, String realm) throws BackendException {
		final AAApplicationDAO dao = new AAApplicationDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			// The bean returned is the one the DAO yields, not necessarily the argument, so
			// callers should keep the return value.
			final AAApplicationBean toReturn = dao.insert(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method insert

	@Override
	public void delete(final AAApplicationBean bean, String token, String realm) throws BackendException {
		final AAApplicationDAO dao = new AAApplicationDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			dao.delete(bean);
			// If delete throws, this close is skipped and the DAO goes to ExceptionChecker.check
			// together with the logger instead.
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method delete

	@Override
	public AAApplicationBean modify(final AAApplicationBean bean, String token, String realm) throws BackendException {
		final AAApplicationDAO dao = new AAApplicationDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			final AAApplicationBean toReturn = dao.modify(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			// Unless check throws itself, the caller receives code 0 whatever the cause, so
			// different DAO failures look the same from outside this bean.
			throw new BackendException(0);
		}
	}// method modify

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
