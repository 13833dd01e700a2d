/*
 * Stand-in for the framework's lookup of another module's business interface in this JVM, written
 * from the project's callers: "job.JobEJB" is the job scheduler (JobEJB).
 */
package common.direct;

import com.engiweb.job.backend.business.JobEJB;
import com.engiweb.toolkit.common.BackendException;

public class DirectFactory {

	private static final JobEJB JOB = new JobEJB();

	public static Object getDirectInterface(String name) throws BackendException {
		if ("job.JobEJB".equals(name))
			return JOB;
		throw new BackendException("No interface " + name);
	}
}
