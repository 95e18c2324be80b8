package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpPdangerTot的Facade的Base类。
 */
public class BLPrpPdangerTotFacadeBase {
}
