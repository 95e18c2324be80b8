/*
 * Reads and writes risk-kind rows keyed by riskKindCode and uwYear, opening a fresh connection
 * from sysconst.REINS_JNDI for each call and closing it in a finally block. Writes run in a
 * transaction that is rolled back and rethrown on failure. The facade methods take riskKindCode
 * first, but the action's findByPrimaryKey and delete take uwYear first, so those two calls swap
 * the arguments. Callers must keep to the facade's order.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDRiskKindAction;
import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLPrpDRiskKindFacade
{
    public BLPrpDRiskKindFacade()
    {
    }

    /**外部接口－按条件查询出分页信息
    */
    public PageRecord findByConditions(String condition, int pageNo, int rowsPerPage)throws Exception
    {
    PageRecord pageRecord = null;
    DBManager dbManager = new DBManager();
    // Because open is outside the try, an open failure skips the finally close.
    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
    try {
        pageRecord = new BLPrpDRiskKindAction().findByConditions(dbManager,condition,pageNo,rowsPerPage);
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
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            rowsCount = new BLPrpDRiskKindAction().getCount(dbManager, conditions);
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }

        return rowsCount;
    }

	/**
	 * Callers pass (riskKindCode, uwYear). The call below hands the action (uwYear, riskKindCode),
	 * which matches the order save uses with the DTO getters.
	 */
	public PrpDRiskKindDto findByPrimaryKey(String riskKindCode, String uwYear) throws SQLException,Exception{
		System.out.println(riskKindCode+"BLPrpdRiskKindFacade"+uwYear);
		PrpDRiskKindDto prpdRiskKindDto = null;
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			prpdRiskKindDto = new BLPrpDRiskKindAction().findByPrimaryKey(dbManager,uwYear, riskKindCode);
		}catch(Exception ex){
			throw ex;
		}finally{
			dbManager.close();
		}
		return prpdRiskKindDto;
	}
	
	/**
	 * Delete-then-insert keyed by the DTO's uwYear and riskKindCode, in one transaction, so an
	 * existing row is replaced and a failed insert restores it on rollback.
	 */
	public void save(PrpDRiskKindDto prpdRiskKindDto) throws SQLException,Exception{
	    DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			dbManager.beginTransaction();
			new BLPrpDRiskKindAction().delete(dbManager,prpdRiskKindDto.getUwYear(),prpdRiskKindDto.getRiskKindCode());
			new BLPrpDRiskKindAction().insert(dbManager,prpdRiskKindDto);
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
	
	public void delete(String riskKindCode, String uwYear) throws SQLException,Exception{
 		DBManager dbManager = new DBManager();
 		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
 		dbManager.beginTransaction();
 		try {
 			System.out.println("BLprpdRiskKindfacade*******delete!");
 			// Arguments are swapped into the action's uwYear-first order, as in findByPrimaryKey.
 			new BLPrpDRiskKindAction().delete(dbManager,uwYear,riskKindCode );
 			dbManager.commitTransaction();
 		}catch(Exception ex){
 			dbManager.rollbackTransaction();
 			throw ex;
 		}finally{
 		    dbManager.close();
 		}	
 	}
 	
 	/**
 	 * Delegates to findByPrimaryKey with the facade's own argument order; true only for a non-null
 	 * result.
 	 */
 	public boolean isExist(String riskKindCode, String uwYear) throws SQLException,Exception {
		boolean ifExist = false;
		if(findByPrimaryKey(riskKindCode, uwYear) == null){
		    ifExist = false;
		}else{
		    ifExist = true;
		}
		return ifExist;
	}


    /**
     * Plain update through the action, with no delete-insert; any exception rolls the transaction
     * back and is rethrown.
     */
    public void update(PrpDRiskKindDto prpdRiskKindDto) throws SQLException,Exception{
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try{
		    System.out.println("update in blprpdriskkind!");
			new BLPrpDRiskKindAction().update(dbManager,prpdRiskKindDto);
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

}
