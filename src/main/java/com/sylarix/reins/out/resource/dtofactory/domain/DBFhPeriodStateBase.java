/*
 * Maps rows of the FhPeriodState table to FhPeriodStateDto objects through a DBManager supplied at
 * construction, with insert, batch insert, delete, update, key lookup, condition query with
 * paging, condition delete and count. Rows are addressed by the composite key TreatyNo, SectionNo
 * and AccPeriod, which the key-based delete, update and lookup bind in that order. Each method
 * builds its SQL text, prepares it on the shared DBManager, binds values by 1-based position and
 * executes, so column lists, placeholders and setter indices must stay aligned. The
 * condition-based methods place the caller's text after WHERE unchanged and run it as a plain
 * statement.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhPeriodStateBase {
    /**
     * Every statement in this class is prepared and executed through this instance; it is
     * protected so subclasses can run their own queries on it.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFhPeriodStateBase.class);

    public DBFhPeriodStateBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }



    /**
     * 插入对象
     */
    public void insert(FhPeriodStateDto fhPeriodStateDto) throws Exception {
        // The column order here fixes the placeholder positions bound below: TreatyNo is position
        // 1 and Flag is position 9.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhPeriodState (");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("AccPeriod,");
        sql.append("StartDate,");
        sql.append("EndDate,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("StateFlag,");
        sql.append("Flag ");
        sql.append(") ");

        // The logged text shows the DTO values as quoted literals for reading only. It is built
        // before the VALUES placeholders are appended, so sql still holds just the column list and
        // the log shows it once. A null getter result appears as the text null inside quotes.
        if (logger.isDebugEnabled()) {
            StringBuffer debugInfo = new StringBuffer(sql.length() * 4);
            debugInfo.append(sql.toString());
            debugInfo.append("VALUES(");
            debugInfo.append("'").append(fhPeriodStateDto.getTreatyNo()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getSectionNo()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getAccPeriod()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getStartDate()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getEndDate()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getOperatorCode()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getOperateDate()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getStateFlag()).append("',");
            debugInfo.append("'").append(fhPeriodStateDto.getFlag()).append("')");
            logger.debug(debugInfo.toString());
        }

        // Nine placeholders, one for each column listed above.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, fhPeriodStateDto.getTreatyNo());
        dbManager.setString(2, fhPeriodStateDto.getSectionNo());
        dbManager.setString(3, fhPeriodStateDto.getAccPeriod());
        // Positions 4, 5 and 7 are the date columns and go through setDateTime; all other
        // positions are bound as strings.
        dbManager.setDateTime(4, fhPeriodStateDto.getStartDate());
        dbManager.setDateTime(5, fhPeriodStateDto.getEndDate());
        dbManager.setString(6, fhPeriodStateDto.getOperatorCode());
        dbManager.setDateTime(7, fhPeriodStateDto.getOperateDate());
        dbManager.setString(8, fhPeriodStateDto.getStateFlag());
        dbManager.setString(9, fhPeriodStateDto.getFlag());

        dbManager.executePreparedUpdate();
    }

    /**
     * 批量插入对象
     */
    public void insertAll(Collection fhPeriodStateDtos) throws Exception {
        FhPeriodStateDto fhPeriodStateDto;
        // Unlike insert, the full statement with placeholders is built up front and logged as is,
        // because the values change per element.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhPeriodState (");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("AccPeriod,");
        sql.append("StartDate,");
        sql.append("EndDate,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("StateFlag,");
        sql.append("Flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // Prepared once and reused: each element rebinds all nine positions and is queued with
        // addBatch, then the whole batch runs in a single call.
        dbManager.prepareStatement(sql.toString());
        Iterator iterator = fhPeriodStateDtos.iterator();
        while (iterator.hasNext()) {
            // Elements must be FhPeriodStateDto; any other type throws ClassCastException here,
            // after earlier elements were queued but before the batch is executed.
            fhPeriodStateDto = (FhPeriodStateDto) iterator.next();
            dbManager.setString(1, fhPeriodStateDto.getTreatyNo());
            dbManager.setString(2, fhPeriodStateDto.getSectionNo());
            dbManager.setString(3, fhPeriodStateDto.getAccPeriod());
            dbManager.setDateTime(4, fhPeriodStateDto.getStartDate());
            dbManager.setDateTime(5, fhPeriodStateDto.getEndDate());
            dbManager.setString(6, fhPeriodStateDto.getOperatorCode());
            dbManager.setDateTime(7, fhPeriodStateDto.getOperateDate());
            dbManager.setString(8, fhPeriodStateDto.getStateFlag());
            dbManager.setString(9, fhPeriodStateDto.getFlag());
            dbManager.addBatch();
        }
        // With an empty collection nothing is queued before this call.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除对象
     */
    public void delete(String treatyNo, String sectionNo, String accPeriod) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhPeriodState ");
        // The log line shows the key values inline, while the executed statement binds them as
        // parameters.
        if (logger.isDebugEnabled()) {
            StringBuffer debugInfo = new StringBuffer(sql.length() * 4);
            debugInfo.append(sql.toString());
            debugInfo.append("WHERE ");
            debugInfo.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
            debugInfo.append("SectionNo=").append("'").append(sectionNo).append("' AND ");
            debugInfo.append("AccPeriod=").append("'").append(accPeriod).append("'");
            logger.debug(debugInfo.toString());
        }

        sql.append("WHERE ");

        // The key order TreatyNo, SectionNo, AccPeriod matches setString positions 1 to 3.
        sql.append("TreatyNo = ? And ");
        sql.append("SectionNo = ? And ");
        sql.append("AccPeriod = ?");
        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, accPeriod);
        dbManager.executePreparedUpdate();
    }

    /**
     * 删除对象
     */
    public void deleteByTreatyNo(String treatyNo) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhPeriodState ");

        sql.append("WHERE ");

        // Only TreatyNo is matched, so every SectionNo and AccPeriod row of that treaty is
        // removed; unlike delete, nothing is logged.
        sql.append("TreatyNo = ?  ");
        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, treatyNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 更新对象
     */
    public void update(FhPeriodStateDto fhPeriodStateDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        // Key columns are not in SET, so this method never changes a row's key; the DTO's key
        // fields only select the row.
        sql.append("UPDATE FhPeriodState SET ");
        sql.append("StartDate = ?, ");
        sql.append("EndDate = ?, ");
        sql.append("OperatorCode = ?, ");
        sql.append("OperateDate = ?, ");
        sql.append("StateFlag = ?, ");
        sql.append("Flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer debugInfo = new StringBuffer(sql.length() * 4);
            debugInfo.append("UPDATE FhPeriodState SET ");
            debugInfo.append("StartDate = '" + fhPeriodStateDto.getStartDate() + "', ");
            debugInfo.append("EndDate = '" + fhPeriodStateDto.getEndDate() + "', ");
            debugInfo.append("OperatorCode = '" + fhPeriodStateDto.getOperatorCode() + "', ");
            debugInfo.append("OperateDate = '" + fhPeriodStateDto.getOperateDate() + "', ");
            debugInfo.append("StateFlag = '" + fhPeriodStateDto.getStateFlag() + "', ");
            debugInfo.append("Flag = '" + fhPeriodStateDto.getFlag() + "' ");
            debugInfo.append("WHERE ");
            debugInfo.append("TreatyNo=").append("'").append(fhPeriodStateDto.getTreatyNo()).append("' AND ");
            debugInfo.append("SectionNo=").append("'").append(fhPeriodStateDto.getSectionNo()).append("' AND ");
            debugInfo.append("AccPeriod=").append("'").append(fhPeriodStateDto.getAccPeriod()).append("'");
            logger.debug(debugInfo.toString());
        }

        sql.append("WHERE ");

        sql.append("TreatyNo = ? And ");
        sql.append("SectionNo = ? And ");
        sql.append("AccPeriod = ?");
        dbManager.prepareStatement(sql.toString());

        // SET values take positions 1 to 6 in SET order, and the key fields take 7 to 9 in WHERE
        // order; reordering either list means renumbering these calls.
        dbManager.setDateTime(1, fhPeriodStateDto.getStartDate());
        dbManager.setDateTime(2, fhPeriodStateDto.getEndDate());
        dbManager.setString(3, fhPeriodStateDto.getOperatorCode());
        dbManager.setDateTime(4, fhPeriodStateDto.getOperateDate());
        dbManager.setString(5, fhPeriodStateDto.getStateFlag());
        dbManager.setString(6, fhPeriodStateDto.getFlag());
        dbManager.setString(7, fhPeriodStateDto.getTreatyNo());
        dbManager.setString(8, fhPeriodStateDto.getSectionNo());
        dbManager.setString(9, fhPeriodStateDto.getAccPeriod());

        // The returned row count is not checked, so a key with no matching row passes without
        // error.
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键查询对象
     */
    public FhPeriodStateDto findByPrimaryKey(String treatyNo, String sectionNo, String accPeriod) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("AccPeriod,");
        sql.append("StartDate,");
        sql.append("EndDate,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("StateFlag,");
        sql.append("Flag ");
        sql.append("FROM FhPeriodState ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugInfo = new StringBuffer(sql.length() * 4);
            debugInfo.append(sql.toString());
            debugInfo.append("WHERE ");
            debugInfo.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
            debugInfo.append("SectionNo=").append("'").append(sectionNo).append("' AND ");
            debugInfo.append("AccPeriod=").append("'").append(accPeriod).append("'");
            logger.debug(debugInfo.toString());
        }

        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("SectionNo = ? And ");
        sql.append("AccPeriod = ?");
        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, accPeriod);

        ResultSet resultSet = dbManager.executePreparedQuery();

        FhPeriodStateDto fhPeriodStateDto = null;
        // At most the first row is read. When nothing matches, null is returned and an info
        // message is logged, so callers must check for null.
        if (resultSet.next()) {
            fhPeriodStateDto = new FhPeriodStateDto();
            fhPeriodStateDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhPeriodStateDto.setSectionNo(dbManager.getString(resultSet, 2));
            fhPeriodStateDto.setAccPeriod(dbManager.getString(resultSet, 3));
            // Date columns 4, 5 and 7 are read through getDateTime, the others through getString,
            // mirroring the setter types used by insert.
            fhPeriodStateDto.setStartDate(dbManager.getDateTime(resultSet, 13, 4));
            fhPeriodStateDto.setEndDate(dbManager.getDateTime(resultSet, 13, 5));
            fhPeriodStateDto.setOperatorCode(dbManager.getString(resultSet, 6));
            fhPeriodStateDto.setOperateDate(dbManager.getDateTime(resultSet, 13, 7));
            fhPeriodStateDto.setStateFlag(dbManager.getString(resultSet, 8));
            fhPeriodStateDto.setFlag(dbManager.getString(resultSet, 9));
        } else {
            logger.info("DBFhPeriodStateBase.findByPrimaryKey() failure!");
        }

        resultSet.close();
        return fhPeriodStateDto;
    }

    /**
     * 根据传入的SQL来查询对象
     *
     * @param condition String
     * @param pageNo    int
     * @param pageSize  int
     * @return Collection
     */
    public Collection findByConditions(String condition, int pageNo, int pageSize) throws Exception {
        //sql语句
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("AccPeriod,");
        sql.append("StartDate,");
        sql.append("EndDate,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("StateFlag,");
        sql.append("Flag ");
        sql.append("FROM FhPeriodState WHERE ");
        // condition is appended verbatim after WHERE, so it must be a complete boolean expression,
        // and any ORDER BY it includes decides which rows land on each page.
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        //查找记录集
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        int index = 0;
        // Paging is done while reading: for pageNo 3 and pageSize 10, locate is given 20 so
        // reading starts past the first 20 rows, and the loop below stops after 10 more. pageNo 1
        // needs no offset.
        if (pageNo > 1) {
            dbManager.locate(resultSet, pageSize * (pageNo - 1));
        }
        // With pageSize 0 the list starts with no capacity and grows as rows are added.
        Collection collection = new ArrayList(pageSize);
        FhPeriodStateDto dto = null;
        while (resultSet.next()) {
            index++;
            // A pageNo of 0 or below turns off the limit, so every remaining row is collected; a
            // positive pageNo with pageSize 0 breaks on the first row and returns an empty list.
            if (pageNo > 0 && index > pageSize) {
                break;
            }
            dto = new FhPeriodStateDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setSectionNo(dbManager.getString(resultSet, 2));
            dto.setAccPeriod(dbManager.getString(resultSet, 3));
            dto.setStartDate(dbManager.getDateTime(resultSet, 13, 4));
            dto.setEndDate(dbManager.getDateTime(resultSet, 13, 5));
            dto.setOperatorCode(dbManager.getString(resultSet, 6));
            dto.setOperateDate(dbManager.getDateTime(resultSet, 13, 7));
            dto.setStateFlag(dbManager.getString(resultSet, 8));
            dto.setFlag(dbManager.getString(resultSet, 9));
            collection.add(dto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 根据传入的SQL来查询对象
     *
     * @param condition String
     * @return Collection
     */
    public Collection findByConditions(String condition) throws
            Exception {
        // Page 0 with size 0 turns off both the offset and the limit, so all matching rows are
        // returned.
        return findByConditions(condition, 0, 0);
    }

    /**
     * 根据传入的SQL删除对象
     *
     * @param condition String
     * @return int
     */
    public int deleteByConditions(String condition) throws
            Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhPeriodState WHERE ");
        // condition goes in unchanged after WHERE, so exactly the rows it matches are removed.
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        //删除记录
        int updateSize = dbManager.executeUpdate(sql.toString());
        // The affected row count reported by executeUpdate is passed back to the caller.
        return updateSize;
    }

    /**
     * 根据传入的SQL来查询对象数
     *
     * @param condition String
     * @return int
     */
    public int getCount(String condition) throws
            Exception {
        // The -1 start value is overwritten by the count read below.
        int count = -1;
        //sql语句
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM FhPeriodState WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        //查找记录集
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        // count(*) yields a single row, so the cursor is advanced once without checking the
        // result.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }

}
