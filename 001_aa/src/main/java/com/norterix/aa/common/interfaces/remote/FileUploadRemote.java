package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IFileUpload;

import javax.ejb.Remote;

/**
 * Remote business interface of the FileUpload bean: the methods of IFileUpload, called from
 * other JVMs with arguments passed by value.
 */
@Remote
public interface FileUploadRemote extends IFileUpload {
}
