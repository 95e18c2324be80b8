package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpTdangerItem的Facade的Base类。
 */
public class BLPrpTdangerItemFacadeBase {
}
