/*
 * Concrete facade for main workflow records that inherits all behaviour from
 * BLSwfFlowMainReinsFacadeBase and adds only a logger.
 */
package com.sylarix.reins.workflow.bl.facade;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfFlowMainReinsFacade extends BLSwfFlowMainReinsFacadeBase
{
    private static Log logger = LogFactory
            .getLog(BLSwfFlowMainReinsFacade.class);

    public BLSwfFlowMainReinsFacade()
    {

    }


}
