package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.ICriteriaEJB;

import javax.ejb.Local;

/**
 * Local business interface of the Criteria bean: the methods of ICriteriaEJB, called in the same
 * JVM with arguments passed by reference.
 */
@Local
public interface CriteriaLocal extends ICriteriaEJB {
}
