package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IDatasetTypeEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the DatasetType bean: the methods of IDatasetTypeEJB, called from
 * other JVMs with arguments passed by value.
 */
@Remote
public interface DatasetTypeRemote extends IDatasetTypeEJB {
}
