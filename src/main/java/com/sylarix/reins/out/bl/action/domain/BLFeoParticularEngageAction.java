/*
 * Subclass of BLFeoParticularEngageActionBase that inherits its data access and adds a convertDto
 * hook whose empty body leaves the DTO unchanged whatever pageMode is.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularEngageDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFeoParticularEngageAction extends BLFeoParticularEngageActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoParticularEngageAction.class);

  public void convertDto(DBManager dbManager, FeoParticularEngageDto feoParticularEngageDto, String pageMode)
    throws Exception
  {
  }
}
