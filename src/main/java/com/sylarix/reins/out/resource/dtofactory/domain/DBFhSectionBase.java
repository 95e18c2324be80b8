/*
 * Reads and writes rows of the FhSection table as FhSectionDto objects through the DBManager
 * passed to the constructor. Each method assembles its SQL text, logs it at debug level, then
 * hands it to dbManager, which holds the prepared statement between calls. That is why
 * prepareStatement must come before the setX calls, and those before the execute call. Rows are
 * keyed by TreatyNo plus SectionNo, and the sixteen columns keep the same order in every insert
 * and select. The condition-based methods append the caller's string verbatim after WHERE, so it
 * must be a complete SQL predicate.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * All statement state lives in the shared dbManager, so two calls on instances that share one
 * DBManager must not interleave between prepareStatement and execution.
 */
public class DBFhSectionBase {
    //数据库操作对象的实例
    protected DBManager dbManager = null;
    //日志处理对象声明为static，所有实例共享同一个日志对象。
    private static Logger logger = Logger.getLogger(DBFhSectionBase.class);

    //初始化方法，只初始化数据库操作对象
    public DBFhSectionBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    //插入一条新记录
    public void insert(FhSectionDto fhSectionDto) throws Exception {
        // Builds a sixteen-column INSERT with one placeholder per column and binds each
        // placeholder from the matching getter before executing once.
        StringBuffer sql = new StringBuffer(200);
        //组装SQL语句串
        sql.append("INSERT INTO FhSection (");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ClassCode,");
        sql.append("SectionCDesc,");
        sql.append("SectionEDesc,");
        sql.append("Currency,");
        sql.append("RetentionValue,");
        sql.append("ReinsureRate,");
        sql.append("Lines,");
        sql.append("LimitValue,");
        sql.append("LowerLimitValue,");
        sql.append("CommFlag,");
        sql.append("ProCommFlag,");
        sql.append("Flag, ");
        sql.append("AcceptanceLines, ");
        // overRetenFlag is the sixteenth column and pairs with placeholder 16 bound below.
        sql.append("overRetenFlag ");
        sql.append(") ");
        //如果日志对象的优先级被设置为DEBUG或DEBUG以上，就将要执行的SQL串记录到日志中，否则不作记录。
        if (logger.isDebugEnabled()) {
            // This string only goes to the log and is never executed; it inlines the values as
            // literals so the logged statement can be read as it would run.
            StringBuffer message = new StringBuffer(sql.length() * 4);
            message.append(sql);
            message.append("VALUES(");
            message.append("'").append(fhSectionDto.getTreatyNo()).append("',");
            message.append("'").append(fhSectionDto.getSectionNo()).append("',");
            message.append("'").append(fhSectionDto.getClassCode()).append("',");
            message.append("'").append(fhSectionDto.getSectionCDesc()).append("',");
            message.append("'").append(fhSectionDto.getSectionEDesc()).append("',");
            message.append("'").append(fhSectionDto.getCurrency()).append("',");
            // Numeric getters are concatenated without quotes, so the logged text keeps them as
            // numeric literals.
            message.append("" + fhSectionDto.getRetentionValue()).append(",");
            message.append("" + fhSectionDto.getReinsureRate()).append(",");
            message.append("" + fhSectionDto.getLines()).append(",");
            message.append("" + fhSectionDto.getLimitValue()).append(",");
            message.append("" + fhSectionDto.getLowerLimitValue()).append(",");
            message.append("'").append(fhSectionDto.getCommFlag()).append("',");
            message.append("'").append(fhSectionDto.getProCommFlag()).append("',");
            message.append("'").append(fhSectionDto.getFlag()).append("',");
            message.append("" + fhSectionDto.getAcceptanceLines()).append(")");
            logger.debug(message.toString());
        }
        //准备sql语句的参数变量。
        sql.append("VALUES(");
        //中间只需要用“?”占个空位就可以了，执行前再用setX()来set。
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        // The count of "?" here must equal the sixteen column names above and the highest setX
        // index below, or preparing or binding fails.
        sql.append("?)");
        //准备执行的sql语句。
        dbManager.prepareStatement(sql.toString());
        //set needed fields。
        dbManager.setString(1, fhSectionDto.getTreatyNo());
        // Placeholder indices start at 1 and follow the column list order exactly, so reordering a
        // column means renumbering every later setX call.
        dbManager.setString(2, fhSectionDto.getSectionNo());
        dbManager.setString(3, fhSectionDto.getClassCode());
        dbManager.setString(4, fhSectionDto.getSectionCDesc());
        dbManager.setString(5, fhSectionDto.getSectionEDesc());
        dbManager.setString(6, fhSectionDto.getCurrency());
        // Columns 7 to 11 and 15 are bound with setDouble; the others are strings.
        dbManager.setDouble(7, fhSectionDto.getRetentionValue());
        dbManager.setDouble(8, fhSectionDto.getReinsureRate());
        dbManager.setDouble(9, fhSectionDto.getLines());
        dbManager.setDouble(10, fhSectionDto.getLimitValue());
        dbManager.setDouble(11, fhSectionDto.getLowerLimitValue());
        dbManager.setString(12, fhSectionDto.getCommFlag());
        dbManager.setString(13, fhSectionDto.getProCommFlag());
        dbManager.setString(14, fhSectionDto.getFlag());
        dbManager.setDouble(15, fhSectionDto.getAcceptanceLines());
        // Index 16 is the last placeholder; adding a column requires another "?" and a new index
        // here.
        dbManager.setString(16, fhSectionDto.getOverRetenFlag());

        //执行更新。
        dbManager.executePreparedUpdate();
    }

