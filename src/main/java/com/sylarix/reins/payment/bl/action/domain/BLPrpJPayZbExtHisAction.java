/*
 * Extends BLPrpJPayZbExtHisActionBase only with a convertDto hook whose body is empty, so all
 * behaviour comes from the base class.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJPayZbExtHisDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpJPayZbExtHisAction extends BLPrpJPayZbExtHisActionBase {
    private static Logger logger = Logger.getLogger(BLPrpJPayZbExtHisAction.class);
    public void convertDto(DBManager pDBM, PrpJPayZbExtHisDto pJPayZbExtHisDto, String mode) throws Exception {}
}
