/*
 * Offers paged search, counting, key lookup, save, update and delete for PrpDComAccountDto
 * records, keyed by comCode together with currency. Every method constructs a new DBManager, opens
 * it on the JNDI name configured under sysconst.REINS_JNDI, passes it to a new
 * BLPrpDComAccountAction, and closes it in finally, so calls share no connection or state. Writes
 * are wrapped in a transaction that commits after the action returns and rolls back before the
 * caught exception is rethrown. isExist reuses findByPrimaryKey rather than querying directly.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDComAccountAction;
import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * Has no fields; all state lives in the DBManager each method creates and closes.
 */
public class BLPrpDComAccountFacade {
	/**
	 * 根据条件查询机构账户信息
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @return pageRecord
	 * @exception Exception
	 */
	public PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception{
		PageRecord pageRecord = null;
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        System.out.println("BLPrpdComAccountFacade!");
		try{
			// The action turns conditions, pageNo and rowsPerPage into the returned PageRecord; no
			// transaction is needed for this read.
			pageRecord = (new BLPrpDComAccountAction()).findByConditions(dBManager,conditions,pageNo,rowsPerPage);
		}catch(Exception ex){
			throw ex;
		}finally{
            // Closes the manager whether the query returned or threw.
            dBManager.close();
		}
		
        return pageRecord;	      
 	}

	/**
	 * 根据条件查询机构账户信息条数
	 * @param conditions
	 * @return rows
	 * @exception Exception 
	 */
	public int getRowsCount(String conditions) throws Exception{
		DBManager dBManager = new DBManager();
		int rows=0;
        try{
           // Opening inside the try means the finally close also runs if opening the connection
           // fails.
           dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
           rows =  (new BLPrpDComAccountAction()).getCount(dBManager, conditions);
        }catch(Exception e){
        	throw e;
        }finally{
           dBManager.close();
        }
        return rows;
	}
	/**
	 * 主键查询机构账户信息
	 * @param comCode
	 * @param currency
	 * @return prpdComAccountDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public PrpDComAccountDto findByPrimaryKey(String comCode,String currency) throws java.sql.SQLException, Exception {
		System.out.println(comCode+"BLPrpdComAccountFacade");
		PrpDComAccountDto prpdComAccountDto=null;
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			// Both comCode and currency are needed to name one record; isExist treats a null
			// result as no match.
			prpdComAccountDto = (new BLPrpDComAccountAction()).findByPrimaryKey(dBManager,comCode,currency);
		}catch(Exception ex){
			throw ex;
		}finally{
            dBManager.close();
		}
        return prpdComAccountDto;	
	  }
	

	/**
	 * 删除相同主键的机构账户信息后新增
	 * @param prpdComAccountDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void save(PrpDComAccountDto prpdComAccountDto) throws java.sql.SQLException,Exception {
		DBManager dBManager = new DBManager(); 
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		try{
			// Deleting by the DTO's comCode and currency before the insert turns save into
			// insert-or-replace; the two statements share one transaction, so a failed insert
			// brings the deleted row back on rollback.
			dBManager.beginTransaction();
			(new BLPrpDComAccountAction()).delete(dBManager,prpdComAccountDto.getComCode(),prpdComAccountDto.getCurrency());
			(new BLPrpDComAccountAction()).insert(dBManager,prpdComAccountDto);
			dBManager.commitTransaction();
		}catch(java.sql.SQLException sqle){
			// The SQLException and general branches behave identically: roll back, then rethrow
			// the same exception.
			dBManager.rollbackTransaction();
			throw sqle;
		}catch(Exception e){
			dBManager.rollbackTransaction();
			throw e;
		}finally{
			dBManager.close();
        }
    	}


	/**
	 * 根据主键删除机构账户信息
	 * @param comCode
	 * @param currency
	 * @exception SQLException 
	 */
	public void delete(String comCode,String currency) throws SQLException,Exception{
		DBManager dBManager = new DBManager(); 
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDComAccountAction()).delete(dBManager,comCode,currency);
				// Reached only when the delete returns normally; any exception bypasses the commit
				// and is rolled back.
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
	/**
	 * 主键查询机构账户信息，判断是否存在相同主键
	 * @param comCode
	 * @param currency
	 * @return boolean 
	 * @exception SQLException
	 * @exception Exception 
	 */
	public boolean isExist(String comCode,String currency) throws java.sql.SQLException, Exception{
		boolean ifExist=false;
	       // Each check runs in its own short session via findByPrimaryKey, separate from any
	       // write the caller makes next.
	       if(findByPrimaryKey(comCode,currency)==null)
	    	   ifExist=false;
	       else
	           ifExist=true;
       return ifExist;
	}
	/**
	 * 根据主键更新机构账户信息
	 * @param prpdComAccountDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void update(PrpDComAccountDto prpdComAccountDto) throws java.sql.SQLException, Exception{

		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI")); 
		// The DTO is passed whole to the action inside this transaction, which covers just the one
		// update call.
		dBManager.beginTransaction();
        try{
          (new BLPrpDComAccountAction()).update(dBManager,prpdComAccountDto);
          dBManager.commitTransaction();
        }catch(java.sql.SQLException sqle){
           dBManager.rollbackTransaction();
	throw sqle;
        }catch(Exception se){
           dBManager.rollbackTransaction();
           throw se;
        }finally{
 	  dBManager.close();
        }
	}
	/**
	 * 根据条件删除机构账户信息
	 * @param conditions
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void deleteByConditions(String conditions)throws SQLException,Exception{
		DBManager dBManager = new DBManager(); 
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		// All rows matching the conditions are removed under one transaction, so a failure rolls
		// back the entire delete.
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDComAccountAction()).deleteByConditions(dBManager,conditions);
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
}
