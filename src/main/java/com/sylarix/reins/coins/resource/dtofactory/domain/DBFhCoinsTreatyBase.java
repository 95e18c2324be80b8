/*
 * Maps rows of the FhCoinsTreaty table to and from FhCoinsTreatyDto objects through a DBManager
 * passed in at construction. Writes (insert, insertAll, update, delete) and the keyed lookup build
 * SQL with ? placeholders, call dbManager.prepareStatement, bind values by 1-based position and
 * then execute. The shared DBManager carries the current statement between those calls, so they
 * must run in that order. The condition-based methods instead append caller-supplied WHERE text
 * and run it directly. Rows are keyed by treatyNo, and every method lists the 24 columns in one
 * fixed order that all bind and read indices rely on.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
* <p>Description: 封装FhCoinsTreaty表的基本操作方法。</p>
*
*/
public class DBFhCoinsTreatyBase {

    /**
     * Shared by every method and by subclasses. The binding and execute calls take no statement
     * argument, so they always act on whichever statement the most recent prepareStatement call
     * set up here.
     */
    protected DBManager dbManager = null;
    /**
     * One logger for the class. Each SQL builder checks isDebugEnabled first, so the readable
     * debug text is only assembled when it will actually be written.
     */
    private static Logger logger = Logger.getLogger(DBFhCoinsTreatyBase.class);

