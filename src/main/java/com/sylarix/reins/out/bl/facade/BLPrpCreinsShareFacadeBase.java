package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpCreinsShare的Facade的Base类。
 */
public class BLPrpCreinsShareFacadeBase {
}
