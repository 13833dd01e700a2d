package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IDataSnapshotEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the DataSnapshot bean: the methods of IDataSnapshotEJB, called
 * from other JVMs with arguments passed by value.
 */
@Remote
public interface DataSnapshotRemote extends IDataSnapshotEJB {
}
