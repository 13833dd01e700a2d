/*
 * Gives stateless CRUD access to assignment beans. find, insert, delete and modify each open a
 * fresh AAAssignmentDAO connection as dbUser, recording the last-modifying user from
 * getReadToken(). They perform one DAO operation and close again before returning. Because every
 * method owns its DAO, calls can come in any order and never see each other's connection, and on
 * any exception ExceptionChecker.check receives the exception, DAO and logger before a
 * BackendException with code 0 is thrown.
 */
package com.norterix.aa.backend.ejb.upload;

import com.norterix.aa.backend.dao.upload.AAAssignmentDAO;
import com.norterix.aa.backend.ejb.AAEJB;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean;
import com.norterix.aa.common.interfaces.local.upload.AAAssignmentLocal;
import com.norterix.aa.common.interfaces.remote.upload.AAAssignmentRemote;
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
 * BEAN transaction management keeps the container from wrapping calls in a transaction;
 * Interceptor and AuthInterceptor apply to every business method.
 */
@Stateless(name = "aa.AssignmentEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
@Interceptors({ Interceptor.class, AuthInterceptor.class })
public class AAAssignmentEJB extends AAEJB implements AAAssignmentLocal, AAAssignmentRemote {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Systems Ltd\n5725-T18\n(C)Copyright Example Systems Ltd 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Systems Ltd\n\n";

	@Override
	public BeanList<AAAssignmentBean> find(final AAAssignmentBean filter, final Paging paging, String token, String realm) throws BackendException {
		final AAAssignmentDAO dao = new AAAssignmentDAO(getLogger(this.dbUser));
		try {
			// The third argument carries the last-modifying user from the read token; the fourth
			// is passed as null in every method of this bean.
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			final BeanList<AAAssignmentBean> toReturn = dao.find(filter, paging);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method find

	@Override
	public AAAssignmentBean insert(final AAAssignmentBean bean, String token, String realm) throws BackendException {
		final AAAssignmentDAO dao = new AAAssignmentDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			final AAAssignmentBean toReturn = dao.insert(bean);
			// Returns the bean the DAO produced rather than the argument that was sent in.
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method insert

	@Override
	public void delete(final AAAssignmentBean bean, String token, String realm) throws BackendException {
		final AAAssignmentDAO dao = new AAAssignmentDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			dao.delete(bean);
			// Close runs only after a successful delete; on the failure path the DAO is handed to
			// ExceptionChecker.check rather than closed here.
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method delete

	@Override
	public AAAssignmentBean modify(final AAAssignmentBean bean, String token, String realm) throws BackendException {
		final AAAssignmentDAO dao = new AAAssignmentDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			final AAAssignmentBean toReturn = dao.modify(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			// Worked case: a modify that throws skips closeConnection, runs check(ex, dao,
			// logger), then raises BackendException(0).
			throw new BackendException(0);
		}
	}// method modify

	// Converter required by AAEJB, built anew on each call.
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
