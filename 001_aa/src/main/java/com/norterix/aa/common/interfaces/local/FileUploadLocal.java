package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IFileUpload;

import javax.ejb.Local;

/**
 * Local business interface of the FileUpload bean: the methods of IFileUpload, called in the
 * same JVM with arguments passed by reference.
 */
@Local
public interface FileUploadLocal extends IFileUpload {
}
