package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpLdangerCoins的Facade的Base类。
 */
public class BLPrpLdangerCoinsFacadeBase {
}
