/*
 * Adds only a class logger to BLFhCoinsRiskFacadeBase and inherits all behaviour from it
 * unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhCoinsRiskFacade extends BLFhCoinsRiskFacadeBase {
	private static Logger logger = Logger.getLogger(BLFhCoinsRiskFacade.class);

}
