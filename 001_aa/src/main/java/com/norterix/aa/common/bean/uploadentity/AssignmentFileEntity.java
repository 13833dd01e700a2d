/*
 * Builds the validation key for an assignment checked during file upload by packing the inherited
 * profile and person ids into one long.
 */
package com.norterix.aa.common.bean.uploadentity;

import com.norterix.aa.backend.job.ValidateFileUpload;

public class AssignmentFileEntity extends AssignmentEntity
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	@Override
	public long hashCodeLongValidate()
	{
		// A null profile or person counts as 0; profile 3 and person 42 give 3 × MAX_U + 42, so
		// keys stay distinct while person ids lie from 0 to MAX_U − 1.
		return (ValidateFileUpload.MAX_U * 
				((this.profile == null) ? 0 : this.profile.getId())) +
			   ((this.person == null) ? 0 : this.person.getId());
	}

}
