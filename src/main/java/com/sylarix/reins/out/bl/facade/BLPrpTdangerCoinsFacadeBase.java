package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpTdangerCoins的Facade的Base类。
 */
public class BLPrpTdangerCoinsFacadeBase {
}
