/*
 * Looks up a layer name from its treaty and layer numbers. It opens a connection on the configured
 * REINS_JNDI source, delegates the lookup to BLFhXLayerSecAction inside a transaction, and always
 * closes the connection.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXLayerSecAction;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhXLayerSecFacade extends BLFhXLayerSecFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXLayerSecFacade.class);
	
	/**
	 * 根据条款号、分保层号反算出分保层名
	 * @param treatyNo
	 * @param layerNo
	 * @return
	 * @throws Exception
	 */
	public String transCodeToName(String treatyNo, String layerNo) throws Exception{		
		DBManager dbManager = new DBManager();
		BLFhXLayerSecAction action = new BLFhXLayerSecAction();
		String layerName = "";
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The lookup commits on success; on any exception it rolls back and rethrows, so the
			// caller sees the original failure.
			dbManager.beginTransaction();
			layerName = action.transCodeToName(dbManager, treatyNo, layerNo);
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		return layerName;
	}
}
