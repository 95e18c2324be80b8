/*
 * Extends the article base class and inherits its insert, delete, update, key lookup, paged query
 * and count methods. It adds a convertDto entry point that takes a DTO and an operation type.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDArticleAction extends BLPrpDArticleActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDArticleAction.class);

	public void convertDto(DBManager dbManager,PrpDArticleDto prpDArticleDto,String operationType) throws Exception {
	}
}
