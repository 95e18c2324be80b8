package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpLdangerItem的Facade的Base类。
 */
public class BLPrpLdangerItemFacadeBaseFG {
}
