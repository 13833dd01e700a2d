/*
 * Converts access-analysis data between persistence beans (Bean) and frontend beans
 * (AbstractBean/FrontendBean) by overriding the hooks of ABConverter. The two custom convert
 * methods pick a per-type helper with an instanceof chain, and fall back to the superclass for any
 * other type. Each helper creates the target if none is given, copies flat fields, and either
 * flattens related objects into prefixed bean fields or rebuilds them as new stub objects. Sets
 * grouped by type become maps from type to list on the way out, and become flat sets again on the
 * way back. Static maps pair the class names in each direction.
 */
package com.norterix.aa.backend.utility;

import com.norterix.aa.backend.bean.AACriteria;
import com.norterix.aa.backend.bean.AACriteriaParam;
import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.bean.AADataSnapshotParam;
import com.norterix.aa.backend.bean.AADataset;
import com.norterix.aa.backend.bean.AADatasetBlackWhite;
import com.norterix.aa.backend.bean.AADatasetType;
import com.norterix.aa.backend.bean.AAParam;
import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.bean.ac.AAReview;
import com.norterix.aa.backend.bean.ids.IDAACriteriaParam;
import com.norterix.aa.backend.bean.ids.IDAADataSnapshotParam;
import com.norterix.aa.backend.bean.ids.IDAADatasetBlackWhite;
import com.norterix.aa.backend.bean.ids.IDAAParam;
import com.norterix.aa.backend.bean.upload.AAApplication;
import com.norterix.aa.backend.bean.upload.AAAssignment;
import com.norterix.aa.backend.bean.upload.AAEntitlement;
import com.norterix.aa.backend.bean.upload.AAOrgUnit;
import com.norterix.aa.backend.bean.upload.AAPerson;
import com.norterix.aa.backend.bean.upload.ids.IDAssignment;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAOrgUnitBean;
import com.norterix.aa.common.bean.frontendbean.upload.AAPersonBean;
import com.norterix.aa.common.utility.Parameters;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.pm.web.bean.AbstractBean;
import com.engiweb.toolkit.common.FrontendBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set of methods to move data between business objects domain and frontend domain.
 */
@SuppressWarnings("static-access")
public class AAConverterImpl extends ABConverter {

    public static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5725-T18\n(C)Copyright Acme Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

    /**
     * Fully qualified class name maps between backend and frontend beans, one for each direction.
     * A pair added to one map must be added to the other, so that both lookups agree; only a data
     * snapshot parameter goes one way, as its way back is an AAParamBean with a foreign key.
     */
    protected static HashMap<String, String> abFromHb;
    /**
     * Keyed by frontend class name. It has no entry for the snapshot parameter, so a lookup of
     * AAParamBean always resolves to AAParam; the switch to a snapshot parameter happens only
     * inside aAParamBean2AAParam.
     */
    protected static HashMap<String, String> hBFromAb;

