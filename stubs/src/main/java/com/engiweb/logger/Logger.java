/*
 * Stand-in for the framework's default logger, written from the project's callers: it writes
 * through java.util.logging under the given name.
 */
package com.engiweb.logger;

import java.util.logging.Level;

public class Logger implements ILogger {

	private final java.util.logging.Logger log;

	protected Logger(String name) {
		this.log = java.util.logging.Logger.getLogger(name);
	}

	public static ILogger getImpl(Class<?> c) {
		return new Logger(c.getName());
	}

	/** @return the logger of that name */
	public static ILogger getImpl(String name) {
		return new Logger(name);
	}

	@Override
	public void debug(Object message) {
		log.fine(String.valueOf(message));
	}

	@Override
	public void error(Object message) {
		if (message instanceof Throwable)
			log.log(Level.SEVERE, message.toString(), (Throwable) message);
		else
			log.severe(String.valueOf(message));
	}

	@Override
	public void error(Object message, Throwable t) {
		log.log(Level.SEVERE, String.valueOf(message), t);
	}
}
