package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.bean.frontendbean.AADashboard;
import com.norterix.aa.common.enums.DashboardTypes;
import com.norterix.aa.common.interfaces.IDashboardEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;

import java.io.Serializable;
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

/**
 * Client proxy for DashboardRemote. Every call either marshals through the ORB or invokes a
 * co-located IDashboardEJB servant. RemoteException is surfaced as EJBException, and a rolled-back
 * transaction as EJBTransactionRolledbackException.
 */
public class _DashboardRemote_Stub
    extends Stub
    implements DashboardRemote, Remote
{

    /**
     * Repository ids reported by _ids(). The DashboardRemote id comes first, ahead of the
     * interface it extends.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.aa.common.interfaces.remote.DashboardRemote:0000000000000000", "RMI:com.norterix.aa.common.interfaces.IDashboardEJB:0000000000000000"
    };

    public _DashboardRemote_Stub()
    {
    }

    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Only the AADashboard and the two DashboardTypes are copied on the local path. The Long and
     * the Strings are passed as they are.
     */
    public BeanList findHierSecondLevel(AADashboard aadashboard, DashboardTypes dashboardtypes, DashboardTypes dashboardtypes1, Long long1, String s, String s1)
        throws BackendException
    {
        try
        {
            // The loop ends only by return or throw. A remarshal request or a missing local
            // servant starts the call again from the local/remote check.
            while(true)
            {
                // Remote targets are marshalled over IIOP. Targets in the same ORB are called
                // directly on the servant below.
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        try
                        {
                            OutputStream outputstream = (OutputStream)_request("findHierSecondLevel", true);
                            // Arguments must be written in exactly this order and with these
                            // types, because the receiving side reads them in the same sequence.
                            outputstream.write_value((Serializable)aadashboard, class$com$norterix$aa$common$bean$frontendbean$AADashboard != null ? class$com$norterix$aa$common$bean$frontendbean$AADashboard : (class$com$norterix$aa$common$bean$frontendbean$AADashboard = class$("com.norterix.aa.common.bean.frontendbean.AADashboard")));
                            outputstream.write_value(dashboardtypes, class$com$norterix$aa$common$enums$DashboardTypes != null ? class$com$norterix$aa$common$enums$DashboardTypes : (class$com$norterix$aa$common$enums$DashboardTypes = class$("com.norterix.aa.common.enums.DashboardTypes")));
                            outputstream.write_value(dashboardtypes1, class$com$norterix$aa$common$enums$DashboardTypes != null ? class$com$norterix$aa$common$enums$DashboardTypes : (class$com$norterix$aa$common$enums$DashboardTypes = class$("com.norterix.aa.common.enums.DashboardTypes")));
                            outputstream.write_value(long1, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                            outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            outputstream.write_value(s1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            inputstream = (InputStream)_invoke(outputstream);
                            BeanList beanlist1 = (BeanList)inputstream.read_value(class$com$engiweb$pm$entity$BeanList != null ? class$com$engiweb$pm$entity$BeanList : (class$com$engiweb$pm$entity$BeanList = class$("com.engiweb.pm.entity.BeanList")));
                            return beanlist1;
                        }
                        catch(ApplicationException applicationexception)
                        {
                            inputstream = (InputStream)applicationexception.getInputStream();
                            String s2 = inputstream.read_string();
                            // BackendException is the only application exception this method
                            // declares. Any other repository id becomes an UnexpectedException,
                            // which is a RemoteException and so reaches the EJBException handler.
                            if(!s2.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw new UnexpectedException(s2);
                            BackendException backendexception = (BackendException)inputstream.read_value(class$com$engiweb$toolkit$common$BackendException != null ? class$com$engiweb$toolkit$common$BackendException : (class$com$engiweb$toolkit$common$BackendException = class$("com.engiweb.toolkit.common.BackendException")));
                            throw backendexception;
                        }
                        catch(RemarshalException _ex)
                        {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        // The mapped RemoteException is caught by the outer handler and rethrown
                        // as EJBException.
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        // inputstream is still null when the failure happens before any reply was
                        // read.
                        _releaseReply(inputstream);
                    }
                }
                ServantObject servantobject = _servant_preinvoke("findHierSecondLevel", class$com$norterix$aa$common$interfaces$IDashboardEJB != null ? class$com$norterix$aa$common$interfaces$IDashboardEJB : (class$com$norterix$aa$common$interfaces$IDashboardEJB = class$("com.norterix.aa.common.interfaces.IDashboardEJB")));
                // no local servant available: try again
                if(servantobject == null)
                    continue;
                try
                {
                    // The local servant must not see the caller's objects, so the mutable
                    // arguments are copied through the ORB, just as they would be by marshalling.
                    // Long and the two Strings are immutable, so passing them directly keeps the
                    // same semantics.
                    Object aobj[] = Util.copyObjects(new Object[] {
                        aadashboard, dashboardtypes, dashboardtypes1
                    }, _orb());
                    AADashboard aadashboard1 = (AADashboard)aobj[0];
                    DashboardTypes dashboardtypes2 = (DashboardTypes)aobj[1];
                    DashboardTypes dashboardtypes3 = (DashboardTypes)aobj[2];
                    // The result is copied too, so the caller and the servant never share one
                    // BeanList.
                    BeanList beanlist4 = (BeanList)Util.copyObject(((IDashboardEJB)servantobject.servant).findHierSecondLevel(aadashboard1, dashboardtypes2, dashboardtypes3, long1, s, s1), _orb());
                    return beanlist4;
                }
                catch(Throwable throwable)
                {
                    // The caller gets a copy of the thrown object rather than the servant's own
                    // instance. Only BackendException leaves with its own type. Anything else goes
                    // through Util.wrapException, and a resulting RemoteException ends up as
                    // EJBException below.
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    if(throwable2 instanceof BackendException)
                        throw (BackendException)throwable2;
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    // This must run on every path once _servant_preinvoke has returned a servant,
                    // including when the call throws.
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

    public BeanList findHierFirstLevel(DashboardTypes dashboardtypes, Long long1, String s, String s1)
        throws BackendException
    {
        try
        {
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        try
                        {
                            OutputStream outputstream = (OutputStream)_request("findHierFirstLevel", true);
                            outputstream.write_value(dashboardtypes, class$com$norterix$aa$common$enums$DashboardTypes != null ? class$com$norterix$aa$common$enums$DashboardTypes : (class$com$norterix$aa$common$enums$DashboardTypes = class$("com.norterix.aa.common.enums.DashboardTypes")));
                            outputstream.write_value(long1, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                            outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            outputstream.write_value(s1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            inputstream = (InputStream)_invoke(outputstream);
                            BeanList beanlist1 = (BeanList)inputstream.read_value(class$com$engiweb$pm$entity$BeanList != null ? class$com$engiweb$pm$entity$BeanList : (class$com$engiweb$pm$entity$BeanList = class$("com.engiweb.pm.entity.BeanList")));
                            return beanlist1;
                        }
                        catch(ApplicationException applicationexception)
                        {
                            inputstream = (InputStream)applicationexception.getInputStream();
                            String s2 = inputstream.read_string();
                            if(!s2.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw new UnexpectedException(s2);
                            BackendException backendexception = (BackendException)inputstream.read_value(class$com$engiweb$toolkit$common$BackendException != null ? class$com$engiweb$toolkit$common$BackendException : (class$com$engiweb$toolkit$common$BackendException = class$("com.engiweb.toolkit.common.BackendException")));
                            throw backendexception;
                        }
                        catch(RemarshalException _ex)
                        {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                ServantObject servantobject = _servant_preinvoke("findHierFirstLevel", class$com$norterix$aa$common$interfaces$IDashboardEJB != null ? class$com$norterix$aa$common$interfaces$IDashboardEJB : (class$com$norterix$aa$common$interfaces$IDashboardEJB = class$("com.norterix.aa.common.interfaces.IDashboardEJB")));
                // no local servant available: try again
                if(servantobject == null)
                    continue;
                try
                {
                    // In this method only the DashboardTypes argument needs copying. The others
                    // are immutable.
                    DashboardTypes dashboardtypes1 = (DashboardTypes)Util.copyObject(dashboardtypes, _orb());
                    BeanList beanlist4 = (BeanList)Util.copyObject(((IDashboardEJB)servantobject.servant).findHierFirstLevel(dashboardtypes1, long1, s, s1), _orb());
                    return beanlist4;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                    if(throwable1 instanceof BackendException)
                        throw (BackendException)throwable1;
                    throw Util.wrapException(throwable1);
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
     * A class that cannot be found is reported as NoClassDefFoundError, an Error, so callers need
     * no checked handling.
     */
    static Class class$(String s)
    {
        Class class1;
        try{
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
        return class1;
    }

    /**
     * These are lookup caches, each filled on first use. Two threads racing here both store the
     * same Class, so a repeated lookup is harmless.
     */
    static Class class$com$norterix$aa$common$bean$frontendbean$AADashboard;
    static Class class$com$norterix$aa$common$enums$DashboardTypes;
    static Class class$java$lang$Long;
    static Class class$java$lang$String;
    static Class class$com$engiweb$pm$entity$BeanList;
    static Class class$com$engiweb$toolkit$common$BackendException;
    static Class class$com$norterix$aa$common$interfaces$IDashboardEJB;
}
