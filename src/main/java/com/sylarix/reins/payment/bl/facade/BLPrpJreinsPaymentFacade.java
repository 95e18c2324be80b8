/*
 * Passes a payment DTO update to BLPrpJreinsPaymentAction on a DBManager the caller supplies.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsPaymentAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.reference.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLPrpJreinsPaymentFacade extends BLPrpJreinsPaymentFacadeBase {
  private static Log logger = LogFactory.getLog(BLPrpJreinsPaymentFacade.class);
  
  /**
   * No connection or transaction is opened here. The caller owns the DBManager, and with it any
   * commit or rollback.
   */
  public void update(DBManager dbManager,PrpJreinsPaymentDto prpJReinsPaymentDto)throws Exception {
		BLPrpJreinsPaymentAction blPrpJReinsPaymentAction	= new BLPrpJreinsPaymentAction();
		blPrpJReinsPaymentAction.update(dbManager,prpJReinsPaymentDto);
	}
}
