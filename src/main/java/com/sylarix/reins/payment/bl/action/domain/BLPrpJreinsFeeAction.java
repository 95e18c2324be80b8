/*
 * Extends BLPrpJreinsFeeActionBase with an empty convertDto and with getCPCount, which asks
 * DBPrpJreinsFee.getCpCount for a count under the given SQL condition on a DBPrpJreinsFee built
 * from the caller's DBManager.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *<p>Title: 再保费用结算时记录费用的内容</p>
 */

public class BLPrpJreinsFeeAction extends BLPrpJreinsFeeActionBase{
	
  private static Logger logger = Logger.getLogger(BLPrpJreinsFeeAction.class);

  public void convertDto(DBManager dbManager, PrpJreinsFeeDto prpJreinsFeeDto, String mode) throws Exception {

  }
  
  public int getCPCount(DBManager dbManager, String conditions) throws Exception{
	    DBPrpJreinsFee  dbPrpJreinsFee  = new DBPrpJreinsFee(dbManager);
	    // As elsewhere in these actions, a blank condition becomes "1=1" so getCpCount counts over
	    // all rows; null conditions throw NullPointerException.
	    if(conditions.trim().length() == 0)
	      conditions = "1=1";
	    int count = dbPrpJreinsFee.getCpCount(conditions);
	    return count;
	  }

}
