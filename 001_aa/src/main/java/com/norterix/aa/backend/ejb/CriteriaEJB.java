/*
 * Stateless bean for criteria and their property beans: searching, name checks, a completeness
 * check, create, update and delete of a criterion, and reading and bulk-editing its properties.
 * Each method builds a new CriteriaDAO, opens a connection under dbUser and the read token's
 * last-modifying user, calls the DAO, closes the connection and returns. Any exception goes
 * through ExceptionChecker.check and surfaces as BackendException(0). The property insert and
 * delete paths first run dao.checkAB on the beans they touch; modifyProperties does not.
 */
package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.CriteriaDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.interfaces.local.CriteriaLocal;
import com.norterix.aa.common.interfaces.remote.CriteriaRemote;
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
 * Interceptor runs before AuthInterceptor on each call; with bean-managed transactions no
 * container transaction spans the DAO calls.
 */
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name="aa.CriteriaEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class CriteriaEJB extends AAEJB implements CriteriaRemote, CriteriaLocal {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" +
	"5725-T18\n" +
	"(C)Copyright Example Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// Paged search driven by the filter bean; token and realm are not passed to the DAO.
	public BeanList<AACriteriaBean> find(AACriteriaBean bean, Paging paging, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<AACriteriaBean> result = dao.find(bean, paging);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			// Any exception, BackendException included, ends as code 0 once check returns.
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	/**
	 * Aids in determining if every risk analysis attribute is mapped for individual criteria
	 * @param bean criteria for which individual criteria attribute completeness is checked
	 * @return true iff complete is true for every risk attribute
	 * @throws BackendException
	 */
	public boolean findCompleteRiskAnalysis(AACriteriaBean bean, String token, String realm) throws BackendException {
		// The boolean comes straight from the DAO; on failure no false is returned, the call
		// throws instead.
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			boolean result = dao.findCompleteRiskAnalysis(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Returns the DAO's boolean for the bean's name; the matching rule lives in
	// dao.checkNameExistance.
	public boolean checkNameExistance(AACriteriaBean bean, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			boolean result = dao.checkNameExistance(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	// Returns the DAO's bean after insertion rather than the argument.
	public AACriteriaBean insert(AACriteriaBean bean, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			AACriteriaBean result = dao.insert(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	// Void; the caller learns of failure only through the exception.
	public void delete(AACriteriaBean bean, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			dao.delete(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Returns the bean produced by dao.modify.
	public AACriteriaBean modify(AACriteriaBean bean, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			AACriteriaBean result = dao.modify(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Lists property beans matching bean for the criterion workBean, within the paging window.
	public BeanList<AACriteriaParamBean> findProperties(AACriteriaParamBean bean, AACriteriaBean workBean, Paging paging, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<AACriteriaParamBean> result = dao.findProperties(bean, workBean, paging);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// paging is not passed on. If props is null the for-each throws NullPointerException, which is
	// caught and becomes BackendException(0); an empty list opens and closes a connection with no
	// inserts.
	public void insertProperties(AACriteriaBean workBean, BeanList<AACriteriaParamBean> props, Paging paging, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// checkAB runs on workBean before any property is written, so if this check throws, no
			// property is inserted.
			workBean = (AACriteriaBean)dao.checkAB(workBean,true);
			// Each property gets its own insertProperties call in iteration order; an exception on
			// one stops the loop and skips closeConnection.
			for (AACriteriaParamBean workPropBean : props) {
				dao.insertProperties(workPropBean);
			}
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// workBean is never read here, and unlike insert and delete no checkAB runs before the loop.
	public void modifyProperties(BeanList<AACriteriaParamBean> props, AACriteriaBean workBean, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser,getReadToken().getLastModUser(), null, getApplication());
			// Properties are modified one by one in iteration order; a failure part way through
			// stops at that element.
			for (AACriteriaParamBean workPropBean : props) {
				dao.modifyProperties(workPropBean);
			}
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Only the single workPropBean is deleted; the props list is not consulted.
	public void deleteProperties(AACriteriaParamBean workPropBean, AACriteriaBean workBean, BeanList<AACriteriaParamBean> props, String token, String realm) throws BackendException {
		CriteriaDAO dao = new CriteriaDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Both beans go through checkAB in this order, criterion first, so a failing criterion
			// check prevents the property check and the delete.
			workBean = (AACriteriaBean)dao.checkAB(workBean,true);
			workPropBean = (AACriteriaParamBean)dao.checkAB(workPropBean,true);
			dao.deleteProperties(workPropBean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// A fresh AAConverterImpl is created each time it is requested.
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
