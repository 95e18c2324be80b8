/*
 * Extends BLFhxCalculateFacadeBase without adding behaviour; it holds only a static logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhxCalculateFacade extends BLFhxCalculateFacadeBase {
    private static Logger         logger      = Logger.getLogger(BLFhxCalculateFacade.class);
}
