/*
 * Reads, adds, changes and removes assignment rows by turning each front-end bean into a
 * persistence bean with the converter, calling the command home in cntSQL, and turning any stored
 * row back into a front-end bean. Both insert and modify end in saveORupdate, so only the checks
 * before that call set them apart: insert refuses a key that is already stored, and modify needs
 * the key to be stored. Every write first rejects a null bean or a missing person or entitlement
 * id with an AAException, before any query runs.
 */
package com.norterix.aa.backend.dao.upload;

import com.norterix.aa.backend.bean.upload.AAAssignment;
import com.norterix.aa.backend.dao.AADAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean;
import com.norterix.aa.common.errorhandling.AAException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

/**
 * Data access for the loaded assignments. An assignment is identified by its person id and
 * entitlement id, which are at once its physical and its logical key.
 */
public class AAAssignmentDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	/**
	 * The logger is only passed on to AADAO.
	 */
	public AAAssignmentDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null filter matches every assignment. The flat person, org unit, entitlement and
	 * application fields of the filter select on the related rows. Without paging, all matching
	 * rows are loaded.
	 */
	@SuppressWarnings("unchecked")
	public BeanList<AAAssignmentBean> find(AAAssignmentBean objectBean, Paging paging) throws BackendException {
		if (objectBean == null)
			objectBean = new AAAssignmentBean();
		AAAssignment findBean = (AAAssignment) converter.AB2HB(objectBean);
		// Rows come back ordered by person id and then by entitlement id, so the order within a
		// page does not depend on how the rows are stored.
		findBean.addOrder("personId", 0);
		findBean.addOrder("entitlementId", 0);
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}

	public AAAssignmentBean insert(AAAssignmentBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.ASSIGNMENT_INSERT_BEAN_NULL);
		if (objectBean.getPerson_id() == null)
			throw new AAException(AAException.ASSIGNMENT_INSERT_USER_NULL);
		if (objectBean.getEntitlement_id() == null)
			throw new AAException(AAException.ASSIGNMENT_INSERT_ENTITLEMENT_NULL);

		AAAssignment insertBean = (AAAssignment) converter.AB2HB(objectBean);
		// The probe gets only the assignment id taken from the converted bean, so the search
		// matches on that key alone. Any row found means the pair is already taken, and the insert
		// stops before saveORupdate.
		AAAssignment logicalBean = new AAAssignment();
		logicalBean.setIdAssignment(insertBean.getIdAssignment());
		if (!cntSQL.cmdHome.findByCriteria(logicalBean).isEmpty())
			throw new AAException(AAException.ASSIGNMENT_INSERT_LOGICALKEY_USED);

		AAAssignment res = (AAAssignment) cntSQL.cmdHome.saveORupdate(insertBean);
		return (AAAssignmentBean) converter.HB2AB(res);
	}

	/**
	 * Deletes the assignment of the bean's person and entitlement. If none is stored, nothing is
	 * deleted and no error is raised.
	 */
	public void delete(AAAssignmentBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.ASSIGNMENT_DELETE_BEAN_NULL);
		if (objectBean.getPerson_id() == null || objectBean.getEntitlement_id() == null)
			throw new AAException(AAException.ASSIGNMENT_DELETE_KEYS_NULL);

		// The checks above make sure both key fields are set before the converted bean reaches
		// delete.
		cntSQL.cmdHome.delete(converter.AB2HB(objectBean));
	}

	/**
	 * The person and entitlement must name a stored assignment, whose other fields are replaced by
	 * the bean's.
	 */
	public AAAssignmentBean modify(AAAssignmentBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.ASSIGNMENT_MODIFY_BEAN_NULL);
		if (objectBean.getPerson_id() == null)
			throw new AAException(AAException.ASSIGNMENT_MODIFY_USER_NULL);
		if (objectBean.getEntitlement_id() == null)
			throw new AAException(AAException.ASSIGNMENT_MODIFY_ENTITLEMENT_NULL);

		AAAssignment modifyBean = (AAAssignment) converter.AB2HB(objectBean);
		// The probe holds only the assignment id, so checkID tests that a stored row has that key
		// without matching the new field values. It is called with true here, while the
		// AAEntitlementDAO lookups that accept a missing row pass false.
		AAAssignment storedBean = new AAAssignment();
		storedBean.setIdAssignment(modifyBean.getIdAssignment());
		cntSQL.cmdHome.checkID(storedBean, true);

		AAAssignment res = (AAAssignment) cntSQL.cmdHome.saveORupdate(modifyBean);
		return (AAAssignmentBean) converter.HB2AB(res);
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
