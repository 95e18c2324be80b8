/*
 * Offers a convertDto method taking a DBManager, a UtiTtyRecordDto and an action string that
 * leaves the DTO untouched, so calling it has no effect unless overridden.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiTtyRecordDto;
import com.sylarix.sysframework.reference.DBManager;

/**
 * UtiTtyRecord的业务逻辑基类
 */
public class BLUtiTtyRecordActionBase {
    public BLUtiTtyRecordActionBase() {
    }

    /**
     * 保存前转换DTO的钩子, 子类可覆盖; 此处不做任何处理
     */
    public void convertDto(DBManager dbManager, UtiTtyRecordDto utiTtyRecordDto, String action) throws Exception {
    }
}
