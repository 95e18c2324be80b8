/*
 * Writes account rows through BLPrpPAccountAction and works out the next reinsserialno through
 * BLPrpDAccountAction with a hand-built SQL query. Each method opens its own connection from
 * sysconst.REINS_JNDI and closes it in finally. save and saveAll replace a row by deleting its
 * three-part key (reinsCode, serialNo, reinsSerialNo) before inserting. getMaxReinsSerialNo
 * returns one more than the stored maximum for a reinsCode and serialNo.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccountAction;
import com.sylarix.reins.utility.bl.action.domain.BLPrpPAccountAction;
import com.sylarix.reins.utility.dto.domain.PrpPAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;

public class BLPrpPAccountFacade extends BLPrpPAccountFacadeBase
{
	private static Logger logger=Logger.getLogger(BLPrpPAccountFacade.class);
	public BLPrpPAccountFacade()
	{
	}

	/**
	 * Checks only the row whose reinsCode matches and whose second key argument is 1; true when
	 * the action returns a non-null DTO.
	 */
	public boolean isExist(String reinsCode)throws Exception{
	    DBManager dbManager = new DBManager();
	    BLPrpPAccountAction blPrpDAccountAction=new BLPrpPAccountAction();
	    PrpPAccountDto prpDAccountDto = null;
	    boolean ifExist = false;

	    try{
	        System.out.println("----isExist()方法调用-----");
	        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	        prpDAccountDto = blPrpDAccountAction.findByPrimaryKey(dbManager,reinsCode,1);
	        if(prpDAccountDto == null){
	            ifExist = false;
	        }else{
	            ifExist = true;
	        }
	    }catch(Exception exception){
	        dbManager.rollbackTransaction();
	        throw exception;
	    }finally{
	        dbManager.close();
	    }
	    return ifExist;
	}

	/**
	 * Delete-then-insert on the DTO's three-part key, so saving an existing key overwrites it.
	 */
	public void save(PrpPAccountDto prpDAccountDto) throws Exception{
	    DBManager dbManager=new DBManager();
	    BLPrpPAccountAction blPrpDAccountAction=new BLPrpPAccountAction();
	    try {
	         System.out.println("---调用Save方法----");
	         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	         // The delete runs in the transaction that covers the insert.
	         dbManager.beginTransaction();
	         blPrpDAccountAction.delete(dbManager,prpDAccountDto.getReinsCode(),prpDAccountDto.getSerialNo(),prpDAccountDto.getReinsSerialNo());
	         blPrpDAccountAction.insert(dbManager,prpDAccountDto);
	         dbManager.commitTransaction();
	    }catch(Exception e){
	        dbManager.rollbackTransaction();
	        throw e;
	    }finally{
	        dbManager.close();
	    }
	}

	/**
	 * Each element gets its own transaction, committed before the next starts. If the third of
	 * three inserts fails, the first two stay saved and only the third is rolled back. An empty
	 * list just opens and closes the connection. Elements must be PrpPAccountDto, or the cast
	 * fails and is rethrown after the rollback.
	 */
	public void saveAll(ArrayList prpDAccountDtoList) throws Exception{
	    DBManager dbManager=new DBManager();
	    BLPrpPAccountAction blPrpDAccountAction=new BLPrpPAccountAction();
	    PrpPAccountDto prpDAccountDto = null;
	    try {
	         System.out.println("---调用SaveAll方法----");
	         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	         for(int count = 0;count < prpDAccountDtoList.size(); count ++){
	              prpDAccountDto = (PrpPAccountDto)prpDAccountDtoList.get(count);
	              dbManager.beginTransaction();
	              blPrpDAccountAction.delete(dbManager,prpDAccountDto.getReinsCode(),prpDAccountDto.getSerialNo(),prpDAccountDto.getReinsSerialNo());
	              blPrpDAccountAction.insert(dbManager,prpDAccountDto);
	              dbManager.commitTransaction();
	         }
	    }catch(Exception e){
	        dbManager.rollbackTransaction();
	        throw e;
	    }finally{
	        dbManager.close();
	    }
	}
	/**
	 * Adds one to the largest reinsserialno stored for the reinsCode and serialNo: with a stored
	 * maximum of 4 it returns 5.
	 */
	public int getMaxReinsSerialNo(String reinsCode,String serialNo)throws Exception{
		DBManager dbManager=new DBManager();
		BLPrpDAccountAction blPrpDAccountAction=new BLPrpDAccountAction();
		int reinsserialno=0;
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//转入数据库读下一串号
			String sql=" select max(reinsserialno) from prppaccount where reinscode= '"+escapeSql(reinsCode)+"' and serialNo= '"+ escapeSql(serialNo) +"' ";
			reinsserialno =blPrpDAccountAction.getMaxSerialNo(dbManager,sql);
			reinsserialno ++;
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		return reinsserialno;
	}

	//SQL字符串字面量中的单引号转义
	private static String escapeSql(String value){
		// Doubles each single quote, so O'B becomes O''B. A null value stays null, and the
		// concatenation then puts the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}
}
