/*
 * Persists and queries risk-analysis requests, converting between frontend AARequestBean objects
 * and persistence AARequest beans through the converter and running every query through
 * cntSQL.cmdHome. Creation checks that the referenced snapshot, dataset and criterion exist and
 * refuses a duplicate logical key. It then saves the request as in progress and queues a job of
 * class RiskAnalysisCalculation that carries the new id. Deletion and lookups accept either the
 * physical id or the logical key made of snapshot, dataset and criterion. Completed analyses move
 * to a warning state when their criterion or dataset is invalidated, and two fill methods
 * deserialize a stored result blob into the bean.
 */
package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AACriteria;
import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.bean.AADataset;
import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.bean.AARequestWriteBlob;
import com.norterix.aa.backend.job.RiskAnalysisCalculation;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.errorhandling.AAException;
import com.norterix.aa.common.utility.AAJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.utility.SimpleDateFormat;

import common.direct.DirectFactory;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * DAO for Risk Analysis
 * 
 */
public class AccessAnalysisDAO extends AADAO {

    public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n"
            + "5725-T18\n"
            + "(C)Copyright Sample Vendor Inc. 2014-2016.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n\n";

    /**
     * Constructor
     */
    public AccessAnalysisDAO(ILogger logger) {
        super(logger);
    }

    /**
     * Supplies the converter implementation that maps this module's frontend beans to persistence
     * beans and back.
     */
    @Override
    protected ABConverter getConverter() {
        return new AAConverterImpl();
    }

    /**
     * The default ordering is by the id field with order code 1.
     */
    public BeanList<AARequestBean> find(AARequestBean bean, Paging paging)
            throws BackendException {
        return find(bean, paging, "id", 1);
    }

    /**
     * The filled fields of the frontend bean act as query criteria once converted. A null bean is
     * replaced by an empty one, so the query runs with no criteria from the caller.
     */
    public BeanList<AARequestBean> find(AARequestBean bean, Paging paging,
            String field, int order) throws BackendException {
        if (bean == null)
            bean = new AARequestBean();

        AARequest findBean = (AARequest) converter.AB2HB(bean);

        // Only 0 is passed through unchanged; any other value, such as -1 or 2, becomes 1, so
        // addOrder only ever receives the codes 0 and 1.
        if (order == 0)
            findBean.addOrder(field, 0);
        else
            findBean.addOrder(field, 1);

        BeanList<AARequestBean> list = null;

        // With paging, the paged findByCriteria overload is used; without it, every match is
        // returned.
        if (paging != null)

            list = (converter.list2BeanList(cntSQL.cmdHome
                    .findByCriteria(findBean, paging)));
        else
            list = (converter.list2BeanList(cntSQL.cmdHome
                    .findByCriteria(findBean)));

        return list;
    }

    /**
     * Calls checkID with true on a probe holding only the id and converts whatever it returns back
     * to a frontend bean.
     */
    public AARequestBean findById(Long id) throws BackendException {
        AARequest findBean = new AARequest();
        findBean.setId(id);
        return (AARequestBean) converter.HB2AB(cntSQL.cmdHome
                .checkID(findBean, true));
    }

    public BeanList<Long> findState(AARequestBean bean)
            throws BackendException {
        AARequest req = (AARequest) converter.AB2HB(bean);
        // Setting the returned object to state makes findByCriteria yield state values instead of
        // whole requests, ordered with code 0. Each value is cast to Long, so the mapped column
        // must be a Long.
        req.addOrder("state", 0);
        req.setObjReturn("state");
        List<?> result = cntSQL.cmdHome.findByCriteria(req);
        BeanList<Long> lista = new BeanList<Long>();
        for (int i = 0; i < result.size(); i++) {
            lista.add((Long) result.get(i));
        }
        return lista;
    }

