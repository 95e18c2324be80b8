/*
 * Provides lookup, paging, counting and write operations on PrpDArticleDto records, which are
 * keyed by accYear, optType, accType, itemCode and articleCode. Every public method creates a
 * fresh DBManager, opens it on the JNDI name read from the sysconst.REINS_JNDI setting, delegates
 * to a new BLPrpDArticleAction, and closes the manager in a finally block, so no connection is
 * shared between calls. Writes run inside a transaction that is committed on success and rolled
 * back before the exception is rethrown; reads run without one.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDArticleAction;
import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * Holds no fields, so one instance can serve any number of callers; every method builds and
 * releases its own DBManager.
 */
public class BLPrpDArticleFacade {
	/**
	 * 根据条件查询账户条款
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
        System.out.println("BLPrpdArticleFacade!");
		try{
			// The conditions string goes to the action unchanged together with pageNo and
			// rowsPerPage, and the action builds the returned PageRecord.
			pageRecord = (new BLPrpDArticleAction()).findByConditions(dBManager,conditions,pageNo,rowsPerPage);
		}catch(Exception ex){
			// Rethrows the original exception unchanged; the finally block closes the manager on
			// both the success and failure paths.
			throw ex;
		}finally{
            dBManager.close();
		}
		
        return pageRecord;	      
 	}

	/**
	 * 根据条件查询账户条款条数
	 * @param conditions
	 * @return rows
	 * @exception Exception 
	 */
	public int getRowsCount(String conditions) throws Exception{
		DBManager dBManager = new DBManager();
		int rows=0;
        try{
           // Here open sits inside the try, so the close in finally also runs when opening the
           // connection throws.
           dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
           rows =  (new BLPrpDArticleAction()).getCount(dBManager, conditions);
        }catch(Exception e){
        	throw e;
        }finally{
           dBManager.close();
        }
        return rows;
	}
	/**
	 * 主键查询账户条款
	 * @param accYear
	 * @param optType
	 * @param accType
	 * @param itemCode
	 * @param articleCode
	 * @return prpdArticleDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public PrpDArticleDto findByPrimaryKey(String accYear,String optType,String accType,String itemCode,String articleCode) throws java.sql.SQLException, Exception {
		System.out.println(accYear+"BLPrpdArticleFacade");
		PrpDArticleDto prpdArticleDto=null;
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			// isExist reads a null result from this call as meaning the five-part key is absent.
			prpdArticleDto = (new BLPrpDArticleAction()).findByPrimaryKey(dBManager,accYear,optType,accType,itemCode,articleCode);
		}catch(Exception ex){
			throw ex;
		}finally{
            dBManager.close();
		}
        return prpdArticleDto;	
	  }
	

	/**
	 * 删除相同主键的账户条款后新增
	 * @param prpdArticleDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void save(PrpDArticleDto prpdArticleDto) throws java.sql.SQLException,Exception {
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		try{
			// Deleting by the DTO's own five key fields before inserting makes save an
			// insert-or-replace; both statements share this transaction, so if the insert fails
			// the rollback also undoes the delete.
			dBManager.beginTransaction();
			(new BLPrpDArticleAction()).delete(dBManager,prpdArticleDto.getAccYear(),prpdArticleDto.getOptType(),prpdArticleDto.getAccType(),prpdArticleDto.getItemCode(),prpdArticleDto.getArticleCode());
			(new BLPrpDArticleAction()).insert(dBManager,prpdArticleDto);
			dBManager.commitTransaction();
		}catch(java.sql.SQLException sqle){
			// Both catch branches act alike: roll back, then rethrow the caught exception.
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
	 * 根据主键删除账户条款
	 * @param accYear
 	 * @param optType
  	 * @param accType
 	 * @param itemCode
  	 * @param articleCode
	 * @exception SQLException 
	 */
	public void delete(String accYear,String optType,String accType,String itemCode,String articleCode) throws SQLException,Exception{
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDArticleAction()).delete(dBManager,accYear,optType,accType,itemCode,articleCode);
				// Commit is reached only if the action returns normally; any exception skips it
				// and goes to the rollback.
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
	/**
	 * 主键查询账户条款，判断是否存在相同主键
	 * @param accYear
	 * @param optType
	 * @param accType
	 * @param itemCode
	 * @param articleCode
	 * @return boolean 
	 * @exception SQLException
	 * @exception Exception 
	 */
	public boolean isExist(String accYear,String optType,String accType,String itemCode,String articleCode) throws java.sql.SQLException, Exception{
		boolean ifExist=false;
	       // The lookup opens and closes its own session, so a later save or update by the caller
	       // runs in a separate one.
	       if(findByPrimaryKey(accYear,optType,accType,itemCode,articleCode)==null)
	    	   ifExist=false;
	       else
	           ifExist=true;
       return ifExist;
	}
	/**
	 * 根据主键更新账户条款
	 * @param prpdArticleDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void update(PrpDArticleDto prpdArticleDto) throws java.sql.SQLException, Exception{

		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI")); 
		// The whole DTO is handed to the action, and this transaction covers only that single
		// update call.
		dBManager.beginTransaction();
        try{
          (new BLPrpDArticleAction()).update(dBManager,prpdArticleDto);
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
	 * 根据条件删除账户条款
	 * @param conditions
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void deleteByConditions(String conditions)throws SQLException,Exception{
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		// Every row matched by the conditions is deleted in one transaction, so an exception from
		// the action rolls back the whole batch.
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDArticleAction()).deleteByConditions(dBManager,conditions);
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
}
