/*
 * Empty base class with no fields and no behaviour beyond construction.
 */
package com.sylarix.reins.workflow.bl.facade;

/**
 * SwfLogReinsStore再保工作流节点日志备份的业务处理基类
 */
public class BLSwfLogReinsStoreFacadeBase {
    /**
     * Does no initialisation.
     */
    public BLSwfLogReinsStoreFacadeBase() {
    }
}
