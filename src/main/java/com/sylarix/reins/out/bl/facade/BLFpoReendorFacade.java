/*
 * Extends BLFpoReendorFacadeBase with two reads through BLFpoReendorAction: one record looked up
 * by policy number, and a record count for a condition string. Both methods open a DBManager on
 * the REINS_JNDI datasource and close it in finally, so each call owns its connection.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 保批总 表
 * 
 *
 */
public class BLFpoReendorFacade extends BLFpoReendorFacadeBase{
	private static Logger logger = Logger.getLogger(BLFpoReendorFacade.class);

	/**
	 * Hands policyNo to the action's findFpoReedorByConditions together with the connection; the
	 * result is null only if the action returns null.
	 */
	public FpoReendorDto findFpoReedorByConditions(String policyNo) throws Exception{
		DBManager dbManager = new DBManager();
		FpoReendorDto fpoReendorDto = null;
		BLFpoReendorAction blfpoReendorAction = new BLFpoReendorAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			fpoReendorDto = blfpoReendorAction.findFpoReedorByConditions(dbManager,policyNo);
		}
		catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return fpoReendorDto;
	}

	/**
	 * 按条件查询分保批单记录数
	 */
	public int getRowsCount(String conditions) throws Exception {
		// There is no catch block here, so exceptions propagate directly while finally still
		// closes the connection; the outcome is the same as the catch-and-rethrow in the method
		// above.
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			rowsCount = new BLFpoReendorAction().getCount(dbManager, conditions);
		} finally {
			dbManager.close();
		}
		return rowsCount;
	}
}
