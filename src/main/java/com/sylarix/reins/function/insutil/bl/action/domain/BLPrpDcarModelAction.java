/*
 * Extends BLPrpDcarModelActionBase with only a no-argument constructor and a convertDto override
 * whose empty body leaves the passed DTO and database untouched.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcarModelDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcarModelAction extends BLPrpDcarModelActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcarModelAction.class.getName());

  public BLPrpDcarModelAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcarModelDto prpDcarModelDto, String operateType) throws Exception {
  }

}
