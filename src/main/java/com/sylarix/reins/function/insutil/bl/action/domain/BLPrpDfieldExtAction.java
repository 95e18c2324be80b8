/*
 * Takes its behaviour from BLPrpDfieldExtActionBase and adds only a no-argument constructor and a
 * convertDto override with an empty body.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDfieldExtDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDfieldExtAction extends BLPrpDfieldExtActionBase{
  private static Logger log = Logger.getLogger(BLPrpDfieldExtAction.class.getName());

  public BLPrpDfieldExtAction(){
  }
  public void convertDto(DBManager dBManager,PrpDfieldExtDto prpDfieldExtDto, String operateType) throws Exception {
  }

}
