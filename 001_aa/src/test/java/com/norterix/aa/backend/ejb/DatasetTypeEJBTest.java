/*
 * Tests the dataset type bean looked up as "aa.DatasetTypeEJB" against its stored rows. One test
 * walks a type through insert, find, modify and delete, and each step checks what the one before
 * it left behind. The other test checks the error codes that insert raises. Find by name is
 * expected to match exactly one row, so each run relies on Beans.unique giving names that no
 * stored row already holds.
 */
package com.norterix.aa.backend.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.Beans;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.interfaces.local.DatasetTypeLocal;

import org.junit.Test;

public class DatasetTypeEJBTest {

	/**
	 * Builds an unsaved type with the given name, which may be null, and a fixed description that
	 * the find step reads back.
	 */
	private static AADatasetTypeBean type(String name) {
		AADatasetTypeBean bean = new AADatasetTypeBean();
		bean.setName(name);
		bean.setDescription("described");
		return bean;
	}

	/**
	 * Passes only if insert throws a BackendException carrying the expected code. The
	 * AssertionError from fail is not a BackendException, so an accepted insert escapes the catch
	 * and fails the test.
	 */
	private static void assertCode(int code, AADatasetTypeBean bean, DatasetTypeLocal types) {
		try {
			types.insert(bean, Beans.TOKEN, Beans.REALM);
			fail("insert accepted");
		} catch (BackendException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void insertFindModifyDelete() throws Exception {
		DatasetTypeLocal types = Beans.lookup("aa.DatasetTypeEJB", DatasetTypeLocal.class);
		String first = Beans.unique("Finance"), second = Beans.unique("Sales");
		AADatasetTypeBean a = types.insert(type(first), Beans.TOKEN, Beans.REALM);
		AADatasetTypeBean b = types.insert(type(second), Beans.TOKEN, Beans.REALM);
		assertNotNull(a.getId());
		assertNotNull(a.getCreationDate());

		AADatasetTypeBean filter = new AADatasetTypeBean();
		filter.setName(first);
		BeanList<AADatasetTypeBean> found = types.find(filter, null, Beans.TOKEN, Beans.REALM);
		assertEquals(1, found.size());
		assertEquals(a.getId(), found.get(0).getId());
		assertEquals("described", found.get(0).getDescription());
		BeanList<String> names = new BeanList<>();
		// A null filter lists every stored type, so both names only have to appear somewhere among
		// possibly many others.
		for (AADatasetTypeBean t : types.find(null, null, Beans.TOKEN, Beans.REALM))
			names.add(t.getName());
		assertTrue(names.contains(first) && names.contains(second));

		b.setName(Beans.unique("Marketing"));
		AADatasetTypeBean modified = types.modify(b, Beans.TOKEN, Beans.REALM);
		assertEquals(b.getId(), modified.getId());
		filter.setName(b.getName());
		// Finding the row by the new name shows that modify stored the name and did not just
		// return it.
		assertEquals(1, types.find(filter, null, Beans.TOKEN, Beans.REALM).size());

		types.delete(a, Beans.TOKEN, Beans.REALM);
		filter.setName(first);
		assertEquals(0, types.find(filter, null, Beans.TOKEN, Beans.REALM).size());

		// An id with no stored row inserts the type under a new id.
		AADatasetTypeBean unknown = type(Beans.unique("Unknown"));
		// Long.MAX_VALUE serves as an id with no stored row, so modify finds nothing to update and
		// stores the bean under a newly generated, smaller id.
		unknown.setId(Long.MAX_VALUE);
		Long id = types.modify(unknown, Beans.TOKEN, Beans.REALM).getId();
		filter.setName(unknown.getName());
		assertEquals(id, types.find(filter, null, Beans.TOKEN, Beans.REALM).get(0).getId());
		assertTrue(id < Long.MAX_VALUE);
	}

	@Test
	public void insertRefusesMissingAndUsedNames() throws Exception {
		DatasetTypeLocal types = Beans.lookup("aa.DatasetTypeEJB", DatasetTypeLocal.class);
		assertCode(61203, type(null), types);
		String name = Beans.unique("Used");
		types.insert(type(name), Beans.TOKEN, Beans.REALM);
		assertCode(61205, type(name), types);
	}
}
