package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpLreinsShare的Facade的Base类。
 */
public class BLPrpLreinsShareFacadeBase {
}
