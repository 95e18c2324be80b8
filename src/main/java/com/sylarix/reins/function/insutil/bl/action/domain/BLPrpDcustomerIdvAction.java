/*
 * Takes all behaviour from BLPrpDcustomerIdvActionBase and adds a no-argument constructor and a
 * convertDto override whose body is empty, so that call changes nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcustomerIdvDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcustomerIdvAction extends BLPrpDcustomerIdvActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcustomerIdvAction.class.getName());

  public BLPrpDcustomerIdvAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcustomerIdvDto prpDcustomerIdvDto, String operateType) throws Exception {
  }

}
