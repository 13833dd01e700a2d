package com.norterix.aa.common.interfaces.upload;

import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAPersonBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * EJB for managing persons.
 */
public interface IAAPersonEJB extends AAInterfaceEJB{
	/**
	 * Implicitly public, static and final, like every interface field, so implementations cannot
	 * reassign it. find applies the person bean as search filters only when it is not null, and
	 * paging bounds the returned list. findPersonAttr follows the same rule as the entitlement
	 * attribute search: attributeName is an optional condition, and paging bounds the attribute
	 * list. Every operation takes the caller's user id and language and reports server failure as
	 * BackendException.
	 */
	String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n" + "5725-T18\n"
			+ "(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/**
	 * Find persons.
	 * 
	 * @param person
	 *            Person to search. Search parameters same of the
	 *            person are used. If not null
	 * @param paging
	 *            Pagination parameters.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The list of persons found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAPersonBean> find(AAPersonBean person, Paging paging,
			String userId, String language) throws BackendException;

	/**
	 * Insert the person.
	 * 
	 * @param person
	 *            Person to insert.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The person inserted.
	 * @throws BackendException
	 *             Server error.
	 */
	AAPersonBean insert(AAPersonBean person, String userId,
			String language) throws BackendException;

	/**
	 * Delete the person.
	 * 
	 * @param person
	 *            The person to delete.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void delete(AAPersonBean person, String userId,	String language)
			throws BackendException;

	/**
	 * Modify the person.
	 * 
	 * @param vo
	 *            Person to modify.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The VO of the person modified.
	 * @throws BackendException
	 *             Server error.
	 */
	AAPersonBean modify(AAPersonBean vo, String userId, String language)
			throws BackendException;
	
	/**
	 * Find Person attributes.
	 * 
	 * @param person
	 *            Person to search.
	 * @param attributeName
	 * 			  The attribute name. Optional field for conditions.
	 * @param paging
	 *            Pagination parameters.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The list of attributes found.
	 * @throws BackendException
	 *             Server error.
	 */
	public BeanList<AAParamBean> findPersonAttr(AAPersonBean person,
			String attributeName, Paging paging, String userId, String language)
			throws BackendException;
}
