/*
 * Subclass of BLFhxRiskFacadeBase that inherits all of its behavior and declares only a logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 风险单位费率信息 配合业务类型三使用
 */
public class
BLFhxRiskFacade extends BLFhxRiskFacadeBase{
    private static Logger logger = Logger.getLogger(BLFhxRiskFacade.class);
}
