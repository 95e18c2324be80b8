/*
 * Inherits every PrpJreinsFac operation from BLPrpJreinsFacActionBase unchanged and adds only
 * convertDto, whose empty body ignores its arguments.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpJreinsFacAction extends BLPrpJreinsFacActionBase{
	
  private static Logger logger = Logger.getLogger(BLPrpJreinsFacAction.class);

  public void convertDto(DBManager dbManager, PrpJreinsFacDto prpJreinsFacDto, String mode) throws Exception {

  }

}
