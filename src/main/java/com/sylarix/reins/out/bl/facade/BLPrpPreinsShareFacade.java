/*
 * Subclass of its base facade that adds only a static logger field.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPreinsShareFacade extends BLPrpPreinsShareFacadeBase {

	private static Logger logger = Logger.getLogger(BLPrpPreinsShareFacade.class);

}
