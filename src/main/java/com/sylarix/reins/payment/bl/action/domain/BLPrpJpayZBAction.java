/*
 * Subclass of BLPrpJpayZBActionBase that inherits its PrpJpayZB operations unchanged; convertDto
 * accepts a DTO and mode but its body does nothing.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
*<p>Title: 再保分保业务</p>
*/
public class BLPrpJpayZBAction extends BLPrpJpayZBActionBase{
	
  private static Logger logger = Logger.getLogger(BLPrpJpayZBAction.class);

  public void convertDto(DBManager dbManager, PrpJpayZBDto prpJpayZBDto, String mode) throws Exception {

  }

}
