/*
 * Inherits everything from BLPrpDdeductcondActionBase and contributes a no-argument constructor
 * plus a convertDto override with an empty body and no effect.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDdeductcondDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDdeductcondAction extends BLPrpDdeductcondActionBase{
  private static Logger log = Logger.getLogger(BLPrpDdeductcondAction.class.getName());

  public BLPrpDdeductcondAction(){
  }
  public void convertDto(DBManager dBManager,PrpDdeductcondDto prpDdeductcondDto, String operateType) throws Exception {
  }

}
