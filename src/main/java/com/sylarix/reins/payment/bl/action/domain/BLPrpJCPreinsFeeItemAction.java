/*
 * Adds an empty convertDto hook on top of the CRUD base for PrpJCPreinsFeeItem records; every data
 * operation is inherited unchanged.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpJCPreinsFeeItemAction extends BLPrpJCPreinsFeeItemActionBase {
    private static Logger logger = Logger.getLogger(BLPrpJCPreinsFeeItemAction.class);
    public void convertDto(DBManager pDBM, PrpJCPreinsFeeItemDto pJCPreinsFeeItemDto, String mode) throws Exception {}
}
