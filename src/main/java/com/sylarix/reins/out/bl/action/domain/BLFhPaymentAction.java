/*
 * Extends the FhPayment data actions only with convertDto, whose empty body takes its arguments
 * and alters nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhPaymentDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhPaymentAction extends BLFhPaymentActionBase{
	private static Logger logger = Logger.getLogger(BLFhPaymentAction.class);

	public void convertDto(DBManager dbManager, FhPaymentDto fhPaymentDto, String mode) throws Exception 
	{
	}

}
