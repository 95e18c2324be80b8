/*
 * Extends the FjCoinsSettle base class with an empty convertDto hook and two reads that do not use
 * a caller-supplied DBManager. query builds a complete SELECT on FJCOINSSETTLE and runs it through
 * a DbPool the caller provides. queryJSD_XY opens and closes its own DBManager on the data source
 * named by the sysconst.REINS_JNDI setting. Neither read applies the base class's blank-to-1=1
 * default.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFjCoinsSettle;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for
 * "共保结算信息表"BL层逻辑定义需要定义领域知识
 */
public class BLFjCoinsSettleAction extends BLFjCoinsSettleActionBase {
    private static Logger logger = Logger.getLogger(BLFjCoinsSettleAction.class);

    /**
     * convertDto 根据客户化需求进行隐式字段的转换，当前为空实现
     * 
     * @param dbManager
     *            DBManager 数据库管理组件
     * @param fjCoinsSettleDto
     *            FjCoinsSettleDto 共保结算信息表DTO
     * @param mode
     *            String 操作状态
     */
    public void convertDto(DBManager dbManager,
                           FjCoinsSettleDto fjCoinsSettleDto,
                           String mode) throws Exception {
    }

    /**
     * 通过DbPool按条件查询FJCOINSSETTLE表
     * 
     * @param dbpool
     *            DbPool 数据库连接
     * @param iWherePart
     *            where条件
     * @return collection
     */
    public Collection query(DbPool dbpool, 
                            String iWherePart) throws UserException, Exception {
        String strSqlStatement = "";
        DBFjCoinsSettle dBFjCoinsSettle = new DBFjCoinsSettle();
        Collection collection = new ArrayList();
        // iWherePart is appended verbatim after WHERE, so it must be a complete predicate P, which
        // gives " SELECT * FROM FJCOINSSETTLE WHERE P". The finished statement, not just the
        // condition, goes to the no-argument DBFjCoinsSettle.
        strSqlStatement = " SELECT * FROM FJCOINSSETTLE WHERE " + iWherePart;
        collection = dBFjCoinsSettle.findByConditions(dbpool, strSqlStatement);
        return collection;
    }

    /**
     * 自行打开REINS数据源查询结算单信息，出错时返回空集合
     * 
     * @param strCondition
     *            where条件
     * @return collection
     */
    public Collection queryJSD_XY(String strCondition) throws Exception {
        Collection collection = new ArrayList();
        DBManager objDBManager = new DBManager();
        try {
            // The data source name is read from AppConfig on every call. Because open sits inside
            // the try, a failure to open is caught like a query failure and still reaches close in
            // finally.
            objDBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            DBFjCoinsSettle dbFjCoinsSettle = new DBFjCoinsSettle(objDBManager);
            collection = dbFjCoinsSettle.queryJSD_XY(strCondition);

        } catch (Exception e) {
            e.printStackTrace();
            return collection;
        } finally {
            // Reached on both the normal path and the exception path, so the manager opened here
            // is closed on every exit.
            objDBManager.close();
        }
        return collection;
    }

}
