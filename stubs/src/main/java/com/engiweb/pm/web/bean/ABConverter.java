/*
 * Stand-in for the framework's bean converter, written from the project's callers. It maps a
 * frontend bean (AB) to its Hibernate bean (HB) and back by the class names the subclass gives,
 * copies the properties of the same name, and then hands both beans to the subclass's hooks.
 */
package com.engiweb.pm.web.bean;

import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;

import org.hibernate.proxy.HibernateProxy;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ABConverter {

	/** Converts a frontend bean to a new Hibernate bean. */
	public Bean AB2HB(AbstractBean ab) throws BackendException {
		if (ab == null)
			return null;
		String hbClassName = getHBClassNameFromAB(ab.getClass().getName());
		Bean hb = (Bean) create(hbClassName, ab);
		Map<String, PropertyDescriptor> abProperties = properties(ab.getClass());
		for (PropertyDescriptor hbProperty : properties(hb.getClass()).values()) {
			Method setter = hbProperty.getWriteMethod();
			PropertyDescriptor abProperty = abProperties.get(getABFieldNamebyHib(hbProperty.getName(), hbClassName));
			if (setter != null && abProperty != null && abProperty.getReadMethod() != null
					&& assignable(setter.getParameterTypes()[0], abProperty.getPropertyType())) {
				Object value = invoke(abProperty.getReadMethod(), ab);
				if (value != null)
					invoke(setter, hb, value);
			}
		}
		return customConvertAB2HB(ab, hb);
	}

	/** Converts a Hibernate bean to a new frontend bean. */
	public AbstractBean HB2AB(Bean bean) throws BackendException {
		if (bean == null)
			return null;
		Bean hb = bean instanceof HibernateProxy
				? (Bean) ((HibernateProxy) bean).getHibernateLazyInitializer().getImplementation()
				: bean;
		String hbClassName = hb.getClass().getName();
		AbstractBean ab = (AbstractBean) create(getABClassNameFromHB(hbClassName), hb);
		Map<String, PropertyDescriptor> abProperties = properties(ab.getClass());
		for (PropertyDescriptor hbProperty : properties(hb.getClass()).values()) {
			PropertyDescriptor abProperty = abProperties.get(getABFieldNamebyHib(hbProperty.getName(), hbClassName));
			if (hbProperty.getReadMethod() != null && abProperty != null && abProperty.getWriteMethod() != null
					&& assignable(abProperty.getPropertyType(), hbProperty.getPropertyType())) {
				// A bean without an id answers 0; the frontend bean keeps null for it.
				Object value = hbProperty.getName().equals("id") ? rawId(hb) : invoke(hbProperty.getReadMethod(), hb);
				if (value != null)
					invoke(abProperty.getWriteMethod(), ab, value);
			}
		}
		return customConvertHB2AB(hb, ab);
	}

	/** Converts each Hibernate bean of the list; other values are kept as they are. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public BeanList list2BeanList(List<?> hbList) throws BackendException {
		BeanList result = new BeanList();
		if (hbList != null)
			for (Object o : hbList)
				result.add(o instanceof Bean ? HB2AB((Bean) o) : o);
		return result;
	}

	protected AbstractBean customConvertHB2AB(Bean hb, AbstractBean ab) {
		return ab;
	}

	protected Bean customConvertAB2HB(AbstractBean ab, Bean hb) {
		return hb;
	}

	protected String getHBClassNameFromAB(String abClassName) {
		return null;
	}

	protected String getABClassNameFromHB(String hbClassName) {
		return null;
	}

	/** @return the key under which the frontend property of this Hibernate property is found */
	protected String getABFieldNamebyHib(String hFieldName, String hbClassName) {
		return hFieldName.toUpperCase();
	}

	private static Object create(String className, Object from) throws BackendException {
		if (className == null)
			throw new BackendException(0, "No counterpart for " + from.getClass().getName());
		try {
			return Class.forName(className, true, from.getClass().getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new BackendException(0, e.toString());
		}
	}

	/** @return the bean's properties keyed by their upper-cased names */
	private static Map<String, PropertyDescriptor> properties(Class<?> c) throws BackendException {
		try {
			BeanInfo info = Introspector.getBeanInfo(c, Object.class);
			Map<String, PropertyDescriptor> result = new HashMap<>();
			for (PropertyDescriptor p : info.getPropertyDescriptors())
				if (p.getPropertyType() != null)
					result.put(p.getName().toUpperCase(), p);
			return result;
		} catch (IntrospectionException e) {
			throw new BackendException(0, e.toString());
		}
	}

	private static boolean assignable(Class<?> to, Class<?> from) {
		return wrap(to).isAssignableFrom(wrap(from));
	}

	private static Class<?> wrap(Class<?> c) {
		return MethodType.methodType(c).wrap().returnType();
	}

	private static Object invoke(Method m, Object target, Object... args) throws BackendException {
		try {
			return m.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			throw new BackendException(0, e.toString());
		}
	}

	private static Object rawId(Bean hb) throws BackendException {
		try {
			Field id = Bean.class.getDeclaredField("id");
			id.setAccessible(true);
			return id.get(hb);
		} catch (ReflectiveOperationException e) {
			throw new BackendException(0, e.toString());
		}
	}
}