    public BeanList<AADatasetBean> findDatasets(AARequestBean bean)
            throws BackendException {
        if (bean == null)
            bean = new AARequestBean();

        AARequest findBean = (AARequest) converter.AB2HB(bean);

        AADataset dataset = new AADataset();
        // Adds a datasetTypeId criterion with a null value and operator code 5 to the nested
        // dataset. It then asks for the dataset property back, so the result is a list of datasets
        // rather than requests.
        dataset.addCriteria("datasetTypeId", null, 5);

        findBean.setDataset(dataset);
        findBean.setObjReturn("dataset");

        return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
    }

    /**
     * Returns the saved request as a frontend bean. It returns null when a request with the same
     * snapshot, dataset and criterion already exists; in that case nothing is saved and no job is
     * queued.
     */
    public AARequestBean insert(AARequestBean bean, String realm)
            throws BackendException {

        if (bean == null) {
            throw new AAException(AAException.ACCESSSUMMARY_INSERT_BEAN_NULL);
        }

        // The id must be absent because the save assigns it, and all three parts of the logical
        // key are required.
        if (bean.getId() != null) {
            throw new AAException(AAException.ACCESSSUMMARY_INSERT_PHYSICALKEY_NOTNULL);
        }

        if (bean.getDataSnapshot_id() == null ||
                bean.getDataset_id() == null ||
                bean.getCriteria_id() == null) {
            throw new AAException(AAException.ACCESSSUMMARY_INSERT_LOGICALKEY_NULL);
        }

        // Per poter inserire una nuova analisi di rischio è necessario
        // 1) che l'istantanea dei dati sia presente
        AADataSnapshot fkDataSnapshot = new AADataSnapshot();
        fkDataSnapshot.setId(bean.getDataSnapshot_id());

        // Each foreign key is resolved with checkID, and the loaded entity replaces the
        // placeholder, so the saved request links to the stored snapshot, dataset and criterion.
        fkDataSnapshot = (AADataSnapshot) cntSQL.cmdHome.checkID(fkDataSnapshot, true);

        // 2) che il dataset sia presente
        AADataset fkDataset = new AADataset();
        fkDataset.setId(bean.getDataset_id());

        fkDataset = (AADataset) cntSQL.cmdHome.checkID(fkDataset, true);

        // 3) che il criterions sia presente
        AACriteria fkCriteria = new AACriteria();
        fkCriteria.setId(bean.getCriteria_id());

        fkCriteria = (AACriteria) cntSQL.cmdHome.checkID(fkCriteria, true);

        // Setto la chiave logica per controllare l'esistenza o meno
        // del risk analysis
        AARequest logicalBean = new AARequest();
        logicalBean.setDataSnapshotId(bean.getDataSnapshot_id());
        logicalBean.setDatasetId(bean.getDataset_id());
        logicalBean.setCriteriaId(bean.getCriteria_id());

        // A found duplicate ends the call with null rather than an exception.
        if (checkExists(logicalBean))
            return null;
        else {
            if (logicalBean.getId() > 0) {
                throw new AAException(AAException.ACCESSSUMMARY_INSERT_LOGICALKEY_USED);
            }
        }

        // Conversion comes first, so the server-side state and start time set next override
        // whatever the caller sent.
        AARequest insertBean = (AARequest) converter.AB2HB(bean);

        // SETTO LO STATO INIZIALE E LA DATA DI INIZIO (FLAG DI ANALISI IN CORSO)
        insertBean.setState(Status.IN_PROGRESS.getValue());
        insertBean.setStartTime(new Date());

        // For each foreign key, both the id and the entity are set, taken from the checked
        // entities rather than the input bean.
        insertBean.setCriteriaId(fkCriteria.getId());
        insertBean.setCriteria(fkCriteria);

        insertBean.setDatasetId(fkDataset.getId());
        insertBean.setDataset(fkDataset);

        insertBean.setDataSnapshotId(fkDataSnapshot.getId());
        insertBean.setDataSnapshot(fkDataSnapshot);

        // The request is saved before the job is built because the job property needs the id
        // produced by the save.
        insertBean = (AARequest) cntSQL.cmdHome.saveORupdate(insertBean);

        // AVVIA JOB RISK ANALYSYS
        JobBean job = new JobBean();
        // The job is created with state 0, runnable 0 and end time now, under the AA_RISK_ANALYSIS
        // name and the risk-analysis operation code from AAJobTypes.
        job.setState(0l);
        job.setRunnable(0L);
        job.setClassName(RiskAnalysisCalculation.class.getName());
        job.setEndTime(GregorianCalendar.getInstance().getTime());
        job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
        job.setName("AA_RISK_ANALYSIS");
        job.setOperation(new Long(AAJobTypes.RISK_ANALYSIS));
        BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();

        // The ID_RISK_ANALYSIS property holds the new request id as a decimal string, so id 42
        // becomes "42"; this ties the queued job to this request.
        PropertyBean id = new PropertyBean();
        id.setName("ID_RISK_ANALYSIS");
        id.setValue(insertBean.getId().toString());
        pBean.add(id);

        // The job service is looked up by name through DirectFactory and receives this DAO as its
        // last argument.
        JobDirect jobDirect = (JobDirect) DirectFactory
                .getDirectInterface("job.JobEJB");
        jobDirect.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);

