/*
 * Domain business action for PrpCdangerMain records. Insert, delete, update, key lookup, condition
 * queries and counts come from BLPrpCdangerMainActionBase, which opens a DBPrpCdangerMain on the
 * given DBManager for each call and turns blank conditions into "1=1".
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *
 * <p>Title:         MergeDanger
 * <p>Description:   数据库操作 业务逻辑层
 */
public class BLPrpCdangerMainAction extends BLPrpCdangerMainActionBase {
	private static Logger     logger = Logger.getLogger(BLPrpCdangerMainAction.class);

	public void convertDto(DBManager dbManager,PrpCdangerMainDto prpCdangerMainDto,String mode) throws Exception{

	}

}
