/*
 * Adds nothing beyond BLFhXPaymentFacadeBase except a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhXPaymentFacade extends BLFhXPaymentFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXPaymentFacade.class);
	
}
