/*
 * Subclass of BLFeoParticularActionBase inheriting all its data access, adding a convertDto hook
 * whose empty body changes nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFeoParticularAction extends BLFeoParticularActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoParticularAction.class);

  public void convertDto(DBManager dbManager, FeoParticularDto feoParticularDto, String pageMode)
    throws Exception
  {
  }
}
