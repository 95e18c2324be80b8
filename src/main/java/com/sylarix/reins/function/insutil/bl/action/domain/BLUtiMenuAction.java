/*
 * Extends BLUtiMenuActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiMenuDto and action does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiMenuDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiMenuAction extends BLUtiMenuActionBase {
  private static Logger log = Logger.getLogger(BLUtiMenuAction.class.getName());

  @Override
public void convertDto(DBManager dbManager, UtiMenuDto utiMenuDto,
      String action) throws Exception {

  }
}
