package com.sylarix.reins.out.mergeDanger.bl.facade;

/**
 * 业务对象PrpPreinsShareUnit的Facade的Base类。
 */
public class BLPrpPreinsShareUnitFacadeBase {
}
