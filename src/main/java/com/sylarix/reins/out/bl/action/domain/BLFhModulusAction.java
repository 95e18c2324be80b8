/*
 * Extends the FhModulus data actions with only an empty convertDto, which receives its arguments
 * and leaves the DTO untouched.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhModulusAction extends BLFhModulusActionBase{
	private static Logger logger = Logger.getLogger(BLFhModulusAction.class);
	
	public void convertDto(DBManager dbManager, FhModulusDto fhModulusDto, String mode) throws Exception 
	{
	}

	
}
