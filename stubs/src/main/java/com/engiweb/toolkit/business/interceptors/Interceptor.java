/*
 * Stand-in for the framework's first interceptor of the session beans, written from the project's
 * callers: it logs each business call and its outcome.
 */
package com.engiweb.toolkit.business.interceptors;

import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public class Interceptor {

	private static final ILogger LOGGER = Logger.getImpl(Interceptor.class);

	@AroundInvoke
	public Object invoke(InvocationContext ctx) throws Exception {
		String call = ctx.getTarget().getClass().getSimpleName() + "." + ctx.getMethod().getName();
		long start = System.currentTimeMillis();
		try {
			Object result = ctx.proceed();
			LOGGER.debug(call + " done in " + (System.currentTimeMillis() - start) + " ms");
			return result;
		} catch (Exception e) {
			LOGGER.debug(call + " failed: " + e);
			throw e;
		}
	}
}
