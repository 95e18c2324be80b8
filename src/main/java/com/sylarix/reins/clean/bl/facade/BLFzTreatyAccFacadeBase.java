/*
 * Reads treaty account rows. Each method opens its own connection to the REINS_JNDI source, hands
 * it to a new BLFzTreatyAccAction, and closes it in finally. None of the methods begins a
 * transaction, because every call only reads. No state is kept between calls, so one instance can
 * serve any number of queries.
 */
package com.sylarix.reins.clean.bl.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FzTreatyAcc的业务对象Facade基类
 */
public class BLFzTreatyAccFacadeBase {

    public BLFzTreatyAccFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String where) throws Exception {
        // Each call gets a connection of its own, so calls never share a connection or see each
        // other's work.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The return value is computed before finally runs, so the connection is closed only
            // after the action has produced its result.
            return new BLFzTreatyAccAction().findByConditions(dbManager, where);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询多条数据
     */
    public PageRecord findByConditions(String where, int currentPage, int pageSize) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // currentPage and pageSize are passed on unchanged; the PageRecord is built by the
            // action.
            return new BLFzTreatyAccAction().findByConditions(dbManager, where, currentPage, pageSize);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FzTreatyAccDto findByPrimaryKey(String treatyNo, int serialNo, String acctype) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // treatyNo, serialNo and acctype together make the key that is passed to the action.
            return new BLFzTreatyAccAction().findByPrimaryKey(dbManager, treatyNo, serialNo, acctype);
        } finally {
            dbManager.close();
        }
    }
}
