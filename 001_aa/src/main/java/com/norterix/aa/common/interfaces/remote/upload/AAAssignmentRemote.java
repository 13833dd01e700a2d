package com.norterix.aa.common.interfaces.remote.upload;

import com.norterix.aa.common.interfaces.upload.IAAAssignmentEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the AAAssignment bean: the methods of IAAAssignmentEJB, called
 * from other JVMs with arguments passed by value.
 */
@Remote
public interface AAAssignmentRemote extends IAAAssignmentEJB {
}
