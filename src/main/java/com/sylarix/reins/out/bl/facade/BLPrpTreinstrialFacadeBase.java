package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpTreinstrial的Facade的Base类。
 */
public class BLPrpTreinstrialFacadeBase {
}
