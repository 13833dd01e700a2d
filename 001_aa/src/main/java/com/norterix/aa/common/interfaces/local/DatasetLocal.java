package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IDatasetEJB;

import javax.ejb.Local;

/**
 * Local business interface of the Dataset bean: the methods of IDatasetEJB, called in the same
 * JVM with arguments passed by reference.
 */
@Local
public interface DatasetLocal extends IDatasetEJB {
}
