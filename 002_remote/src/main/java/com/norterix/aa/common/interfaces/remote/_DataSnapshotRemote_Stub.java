/*
 * Client-side RMI-IIOP proxy for the data-snapshot remote interface. Each business method either
 * marshals its arguments into a CORBA request to a remote object or, when the target lives in the
 * same ORB, calls the servant directly. The remote path writes arguments in declaration order with
 * write_value, reads the reply or decodes a BackendException from an ApplicationException, and
 * tries again when the ORB asks for remarshalling. The local path wraps the call in
 * _servant_preinvoke/_servant_postinvoke and copies beans, maps, results and thrown exceptions
 * through the ORB, so caller and servant work on separate objects. All methods share lazily filled
 * static Class fields, and each RemoteException is turned into an EJB runtime exception at the
 * end.
 */
package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.interfaces.IDataSnapshotEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub for the ORB delegate operations (_request, _invoke, _releaseReply,
 * _servant_preinvoke, _orb). It implements DataSnapshotRemote, so a caller can use it wherever
 * that interface is expected.
 */
public class _DataSnapshotRemote_Stub extends javax.rmi.CORBA.Stub implements com.norterix.aa.common.interfaces.remote.DataSnapshotRemote, java.rmi.Remote {

	/**
	 * Repository IDs for this reference: the remote interface first, then the IDataSnapshotEJB
	 * business interface. _ids hands this array to the ORB when it asks which types the object
	 * supports.
	 */
	private static final String[] _type_ids = { "RMI:com.norterix.aa.common.interfaces.remote.DataSnapshotRemote:0000000000000000",
			"RMI:com.norterix.aa.common.interfaces.IDataSnapshotEJB:0000000000000000" };

	// Lazily resolved class references used when marshalling values
	static Class stringClass;
	/**
	 * Cached Class of AADataSnapshotBean, passed to write_value and read_value as the declared
	 * value type. Like the other Class fields it is static, so one resolution serves every stub
	 * instance and every method.
	 */
	static Class aaDataSnapshotBeanClass;
	/**
	 * Used only to unmarshal a BackendException from the stream of an ApplicationException reply.
	 */
	static Class backendExceptionClass;
	/**
	 * Given to _servant_preinvoke by every method as the type the co-located servant must have.
	 */
	static Class iDataSnapshotEJBClass;
	/**
	 * Declared type for both map arguments of insertFile.
	 */
	static Class hashMapClass;
	/**
	 * Declared type for BeanList arguments and for the results of find and findProperty.
	 */
	static Class beanListClass;
	/**
	 * Declared type for the Paging arguments of insertProperty, findProperty and find.
	 */
	static Class pagingClass;
	/**
	 * Declared type for the AAParamBean arguments of findProperty and deleteProperty.
	 */
	static Class aaParamBeanClass;

