package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AACriteria;
import com.norterix.aa.backend.bean.AACriteriaParam;
import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.bean.ids.IDAACriteriaParam;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.errorhandling.AAException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public class CriteriaDAO extends AADAO {

	public static final String COPYRIGHT =
			"Licensed Materials - Property of Examplesoft\n" +
					"5725-T18\n" +
					"(C)Copyright Examplesoft 2014-2016.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	public CriteriaDAO(final ILogger logger) {
		super(logger);
	}

	/**
	 * Retrieves a list of Criteria based on a criteria bean
	 * 
	 * @param bean CriteriaBean containing info for search
	 * @param paging	Bean for paging elements: page size, number of elements and offset
	 * @return BeanList<AACriteriaBean>	the list of Criteria
	 * @throws BackendException
	 */
	public BeanList<AACriteriaBean> find(final AACriteriaBean bean,	final Paging paging) throws BackendException {

		// A null bean means no filters, so every criteria is matched.
		AACriteriaBean fBean = bean != null ? bean : new AACriteriaBean();

		final AACriteria findBean = (AACriteria) converter.AB2HB(fBean);

		// Results are always sorted by name.
		findBean.addOrder(
				"name",
				0);

		// Without paging, every match is returned in one list.
		return paging != null ?
				converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging)) :
				converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));

	}

	/**
	 * Retrieves a boolean if exist at least one complete riskAnalysis with the passing
	 * AACriteriaBean
	 * 
	 * @return a Boolean object
	 */
	public boolean findCompleteRiskAnalysis(final AACriteriaBean fk) {
		if(fk == null || fk.getId() == null) {
			return false;
		}
		try {
			AACriteria fkBean = new AACriteria();
			fkBean.setId(fk.getId());
			fkBean = (AACriteria) cntSQL.cmdHome.checkID(fkBean, true);
			AARequest riskAnalysis = new AARequest();
			riskAnalysis.setCriteria(fkBean);
			// Only requests in COMPLETE state count; requests in other states are ignored.
			riskAnalysis.setState(Status.COMPLETE.getValue());
			final List<?> result = cntSQL.cmdHome.findByCriteria(riskAnalysis);
			return (result == null || result.isEmpty()) ?
					false :
						true;

		} catch (final Exception e) {
			logger.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Returns true if a Criteria already exist using the name of passed bean
	 * 
	 * @return boolean value if exist the selected criteria
	 */
	public boolean checkNameExistance(final AACriteriaBean bean) {
		// A null or empty name never counts as existing.
		if(bean == null || bean.getName() == null || bean.getName().equals("")) {
			return false;
		}

		try {
			AACriteria logicalBean = new AACriteria();
			logicalBean.setName(bean.getName());
			logicalBean = (AACriteria) cntSQL.cmdHome.checkID(logicalBean, false);
			// CREATION && LOGICAL STATE LOCATED
			if(bean.getId() == null && logicalBean.getId() > 0) {
				return true;
			}
			// MODIFICATION && LOGICAL STATE LOCATED && DIFFERENT IDs
			else if(bean.getId() != null && logicalBean.getId() > 0 && !bean.getId().equals(logicalBean.getId())) {
				return true;
			}
			else {
				return false;
			}
		} catch(final Exception e) {
			logger.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * 	Inserts a new Criteria 
	 * 	Performs check on:
	 * 		bean
	 * 		id
	 * 		property
	 * 		name
	 * 		logical (No Criteria with the same name already exists - even if logical)
	 * 
	 * @param bean CriteriaBean containing info about new Criteria
	 * @return AACriteriaBean	CriterisBean containing info about the Criteria inserted
	 * @throws BackendException
	 */
	public AACriteriaBean insert(final AACriteriaBean bean) throws BackendException {

		// Checks run in this order, and the first failure decides the error code.
		if(bean == null) {
			throw new AAException(AAException.CRITERIA_INSERT_BEAN_NULL);
		}
		else if(bean.getId() != null) {
			throw new AAException(AAException.CRITERIA_INSERT_PHYSICALKEY_NOTNULL);
		}
		else if(bean.getName() == null) {
			throw new AAException(AAException.CRITERIA_INSERT_LOGICALKEY_NULL);
		}
		else if(bean.getHashParam() == null || bean.getHashParam().isEmpty()) {
			throw new AAException(AAException.CRITERIA_INSERT_PARAMS_NULL);
		} else {
			AACriteria logicalBean = new AACriteria();
			logicalBean.setName(bean.getName());

			logicalBean = (AACriteria) cntSQL.cmdHome.checkID(logicalBean, false);
			// With the false flag, checkID does not require a match. A result id above zero means
			// the name is already taken.
			if(logicalBean.getId() > 0) {
				throw new AAException(AAException.CRITERIA_INSERT_LOGICALKEY_USED);
			} else {

				//set creationdate and return the persisted bean

				AACriteria insertBean = (AACriteria) converter.AB2HB(bean);
				insertBean.setCreationDate(new Date());

				// Params are detached before the first save so the criteria row is stored alone
				// and gets the id that every param key below needs; the saved params are
				// reattached at the end.
				insertBean.setCriteriaParamSet(null);

				insertBean  = (AACriteria) cntSQL.cmdHome.saveORupdate(insertBean);

				LinkedHashSet<AACriteriaParam> criteriaParamSet = new LinkedHashSet<AACriteriaParam>();

				// The hash param must hold a list under each of keys 41, 42 and 43, even if empty,
				// because each one is iterated without a null check. Every saved param is keyed by
				// the new criteria id.
				for(AACriteriaParamBean param : bean.getHashParam().get(41)) {
					criteriaParamSet.add((AACriteriaParam) cntSQL.cmdHome.saveORupdate(criteriaParamBean2CriteriaParam(param, 41,insertBean.getId())));
				}

				for(AACriteriaParamBean param : bean.getHashParam().get(42)) {
					criteriaParamSet.add((AACriteriaParam) cntSQL.cmdHome.saveORupdate(criteriaParamBean2CriteriaParam(param, 42,insertBean.getId())));
				}

				for(AACriteriaParamBean param : bean.getHashParam().get(43)) {
					criteriaParamSet.add((AACriteriaParam) cntSQL.cmdHome.saveORupdate(criteriaParamBean2CriteriaParam(param, 43,insertBean.getId())));
				}

				insertBean.setCriteriaParamSet(criteriaParamSet);
				return (AACriteriaBean) converter.HB2AB(insertBean);
			}
		}
	}

	/**
	 * 	Delete the Criteria passed in input; if the criteria cannot be identified
	 * 	an exception is returned. The criteria can be identify by means of the parameter:
	 * 	 - Id of the bean AACriteriaBean
	 * 	 - Name of the bean AACriteriaBean
	 * 
	 * @param bean	AACriteriaBean to Delete
	 * @throws BackendException
	 */
	public void delete(final AACriteriaBean bean) throws BackendException {

		if(bean == null) {
			throw new AAException(AAException.CRITERIA_DELETE_BEAN_NULL);
		}
		else if(bean.getId() == null) {
			if(bean.getName() == null) {
				throw new AAException(AAException.CRITERIA_DELETE_KEYS_NULL);
			}
			else {
				AACriteria logicalBean = new AACriteria();
				logicalBean.setName(bean.getName());
				logicalBean = (AACriteria) cntSQL.cmdHome.checkID(logicalBean, false);

				// A name that matches nothing is skipped quietly rather than raising an error.
				if(logicalBean.getId() > 0) {
					cntSQL.cmdHome.delete(logicalBean);
				}
			}
		}
		else {
			AACriteria physicalBean = new AACriteria();
			physicalBean.setId(bean.getId());
			physicalBean = (AACriteria) cntSQL.cmdHome.checkID(physicalBean, false);

			// For a lookup by id, a non-null name marks a match. When nothing matches, the call
			// returns without deleting or throwing.
			if(physicalBean.getName() != null) {
				cntSQL.cmdHome.delete(physicalBean);
			}
		}
	}

	/** 
	 * Modifies a Criteria or inserts a new Criteria if not exist(based on Id)
	 * 
	 * @param bean	Bean containing data for inception or modification
	 * @return AACriteriaBean	Modified criteria
	 * @throws BackendException
	 */
	public AACriteriaBean modify(final AACriteriaBean bean) throws BackendException {

		if(bean == null) {
			throw new AAException(AAException.CRITERIA_MODIFY_BEAN_NULL);
		}
		else if(bean.getId() == null) {
			// A missing id turns the call into an insert, so the insert checks apply instead of
			// the ones below.
			return insert(bean);
		}
		else if(bean.getName() == null) {
			throw new AAException(AAException.CRITERIA_MODIFY_LOGICALKEY_NULL);
		}
		else {

			AACriteria physicalBean = new AACriteria();
			physicalBean.setId(bean.getId());

			// With the true flag the id must resolve; the result is used without further checks.
			physicalBean = (AACriteria) cntSQL.cmdHome.checkID(physicalBean, true);

			AACriteria logicalBean = new AACriteria();
			logicalBean.setName(bean.getName());
			logicalBean = (AACriteria) cntSQL.cmdHome.checkID(logicalBean, false);

			// The name may be reused only by the same criteria. A name held by any other id is
			// rejected.
			if(logicalBean.getId() > 0 && logicalBean.getId() != physicalBean.getId()) {
				throw new AAException(AAException.CRITERIA_MODIFY_LOGICALKEY_USED);
			}
			else { 

				// The creation date is not set here; whatever the bean carries is saved.
				AACriteria modifyBean = (AACriteria) converter.AB2HB(bean);

				modifyBean.setCriteriaParamSet(null);

				modifyBean  = (AACriteria) cntSQL.cmdHome.saveORupdate(modifyBean);

				LinkedHashSet<AACriteriaParam> criteriaParamSet = new LinkedHashSet<AACriteriaParam>();

				// As in insert, keys 41, 42 and 43 must each map to a list.
				for(AACriteriaParamBean param : bean.getHashParam().get(41)) {
					criteriaParamSet.add((AACriteriaParam) cntSQL.cmdHome.saveORupdate(criteriaParamBean2CriteriaParam(param, 41,modifyBean.getId())));
				}

				for(AACriteriaParamBean param : bean.getHashParam().get(42)) {
					criteriaParamSet.add((AACriteriaParam) cntSQL.cmdHome.saveORupdate(criteriaParamBean2CriteriaParam(param, 42,modifyBean.getId())));
				}

				for(AACriteriaParamBean param : bean.getHashParam().get(43)) {
					criteriaParamSet.add((AACriteriaParam) cntSQL.cmdHome.saveORupdate(criteriaParamBean2CriteriaParam(param, 43,modifyBean.getId())));
				}

				modifyBean.setCriteriaParamSet(criteriaParamSet);

				return (AACriteriaBean) converter.HB2AB(modifyBean);
			}
		}
	}




	/**
	 * Builds one param row for a criteria. The criteria id goes into the composite key (criteria,
	 * type, name) and also into both the id and criteria fields, so all three must be set from the
	 * same value.
	 */
	private AACriteriaParam criteriaParamBean2CriteriaParam(final AACriteriaParamBean param, final int type,final Long criteria){
		final AACriteriaParam criteriaParam = new AACriteriaParam();
		final IDAACriteriaParam idCriteriaParam = new IDAACriteriaParam();
		idCriteriaParam.setCriteria(criteria);
		idCriteriaParam.setType(type);
		idCriteriaParam.setName(param.getName());
		criteriaParam.setName(param.getName());
		criteriaParam.setCompositeKey(idCriteriaParam);
		criteriaParam.setValue(param.getValue());
		criteriaParam.setType(type);
		criteriaParam.setId(criteria);
		criteriaParam.setCriteria(criteria);
		return criteriaParam;
	}

	/**
	 * Retrieves the list of Criteria Parameters based on a paremeter bean
	 * Returns a list of AACriteriaParamBean
	 * 
	 * @param bean	CriteriaParamBean containing info for search
	 * @param fk	AACriteriaBean containing info for search(id of the criteria for which the parameter has been given)
	 * @param paging	Bean for paging elements: page size, number of elements and offset
	 * @return BeanList<AACriteriaParamBean>	the list of Criteria Parameters
	 * @throws BackendException
	 */
	public BeanList<AACriteriaParamBean> findProperties(	final AACriteriaParamBean bean,final AACriteriaBean fk,
			final Paging paging) throws BackendException {

		if(fk == null || fk.getId() == null) {
			throw new AAException(AAException.CRITERIAPARAM_FIND_BEAN_NULL);
		}
		else {
			// A null param bean matches all params of the criteria.
			final AACriteriaParamBean fBean = bean != null ? bean : new AACriteriaParamBean();
			AACriteria fkBean = new AACriteria();
			fkBean.setId(fk.getId());
			fkBean = (AACriteria) cntSQL.cmdHome.checkID(fkBean, true);
			final AACriteriaParam findBean = (AACriteriaParam) converter.AB2HB(fBean);
			findBean.setCriteria(fkBean.getId());

			return paging != null ?
					converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging)) :
					converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
		}
	}

	/**
	 * Inserts a new Criteria Parameter in the Criteria given in input
	 * Performs checks about: 
	 * 	criteria
	 * 	type
	 * 	name (No Criteria Parameters for the same criteria with the same name and type already exists (even if logical))
	 * 
	 * @param bean AACriteriaParamBean containing info about the new Criteria Parameter
	 * @return AACriteriaParamBean	Bean containing data about insrted criteria
	 * @throws BackendException
	 */
	public AACriteriaParamBean insertProperties(final AACriteriaParamBean bean) throws BackendException {

		if(bean == null) {
			throw new AAException(AAException.CRITERIAPARAM_INSERT_BEAN_NULL);
		}
		else if(bean.getCriteria() == null) {
			throw new AAException(AAException.CRITERIAPARAM_INSERT_CRITERIA_NULL);
		}
		else if(bean.getType() == null) {
			throw new AAException(AAException.CRITERIAPARAM_INSERT_TYPE_NULL);
		}
		else if(bean.getName() == null) {
			throw new AAException(AAException.CRITERIAPARAM_INSERT_NAME_NULL);
		}
		else {
			final AACriteria fkBean = new AACriteria();
			fkBean.setId(bean.getCriteria());

			// Fails if the parent criteria id does not resolve; the return value is not needed.
			cntSQL.cmdHome.checkID(fkBean, true);

			final AACriteriaParam logicBean = new AACriteriaParam();
			logicBean.setCriteria(bean.getCriteria());
			logicBean.setType(bean.getType());
			logicBean.setName(bean.getName());

			// Any existing row with the same criteria, type and name blocks the insert.
			final List<?> list = cntSQL.cmdHome.findByCriteria(logicBean);

			if( list != null &&
					!list.isEmpty()) {
				throw new AAException(AAException.CRITERIAPARAM_INSERT_LOGICKEY_USED);
			}
			else {
				return (AACriteriaParamBean) converter.HB2AB(cntSQL.cmdHome.saveORupdate(converter.AB2HB(bean)));
			}
		}
	}

	/**
	 * Delete the Criteria Parameter identified by 3 fields:
	 * 	criteria
	 * 	type
	 * 	name 
	 * 
	 * @param bean	AACriteriaParamBean containing info for the deletion request
	 * @throws BackendException
	 */
	public void deleteProperties(final AACriteriaParamBean bean) throws BackendException {
		if(bean == null) {
			throw new AAException(AAException.CRITERIAPARAM_DELETE_BEAN_NULL);
		}
		else if(bean.getCriteria() == null) {
			throw new AAException(AAException.CRITERIAPARAM_DELETE_CRITERIA_NULL);
		}
		else if(bean.getType() == null) {
			throw new AAException(AAException.CRITERIAPARAM_DELETE_TYPE_NULL);
		}
		else if(bean.getName() == null) {
			throw new AAException(AAException.CRITERIAPARAM_DELETE_NAME_NULL);
		}
		else {
			// No existence check is made first; the row is deleted by the converted bean as it is.
			cntSQL.cmdHome.delete(converter.AB2HB(bean));
		}
	}

	/**
	 * Modify a Criteria Parameter identified by criteria, type and name
	 * Perform check on:
	 * 	criteria Id
	 * 	type of the means
	 * 	name of criteria parameter
	 * 
	 * @param bean	AACriteriaParamBean containing info on modification to perform
	 * @return AACriteriaParamBean	Bean containing data about modified Criteria
	 * @throws BackendException
	 */
	public AACriteriaParamBean modifyProperties(final AACriteriaParamBean bean) throws BackendException {
		if(bean == null) {
			throw new AAException(AAException.CRITERIAPARAM_MODIFY_BEAN_NULL);
		}
		else if(bean.getCriteria() == null) {
			throw new AAException(AAException.CRITERIAPARAM_MODIFY_CRITERIA_NULL);
		}
		else if(bean.getType() == null) {
			throw new AAException(AAException.CRITERIAPARAM_MODIFY_TYPE_NULL);
		}
		else if(bean.getName() == null) {
			throw new AAException(AAException.CRITERIAPARAM_MODIFY_NAME_NULL);
		}
		else {
			final AACriteria fkBean = new AACriteria();
			fkBean.setId(bean.getCriteria());

			cntSQL.cmdHome.checkID(fkBean, true);

			final AACriteriaParam logicBean = new AACriteriaParam();
			logicBean.setCriteria(bean.getCriteria());
			logicBean.setType(bean.getType());
			logicBean.setName(bean.getName());
			// The param must already exist. Unlike modify, there is no fallback to insert.
			cntSQL.cmdHome.checkID(logicBean, true);

			return (AACriteriaParamBean) converter.HB2AB(cntSQL.cmdHome.saveORupdate(converter.AB2HB(bean)));
		}
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
