/*
 * Extends BLPrpJpayMainZBActionBase, so callers get its inherited table operations; the added
 * convertDto has an empty body and leaves its DTO and the database untouched.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayMainZBDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
*<p>Title:再保分保业务-业务主信息</p>
*/

public class BLPrpJpayMainZBAction extends BLPrpJpayMainZBActionBase{ //业务主信息
	
  private static Logger logger = Logger.getLogger(BLPrpJpayMainZBAction.class);

  public void convertDto(DBManager dbManager, PrpJpayMainZBDto prpJpayMainZBDto, String mode) throws Exception {

  }

}
