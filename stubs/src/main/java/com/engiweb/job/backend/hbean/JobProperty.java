/*
 * Stand-in for the job framework's stored job property, written from the project's callers: a
 * name and a value, as the job receives them.
 */
package com.engiweb.job.backend.hbean;

import java.io.Serializable;

public class JobProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public JobProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
