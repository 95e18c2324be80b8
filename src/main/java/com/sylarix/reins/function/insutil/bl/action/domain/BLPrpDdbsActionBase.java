/*
 * Declares only a public no-argument constructor and carries no state or behaviour.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

/**
 * PrpDdbs的业务逻辑基类
 */
public class BLPrpDdbsActionBase {
    public BLPrpDdbsActionBase() {
    }
}
