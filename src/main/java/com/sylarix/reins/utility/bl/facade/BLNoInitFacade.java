/*
 * Wraps BLNoInitAction with connection and transaction handling on the REINS data source named by
 * the sysconst.REINS_JNDI setting. getComAndClass reads without a transaction. initNo commits on
 * success, or rolls back and rethrows on failure. Both methods close their own connection in
 * finally.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.custom.BLNoInitAction;
import com.sylarix.reins.utility.dto.custom.NoInitDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 单号初始化的业务处理: 每个方法打开自己的REINS连接, 初始化在一个事务中
 */
public class BLNoInitFacade {
    /**
     * 取可初始化单号的机构和险类
     */
    public NoInitDto getComAndClass() throws Exception {
        DBManager dbManager = new DBManager();
        NoInitDto result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLNoInitAction().getComAndClass(dbManager);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按所选机构、险类和年度初始化单号
     */
    public void initNo(NoInitDto noInitDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Unlike the other actions called from these facades, this one takes the DTO first and
            // the DBManager second.
            new BLNoInitAction().initNo(noInitDto, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
