package com.norterix.aa.common.interfaces.remote.upload;

import com.norterix.aa.common.interfaces.upload.IAAEntitlementEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the AAEntitlement bean: the methods of IAAEntitlementEJB, called
 * from other JVMs with arguments passed by value.
 */
@Remote
public interface AAEntitlementRemote extends IAAEntitlementEJB {
}
