/*
 * Stand-in for the framework's logger interface, written from the project's callers.
 */
package com.engiweb.logger;

public interface ILogger {

	void debug(Object message);

	void error(Object message);

	void error(Object message, Throwable t);
}
