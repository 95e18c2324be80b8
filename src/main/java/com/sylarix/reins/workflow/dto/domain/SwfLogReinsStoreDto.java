/*
 * Same columns and accessors as SwfLogReinsDto, inherited unchanged.
 */
package com.sylarix.reins.workflow.dto.domain;

/**
 * SwfLogReinsStore 再保工作流已结束流程的节点日志：列与 SwfLogReins 相同
 */
public class SwfLogReinsStoreDto extends SwfLogReinsDto {
    private static final long serialVersionUID = 1L;
}
