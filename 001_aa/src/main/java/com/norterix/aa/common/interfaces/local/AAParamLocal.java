package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IAAParamEJB;

import javax.ejb.Local;

/**
 * Local business interface of the AAParam bean: the methods of IAAParamEJB, called in the same
 * JVM with arguments passed by reference.
 */
@Local
public interface AAParamLocal extends IAAParamEJB {
}
