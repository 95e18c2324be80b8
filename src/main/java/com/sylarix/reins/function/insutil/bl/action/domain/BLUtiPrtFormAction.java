/*
 * Extends BLUtiPrtFormActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPrtFormDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPrtFormDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPrtFormAction extends BLUtiPrtFormActionBase {
  private static Logger log = Logger.getLogger(BLUtiPrtFormAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiPrtFormDto utiPrtFormDto,
      String action) throws Exception {

  }
}
