/*
 * Each call opens its own connection to the database named by the sysconst.REINS_JNDI setting,
 * passes it to a new BLPrpDReinsRelateAction and closes it in a finally block, so no connection or
 * state is shared between calls. Rows are keyed by the pair reinsCode and upperReinsCode. Reads
 * (paged search, count, key lookup) run without a transaction. Writes wrap the action call in
 * begin/commit, and on any exception they roll back and rethrow the original exception. isExist
 * goes through findByPrimaryKey and so uses a connection of its own.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsRelateAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLPrpDReinsRelateFacade
{
    public BLPrpDReinsRelateFacade()
    {
    }
    /**外部接口－按条件查询出分页信息
    */
    public PageRecord findByConditions(String condition, int pageNo, int rowsPerPage)throws Exception
    {
    PageRecord pageRecord = null;
    DBManager dbManager = new DBManager();
    // The open call comes before the try, so if opening fails the exception propagates without
    // reaching the finally close.
    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
    try {
        pageRecord = new BLPrpDReinsRelateAction().findByConditions(dbManager,condition,pageNo,rowsPerPage);
    }catch(Exception ex){
        throw ex;
    } finally{
        dbManager.close();
    }

    return pageRecord;
    }

    /**
    *得到满足条件的记录个数
    */
    public int getRowsCount(String conditions) throws Exception
    {
        DBManager dbManager = new DBManager();
        int rowsCount = 0;

        try{
            // Here open sits inside the try, so the finally close runs even when opening the
            // connection fails.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            rowsCount = new BLPrpDReinsRelateAction().getCount(dbManager, conditions);
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }

        return rowsCount;
    }
	/**
	 * Returns whatever the action finds for the two-part key; isExist reads a null result as "no
	 * such row".
	 */
	public PrpDReinsRelateDto findByPrimaryKey(String reinsCode,String upperReinsCode)throws SQLException,Exception{
		System.out.println(reinsCode+"BLPrpdReinsFacade");
		PrpDReinsRelateDto prpdReinsRelateDto = null;
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			prpdReinsRelateDto = new BLPrpDReinsRelateAction().findByPrimaryKey(dbManager,reinsCode,upperReinsCode);
		}catch(Exception ex){
			throw ex;
		}finally{
			dbManager.close();
		}
		return prpdReinsRelateDto;
	}
	
	/**
	 * Gives replace semantics: any row with the DTO's reinsCode and upperReinsCode is deleted,
	 * then the DTO is inserted, so the same call serves new and existing records.
	 */
	public void save(PrpDReinsRelateDto prpdReinsRelateDto) throws SQLException,Exception{
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		
		try{
			// The delete runs on this connection inside the same transaction, so the rollback
			// below undoes both the delete and the insert.
			dbManager.beginTransaction();
			new BLPrpDReinsRelateAction().delete(dbManager,prpdReinsRelateDto.getReinsCode(),prpdReinsRelateDto.getUpperReinsCode());
			new BLPrpDReinsRelateAction().insert(dbManager,prpdReinsRelateDto);
			dbManager.commitTransaction();
		}catch(java.sql.SQLException sqle){
			dbManager.rollbackTransaction();
			throw sqle;
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}
	
	/**
	 * Removes the single row for the key pair in its own transaction; beginTransaction runs before
	 * the try, so only failures inside the action call trigger the rollback.
	 */
	public void delete(String reinsCode,String upperReinsCode) throws SQLException,Exception{
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
	 	try {
	 		System.out.println("BLprpdreinsfacade*******delete!");
	 		new BLPrpDReinsRelateAction().delete(dbManager,reinsCode,upperReinsCode );
	 		dbManager.commitTransaction();
	 	}catch (Exception ex){
	 		dbManager.rollbackTransaction();
			throw ex;
	 	}finally{
	 		dbManager.close();
		}	
	}
	
	/**
	 * True exactly when findByPrimaryKey returns a non-null DTO; any database error propagates
	 * instead of yielding false.
	 */
	public boolean isExist(String reinsCode,String upperReinsCode) throws SQLException,Exception{
		boolean ifExist = false;
		if(findByPrimaryKey(reinsCode,upperReinsCode) == null){
			ifExist = false;
			}else{
			ifExist = true;
			}
		return ifExist;
	}
	
	/**
	 * Unlike save, this passes the DTO straight to the action's update with no delete first,
	 * inside one transaction.
	 */
	public void update(PrpDReinsRelateDto prpdReinsRelateDto) throws SQLException,Exception {
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try{
			new BLPrpDReinsRelateAction().update(dbManager,prpdReinsRelateDto);
			dbManager.commitTransaction();
		}catch(java.sql.SQLException sqle){
			dbManager.rollbackTransaction();
			throw sqle;
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}		  
	}
	
	/**
	 * The conditions string goes to the action unchanged, and every row it matches is deleted in
	 * one transaction, so a failure rolls back the whole batch rather than part of it.
	 */
	public void deleteByConditions(String conditions) throws SQLException,Exception
	{
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			System.out.println("BLprpdreinsfacade*******delete!");
			new BLPrpDReinsRelateAction().deleteByConditions(dbManager,conditions);
			dbManager.commitTransaction();
		}
		catch(Exception ex)
		{
			dbManager.rollbackTransaction();
			throw ex;
		}
		finally
		{
			dbManager.close();
		}
	}
	

}
