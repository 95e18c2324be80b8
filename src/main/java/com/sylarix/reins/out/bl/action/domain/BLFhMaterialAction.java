/*
 * Extends the FhMaterial data actions only with convertDto, whose body is empty, so it accepts its
 * arguments and changes nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhMaterialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhMaterialAction extends BLFhMaterialActionBase{
	private static Logger logger = Logger.getLogger(BLFhMaterialAction.class);

	public void convertDto(DBManager dbManager, FhMaterialDto fhMaterialDto, String mode) throws Exception 
	{
	}

}
