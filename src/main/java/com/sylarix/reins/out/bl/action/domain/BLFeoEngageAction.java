/*
 * Subclass of BLFeoEngageActionBase that inherits all its data access and adds a convertDto hook
 * whose empty body changes nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoEngageDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFeoEngageAction extends BLFeoEngageActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoEngageAction.class);

  public void convertDto(DBManager dbManager, FeoEngageDto feoEngageDto, String pageMode)
    throws Exception
  {
  }
}
