/*
 * Extends the FhCoinsTreaty base class with an empty convertDto hook and one extra read,
 * findUnionByConditions, which goes straight to DBFhCoinsTreaty on the caller's DBManager.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFhCoinsTreaty;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for
 * "合分保合同关联信息表"BL层逻辑定义需要定义领域知识
 */
public class BLFhCoinsTreatyAction extends BLFhCoinsTreatyActionBase {
    private static Logger logger = Logger.getLogger(BLFhCoinsTreatyAction.class);

    /**
     * convertDto 根据客户化需求进行隐式字段的转换，当前为空实现
     * @param dbManager DBManager 数据库管理组件
     * @param fhCoinsTreatyDto FhCoinsTreatyDto 合分保合同关联信息表DTO
     * @param mode String 操作状态
     */
    public void convertDto(DBManager dbManager,
                           FhCoinsTreatyDto fhCoinsTreatyDto,
                           String mode) throws Exception {
    }

    /**
     * Builds a DBFhCoinsTreaty on the caller's DBManager and returns its findUnionByConditions
     * result. conditions is forwarded untouched, so, unlike the base-class reads, blank text is
     * not turned into 1=1 and a null value is not trimmed here.
     */
    public Collection findUnionByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
        Collection objCollection = new ArrayList();
        objCollection = objDBFhCoinsTreaty.findUnionByConditions(conditions);
        return objCollection;
    }
 }
