/*
 * Client-side proxy for the access analysis remote interface that forwards each business call
 * either straight to a servant in the same ORB or over IIOP. Every method runs the same retry
 * loop. If Util.isLocal reports a co-located servant, it copies the arguments, calls the servant
 * and copies the result back. Otherwise it writes the arguments into a request stream in signature
 * order, invokes it and reads a typed reply. BackendException reaches the caller as the only
 * checked exception, and other failures become EJBException or EJBTransactionRolledbackException.
 * The static Class fields are filled lazily through loadClass and shared by all methods.
 */
package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.norterix.aa.common.interfaces.IAccessAnalysisEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extending the portable Stub supplies _request, _invoke, _releaseReply, _servant_preinvoke and
 * _orb through the ORB delegate bound to this reference; the stub keeps no per-call state of its
 * own, only the static class handles.
 */
public class _AccessAnalysisRemote_Stub extends javax.rmi.CORBA.Stub implements com.norterix.aa.common.interfaces.remote.AccessAnalysisRemote, java.rmi.Remote {

	/**
	 * Repository ids reported by _ids, the remote interface first and its parent interface second;
	 * the ORB compares these when asked whether the reference supports a type, so they have to
	 * match the ids the server side uses.
	 */
	private static final String[] _type_ids = new String[] { "RMI:com.norterix.aa.common.interfaces.remote.AccessAnalysisRemote:0000000000000000", "RMI:com.norterix.aa.common.interfaces.IAccessAnalysisEJB:0000000000000000" };

	/**
	 * Class handles used for marshalling and servant lookup; each stays null until the first
	 * ternary that reads it calls loadClass, after which every method and every stub instance
	 * reuses it.
	 */
	static Class aaRequestBeanClass;
	static Class stringClass;
	static Class beanListClass;
	static Class backendExceptionClass;
	static Class accessAnalysisEJBClass;
	static Class aaCriteriaBeanClass;
	static Class pagingClass;
	static Class aaDatasetBeanClass;

