/*
 * Query facade for FeoTot rows. It opens a connection from the sysconst.REINS_JNDI data source,
 * lets BLFeoTotAction run the condition query on it, and closes it in finally, rethrowing any
 * failure.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFeoTotAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * FeoTot 的facade ：主要负责 service 层业务逻辑.
 */
public class BLFeoTotFacade {
	public  Collection findByConditions(String conditions) throws Exception {
		
		DBManager dbManager = new DBManager();
		Collection feoTotDtoList = new ArrayList();
		try {
			BLFeoTotAction blFeoTotAction = new BLFeoTotAction(); //初始化action类

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI")); //初始化dbManager类，并连接上jndi

			feoTotDtoList = blFeoTotAction.findByConditions(dbManager, conditions);

		} catch (Exception ex) {
			throw ex;
		} finally {
			// Closing here covers both the return path and the rethrow path.
			dbManager.close();
		}

		return feoTotDtoList;
	}
}
