package com.norterix.aa;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * The embedded container, booted once for all the tests, and lookups of its beans by name.
 */
public final class Beans {

	public static final String TOKEN = "tester";
	public static final String REALM = "default";

	private static EJBContainer container;

	private Beans() {
	}

	/** @return the bean of that name through its business interface */
	public static synchronized <T> T lookup(String name, Class<T> type) throws NamingException {
		if (container == null)
			container = EJBContainer.createEJBContainer();
		return type.cast(container.getContext().lookup("java:global/001_aa/" + name + "!" + type.getName()));
	}

	/** @return a name no earlier run has used */
	public static String unique(String prefix) {
		return prefix + " " + System.nanoTime();
	}
}
