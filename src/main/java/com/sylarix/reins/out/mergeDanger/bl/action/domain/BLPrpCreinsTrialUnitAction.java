/*
 * Business action for PrpCreinsTrialUnit records that takes its operations from
 * BLPrpCreinsTrialUnitActionBase and keeps no instance state of its own.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *
 * <p>Title:         Reins
 * <p>Description:   数据库操作 业务逻辑层
 */
public class BLPrpCreinsTrialUnitAction extends BLPrpCreinsTrialUnitActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsTrialUnitAction.class);

	public void convertDto(DBManager dbManager, PrpCreinsTrialUnitDto prpCreinsTrialUnitDto,
			String mode) throws Exception {

	}

}
