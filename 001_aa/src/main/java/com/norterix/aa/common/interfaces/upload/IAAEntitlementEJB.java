package com.norterix.aa.common.interfaces.upload;

import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.HashSet;

/**
 * EJB for managing entitlements.
 */
public interface IAAEntitlementEJB extends AAInterfaceEJB{
	/**
	 * Implicitly public, static and final, like every interface field. findHier takes its working
	 * collections from the caller: a set of entitlements, a map from id to child list, a map from
	 * id to entitlement, and the parent entitlement to start from. Both maps are keyed by Long
	 * ids. The parameters are declared as the concrete HashSet and HashMap types, so callers must
	 * pass those classes and not other Set or Map implementations. Unlike find, findHier takes no
	 * paging argument. findEntitlementAttr treats attributeName as an optional condition, while
	 * paging bounds the attribute list. find applies the entitlement bean as filters only when it
	 * is not null.
	 */
	String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n" + "5725-T18\n"
			+ "(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/**
	 * Find entitlements.
	 * 
	 * @param entitlement
	 *            Entitlement to search. Search parameters same of the
	 *            entitlement are used. If not null
	 * @param paging
	 *            Pagination parameters.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The list of entitlements found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAEntitlementBean> find(AAEntitlementBean entitlement,
			Paging paging, String userId, String language)
			throws BackendException;

	/**
	 * Find entitlements hierarchy.
	 * 
	 * @param entitlement
	 *            Entitlement to search. Search parameters same of the
	 *            entitlement are used. If not null
	 * @param entitlements
	 * 			  Entitlements set
	 * @param childrenMap
	 *            Children Map
	 * @param parent
	 *            Entitlement parent
	 * @param idMap 
	 * 			  Entitlements id map
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The list of entitlements found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAEntitlementBean> findHier(AAEntitlementBean parent,
			HashSet<AAEntitlementBean> entitlements, HashMap<Long, BeanList<AAEntitlementBean>> childrenMap, 
			AAEntitlementBean entitlement, HashMap<Long, AAEntitlementBean> idMap,
			String userId, String language) 
			throws BackendException;
	
	/**
	 * Insert the entitlement.
	 * 
	 * @param entitlement
	 *            Entitlement to insert.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The entitlement inserted.
	 * @throws BackendException
	 *             Server error.
	 */
	AAEntitlementBean insert(AAEntitlementBean entitlement, String userId,
			String language) throws BackendException;

	/**
	 * Delete the entitlement.
	 * 
	 * @param entitlement
	 *            The entitlement to delete.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void delete(AAEntitlementBean entitlement, String userId,
			String language) throws BackendException;

	/**
	 * Modify the entitlement.
	 * 
	 * @param vo
	 *            Entitlement to modify.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The VO of the entitlement modified.
	 * @throws BackendException
	 *             Server error.
	 */
	AAEntitlementBean modify(AAEntitlementBean vo, String userId, String language)
			throws BackendException;
	
	/**
	 * Find Entitlement attributes.
	 * 
	 * @param entitlement
	 *            Entitlement to search.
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
	public BeanList<AAParamBean> findEntitlementAttr(AAEntitlementBean entitlement,
			String attributeName, Paging paging, String userId, String language)
			throws BackendException;
}
