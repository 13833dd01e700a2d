package com.norterix.aa.common.interfaces.upload;

import com.norterix.aa.common.bean.frontendbean.upload.AAApplicationBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * EJB for managing applications.
 */
public interface IAAApplicationEJB extends AAInterfaceEJB{
	/**
	 * Like every interface field, this string is implicitly public, static and final, so all
	 * implementations share one value and none can reassign it. Every operation below takes the
	 * caller's user id and language and reports server failure as BackendException. find applies
	 * the application bean as search filters only when it is not null, and the paging argument
	 * bounds the list it returns.
	 */
	String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n" + "5725-T18\n"
			+ "(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/**
	 * Find Applications.
	 * 
	 * @param application
	 *            Application to search. Search parameters same of the
	 *            application are used. If not null
	 * @param paging
	 *            Pagination parameters.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The list of Application found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAApplicationBean> find(AAApplicationBean application, Paging paging,
			String userId, String language) throws BackendException;

	/**
	 * Insert the application.
	 * 
	 * @param application
	 *            Application to insert.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The application inserted.
	 * @throws BackendException
	 *             Server error.
	 */
	AAApplicationBean insert(AAApplicationBean application, String userId,
			String language) throws BackendException;

	/**
	 * Delete the application.
	 * 
	 * @param application
	 *            The application to delete.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void delete(AAApplicationBean application, String userId, String language)
			throws BackendException;

	/**
	 * Modify the application.
	 * 
	 * @param vo
	 *            Application to modify.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The VO of the application modified.
	 * @throws BackendException
	 *             Server error.
	 */
	AAApplicationBean modify(AAApplicationBean vo, String userId, String language)
			throws BackendException;
}
