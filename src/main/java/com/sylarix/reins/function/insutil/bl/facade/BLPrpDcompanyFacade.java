/*
 * Serves company lookups and lists by opening a connection on the sysconst.REINS_JNDI data source,
 * delegating to a new BLPrpDcompanyAction and closing the connection in finally. No transaction is
 * begun, committed or rolled back here. An exception from open or from the action propagates to
 * the caller after the connection is closed.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 机构代码表的业务处理: 每个方法打开自己的REINS连接, 调用BLPrpDcompanyAction后关闭
 */
public class BLPrpDcompanyFacade {

    /**
     * 按机构代码查询机构, 没有时返回null
     */
    public PrpDcompanyDto findByPrimaryKey(String comCode) throws Exception {
        DBManager dbManager = new DBManager();
        PrpDcompanyDto result = null;
        try {
            // Without a transaction the action runs directly on the open connection; any exception
            // skips the assignment and passes through the finally.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDcompanyAction().findByPrimaryKey(dbManager, comCode);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询机构
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // conditions is forwarded without any check or rewriting at this level.
            result = new BLPrpDcompanyAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 取得该机构管辖的全部下级机构(PrpDcompanyDto)
     */
    public Collection getAllSubComCode(String comCode) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // A new empty ArrayList is passed as the third argument, so each call starts from an
            // empty collection instead of sharing one.
            result = new BLPrpDcompanyAction().getAllSubComCode(dbManager, comCode, new ArrayList());
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件递归取机构代码, 如 condition= comCode like '机构代码%'
     */
    public String getRecursionComCode(String condition) throws Exception {
        DBManager dbManager = new DBManager();
        String result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The condition text is forwarded unchanged; the shape of the returned string is
            // decided by the action.
            result = new BLPrpDcompanyAction().getRecursionComCode(dbManager, condition);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
