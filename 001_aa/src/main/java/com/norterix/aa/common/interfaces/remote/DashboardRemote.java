package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IDashboardEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the Dashboard bean: the methods of IDashboardEJB, called from
 * other JVMs with arguments passed by value.
 */
@Remote
public interface DashboardRemote extends IDashboardEJB {
}
