/*
 * Declares PrpDagentCom's action type, holding only a public no-argument constructor.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

/**
 * PrpDagentCom的业务逻辑基类
 */
public class BLPrpDagentComActionBase {
    public BLPrpDagentComActionBase() {
    }
}
