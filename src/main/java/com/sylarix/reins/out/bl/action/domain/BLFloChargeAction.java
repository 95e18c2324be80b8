/*
 * Extends BLFloChargeActionBase, so callers get insert, delete, update, key lookup, condition
 * queries and counts for FloCharge rows from the base, and adds convertDto taking a FloChargeDto
 * and uiAction.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFloChargeAction extends BLFloChargeActionBase
{
  private static Logger logger = Logger.getLogger(BLFloChargeAction.class);

  /**
   * 操作说明：在此方法中，加入对另外表的
   * 显示及操作
   * 
   * @param DBManager dbManager
   * @param FloChargeDto floChargeDto
   * @param String uiAction
   */
  public void convertDto(DBManager dbManager, FloChargeDto floChargeDto,
      String uiAction) throws Exception
  {
 
  }
}
