/*
 * Service-layer entry points for FeoReinsReceive records. Each method opens its own DBManager
 * connection to the data source named by the sysconst.REINS_JNDI setting, creates a fresh
 * BLFeoReinsReceiveAction, and closes the connection in finally. Exceptions are rethrown unchanged
 * after the close.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFeoReinsReceiveAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * FeoReinsReceive 的facade ：主要负责 service 层业务逻辑.
 */
public class BLFeoReinsReceiveFacade {

	
	public Collection findSumOverageByNoticeNo(String noticeNo) throws Exception {

		DBManager dbManager = new DBManager();
		Collection feoItemDtoList = new ArrayList();
		try {
			BLFeoReinsReceiveAction blFeoReinsReceiveAction = new BLFeoReinsReceiveAction(); //初始化action类

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI")); //初始化dbManager类，并连接上jndi
			System.out.println("--------------------BLFcoyItemFacade -----------------");
			System.out.println("--------------------BLFcoItemFacade -----------------");
			
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		System.out.println("--------------------BLFcoItemFacade execute-----------------");
		return feoItemDtoList;
	
		
	}
	
	/**
	 * 根据条件查询到的所有明细表中的属性
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		DBManager dbManager = new DBManager();
		Collection feoReinsReceiveDtoList = new ArrayList();
		try {
			BLFeoReinsReceiveAction blFeoReinsReceiveAction = new BLFeoReinsReceiveAction(); //初始化action类

			// The connection must be open before dbManager is passed to the action, because the
			// action runs its query on it.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI")); //初始化dbManager类，并连接上jndi

			// The empty list created above is replaced by whatever the action returns.
			feoReinsReceiveDtoList = blFeoReinsReceiveAction.findByConditions(dbManager, conditions);
			System.out.println("--------------------BLFeoItemFacade  findByConditions-----------------");
		} catch (Exception ex) {
			throw ex;
		} finally {
			// This runs on both success and failure, so each call releases its connection before
			// it returns or throws.
			dbManager.close();
		}
		System.out.println("--------------------BLFeoItemFacade findByConditions execute-----------------");
		return feoReinsReceiveDtoList;
	}
	
}
