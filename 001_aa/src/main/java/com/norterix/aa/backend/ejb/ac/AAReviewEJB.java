/*
 * Stores a review through a stateless session bean. insert opens an AAReviewDAO connection as
 * dbUser with the last-modifying user from getReadToken(), passes the review together with the
 * caller's token and realm to the DAO, and closes the connection. Besides the general and
 * authorisation interceptors, AuditInterceptor wraps each call, and insert carries @Audit
 * metadata. A failure goes to ExceptionChecker.check and leaves as BackendException with code 0.
 */
package com.norterix.aa.backend.ejb.ac;

import com.norterix.aa.backend.dao.ar.AAReviewDAO;
import com.norterix.aa.backend.ejb.AAEJB;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean;
import com.norterix.aa.common.interfaces.local.ac.AAReviewLocal;
import com.norterix.aa.common.interfaces.remote.ac.AAReviewRemote;
import com.norterix.audit.common.enums.event.EVENTS;
import com.norterix.audit.interceptors.AuditInterceptor;
import com.norterix.audit.interceptors.annotations.Audit;
import com.norterix.audit.interceptors.annotations.enums.AuditSigns;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

@Stateless(name = "aa.ReviewEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
@Interceptors({ Interceptor.class, AuthInterceptor.class, AuditInterceptor.class })
public class AAReviewEJB extends AAEJB implements AAReviewRemote, AAReviewLocal{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Systems Ltd\n5725-T18\n(C)Copyright Example Systems Ltd 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Systems Ltd\n\n";
		
	// Audit metadata for this call: application ROLECONSTRUCTOR and event REVIEW, with the
	// AuditSigns values for target, what and other kept as written.
	@Override
	@Audit(TARGET = AuditSigns.FIRST, WHAT = AuditSigns.FIRST, OTHER = AuditSigns.NONE, APPLICATION = IdeasApplications.ROLECONSTRUCTOR, EVENT = EVENTS.REVIEW)
	public void insert(final AAReviewBean reviewInfo, String token, String realm) throws BackendException {
		final AAReviewDAO dao = new AAReviewDAO(getLogger(this.dbUser));
		try {
			dao.setConnection(true, this.dbUser, this.getReadToken().getLastModUser(), null, getApplication());
			// Here token and realm reach the DAO, while the connection user on the line above
			// comes from the read token.
			dao.insert(reviewInfo, token, realm);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
			throw new BackendException(0);
		}
	}//insert

	// Converter hook for AAEJB; a fresh AAConverterImpl is built per call.
	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
