/*
 * Extends the FhCoins base business class and inherits its DBManager-based insert, delete, update,
 * find and count methods unchanged. Its only addition is convertDto, a hook that takes a
 * DBManager, a FhCoinsDto and a mode string and currently does nothing.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Business Logic(BL) for "主险合分保公司信息表"BL层逻辑定义需要定义领域知识
 */
public class BLFhCoinsAction extends BLFhCoinsActionBase {
    private static Logger logger = Logger.getLogger(BLFhCoinsAction.class);
    
    /**
     * convertDto 根据客户化需求进行隐式字段的转换，当前为空实现
     * @param dbManager DBManager 数据库管理组件
     * @param fhCoinsDto FhCoinsDto 主险合分保公司信息表DTO
     * @param mode String 操作状态
     */
    public void convertDto(DBManager dbManager, 
                           FhCoinsDto fhCoinsDto, 
                           String mode) throws Exception {
    }
}
