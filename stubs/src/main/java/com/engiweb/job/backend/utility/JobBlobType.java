/*
 * Stand-in for the job framework's kinds of job blobs, written from the project's callers: the
 * files a job reads are its INPUT blobs.
 */
package com.engiweb.job.backend.utility;

public enum JobBlobType {
	INPUT
}
