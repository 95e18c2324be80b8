/*
 * An empty facade base that holds no state and has only a no-argument constructor.
 */
package com.sylarix.reins.report.bl.facade;

/**
 * 这是FreportConfig的业务对象Facade基类
 */
public class BLFreportConfigFacadeBase {

    public BLFreportConfigFacadeBase() {
    }
}
