/*
 * Carries findHierFirstLevel and findHierSecondLevel calls to a DashboardRemote object over
 * RMI-IIOP. Each method loops until it returns or throws. When the target sits in another ORB, the
 * method marshals the arguments into a request and reads the BeanList from the reply. Otherwise it
 * calls the servant's IDashboardEJB method directly, passing copies. BackendException reaches the
 * caller unchanged, while other failures leave as EJBException or
 * EJBTransactionRolledbackException. Class objects used for marshalling are looked up once and
 * cached in static fields that both methods share.
 */
package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.bean.frontendbean.AADashboard;
import com.norterix.aa.common.enums.DashboardTypes;
import com.norterix.aa.common.interfaces.IDashboardEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _DashboardRemote_Stub
    extends Stub
    implements DashboardRemote, Remote
{

    /**
     * Repository ids the ORB uses to match this stub to the remote type, with DashboardRemote
     * first and IDashboardEJB second.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.aa.common.interfaces.remote.DashboardRemote:0000000000000000", "RMI:com.norterix.aa.common.interfaces.IDashboardEJB:0000000000000000"
    };

    public _DashboardRemote_Stub()
    {
    }

    /**
     * Hands out the shared static array itself, so callers must not modify it or every stub of
     * this type would report changed ids.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Sends a request to the remote dashboard object and returns the BeanList it gets back;
     * findHierFirstLevel follows the same flow with fewer arguments.
     */
    public BeanList findHierSecondLevel(AADashboard dashboard, DashboardTypes parentType, DashboardTypes childType, Long datasetTypeId, String user, String language)
        throws BackendException
    {
        try
        {
            // The loop repeats only on a remarshal request or when no local servant is found;
            // every other path returns or throws.
            while(true)
            {
                // A false result means the target lives in a different ORB, so the arguments must
                // be written to a request stream instead of passed in memory.
                if(!Util.isLocal(this))
                {
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            // The true flag asks for a reply. The write order must match the order
                            // the server reads: dashboard, parentType, childType, datasetTypeId,
                            // user, language.
                            OutputStream out = (OutputStream)_request("findHierSecondLevel", true);
                            // Each ternary loads the Class on first use and reuses the cached
                            // field afterwards.
                            out.write_value(dashboard, aaDashboardClass != null ? aaDashboardClass : (aaDashboardClass = classForName("com.norterix.aa.common.bean.frontendbean.AADashboard")));
                            out.write_value(parentType, dashboardTypesClass != null ? dashboardTypesClass : (dashboardTypesClass = classForName("com.norterix.aa.common.enums.DashboardTypes")));
                            out.write_value(childType, dashboardTypesClass != null ? dashboardTypesClass : (dashboardTypesClass = classForName("com.norterix.aa.common.enums.DashboardTypes")));
                            out.write_value(datasetTypeId, longClass != null ? longClass : (longClass = classForName("java.lang.Long")));
                            out.write_value(user, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                            out.write_value(language, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            return (BeanList)in.read_value(beanListClass != null ? beanListClass : (beanListClass = classForName("com.engiweb.pm.entity.BeanList")));
                        }
                        catch(ApplicationException applicationexception)
                        {
                            in = (InputStream)applicationexception.getInputStream();
                            // The first string in an application-error reply is the exception's
                            // repository id. Only the BackendException id is decoded; any other id
                            // becomes UnexpectedException, a RemoteException that the outer catch
                            // turns into EJBException.
                            String id = in.read_string();
                            if(!id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw new UnexpectedException(id);
                            throw (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException")));
                        }
                        catch(RemarshalException _ex)
                        {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        // Turns the CORBA system exception into its RMI equivalent. A
                        // TransactionRolledbackException then reaches the first outer catch, and
                        // other RemoteExceptions reach the second.
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        // in is still null when the failure happens before any reply was
                        // read.
                        _releaseReply(in);
                    }
                }
                // Local path: asks the ORB for the in-process servant behind this reference.
                ServantObject servantobject = _servant_preinvoke("findHierSecondLevel", iDashboardEJBClass != null ? iDashboardEJBClass : (iDashboardEJBClass = classForName("com.norterix.aa.common.interfaces.IDashboardEJB")));
                // no local servant available: try again
                if(servantobject == null)
                    continue;
                try
                {
                    // Copying dashboard and both type arguments keeps pass-by-value semantics, so
                    // the servant cannot alter the caller's objects. datasetTypeId, user and
                    // language are passed as they are, since Long and String are immutable.
                    Object copies[] = Util.copyObjects(new Object[] {
                        dashboard, parentType, childType
                    }, _orb());
                    AADashboard dashboardCopy = (AADashboard)copies[0];
                    DashboardTypes parentTypeCopy = (DashboardTypes)copies[1];
                    DashboardTypes childTypeCopy = (DashboardTypes)copies[2];
                    // The result is copied back as well, so the caller never shares a BeanList
                    // with the servant.
                    return (BeanList)Util.copyObject(((IDashboardEJB)servantobject.servant).findHierSecondLevel(dashboardCopy, parentTypeCopy, childTypeCopy, datasetTypeId, user, language), _orb());
                }
                catch(Throwable ex)
                {
                    // The exception is copied for the same reason as the arguments. A checked
                    // BackendException is rethrown as declared, and anything else goes through
                    // Util.wrapException into the matching client-side exception.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof BackendException)
                        throw (BackendException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Runs on every exit from the local call, releasing the servant obtained by
                    // _servant_preinvoke even when the call throws.
                    _servant_postinvoke(servantobject);
                }
            }
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            // This catch must come before the RemoteException one because
            // TransactionRolledbackException is a subclass of it. The null message leaves the
            // original exception as the cause.
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            // Unchecked wrapping means callers see only BackendException as a checked failure.
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Same remote and local flow as findHierSecondLevel, with four arguments and parentType the
     * only one copied on the local path.
     */
    public BeanList findHierFirstLevel(DashboardTypes parentType, Long datasetTypeId, String user, String language)
        throws BackendException
    {
        try
        {
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            // Write order parentType, datasetTypeId, user, language must match
                            // what the server reads.
                            OutputStream out = (OutputStream)_request("findHierFirstLevel", true);
                            out.write_value(parentType, dashboardTypesClass != null ? dashboardTypesClass : (dashboardTypesClass = classForName("com.norterix.aa.common.enums.DashboardTypes")));
                            out.write_value(datasetTypeId, longClass != null ? longClass : (longClass = classForName("java.lang.Long")));
                            out.write_value(user, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                            out.write_value(language, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            return (BeanList)in.read_value(beanListClass != null ? beanListClass : (beanListClass = classForName("com.engiweb.pm.entity.BeanList")));
                        }
                        catch(ApplicationException applicationexception)
                        {
                            in = (InputStream)applicationexception.getInputStream();
                            String id = in.read_string();
                            // Any id other than BackendException's ends as UnexpectedException and
                            // then EJBException.
                            if(!id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw new UnexpectedException(id);
                            throw (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException")));
                        }
                        catch(RemarshalException _ex)
                        {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        // The result is caught by the outer catches at the end of the method, as
                        // in findHierSecondLevel.
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                // A null servant sends the loop back to the isLocal check.
                ServantObject servantobject = _servant_preinvoke("findHierFirstLevel", iDashboardEJBClass != null ? iDashboardEJBClass : (iDashboardEJBClass = classForName("com.norterix.aa.common.interfaces.IDashboardEJB")));
                // no local servant available: try again
                if(servantobject == null)
                    continue;
                try
                {
                    // Only parentType needs copying; the other three arguments are immutable Long
                    // and String values.
                    DashboardTypes parentTypeCopy = (DashboardTypes)Util.copyObject(parentType, _orb());
                    return (BeanList)Util.copyObject(((IDashboardEJB)servantobject.servant).findHierFirstLevel(parentTypeCopy, datasetTypeId, user, language), _orb());
                }
                catch(Throwable ex)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if(exCopy instanceof BackendException)
                        throw (BackendException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError. Being an Error, it passes through
     * every catch in the marshalling path and reaches the caller directly.
     */
    static Class classForName(String className)
    {
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Null until first needed. Access is unsynchronized, so two threads may both call classForName
     * for the same class, each storing an equal result.
     */
    static Class aaDashboardClass;
    static Class dashboardTypesClass;
    static Class longClass;
    static Class stringClass;
    static Class beanListClass;
    static Class backendExceptionClass;
    static Class iDashboardEJBClass;
}
