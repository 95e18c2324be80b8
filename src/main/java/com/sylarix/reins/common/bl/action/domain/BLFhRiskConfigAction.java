/*
 * Risk-configuration action whose data operations are all inherited from BLFhRiskConfigActionBase,
 * each run against a DBManager supplied by the caller.
 */
package com.sylarix.reins.common.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FhRiskConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhRiskConfigAction extends BLFhRiskConfigActionBase
{

  private static Logger logger = Logger.getLogger(BLFhRiskConfigAction.class);

  public BLFhRiskConfigAction()
  {
  }

    public void convertDto(DBManager dbManager,FhRiskConfigDto fhRiskConfigDto,String actionMode) throws Exception
  {

  }

}
