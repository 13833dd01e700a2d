/*
 * Takes in one uploaded file per stateful session, on top of the inherited OutputStreamSession.
 * initUpload must run first: it initialises the session with the directory
 * DataSnapshotDAO.getPathDir gives for the operation code and the file's real name. writeAndClose
 * then writes the bytes and ends the stream, so the content is expected in a single call.
 */
package com.norterix.aa.backend.ejb;

import com.norterix.aa.backend.dao.DataSnapshotDAO;
import com.norterix.aa.common.interfaces.local.FileUploadLocal;
import com.norterix.aa.common.interfaces.remote.FileUploadRemote;
import com.engiweb.toolkit.business.OutputStreamSession;
import com.engiweb.toolkit.business.interceptors.AuthorizedApplicationsBy;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import javax.ejb.Stateful;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

@Stateful(name = "aa.FileUploadEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
@AuthorizedApplicationsBy(applications = { IdeasApplications.ROLECONSTRUCTOR })
public class FileUploadEJB extends OutputStreamSession implements FileUploadLocal, FileUploadRemote {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Systems Ltd\n5725-T18\n(C)Copyright Example Systems Ltd 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Systems Ltd\n\n";

	@Override
	public void initUpload(final String realName, final int operationCode) throws Exception {
		super.init(DataSnapshotDAO.getPathDir(operationCode), realName);
	}

	@Override
	public void writeAndClose(final byte[] b, final int off, final int len) throws Exception {
		super.write(b, off, len);
		// Flush before close so buffered bytes are pushed out before the stream is released.
		super.flush();
		super.close();
	}
}
