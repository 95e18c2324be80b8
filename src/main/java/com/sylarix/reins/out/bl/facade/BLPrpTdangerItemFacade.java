/*
 * Subclass of its base facade that adds only a static logger field.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpTdangerItemFacade extends BLPrpTdangerItemFacadeBase {

	private static Logger logger = Logger.getLogger(BLPrpTdangerItemFacade.class);

}
