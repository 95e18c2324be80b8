/*
 * Maps rows of the FzItem table to and from FzItemDto objects through one DBManager that is handed
 * in at construction and shared by every method. Writes and key lookups prepare a parameterised
 * statement on that manager, bind values by position, then execute it, so each method finishes its
 * own prepare, bind and execute sequence before another one starts on the same manager.
 * Condition-based queries, deletes, counts and sums instead append a caller-supplied WHERE
 * fragment to fixed SQL and run it directly. When debug logging is on, several methods also log a
 * copy of the SQL with the values written inline; that copy is only logged, never executed.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * FzItem表的数据库访问类
 */

public class DBFzItemBase {

    /** 数据库操作对像 */
    protected DBManager dbManager = null;

    /** 日志记录器 */
    private static Logger logger = Logger.getLogger(DBFzItemBase.class);
    /**
     * Every method reads this manager, so the instance can only be used once it holds a usable
     * DBManager.
     */
    public DBFzItemBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }
    /**
     * 新增一条记录
     * @param fzItemDto
     * @throws Exception
     */
    public void insert(FzItemDto fzItemDto) throws Exception {
        // The column list built here serves both the debug text and the executed statement, so the
        // order of columns fixes the order of the bind positions further down.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FzItem (");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag ");
        sql.append(") ");
        // The inline copy is built only when debug is enabled, which avoids the string work
        // otherwise; strings are wrapped in quotes while ItemNo, ItemRate, ItemValue1 and
        // ItemValue are appended bare.
        if (logger.isDebugEnabled()) {
            StringBuffer DebugSql = new StringBuffer(sql.length() * 4);
            DebugSql.append(sql);
            DebugSql.append("VALUES(");
            DebugSql.append("'").append(fzItemDto.getAccNo()).append("',");
            DebugSql.append("").append(fzItemDto.getItemNo()).append(",");
            DebugSql.append("'").append(fzItemDto.getItemCode()).append("',");
            DebugSql.append("'").append(fzItemDto.getItemName()).append("',");
            DebugSql.append("").append(fzItemDto.getItemRate()).append(",");
            DebugSql.append("'").append(fzItemDto.getCurrency1()).append("',");
            DebugSql.append("").append(fzItemDto.getItemValue1()).append(",");
            DebugSql.append("'").append(fzItemDto.getCurrency()).append("',");
            DebugSql.append("").append(fzItemDto.getItemValue()).append(",");
            DebugSql.append("'").append(fzItemDto.getItemFlag()).append("',");
            DebugSql.append("'").append(fzItemDto.getFlag()).append("')");
            logger.debug(DebugSql.toString());
        }
        // The eleven placeholders are appended after the debug copy was taken, and they match the
        // eleven columns listed above.
        sql.append(
                            "VALUES(?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());
        // Positions 1 to 11 follow the column order exactly: ItemNo is bound as an int, the rate
        // and the two values as doubles, and everything else as strings; moving a column above
        // means renumbering these calls.
        dbManager.setString(1, fzItemDto.getAccNo());
        dbManager.setInt(2, fzItemDto.getItemNo());
        dbManager.setString(3, fzItemDto.getItemCode());
        dbManager.setString(4, fzItemDto.getItemName());
        dbManager.setDouble(5, fzItemDto.getItemRate());
        dbManager.setString(6, fzItemDto.getCurrency1());
        dbManager.setDouble(7, fzItemDto.getItemValue1());
        dbManager.setString(8, fzItemDto.getCurrency());
        dbManager.setDouble(9, fzItemDto.getItemValue());
        dbManager.setString(10, fzItemDto.getItemFlag());
        dbManager.setString(11, fzItemDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 批量新增记录
     * @param fzItemDtoList
     * @throws Exception
     */
    public void insertAll(Collection fzItemDtoList) throws Exception {
        // This insert uses the same eleven columns as insert, so businesstype1 is not written for
        // these rows.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FzItem (");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag ");
        sql.append(") ");
        sql.append(
                            "VALUES(?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder SQL is logged, once, because the bound values differ for each
        // element of the batch.
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // The statement is prepared once before the loop; each pass rebinds all eleven positions
        // and adds one batch entry, and the single execute after the loop sends every entry
        // together.
        dbManager.prepareStatement(sql.toString());
        Iterator iterator = fzItemDtoList.iterator();
        while (iterator.hasNext()) {
            // Each element must be an FzItemDto, otherwise the cast throws ClassCastException
            // partway through building the batch.
            FzItemDto fzItemDto = (FzItemDto) iterator.next();
            dbManager.setString(1, fzItemDto.getAccNo());
            dbManager.setInt(2, fzItemDto.getItemNo());
            dbManager.setString(3, fzItemDto.getItemCode());
            dbManager.setString(4, fzItemDto.getItemName());
            dbManager.setDouble(5, fzItemDto.getItemRate());
            dbManager.setString(6, fzItemDto.getCurrency1());
            dbManager.setDouble(7, fzItemDto.getItemValue1());
            dbManager.setString(8, fzItemDto.getCurrency());
            dbManager.setDouble(9, fzItemDto.getItemValue());
            dbManager.setString(10, fzItemDto.getItemFlag());
            dbManager.setString(11, fzItemDto.getFlag());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 批量新增记录（含businesstype1）
     * @param fzItemDtoList
     * @throws Exception
     */
    public void insertAllFac(Collection fzItemDtoList) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FzItem (");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        // businesstype1 sits before Flag in this column list, which is why position 11 below
        // carries BusinessType1 and position 12 carries Flag.
        sql.append("businesstype1,");
        sql.append("Flag ");
        sql.append(") ");
        sql.append(
                            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        dbManager.prepareStatement(sql.toString());
        Iterator iterator = fzItemDtoList.iterator();
        while (iterator.hasNext()) {
            FzItemDto fzItemDto = (FzItemDto) iterator.next();
            dbManager.setString(1, fzItemDto.getAccNo());
            dbManager.setInt(2, fzItemDto.getItemNo());
            dbManager.setString(3, fzItemDto.getItemCode());
            dbManager.setString(4, fzItemDto.getItemName());
            dbManager.setDouble(5, fzItemDto.getItemRate());
            dbManager.setString(6, fzItemDto.getCurrency1());
            dbManager.setDouble(7, fzItemDto.getItemValue1());
            dbManager.setString(8, fzItemDto.getCurrency());
            dbManager.setDouble(9, fzItemDto.getItemValue());
            dbManager.setString(10, fzItemDto.getItemFlag());
            // These two positions follow the column order above; insertAllReinsIn lists the same
            // two columns the other way round and swaps its positions to match.
            dbManager.setString(11, fzItemDto.getBusinessType1());
            dbManager.setString(12, fzItemDto.getFlag());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除一条数据
     * @param AccNo
     * @param ItemNo
     * @throws Exception
     */
    public void delete(String AccNo, int ItemNo) throws Exception {
        // Rows are chosen by the pair AccNo and ItemNo, the same pair that findByPrimaryKey and
        // update use as the key.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FzItem ");
        if (logger.isDebugEnabled()) {
            StringBuffer DeleteSql = new StringBuffer(sql.length() * 4);
            DeleteSql.append(sql);
            DeleteSql.append("WHERE ");
            DeleteSql.append("AccNo=").append("'").append(AccNo).append("' AND ");
            DeleteSql.append("ItemNo=").append("").append(ItemNo).append("");
            logger.debug(DeleteSql.toString());
        }
        // The real WHERE clause with placeholders is appended only after the debug copy, so the
        // logged text and the executed statement share the DELETE prefix but differ in the WHERE
        // part.
        sql.append("WHERE ");
        sql.append("AccNo = ? And ");
        sql.append("ItemNo = ?");
        dbManager.prepareStatement(sql.toString());
        // Position 1 is AccNo as a string and position 2 is ItemNo as an int, in the order the
        // placeholders appear.
        dbManager.setString(1, AccNo);
        dbManager.setInt(2, ItemNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 更新一条数据
     * @param fzItemDto
     * @throws Exception
     */
    public void update(FzItemDto fzItemDto) throws Exception {
        // The key columns AccNo and ItemNo are left out of the SET list, so an update never
        // changes which row the key points to; they appear only in the WHERE clause.
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FzItem SET ");
        sql.append("ItemCode = ?, ");
        sql.append("ItemName = ?, ");
        sql.append("ItemRate = ?, ");
        sql.append("Currency1 = ?, ");
        sql.append("ItemValue1 = ?, ");
        sql.append("Currency = ?, ");
        sql.append("ItemValue = ?, ");
        sql.append("ItemFlag = ?, ");
        sql.append("Flag = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer UpdateSql = new StringBuffer(sql.length() * 4);
            UpdateSql.append(sql);
            UpdateSql.append("WHERE ");
            UpdateSql.append("AccNo=").append("'").append(fzItemDto.getAccNo()).append("' AND ");
            UpdateSql.append("ItemNo=").append("").append(fzItemDto.getItemNo()).append("");
            logger.debug(UpdateSql.toString());
        }
        sql.append("WHERE ");
        sql.append("AccNo = ? And ");
        sql.append("ItemNo = ?");
        dbManager.prepareStatement(sql.toString());
        // Positions 1 to 9 follow the SET list, and positions 10 and 11 bind the WHERE key, so
        // adding a SET column shifts both key positions up by one.
        dbManager.setString(1, fzItemDto.getItemCode());
        dbManager.setString(2, fzItemDto.getItemName());
        dbManager.setDouble(3, fzItemDto.getItemRate());
        dbManager.setString(4, fzItemDto.getCurrency1());
        dbManager.setDouble(5, fzItemDto.getItemValue1());
        dbManager.setString(6, fzItemDto.getCurrency());
        dbManager.setDouble(7, fzItemDto.getItemValue());
        dbManager.setString(8, fzItemDto.getItemFlag());
        dbManager.setString(9, fzItemDto.getFlag());
        dbManager.setString(10, fzItemDto.getAccNo());
        dbManager.setInt(11, fzItemDto.getItemNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 实现主键查询
     * @param AccNo
     * @param ItemNo
     * @return
     * @throws Exception
     */
    public FzItemDto findByPrimaryKey(String AccNo, int ItemNo) throws Exception {
        // Eleven columns are selected here, without businesstype1, so the returned DTO never has
        // BusinessType1 filled in, unlike the rows from findByConditions.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag ");
        sql.append("FROM FzItem ");
        if (logger.isDebugEnabled()) {
            StringBuffer SelectSql = new StringBuffer(sql.length() * 4);
            SelectSql.append(sql);
            SelectSql.append("WHERE ");
            SelectSql.append("AccNo=").append("'").append(AccNo).append("' AND ");
            SelectSql.append("ItemNo=").append("").append(ItemNo).append("");
            logger.debug(SelectSql.toString());
        }
        sql.append("WHERE ");
        sql.append("AccNo = ? And ");
        sql.append("ItemNo = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, AccNo);
        dbManager.setInt(2, ItemNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FzItemDto fzItemDto = null;
        // Only the first row is read, because the key pair is expected to select at most one row.
        if (resultSet.next()) {
            fzItemDto = new FzItemDto();
            fzItemDto.setAccNo(dbManager.getString(resultSet, 1));
            fzItemDto.setItemNo(dbManager.getInt(resultSet, 2));
            fzItemDto.setItemCode(dbManager.getString(resultSet, 3));
            fzItemDto.setItemName(dbManager.getString(resultSet, 4));
            fzItemDto.setItemRate(dbManager.getDouble(resultSet, 5));
            fzItemDto.setCurrency1(dbManager.getString(resultSet, 6));
            fzItemDto.setItemValue1(dbManager.getDouble(resultSet, 7));
            fzItemDto.setCurrency(dbManager.getString(resultSet, 8));
            fzItemDto.setItemValue(dbManager.getDouble(resultSet, 9));
            fzItemDto.setItemFlag(dbManager.getString(resultSet, 10));
            fzItemDto.setFlag(dbManager.getString(resultSet, 11));
        } else {
            // When no row matches, the method logs at info level and returns null, so callers have
            // to check for null.
            logger.info("DBFzItemBase.findByPrimaryKey() failure!");
        }
        // The result set is closed on the normal path only after the row, if any, has been copied
        // into the DTO.
        resultSet.close();
        return fzItemDto;
    }


    /**
     * 根据条件查询
     * @param condition
     * @param start
     * @param count
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String condition, int start, int count) throws Exception {
        // Twelve columns are selected, businesstype1 last, and the reads below rely on that order
        // by position.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag,businesstype1 ");
        sql.append("FROM FzItem WHERE ");
        // The caller's condition is appended as raw SQL after WHERE, so it must be a complete,
        // valid predicate and cannot be empty.
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        int currentCount = 0;
        // Paging is 1-based: the number of rows on earlier pages, count*(start-1), is passed to
        // dbManager.locate. For start=3 and count=10 that is 20, and the loop then reads up to 10
        // rows.
        if (start > 1) {
            dbManager.locate(resultSet, count * (start - 1));
        }
        // The list is sized by count, which makes a negative count throw IllegalArgumentException
        // here; count 0 gives an empty initial capacity.
        Collection fzItemDtoList = new ArrayList(count);
        FzItemDto fzItemDto = null;
        while (resultSet.next()) {
            currentCount++;
            // With start above 0 the loop stops at the row count+1, so start=1 and count=10
            // returns the first 10 rows; with start 0 or below, nothing is skipped and nothing
            // limits the loop, so every matching row is returned.
            if (start>0&&currentCount > count)break;
            fzItemDto = new FzItemDto();
            fzItemDto.setAccNo(dbManager.getString(resultSet, 1));
            fzItemDto.setItemNo(dbManager.getInt(resultSet, 2));
            fzItemDto.setItemCode(dbManager.getString(resultSet, 3));
            fzItemDto.setItemName(dbManager.getString(resultSet, 4));
            fzItemDto.setItemRate(dbManager.getDouble(resultSet, 5));
            fzItemDto.setCurrency1(dbManager.getString(resultSet, 6));
            fzItemDto.setItemValue1(dbManager.getDouble(resultSet, 7));
            fzItemDto.setCurrency(dbManager.getString(resultSet, 8));
            fzItemDto.setItemValue(dbManager.getDouble(resultSet, 9));
            fzItemDto.setItemFlag(dbManager.getString(resultSet, 10));
            fzItemDto.setFlag(dbManager.getString(resultSet, 11));
            // Column 12 is businesstype1, selected only by this query among the DTO readers, so
            // only these DTOs carry BusinessType1.
            fzItemDto.setBusinessType1(dbManager.getString(resultSet, 12));
            fzItemDtoList.add(fzItemDto);
        }
        resultSet.close();
        return fzItemDtoList;
    }

    /**
     *根据条件查询
     * @param condition
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String condition) throws Exception {
        // Start 0 disables both the skipping and the row limit in the paged overload, so every
        // matching row is returned.
        return findByConditions(condition, 0, 0);
    }

    /**
     *根据条件删除数据
     * @param condition
     * @return
     * @throws Exception
     */
    public int deleteByConditions(String condition) throws Exception {
        // The condition becomes the entire WHERE clause, so it alone decides how many rows are
        // removed.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FzItem WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // The returned value is the number of affected rows reported by executeUpdate, which lets
        // a caller tell whether anything was deleted.
        int count = dbManager.executeUpdate(sql.toString());
        return count;
    }

    /**
     * 得到条件查询的数据记录数
     * @param condition
     * @return
     * @throws Exception
     */
    public int getCount(String condition) throws Exception {
        // The -1 is only a starting value; on a normal return it is always replaced by the count
        // read below.
        int count = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM FzItem WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        // A count(*) without GROUP BY returns exactly one row, even when no rows match, which is
        // why the result of next() is not checked; no matches gives 0.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }

    /**
     * 批量新增记录（含Businesstype1）
     * @param fzItemDtoList
     * @throws Exception
     */
    public void insertAllReinsIn(Collection fzItemDtoList) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FzItem (");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag,");
        sql.append("Businesstype1 ");
        sql.append(") ");
        sql.append(
                            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        dbManager.prepareStatement(sql.toString());
        Iterator iterator = fzItemDtoList.iterator();
        while (iterator.hasNext()) {
            FzItemDto fzItemDto = (FzItemDto) iterator.next();
            dbManager.setString(1, fzItemDto.getAccNo());
            dbManager.setInt(2, fzItemDto.getItemNo());
            dbManager.setString(3, fzItemDto.getItemCode());
            dbManager.setString(4, fzItemDto.getItemName());
            dbManager.setDouble(5, fzItemDto.getItemRate());
            dbManager.setString(6, fzItemDto.getCurrency1());
            dbManager.setDouble(7, fzItemDto.getItemValue1());
            dbManager.setString(8, fzItemDto.getCurrency());
            dbManager.setDouble(9, fzItemDto.getItemValue());
            dbManager.setString(10, fzItemDto.getItemFlag());
            dbManager.setString(11, fzItemDto.getFlag());
            dbManager.setString(12, fzItemDto.getBusinessType1());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }
    /**
     * 根据条件查询手续费合计
     * @param condition
     * @return
     * @throws Exception
     */
    public double gettotalCommission(String condition) throws Exception {
        // As in getCount, the -1 is replaced on every normal return by the value read from the
        // single result row.
        double count = -1.0;
        StringBuffer sql = new StringBuffer(100);
        // sum(itemvalue) without GROUP BY yields one row, so reading the first row after next()
        // gets the total for all rows matching the condition.
        sql.append("SELECT sum(itemvalue) FROM FzItem WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        resultSet.next();
        count = dbManager.getDouble(resultSet, 1);
        resultSet.close();
        return count;
    }

    /**
     * 按AccNo的in列表分组汇总ItemValue1和ItemValue
     * @param sqlString in后面的列表部分，如('A','B')
     * @return
     * @throws Exception
     */
    public Collection findBySQL(String sqlString) throws Exception {
        // Rows come back in whatever order the database groups them, because no ORDER BY is added.
        Collection fzItemDtoList = new ArrayList();
        StringBuffer sql = new StringBuffer(100);
        // The caller's text is appended directly after "in", so it has to be a parenthesised list
        // such as ('A','B') for the SQL to parse.
        sql.append("SELECT itemno,riskcode,businesstype1,policytype , sum(itemvalue1),sum(itemvalue),itemcode,itemname,flag FROM FzItem WHERE accNo in ");
        sql.append(sqlString);
        // Rows sharing itemno, riskcode, businesstype1, policytype, itemcode, itemname and flag
        // collapse into one result: two such rows with itemvalue 10 and 5 give a single DTO with
        // ItemValue 15, across every listed AccNo.
        sql.append(" group by itemno,riskcode,businesstype1,policytype,itemcode,itemname,flag ");
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        FzItemDto fzItemDto1 = null;
        while (resultSet.next()) {
            fzItemDto1 = new FzItemDto();
            // Positions follow the SELECT list, with the two sums at 5 and 6; AccNo, ItemRate and
            // both currencies are not selected, so those fields stay unset on these DTOs.
            fzItemDto1.setItemNo(dbManager.getInt(resultSet, 1));
            fzItemDto1.setRiskCode(dbManager.getString(resultSet, 2));
            fzItemDto1.setBusinessType1(dbManager.getString(resultSet, 3));
            fzItemDto1.setPolicyType(dbManager.getString(resultSet, 4));
            fzItemDto1.setItemValue1(dbManager.getDouble(resultSet, 5));
            fzItemDto1.setItemValue(dbManager.getDouble(resultSet, 6));
            fzItemDto1.setItemCode(dbManager.getString(resultSet, 7));
            fzItemDto1.setItemName(dbManager.getString(resultSet, 8));
            fzItemDto1.setFlag(dbManager.getString(resultSet, 9));
            fzItemDtoList.add(fzItemDto1);
        }
        resultSet.close();
        return fzItemDtoList;
    }
}