    //批量插入一组记录
    public void insertAll(Collection c) throws Exception {
        // Prepares one INSERT and reuses it for every element. Each row's parameters are bound,
        // then queued with addBatch, and the whole batch is sent in one executePreparedUpdateBatch
        // call.
        StringBuffer sql = new StringBuffer(200);
        //组装SQL语句串
        sql.append("INSERT INTO FhSection (");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ClassCode,");
        sql.append("SectionCDesc,");
        sql.append("SectionEDesc,");
        sql.append("Currency,");
        sql.append("RetentionValue,");
        sql.append("ReinsureRate,");
        sql.append("Lines,");
        sql.append("LimitValue,");
        sql.append("LowerLimitValue,");
        sql.append("CommFlag,");
        sql.append("ProCommFlag,");
        sql.append("Flag, ");
        sql.append("AcceptanceLines, ");
        sql.append("overRetenFlag ");
        sql.append(") ");
        sql.append("VALUES(");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?,");
        sql.append("?)");
        // Only the placeholder form is logged, since the values change per row.
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        //准备执行的sql语句。
        dbManager.prepareStatement(sql.toString());

        //迭代插入每条记录
        Iterator i = c.iterator();
        while (i.hasNext()) {
            // Every element must be a FhSectionDto; any other type throws ClassCastException,
            // which ends the loop before the batch is executed.
            FhSectionDto fhSectionDto = (FhSectionDto) i.next();

            //set needed fields
            dbManager.setString(1, fhSectionDto.getTreatyNo());
            dbManager.setString(2, fhSectionDto.getSectionNo());
            dbManager.setString(3, fhSectionDto.getClassCode());
            dbManager.setString(4, fhSectionDto.getSectionCDesc());
            dbManager.setString(5, fhSectionDto.getSectionEDesc());
            dbManager.setString(6, fhSectionDto.getCurrency());
            dbManager.setDouble(7, fhSectionDto.getRetentionValue());
            dbManager.setDouble(8, fhSectionDto.getReinsureRate());
            dbManager.setDouble(9, fhSectionDto.getLines());
            dbManager.setDouble(10, fhSectionDto.getLimitValue());
            dbManager.setDouble(11, fhSectionDto.getLowerLimitValue());
            dbManager.setString(12, fhSectionDto.getCommFlag());
            dbManager.setString(13, fhSectionDto.getProCommFlag());
            dbManager.setString(14, fhSectionDto.getFlag());
            dbManager.setDouble(15, fhSectionDto.getAcceptanceLines());
            // These bindings must match the insert method's order, because both use the same
            // column list.
            dbManager.setString(16, fhSectionDto.getOverRetenFlag());
            
            //批量数据包装完毕，加入到批量数据中。
            dbManager.addBatch();
        }
        //执行批量插入。
        dbManager.executePreparedUpdateBatch();
    }

