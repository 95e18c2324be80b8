/*
 * Inherits everything from BLPrpDclauseKindActionBase and adds a no-argument constructor plus a
 * convertDto override whose empty body has no effect.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclauseKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDclauseKindAction extends BLPrpDclauseKindActionBase{
  private static Logger log = Logger.getLogger(BLPrpDclauseKindAction.class.getName());

  public BLPrpDclauseKindAction(){
  }
  public void convertDto(DBManager dBManager,PrpDclauseKindDto prpDclauseKindDto, String operateType) throws Exception {
  }

}
