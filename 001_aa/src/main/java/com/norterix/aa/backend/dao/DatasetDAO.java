/*
 * Reads and writes datasets and their black/white list entries through the inherited
 * cntSQL.cmdHome, using the converter to turn frontend beans into persistence beans and back. The
 * paged find also checks each black/white entry against org units, applications, person attributes
 * or entitlement attributes, and then derives a COMPLETE or WARNING state for the dataset. Insert,
 * modify and delete keep dataset names unique through checkID lookups by name. A black/white entry
 * is identified by four fields: dataset, blackWhite flag, type and value. The initAll methods
 * build lists of candidate entries from data that already exists.
 */
package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AADataset;
import com.norterix.aa.backend.bean.AADatasetBlackWhite;
import com.norterix.aa.backend.bean.AADatasetType;
import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.bean.ids.IDAADatasetBlackWhite;
import com.norterix.aa.backend.bean.upload.AAApplication;
import com.norterix.aa.backend.bean.upload.AAEntitlement;
import com.norterix.aa.backend.bean.upload.AAOrgUnit;
import com.norterix.aa.backend.bean.upload.AAOrgUnitHier;
import com.norterix.aa.backend.bean.upload.AAPerson;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.aa.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.DBMSException;

import java.util.Date;
import java.util.List;

