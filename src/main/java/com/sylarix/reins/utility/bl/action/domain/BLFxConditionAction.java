/*
 * Adds a getInfo lookup to the inherited FxCondition table operations, forwarding five selection
 * values to DBFxCondition.getInfo.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxCondition;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxConditionAction extends BLFxConditionActionBase {

	private static Logger logger = Logger
			.getLogger(BLFxConditionAction.class);

	public BLFxConditionAction() {
	}

	public void convertDto(DBManager dbManager, FxConditionDto dto,
			String userCode) throws Exception {

	}

	/**
	 * 根据条件获取FxCondition
	 */
	public FxConditionDto getInfo(DBManager dbManager, String conType,
			String classCode, String riskCode, String uwYear, DateTime datDate)
			throws Exception {
		// A new DBFxCondition is built on the caller's DBManager for each call, and the same
		// manager is passed again into getInfo.
		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		// This empty DTO is replaced by whatever getInfo returns, so the caller receives that
		// result unchanged.
		FxConditionDto dto = new FxConditionDto();
		System.out.println("dbFxCondition.getInfo--------------");
		dto = dbFxCondition.getInfo(dbManager, conType, classCode, riskCode,
				uwYear, datDate);
		System.out.println("BLFxCondition execute--------------");
		return dto;
	}

}
