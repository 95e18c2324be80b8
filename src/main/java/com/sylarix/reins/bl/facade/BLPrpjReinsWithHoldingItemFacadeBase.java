/*
 * Holds no state and offers only a no-argument constructor.
 */
package com.sylarix.reins.bl.facade;

/**
 * PrpjReinsWithHoldingItem再保代扣明细的业务处理基类
 */
public class BLPrpjReinsWithHoldingItemFacadeBase {
    public BLPrpjReinsWithHoldingItemFacadeBase() {
    }
}
