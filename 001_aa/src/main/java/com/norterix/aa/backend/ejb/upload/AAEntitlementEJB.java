/*
 * Provides entitlement lookups and edits as a stateless session bean: plain find, a hierarchical
 * findHier, insert, delete, modify, and an attribute lookup that returns parameter beans. Each
 * method opens its own AAEntitlementDAO connection, makes one DAO call, closes the connection and
 * returns the DAO result, so no connection outlives a call. Most methods open the connection with
 * the last-modifying user from getReadToken(), but findEntitlementAttr passes null in that place.
 * Every exception goes through ExceptionChecker.check and leaves as BackendException with code 0.
 */
package com.norterix.aa.backend.ejb.upload;

import com.norterix.aa.backend.dao.upload.AAEntitlementDAO;
import com.norterix.aa.backend.ejb.AAEJB;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean;
import com.norterix.aa.common.interfaces.local.upload.AAEntitlementLocal;
import com.norterix.aa.common.interfaces.remote.upload.AAEntitlementRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;
import java.util.HashSet;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * No container transaction is started because management is BEAN; Interceptor and then
 * AuthInterceptor run around each business method.
 */
@Stateless(name = "aa.EntitlementEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
@Interceptors({ Interceptor.class, AuthInterceptor.class })
public class AAEntitlementEJB extends AAEJB implements AAEntitlementLocal, AAEntitlementRemote {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Systems Ltd\n5725-T18\n(C)Copyright Example Systems Ltd 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Systems Ltd\n\n";

	@Override
	public BeanList<AAEntitlementBean> find(final AAEntitlementBean filter, final Paging paging, String token, String realm) throws BackendException {
		final AAEntitlementDAO dao = new AAEntitlementDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			final BeanList<AAEntitlementBean> toReturn = dao.find(filter, paging);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method find
	

	// Hierarchical lookup: the parent entitlement, the set of parent entitlements, the Long-keyed
	// map of bean lists, the filter and the Long-keyed bean map all go straight to dao.findHier,
	// which builds the returned list.
	@Override
	public BeanList<AAEntitlementBean> findHier(final AAEntitlementBean parentEntitlement, final HashSet<AAEntitlementBean> parentEntitlementsList, 
			final HashMap<Long, BeanList<AAEntitlementBean>> mapping, final AAEntitlementBean filter, final HashMap<Long, AAEntitlementBean> map,
			String token, String realm) throws BackendException {
		final AAEntitlementDAO dao = new AAEntitlementDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			// No copy of the collections is made here; they reach the DAO as received.
			final BeanList<AAEntitlementBean> toReturn = dao.findHier(parentEntitlement, parentEntitlementsList, mapping, filter, map);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method findHier

	@Override
	public AAEntitlementBean insert(final AAEntitlementBean bean, String token, String realm) throws BackendException {
		final AAEntitlementDAO dao = new AAEntitlementDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			final AAEntitlementBean toReturn = dao.insert(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}// method insert

	@Override
	public void delete(final AAEntitlementBean bean, String token, String realm) throws BackendException {
		final AAEntitlementDAO dao = new AAEntitlementDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			dao.delete(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}//delete

	@Override
	public AAEntitlementBean modify(final AAEntitlementBean bean, String token, String realm) throws BackendException {
		final AAEntitlementDAO dao = new AAEntitlementDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			// As with insert, the caller gets the DAO's bean back, not the argument it sent.
			final AAEntitlementBean toReturn = dao.modify(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}//method modify
	
	@Override
	public BeanList<AAParamBean> findEntitlementAttr(final AAEntitlementBean bean, final String position, final Paging paging, String token, String realm) throws BackendException {
		AAEntitlementDAO dao = new AAEntitlementDAO(getLogger(this.dbUser));
		// Declared before try so the return after the block can read it; the null start value is
		// returned only if the DAO itself returns null, because the failure path throws.
		BeanList<AAParamBean> toReturn = null;
		try {
			// Unlike the other methods of this bean, null replaces the last-modifying user from
			// getReadToken() here; position and paging go to the DAO unchanged.
			dao.setConnection(true, this.dbUser, null, null, getApplication());
			toReturn = dao.findEntitlementAttr(bean, position, paging);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			// Same ending as the other methods: close is skipped, check sees the exception and the
			// DAO, and BackendException(0) is thrown.
			throw new BackendException(0);
		}
		return toReturn;
	}// method findEntitlementAttr

	// AAEJB converter hook; a new AAConverterImpl is created every time.
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}

}
