/*
 * Business action for PrpCreinsShareUnit records. Its operations come from
 * BLPrpCreinsShareUnitActionBase, where every call builds a DBPrpCreinsShareUnit on the supplied
 * DBManager and blank conditions are widened to "1=1".
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *
 * <p>Title:         Reins
 * <p>Description:   数据库操作 业务逻辑层
 */
public class BLPrpCreinsShareUnitAction extends BLPrpCreinsShareUnitActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsShareUnitAction.class);

	public void convertDto(DBManager dbManager, PrpCreinsShareUnitDto prpCreinsShareUnitDto,
			String mode) throws Exception {

	}

}
