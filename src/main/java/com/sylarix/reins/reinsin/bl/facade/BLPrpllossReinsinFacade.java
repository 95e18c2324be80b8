/*
 * Subclass of BLPrpllossReinsinFacadeBase that adds only a logger.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpllossReinsinFacade extends BLPrpllossReinsinFacadeBase
{
    private static Logger logger = Logger.getLogger(BLPrpllossReinsinFacade.class);

}
