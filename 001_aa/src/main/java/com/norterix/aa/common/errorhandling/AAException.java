/*
 * Defines the backend exception for this module and a catalogue of numeric error codes that
 * callers pass with or instead of a message. Each constructor hands its arguments unchanged to
 * BackendException, which decides how code and message are kept and reported. Codes are five-digit
 * ints: the first two digits mostly pick the kind of record, the third the operation (1 lookup, 2
 * insert, 3 delete, 4 modify, 5 fill, 6 load), and the last two the check that failed.
 */
package com.norterix.aa.common.errorhandling;

import com.engiweb.toolkit.common.BackendException;

public class AAException extends BackendException
{
	/**
	 * Fixed so that serialized instances still deserialize after recompiling; changing it makes
	 * older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3127089404131386447L;
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 

	/**
	 * Supplies neither code nor message, leaving both to whatever defaults BackendException has.
	 */
	public AAException() 
	{	
	}

	public AAException(String message) 
	{
		super(message);		
	}

	/**
	 * The usual form when a caller has both one of the constants below and a readable explanation.
	 */
	public AAException(int errorCode, String message) 
	{
		super(errorCode, message);		
	}

	public AAException(int errorCode) 
	{
		super(errorCode);		
	}

	/**
	 * Organization codes use prefix 50; the check suffixes 01 to 04 recur across the entity blocks
	 * below for null bean, key state, and logical key already in use.
	 */
	public static final int ORGANIZATION_GETROOT_ROOT_NOTPRESENT = 50101;
	public static final int ORGANIZATION_INSERT_BEAN_NULL = 50201;
	public static final int ORGANIZATION_INSERT_PHYSICALKEY_NOTNULL = 50202;
	public static final int ORGANIZATION_INSERT_LOGICALKEY_NULL = 50203;
	public static final int ORGANIZATION_INSERT_LOGICALKEY_USED = 50204;
	public static final int ORGANIZATION_DELETE_BEAN_NULL = 50301;
	public static final int ORGANIZATION_DELETE_KEYS_NULL = 50302;
	public static final int ORGANIZATION_MODIFY_BEAN_NULL = 50401;
	public static final int ORGANIZATION_MODIFY_PHYSICALKEY_NULL = 50402;
	public static final int ORGANIZATION_MODIFY_LOGICALKEY_NULL = 50403;
	public static final int ORGANIZATION_MODIFY_LOGICALKEY_USED = 50404;
	
	/**
	 * Application codes use prefix 53 and mirror the organization layout suffix for suffix.
	 */
	public static final int APPLICATION_INSERT_BEAN_NULL = 53201;
	public static final int APPLICATION_INSERT_PHYSICALKEY_NOTNULL = 53202;
	public static final int APPLICATION_INSERT_LOGICALKEY_NULL = 53203;
	public static final int APPLICATION_INSERT_LOGICALKEY_USED = 53204;
	public static final int APPLICATION_DELETE_BEAN_NULL = 53301;
	public static final int APPLICATION_DELETE_KEYS_NULL = 53302;
	public static final int APPLICATION_MODIFY_BEAN_NULL = 53401;
	public static final int APPLICATION_MODIFY_PHYSICALKEY_NULL = 53402;
	public static final int APPLICATION_MODIFY_LOGICALKEY_NULL = 53403;
	public static final int APPLICATION_MODIFY_LOGICALKEY_USED = 53404;
	
	/**
	 * User codes use prefix 52, again mirroring the organization layout.
	 */
	public static final int USER_INSERT_BEAN_NULL = 52201;
	public static final int USER_INSERT_PHYSICALKEY_NOTNULL = 52202;
	public static final int USER_INSERT_LOGICALKEY_NULL = 52203;
	public static final int USER_INSERT_LOGICALKEY_USED = 52204;
	public static final int USER_DELETE_BEAN_NULL = 52301;
	public static final int USER_DELETE_KEYS_NULL = 52302;
	public static final int USER_MODIFY_BEAN_NULL = 52401;
	public static final int USER_MODIFY_PHYSICALKEY_NULL = 52402;
	public static final int USER_MODIFY_LOGICALKEY_NULL = 52403;
	public static final int USER_MODIFY_LOGICALKEY_USED = 52404;

