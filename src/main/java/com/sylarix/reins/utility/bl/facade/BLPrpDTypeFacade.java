/*
 * Read-only access to type rows through BLPrpDTypeAction: paged search, row count and lookup by
 * codeType. Each method opens a connection from sysconst.REINS_JNDI, calls the action and closes
 * the connection in finally, with no transaction. This action takes the DBManager as its last
 * argument. Paging returns a plain Collection, not a PageRecord.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.function.insutil.dto.domain.PrpDtypeDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDTypeAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLPrpDTypeFacade {

	/**
	 * 按条件查询出分页信息
	 */
    public Collection findByConditions(String conditions,int currentPage,int rowsPerPage)throws Exception
    {
        DBManager dbManager = new DBManager();
        Collection dtos = null;

        try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// currentPage and rowsPerPage pass through unchanged; the action applies the paging.
			dtos = new BLPrpDTypeAction().findByConditions( conditions,currentPage,rowsPerPage,dbManager );
		}catch (Exception e){
			throw e;
		}finally{
			dbManager.close();
		}
		return dtos;
    }

    /**
     * 得到满足条件的记录数
     */
	public int getRowsCount(String conditions) throws Exception{
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			rowsCount = new BLPrpDTypeAction().getRowsCount(conditions, dbManager);
		}catch (Exception e){
			throw e;
		}finally{
			dbManager.close();
		}
        return rowsCount;
	}

	/**
	 * Single-column key lookup; whatever the action returns, including null, goes back to the
	 * caller.
	 */
	public PrpDtypeDto findByPrimaryKey(String codeType)throws SQLException,Exception
	{
		System.out.println(codeType+"BLPrpdTypeFacade");
		PrpDtypeDto prpdTypeDto=null;
		DBManager dbManager=new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try
		{
			prpdTypeDto=new BLPrpDTypeAction().findByPrimaryKey(codeType,dbManager);
		}
		catch(Exception ex)
		{
			throw ex;
		}
		finally
		{
			dbManager.close();
		}
		return prpdTypeDto;
	}
}
