package com.norterix.aa.common.interfaces.local.upload;

import com.norterix.aa.common.interfaces.upload.IAAAssignmentEJB;

import javax.ejb.Local;

/**
 * Local business interface of the AAAssignment bean: the methods of IAAAssignmentEJB, called in
 * the same JVM with arguments passed by reference.
 */
@Local
public interface AAAssignmentLocal extends IAAAssignmentEJB {
}
