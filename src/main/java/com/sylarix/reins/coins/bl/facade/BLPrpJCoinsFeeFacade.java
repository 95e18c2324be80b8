/*
 * Adds only a class logger to BLPrpJCoinsFeeFacadeBase and inherits all behaviour from it
 * unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpJCoinsFeeFacade extends BLPrpJCoinsFeeFacadeBase {
	private static Logger logger = Logger
			.getLogger(BLPrpJCoinsFeeFacade.class);
}
