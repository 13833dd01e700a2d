/*
 * Stand-in for the role-mining library's application, written from the project's callers: the
 * methods that ApplicationMapBean implements. Applications are the values of the permission to
 * application map.
 */
package com.engiweb.rm.algorithms.dataset;

public interface Application {

	/** @return the label of the application */
	public String name();
}
