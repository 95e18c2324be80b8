/*
 * Reads the clause rows for a notice number through BLFcoClauseAction on a connection opened from
 * the sysconst.REINS_JNDI setting, closing it in finally whether the read succeeds or throws; no
 * transaction is started since it only reads.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFcoClauseAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFcoClauseFacade {

    public Collection findByNoticeNo(String noticeNo) throws Exception {
        DBManager dbManager = new DBManager();
    	// The empty list is only a starting value; the action's result replaces it, and it never
    	// reaches the caller if the read throws.
    	Collection fcoClauseDtoList =new ArrayList();
        try {
        	BLFcoClauseAction blFcoClauseAction = new BLFcoClauseAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            System.out.println("--------------------BLFcoClauseFacade1 -----------------");
            fcoClauseDtoList = blFcoClauseAction.findByNoticeNo(noticeNo,dbManager);
            System.out.println("--------------------BLFcoClauseFacade2 -----------------");

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        System.out.println("--------------------BLFcoClauseFacade execute-----------------");
        return fcoClauseDtoList;
    }    

}
