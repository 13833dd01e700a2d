/*
 * Stand-in for the job framework's base of scheduled jobs, written from the project's callers. The
 * scheduler (JobEJB) makes a new instance of the job's class, hands it the job's stored properties
 * with setJobProperties, then calls execute with the realm under JobKey.REALM.
 */
package com.engiweb.job.client;

import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Properties;

public abstract class ASchedulerInt implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Set by interrupt when the job is asked to stop. */
	protected volatile boolean stop;

	protected transient ILogger logger = Logger.getImpl(getClass());

	/** Asks the running job to stop. */
	public abstract void interrupt();

	/** @return the output of the job, if it has one */
	public abstract InputStream getResult();

	/** @return the properties the job offers for scheduling */
	public abstract List<WorkPropBean> getInitPropertyList();

	/** Receives the job's stored properties, plus JOB_ID with the job's id, before execute. */
	public abstract void setJobProperties(List<JobProperty> jobProperties);

	/** Runs the job; workProperties holds the realm under JobKey.REALM. */
	public abstract boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception;
}
