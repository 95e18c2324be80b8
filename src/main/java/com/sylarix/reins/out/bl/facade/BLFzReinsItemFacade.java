/*
 * Extends BLFzReinsItemFacadeBase with one lookup of item rows by reinsCode, treatyNo and accno
 * through BLFzReinsItemAction. The lookup runs on a DBManager that the method opens on the
 * REINS_JNDI datasource and closes in finally.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;

public class BLFzReinsItemFacade extends BLFzReinsItemFacadeBase{
	private static Logger logger = Logger.getLogger(BLFzReinsItemFacade.class);
	
	public BLFzReinsItemFacade(){
		
	}
	
	public ArrayList findByReinscodeAndTreatyNoAndAccno(String reinsCode,String treatyNo,String accno) throws Exception
	{
	    ArrayList collection = new ArrayList();
		 DBManager dbManager = new DBManager();
		 BLFzReinsItemAction blItem = new BLFzReinsItemAction();
		 try {
			 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			 // Arguments go to the action in the order received, with the connection last; the
			 // result replaces the empty list, so a null from the action is returned as null.
			 collection = blItem.getItemInfoByReinsCodeAndTreatyNoAndAccno(reinsCode, treatyNo, accno, dbManager);
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}

		return collection;
	}
	
}
