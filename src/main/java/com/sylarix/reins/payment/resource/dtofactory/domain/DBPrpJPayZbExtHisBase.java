/*
 * Maps PrpJPayZbExtHisDto objects to and from rows of the PrpJPayZbExtHis table, using one
 * DBManager that is handed in at construction and shared by every method. The write methods
 * (insert, insertAll, update, delete) prepare a statement on that manager, bind the DTO fields by
 * position and execute it. Keyed reads and deletes select rows by paymentNo alone. The
 * condition-based methods append a caller-supplied SQL predicate after WHERE and run it without
 * binding. findByConditions can also return a single page of the matching rows. Each method builds
 * its SQL afresh, so the methods may be called in any order.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJPayZbExtHisDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>File Name: DBPrpJPayZbExtHisBase.java</p>
 * <p>Title: DB父对象PrpJPayZbExtHis类</p>
 * <p>Description: DB父对象PrpJPayZbExtHis类</p>
 * 系统生成，如需修改请覆盖本类
 */
public class DBPrpJPayZbExtHisBase {

    /**
     * Every method uses this manager, and it is protected so subclasses reach the same one. The
     * class never opens or closes it, so connection and transaction handling stay with whoever
     * created the manager.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBPrpJPayZbExtHisBase.class);

    /**
    * 构造函数
    * @param dbManager
    */
    public DBPrpJPayZbExtHisBase(DBManager dbManager) {
        // There is no null check, so a null manager surfaces as a NullPointerException on the
        // first database call.
        this.dbManager = dbManager;
    }

