/*
 * Subclass of BLPrpDdbsActionBase adding only a no-argument constructor and a convertDto override
 * whose empty body does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDdbsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDdbsAction extends BLPrpDdbsActionBase{
  private static Logger log = Logger.getLogger(BLPrpDdbsAction.class.getName());

  public BLPrpDdbsAction(){
  }
  public void convertDto(DBManager dBManager,PrpDdbsDto prpDdbsDto, String operateType) throws Exception {
  }

}
