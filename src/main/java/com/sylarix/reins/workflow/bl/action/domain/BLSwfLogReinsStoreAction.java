/*
 * Adds to the base store action lookups of the highest log number for a flow, either overall or
 * for one node type and business number, each through a new DBSwfLogReinsStore on the caller's
 * DBManager; convertDto has an empty body and leaves the DTO unchanged.
 */
package com.sylarix.reins.workflow.bl.action.domain;

import com.sylarix.reins.workflow.dto.domain.SwfLogReinsStoreDto;
import com.sylarix.reins.workflow.resource.dtofactory.domain.DBSwfLogReinsStore;
import com.sylarix.sysframework.reference.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfLogReinsStoreAction extends BLSwfLogReinsStoreActionBase {

	private static Log logger = LogFactory.getLog(BLSwfLogReinsStoreAction.class);

	public void convertDto(DBManager dbManager,SwfLogReinsStoreDto swfLogReinsStoreDto,String mode) throws Exception {
	}

	/**
	 * Matches BLSwfLogReinsAction.getMaxLogNo in shape but reads through DBSwfLogReinsStore
	 * instead of DBSwfLogReins, so the two can return different numbers for the same flowID.
	 */
	public int getMaxLogNo(DBManager dbManager, String flowID) throws Exception {
		DBSwfLogReinsStore dbSwfLogReinsStore = new DBSwfLogReinsStore(dbManager);
		int logNo = dbSwfLogReinsStore.getMaxLogNo(flowID);
		return logNo;
	}
	/**
	 * Narrows the maximum to one node type and business number, mirroring getMaxNodeLogNo in
	 * BLSwfLogReinsAction.
	 */
	public int getMaxNodeLogNo(DBManager dbManager, String flowID, String nodeType, String businessNo) throws Exception {
		DBSwfLogReinsStore dbSwfLogReinsStore = new DBSwfLogReinsStore(dbManager);
		int logNo = dbSwfLogReinsStore.getMaxNodeLogNo(flowID,nodeType,businessNo);
		return logNo;
	}
	
}
