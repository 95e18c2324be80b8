/*
 * Facade that adds only a constructor and a logger to BLFhRiskConfigFacadeBase; all other
 * behaviour comes from that base.
 */
package com.sylarix.reins.common.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhRiskConfigFacade extends BLFhRiskConfigFacadeBase {

    private static Logger logger = Logger.getLogger(BLFhRiskConfigFacade.class);
      public BLFhRiskConfigFacade()
  {
  }

}
