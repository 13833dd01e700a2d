/*
 * Stand-in for the audit library's event types, written from the project's callers.
 */
package com.norterix.audit.common.enums.event;

public enum EVENTS {

	/** An access review was submitted. */
	REVIEW
}
