/*
 * Stand-in for the framework's bean list, written from the project's callers: a serializable list
 * that travels between the beans, their callers and the remote stubs.
 */
package com.engiweb.pm.entity;

import java.util.ArrayList;

public class BeanList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
