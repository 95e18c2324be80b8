/*
 * Extends the danger-risk base class with a hook for converting a record before an operation. The
 * hook has an empty body, so every working behaviour is inherited from BLPrpTdangerRiskActionBase.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 可以在这个类中编写自己的代码
 */
public class BLPrpTdangerRiskAction extends BLPrpTdangerRiskActionBase {
	// logger日志
	private static Logger logger = Logger.getLogger(BLPrpTdangerRiskAction.class);

	// 构造函数
	public BLPrpTdangerRiskAction() {
		super();
	}

	/**
	 * 
	 * 可在这个方法中编写转换Dto的代码
	 * 
	 * @param dbManager
	 * 
	 * @param prpTdangerRiskDto
	 * 
	 */
	public void convertDto(DBManager dbManager, PrpTdangerRiskDto prpTdangerRiskDto, String operateType)
			throws Exception {
	}

}
