package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpTdangerTot的Facade的Base类。
 */
public class BLPrpTdangerTotFacadeBase {
}
