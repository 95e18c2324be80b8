/*
 * Reads and writes rows of the AccNumOrder table, each identified by seven key columns, through a
 * DBManager given at construction and shared by every method. The single-row insert, delete,
 * update and key lookup bind values to a prepared statement in column order. The condition-based
 * methods append a caller-supplied WHERE fragment to fixed SQL and run it directly. Each method
 * prepares or runs its own statement, so calls need no set order, but all of them work on the one
 * dbManager and the statement it currently holds. When debug logging is on, a readable copy of the
 * SQL with the values inlined is logged before it runs.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.reins.account.dto.domain.AccNumOrderDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: Definition of DAO of AccNumOrder.</p>
 * @Table : AccNumOrder
 * @Primary Key : CenterCode;BranchCode;AccBookType;AccBookCode;YearMonth;NumBegin;NumEnd
 */
public class DBAccNumOrderBase {

    /**
     * DBManager
     */
    protected DBManager dbManager = null;

    /**
     * Shared by all instances; every debug string that inlines values is built only inside an
     * isDebugEnabled check, so that work is skipped when debug is off.
     */
    private static Logger logger = Logger.getLogger(DBAccNumOrderBase.class);


    /**
     * Transfer DBManager as a parameter.
     * @param dbm DBManager
     */
    public DBAccNumOrderBase(DBManager dbm) {
        // Stored without a null check, so a null dbm only fails later, at the first statement call
        // in any method.
        this.dbManager = dbm;
    }

    /**
     * Insert one record.
     * @param obj AccNumOrderDto
     * @throws Exception
     */
    public void insert(AccNumOrderDto obj) throws Exception {
        String MAIN_STA =
                " Insert Into AccNumOrder ( CenterCode, " +
                "BranchCode, " +
                "AccBookType, " +
                "AccBookCode, " +
                "YearMonth, " +
                "NumBegin, " +
                "NumEnd, " +
                "Flag)";
        // Eight placeholders, one per column listed in MAIN_STA, bound below in the same order.
        String statement =  MAIN_STA + " values(?,?,?,?,?,?,?,?)";
        if (logger.isDebugEnabled()) {
            // Text for the log only, with values quoted inline; it is never executed, only the
            // placeholder statement is.
            String fineLogStatement =
                MAIN_STA +
                    " values('" +
                    obj.getCenterCode() + "'," +
                    "'" + obj.getBranchCode() + "'," +
                    "'" + obj.getAccBookType() + "'," +
                    "'" + obj.getAccBookCode() + "'," +
                    "'" + obj.getYearMonth() + "'," +
                    "'" + obj.getNumBegin() + "'," +
                    "'" + obj.getNumEnd() + "'," +
                    "'" + obj.getFlag() + "')";
            logger.debug(fineLogStatement);
        }

        // The setters take no statement handle, so they act on whatever dbManager last prepared;
        // they must come after this call and before executePreparedUpdate.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, obj.getCenterCode());
        dbManager.setString(2, obj.getBranchCode());
        dbManager.setString(3, obj.getAccBookType());
        dbManager.setString(4, obj.getAccBookCode());
        dbManager.setString(5, obj.getYearMonth());
        // NumBegin and NumEnd are bound as doubles, the same type delete and findByPrimaryKey use
        // for these key columns.
        dbManager.setDouble(6, obj.getNumBegin());
        dbManager.setDouble(7, obj.getNumEnd());
        dbManager.setString(8, obj.getFlag());
        dbManager.executePreparedUpdate();

        logger.info("DBAccNumOrderBase.insert() success!");
    }

    /**
     * Insert a collection of records.
     * @param objs Collection(element is AccNumOrderDto)
     * @throws Exception
     */
    public void insertAll(Collection objs) throws Exception {
        // Inserts one row at a time through insert; the first exception stops the loop and
        // propagates, and this method does not undo the inserts already made. A null collection
        // throws at the iterator call.
        for (Iterator ite = objs.iterator(); ite.hasNext(); ) {
            // An element of another type throws ClassCastException here, after the elements before
            // it were inserted.
            AccNumOrderDto obj = (AccNumOrderDto) ite.next();
            insert(obj);
        }
    }

