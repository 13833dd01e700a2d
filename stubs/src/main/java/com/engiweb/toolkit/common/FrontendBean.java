/*
 * Stand-in for the framework's frontend bean, written from the project's callers: properties set
 * by name, with a record of which were modified and of the search operator given for each.
 */
package com.engiweb.toolkit.common;

import com.engiweb.pm.web.bean.AbstractBean;

import java.lang.reflect.Method;
import java.util.HashMap;

public class FrontendBean extends AbstractBean {

	private static final long serialVersionUID = 1L;

	protected HashMap<String, Boolean> modifiedHM = new HashMap<>();
	protected HashMap<String, Integer> findHM = new HashMap<>();

	/** @return the search operator given for the property, 0 (equal) when none was */
	public int getFindAttribute(String name) {
		Integer find = findHM.get(name);
		return find == null ? 0 : find;
	}

	/** Sets the property and records the search operator for it. */
	public void setAttribute(String name, Object value, int find) {
		set(name, value);
		findHM.put(name, find);
	}

	/** Sets the property and marks it modified. */
	public void setAttribute(String name, Object value) {
		set(name, value);
		modifiedHM.put(name, Boolean.TRUE);
	}

	public boolean isModified(String name) {
		return Boolean.TRUE.equals(modifiedHM.get(name));
	}

	public void setModified(String name, boolean modified) {
		modifiedHM.put(name, modified);
	}

	public void setNotModified() {
		modifiedHM.clear();
	}

	private void set(String name, Object value) {
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method m : getClass().getMethods()) {
			if (m.getName().equals(setter) && m.getParameterCount() == 1) {
				try {
					m.invoke(this, value);
					return;
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(name, e);
				}
			}
		}
		throw new IllegalArgumentException("No property " + name + " on " + getClass().getName());
	}
}
