/*
 * Reads and writes global parameters, each identified by a numeric type together with a name. find
 * and attributeMap query through cntSQL.cmdHome.findByCriteria and turn the rows into front-end
 * beans with converter. The map methods index one type's parameters by name, and getUserErcValues
 * narrows the person attribute map to the names in Parameters.attributesUserErc. insert, modify
 * and delete first reject a null bean or null key parts with an AAException, then call checkID,
 * saveORupdate or delete on cntSQL.cmdHome.
 */
package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AAParam;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.aa.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.DBMSException;

import java.util.HashMap;

/**
 * Data access for global parameters; type and name together are the key, so insert checks it
 * before saving and modify changes the value stored under it.
 */
public class AAParamDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	/**
	 * Types of the person and entitlement attribute parameters: the codes that stand for a person
	 * key and an entitlement key in the upload (Users and Entitlements).
	 */
	private static final Integer PERSON_ATTRIBUTES = 39;
	private static final Integer ENTITLEMENT_ATTRIBUTES = 40;

	public AAParamDAO(ILogger logger) {
		super(logger);
	}

	@SuppressWarnings("unchecked")
	public BeanList<AAParamBean> find(AAParamBean objectBean, Paging paging) throws BackendException {

		// A null filter becomes an empty bean, so every parameter is returned.
		if (objectBean == null) {
			objectBean = new AAParamBean();
		}

		// Sort entries are added to the converted object, so the caller's objectBean gets none.
		AAParam findBean = (AAParam) converter.AB2HB(objectBean);

		// Type is added before name.
		findBean.addOrder("type", 0);
		findBean.addOrder("name", 0);

		// Without paging, all matching rows are loaded at once.
		return paging != null ?
				converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging)) :
				converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
	}

	/**
	 * The parameters of the bean's type, keyed by name.
	 */
	public HashMap<String, AAParamBean> findAttributeMap(AAParamBean objectBean) throws BackendException {
		// getType is called on objectBean, so a null bean throws NullPointerException here.
		return attributeMap(objectBean.getType());
	}

	public HashMap<String, AAParamBean> findPersonAttributeMap() throws BackendException {
		return attributeMap(PERSON_ATTRIBUTES);
	}

	public HashMap<String, AAParamBean> findEntitlementAttributeMap() throws BackendException {
		return attributeMap(ENTITLEMENT_ATTRIBUTES);
	}

	/**
	 * For each name of Parameters.attributesUserErc stored among the person attributes, the
	 * User_Erc column it names. A name with no parameter is left out, so its attribute is
	 * imported empty.
	 */
	public HashMap<String, String> getUserErcValues() throws BackendException {
		HashMap<String, AAParamBean> attributes = findPersonAttributeMap();
		HashMap<String, String> result = new HashMap<String, String>();
		// For example, if attributesUserErc holds two names and only one of them is stored as a
		// person attribute, the result has one entry, which maps that name to its parameter value.
		for (String name : Parameters.attributesUserErc) {
			if (attributes.get(name) != null)
				result.put(name, attributes.get(name).getValue());
		}
		return result;
	}

	public AAParamBean insert(AAParamBean objectBean) throws BackendException {
		if (objectBean == null) {
			throw new AAException(AAException.AAPARAM_INSERT_BEAN_NULL);
		} else if (objectBean.getType() == null) {
			throw new AAException(AAException.AAPARAM_INSERT_TYPE_NULL);
		} else if (objectBean.getName() == null) {
			throw new AAException(AAException.AAPARAM_INSERT_NAME_NULL);
		}

		// Only DBMSException means absent: a stored row with this type and name takes the key.
		try {
			cntSQL.cmdHome.checkID(new AAParam(objectBean.getType(), objectBean.getName(), null), true);
			throw new AAException(AAException.AAPARAM_INSERT_LOGICALKEY_USED);
		} catch (DBMSException e) {
			// the key is free
		}

		// The bean is converted to its stored form, saved, and the saved row is converted back, so
		// the returned bean reflects what was stored, not the input object.
		AAParam res = (AAParam) cntSQL.cmdHome.saveORupdate(converter.AB2HB(objectBean));

		return (AAParamBean) converter.HB2AB(res);
	}

	public void delete(AAParamBean objectBean) throws BackendException {
		if (objectBean == null) {
			throw new AAException(AAException.AAPARAM_DELETE_BEAN_NULL);
		} else if (objectBean.getType() == null || objectBean.getName() == null) {
			throw new AAException(AAException.AAPARAM_DELETE_KEYS_NULL);
		}

		// If no row has this type and name, nothing is deleted and no error is raised.
		cntSQL.cmdHome.delete(new AAParam(objectBean.getType(), objectBean.getName(), null));
	}

	public AAParamBean modify(AAParamBean objectBean) throws BackendException {
		if (objectBean == null) {
			throw new AAException(AAException.AAPARAM_MODIFY_BEAN_NULL);
		} else if (objectBean.getType() == null) {
			throw new AAException(AAException.AAPARAM_MODIFY_TYPE_NULL);
		} else if (objectBean.getName() == null) {
			throw new AAException(AAException.AAPARAM_MODIFY_NAME_NULL);
		}

		// The key cannot change, so only the value is written; a key with no stored row is
		// inserted.
		AAParam res = (AAParam) cntSQL.cmdHome.saveORupdate(converter.AB2HB(objectBean));

		return (AAParamBean) converter.HB2AB(res);
	}

	@SuppressWarnings("unchecked")
	private HashMap<String, AAParamBean> attributeMap(Integer type) throws BackendException {
		// Only type is set on the filter, so every parameter of that type matches, whatever its
		// name.
		AAParam findBean = new AAParam();
		findBean.setType(type);

		HashMap<String, AAParamBean> result = new HashMap<String, AAParamBean>();
		// Each parameter goes in under its name. If two results share a name, the later one in the
		// list replaces the earlier.
		for (AAParamBean param : (BeanList<AAParamBean>) converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean)))
			result.put(param.getName(), param);
		return result;
	}

	@Override
	protected ABConverter getConverter() {
		// Supplies the converter behind the AB2HB, HB2AB and list2BeanList calls in this class.
		return new AAConverterImpl();
	}
}
