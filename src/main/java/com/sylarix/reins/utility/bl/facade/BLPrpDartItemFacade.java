/*
 * Manages art-item rows keyed by seven strings: accYear, optType, accType, treatyType,
 * accItemCode, voucherType and articleFlag. Each call opens its own connection from
 * sysconst.REINS_JNDI and closes it in finally. Writes run in a transaction that rolls back and
 * rethrows on any exception. Here save only inserts, with no delete before it. Changing an
 * existing row therefore goes through update.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDartItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLPrpDartItemFacade
{
    public BLPrpDartItemFacade()
    {
    }

    /**外部接口－按条件查询出分页信息*/
	public PageRecord findByConditions(String condition, int pageNo, int rowsPerPage)throws Exception
    {
    PageRecord pageRecord = null;
    DBManager dbManager = new DBManager();
    // open precedes the try, so a failed open does not reach the finally close.
    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
    try {
        pageRecord = new BLPrpDartItemAction().findByConditions(dbManager,condition,pageNo,rowsPerPage);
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
			// open is inside the try here, so close always runs.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			rowsCount = new BLPrpDartItemAction().getCount(dbManager, conditions);
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return rowsCount;
    }

	/**
	 * All seven key parts are passed positionally in this same order to the action, so the order
	 * must match its parameter list exactly.
	 */
	public PrpDartItemDto findByPrimaryKey(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag)throws SQLException,Exception{
		PrpDartItemDto prpDartItemDto = null;
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			prpDartItemDto = new BLPrpDartItemAction().findByPrimaryKey(dbManager,accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag);
		}catch(Exception ex){
			throw ex;
		}finally{
			dbManager.close();
		}
		return prpDartItemDto;
	}

	/**
	 * Insert only: unlike the reins-relate and risk-kind facades, no delete runs first, so an
	 * existing row with the same key is not removed here.
	 */
	public void save(PrpDartItemDto prpDartItemDto) throws SQLException,Exception{
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			System.out.println("OK");
			dbManager.beginTransaction();
			new BLPrpDartItemAction().insert(dbManager,prpDartItemDto);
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
	 * Deletes the one row matching all seven key parts, in its own transaction.
	 */
	public void delete(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws SQLException,Exception{
	    DBManager dbManager = new DBManager();
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    dbManager.beginTransaction();
	 	try {
	 		System.out.println("BLprpdreinsfacade*******delete!");
	 		new BLPrpDartItemAction().delete(dbManager,accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag);
	 		dbManager.commitTransaction();
	 	}catch (Exception ex){
	 		dbManager.rollbackTransaction();
			throw ex;
	 	}finally{
	 		dbManager.close();
		}
	}

	/**
	 * Result depends only on whether findByPrimaryKey returns null; the value is also printed to
	 * standard output.
	 */
	public boolean isExist(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws SQLException,Exception{
	    boolean ifExist = false;
	    if(findByPrimaryKey(accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag) == null){
	        ifExist = false;
	    }else{
	        ifExist = true;
	    }
	    System.out.println("ifExist=="+ifExist);
	    return ifExist;
    }

	/**
	 * Updates through the action in a transaction; both catch branches roll back and rethrow the
	 * original exception.
	 */
	public void update(PrpDartItemDto prpDartItemDto) throws SQLException,Exception {
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try{
			new BLPrpDartItemAction().update(dbManager,prpDartItemDto);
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
	 * Every row matched by the conditions string is deleted in one transaction, so an error leaves
	 * none of them deleted.
	 */
	public void deleteByConditions(String conditions) throws SQLException,Exception
	{
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			new BLPrpDartItemAction().deleteByConditions(dbManager,conditions);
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
