package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpPdangerCoins的Facade的Base类。
 */
public class BLPrpPdangerCoinsFacadeBase {
}
