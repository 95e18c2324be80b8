/*
 * Subclass of BLPrpDexchActionBase that adds a no-argument constructor and a convertDto override
 * whose empty body does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDexchDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDexchAction extends BLPrpDexchActionBase{
  private static Logger log = Logger.getLogger(BLPrpDexchAction.class.getName());

  public BLPrpDexchAction(){
  }
  public void convertDto(DBManager dBManager,PrpDexchDto prpDexchDto, String operateType) throws Exception {
  }

}
