/*
 * Inherits all trial-unit insert, delete, update, lookup and count operations from
 * BLPrpPreinsTrialUnitActionBase unchanged, and adds a public no-argument constructor plus a
 * convertDto method taking a DBManager, a trial-unit DTO and a mode string.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsTrialUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 对PRPPREINSTRIALUNIT实体执行特定操作。
 */
public class BLPrpPreinsTrialUnitAction extends BLPrpPreinsTrialUnitActionBase {

  private static Logger logger = Logger.getLogger(BLPrpPreinsTrialUnitAction.class);

  public BLPrpPreinsTrialUnitAction() {
    super();
  }

  public void convertDto(DBManager dbManager, PrpPreinsTrialUnitDto prpPreinsTrialUnitDto, String mode) throws Exception {}


}
