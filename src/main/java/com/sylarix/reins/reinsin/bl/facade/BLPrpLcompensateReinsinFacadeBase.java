/*
 * Empty base class with only a no-argument constructor and no state.
 */
package com.sylarix.reins.reinsin.bl.facade;

/**
 * 这是PrpLcompensateReinsin的业务对象Facade基类
 */
public class BLPrpLcompensateReinsinFacadeBase {

    public BLPrpLcompensateReinsinFacadeBase() {
    }
}