    /**
    * 插入PrpJPayZbExtHis对象数据库
    * @param prpJPayZbExtHisDto PrpJPayZbExtHis数据对象
    */
    public void insert(PrpJPayZbExtHisDto prpJPayZbExtHisDto) throws Exception {
        // Binding is by position, so the eleven columns named here must stay in the same order as
        // the eleven placeholders and setter indexes below.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO PrpJPayZbExtHis (");
        sqlBuffer.append("paymentNo,");
        sqlBuffer.append("serialNo,");
        sqlBuffer.append("inputDate,");
        sqlBuffer.append("operatorCode,");
        sqlBuffer.append("conText,");
        sqlBuffer.append("comCode,");
        sqlBuffer.append("nodeType,");
        sqlBuffer.append("nodeName,");
        sqlBuffer.append("notionCode,");
        sqlBuffer.append("notionName,");
        sqlBuffer.append("flag ");
        sqlBuffer.append(") ");
        //调试用
        if (logger.isDebugEnabled()) {
            // This builds a readable copy of the statement with the values inlined, for the log
            // only. It is built before VALUES is appended to sqlBuffer, so sqlBuffer still ends at
            // the column list. serialNo is left unquoted because it is numeric.
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("VALUES(");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getPaymentNo()).append("',");
            debugBuffer.append("").append(prpJPayZbExtHisDto.getSerialNo()).append(",");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getInputDate()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getOperatorCode()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getConText()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getComCode()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getNodeType()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getNodeName()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getNotionCode()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getNotionName()).append("',");
            debugBuffer.append("'").append(prpJPayZbExtHisDto.getFlag()).append("')");
            logger.debug(debugBuffer.toString());
        }
        //组合SQL
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
        // The statement that runs uses bind parameters, not the inlined values of the debug copy.
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, prpJPayZbExtHisDto.getPaymentNo());
        dbManager.setInt(2, prpJPayZbExtHisDto.getSerialNo());
        dbManager.setDateTime(3, prpJPayZbExtHisDto.getInputDate());
        dbManager.setString(4, prpJPayZbExtHisDto.getOperatorCode());
        dbManager.setString(5, prpJPayZbExtHisDto.getConText());
        dbManager.setString(6, prpJPayZbExtHisDto.getComCode());
        dbManager.setString(7, prpJPayZbExtHisDto.getNodeType());
        dbManager.setString(8, prpJPayZbExtHisDto.getNodeName());
        dbManager.setString(9, prpJPayZbExtHisDto.getNotionCode());
        dbManager.setString(10, prpJPayZbExtHisDto.getNotionName());
        dbManager.setString(11, prpJPayZbExtHisDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
    * 插入PrpJPayZbExtHis对象集合到数据库
    * @param collection 待插入的PrpJPayZbExtHis数据对象集合
    */
    public void insertAll(Collection collection) throws Exception {
        // Writes the whole collection as one batch. The statement is prepared once, each element's
        // fields are bound and queued with addBatch, and a single executePreparedUpdateBatch sends
        // them all.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO PrpJPayZbExtHis (");
        sqlBuffer.append("paymentNo,");
        sqlBuffer.append("serialNo,");
        sqlBuffer.append("inputDate,");
        sqlBuffer.append("operatorCode,");
        sqlBuffer.append("conText,");
        sqlBuffer.append("comCode,");
        sqlBuffer.append("nodeType,");
        sqlBuffer.append("nodeName,");
        sqlBuffer.append("notionCode,");
        sqlBuffer.append("notionName,");
        sqlBuffer.append("flag ");
        sqlBuffer.append(") ");
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder SQL is logged here, not the values of each element.
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }
        dbManager.prepareStatement(sqlBuffer.toString());
        for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
            // Every element must be a PrpJPayZbExtHisDto. Any other type raises ClassCastException
            // partway through the loop, after earlier elements have already been queued but before
            // anything is executed.
            PrpJPayZbExtHisDto prpJPayZbExtHisDto = (PrpJPayZbExtHisDto) iterator.next();
            dbManager.setString(1, prpJPayZbExtHisDto.getPaymentNo());
            dbManager.setInt(2, prpJPayZbExtHisDto.getSerialNo());
            dbManager.setDateTime(3, prpJPayZbExtHisDto.getInputDate());
            dbManager.setString(4, prpJPayZbExtHisDto.getOperatorCode());
            dbManager.setString(5, prpJPayZbExtHisDto.getConText());
            dbManager.setString(6, prpJPayZbExtHisDto.getComCode());
            dbManager.setString(7, prpJPayZbExtHisDto.getNodeType());
            dbManager.setString(8, prpJPayZbExtHisDto.getNodeName());
            dbManager.setString(9, prpJPayZbExtHisDto.getNotionCode());
            dbManager.setString(10, prpJPayZbExtHisDto.getNotionName());
            dbManager.setString(11, prpJPayZbExtHisDto.getFlag());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
    * 删除PrpJPayZbExtHis对象表数据
    * @param paymentNo 缴款流水号
    */
    public void delete(String paymentNo) throws Exception {
        // Removes every row whose paymentNo matches, not just a single record.
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM PrpJPayZbExtHis ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("paymentNo=").append("'").append(paymentNo).append("'");
            logger.debug(debugBuffer.toString());
        }
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("paymentNo = ?");
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, paymentNo);
        dbManager.executePreparedUpdate();
    }

    /**
    * 更新PrpJPayZbExtHis对象数据
    * @param prpJPayZbExtHisDto PrpJPayZbExtHis数据对象
    */
    public void update(PrpJPayZbExtHisDto prpJPayZbExtHisDto) throws Exception {
        // Overwrites all ten non-key columns, serialNo included, in every row that has the DTO's
        // paymentNo.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("UPDATE PrpJPayZbExtHis SET ");
        sqlBuffer.append("serialNo = ?, ");
        sqlBuffer.append("inputDate = ?, ");
        sqlBuffer.append("operatorCode = ?, ");
        sqlBuffer.append("conText = ?, ");
        sqlBuffer.append("comCode = ?, ");
        sqlBuffer.append("nodeType = ?, ");
        sqlBuffer.append("nodeName = ?, ");
        sqlBuffer.append("notionCode = ?, ");
        sqlBuffer.append("notionName = ?, ");
        sqlBuffer.append("flag = ? ");
        //调试用
        if (logger.isDebugEnabled()) {
            // This debug copy writes its own SET and WHERE text with the values inlined,
            // separately from sqlBuffer.
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append("UPDATE PrpJPayZbExtHis SET ");
            debugBuffer.append("serialNo = " + prpJPayZbExtHisDto.getSerialNo() + ", ");
            debugBuffer.append("inputDate = '" + prpJPayZbExtHisDto.getInputDate() + "', ");
            debugBuffer.append("operatorCode = '" + prpJPayZbExtHisDto.getOperatorCode() + "', ");
            debugBuffer.append("conText = '" + prpJPayZbExtHisDto.getConText() + "', ");
            debugBuffer.append("comCode = '" + prpJPayZbExtHisDto.getComCode() + "', ");
            debugBuffer.append("nodeType = '" + prpJPayZbExtHisDto.getNodeType() + "', ");
            debugBuffer.append("nodeName = '" + prpJPayZbExtHisDto.getNodeName() + "', ");
            debugBuffer.append("notionCode = '" + prpJPayZbExtHisDto.getNotionCode() + "', ");
            debugBuffer.append("notionName = '" + prpJPayZbExtHisDto.getNotionName() + "', ");
            debugBuffer.append("flag = '" + prpJPayZbExtHisDto.getFlag() + "' ");
            debugBuffer.append("WHERE ");
            debugBuffer.append("paymentNo=").append("'").append(prpJPayZbExtHisDto.getPaymentNo()).append("'");
            logger.debug(debugBuffer.toString());
        }
        //组合SQL
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("paymentNo = ?");
        dbManager.prepareStatement(sqlBuffer.toString());
        // The SET values take indexes 1 to 10 in column order, and paymentNo, which is used only
        // in WHERE, comes last at 11. Adding a column means renumbering every index after it.
        dbManager.setInt(1, prpJPayZbExtHisDto.getSerialNo());
        dbManager.setDateTime(2, prpJPayZbExtHisDto.getInputDate());
        dbManager.setString(3, prpJPayZbExtHisDto.getOperatorCode());
        dbManager.setString(4, prpJPayZbExtHisDto.getConText());
        dbManager.setString(5, prpJPayZbExtHisDto.getComCode());
        dbManager.setString(6, prpJPayZbExtHisDto.getNodeType());
        dbManager.setString(7, prpJPayZbExtHisDto.getNodeName());
        dbManager.setString(8, prpJPayZbExtHisDto.getNotionCode());
        dbManager.setString(9, prpJPayZbExtHisDto.getNotionName());
        dbManager.setString(10, prpJPayZbExtHisDto.getFlag());
        dbManager.setString(11, prpJPayZbExtHisDto.getPaymentNo());
        dbManager.executePreparedUpdate();
    }

    /**
    * 按主键查询PrpJPayZbExtHis对象表数据
    * @param paymentNo 缴款流水号
    * @return 根据查询条件返回单个PrpJPayZbExtHisDto对象
    */
    public PrpJPayZbExtHisDto findByPrimaryKey(String paymentNo) throws Exception {
        // Looks up rows by paymentNo alone and maps at most one of them into a DTO.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("paymentNo,");
        sqlBuffer.append("serialNo,");
        sqlBuffer.append("inputDate,");
        sqlBuffer.append("operatorCode,");
        sqlBuffer.append("conText,");
        sqlBuffer.append("comCode,");
        sqlBuffer.append("nodeType,");
        sqlBuffer.append("nodeName,");
        sqlBuffer.append("notionCode,");
        sqlBuffer.append("notionName,");
        sqlBuffer.append("flag ");
        sqlBuffer.append("FROM PrpJPayZbExtHis ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("paymentNo=").append("'").append(paymentNo).append("'");
            logger.debug(debugBuffer.toString());
        }
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("paymentNo = ?");
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, paymentNo);
        ResultSet rs = dbManager.executePreparedQuery();
        PrpJPayZbExtHisDto prpJPayZbExtHisDto = null;
        // Only the first row the query returns is read, with column numbers following the SELECT
        // list. If nothing matches, the method returns null, so callers must check for it.
        if (rs.next()) {
            prpJPayZbExtHisDto = new PrpJPayZbExtHisDto();
            prpJPayZbExtHisDto.setPaymentNo(dbManager.getString(rs, 1));
            prpJPayZbExtHisDto.setSerialNo(dbManager.getInt(rs, 2));
            prpJPayZbExtHisDto.setInputDate(dbManager.getDateTime(rs, 13, 3));
            prpJPayZbExtHisDto.setOperatorCode(dbManager.getString(rs, 4));
            prpJPayZbExtHisDto.setConText(dbManager.getString(rs, 5));
            prpJPayZbExtHisDto.setComCode(dbManager.getString(rs, 6));
            prpJPayZbExtHisDto.setNodeType(dbManager.getString(rs, 7));
            prpJPayZbExtHisDto.setNodeName(dbManager.getString(rs, 8));
            prpJPayZbExtHisDto.setNotionCode(dbManager.getString(rs, 9));
            prpJPayZbExtHisDto.setNotionName(dbManager.getString(rs, 10));
            prpJPayZbExtHisDto.setFlag(dbManager.getString(rs, 11));
        }
        rs.close();
        return prpJPayZbExtHisDto;
    }

    /**
    * 按条件查询PrpJPayZbExtHis对象表数据
    * @param conditions 查询条件
    * @return 根据查询条件返回PrpJPayZbExtHisDto对象结果集集合
    */
    public Collection findByConditions(String conditions, int currentPage, int pageSize) throws Exception {
        // Returns the rows that match a raw SQL predicate, either all of them or one page, reading
        // forward from the start of the result set.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("paymentNo,");
        sqlBuffer.append("serialNo,");
        sqlBuffer.append("inputDate,");
        sqlBuffer.append("operatorCode,");
        sqlBuffer.append("conText,");
        sqlBuffer.append("comCode,");
        sqlBuffer.append("nodeType,");
        sqlBuffer.append("nodeName,");
        sqlBuffer.append("notionCode,");
        sqlBuffer.append("notionName,");
        sqlBuffer.append("flag ");
        sqlBuffer.append("FROM PrpJPayZbExtHis WHERE ");
        // conditions is appended unchanged after WHERE, so it must be a complete predicate with
        // any literals already quoted; no parameters are bound.
        sqlBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }
        ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
        //定位游标
        int number = 0;
        // Pages count from 1. For currentPage 3 and pageSize 20, the cursor is moved past 20 * 2 =
        // 40 rows, so the loop starts at row 41. For page 0 or 1 it starts at the first row.
        if (currentPage > 1) {
            dbManager.locate(rs, pageSize * (currentPage - 1));
        }

        //将结果集中数据转为域对象放入集合
        Collection collection = new ArrayList(pageSize);
        PrpJPayZbExtHisDto prpJPayZbExtHisDto = null;
        while (rs.next()) {
            number++;
            // number counts the rows read for this page. With pageSize 20, the 21st call to next()
            // triggers the break, so rows 41 to 60 are kept for page 3. A currentPage of 0 or less
            // removes the limit, and every remaining row is collected.
            if ((currentPage > 0) && (number > pageSize)) {
                break;
            }
            prpJPayZbExtHisDto = new PrpJPayZbExtHisDto();
            prpJPayZbExtHisDto.setPaymentNo(dbManager.getString(rs, 1));
            prpJPayZbExtHisDto.setSerialNo(dbManager.getInt(rs, 2));
            prpJPayZbExtHisDto.setInputDate(dbManager.getDateTime(rs, 13, 3));
            prpJPayZbExtHisDto.setOperatorCode(dbManager.getString(rs, 4));
            prpJPayZbExtHisDto.setConText(dbManager.getString(rs, 5));
            prpJPayZbExtHisDto.setComCode(dbManager.getString(rs, 6));
            prpJPayZbExtHisDto.setNodeType(dbManager.getString(rs, 7));
            prpJPayZbExtHisDto.setNodeName(dbManager.getString(rs, 8));
            prpJPayZbExtHisDto.setNotionCode(dbManager.getString(rs, 9));
            prpJPayZbExtHisDto.setNotionName(dbManager.getString(rs, 10));
            prpJPayZbExtHisDto.setFlag(dbManager.getString(rs, 11));
            collection.add(prpJPayZbExtHisDto);
        }
        rs.close();
        return collection;
    }

    /**
     * 按条件查询PrpJPayZbExtHis对象表数据
     * @param conditions 查询条件
     * @return 根据查询条件返回PrpJPayZbExtHisDto对象结果集集合
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 skips both the cursor positioning and the page limit, so every matching row is
        // returned.
        return findByConditions(conditions, 0, 0);
    }


    /**
     * 按条件删除PrpJPayZbExtHis对象表数据
     * @param conditions 删除条件
     * @return 受影响的行数
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Runs the delete with the raw predicate, without binding, and returns the row count that
        // executeUpdate reports.
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM PrpJPayZbExtHis WHERE ");
        sqlBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }
        int rowAffected = dbManager.executeUpdate(sqlBuffer.toString());
        return rowAffected;
    }

    /**
    * 按条件查询PrpJPayZbExtHis对象表数据的数目
    * @param conditions 查询条件
    * @return 满足查询条件的结果集数目
    */
    public int getCount(String conditions) throws Exception {
        // -1 is only a starting value. A COUNT(*) without GROUP BY always returns exactly one row,
        // which is why the result of next() below is not checked and count is always overwritten.
        int count = -1;
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("SELECT count(*) FROM PrpJPayZbExtHis WHERE ");
        sqlBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }
        ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

}
