/*
 * Facade over BLFcoPolicyAction for notice records: paged search by a condition string, a matching
 * row count, lookup by notice number, and cancellation. Every method opens its own connection from
 * sysconst.REINS_JNDI and closes it in finally; only logOff wraps its work in a transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFcoPolicyAction;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLFcoPolicyFacade {

	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage)
		throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The return value is evaluated before finally closes the connection; pageNo and
			// rowsPerPage pass through unchanged, and getRowsCount with the same conditions gives
			// the total for paging.
			return new BLFcoPolicyAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	}

	public int getRowsCount(String conditions) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			rowsCount = new BLFcoPolicyAction().getCount(dbManager, conditions);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return rowsCount;
	}
	
    public FcoPolicyDto findByPrimaryKey(String noticeNo) throws Exception {
        DBManager dbManager = new DBManager();
    	// Replaced by the action's result, so the caller gets whatever the action returns for
    	// noticeNo rather than this empty DTO.
    	FcoPolicyDto fcoPolicyDto =new FcoPolicyDto();
        try {
        	BLFcoPolicyAction blFcoPolicyAction = new BLFcoPolicyAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            fcoPolicyDto = blFcoPolicyAction.findByPrimaryKey(dbManager,noticeNo);

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        return fcoPolicyDto;
    }
    
    /**
	 * 将通知书信息注销
     * 
	 * @param noticeNo
	 * @throws SQLException
	 * @throws Exception
	 */
	public void logOff(String noticeNo) throws SQLException, Exception {
    
         DBManager dbManager = new DBManager();
         BLFcoPolicyAction blFcoPolicyAction = new BLFcoPolicyAction();
    
         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		 dbManager.beginTransaction();
    
        try {
             // The cancellation commits only if the action returns normally; either exception type
             // rolls it back and is rethrown unchanged.
             blFcoPolicyAction.logOff(dbManager,noticeNo);
             dbManager.commitTransaction();
        } catch (SQLException sqle) {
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
