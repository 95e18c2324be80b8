/*
 * Adds nothing beyond BLFhXReinsRateFacadeBase except a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhXReinsRateFacade extends BLFhXReinsRateFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXReinsRateFacade.class);
	
}
