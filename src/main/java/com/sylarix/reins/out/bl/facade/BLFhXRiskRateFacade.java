/*
 * Offers two read-only queries over BLFhXRiskRateAction. One returns the rows matching a condition
 * string, and the other returns a single double computed by the action. Each call opens its own
 * REINS_JNDI connection, closes it in finally, and uses no transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhXRiskRateFacade extends BLFhXRiskRateFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXRiskRateFacade.class);
	
	/**
	 * 根据帐单号找出百分比的从表数据
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public Collection findByAccNo(String conditions) throws Exception{		
		Collection fhXRiskRateDtoList = new ArrayList();
		// A blank condition is replaced by 1=1, a test that is always true. A null condition fails
		// at trim.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		} 
		DBManager dbManager = new DBManager();
		BLFhXRiskRateAction action = new BLFhXRiskRateAction();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			fhXRiskRateDtoList = action.findByAccNo(dbManager, conditions);
		}catch(Exception e){
			throw e;
		}finally{
			dbManager.close();
		}
		return fhXRiskRateDtoList;
	}
	
	/**
	 * Returns whatever value the action computes for the condition, after applying the same
	 * blank-to-1=1 rule. The 0.0 is only the starting value before that call.
	 */
	public double getActualValue(String conditions) throws Exception {
		double doubleValue=0.0;
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		} 
		DBManager dbManager = new DBManager();
		BLFhXRiskRateAction action = new BLFhXRiskRateAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			doubleValue = action.getActualValue(dbManager, conditions);
		} catch (Exception e) {
			throw e;
		}finally{
			dbManager.close();
		}
		return doubleValue;
	}
}
