/*
 * Declares only a public no-argument constructor and carries no state or behaviour.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

/**
 * PrpDclause的业务逻辑基类
 */
public class BLPrpDclauseActionBase {
    public BLPrpDclauseActionBase() {
    }
}
