/*
 * Data access for the FloReitem table: it turns FloReitemDto objects into parameterized INSERT and
 * UPDATE statements and maps query rows back into new DTOs, all through one shared DBManager
 * passed in at construction. Single-row operations address a row by the four-column key RepayNo,
 * PayType, ItemCode and Currency, while the condition-based methods splice a caller-supplied WHERE
 * clause into the SQL text. Every parameterized method follows the same order on dbManager:
 * prepareStatement, then the set calls by index, then an execute call. When debug logging is on, a
 * readable copy of the statement with values written inline is logged before the placeholder
 * version is run.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 数据库表FloReitem的数据访问基类
 */
public class DBFloReitemBase {

    //连接对象
    protected DBManager dbManager = null;

    /**
     * Shared by all instances; every debug message is built only inside an isDebugEnabled check,
     * so the extra string work is skipped when debug is off.
     */
    private static Logger logger = Logger.getLogger(DBFloReitemBase.class);

    /**
     * 构造函数
     */
    public DBFloReitemBase(DBManager dbManager) {
        // Kept as given, with no null check; every method below prepares and runs its statements
        // on this one manager.
        this.dbManager = dbManager;
    }

    /**
     * 把对象DTO添加入数据库
     */
    public void insert(FloReitemDto floReitemDto) throws Exception {
        // SQL语句
        StringBuffer strSQLBuffer = new StringBuffer(200);
        // Column order here fixes the parameter indexes below: RepayNo is 1 and Flag is 13, so
        // adding or moving a column means renumbering every set call and the placeholder list.
        strSQLBuffer.append("INSERT INTO FloReitem (");

        strSQLBuffer.append("RepayNo,");
        strSQLBuffer.append("ClaimNo,");
        strSQLBuffer.append("PayNo,");
        strSQLBuffer.append("PolicyNo,");
        strSQLBuffer.append("RepolicyNo,");
        strSQLBuffer.append("RiskCode,");
        strSQLBuffer.append("PayType,");
        strSQLBuffer.append("ItemCode,");
        strSQLBuffer.append("ItemName,");
        strSQLBuffer.append("Currency,");
        strSQLBuffer.append("PayValue,");
        strSQLBuffer.append("Remarks,");
        strSQLBuffer.append("Flag ");

        strSQLBuffer.append(") ");

        // The logged text is only a readable copy with values inlined in quotes; the statement
        // actually run uses placeholders, so the values never pass through this string.
        if (logger.isDebugEnabled()) {
            // Four times the current length is just an initial capacity to reduce regrowth while
            // the values are appended; StringBuffer grows as needed.
            StringBuffer sftString = new StringBuffer(strSQLBuffer.length() * 4);
            sftString.append(strSQLBuffer);

            sftString.append("VALUES(");
            sftString.append("'").append(floReitemDto.getRepayNo()).append("',");
            sftString.append("'").append(floReitemDto.getClaimNo()).append("',");
            sftString.append("'").append(floReitemDto.getPayNo()).append("',");
            sftString.append("'").append(floReitemDto.getPolicyNo()).append("',");
            sftString.append("'").append(floReitemDto.getRepolicyNo()).append("',");
            sftString.append("'").append(floReitemDto.getRiskCode()).append("',");
            sftString.append("'").append(floReitemDto.getPayType()).append("',");
            sftString.append("'").append(floReitemDto.getItemCode()).append("',");
            sftString.append("'").append(floReitemDto.getItemName()).append("',");
            sftString.append("'").append(floReitemDto.getCurrency()).append("',");
            // PayValue is written without quotes because it is bound as a double below, unlike the
            // twelve text columns.
            sftString.append("").append(floReitemDto.getPayValue()).append(",");
            sftString.append("'").append(floReitemDto.getRemarks()).append("',");
            sftString.append("'").append(floReitemDto.getFlag()).append("')");

            logger.debug(sftString.toString());
        }

        // Thirteen placeholders, one for each column listed above; the count must match or binding
        // index 13 fails.
        strSQLBuffer.append("VALUES(" + "?,?,?,?,?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(strSQLBuffer.toString());

        // Indexes 1 to 13 follow the column list order exactly, so index 11 is PayValue and is the
        // only one bound with setDouble.
        dbManager.setString(1, floReitemDto.getRepayNo());
        dbManager.setString(2, floReitemDto.getClaimNo());
        dbManager.setString(3, floReitemDto.getPayNo());
        dbManager.setString(4, floReitemDto.getPolicyNo());
        dbManager.setString(5, floReitemDto.getRepolicyNo());
        dbManager.setString(6, floReitemDto.getRiskCode());
        dbManager.setString(7, floReitemDto.getPayType());
        dbManager.setString(8, floReitemDto.getItemCode());
        dbManager.setString(9, floReitemDto.getItemName());
        dbManager.setString(10, floReitemDto.getCurrency());
        dbManager.setDouble(11, floReitemDto.getPayValue());
        dbManager.setString(12, floReitemDto.getRemarks());
        dbManager.setString(13, floReitemDto.getFlag());
        // Runs the single prepared insert; any failure is thrown to the caller as an Exception.
        dbManager.executePreparedUpdate();

    }

    /**
     * 把多条数据值一次性加入到数据库
     */
    public void insertAll(Collection collection) throws Exception {

        // The same thirteen-column insert as insert(), prepared once and reused for every element
        // so all rows go to the database in one batch.
        StringBuffer strSQLBuffer = new StringBuffer(200);
        strSQLBuffer.append("INSERT INTO FloReitem (");

        strSQLBuffer.append("RepayNo,");
        strSQLBuffer.append("ClaimNo,");
        strSQLBuffer.append("PayNo,");
        strSQLBuffer.append("PolicyNo,");
        strSQLBuffer.append("RepolicyNo,");
        strSQLBuffer.append("RiskCode,");
        strSQLBuffer.append("PayType,");
        strSQLBuffer.append("ItemCode,");
        strSQLBuffer.append("ItemName,");
        strSQLBuffer.append("Currency,");
        strSQLBuffer.append("PayValue,");
        strSQLBuffer.append("Remarks,");
        strSQLBuffer.append("Flag ");

        strSQLBuffer.append(") ");
        strSQLBuffer.append("VALUES(" + "?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder form is logged here, since the values differ from row to row.
        if (logger.isDebugEnabled()) {
            logger.debug(strSQLBuffer.toString());
        }

        dbManager.prepareStatement(strSQLBuffer.toString());

        // Each element is cast to FloReitemDto, so a collection holding any other type throws
        // ClassCastException partway through, before the batch is executed.
        Iterator iter = collection.iterator();
        while (iter.hasNext()) {
            FloReitemDto floReitemDto = (FloReitemDto) iter.next();

            dbManager.setString(1, floReitemDto.getRepayNo());
            dbManager.setString(2, floReitemDto.getClaimNo());
            dbManager.setString(3, floReitemDto.getPayNo());
            dbManager.setString(4, floReitemDto.getPolicyNo());
            dbManager.setString(5, floReitemDto.getRepolicyNo());
            dbManager.setString(6, floReitemDto.getRiskCode());
            dbManager.setString(7, floReitemDto.getPayType());
            dbManager.setString(8, floReitemDto.getItemCode());
            dbManager.setString(9, floReitemDto.getItemName());
            dbManager.setString(10, floReitemDto.getCurrency());
            dbManager.setDouble(11, floReitemDto.getPayValue());
            dbManager.setString(12, floReitemDto.getRemarks());
            dbManager.setString(13, floReitemDto.getFlag());

            // Queues the current bindings; the next pass overwrites the same thirteen indexes for
            // the next element.
            dbManager.addBatch();
        }
        // Sends every queued row at once after the loop; it is called even when the collection was
        // empty.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除符合条件的数据
     */
    public void delete(String repayNo, String payType, String itemCode, String currency) throws Exception {

        // Deletes by the full four-column key, so at most the rows matching all four values are
        // removed.
        StringBuffer strSQLBuffer = new StringBuffer(100);
        strSQLBuffer.append("DELETE FROM FloReitem ");

        if (logger.isDebugEnabled()) {
            StringBuffer strDebugBuffer = new StringBuffer(strSQLBuffer.length() * 4);
            strDebugBuffer.append(strSQLBuffer);

            strDebugBuffer.append("WHERE ");
            strDebugBuffer.append("RepayNo=").append("'").append(repayNo).append("' AND ");
            strDebugBuffer.append("PayType=").append("'").append(payType).append("' AND ");
            strDebugBuffer.append("ItemCode=").append("'").append(itemCode).append("' AND ");
            strDebugBuffer.append("Currency=").append("'").append(currency).append("'");
            logger.debug(strDebugBuffer.toString());
        }

        // The WHERE clause is appended only after the debug copy is taken, so the logged text
        // shows literal values while the executed text has four placeholders bound in the same key
        // order.
        strSQLBuffer.append("WHERE ");
        strSQLBuffer.append("RepayNo = ? And ");
        strSQLBuffer.append("PayType = ? And ");
        strSQLBuffer.append("ItemCode = ? And ");
        strSQLBuffer.append("Currency = ?");

        dbManager.prepareStatement(strSQLBuffer.toString());
        dbManager.setString(1, repayNo);
        dbManager.setString(2, payType);
        dbManager.setString(3, itemCode);
        dbManager.setString(4, currency);

        // Runs the prepared delete; its result is not returned, so callers cannot see how many
        // rows were removed.
        dbManager.executePreparedUpdate();
    }

    /**
     * 对指定主键对象数据修改
     */
    public void update(FloReitemDto floReitemDto) throws Exception {
        // The four key columns are left out of SET, so update can change every other column but
        // never a row's key; the key taken from the DTO only selects the row.
        StringBuffer strSQLBuffer = new StringBuffer(200);
        strSQLBuffer.append("UPDATE FloReitem SET ");

        strSQLBuffer.append("ClaimNo = ?, ");
        strSQLBuffer.append("PayNo = ?, ");
        strSQLBuffer.append("PolicyNo = ?, ");
        strSQLBuffer.append("RepolicyNo = ?, ");
        strSQLBuffer.append("RiskCode = ?, ");
        strSQLBuffer.append("ItemName = ?, ");
        strSQLBuffer.append("PayValue = ?, ");
        strSQLBuffer.append("Remarks = ?, ");
        // No trailing comma after the last SET item, since WHERE follows directly.
        strSQLBuffer.append("Flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer strDebugBuffer = new StringBuffer(strSQLBuffer.length() * 4);
            strDebugBuffer.append(strSQLBuffer);

            strDebugBuffer.append("WHERE ");
            strDebugBuffer.append("RepayNo=").append("'").append(floReitemDto.getRepayNo()).append("' AND ");
            strDebugBuffer.append("PayType=").append("'").append(floReitemDto.getPayType()).append("' AND ");
            strDebugBuffer.append("ItemCode=").append("'").append(floReitemDto.getItemCode()).append("' AND ");
            strDebugBuffer.append("Currency=").append("'").append(floReitemDto.getCurrency()).append("'");
            logger.debug(strDebugBuffer.toString());
        }

        strSQLBuffer.append("WHERE ");
        strSQLBuffer.append("RepayNo = ? And ");
        strSQLBuffer.append("PayType = ? And ");
        strSQLBuffer.append("ItemCode = ? And ");
        strSQLBuffer.append("Currency = ?");

        dbManager.prepareStatement(strSQLBuffer.toString());

        // Indexes 1 to 9 follow the SET list order, with PayValue at 7 bound as a double.
        dbManager.setString(1, floReitemDto.getClaimNo());
        dbManager.setString(2, floReitemDto.getPayNo());
        dbManager.setString(3, floReitemDto.getPolicyNo());
        dbManager.setString(4, floReitemDto.getRepolicyNo());
        dbManager.setString(5, floReitemDto.getRiskCode());
        dbManager.setString(6, floReitemDto.getItemName());
        dbManager.setDouble(7, floReitemDto.getPayValue());
        dbManager.setString(8, floReitemDto.getRemarks());
        dbManager.setString(9, floReitemDto.getFlag());

        // Indexes 10 to 13 bind the WHERE key in the order RepayNo, PayType, ItemCode, Currency,
        // matching the clause appended above.
        dbManager.setString(10, floReitemDto.getRepayNo());
        dbManager.setString(11, floReitemDto.getPayType());
        dbManager.setString(12, floReitemDto.getItemCode());
        dbManager.setString(13, floReitemDto.getCurrency());

        // If no row has this key the statement simply matches nothing; no exception is raised here
        // for that case.
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找对象
     */
    public FloReitemDto findByPrimaryKey(String repayNo, String payType, String itemCode, String currency)
            throws Exception {
        // Selects the same thirteen columns in the same order as the insert, so result columns 1
        // to 13 map to the same setters used everywhere else.
        StringBuffer strSQLBuffer = new StringBuffer(200);

        strSQLBuffer.append("SELECT ");

        strSQLBuffer.append("RepayNo,");
        strSQLBuffer.append("ClaimNo,");
        strSQLBuffer.append("PayNo,");
        strSQLBuffer.append("PolicyNo,");
        strSQLBuffer.append("RepolicyNo,");
        strSQLBuffer.append("RiskCode,");
        strSQLBuffer.append("PayType,");
        strSQLBuffer.append("ItemCode,");
        strSQLBuffer.append("ItemName,");
        strSQLBuffer.append("Currency,");
        strSQLBuffer.append("PayValue,");
        strSQLBuffer.append("Remarks,");
        strSQLBuffer.append("Flag ");

        strSQLBuffer.append("FROM FloReitem ");

        if (logger.isDebugEnabled()) {
            StringBuffer strDebugBuffer = new StringBuffer(strSQLBuffer.length() * 4);
            strDebugBuffer.append(strSQLBuffer);

            strDebugBuffer.append("WHERE ");
            strDebugBuffer.append("RepayNo=").append("'").append(repayNo).append("' AND ");
            strDebugBuffer.append("PayType=").append("'").append(payType).append("' AND ");
            strDebugBuffer.append("ItemCode=").append("'").append(itemCode).append("' AND ");
            strDebugBuffer.append("Currency=").append("'").append(currency).append("'");

            logger.debug(strDebugBuffer.toString());
        }

        strSQLBuffer.append("WHERE ");
        strSQLBuffer.append("RepayNo = ? And ");
        strSQLBuffer.append("PayType = ? And ");
        strSQLBuffer.append("ItemCode = ? And ");
        strSQLBuffer.append("Currency = ?");

        dbManager.prepareStatement(strSQLBuffer.toString());
        dbManager.setString(1, repayNo);
        dbManager.setString(2, payType);
        dbManager.setString(3, itemCode);
        dbManager.setString(4, currency);

        // Runs the prepared statement with the four key values bound at indexes 1 to 4.
        ResultSet resultSet = dbManager.executePreparedQuery();

        FloReitemDto floReitemDto = null;
        // Only the first row is read; a missing key leaves the result null rather than throwing.
        if (resultSet.next()) {
            // 获取结果集
            floReitemDto = new FloReitemDto();

            floReitemDto.setRepayNo(dbManager.getString(resultSet, 1));
            floReitemDto.setClaimNo(dbManager.getString(resultSet, 2));
            floReitemDto.setPayNo(dbManager.getString(resultSet, 3));
            floReitemDto.setPolicyNo(dbManager.getString(resultSet, 4));
            floReitemDto.setRepolicyNo(dbManager.getString(resultSet, 5));
            floReitemDto.setRiskCode(dbManager.getString(resultSet, 6));
            floReitemDto.setPayType(dbManager.getString(resultSet, 7));
            floReitemDto.setItemCode(dbManager.getString(resultSet, 8));
            floReitemDto.setItemName(dbManager.getString(resultSet, 9));
            floReitemDto.setCurrency(dbManager.getString(resultSet, 10));
            floReitemDto.setPayValue(dbManager.getDouble(resultSet, 11));
            floReitemDto.setRemarks(dbManager.getString(resultSet, 12));
            floReitemDto.setFlag(dbManager.getString(resultSet, 13));
        }
        else {
            // A miss is logged at info level and the method falls through to return null.
            logger.info("DBFloReitemBase.findByPrimaryKey() failure!");
        }

        // The result set is closed on both the found and not-found paths before returning.
        resultSet.close();
        return floReitemDto;
    }

    //根据条件查询
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {

        // 按页号和每页行数分页；pageNo为0时返回全部记录
        StringBuffer strSQLBuffer = new StringBuffer(200);

        //查询
        strSQLBuffer.append("SELECT ");
        strSQLBuffer.append("RepayNo,");
        strSQLBuffer.append("ClaimNo,");
        strSQLBuffer.append("PayNo,");
        strSQLBuffer.append("PolicyNo,");
        strSQLBuffer.append("RepolicyNo,");
        strSQLBuffer.append("RiskCode,");
        strSQLBuffer.append("PayType,");
        strSQLBuffer.append("ItemCode,");
        strSQLBuffer.append("ItemName,");
        strSQLBuffer.append("Currency,");
        strSQLBuffer.append("PayValue,");
        strSQLBuffer.append("Remarks,");
        strSQLBuffer.append("Flag ");

        //表
        strSQLBuffer.append("FROM FloReitem WHERE ");
        // The caller's text is appended verbatim after WHERE, so it must be a complete predicate;
        // passing "1=1", for example, matches every row.
        strSQLBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strSQLBuffer.toString());
        }
        //执行查询
        ResultSet resultSet = dbManager.executeQuery(strSQLBuffer.toString());
        // Counts rows read after positioning and is compared with rowsPerPage to stop at the end
        // of the page.
        int iCount = 0;

        //定位
        if (pageNo > 1) {
            // Positions the cursor past earlier pages; for pageNo 3 and rowsPerPage 10 the offset
            // is 10 * (3 - 1) = 20. Page 1 needs no positioning, and 0 or a negative page reads
            // from the start.
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }

        //循环记录
        Collection collection = new ArrayList(rowsPerPage);
        FloReitemDto floReitemDto = null;
        // Each row is mapped into a fresh DTO with the same column indexes as findByPrimaryKey.
        while (resultSet.next()) {
            iCount++;
            // With pageNo above 0 the loop stops at the row that would be rowsPerPage + 1, so for
            // rowsPerPage 10 the eleventh row breaks before being added. With pageNo 0 or below
            // there is no limit and every row is read.
            if (pageNo > 0) {
                if (iCount > rowsPerPage) {
                    break;
                }
            }
            // 获取结果集
            floReitemDto = new FloReitemDto();
            floReitemDto.setRepayNo(dbManager.getString(resultSet, 1));
            floReitemDto.setClaimNo(dbManager.getString(resultSet, 2));
            floReitemDto.setPayNo(dbManager.getString(resultSet, 3));
            floReitemDto.setPolicyNo(dbManager.getString(resultSet, 4));
            floReitemDto.setRepolicyNo(dbManager.getString(resultSet, 5));
            floReitemDto.setRiskCode(dbManager.getString(resultSet, 6));
            floReitemDto.setPayType(dbManager.getString(resultSet, 7));
            floReitemDto.setItemCode(dbManager.getString(resultSet, 8));
            floReitemDto.setItemName(dbManager.getString(resultSet, 9));
            floReitemDto.setCurrency(dbManager.getString(resultSet, 10));
            floReitemDto.setPayValue(dbManager.getDouble(resultSet, 11));
            floReitemDto.setRemarks(dbManager.getString(resultSet, 12));
            floReitemDto.setFlag(dbManager.getString(resultSet, 13));
            collection.add(floReitemDto);
        }

        // Closed only after the loop, whether it ended by running out of rows or by the page
        // limit.
        resultSet.close();
        return collection;
    }

    //根据条件查询
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 makes the paged version skip positioning and the row limit, returning every
        // matching row; the list's initial capacity of 0 only affects its first growth.
        return findByConditions(conditions, 0, 0);
    }

    //根据条件删除
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer strSQLBuffer = new StringBuffer(100);
        // Like the finders, the conditions text goes straight after WHERE and must form the whole
        // predicate.
        strSQLBuffer.append("DELETE FROM FloReitem WHERE ");
        strSQLBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strSQLBuffer.toString());
        }
        //执行删除语句
        int deleltCount = dbManager.executeUpdate(strSQLBuffer.toString());
        // Returns whatever count executeUpdate reports for the statement.
        return deleltCount;
    }

    //取得记录数目
    public int getCount(String conditions) throws Exception {
        // The initial -1 is always overwritten, because a count(*) query returns exactly one row.
        int iCount = -1;
        StringBuffer strSQLBuffer = new StringBuffer(100);
        strSQLBuffer.append("SELECT count(*) FROM FloReitem WHERE ");
        strSQLBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strSQLBuffer.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(strSQLBuffer.toString());
        // 获取结果集
        resultSet.next();
        // Reads that single value through dbManager before the result set is closed.
        iCount = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return iCount;
    }
}
