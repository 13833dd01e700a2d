/*
 * Stand-in for the job scheduler, written from the project's callers. It stores jobs, their
 * properties and blobs in schema job (stubs/sql/job.sql) on the connection of the caller's DAO, so
 * they are committed or undone with the caller's transaction. Once that transaction commits, the
 * job's class runs in a background thread of this JVM, one job after the other: a new instance gets
 * the properties plus JOB_ID with the job's id (setJobProperties), then execute with the realm under
 * JobKey.REALM. The job's state goes from 0 (waiting) to 1 (running), then 2 (ended) or 3 (failed,
 * execute threw), each change with its time as end time. A class that is not on the class path is
 * not run: its job stays waiting.
 */
package com.engiweb.job.backend.business;

import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.AbstractDAO;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.DBMSException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.sql.rowset.serial.SerialBlob;
import javax.transaction.Status;
import javax.transaction.Synchronization;

public class JobEJB implements JobDirect {

	/** The realm the jobs run in: this installation serves one (see Global.getDBUser). */
	public static final String REALM = "default";

	private static final ILogger LOGGER = Logger.getImpl(JobEJB.class);

	private static final ExecutorService RUNNER = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "job-runner");
		thread.setDaemon(true);
		return thread;
	});

	private static final String COLUMNS = "name, class_name, application, operation, state, runnable, user_id, end_time";

	@Override
	public JobBean insert(JobBean job, BeanList<PropertyBean> properties, IdeasApplications application, AbstractDAO dao)
			throws BackendException {
		try {
			Connection connection = connection(dao);
			try (PreparedStatement ps = connection.prepareStatement("insert into job.job (" + COLUMNS + ") values (?, ?, ?, ?, ?, ?, ?, ?) returning id")) {
				Object[] values = { job.getName(), job.getClassName(), job.getApplication(), job.getOperation(),
						job.getState(), job.getRunnable(), job.getUserId(),
						job.getEndTime() == null ? null : new Timestamp(job.getEndTime().getTime()) };
				for (int i = 0; i < values.length; i++)
					ps.setObject(i + 1, values[i]);
				ResultSet rs = ps.executeQuery();
				rs.next();
				job.setId(rs.getLong(1));
			}
			List<JobProperty> stored = new ArrayList<>();
			try (PreparedStatement ps = connection.prepareStatement("insert into job.job_property (job, name, value) values (?, ?, ?)")) {
				for (PropertyBean property : properties) {
					ps.setLong(1, job.getId());
					ps.setString(2, property.getName());
					ps.setString(3, property.getValue());
					ps.executeUpdate();
					stored.add(new JobProperty(property.getName(), property.getValue()));
				}
			}
			stored.add(new JobProperty("JOB_ID", job.getId().toString()));
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			dao.getCntSQL().cmdHome.getSession().getTransaction().registerSynchronization(new Synchronization() {

				private boolean completed;

				@Override
				public void beforeCompletion() {
				}

				// Only the first end of the transaction counts: a commit runs the job, a rollback drops it.
				@Override
				public void afterCompletion(int status) {
					if (!completed && status == Status.STATUS_COMMITTED)
						RUNNER.execute(() -> run(job, stored, loader));
					completed = true;
				}
			});
			return job;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	@Override
	public void insertBlob(JobBean job, String name, JobBlobType type, String filePath, AbstractDAO dao) throws BackendException {
		try (PreparedStatement ps = connection(dao).prepareStatement("insert into job.job_blob (job, name, type, content) values (?, ?, ?, ?)")) {
			ps.setLong(1, job.getId());
			ps.setString(2, name);
			ps.setString(3, type.name());
			ps.setBytes(4, Files.readAllBytes(Paths.get(filePath)));
			ps.executeUpdate();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	@Override
	public BeanList<JobBean> find(JobBean filter, Paging paging, IdeasApplications application, AbstractDAO dao)
			throws BackendException {
		StringBuilder sql = new StringBuilder("select id, " + COLUMNS + " from job.job where application = ?");
		List<Object> values = new ArrayList<>();
		values.add(application.getName());
		Object[][] example = { { "id", filter.getId() }, { "name", filter.getName() }, { "class_name", filter.getClassName() },
				{ "state", filter.getState() } };
		for (Object[] column : example) {
			if (column[1] != null) {
				sql.append(" and ").append(column[0]).append(" = ?");
				values.add(column[1]);
			}
		}
		sql.append(" order by id");
		if (paging != null && paging.getPageSize() > 0) {
			sql.append(" limit ? offset ?");
			values.add(paging.getPageSize());
			values.add(paging.getOffset());
		}
		try (PreparedStatement ps = connection(dao).prepareStatement(sql.toString())) {
			for (int i = 0; i < values.size(); i++)
				ps.setObject(i + 1, values.get(i));
			BeanList<JobBean> jobs = new BeanList<>();
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				JobBean job = new JobBean();
				job.setId(rs.getLong(1));
				job.setName(rs.getString(2));
				job.setClassName(rs.getString(3));
				job.setApplication(rs.getString(4));
				job.setOperation((Long) rs.getObject(5));
				job.setState((Long) rs.getObject(6));
				job.setRunnable((Long) rs.getObject(7));
				job.setUserId(rs.getString(8));
				job.setEndTime(rs.getTimestamp(9));
				jobs.add(job);
			}
			return jobs;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	@Override
	public Blob getBlob(JobBean job, String name, JobBlobType type, AbstractDAO dao) throws BackendException {
		try (PreparedStatement ps = connection(dao).prepareStatement("select content from job.job_blob where job = ? and name = ? and type = ?")) {
			ps.setLong(1, job.getId());
			ps.setString(2, name);
			ps.setString(3, type.name());
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				throw new DBMSException(DBMSException.NOT_FOUND, "No blob " + name + " of job " + job.getId());
			return new SerialBlob(rs.getBytes(1));
		} catch (BackendException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	private static Connection connection(AbstractDAO dao) {
		return dao.getCntSQL().cmdHome.getSession().connection();
	}

	private static void run(JobBean job, List<JobProperty> properties, ClassLoader loader) {
		Thread.currentThread().setContextClassLoader(loader);
		ASchedulerInt instance;
		try {
			instance = (ASchedulerInt) Class.forName(job.getClassName(), true, loader).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			LOGGER.debug("Job " + job.getId() + " waits: " + job.getClassName() + " is not here");
			return;
		} catch (Exception e) {
			LOGGER.error("Job " + job.getId(), e);
			setState(job, 3L);
			return;
		}
		setState(job, 1L);
		long state = 2L;
		try {
			instance.setJobProperties(properties);
			Properties work = new Properties();
			work.setProperty(JobKey.REALM.getValue(), REALM);
			instance.execute(work, new StopProcess());
		} catch (Exception e) {
			LOGGER.error("Job " + job.getId(), e);
			state = 3L;
		}
		setState(job, state);
	}

	private static void setState(JobBean job, long state) {
		try (Connection connection = DriverManager.getConnection(Global.getDBConnection(),
				Global.getDBUser(job.getApplication(), REALM), Global.getDBPassword());
				PreparedStatement ps = connection.prepareStatement("update job.job set state = ?, end_time = ? where id = ?")) {
			ps.setLong(1, state);
			ps.setTimestamp(2, new Timestamp(new Date().getTime()));
			ps.setLong(3, job.getId());
			ps.executeUpdate();
		} catch (Exception e) {
			LOGGER.error("Job " + job.getId() + " state " + state, e);
		}
	}

	private static DBMSException failure(Exception e) {
		LOGGER.error(e.toString(), e);
		DBMSException failure = new DBMSException(DBMSException.FAILED, e.toString());
		failure.initCause(e);
		return failure;
	}
}
