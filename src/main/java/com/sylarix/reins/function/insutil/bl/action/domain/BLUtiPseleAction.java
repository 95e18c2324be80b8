/*
 * Extends BLUtiPseleActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPseleDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPseleDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPseleAction extends BLUtiPseleActionBase {
  private static Logger log = Logger.getLogger(BLUtiPseleAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiPseleDto utiPseleDto,
      String action) throws Exception {

  }
}
