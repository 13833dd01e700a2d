/*
 * Runs whole risk analyses end to end. Once per class it uploads a small snapshot, creates one
 * dataset type and fetches the beans. Each test then builds datasets and criteria, inserts a
 * request and polls until its job leaves state 0. The tests cover the counts, the result blob and
 * its scores, the sorting of find, invalidation and deletion, a refused request, an empty scope, a
 * failing criterion, and a job run on a request marked DELETING.
 */
package com.norterix.aa.backend.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.client.JobKey;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.backend.job.RiskAnalysisCalculation;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.interfaces.local.AccessAnalysisLocal;
import com.norterix.aa.common.interfaces.local.CriteriaLocal;
import com.norterix.aa.common.interfaces.local.DatasetLocal;
import com.norterix.aa.common.interfaces.local.DatasetTypeLocal;
import com.norterix.set.pair.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Risk analyses on an uploaded snapshot: org units R > X > Y and R > Z, applications A and
 * B. The dataset keeps X (with Y) and A, and drops the persons whose first attribute is "drop".
 */
public class AccessAnalysisEJBTest {

	private static final String T = Beans.TOKEN, R = Beans.REALM;

	/**
	 * A nanosecond suffix on every org unit and application code keeps this class's data apart
	 * from other runs on the same database.
	 */
	private static String tag;
	private static Long snapshot, type;
	private static AccessAnalysisLocal analyses;
	private static DatasetLocal datasets;
	private static CriteriaLocal criteria;

	/** A line of the first fields, ten attributes (the first one given) and the two counts. */
	private static String line(String separator, String first, String attr0, int cnt, int sod) {
		// separator.repeat(10) closes attr0 and leaves attr1 to attr9 empty before the two counts,
		// so line(",", "u1,Rossi,Mario,X", "keep", 2, 0) gives u1,Rossi,Mario,X,keep,,,,,,,,,,2,0.
		return first + separator + attr0 + separator.repeat(10) + cnt + separator + sod + "\n";
	}

	@BeforeClass
	public static void upload() throws Exception {
		tag = String.valueOf(System.nanoTime());
		// Each org unit line is code;name;parent, with the root's parent empty; Y sits under X, so
		// a dataset on X also reaches Y's users.
		String ous = "R" + tag + ";Root;\nX" + tag + ";Sales;R" + tag + "\nY" + tag + ";North;X" + tag + "\nZ" + tag + ";Other;R" + tag + "\n";
		// u4 lives in X but has first attribute "drop", so the type 110 black entry removes it; u5
		// lives in Z, outside X.
		String users = line(",", "u1,Rossi,Mario,X" + tag, "keep", 2, 0) + line(",", "u2,Bianchi,Anna,Y" + tag, "keep", 2, 0)
				+ line(",", "u3,Verdi,Luca,Y" + tag, "keep", 3, 1) + line(",", "u4,Neri,Sara,X" + tag, "drop", 2, 0)
				+ line(",", "u5,Gialli,Ugo,Z" + tag, "keep", 1, 0);
		String apps = "A" + tag + "\nB" + tag + "\n";
		String ents = line(";", "Read;1;A" + tag, "", 5, 0) + line(";", "Write;1;A" + tag, "", 3, 1) + line(";", "Root;1;A" + tag, "", 0, 2)
				+ line(";", "Other;1;B" + tag, "", 1, 1);
		StringBuilder assigns = new StringBuilder();
		// Only u3 holds Root, the one rare assignment; u5 holds only Read.
		String[][] held = { { "u1", "Read", "Write" }, { "u2", "Read", "Write" }, { "u3", "Read", "Write", "Root" }, { "u4", "Read", "Write" },
				{ "u5", "Read" } };
		for (String[] user : held)
			for (int i = 1; i < user.length; i++)
				assigns.append(user[i]).append(";1;A").append(tag).append(';').append(user[0]).append(";2024-01-15\n");
		// u1's only assignment in B is held in X, so a dataset of Z and B scopes nothing.
		assigns.append("Other;1;B").append(tag).append(";u1;2025-02-01\n");

		AADataSnapshotBean loaded = Beans.upload(ous, users, apps, ents, assigns.toString());
		// Every request below points at this snapshot, so a failed load stops the class here.
		assertEquals(Status.COMPLETE.getValue(), loaded.getState());
		snapshot = loaded.getId();

		analyses = Beans.lookup("aa.AccessAnalysisEJB", AccessAnalysisLocal.class);
		datasets = Beans.lookup("aa.DatasetEJB", DatasetLocal.class);
		criteria = Beans.lookup("aa.CriteriaEJB", CriteriaLocal.class);
		AADatasetTypeBean t = new AADatasetTypeBean();
		t.setName(Beans.unique("Type"));
		type = Beans.lookup("aa.DatasetTypeEJB", DatasetTypeLocal.class).insert(t, T, R).getId();
	}

