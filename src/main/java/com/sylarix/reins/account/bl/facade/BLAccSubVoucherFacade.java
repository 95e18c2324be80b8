/*
 * Passes single sub-voucher inserts to BLAccSubVoucherAction, handing on the caller's DBManager
 * and DTO unchanged.
 */
package com.sylarix.reins.account.bl.facade;

import com.sylarix.reins.account.bl.action.domain.BLAccSubVoucherAction;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.sysframework.reference.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLAccSubVoucherFacade extends BLAccSubVoucherFacadeBase  {
	private static Log logger = LogFactory.getLog(BLAccSubVoucherFacade.class);
    public BLAccSubVoucherFacade() {}
	
	public void insert(DBManager dbManager, AccSubVoucherDto accSubVoucherDto) throws Exception{
		BLAccSubVoucherAction blAccSubVoucherAction = new BLAccSubVoucherAction();
		// A new action object is made per call, and any exception from the insert reaches the
		// caller as thrown.
		blAccSubVoucherAction.insert(dbManager , accSubVoucherDto);
	}
}
