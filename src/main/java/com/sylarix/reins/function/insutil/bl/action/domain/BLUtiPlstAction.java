/*
 * Extends BLUtiPlstActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPlstDto and action does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPlstDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPlstAction extends BLUtiPlstActionBase {
  private static Logger log = Logger.getLogger(BLUtiPlstAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiPlstDto utiPlstDto,
      String action) throws Exception {

  }
}
