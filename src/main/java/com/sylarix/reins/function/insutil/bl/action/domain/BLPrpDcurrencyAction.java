/*
 * Inherits its operations from BLPrpDcurrencyActionBase and adds a no-argument constructor plus a
 * convertDto override whose empty body does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcurrencyAction extends BLPrpDcurrencyActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcurrencyAction.class.getName());

  public BLPrpDcurrencyAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcurrencyDto prpDcurrencyDto, String operateType) throws Exception {
  }

}
