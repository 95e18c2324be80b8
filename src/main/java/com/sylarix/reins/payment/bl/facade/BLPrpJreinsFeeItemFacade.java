/*
 * Runs the fee-item query through BLPrpJreinsFeeItemAction on a DBManager it opens itself against
 * the REINS_JNDI source. The caller supplies only the condition text.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLPrpJreinsFeeItemFacade extends BLPrpJreinsFeeItemFacadeBase {
  private static Log logger = LogFactory.getLog(BLPrpJreinsFeeItemFacade.class);
  
  /**
   * The conditions string is passed on to the action unchanged. Whatever the action returns
   * replaces the empty list created first.
   */
  public Collection queryReinsFeeCollections(String conditions)throws Exception {
	 
		Collection collection=new ArrayList();
		DBManager dbManager = new DBManager();
		BLPrpJreinsFeeItemAction blPrpJreinsFeeAction=new BLPrpJreinsFeeItemAction();
		
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			collection=blPrpJreinsFeeAction.queryReinsFeeCollections(dbManager,conditions);
		} catch (Exception e) {
			throw e;
		} finally {
			// The connection is closed whether the query succeeds or throws, and any exception is
			// rethrown as is.
			dbManager.close();
		}
		
		return collection;
	}
}
