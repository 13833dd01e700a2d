/*
 * Stand-in for the audit library's annotation, written from the project's callers: it marks a
 * business method whose calls AuditInterceptor records, and says what the record holds.
 */
package com.norterix.audit.interceptors.annotations;

import com.norterix.audit.common.enums.event.EVENTS;
import com.norterix.audit.interceptors.annotations.enums.AuditSigns;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Audit {

	/** The argument that is the target of the event. */
	AuditSigns TARGET();

	/** The argument that tells what was done. */
	AuditSigns WHAT();

	/** Another argument to record. */
	AuditSigns OTHER();

	/** The application the event belongs to. */
	IdeasApplications APPLICATION();

	EVENTS EVENT();
}
