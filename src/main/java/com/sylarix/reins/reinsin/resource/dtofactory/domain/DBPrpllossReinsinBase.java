/*
 * Writes PrpllossReinsin rows on a DBManager that the caller supplies. insertAll binds each DTO's
 * thirteen fields to one prepared INSERT and sends all rows as a single batch. deleteByConditions
 * removes the rows that match a WHERE clause written by the caller. The class never opens, commits
 * or closes the connection, so the caller owns the transaction.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.PrpllossReinsinDto;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装PrpllossReinsin表的基本操作方法。</p>
 */
public class DBPrpllossReinsinBase {

    /**
     * Set once by the constructor and shared with subclasses. Every statement in this class runs
     * on this one manager.
     */
    protected DBManager dbManager = null;

    public DBPrpllossReinsinBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // The placeholder order here must match the setter indexes 1 to 13 below. An element that
        // is not a PrpllossReinsinDto throws ClassCastException inside the loop. An empty
        // collection reaches executePreparedUpdateBatch with nothing added.
        dbManager.prepareStatement("INSERT INTO PrpllossReinsin (compensateNo, serialNo, policyNo, riskCode, itemkindNo, kindCode, kindName, lossName, currency, amount, sumLoss, currency4, sumRealPay) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            PrpllossReinsinDto dto = (PrpllossReinsinDto) i.next();
            dbManager.setString(1, dto.getCompensateNo());
            dbManager.setInt(2, dto.getSerialNo());
            dbManager.setString(3, dto.getPolicyNo());
            dbManager.setString(4, dto.getRiskCode());
            dbManager.setInt(5, dto.getItemkindNo());
            dbManager.setString(6, dto.getKindCode());
            dbManager.setString(7, dto.getKindName());
            dbManager.setString(8, dto.getLossName());
            dbManager.setString(9, dto.getCurrency());
            dbManager.setDouble(10, dto.getAmount());
            dbManager.setDouble(11, dto.getSumLoss());
            dbManager.setString(12, dto.getCurrency4());
            dbManager.setDouble(13, dto.getSumRealPay());
            dbManager.addBatch();
        }
        // This is sent only once, after the loop, so every row of the collection goes in the same
        // batch.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // conditions is placed after WHERE exactly as given, so it must be a complete SQL
        // condition. The return value is the count of affected rows.
        return dbManager.executeUpdate("DELETE FROM PrpllossReinsin WHERE " + conditions);
    }
}
