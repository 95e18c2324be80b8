/*
 * FhReins facade whose operations all come from BLFhReinsFacadeBase; it adds only a logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/** FhReins 表的facade：主要负责 service 层业务逻辑.*/
public class BLFhReinsFacade extends BLFhReinsFacadeBase {
	private static Logger logger = Logger
			.getLogger(BLFhReinsFacade.class);
}
