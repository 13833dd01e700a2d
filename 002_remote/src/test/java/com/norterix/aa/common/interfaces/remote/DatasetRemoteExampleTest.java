/*
 * Runs the example's calls through the IIOP stub, with assertions. An insert returns an id, and
 * find by name returns that one dataset with its description. The name is then reported as used,
 * and a second insert under it fails with code 60205.
 */
package com.norterix.aa.common.interfaces.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.rmi.CORBA.Util;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;

import org.junit.Test;

public class DatasetRemoteExampleTest {

	@Test
	public void datasetOverIiop() throws Exception {
		_DatasetRemote_Stub datasets = DatasetRemoteExample.connect();
		// False means calls go through the remote delegate, not through a local shortcut in this
		// JVM.
		assertFalse(Util.isLocal(datasets));
		AADatasetBean dataset = new AADatasetBean();
		// nanoTime keeps the name unused across runs, so find returns exactly one row.
		dataset.setName("Remote " + System.nanoTime());
		dataset.setDescription("over IIOP");
		AADatasetBean saved = datasets.insert(dataset, "tester", "default");
		assertNotNull(saved.getId());

		AADatasetBean filter = new AADatasetBean();
		filter.setName(dataset.getName());
		BeanList<AADatasetBean> found = datasets.find(filter, null, "tester", "default");
		assertEquals(1, found.size());
		assertEquals(saved.getId(), found.get(0).getId());
		assertEquals(dataset.getName(), found.get(0).getName());
		assertEquals("over IIOP", found.get(0).getDescription());
		assertTrue(datasets.checkNameExistance(filter, "tester", "default"));

		try {
			datasets.insert(dataset, "tester", "default");
			fail("insert accepted a used name");
		} catch (BackendException e) {
			// 60205 is the code this bean's insert gives for a name already in use.
			assertEquals(60205, e.getCode());
		}
	}
}
