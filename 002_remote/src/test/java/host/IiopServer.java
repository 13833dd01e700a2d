/*
 * Stand-in for the application server's IIOP side of a deployed session bean: an IIOP object on
 * an ORB of its own on localhost that answers the operations of the bean's remote interface with
 * the marshalling of the client stubs (arguments and results as values, boolean and int results
 * as IDL primitives, BackendException as a user exception) and forwards each call to the bean in
 * the embedded EJB container.
 */
package host;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import org.omg.CORBA_2_3.portable.OutputStream;

import com.engiweb.toolkit.common.BackendException;

public class IiopServer extends ObjectImpl implements InvokeHandler {

	/**
	 * bean receives every forwarded call. type is the remote interface: its methods decide which
	 * operations exist and how their arguments and results are read and written.
	 */
	private final Object bean;
	private final Class<?> type;

	private IiopServer(Object bean, Class<?> type) {
		this.bean = bean;
		this.type = type;
	}

	/** @return the IOR of a new IIOP object on localhost that forwards to the bean through its remote interface */
	public static String export(Object bean, Class<?> type) {
		Properties properties = new Properties();
		properties.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		ORB orb = ORB.init(new String[0], properties);
		IiopServer object = new IiopServer(bean, type);
		// Connecting registers the object with the ORB, which then accepts calls for it and can
		// turn it into an IOR string.
		orb.connect(object);
		return orb.object_to_string(object);
	}

	/** The remote interface and the business interface it extends, as the stubs list them. */
	@Override
	public String[] _ids() {
		// Repository ids in RMI form with a zero hash. The second id takes the first interface the
		// remote interface extends, so the business interface must come first in its extends list.
		return new String[] { "RMI:" + type.getName() + ":0000000000000000",
				"RMI:" + type.getInterfaces()[0].getName() + ":0000000000000000" };
	}

	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(String operation, org.omg.CORBA.portable.InputStream input,
			ResponseHandler handler) {
		Method method = null;
		// Operations match by method name alone: if a name is overloaded, the last method of that
		// name in getMethods order is used.
		for (Method m : type.getMethods())
			if (m.getName().equals(operation))
				method = m;
		if (method == null)
			throw new BAD_OPERATION(operation);
		InputStream in = (InputStream) input;
		Class<?>[] types = method.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++)
			args[i] = in.read_value(types[i]);
		Object result;
		try {
			result = method.invoke(bean, args);
		} catch (InvocationTargetException e) {
			// Only a BackendException travels as a user exception. Any other failure of the bean,
			// unchecked ones included, reaches the client as an UnknownException.
			if (!(e.getCause() instanceof BackendException))
				throw new UnknownException(e.getCause());
			OutputStream out = (OutputStream) handler.createExceptionReply();
			// The exception reply starts with the exception's repository id, followed by the
			// exception itself as a value.
			out.write_string("IDL:com/engiweb/toolkit/common/BackendEx:1.0");
			out.write_value(e.getCause(), BackendException.class);
			return out;
		} catch (IllegalAccessException e) {
			throw new UnknownException(e);
		}
		OutputStream out = (OutputStream) handler.createReply();
		Class<?> returned = method.getReturnType();
		// boolean and int results go as IDL primitives; an int is written as an IDL long, which is
		// 32 bits. A void result writes nothing, and all other results go as values of the
		// declared return type.
		if (returned == boolean.class)
			out.write_boolean((Boolean) result);
		else if (returned == int.class)
			out.write_long((Integer) result);
		else if (returned != void.class)
			out.write_value((Serializable) result, returned);
		return out;
	}
}