    /**
     * The caller supplies the DBManager and its connection; no method in this class opens or
     * closes it, they only issue statements through it.
     */
    public DBFhCoinsTreatyBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row from dto. The column list and the placeholder positions follow the same
     * order, so position 1 is treatyNo and 24 is flag. Adding a column means extending the list,
     * the placeholder string and the bindings together.
     */
    public void insert(FhCoinsTreatyDto dto) throws Exception {

        // The 200 is only an initial capacity; the buffer grows as the column list is appended.
        StringBuffer insertSB = new StringBuffer(200);

        insertSB.append("INSERT INTO FhCoinsTreaty (");
        insertSB.append("treatyNo,");
        insertSB.append("exTreatyNo,");
        insertSB.append("optType,");
        insertSB.append("treatyName,");
        insertSB.append("treatyEName,");
        insertSB.append("coinsType,");
        insertSB.append("uwYear,");
        insertSB.append("startDate,");
        insertSB.append("endDate,");
        insertSB.append("extendDate,");
        insertSB.append("coinsPremiumType,");
        insertSB.append("commRate,");
        insertSB.append("taxRate,");
        insertSB.append("manageRate,");
        insertSB.append("extendFlag,");
        insertSB.append("stateFlag,");
        insertSB.append("remarks,");
        insertSB.append("createrCode,");
        insertSB.append("createDate,");
        insertSB.append("updaterCode,");
        insertSB.append("updateDate,");
        insertSB.append("underwriteCode,");
        insertSB.append("underwriteendDate,");
        insertSB.append("flag ");
        insertSB.append(") ");

        // The debug copy is taken before VALUES(?...) is appended, so it can carry literal values
        // instead. The quotes are only for reading, a null getter shows as 'null', and this text
        // is never executed.
        if (logger.isDebugEnabled()) {
            StringBuffer debugSB = new StringBuffer(insertSB.length() * 4);

            debugSB.append(insertSB.toString());
            debugSB.append("VALUES(");

            debugSB.append("'").append(dto.getTreatyNo()).append("',");
            debugSB.append("'").append(dto.getExTreatyNo()).append("',");
            debugSB.append("'").append(dto.getOptType()).append("',");
            debugSB.append("'").append(dto.getTreatyName()).append("',");
            debugSB.append("'").append(dto.getTreatyEName()).append("',");
            debugSB.append("'").append(dto.getCoinsType()).append("',");
            debugSB.append("'").append(dto.getUwYear()).append("',");
            debugSB.append("'").append(dto.getStartDate()).append("',");
            debugSB.append("'").append(dto.getEndDate()).append("',");
            debugSB.append("'").append(dto.getExtendDate()).append("',");
            debugSB.append("'").append(dto.getCoinsPremiumType()).append("',");
            // The three rates are logged without quotes, matching their numeric bindings below.
            debugSB.append("").append(dto.getCommRate()).append(",");
            debugSB.append("").append(dto.getTaxRate()).append(",");
            debugSB.append("").append(dto.getManageRate()).append(",");
            debugSB.append("'").append(dto.getExtendFlag()).append("',");
            debugSB.append("'").append(dto.getStateFlag()).append("',");
            debugSB.append("'").append(dto.getRemarks()).append("',");
            debugSB.append("'").append(dto.getCreaterCode()).append("',");
            debugSB.append("'").append(dto.getCreateDate()).append("',");
            debugSB.append("'").append(dto.getUpdaterCode()).append("',");
            debugSB.append("'").append(dto.getUpdateDate()).append("',");
            debugSB.append("'").append(dto.getUnderwriteCode()).append("',");
            debugSB.append("'").append(dto
                                       .getUnderwriteendDate()).append("',");
            debugSB.append("'").append(dto.getFlag()).append("')");

            logger.debug(debugSB.toString());
        }

        // There must be exactly one placeholder per listed column, which is 24 here.
        insertSB.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(insertSB.toString());

        dbManager.setString(1, dto.getTreatyNo());
        dbManager.setString(2, dto.getExTreatyNo());
        dbManager.setString(3, dto.getOptType());
        dbManager.setString(4, dto.getTreatyName());
        dbManager.setString(5, dto.getTreatyEName());
        dbManager.setString(6, dto.getCoinsType());
        dbManager.setString(7, dto.getUwYear());
        // Dates bind through setDateTime, the rates at positions 12 to 14 through setDouble, and
        // every other column through setString.
        dbManager.setDateTime(8, dto.getStartDate());
        dbManager.setDateTime(9, dto.getEndDate());
        dbManager.setDateTime(10, dto.getExtendDate());
        dbManager.setString(11, dto.getCoinsPremiumType());
        dbManager.setDouble(12, dto.getCommRate());
        dbManager.setDouble(13, dto.getTaxRate());
        dbManager.setDouble(14, dto.getManageRate());
        dbManager.setString(15, dto.getExtendFlag());
        dbManager.setString(16, dto.getStateFlag());
        dbManager.setString(17, dto.getRemarks());
        dbManager.setString(18, dto.getCreaterCode());
        dbManager.setDateTime(19, dto.getCreateDate());
        dbManager.setString(20, dto.getUpdaterCode());
        dbManager.setDateTime(21, dto.getUpdateDate());
        dbManager.setString(22, dto.getUnderwriteCode());
        dbManager.setDateTime(23, dto.getUnderwriteendDate());
        dbManager.setString(24, dto.getFlag());

        // Runs the statement prepared above with all 24 values bound.
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every element of domains using one prepared statement and one batch execution. Each
     * element must be an FhCoinsTreatyDto, or the cast throws ClassCastException. A null
     * collection throws NullPointerException at iterator().
     */
    public void insertAll(Collection domains) throws Exception {

        StringBuffer insertSB = new StringBuffer(200);

        insertSB.append("INSERT INTO FhCoinsTreaty (");
        insertSB.append("treatyNo,");
        insertSB.append("exTreatyNo,");
        insertSB.append("optType,");
        insertSB.append("treatyName,");
        insertSB.append("treatyEName,");
        insertSB.append("coinsType,");
        insertSB.append("uwYear,");
        insertSB.append("startDate,");
        insertSB.append("endDate,");
        insertSB.append("extendDate,");
        insertSB.append("coinsPremiumType,");
        insertSB.append("commRate,");
        insertSB.append("taxRate,");
        insertSB.append("manageRate,");
        insertSB.append("extendFlag,");
        insertSB.append("stateFlag,");
        insertSB.append("remarks,");
        insertSB.append("createrCode,");
        insertSB.append("createDate,");
        insertSB.append("updaterCode,");
        insertSB.append("updateDate,");
        insertSB.append("underwriteCode,");
        insertSB.append("underwriteendDate,");
        insertSB.append("flag ");
        insertSB.append(") ");
        insertSB.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder template is logged here, not the values for each row.
        if (logger.isDebugEnabled()) {
            logger.debug(insertSB.toString());
        }
        // The statement is prepared once, outside the loop, and reused for every element.
        dbManager.prepareStatement(insertSB.toString());

        Iterator iter = domains.iterator();

        while (iter.hasNext()) {
            FhCoinsTreatyDto dto = (FhCoinsTreatyDto) iter.next();


            // Uses the same positions as insert. All 24 are rebound for each element, so each
            // queued row is fully specified by its own dto.
            dbManager.setString(1, dto.getTreatyNo());
            dbManager.setString(2, dto.getExTreatyNo());
            dbManager.setString(3, dto.getOptType());
            dbManager.setString(4, dto.getTreatyName());
            dbManager.setString(5, dto.getTreatyEName());
            dbManager.setString(6, dto.getCoinsType());
            dbManager.setString(7, dto.getUwYear());
            dbManager.setDateTime(8, dto.getStartDate());
            dbManager.setDateTime(9, dto.getEndDate());
            dbManager.setDateTime(10, dto.getExtendDate());
            dbManager.setString(11, dto.getCoinsPremiumType());
            dbManager.setDouble(12, dto.getCommRate());
            dbManager.setDouble(13, dto.getTaxRate());
            dbManager.setDouble(14, dto.getManageRate());
            dbManager.setString(15, dto.getExtendFlag());
            dbManager.setString(16, dto.getStateFlag());
            dbManager.setString(17, dto.getRemarks());
            dbManager.setString(18, dto.getCreaterCode());
            dbManager.setDateTime(19, dto.getCreateDate());
            dbManager.setString(20, dto.getUpdaterCode());
            dbManager.setDateTime(21, dto.getUpdateDate());
            dbManager.setString(22, dto.getUnderwriteCode());
            dbManager.setDateTime(23, dto.getUnderwriteendDate());
            dbManager.setString(24, dto.getFlag());

            // Queues the current bindings. Nothing is written until the batch runs after the loop.
            dbManager.addBatch();
        }
        // Sends all queued rows in one call. With an empty collection, no row was queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the row whose treatyNo equals the argument. A key that matches no row removes
     * nothing.
     */
    public void delete(String treatyNo) throws Exception {

        StringBuffer deleteSB = new StringBuffer(100);

        deleteSB.append("DELETE FROM FhCoinsTreaty ");

        // The debug text copies deleteSB before the WHERE clause is appended to it, so the prefix
        // is shared without the clause appearing twice.
        if (logger.isDebugEnabled()) {
            StringBuffer debugSB = new StringBuffer(deleteSB.length() * 4);

            debugSB.append(deleteSB.toString());
            debugSB.append("WHERE ");
            debugSB.append("treatyNo=").append("'").append(treatyNo).append(
                    "'");

            logger.debug(debugSB.toString());
        }


        deleteSB.append("WHERE ");
        deleteSB.append("treatyNo = ?");
        dbManager.prepareStatement(deleteSB.toString());

        // The key goes in as a bound parameter rather than as text inside the SQL.
        dbManager.setString(1, treatyNo);

        dbManager.executePreparedUpdate();
    }

    /**
     * Overwrites every non-key column of the row identified by dto.getTreatyNo(), including
     * createrCode and createDate. A caller must therefore pass a fully populated dto, or those
     * columns take whatever the dto currently holds.
     */
    public void update(FhCoinsTreatyDto dto) throws Exception {

        StringBuffer updateSB = new StringBuffer(200);

        updateSB.append("UPDATE FhCoinsTreaty SET ");
        updateSB.append("exTreatyNo = ?, ");
        updateSB.append("optType = ?, ");
        updateSB.append("treatyName = ?, ");
        updateSB.append("treatyEName = ?, ");
        updateSB.append("coinsType = ?, ");
        updateSB.append("uwYear = ?, ");
        updateSB.append("startDate = ?, ");
        updateSB.append("endDate = ?, ");
        updateSB.append("extendDate = ?, ");
        updateSB.append("coinsPremiumType = ?, ");
        updateSB.append("commRate = ?, ");
        updateSB.append("taxRate = ?, ");
        updateSB.append("manageRate = ?, ");
        updateSB.append("extendFlag = ?, ");
        updateSB.append("stateFlag = ?, ");
        updateSB.append("remarks = ?, ");
        updateSB.append("createrCode = ?, ");
        updateSB.append("createDate = ?, ");
        updateSB.append("updaterCode = ?, ");
        updateSB.append("updateDate = ?, ");
        updateSB.append("underwriteCode = ?, ");
        updateSB.append("underwriteendDate = ?, ");
        updateSB.append("flag = ? ");

        // Rebuilds the SET list with inlined values for logging only; the executed statement uses
        // the placeholders built above.
        if (logger.isDebugEnabled()) {

            StringBuffer debugSB = new StringBuffer(updateSB.length() * 4);


            debugSB.append("UPDATE FhCoinsTreaty SET ");
            debugSB.append("exTreatyNo = '" + dto.getExTreatyNo() + "', ");
            debugSB.append("optType = '" + dto.getOptType() + "', ");
            debugSB.append("treatyName = '" + dto.getTreatyName() + "', ");
            debugSB.append("treatyEName = '" + dto.getTreatyEName() + "', ");
            debugSB.append("coinsType = '" + dto.getCoinsType() + "', ");
            debugSB.append("uwYear = '" + dto.getUwYear() + "', ");
            debugSB.append("startDate = '" + dto.getStartDate() + "', ");
            debugSB.append("endDate = '" + dto.getEndDate() + "', ");
            debugSB.append("extendDate = '" + dto.getExtendDate() + "', ");
            debugSB.append("coinsPremiumType = '" + dto
                           .getCoinsPremiumType() + "', ");
            debugSB.append("commRate = " + dto.getCommRate() + ", ");
            debugSB.append("taxRate = " + dto.getTaxRate() + ", ");
            debugSB.append("manageRate = " + dto.getManageRate() + ", ");
            debugSB.append("extendFlag = '" + dto.getExtendFlag() + "', ");
            debugSB.append("stateFlag = '" + dto.getStateFlag() + "', ");
            debugSB.append("remarks = '" + dto.getRemarks() + "', ");
            debugSB.append("createrCode = '" + dto.getCreaterCode() + "', ");
            debugSB.append("createDate = '" + dto.getCreateDate() + "', ");
            debugSB.append("updaterCode = '" + dto.getUpdaterCode() + "', ");
            debugSB.append("updateDate = '" + dto.getUpdateDate() + "', ");
            debugSB.append("underwriteCode = '" + dto
                           .getUnderwriteCode() + "', ");
            debugSB.append("underwriteendDate = '" + dto
                           .getUnderwriteendDate() + "', ");
            debugSB.append("flag = '" + dto.getFlag() + "' ");
            debugSB.append("WHERE ");
            debugSB.append("treatyNo=").append("'")
                    .append(dto.getTreatyNo()).append("'");
            logger.debug(debugSB.toString());
        }

        // The WHERE clause is appended after the debug block, so updateSB ends with 24
        // placeholders: 23 in SET and the key last.
        updateSB.append("WHERE ");
        updateSB.append("treatyNo = ?");
        dbManager.prepareStatement(updateSB.toString());

        // Indices shift down by one from insert because treatyNo is not in SET. For example,
        // exTreatyNo is 2 in insert but 1 here, and flag is 24 there but 23 here.
        dbManager.setString(1, dto.getExTreatyNo());
        dbManager.setString(2, dto.getOptType());
        dbManager.setString(3, dto.getTreatyName());
        dbManager.setString(4, dto.getTreatyEName());
        dbManager.setString(5, dto.getCoinsType());
        dbManager.setString(6, dto.getUwYear());
        dbManager.setDateTime(7, dto.getStartDate());
        dbManager.setDateTime(8, dto.getEndDate());
        dbManager.setDateTime(9, dto.getExtendDate());
        dbManager.setString(10, dto.getCoinsPremiumType());
        dbManager.setDouble(11, dto.getCommRate());
        dbManager.setDouble(12, dto.getTaxRate());
        dbManager.setDouble(13, dto.getManageRate());
        dbManager.setString(14, dto.getExtendFlag());
        dbManager.setString(15, dto.getStateFlag());
        dbManager.setString(16, dto.getRemarks());
        dbManager.setString(17, dto.getCreaterCode());
        dbManager.setDateTime(18, dto.getCreateDate());
        dbManager.setString(19, dto.getUpdaterCode());
        dbManager.setDateTime(20, dto.getUpdateDate());
        dbManager.setString(21, dto.getUnderwriteCode());
        dbManager.setDateTime(22, dto.getUnderwriteendDate());
        dbManager.setString(23, dto.getFlag());

        // The key binds last, to the placeholder in the WHERE clause.
        dbManager.setString(24, dto.getTreatyNo());

        dbManager.executePreparedUpdate();
    }

    /**
     * Returns the row with the given treatyNo as a new DTO, or null when no row matches. Only the
     * first row of the result is read.
     */
    public FhCoinsTreatyDto findByPrimaryKey(String treatyNo) throws
            Exception {
        StringBuffer selectSB = new StringBuffer(200);

        selectSB.append("SELECT ");
        selectSB.append("treatyNo,");
        selectSB.append("exTreatyNo,");
        selectSB.append("optType,");
        selectSB.append("treatyName,");
        selectSB.append("treatyEName,");
        selectSB.append("coinsType,");
        selectSB.append("uwYear,");
        selectSB.append("startDate,");
        selectSB.append("endDate,");
        selectSB.append("extendDate,");
        selectSB.append("coinsPremiumType,");
        selectSB.append("commRate,");
        selectSB.append("taxRate,");
        selectSB.append("manageRate,");
        selectSB.append("extendFlag,");
        selectSB.append("stateFlag,");
        selectSB.append("remarks,");
        selectSB.append("createrCode,");
        selectSB.append("createDate,");
        selectSB.append("updaterCode,");
        selectSB.append("updateDate,");
        selectSB.append("underwriteCode,");
        selectSB.append("underwriteendDate,");
        selectSB.append("flag ");
        selectSB.append("FROM FhCoinsTreaty ");

        if (logger.isDebugEnabled()) {
            StringBuffer debugSB = new StringBuffer(selectSB.length() * 4);

            debugSB.append(selectSB.toString());
            debugSB.append("WHERE ");
            debugSB.append("treatyNo=").append("'").append(treatyNo).append("'");

            logger.debug(debugSB.toString());
        }

        selectSB.append("WHERE ");
        selectSB.append("treatyNo = ?");
        dbManager.prepareStatement(selectSB.toString());

        dbManager.setString(1, treatyNo);
        // Binds the key to the only placeholder; the returned result set is read and closed below.
        ResultSet resultSet = dbManager.executePreparedQuery();
        FhCoinsTreatyDto dto = null;

        // Read indices follow the SELECT list order: 1 is treatyNo, 12 to 14 are the rates, 23 is
        // underwriteendDate and 24 is flag.
        if (resultSet.next()) {
            dto = new FhCoinsTreatyDto();

            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setExTreatyNo(dbManager.getString(resultSet, 2));
            dto.setOptType(dbManager.getString(resultSet, 3));
            dto.setTreatyName(dbManager.getString(resultSet, 4));
            dto.setTreatyEName(dbManager.getString(resultSet, 5));
            dto.setCoinsType(dbManager.getString(resultSet, 6));
            dto.setUwYear(dbManager.getString(resultSet, 7));
            // Date columns are read through getDateTime with the same argument 13 on every call;
            // the last argument is the column position.
            dto.setStartDate(dbManager.getDateTime(resultSet, 13, 8));
            dto.setEndDate(dbManager.getDateTime(resultSet, 13, 9));
            dto.setExtendDate(dbManager.getDateTime(resultSet, 13, 10));
            dto.setCoinsPremiumType(dbManager.getString(resultSet, 11));
            dto.setCommRate(dbManager.getDouble(resultSet, 12));
            dto.setTaxRate(dbManager.getDouble(resultSet, 13));
            dto.setManageRate(dbManager.getDouble(resultSet, 14));
            dto.setExtendFlag(dbManager.getString(resultSet, 15));
            dto.setStateFlag(dbManager.getString(resultSet, 16));
            dto.setRemarks(dbManager.getString(resultSet, 17));
            dto.setCreaterCode(dbManager.getString(resultSet, 18));
            dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 19));
            dto.setUpdaterCode(dbManager.getString(resultSet, 20));
            dto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 21));
            dto.setUnderwriteCode(dbManager.getString(resultSet, 22));
            dto.setUnderwriteendDate(dbManager.getDateTime(resultSet,
                    13, 23));
            dto.setFlag(dbManager.getString(resultSet, 24));

        }
        // Closed after the single row is read, before the DTO or null is returned.
        resultSet.close();
        return dto;
    }

    // start为页号，amount为每页行数；start为0时返回全部记录
    public Collection findByConditions(String conditions, int start,
                                       int amount) throws Exception {

        // Appends the caller's text verbatim after WHERE. Because WHERE is always emitted,
        // conditions must be a complete, non-empty predicate (for example 1=1 for all rows), and
        // it may end with its own ORDER BY.
        StringBuffer selectSB = new StringBuffer(200);

        selectSB.append("SELECT ");
        selectSB.append("treatyNo,");
        selectSB.append("exTreatyNo,");
        selectSB.append("optType,");
        selectSB.append("treatyName,");
        selectSB.append("treatyEName,");
        selectSB.append("coinsType,");
        selectSB.append("uwYear,");
        selectSB.append("startDate,");
        selectSB.append("endDate,");
        selectSB.append("extendDate,");
        selectSB.append("coinsPremiumType,");
        selectSB.append("commRate,");
        selectSB.append("taxRate,");
        selectSB.append("manageRate,");
        selectSB.append("extendFlag,");
        selectSB.append("stateFlag,");
        selectSB.append("remarks,");
        selectSB.append("createrCode,");
        selectSB.append("createDate,");
        selectSB.append("updaterCode,");
        selectSB.append("updateDate,");
        selectSB.append("underwriteCode,");
        selectSB.append("underwriteendDate,");
        selectSB.append("flag ");
        selectSB.append("FROM FhCoinsTreaty WHERE ");
        selectSB.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(selectSB.toString());
        }

        // Executed as plain text without placeholders, since the predicate arrives already formed.
        ResultSet rs = dbManager.executeQuery(selectSB.toString());

        // Numbers the rows read after positioning, counting from 1 upward.
        int count = 0;
        // For a page number above 1, locate skips the earlier pages. For example, start 3 with
        // amount 10 moves past 20 rows, so the first row read is the 21st. Page 1 needs no skip,
        // and page 0 reads from the top.
        if (start > 1) {
            dbManager.locate(rs, amount * (start - 1));
        }

        // amount becomes the list's initial capacity, so a negative amount makes the ArrayList
        // constructor throw IllegalArgumentException. Amount 0 with start 0 still works, because
        // the list grows as rows are added.
        Collection infos = new ArrayList(amount);
        FhCoinsTreatyDto dto = null;

        while (rs.next()) {
            count++;

            // With paging on, the loop stops when it reaches row amount+1. For example, amount 10
            // keeps rows 1 to 10 and breaks when count reaches 11. With start 0 this test is
            // false, so every row is kept.
            if ((start > 0) && (count > amount)) {
                break;
            }
            dto = new FhCoinsTreatyDto();

            // Uses the same column positions and date handling as findByPrimaryKey.
            dto.setTreatyNo(dbManager.getString(rs, 1));
            dto.setExTreatyNo(dbManager.getString(rs, 2));
            dto.setOptType(dbManager.getString(rs, 3));
            dto.setTreatyName(dbManager.getString(rs, 4));
            dto.setTreatyEName(dbManager.getString(rs, 5));
            dto.setCoinsType(dbManager.getString(rs, 6));
            dto.setUwYear(dbManager.getString(rs, 7));
            dto.setStartDate(dbManager.getDateTime(rs, 13, 8));
            dto.setEndDate(dbManager.getDateTime(rs, 13, 9));
            dto.setExtendDate(dbManager.getDateTime(rs, 13, 10));
            dto.setCoinsPremiumType(dbManager.getString(rs, 11));
            dto.setCommRate(dbManager.getDouble(rs, 12));
            dto.setTaxRate(dbManager.getDouble(rs, 13));
            dto.setManageRate(dbManager.getDouble(rs, 14));
            dto.setExtendFlag(dbManager.getString(rs, 15));
            dto.setStateFlag(dbManager.getString(rs, 16));
            dto.setRemarks(dbManager.getString(rs, 17));
            dto.setCreaterCode(dbManager.getString(rs, 18));
            dto.setCreateDate(dbManager.getDateTime(rs, 13, 19));
            dto.setUpdaterCode(dbManager.getString(rs, 20));
            dto.setUpdateDate(dbManager.getDateTime(rs, 13, 21));
            dto.setUnderwriteCode(dbManager.getString(rs, 22));
            dto.setUnderwriteendDate(dbManager.getDateTime(rs, 13, 23));
            dto.setFlag(dbManager.getString(rs, 24));

            infos.add(dto);

        }
        // When nothing matches, the result is an empty collection, never null.
        rs.close();
        return infos;
    }

    /**
     * Returns every matching row by passing start 0, which turns off the page cutoff; the amount
     * of 0 only sets the list's initial capacity.
     */
    public Collection findByConditions(String conditions) throws Exception {

        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes all rows matching the caller's predicate and returns the row count reported by
     * executeUpdate. As in findByConditions, the text is required and is appended verbatim after
     * WHERE.
     */
    public int deleteByConditions(String conditions) throws Exception {

        StringBuffer deleteSB = new StringBuffer(100);

        deleteSB.append("DELETE FROM FhCoinsTreaty WHERE ");
        deleteSB.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(deleteSB.toString());
        }

        int count = dbManager.executeUpdate(deleteSB.toString());

        return count;
    }

    /**
     * Counts the rows matching the caller's predicate, which is appended verbatim after WHERE.
     */
    public int getCount(String conditions) throws Exception {

        int count = -1;
        StringBuffer sql = new StringBuffer(100);

        sql.append("SELECT count(*) FROM FhCoinsTreaty WHERE ");
        sql.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());

        // COUNT(*) without GROUP BY always yields exactly one row, so that row is read directly.
        // The -1 start value is replaced whenever the query returns.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }
}
