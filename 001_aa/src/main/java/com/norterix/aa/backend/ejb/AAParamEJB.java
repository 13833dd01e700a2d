/*
 * Stateless bean for reading and editing parameter beans. Each method builds a fresh AAParamDAO,
 * opens a connection with the inherited dbUser and the read token's last-modifying user, makes one
 * DAO call, closes the connection and returns the DAO's result. find sends failures through
 * ExceptionChecker.check. The other methods roll back, log, and rethrow a BackendException
 * unchanged or wrap any other exception as BackendException(0). The token and realm parameters are
 * not read in any method body here.
 */
package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.AAParamDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.interfaces.local.AAParamLocal;
import com.norterix.aa.common.interfaces.remote.AAParamRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Interceptor runs before AuthInterceptor around each business call, by declaration order. With
 * bean-managed transactions the container opens no transaction, so rollback happens only through
 * the dao.rollback calls in the catch blocks.
 */
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name="aa.ParamEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class AAParamEJB extends AAEJB implements AAParamRemote, AAParamLocal {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" +
	"5725-T18\n" +
	"(C)Copyright Example Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// The DAO applies the paging window; an empty match comes back as whatever BeanList the DAO
	// builds.
	public BeanList<AAParamBean> find(AAParamBean bean, Paging paging, String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<AAParamBean> result = dao.find(bean, paging);
			// Reached only when setConnection and find both succeed; on any exception the close is
			// skipped and the dao goes to ExceptionChecker.check instead.
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			// If check returns, the caller always sees code 0 with no cause attached, whatever the
			// original exception was.
			throw new BackendException(0);
		}
	}

	// The map's keys and values are built entirely by dao.findAttributeMap from the filter bean.
	public HashMap<String, AAParamBean> findAttributesMap(AAParamBean bean, String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			// Acquisisco la connessione
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Effettuo la ricerca
			HashMap<String, AAParamBean> result = dao.findAttributeMap(bean);
			// Chiudo la connessione
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			// A BackendException keeps its own code: it is rolled back, logged with its stack
			// trace and rethrown as the same object.
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		} catch (Exception ex) {
			// Any other exception, including a runtime one from setConnection, is rolled back and
			// logged, then replaced by code 0.
			dao.rollback(true);
			getLogger(dbUser).error(ex.toString(), ex);
			throw new BackendException(0);
		}
	}
	
	// Takes no filter bean, so which parameters end up in the map is fixed inside
	// dao.findPersonAttributeMap.
	public HashMap<String, AAParamBean> findPersonAttributeMap(String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			// Acquisisco la connessione
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Effettuo la ricerca
			HashMap<String, AAParamBean> result = dao.findPersonAttributeMap();
			// Chiudo la connessione
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		} catch (Exception ex) {
			dao.rollback(true);
			getLogger(dbUser).error(ex.toString(), ex);
			throw new BackendException(0);
		}
	}
	
	// Same flow as the person variant, reading the entitlement map from the DAO instead.
	public HashMap<String, AAParamBean> findEntitlementAttributeMap(String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			// Acquisisco la connessione
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Effettuo la ricerca
			HashMap<String, AAParamBean> result = dao.findEntitlementAttributeMap();
			// Chiudo la connessione
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		} catch (Exception ex) {
			dao.rollback(true);
			getLogger(dbUser).error(ex.toString(), ex);
			throw new BackendException(0);
		}
	}
	
	// Returns the bean the DAO gives back, not the argument, so callers should use the return
	// value.
	public AAParamBean insert(AAParamBean bean, String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			// Acquisisco la connessione
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Effettuo l'inserimento
			AAParamBean result = dao.insert(bean);
			// Chiudo la connessione
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		} catch (Exception ex) {
			dao.rollback(true);
			getLogger(dbUser).error(ex.toString(), ex);
			throw new BackendException(0);
		}
	}

	// Returns nothing; success is signalled only by the absence of an exception.
	public void delete(AAParamBean bean, String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			// Acquisisco la connessione
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Effettuo la cancellazione
			dao.delete(bean);
			// Chiudo la connessione
			dao.closeConnection();
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		} catch (Exception ex) {
			dao.rollback(true);
			getLogger(dbUser).error(ex.toString(), ex);
			throw new BackendException(0);
		}
	}
	
	// As with insert, the returned bean comes from dao.modify.
	public AAParamBean modify(AAParamBean bean, String token, String realm) throws BackendException {
		AAParamDAO dao = new AAParamDAO(getLogger(dbUser));
		try {
			// Acquisisco la connessione
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Effettuo la modifica
			AAParamBean result = dao.modify(bean);
			// Chiudo la connessione
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		} catch (Exception ex) {
			dao.rollback(true);
			getLogger(dbUser).error(ex.toString(), ex);
			throw new BackendException(0);
		}
	}

	// Builds a new AAConverterImpl on every call rather than sharing one.
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
