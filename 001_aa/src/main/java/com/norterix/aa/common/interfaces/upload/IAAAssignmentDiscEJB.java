package com.norterix.aa.common.interfaces.upload;

import com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * EJB for managing discovered assignments.
 */
public interface IAAAssignmentDiscEJB extends AAInterfaceEJB{
	/**
	 * Implicitly public, static and final, as every interface field is. modifyStatusExport changes
	 * only the assignments in the given list. modifyStatusExportAll changes every assignment that
	 * matches the filter bean, so a loose filter widens the update to the whole matching set. find
	 * uses the assignment as filters only when it is not null.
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
	 * Modify the assignments export status.
	 * 
	 * @param assignments
	 *            BeanList of assignments to modify.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void modifyStatusExport(BeanList<AAAssignmentBean> assignments, String userId,
			String language) throws BackendException;

	/**
	 * Modify the export status of all assignments matching the filters.
	 * 
	 * @param assignment
	 *            Filters for the modification.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void modifyStatusExportAll(AAAssignmentBean assignment, String userId,
			String language) throws BackendException;
}
