/*
 * Stand-in for the job framework's description of a property that a job offers for scheduling
 * (ASchedulerInt.getInitPropertyList), written from the project's callers. The project's jobs offer
 * none, so it has no member.
 */
package com.engiweb.job.common.bean;

import java.io.Serializable;

public class WorkPropBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
