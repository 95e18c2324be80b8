/*
 * Extends BLUtiPrtCodeActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPrtCodeDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPrtCodeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPrtCodeAction extends BLUtiPrtCodeActionBase {
  private static Logger log = Logger.getLogger(BLUtiPrtCodeAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiPrtCodeDto utiPrtCodeDto,
      String action) throws Exception {

  }
}
