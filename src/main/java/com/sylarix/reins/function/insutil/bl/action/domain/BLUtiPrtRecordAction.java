/*
 * Extends BLUtiPrtRecordActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPrtRecordDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPrtRecordDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPrtRecordAction extends BLUtiPrtRecordActionBase {
  private static Logger log = Logger.getLogger(BLUtiPrtRecordAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiPrtRecordDto utiPrtRecordDto,
      String action) throws Exception {

  }
}
