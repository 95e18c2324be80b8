/*
 * Adds only a static logger to BLFciRepolicyFacadeBase and inherits its behaviour unchanged.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFciRepolicyFacade extends BLFciRepolicyFacadeBase {
	private static Logger logger = Logger.getLogger(BLFciRepolicyFacade.class);
}
