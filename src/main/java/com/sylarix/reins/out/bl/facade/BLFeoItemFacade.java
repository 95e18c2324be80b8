/*
 * Read-only facade over BLFeoItemAction: one method returns the summed overage rows for a notice
 * number, the other the rows matching a condition string. Each call opens its own connection from
 * sysconst.REINS_JNDI without a transaction and closes it in finally, whether the query returns or
 * throws.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFeoItemAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoItemFacade {

	public Collection findSumOverageByNoticeNo(String noticeNo)
			throws Exception {
		DBManager dbManager = new DBManager();
		Collection feoItemDtoList = new ArrayList();
		try {
			BLFeoItemAction blFeoItemAction = new BLFeoItemAction();
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			feoItemDtoList = blFeoItemAction.findSumOveragebyNoticeNo(noticeNo,
					dbManager);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return feoItemDtoList;
	}

	public Collection findByConditions(String conditions) throws Exception {
		DBManager dbManager = new DBManager();
		Collection feoItemDtoList = new ArrayList();
		try {
			BLFeoItemAction blFeoItemAction = new BLFeoItemAction();
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The empty list is only a default; the action's result replaces it and is returned as
			// is.
			feoItemDtoList = blFeoItemAction.findByConditions(dbManager, conditions);

		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}

		return feoItemDtoList;
	}

}
