package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpTreinsShare的Facade的Base类。
 */
public class BLPrpTreinsShareFacadeBase {
}
