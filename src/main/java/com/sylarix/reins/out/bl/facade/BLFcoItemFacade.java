/*
 * Read-only facade over BLFcoItemAction for a notice number: one method returns the summed overage
 * rows, the other the plain item rows. Each call opens its own connection from the
 * sysconst.REINS_JNDI setting without a transaction and closes it in finally, so exceptions from
 * open or the query propagate only after the connection is closed.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFcoItemAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFcoItemFacade {

    /**
     * The initial empty ArrayList is overwritten by the action's result, and the caller receives
     * it only when the query returns normally.
     */
    public Collection findSumOverageByNoticeNo(String noticeNo) throws Exception {
        DBManager dbManager = new DBManager();
    	Collection fcoItemDtoList =new ArrayList();
        try {
        	BLFcoItemAction blFcoItemAction = new BLFcoItemAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            System.out.println("--------------------BLFcoyItemFacade -----------------");
            fcoItemDtoList = blFcoItemAction.findSumOveragebyNoticeNo(noticeNo,dbManager);
            System.out.println("--------------------BLFcoItemFacade -----------------");

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        System.out.println("--------------------BLFcoItemFacade execute-----------------");
        return fcoItemDtoList;
    }
    
    /**
     * Same connection handling as the overage lookup, but asks the action for the unsummed item
     * rows of the notice.
     */
    public Collection findByNoticeNo(String noticeNo) throws Exception {
        DBManager dbManager = new DBManager();
    	Collection fcoItemDtoList =new ArrayList();
        try {
        	BLFcoItemAction blFcoItemAction = new BLFcoItemAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            fcoItemDtoList = blFcoItemAction.findByNoticeNo(noticeNo,dbManager);
            System.out.println("--------------------BLFcoItemFacade  findByNoticeNo-----------------");

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        System.out.println("--------------------BLFcoItemFacade findByNoticeNo execute-----------------");
        return fcoItemDtoList;
    }


}
