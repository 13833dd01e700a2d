/*
 * Stand-in for the job framework's property of a job to submit, written from the project's
 * callers: a name and a value.
 */
package com.engiweb.job.common.bean;

import java.io.Serializable;

public class PropertyBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
