package com.sylarix.reins.out.mergeDanger.bl.facade;

/**
 * 业务对象PrpCreinsShareUnit的Facade的Base类。
 */
public class BLPrpCreinsShareUnitFacadeBase {
}
