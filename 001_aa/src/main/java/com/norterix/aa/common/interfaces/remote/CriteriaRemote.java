package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.ICriteriaEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the Criteria bean: the methods of ICriteriaEJB, called from other
 * JVMs with arguments passed by value.
 */
@Remote
public interface CriteriaRemote extends ICriteriaEJB {
}
