package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AAParam;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.List;

/**
 * Data access for the AA parameters, stored by type and name.
 */
public class AAParamDAO extends AADAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n"
			+ "(C)Copyright Examplesoft Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	public AAParamDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * The person attribute columns of the core-database import: for each name of
	 * Parameters.attributesUserErc stored with a value, that value, the User_Erc column holding the
	 * attribute. Names without a stored value are left out.
	 */
	public HashMap<String, String> getUserErcValues() throws BackendException {
		HashMap<String, String> values = new HashMap<String, String>();
		for (String name : Parameters.attributesUserErc) {
			AAParam probe = new AAParam();
			probe.setName(name);
			List<?> found = cntSQL.cmdHome.findByCriteria(probe);
			String value = found.isEmpty() ? null : ((AAParam) found.get(0)).getValue();
			if (value != null && !"".equals(value))
				values.put(name, value);
		}
		return values;
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}
}
