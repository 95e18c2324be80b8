/*
 * Adds a convertDto entry point, which takes a DBManager, a PrpCreinsShareDto and a kind string,
 * on top of the inherited CRUD and query methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpCreinsShareAction extends BLPrpCreinsShareActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsShareAction.class);

	public void convertDto(DBManager dbManager,PrpCreinsShareDto prpCreinsShareDto,String kind) throws Exception{

	}

}
