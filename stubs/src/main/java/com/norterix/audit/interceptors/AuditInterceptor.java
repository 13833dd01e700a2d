/*
 * Stand-in for the audit library's interceptor, written from the project's callers. There is no
 * audit service here: a call of a method marked @Audit that returns is recorded as one line of
 * the log, with its event, its application and the arguments its signs point at. Other methods
 * go through unrecorded.
 */
package com.norterix.audit.interceptors;

import com.norterix.audit.interceptors.annotations.Audit;

import java.util.logging.Logger;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public class AuditInterceptor {

	private static final Logger LOG = Logger.getLogger(AuditInterceptor.class.getName());

	@AroundInvoke
	public Object invoke(InvocationContext ctx) throws Exception {
		Object result = ctx.proceed();
		Audit audit = ctx.getMethod().getAnnotation(Audit.class);
		if (audit != null) {
			Object[] args = ctx.getParameters();
			LOG.info(audit.EVENT() + " " + audit.APPLICATION().getName() + " target=" + audit.TARGET().of(args) + " what="
					+ audit.WHAT().of(args) + " other=" + audit.OTHER().of(args));
		}
		return result;
	}
}
