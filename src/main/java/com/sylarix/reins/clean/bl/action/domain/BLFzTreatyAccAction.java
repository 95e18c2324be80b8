/*
 * Extends the account-set base action, so inserts, deletes, updates, key lookups, searches and
 * counts all run through inherited methods. It adds a convertDto(db, dto, mode) entry point that
 * the base class never calls.
 */
package com.sylarix.reins.clean.bl.action.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: BLFzTreatyAccAction 	</p>
 * <p>Description: 套账管理</p>
 */
public class BLFzTreatyAccAction extends BLFzTreatyAccActionBase {
	private static Logger logger = Logger.getLogger(BLFzTreatyAccAction.class);
	
	/** 
		Implement your business logic here and override the methods in
		BLFzTreatyAccActionBase.
	*/
	
	// dto转换
	public void convertDto(DBManager db, FzTreatyAccDto dto, String mode) throws Exception {
	}

}
