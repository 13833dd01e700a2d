/*
 * Stand-in for the scheduler's stop handle, written from the project's callers: the scheduler hands
 * one to execute. The project's jobs use no member of it; they are stopped through interrupt.
 */
package com.engiweb.job.backend.scheduler;

import java.io.Serializable;

public class StopProcess implements Serializable {

	private static final long serialVersionUID = 1L;
}
