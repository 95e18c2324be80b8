/*
 * Takes all its behaviour from BLPrpDareaGroupActionBase and adds a no-argument constructor plus a
 * convertDto override with an empty body that does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDareaGroupDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDareaGroupAction extends BLPrpDareaGroupActionBase{
  private static Logger log = Logger.getLogger(BLPrpDareaGroupAction.class.getName());

  public BLPrpDareaGroupAction(){
  }
  public void convertDto(DBManager dBManager,PrpDareaGroupDto prpDareaGroupDto, String operateType) throws Exception {
  }

}
