/*
 * Stand-in for the framework's Hibernate bean base, written from the project's callers: the id and
 * state every bean carries, and the query-by-example settings that CmdHome reads.
 */
package com.engiweb.pm.entity;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Operators of addCriteria. */
	public static final int EQUAL = 0, GREATER_EQUAL = 1, LESS_EQUAL = 2, LIKE = 3, NOT_EQUAL = 4, NOT_NULL = 5, IS_NULL = 6;

	/** Directions of addOrder. */
	public static final int ASC = 0, DESC = 1;

	/** Mapped with field access, so Hibernate sees null for a new bean while getId answers 0. */
	private Long id;
	private Long state;

	private transient List<Object[]> criteria;
	private transient List<Object[]> orders;
	private transient String objReturn;

	/** @return the id, or 0 for a bean that has none yet */
	public Long getId() {
		return id == null ? Long.valueOf(0L) : id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	/** Adds a condition on a property; conditions on the same property are all kept. */
	public void addCriteria(String property, Object value, int operator) {
		if (criteria == null)
			criteria = new ArrayList<>();
		criteria.add(new Object[] { property, value, operator });
	}

	/** Orders the results by a property, 0 ascending and 1 descending. */
	public void addOrder(String property, int direction) {
		if (orders == null)
			orders = new ArrayList<>();
		orders.add(new Object[] { property, direction });
	}

	/** Makes a search return the distinct values of this property instead of the beans. */
	public void setObjReturn(String property) {
		this.objReturn = property;
	}

	/** Sets a property by name through its setter. */
	public void setAttribute(String name, Object value) {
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

	/** @return the conditions added, each {property, value, operator} */
	public List<Object[]> criteria() {
		return criteria == null ? new ArrayList<>() : criteria;
	}

	/** @return the orders added, each {property, direction} */
	public List<Object[]> orders() {
		return orders == null ? new ArrayList<>() : orders;
	}

	/** @return the projected property, or null */
	public String objReturn() {
		return objReturn;
	}
}
