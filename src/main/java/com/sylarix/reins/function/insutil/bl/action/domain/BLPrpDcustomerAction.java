/*
 * Subclass of BLPrpDcustomerActionBase with only a no-argument constructor and a convertDto
 * override that has an empty body and no effect.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcustomerDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcustomerAction extends BLPrpDcustomerActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcustomerAction.class.getName());

  public BLPrpDcustomerAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcustomerDto prpDcustomerDto, String operateType) throws Exception {
  }

}
