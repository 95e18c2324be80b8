/*
 * Extends BLUtiKeyActionBase from the utility package and declares convertDto with an empty body,
 * so a call with any UtiKeyDto and action does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.utility.bl.action.domain.BLUtiKeyActionBase;
import com.sylarix.reins.utility.dto.domain.UtiKeyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiKeyAction extends BLUtiKeyActionBase {
  private static Logger log = Logger
      .getLogger(BLUtiKeyAction.class.getName());

public void convertDto(DBManager dbManager, UtiKeyDto utiKeyDto,
      String action) throws Exception {

  }
}
