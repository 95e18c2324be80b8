package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FeoCoins的Facade的Base类。
 */
public class BLFeoCoinsFacadeBase {
}
