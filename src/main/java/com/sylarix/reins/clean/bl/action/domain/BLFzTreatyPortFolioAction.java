/*
 * Extends the base action for the treaty-to-risk mapping table, inheriting single and bulk
 * inserts, deletes, updates, key lookups, searches and counts. It adds a convertDto(db, dto, mode)
 * entry point that the base class never calls.
 */
package com.sylarix.reins.clean.bl.action.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: BLFzTreatyPortFolioAction 	</p>
 * <p>Description: 账套险种对照</p>
 */

public class BLFzTreatyPortFolioAction extends BLFzTreatyPortFolioActionBase {
	private static Logger logger = Logger.getLogger(BLFzTreatyPortFolioAction.class);
	
	/** 
		Implement your business logic here and override the methods in
		BLFzTreatyPortFolioActionBase.
	*/
	
	 
	// dto转换
	public void convertDto(DBManager db, FzTreatyPortFolioDto fztreatyprofolioDto, String mode) throws Exception {
	}
}
