/*
 * Inherits every insert, delete, update, lookup and count operation from
 * BLPrpPreinsShareUnitActionBase unchanged, adding a public no-argument constructor and a
 * convertDto method taking a DBManager, a share-unit DTO and a mode string.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsShareUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 对PRPPREINSSHAREUNIT实体执行特定操作。
 */
public class BLPrpPreinsShareUnitAction extends BLPrpPreinsShareUnitActionBase {

  private static Logger logger = Logger.getLogger(BLPrpPreinsShareUnitAction.class);

  public BLPrpPreinsShareUnitAction() {
    super();
  }

  public void convertDto(DBManager dbManager, PrpPreinsShareUnitDto prpPreinsShareUnitDto, String mode) throws Exception {}


}
