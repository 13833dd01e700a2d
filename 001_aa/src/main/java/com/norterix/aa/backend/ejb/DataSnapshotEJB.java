package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.DataSnapshotDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AAParamBean;
import com.norterix.aa.common.interfaces.local.DataSnapshotLocal;
import com.norterix.aa.common.interfaces.remote.DataSnapshotRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Stateless bean that provides business functionalities.<br>
 * This EJB manage business operations related to the DataSnapshot data.<br>
 * The DataSnapshot data is internal of the Application.
 *
 */
@Stateless(name = "aa.DataSnapshotEJB")
@Interceptors({Interceptor.class, AuthInterceptor.class})
@TransactionManagement(TransactionManagementType.BEAN)
public class DataSnapshotEJB extends AAEJB implements DataSnapshotRemote, DataSnapshotLocal {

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
    public BeanList<AADataSnapshotBean> find(final AADataSnapshotBean searchIB, final Paging pg, String token, String realm)
            throws BackendException {
        // The DAO is created outside the try so that the catch block can pass it to
        // ExceptionChecker. Every method in this bean follows the same shape: open, one DAO call,
        // close, return.
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            // The connection is opened for dbUser, with the read token's last-modifying user and
            // the application. With bean-managed transactions, the container opens no transaction
            // around this method.
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final BeanList<AADataSnapshotBean> out = dao.find(searchIB, pg);
            // The connection is closed only after the DAO call returns normally. The failure path
            // leaves the DAO to ExceptionChecker.
            dao.closeConnection();

            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            // Unless ExceptionChecker throws first, any failure reaches the caller as
            // BackendException with code 0, without the cause attached.
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the last data snapshot
     *
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the found bean
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public AADataSnapshotBean findLastTime(String token, String realm) throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The DAO result is returned unchanged, so the absence of any snapshot comes back in
            // whatever form the DAO reports it.
            final AADataSnapshotBean out = dao.findLastTime();
            dao.closeConnection();

            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and insert the files
     *
     * @param fileNames
     *            the file names
     * @param fileSeparators
     *            the file separators
     * @param datePattern
     *            the date pattern
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void insertFile(final HashMap<Integer, String> fileNames, final HashMap<Integer, String> fileSeparators, final String datePattern, String token, String realm)
            throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));


        try {
        	
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Both maps and the date pattern are handed over exactly as received. This method
            // checks neither their contents nor whether the two maps share keys.
            dao.insertFile(fileNames, fileSeparators, datePattern);
            dao.closeConnection();
        }
        catch (final Exception ex) {
        	
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and insert queries
     *
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void insertQuery(String token, String realm) throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));


        try {
        	
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            dao.insertQuery();
            dao.closeConnection();
        }
        catch (final Exception ex) {
        	
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and check whether that a data snapshot insert is possible
     *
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
    public boolean insertPossible(String token, String realm) throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final boolean out = dao.insertPossible();
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and check whether that a data snapshot insert is possible.
     * Returns the ID of data snapshot if insert is possible
     *
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the id value
     *
     * @throws BackendException
     * 			the back end exception
     */
    @Override
    public long insertPossibleId(String token, String realm) throws BackendException {
    	final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

    	try {
    		dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
    		// The id comes straight from the DAO, and this bean adds no check on its value.
    		final long idDataSnapshot = dao.insertPossibleId();
    		dao.closeConnection();
    		return idDataSnapshot;
    	}
    	catch (final Exception ex) {
    		ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
    		throw new BackendException(0);
    	}
    }

    /**
     * Create an instance of DAO and delete the selected data snapshot
     *
     * @param ib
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
    public void delete(final AADataSnapshotBean ib, String token, String realm) throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // This is the only method in this bean that forwards realm to the DAO.
            dao.delete(ib, realm);
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of the DAO and call deleting on the selected data snapshot
     *
     * @param ib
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
    public void deleting(final AADataSnapshotBean ib, String token, String realm) throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // deleting is a separate DAO call from delete and receives no realm.
            dao.deleting(ib);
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
     * @param ib
     *            the bean to modified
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
    public AADataSnapshotBean modify(final AADataSnapshotBean ib, String token, String realm) throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final AADataSnapshotBean out = dao.modify(ib);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the list of existing property that meet the search criteria
     *
     * @param searchIB
     *            the bean in which the search criteria are set
     * @param workIB
     *            the work bean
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
    public BeanList<AAParamBean> findProperty(final AAParamBean searchIB, final AADataSnapshotBean workIB, final Paging pg, String token, String realm)
            throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final BeanList<AAParamBean> out = dao.findProperty(searchIB, workIB, pg);
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and insert property
     *
     * @param workIB
     *            the work bean
     * @param props
     *            the properties list to be inserted
     * @param pg
     *            the paging instance
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void insertProperty(final AADataSnapshotBean workIB, final BeanList<AAParamBean> props, final Paging pg, String token, String realm)
            throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // checkAB runs on the snapshot bean before any property is written. If it throws, the
            // method stops before the loop.
            AADataSnapshotBean workIBCheck = (AADataSnapshotBean) dao.checkAB(workIB, true);
            // Properties are inserted one at a time in list order. An exception stops at that
            // element, so the later properties are not inserted. An empty list inserts nothing.
            for (final AAParamBean workPropIB : props) {
                dao.insertProperty(workPropIB);
            }
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and modify property
     *
     * @param props
     *            the list of properties to be modified
     * @param workIB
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
    public void modifyProperty(final BeanList<AAParamBean> props, final AADataSnapshotBean workIB, String token, String realm)
            throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Each property is modified in list order. An exception stops the loop at that
            // element. An empty list opens and closes the connection without calling the DAO.
            for (final AAParamBean workPropIB : props) {
                dao.modifyProperty(workPropIB);
            }
            dao.closeConnection();
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and delete the selected property
     *
     * @param ib
     *            the bean to be deleted
     * @param workIB
     *            the work bean
     * @param props
     *            the list of the properties
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public void deleteProperty(final AAParamBean ib, final AADataSnapshotBean workIB, final BeanList<AAParamBean> props, String token, String realm)
            throws BackendException {
        final DataSnapshotDAO dao = new DataSnapshotDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Both the snapshot bean and the property bean pass through checkAB before the delete.
            // The property deleted is the bean returned by checkAB, not ib as passed in.
            AADataSnapshotBean workIBCheck = (AADataSnapshotBean) dao.checkAB(workIB, true);
            AAParamBean workIBPropCheck = (AAParamBean) dao.checkAB(ib, true);
            dao.deleteProperty(workIBPropCheck);
            dao.closeConnection();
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
