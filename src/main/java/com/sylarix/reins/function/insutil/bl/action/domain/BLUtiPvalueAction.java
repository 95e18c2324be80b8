/*
 * Extends BLUtiPvalueActionBase and declares convertDto with an empty body, so a call with any
 * DBManager, UtiPvalueDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPvalueDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPvalueAction extends BLUtiPvalueActionBase {
  private static Logger log = Logger.getLogger(BLUtiPvalueAction.class
      .getName());

  public void convertDto(DBManager dbManager, UtiPvalueDto utiPvalueDto,
      String action) throws Exception {

  }
}
