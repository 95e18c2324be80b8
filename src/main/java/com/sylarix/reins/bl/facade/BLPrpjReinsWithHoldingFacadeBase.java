/*
 * Holds no state and offers only a no-argument constructor.
 */
package com.sylarix.reins.bl.facade;

/**
 * PrpjReinsWithHolding再保代扣的业务处理基类
 */
public class BLPrpjReinsWithHoldingFacadeBase {
    public BLPrpjReinsWithHoldingFacadeBase() {
    }
}
