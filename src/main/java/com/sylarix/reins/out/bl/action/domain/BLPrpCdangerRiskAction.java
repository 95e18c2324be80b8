/*
 * Extends BLPrpCdangerRiskActionBase, inheriting its operations, and adds a convertDto method
 * taking a DBManager, a PrpCdangerRiskDto and an operation-type string.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpCdangerRiskAction extends BLPrpCdangerRiskActionBase {

	private static Logger logger = Logger.getLogger(BLPrpCdangerRiskAction.class);

  public BLPrpCdangerRiskAction() {
  }

  //convert business for dto
  public void convertDto(DBManager dbManager, PrpCdangerRiskDto prpCdangerRiskDto, String strOpType)throws Exception
  {
  }
}
