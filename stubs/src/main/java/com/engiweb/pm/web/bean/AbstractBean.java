/*
 * Stand-in for the framework's frontend bean root, written from the project's callers.
 */
package com.engiweb.pm.web.bean;

import java.io.Serializable;

public abstract class AbstractBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
