/*
 * Extends BLPrpDdeprecateRateActionBase with a no-argument constructor and a convertDto override
 * whose body is empty, so calling convertDto changes nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDdeprecateRateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDdeprecateRateAction extends BLPrpDdeprecateRateActionBase{
  private static Logger log = Logger.getLogger(BLPrpDdeprecateRateAction.class.getName());

  public BLPrpDdeprecateRateAction(){
  }
  public void convertDto(DBManager dBManager,PrpDdeprecateRateDto prpDdeprecateRateDto, String operateType) throws Exception {
  }

}
