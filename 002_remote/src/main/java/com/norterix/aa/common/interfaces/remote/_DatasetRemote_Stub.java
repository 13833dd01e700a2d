/*
 * Forwards each call on the dataset interface to its target in one of two ways: over IIOP to a
 * remote object, or, when Util.isLocal reports that the target is served in this process, straight
 * to the co-located servant cast to IDatasetEJB. Every public method runs the same retry loop. On
 * the remote path it writes its arguments in declared order with write_value, invokes the
 * operation whose name equals the method name, and reads a reply of the declared type. On the
 * local path it copies the non-String object arguments and any object result with Util.copyObject
 * or copyObjects, so neither side shares objects with the other. BackendException is re-created on
 * both paths. CORBA and remote failures become RemoteExceptions and then EJBException or
 * EJBTransactionRolledbackException, and the lazily filled static Class fields are shared by all
 * methods.
 */
package com.norterix.aa.common.interfaces.remote;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;

/**
 * javax.rmi.CORBA.Stub, through ObjectImpl, supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb, and all of them work through the delegate the
 * ORB attaches to this stub. Callers see DatasetRemote, but the local path casts the servant to
 * IDatasetEJB, so a co-located servant that is not of that type would fail that cast.
 */
public class _DatasetRemote_Stub extends javax.rmi.CORBA.Stub implements com.norterix.aa.common.interfaces.remote.DatasetRemote, java.rmi.Remote
{
  /**
   * These are the repository ids this reference reports to the ORB when it checks which types the
   * reference supports, with the remote interface first and IDatasetEJB second. The operation
   * names and ids must match what the server side registers, or type checks and dispatch will not
   * find each other.
   */
  private static final String[] _type_ids = {
    "RMI:com.norterix.aa.common.interfaces.remote.DatasetRemote:0000000000000000",
    "RMI:com.norterix.aa.common.interfaces.IDatasetEJB:0000000000000000"    };

  /**
   * Returns the static array itself, so every stub instance answers with the same two ids in the
   * same order.
   */
  public String[] _ids ()
  {
    return _type_ids;
  } // _ids

