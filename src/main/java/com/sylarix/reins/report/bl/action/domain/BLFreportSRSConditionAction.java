/*
 * Extends BLFreportSRSConditionActionBase and adds convertDto. Because convertDto's body is empty,
 * calling it reads and changes nothing, and all other behaviour is inherited from the base class.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p/> ================== 
 * BLFreportSRSConditionAction ::
 * SRS条件 ==================
 */
public class BLFreportSRSConditionAction extends
		BLFreportSRSConditionActionBase {
	/**
	 * Static logger owned by this subclass alone.
	 */
	private static Logger logger = Logger
			.getLogger(BLFreportSRSConditionAction.class);

	/**
	 * 功能：dto转换的预留方法，当前为空实现
	 * 
	 * @param dbManager
	 *            DBManager
	 * @param freportSRSConditionDto
	 *            freportSRSConditionDto
	 * @param cmdString
	 *            String 
	 */
	public void convertDto(DBManager dbManager,
			FreportSRSConditionDto freportSRSConditionDto, String cmdString)
			throws Exception {
	}
}