    /**
     * Delete one record. The record is decided by the given primary key.
     * @param CenterCode String
     * @param BranchCode String
     * @param AccBookType String
     * @param AccBookCode String
     * @param YearMonth String
     * @param NumBegin double
     * @param NumEnd double
     * @throws Exception
     */
    public void delete(String CenterCode, String BranchCode, String AccBookType, String AccBookCode, String YearMonth, double NumBegin, double NumEnd) throws Exception {
        // All seven key columns must match, the two numeric ones by exact equality of the double
        // values.
        String statement =
            " Delete From AccNumOrder " +
            "Where  CenterCode = ? And  BranchCode = ? And  AccBookType = ? And  AccBookCode = ? And  YearMonth = ? And  NumBegin = ? And  NumEnd = ?";
        if (logger.isDebugEnabled()) {
            String fineLogStatement =
                "Delete From AccNumOrder Where " +
                    " CenterCode = '" + CenterCode + "' And " +
                    " BranchCode = '" + BranchCode + "' And " +
                    " AccBookType = '" + AccBookType + "' And " +
                    " AccBookCode = '" + AccBookCode + "' And " +
                    " YearMonth = '" + YearMonth + "' And " +
                    " NumBegin = '" + NumBegin + "' And " +
                    " NumEnd = '" + NumEnd + "'";
            logger.debug(fineLogStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, CenterCode);
        dbManager.setString(2, BranchCode);
        dbManager.setString(3, AccBookType);
        dbManager.setString(4, AccBookCode);
        dbManager.setString(5, YearMonth);
        dbManager.setDouble(6, NumBegin);
        dbManager.setDouble(7, NumEnd);
        // The affected row count is not checked, so a key that matches no row completes without
        // error.
        dbManager.executePreparedUpdate();

        logger.info("DBAccNumOrderBase.delete() success!");
    }

    /**
     * Update one record.
     * @param obj AccNumOrderDto
     * @throws Exception
     */
    public void update(AccNumOrderDto obj) throws Exception {
        // Only Flag is changed; the key columns read from obj select the row, so a DTO whose key
        // matches no stored row updates nothing and raises no error.
        String statement =
            " Update AccNumOrder Set " +
            "Flag = ? " +
            "Where  CenterCode = ? And  BranchCode = ? And  AccBookType = ? And  AccBookCode = ? And  YearMonth = ? And  NumBegin = ? And  NumEnd = ?";
        if (logger.isDebugEnabled()) {
            String fineLogStatement =
                "Update AccNumOrder Set " +
                    " CenterCode = '" + obj.getCenterCode() + "'," +
                    " BranchCode = '" + obj.getBranchCode() + "'," +
                    " AccBookType = '" + obj.getAccBookType() + "'," +
                    " AccBookCode = '" + obj.getAccBookCode() + "'," +
                    " YearMonth = '" + obj.getYearMonth() + "'," +
                    " NumBegin = '" + obj.getNumBegin() + "'," +
                    " NumEnd = '" + obj.getNumEnd() + "'," +
                    " Flag = '" + obj.getFlag() + "'" +
                    " Where " +
                    " CenterCode = '" + obj.getCenterCode() + "' And " +
                    " BranchCode = '" + obj.getBranchCode() + "' And " +
                    " AccBookType = '" + obj.getAccBookType() + "' And " +
                    " AccBookCode = '" + obj.getAccBookCode() + "' And " +
                    " YearMonth = '" + obj.getYearMonth() + "' And " +
                    " NumBegin = '" + obj.getNumBegin() + "' And " +
                    " NumEnd = '" + obj.getNumEnd() + "'";
            logger.debug(fineLogStatement);
        }

        dbManager.prepareStatement(statement);
        // Flag takes index 1 because the Set clause comes before the Where clause; the seven key
        // values follow at indexes 2 to 8.
        dbManager.setString(1, obj.getFlag());
        dbManager.setString(2, obj.getCenterCode());
        dbManager.setString(3, obj.getBranchCode());
        dbManager.setString(4, obj.getAccBookType());
        dbManager.setString(5, obj.getAccBookCode());
        dbManager.setString(6, obj.getYearMonth());
        dbManager.setDouble(7, obj.getNumBegin());
        dbManager.setDouble(8, obj.getNumEnd());
        dbManager.executePreparedUpdate();

        logger.info("DBAccNumOrderBase.update() success!");
    }

    /**
     * Find one record. The record is decided by the given primary key.
     * @param CenterCode String
     * @param BranchCode String
     * @param AccBookType String
     * @param AccBookCode String
     * @param YearMonth String
     * @param NumBegin double
     * @param NumEnd double
     * @return AccNumOrderDto
     * @throws Exception
     */
    public AccNumOrderDto findByPrimaryKey(String CenterCode, String BranchCode, String AccBookType, String AccBookCode, String YearMonth, double NumBegin, double NumEnd) throws Exception {
        String MAIN_STA =
                " Select CenterCode, " +
                "BranchCode, " +
                "AccBookType, " +
                "AccBookCode, " +
                "YearMonth, " +
                "NumBegin, " +
                "NumEnd, " +
                "Flag From AccNumOrder";
        String statement =  MAIN_STA + " Where " +
                    " CenterCode = ? And " +
                    " BranchCode = ? And " +
                    " AccBookType = ? And " +
                    " AccBookCode = ? And " +
                    " YearMonth = ? And " +
                    " NumBegin = ? And " +
                    " NumEnd = ?";
        // Stays null when no row matches, and that null is what the caller gets back.
        AccNumOrderDto obj = null;
        if (logger.isDebugEnabled()) {
            String fineLogStatement =
                MAIN_STA +
                    " Where " +
                    " CenterCode = '" + CenterCode + "' And " +
                    " BranchCode = '" + BranchCode + "' And " +
                    " AccBookType = '" + AccBookType + "' And " +
                    " AccBookCode = '" + AccBookCode + "' And " +
                    " YearMonth = '" + YearMonth + "' And " +
                    " NumBegin = '" + NumBegin + "' And " +
                    " NumEnd = '" + NumEnd + "'";
            logger.debug(fineLogStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, CenterCode);
        dbManager.setString(2, BranchCode);
        dbManager.setString(3, AccBookType);
        dbManager.setString(4, AccBookCode);
        dbManager.setString(5, YearMonth);
        dbManager.setDouble(6, NumBegin);
        dbManager.setDouble(7, NumEnd);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read; with every key column bound, at most one row is expected.
        if (resultSet.next()) {
            obj = new AccNumOrderDto();
            obj.setCenterCode(dbManager.getString(resultSet, 1));
            obj.setBranchCode(dbManager.getString(resultSet, 2));
            obj.setAccBookType(dbManager.getString(resultSet, 3));
            obj.setAccBookCode(dbManager.getString(resultSet, 4));
            obj.setYearMonth(dbManager.getString(resultSet, 5));
            obj.setNumBegin(dbManager.getDouble(resultSet, 6));
            obj.setNumEnd(dbManager.getDouble(resultSet, 7));
            obj.setFlag(dbManager.getString(resultSet, 8));
        }
        // The DTO has been filled from the row, so the ResultSet is closed before returning.
        resultSet.close();
        logger.info("DBAccNumOrderBase.findByPrimaryKey() success!");
        return obj;
    }

    /**
     * Return a collection according to given conditions.
     * @param conditions String
     * @param pageNo int
     * @param rowsPerPage int
     * @return Collection(element is AccNumOrderDto)
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        Collection coll = new ArrayList();
        // conditions is appended verbatim after Where, so the caller must pass a complete SQL
        // predicate over the AccNumOrder columns.
        String statement =
            "Select CenterCode, " +
            "BranchCode, " +
            "AccBookType, " +
            "AccBookCode, " +
            "YearMonth, " +
            "NumBegin, " +
            "NumEnd, " +
            "Flag From AccNumOrder Where " + conditions;
        logger.debug(statement);
        AccNumOrderDto obj = null;
        ResultSet resultSet = dbManager.executeQuery(statement);
        int count = 0;
        // Page 1 starts at the first row; for later pages dbManager.locate moves past the rows of
        // the earlier pages. For example, pageNo 3 with rowsPerPage 10 skips 20 rows, so rows 21
        // to 30 are read.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        while (resultSet.next()) {
            count++;
            // A pageNo of 0 or less turns off the limit and every remaining row is returned.
            // Otherwise the loop breaks on the row after rowsPerPage, so rowsPerPage 0 with pageNo
            // 1 returns an empty collection.
            if (pageNo > 0) {
                if (count > rowsPerPage) {
                    break;
                }
            }

            // Columns are read by position and must follow the order of the select list above.
            obj = new AccNumOrderDto();
            obj.setCenterCode(dbManager.getString(resultSet, 1));
            obj.setBranchCode(dbManager.getString(resultSet, 2));
            obj.setAccBookType(dbManager.getString(resultSet, 3));
            obj.setAccBookCode(dbManager.getString(resultSet, 4));
            obj.setYearMonth(dbManager.getString(resultSet, 5));
            obj.setNumBegin(dbManager.getDouble(resultSet, 6));
            obj.setNumEnd(dbManager.getDouble(resultSet, 7));
            obj.setFlag(dbManager.getString(resultSet, 8));

            coll.add(obj);
        }
        resultSet.close();
        logger.info("DBAccNumOrderBase.findByConditions() success!");
        return coll;
    }

    /**
     * Return a collection according to given conditions.
     * @param conditions String
     * @return Collection(element is AccNumOrderDto)
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Page number 0 turns off both the skip and the row limit, so every matching row is
        // returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Delete records according to given conditions.
     * @param conditions String
     * @return int
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        int count = 0;
        // conditions goes in verbatim, as in findByConditions; the returned count is the number of
        // deleted rows reported by executeUpdate.
        String statement = "Delete From AccNumOrder Where " + conditions;
        logger.debug(statement);
        count = dbManager.executeUpdate(statement);
        logger.info("DBAccNumOrderBase.deleteByConditions() success!");
        return count;
    }

    /**
     * Return the number of records according to given conditions.
     * @param conditions String
     * @return int
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // The initial -1 is overwritten on every path that returns normally.
        int count = -1;
        String statement = "Select count(*) from AccNumOrder Where " + conditions;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        // count(*) always yields exactly one row, so the result of next is not checked.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBAccNumOrderBase.getCount() success!");
        return count;
    }

}
