/*
 * Declares an empty class with only a public no-argument constructor.
 */
package com.sylarix.reins.payment.bl.facade;

/**
 * 这是PrpJreinsSubFeeItem的业务对象Facade基类
 */
public class BLPrpJreinsSubFeeItemFacadeBase {

    public BLPrpJreinsSubFeeItemFacadeBase() {
    }
}
