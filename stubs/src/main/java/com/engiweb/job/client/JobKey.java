/*
 * Stand-in for the job framework's keys of the work properties handed to a running job, written
 * from the project's callers.
 */
package com.engiweb.job.client;

public enum JobKey {

	/** The realm the job runs in. */
	REALM("REALM");

	private final String value;

	JobKey(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
