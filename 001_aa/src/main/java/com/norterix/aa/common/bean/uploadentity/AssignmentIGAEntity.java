/*
 * Builds the validation key for an assignment checked during IGA import by packing the inherited
 * profile and person ids into one long.
 */
package com.norterix.aa.common.bean.uploadentity;

import com.norterix.aa.backend.job.ValidateIGAImport;

public class AssignmentIGAEntity extends AssignmentEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	@Override
	public long hashCodeLongValidate()
	{
		// The multiplier comes from ValidateIGAImport rather than ValidateFileUpload; a null part
		// counts as 0, and pairs stay distinct while person ids lie from 0 to MAX_U − 1.
		return (ValidateIGAImport.MAX_U * 
				((this.profile == null) ? 0 : this.profile.getId())) +
			   ((this.person == null) ? 0 : this.person.getId());
	}
}