	/**
	 * Entitlement codes use prefix 51; insert and modify each run to suffix 07, with separate
	 * checks for name, type, application and upload id.
	 */
	public static final int ENTITLEMENT_INSERT_BEAN_NULL = 51201;
	public static final int ENTITLEMENT_INSERT_PHYSICALKEY_NOTNULL = 51202;
	public static final int ENTITLEMENT_INSERT_NAME_NULL = 51203;
	public static final int ENTITLEMENT_INSERT_INTTYPE_NULL = 51204;
	public static final int ENTITLEMENT_INSERT_APPLICATION_NULL = 51205;
	public static final int ENTITLEMENT_INSERT_LOGICALKEY_USED = 51206;
	public static final int ENTITLEMENT_INSERT_IDUPLOAD_NULL = 51207;
	public static final int ENTITLEMENT_DELETE_BEAN_NULL = 51301;
	public static final int ENTITLEMENT_DELETE_KEYS_NULL = 51302;
	public static final int ENTITLEMENT_MODIFY_BEAN_NULL = 51401;
	public static final int ENTITLEMENT_MODIFY_PHYSICALKEY_NULL = 51402;
	public static final int ENTITLEMENT_MODIFY_NAME_NULL = 51403;
	public static final int ENTITLEMENT_MODIFY_INTTYPE_NULL = 51404;
	public static final int ENTITLEMENT_MODIFY_APPLICATION_NULL = 51405;
	public static final int ENTITLEMENT_MODIFY_LOGICALKEY_USED = 51406;
	public static final int ENTITLEMENT_MODIFY_IDUPLOAD_NULL = 51407;
	
	/**
	 * Assignment codes use prefix 54; the modify block uses suffixes 01, 03, 04 and 06, so its
	 * numbers do not line up with the insert ones.
	 */
	public static final int ASSIGNMENT_INSERT_BEAN_NULL = 54201;
	public static final int ASSIGNMENT_INSERT_USER_NULL = 54202;
	public static final int ASSIGNMENT_INSERT_ENTITLEMENT_NULL = 54203;
	public static final int ASSIGNMENT_INSERT_LOGICALKEY_USED = 54204;
	public static final int ASSIGNMENT_DELETE_BEAN_NULL = 54301;
	public static final int ASSIGNMENT_DELETE_KEYS_NULL = 54302;
	public static final int ASSIGNMENT_MODIFY_BEAN_NULL = 54401;
	public static final int ASSIGNMENT_MODIFY_USER_NULL = 54403;
	public static final int ASSIGNMENT_MODIFY_ENTITLEMENT_NULL = 54404;
	public static final int ASSIGNMENT_MODIFY_LOGICALKEY_USED = 54406;

	/**
	 * Attestation codes use prefix 57 and cover insert only.
	 */
	public static final int ATTESTATION_INSERT_BEAN_NULL = 57201;
	public static final int ATTESTATION_INSERT_DATASET_NULL = 57202;

	/**
	 * Parameter codes use prefix 56; insert starts at 01 and then jumps to 03.
	 */
	public static final int AAPARAM_INSERT_BEAN_NULL = 56201;
	public static final int AAPARAM_INSERT_TYPE_NULL = 56203;
	public static final int AAPARAM_INSERT_NAME_NULL = 56204;
	public static final int AAPARAM_INSERT_LOGICALKEY_USED = 56205;
	public static final int AAPARAM_DELETE_BEAN_NULL = 56301;
	public static final int AAPARAM_DELETE_KEYS_NULL = 56302;
	public static final int AAPARAM_MODIFY_BEAN_NULL = 56401;
	public static final int AAPARAM_MODIFY_TYPE_NULL = 56403;
	public static final int AAPARAM_MODIFY_NAME_NULL = 56404;
	public static final int AAPARAM_MODIFY_LOGICALKEY_USED = 56405;

	/**
	 * Dataset codes use prefix 60, and the insert block has no suffix 04.
	 */
	public static final int DATASET_INSERT_BEAN_NULL = 60201;
	public static final int DATASET_INSERT_PHYSICALKEY_NOTNULL = 60202;
	public static final int DATASET_INSERT_LOGICALKEY_NULL = 60203;
	public static final int DATASET_INSERT_LOGICALKEY_USED = 60205;
	public static final int DATASET_DELETE_BEAN_NULL = 60301;
	public static final int DATASET_DELETE_KEYS_NULL = 60302;
	public static final int DATASET_MODIFY_BEAN_NULL = 60401;
	public static final int DATASET_MODIFY_PHYSICALKEY_NULL = 60402;
	public static final int DATASET_MODIFY_LOGICALKEY_NULL = 60403;
	public static final int DATASET_MODIFY_LOGICALKEY_USED = 60404;
	/**
	 * Uses operation digit 5 within the dataset block for a fill failure rather than a null check.
	 */
	public static final int DATASETBLACKWHITE_FILL_ERROR = 60501;

	/**
	 * Dataset-type codes use prefix 61 and follow the dataset layout, including the missing insert
	 * suffix 04.
	 */
	public static final int DATASETTYPE_INSERT_BEAN_NULL = 61201;
	public static final int DATASETTYPE_INSERT_PHYSICALKEY_NOTNULL = 61202;
	public static final int DATASETTYPE_INSERT_LOGICALKEY_NULL = 61203;
	public static final int DATASETTYPE_INSERT_LOGICALKEY_USED = 61205;
	public static final int DATASETTYPE_DELETE_BEAN_NULL = 61301;
	public static final int DATASETTYPE_DELETE_KEYS_NULL = 61302;
	public static final int DATASETTYPE_MODIFY_BEAN_NULL = 61401;
	public static final int DATASETTYPE_MODIFY_PHYSICALKEY_NULL = 61402;
	public static final int DATASETTYPE_MODIFY_LOGICALKEY_NULL = 61403;
	public static final int DATASETTYPE_MODIFY_LOGICALKEY_USED = 61404;

