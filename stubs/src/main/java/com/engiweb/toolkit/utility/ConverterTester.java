/*
 * Stand-in for the framework's converter tester, written from the project's callers: it converts
 * a bean to its counterpart with the given converter and prints both sides' fields, naming those
 * that did not carry over.
 */
package com.engiweb.toolkit.utility;

import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.pm.web.bean.AbstractBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ConverterTester {

	/**
	 * Converts a Hibernate bean to its frontend bean, or a frontend bean to its Hibernate bean, and
	 * prints to standard output the two class names, with verbose both beans' fields, and the
	 * fields whose value did not reach a field of the same name on the other side.
	 */
	public static void test(ABConverter converter, Object bean, boolean verbose) {
		Object counterpart;
		try {
			counterpart = bean instanceof Bean ? converter.HB2AB((Bean) bean) : converter.AB2HB((AbstractBean) bean);
		} catch (Exception e) {
			System.out.println(bean.getClass().getName() + " -> conversion failed: " + e);
			return;
		}
		System.out.println(bean.getClass().getName() + " -> " + counterpart.getClass().getName());
		if (verbose) {
			System.out.println("  " + toString(bean));
			System.out.println("  " + toString(counterpart));
		}
		Map<String, Object> to = new LinkedHashMap<>();
		fields(counterpart).forEach((name, value) -> to.put(name.toUpperCase(), value));
		List<String> lost = new ArrayList<>();
		fields(bean).forEach((name, value) -> {
			if (!to.containsKey(name.toUpperCase()) || !Objects.equals(String.valueOf(value), String.valueOf(to.get(name.toUpperCase()))))
				lost.add(name);
		});
		System.out.println("  not carried over: " + (lost.isEmpty() ? "none" : String.join(", ", lost)));
	}

	/** @return the class name and every field of the bean, the inherited ones included, with its value */
	public static String toString(Object bean) {
		StringBuilder sb = new StringBuilder(bean.getClass().getSimpleName()).append(" {");
		String separator = "";
		for (Map.Entry<String, Object> f : fields(bean).entrySet()) {
			sb.append(separator).append(f.getKey()).append('=').append(f.getValue());
			separator = ", ";
		}
		return sb.append('}').toString();
	}

	private static Map<String, Object> fields(Object bean) {
		Map<String, Object> fields = new LinkedHashMap<>();
		for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || fields.containsKey(f.getName()))
					continue;
				f.setAccessible(true);
				try {
					fields.put(f.getName(), f.get(bean));
				} catch (IllegalAccessException e) {
					fields.put(f.getName(), "?");
				}
			}
		}
		return fields;
	}
}
