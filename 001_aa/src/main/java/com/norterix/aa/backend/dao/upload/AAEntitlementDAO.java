/*
 * Keeps the loaded entitlements. It lists them, groups them under their applications for a tree
 * view, adds, changes and removes them, and lists an entitlement's ten attribute columns as
 * parameters. Every method converts between front-end beans and persistence beans and goes through
 * the command home in cntSQL. Insert, delete and modify all use the private findLogical, which
 * asks checkID with false for the row holding a given name, int type and application. Because of
 * this, callers test getId() > 0 rather than null to learn whether such a row exists.
 */
package com.norterix.aa.backend.dao.upload;

import com.norterix.aa.backend.bean.upload.AAEntitlement;
import com.norterix.aa.backend.dao.AADAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.aa.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Data access for the loaded entitlements. Name, int type and application together act as the
 * unique key that insert and modify check before saving.
 */
public class AAEntitlementDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	public AAEntitlementDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null filter matches every entitlement. Without paging, all matching rows are loaded.
	 */
	@SuppressWarnings("unchecked")
	public BeanList<AAEntitlementBean> find(AAEntitlementBean objectBean, Paging paging) throws BackendException {
		if (objectBean == null)
			objectBean = new AAEntitlementBean();
		AAEntitlement findBean = (AAEntitlement) converter.AB2HB(objectBean);
		// Rows are ordered by name only, so entitlements of different applications come back mixed
		// together in one list.
		findBean.addOrder("name", 0);
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}

	/**
	 * The loaded data gives an entitlement no parent entitlement, only its application, so the
	 * hierarchy has two levels: applications, and the entitlements of each. An application node is
	 * an entitlement bean with only application_id and application_name set. The entitlements
	 * matching filter (all if null), under the application of parentEntitlement when it names one,
	 * are returned; each goes into map under its id and into the list that mapping holds under its
	 * application id, and the node of each application found goes into parentEntitlementsList.
	 */
	@SuppressWarnings("unchecked")
	public BeanList<AAEntitlementBean> findHier(AAEntitlementBean parentEntitlement, HashSet<AAEntitlementBean> parentEntitlementsList,
			HashMap<Long, BeanList<AAEntitlementBean>> mapping, AAEntitlementBean filter, HashMap<Long, AAEntitlementBean> map)
			throws BackendException {
		if (filter == null)
			filter = new AAEntitlementBean();
		// When parentEntitlement names an application, it replaces any application set on the
		// filter, so the parent narrows the search to its own application.
		AAEntitlement findBean = (AAEntitlement) converter.AB2HB(filter);
		if (parentEntitlement != null && parentEntitlement.getApplication_id() != null)
			findBean.setApplicationId(parentEntitlement.getApplication_id());
		findBean.addOrder("name", 0);
		// No paging is used here: every match is loaded and then grouped below.
		BeanList<AAEntitlementBean> result = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));

		for (AAEntitlementBean entitlement : result) {
			// The first entitlement seen for an application creates that application's node and
			// empty list, and later entitlements of the same application reuse the list. Example:
			// A1 and A2 of application 5 and B1 of application 7 give two nodes, with mapping 5 ->
			// [A1, A2] and 7 -> [B1]. If mapping already held a list for an application from an
			// earlier call, no new node is added for it.
			BeanList<AAEntitlementBean> children = mapping.get(entitlement.getApplication_id());
			if (children == null) {
				AAEntitlementBean node = new AAEntitlementBean();
				node.setApplication_id(entitlement.getApplication_id());
				node.setApplication_name(entitlement.getApplication_name());
				parentEntitlementsList.add(node);
				children = new BeanList<AAEntitlementBean>();
				mapping.put(entitlement.getApplication_id(), children);
			}
			// An entitlement the caller's collections already hold is not listed twice.
			if (map.put(entitlement.getId(), entitlement) == null)
				children.add(entitlement);
		}
		// The returned list holds every match, including matches that were already in the caller's
		// collections.
		return result;
	}

	public AAEntitlementBean insert(AAEntitlementBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.ENTITLEMENT_INSERT_BEAN_NULL);
		if (objectBean.getId() != null)
			throw new AAException(AAException.ENTITLEMENT_INSERT_PHYSICALKEY_NOTNULL);
		if (objectBean.getName() == null)
			throw new AAException(AAException.ENTITLEMENT_INSERT_NAME_NULL);
		if (objectBean.getEntitlementType() == null)
			throw new AAException(AAException.ENTITLEMENT_INSERT_INTTYPE_NULL);
		if (objectBean.getApplication_id() == null)
			throw new AAException(AAException.ENTITLEMENT_INSERT_APPLICATION_NULL);
		// findLogical needs name, int type and application, all of which are checked above; an id
		// above 0 means another row already holds this key. This check runs before the idUpload
		// check, so a duplicate key is reported even when idUpload is also missing.
		if (findLogical(objectBean).getId() > 0)
			throw new AAException(AAException.ENTITLEMENT_INSERT_LOGICALKEY_USED);
		if (objectBean.getIdUpload() == null)
			throw new AAException(AAException.ENTITLEMENT_INSERT_IDUPLOAD_NULL);

		AAEntitlement res = (AAEntitlement) cntSQL.cmdHome.saveORupdate(converter.AB2HB(objectBean));
		return (AAEntitlementBean) converter.HB2AB(res);
	}

	/**
	 * Without an id, the row is found by name, int type and application. If no row matches,
	 * nothing is deleted and no error is raised.
	 */
	public void delete(AAEntitlementBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.ENTITLEMENT_DELETE_BEAN_NULL);
		AAEntitlement storedBean;
		// When an id is given, the row is looked up by that id alone, and name, int type and
		// application are ignored. With false, checkID gives back an id of 0 for a missing row,
		// and the final test turns that into a no-op.
		if (objectBean.getId() != null) {
			storedBean = new AAEntitlement();
			storedBean.setId(objectBean.getId());
			storedBean = (AAEntitlement) cntSQL.cmdHome.checkID(storedBean, false);
		} else if (objectBean.getName() == null || objectBean.getEntitlementType() == null || objectBean.getApplication_id() == null) {
			throw new AAException(AAException.ENTITLEMENT_DELETE_KEYS_NULL);
		} else {
			storedBean = findLogical(objectBean);
		}
		// Only a row that was found is deleted; an id of 0 means nothing matched.
		if (storedBean.getId() > 0)
			cntSQL.cmdHome.delete(storedBean);
	}

	/**
	 * The id must name a stored entitlement; the new key may be kept only if no other entitlement
	 * holds it.
	 */
	public AAEntitlementBean modify(AAEntitlementBean objectBean) throws BackendException {
		if (objectBean == null)
			throw new AAException(AAException.ENTITLEMENT_MODIFY_BEAN_NULL);
		if (objectBean.getId() == null)
			throw new AAException(AAException.ENTITLEMENT_MODIFY_PHYSICALKEY_NULL);
		if (objectBean.getName() == null)
			throw new AAException(AAException.ENTITLEMENT_MODIFY_NAME_NULL);
		if (objectBean.getEntitlementType() == null)
			throw new AAException(AAException.ENTITLEMENT_MODIFY_INTTYPE_NULL);
		if (objectBean.getApplication_id() == null)
			throw new AAException(AAException.ENTITLEMENT_MODIFY_APPLICATION_NULL);

		AAEntitlement modifyBean = new AAEntitlement();
		modifyBean.setId(objectBean.getId());
		// checkID with true must find the row with this id, and modifyBean becomes that stored
		// row, so its id is the one compared below.
		modifyBean = (AAEntitlement) cntSQL.cmdHome.checkID(modifyBean, true);

		// The key may belong to this same row, for example when only attributes change; the key is
		// refused only when a different row holds it. Example: modifying id 12 to a key that row
		// 12 already has passes, while a key held by row 15 fails.
		AAEntitlement logicalBean = findLogical(objectBean);
		if (logicalBean.getId() > 0 && !logicalBean.getId().equals(modifyBean.getId()))
			throw new AAException(AAException.ENTITLEMENT_MODIFY_LOGICALKEY_USED);
		if (objectBean.getIdUpload() == null)
			throw new AAException(AAException.ENTITLEMENT_MODIFY_IDUPLOAD_NULL);

		// The converted bean is what gets saved, not the stored row read above.
		AAEntitlement res = (AAEntitlement) cntSQL.cmdHome.saveORupdate(converter.AB2HB(objectBean));
		return (AAEntitlementBean) converter.HB2AB(res);
	}

	/**
	 * Lists the attributes of the stored entitlement that bean names (by id, or else as a search
	 * example) that hold a value, each as a parameter: name "attr" plus the attribute number,
	 * the attribute's type code from Parameters, the value, and the entitlement id as foreign key.
	 * With position, only the attribute of that name is listed.
	 */
	public BeanList<AAParamBean> findEntitlementAttr(AAEntitlementBean bean, String position, Paging paging) throws BackendException {
		// The values read below come from the stored row, so attribute values set only on the
		// passed bean are ignored.
		AAEntitlement entitlement = (AAEntitlement) cntSQL.cmdHome.checkID(converter.AB2HB(bean), true);
		String[] values = { entitlement.getAttr0(), entitlement.getAttr1(), entitlement.getAttr2(), entitlement.getAttr3(),
				entitlement.getAttr4(), entitlement.getAttr5(), entitlement.getAttr6(), entitlement.getAttr7(),
				entitlement.getAttr8(), entitlement.getAttr9() };
		BeanList<AAParamBean> attributes = new BeanList<AAParamBean>();
		// The index i gives the parameter its name and picks its type from
		// Parameters.entitlementAttrsTemplate, so the values array must stay in attr0 to attr9
		// order. Null attributes are skipped: with only attr1 and attr4 set, the list is attr1,
		// attr4.
		for (int i = 0; i < values.length; i++) {
			// A position that matches no attrN name gives an empty list, not an error.
			if (values[i] == null || (position != null && !position.equals("attr" + i)))
				continue;
			AAParamBean attribute = new AAParamBean();
			attribute.setName("attr" + i);
			attribute.setType(Parameters.entitlementAttrsTemplate[i]);
			attribute.setValue(values[i]);
			attribute.setForeignKey(entitlement.getId());
			attributes.add(attribute);
		}
		if (paging == null)
			return attributes;
		// The total count before slicing is reported to paging, so the caller sees how many
		// attributes exist overall.
		paging.setElements(attributes.size());
		// An offset past the end is clamped to the size, which gives an empty page. A page size of
		// 0 or less means the rest of the list from the offset. Example: 7 attributes with offset
		// 5 and page size 5 give from 5 and to 7, so the page has two entries.
		int from = Math.min(paging.getOffset(), attributes.size());
		int to = paging.getPageSize() > 0 ? Math.min(from + paging.getPageSize(), attributes.size()) : attributes.size();
		BeanList<AAParamBean> page = new BeanList<AAParamBean>();
		// The subList view is copied into a new BeanList, so the returned page does not stay tied
		// to the full list.
		page.addAll(attributes.subList(from, to));
		return page;
	}

	/** @return the stored entitlement with the bean's name, int type and application, or one with id 0 */
	private AAEntitlement findLogical(AAEntitlementBean objectBean) throws BackendException {
		// Only the three key fields are set on the probe, so no other field narrows the match.
		AAEntitlement logicalBean = new AAEntitlement();
		logicalBean.setName(objectBean.getName());
		logicalBean.setEntitlementType(objectBean.getEntitlementType());
		logicalBean.setApplicationId(objectBean.getApplication_id());
		return (AAEntitlement) cntSQL.cmdHome.checkID(logicalBean, false);
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
