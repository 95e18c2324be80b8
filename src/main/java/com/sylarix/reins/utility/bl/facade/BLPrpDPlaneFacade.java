/*
 * Serves paged search, counting, lookup, save, update and deletion of PrpDPlaneDto records, each
 * identified by a single planeCode. Every method opens a new DBManager on the sysconst.REINS_JNDI
 * setting, hands it to a new BLPrpDPlaneAction, and closes it in finally. Writing methods begin a
 * transaction, commit after the action returns, and roll back before rethrowing; reads use no
 * transaction. isExist is built on findByPrimaryKey and so opens its own session.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDPlaneAction;
import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLPrpDPlaneFacade {
	/**
	 * 根据条件查询业务参与方飞机信息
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
        System.out.println("BLPrpdPlaneFacade!");
		try{
			// The action builds the PageRecord from the conditions string and the paging values
			// pageNo and rowsPerPage.
			pageRecord = (new BLPrpDPlaneAction()).findByConditions(dBManager,conditions,pageNo,rowsPerPage);
		}catch(Exception ex){
			throw ex;
		}finally{
            // Releases the connection on both the normal and the exception path.
            dBManager.close();
		}
		
        return pageRecord;	      
 	}

	/**
	 * 根据条件查询业务参与方飞机信息条数
	 * @param conditions
	 * @return rows
	 * @exception Exception 
	 */
	public int getRowsCount(String conditions) throws Exception{
		DBManager dBManager = new DBManager();
		int rows=0;
        try{
           // Because open is inside the try, the finally close also runs if opening throws.
           dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
           rows =  (new BLPrpDPlaneAction()).getCount(dBManager, conditions);
        }catch(Exception e){
        	throw e;
        }finally{
           dBManager.close();
        }
        return rows;
	}
	/**
	 * 主键查询业务参与方飞机信息
	 * @param planeCode
	 * @return prpdPlaneDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public PrpDPlaneDto findByPrimaryKey(String planeCode) throws java.sql.SQLException, Exception {
		System.out.println(planeCode+"BLPrpdPlaneFacade");
		PrpDPlaneDto prpdPlaneDto=null;
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			// planeCode alone identifies the record; isExist counts a null result as absent.
			prpdPlaneDto = (new BLPrpDPlaneAction()).findByPrimaryKey(dBManager,planeCode);
		}catch(Exception ex){
			throw ex;
		}finally{
            dBManager.close();
		}
        return prpdPlaneDto;	
	  }
	

	/**
	 * 删除相同主键的业务参与方飞机信息后新增
	 * @param prpdPlaneDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void save(PrpDPlaneDto prpdPlaneDto) throws java.sql.SQLException,Exception {
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		try{
			// Deleting any record with the DTO's planeCode before inserting lets save replace an
			// existing entry, and the shared transaction means a failed insert also undoes that
			// delete.
			dBManager.beginTransaction();
			(new BLPrpDPlaneAction()).delete(dBManager,prpdPlaneDto.getPlaneCode());
			(new BLPrpDPlaneAction()).insert(dBManager,prpdPlaneDto);
			dBManager.commitTransaction();
		}catch(java.sql.SQLException sqle){
			// Both catch branches roll back and then rethrow the caught exception as is.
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
	 * 根据主键删除业务参与方飞机信息
	 * @param planeCode
	 * @exception SQLException 
	 */
	public void delete(String planeCode) throws SQLException,Exception{
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDPlaneAction()).delete(dBManager,planeCode);
				// Commit happens only after the delete returns normally; an exception goes
				// straight to the rollback.
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
	/**
	 * 主键查询业务参与方飞机信息，判断是否存在相同主键
	 * @param planeCode
	 * @return boolean 
	 * @exception SQLException
	 * @exception Exception 
	 */
	public boolean isExist(String planeCode) throws java.sql.SQLException, Exception{
		boolean ifExist=false;
	       // findByPrimaryKey uses a separate session, so this answer is not tied to any later
	       // write by the caller.
	       if(findByPrimaryKey(planeCode)==null)
	    	   ifExist=false;
	       else
	           ifExist=true;
       return ifExist;
	}
	/**
	 * 根据主键更新业务参与方飞机信息
	 * @param prpdPlaneDto
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void update(PrpDPlaneDto prpdPlaneDto) throws java.sql.SQLException, Exception{

		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI")); 
		// The transaction wraps the single update of the whole DTO; either kind of exception is
		// rolled back below.
		dBManager.beginTransaction();
        try{
          (new BLPrpDPlaneAction()).update(dBManager,prpdPlaneDto);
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
	 * 根据条件删除业务参与方飞机信息
	 * @param conditions
	 * @exception SQLException
	 * @exception Exception 
	 */
	public void deleteByConditions(String conditions)throws SQLException,Exception{
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		// Every row the conditions match is deleted in one transaction, so an exception from the
		// action rolls back the whole delete.
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDPlaneAction()).deleteByConditions(dBManager,conditions);
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
}
