/*
 * Checks the converter demo in com.norterix.aa.test.Test through what its main prints, and checks
 * that a frontend bean's toString lists its fields in order, starting with name.
 */
package com.norterix.aa.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConverterSelfTest {

	@Test
	public void mainConvertsTwelveBeansBothWays() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output goes to an autoflushing buffer. The finally restores System.out even if main
		// throws, so later tests print normally.
		System.setOut(new PrintStream(buffer, true));
		try {
			// Fully qualified because the imported org.junit.Test annotation takes the simple name
			// Test.
			com.norterix.aa.test.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String printed = buffer.toString();
		String hb = "com.norterix.aa.backend.bean.", ab = "com.norterix.aa.common.bean.frontendbean.";
		for (String name : new String[] { "AACriteria", "AACriteriaParam", "AADataset", "AADatasetBlackWhite", "AADatasetType", "AARequest" }) {
			assertTrue(name, printed.contains(hb + name + " -> " + ab + name + "Bean\n"));
			assertTrue(name, printed.contains(ab + name + "Bean -> " + hb + name + "\n"));
		}
		// Splitting yields one piece more than there are occurrences, so this asserts exactly
		// twelve "not carried over" lines.
		assertEquals(12, printed.split("not carried over: ").length - 1);
		assertTrue(printed.contains("AADatasetTypeBean {name=null, description=null, creationDate=null"));
		assertTrue(printed.contains("not carried over: modifiedHM, findHM"));
	}

	@Test
	public void frontendBeanToStringListsItsFields() {
		AADatasetTypeBean bean = new AADatasetTypeBean();
		bean.setName("Finance");
		bean.setId(7L);
		assertTrue(bean.toString(), bean.toString().startsWith("AADatasetTypeBean {name=Finance, description=null,"));
		assertTrue(bean.toString(), bean.toString().contains("id=7"));
	}
}
