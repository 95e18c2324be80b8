/*
 * Holds no state and offers only a no-argument constructor.
 */
package com.sylarix.reins.bl.facade;

/**
 * PrpjReinsSettleDetail再保结算明细的业务处理基类
 */
public class BLPrpjReinsSettleDetailFacadeBase {
    public BLPrpjReinsSettleDetailFacadeBase() {
    }
}
