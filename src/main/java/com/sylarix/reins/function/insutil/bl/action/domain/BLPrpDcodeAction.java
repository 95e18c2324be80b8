/*
 * Extends BLPrpDcodeActionBase, whose operations it inherits unchanged, and adds an empty
 * convertDto override that does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcodeAction extends BLPrpDcodeActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcodeAction.class.getName());

  public BLPrpDcodeAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcodeDto prpDcodeDto, String operateType) throws Exception {
  }

}
