package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpLdangerTot的Facade的Base类。
 */
public class BLPrpLdangerTotFacadeBase {
}
