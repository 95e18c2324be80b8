/*
 * Reads treaty clean-cut rows. Each method opens a connection to the REINS_JNDI source, delegates
 * to a new BLFzTreatyCleanAction, and closes the connection in finally, whatever the outcome. No
 * transaction is begun and no state is kept, so the methods can be called in any order.
 */
package com.sylarix.reins.clean.bl.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyCleanAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FzTreatyClean的业务对象Facade基类
 */
public class BLFzTreatyCleanFacadeBase {

    public BLFzTreatyCleanFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String where) throws Exception {
        // A connection is opened per call and released in finally, even when open or the action
        // throws.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFzTreatyCleanAction().findByConditions(dbManager, where);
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
            // The paging arguments go straight to the action, which builds the PageRecord from
            // them.
            return new BLFzTreatyCleanAction().findByConditions(dbManager, where, currentPage, pageSize);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FzTreatyCleanDto findByPrimaryKey(String treatyNo, int serialNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // treatyNo and serialNo together form the key handed to the action.
            return new BLFzTreatyCleanAction().findByPrimaryKey(dbManager, treatyNo, serialNo);
        } finally {
            dbManager.close();
        }
    }
}