	/**
	 * Required by ObjectImpl. The ORB reads these IDs to decide which interfaces this reference
	 * supports.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Returns an AADataSnapshotBean for the given user and language. On the remote path it sends
	 * both strings and reads the bean from the reply. On the local path it copies the servant's
	 * result through the ORB, so the caller does not hold the servant's own instance.
	 */
	public com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean findLastTime(java.lang.String user, java.lang.String language)
			throws com.engiweb.toolkit.common.BackendException {
		// Both branches can end in a RemoteException subtype. The handlers at the bottom of this
		// try catch them.
		try {
			// isLocal is true when the target servant lives in this ORB. That case selects the
			// direct-call branch below.
			if (!Util.isLocal(this)) {
				// Declared outside the retry loop so that each finally block can release whichever
				// reply stream was opened, whether from a normal reply or an exception reply.
				InputStream in = null;
				try {
					// Loops only after a RemarshalException, which falls through its empty
					// handler. Each pass builds a fresh request, so a forwarded target receives
					// the full argument list again. Every other outcome returns or throws.
					while (true) {
						OutputStream out = null;
						try {
							// The true flag asks for a response, because the caller needs either
							// the result or an exception.
							out = (OutputStream) this._request("findLastTime", true);
							// Arguments must be written in the order the server side reads them:
							// user, then language. Both use the String class as their declared
							// type.
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							in = (InputStream) _invoke(out);
							// The return expression is evaluated before the finally block runs.
							// The bean is therefore fully unmarshalled before _releaseReply frees
							// the stream.
							return (com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) in
									.read_value(aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							// An ApplicationException stream starts with the repository ID of the
							// user exception. The ID is read first to decide how to unmarshal the
							// rest.
							String id = in.read_string();
							// The comparison is exact. Only this ID maps to the declared
							// BackendException; any other ID reaches the UnexpectedException
							// below.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							// UnexpectedException is a RemoteException. The outer handler
							// therefore wraps it in an EJBException.
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							// Runs on every exit from an attempt, including a remarshal retry.
							// When no reply was read, in is still null, and _releaseReply then
							// does nothing.
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// Maps ORB-level failures to their RMI equivalents. A TRANSACTION_ROLLEDBACK
					// system exception becomes TransactionRolledbackException, which the first
					// outer handler catches.
					throw Util.mapSystemException(ex);
				}
			} else {
				// Asks the ORB for the co-located servant, checked against IDataSnapshotEJB. A
				// null result means a direct call cannot be made right now.
				ServantObject so = _servant_preinvoke("findLastTime", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant available the method calls itself. Util.isLocal is checked again
				// on re-entry and may now pick the remote branch.
				if (so == null) {
					return this.findLastTime(user, language);
				}
				try {
					// The returned bean is copied through the ORB, so a local call keeps the
					// pass-by-value behaviour of a remote one. The String arguments are immutable
					// and are passed uncopied.
					return (com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) Util
							.copyObject(((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).findLastTime(user, language), _orb());
				} catch (Throwable ex) {
					// The thrown exception is copied as well. The caller cannot reach servant-side
					// state through its fields.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					// BackendException is the only declared exception, so it is rethrown
					// unchanged. Anything else goes to wrapException.
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						// wrapException builds the client-side form of the servant's exception.
						// Errors, remote exceptions and unknown checked exceptions come back as
						// RemoteException subtypes, which the outer handler turns into an
						// EJBException. Runtime exceptions are rethrown as they are.
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Must pair with each non-null _servant_preinvoke, on normal return and on
					// exceptions alike, so the ORB can release the servant.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// the business interface declares no RemoteException, so remote failures surface as EJB exceptions
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			// Catch order matters. TransactionRolledbackException is itself a RemoteException, so
			// it must be caught first to keep its rollback-specific EJB form. Every other
			// RemoteException becomes a plain EJBException.
			throw new EJBException(ex);
		}
	}

	/**
	 * Sends two HashMaps plus a date pattern, a user and a language. The call returns nothing, so
	 * a successful reply needs no unmarshalling.
	 */
	public void insertFile(java.util.HashMap fileNames, java.util.HashMap fileSeparators, java.lang.String datePattern, java.lang.String user, java.lang.String language)
			throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("insertFile", true);
							// Both maps are written with HashMap as the declared type, so they are
							// serialized as values. The order is fileNames first, then
							// fileSeparators.
							out.write_value(fileNames, hashMapClass != null ? hashMapClass
									: (hashMapClass = _DataSnapshotRemote_Stub.classForName("java.util.HashMap")));
							out.write_value(fileSeparators, hashMapClass != null ? hashMapClass
									: (hashMapClass = _DataSnapshotRemote_Stub.classForName("java.util.HashMap")));
							// The three strings follow the maps in parameter order: datePattern,
							// user, language.
							out.write_value(datePattern, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							// The reply of a void call is not kept, so in stays null on success
							// and the finally block has nothing to release.
							_invoke(out);
							return;
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// The same BackendException decoding as in findLastTime. Any other
							// exception ID becomes an UnexpectedException.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB system exceptions thrown during marshalling or invocation are mapped
					// here, outside the retry loop, so they end the call instead of retrying it.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("insertFile", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// No servant: the method re-enters itself to recheck locality, then returns,
				// because the method is void.
				if (so == null) {
					this.insertFile(fileNames, fileSeparators, datePattern, user, language);
					return;
				}
				try {
					// Only the two maps are copied, together in one copyObjects call, and cast
					// back by position. The three strings are passed directly.
					Object[] argsCopy = Util.copyObjects(new java.lang.Object[] { fileNames, fileSeparators }, _orb());
					((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).insertFile((java.util.HashMap) argsCopy[0], (java.util.HashMap) argsCopy[1],
							datePattern, user, language);
				} catch (Throwable ex) {
					// The servant's exception is copied before it is inspected, as in every other
					// method here.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Runs even when the copy or the servant call throws, so each preinvoke is
					// released.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// A rolled-back transaction from either branch is rethrown with the original exception
			// as its cause.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Sends an AADataSnapshotBean, a BeanList of parameter beans and a Paging object, followed by
	 * user and language. The call returns nothing.
	 */
	public void insertProperty(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, com.engiweb.pm.entity.BeanList paramBeans,
			com.engiweb.pm.entity.Paging paging, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("insertProperty", true);
							// The snapshot bean is written first, matching its position in the
							// parameter list.
							out.write_value(
									snapshotBean,
									aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							// The BeanList comes second and the Paging object third. The server
							// must read them in this order.
							out.write_value(paramBeans,
									beanListClass != null ? beanListClass : (beanListClass = _DataSnapshotRemote_Stub
											.classForName("com.engiweb.pm.entity.BeanList")));
							out.write_value(paging,
									pagingClass != null ? pagingClass : (pagingClass = _DataSnapshotRemote_Stub
											.classForName("com.engiweb.pm.entity.Paging")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							// Success is a normal reply with no body to read, so the method
							// returns immediately.
							_invoke(out);
							return;
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// A BackendException raised by the server side arrives as an
							// ApplicationException and is rebuilt from the stream.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// Maps any CORBA SystemException from this attempt to a RemoteException
					// subtype for the outer handlers.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("insertProperty", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// When the servant cannot be obtained, the call is redone through the locality
				// check.
				if (so == null) {
					this.insertProperty(snapshotBean, paramBeans, paging, user, language);
					return;
				}
				try {
					// All three non-String arguments are copied in one call. argsCopy keeps their
					// order: index 0 is the snapshot bean, 1 the BeanList and 2 the Paging object.
					Object[] argsCopy = Util.copyObjects(new java.lang.Object[] { snapshotBean, paramBeans, paging }, _orb());
					((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).insertProperty((com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) argsCopy[0],
							(com.engiweb.pm.entity.BeanList) argsCopy[1], (com.engiweb.pm.entity.Paging) argsCopy[2], user, language);
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						// A non-declared failure from the servant leaves through wrapException and
						// then the outer RemoteException handler.
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant whether insertProperty returned or threw.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// As in the other methods, a transaction rollback is kept distinct from other remote
			// failures.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Returns a long produced by the server for the given user and language.
	 */
	public long insertPossibleId(java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("insertPossibleId", true);
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							in = (InputStream) _invoke(out);
							// A Java long maps to CORBA long long, so the reply is read with
							// read_longlong instead of read_value.
							return in.read_longlong();
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// The remote error path is the same as in the other methods. Only
							// BackendException passes through typed.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// Maps ORB failures to RMI exceptions before the outer EJB conversion.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("insertPossibleId", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// Re-entry on a missing servant returns whatever the recursive call produces.
				if (so == null) {
					return this.insertPossibleId(user, language);
				}
				try {
					// The result is a primitive and both arguments are immutable Strings, so the
					// servant is called with no copyObject on either side.
					return ((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).insertPossibleId(user, language);
				} catch (Throwable ex) {
					// Only the exception path copies an object here.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback from the server is surfaced as EJBTransactionRolledbackException.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Returns a BeanList for an AAParamBean, an AADataSnapshotBean and a Paging window, together
	 * with user and language.
	 */
	public com.engiweb.pm.entity.BeanList findProperty(com.norterix.aa.common.bean.frontendbean.AAParamBean paramBean,
			com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, com.engiweb.pm.entity.Paging paging, java.lang.String user, java.lang.String language)
			throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("findProperty", true);
							// AAParamBean uses its own cached Class field, resolved on first use
							// like the others.
							out.write_value(
									paramBean,
									aaParamBeanClass != null
											? aaParamBeanClass
											: (aaParamBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AAParamBean")));
							// The snapshot bean is written second, after the parameter bean.
							out.write_value(
									snapshotBean,
									aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							// The Paging object comes third, then the two strings.
							out.write_value(paging,
									pagingClass != null ? pagingClass : (pagingClass = _DataSnapshotRemote_Stub
											.classForName("com.engiweb.pm.entity.Paging")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							in = (InputStream) _invoke(out);
							// The result is unmarshalled as a BeanList value, using the declared
							// BeanList class.
							return (com.engiweb.pm.entity.BeanList) in.read_value(beanListClass != null
									? beanListClass
									: (beanListClass = _DataSnapshotRemote_Stub.classForName("com.engiweb.pm.entity.BeanList")));
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// The same BackendException decoding as elsewhere. Other IDs end as
							// UnexpectedException and then EJBException.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("findProperty", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// The locality check is redone when no servant is available.
				if (so == null) {
					return this.findProperty(paramBean, snapshotBean, paging, user, language);
				}
				try {
					// Arguments and result are both copied. The servant sees copies of the three
					// beans, and the caller receives a copy of the list the servant returned.
					Object[] argsCopy = Util.copyObjects(new java.lang.Object[] { paramBean, snapshotBean, paging }, _orb());
					return (com.engiweb.pm.entity.BeanList) Util
							.copyObject(
									((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).findProperty((com.norterix.aa.common.bean.frontendbean.AAParamBean) argsCopy[0],
											(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) argsCopy[1], (com.engiweb.pm.entity.Paging) argsCopy[2],
											user, language),
									_orb());
				} catch (Throwable ex) {
					// The exception is copied before its type is checked, so the check runs on the
					// copy the caller will receive.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant after findProperty, including when the result copy
					// fails.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback-specific conversion, kept ahead of the general RemoteException handler.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Sends one AADataSnapshotBean plus user and language. The call returns nothing.
	 */
	public void delete(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, java.lang.String user, java.lang.String language)
			throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("delete", true);
							// Only three values are written: the bean, then user and language.
							out.write_value(
									snapshotBean,
									aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							// No reply body is expected for this void operation.
							_invoke(out);
							return;
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// A BackendException from the server is rebuilt with its own Class.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("delete", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself and then returns.
				if (so == null) {
					this.delete(snapshotBean, user, language);
					return;
				}
				// The single bean argument is copied with copyObject instead of copyObjects. The
				// strings are passed uncopied.
				try {
					((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).delete(
							(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) Util.copyObject(snapshotBean, _orb()), user, language);
				} catch (Throwable ex) {
					// The servant's exception is copied before it is rethrown.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant on every exit from the local call.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Takes an AAParamBean, an AADataSnapshotBean and a BeanList, plus user and language. All
	 * three beans are copied on the local path.
	 */
	public void deleteProperty(com.norterix.aa.common.bean.frontendbean.AAParamBean paramBean, com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean,
			com.engiweb.pm.entity.BeanList paramBeans, java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("deleteProperty", true);
							// Remote write order is parameter bean, snapshot bean, list, then the
							// two strings.
							out.write_value(
									paramBean,
									aaParamBeanClass != null
											? aaParamBeanClass
											: (aaParamBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AAParamBean")));
							out.write_value(
									snapshotBean,
									aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							out.write_value(paramBeans,
									beanListClass != null ? beanListClass : (beanListClass = _DataSnapshotRemote_Stub
											.classForName("com.engiweb.pm.entity.BeanList")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							// A void call: the normal reply carries nothing to read.
							_invoke(out);
							return;
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// Maps the server's BackendException back to its Java type.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("deleteProperty", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself and then returns.
				if (so == null) {
					this.deleteProperty(paramBean, snapshotBean, paramBeans, user, language);
					return;
				}
				try {
					// The three beans are copied together, and argsCopy indices follow the order
					// in this array.
					Object[] argsCopy = Util.copyObjects(new java.lang.Object[] { paramBean, snapshotBean, paramBeans }, _orb());
					((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).deleteProperty((com.norterix.aa.common.bean.frontendbean.AAParamBean) argsCopy[0],
							(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) argsCopy[1], (com.engiweb.pm.entity.BeanList) argsCopy[2],
							user, language);
				} catch (Throwable ex) {
					// The exception is copied before its type is checked.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant after deleteProperty.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Returns the AADataSnapshotBean the server produces from the given bean. On the local path
	 * both the argument and the result are copied, so the caller works with a separate object from
	 * the one it passed in.
	 */
	public com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean modify(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, java.lang.String user,
			java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							// Request name and argument layout mirror delete, but this call reads
							// a bean back.
							out = (OutputStream) this._request("modify", true);
							out.write_value(
									snapshotBean,
									aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							in = (InputStream) _invoke(out);
							// classForName is called unqualified here. It resolves to the same
							// static helper as the qualified calls elsewhere.
							return (com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) in.read_value(
									aaDataSnapshotBeanClass != null ? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// Decodes a BackendException as in the other methods.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("modify", iDataSnapshotEJBClass != null ? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself and returns its result.
				if (so == null) {
					return this.modify(snapshotBean, user, language);
				}
				try {
					// The argument is copied before the servant sees it, and the servant's return
					// value is copied again before it reaches the caller.
					return (com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) Util
							.copyObject(
									((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).modify(
											(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) Util.copyObject(snapshotBean, _orb()), user, language),
									_orb());
				} catch (Throwable ex) {
					// Copying the exception keeps the servant's objects out of the caller's reach.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Sends an AADataSnapshotBean plus user and language and returns nothing. Its remote branch
	 * has no retry loop; on RemarshalException it calls deleting again from inside the catch.
	 */
	public void deleting(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, java.lang.String user, java.lang.String language)
			throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					// A single attempt either returns, throws, or falls into the
					// RemarshalException handler.
					OutputStream out = null;
					try {
						out = (OutputStream) this._request("deleting", true);
						out.write_value(
								snapshotBean,
								aaDataSnapshotBeanClass != null
										? aaDataSnapshotBeanClass
										: (aaDataSnapshotBeanClass = classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
						out.write_value(user,
								stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
						out.write_value(language,
								stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
						// The reply of this void call is not kept, so in remains null after
						// success.
						this._invoke(out);
						return;
					} catch (ApplicationException e) {
						in = (InputStream) e.getInputStream();
						String id = in.read_string();
						// An explicit else here gives the same result as the fall-through throw in
						// the other methods.
						if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
							throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
									? backendExceptionClass
									: (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException")));
						} else {
							throw new UnexpectedException(id);
						}
					} catch (RemarshalException e) {
						// This call redoes the whole operation, including the locality check,
						// before this frame's finally block releases in. When it completes,
						// control leaves the try and the method returns.
						this.deleting(snapshotBean, user, language);
					} finally {
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					// ORB failures from this single attempt are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = this._servant_preinvoke("deleting",
						iDataSnapshotEJBClass != null ? iDataSnapshotEJBClass
								: (iDataSnapshotEJBClass = classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// Uses an if/else instead of an early return. With no servant the method re-enters
				// itself and then ends.
				if (so == null) {
					this.deleting(snapshotBean, user, language);
				} else {
					try {
						((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).deleting(
								(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) Util.copyObject(snapshotBean, this._orb()),
								user, language);
					} catch (Throwable ex) {
						// The exception is copied before its type is checked.
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
							throw (com.engiweb.toolkit.common.BackendException) exCopy;
						}
						throw Util.wrapException(exCopy);
					} finally {
						// Releases the servant on every exit from the local call.
						this._servant_postinvoke(so);
					}
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Returns a BeanList for an AADataSnapshotBean and a Paging window, plus user and language.
	 */
	public com.engiweb.pm.entity.BeanList find(com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, com.engiweb.pm.entity.Paging paging,
			java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("find", true);
							out.write_value(
									snapshotBean,
									aaDataSnapshotBeanClass != null
											? aaDataSnapshotBeanClass
											: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
													.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							// Paging follows the snapshot bean, and the two strings come last.
							out.write_value(paging,
									pagingClass != null ? pagingClass : (pagingClass = _DataSnapshotRemote_Stub
											.classForName("com.engiweb.pm.entity.Paging")));
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							in = (InputStream) _invoke(out);
							// The result list is unmarshalled with the BeanList class as its
							// declared type.
							return (com.engiweb.pm.entity.BeanList) in.read_value(beanListClass != null
									? beanListClass
									: (beanListClass = _DataSnapshotRemote_Stub.classForName("com.engiweb.pm.entity.BeanList")));
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// Decodes a BackendException as in the other methods.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("find", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself and returns its result.
				if (so == null) {
					return this.find(snapshotBean, paging, user, language);
				}
				try {
					// The bean and the paging object are copied in one call, and the returned list
					// is copied separately.
					Object[] argsCopy = Util.copyObjects(new java.lang.Object[] { snapshotBean, paging }, _orb());
					return (com.engiweb.pm.entity.BeanList) Util
							.copyObject(
									((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).find((com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) argsCopy[0],
											(com.engiweb.pm.entity.Paging) argsCopy[1], user, language),
									_orb());
				} catch (Throwable ex) {
					// The exception is copied before its type is checked.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant after find.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Sends only user and language and expects no result.
	 */
	public void insertQuery(java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("insertQuery", true);
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							// A void call, so the normal reply is not read.
							_invoke(out);
							return;
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// Decodes a BackendException as in the other methods.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("insertQuery", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself and then returns.
				if (so == null) {
					this.insertQuery(user, language);
					return;
				}
				// Both arguments are immutable Strings, so the servant is called with the caller's
				// own references.
				try {
					((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).insertQuery(user, language);
				} catch (Throwable ex) {
					// Only the exception is copied on this path.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant after insertQuery.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Unlike insertProperty and deleteProperty, the BeanList comes before the snapshot bean here.
	 * The remote write order follows this parameter order.
	 */
	public void modifyProperty(com.engiweb.pm.entity.BeanList paramBeans, com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean snapshotBean, java.lang.String user,
			java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) _request("modifyProperty", true);
							// The list is written first, then the bean, then user and language.
							out.write_value(paramBeans,
									beanListClass != null ? beanListClass
											: (beanListClass = _DataSnapshotRemote_Stub.classForName("com.engiweb.pm.entity.BeanList")));
							out.write_value(snapshotBean, aaDataSnapshotBeanClass != null
									? aaDataSnapshotBeanClass
									: (aaDataSnapshotBeanClass = _DataSnapshotRemote_Stub
											.classForName("com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean")));
							out.write_value(user,
									stringClass != null ? stringClass : (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language,
									stringClass != null ? stringClass : (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							// A void call, so the normal reply is not read.
							_invoke(out);
							return;
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// The simple-name cast works through the BackendException import. It
							// is the same type as the qualified casts elsewhere.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("modifyProperty", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself. The else keeps the servant path
				// from running afterwards.
				if (so == null) {
					this.modifyProperty(paramBeans, snapshotBean, user, language);
				} else {
					try {
						// The servant is cast once into a local variable. The call itself is the
						// same as in the other methods.
						IDataSnapshotEJB ejb = (IDataSnapshotEJB) so.servant;
						// Index 0 of argsCopy is the list copy and index 1 the bean copy, in the
						// order of this array.
						java.lang.Object[] argsCopy = Util.copyObjects(new java.lang.Object[] { paramBeans, snapshotBean }, this._orb());
						ejb.modifyProperty((com.engiweb.pm.entity.BeanList) argsCopy[0], (com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean) argsCopy[1],
								user, language);
					} catch (Throwable ex) {
						// The exception is copied before its type is checked.
						Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
						if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
							throw (BackendException) exCopy;
						}
						throw Util.wrapException(exCopy);
					} finally {
						// Releases the servant on every exit from the local call.
						this._servant_postinvoke(so);
					}
				}
			}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Returns a boolean from the server for the given user and language.
	 */
	public boolean insertPossible(java.lang.String user, java.lang.String language) throws com.engiweb.toolkit.common.BackendException {
		try {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					while (true) {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("insertPossible", true);
							out.write_value(user, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							out.write_value(language, stringClass != null ? stringClass
									: (stringClass = _DataSnapshotRemote_Stub.classForName("java.lang.String")));
							in = (InputStream) _invoke(out);
							// A boolean result is read directly with read_boolean, so no Class
							// lookup is needed.
							return in.read_boolean();
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String id = in.read_string();
							// Decodes a BackendException as in the other methods.
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								throw (com.engiweb.toolkit.common.BackendException) in.read_value(backendExceptionClass != null
										? backendExceptionClass
										: (backendExceptionClass = _DataSnapshotRemote_Stub
												.classForName("com.engiweb.toolkit.common.BackendException")));
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
						} finally {
							this._releaseReply(in);
						}
					}
				}

				catch (SystemException ex) {
					// ORB failures are mapped to RMI exceptions.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("insertPossible", iDataSnapshotEJBClass != null
						? iDataSnapshotEJBClass
						: (iDataSnapshotEJBClass = _DataSnapshotRemote_Stub
								.classForName("com.norterix.aa.common.interfaces.IDataSnapshotEJB")));
				// With no servant, the method re-enters itself and returns its result.
				if (so == null) {
					return this.insertPossible(user, language);
				}
				try {
					// A primitive result and String arguments need no copying, so the servant's
					// answer is returned as is.
					return ((com.norterix.aa.common.interfaces.IDataSnapshotEJB) so.servant).insertPossible(user, language);
				} catch (Throwable ex) {
					// The exception is copied before its type is checked.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof com.engiweb.toolkit.common.BackendException) {
						throw (com.engiweb.toolkit.common.BackendException) exCopy;
					} else {
						throw Util.wrapException(exCopy);
					}
				} finally {
					// Releases the servant after insertPossible.
					_servant_postinvoke(so);
				}
			}
		} catch (TransactionRolledbackException ex) {
			// Rollback-specific conversion, kept ahead of the general RemoteException handler.
			throw new EJBTransactionRolledbackException(null, ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Resolves a class by name for the Class caches above. ClassNotFoundException is rethrown as
	 * NoClassDefFoundError, which is unchecked, so the caching expressions need no try/catch.
	 */
	static Class classForName(String className) {
		try {
			// The one-argument Class.forName loads through the class loader that defined this
			// stub.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The new error keeps the missing class name from the message.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
