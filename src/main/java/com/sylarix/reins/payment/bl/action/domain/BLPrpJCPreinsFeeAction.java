/*
 * Adds an empty convertDto hook on top of the CRUD base for PrpJCPreinsFee records; all data
 * access is inherited unchanged.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpJCPreinsFeeAction extends BLPrpJCPreinsFeeActionBase {
    private static Logger logger = Logger.getLogger(BLPrpJCPreinsFeeAction.class);
    public void convertDto(DBManager pDBM, PrpJCPreinsFeeDto pJCPreinsFeeDto, String mode) throws Exception {}
}
