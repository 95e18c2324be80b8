/*
 * Adds only a class logger to BLPrpJCoinsRefRecFacadeBase and inherits all behaviour from it
 * unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpJCoinsRefRecFacade extends BLPrpJCoinsRefRecFacadeBase {
	private static Logger logger = Logger
			.getLogger(BLPrpJCoinsRefRecFacade.class);
}
