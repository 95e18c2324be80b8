/*
 * Facade over BLFeoEngageAction; findByConditions opens a connection from sysconst.REINS_JNDI
 * without a transaction, returns the rows the action finds for a condition string, and closes the
 * connection in finally whether the query succeeds or throws.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFeoEngageAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoEngageFacade {

    public Collection findSumOverageByNoticeNo(String noticeNo) throws Exception {
        DBManager dbManager = new DBManager();
    	Collection feoEngageDtoList =new ArrayList();
        try {
        	new BLFeoEngageAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            System.out.println("--------------------BLFcoyItemFacade -----------------");
            System.out.println("--------------------BLFcoItemFacade -----------------");

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        System.out.println("--------------------BLFcoItemFacade execute-----------------");
        return feoEngageDtoList;
    }
    
    /**
     * Each call uses a fresh DBManager, so no connection is shared between calls or held after the
     * method returns.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
    	Collection feoEngageDtoList =new ArrayList();
        try {
        	BLFeoEngageAction blFeoEngageAction = new BLFeoEngageAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            // conditions is handed unchanged to the action; the empty list created above is
            // replaced by its result and reaches the caller only when the query returns normally.
            feoEngageDtoList = blFeoEngageAction.findByConditions(dbManager,conditions);
            System.out.println("--------------------BLFeoItemFacade  findByConditions-----------------");

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        System.out.println("--------------------BLFeoItemFacade findByConditions execute-----------------");
        return feoEngageDtoList;
    }
}
