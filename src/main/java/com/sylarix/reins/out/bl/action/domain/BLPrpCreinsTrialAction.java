/*
 * Adds a convertDto entry point, which takes a DBManager, a PrpCreinsTrialDto and a kind string,
 * on top of the inherited CRUD and query methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpCreinsTrialAction extends BLPrpCreinsTrialActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsTrialAction.class);

	public void convertDto(DBManager dbManager,PrpCreinsTrialDto prpCreinsTrialDto,String kind) throws Exception{

	}

}
