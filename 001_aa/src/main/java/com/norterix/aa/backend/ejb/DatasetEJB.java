package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.DatasetDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.interfaces.local.DatasetLocal;
import com.norterix.aa.common.interfaces.remote.DatasetRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Stateless bean that provides business functionalities.<br>
 * This EJB manage business operations related to the Dataset data.<br>
 * The Dataset data is internal of the Application.
 *
 */
@Stateless(name = "aa.DatasetEJB")
@Interceptors({Interceptor.class, AuthInterceptor.class})
@TransactionManagement(TransactionManagementType.BEAN)
public class DatasetEJB extends AAEJB implements DatasetRemote, DatasetLocal {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

    /**
     * Create an instance of DAO and return the list of existing elements that
     * meet the search criteria
     *
     * @param searchIB
     *            the search ib
     * @param pg
     *            the paging instance
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the bean list
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public BeanList<AADatasetBean> find(final AADatasetBean searchIB, final Paging pg, String token, String realm)
            throws BackendException {
        // The DAO is created outside the try so that the catch block can pass it to
        // ExceptionChecker. All methods in this bean follow this shape.
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            // The connection is opened for dbUser, with the read token's last-modifying user and
            // the application. Transactions are bean-managed, so the container starts none around
            // this call.
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final BeanList<AADatasetBean> out = dao.find(searchIB, pg);
            // The connection is closed only after the DAO call returns normally. On failure, the
            // DAO goes to ExceptionChecker instead.
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            // If ExceptionChecker returns, the caller sees BackendException with code 0 whatever
            // the original exception was, and that exception is not attached.
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and verify the unique of the corresponding
     * dataset name
     *
     * @param searchIB
     *            the bean in which is set the filter
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the boolean value
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public boolean checkNameExistance(final AADatasetBean searchIB, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Uniqueness is decided in DatasetDAO. This bean only relays the boolean it returns.
            final boolean out = dao.checkNameExistance(searchIB);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and check the complete requests for the dataset
     *
     * @param dataset
     *            the selected dataset
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the boolean value
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public boolean findCompleteRequests(final AADatasetBean dataset, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The result is decided entirely by the DAO for the given dataset.
            final boolean out = dao.findCompleteRequests(dataset);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the list of existing dataset types
     *
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the bean list
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public BeanList<String> findTypes(String token, String realm) throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The types are read fresh on every call; nothing is cached in this bean.
            final BeanList<String> out = dao.findTypes();
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and insert the dataset
     *
     * @param nuovaIB
     *            the work element to be inserted
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the inserted bean
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public AADatasetBean insert(final AADatasetBean nuovaIB, String token, String realm) throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Callers receive the bean returned by the DAO rather than nuovaIB, so they should use
            // the return value.
            final AADatasetBean out = dao.insert(nuovaIB);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     *
     * Create an instance of DAO and insert the datset list for the automatic dataset creation
     *
     * @param newList
     *            the dataset list
     * @param creationUser
     *            the creation user
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the number of inserted dataset
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public int insertAutomatic(BeanList<AADatasetBean> newList, String creationUser, String token, String realm)
            throws BackendException {

        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The whole list shares one connection. If the DAO throws part way through, no count
            // is returned and the caller gets BackendException with code 0.
            int result = dao.insertAutomatic(newList, creationUser);
            dao.closeConnection();
            return result;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of the DAO and delete the selected dataset
     *
     * @param datasetIB
     *            the bean to be deleted
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void delete(final AADatasetBean datasetIB, String token, String realm) throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Unlike the data snapshot delete, realm is not passed to the DAO here.
            dao.delete(datasetIB);
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and modify the selected element
     *
     * @param bean
     *            the work bean
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the modified bean
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public AADatasetBean modify(AADatasetBean bean, String token, String realm) throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final AADatasetBean out = dao.modify(bean);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the list of users and entitlements flagged
     * for the dataset
     *
     * @param searchIB
     *            the search criteria
     * @param dataset
     *            the search dataset
     * @param pg
     *            the paging instance
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the bean list of the fetched users and entitlements
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public BeanList<AADatasetBlackWhiteBean> findBlackWhite(final AADatasetBlackWhiteBean searchIB,
            final AADatasetBean dataset, final Paging pg, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Both the filter bean and the dataset go to the DAO, so results are narrowed by the
            // dataset as well as by searchIB.
            final BeanList<AADatasetBlackWhiteBean> out = dao.findBlackWhite(searchIB, dataset, pg);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and insert the selected element (user or entitlement)
     *
     * @param nuovaIB
     *            the bean to be inserted
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void insertBlackWhite(final AADatasetBlackWhiteBean nuovaIB, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // This opens its own connection, separate from existBlackWhite. A check made through
            // that method is not held while this insert runs.
            dao.insertBlackWhite(nuovaIB);
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and modify the selected element (user or entitlement)
     *
     * @param bean
     *            the work bean
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void modifyBlackWhite(final AADatasetBlackWhiteBean bean, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Only the DAO's modifyBlackWhite runs here. No existence check is made first.
            dao.modifyBlackWhite(bean);
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and delete the selected element (user or entitlement)
     *
     * @param bean
     *            the bean to be deleted
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void deleteBlackWhite(AADatasetBlackWhiteBean bean, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // No existence check precedes the delete; the outcome for a missing element is decided
            // by the DAO.
            dao.deleteBlackWhite(bean);
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and verify whether the element with a particular dataset, user
     * and entitlement already exists.
     *
     * @param searchIB
     *            the element search
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the boolean value
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public boolean existBlackWhite(final AADatasetBlackWhiteBean searchIB, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // This runs on its own connection. Its answer can be out of date by the time a later
            // insertBlackWhite call opens another one.
            final boolean out = dao.existBlackWhite(searchIB);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the initialization list of users and
     * entitlements for each dataset
     *
     * @param user_flg_usage
     *            the flag for the user target
     * @param user_name
     *            the list of users for each dataset
     * @param entitlement_flg_usage
     *            the flag for the entitlement target
     * @param entitlement_name
     *            the list of the entitlements for each dataset
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the bean list
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public BeanList<AADatasetBlackWhiteBean> initAll(final Boolean[] user_flg_usage, final String[] user_name,
            final Boolean[] entitlement_flg_usage, final String[] entitlement_name, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The four arrays go to the DAO as given. No length, null or pairing check is made in
            // this bean.
            final BeanList<AADatasetBlackWhiteBean> out = dao.initAll(user_flg_usage, user_name, entitlement_flg_usage,
                    entitlement_name);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the initialization list of users
     * for each dataset
     */
    @Override
    public BeanList<AADatasetBlackWhiteBean> initAllUser(Boolean[] user_flg_usage, String[] user_name, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));
        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // This is the user-only counterpart of initAll. Only the user flag and name arrays are
            // passed.
            final BeanList<AADatasetBlackWhiteBean> out = dao.initAllUser(user_flg_usage, user_name);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the initialization list of entitlements
     * for each dataset
     */
    @Override
    public BeanList<AADatasetBlackWhiteBean> initAllEntitlement(Boolean[] entitlement_flg_usage, String[] entitlement_name, String token, String realm)
            throws BackendException {
        final DatasetDAO dao = new DatasetDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // This is the entitlement-only counterpart of initAll. Only the entitlement arrays are
            // passed.
            final BeanList<AADatasetBlackWhiteBean> out = dao.initAllEntitlement(entitlement_flg_usage, entitlement_name);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Return the instance of {@link AAConverterImpl} class.
     *
     * @return the {@link AAConverterImpl} instance
     */
    protected ABConverter getConverter() {
        // A new converter is built on every call; none is cached.
        return new AAConverterImpl();
    }
}
