package com.norterix.aa.common.interfaces.upload;

import com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * EJB for managing assignments.
 */
public interface IAAAssignmentEJB extends AAInterfaceEJB{
	/**
	 * Implicitly public, static and final, so implementations share this one value. Unlike the
	 * discovered-assignment interface, this one offers insert, delete and modify but no
	 * export-status change. find applies the assignment bean as search filters only when it is not
	 * null, and paging bounds the returned list. Every operation takes the caller's user id and
	 * language and reports server failure as BackendException.
	 */
	String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n" + "5725-T18\n"
			+ "(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/**
	 * Find Assignments.
	 * 
	 * @param assignment
	 *            Assignment to search. Search parameters same of the
	 *            assignment are used. If not null
	 * @param paging
	 *            Pagination parameters.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The list of Assignment found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAAssignmentBean> find(AAAssignmentBean assignment, Paging paging,
			String userId, String language) throws BackendException;

	/**
	 * Insert the assignment.
	 * 
	 * @param assignment
	 *            Assignment to insert.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The assignment inserted.
	 * @throws BackendException
	 *             Server error.
	 */
	AAAssignmentBean insert(AAAssignmentBean assignment, String userId,
			String language) throws BackendException;

	/**
	 * Delete the assignment.
	 * 
	 * @param assignment
	 *            The assignment to delete.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void delete(AAAssignmentBean assignment, String userId, String language)
			throws BackendException;

	/**
	 * Modify the assignment.
	 * 
	 * @param vo
	 *            Assignment to modify.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The VO of the assignment modified.
	 * @throws BackendException
	 *             Server error.
	 */
	AAAssignmentBean modify(AAAssignmentBean vo, String userId, String language)
			throws BackendException;
}
