package com.norterix.aa.common.interfaces.local.upload;

import com.norterix.aa.common.interfaces.upload.IAAApplicationEJB;

import javax.ejb.Local;

/**
 * Local business interface of the AAApplication bean: the methods of IAAApplicationEJB, called
 * in the same JVM with arguments passed by reference.
 */
@Local
public interface AAApplicationLocal extends IAAApplicationEJB {
}
