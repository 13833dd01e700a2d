/*
 * Stand-in for the business interface of the job scheduler, written from the project's callers.
 * Each call works on the connection and transaction of the given DAO. The implementation is
 * JobEJB, found with DirectFactory.getDirectInterface("job.JobEJB").
 */
package com.engiweb.job.backend.business.direct;

import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.pm.dao.AbstractDAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.sql.Blob;

public interface JobDirect {

	/**
	 * Stores the job and its properties; the job runs once the DAO's transaction commits.
	 * 
	 * @return the job with its id
	 */
	JobBean insert(JobBean job, BeanList<PropertyBean> properties, IdeasApplications application, AbstractDAO dao)
			throws BackendException;

	/** Stores the file at filePath as the blob of that name and type of the stored job. */
	void insertBlob(JobBean job, String name, JobBlobType type, String filePath, AbstractDAO dao) throws BackendException;

	/** @return the jobs of the application like the filter (its id, name, class and state), by id */
	BeanList<JobBean> find(JobBean filter, Paging paging, IdeasApplications application, AbstractDAO dao)
			throws BackendException;

	/** @return the blob of that name and type of the job */
	Blob getBlob(JobBean job, String name, JobBlobType type, AbstractDAO dao) throws BackendException;
}
