package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpCdangerCoins的Facade的Base类。
 */
public class BLPrpCdangerCoinsFacadeBase {
}
