package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.DashboardDAO;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADashboard;
import com.norterix.aa.common.enums.DashboardTypes;
import com.norterix.aa.common.interfaces.local.DashboardLocal;
import com.norterix.aa.common.interfaces.remote.DashboardRemote;
import com.engiweb.pm.entity.BeanList;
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
 * This EJB manage business operations related to the Dashboard data.<br>
 * The Dashboard data is internal of the Application.
 *
 */
@Stateless(name = "aa.DashboardEJB")
@Interceptors({Interceptor.class, AuthInterceptor.class})
@TransactionManagement(TransactionManagementType.BEAN)
public class DashboardEJB extends AAEJB implements DashboardRemote, DashboardLocal {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

    /**
     * Create an instance of DAO and return the first level Dashboard according to the hierarchy structure
     *
     * @param parentType
     *            the parent type
     * @param templateType
     *            the template type
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the first level Dashboard bean
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public BeanList<AADashboard> findHierFirstLevel(DashboardTypes parentType, Long templateType, String token, String realm) throws BackendException {
        // Built before the try so that the catch block can hand this same DAO to ExceptionChecker.
        final DashboardDAO dao = new DashboardDAO(getLogger(this.dbUser));

        try {
            // The connection is opened for dbUser and the application, and the user from the read
            // token is recorded as the last modifier. The class uses bean-managed transactions, so
            // the container starts no transaction around this call.
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            final BeanList<AADashboard> out = dao.findHierFirstLevel(parentType, templateType);
            // The connection is closed only when the query returns normally. On failure, the DAO
            // goes to ExceptionChecker instead.
            dao.closeConnection();
            return out;
        }
        catch (final Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(this.dbUser));
            // If ExceptionChecker returns, every failure reaches the caller as BackendException
            // with code 0, and the original exception is not attached as its cause.
            throw new BackendException(0);
        }
    }

    /**
     * Create an instance of DAO and return the second level Dashboard according to the hierarchy structure
     *
     * @param dashboard
     *            the dashboard
     * @param parentType
     *            the parent type
     * @param childType
     *            the child type
     * @param templateType
     *            the template type
     * @param token
     *            the token
     * @param realm
     *            the realm
     *
     * @return the second level Dashboard bean
     *
     * @throws BackendException
     *             the back end exception
     */
    @Override
    public BeanList<AADashboard> findHierSecondLevel(AADashboard dashboard, DashboardTypes parentType,
            DashboardTypes childType, Long templateType, String token, String realm) throws BackendException {
        final DashboardDAO dao = new DashboardDAO(getLogger(this.dbUser));

        try {
            dao.setConnection(true, this.dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The connection setup matches the first level. The parent dashboard and both types
            // are passed to the DAO, which selects the second level.
            final BeanList<AADashboard> out = dao.findHierSecondLevel(dashboard, parentType, childType, templateType);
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
