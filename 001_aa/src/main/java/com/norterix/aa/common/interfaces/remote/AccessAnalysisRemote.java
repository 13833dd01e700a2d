package com.norterix.aa.common.interfaces.remote;

import com.norterix.aa.common.interfaces.IAccessAnalysisEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the AccessAnalysis bean: the methods of IAccessAnalysisEJB,
 * called from other JVMs with arguments passed by value.
 */
@Remote
public interface AccessAnalysisRemote extends IAccessAnalysisEJB {
}
