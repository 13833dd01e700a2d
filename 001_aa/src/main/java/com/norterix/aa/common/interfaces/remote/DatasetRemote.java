package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IDatasetEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the Dataset bean: the methods of IDatasetEJB, called from other
 * JVMs with arguments passed by value.
 */
@Remote
public interface DatasetRemote extends IDatasetEJB {
}
