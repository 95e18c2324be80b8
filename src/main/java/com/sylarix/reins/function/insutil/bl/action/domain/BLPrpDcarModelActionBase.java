/*
 * Declares PrpDcarModel's action type, holding only a public no-argument constructor.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

/**
 * PrpDcarModel的业务逻辑基类
 */
public class BLPrpDcarModelActionBase {
    public BLPrpDcarModelActionBase() {
    }
}
