/*
 * Runs a console check of AAConverterImpl. Starting from main, the constructor builds one
 * converter. It hands that converter to ConverterTester.test with a new default instance of each
 * of six backend bean classes, then each of the six matching frontend bean classes, passing true
 * every time. A block of blank output lines separates the two groups. Nothing is returned or
 * asserted here, so any outcome comes from what ConverterTester prints or throws.
 */
package com.norterix.aa.test;

import com.norterix.aa.backend.bean.AACriteria;
import com.norterix.aa.backend.bean.AACriteriaParam;
import com.norterix.aa.backend.bean.AADataset;
import com.norterix.aa.backend.bean.AADatasetBlackWhite;
import com.norterix.aa.backend.bean.AADatasetType;
import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AACriteriaBean;
import com.norterix.aa.common.bean.frontendbean.AACriteriaParamBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetBlackWhiteBean;
import com.norterix.aa.common.bean.frontendbean.AADatasetTypeBean;
import com.norterix.aa.common.bean.frontendbean.AARequestBean;
import com.engiweb.toolkit.utility.ConverterTester;

public class Test {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

    public static void main(String[] arg) {
        // All work happens in the constructor, so creating the object is enough; the instance
        // itself is discarded.
        new Test();
    }

    // Sets up the environment properties for a local database connection
    private void SystemInit() {
        System.setProperty("IDEAS_HOME", "X:\\ExampleVendor\\Developer\\Ideas5.1\\jboss-6.1.0_for_Eclipse\\IDEASPlatformEnv\\properties");

        System.setProperty("IDEAS_DB_TYPE", "oracle");
        System.setProperty("IDEAS_DB_CONNECTION", "jdbc:oracle:thin:@10.10.100.2:1521:IDEAS51");
        System.setProperty("IDEAS_DB_DRIVER", "oracle.jdbc.driver.OracleDriver");
        System.setProperty("IDEAS_DB_DIALECT", "org.hibernate.dialect.Oracle10gDialect");
        System.setProperty("IDEAS_DB_PWD", "CHANGE_ME");
        System.setProperty("IDEAS_DB_PWD_ENC", "false");

        System.setProperty("ENABLE_PRODUCT", "true");
    }

    public Test() {
        // One converter serves all twelve calls below, so any state it keeps carries from one call
        // to the next.
        AAConverterImpl conv = new AAConverterImpl();

        // Backend beans go first, each as a freshly constructed object with default field values.
        ConverterTester.test(conv, new AACriteria(), true);
        ConverterTester.test(conv, new AACriteriaParam(), true);
        ConverterTester.test(conv, new AADataset(), true);
        ConverterTester.test(conv, new AADatasetBlackWhite(), true);
        ConverterTester.test(conv, new AADatasetType(), true);
        ConverterTester.test(conv, new AARequest(), true);

        // These twelve empty lines only separate the backend group's printout from the frontend
        // group's.
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();

        // The frontend counterparts are checked in the same order as the backend group above.
        ConverterTester.test(conv, new AACriteriaBean(), true);
        ConverterTester.test(conv, new AACriteriaParamBean(), true);
        ConverterTester.test(conv, new AADatasetBean(), true);
        ConverterTester.test(conv, new AADatasetBlackWhiteBean(), true);
        ConverterTester.test(conv, new AADatasetTypeBean(), true);
        ConverterTester.test(conv, new AARequestBean(), true);
    }
}
