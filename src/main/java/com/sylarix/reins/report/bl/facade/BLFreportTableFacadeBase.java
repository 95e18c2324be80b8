/*
 * Looks up one table definition by reportType and reportCode through BLFreportTableAction. The
 * lookup runs on a DBManager opened on the sysconst.REINS_JNDI data source and closed in finally.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportTableAction;
import com.sylarix.reins.report.dto.domain.FreportTableDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是FreportTable的业务对象Facade基类
 */
public class BLFreportTableFacadeBase {

    public BLFreportTableFacadeBase() {
    }

    /**
     * 按主键查找一条数据
     */
    public FreportTableDto findByPrimaryKey(String reportType, String reportCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // reportType and reportCode together form the key. The DTO is built before the
            // connection closes.
            return new BLFreportTableAction().findByPrimaryKey(dbManager, reportType, reportCode);
        } finally {
            dbManager.close();
        }
    }
}