	/** A dataset of the type with these entries, each {black/white, type, value}. */
	private static AADatasetBean dataset(Object[]... entries) throws BackendException {
		AADatasetBean bean = new AADatasetBean();
		bean.setName(Beans.unique("Dataset"));
		bean.setDatasetType_id(type);
		// insert returns the stored dataset, whose id each black/white entry needs; in these tests
		// 1 keeps a value and 0 drops it.
		bean = datasets.insert(bean, T, R);
		for (Object[] e : entries) {
			AADatasetBlackWhiteBean entry = new AADatasetBlackWhiteBean();
			entry.setDataset(bean.getId());
			entry.setBlackWhite((Integer) e[0]);
			entry.setType((Integer) e[1]);
			entry.setValue((String) e[2]);
			datasets.insertBlackWhite(entry, T, R);
		}
		return bean;
	}

	/** A criteria whose six criteria all have this value ("1" enables). */
	private static Long criteria(String value) throws BackendException {
		AACriteriaBean bean = new AACriteriaBean();
		bean.setName(Beans.unique("Risk"));
		HashMap<Integer, BeanList<AACriteriaParamBean>> hash = new HashMap<>();
		// Three groups of two, stored under types 41, 42 and 43. All six get the same value, so
		// criteria("yes") hands the job values it cannot use.
		String[][] names = { { "RSK_310_ENT_NUM", "RSK_320_PER_SOD" }, { "RSK_410_BA_NUM", "RSK_420_ENT_SOD" }, { "RSK_510_SIM_DIV", "RSK_520_LST_CER" } };
		for (int i = 0; i < 3; i++) {
			BeanList<AACriteriaParamBean> list = new BeanList<>();
			for (String name : names[i]) {
				AACriteriaParamBean p = new AACriteriaParamBean();
				p.setType(41 + i);
				p.setName(name);
				p.setValue(value);
				list.add(p);
			}
			hash.put(41 + i, list);
		}
		bean.setHashParam(hash);
		return criteria.insert(bean, T, R).getId();
	}

	private static AARequestBean request(Long dataset, Long criteria) {
		AARequestBean bean = new AARequestBean();
		bean.setDataSnapshot_id(snapshot);
		bean.setDataset_id(dataset);
		bean.setCriteria_id(criteria);
		return bean;
	}

	/** Inserts the request and waits for its job. @return the request as it ended */
	private static AARequestBean run(Long dataset, Long criteria) throws Exception {
		// insert returns the request already IN_PROGRESS; polling then follows the same 100 ms by
		// 600 pattern as Beans.upload and returns the last state read.
		AARequestBean inserted = analyses.insert(request(dataset, criteria), T, R);
		assertEquals(Status.IN_PROGRESS.getValue(), inserted.getState());
		AARequestBean byId = new AARequestBean();
		byId.setId(inserted.getId());
		AARequestBean found = inserted;
		for (int i = 0; i < 600 && found.getState() == 0; i++) {
			Thread.sleep(100);
			found = analyses.find(byId, null, T, R).get(0);
		}
		return found;
	}

	private static List<Long> ids(Collection<AARequestBean> requests) {
		List<Long> ids = new ArrayList<>();
		for (AARequestBean r : requests)
			ids.add(r.getId());
		return ids;
	}

	private static String user(String code) {
		// Map.get gives null for u4 and u5, making "null [u4]"; only u1 to u3 are in scope, so
		// expected labels use just these three.
		return Map.of("u1", "Mario Rossi", "u2", "Anna Bianchi", "u3", "Luca Verdi").get(code) + " [" + code + "]";
	}

	private static String ent(String name) {
		// Permission label as the blob prints it: 1, the name, then " | " and the application.
		return "1 " + name + " | A" + tag;
	}

