/*
 * Declares only a static logger and adds no behaviour beyond BLPrpCreinscededReinsInFacadeBase.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * Facade计算PrpCReinscededReinsIn类.
 */

public class BLPrpCreinscededReinsInFacade extends BLPrpCreinscededReinsInFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCreinscededReinsInFacade.class);

}
