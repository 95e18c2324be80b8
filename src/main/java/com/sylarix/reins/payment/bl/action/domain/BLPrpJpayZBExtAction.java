/*
 * Extends BLPrpJpayZBExtActionBase and adds nothing beyond an empty convertDto, so every
 * PrpJpayZBExt operation a caller uses comes from the base class.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBExtDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title:再保分保业务 - PrpJpayZBExt</p>
 */
public class BLPrpJpayZBExtAction extends BLPrpJpayZBExtActionBase {

  private static Logger logger = Logger.getLogger(BLPrpJpayZBExtAction.class);

  public void convertDto(DBManager dbManager, PrpJpayZBExtDto prpJpayZBExtDto, String mode) throws Exception
  {
  }

}