        return (AARequestBean) converter.HB2AB(insertBean);
    }

    /**
     * Verifica se esiste già un'analisi di rischio con la stessa chiave logica
     * (istantanea, dataset, criterio).
     */
    private boolean checkExists(AARequest req) throws BackendException {
        // Copies the three ids into a fresh probe, so the caller's bean is not changed by the
        // lookup.
        AARequest found = new AARequest();
        found.setDataSnapshotId(req.getDataSnapshotId());
        found.setDatasetId(req.getDatasetId());
        found.setCriteriaId(req.getCriteriaId());

        // Any BackendException from checkID is read as no match, letting insert go on; a non-null
        // result means a duplicate exists.
        try {
            found = (AARequest) cntSQL.cmdHome.checkID(found, true);
        } catch (BackendException e) {
            return false;
        }

        if (found != null)
            return true;
        else
            return false;
    }

    /**
     * Deletes by physical id when one is given, otherwise by logical key. A null bean raises an
     * AAException, and so does an incomplete logical key when there is no id.
     */
    public void delete(AARequestBean bean) throws BackendException {
        if (bean == null)
            throw new AAException(AAException.ACCESSSUMMARY_DELETE_BEAN_NULL);

        if (bean.getId() == null) { // se l'id è nulo si usa la chiave logica
            if (bean.getDataSnapshot_id() == null ||
                    bean.getDataset_id() == null ||
                    bean.getCriteria_id() == null) {
                throw new AAException(AAException.ACCESSSUMMARY_DELETE_KEYS_NULL);
            }

            AARequest logicalBean = new AARequest();
            logicalBean.setDataSnapshotId(bean.getDataSnapshot_id());
            logicalBean.setDatasetId(bean.getDataset_id());
            logicalBean.setCriteriaId(bean.getCriteria_id());

            // verifico che esista almeno un risk analysys con i dati in input com chiave logica
            logicalBean = (AARequest) cntSQL.cmdHome.checkID(logicalBean, false);

            if (logicalBean.getId() > 0) // se l'id trovato è > 0 allora procedo con la cancellazione
                cntSQL.cmdHome.delete(logicalBean);
        }
        else {
            AARequest physicalBean = new AARequest();
            physicalBean.setId(bean.getId());
            physicalBean = (AARequest) cntSQL.cmdHome.checkID(physicalBean,
                    false);
            // The row is deleted only when the loaded request has at least one of snapshot,
            // dataset or criterion id set. Both branches call checkID with false.
            if (physicalBean.getDataSnapshotId() != null ||
                    physicalBean.getDatasetId() != null ||
                    physicalBean.getCriteriaId() != null) {
                cntSQL.cmdHome.delete(physicalBean);
            }

        }
    }

    /**
     * modifica i dati dell'analisi di rischio identificata dall'id
     */
    public AARequestBean modify(AARequestBean bean) throws BackendException {

        // All three checks run before any lookup: a null bean, a missing id and any missing
        // logical-key part each raise a distinct AAException.
        if (bean == null) {
            throw new AAException(AAException.ACCESSSUMMARY_MODIFY_BEAN_NULL);
        }

        if (bean.getId() == null) {
            throw new AAException(AAException.ACCESSSUMMARY_MODIFY_PHYSICALKEY_NULL);
        }

        if (bean.getDataSnapshot_id() == null ||
                bean.getDataset_id() == null ||
                bean.getCriteria_id() == null) {
            throw new AAException(AAException.ACCESSSUMMARY_MODIFY_LOGICALKEY_NULL);
        }

        // The converted bean serves only as the source of the plain fields copied further down.
        AARequest modifyBean = (AARequest) converter.AB2HB(bean);

        // Each foreign key is verified and loaded, so a modification cannot point at a snapshot,
        // dataset or criterion that is not stored.
        AADataSnapshot fkDataSnapshot = new AADataSnapshot();
        fkDataSnapshot.setId(bean.getDataSnapshot_id());

        fkDataSnapshot = (AADataSnapshot) cntSQL.cmdHome.checkID(fkDataSnapshot,
                true);

        AADataset fkDataset = new AADataset();
        fkDataset.setId(bean.getDataset_id());

        fkDataset = (AADataset) cntSQL.cmdHome.checkID(fkDataset, true);

        AACriteria fkCriteria = new AACriteria();
        fkCriteria.setId(bean.getCriteria_id());

        fkCriteria = (AACriteria) cntSQL.cmdHome.checkID(fkCriteria, true);

        AARequest physicalBean = new AARequest();
        physicalBean.setId(bean.getId());

        cntSQL.cmdHome.checkID(physicalBean, true);


        physicalBean.setDataSnapshotId(fkDataSnapshot.getId());
        physicalBean.setDataSnapshot(fkDataSnapshot);

        physicalBean.setDatasetId(fkDataset.getId());
        physicalBean.setDataset(fkDataset);

        physicalBean.setCriteriaId(fkCriteria.getId());
        physicalBean.setCriteria(fkCriteria);

        // Counts, times, quality, quantity and state are copied from the input as given, nulls
        // included.
        physicalBean.setAssignmentCnt(modifyBean.getAssignmentCnt());
        physicalBean.setEndTime(modifyBean.getEndTime());
        physicalBean.setEntitlementCnt(modifyBean.getEntitlementCnt());
        physicalBean.setPersonCnt(modifyBean.getPersonCnt());
        physicalBean.setStartTime(modifyBean.getStartTime());
        physicalBean.setQuality(modifyBean.getQuality());
        physicalBean.setQuantity(modifyBean.getQuantity());
        physicalBean.setState(modifyBean.getState());

        // Returns the result of saveORupdate converted back, not the input bean.
        return (AARequestBean) converter.HB2AB(cntSQL.cmdHome.saveORupdate(physicalBean));
    }

    /**
     * Metodo per invalidare le analisi di rischio completate di un criterio
     */
    public void invalidateCriteria(AACriteriaBean criteria) throws BackendException {
        // A null criterion, or one without an id, is ignored without error.
        if (criteria == null || criteria.getId() == null)
            return;

        AACriteria fkCriteria = new AACriteria();
        fkCriteria.setId(criteria.getId());
        // The criterion is loaded first, so the search uses the stored id.
        fkCriteria = (AACriteria) cntSQL.cmdHome.checkID(fkCriteria, true);

        AARequest riskAnalysisFind = new AARequest();
        riskAnalysisFind.setCriteriaId(fkCriteria.getId());
        // Only requests of this criterion in state COMPLETE match; those in progress or already in
        // warning are left alone.
        riskAnalysisFind.setState(Status.COMPLETE.getValue());
        List<?> result = cntSQL.cmdHome.findByCriteria(riskAnalysisFind);

        for (Object object : result) {
            AARequest riskAnalysisInvalidate = (AARequest) object;

            // Each match is switched to WARNING and written with its own saveORupdate call.
            riskAnalysisInvalidate.setState(Status.WARNING.getValue());

            cntSQL.cmdHome.saveORupdate(riskAnalysisInvalidate);
        }
    }

    /**
     * Metodo per invalidare le analisi di rischio completate relative ad un dataset
     */
    public void invalidateDataset(AADatasetBean dataset) throws BackendException {
        // Follows the same flow as invalidateCriteria, keyed on the dataset id instead.
        if (dataset == null || dataset.getId() == null)
            return;

        AADataset fkDataset = new AADataset();
        fkDataset.setId(dataset.getId());
        fkDataset = (AADataset) cntSQL.cmdHome.checkID(fkDataset, true);

        AARequest riskAnalysisFind = new AARequest();
        riskAnalysisFind.setDatasetId(fkDataset.getId());
        riskAnalysisFind.setState(Status.COMPLETE.getValue());
        List<?> result = cntSQL.cmdHome.findByCriteria(riskAnalysisFind);

        for (Object object : result) {
            AARequest riskAnalysisInvalidate = (AARequest) object;

            riskAnalysisInvalidate.setState(Status.WARNING.getValue());

            cntSQL.cmdHome.saveORupdate(riskAnalysisInvalidate);
        }
    }

    /**
     * Locates one stored request, by id or by logical key, and puts its deserialized result map on
     * the given bean, which is then returned. The bean's other fields stay as they were.
     */
    public AARequestBean fillRiskAnalysis(AARequestBean bean)
            throws BackendException {

        // Returns the bean untouched when it is null or when, lacking an id, it lacks the
        // snapshot, the criterion, or both dataset id and name. For example, no id, snapshot 7, a
        // dataset name only and criterion 3 passes, because a name can stand in for the dataset
        // id.
        if (bean == null || (bean.getId() == null &&
                (bean.getDataSnapshot_id() == null || (bean.getDataset_id() == null && bean.getDataset_name() == null)
                || bean.getCriteria_id() == null)))
            return bean;

        AARequestWriteBlob riskAnalysisFind = new AARequestWriteBlob();

        if (bean.getId() == null) {

            if (bean.getDataSnapshot_id() == null ||
                    (bean.getDataset_id() == null && bean.getDataset_name() == null) ||
                    bean.getCriteria_id() == null) {
                throw new AAException(AAException.ACCESSSUMMARY_DELETE_KEYS_NULL);
            }

            AADataSnapshot fkDataSnapshot = new AADataSnapshot();
            fkDataSnapshot.setId(bean.getDataSnapshot_id());
            fkDataSnapshot = (AADataSnapshot) cntSQL.cmdHome.checkID(fkDataSnapshot, true);

            // The dataset probe carries both id and name, matching the guard above, which accepts
            // either one.
            AADataset fkDataset = new AADataset();
            fkDataset.setId(bean.getDataset_id());
            fkDataset.setName(bean.getDataset_name());
            fkDataset = (AADataset) cntSQL.cmdHome.checkID(fkDataset, true);

            AACriteria fkCriteria = new AACriteria();
            fkCriteria.setId(bean.getCriteria_id());
            fkCriteria = (AACriteria) cntSQL.cmdHome.checkID(fkCriteria, true);

            riskAnalysisFind.setDataSnapshotId(fkDataSnapshot.getId());
            riskAnalysisFind.setDatasetId(fkDataset.getId());
            riskAnalysisFind.setCriteriaId(fkCriteria.getId());
        }
        else {
            // When an id is present, any logical key in the bean is ignored.
            riskAnalysisFind.setId(bean.getId());
        }

        // The write-blob variant of the request is loaded, so that unzipAndGetBlobHash can supply
        // the serialized bytes.
        riskAnalysisFind = (AARequestWriteBlob) cntSQL.cmdHome.checkID(
                riskAnalysisFind, true);

        byte[] blobHash = riskAnalysisFind.unzipAndGetBlobHash();

        // A null byte array leaves the bean's blob map as it was.
        if (blobHash != null) {
            try {
                // The bytes are read back with Java serialization as one HashMap keyed by Integer.
                // Any failure, including a stored object of another type, is reported as
                // ACCESSSUMMARY_FILL_BLOB_ERROR.
                ByteArrayInputStream bais = new ByteArrayInputStream(blobHash);
                ObjectInputStream ois = new ObjectInputStream(bais);

                @SuppressWarnings("unchecked")
                HashMap<Integer, Object> blobMap = (HashMap<Integer, Object>) ois
                        .readObject();
                ois.close();
                bean.setBlobHash(blobMap);
            } catch (Exception e) {
                throw new AAException(AAException.ACCESSSUMMARY_FILL_BLOB_ERROR);
            }
        }

        return bean;
    }

    /**
     * Fills the bean with the blob of the first analysis matching the
     * snapshot (by id or by start time within 24 hours), dataset and criteria
     */
    public AARequestBean fillBlob(AARequestBean bean) throws BackendException {

        SimpleDateFormat sdf = new SimpleDateFormat();

        // The snapshot probe carries the bean's snapshot id plus a creation-date window built
        // below.
        AADataSnapshot snapshot = new AADataSnapshot();
        snapshot.setId(bean.getDataSnapshot_id());

        // The window runs from the start time to 24 hours later: a start of 10:00 on one day gives
        // an upper bound of 10:00 the next, using criteria codes 1 and 2 for its two ends. If the
        // start time is null, cal.setTime throws before any addCriteria call, so the empty catch
        // leaves a probe with the id alone and no half window.
        try {
            Date date = bean.getDataSnapshot_startTime();
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 24);
            snapshot.addCriteria("creationDate", date, 1);
            snapshot.addCriteria("creationDate", cal.getTime(), 2);
        } catch (Exception e) {}

        // The matched snapshot's id is written back to the bean, so it changes even when no
        // analysis is found later.
        snapshot = (AADataSnapshot) cntSQL.cmdHome.checkID(snapshot, true);
        bean.setDataSnapshot_id(snapshot.getId());

        AARequestWriteBlob riskAnalysisFind = new AARequestWriteBlob();

        // Dataset and criterion are nested as unresolved probes holding both id and name from the
        // bean, unlike fillRiskAnalysis, which loads them first.
        AADataset dataset = new AADataset();
        dataset.setId(bean.getDataset_id());
        dataset.setName(bean.getDataset_name());

        AACriteria criteria = new AACriteria();
        criteria.setId(bean.getCriteria_id());
        criteria.setName(bean.getCriteria_name());

        riskAnalysisFind.setDataSnapshot(snapshot);
        riskAnalysisFind.setDataset(dataset);
        riskAnalysisFind.setCriteria(criteria);

        // A null or empty result returns the bean with only its snapshot id updated. Otherwise the
        // first element is used and any others are ignored.
        List<?> list = cntSQL.cmdHome.findByCriteria(riskAnalysisFind);
        if (list == null || list.isEmpty())
            return bean;
        else
            riskAnalysisFind = (AARequestWriteBlob) list.get(0);

        // Deserialization matches fillRiskAnalysis: one Integer-keyed HashMap, with any failure
        // becoming ACCESSSUMMARY_FILL_BLOB_ERROR and a null array leaving the bean's map
        // unchanged.
        byte[] blobHash = riskAnalysisFind.unzipAndGetBlobHash();

        if (blobHash != null) {
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream(blobHash);
                ObjectInputStream ois = new ObjectInputStream(bais);

                @SuppressWarnings("unchecked")
                HashMap<Integer, Object> blobMap = (HashMap<Integer, Object>) ois
                        .readObject();
                ois.close();
                bean.setBlobHash(blobMap);
            } catch (Exception e) {
                throw new AAException(AAException.ACCESSSUMMARY_FILL_BLOB_ERROR);
            }
        }

        blobHash = null;
        riskAnalysisFind = null;

        return bean;
    }

}
