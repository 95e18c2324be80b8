/*
 * Extends BLUtiGroupActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiGroupDto and action string does no work here.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiGroupDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiGroupAction extends BLUtiGroupActionBase {
  private static Logger log = Logger.getLogger(BLUtiGroupAction.class
      .getName());

  @Override
public void convertDto(DBManager dbManager, UtiGroupDto utiGroupDto,
      String action) throws Exception {

  }
}
