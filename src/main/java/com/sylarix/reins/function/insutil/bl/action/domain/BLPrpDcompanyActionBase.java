/*
 * Reads PrpDcompany records through DBPrpDcompany, either one row by company code or an unpaged
 * list filtered by a caller-supplied SQL condition string. Both methods reuse the caller's
 * connection, so a facade has to open and close it around them.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * PrpDcompany的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDcompany, 不开启、提交或关闭连接
 */
public class BLPrpDcompanyActionBase {
    public BLPrpDcompanyActionBase() {
    }

    /**
     * The comCode is passed unchanged as the key; the DBManager must already be open.
     */
    public PrpDcompanyDto findByPrimaryKey(DBManager dBManager, String comCode) throws Exception {
        DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dBManager);
        return dbPrpDcompany.findByPrimaryKey(comCode);
    }

    /**
     * 不分页查询; 空条件作为"1=1"查询全部记录
     */
    public Collection findByConditions(DBManager dBManager, String conditions) throws Exception {
        DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dBManager);
        // Because trim runs first, whitespace-only input such as "   " also counts as empty, while
        // a null conditions throws NullPointerException here before any query.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return dbPrpDcompany.findByConditions(conditions, 0, 0);
    }
}
