package com.norterix.aa.common.interfaces.upload;

import com.norterix.aa.common.bean.frontendbean.upload.AAOrgUnitBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

/**
 * EJB for managing organization Units.
 */
public interface IAAOrgUnitEJB extends AAInterfaceEJB {
	/**
	 * Implicitly public, static and final, so implementations share this one value. findById takes
	 * a boxed Long, so its type admits null. findMaxLevel returns a boxed Integer, so callers that
	 * unbox it must allow for null. Only find is paged; findHier and getPath return whole lists.
	 * prepareOrgUnitTree maps each unit to its parent using the OrgUnit dataset type, not
	 * AAOrgUnitBean. Because the result is a HashMap, lookups depend on the equals and hashCode of
	 * OrgUnit, so a key must match a stored unit by those methods to find its parent. getRoot
	 * gives the top of the same tree that getPath walks. Every operation reports server failure as
	 * BackendException.
	 */
	String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n" + "5725-T18\n"
			+ "(C)Copyright Sample Vendor. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ " Sample Vendor.\n\n";

	/**
	 * Find organization unit.
	 * 
	 * @param orgunit
	 *            The orgunit for search parameters. If not null.
	 * @param paging
	 *            The paging information.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return List of organization units found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAOrgUnitBean> find(AAOrgUnitBean orgunit, Paging paging,
			String userId, String language) throws BackendException;

	/**
	 * Find organization unit by id.
	 * 
	 * @param orgunitId
	 *            The orgunit id.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The organization unit found.
	 * @throws BackendException
	 *             Server error.
	 */
	AAOrgUnitBean findById(Long orgunitId, String userId, String language) 
			throws BackendException;
	
	/**
	 * Find organization unit Hierarchy.
	 * 
	 * @param orgunit
	 *            The orgunit for search parameters. If not null.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return List of organization units found.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAOrgUnitBean> findHier(AAOrgUnitBean orgunit, String userId, String language)
			throws BackendException;

	/**
	 * Return root of the organization unit tree
	 * 
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return Bean root
	 * @throws BackendException
	 *             Server error.
	 */
	AAOrgUnitBean getRoot(String userId, String language) throws BackendException;

	/**
	 * Get Path
	 * 
	 * @param orgunit
	 *            AAOrgunit
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return List of organization units in the path.
	 * @throws BackendException
	 *             Server error.
	 */
	BeanList<AAOrgUnitBean> getPath(AAOrgUnitBean orgunit, String userId, String language)
			throws BackendException;

	/**
	 * Get max level inside the tree
	 * 
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The max level.
	 * @throws BackendException
	 *             Server error.
	 */
	Integer findMaxLevel(String userId, String language) throws BackendException;

	/**
	 * Insert the organization unit.
	 * 
	 * @param orgunit
	 *            The orgunit to insert.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The organization unit inserted.
	 * @throws BackendException
	 *             Server error.
	 */
	AAOrgUnitBean insert(AAOrgUnitBean orgunit, String userId, String language)
			throws BackendException;

	/**
	 * Delete the organization unit.
	 * 
	 * @param orgunit
	 *            The organization unit to delete.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	void delete(AAOrgUnitBean orgunit, String userId, String language)
			throws BackendException;

	/**
	 * Modify the organization unit.
	 * 
	 * @param orgunit
	 *            The organization to modify.
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return The VO of the organization unit updated.
	 * @throws BackendException
	 *             Server error.
	 */
	AAOrgUnitBean modify(AAOrgUnitBean orgunit, String userId, String language)
			throws BackendException;

	/**
	 * Create the organization units hierarchical structure.
	 * 
	 * @param userId
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @return Map of organization units to their parent.
	 * @throws BackendException
	 *             Server error.
	 */
	HashMap<OrgUnit, OrgUnit> prepareOrgUnitTree(String userId,
			String language) throws BackendException;
}
