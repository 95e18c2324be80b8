/*
 * Maps rows of the PrpJpayZBExt table to and from PrpJpayZBExtDto through a DBManager that the
 * caller supplies and owns. Key-based operations prepare a parameterised statement, bind values by
 * position and execute it, with paymentNo plus serialNo as the key. Condition-based operations add
 * the caller's text after WHERE and run it directly. findByConditions can page its result by
 * skipping rows with locate and stopping after one page. No method opens, commits or closes the
 * connection, so transaction boundaries belong to the caller.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBExtDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装PrpJpayZBExt表的基本操作方法。</p>
 */
public class DBPrpJpayZBExtBase {

    /**
     * Stays null when the no-argument constructor is used. Every method dereferences it, so such
     * an instance needs dbManager assigned before any call.
     */
    protected DBManager dbManager = null;

    public DBPrpJpayZBExtBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public DBPrpJpayZBExtBase() {
    }

    /**
     * 插入一条数据
     * @param dto PrpJpayZBExtDto
     * @throws Exception
     */
    public void insert(PrpJpayZBExtDto dto) throws Exception {
        // Placeholder positions 1 to 11 follow the column list in order. Adding a column means
        // adding a ? and shifting the setter indexes to match.
        dbManager.prepareStatement("INSERT INTO PrpJpayZBExt (paymentNo, serialNo, inputDate, operatorCode, conText, comCode, nodeType, nodeName, notionCode, notionName, flag) VALUES(?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.setString(1, dto.getPaymentNo());
        dbManager.setInt(2, dto.getSerialNo());
        dbManager.setDateTime(3, dto.getInputDate());
        dbManager.setString(4, dto.getOperatorCode());
        dbManager.setString(5, dto.getConText());
        dbManager.setString(6, dto.getComCode());
        dbManager.setString(7, dto.getNodeType());
        dbManager.setString(8, dto.getNodeName());
        dbManager.setString(9, dto.getNotionCode());
        dbManager.setString(10, dto.getNotionName());
        dbManager.setString(11, dto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String paymentNo, int serialNo) throws Exception {
        dbManager.prepareStatement("DELETE FROM PrpJpayZBExt WHERE paymentNo = ? AND serialNo = ?");
        dbManager.setString(1, paymentNo);
        dbManager.setInt(2, serialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto PrpJpayZBExtDto
     * @throws Exception
     */
    public void update(PrpJpayZBExtDto dto) throws Exception {
        // The key columns appear only in the WHERE clause and are bound last, at 10 and 11, so
        // update can never change a row's paymentNo or serialNo. A key that matches no row updates
        // zero rows.
        dbManager.prepareStatement("UPDATE PrpJpayZBExt SET inputDate = ?, operatorCode = ?, conText = ?, comCode = ?, nodeType = ?, nodeName = ?, notionCode = ?, notionName = ?, flag = ? WHERE paymentNo = ? AND serialNo = ?");
        dbManager.setDateTime(1, dto.getInputDate());
        dbManager.setString(2, dto.getOperatorCode());
        dbManager.setString(3, dto.getConText());
        dbManager.setString(4, dto.getComCode());
        dbManager.setString(5, dto.getNodeType());
        dbManager.setString(6, dto.getNodeName());
        dbManager.setString(7, dto.getNotionCode());
        dbManager.setString(8, dto.getNotionName());
        dbManager.setString(9, dto.getFlag());
        dbManager.setString(10, dto.getPaymentNo());
        dbManager.setInt(11, dto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return PrpJpayZBExtDto
     * @throws Exception
     */
    public PrpJpayZBExtDto findByPrimaryKey(String paymentNo, int serialNo) throws Exception {
        dbManager.prepareStatement("SELECT paymentNo, serialNo, inputDate, operatorCode, conText, comCode, nodeType, nodeName, notionCode, notionName, flag FROM PrpJpayZBExt WHERE paymentNo = ? AND serialNo = ?");
        dbManager.setString(1, paymentNo);
        dbManager.setInt(2, serialNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Returns null when the key matches no row. If several rows match, only the first one is
        // read.
        PrpJpayZBExtDto dto = null;
        if (resultSet.next()) {
            dto = new PrpJpayZBExtDto();
            dto.setPaymentNo(dbManager.getString(resultSet, 1));
            dto.setSerialNo(dbManager.getInt(resultSet, 2));
            dto.setInputDate(dbManager.getDateTime(resultSet, 13, 3));
            dto.setOperatorCode(dbManager.getString(resultSet, 4));
            dto.setConText(dbManager.getString(resultSet, 5));
            dto.setComCode(dbManager.getString(resultSet, 6));
            dto.setNodeType(dbManager.getString(resultSet, 7));
            dto.setNodeName(dbManager.getString(resultSet, 8));
            dto.setNotionCode(dbManager.getString(resultSet, 9));
            dto.setNotionName(dbManager.getString(resultSet, 10));
            dto.setFlag(dbManager.getString(resultSet, 11));
        }
        resultSet.close();
        return dto;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @param pageNo 页号
     * @param rowsPerPage 每页的行数，页号为0时返回全部记录
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions is added verbatim after WHERE, so it must be a complete SQL predicate over
        // PrpJpayZBExt columns.
        ResultSet resultSet = dbManager.executeQuery("SELECT paymentNo, serialNo, inputDate, operatorCode, conText, comCode, nodeType, nodeName, notionCode, notionName, flag FROM PrpJpayZBExt WHERE " + conditions);
        // Pages start at 1. For pageNo 3 and rowsPerPage 10, locate skips 20 rows, so reading
        // begins at row 21. pageNo 0 and 1 skip nothing.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // When pageNo is 0 or negative there is no limit and every row is returned. Otherwise
            // the loop stops once the counter passes rowsPerPage, so page 3 of 10 yields rows 21
            // to 30. A positive pageNo with rowsPerPage 0 yields an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            PrpJpayZBExtDto dto = new PrpJpayZBExtDto();
            dto.setPaymentNo(dbManager.getString(resultSet, 1));
            dto.setSerialNo(dbManager.getInt(resultSet, 2));
            dto.setInputDate(dbManager.getDateTime(resultSet, 13, 3));
            dto.setOperatorCode(dbManager.getString(resultSet, 4));
            dto.setConText(dbManager.getString(resultSet, 5));
            dto.setComCode(dbManager.getString(resultSet, 6));
            dto.setNodeType(dbManager.getString(resultSet, 7));
            dto.setNodeName(dbManager.getString(resultSet, 8));
            dto.setNotionCode(dbManager.getString(resultSet, 9));
            dto.setNotionName(dbManager.getString(resultSet, 10));
            dto.setFlag(dbManager.getString(resultSet, 11));
            collection.add(dto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 turns off both the skip and the limit, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Returns the row count from executeUpdate. conditions must be a complete predicate, as in
        // findByConditions.
        return dbManager.executeUpdate("DELETE FROM PrpJpayZBExt WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM PrpJpayZBExt WHERE " + conditions);
        // count(*) without GROUP BY always yields exactly one row, so next() is called without
        // checking its result.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
