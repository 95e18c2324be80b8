/*
 * Holds no state and offers only a no-argument constructor.
 */
package com.sylarix.reins.coins.bl.facade;

/**
 * 这是FhCoinsRisk的业务对象Facade基类
 */
public class BLFhCoinsRiskFacadeBase {

    public BLFhCoinsRiskFacadeBase() {
    }
}
