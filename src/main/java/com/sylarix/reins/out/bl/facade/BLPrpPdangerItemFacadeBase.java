package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpPdangerItem的Facade的Base类。
 */
public class BLPrpPdangerItemFacadeBase {
}
