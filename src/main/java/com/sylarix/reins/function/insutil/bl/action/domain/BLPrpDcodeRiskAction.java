/*
 * Subclass of BLPrpDcodeRiskActionBase that adds only a no-argument constructor and a convertDto
 * override with an empty body, so calling it changes nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcodeRiskAction extends BLPrpDcodeRiskActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcodeRiskAction.class.getName());

  public BLPrpDcodeRiskAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcodeRiskDto prpDcodeRiskDto, String operateType) throws Exception {
  }

}
