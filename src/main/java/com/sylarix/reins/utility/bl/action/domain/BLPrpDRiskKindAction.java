/*
 * Extends BLPrpDRiskKindActionBase and adds a convertDto method. The method takes a DBManager, a
 * PrpDRiskKindDto and an operation type string, and is declared to throw Exception.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDRiskKindAction extends BLPrpDRiskKindActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDRiskKindAction.class);

	public void convertDto(DBManager dbManager,PrpDRiskKindDto prpDRiskKindDto,String operationType) throws Exception {
	}
}
