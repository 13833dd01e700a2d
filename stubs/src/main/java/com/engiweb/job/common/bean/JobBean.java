/*
 * Stand-in for the job framework's job, written from the project's callers: the class to run, its
 * name, application and operation, and its state (0 waiting, 1 running, 2 ended, 3 failed) with
 * the time it ended.
 */
package com.engiweb.job.common.bean;

import java.io.Serializable;
import java.util.Date;

public class JobBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String className;
	private String application;
	private Long operation;
	private Long state;
	private Long runnable;
	private String userId;
	private Date endTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public Long getOperation() {
		return operation;
	}

	public void setOperation(Long operation) {
		this.operation = operation;
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	public Long getRunnable() {
		return runnable;
	}

	public void setRunnable(Long runnable) {
		this.runnable = runnable;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
