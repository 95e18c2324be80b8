/*
 * Adds only a class logger to BLFhCoinsFacadeBase and inherits all its behaviour unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhCoinsFacade extends BLFhCoinsFacadeBase {
	private static Logger logger = Logger.getLogger(BLFhCoinsFacade.class);

}
