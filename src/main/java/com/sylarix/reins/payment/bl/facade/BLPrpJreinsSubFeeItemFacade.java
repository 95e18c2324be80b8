/*
 * Extends BLPrpJreinsSubFeeItemFacadeBase and adds only a logger, so all of its behaviour is
 * inherited.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpJreinsSubFeeItemFacade extends BLPrpJreinsSubFeeItemFacadeBase {
  private static Logger logger = Logger.getLogger(BLPrpJreinsSubFeeItemFacade.class);
}
