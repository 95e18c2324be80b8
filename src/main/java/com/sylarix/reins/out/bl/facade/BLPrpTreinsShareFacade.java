/*
 * Subclass of its base facade that adds only a static logger field.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpTreinsShareFacade extends BLPrpTreinsShareFacadeBase {

	private static Logger logger = Logger.getLogger(BLPrpTreinsShareFacade.class);

}