public class DatasetDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n"+
			"(C)Copyright Example Corp. 2014-2016.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"+
			"\n";

	public DatasetDAO(ILogger logger) {
		super(logger);
	}

	@Override
	protected ABConverter getConverter() {
		// Each call builds a new AAConverterImpl instance.
		return new AAConverterImpl();
	}

	public BeanList<AADatasetBean> find(AADatasetBean bean, Paging paging) throws BackendException {
		// A null bean becomes an empty one, so the search then has no criteria and the results are
		// ordered only by name.
		if (bean == null)
			bean = new AADatasetBean();
		AADataset findBean = (AADataset) converter.AB2HB(bean);
		findBean.addOrder("name", 0);

		// Only the paged path works out entry and dataset states; the unpaged call returns the
		// converted rows with no state set.
		if (paging != null) {
			BeanList<AADatasetBean> result = converter.list2BeanList(
					cntSQL.cmdHome.findByCriteria(findBean, paging));
			for (AADatasetBean rmTemplate : result) {
				// The dataset starts as COMPLETE, and any white or black entry left in WARNING
				// lowers it. For example, if one of three white entries names an org unit code
				// that is not found, the whole dataset becomes WARNING.
				Long statusTemplate = Status.COMPLETE.getValue();
				for (BeanList<AADatasetBlackWhiteBean> listeW : rmTemplate.getWhiteMap().values()) {
					for (AADatasetBlackWhiteBean rmTemplateBlackWhite : listeW) {
						// fillTemplateBW catches its own lookup failures, so this mostly handles
						// errors raised before a lookup, such as a null type. Any such error stops
						// the whole find.
						try {
							rmTemplateBlackWhite = fillTemplateBW(rmTemplateBlackWhite);
						} catch (Exception e) {
							logger.error(e);
							throw new AAException(AAException.DATASETBLACKWHITE_FILL_ERROR); 
						}
						if (Status.WARNING.getValue().equals(rmTemplateBlackWhite.getState())) {
							statusTemplate = Status.WARNING.getValue();
						}
					}
				}
				for (BeanList<AADatasetBlackWhiteBean> listeB : rmTemplate.getBlackMap().values()) {
					for (AADatasetBlackWhiteBean rmTemplateBlackWhite : listeB) {
						try {
							rmTemplateBlackWhite = fillTemplateBW(rmTemplateBlackWhite);
						} catch (Exception e) {
							throw new AAException(AAException.DATASETBLACKWHITE_FILL_ERROR); 
						}
						if (Status.WARNING.getValue().equals(rmTemplateBlackWhite.getState())) {
							statusTemplate = Status.WARNING.getValue();
						}
					}
				}
				// The state is set on the bean that is already in the result list, so the caller
				// sees it without any copying.
				rmTemplate.setState(statusTemplate);
			}
			return result;
		}
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
	}


	/**
	 * Changes the given bean and returns that same bean. It starts in WARNING and becomes COMPLETE
	 * only when a matching lookup succeeds. Type 101 is checked as an org unit code and type 103
	 * as an application name. Other types are matched by position in userAttrsTemplate and then in
	 * entitlementAttrsTemplate. A type that matches none of these stays WARNING.
	 */
	private AADatasetBlackWhiteBean fillTemplateBW(AADatasetBlackWhiteBean rmTemplateBlackWhite) throws Exception {
			rmTemplateBlackWhite.setState(Status.WARNING.getValue()); // al momento non trovato
			// A null type throws a NullPointerException here, and it reaches the catch block in
			// find.
			if (101 == rmTemplateBlackWhite.getType().intValue()) {
				AAOrgUnit ou = new AAOrgUnit();
				ou.setCode(rmTemplateBlackWhite.getValue());
				try {
					// Any exception from this lookup is treated as "not found". On success the org
					// unit's name and id are copied onto the bean for display.
					ou = (AAOrgUnit)cntSQL.cmdHome.checkID(ou, true);
					// esiste OU nella tabella AA
					rmTemplateBlackWhite.setState(Status.COMPLETE.getValue());
					rmTemplateBlackWhite.setOuName(ou.getName());
					rmTemplateBlackWhite.setOuId(ou.getId().toString());
					return rmTemplateBlackWhite;
				} catch (Exception e) {
					// non esiste OU nella tabella AA
					rmTemplateBlackWhite.setState(Status.WARNING.getValue());
					return rmTemplateBlackWhite;
				}
			} else if (103 == rmTemplateBlackWhite.getType().intValue()) {
				AAApplication ap = new AAApplication();
				ap.setName(rmTemplateBlackWhite.getValue());
				try {
					cntSQL.cmdHome.checkID(ap, true);
					// esiste Application nella tabella AA
					rmTemplateBlackWhite.setState(Status.COMPLETE.getValue());
					return rmTemplateBlackWhite;
				} catch (Exception e) {
					// non esiste Application nella tabella AA
					rmTemplateBlackWhite.setState(Status.WARNING.getValue());
					return rmTemplateBlackWhite;
				}
			}
			// The first index whose code equals the type is the one used. A code that also appears
			// in entitlementAttrsTemplate is never checked as an entitlement, because this branch
			// returns first.
			for(int i=0; i < Parameters.userAttrsTemplate.length; i++) {
				if(Parameters.userAttrsTemplate[i]  == rmTemplateBlackWhite.getType().intValue())
				{
					AAPerson pe = new AAPerson();
					// The column name comes from the array index. For example, a match at index 2
					// filters persons on attr2 equal to the entry value, so the array order must
					// follow the attrN columns.
					pe.setAttribute("attr"+i,rmTemplateBlackWhite.getValue());
					pe.setObjReturn("attr"+i);
					try {
						// A null or empty result leaves WARNING. At least one matching person
						// gives COMPLETE.
						List<?>lista=cntSQL.cmdHome.findByCriteria(pe);
						if (lista==null || lista.isEmpty()){
							rmTemplateBlackWhite.setState(Status.WARNING.getValue());
							return rmTemplateBlackWhite;
						}
						// esiste User nella tabella AA
						rmTemplateBlackWhite.setState(Status.COMPLETE.getValue());
						return rmTemplateBlackWhite;
					} catch (Exception e) {
						// non esiste User nella tabella AA
						rmTemplateBlackWhite.setState(Status.WARNING.getValue());
						return rmTemplateBlackWhite;
					}
				}
			}
			for(int i=0; i < Parameters.entitlementAttrsTemplate.length; i++) {
				if(Parameters.entitlementAttrsTemplate[i]  == rmTemplateBlackWhite.getType().intValue())
				{
					AAEntitlement pr = new AAEntitlement();
					// Same scheme as for persons: index i of entitlementAttrsTemplate is checked
					// against entitlement column attr<i>.
					pr.setAttribute("attr"+i,rmTemplateBlackWhite.getValue());
					pr.setObjReturn("attr"+i);
					try {
						List<?>lista=cntSQL.cmdHome.findByCriteria(pr);
						if (lista==null || lista.isEmpty()){
							rmTemplateBlackWhite.setState(Status.WARNING.getValue());
							return rmTemplateBlackWhite;
						}
						// esiste Entitlement nella tabella AA
						rmTemplateBlackWhite.setState(Status.COMPLETE.getValue());
						return rmTemplateBlackWhite;
					} catch (Exception e) {
						// non esiste Entitlement nella tabella AA
						rmTemplateBlackWhite.setState(Status.WARNING.getValue());
						return rmTemplateBlackWhite;
					}
				
				}
			}
		return rmTemplateBlackWhite;
	}

	/**
	 * Returns true when the name is already used by a different dataset. For example, bean id 7
	 * with a name whose stored row has id 7 gives false (the dataset keeps its own name), while a
	 * stored id of 9 gives true. A null or empty name gives false.
	 */
	public boolean checkNameExistance(AADatasetBean bean) {
		if (bean != null && bean.getName() != null && !bean.getName().equals("")) {
			try {
                AADataset logicalBean = new AADataset();
                logicalBean.setName(bean.getName());
                // The lookup by name uses mode false, and the result is read through its id: an id
                // above zero means a row was found.
                logicalBean = (AADataset)cntSQL.cmdHome.checkID(logicalBean, false);
                if ((bean.getId() == null) && (logicalBean.getId() > 0))
                	return true;
                else {
	                if ((bean.getId() != null) && (logicalBean.getId() > 0)) {
	                	if (!bean.getId().equals(logicalBean.getId()))
	                    	return true;
	                	return false;
	                } else
	                	return false;
                }
            }
            catch(Exception e) {
                // Lookup errors are logged and reported as "name not taken", so callers cannot
                // tell a failure apart from a free name.
                logger.error(e.getMessage(), e);
                return false;
            }
		}
		else
			return false;
	}

	public BeanList<String> findTypes() throws BackendException {

		AADataset t = new AADataset();
		// The criterion is on datasetType, with a null value and operator code 5, and only
		// datasetType is returned for each row.
		t.addCriteria("datasetType", null, 5);
		t.setObjReturn("datasetType");
		List<?> result = cntSQL.cmdHome.findByCriteria(t);
		BeanList<String> lista = new BeanList<String>();
		// Null rows and types with a null name are skipped. No duplicates are removed here, so the
		// list holds whatever the query returns.
		for (int i = 0; i < result.size(); i++) {
			if (result.get(i) != null) {
				AADatasetType tt = (AADatasetType) result.get(i);
				if (tt.getName()!=null) {
					lista.add(tt.getName());
				}
			}
		}

		return lista;
	}

	/**
	 * True only when the dataset exists and at least one request in COMPLETE state refers to it. A
	 * missing dataset, a null template or any other error is logged and gives false.
	 */
	public boolean findCompleteRequests(AADatasetBean template) {
		try {
			AADataset dataset = new AADataset();
			dataset.setId(template.getId());
			dataset = (AADataset) cntSQL.cmdHome.checkID(dataset, true);
			AARequest request = new AARequest();
			request.setDataset(dataset);
			request.setState(Status.COMPLETE.getValue());
			List<?> result = cntSQL.cmdHome.findByCriteria(request);
			if (result == null || result.isEmpty()){
				return false;
			} else {
				return true;
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(),ex);
			return false;
		}
	}

	/**
	 * Requires a non-null bean, a null id and a non-null name. An empty name passes this check,
	 * unlike in checkNameExistance.
	 */
	public AADatasetBean insert(AADatasetBean bean) throws BackendException {
		if(bean == null)
            throw new AAException(AAException.DATASET_INSERT_BEAN_NULL);
		if (bean.getId() != null)
            throw new AAException(AAException.DATASET_INSERT_PHYSICALKEY_NOTNULL);
        if(bean.getName() == null)
            throw new AAException(AAException.DATASET_INSERT_LOGICALKEY_NULL);

        AADataset logicalBean = new AADataset();
        logicalBean.setName(bean.getName());
        logicalBean = (AADataset)cntSQL.cmdHome.checkID(logicalBean, false);
        // An id above zero means the name is already taken.
        if (logicalBean.getId() > 0)
            throw new AAException(AAException.DATASET_INSERT_LOGICALKEY_USED);

        AADataset insertBean = (AADataset)converter.AB2HB(bean);
        AADataset res = (AADataset)cntSQL.cmdHome.saveORupdate(insertBean);

        // The bean returned is converted from the saved record, so it includes the id set when
        // saving.
        return (AADatasetBean)converter.HB2AB(res);
	}

	/**
	 * Inserisco i dataset con attributo automatic non vuoto
	 */
	public int insertAutomatic(BeanList<AADatasetBean> beanlist,String creationUser) throws BackendException  {
		// Returns the number of datasets created, not the number of entries. For example, three
		// beans where one has an empty automatic list and one uses an existing name give 1. Beans
		// with no name are also skipped.
		if (beanlist==null || beanlist.isEmpty())
			return 0;
		int count = 0;
		for (AADatasetBean bean: beanlist) {
			if (bean.getAutomatic()==null || bean.getAutomatic().isEmpty())
				continue;
			AADataset t = new AADataset();
			if (bean.getName()==null || bean.getName().equals(""))
				continue;
			t.setName(bean.getName());
			// The object returned by the lookup is reused as the record to save, so it keeps the
			// name set above.
			t = (AADataset) cntSQL.cmdHome.checkID(t, false);
            if (t.getId() > 0 )
            	// Esiste già, quindi lo salto
            	continue;
            if (bean.getDescription()!=null && !bean.getDescription().equals(""))
    			t.setDescription(bean.getDescription());
    		if (bean.getDatasetType_id()!=null)
    			t.setDatasetTypeId(bean.getDatasetType_id());
    		t.setCreationDate(new Date());
            // The dataset must be saved before its entries, because each entry key needs the id
            // from this save.
            t = (AADataset)cntSQL.cmdHome.saveORupdate(t);
            for (AADatasetBlackWhiteBean rmtbw: bean.getAutomatic()) {
    			if (rmtbw==null || rmtbw.getType()==null || rmtbw.getValue()==null)
    				continue;
    			IDAADatasetBlackWhite id_tbw = new IDAADatasetBlackWhite();
            	AADatasetBlackWhite tbw = new AADatasetBlackWhite();
				id_tbw.setDataset(t.getId());
				// Every automatic entry is stored with blackWhite set to 1. Entries with a null
				// type or value are skipped.
				id_tbw.setBlackWhite(1);
				id_tbw.setType(rmtbw.getType());
				id_tbw.setValue(rmtbw.getValue());
				tbw.setIdDatasetBlackWhite(id_tbw);
				cntSQL.cmdHome.saveORupdate(tbw);
            }
    		count++;
		}
		return count;
	}

	/**
	 * Deletes by id when one is given, otherwise by name. A dataset that is not found is ignored
	 * without error. Only a null bean, or a bean with neither key, throws.
	 */
	public void delete(AADatasetBean bean) throws BackendException {
		if(bean == null)
            throw new AAException(AAException.DATASET_DELETE_BEAN_NULL);

        if(bean.getId() == null)
        {
            if(bean.getName() == null)
                throw new AAException(AAException.DATASET_DELETE_KEYS_NULL);

            AADataset logicalBean = new AADataset();
            logicalBean.setName(bean.getName());
            logicalBean = (AADataset)cntSQL.cmdHome.checkID(logicalBean, false);
            if(logicalBean.getId() > 0)
                cntSQL.cmdHome.delete(logicalBean);
        } else
        {
            // The bean is converted, then looked up again with mode false. It is deleted only when
            // a positive id comes back.
            AADataset physicalBean = (AADataset)converter.AB2HB(bean);
            physicalBean = (AADataset)cntSQL.cmdHome.checkID(physicalBean, false);
            if(physicalBean.getId() > 0)
                cntSQL.cmdHome.delete(physicalBean);
        }

	}

	/**
	 * Requires both id and name. The dataset is loaded by id, and the name must not belong to
	 * another row.
	 */
	public AADatasetBean modify(AADatasetBean bean) throws BackendException {
		if(bean == null)
            throw new AAException(AAException.DATASET_MODIFY_BEAN_NULL);
        if(bean.getId() == null)
            throw new AAException(AAException.DATASET_MODIFY_PHYSICALKEY_NULL);
        if(bean.getName() == null)
            throw new AAException(AAException.DATASET_MODIFY_LOGICALKEY_NULL);

        AADataset modifyBean = new AADataset();
        modifyBean.setId(bean.getId());
        modifyBean = (AADataset)cntSQL.cmdHome.checkID(modifyBean, true);

        AADataset logicalBean = new AADataset();
        logicalBean.setName(bean.getName());
        logicalBean = (AADataset)cntSQL.cmdHome.checkID(logicalBean, false);
        if ( logicalBean.getId() > 0 && logicalBean.getId() != modifyBean.getId() )
        	throw new AAException(AAException.DATASET_MODIFY_LOGICALKEY_USED);

        // The saved record is built fresh from the bean rather than merged into the loaded one, so
        // the loaded record is used only for the checks above.
        modifyBean = (AADataset)converter.AB2HB(bean);
		return (AADatasetBean)converter.HB2AB(cntSQL.cmdHome.saveORupdate(modifyBean));
	}

	/**
	 * datasetBean must be non-null, and its dataset is checked for existence first. The dataset id
	 * always overrides any dataset set in propBean, so results are limited to that one dataset.
	 */
	public BeanList<AADatasetBlackWhiteBean> findBlackWhite(AADatasetBlackWhiteBean propBean,AADatasetBean datasetBean,Paging paging ) throws BackendException {
		if (propBean==null)
			propBean = new AADatasetBlackWhiteBean();

		AADataset dataset = new AADataset();
        dataset.setId(datasetBean.getId());
        cntSQL.cmdHome.checkID(dataset, true);

        AADatasetBlackWhite findBean = (AADatasetBlackWhite)converter.AB2HB(propBean);
        findBean.setDataset(datasetBean.getId());

        if(paging != null)
        	return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
        else
        	return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
	}

	/**
	 * Checks that the dataset exists before saving. modifyBlackWhite calls this method too.
	 * Because the key includes type and value, changing either of them saves under a new key, and
	 * this method does not remove the old entry.
	 */
	public void insertBlackWhite(AADatasetBlackWhiteBean bean) throws BackendException {

		AADataset dataset = new AADataset();
        dataset.setId(bean.getDataset());
        cntSQL.cmdHome.checkID(dataset, true);

        AADatasetBlackWhite toInsert = (AADatasetBlackWhite)converter.AB2HB(bean);
        cntSQL.cmdHome.saveORupdate(toInsert);
	}

	/**
	 * Runs the four-field existence check first, so deleting an entry that is not there does
	 * nothing.
	 */
	public void deleteBlackWhite(AADatasetBlackWhiteBean bean) throws BackendException {

    	AADatasetBlackWhite physicalBean = (AADatasetBlackWhite)converter.AB2HB(bean);
    	if (existBlackWhite(bean)) {
    		physicalBean = (AADatasetBlackWhite)cntSQL.cmdHome.checkID(physicalBean, false);
            cntSQL.cmdHome.delete(physicalBean);
    	}
	}

	public void modifyBlackWhite(AADatasetBlackWhiteBean bean) throws BackendException {
		insertBlackWhite(bean);
	}

	/**
	 * Only a DBMSException from the lookup counts as "absent". Any other exception is passed on to
	 * the caller.
	 */
	public boolean existBlackWhite(AADatasetBlackWhiteBean bean) throws BackendException {

		IDAADatasetBlackWhite id_tbw = new IDAADatasetBlackWhite();
    	AADatasetBlackWhite tbw = new AADatasetBlackWhite();
		id_tbw.setDataset(bean.getDataset());
		id_tbw.setBlackWhite(bean.getBlackWhite());
		id_tbw.setType(bean.getType());
		id_tbw.setValue(bean.getValue());
		tbw.setIdDatasetBlackWhite(id_tbw);

		try {
			cntSQL.cmdHome.checkID(tbw, true);
			return true;
		}
		catch (DBMSException e) {
			return false;
		}
	}

	/**
	 * Builds candidates in a fixed order: org units, enabled user attributes, applications, then
	 * enabled entitlement attributes. Every candidate is marked COMPLETE because it comes from
	 * data that already exists. Each flag array must be indexed the same way as its name array and
	 * its Parameters template array. A shorter array, or a null Boolean flag, throws an exception.
	 */
	public BeanList<AADatasetBlackWhiteBean> initAll(Boolean[] user_flg_usage, String[] user_name, Boolean[] entitlement_flg_usage, String[] entitlement_name) throws BackendException {
		BeanList<AADatasetBlackWhiteBean> attributes = new BeanList<AADatasetBlackWhiteBean>() ;
		AAOrgUnitHier oh = new AAOrgUnitHier();
		// Only hierarchy rows with parent id 1 are read. The child org unit supplies the value
		// (its code) and the display name, and the row supplies the distance.
		oh.setParentId(Long.valueOf(1));
		AAOrgUnit ou = new AAOrgUnit();
		ou.addOrder("name",0);
		oh.setChild(ou);
		List<?> resultOU = cntSQL.cmdHome.findByCriteria(oh);
		for (int j=0; j < resultOU.size(); j++) {
			AAOrgUnitHier o = (AAOrgUnitHier)resultOU.get(j);
			AADatasetBlackWhiteBean rmTBW = new AADatasetBlackWhiteBean();
			rmTBW.setType(101);
			rmTBW.setTypeName("default.type.0");
			rmTBW.setValue(o.getChild().getCode());
			rmTBW.setOuDistance(o.getDistance());
			rmTBW.setOuName(o.getChild().getName());
			rmTBW.setState(Status.COMPLETE.getValue());
			attributes.add(rmTBW);
		}
		for(int i=0; i < user_flg_usage.length; i++) {
			if (user_flg_usage[i]) {
				AAPerson p = new AAPerson();
				p.setObjReturn("attr"+i);
				List<?> result = cntSQL.cmdHome.findByCriteria(p);
				for(int j=0; j < result.size(); j++) {
					AADatasetBlackWhiteBean rmTBW = new AADatasetBlackWhiteBean();
					rmTBW.setType(Parameters.userAttrsTemplate[i]);
					rmTBW.setTypeName(user_name[i]);
					// Each attribute value is cast to String, so a column returning any other type
					// throws a ClassCastException.
					rmTBW.setValue((String)result.get(j));
					rmTBW.setState(Status.COMPLETE.getValue());
					attributes.add(rmTBW);
				}
			}
		}
		AAApplication a = new AAApplication();
		a.setObjReturn("name");
		// Only the application name column is read, and each name becomes a type 103 candidate.
		List<?> resultApp = cntSQL.cmdHome.findByCriteria(a);
		for (int j=0; j < resultApp.size(); j++) {
			AADatasetBlackWhiteBean rmTBW = new AADatasetBlackWhiteBean();
			rmTBW.setType(103);
			rmTBW.setTypeName("default.type.2");
			rmTBW.setValue((String)resultApp.get(j));
			rmTBW.setState(Status.COMPLETE.getValue());
			attributes.add(rmTBW);
		}
		for(int i=0; i < entitlement_flg_usage.length; i++) {
			if (entitlement_flg_usage[i]) {
				AAEntitlement p = new AAEntitlement();
				p.setObjReturn("attr"+i);
				List<?> result = cntSQL.cmdHome.findByCriteria(p);
				for(int j=0; j < result.size(); j++) {
					AADatasetBlackWhiteBean rmTBW = new AADatasetBlackWhiteBean();
					rmTBW.setType(Parameters.entitlementAttrsTemplate[i]);
					rmTBW.setTypeName(entitlement_name[i]);
					rmTBW.setValue((String)result.get(j));
					rmTBW.setState(Status.COMPLETE.getValue());
					attributes.add(rmTBW);
				}
			}
		}
		return attributes;
	}

	/**
	 * Same as the user-attribute part of initAll, without org units, applications or entitlements.
	 */
	public BeanList<AADatasetBlackWhiteBean> initAllUser(Boolean[] user_flg_usage, String[] user_name) throws BackendException {
		BeanList<AADatasetBlackWhiteBean> attributes = new BeanList<AADatasetBlackWhiteBean>();
		for(int i=0; i < user_flg_usage.length; i++) {
			if (user_flg_usage[i]) {
				AAPerson p = new AAPerson();
				p.setObjReturn("attr"+i);
				List<?> result = cntSQL.cmdHome.findByCriteria(p);
				for(int j=0; j < result.size(); j++) {
					AADatasetBlackWhiteBean rmTBW = new AADatasetBlackWhiteBean();
					rmTBW.setType(Parameters.userAttrsTemplate[i]);
					rmTBW.setTypeName(user_name[i]);
					rmTBW.setValue((String)result.get(j));
					rmTBW.setState(Status.COMPLETE.getValue());
					attributes.add(rmTBW);
				}
			}
		}
		return attributes;
	}

	/**
	 * Same as the entitlement-attribute part of initAll, with the same rules for array lengths and
	 * null flags.
	 */
	public BeanList<AADatasetBlackWhiteBean> initAllEntitlement(Boolean[] entitlement_flg_usage, String[] entitlement_name) throws BackendException {
		BeanList<AADatasetBlackWhiteBean> attributes = new BeanList<AADatasetBlackWhiteBean>() ;
		for(int i=0; i < entitlement_flg_usage.length; i++) {
			if (entitlement_flg_usage[i]) {
				AAEntitlement p = new AAEntitlement();
				p.setObjReturn("attr"+i);
				List<?> result = cntSQL.cmdHome.findByCriteria(p);
				for(int j=0; j < result.size(); j++) {
					AADatasetBlackWhiteBean rmTBW = new AADatasetBlackWhiteBean();
					rmTBW.setType(Parameters.entitlementAttrsTemplate[i]);
					rmTBW.setTypeName(entitlement_name[i]);
					rmTBW.setValue((String)result.get(j));
					rmTBW.setState(Status.COMPLETE.getValue());
					attributes.add(rmTBW);
				}
			}
		}
		return attributes;
	}

}
