/*
 * Manages stored applications. The generated id is the physical key, and the name is a logical key
 * that only one application may hold. Each write first rejects a null bean or missing keys with an
 * AAException, then uses cntSQL.cmdHome.checkID to look up a row by id or by name; a returned id
 * greater than 0 is read as a match. insert and modify refuse a name held by another row, delete
 * removes only a row it finds, and saves go through saveORupdate and come back converted.
 */
package com.norterix.aa.backend.dao.upload;

import com.norterix.aa.backend.bean.upload.AAApplication;
import com.norterix.aa.backend.dao.AADAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.upload.AAApplicationBean;
import com.norterix.aa.common.errorhandling.AAException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

/**
 * Data access for the loaded applications; the name acts as a unique key that insert and modify
 * check before saving.
 */
public class AAApplicationDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	public AAApplicationDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null filter matches every application. Without paging, all matching rows are loaded.
	 */
	@SuppressWarnings("unchecked")
	public BeanList<AAApplicationBean> find(AAApplicationBean objectBean, Paging paging) throws BackendException {
		if (objectBean == null)
			objectBean = new AAApplicationBean();
		AAApplication findBean = (AAApplication) converter.AB2HB(objectBean);
		findBean.addOrder("name", 0);
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}

	public AAApplicationBean insert(AAApplicationBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.APPLICATION_INSERT_BEAN_NULL);
		// A preset id is refused, so a new row always gets its id from the store; changing an
		// existing row goes through modify.
		if (objectBean.getId() != null)
			throw new AAException(AAException.APPLICATION_INSERT_PHYSICALKEY_NOTNULL);
		if (objectBean.getName() == null)
			throw new AAException(AAException.APPLICATION_INSERT_LOGICALKEY_NULL);

		AAApplication logicalBean = new AAApplication();
		logicalBean.setName(objectBean.getName());
		// The name lookup is judged by its id. A name held by application 12 yields 12, which is
		// greater than 0, so the insert is refused.
		logicalBean = (AAApplication) cntSQL.cmdHome.checkID(logicalBean, false);
		if (logicalBean.getId() > 0)
			throw new AAException(AAException.APPLICATION_INSERT_LOGICALKEY_USED);

		AAApplication res = (AAApplication) cntSQL.cmdHome.saveORupdate(converter.AB2HB(objectBean));
		return (AAApplicationBean) converter.HB2AB(res);
	}

	/**
	 * Without an id, the row is found by name. If no row matches, nothing is deleted and no error
	 * is raised.
	 */
	public void delete(AAApplicationBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.APPLICATION_DELETE_BEAN_NULL);
		if (objectBean.getId() == null && objectBean.getName() == null)
			throw new AAException(AAException.APPLICATION_DELETE_KEYS_NULL);

		AAApplication storedBean = new AAApplication();
		// The id wins when both keys are given; the name is used only when the id is null.
		if (objectBean.getId() == null)
			storedBean.setName(objectBean.getName());
		else
			storedBean.setId(objectBean.getId());
		storedBean = (AAApplication) cntSQL.cmdHome.checkID(storedBean, false);
		if (storedBean.getId() > 0)
			cntSQL.cmdHome.delete(storedBean);
	}

	/**
	 * The id must name a stored application; the new name may be kept only if no other
	 * application holds it.
	 */
	public AAApplicationBean modify(AAApplicationBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.APPLICATION_MODIFY_BEAN_NULL);
		if (objectBean.getId() == null)
			throw new AAException(AAException.APPLICATION_MODIFY_PHYSICALKEY_NULL);
		if (objectBean.getName() == null)
			throw new AAException(AAException.APPLICATION_MODIFY_LOGICALKEY_NULL);

		AAApplication modifyBean = new AAApplication();
		modifyBean.setId(objectBean.getId());
		// The row found here supplies the id that the clash test below compares with the holder of
		// the name.
		modifyBean = (AAApplication) cntSQL.cmdHome.checkID(modifyBean, true);

		AAApplication logicalBean = new AAApplication();
		logicalBean.setName(objectBean.getName());
		logicalBean = (AAApplication) cntSQL.cmdHome.checkID(logicalBean, false);
		// Keeping an unchanged name passes, because its holder is this application. For example,
		// modifying id 7 to a name held by id 7 is allowed, but to a name held by id 9 is refused.
		if (logicalBean.getId() > 0 && !logicalBean.getId().equals(modifyBean.getId()))
			throw new AAException(AAException.APPLICATION_MODIFY_LOGICALKEY_USED);

		// Saves the converted objectBean rather than modifyBean, so every field of the incoming
		// bean is written.
		AAApplication res = (AAApplication) cntSQL.cmdHome.saveORupdate(converter.AB2HB(objectBean));
		return (AAApplicationBean) converter.HB2AB(res);
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
