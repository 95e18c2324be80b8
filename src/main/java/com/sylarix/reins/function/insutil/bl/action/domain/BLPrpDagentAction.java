/*
 * Subclass of BLPrpDagentActionBase that adds only a no-argument constructor and a convertDto
 * override with an empty body, so calling convertDto changes nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDagentDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDagentAction extends BLPrpDagentActionBase{
  private static Logger log = Logger.getLogger(BLPrpDagentAction.class.getName());

  public BLPrpDagentAction(){
  }
  public void convertDto(DBManager dBManager,PrpDagentDto prpDagentDto, String operateType) throws Exception {
  }

}
