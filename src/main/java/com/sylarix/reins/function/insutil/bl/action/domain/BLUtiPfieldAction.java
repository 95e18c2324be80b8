/*
 * Extends BLUtiPfieldActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPfieldDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPfieldDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPfieldAction extends BLUtiPfieldActionBase {
  private static Logger log = Logger.getLogger(BLUtiPfieldAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiPfieldDto utiPfieldDto,
      String action) throws Exception {

  }
}
