/*
 * Declares the single access-review operation, insert, which the local and remote AAReview
 * interfaces inherit unchanged. Each call carries the review bean with the user and language
 * strings, and any server failure arrives as BackendException.
 */
package com.norterix.aa.common.interfaces.ac;

import com.norterix.aa.common.bean.frontendbean.ac.AAReviewBean;
import com.norterix.aa.common.interfaces.AAInterfaceEJB;
import com.engiweb.toolkit.common.BackendException;

/**
 * Access reviews built from an analysis.
 */
public interface IAAReviewEJB extends AAInterfaceEJB {

	/**
	 * Redeclared with the same text, so this field hides the one inherited from AAInterfaceEJB.
	 */
	public final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * Writes an access review and its assignment, entitlement and person rows, then queues the
	 * risk campaign job.
	 * 
	 * @param reviewInfo
	 *            The review, with the assignments to review.
	 * @param user
	 *            The user identificator.
	 * @param language
	 *            The language identificator.
	 * @throws BackendException
	 *             Server error.
	 */
	public void insert(AAReviewBean reviewInfo, String user, String language) throws BackendException;
}
