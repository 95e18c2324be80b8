/*
 * Adds a save method to BLPrpPReinsFacadeBase that inserts one PrpPReinsDto through
 * BLPrpPReinsAction on a connection opened from sysconst.REINS_JNDI. The insert runs in its own
 * transaction, is rolled back and rethrown on any exception, and the connection is always closed.
 * No delete runs before the insert.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpPReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpPReinsFacade extends BLPrpPReinsFacadeBase
{
	private static Logger logger=Logger.getLogger(BLPrpPReinsFacade.class);

    public BLPrpPReinsFacade()
    { }

    /**
     * 外部接口－保存方法
     */
	public void save(PrpPReinsDto prpdReinsDto) throws Exception{
	    DBManager dbManager=new DBManager();
	    BLPrpPReinsAction blPrpDReinsAction=new BLPrpPReinsAction();
	    PrpDReinsDto prpDReinsDto = null;
	    try {
	         System.out.println("---调用Save方法----");
	         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	         // The transaction covers only this single insert, so a failure leaves nothing
	         // written.
	         dbManager.beginTransaction();
	         blPrpDReinsAction.insert(dbManager,prpdReinsDto);
	         dbManager.commitTransaction();
	    }catch(Exception e){
	        dbManager.rollbackTransaction();
	        throw e;
	    }finally{
	        dbManager.close();
	    }
	}

}
