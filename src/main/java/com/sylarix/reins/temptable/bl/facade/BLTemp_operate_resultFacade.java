/*
 * Adds only a class logger, and every facade operation comes unchanged from
 * BLTemp_operate_resultFacadeBase.
 */
package com.sylarix.reins.temptable.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLTemp_operate_resultFacade extends BLTemp_operate_resultFacadeBase{
    
        
    private static Logger logger = Logger.getLogger(BLTemp_operate_resultFacade.class);
    public BLTemp_operate_resultFacade(){
    }
    
    
    
}