    //根据主键删除一条记录
    public void delete(String TreatyNo, String SectionNo)
            throws Exception {
        // Deletes at most the rows matching both key columns; both values are bound as parameters
        // rather than inlined.
        StringBuffer sql = new StringBuffer(100);
        //组装SQL语句串
        sql.append("DELETE FROM FhSection ");
        //如果日志对象的优先级被设置为DEBUG或DEBUG以上，就将要执行的SQL串记录到日志中，否则不作记录。
        if (logger.isDebugEnabled()) {
            StringBuffer message = new StringBuffer(sql.length() * 4);
            message.append(sql);
            message.append("WHERE ");
            message.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
                    message.append("SectionNo=").append("'").append(SectionNo).append("'");
            logger.debug(message.toString());
        }
        //准备sql语句的参数变量。
        sql.append("WHERE ");
        // Both key parts are required; matching TreatyNo alone would remove every section of that
        // treaty.
        sql.append("TreatyNo = ? And ");
        sql.append("SectionNo = ?");
        //准备执行的sql语句。
        dbManager.prepareStatement(sql.toString());
        //set needed fields。
        dbManager.setString(1, TreatyNo);
        dbManager.setString(2, SectionNo);

        //执行更新。
        dbManager.executePreparedUpdate();
    }

    //将fhSectionDto更新到数据库中。
    public void update(FhSectionDto fhSectionDto) throws
            Exception {
        // The SET list leaves out TreatyNo and SectionNo, so a row's key cannot change here; they
        // only select the row in the WHERE clause.
        StringBuffer sql = new StringBuffer(200);
        //组装SQL语句串，主键字段不更新
        sql.append("UPDATE FhSection SET ");
        sql.append("ClassCode = ?, ");
        sql.append("SectionCDesc = ?, ");
        sql.append("SectionEDesc = ?, ");
        sql.append("Currency = ?, ");
        sql.append("RetentionValue = ?, ");
        sql.append("ReinsureRate = ?, ");
        sql.append("Lines = ?, ");
        sql.append("LimitValue = ?, ");
        sql.append("LowerLimitValue = ?, ");
        sql.append("CommFlag = ?, ");
        sql.append("ProCommFlag = ?, ");
        sql.append("Flag = ?, ");
        sql.append("AcceptanceLines = ?, ");
        sql.append("overRetenFlag = ? ");

        //如果日志对象的优先级被设置为DEBUG或DEBUG以上，就将要执行的SQL串记录到日志中，否则不作记录。
        if (logger.isDebugEnabled()) {
            StringBuffer message = new StringBuffer(sql.length() * 4);
            message.append(sql);
            message.append("WHERE ");
            message.append("TreatyNo=").append("'").
                    append(fhSectionDto.getTreatyNo()).append("' AND ");
                    message.append("SectionNo=").append("'").
                    append(fhSectionDto.getSectionNo()).append("'");
            logger.debug(message.toString());
        }
        //准备sql语句的参数变量。
        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("SectionNo = ?");

        //准备执行的sql语句。
        dbManager.prepareStatement(sql.toString());
        //set needed fields。
        dbManager.setString(1, fhSectionDto.getClassCode());
        // SET values take indices 1 to 14 in the order of the SET list above.
        dbManager.setString(2, fhSectionDto.getSectionCDesc());
        dbManager.setString(3, fhSectionDto.getSectionEDesc());
        dbManager.setString(4, fhSectionDto.getCurrency());
        dbManager.setDouble(5, fhSectionDto.getRetentionValue());
        dbManager.setDouble(6, fhSectionDto.getReinsureRate());
        dbManager.setDouble(7, fhSectionDto.getLines());
        dbManager.setDouble(8, fhSectionDto.getLimitValue());
        dbManager.setDouble(9, fhSectionDto.getLowerLimitValue());
        dbManager.setString(10, fhSectionDto.getCommFlag());
        dbManager.setString(11,fhSectionDto.getProCommFlag());
		dbManager.setString(12,fhSectionDto.getFlag());
		dbManager.setDouble(13, fhSectionDto.getAcceptanceLines());
        dbManager.setString(14,fhSectionDto.getOverRetenFlag());

        //指明条件字段的值。
        dbManager.setString(15, fhSectionDto.getTreatyNo());
        // The WHERE parameters come after all SET parameters, at 15 and 16; inserting a SET column
        // shifts these indices.
        dbManager.setString(16, fhSectionDto.getSectionNo());

        //执行更新。
        dbManager.executePreparedUpdate();
    }

