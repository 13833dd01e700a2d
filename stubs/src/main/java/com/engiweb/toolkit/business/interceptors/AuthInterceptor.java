/*
 * Stand-in for the framework's sign-in check, written from the project's callers. There is no
 * sign-in service here: the call goes through, made for the user its token names, in the realm
 * of its last argument. Every business method ends with (String token, String realm).
 */
package com.engiweb.toolkit.business.interceptors;

import com.engiweb.toolkit.business.EJB;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public class AuthInterceptor {

	@AroundInvoke
	public Object invoke(InvocationContext ctx) throws Exception {
		Object[] args = ctx.getParameters();
		if (ctx.getTarget() instanceof EJB && args.length >= 2)
			((EJB) ctx.getTarget()).setCaller((String) args[args.length - 2], (String) args[args.length - 1]);
		return ctx.proceed();
	}
}
