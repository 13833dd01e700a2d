package com.norterix.aa.common.interfaces.local;

import com.norterix.aa.common.interfaces.IAccessAnalysisEJB;

import javax.ejb.Local;

/**
 * Local business interface of the AccessAnalysis bean: the methods of IAccessAnalysisEJB, called
 * in the same JVM with arguments passed by reference.
 */
@Local
public interface AccessAnalysisLocal extends IAccessAnalysisEJB {
}
