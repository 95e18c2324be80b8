/*
 * Inherits every data operation on the condition table from its base class, including the
 * conditional update1, and adds an empty convertDto hook.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportConditionAction extends BLFreportConditionActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportConditionAction.class);
	public void convertDto(DBManager dbManager, FreportConditionDto freportConditionDto, String mode) throws Exception{
	}
}
