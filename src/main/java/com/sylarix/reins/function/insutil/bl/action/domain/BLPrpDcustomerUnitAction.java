/*
 * Extends BLPrpDcustomerUnitActionBase, adding just a no-argument constructor and a convertDto
 * override with an empty body that leaves its arguments untouched.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcustomerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcustomerUnitAction extends BLPrpDcustomerUnitActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcustomerUnitAction.class.getName());

  public BLPrpDcustomerUnitAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcustomerUnitDto prpDcustomerUnitDto, String operateType) throws Exception {
  }

}
