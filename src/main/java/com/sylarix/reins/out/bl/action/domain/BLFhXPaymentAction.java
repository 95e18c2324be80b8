/*
 * Extends the payment action base; all payment record reads and writes come from the inherited
 * methods, and this subclass adds no database calls.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * BLFhXPayment
 * 业务逻辑类，用来处理FhXPaymentDto的一些属性的取值设值以及相关业务
 */
public class BLFhXPaymentAction extends BLFhXPaymentActionBase
{
   //初始化Logger
	private static Logger logger = Logger.getLogger(BLFhXPaymentAction.class);
   public void convertDto(DBManager dbManager, FhXPaymentDto fhXPaymentDto, String operation)
         throws Exception
    {

    }

}
