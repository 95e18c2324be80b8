/*
 * Subclass of BLPrpDclauseActionBase that contributes a no-argument constructor and a convertDto
 * override with an empty body, so that call does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDclauseAction extends BLPrpDclauseActionBase{
  private static Logger log = Logger.getLogger(BLPrpDclauseAction.class.getName());

  public BLPrpDclauseAction(){
  }
  public void convertDto(DBManager dBManager,PrpDclauseDto prpDclauseDto, String operateType) throws Exception {
  }

}
