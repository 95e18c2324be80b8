/*
 * Gives access to endorsement records through BLFpoEndorAction: a paged search, a lookup by
 * endorsement number, a count, and a transactional logOff. Each method opens its own DBManager on
 * the REINS_JNDI datasource, delegates the work, and closes the connection in a finally block, so
 * no connection outlives a call. The same conditions string can be passed to getRowsCount and to
 * the paged findByConditions.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFpoEndorAction;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLFpoEndorFacade {

	/**
	 * 通过条件查找保单批改明细
	 * 
	 * @param conditions 查询条件 
	 * @return PageRecord 保单明细分页记录
     * @throws Exception 
     * @throws SQLException 
	 */
	public PageRecord findByConditions(String conditions,int pageno,int rowsperpage) throws SQLException ,Exception {
		DBManager dbManager = new DBManager();
		
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			BLFpoEndorAction action = new BLFpoEndorAction();
			// The return is inside the try, so finally closes the connection before the caller
			// receives the PageRecord; the action must build the whole page while the connection
			// is still open.
			return action.findByConditions(dbManager,conditions,pageno,rowsperpage);	
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	}
	
	/**
	 * Returns whatever the action yields for endorNo; the null initial value survives only if the
	 * action itself returns null.
	 */
	public FpoEndorDto findByPrimaryKey(String endorNo) throws SQLException ,Exception {
		DBManager dbManager = new DBManager();
		FpoEndorDto fpoEndorDto=null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			BLFpoEndorAction action = new BLFpoEndorAction();
			fpoEndorDto=action.findByPrimaryKey(dbManager,endorNo);	
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
		return fpoEndorDto;
	}
	/**
	 * 通过条件查找批改信息之个数
	 * 
	 * @param conditions 查询条件 
	 * @return int 记录个数
     * @throws Exception 
     * @throws SQLException 
	 */
	public int getRowsCount(String conditions) 
	throws  SQLException, Exception  {
	
		DBManager dbManager = new DBManager();
		int rowsCount=0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			BLFpoEndorAction action = new BLFpoEndorAction();
			// The count uses the same condition string as the paged search, so both see the same
			// set of rows.
			rowsCount = action.getCount(dbManager,conditions);	
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
		return rowsCount;
	}

	/**
	 * Runs the action's logOff inside a single transaction. It commits only after the action
	 * returns normally, rolls back and rethrows on any exception, and closes the connection in
	 * every case.
	 */
	public void logOff(String endorNo) throws SQLException, Exception {
		DBManager dbManager = new DBManager();

		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		// The transaction is begun before the try, so each rollback below always has an open
		// transaction to undo.
		dbManager.beginTransaction();
		try {
			blFpoEndorAction.logOff(dbManager,endorNo);
			dbManager.commitTransaction();
		}catch (SQLException sqle) {
			dbManager.rollbackTransaction();
			throw sqle;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

}
