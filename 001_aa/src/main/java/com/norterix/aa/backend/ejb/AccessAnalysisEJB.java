/*
 * Stateless bean for access-analysis requests: paged searches, state lookups, dataset and blob
 * loading, risk-analysis filling, create, update and delete, plus invalidation of criteria and
 * datasets. Every method follows the same sequence: it builds a new AccessAnalysisDAO, opens a
 * connection under dbUser and the read token's last-modifying user, makes one DAO call, closes the
 * connection and returns. On any exception the dao is handed to ExceptionChecker.check and the
 * caller gets BackendException(0). insert is the only method that passes realm on to the DAO;
 * token is never read.
 */
package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.AccessAnalysisDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.norterix.aa.common.interfaces.local.AccessAnalysisLocal;
import com.norterix.aa.common.interfaces.remote.AccessAnalysisRemote;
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
 * Interceptor wraps each call first and AuthInterceptor second; bean-managed transactions leave
 * any commit or rollback to the DAO and ExceptionChecker.
 */
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name="aa.AccessAnalysisEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class AccessAnalysisEJB extends AAEJB implements AccessAnalysisRemote, AccessAnalysisLocal {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" +
	"5725-T18\n" +
	"(C)Copyright Example Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// Unsorted search; the DAO applies the filter bean and the paging window.
	public BeanList<AARequestBean> find(AARequestBean bean, Paging paging, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<AARequestBean> result = dao.find(bean, paging);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			// Every exception type, BackendException included, takes this path, so its original
			// code is replaced by 0 unless check itself throws.
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Overload that adds sorting: field and order are passed to the DAO unchanged, so their
	// accepted values are whatever dao.find supports.
	public BeanList<AARequestBean> find(AARequestBean bean, Paging paging, String field, int order, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<AARequestBean> result = dao.find(bean, paging, field, order);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Returns a list of Long values produced by dao.findState for the request bean.
	public BeanList<Long> findState(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<Long> result = dao.findState(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Loads the datasets tied to the given request, as chosen by dao.findDatasets.
	public BeanList<AADatasetBean> findDatasets(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<AADatasetBean> result = dao.findDatasets(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// The DAO fills the request's risk-analysis data and returns a bean; that returned bean is
	// what reaches the caller.
	public AARequestBean fillRiskAnalysis(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			AARequestBean result = dao.fillRiskAnalysis(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Same shape as fillRiskAnalysis, with the DAO loading the request's blob content instead.
	public AARequestBean fillBlob(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			AARequestBean result = dao.fillBlob(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// realm is forwarded here, unlike every other call in this bean.
	public AARequestBean insert(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// The returned bean comes from the DAO, so fields it sets during the insert are
			// visible to the caller only through this value.
			AARequestBean result = dao.insert(bean, realm);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	// Returns nothing; a failed delete surfaces only as BackendException(0).
	public void delete(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			dao.delete(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Returns the DAO's bean after the update.
	public AARequestBean modify(AARequestBean bean, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			AARequestBean result = dao.modify(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	// Takes a criteria bean rather than a request; what invalidation means is decided by
	// dao.invalidateCriteria.
	public void invalidateCriteria(AACriteriaBean criteria, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			dao.invalidateCriteria(criteria);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// Counterpart for datasets, delegating to dao.invalidateDataset.
	public void invalidateDataset(AADatasetBean dataset, String token, String realm) throws BackendException {
		AccessAnalysisDAO dao = new AccessAnalysisDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			dao.invalidateDataset(dataset);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	// A new converter instance per call.
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
