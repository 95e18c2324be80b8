/*
 * Offers a convertDto method taking a DBManager, a UtiRouteDto and an action string that leaves
 * the DTO untouched, so calling it has no effect unless overridden.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiRouteDto;
import com.sylarix.sysframework.reference.DBManager;

/**
 * UtiRoute的业务逻辑基类
 */
public class BLUtiRouteActionBase {
    public BLUtiRouteActionBase() {
    }

    /**
     * 保存前转换DTO的钩子, 子类可覆盖; 此处不做任何处理
     */
    public void convertDto(DBManager dbManager, UtiRouteDto utiRouteDto, String action) throws Exception {
    }
}
