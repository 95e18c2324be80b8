/*
 * Extends BLPrpDidentifierActionBase with a no-argument constructor and a convertDto override
 * whose body is empty, so that call has no effect.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDidentifierDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDidentifierAction extends BLPrpDidentifierActionBase{
  private static Logger log = Logger.getLogger(BLPrpDidentifierAction.class.getName());

  public BLPrpDidentifierAction(){
  }
  public void convertDto(DBManager dBManager,PrpDidentifierDto prpDidentifierDto, String operateType) throws Exception {
  }

}
