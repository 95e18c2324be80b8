/*
 * Reads PrpDkind records through DBPrpDkind, either one row by its two-part key or an unpaged list
 * filtered by a caller-supplied SQL condition string. Both reuse the caller's open DBManager and
 * leave its lifecycle to the caller.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDkind;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * PrpDkind的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDkind, 不开启、提交或关闭连接
 */
public class BLPrpDkindActionBase {
    public BLPrpDkindActionBase() {
    }

    /**
     * The key is the pair riskCode plus kindCode, both passed unchanged; the same kindCode under a
     * different riskCode addresses a different row.
     */
    public PrpDkindDto findByPrimaryKey(DBManager dBManager, String riskCode, String kindCode) throws Exception {
        DBPrpDkind dbPrpDkind = new DBPrpDkind(dBManager);
        return dbPrpDkind.findByPrimaryKey(riskCode, kindCode);
    }

    /**
     * 不分页查询; 空条件作为"1=1"查询全部记录
     */
    public Collection findByConditions(DBManager dBManager, String conditions) throws Exception {
        DBPrpDkind dbPrpDkind = new DBPrpDkind(dBManager);
        // Trim runs first, so whitespace-only text also becomes "1=1"; a null conditions fails
        // with NullPointerException here.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return dbPrpDkind.findByConditions(conditions, 0, 0);
    }
}
