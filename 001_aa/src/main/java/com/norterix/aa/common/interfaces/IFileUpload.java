/*
 * Declares two upload calls: initUpload takes a name and an int operation code, and writeAndClose
 * takes a byte buffer with an offset and a size; both may throw any Exception.
 */
package com.norterix.aa.common.interfaces;

public interface IFileUpload {
	
	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	public void initUpload(String name, int operation) throws Exception;
	
	public void writeAndClose(byte[] buffer, int offset, int size) throws Exception;
}
