package com.norterix.aa.common.interfaces.local.upload;

import com.norterix.aa.common.interfaces.upload.IAAEntitlementEJB;

import javax.ejb.Local;

/**
 * Local business interface of the AAEntitlement bean: the methods of IAAEntitlementEJB, called
 * in the same JVM with arguments passed by reference.
 */
@Local
public interface AAEntitlementLocal extends IAAEntitlementEJB {
}
