/*
 * Adds only a class logger to BLFjCoinsSettleFacadeBase and inherits all behaviour from it
 * unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFjCoinsSettleFacade extends BLFjCoinsSettleFacadeBase {
	private static Logger logger = Logger
			.getLogger(BLFjCoinsSettleFacade.class);
}
