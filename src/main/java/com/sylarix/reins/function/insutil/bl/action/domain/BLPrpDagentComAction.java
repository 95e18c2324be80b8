/*
 * Adds nothing to BLPrpDagentComActionBase beyond a no-argument constructor and a convertDto
 * override whose body is empty, so that call has no effect.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDagentComDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDagentComAction extends BLPrpDagentComActionBase{
  private static Logger log = Logger.getLogger(BLPrpDagentComAction.class.getName());

  public BLPrpDagentComAction(){
  }
  public void convertDto(DBManager dBManager,PrpDagentComDto prpDagentComDto, String operateType) throws Exception {
  }

}