	/**
	 * The ORB calls this for type checks on the reference; the array is returned directly, not
	 * copied.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Reference flow for every method below: local servant path first, remote request otherwise,
	 * with BackendException passed through and every remote failure converted to an unchecked EJB
	 * exception at the end.
	 */
	public BeanList findState(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			// The loop exists only for retries: a null servant on the local path or a
			// RemarshalException on the remote path starts it over, while every other outcome
			// returns or throws out of it.
			while (true) {
				// isLocal is checked again on each pass, so a retry can move the call from the
				// in-process path to the remote one or back.
				if (Util.isLocal(this)) {
					// Asks the ORB for the servant behind this reference; the class passed is the
					// interface it must implement, and the operation name has to be the same one
					// written to _request below.
					ServantObject so = _servant_preinvoke("findState", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					// With no servant returned, the loop restarts and checks isLocal again rather
					// than dereferencing null.
					if (so == null)
						continue;
					try {
						try {
							// The bean is copied through the ORB so the servant gets its own
							// instance, giving the same by-value behaviour as the remote path;
							// user and language are passed as they are because Strings are
							// immutable.
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							// The result is copied back for the same reason, so later changes the
							// servant makes to its BeanList cannot reach the caller's copy.
							return (BeanList) Util.copyObject(((IAccessAnalysisEJB) so.servant).findState(aARequestBean_copy, user, language), _orb());
						} catch (Throwable ex) {
							// The thrown exception is copied as well; a BackendException copy is
							// rethrown as the declared exception, and anything else becomes a
							// RemoteException through Util.wrapException, which the outer catches
							// then turn into an EJB exception.
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						// Has to run after every preinvoke that returned a servant, whether the
						// call returned or threw, so the ORB can release the servant.
						_servant_postinvoke(so);
					}
				}
				// Stays null until a reply or exception stream is obtained; declaring it outside
				// the try lets the finally block release whatever was received.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						// The second argument asks for a reply. The arguments must go in the order
						// and with the types the server reads them, or the request no longer
						// matches on the wire.
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findState", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						// The reply body holds only the BeanList, read back as a value of that
						// class.
						return (BeanList) in.read_value(beanListClass == null ? (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")) : beanListClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						// An ApplicationException means the server threw a declared exception; its
						// stream starts with the repository id string, which decides how the rest
						// is read.
						String _id = in.read_string();
						// This is the only id the stub recognises; the value that follows is read
						// as BackendException and thrown to the caller unchanged.
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							// Any other id becomes UnexpectedException, a RemoteException, so the
							// outer catch reports it as an EJBException.
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						// The ORB asked for the request to be marshalled again, so the loop
						// restarts and builds a fresh request, possibly taking the local path this
						// time.
						continue;
					}
				} catch (SystemException ex) {
					// CORBA system exceptions are mapped to RemoteException subclasses, which fall
					// through to the outer catches below.
					throw Util.mapSystemException(ex);
				} finally {
					// Runs on every exit from the remote path, including the return inside the
					// try, so the reply stream is released.
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// This catch has to come before the RemoteException one because
			// TransactionRolledbackException extends it; a rolled-back transaction is reported as
			// the EJB-specific unchecked exception with the original as cause.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// Every other remote failure, including UnexpectedException and mapped system
			// exceptions, is wrapped in an unchecked EJBException, so callers only ever handle
			// BackendException as checked.
			throw new EJBException(ex);
		}
	}

	/**
	 * Same flow as findState, but the operation returns an AARequestBean; on both paths the
	 * returned bean is a different instance from the argument, so callers must use the return
	 * value.
	 */
	public AARequestBean modify(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					// The operation name is the plain method name because modify is not
					// overloaded.
					ServantObject so = _servant_preinvoke("modify", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// The copy keeps the servant's changes to the request bean from
							// showing up in the caller's object.
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							// The bean the servant returns is copied before it leaves, so the
							// caller and the servant never share it.
							return (AARequestBean) Util.copyObject(((IAccessAnalysisEJB) so.servant).modify(aARequestBean_copy, user, language), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("modify", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						// The reply is read as AARequestBean, the same class written as the
						// argument, so one cached handle serves both directions.
						return (AARequestBean) in.read_value(aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Void operation: the criteria bean and the two Strings are sent, and a normal reply with no
	 * body signals success.
	 */
	public void invalidateCriteria(AACriteriaBean aACriteriaBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("invalidateCriteria", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// The criteria bean is copied so nothing the servant does to it
							// affects the caller's instance.
							AACriteriaBean aACriteriaBean_copy = (AACriteriaBean) Util.copyObject(aACriteriaBean, _orb());
							((IAccessAnalysisEJB) so.servant).invalidateCriteria(aACriteriaBean_copy, user, language);
							// There is no result to copy back, so the method returns as soon as
							// the servant call completes.
							return;
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("invalidateCriteria", true);
						// The criteria bean uses its own cached handle, aaCriteriaBeanClass, not
						// the request bean's.
						out.write_value(aACriteriaBean, aaCriteriaBeanClass == null ? (aaCriteriaBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AACriteriaBean")) : aaCriteriaBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						// The reply stream is not kept here, so on success in stays null when the
						// finally block runs; it is assigned only in the exception branch.
						_invoke(out);
						return;
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Request–reply shape identical to modify under the operation name fillBlob; the caller
	 * receives a new AARequestBean, deserialised or copied, rather than its own argument updated
	 * in place.
	 */
	public AARequestBean fillBlob(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("fillBlob", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// Copying the argument first means the servant's fill step works on
							// its own bean and the result is delivered only through the return
							// value.
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							return (AARequestBean) Util.copyObject(((IAccessAnalysisEJB) so.servant).fillBlob(aARequestBean_copy, user, language), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("fillBlob", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						// The filled bean comes back as the whole reply body and is read with the
						// cached request-bean class.
						return (AARequestBean) in.read_value(aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Same shape as fillBlob under the operation name fillRiskAnalysis; the input is an
	 * AARequestBean and the output is a fresh AARequestBean.
	 */
	public AARequestBean fillRiskAnalysis(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("fillRiskAnalysis", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							// Both the argument and the servant's result pass through the ORB
							// copy, so each side keeps its own instance.
							return (AARequestBean) Util.copyObject(((IAccessAnalysisEJB) so.servant).fillRiskAnalysis(aARequestBean_copy, user, language),
																																																						_orb());
						} catch (Throwable ex) {
							Throwable exCopy = 	(Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("fillRiskAnalysis", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						return (AARequestBean) in.read_value(aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * First of the two find overloads; because the name is overloaded, the operation name carries
	 * the encoded parameter types, and the local preinvoke and the remote request must use this
	 * exact string.
	 */
	public BeanList find(AARequestBean aARequestBean, Paging paging, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					// The servant lookup uses the same encoded name as the request below, so a
					// change to one has to be made to both.
					ServantObject so = _servant_preinvoke("find__com_norterix_aa_common_bean_frontendbean_AARequestBean__com_engiweb_pm_entity_Paging__CORBA_WStringValue__CORBA_WStringValue", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// Both beans are copied in one copyObjects call, which keeps any
							// object referenced from both arguments shared in the copies too; the
							// result array keeps argument order.
							Object objs_copy[] = Util.copyObjects(new Object[] { aARequestBean, paging }, _orb());
							AARequestBean aARequestBean_copy = (AARequestBean) objs_copy[0];
							Paging paging_copy = (Paging) objs_copy[1];
							// user and language go to the servant uncopied, while the two beans
							// are the copies taken from the array.
							return (BeanList) Util.copyObject(((IAccessAnalysisEJB) so.servant).find(aARequestBean_copy, paging_copy, user, language), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("find__com_norterix_aa_common_bean_frontendbean_AARequestBean__com_engiweb_pm_entity_Paging__CORBA_WStringValue__CORBA_WStringValue", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						// Paging is written between the request bean and the Strings, matching the
						// parameter order the server reads.
						out.write_value(paging, pagingClass == null ? (pagingClass = loadClass("com.engiweb.pm.entity.Paging")) : pagingClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						// The reply is a single BeanList value, read back the same way as in
						// findState.
						return (BeanList) in.read_value(beanListClass == null ? (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")) : beanListClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Second find overload, which adds a sort field and a sort type; the int shows up as long in
	 * the encoded operation name, the IDL name for a 32-bit integer.
	 */
	public BeanList find(AARequestBean aARequestBean, Paging paging, String orderByField, int orderByType, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					// This encoded name differs from the first overload only by the long and
					// WStringValue parts for the two extra parameters.
					ServantObject so = _servant_preinvoke("find__com_norterix_aa_common_bean_frontendbean_AARequestBean__com_engiweb_pm_entity_Paging__CORBA_WStringValue__long__CORBA_WStringValue__CORBA_WStringValue", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// Only the two beans are copied; orderByField is an immutable String
							// and orderByType an int, so passing them directly already gives
							// by-value behaviour.
							Object objs_copy[] = Util.copyObjects(new Object[] { aARequestBean, paging },
																																																						_orb());
							AARequestBean aARequestBean_copy = (AARequestBean) objs_copy[0];
							Paging paging_copy = (Paging) objs_copy[1];
							// The servant receives the arguments in signature order, with the
							// copies in place of the two beans.
							return (BeanList) Util.copyObject(((IAccessAnalysisEJB) so.servant).find(aARequestBean_copy, paging_copy, orderByField, orderByType, user, language), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("find__com_norterix_aa_common_bean_frontendbean_AARequestBean__com_engiweb_pm_entity_Paging__CORBA_WStringValue__long__CORBA_WStringValue__CORBA_WStringValue", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(paging, pagingClass == null ? (pagingClass = loadClass("com.engiweb.pm.entity.Paging")) : pagingClass);
						// The sort field is written as a String value immediately after paging.
						out.write_value(orderByField, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						// The primitive is written directly with write_long, not as a value with a
						// type. Its position between orderByField and user is fixed by the signature.
						out.write_long(orderByType);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						return (BeanList) in.read_value(beanListClass == null ? (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")) : beanListClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Void operation like invalidateCriteria, with AADatasetBean as the marshalled bean and its
	 * own cached class handle.
	 */
	public void invalidateDataset(AADatasetBean aADatasetBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("invalidateDataset", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// The dataset bean is copied so the servant cannot change the caller's
							// instance.
							AADatasetBean aADatasetBean_copy = (AADatasetBean) Util.copyObject(aADatasetBean, _orb());
							((IAccessAnalysisEJB) so.servant).invalidateDataset(aADatasetBean_copy, user, language);
							return;
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("invalidateDataset", true);
						out.write_value(aADatasetBean, aaDatasetBeanClass == null ? (aaDatasetBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AADatasetBean")) : aaDatasetBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						// Success carries no result, so the reply is not read and in stays null.
						_invoke(out);
						return;
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Same request–reply shape as modify, under the operation name insert; the bean returned is
	 * the one callers should keep, because the argument is never updated in place.
	 */
	public AARequestBean insert(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("insert", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							// The servant's returned bean is copied before it reaches the caller.
							return (AARequestBean) Util.copyObject(((IAccessAnalysisEJB) so.servant).insert(aARequestBean_copy, user, language), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("insert", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						// The reply is read as a whole AARequestBean.
						return (AARequestBean) in.read_value(aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Void operation on an AARequestBean; success is a normal reply with no body, and failures
	 * follow the same BackendException or EJBException rules as the other methods.
	 */
	public void delete(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("delete", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							// The bean is copied before the servant sees it, as on every local
							// path.
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							((IAccessAnalysisEJB) so.servant).delete(aARequestBean_copy, user, language);
							return;
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("delete", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						// No reply value is read; reaching return means the server completed
						// without a declared or system exception.
						_invoke(out);
						return;
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Same shape as findState under the operation name findDatasets, returning a BeanList for an
	 * AARequestBean argument.
	 */
	public BeanList findDatasets(AARequestBean aARequestBean, String user, String language) throws BackendException {
		try {
			while (true) {
				if (Util.isLocal(this)) {
					ServantObject so = _servant_preinvoke("findDatasets", accessAnalysisEJBClass == null ? (accessAnalysisEJBClass = loadClass("com.norterix.aa.common.interfaces.IAccessAnalysisEJB")) : accessAnalysisEJBClass);
					if (so == null)
						continue;
					try {
						try {
							AARequestBean aARequestBean_copy = (AARequestBean) Util.copyObject(aARequestBean, _orb());
							// The BeanList from the servant is copied before it is returned, so
							// the caller gets its own list.
							return (BeanList) Util.copyObject(((IAccessAnalysisEJB) so.servant).findDatasets(aARequestBean_copy, user, language), _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
							if (exCopy instanceof BackendException) {
								throw (BackendException) exCopy;
							} else {
								throw Util.wrapException(exCopy);
							}
						}
					} finally {
						_servant_postinvoke(so);
					}
				}
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findDatasets", true);
						out.write_value(aARequestBean, aaRequestBeanClass == null ? (aaRequestBeanClass = loadClass("com.norterix.aa.common.bean.frontendbean.AARequestBean")) : aaRequestBeanClass);
						out.write_value(user, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						out.write_value(language, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						// The reply body is a single BeanList value.
						return (BeanList) in.read_value(beanListClass == null ? (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")) : beanListClass);
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String _id = in.read_string();
						if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (BackendException) in.read_value(backendExceptionClass == null ? (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")) : backendExceptionClass);
						} else {
							throw new UnexpectedException(_id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						continue;
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				} finally {
					_releaseReply(in);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Resolves a marshalling class by name with Class.forName, which uses the loader of this stub
	 * class. A missing class becomes NoClassDefFoundError, an Error that none of the catch blocks
	 * above handle, so it reaches the caller directly.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
