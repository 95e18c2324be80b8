/*
 * Reads and writes rows of the FhXAdjust table through a DBManager, mapping each row's ten columns
 * to and from an FhXAdjustDto. Every method builds its SQL in a StringBuffer and logs it when
 * debug logging is on. Methods keyed by treatyNo then prepare and bind the statement, while the
 * condition-string methods run the caller's text directly. All statements use the same column
 * order, so parameter and result indexes 1–10 line up across insert, update and the selects. The
 * class opens, commits and closes no connection itself; it only holds the DBManager given to its
 * constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXAdjustDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 超赔调整率阈值信息
 */
public class DBFhXAdjustBase {

    /**
     * Set once by the constructor and used by every statement; subclasses reach it through this
     * protected field.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFhXAdjustBase.class);

    public DBFhXAdjustBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 保存单条记录 
     */
    public void insert(FhXAdjustDto fhXAdjustDto)
            throws Exception {
        // The column list is built first and shared. The debug branch copies it before the
        // placeholders are appended, so the log shows literal values while the executed statement
        // uses parameters.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("INSERT INTO FhXAdjust (");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("paidRateMax,");
        buffer.append("paidRateMin,");
        buffer.append("paidLimitMax,");
        buffer.append("paidLimitMin,");
        buffer.append("adjustRate,");
        buffer.append("adjustDate,");
        buffer.append("flag ");
        buffer.append(") ");
        // The debug text only quotes values for reading. A null getter result appears as the text
        // null, and nothing built here affects what is executed.
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append(buffer.toString());
            debugBuffer.append("VALUES(");
            debugBuffer.append("'").append(fhXAdjustDto.getTreatyNo()).append("',");
            debugBuffer.append("'").append(fhXAdjustDto.getLayerNo()).append("',");
            debugBuffer.append("'").append(fhXAdjustDto.getSectionNo()).append("',");
            debugBuffer.append("").append(fhXAdjustDto.getPaidRateMax()).append(",");
            debugBuffer.append("").append(fhXAdjustDto.getPaidRateMin()).append(",");
            debugBuffer.append("").append(fhXAdjustDto.getPaidLimitMax()).append(",");
            debugBuffer.append("").append(fhXAdjustDto.getPaidLimitMin()).append(",");
            debugBuffer.append("").append(fhXAdjustDto.getAdjustRate()).append(",");
            debugBuffer.append("'").append(fhXAdjustDto.getAdjustDate()).append("',");
            debugBuffer.append("'").append(fhXAdjustDto.getFlag()).append("')");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        // Parameter indexes 1–10 follow the column order listed above. Adding or moving a column
        // means shifting every later index here, in insertAll, in update and in both result
        // mappings.
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, fhXAdjustDto.getTreatyNo());
        dbManager.setString(2, fhXAdjustDto.getLayerNo());
        dbManager.setString(3, fhXAdjustDto.getSectionNo());
        dbManager.setDouble(4, fhXAdjustDto.getPaidRateMax());
        dbManager.setDouble(5, fhXAdjustDto.getPaidRateMin());
        dbManager.setDouble(6, fhXAdjustDto.getPaidLimitMax());
        dbManager.setDouble(7, fhXAdjustDto.getPaidLimitMin());
        dbManager.setDouble(8, fhXAdjustDto.getAdjustRate());
        dbManager.setDateTime(9, fhXAdjustDto.getAdjustDate());
        dbManager.setString(10, fhXAdjustDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 保存多条记录 
     */
    public void insertAll(Collection collection)
            throws Exception {
        // Unlike insert, the placeholders are appended before logging, so the log shows the
        // statement without values, and it is prepared only once for the whole collection.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("INSERT INTO FhXAdjust (");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("paidRateMax,");
        buffer.append("paidRateMin,");
        buffer.append("paidLimitMax,");
        buffer.append("paidLimitMin,");
        buffer.append("adjustRate,");
        buffer.append("adjustDate,");
        buffer.append("flag ");
        buffer.append(") ");
        buffer.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        dbManager.prepareStatement(buffer.toString());
        // Each element is bound with the same index layout as insert and queued with addBatch. The
        // whole batch is sent by one executePreparedUpdateBatch call after the loop.
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            // Every element must be an FhXAdjustDto. Otherwise the cast throws ClassCastException
            // partway through the loop, after earlier rows were queued but before the batch is
            // executed.
            FhXAdjustDto fhXAdjustDto = (FhXAdjustDto) i
                    .next();
            dbManager.setString(1, fhXAdjustDto.getTreatyNo());
            dbManager.setString(2, fhXAdjustDto.getLayerNo());
            dbManager.setString(3, fhXAdjustDto.getSectionNo());
            dbManager.setDouble(4, fhXAdjustDto.getPaidRateMax());
            dbManager.setDouble(5, fhXAdjustDto.getPaidRateMin());
            dbManager.setDouble(6, fhXAdjustDto.getPaidLimitMax());
            dbManager.setDouble(7, fhXAdjustDto.getPaidLimitMin());
            dbManager.setDouble(8, fhXAdjustDto.getAdjustRate());
            dbManager.setDateTime(9, fhXAdjustDto.getAdjustDate());
            dbManager.setString(10, fhXAdjustDto.getFlag());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除单条记录 
     */
    public void delete(String treatyNo)
            throws Exception {
        // Removes every row whose treatyNo matches, not necessarily one, since the WHERE clause
        // tests treatyNo alone.
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("DELETE FROM FhXAdjust ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append(buffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("treatyNo=").append(
                    "'").append(treatyNo).append("'");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("WHERE ");
        buffer.append("treatyNo = ?");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, treatyNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 更新单条记录 
     */
    public void update(FhXAdjustDto fhXAdjustDto)
            throws Exception {
        // treatyNo is the only match key and is not in the SET list. An update can therefore
        // change every other column but never treatyNo, and all rows sharing that treatyNo receive
        // the same values.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("UPDATE FhXAdjust SET ");
        buffer.append("layerNo = ?, ");
        buffer.append("sectionNo = ?, ");
        buffer.append("paidRateMax = ?, ");
        buffer.append("paidRateMin = ?, ");
        buffer.append("paidLimitMax = ?, ");
        buffer.append("paidLimitMin = ?, ");
        buffer.append("adjustRate = ?, ");
        buffer.append("adjustDate = ?, ");
        buffer.append("flag = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append("UPDATE FhXAdjust SET ");
            debugBuffer.append("layerNo = '" + fhXAdjustDto.getLayerNo() + "', ");
            debugBuffer.append("sectionNo = '" + fhXAdjustDto.getSectionNo() + "', ");
            debugBuffer.append("paidRateMax = " + fhXAdjustDto.getPaidRateMax() + ", ");
            debugBuffer.append("paidRateMin = " + fhXAdjustDto.getPaidRateMin() + ", ");
            debugBuffer.append("paidLimitMax = " + fhXAdjustDto.getPaidLimitMax() + ", ");
            debugBuffer.append("paidLimitMin = " + fhXAdjustDto.getPaidLimitMin() + ", ");
            debugBuffer.append("adjustRate = " + fhXAdjustDto.getAdjustRate() + ", ");
            debugBuffer.append("adjustDate = '" + fhXAdjustDto.getAdjustDate() + "', ");
            debugBuffer.append("flag = '" + fhXAdjustDto.getFlag() + "' ");
            debugBuffer.append("WHERE ");
            debugBuffer.append("treatyNo=").append("'")
                    .append(fhXAdjustDto.getTreatyNo()).append("'");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("WHERE ");
        buffer.append("treatyNo = ?");
        dbManager.prepareStatement(buffer.toString());
        // The SET columns take indexes 1–9 and the WHERE key treatyNo comes last at 10, so every
        // column sits one position lower than in insert.
        dbManager.setString(1, fhXAdjustDto.getLayerNo());
        dbManager.setString(2, fhXAdjustDto.getSectionNo());
        dbManager.setDouble(3, fhXAdjustDto.getPaidRateMax());
        dbManager.setDouble(4, fhXAdjustDto.getPaidRateMin());
        dbManager.setDouble(5, fhXAdjustDto.getPaidLimitMax());
        dbManager.setDouble(6, fhXAdjustDto.getPaidLimitMin());
        dbManager.setDouble(7, fhXAdjustDto.getAdjustRate());
        dbManager.setDateTime(8, fhXAdjustDto.getAdjustDate());
        dbManager.setString(9, fhXAdjustDto.getFlag());
        dbManager.setString(10, fhXAdjustDto.getTreatyNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查询单条记录，未找到时返回null
     */
    public FhXAdjustDto findByPrimaryKey(
            String treatyNo) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("paidRateMax,");
        buffer.append("paidRateMin,");
        buffer.append("paidLimitMax,");
        buffer.append("paidLimitMin,");
        buffer.append("adjustRate,");
        buffer.append("adjustDate,");
        buffer.append("flag ");
        buffer.append("FROM FhXAdjust ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append(buffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("treatyNo=").append("'").append(
                    treatyNo).append("'");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("WHERE ");
        buffer.append("treatyNo = ?");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, treatyNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FhXAdjustDto fhXAdjustDto = null;
        // Only the first returned row is read, so if several rows share the treatyNo the rest are
        // ignored. With no row, the method returns null.
        if (resultSet.next()) {
            fhXAdjustDto = new FhXAdjustDto();
            fhXAdjustDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXAdjustDto.setLayerNo(dbManager.getString(resultSet, 2));
            fhXAdjustDto.setSectionNo(dbManager.getString(resultSet, 3));
            fhXAdjustDto.setPaidRateMax(dbManager.getDouble(resultSet, 4));
            fhXAdjustDto.setPaidRateMin(dbManager.getDouble(resultSet, 5));
            fhXAdjustDto.setPaidLimitMax(dbManager.getDouble(resultSet, 6));
            fhXAdjustDto.setPaidLimitMin(dbManager.getDouble(resultSet, 7));
            fhXAdjustDto.setAdjustRate(dbManager.getDouble(resultSet, 8));
            // Column 9 is read through getDateTime with the extra argument 13, the same call
            // findByConditions uses; keep the two mappings in step.
            fhXAdjustDto.setAdjustDate(dbManager.getDateTime(resultSet, 13, 9));
            fhXAdjustDto.setFlag(dbManager.getString(resultSet, 10));
        }
        resultSet.close();
        return fhXAdjustDto;
    }

    /**
     * 根据查询条件进行查询，返回查询结果集合
     * @param conditions 查询条件
     * @param pageNo 当前页数
     * @param rowsPerPage 每页行数
     * return 查询结果
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions is appended unchanged after WHERE, so it must be a complete SQL predicate,
        // for example 1=1 to match every row.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("paidRateMax,");
        buffer.append("paidRateMin,");
        buffer.append("paidLimitMax,");
        buffer.append("paidLimitMin,");
        buffer.append("adjustRate,");
        buffer.append("adjustDate,");
        buffer.append("flag ");
        buffer.append("FROM FhXAdjust WHERE ");
        buffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        // The statement is run unprepared because the condition text is already part of the SQL.
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        // count numbers the rows read on this page. With pageNo 3 and rowsPerPage 20, locate skips
        // (3-1)*20 = 40 rows and rows 41–60 are collected as count runs 1–20. The 21st next()
        // makes count 21 and ends the loop.
        int count = 0;
        //直接定位到当前页的第一条记录
        if (pageNo > 1)
            dbManager.locate(resultSet, (pageNo - 1) * rowsPerPage);
        //按每页行数预估集合容量
        Collection collection = new ArrayList(rowsPerPage);
        FhXAdjustDto fhXAdjustDto = null;
        // When pageNo is 0 or negative, no rows are skipped and the limit never applies, so every
        // matching row is returned. rowsPerPage must not be negative, because the ArrayList
        // constructor above rejects a negative capacity.
        while (resultSet.next()) {
            count++;
            //当前页数据取完,跳出循环,不再进行取数
            if (pageNo > 0 && count > rowsPerPage)
                break;
            fhXAdjustDto = new FhXAdjustDto();
            fhXAdjustDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXAdjustDto.setLayerNo(dbManager.getString(resultSet, 2));
            fhXAdjustDto.setSectionNo(dbManager.getString(resultSet, 3));
            fhXAdjustDto.setPaidRateMax(dbManager.getDouble(resultSet, 4));
            fhXAdjustDto.setPaidRateMin(dbManager.getDouble(resultSet, 5));
            fhXAdjustDto.setPaidLimitMax(dbManager.getDouble(resultSet, 6));
            fhXAdjustDto.setPaidLimitMin(dbManager.getDouble(resultSet, 7));
            fhXAdjustDto.setAdjustRate(dbManager.getDouble(resultSet, 8));
            fhXAdjustDto.setAdjustDate(dbManager.getDateTime(resultSet, 13, 9));
            fhXAdjustDto.setFlag(dbManager.getString(resultSet, 10));
            collection.add(fhXAdjustDto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 根据查询条件进行查询，返回全部查询结果集合
     * @param conditions 查询条件
     * return 查询结果
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 turns off both skipping and the page limit. rowsPerPage 0 only sets the
        // initial capacity of the ArrayList.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据查询条件进行删除
     * @param conditions 查询条件
     * return 删除结果
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Returns the row count reported by executeUpdate. As in findByConditions, the condition
        // string becomes the whole WHERE predicate.
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("DELETE FROM FhXAdjust WHERE ");
        buffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        int count = dbManager.executeUpdate(buffer.toString());
        return count;
    }
    
    /**
     * 根据查询条件取行数
     * @param conditions 查询条件
     * return 查询得到记录的条数
     */
    public int getCount(String conditions) throws Exception {
        // -1 is only a starting value. A count(*) query without grouping returns exactly one row,
        // so the value read below replaces it.
        int count = -1;
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("SELECT count(*) FROM FhXAdjust WHERE ");
        buffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
