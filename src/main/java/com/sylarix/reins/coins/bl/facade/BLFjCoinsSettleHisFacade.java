/*
 * Adds only a class logger to BLFjCoinsSettleHisFacadeBase and inherits all behaviour from it
 * unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFjCoinsSettleHisFacade extends BLFjCoinsSettleHisFacadeBase {
	private static Logger logger = Logger
			.getLogger(BLFjCoinsSettleHisFacade.class);
}
