/*
 * Single read method that opens a DBManager on the REINS_JNDI datasource, asks BLFpoTotAction for
 * records matching a condition string, and closes the connection in finally before returning.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFpoTotAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLFpoTotFacade {

	/**
	 * 通过条件查找保单总信息
	 * 
	 * @param conditions 查询条件 
	 * @return Collection 保单总信息列表
	 *            
     * @throws Exception 
     * @throws SQLException 
	 */
	
	public Collection findByConditions(String conditions) 
	throws  SQLException, Exception  {
	
		DBManager dbManager = new DBManager();
		// Stays null only if the action returns null; otherwise it holds the action's collection.
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFpoTotAction blFpoTotAction = new BLFpoTotAction();
			collection =blFpoTotAction.findByConditions(dbManager, conditions);
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	
		return collection;
	}
	
	
	
	
	
	
	
	
	
	
}
