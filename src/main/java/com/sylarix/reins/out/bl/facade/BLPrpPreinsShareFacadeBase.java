package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpPreinsShare的Facade的Base类。
 */
public class BLPrpPreinsShareFacadeBase {
}
