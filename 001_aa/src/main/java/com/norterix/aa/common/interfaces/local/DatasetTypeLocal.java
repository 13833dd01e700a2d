package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IDatasetTypeEJB;

import javax.ejb.Local;

/**
 * Local business interface of the DatasetType bean: the methods of IDatasetTypeEJB, called in
 * the same JVM with arguments passed by reference.
 */
@Local
public interface DatasetTypeLocal extends IDatasetTypeEJB {
}
