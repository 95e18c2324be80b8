/*
 * Fetches a repay list for a query condition string. It opens a DBManager on the datasource named
 * by the sysconst.REINS_JNDI setting, passes the condition string and the connection to
 * BLFloRepayPrintAction, and returns the list the action builds. The facade keeps no state, so
 * every call opens and closes its own connection.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLFloRepayPrintAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 负责财务账单清单前台的BLFacade
 * 
 *
 */
public class BLFloRepayPrintFacade {
	public BLFloRepayPrintFacade() {
		
	}    
    /**
	 * 通过条件查找应收账单表
	 * 
	 * @param conditions 查询条件 
	 * @return Collection 应收账单表列表
     * @throws Exception 
     * @throws SQLException 
     * @throws UserException 
	 */
	public Collection prepareFloRepay(String conditions) 
	throws  UserException, SQLException, Exception {
		
		// Replaced by the action's result, so the caller gets exactly what the action returns,
		// including null.
		Collection floRepayDetaillist = new ArrayList();
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			System.out.println("BLFloRepayPrintFacade!");
			BLFloRepayPrintAction action=new BLFloRepayPrintAction();
			floRepayDetaillist = action.prepareFloRepay(conditions,dbManager);
		}  catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			// Runs whether the action returned or threw, so the connection opened above is always
			// released; the catch blocks above pass exceptions through unchanged.
			dbManager.close();
		}	
		return floRepayDetaillist;
	}
	
	
}
