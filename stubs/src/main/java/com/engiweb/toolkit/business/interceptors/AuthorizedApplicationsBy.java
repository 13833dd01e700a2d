/*
 * Stand-in for the framework's list of the applications whose users may call a bean, written from
 * the project's callers. The sign-in check here lets every call through (AuthInterceptor), so
 * nothing reads it.
 */
package com.engiweb.toolkit.business.interceptors;

import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AuthorizedApplicationsBy {

	IdeasApplications[] applications();
}
