/*
 * Adds only a class logger to BLFhCoinsCompanyFacadeBase and inherits all behaviour from it
 * unchanged.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhCoinsCompanyFacade extends BLFhCoinsCompanyFacadeBase {
	private static Logger logger = Logger.getLogger(BLFhCoinsCompanyFacade.class);

}
