/*
 * Extends the FhCoinsRisk base class and inherits all of its record operations as they are. It
 * adds only convertDto, a hook that takes a DBManager, a FhCoinsRiskDto and a mode string and is
 * currently empty.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Business Logic(BL) for "险种合分保关联关系"BL层逻辑定义需要定义领域知识
 */
public class BLFhCoinsRiskAction extends BLFhCoinsRiskActionBase {
    private static Logger logger = Logger.getLogger(BLFhCoinsRiskAction.class);

    /**
     * convertDto 根据客户化需求进行隐式字段的转换，当前为空实现
     * @param dbManager DBManager 数据库管理组件
     * @param fhCoinsRiskDto FhCoinsRiskDto 险种合分保关联关系DTO
     * @param mode String 操作状态
     */
    public void convertDto(DBManager dbManager,
                           FhCoinsRiskDto fhCoinsRiskDto,
                           String mode) throws Exception {
    }
}
