/*
 * Extends the base flow-main action with a convertDto hook taking a SwfFlowMainDto and a mode; its
 * body is empty, so a call leaves the DTO unchanged, and all data access comes from the base
 * class.
 */
package com.sylarix.reins.workflow.bl.action.domain;

import com.sylarix.claim.dto.domain.SwfFlowMainDto;
import com.sylarix.sysframework.reference.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfFlowMainReinsAction extends BLSwfFlowMainReinsActionBase {

	private static Log logger = LogFactory.getLog(BLSwfFlowMainReinsAction.class);

	public void convertDto(DBManager dbManager,SwfFlowMainDto swfFlowMainDto,String mode) throws Exception {
	}
	
}
