package com.norterix.aa.common.interfaces.local.ac;

import com.norterix.aa.common.interfaces.ac.IAAReviewEJB;

import javax.ejb.Local;

/**
 * Local business interface of the AAReview bean: the methods of IAAReviewEJB, called in the same
 * JVM with arguments passed by reference.
 */
@Local
public interface AAReviewLocal extends IAAReviewEJB {
}
