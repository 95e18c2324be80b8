/*
 * Extends the trial base action with a convertDto method that takes a DBManager, a trial DTO and a
 * mode string; every insert, update, delete and query method comes from the base class.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Description: BL Action</p>
 */
public class BLPrpLreinsTrialAction extends BLPrpLreinsTrialActionBase {
  private static Logger logger = Logger.getLogger(BLPrpLreinsTrialAction.class);

  public BLPrpLreinsTrialAction() {}

  public void convertDto(DBManager dbManager, PrpLreinsTrialDto prpLreinsTrialDto, String mode) throws Exception {

  }
}