  /**
   * Sends datasetBean, user and language and returns the boolean reply. The comments in this method
   * describe the call pattern that every later method repeats.
   */
  public boolean findCompleteRequests (com.norterix.aa.common.bean.frontendbean.AADatasetBean datasetBean, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    // The outer try turns whatever escapes the loop into something the method may throw.
    // TransactionRolledbackException must be caught before RemoteException because it is a
    // subclass of it. Java rejects a subclass catch placed after its superclass, so this order is
    // what lets the rollback branch exist at all.
    try {
      // The loop ends only through a return or a throw. It runs again after a RemarshalException
      // on the remote path. It also runs again when _servant_preinvoke returns null on the local
      // path, and then Util.isLocal is asked afresh, so the retry may go remote.
      while (true) {
        // Util.isLocal reports whether the target object is served in this process. It declares
        // RemoteException, which the outer catch turns into an EJBException. The answer is taken
        // again on each pass, so one call can switch paths between attempts.
        if (!Util.isLocal (this)) {
          // $in is declared before the inner try so that the finally can release whichever reply
          // stream was obtained. It stays null if marshalling or sending fails before any reply
          // exists.
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            // The string must equal the operation name the server dispatches on. The true argument
            // asks for a two-way call, so _invoke waits for a reply. The cast to the CORBA 2.3
            // stream is what provides write_value for objects passed by value.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("findCompleteRequests", true);
            // Arguments are written in declaration order and read by the server in the same order.
            // Reordering or dropping one shifts every later value. The Class passed with each
            // value is the declared parameter type the receiver reads with. A null datasetBean is
            // marshalled as a null value rather than failing here.
            $out.write_value (datasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            // user and language share one cached Class, java.lang.String. Both go out through
            // write_value, so the receiver must read each as a value of that class in the same
            // position.
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            // _invoke sends the request and blocks until the reply arrives. A normal reply comes
            // back as this stream. A user-exception reply raises ApplicationException, a demand to
            // resend raises RemarshalException, and transport or protocol failures raise
            // SystemException.
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The reply body holds only the boolean, so it is read with read_boolean to match what
            // the server writes; any other read call would misinterpret the bytes.
            boolean $result = ($in.read_boolean ());
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            // ApplicationException means the server raised a declared exception. Its body starts
            // with that exception's repository id, followed by the marshalled exception.
            try {
              // Storing the exception's stream in $in lets the finally release it as well, even
              // when the lines below throw.
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              // The repository id is read first because it decides how, or whether, the rest of
              // the stream is read.
              String _id = $in.read_string ();
              // Only the BackendException id is recognised, matching the throws clause. Any other
              // id produces an UnexpectedException with that id as its message. Because
              // UnexpectedException is a RemoteException and is not caught here, it reaches the
              // outer catch and ends as the cause of an EJBException.
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              // A SystemException raised while reading the exception body, for example a
              // marshalling failure, is mapped to a RemoteException in the same way as one raised
              // by the call itself.
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            // Util.mapSystemException turns the CORBA SystemException into a
            // java.rmi.RemoteException subtype. A TRANSACTION_ROLLEDBACK becomes a
            // TransactionRolledbackException, which the first outer catch turns into
            // EJBTransactionRolledbackException. Other kinds end up in the plain EJBException
            // branch.
            throw Util.mapSystemException ($ex);
          } finally {
            // The finally runs on every exit from an attempt. That includes a RemarshalException
            // just before the loop repeats, so each attempt's reply stream is handed back to the
            // ORB before a new request is built.
            _releaseReply ($in);
          }
        } else {
          // _servant_preinvoke asks for a local servant for this operation and requires it to be
          // an IDatasetEJB. It returns null when no usable local servant exists. Otherwise the
          // ServantObject it returns opens a local call that _servant_postinvoke must close.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("findCompleteRequests", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          // After a null, no local call has been opened, so postinvoke must not run. The continue
          // restarts the loop and asks isLocal again, which may send this call down the remote
          // path.
          if (_so == null)
            continue;
          try {
            // Util.copyObject copies datasetBean through the ORB, so the servant works on its own
            // object graph, as it would after marshalling. user and language go in uncopied
            // because Strings are immutable.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (datasetBean, _orb ());
            // The boolean result is a primitive and is returned without any copy.
            return ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).findCompleteRequests (_copy, user, language);
          } catch (Throwable _ex) {
            // The catch takes Throwable because both the servant call and the argument copy run
            // inside this try. The exception is copied so the caller holds no references into the
            // servant's objects, and the copy keeps its runtime class, which the instanceof test
            // relies on.
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              // A BackendException leaves as its copy, so callers see the same declared exception
              // type whichever path served the call.
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            // Util.wrapException is declared to return a RemoteException. Throwing it sends it
            // through the outer catches, where a TransactionRolledbackException becomes
            // EJBTransactionRolledbackException and any other RemoteException becomes
            // EJBException.
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            // postinvoke runs only after the return value or the exception copy has been made. It
            // closes the local call opened by preinvoke on every exit from this try, whether by
            // return or by throw.
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      // The rolled-back transaction becomes the cause of an EJBTransactionRolledbackException with
      // a null message. That exception is unchecked, so it needs no throws clause.
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      // Any other RemoteException leaves as the cause of an unchecked EJBException. This covers
      // UnexpectedException for an unknown exception id and most results of mapSystemException and
      // wrapException.
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      // Everything else is passed on unchanged, such as a BackendException that is not a
      // RemoteException, a RuntimeException, or the NoClassDefFoundError from classForName.
      // rethrow never returns; the throw keyword only tells the compiler that the method ends
      // here.
      throw rethrow ($t);
    }
  } // findCompleteRequests

  /**
   * Sends black, datasetBean, paging, user and language and returns the BeanList reply. black and datasetBean use
   * different declared classes, so swapping them fails when the values are read.
   */
  public com.engiweb.pm.entity.BeanList findBlackWhite (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean black, com.norterix.aa.common.bean.frontendbean.AADatasetBean datasetBean, com.engiweb.pm.entity.Paging paging, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            // The operation is findBlackWhite, and its five values are written below in the order
            // the server reads them.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("findBlackWhite", true);
            // black is written with the AADatasetBlackWhiteBean cache. Whichever of the
            // black-white methods runs first fills that cache, and the others reuse it.
            $out.write_value (black, (aaDatasetBlackWhiteBeanClass != null) ? aaDatasetBlackWhiteBeanClass : (aaDatasetBlackWhiteBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean")));
            $out.write_value (datasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            // paging is the third value and has its own pagingClass cache; only this method and
            // find fill or read it.
            $out.write_value (paging, (pagingClass != null) ? pagingClass : (pagingClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.Paging")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The reply is a BeanList value read with read_value. The cast narrows the
            // Serializable that read_value returns to BeanList before it is handed to the caller.
            com.engiweb.pm.entity.BeanList $result = (com.engiweb.pm.entity.BeanList)$in.read_value ((beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              // The same single recognised id as in findCompleteRequests; any other server
              // exception ends as an EJBException through UnexpectedException.
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          // The local check is the same as in the other methods, with findBlackWhite as the
          // operation and IDatasetEJB as the required servant type.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("findBlackWhite", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          // A null ServantObject sends control back to the loop's isLocal test, where the call may
          // still go remote.
          if (_so == null)
            continue;
          try {
            // copyObjects copies all three arguments in one pass. Objects shared between black,
            // datasetBean and paging therefore stay shared among the copies, as they would after marshalling.
            // The indices follow the array order: 0 is black, 1 is datasetBean, 2 is paging.
            Object[] _copies = Util.copyObjects (new Object[]{black, datasetBean, paging}, _orb ());
            com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean _copy0 = (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean)_copies[0];
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy1 = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)_copies[1];
            com.engiweb.pm.entity.Paging _copy2 = (com.engiweb.pm.entity.Paging)_copies[2];
            // The servant runs inside the argument of copyObject, so its BeanList is copied before
            // postinvoke closes the local call. The caller then receives a list that the servant
            // holds no reference to.
            return (com.engiweb.pm.entity.BeanList)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).findBlackWhite (_copy0, _copy1, _copy2, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            // Unchecked failures from the servant also pass through wrapException and then through
            // the outer catches.
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // findBlackWhite

  /**
   * Sends dataBeans, creationUser, user and language and returns an int reply.
   */
  public int insertAutomatic (com.engiweb.pm.entity.BeanList dataBeans, java.lang.String creationUser, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            // The operation is insertAutomatic, with four values: one BeanList and then three
            // Strings.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("insertAutomatic", true);
            // dataBeans is written with beanListClass. That is the same cache the
            // BeanList-returning methods use to read their replies, so whichever call comes first
            // fills it for all of them.
            $out.write_value (dataBeans, (beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            $out.write_value (creationUser, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // read_long reads a 32-bit IDL long, the CORBA type that carries a Java int. A server
            // result of 42 arrives as 42, and a negative count keeps its sign. Reading it with
            // read_longlong would take eight bytes and misread the reply.
            int $result = ($in.read_long ());
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          // The operation name and the required type are the same as the remote operation and the
          // IDatasetEJB cast below.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("insertAutomatic", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // Only dataBeans is copied. The int result is a primitive and is returned as it is.
            com.engiweb.pm.entity.BeanList _copy = (com.engiweb.pm.entity.BeanList)Util.copyObject (dataBeans, _orb ());
            // The servant receives _copy, so any change it makes to the beans in the list stays
            // out of the caller's dataBeans.
            return ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).insertAutomatic (_copy, creationUser, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // insertAutomatic

  /**
   * Sends datasetBean, user and language and returns the boolean reply. The method name must stay
   * spelled as declared, because the same string is the operation name on the wire.
   */
  public boolean checkNameExistance (com.norterix.aa.common.bean.frontendbean.AADatasetBean datasetBean, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("checkNameExistance", true);
            // The argument layout is the same as in findCompleteRequests: one AADatasetBean, then
            // user and language.
            $out.write_value (datasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The boolean reply is read directly from the stream that _invoke returned.
            boolean $result = ($in.read_boolean ());
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("checkNameExistance", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // The bean is copied so that the servant's checks cannot alter the caller's
            // datasetBean.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (datasetBean, _orb ());
            // The servant's boolean is returned as it is.
            return ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).checkNameExistance (_copy, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // checkNameExistance

  /**
   * Sends black, user and language. No result comes back, only a possible exception.
   */
  public void insertBlackWhite (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean black, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("insertBlackWhite", true);
            $out.write_value (black, (aaDatasetBlackWhiteBeanClass != null) ? aaDatasetBlackWhiteBeanClass : (aaDatasetBlackWhiteBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            // The reply carries no value, so the stream that _invoke returns is neither kept nor
            // read, and a successful call leaves $in null.
            _invoke ($out);
            // Because there is no result, this bare return is the only way out of the loop after a
            // successful remote call.
            return;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("insertBlackWhite", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // Only black is copied before the servant call. user and language are Strings and are
            // passed as they are.
            com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean)Util.copyObject (black, _orb ());
            ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).insertBlackWhite (_copy, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
          // This return ends the loop once the local call has finished. Without it, the while
          // would run the servant call a second time.
          return;
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // insertBlackWhite

  /**
   * Sends aaDatasetBean, user and language and returns an AADatasetBean. On neither path is the
   * caller's aaDatasetBean updated in place. Any change the server makes is visible only in the
   * returned bean.
   */
  public com.norterix.aa.common.bean.frontendbean.AADatasetBean insert (com.norterix.aa.common.bean.frontendbean.AADatasetBean aaDatasetBean, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            // The operation is insert, and its reply is a whole AADatasetBean rather than a flag.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("insert", true);
            $out.write_value (aaDatasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The reply is read with the same aaDatasetBeanClass cache that was used to write the
            // argument, so both directions agree on one class.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean $result = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)$in.read_value ((aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("insert", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // The argument copy is made before the servant call, inside the try, so a copy failure
            // is reported through the same exception path as a servant failure.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (aaDatasetBean, _orb ());
            // The servant's result is copied while the local call is still open, and only
            // afterwards does postinvoke run in the finally.
            return (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).insert (_copy, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // insert

  /**
   * Sends only user and language and returns the BeanList reply.
   */
  public com.engiweb.pm.entity.BeanList findTypes (java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            // Only user and language are written; this request has no bean or paging.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("findTypes", true);
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // A BeanList value is the whole reply, read with the shared beanListClass cache.
            com.engiweb.pm.entity.BeanList $result = (com.engiweb.pm.entity.BeanList)$in.read_value ((beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("findTypes", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // No object arguments exist, so nothing is copied before the call. Only the BeanList
            // result is copied, before postinvoke runs.
            return (com.engiweb.pm.entity.BeanList)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).findTypes (user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // findTypes

  /**
   * Sends blackBean, user and language and returns the boolean reply.
   */
  public boolean existBlackWhite (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean blackBean, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            // The operation is existBlackWhite. blackBean, user and language follow in that order.
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("existBlackWhite", true);
            $out.write_value (blackBean, (aaDatasetBlackWhiteBeanClass != null) ? aaDatasetBlackWhiteBeanClass : (aaDatasetBlackWhiteBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // Like the other flag methods, this one reads a single boolean from the reply.
            boolean $result = ($in.read_boolean ());
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("existBlackWhite", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // blackBean is copied so that the servant's lookup works on its own instance.
            com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean)Util.copyObject (blackBean, _orb ());
            // The boolean result needs no copy and is returned straight from the servant.
            return ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).existBlackWhite (_copy, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // existBlackWhite

  /**
   * Sends enable, names, user and language and returns the BeanList reply. The arrays
   * travel as values with their declared array classes. Because they are object arrays, their
   * elements may be null.
   */
  public com.engiweb.pm.entity.BeanList initAllUser (java.lang.Boolean[] enable, java.lang.String[] names, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("initAllUser", true);
            // "[Ljava.lang.Boolean;" is the binary name that Class.forName accepts for Boolean[].
            // It is cached in booleanArrayClass and shared with initAll and initAllEntitlement.
            $out.write_value (enable, (booleanArrayClass != null) ? booleanArrayClass : (booleanArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.Boolean;")));
            // String[] is looked up the same way, by its binary array name, and cached in
            // stringArrayClass for the three init methods.
            $out.write_value (names, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.String;")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The result is one BeanList value, read the same way as in findTypes and find.
            com.engiweb.pm.entity.BeanList $result = (com.engiweb.pm.entity.BeanList)$in.read_value ((beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("initAllUser", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // Both arrays are copied together, so the servant cannot write into the caller's
            // arrays. Index 0 is enable and 1 is names.
            Object[] _copies = Util.copyObjects (new Object[]{enable, names}, _orb ());
            java.lang.Boolean[] _copy0 = (java.lang.Boolean[])_copies[0];
            java.lang.String[] _copy1 = (java.lang.String[])_copies[1];
            // The servant receives only the copied arrays, and its BeanList is copied before
            // postinvoke.
            return (com.engiweb.pm.entity.BeanList)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).initAllUser (_copy0, _copy1, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // initAllUser

  /**
   * Sends aaDatasetBean, user and language. No result comes back, only a possible exception.
   */
  public void delete (com.norterix.aa.common.bean.frontendbean.AADatasetBean aaDatasetBean, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("delete", true);
            $out.write_value (aaDatasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            // delete expects no result value, so the reply stream is not read and $in stays null
            // on success.
            _invoke ($out);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("delete", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // aaDatasetBean is copied, so whatever the servant does to the bean during the delete
            // does not reach the caller's instance.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (aaDatasetBean, _orb ());
            ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).delete (_copy, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
          // This return leaves the loop after the local delete. Without it, the servant would be
          // called again on the next pass.
          return;
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // delete

  /**
   * Sends aaDatasetBean, user and language and returns an AADatasetBean. As with insert, the
   * caller's bean is never changed in place; only the returned bean reflects the server's changes.
   */
  public com.norterix.aa.common.bean.frontendbean.AADatasetBean modify (com.norterix.aa.common.bean.frontendbean.AADatasetBean aaDatasetBean, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("modify", true);
            $out.write_value (aaDatasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The reply bean is read as a fresh value. Only this returned object carries what the
            // server produced.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean $result = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)$in.read_value ((aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("modify", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // The argument copy is made inside the try, so a failure to copy reaches the caller
            // like a servant failure.
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (aaDatasetBean, _orb ());
            // The servant's result is copied inside the open local call; postinvoke follows in the
            // finally.
            return (com.norterix.aa.common.bean.frontendbean.AADatasetBean)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).modify (_copy, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // modify

  /**
   * Sends four arrays, then user and language, and returns the BeanList reply. userEnable and
   * entitlementEnable share the declared class Boolean[], and userNames and entitlementNames share String[].
   * Swapping two arrays of the same type therefore marshals without any error, and only their
   * position tells them apart.
   */
  public com.engiweb.pm.entity.BeanList initAll (java.lang.Boolean[] userEnable, java.lang.String[] userNames, java.lang.Boolean[] entitlementEnable, java.lang.String[] entitlementNames, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("initAll", true);
            // userEnable goes first and fills booleanArrayClass if no earlier call has done so.
            $out.write_value (userEnable, (booleanArrayClass != null) ? booleanArrayClass : (booleanArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.Boolean;")));
            $out.write_value (userNames, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.String;")));
            // entitlementEnable reuses the booleanArrayClass that the userEnable write just above
            // has already filled, so this lookup never runs classForName.
            $out.write_value (entitlementEnable, (booleanArrayClass != null) ? booleanArrayClass : (booleanArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.Boolean;")));
            // entitlementNames is the fourth value. Only its position tells the server that it is
            // not userNames.
            $out.write_value (entitlementNames, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.String;")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The single BeanList reply is read after all six values have been sent.
            com.engiweb.pm.entity.BeanList $result = (com.engiweb.pm.entity.BeanList)$in.read_value ((beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("initAll", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // The four arrays are copied in one pass, with indices 0 to 3 following userEnable,
            // userNames, entitlementEnable, entitlementNames. If the same array is passed in two positions,
            // both copies are again one shared array.
            Object[] _copies = Util.copyObjects (new Object[]{userEnable, userNames, entitlementEnable, entitlementNames}, _orb ());
            java.lang.Boolean[] _copy0 = (java.lang.Boolean[])_copies[0];
            java.lang.String[] _copy1 = (java.lang.String[])_copies[1];
            java.lang.Boolean[] _copy2 = (java.lang.Boolean[])_copies[2];
            java.lang.String[] _copy3 = (java.lang.String[])_copies[3];
            // The servant gets the four copied arrays in their original positions, and its
            // BeanList is copied back while the local call is open.
            return (com.engiweb.pm.entity.BeanList)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).initAll (_copy0, _copy1, _copy2, _copy3, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // initAll

  /**
   * Sends enable, names, user and language and returns the BeanList reply.
   */
  public com.engiweb.pm.entity.BeanList initAllEntitlement (java.lang.Boolean[] enable, java.lang.String[] names, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("initAllEntitlement", true);
            // enable and names use the same array caches as initAllUser, so the two methods send
            // values of identical shape under different operation names.
            $out.write_value (enable, (booleanArrayClass != null) ? booleanArrayClass : (booleanArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.Boolean;")));
            $out.write_value (names, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("[Ljava.lang.String;")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The BeanList reply is read as in the other init methods.
            com.engiweb.pm.entity.BeanList $result = (com.engiweb.pm.entity.BeanList)$in.read_value ((beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("initAllEntitlement", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // Index 0 is enable and 1 is names, copied together so that any
            // sharing between them is kept.
            Object[] _copies = Util.copyObjects (new Object[]{enable, names}, _orb ());
            java.lang.Boolean[] _copy0 = (java.lang.Boolean[])_copies[0];
            java.lang.String[] _copy1 = (java.lang.String[])_copies[1];
            // The two copied arrays replace the caller's, and the servant's result is copied
            // before postinvoke.
            return (com.engiweb.pm.entity.BeanList)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).initAllEntitlement (_copy0, _copy1, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // initAllEntitlement

  /**
   * Sends black, user and language. No result comes back, only a possible exception.
   */
  public void deleteBlackWhite (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean black, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("deleteBlackWhite", true);
            $out.write_value (black, (aaDatasetBlackWhiteBeanClass != null) ? aaDatasetBlackWhiteBeanClass : (aaDatasetBlackWhiteBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            // No value comes back, so the stream from _invoke is not read.
            _invoke ($out);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("deleteBlackWhite", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean)Util.copyObject (black, _orb ());
            ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).deleteBlackWhite (_copy, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
          // Returning here stops the loop after one local deleteBlackWhite call.
          return;
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // deleteBlackWhite

  /**
   * Sends aaDatasetBean, paging, user and language and returns the BeanList reply.
   */
  public com.engiweb.pm.entity.BeanList find (com.norterix.aa.common.bean.frontendbean.AADatasetBean aaDatasetBean, com.engiweb.pm.entity.Paging paging, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("find", true);
            $out.write_value (aaDatasetBean, (aaDatasetBeanClass != null) ? aaDatasetBeanClass : (aaDatasetBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBean")));
            // paging follows the bean as the second value, using the pagingClass cache that it
            // shares with findBlackWhite.
            $out.write_value (paging, (pagingClass != null) ? pagingClass : (pagingClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.Paging")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke ($out);
            // The reply is a BeanList, read with the same cache that insertAutomatic uses to send
            // one.
            com.engiweb.pm.entity.BeanList $result = (com.engiweb.pm.entity.BeanList)$in.read_value ((beanListClass != null) ? beanListClass : (beanListClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.pm.entity.BeanList")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // aaDatasetBean and paging are copied in one pass, so any object they share stays shared
            // in the copies. Index 0 is aaDatasetBean and 1 is paging.
            Object[] _copies = Util.copyObjects (new Object[]{aaDatasetBean, paging}, _orb ());
            com.norterix.aa.common.bean.frontendbean.AADatasetBean _copy0 = (com.norterix.aa.common.bean.frontendbean.AADatasetBean)_copies[0];
            com.engiweb.pm.entity.Paging _copy1 = (com.engiweb.pm.entity.Paging)_copies[1];
            // The servant receives the two copies, and its BeanList is copied before the local
            // call is closed.
            return (com.engiweb.pm.entity.BeanList)Util.copyObject (((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).find (_copy0, _copy1, user, language), _orb ());
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      throw rethrow ($t);
    }
  } // find

  /**
   * Sends black, user and language. No result comes back, only a possible exception.
   */
  public void modifyBlackWhite (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean black, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException
  {
    try {
      while (true) {
        if (!Util.isLocal (this)) {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("modifyBlackWhite", true);
            $out.write_value (black, (aaDatasetBlackWhiteBeanClass != null) ? aaDatasetBlackWhiteBeanClass : (aaDatasetBlackWhiteBeanClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean")));
            $out.write_value (user, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            $out.write_value (language, (stringClass != null) ? stringClass : (stringClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("java.lang.String")));
            // The reply has no value to read, and returning ends the loop.
            _invoke ($out);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            try {
              $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
              String _id = $in.read_string ();
              if (_id.equals ("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                throw (com.engiweb.toolkit.common.BackendException)$in.read_value ((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.engiweb.toolkit.common.BackendException")));
              else
                throw new UnexpectedException (_id);
            } catch (org.omg.CORBA.SystemException $sx) {
              throw Util.mapSystemException ($sx);
            }
          } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // send the request again
          } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException ($ex);
          } finally {
            _releaseReply ($in);
          }
        } else {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("modifyBlackWhite", (datasetEJBClass != null) ? datasetEJBClass : (datasetEJBClass = com.norterix.aa.common.interfaces.remote._DatasetRemote_Stub.classForName ("com.norterix.aa.common.interfaces.IDatasetEJB")));
          if (_so == null)
            continue;
          try {
            // black is copied, so modifications the servant makes are not visible in the caller's
            // bean.
            com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean _copy = (com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean)Util.copyObject (black, _orb ());
            ((com.norterix.aa.common.interfaces.IDatasetEJB)_so.servant).modifyBlackWhite (_copy, user, language);
          } catch (Throwable _ex) {
            Object $ex = Util.copyObject (_ex, _orb ());
            if ($ex instanceof com.engiweb.toolkit.common.BackendException) {
              throw (com.engiweb.toolkit.common.BackendException)$ex;
            }
            throw Util.wrapException ((Throwable)$ex);
          } finally {
            _servant_postinvoke (_so);
          }
          // This return ends the loop after the local call has completed once.
          return;
        } // if, Util.isLocal
      } // while (true)
    } catch (javax.transaction.TransactionRolledbackException $tx) {
      throw new javax.ejb.EJBTransactionRolledbackException (null, $tx);
    } catch (java.rmi.RemoteException $re) {
      throw new javax.ejb.EJBException ($re);
    } catch (Throwable $t) {
      // As in every method, anything not mapped to an EJB exception leaves through rethrow
      // unchanged.
      throw rethrow ($t);
    }
  } // modifyBlackWhite

  /**
   * Each of these fields caches one Class. It is null until the first method that needs it calls
   * classForName, and after that the ternaries in every method reuse it. They are static, so all
   * stub instances share them.
   */
  static Class aaDatasetBeanClass = null;
  static Class stringClass = null;
  /**
   * backendExceptionClass is read only on the ApplicationException path, so it stays null until a
   * server first returns a BackendException.
   */
  static Class backendExceptionClass = null;
  /**
   * datasetEJBClass is the servant type required by _servant_preinvoke, and it is first filled
   * when any method takes the local path.
   */
  static Class datasetEJBClass = null;
  static Class aaDatasetBlackWhiteBeanClass = null;
  /**
   * pagingClass is used only by findBlackWhite and find.
   */
  static Class pagingClass = null;
  /**
   * beanListClass serves both as the class for reading BeanList replies and as the class for
   * writing insertAutomatic's dataBeans argument.
   */
  static Class beanListClass = null;
  /**
   * booleanArrayClass and stringArrayClass below are used only by initAllUser, initAll and
   * initAllEntitlement.
   */
  static Class booleanArrayClass = null;
  static Class stringArrayClass = null;

  /**
   * Resolves a class by name for the caches. A failure is turned into an Error rather than a
   * checked exception, so the stub methods need no extra throws clause.
   */
  static Class classForName (String className)
  {
    try {
      // One-argument Class.forName loads through the defining class loader of this stub class and
      // initializes the class. Array types must be given in binary form, such as
      // "[Ljava.lang.String;".
      return  Class.forName(className);
    } catch  (ClassNotFoundException e) {
      // A missing class is reported as NoClassDefFoundError carrying only the original message.
      // The outer catch in each method passes it on through rethrow, and because the cache stays
      // null, the next call tries the lookup again.
      throw new NoClassDefFoundError( e.getMessage());
    }
  }

  // Throws any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
  {
    // At each call site of the form throw rethrow($t), T is inferred as RuntimeException, so no
    // throws clause is needed there. Generic casts are erased, so this cast checks nothing at run
    // time, and the original Throwable, checked or not, is thrown as it is.
    throw (T) thrown;
  }
}// class _DatasetRemote_Stub
