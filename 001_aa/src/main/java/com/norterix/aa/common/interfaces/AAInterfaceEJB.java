/*
 * Marker supertype of the module's business interfaces, so any of them can be held as one type; it
 * adds no method, only a notice constant.
 */
package com.norterix.aa.common.interfaces;

/**
 * Common supertype of the business interfaces of this module. It declares no method, so the
 * remote stubs that implement its subinterfaces carry exactly their own methods.
 */
public interface AAInterfaceEJB {

	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
}
