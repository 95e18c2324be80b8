/*
 * Extends the layer persistence operations of BLFhxLayerActionBase with a convertDto entry point
 * taking a DBManager, a FhxLayerDto and a condition string.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhxLayerAction extends BLFhxLayerActionBase {
	private static Logger logger = Logger.getLogger(BLFhxLayerAction.class);

	
	public void convertDto(DBManager dbManager , FhxLayerDto fhxLayerDto, String conditions) throws Exception {
	
	}
		
}
