/*
 * Passes reinsurance verification queries and the verify operation to action classes, each call on
 * a fresh connection to the reinsurance data source. Each method opens the connection before its
 * try block and closes it in finally. No transaction is begun here, and every caught exception is
 * rethrown unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLReinsVerifyAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpReinsVerifyAction;
import com.sylarix.reins.out.dto.custom.ReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLPrpReinsVerifyFacade {
	
	/**
	 * 根据条件查询业务数据查询并分页
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */

	public PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage)throws SQLException,Exception{
		DBManager dbManager= new DBManager();
		// The connection is opened outside the try, so if open itself throws, the finally close is
		// never reached.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			BLPrpReinsVerifyAction  action = new BLPrpReinsVerifyAction();
			// The action does the paging; pageNo and rowsPerPage pass through without checks.
			return action.findByConditions(dbManager, conditions, pageNo, rowsPerPage);
		} catch(SQLException sqle) {
			throw sqle;
		} catch(Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	
	}
	
	public ReinsVerifyDto findByPKAndType(String certiNo,String certiType)throws SQLException,Exception{
		DBManager dbManager= new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			BLReinsVerifyAction  action = new BLReinsVerifyAction();
			// Uses the custom verify action, not the domain action that the other two methods use,
			// and looks up by certificate number and type.
			return action.findByPKAndType(certiNo,certiType, dbManager);
		} catch(UserException usse)	{
			throw usse;
		} catch(SQLException sqle) {
			throw sqle;
		} catch(Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	
	}
	
	public void verify(PrpReinsVerifyDto prpReinsVerifyDto)throws SQLException,Exception{
		DBManager dbManager= new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			BLPrpReinsVerifyAction  action = new BLPrpReinsVerifyAction();
			// No beginTransaction or commit is issued around this call, unlike the danger-unit
			// facade.
			action.verify(prpReinsVerifyDto, dbManager);
		} catch(UserException usse)	{
			throw usse;
		} catch(SQLException sqle) {
			throw sqle;
		} catch(Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	
	}
}