    //根据主键查找数据库取一个类FhSectionDto的实例。
    public FhSectionDto findByPrimaryKey(String TreatyNo, String SectionNo) throws Exception {
        // Returns the first row matching both key columns, or null when none matches. Only one
        // rs.next() is done, so any further rows are ignored.
        StringBuffer sql = new StringBuffer(200);
        //組裝SQL語句串.
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ClassCode,");
        sql.append("SectionCDesc,");
        sql.append("SectionEDesc,");
        sql.append("Currency,");
        sql.append("RetentionValue,");
        sql.append("ReinsureRate,");
        sql.append("Lines,");
        sql.append("LimitValue,");
        sql.append("LowerLimitValue,");
        sql.append("CommFlag,");
        sql.append("ProCommFlag,");
        sql.append("Flag, ");
        sql.append("AcceptanceLines, ");
        sql.append("overRetenFlag ");
        sql.append("FROM FhSection ");
        //日誌對象的優先級設為DEBUG以上，就將做執行的SQL串記錄到日誌中，否則不做記錄。
        if (logger.isDebugEnabled()) {
            StringBuffer message = new StringBuffer(sql.length() * 4);
            message.append(sql);
            message.append("WHERE ");
            message.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
                    message.append("SectionNo=").append("'").append(SectionNo).append("'");

            logger.debug(message.toString());
        }
        //綜合sql語句的參數變數。
        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("SectionNo = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, TreatyNo);
        dbManager.setString(2, SectionNo);

        //執行
        ResultSet rs = dbManager.executePreparedQuery();

        FhSectionDto fhSectionDto = null;
        // Result columns are read by position 1 to 16, matching the SELECT list order, not by
        // name.
        if (rs.next()) {
            fhSectionDto = new FhSectionDto();

            fhSectionDto.setTreatyNo(dbManager.getString(rs, 1));
            fhSectionDto.setSectionNo(dbManager.getString(rs, 2));
            fhSectionDto.setClassCode(dbManager.getString(rs, 3));
            fhSectionDto.setSectionCDesc(dbManager.getString(rs, 4));
            fhSectionDto.setSectionEDesc(dbManager.getString(rs, 5));
            fhSectionDto.setCurrency(dbManager.getString(rs, 6));
            fhSectionDto.setRetentionValue(dbManager.getDouble(rs, 7));
            fhSectionDto.setReinsureRate(dbManager.getDouble(rs, 8));
            fhSectionDto.setLines(dbManager.getDouble(rs, 9));
            fhSectionDto.setLimitValue(dbManager.getDouble(rs, 10));
            fhSectionDto.setLowerLimitValue(dbManager.getDouble(rs, 11));
            fhSectionDto.setCommFlag(dbManager.getString(rs, 12));
            fhSectionDto.setProCommFlag(dbManager.getString(rs, 13));
            fhSectionDto.setFlag(dbManager.getString(rs, 14));
            fhSectionDto.setAcceptanceLines(dbManager.getDouble(rs, 15));
            fhSectionDto.setOverRetenFlag(dbManager.getString(rs, 16));
        } else {
            // A missing row is logged at info level rather than raised; callers must check for
            // null.
            logger.info("DBFhSectionBase.findByPrimaryKey() failure!");
        }

        // The result set is closed before returning, whether or not a row was found.
        rs.close();
        return fhSectionDto;
    }

    //根據傳入的條件字串，查找數據庫符合條件的多條記錄，可按頁碼和每頁行數分頁。
    public Collection findByConditions(String strCondition, int aPageNo, int aPageSize) throws
            Exception {
        // Runs the caller's condition unparameterised and optionally pages the result. For
        // example, with aPageNo 3 and aPageSize 10, locate is asked to skip 10*(3-1)=20 rows, then
        // up to ten rows are collected. The loop stops when iCount reaches 11. With aPageNo 0 or
        // below, nothing is skipped and every row is returned.
        StringBuffer sql = new StringBuffer(200);
        //組裝SQL語句串.
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ClassCode,");
        sql.append("SectionCDesc,");
        sql.append("SectionEDesc,");
        sql.append("Currency,");
        sql.append("RetentionValue,");
        sql.append("ReinsureRate,");
        sql.append("Lines,");
        sql.append("LimitValue,");
        sql.append("LowerLimitValue,");
        sql.append("CommFlag,");
        sql.append("ProCommFlag,");
        sql.append("Flag, ");
        sql.append("AcceptanceLines, ");
        sql.append("overRetenFlag ");
        sql.append("FROM FhSection WHERE ");
        sql.append(strCondition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        //執行SQL语句。
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // Counts rows read on this page, including the one that triggers the stop, so the limit
        // test is iCount > aPageSize.
        int iCount = 0; // 记录行数。
        //页码大于1时，先定位到该页的起始记录。
        if (aPageNo > 1) {
            // Only pages after the first need positioning; page 1 starts at the first row.
            dbManager.locate(rs, aPageSize * (aPageNo - 1));
        }

        // aPageSize is only a capacity hint, but a negative value makes the ArrayList constructor
        // throw IllegalArgumentException.
        Collection c = new ArrayList(aPageSize);
        //指向实例的指针。
        FhSectionDto fhSectionDto = null;

        //逐条取出满足条件的记录。
        while (rs.next()) {
            // When aPageNo > 0 and aPageSize is 0, the first row already exceeds the limit, so an
            // empty collection is returned.
            iCount++;
            //分页时取到要求的记录数之后立即退出。
            if (aPageNo > 0 && (iCount > aPageSize))
                break;
            //生成一个实例。
            fhSectionDto = new FhSectionDto();

            // Same positional mapping as findByPrimaryKey; both must change together if the SELECT
            // list changes.
            fhSectionDto.setTreatyNo(dbManager.getString(rs, 1));
            fhSectionDto.setSectionNo(dbManager.getString(rs, 2));
            fhSectionDto.setClassCode(dbManager.getString(rs, 3));
            fhSectionDto.setSectionCDesc(dbManager.getString(rs, 4));
            fhSectionDto.setSectionEDesc(dbManager.getString(rs, 5));
            fhSectionDto.setCurrency(dbManager.getString(rs, 6));
            fhSectionDto.setRetentionValue(dbManager.getDouble(rs, 7));
            fhSectionDto.setReinsureRate(dbManager.getDouble(rs, 8));
            fhSectionDto.setLines(dbManager.getDouble(rs, 9));
            fhSectionDto.setLimitValue(dbManager.getDouble(rs, 10));
            fhSectionDto.setLowerLimitValue(dbManager.getDouble(rs, 11));
            fhSectionDto.setCommFlag(dbManager.getString(rs, 12));
            fhSectionDto.setProCommFlag(dbManager.getString(rs, 13));
            fhSectionDto.setFlag(dbManager.getString(rs, 14));
            fhSectionDto.setAcceptanceLines(dbManager.getDouble(rs, 15));
            fhSectionDto.setOverRetenFlag(dbManager.getString(rs, 16));
            
            c.add(fhSectionDto);
        }
        // Rows past the page limit are left unread; closing the result set releases them.
        rs.close();
        return c;
    }

    //不分页查询全部符合条件的记录。
    public Collection findByConditions(String strCondition) throws
            Exception {
        // Page number 0 disables both the locate step and the row limit, so every matching row is
        // returned.
        return findByConditions(strCondition, 0, 0);
    }

    //根據條件字串，刪除若干多條記錄。返回刪除記錄的條數。
    public int deleteByConditions(String aConditions) throws Exception {
        // Deletes every row matching the caller's predicate and returns the update count from
        // executeUpdate; an always-true condition empties the table.
        StringBuffer sql = new StringBuffer(100);
        //組裝SQL語句串。
        sql.append("DELETE FROM FhSection WHERE ");
        sql.append(aConditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        //執行SQL。
        int iCount = dbManager.executeUpdate(sql.toString());
        return iCount;
    }

    //取得符合條件的記錄總數
    public int getCount(String aConditions) throws Exception {
        // The -1 starting value is always overwritten unless a call throws first.
        int iCount = -1;
        StringBuffer sql = new StringBuffer(100);
        //組裝SQL語句串。
        sql.append("SELECT count(*) FROM FhSection WHERE ");
        sql.append(aConditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        //執行SQL。
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // A count(*) query without GROUP BY always yields exactly one row, so the return value of
        // rs.next() is not checked.
        rs.next();
        iCount = dbManager.getInt(rs, 1);
        rs.close();
        return iCount;
    }
}
