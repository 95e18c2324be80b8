/*
 * Extends the treaty-list base action, inheriting its record access and the updateTreatyClean flag
 * reset. It adds a convertDto(db, dto, mode) entry point that nothing in the base class calls.
 */
package com.sylarix.reins.clean.bl.action.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: BLFzTreatyCleanAction 	</p>
 * <p>Description: 合约清单</p>
 */
 

public class BLFzTreatyCleanAction extends BLFzTreatyCleanActionBase {
	private static Logger logger = Logger.getLogger(BLFzTreatyCleanAction.class);
	 
	/** 
		Implement your business logic here and override the methods in
		BLFzTreatyCleanActionBase.
	*/
	
	 //dto转换
	 public void convertDto(DBManager db,FzTreatyCleanDto dto,String mode) throws Exception{
	 }
}
