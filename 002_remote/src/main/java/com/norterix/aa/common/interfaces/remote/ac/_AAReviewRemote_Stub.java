/*
 * RMI-IIOP stub for a single insert operation on review data, which either calls a co-located
 * IAAReviewEJB servant or sends a request through the ORB. On the local path the review bean and
 * any thrown exception are copied through Util.copyObject. On the remote path the bean and two
 * strings are marshalled, and a BackendException is decoded from an application-exception reply.
 * The loop repeats on RemarshalException or a null local servant. System exceptions are mapped,
 * and rollbacks and other remote failures are rethrown as EJB exceptions.
 */
package com.norterix.aa.common.interfaces.remote.ac;

import com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean;
import com.norterix.aa.common.interfaces.ac.IAAReviewEJB;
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

public class _AAReviewRemote_Stub extends Stub implements AAReviewRemote, Remote
{

    public _AAReviewRemote_Stub()
    {
    }

    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Returns only after the servant call or the remote invoke completes. BackendException is the
     * only checked failure callers see.
     */
    public void insert(AAReviewBean reviewInfo, String user, String language)
        throws BackendException
    {
        try
        {
            do
            {
                if(Util.isLocal(this))
                {
                    // The servant type is resolved once and cached in iaaReviewEjbClass.
                    ServantObject servantobject = _servant_preinvoke("insert", iaaReviewEjbClass != null ? iaaReviewEjbClass : (iaaReviewEjbClass = classForName("com.norterix.aa.common.interfaces.ac.IAAReviewEJB")));
                    if(servantobject != null)
                        try
                        {
                            // Only the bean is copied, so the servant cannot change the caller's
                            // object. The user and language strings are immutable and pass as they
                            // are.
                            AAReviewBean reviewInfoCopy = (AAReviewBean)Util.copyObject(reviewInfo, _orb());
                            ((IAAReviewEJB)servantobject.servant).insert(reviewInfoCopy, user, language);
                            return;
                        }
                        catch(Throwable ex)
                        {
                            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                            // A BackendException keeps its type; any other throwable, checked or
                            // not, is wrapped instead.
                            if(exCopy instanceof BackendException)
                                throw (BackendException)exCopy;
                            else
                                throw Util.wrapException(exCopy);
                        }
                        finally
                        {
                            _servant_postinvoke(servantobject);
                        }
                    // No local servant available yet, try again
                    continue;
                }
                // Stays null unless an application exception is read, so the release in the
                // finally block is a no-op on success.
                InputStream in = null;
                try
                {
                    try
                    {
                        OutputStream out = (OutputStream)_request("insert", true);
                        // Arguments go out in the order bean, user, language. The two strings
                        // share the one cached String class.
                        out.write_value(reviewInfo, aaReviewBeanClass != null ? aaReviewBeanClass : (aaReviewBeanClass = classForName("com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean")));
                        out.write_value(user, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                        out.write_value(language, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                        _invoke(out);
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        in = (InputStream)applicationexception.getInputStream();
                        String id = in.read_string();
                        // Only this repository id is recognised as BackendException; any other
                        // reply id raises UnexpectedException.
                        if(id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                            throw (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException")));
                        throw new UnexpectedException(id);
                    }
                    // The ORB asked for the request to be sent again
                    catch(RemarshalException remarshalexception) { }
                }
                catch(SystemException systemexception)
                {
                    // The RemoteException produced here is caught by the outer handlers.
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    _releaseReply(in);
                }
            } while(true);
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            // This handler must come before the RemoteException one, since the rollback exception
            // is a subtype of it.
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so callers need no checked-exception
     * handling.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * First the remote interface id, then the IAAReviewEJB id, as returned by _ids.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.aa.common.interfaces.remote.ac.AAReviewRemote:0000000000000000", "RMI:com.norterix.aa.common.interfaces.ac.IAAReviewEJB:0000000000000000"
    };
    /**
     * These lazily loaded Class caches are shared by all instances of the stub.
     */
    static Class aaReviewBeanClass;
    static Class stringClass;
    static Class backendExceptionClass;
    static Class iaaReviewEjbClass;

}
