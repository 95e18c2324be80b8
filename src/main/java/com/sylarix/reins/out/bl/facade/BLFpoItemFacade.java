/*
 * Two read methods that fetch contract item lists for an endorsement number through
 * BLFpoItemAction. Each method opens its own DBManager on the REINS_JNDI datasource and closes it
 * in finally. findSumOverageByEndorNo calls the action's findSumOveragebyEndorNo, and
 * findByConditions calls the action's findByConditions; both pass endorNo first and the connection
 * second.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFpoItemAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 合同明细信息
 * 
 *
 */
public class BLFpoItemFacade {
	public BLFpoItemFacade(){
		
	}
	
	/**
	 * 通过批单号查找合同信息
	 * 
	 * @param endorNo 批单号 
	 * @return Collection 单证业务信息
     * @throws Exception 
	 */
	public Collection findSumOverageByEndorNo(String endorNo) 
	throws  Exception  {
	
		DBManager dbManager = new DBManager();
		// Replaced by the action's list, so a null from the action reaches the caller as null.
		Collection fpoItemDtoList = new ArrayList();
		try {
			BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			// These console markers bracket the action call; the one after the finally prints only
			// on success, because on failure the catch rethrows first.
			System.out.println("--------------------BLFpoItemFacade -----------------");
			fpoItemDtoList = blFpoItemAction.findSumOveragebyEndorNo(endorNo, dbManager);
			
			System.out.println("--------------------BLFpoItemFacade -----------------");
			
		} catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        System.out.println("--------------------BLFpoItemFacade execute-----------------");
	
		return fpoItemDtoList;
	}	
	
	/**
	 * 通过批单号查找合同信息
	 * 
	 * @param endorNo 批单号 
	 * @return Collection 单证业务信息
     * @throws Exception 
	 */
	public Collection findByConditions(String endorNo) 
	throws  Exception  {
	
		DBManager dbManager = new DBManager();
		Collection fpoItemDtoList = new ArrayList();
		try {
			BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			// The endorsement number itself goes in as the action's condition argument, although
			// both method names say conditions.
			fpoItemDtoList = blFpoItemAction.findByConditions(endorNo, dbManager);
			System.out.println("--------------------BLFpoItemFacade  findByNoticeNo-----------------");
			
		} catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
       // Printed only after a successful lookup; on failure the exception leaves through the catch
       // first.
       System.out.println("--------------------BLFpoItemFacade findByendoreNo execute-----------------");
		return fpoItemDtoList;
	}	
}