	/**
	 * Criteria codes use prefix 63; insert adds a parameter check at 04 and moves the used-key
	 * check to 05.
	 */
	public static final int CRITERIA_INSERT_BEAN_NULL = 63201;
	public static final int CRITERIA_INSERT_PHYSICALKEY_NOTNULL = 63202;
	public static final int CRITERIA_INSERT_LOGICALKEY_NULL = 63203;
	public static final int CRITERIA_INSERT_PARAMS_NULL = 63204;
	public static final int CRITERIA_INSERT_LOGICALKEY_USED = 63205;
	public static final int CRITERIA_DELETE_BEAN_NULL = 63301;
	public static final int CRITERIA_DELETE_KEYS_NULL = 63302;
	public static final int CRITERIA_MODIFY_BEAN_NULL = 63401;
	public static final int CRITERIA_MODIFY_LOGICALKEY_NULL = 63403;
	public static final int CRITERIA_MODIFY_LOGICALKEY_USED = 63404;

	/**
	 * Criteria-parameter codes use prefix 64 and are the only block here with a lookup code;
	 * delete and modify check criteria, type and name separately.
	 */
	public static final int CRITERIAPARAM_FIND_BEAN_NULL = 64101;
	public static final int CRITERIAPARAM_INSERT_BEAN_NULL = 64201;
	public static final int CRITERIAPARAM_INSERT_CRITERIA_NULL = 64202;
	public static final int CRITERIAPARAM_INSERT_TYPE_NULL = 64203;
	public static final int CRITERIAPARAM_INSERT_NAME_NULL = 64204;
	public static final int CRITERIAPARAM_INSERT_LOGICKEY_USED = 64205;
	public static final int CRITERIAPARAM_DELETE_BEAN_NULL = 64301;
	public static final int CRITERIAPARAM_DELETE_CRITERIA_NULL = 64302;
	public static final int CRITERIAPARAM_DELETE_TYPE_NULL = 64303;
	public static final int CRITERIAPARAM_DELETE_NAME_NULL = 64304;
	public static final int CRITERIAPARAM_MODIFY_BEAN_NULL = 64401;
	public static final int CRITERIAPARAM_MODIFY_CRITERIA_NULL = 64402;
	public static final int CRITERIAPARAM_MODIFY_TYPE_NULL = 64403;
	public static final int CRITERIAPARAM_MODIFY_NAME_NULL = 64404;

	/**
	 * Snapshot codes use prefix 55; the property lookup code sits at 55200, in the insert range
	 * with suffix 00.
	 */
	public static final int DATASNAPSHOTPROPERTY_FIND_FK_DS_BEAN_NULL = 55200;
	public static final int DATASNAPSHOT_DELETE_BEAN_NULL = 55301;
	public static final int DATASNAPSHOT_DELETE_KEYS_NULL = 55302;
	public static final int DATASNAPSHOT_MODIFY_BEAN_NULL = 55401;
	public static final int DATASNAPSHOT_MODIFY_PHYSICALKEY_NULL = 55402;
	public static final int DATASNAPSHOT_MODIFY_LOGICALKEY_NULL = 55403;
	public static final int DATASNAPSHOT_MODIFY_LOGICALKEY_USED = 55404;

	/**
	 * Access-summary codes use prefix 65, with 655 for a blob fill failure.
	 */
	public static final int ACCESSSUMMARY_INSERT_BEAN_NULL = 65201;
	public static final int ACCESSSUMMARY_INSERT_PHYSICALKEY_NOTNULL = 65202;
	public static final int ACCESSSUMMARY_INSERT_LOGICALKEY_NULL = 65203;
	public static final int ACCESSSUMMARY_INSERT_LOGICALKEY_USED = 65205;
	public static final int ACCESSSUMMARY_DELETE_BEAN_NULL = 65301;
	public static final int ACCESSSUMMARY_DELETE_KEYS_NULL = 65302;
	public static final int ACCESSSUMMARY_MODIFY_BEAN_NULL = 65401;
	public static final int ACCESSSUMMARY_MODIFY_PHYSICALKEY_NULL = 65402;
	public static final int ACCESSSUMMARY_MODIFY_LOGICALKEY_NULL = 65403;
	public static final int ACCESSSUMMARY_FILL_BLOB_ERROR = 65501;

	/**
	 * Dashboard codes use prefix 66, with operation digit 1 for a hierarchy lookup.
	 */
	public static final int DASHBOARD_FINDHIER_ERROR = 66101;

	/**
	 * Data-loading codes use prefix 67 and operation digit 6; no two constants in this class share
	 * a value, so a new code needs an unused number in its block.
	 */
	public static final int LOADDATA_ALLDATA_ERROR = 67601;
	public static final int LOADDATA_DIMS_ERROR = 67602;
	

}
