/*
 * Adds to the FreportResult access inherited from DBFreportResultBase a query for the largest
 * rowNo among the rows that match a caller-supplied WHERE condition, run on the inherited
 * dbManager.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * FreportResult表的数据访问对象，在DBFreportResultBase之上增加最大行号查询。
 */
public class DBFreportResult extends DBFreportResultBase {

    public DBFreportResult(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * 查询满足条件的最大行号
     * @param conditions 查询条件
     * @return 最大行号，没有数据时为0
     * @throws Exception
     */
    public int getMaxRow(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT max(rowNo) FROM FreportResult WHERE " + conditions);
        // An aggregate without GROUP BY always returns one row, even when nothing matches, so
        // next() is not checked.
        resultSet.next();
        int maxRow = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return maxRow;
    }
}
