/*
 * Client-side RMI-IIOP stub for the criteria bean. Each business method either marshals its
 * arguments into a CORBA request and reads the reply, or, when Util.isLocal reports the target is
 * in this process, calls the servant directly on ORB-made copies of the arguments. Every method
 * runs the same endless loop, which repeats on RemarshalException or when no local servant is
 * obtained, so the local or remote choice is made again on each pass. BackendException reaches the
 * caller as itself, while CORBA system errors and other remote failures become RemoteException and
 * then unchecked EJB exceptions. Argument classes are resolved once by loadClass into static
 * fields that all methods share.
 */
package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.interfaces.ICriteriaEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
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

/**
 * Extends the CORBA Stub base so an ORB can narrow a reference to CriteriaRemote; the delegate
 * held by that base decides whether calls stay local or go out as requests.
 */
public class _CriteriaRemote_Stub extends Stub implements CriteriaRemote, Remote {

    /**
     * Repository ids that the ORB checks when narrowing or answering is_a, one for CriteriaRemote
     * and one for ICriteriaEJB; a reference matches only these ids, so a moved or renamed
     * interface needs this array kept in step.
     */
    private static final String[] _type_ids = {"RMI:com.norterix.aa.common.interfaces.remote.CriteriaRemote:0000000000000000", "RMI:com.norterix.aa.common.interfaces.ICriteriaEJB:0000000000000000"};
    /**
     * Returns the static array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }
    
    
    /**
     * Sends the bean with user and language and returns the bean that the target's modify
     * produces; the loop is left only by a return or a throw.
     */
    public AACriteriaBean modify(AACriteriaBean aACriteriaBean, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                // Asks the stub's delegate whether the target is collocated; because the check is
                // repeated on every pass, a retry after a null servant may take the remote branch
                // instead.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // Opens a request for the operation "modify" with a reply expected; the
                        // name must match the operation the receiving side dispatches on.
                        OutputStream out = (OutputStream)this._request("modify", true);
                        // Arguments are written in declaration order and the receiver reads them
                        // in that order; the class argument tells write_value which value type to
                        // marshal, loaded once and then reused from aaCriteriaBeanClass.
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        // user and language share stringClass, so whichever write runs first
                        // triggers the single load.
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        in = (InputStream)this._invoke(out);
                        // The reply body holds only the returned bean, which is read back with the
                        // same cached class used to send one.
                        AACriteriaBean _result = (AACriteriaBean)in.read_value(aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        return _result;
                    } catch (ApplicationException appEx) {
                        // An ApplicationException carries a user exception whose stream starts
                        // with the repository id string, followed by the exception value.
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            // Only the BackendException id is recognised and rebuilt from the
                            // stream; any other id becomes an UnexpectedException, a
                            // RemoteException that the outer handler turns into EJBException.
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            // A SystemException raised while unmarshalling the user exception is
                            // mapped in the same way as one raised by the call itself.
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // the request is sent again on the next loop iteration
                    } catch (SystemException sysEx) {
                        // Util.mapSystemException turns a CORBA system exception into a
                        // RemoteException subtype; a rolled-back transaction comes out as
                        // TransactionRolledbackException, which the first outer catch takes.
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        // Runs on every exit from the remote branch and hands the reply stream
                        // back to the ORB; in is still null when no reply was kept, and on the
                        // ApplicationException path it holds the exception stream.
                        this._releaseReply(in);
                    }
                } else {
                    // Requests the collocated servant for this operation, typed as ICriteriaEJB;
                    // the class is cached in iCriteriaEJBClass like the argument classes.
                    ServantObject _so = this._servant_preinvoke("modify", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    // A null servant means the direct call cannot be made right now, so the loop
                    // starts over and isLocal is asked again.
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // The bean is copied through the ORB so the servant cannot change the
                        // caller's object, keeping the by-value behaviour that marshalling gives
                        // the remote path; user and language are immutable Strings and are passed
                        // as they are.
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)Util.copyObject(aACriteriaBean, this._orb());
                        AACriteriaBean _result = ((ICriteriaEJB)_so.servant).modify(_aACriteriaBean, user, language);
                        // The result is copied as well, so the caller never shares state with the
                        // servant.
                        AACriteriaBean _copy = (AACriteriaBean)Util.copyObject(_result, this._orb());
                        return _copy;
                    } catch (Throwable thrown) {
                        // The thrown object is copied for the same reason as the arguments; a
                        // BackendException copy is rethrown unchanged, which matches what the
                        // remote path rebuilds from the stream.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        // Any other throwable goes to Util.wrapException, and the RemoteException
                        // it yields falls to the outer catches below.
                        throw Util.wrapException(_ex);
                    } finally {
                        // Pairs with _servant_preinvoke after every non-null servant, including
                        // when the servant throws.
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            // TransactionRolledbackException is a RemoteException subtype and must be caught
            // first, or this clause could never be reached; it becomes
            // EJBTransactionRolledbackException with a null message and the original as cause.
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            // Any other RemoteException, whether from a mapped system error, an
            // UnexpectedException or wrapException, reaches the caller as an unchecked
            // EJBException, which is why only BackendException is declared.
            throw new EJBException(e);
        }
    }

    
    /**
     * Sends the property list and the criteria bean and returns nothing; unlike the
     * value-returning methods, both branches fall through to the single return after the if.
     */
    public void modifyProperties(BeanList propertyList, AACriteriaBean aACriteriaBean, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // The request is built with a reply expected even though no value comes
                        // back, so that a user or system exception from the receiver still reaches
                        // this caller.
                        OutputStream out = (OutputStream)this._request("modifyProperties", true);
                        out.write_value(propertyList, beanListClass != null?beanListClass:(beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        // No result is read; the call is complete once _invoke returns without
                        // throwing.
                        this._invoke(out);
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            // Same id check as in every method: only the BackendException id is
                            // turned back into an exception object.
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // The continue is required here, because otherwise control would leave the
                        // catch, pass the finally and reach the return below, ending the method
                        // without the request ever being resent.
                        continue;
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local branch for modifyProperties, with the same servant lookup and retry on
                    // null as the other methods.
                    ServantObject _so = this._servant_preinvoke("modifyProperties", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // Both object arguments go through one copyObjects call, which keeps any
                        // sharing between them: if the list held this same bean, the copied list
                        // holds the copied bean. Index 0 is the list and index 1 the bean, the
                        // order of this array.
                        Object[] _params = new Object[]{propertyList, aACriteriaBean};
                        _params = Util.copyObjects(_params, this._orb());
                        BeanList _propertyList = (BeanList)_params[0];
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)_params[1];
                        ((ICriteriaEJB)_so.servant).modifyProperties(_propertyList, _aACriteriaBean, user, language);
                    } catch (Throwable thrown) {
                        // An exception from the servant is copied before it is inspected, and
                        // BackendException keeps its declared type.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        // Releases the servant whether modifyProperties returned or threw.
                        this._servant_postinvoke(_so);
                    }
                }
            	
                // Reached after a successful remote invoke or local call; the remarshal and
                // null-servant cases skip it with continue.
                return;
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    
    /**
     * Returns the boolean that the target computes for the bean; the other two arguments are the
     * same user and language pair.
     */
    public boolean findCompleteRiskAnalysis(AACriteriaBean aACriteriaBean, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // Operation name for the boolean check; the argument order that follows
                        // must match the receiver.
                        OutputStream out = (OutputStream)this._request("findCompleteRiskAnalysis", true);
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        in = (InputStream)this._invoke(out);
                        // A boolean reply is read as a primitive with read_boolean rather than as
                        // a value, so no class is needed.
                        boolean _result = in.read_boolean();
                        return _result;
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            // A BackendException from the receiver is rethrown as such; other ids
                            // become an UnexpectedException.
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // the request is sent again on the next loop iteration
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local servant lookup for findCompleteRiskAnalysis, retried while it returns
                    // null.
                    ServantObject _so = this._servant_preinvoke("findCompleteRiskAnalysis", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                    	// Only the bean is copied, and the primitive result needs no copy, since a
                    	// boolean cannot carry shared state.
                    	AACriteriaBean _aACriteriaBean = (AACriteriaBean)Util.copyObject(aACriteriaBean, this._orb());
                    	boolean _result = ((ICriteriaEJB)_so.servant).findCompleteRiskAnalysis(_aACriteriaBean, user, language);
                        return _result;
                    } catch (Throwable thrown) {
                        // Throwables from the servant are copied and sorted the same way as in the
                        // remote path.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }
        
    
    /**
     * Boolean check on a criteria bean, using the same remote and local handling as
     * findCompleteRiskAnalysis.
     */
    public boolean checkNameExistance(AACriteriaBean aACriteriaBean, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // The operation name is sent with the method's spelling as it stands, and
                        // the receiving side must use the same string.
                        OutputStream out = (OutputStream)this._request("checkNameExistance", true);
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        in = (InputStream)this._invoke(out);
                        // Read as a primitive boolean; there is no value header to skip.
                        boolean _result = in.read_boolean();
                        return _result;
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            // Matching on the exact repository id string means a BackendException
                            // subclass sent under a different id would arrive as
                            // UnexpectedException.
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // the request is sent again on the next loop iteration
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject _so = this._servant_preinvoke("checkNameExistance", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    // The null check lets the stub retry until a servant is available or the
                    // delegate stops reporting the target as local.
                    if (_so == null) {
                        continue;
                    }

                    try {
                    	// The bean copy isolates the servant from the caller's object, as in every
                    	// local call here.
                    	AACriteriaBean _aACriteriaBean = (AACriteriaBean)Util.copyObject(aACriteriaBean, this._orb());
                    	boolean _result = ((ICriteriaEJB)_so.servant).checkNameExistance(_aACriteriaBean, user, language);
                        return _result;
                    } catch (Throwable thrown) {
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }


    /**
     * Paged lookup that sends the criteria bean and a Paging value and returns a BeanList.
     */
    public BeanList find(AACriteriaBean aACriteriaBean, Paging paging, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)this._request("find", true);
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        // Paging is marshalled as a value with its own cached class, and the order
                        // bean, paging, user, language must match the receiver.
                        out.write_value(paging, pagingClass != null?pagingClass:(pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        in = (InputStream)this._invoke(out);
                        // The result list is read with beanListClass, the same field used by the
                        // methods that send a BeanList.
                        BeanList _result = (BeanList)in.read_value(beanListClass != null?beanListClass:(beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                        return _result;
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                // Rebuilds the BackendException value from the exception stream
                                // with the cached exception class.
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // the request is sent again on the next loop iteration
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local servant lookup for find.
                    ServantObject _so = this._servant_preinvoke("find", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // copyObjects returns a new array in the same order, so [0] is the copied
                        // bean and [1] the copied paging.
                        Object[] _params = new Object[]{aACriteriaBean, paging};
                        _params = Util.copyObjects(_params, this._orb());
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)_params[0];
                        Paging _paging = (Paging)_params[1];
                        BeanList _result = ((ICriteriaEJB)_so.servant).find(_aACriteriaBean, _paging, user, language);
                        // The returned list is copied so that later changes by the caller cannot
                        // reach the servant's list.
                        BeanList _copy = (BeanList)Util.copyObject(_result, this._orb());
                        return _copy;
                    } catch (Throwable thrown) {
                        // Copied exceptions keep the local and remote paths consistent for callers
                        // that catch BackendException.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }
    
    
    /**
     * Sends three object arguments plus user and language, and like the other void methods it ends
     * at the shared return.
     */
    public void insertProperties(AACriteriaBean aACriteriaBean, BeanList propertyList, Paging paging, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)this._request("insertProperties", true);
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(propertyList, beanListClass != null?beanListClass:(beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                        out.write_value(paging, pagingClass != null?pagingClass:(pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        // Any reply stream returned by _invoke is not read, since the operation
                        // yields no value.
                        this._invoke(out);
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                // Only this id is unmarshalled into an exception object; anything
                                // else becomes an UnexpectedException.
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // Restarts the loop so the request is rebuilt and sent again; two
                        // remarshals in a row mean the request goes out three times.
                        continue;
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject _so = this._servant_preinvoke("insertProperties", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // A three-element array in argument order, so index 0 is the bean, 1 the
                        // property list and 2 the paging; a mismatched cast below would throw
                        // ClassCastException.
                        Object[] _params = new Object[]{aACriteriaBean, propertyList, paging};
                        _params = Util.copyObjects(_params, this._orb());
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)_params[0];
                        BeanList _propertyList = (BeanList)_params[1];
                        Paging _paging = (Paging)_params[2];
                        ((ICriteriaEJB)_so.servant).insertProperties(_aACriteriaBean, _propertyList, _paging, user, language);
                    } catch (Throwable thrown) {
                        // The copied throwable is checked for BackendException before anything
                        // else is wrapped.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            	
                // Normal exit for both branches of insertProperties.
                return;
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Sends a bean to the target's insert and returns the bean it gives back, handled like modify.
     */
    public AACriteriaBean insert(AACriteriaBean aACriteriaBean, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // Operation name "insert"; a reply is expected because a bean comes back.
                        OutputStream out = (OutputStream)this._request("insert", true);
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        in = (InputStream)this._invoke(out);
                        // The returned bean is unmarshalled with the same cached class used for
                        // the argument.
                        AACriteriaBean _result = (AACriteriaBean)in.read_value(aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        return _result;
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                // The BackendException id check is repeated in each method, so
                                // every operation reports that exception in the same way.
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // the request is sent again on the next loop iteration
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local servant lookup for insert, retried on null.
                    ServantObject _so = this._servant_preinvoke("insert", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // Both the argument bean and the result are ORB copies, so neither side
                        // keeps a reference to the other's object.
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)Util.copyObject(aACriteriaBean, this._orb());
                        AACriteriaBean _result = ((ICriteriaEJB)_so.servant).insert(_aACriteriaBean, user, language);
                        AACriteriaBean _copy = (AACriteriaBean)Util.copyObject(_result, this._orb());
                        return _copy;
                    } catch (Throwable thrown) {
                        // Other throwables are wrapped as RemoteException by wrapException and
                        // reach the caller as EJB exceptions.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Takes a parameter bean, a criteria bean and a bean list besides user and language, and
     * returns nothing.
     */
    public void deleteProperties(AACriteriaParamBean aACriteriaParamBean, AACriteriaBean aACriteriaBean, BeanList dataAuthList, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)this._request("deleteProperties", true);
                        // aaCriteriaParamBeanClass is used only here and in findProperties.
                        out.write_value(aACriteriaParamBean, aaCriteriaParamBeanClass != null?aaCriteriaParamBeanClass:(aaCriteriaParamBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean")));
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(dataAuthList, beanListClass != null?beanListClass:(beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        // Success is signalled only by _invoke returning; there is no result to
                        // read.
                        this._invoke(out);
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                // A BackendException from the receiver keeps its type on the way
                                // back to the caller.
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // Without this continue the method would return as if the delete had been
                        // sent.
                        continue;
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local servant lookup for deleteProperties, retried while null.
                    ServantObject _so = this._servant_preinvoke("deleteProperties", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // One copyObjects call over all three objects keeps any references they
                        // share, so index 0 is the parameter bean, 1 the criteria bean and 2 the
                        // list.
                        Object[] _params = new Object[]{aACriteriaParamBean, aACriteriaBean, dataAuthList};
                        _params = Util.copyObjects(_params, this._orb());
                        AACriteriaParamBean _aACriteriaParamBean = (AACriteriaParamBean)_params[0];
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)_params[1];
                        BeanList _dataAuthList = (BeanList)_params[2];
                        ((ICriteriaEJB)_so.servant).deleteProperties(_aACriteriaParamBean, _aACriteriaBean, _dataAuthList, user, language);
                    } catch (Throwable thrown) {
                        // Exceptions are copied and sorted as in every other local call.
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            	
                // Shared exit after either branch finishes without an exception.
                return;
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }


    /**
     * Paged property lookup that sends the parameter bean, the criteria bean and the paging, and
     * returns a BeanList.
     */
    public BeanList findProperties(AACriteriaParamBean aACriteriaParamBean, AACriteriaBean aACriteriaBean, Paging paging, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // The argument order written below is parameter bean, criteria bean,
                        // paging, user, language.
                        OutputStream out = (OutputStream)this._request("findProperties", true);
                        out.write_value(aACriteriaParamBean, aaCriteriaParamBeanClass != null?aaCriteriaParamBeanClass:(aaCriteriaParamBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean")));
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(paging, pagingClass != null?pagingClass:(pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        in = (InputStream)this._invoke(out);
                        // The list in the reply is read with the cached BeanList class.
                        BeanList _result = (BeanList)in.read_value(beanListClass != null?beanListClass:(beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                        return _result;
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                // The same single recognised id is used here as in the other
                                // methods.
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // the request is sent again on the next loop iteration
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local servant lookup for findProperties.
                    ServantObject _so = this._servant_preinvoke("findProperties", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // The copied array keeps this order, with 0 the parameter bean, 1 the
                        // criteria bean and 2 the paging.
                        Object[] _params = new Object[]{aACriteriaParamBean, aACriteriaBean, paging};
                        _params = Util.copyObjects(_params, this._orb());
                        AACriteriaParamBean _aACriteriaParamBean = (AACriteriaParamBean)_params[0];
                        AACriteriaBean _aaCriteriaBean = (AACriteriaBean)_params[1];
                        Paging _paging = (Paging)_params[2];
                        // The servant is called with the copies only; user and language are passed
                        // through unchanged.
                        BeanList _result = ((ICriteriaEJB)_so.servant).findProperties(_aACriteriaParamBean, _aaCriteriaBean, _paging, user, language);
                        // The list is copied again before it is handed back to the caller.
                        BeanList _copy = (BeanList)Util.copyObject(_result, this._orb());
                        return _copy;
                    } catch (Throwable thrown) {
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Sends one bean with user and language to the target's delete and returns nothing.
     */
    public void delete(AACriteriaBean aACriteriaBean, String user, String language) throws com.engiweb.toolkit.common.BackendException{
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)this._request("delete", true);
                        out.write_value(aACriteriaBean, aaCriteriaBeanClass != null?aaCriteriaBeanClass:(aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")));
                        out.write_value(user, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        out.write_value(language, stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")));
                        // No reply value is read; a normal return from _invoke means the call
                        // succeeded.
                        this._invoke(out);
                    } catch (ApplicationException appEx) {
                        try {
                            in = (InputStream)appEx.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                // BackendException is rebuilt from the stream, and any other user
                                // exception id becomes an UnexpectedException.
                                throw (BackendException)in.read_value(backendExceptionClass != null?backendExceptionClass:(backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }

                            throw new UnexpectedException(_id);
                        } catch (SystemException sysEx) {
                            throw Util.mapSystemException(sysEx);
                        }
                    } catch (RemarshalException remarshalEx) {
                        // Resends the whole request on remarshal instead of falling through to the
                        // return.
                        continue;
                    } catch (SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local servant lookup for delete, retried on null.
                    ServantObject _so = this._servant_preinvoke("delete", iCriteriaEJBClass != null?iCriteriaEJBClass:(iCriteriaEJBClass = loadClass("com.norterix.aa.common.interfaces.ICriteriaEJB")));
                    if (_so == null) {
                        continue;
                    }

                    try {
                        // Only the bean needs copying, since the other two arguments are Strings.
                        AACriteriaBean _aACriteriaBean = (AACriteriaBean)Util.copyObject(aACriteriaBean, this._orb());
                        ((ICriteriaEJB)_so.servant).delete(_aACriteriaBean, user, language);
                    } catch (Throwable thrown) {
                        Throwable _ex = (Throwable)Util.copyObject(thrown, this._orb());
                        if (_ex instanceof BackendException) {
                            throw (BackendException)_ex;
                        }

                        throw Util.wrapException(_ex);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
                // Exit after a completed remote or local delete.
                return;
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }
    
    /**
     * Cached Class objects used for marshalling, each filled on first use through the ternaries in
     * the methods, with null meaning not yet loaded. If two threads find one null together, both
     * store the same Class, because Class.forName resolves a name through the same loader each
     * time.
     */
    static Class aaCriteriaBeanClass;
    static Class stringClass;
    /**
     * Loaded only when a reply carries the BackendException id.
     */
    static Class backendExceptionClass;
    /**
     * Passed to _servant_preinvoke as the expected servant type before the servant is cast to
     * ICriteriaEJB.
     */
    static Class iCriteriaEJBClass;
    static Class beanListClass;
    /**
     * Used by find, insertProperties and findProperties, the three methods that send a Paging.
     */
    static Class pagingClass;
    static Class aaCriteriaParamBeanClass;
    

    /**
     * Resolves a class by name with Class.forName through this class's loader and turns
     * ClassNotFoundException into NoClassDefFoundError carrying the same message; as an Error it
     * passes every catch in the remote branches, which handle only CORBA and remote exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
