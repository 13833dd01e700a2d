package com.norterix.aa.common.interfaces.remote.ac;

import com.norterix.aa.common.interfaces.ac.IAAReviewEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the AAReview bean: the methods of IAAReviewEJB, called from other
 * JVMs with arguments passed by value.
 */
@Remote
public interface AAReviewRemote extends IAAReviewEJB {
}
