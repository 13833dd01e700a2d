/*
 * Provides find, insert, delete and modify for dataset-type records. Each method converts between
 * front-end beans and stored beans through the inherited converter, and runs persistence through
 * cntSQL.cmdHome. The name acts as the logical key and the id as the physical key. Insert and
 * modify look the name up with checkID and treat a returned id above zero as a taken name. Delete
 * falls back to the name when no id is given, and modify hands off to insert when its id matches
 * no row.
 */
package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AADatasetType;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.errorhandling.AAException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.Date;

public class DatasetTypeDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	public DatasetTypeDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null filter is replaced by an empty bean rather than rejected. Results are always ordered
	 * on name, and paging is passed on only when it is supplied.
	 */
	@SuppressWarnings("unchecked")
	public BeanList<AADatasetTypeBean> find(AADatasetTypeBean objectBean, Paging paging) throws BackendException {

		if (objectBean == null) {
			objectBean = new AADatasetTypeBean();
		}

		AADatasetType findBean = (AADatasetType) converter.AB2HB(objectBean);

		findBean.addOrder("name", 0);

		BeanList<AADatasetTypeBean> result = null;

		if (paging == null) {
			result = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
		} else {
			result = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
		}

		return result;
	}

	/**
	 * Checks run in order: null bean, preset id, then null name. The name is refused when checkID
	 * yields an id above zero. The creation date is set here, overwriting whatever the converted
	 * bean carried, and the saved bean is converted back for the caller.
	 */
	public AADatasetTypeBean insert(AADatasetTypeBean objectBean) throws BackendException {
		if (objectBean == null) {
			throw new AAException(AAException.DATASETTYPE_INSERT_BEAN_NULL);
		} else if (objectBean.getId() != null) {
			throw new AAException(AAException.DATASETTYPE_INSERT_PHYSICALKEY_NOTNULL);
		} else {
			if (objectBean.getName() == null) {
				throw new AAException(AAException.DATASETTYPE_INSERT_LOGICALKEY_NULL);
			} else {
				AADatasetType logicalBean = new AADatasetType();

				logicalBean.setName(objectBean.getName());

				logicalBean = (AADatasetType) cntSQL.cmdHome.checkID(logicalBean, false);

				if (logicalBean.getId() > 0)
					throw new AAException(AAException.DATASETTYPE_INSERT_LOGICALKEY_USED);
			}

			AADatasetType insertBean = (AADatasetType) converter.AB2HB(objectBean);

			insertBean.setCreationDate(new Date());

			AADatasetType res = (AADatasetType) cntSQL.cmdHome.saveORupdate(insertBean);

			return (AADatasetTypeBean) converter.HB2AB(res);
		}
	}

	/**
	 * Deletes by id when one is set, otherwise by name. In both branches the row is removed only
	 * if checkID gives an id above zero, so a key with no match returns without error.
	 */
	public void delete(AADatasetTypeBean objectBean) throws BackendException {

		if (objectBean == null) {
			throw new AAException(AAException.DATASETTYPE_DELETE_BEAN_NULL);
		} else if (objectBean.getId() == null) {
			if (objectBean.getName() == null)
				throw new AAException(AAException.DATASETTYPE_DELETE_KEYS_NULL);

			AADatasetType logicalBean = new AADatasetType();

			logicalBean.setName(objectBean.getName());

			logicalBean = (AADatasetType) cntSQL.cmdHome.checkID(logicalBean, false);

			if (logicalBean.getId() > 0) {
				cntSQL.cmdHome.delete(logicalBean);
			}
		} else {
			// When the id is present the name is not consulted; the whole converted bean goes to
			// checkID.
			AADatasetType physicalBean = (AADatasetType) converter.AB2HB(objectBean);

			physicalBean = (AADatasetType) cntSQL.cmdHome.checkID(physicalBean, false);

			if (physicalBean.getId() > 0) {
				cntSQL.cmdHome.delete(physicalBean);
			}
		}
	}

	/**
	 * Both keys are required. The id decides between update and insert, and the name must not
	 * belong to a different row.
	 */
	public AADatasetTypeBean modify(AADatasetTypeBean objectBean) throws BackendException {
		if (objectBean == null) {
			throw new AAException(AAException.DATASETTYPE_MODIFY_BEAN_NULL);
		} else if (objectBean.getId() == null) {
			throw new AAException(AAException.DATASETTYPE_MODIFY_PHYSICALKEY_NULL);
		} else {
			if (objectBean.getName() == null) {
				throw new AAException(AAException.DATASETTYPE_MODIFY_LOGICALKEY_NULL);
			}

			AADatasetType modifyBean = new AADatasetType();

			modifyBean.setId(objectBean.getId());

			modifyBean = (AADatasetType) cntSQL.cmdHome.checkID(modifyBean, false);

			// An id with no stored row is handed to insert without that id, not updated.
			if (modifyBean.getId() <= 0) {
				objectBean.setId(null);
				return insert(objectBean);
			} else {
				AADatasetType logicalBean = new AADatasetType();

				logicalBean.setName(objectBean.getName());

				logicalBean = (AADatasetType) cntSQL.cmdHome.checkID(logicalBean, false);

				// A row may keep its own name; only a name resolving to another id fails. For
				// example, renaming row 5 to a name held by row 8 throws, while resubmitting row 5
				// with its current name resolves to 5 and passes.
				if ((logicalBean.getId() > 0) && (logicalBean.getId() != modifyBean.getId()))
					throw new AAException(AAException.DATASETTYPE_MODIFY_LOGICALKEY_USED);

				// The bean is rebuilt from the caller's values, so saveORupdate writes those over
				// the row. No creation date is set on this path.
				modifyBean = (AADatasetType) converter.AB2HB(objectBean);

				return (AADatasetTypeBean) converter.HB2AB(cntSQL.cmdHome.saveORupdate(modifyBean));
			}
		}
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
