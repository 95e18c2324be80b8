/*
 * Facade for repolicy notice records that overrides the base facade's paged search and key lookup
 * with versions that open their own connection from sysconst.REINS_JNDI and close it in finally.
 * It adds a row count, a batch fetch by notice numbers, cancellation, and genRepolicyInfo, which
 * builds a RepolicyDto through BLRepolicyAction and saves it. Reads run without a transaction;
 * logOff and the save step of genRepolicyInfo run inside one, rolling back and rethrowing on
 * failure.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLFcoRepolicyFacade extends BLFcoRepolicyFacadeBase {

	/**
	 * Replaces the base class version; conditions goes straight to the action, and the PageRecord
	 * is computed before finally closes the connection.
	 */
	@Override
	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage)
		throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			System.out.println("BLFcoRepolicyFacade = " + conditions);
			return new BLFcoRepolicyAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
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
			rowsCount = new BLFcoRepolicyAction().getCount(dbManager, conditions);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return rowsCount;
	}
	/**
	 * The whole noticeNo array goes to the action in one call on a single connection, and its
	 * result is returned as is.
	 */
	public Collection getInfoByNoticeNos(String[] noticeNo) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			collection = new BLFcoRepolicyAction().getInfoByNoticeNos(noticeNo, dbManager);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return collection;
	}
	
	@Override
	public FcoRepolicyDto findByPrimaryKey(String repolicyNo) throws Exception {
        DBManager dbManager = new DBManager();
    	// Only a default; the action's result for repolicyNo replaces it and is what the caller
    	// receives.
    	FcoRepolicyDto fcoRepolicyDto =new FcoRepolicyDto();
        try {
        	BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
            fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();            
        }
        return fcoRepolicyDto;
    }
    
    /**
	 * 将通知书信息注销
     * 
	 * @param repolicyNo
	 * @throws SQLException
	 * @throws Exception
	 */
	public void logOff(String repolicyNo) throws SQLException, Exception {
    
         DBManager dbManager = new DBManager();
         BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
    
         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		 dbManager.beginTransaction();
    
        try {
             // Cancellation commits only if the action returns normally; otherwise it is rolled
             // back and the exception rethrown.
             blFcoRepolicyAction.logOff(dbManager,repolicyNo);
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
	
	/**
	 * 生成通知书信息
     * 
	 * @param policyNo
     * @param dangerNo
     * @param createrCode
	 * @throws SQLException
	 * @throws Exception
	 */
	public void genRepolicyInfo(String policyNo,int dangerNo,String createrCode) throws SQLException, Exception {
    
         DBManager dbManager = new DBManager();
         BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
         RepolicyDto repolicyDto = new RepolicyDto();
    
         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
         // Generation runs on the open connection before any transaction is begun, so a failure
         // here closes the connection and rethrows without a rollback, there being nothing begun
         // to undo.
         try {
             repolicyDto = blRepolicyAction.genRepolicyInfo(policyNo,dangerNo,createrCode,dbManager);
		     dbManager.beginTransaction();
         } catch (Exception e) {
             dbManager.close();
             throw e;
         }
    
        // Only the save of the generated DTO is transactional: it commits as a unit or is rolled
        // back on failure, and finally closes the connection either way.
        try {
             blRepolicyAction.save(repolicyDto,dbManager);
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
