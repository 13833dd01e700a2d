/*
 * Holds a dataset name and a set typed over User and Permission as a mutable bean with plain
 * accessors and no checks.
 */
package com.norterix.aa.common.bean.frontendbean.ac;

import com.norterix.aa.common.bean.frontendbean.AAFrontendBean;
import com.norterix.set.extras.PairExtraSet;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;

public class AAReviewBean extends AAFrontendBean {

	public static final String COPYRIGHT ="Licensed Materials - Property of IBM\n" +
	"5725-T18\n" +
	"(C)Copyright IBM Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	private static final long serialVersionUID = -9044820442383652990L;
	private String acDatasetName;
	/**
	 * The getter returns this stored set instance rather than a copy, so changes made through it
	 * are visible to every holder.
	 */
	private PairExtraSet<User, Permission> psCampaign;
	
	public String getAcDatasetName() {
		return acDatasetName;
	}
	public void setAcDatasetName(String acDatasetName) {
		this.acDatasetName = acDatasetName;
	}
	public PairExtraSet<User, Permission> getPsCampaign() {
		return psCampaign;
	}
	public void setPsCampaign(PairExtraSet<User, Permission> psCampaign) {
		this.psCampaign = psCampaign;
	}
	
}
