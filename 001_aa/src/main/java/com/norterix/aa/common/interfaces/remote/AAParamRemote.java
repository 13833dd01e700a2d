package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IAAParamEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the AAParam bean: the methods of IAAParamEJB, called from other
 * JVMs with arguments passed by value.
 */
@Remote
public interface AAParamRemote extends IAAParamEJB {
}
