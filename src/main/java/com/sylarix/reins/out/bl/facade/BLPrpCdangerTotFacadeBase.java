package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpCdangerTot的Facade的Base类。
 */
public class BLPrpCdangerTotFacadeBase {
}
