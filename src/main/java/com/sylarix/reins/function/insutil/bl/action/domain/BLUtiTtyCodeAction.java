/*
 * Extends BLUtiTtyCodeActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiTtyCodeDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiTtyCodeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiTtyCodeAction extends BLUtiTtyCodeActionBase {
  private static Logger log = Logger.getLogger(BLUtiTtyCodeAction.class.getName());

  @Override
public void convertDto(DBManager dbManager, UtiTtyCodeDto utiTtyCodeDto,
      String action) throws Exception {

  }
}
