/*
 * Adds only a constructor passing its DBManager to DBFpoClauseBase and a logger, so every
 * data-access method comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoClause extends DBFpoClauseBase {
    //日志记录
    private static Logger log = Logger.getLogger(DBFpoClause.class.getName());

    /**
     * 构造函数
     * @param dbManager DBM数据库连接
     */
    public DBFpoClause(DBManager dbManager) {
        super(dbManager);
    }
}
