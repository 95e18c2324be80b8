/*
 * Declares PrpDareaGroup's action type, holding only a public no-argument constructor.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

/**
 * PrpDareaGroup的业务逻辑基类
 */
public class BLPrpDareaGroupActionBase {
    public BLPrpDareaGroupActionBase() {
    }
}
