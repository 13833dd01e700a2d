package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IDashboardEJB;

import javax.ejb.Local;

/**
 * Local business interface of the Dashboard bean: the methods of IDashboardEJB, called in the
 * same JVM with arguments passed by reference.
 */
@Local
public interface DashboardLocal extends IDashboardEJB {
}
