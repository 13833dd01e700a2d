/*
 * Tests submitting an access review. Persons and entitlements are inserted straight into the
 * upload tables over JDBC, paired into a review bean and passed to the bean looked up as
 * "aa.ReviewEJB". The checks then read back the review's state and its assignment, person and
 * entitlement rows. They also find the queued job through its RISK_ID_DATASET property and look
 * for the audit line sent to the root logger. Each helper query opens its own auto-committing
 * connection, so the rows the test inserts are already committed when the bean reads them.
 */
package com.norterix.aa.backend.ejb.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean;
import com.norterix.aa.common.bean.mapbean.PermissionMapBean;
import com.norterix.aa.common.bean.mapbean.UserMapBean;
import com.norterix.aa.common.interfaces.local.ac.AAReviewLocal;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * An access review submitted from loaded persons and entitlements, and the campaign job it queues.
 */
public class AAReviewEJBTest {

	/** @return the id of the row the insert, given unique values, returns */
	private static int load(String sql, Object... args) throws Exception {
		// Reads the first column of the first row, so the query must yield at least one row whose
		// first column parses as an int, such as an insert ending in "returning id".
		return Integer.parseInt(rows(sql, args).get(0));
	}

	/** @return the rows of the query, each as its columns joined by "|" */
	private static List<String> rows(String sql, Object... args) throws Exception {
		// Connects as user "aa" with the configured URL and password; the statement and the
		// connection close when the method returns or throws.
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword());
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			List<String> rows = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// String.valueOf and append render SQL NULL as "null", so a row compares as a
					// plain string such as "12|7".
					StringBuilder row = new StringBuilder(String.valueOf(rs.getObject(1)));
					for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
						row.append('|').append(rs.getObject(i));
					rows.add(row.toString());
				}
			}
			return rows;
		}
	}

	private static UserMapBean person(String name) throws Exception {
		// The code column gets a unique value while the name stays plain, and the person goes into
		// org unit 1; the map bean carries the new id and the plain name.
		return new UserMapBean(load("insert into aa_upl_person (id, code, name, org_unit) values (nextval('aa_upl_person_seq'), ?, ?, 1) returning id",
				Beans.unique(name), name), name);
	}

	private static PermissionMapBean entitlement(String name) throws Exception {
		return new PermissionMapBean(load("insert into aa_upl_entitlement (id, name, int_type, application) values (nextval('aa_upl_entitlement_seq'), ?, 1, 1) returning id",
				Beans.unique(name)), name);
	}

	private static AAReviewBean review(String dataset, List<Pair<User, Permission>> pairs) {
		AAReviewBean review = new AAReviewBean();
		review.setAcDatasetName(dataset);
		review.setPsCampaign(new PairExtraSet<User, Permission>(pairs, false));
		return review;
	}

	private static AAReviewLocal reviews() throws Exception {
		return Beans.lookup("aa.ReviewEJB", AAReviewLocal.class);
	}

	private static TreeSet<String> set(String... rows) {
		return new TreeSet<>(Arrays.asList(rows));
	}

	@Test
	public void writesTheReviewAndQueuesTheCampaign() throws Exception {
		UserMapBean anna = person("anna"), bob = person("bob");
		PermissionMapBean read = entitlement("read"), write = entitlement("write");
		String dataset = Beans.unique("dataset");
		List<String> audit = new ArrayList<>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				audit.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// The handler is added to the root logger so it receives records from any logger, and the
		// finally block removes it so that later tests are not recorded.
		Logger log = Logger.getLogger("");
		log.addHandler(handler);
		try {
			reviews().insert(review(dataset, Arrays.asList(new Pair<User, Permission>(anna, read),
					new Pair<User, Permission>(anna, write), new Pair<User, Permission>(bob, read))), Beans.TOKEN, Beans.REALM);
		} finally {
			log.removeHandler(handler);
		}
		assertTrue("no audit line", audit.stream().anyMatch(line -> line.startsWith("REVIEW ROLECONSTRUCTOR target=")));

		// The dataset name is unique to this run, so exactly one job can carry it.
		List<String> jobs = rows("select j.id, j.name, j.class_name from job.job j join job.job_property p on p.job = j.id"
				+ " where p.name = 'RISK_ID_DATASET' and p.value = ?", dataset);
		assertEquals(1, jobs.size());
		String[] job = jobs.get(0).split("\\|");
		assertEquals("RC Attestation Campaign", job[1]);
		assertEquals("com.norterix.certification.backend.job.RiskCampaign", job[2]);
		// The job's RISK_ID_REQUEST property is read as the id of the saved review, which links
		// the job to the rows checked below.
		long review = Long.parseLong(rows("select value from job.job_property where job = ? and name = 'RISK_ID_REQUEST'",
				Long.parseLong(job[0])).get(0));

		assertEquals(Arrays.asList("1"), rows("select state from aa_review where id = ?", review));
		int a = anna.getId(), b = bob.getId(), r = read.getId(), w = write.getId();
		// Three pairs over two persons and two entitlements give three assignment rows but only
		// two person rows and two entitlement rows, so each person and each entitlement is stored
		// once per review.
		assertEquals(set(a + "|" + r, a + "|" + w, b + "|" + r),
				new TreeSet<>(rows("select person, entitlement from aa_review_assignment where review = ?", review)));
		assertEquals(set("" + a, "" + b), new TreeSet<>(rows("select person from aa_review_person where review = ?", review)));
		assertEquals(set("" + r, "" + w), new TreeSet<>(rows("select entitlement from aa_review_entitlement where review = ?", review)));
	}

	/** A failure after the review is saved marks it ERROR, queues no job, and is not rethrown. */
	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void aFailureMarksTheReviewError() throws Exception {
		PermissionMapBean read = entitlement("read");
		String dataset = Beans.unique("dataset");
		// Reading the highest id first lets the check below find the one review this insert saves;
		// coalesce gives 0 when the table is empty.
		long last = Long.parseLong(rows("select coalesce(max(id), 0) from aa_review").get(0));
		// The user of the pair is not a person's map bean.
		reviews().insert(review(dataset, Arrays.asList(new Pair(read, read))), Beans.TOKEN, Beans.REALM);
		// Exactly one newer row is expected, in state 3, so a review saved by someone else at the
		// same time would break this check.
		assertEquals(Arrays.asList("3"), rows("select state from aa_review where id > ?", last));
		assertEquals(Arrays.asList("0"), rows("select count(*) from job.job_property where name = 'RISK_ID_DATASET' and value = ?", dataset));
	}

	@Test
	public void refusesNoReviewAndNoDatasetName() throws Exception {
		// The second bean has a null dataset name and an empty pair list; the expected codes match
		// the beans by index.
		AAReviewBean[] refused = { null, review(null, new ArrayList<Pair<User, Permission>>()) };
		int[] codes = { 57201, 57202 };
		for (int i = 0; i < refused.length; i++) {
			try {
				reviews().insert(refused[i], Beans.TOKEN, Beans.REALM);
				fail("inserted " + refused[i]);
			} catch (BackendException e) {
				assertEquals(codes[i], e.getCode());
			}
		}
	}
}
