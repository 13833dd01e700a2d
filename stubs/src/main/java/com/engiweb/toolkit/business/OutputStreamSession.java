/*
 * Stand-in for the framework's base of the stateful beans that receive a file, written from the
 * project's callers: init opens the file, creating its directory, and the bean then writes to it
 * until it closes it.
 */
package com.engiweb.toolkit.business;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamSession {

	private transient OutputStream out;

	/** Opens fileName in the directory dirPath for writing, replacing a file of that name. */
	protected void init(String dirPath, String fileName) throws IOException {
		File dir = new File(dirPath);
		dir.mkdirs();
		out = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
	}

	protected void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}

	protected void flush() throws IOException {
		out.flush();
	}

	protected void close() throws IOException {
		out.close();
	}
}
