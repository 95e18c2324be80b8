/*
 * Names the FciReclause table access class; it only passes the DBManager to DBFciReclauseBase,
 * which does all the SQL work.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * DBFciReclause 负责 FciReclause这个表的查询更新等操作。
 */

public class DBFciReclause extends DBFciReclauseBase {
    private static Logger log = Logger.getLogger(DBFciReclause.class.getName());

    public DBFciReclause(DBManager dbManager) {
        super(dbManager);
    }

}
