/*
 * Extends BLUtiRouteActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiRouteDto and action string does no work.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiRouteDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiRouteAction extends BLUtiRouteActionBase {
  private static Logger log = Logger.getLogger(BLUtiRouteAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiRouteDto utiRouteDto,
      String action) throws Exception {

  }
}
