/*
 * Extends BLUtiTtyRecordActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiTtyRecordDto and action string does no work here.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiTtyRecordDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiTtyRecordAction extends BLUtiTtyRecordActionBase {
  private static Logger log = Logger.getLogger(BLUtiTtyRecordAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiTtyRecordDto utiTtyRecordDto,
      String action) throws Exception {

  }
}
