/*
 * Client-side RMI-IIOP stub that forwards upload calls either straight to a servant in the same
 * process or over the ORB as a request. Each method loops until it returns or throws. When
 * Util.isLocal reports a co-located target, it gets the servant from _servant_preinvoke and calls
 * the IFileUpload implementation directly, copying mutable arguments and any thrown exception
 * through Util.copyObject. Otherwise it marshals the arguments, invokes, and decodes any
 * application exception from the reply. A RemarshalException or a null local servant restarts the
 * loop, and transport failures end up as EJB exceptions.
 */
package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IFileUpload;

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

public class _FileUploadRemote_Stub extends Stub implements FileUploadRemote, Remote
{

    public _FileUploadRemote_Stub()
    {
    }

    /**
     * Returns the shared static array itself, not a copy, so callers must not modify it.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Sends the buffer together with offset and size. The stub does not check them against the
     * buffer length; they are passed through unchanged on both paths.
     */
    public void writeAndClose(byte buffer[], int offset, int size)
        throws Exception
    {
        try
        {
            do
            {
                if(Util.isLocal(this))
                {
                    // The servant's expected type is loaded once and cached in fileUploadClass,
                    // then reused by later calls of either method.
                    ServantObject servantobject = _servant_preinvoke("writeAndClose", fileUploadClass != null ? fileUploadClass : (fileUploadClass = classForName("com.norterix.aa.common.interfaces.IFileUpload")));
                    // A null servant skips the try block entirely and falls to the continue below,
                    // so the local check runs again.
                    if(servantobject != null)
                        try
                        {
                            // The array is copied so the servant gets by-value semantics, as it
                            // would over the wire. The offset and size are primitives and need no
                            // copy.
                            byte bufferCopy[] = (byte[])Util.copyObject(buffer, _orb());
                            ((IFileUpload)servantobject.servant).writeAndClose(bufferCopy, offset, size);
                            return;
                        }
                        catch(Throwable ex)
                        {
                            // Copying the exception keeps the caller from sharing the servant's
                            // object. Checked exceptions are rethrown as they are, and anything
                            // else, such as an Error, is wrapped.
                            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                            if(exCopy instanceof Exception)
                                throw (Exception)exCopy;
                            else
                                throw Util.wrapException(exCopy);
                        }
                        finally
                        {
                            // Runs after every successful preinvoke, whether the servant call
                            // returned or threw.
                            _servant_postinvoke(servantobject);
                        }
                    // No local servant available yet, try again
                    continue;
                }
                // Stays null unless an application-exception reply is read, so the finally block
                // releases null on the normal path.
                InputStream in = null;
                try
                {
                    try
                    {
                        // The true flag means a reply is expected, which is what lets _invoke
                        // surface ApplicationException.
                        OutputStream out = (OutputStream)_request("writeAndClose", true);
                        // The write order buffer, offset, size is the wire layout the receiving
                        // side reads. The int values go out as CORBA longs, which are 32 bits.
                        out.write_value(buffer, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")));
                        out.write_long(offset);
                        out.write_long(size);
                        _invoke(out);
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        in = (InputStream)applicationexception.getInputStream();
                        // The reply body begins with the repository id of the thrown exception.
                        String id = in.read_string();
                        // Only this one id is unmarshalled into an Exception; any other id becomes
                        // UnexpectedException.
                        if(id.equals("IDL:java/lang/Ex:1.0"))
                            throw (Exception)in.read_value(exceptionClass != null ? exceptionClass : (exceptionClass = classForName("java.lang.Exception")));
                        throw new UnexpectedException(id);
                    }
                    // The ORB asked for the request to be sent again
                    catch(RemarshalException remarshalexception) { }
                }
                catch(SystemException systemexception)
                {
                    // The mapped result is a RemoteException subtype, which the outer handlers
                    // below turn into EJB exceptions.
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
            // This handler must precede the RemoteException one because
            // TransactionRolledbackException extends RemoteException.
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            // Wraps every other remote failure in the unchecked EJBException.
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Uses the same local-or-remote loop as writeAndClose. Here no argument is copied on the local
     * path, because the String is immutable and the int is a primitive.
     */
    public void initUpload(String name, int operation)
        throws Exception
    {
        try
        {
            do
            {
                if(Util.isLocal(this))
                {
                    ServantObject servantobject = _servant_preinvoke("initUpload", fileUploadClass != null ? fileUploadClass : (fileUploadClass = classForName("com.norterix.aa.common.interfaces.IFileUpload")));
                    if(servantobject != null)
                        try
                        {
                            ((IFileUpload)servantobject.servant).initUpload(name, operation);
                            return;
                        }
                        catch(Throwable ex)
                        {
                            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                            if(exCopy instanceof Exception)
                                throw (Exception)exCopy;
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
                InputStream in = null;
                try
                {
                    try
                    {
                        OutputStream out = (OutputStream)_request("initUpload", true);
                        // The name is written as a String value type and operation as a 32-bit
                        // long, in that order.
                        out.write_value(name, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                        out.write_long(operation);
                        _invoke(out);
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        in = (InputStream)applicationexception.getInputStream();
                        String id = in.read_string();
                        if(id.equals("IDL:java/lang/Ex:1.0"))
                            throw (Exception)in.read_value(exceptionClass != null ? exceptionClass : (exceptionClass = classForName("java.lang.Exception")));
                        throw new UnexpectedException(id);
                    }
                    // The ORB asked for the request to be sent again
                    catch(RemarshalException remarshalexception) { }
                }
                catch(SystemException systemexception)
                {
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
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the lazy caching expressions can
     * call this inline without try blocks.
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
     * Repository ids reported by _ids: the remote interface first, then IFileUpload.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.aa.common.interfaces.remote.FileUploadRemote:0000000000000000", "RMI:com.norterix.aa.common.interfaces.IFileUpload:0000000000000000"
    };
    /**
     * These Class caches are filled on first use by classForName and then reused.
     */
    static Class byteArrayClass;
    static Class exceptionClass;
    static Class fileUploadClass;
    static Class stringClass;

}
