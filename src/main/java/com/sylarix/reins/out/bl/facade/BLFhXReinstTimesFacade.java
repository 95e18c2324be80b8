/*
 * Adds nothing beyond BLFhXReinstTimesFacadeBase except a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhXReinstTimesFacade extends BLFhXReinstTimesFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXReinstTimesFacade.class);

}
