/*
 * Stand-in for the framework's converter tester, written from the project's callers: a dump of a
 * bean's fields.
 */
package com.engiweb.toolkit.utility;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ConverterTester {

	/** @return the class name and every instance field, the inherited ones included, with its value */
	public static String toString(Object bean) {
		StringBuilder s = new StringBuilder(bean.getClass().getSimpleName()).append(" {");
		String separator = "";
		for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				f.setAccessible(true);
				Object value;
				try {
					value = f.get(bean);
				} catch (IllegalAccessException e) {
					value = "?";
				}
				s.append(separator).append(f.getName()).append('=').append(value);
				separator = ", ";
			}
		}
		return s.append('}').toString();
	}
}
