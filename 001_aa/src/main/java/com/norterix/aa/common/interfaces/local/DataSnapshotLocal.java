package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IDataSnapshotEJB;

import javax.ejb.Local;

/**
 * Local business interface of the DataSnapshot bean: the methods of IDataSnapshotEJB, called in
 * the same JVM with arguments passed by reference.
 */
@Local
public interface DataSnapshotLocal extends IDataSnapshotEJB {
}