	/** @return the labels of the users, permissions or (user, permission) pairs */
	private static Set<String> labels(Collection<?> objects) {
		Set<String> labels = new TreeSet<>();
		for (Object o : objects)
			labels.add(o instanceof Pair ? ((Pair<?, ?>) o).transaction + " > " + ((Pair<?, ?>) o).item : o.toString());
		return labels;
	}

	@Test
	public void runBrowseInvalidateAndDelete() throws Exception {
		// The scope is X with Y, application A, minus u4. That leaves users u1, u2 and u3,
		// permissions Read, Write and Root, and 2 + 2 + 3 = 7 assignments, hence 3, 3, 7.
		AADatasetBean dataset = dataset(new Object[] { 1, 101, "X" + tag }, new Object[] { 1, 103, "A" + tag }, new Object[] { 0, 110, "drop" });
		Long all = criteria("1");
		AARequestBean done = run(dataset.getId(), all);
		assertEquals(Status.COMPLETE.getValue(), done.getState());
		assertEquals(Arrays.asList(3, 3, 7), Arrays.asList(done.getPersonCnt(), done.getEntitlementCnt(), done.getAssignmentCnt()));
		assertTrue(done.getQuality() > 0 && done.getQuality() <= 100);
		assertTrue(done.getQuantity() > 0);
		// The same dataset and criteria again start no second request, so insert returns null.
		assertNull(analyses.insert(request(dataset.getId(), all), T, R));

		// The blob: the scoped assignments, the ranked users and permissions, a score for each.
		AARequestBean blob = analyses.fillBlob(request(dataset.getId(), all), T, R);
		// Blob slot 0 is the set of scoped assignments, slots 3 and 4 the ranked users and
		// permissions, and slot 6 the score of each assignment.
		Set<?> assignments = (Set<?>) blob.getBlobHash().get(0);
		assertEquals(labels(Arrays.asList(user("u1") + " > " + ent("Read"), user("u1") + " > " + ent("Write"), user("u2") + " > " + ent("Read"),
				user("u2") + " > " + ent("Write"), user("u3") + " > " + ent("Read"), user("u3") + " > " + ent("Write"),
				user("u3") + " > " + ent("Root"))), labels(assignments));
		List<?> users = (List<?>) blob.getBlobHash().get(3), perms = (List<?>) blob.getBlobHash().get(4);
		assertEquals(user("u3"), users.get(0).toString());
		assertEquals(labels(Arrays.asList(user("u1"), user("u2"), user("u3"))), labels(users));
		assertEquals(ent("Root"), perms.get(2).toString());
		Map<?, ?> scores = (Map<?, ?>) blob.getBlobHash().get(6);
		assertEquals(labels(assignments), labels(scores.keySet()));
		double usual = 0, unusual = 0;
		for (Map.Entry<?, ?> e : scores.entrySet()) {
			double score = (Double) e.getValue();
			assertTrue(score >= 0 && score <= 1);
			String pair = labels(Arrays.asList(e.getKey())).iterator().next();
			usual = pair.equals(user("u1") + " > " + ent("Read")) ? score : usual;
			unusual = pair.equals(user("u3") + " > " + ent("Root")) ? score : unusual;
		}
		// Every in-scope user holds Read but only u3 holds Root, so the rare pair must score
		// lower, with both scores between 0 and 1.
		assertTrue(unusual < usual);
		AARequestBean byId = new AARequestBean();
		byId.setId(done.getId());
		// fillRiskAnalysis by id alone returns the same assignment set as fillBlob.
		assertEquals(labels(assignments), labels((Set<?>) analyses.fillRiskAnalysis(byId, T, R).getBlobHash().get(0)));

		// A second request on the same dataset; find sorts by the field asked for.
		Long other = criteria("1");
		AARequestBean second = run(dataset.getId(), other);
		AARequestBean ofDataset = new AARequestBean();
		ofDataset.setDataset_id(dataset.getId());
		// Without a sort field, find lists the newest request first. criteriaId with 0 sorts
		// ascending and puts the earlier criteria first; 1 reverses that order.
		assertEquals(Arrays.asList(second.getId(), done.getId()), ids(analyses.find(ofDataset, null, T, R)));
		assertEquals(Arrays.asList(done.getId(), second.getId()), ids(analyses.find(ofDataset, null, "criteriaId", 0, T, R)));
		assertEquals(Arrays.asList(second.getId(), done.getId()), ids(analyses.find(ofDataset, new Paging(5), "criteriaId", 1, T, R)));
		BeanList<AADatasetBean> inUse = analyses.findDatasets(ofDataset, T, R);
		assertEquals(1, inUse.size());
		assertEquals(dataset.getName(), inUse.get(0).getName());
		// findState returns each state once, so two COMPLETE requests give a single value.
		assertEquals(Arrays.asList(Status.COMPLETE.getValue()), analyses.findState(ofDataset, T, R));

		AACriteriaBean otherBean = new AACriteriaBean();
		otherBean.setId(other);
		// invalidateCriteria turns only the request on that criteria to WARNING; invalidateDataset
		// then turns every request of the dataset to WARNING.
		analyses.invalidateCriteria(otherBean, T, R);
		assertEquals(Arrays.asList(Status.COMPLETE.getValue(), Status.WARNING.getValue()), analyses.findState(ofDataset, T, R));
		analyses.invalidateDataset(dataset, T, R);
		assertEquals(Arrays.asList(Status.WARNING.getValue()), analyses.findState(ofDataset, T, R));

		second.setQuality(42);
		analyses.modify(second, T, R);
		// find still lists the second request first, so this reads back the quality just written.
		assertEquals(Integer.valueOf(42), analyses.find(ofDataset, null, T, R).get(0).getQuality());

		// The first request is deleted by id and the second by dataset and criteria, after which
		// the dataset has no requests left.
		analyses.delete(byId, T, R);
		analyses.delete(request(dataset.getId(), other), T, R);
		assertEquals(0, analyses.find(ofDataset, null, T, R).size());
	}

