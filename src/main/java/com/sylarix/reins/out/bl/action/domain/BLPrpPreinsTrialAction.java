/*
 * Extends the PRP_PREINS_TRIAL base class, inheriting its insert, update, delete and query methods
 * and adding only convertDto.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * Title: 临时合同托分表
 * </p>
 * <p>
 * Description: 对PRP_PREINS_TRIAL对应对象的具体操作类，可根据需要添加具体业务处理方法
 * </p>
 */

public class BLPrpPreinsTrialAction extends BLPrpPreinsTrialActionBase {

	// 打印日志信息
	private static Logger logger = Logger.getLogger(BLPrpPreinsTrialAction.class);

	/**
	 * The body is empty, so any call leaves the dto and the database unchanged, whatever mode is
	 * passed.
	 */
	public void convertDto(DBManager dbManager, PrpPreinsTrialDto prpPreinsTrialDto, String mode) throws Exception {
		// 可根据自已需要添加具体内容

	}
}
