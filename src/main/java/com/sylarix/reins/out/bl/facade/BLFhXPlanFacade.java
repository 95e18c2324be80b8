/*
 * Changes a treaty's valid-status flag through BLFhXPlanAction. It opens a connection on the
 * REINS_JNDI source and wraps the update in one transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXPlanAction;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhXPlanFacade extends BLFhXPlanFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXPlanFacade.class);

	/**
	 * 修改条款有效标志
	 * @param treatyNo
	 * @param validStatus
	 * @throws Exception 
	 */
	public void updateValidStatus(String treatyNo, String validStatus) throws Exception{
		DBManager dbManager = new DBManager();
		BLFhXPlanAction action = new BLFhXPlanAction();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The transaction starts before the update so that the update commits as one unit. Any
			// exception rolls it back and is rethrown, and finally always closes the connection.
			dbManager.beginTransaction();
			action.updateValidStatus(dbManager, treatyNo, validStatus);	
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}
}