	@Test
	public void requestsWithoutDataOrWithAnUnreadableCriterion() throws Exception {
		try {
			analyses.insert(request(null, criteria("1")), T, R);
			fail("inserted without a dataset");
		} catch (BackendException e) {
			// 65203 is the code for a request with no dataset.
			assertEquals(65203, e.getCode());
		}
		// B's only assignment is held in X, so Z and B leave nothing to analyse.
		AARequestBean empty = run(dataset(new Object[] { 1, 101, "Z" + tag }, new Object[] { 1, 103, "B" + tag }).getId(), criteria("1"));
		assertEquals(Status.COMPLETE.getValue(), empty.getState());
		// An empty scope still completes, with every count zero.
		assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(empty.getPersonCnt(), empty.getEntitlementCnt(), empty.getAssignmentCnt()));
		AARequestBean failed = run(dataset(new Object[] { 1, 101, "X" + tag }, new Object[] { 1, 103, "A" + tag }).getId(), criteria("yes"));
		// The unreadable value "yes" ends the job in ERROR rather than COMPLETE.
		assertEquals(Status.ERROR.getValue(), failed.getState());
	}

	/** The job run again on a request that is being deleted leaves the request as it is. */
	@Test
	public void aRequestBeingDeletedIsNotWritten() throws Exception {
		AARequestBean done = run(dataset(new Object[] { 1, 101, "X" + tag }, new Object[] { 1, 103, "A" + tag }).getId(), criteria("1"));
		// DELETING plus a zeroed personCnt, written through modify, make any later write by the
		// job show up as a changed state or count.
		done.setState(Status.DELETING.getValue());
		done.setPersonCnt(0);
		analyses.modify(done, T, R);
		RiskAnalysisCalculation job = new RiskAnalysisCalculation();
		// Runs the job in the test thread, with the request id as its only property and the realm
		// in the work properties, so the check follows it without polling.
		job.setJobProperties(Arrays.asList(new JobProperty(RiskAnalysisCalculation.ID_RISK_ANALYSIS, done.getId().toString())));
		Properties work = new Properties();
		work.setProperty(JobKey.REALM.getValue(), R);
		job.execute(work, null);
		AARequestBean byId = new AARequestBean();
		byId.setId(done.getId());
		AARequestBean after = analyses.find(byId, null, T, R).get(0);
		assertEquals(Status.DELETING.getValue(), after.getState());
		assertEquals(Integer.valueOf(0), after.getPersonCnt());
	}
}
