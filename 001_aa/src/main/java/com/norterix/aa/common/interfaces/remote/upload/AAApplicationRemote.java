package com.norterix.aa.common.interfaces.remote.upload;

import com.norterix.aa.common.interfaces.upload.IAAApplicationEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the AAApplication bean: the methods of IAAApplicationEJB, called
 * from other JVMs with arguments passed by value.
 */
@Remote
public interface AAApplicationRemote extends IAAApplicationEJB {
}