    static {
        // Both maps are filled once, when the class loads. They are plain static HashMaps that any
        // subclass can reach, because the fields are protected.
        abFromHb = new HashMap<>();
        abFromHb.put("com.norterix.aa.backend.bean.AACriteria", "com.norterix.aa.common.bean.frontendbean.AACriteriaBean");
        abFromHb.put("com.norterix.aa.backend.bean.AACriteriaParam", "com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean");
        abFromHb.put("com.norterix.aa.backend.bean.AADataset", "com.norterix.aa.common.bean.frontendbean.AADatasetBean");
        abFromHb.put("com.norterix.aa.backend.bean.AADatasetBlackWhite", "com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean");
        abFromHb.put("com.norterix.aa.backend.bean.AADatasetType", "com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean");
        abFromHb.put("com.norterix.aa.backend.bean.AARequest", "com.norterix.aa.common.bean.frontendbean.AARequestBean");
        abFromHb.put("com.norterix.aa.backend.bean.upload.AAOrgUnit", "com.norterix.aa.common.bean.frontendbean.upload.AAOrgUnitBean");
        abFromHb.put("com.norterix.aa.backend.bean.upload.AAPerson", "com.norterix.aa.common.bean.frontendbean.upload.AAPersonBean");
        abFromHb.put("com.norterix.aa.backend.bean.upload.AAApplication", "com.norterix.aa.common.bean.frontendbean.upload.AAApplicationBean");
        abFromHb.put("com.norterix.aa.backend.bean.upload.AAEntitlement", "com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean");
        abFromHb.put("com.norterix.aa.backend.bean.upload.AAAssignment", "com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean");
        abFromHb.put("com.norterix.aa.backend.bean.AAParam", "com.norterix.aa.common.bean.frontendbean.AAParamBean");
        // Two backend classes share one frontend class here: AAParam and its subclass
        // AADataSnapshotParam both become AAParamBean.
        abFromHb.put("com.norterix.aa.backend.bean.AADataSnapshotParam", "com.norterix.aa.common.bean.frontendbean.AAParamBean");
        abFromHb.put("com.norterix.aa.backend.bean.AADataSnapshot", "com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean");
        abFromHb.put("com.norterix.aa.backend.bean.ac.AAReview", "com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean");
        
        // This mirrors abFromHb with key and value swapped. Each of its fourteen entries has a
        // matching entry in abFromHb.
        hBFromAb = new HashMap<>();
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AACriteriaBean", "com.norterix.aa.backend.bean.AACriteria");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean", "com.norterix.aa.backend.bean.AACriteriaParam");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AADatasetBean", "com.norterix.aa.backend.bean.AADataset");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean", "com.norterix.aa.backend.bean.AADatasetBlackWhite");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean", "com.norterix.aa.backend.bean.AADatasetType");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AARequestBean", "com.norterix.aa.backend.bean.AARequest");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.upload.AAOrgUnitBean", "com.norterix.aa.backend.bean.upload.AAOrgUnit");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.upload.AAPersonBean", "com.norterix.aa.backend.bean.upload.AAPerson");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.upload.AAApplicationBean", "com.norterix.aa.backend.bean.upload.AAApplication");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.upload.AAEntitlementBean", "com.norterix.aa.backend.bean.upload.AAEntitlement");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.upload.AAAssignmentBean", "com.norterix.aa.backend.bean.upload.AAAssignment");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AAParamBean", "com.norterix.aa.backend.bean.AAParam");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean", "com.norterix.aa.backend.bean.AADataSnapshot");
        hBFromAb.put("com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean", "com.norterix.aa.backend.bean.ac.AAReview");
    }

    // FIELD CUSTOM HB -> AB
    private static HashMap<String, HashMap<String, String>> fieldCustomBeans = new HashMap<>();


    /**
     * It makes the conversion of an ICB type object to an AB object. It works according to the type of the ICB object that is passed.
     * If the type is unrecognized, it turns to the automatic translator
     *
     * @param hb The hibernate object to convert in front end bean
     * @param ab The target bean object.
     * @return The converted bean.
     */
    @Override
    protected FrontendBean customConvertHB2AB(Bean hb, AbstractBean ab) {

        // The order of the checks matters. AAParam is tested first, so an AADataSnapshotParam,
        // which is a subclass of AAParam, also takes this branch. aAParam2AAParamBean then records
        // its snapshot as the foreign key. Every cast of ab assumes ab is null or already of the
        // matching frontend type; any other type throws ClassCastException.
        if (hb instanceof AAParam) {
            return aAParam2AAParamBean((AAParam) hb, (AAParamBean) ab);

        }
        if (hb instanceof AACriteriaParam) {
            return criteriaParam2CriteriaParamBean((AACriteriaParam) hb, (AACriteriaParamBean) ab);
        }
        if (hb instanceof AAReview) {
            return analysisReview2AnalysisReviewBean((AAReview) hb, (AAReviewBean) ab);
        }
        if (hb instanceof AACriteria) {
            return criteria2CriteriaBean((AACriteria) hb, (AACriteriaBean) ab);
        }
        if (hb instanceof AADataset) {
            return dataset2DatasetBean((AADataset) hb, (AADatasetBean) ab);
        }
        if (hb instanceof AADatasetBlackWhite) {
            return datasetBlackWhite2DatasetBlackWhiteBean((AADatasetBlackWhite) hb, (AADatasetBlackWhiteBean) ab);
        }
        if (hb instanceof AADatasetType) {
            return datasetType2DatasetTypeBean((AADatasetType) hb, (AADatasetTypeBean) ab);
        }
        if (hb instanceof AARequest) {
            return accessAnalysis2AccessAnalysisBean((AARequest) hb, (AARequestBean) ab);
        }
        if (hb instanceof AADataSnapshot) {
            return dataSnapshot2DataSnapshotBean((AADataSnapshot) hb, (AADataSnapshotBean) ab);
        }
        if (hb instanceof AAOrgUnit) {
            return orgUnit2OrgUnitBean((AAOrgUnit) hb, (AAOrgUnitBean) ab);
        }
        if (hb instanceof AAPerson) {
            return person2PersonBean((AAPerson) hb, (AAPersonBean)ab);
        }
        if (hb instanceof AAEntitlement) {
            return entitlement2EntitlementBean((AAEntitlement) hb, (AAEntitlementBean) ab);
        }
        if (hb instanceof AAAssignment) {
            return assignment2AssignmentBean((AAAssignment) hb, (AAAssignmentBean) ab);
        }
        // No type above matched, so the superclass converts the object, and its result is cast to
        // FrontendBean.
        return (FrontendBean) super.customConvertHB2AB(hb, ab);
    }

    /**
     * Set of methods to move data between business objects domain and frontend domain.
     * It makes the conversion of a AB object to a ICB object.
     * It works according to the type of the AB object that is passed.
     * If the type is unrecognized, it turns to the automatic translator
     * @param ab         The object to convert in back end bean
     * @param hb         The target bean object.
     * @return           The converted bean.
     */
    @Override
    protected Bean customConvertAB2HB(AbstractBean ab, Bean hb) {

        // The frontend beans have no parent/child pair to worry about, but as in the other
        // direction each ab cast assumes hb is null or of the matching backend type.
        if (ab instanceof AAParamBean) {
            return aAParamBean2AAParam((AAParamBean) ab, (AAParam) hb);
        }
        if (ab instanceof AACriteriaParamBean) {
            return criteriaParamBean2CriteriaParam((AACriteriaParamBean) ab, (AACriteriaParam) hb);
        }
        if (ab instanceof AAReviewBean) {
            return analysisReviewBean2AnalysisReview((AAReviewBean) ab, (AAReview) hb);
        }
        if (ab instanceof AADataSnapshotBean) {
            return dataSnapshotBean2DataSnapshot((AADataSnapshotBean) ab, (AADataSnapshot) hb);
        }
        if (ab instanceof AACriteriaBean) {
            return criteriaBean2Criteria((AACriteriaBean) ab, (AACriteria) hb);
        }
        if (ab instanceof AADatasetBean) {
            return datasetBean2Dataset((AADatasetBean) ab, (AADataset) hb);
        }
        if (ab instanceof AADatasetBlackWhiteBean) {
            return datasetBlackWhiteBean2DatasetBlackWhite((AADatasetBlackWhiteBean) ab, (AADatasetBlackWhite) hb);
        }
        if (ab instanceof AADatasetTypeBean) {
            return datasetTypeBean2DatasetType((AADatasetTypeBean) ab, (AADatasetType) hb);
        }
        if (ab instanceof AARequestBean) {
            return accessAnalysisBean2AccessAnalysis((AARequestBean) ab, (AARequest) hb);
        }
        if (ab instanceof AAOrgUnitBean) {
            return orgUnitBean2OrgUnit((AAOrgUnitBean) ab, (AAOrgUnit) hb);
        }
        if (ab instanceof AAPersonBean) {
            return personBean2Person((AAPersonBean) ab, (AAPerson) hb);
        }
        if (ab instanceof  AAEntitlementBean) {
            return entitlementBean2Entitlement((AAEntitlementBean) ab, (AAEntitlement) hb);
        }
        if (ab instanceof AAAssignmentBean) {
            return assignmentBean2Assignment((AAAssignmentBean) ab, (AAAssignment) hb);
        }
            // No frontend type above matched, so the generic conversion of the superclass is used.
            return super.customConvertAB2HB(ab, hb);
    }
    // --- UTILITY ---
    // recurring methods

    protected AADataSnapshotBean dataSnapshot2DataSnapshotBean(AADataSnapshot hb, AADataSnapshotBean ab) {
        // Returns null for a null source. Otherwise it fills the given bean, or a new one, and
        // returns it.
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AADataSnapshotBean();
        }
        // The value is left null when either time is missing, so a reused bean loses any older
        // value. The division is integer, so it truncates: a gap of 179 000 ms gives "2", not "3".
        String dtaDiffTimeStamp = null;
        // elapsed minutes between start and end
        if (hb.getEndTime() != null && hb.getStartTime() != null)
            dtaDiffTimeStamp = String.valueOf( (hb.getEndTime().getTime() - hb.getStartTime().getTime())/(60*1000));
        ab.setDtaDiffTimeStamp(dtaDiffTimeStamp);
        ab.setStartTime(hb.getStartTime());
        ab.setState(hb.getState());
        ab.setCreationDate(hb.getCreationDate());
        ab.setType(hb.getType());
        // Snapshot parameters are grouped into a map from type to list of AAParamBean for the
        // frontend.
        Set<AADataSnapshotParam> dataSnapshotParamSet =hb.getDataSnapshotParamSet();
        HashMap<Integer, BeanList<AAParamBean>> hash_param = new HashMap<>();
        if(dataSnapshotParamSet != null){
            Iterator<AADataSnapshotParam> iter = dataSnapshotParamSet.iterator();
            // -1 is the sentinel for "no run started yet". The guard below skips storing an empty
            // list before the first entry, so the code assumes every type is zero or more.
            // Example: types arriving as 3, 3, 5 give {3: [a, b], 5: [c]}.
            Integer type = -1;
            BeanList<AAParamBean> paramSet = new BeanList<>();
            while(iter.hasNext()){
                AADataSnapshotParam param = iter.next();
                // Grouping works on runs of consecutive entries with equal type. All entries of
                // one type are assumed to come together: if type 3 shows up again after type 5,
                // the new list for 3 replaces the earlier one. A parameter with a null type throws
                // NullPointerException.
                if(!(param.getType().equals(type))) {
                    if (type > -1) {
                        hash_param.put(type, paramSet);
                    }
                    type = param.getType();
                    paramSet = new BeanList<>();
                }
                // Each entry becomes a new AAParamBean, built by dataSnapshotParam2AAParamBean,
                // which sets no foreign key.
                paramSet.add(dataSnapshotParam2AAParamBean(param));
            }
            // This stores the last run, which the loop never reaches. An empty set therefore
            // yields {-1: []}.
            hash_param.put(type,paramSet);
            // The map is set only when the snapshot has a parameter set. With a null set, a reused
            // bean keeps whatever hashParam it had.
            ab.setHashParam(hash_param);
        }
        return ab;
    }

    /**
     * Only the parent's id, code and name are flattened into the bean's parent_ fields. With no
     * parent, those fields are left as they were on the target.
     */
    private AAOrgUnitBean orgUnit2OrgUnitBean(AAOrgUnit hb, AAOrgUnitBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AAOrgUnitBean();
        }
        AAOrgUnit parent = hb.getParent();
        if (parent != null) {
            ab.setParent_id(parent.getId());
            ab.setParent_code(parent.getCode());
            ab.setParent_name(parent.getName());
        }
        return ab;
    }

    /**
     * The person's organisation unit is flattened into the orgUnit_ fields, including the unit's
     * parentId. With no unit, those fields are left untouched.
     */
    private AAPersonBean person2PersonBean(AAPerson hb, AAPersonBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AAPersonBean();
        }
        AAOrgUnit ou = hb.getOrgUnit();
        if (ou != null) {
            ab.setOrgUnit_id(ou.getId());
            ab.setOrgUnit_code(ou.getCode());
            ab.setOrgUnit_name(ou.getName());
            ab.setOrgUnit_parentId(ou.getParentId());
        }
        return ab;
    }

    /**
     * Only the related application's id and name are copied, into application_id and
     * application_name.
     */
    private AAEntitlementBean entitlement2EntitlementBean(AAEntitlement hb, AAEntitlementBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AAEntitlementBean();
        }
        AAApplication application = hb.getApplication();
        if (application != null) {
            ab.setApplication_id(application.getId());
            ab.setApplication_name(application.getName());
        }
        return ab;
    }

    /**
     * The assignment is flattened from three levels of related objects: entitlement, its
     * application, person and the person's organisation unit. Each level is copied only when
     * present, so missing links leave the matching bean fields unchanged.
     */
    private AAAssignmentBean assignment2AssignmentBean(AAAssignment hb, AAAssignmentBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AAAssignmentBean();
        }

        if (hb.getEntitlement() != null) {
            if (hb.getEntitlement().getApplication() != null) {
                ab.setApplication_id(hb.getEntitlement().getApplication().getId());
                ab.setApplication_name(hb.getEntitlement().getApplication().getName());
            }
            ab.setEntitlement_entitlementType(hb.getEntitlement().getEntitlementType());
            ab.setEntitlement_id(hb.getEntitlement().getId());
            ab.setEntitlement_name(hb.getEntitlement().getName());
        }

        if (hb.getPerson() != null) {
            ab.setPerson_code(hb.getPerson().getCode());
            ab.setPerson_id(hb.getPerson().getId());
            ab.setPerson_name(hb.getPerson().getName());
            ab.setPerson_lastname(hb.getPerson().getLastname());

            if (hb.getPerson().getOrgUnit() != null) {
                ab.setOrgUnit_code(hb.getPerson().getOrgUnit().getCode());
                ab.setOrgUnit_id(hb.getPerson().getOrgUnit().getId());
                ab.setOrgUnit_name(hb.getPerson().getOrgUnit().getName());
            }
        }

        // This is the only field copied whether or not the relations are present.
        ab.setLastCertification(hb.getLastCertification());
        return ab;
    }


    /**
     * Static helper used only by the snapshot grouping loop. It always builds a new bean and
     * copies id, type, name and value; a null param throws NullPointerException.
     */
    private static AAParamBean dataSnapshotParam2AAParamBean(AADataSnapshotParam param){
        AAParamBean aaParamBean = new AAParamBean();
        aaParamBean.setId(param.getId());
        aaParamBean.setType(param.getType());
        aaParamBean.setName(param.getName());
        aaParamBean.setValue(param.getValue());
        return aaParamBean;
    }

    /**
     * Copies type, name and value onto the given or a new bean. The id is not copied here.
     */
    private AAParamBean aAParam2AAParamBean(AAParam hb, AAParamBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AAParamBean();
        }
        ab.setType(hb.getType());
        ab.setName(hb.getName());
        ab.setValue(hb.getValue());
        // For a snapshot parameter, the foreign key is taken from the snapshot part of its
        // composite id, and aAParamBean2AAParam uses it later to rebuild an AADataSnapshotParam. A
        // snapshot parameter without a composite id throws NullPointerException.
        if (hb instanceof AADataSnapshotParam)
            ab.setForeignKey(((AADataSnapshotParam) hb).getIdDataSnapshotParam().getDataSnapshot());
        return ab;
    }


    // --- Converters methods ---

    protected AADataSnapshot dataSnapshotBean2DataSnapshot(AADataSnapshotBean ab, AADataSnapshot hb) {
        // This reverses dataSnapshot2DataSnapshotBean: the type-to-list map is flattened back into
        // one set of AADataSnapshotParam. dtaDiffTimeStamp is only derived on the way out and is
        // not read back.
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AADataSnapshot();
        }
        hb.setState(ab.getState());
        HashMap<Integer, BeanList<AAParamBean>> hashParam = ab.getHashParam();
        // A new set is built on each call, so when the bean has a map, the entity's earlier
        // parameter set is replaced, not merged.
        Set<AADataSnapshotParam> dataSnapshotParamSet = new HashSet<>();
        if (hashParam != null && hashParam.keySet() != null) {
            for (Integer i : hashParam.keySet()) {
                // A null list under any key throws NullPointerException in the loop below.
                // criteriaBean2Criteria skips null lists instead.
                BeanList<AAParamBean> aaParamBeanList = hashParam.get(i);
                for (AAParamBean current :aaParamBeanList) {
                    AADataSnapshotParam currentDs=new AADataSnapshotParam();
                    // The bean's id is written as the snapshot reference, both on the entity and
                    // in its composite key. The map key is ignored: each bean's own type is used.
                    currentDs.setDataSnapshot(current.getId());
                    currentDs.setName(current.getName());
                    currentDs.setType(current.getType());
                    currentDs.setValue(current.getValue());
                    // The composite key holds snapshot, type and name, but not value, so two beans
                    // that differ only in value carry equal keys.
                    IDAADataSnapshotParam id = new IDAADataSnapshotParam();
                    id.setDataSnapshot(current.getId());
                    id.setName(current.getName());
                    id.setType(current.getType());
                    currentDs.setIdDataSnapshotParam(id);
                    dataSnapshotParamSet.add(currentDs);
                }
            }
            hb.setDataSnapshotParamSet(dataSnapshotParamSet);
        }
        // These fields are copied whether or not the bean has a parameter map.
        hb.setStartTime(ab.getStartTime());
        hb.setEndTime(ab.getEndTime());
        hb.setCreationDate(ab.getCreationDate());
        hb.setType(ab.getType());
        return hb;
    }

    /**
     * Nested objects are converted into the bean's existing nested beans when they exist, so a
     * reused bean is updated in place. A missing nested object sets the matching nested bean to
     * null.
     */
    private AARequestBean accessAnalysis2AccessAnalysisBean(AARequest hb, AARequestBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AARequestBean();
        }
        ab.setCriteria(hb.getCriteria() != null ? criteria2CriteriaBean(hb.getCriteria(), ab.getCriteria()) : null);
        ab.setDataSnapshot(hb.getDataSnapshot() != null ? dataSnapshot2DataSnapshotBean(hb.getDataSnapshot(), ab.getDataSnapshot()): null);
        ab.setDataset(hb.getDataset() != null ? dataset2DatasetBean(hb.getDataset(), ab.getDataset()): null);
        ab.setAssignmentCnt(hb.getAssignmentCnt());
        // Ids come from the request's own id fields, and names come from the nested objects. An id
        // can therefore be set while its name is null, when the nested object is not loaded.
        ab.setCriteria_id(hb.getCriteriaId());
        ab.setCriteria_name(hb.getCriteria() != null ? hb.getCriteria().getName(): null);
        ab.setDataset_id(hb.getDatasetId());
        ab.setDataset_name(hb.getDataset() != null ? hb.getDataset().getName(): null);
        ab.setDataSnapshot_id(hb.getDataSnapshotId());
        // With no snapshot, dataSnapshot_startTime keeps its previous value, unlike the nested
        // snapshot bean, which is cleared.
        if(hb.getDataSnapshot() != null) {
            ab.setDataSnapshot_startTime(hb.getDataSnapshot().getStartTime());
        }
        ab.setStartTime(hb.getStartTime());
        ab.setEndTime(hb.getEndTime());
        ab.setId(hb.getId());
        return ab;
    }

    /**
     * Plain copy of id, name, description and creation date.
     */
    private AADatasetTypeBean datasetType2DatasetTypeBean(AADatasetType hb, AADatasetTypeBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AADatasetTypeBean();
        }
        ab.setId(hb.getId());
        ab.setName(hb.getName());
        ab.setDescription(hb.getDescription());
        ab.setCreationDate(hb.getCreationDate());
        return ab;
    }

    /**
     * Plain copy of the four fields that also make up the entry's composite key in
     * datasetBlackWhiteBean2DatasetBlackWhite.
     */
    private AADatasetBlackWhiteBean datasetBlackWhite2DatasetBlackWhiteBean(AADatasetBlackWhite hb, AADatasetBlackWhiteBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AADatasetBlackWhiteBean();
        }
        ab.setDataset(hb.getDataset());
        ab.setBlackWhite(hb.getBlackWhite());
        ab.setType(hb.getType());
        ab.setValue(hb.getValue());
        return ab;
    }

    /**
     * Builds the dataset bean with two maps from type to list of black/white entries, one for
     * blackWhite 0 and one for blackWhite 1. It also adds a list of type-44 label parameters that
     * carry the per-category sizes of those maps.
     */
    private AADatasetBean dataset2DatasetBean(AADataset hb, AADatasetBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AADatasetBean();
        }
        ab.setName(hb.getName());
        ab.setId(hb.getId());
        ab.setDescription(hb.getDescription());

        AADatasetType dt = hb.getDatasetType();
        // The type's name and id are copied only when both the id field and the loaded type object
        // exist.
        if(hb.getDatasetTypeId() != null && dt != null){
            ab.setDatasetType_name(dt.getName());
            ab.setDatasetType_id(dt.getId());
        }
        ab.setCreationDate(hb.getCreationDate());
        // This runs unconditionally and overwrites the id set above, so datasetType_id always ends
        // up as the dataset's own DatasetTypeId, null if absent.
        ab.setDatasetType_id(hb.getDatasetTypeId());

        // All counts stay 0 when the dataset has no black/white set, and the label values below
        // then read "0".
        int ouWhiteSize = 0;
        int ouBlackSize = 0;
        int userWhiteSize = 0;
        int userBlackSize = 0;
        int appWhiteSize = 0;
        int appBlackSize = 0;
        int entWhiteSize = 0;
        int entBlackSize = 0;
        // The map is pre-filled with empty lists under 101, 103 and the twenty template keys. A
        // lookup of any of these keys then returns a list, empty when the dataset has no entry of
        // that type. Parameters.userAttrsTemplate and entitlementAttrsTemplate must each have at
        // least ten elements, or indexing throws ArrayIndexOutOfBoundsException.
        HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> blackMap = new HashMap<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackOU = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackApp = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr0 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr1 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr2 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr3 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr4 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr5 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr6 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr7 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr8 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackUserAttr9 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr0 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr1 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr2 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr3 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr4 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr5 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr6 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr7 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr8 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetBlackEntAttr9 = new BeanList<>();
        blackMap.put(101, paramSetBlackOU);
        blackMap.put(103, paramSetBlackApp);
        blackMap.put(Parameters.userAttrsTemplate[0], paramSetBlackUserAttr0);
        blackMap.put(Parameters.userAttrsTemplate[1], paramSetBlackUserAttr1);
        blackMap.put(Parameters.userAttrsTemplate[2], paramSetBlackUserAttr2);
        blackMap.put(Parameters.userAttrsTemplate[3], paramSetBlackUserAttr3);
        blackMap.put(Parameters.userAttrsTemplate[4], paramSetBlackUserAttr4);
        blackMap.put(Parameters.userAttrsTemplate[5], paramSetBlackUserAttr5);
        blackMap.put(Parameters.userAttrsTemplate[6], paramSetBlackUserAttr6);
        blackMap.put(Parameters.userAttrsTemplate[7], paramSetBlackUserAttr7);
        blackMap.put(Parameters.userAttrsTemplate[8], paramSetBlackUserAttr8);
        blackMap.put(Parameters.userAttrsTemplate[9], paramSetBlackUserAttr9);
        blackMap.put(Parameters.entitlementAttrsTemplate[0], paramSetBlackEntAttr0);
        blackMap.put(Parameters.entitlementAttrsTemplate[1], paramSetBlackEntAttr1);
        blackMap.put(Parameters.entitlementAttrsTemplate[2], paramSetBlackEntAttr2);
        blackMap.put(Parameters.entitlementAttrsTemplate[3], paramSetBlackEntAttr3);
        blackMap.put(Parameters.entitlementAttrsTemplate[4], paramSetBlackEntAttr4);
        blackMap.put(Parameters.entitlementAttrsTemplate[5], paramSetBlackEntAttr5);
        blackMap.put(Parameters.entitlementAttrsTemplate[6], paramSetBlackEntAttr6);
        blackMap.put(Parameters.entitlementAttrsTemplate[7], paramSetBlackEntAttr7);
        blackMap.put(Parameters.entitlementAttrsTemplate[8], paramSetBlackEntAttr8);
        blackMap.put(Parameters.entitlementAttrsTemplate[9], paramSetBlackEntAttr9);


        // The same map object is mutated by the loop below and set again afterwards, so setting it
        // here and there gives the same content.
        ab.setBlackMap(blackMap);
        // This is built exactly like blackMap, with its own empty lists, so the two maps never
        // share a list.
        HashMap<Integer, BeanList<AADatasetBlackWhiteBean>> whiteMap = new HashMap<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteOU = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteApp= new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr0 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr1 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr2 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr3 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr4 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr5 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr6 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr7 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr8 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteUserAttr9 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr0 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr1 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr2 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr3 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr4 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr5 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr6 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr7 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr8 = new BeanList<>();
        BeanList<AADatasetBlackWhiteBean> paramSetWhiteEntAttr9 = new BeanList<>();
        whiteMap.put(101, paramSetWhiteOU);
        whiteMap.put(103, paramSetWhiteApp);
        whiteMap.put(Parameters.userAttrsTemplate[0], paramSetWhiteUserAttr0);
        whiteMap.put(Parameters.userAttrsTemplate[1], paramSetWhiteUserAttr1);
        whiteMap.put(Parameters.userAttrsTemplate[2], paramSetWhiteUserAttr2);
        whiteMap.put(Parameters.userAttrsTemplate[3], paramSetWhiteUserAttr3);
        whiteMap.put(Parameters.userAttrsTemplate[4], paramSetWhiteUserAttr4);
        whiteMap.put(Parameters.userAttrsTemplate[5], paramSetWhiteUserAttr5);
        whiteMap.put(Parameters.userAttrsTemplate[6], paramSetWhiteUserAttr6);
        whiteMap.put(Parameters.userAttrsTemplate[7], paramSetWhiteUserAttr7);
        whiteMap.put(Parameters.userAttrsTemplate[8], paramSetWhiteUserAttr8);
        whiteMap.put(Parameters.userAttrsTemplate[9], paramSetWhiteUserAttr9);
        whiteMap.put(Parameters.entitlementAttrsTemplate[0], paramSetWhiteEntAttr0);
        whiteMap.put(Parameters.entitlementAttrsTemplate[1], paramSetWhiteEntAttr1);
        whiteMap.put(Parameters.entitlementAttrsTemplate[2], paramSetWhiteEntAttr2);
        whiteMap.put(Parameters.entitlementAttrsTemplate[3], paramSetWhiteEntAttr3);
        whiteMap.put(Parameters.entitlementAttrsTemplate[4], paramSetWhiteEntAttr4);
        whiteMap.put(Parameters.entitlementAttrsTemplate[5], paramSetWhiteEntAttr5);
        whiteMap.put(Parameters.entitlementAttrsTemplate[6], paramSetWhiteEntAttr6);
        whiteMap.put(Parameters.entitlementAttrsTemplate[7], paramSetWhiteEntAttr7);
        whiteMap.put(Parameters.entitlementAttrsTemplate[8], paramSetWhiteEntAttr8);
        whiteMap.put(Parameters.entitlementAttrsTemplate[9], paramSetWhiteEntAttr9);


        ab.setWhiteMap(whiteMap);

        // Entries are split by blackWhite, 0 into the black map and 1 into the white map, and any
        // other value is skipped. Within each colour, runs of consecutive equal types are grouped,
        // as in dataSnapshot2DataSnapshotBean.
        Set<AADatasetBlackWhite> templateBWSet = hb.getDatasetBlackWhite();
        if(templateBWSet != null) {
            Iterator<AADatasetBlackWhite> iter = templateBWSet.iterator();
            // Each colour tracks its own run, so interleaved black and white entries do not break
            // each other's grouping.
            Integer typeBlack = -1;
            Integer typeWhite = -1;
            BeanList<AADatasetBlackWhiteBean> paramSetBlack = new BeanList<AADatasetBlackWhiteBean>();
            BeanList<AADatasetBlackWhiteBean> paramSetWhite = new BeanList<AADatasetBlackWhiteBean>();
            while (iter.hasNext()) {

                AADatasetBlackWhite entry = iter.next();

                if (entry.getBlackWhite() == 0) {
                    if (!entry.getType().equals(typeBlack)) {
                        if (typeBlack > -1) {
                            // A finished run replaces the pre-filled empty list for its type. A
                            // type seen again after another type of the same colour replaces its
                            // earlier list.
                            blackMap.put(typeBlack, paramSetBlack);
                        }
                        typeBlack = entry.getType();
                        paramSetBlack = new BeanList<AADatasetBlackWhiteBean>();
                    }
                    paramSetBlack.add(datasetBlackWhite2DatasetBlackWhiteBean(entry, null));
                } else if (entry.getBlackWhite() == 1) {
                    if (!entry.getType().equals(typeWhite)) {
                        if (typeWhite > -1) {
                            whiteMap.put(typeWhite, paramSetWhite);
                        }
                        typeWhite = entry.getType();
                        paramSetWhite = new BeanList<AADatasetBlackWhiteBean>();
                    }
                    paramSetWhite.add(datasetBlackWhite2DatasetBlackWhiteBean(entry, null));
                }
            }
            // This stores the last run of each colour. A colour with no entries at all adds the
            // key -1 with an empty list. Example: two black entries of type 101 and none white
            // give blackMap[101] of size 2 and whiteMap[-1] = [].
            blackMap.put(typeBlack, paramSetBlack);
            ab.setBlackMap(blackMap);
            whiteMap.put(typeWhite, paramSetWhite);
            ab.setWhiteMap(whiteMap);

            // The null checks cover keys that are not pre-filled. 101 and 103 each give one count.
            ouWhiteSize = whiteMap.get(101) == null ? 0 : whiteMap.get(101).size();
            ouBlackSize = blackMap.get(101) == null ? 0 : blackMap.get(101).size();

            // User and entitlement counts are sums over every template key. If
            // userAttrsTemplate[0] holds 2 entries, [3] holds 1 and the rest hold none,
            // userWhiteSize is 3. A key repeated in a template array is counted once per
            // occurrence.
            for (Integer i : Parameters.userAttrsTemplate) {
                userWhiteSize += whiteMap.get(i) == null ? 0 : whiteMap.get(i).size();
                userBlackSize += blackMap.get(i) == null ? 0 : blackMap.get(i).size();
            }

            appWhiteSize = whiteMap.get(103) == null ? 0 : whiteMap.get(103).size();
            appBlackSize = blackMap.get(103) == null ? 0 : blackMap.get(103).size();

            for (Integer i : Parameters.entitlementAttrsTemplate) {
                entWhiteSize += whiteMap.get(i) == null ? 0 : whiteMap.get(i).size();
                entBlackSize += blackMap.get(i) == null ? 0 : blackMap.get(i).size();
            }
        }

        // The labels go into a new map with the single key 44, which replaces any hashParam
        // already on a reused bean.
        HashMap<Integer, BeanList<AAParamBean>> hash_param = new HashMap();

            /** begin AAParam labels */

            BeanList<AAParamBean> params = new BeanList();

            // Every label has foreign key = dataset id and type 44. The first two hold the fixed
            // texts "White" and "Black"; the other eight hold counts as decimal strings.
            AAParamBean rmParamWhite = new AAParamBean();
            rmParamWhite.setForeignKey(hb.getId());
            rmParamWhite.setType(44);

            rmParamWhite.setName("TMP_000_WHI");
            rmParamWhite.setValue("White");

            params.add(rmParamWhite);

            AAParamBean rmParamBlack = new AAParamBean();
            rmParamBlack.setForeignKey(hb.getId());
            rmParamBlack.setType(44);

            rmParamBlack.setName("TMP_050_BLA");
            rmParamBlack.setValue("Black");

            params.add(rmParamBlack);

            AAParamBean rmParamOUWhite = new AAParamBean();
            rmParamOUWhite.setForeignKey(hb.getId());
            rmParamOUWhite.setType(44);

            rmParamOUWhite.setName("TMP_200_OUS_WHI");
            // The count becomes text by string concatenation: an ouWhiteSize of 2 gives "2".
            rmParamOUWhite.setValue(""+ouWhiteSize);

            params.add(rmParamOUWhite);

            AAParamBean rmParamOUBlack = new AAParamBean();
            rmParamOUBlack.setForeignKey(hb.getId());
            rmParamOUBlack.setType(44);

            rmParamOUBlack.setName("TMP_250_OUS_BLA");
            rmParamOUBlack.setValue(""+ouBlackSize);

            params.add(rmParamOUBlack);

            AAParamBean rmParamUserWhite = new AAParamBean();
            rmParamUserWhite.setForeignKey(hb.getId());
            rmParamUserWhite.setType(44);

            rmParamUserWhite.setName("TMP_300_USR_WHI");
            // This is the sum over all user template keys computed above, not the size of a single
            // list.
            rmParamUserWhite.setValue(""+userWhiteSize);

            params.add(rmParamUserWhite);

            AAParamBean rmParamUserBlack = new AAParamBean();
            rmParamUserBlack.setForeignKey(hb.getId());
            rmParamUserBlack.setType(44);

            rmParamUserBlack.setName("TMP_350_USR_BLA");
            rmParamUserBlack.setValue(""+userBlackSize);

            params.add(rmParamUserBlack);

            AAParamBean rmParamAppWhite = new AAParamBean();
            rmParamAppWhite.setForeignKey(hb.getId());
            rmParamAppWhite.setType(44);

            rmParamAppWhite.setName("TMP_400_APP_WHI");
            rmParamAppWhite.setValue(""+appWhiteSize);

            params.add(rmParamAppWhite);

            AAParamBean rmParamAppBlack = new AAParamBean();
            rmParamAppBlack.setForeignKey(hb.getId());
            rmParamAppBlack.setType(44);

            rmParamAppBlack.setName("TMP_450_APP_BLA");
            rmParamAppBlack.setValue(""+appBlackSize);

            params.add(rmParamAppBlack);

            AAParamBean rmParamEntWhite = new AAParamBean();
            rmParamEntWhite.setForeignKey(hb.getId());
            rmParamEntWhite.setType(44);

            rmParamEntWhite.setName("TMP_500_ENT_WHI");
            // This is the sum over all entitlement template keys, as for the user counts.
            rmParamEntWhite.setValue(""+entWhiteSize);

            params.add(rmParamEntWhite);

            AAParamBean rmParamEntBlack = new AAParamBean();
            rmParamEntBlack.setForeignKey(hb.getId());
            rmParamEntBlack.setType(44);

            rmParamEntBlack.setName("TMP_550_ENT_BLA");
            rmParamEntBlack.setValue(""+entBlackSize);

            params.add(rmParamEntBlack);

            hash_param.put(44, params);

            ab.setHashParam(hash_param);

        return ab;
    }

    private AAReviewBean analysisReview2AnalysisReviewBean(AAReview hb, AAReviewBean ab) {
        if (hb == null) {
            return null;
        }
        return ab;
    }

    /**
     * Plain copy of id, criteria reference, type, name and value.
     */
    private AACriteriaParamBean criteriaParam2CriteriaParamBean(AACriteriaParam hb, AACriteriaParamBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AACriteriaParamBean();
        }
        ab.setId(hb.getId());
        ab.setCriteria(hb.getCriteria());
        ab.setType(hb.getType());
        ab.setName(hb.getName());
        ab.setValue(hb.getValue());
        return ab;
    }

    /**
     * Only the criteria's parameters are moved here, grouped into a map from type to list of
     * AACriteriaParamBean with the same run-based rule as the snapshot parameters. So types must
     * arrive together, and an empty set gives {-1: []}.
     */
    private AACriteriaBean criteria2CriteriaBean(AACriteria hb, AACriteriaBean ab) {
        if (hb == null) {
            return null;
        }
        if (ab == null) {
            ab = new AACriteriaBean();
        }
        Set<AACriteriaParam> criteriaParamSet =hb.getCriteriaParamSet();
        HashMap<Integer, BeanList<AACriteriaParamBean>> hashParam = new HashMap<>();

        if(criteriaParamSet!=null){
            Iterator<AACriteriaParam> iter = criteriaParamSet.iterator();
            Integer type = -1;
            BeanList<AACriteriaParamBean> aaParamList = new BeanList();
            while(iter.hasNext()){
                AACriteriaParam criteriaParam = iter.next();

                // A parameter with a null type throws NullPointerException here.
                if(!(criteriaParam.getType().equals(type))) {
                    if (type > -1) {
                        hashParam.put(type, aaParamList);
                    }
                    type = criteriaParam.getType();
                    aaParamList = new BeanList<AACriteriaParamBean>();
                }
                aaParamList.add(criteriaParam2CriteriaParamBean(criteriaParam,null));
            }
            hashParam.put(type,aaParamList);
            // With a null parameter set, the map is not set, and a reused bean keeps its previous
            // map.
            ab.setHashParam(hashParam);
        }
        return ab;
    }

    /**
     * The nested conversions return null for a null nested bean, so a bean without criteria,
     * snapshot or dataset clears the entity's reference. Otherwise they fill the entity's existing
     * nested objects.
     */
    private AARequest accessAnalysisBean2AccessAnalysis(AARequestBean ab, AARequest hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AARequest();
        }
        hb.setCriteria(criteriaBean2Criteria(ab.getCriteria(), hb.getCriteria()));
        hb.setDataSnapshot(dataSnapshotBean2DataSnapshot(ab.getDataSnapshot(), hb.getDataSnapshot()));
        hb.setDataset(datasetBean2Dataset(ab.getDataset(), hb.getDataset()));
        hb.setAssignmentCnt(ab.getAssignmentCnt());
        // These ids come from the bean's flat fields and are set independently of the nested
        // objects above.
        hb.setCriteriaId(ab.getCriteria_id());
        hb.setDatasetId(ab.getDataset_id());
        hb.setDataSnapshotId(ab.getDataSnapshot_id());
        hb.setStartTime(ab.getStartTime());
        hb.setEndTime(ab.getEndTime());
        hb.setId(ab.getId());
        return hb;
    }

    private AADatasetType datasetTypeBean2DatasetType(AADatasetTypeBean ab, AADatasetType hb) {
        return hb;
    }

    /**
     * All four copied fields also form the composite key, so two entries are equal by key only
     * when type, value, colour and dataset all match.
     */
    private AADatasetBlackWhite datasetBlackWhiteBean2DatasetBlackWhite(AADatasetBlackWhiteBean ab, AADatasetBlackWhite hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AADatasetBlackWhite();
        }
        hb.setType(ab.getType());
        hb.setValue(ab.getValue());
        hb.setBlackWhite(ab.getBlackWhite());
        hb.setDataset(ab.getDataset());
        IDAADatasetBlackWhite iddbw = new IDAADatasetBlackWhite(); 
        iddbw.setType(ab.getType());
        iddbw.setValue(ab.getValue());
        iddbw.setBlackWhite(ab.getBlackWhite());
        iddbw.setDataset(ab.getDataset());
        hb.setIdDatasetBlackWhite(iddbw);
        return hb;
    }

    /**
     * Only name, id, dataset type and creation date are written back here; the black/white maps
     * and the label parameters are not read.
     */
    private AADataset datasetBean2Dataset(AADatasetBean ab, AADataset hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AADataset();
        }
        hb.setName(ab.getName());
        hb.setId(ab.getId());

        // When the bean has a type name or id, a new AADatasetType stub holding just those two
        // fields replaces the entity's type object.
        if(ab.getDatasetType_name() != null || ab.getDatasetType_id() != null){
            AADatasetType dt = new AADatasetType();
            dt.setName(ab.getDatasetType_name());
            dt.setId(ab.getDatasetType_id());
            hb.setDatasetType(dt);
        }
        hb.setCreationDate(ab.getCreationDate());
        // The id field is set even when both type fields are null, which clears a previous id.
        hb.setDatasetTypeId(ab.getDatasetType_id());
        return hb;
    }

    /**
     * The type-to-list map is flattened into a new set that always replaces the entity's
     * parameters. A null map therefore leaves the criteria with an empty set.
     */
    private AACriteria criteriaBean2Criteria(AACriteriaBean ab, AACriteria hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AACriteria();
        }
        HashMap<Integer, BeanList<AACriteriaParamBean>> hashParam = ab.getHashParam();
        Set<AACriteriaParam> criteriaParamSet = new HashSet<>();
        if(hashParam != null) {
            for (Integer i : hashParam.keySet()) {
                BeanList<AACriteriaParamBean> criteriaParamBeanList = hashParam.get(i);
                // Null or empty lists are skipped. Each bean keeps its own type, and the map key
                // is not used.
                if (criteriaParamBeanList != null && !criteriaParamBeanList.isEmpty()) {
                    for (AACriteriaParamBean current : criteriaParamBeanList) {
                        criteriaParamSet.add(criteriaParamBean2CriteriaParam(current, null));
                    }
                }
            }
        }
        hb.setCriteriaParamSet(criteriaParamSet);
        return hb;
    }

    /**
     * If any parent field is set, the entity gets the parent id and a new stub parent built from
     * the three fields. If all three are null, the existing parent is left alone.
     */
    private AAOrgUnit orgUnitBean2OrgUnit(AAOrgUnitBean ab, AAOrgUnit hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AAOrgUnit();
        }
        if (ab.getParent_id() != null || ab.getParent_code() != null || ab.getParent_name() != null) {
            hb.setParentId(ab.getParent_id());
            AAOrgUnit parent = new AAOrgUnit();
            parent.setId(ab.getParent_id());
            parent.setCode(ab.getParent_code());
            parent.setName(ab.getParent_name());
            hb.setParent(parent);
        }
        return hb;
    }

    /**
     * If any of the four orgUnit_ fields is set, a new stub organisation unit replaces the
     * person's unit and orgUnitId is set. If none is set, nothing changes.
     */
    private AAPerson personBean2Person(AAPersonBean ab, AAPerson hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AAPerson();
        }
        if (ab.getOrgUnit_id() != null || ab.getOrgUnit_code() != null || ab.getOrgUnit_name() != null || ab.getOrgUnit_parentId() != null) {
            hb.setOrgUnitId(ab.getOrgUnit_id());
            AAOrgUnit ou = new AAOrgUnit();
            ou.setId(ab.getOrgUnit_id());
            ou.setCode(ab.getOrgUnit_code());
            ou.setName(ab.getOrgUnit_name());
            ou.setParentId(ab.getOrgUnit_parentId());
            hb.setOrgUnit(ou);
        }
        return hb;
    }

    /**
     * If either application field is set, applicationId is set and a new stub application with id
     * and name replaces the entity's application.
     */
    private AAEntitlement entitlementBean2Entitlement(AAEntitlementBean ab, AAEntitlement hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AAEntitlement();
        }
        if (ab.getApplication_id() != null || ab.getApplication_name() != null) {
            hb.setApplicationId(ab.getApplication_id());
            AAApplication application = new AAApplication();
            application.setId(ab.getApplication_id());
            application.setName(ab.getApplication_name());
            hb.setApplication(application);
        }
        return hb;
    }

    private AAAssignment assignmentBean2Assignment(AAAssignmentBean ab, AAAssignment hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AAAssignment();
        }

        // The composite key is person id plus entitlement id. Both also go into the plain id
        // fields, so key and columns agree.
        IDAssignment idBean = new IDAssignment();
        idBean.setPersonId(ab.getPerson_id());
        idBean.setEntitlementId(ab.getEntitlement_id());
        hb.setIdAssignment(idBean);
        hb.setEntitlementId(ab.getEntitlement_id());

        hb.setPersonId(ab.getPerson_id());
        // Unlike the other reverse helpers, this one writes every field whether or not it is null.
        hb.setLastCertification(ab.getLastCertification());

        // New person, organisation unit, entitlement and application objects are always built from
        // the flat bean fields, even when those fields are all null. Any related objects already
        // on hb are replaced.
        AAPerson user = new AAPerson();
        user.setName(ab.getPerson_name());
        user.setLastname(ab.getPerson_lastname());
        user.setCode(ab.getPerson_code());
        user.setId(ab.getPerson_id());
        AAOrgUnit ou = new AAOrgUnit();
        ou.setId(ab.getOrgUnit_id());
        ou.setCode(ab.getOrgUnit_code());
        ou.setName(ab.getOrgUnit_name());
        user.setOrgUnit(ou);
        user.setOrgUnitId(ab.getOrgUnit_id());
        hb.setPerson(user);
        AAEntitlement entitlement = new AAEntitlement();
        entitlement.setId(ab.getEntitlement_id());
        entitlement.setEntitlementType(ab.getEntitlement_entitlementType());
        entitlement.setName(ab.getEntitlement_name());
        // The entitlement gets the application id both as a plain field and through the stub
        // application below.
        entitlement.setApplicationId(ab.getApplication_id());
        AAApplication application = new AAApplication();
        application.setName(ab.getApplication_name());
        application.setId(ab.getApplication_id());
        entitlement.setApplication(application);
        hb.setEntitlement(entitlement);

        return hb;
    }

    /**
     * Builds a plain AAParam, or an AADataSnapshotParam when the bean has a foreign key. Either
     * way it sets an IDAAParam key of name and type, and copies type, name and value; the id is
     * not copied.
     */
    private AAParam aAParamBean2AAParam(AAParamBean ab, AAParam hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AAParam();
        }
        // A bean with a foreign key is a parameter of that data snapshot, keyed by snapshot, type and name.
        if (ab.getForeignKey() != null) {
            IDAADataSnapshotParam key = new IDAADataSnapshotParam();
            key.setDataSnapshot(ab.getForeignKey());
            key.setType(ab.getType());
            key.setName(ab.getName());
            // The passed target is discarded here, and a new object is filled and returned, so a
            // caller's hb is not updated in this case.
            hb = new AADataSnapshotParam();
            ((AADataSnapshotParam) hb).setIdDataSnapshotParam(key);
        }
        // A snapshot parameter gets this name-and-type key too, in addition to the snapshot key
        // set above.
        IDAAParam idAA= new IDAAParam();
        idAA.setName(ab.getName());
        idAA.setType(ab.getType());
        hb.setCompositeKey(idAA);
        hb.setType(ab.getType());
        hb.setName(ab.getName());
        hb.setValue(ab.getValue());
        return hb;
    }

    private AAReview analysisReviewBean2AnalysisReview(AAReviewBean ab, AAReview hb) {
        return hb;
    }

    /**
     * Copies every field. The composite key is built only when criteria, type and name are all
     * non-null: with criteria 7, type 2 and name null, the key is null while the other fields are
     * still set.
     */
    private AACriteriaParam criteriaParamBean2CriteriaParam(AACriteriaParamBean ab, AACriteriaParam hb) {
        if (ab == null) {
            return null;
        }
        if (hb == null) {
            hb = new AACriteriaParam();
        }
        hb.setCompositeKey((ab.getCriteria() != null && ab.getType() != null && ab.getName() != null) ? new IDAACriteriaParam(ab.getCriteria(), ab.getType(), ab.getName()) : null);
        hb.setName(ab.getName());
        hb.setValue(ab.getValue());
        hb.setType(ab.getType());
        hb.setId(ab.getId());
        hb.setCriteria(ab.getCriteria());
        return hb;
    }

    /**
     * Returns the override stored for that class and field when there is one. Otherwise it returns
     * the name in upper case: "startTime" gives "STARTTIME". A null field name with no override
     * throws NullPointerException.
     */
    protected String getABFieldNamebyHib(String hFieldName, String hbClassName) {
        if(fieldCustomBeans.get(hbClassName) != null
                && fieldCustomBeans.get(hbClassName).get(hFieldName) != null) {
            return fieldCustomBeans.get(hbClassName).get(hFieldName);
        }
        // default
        return hFieldName.toUpperCase();
    }

    /**
     * Answers from hBFromAb first and asks the superclass only when no pair is listed. A null name
     * returns null without consulting either.
     */
    @Override
    protected String getHBClassNameFromAB(String abClassName){
        if(abClassName == null)
            return null;
        if(hBFromAb.get(abClassName)!=null)
            return hBFromAb.get(abClassName);
        return super.getHBClassNameFromAB(abClassName);
    }

    /**
     * Same lookup in the other direction, using abFromHb. Both AAParam and AADataSnapshotParam
     * resolve to AAParamBean here.
     */
    protected String getABClassNameFromHB(String hbClassName){
        if(hbClassName == null)
            return null;
        String abClassName=abFromHb.get(hbClassName);
        if(abClassName != null)
            return abClassName;
        return super.getABClassNameFromHB(hbClassName);
    }

}
