/*
 * Maps rows of the FlrNopay table to FlrNopayDto objects and back through one shared DBManager. It
 * covers insert, update, delete and lookup by key, plus queries, counts and deletes driven by
 * free-form Where conditions. Keyed methods build fixed SQL with ? markers, call prepareStatement,
 * bind each value by position, then execute. The condition-driven methods append the caller's text
 * to a fixed prefix and run it directly. MakeComCode, ClassCode and ClaimNo together are the key
 * used by delete, update and findByPrimaryKey, and connection and transaction handling stay with
 * the DBManager passed to the constructor.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FlrNopayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFlrNopayBase {
    /**
     * Set once by the constructor and used by every method. The set calls carry no statement
     * handle, so they bind into whatever statement was last prepared on this object. A method's
     * prepare, bind and execute steps therefore must run with no other call on this object in
     * between.
     */
    protected DBManager dbManager = null;

    public DBFlrNopayBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    /**
     * Debug output prints each statement with its values inlined for reading, and info output
     * records each call that completes without an exception.
     */
    private static Logger logger = Logger.getLogger(DBFlrNopayBase.class);

    /**
     * Writes one row with all twenty columns, binding the DTO's values in the same order as the
     * column list. Adding a column means changing the list, the ? count, the debug text and the
     * set calls together.
     */
    public void insert(FlrNopayDto aFlrNopayDto) throws Exception {
        String statement =
            " Insert Into FlrNopay (" +
            " ReportComCode," +
            " MakeComCode," +
            " AccPeriod," +
            " UwYear," +
            " ClassCode," +
            " RiskCode," +
            " Currency," +
            " PolicyNo," +
            " ClaimNo," +
            " InsuredName," +
            " StartDate," +
            " EndDate," +
            " ItemName," +
            " DamageDate," +
            " DamageCode," +
            " SumPaid," +
            " SettledPaid," +
            " ReinsPaid," +
            " InputDate," +
            " ComCode)";

        // Twenty markers, one per listed column; the count must match the column list and the
        // highest bound index.
        statement += " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The quoted-value text is built only when debug logging is on and is only logged, never
        // executed. It wraps every value in quotes, including dates and amounts.
        if (logger.isDebugEnabled()) {
            String debugStatement =
                " Insert Into FlrNopay (" +
                " ReportComCode," +
                " MakeComCode," +
                " AccPeriod," +
                " UwYear," +
                " ClassCode," +
                " RiskCode," +
                " Currency," +
                " PolicyNo," +
                " ClaimNo," +
                " InsuredName," +
                " StartDate," +
                " EndDate," +
                " ItemName," +
                " DamageDate," +
                " DamageCode," +
                " SumPaid," +
                " SettledPaid," +
                " ReinsPaid," +
                " InputDate," +
                " ComCode)";

            debugStatement += " values('" +
            aFlrNopayDto.getReportComCode() +
            "'," + "'" +
            aFlrNopayDto.getMakeComCode() +
            "'," + "'" +
            aFlrNopayDto.getAccPeriod() +
            "'," + "'" +
            aFlrNopayDto.getUwYear() +
            "'," + "'" +
            aFlrNopayDto.getClassCode() +
            "'," + "'" +
            aFlrNopayDto.getRiskCode() +
            "'," + "'" +
            aFlrNopayDto.getCurrency() +
            "'," + "'" +
            aFlrNopayDto.getPolicyNo() +
            "'," + "'" +
            aFlrNopayDto.getClaimNo() +
            "'," + "'" +
            aFlrNopayDto.getInsuredName() +
            "'," + "'" +
            aFlrNopayDto.getStartDate() +
            "'," + "'" +
            aFlrNopayDto.getEndDate() +
            "'," + "'" +
            aFlrNopayDto.getItemName() +
            "'," + "'" +
            aFlrNopayDto.getDamageDate() +
            "'," + "'" +
            aFlrNopayDto.getDamageCode() +
            "'," + "'" +
            aFlrNopayDto.getSumPaid() +
            "'," + "'" +
            aFlrNopayDto.getSettledPaid() +
            "'," + "'" +
            aFlrNopayDto.getReinsPaid() +
            "'," + "'" +
            aFlrNopayDto.getInputDate() +
            "'," + "'" +
            aFlrNopayDto.getComCode() +
            "')";
            logger.debug(debugStatement);
        }

        // Must come before the set calls, since they bind into the statement prepared here.
        dbManager.prepareStatement(statement);

        dbManager.setString(1, aFlrNopayDto.getReportComCode());
        dbManager.setString(2, aFlrNopayDto.getMakeComCode());
        dbManager.setString(3, aFlrNopayDto.getAccPeriod());
        dbManager.setString(4, aFlrNopayDto.getUwYear());
        dbManager.setString(5, aFlrNopayDto.getClassCode());
        dbManager.setString(6, aFlrNopayDto.getRiskCode());
        dbManager.setString(7, aFlrNopayDto.getCurrency());
        dbManager.setString(8, aFlrNopayDto.getPolicyNo());
        dbManager.setString(9, aFlrNopayDto.getClaimNo());
        dbManager.setString(10, aFlrNopayDto.getInsuredName());
        // Dates and amounts use typed setters: positions 11, 12, 14 and 19 are the date columns
        // and 16 to 18 the amounts, matching their places in the column list.
        dbManager.setDateTime(11, aFlrNopayDto.getStartDate());
        dbManager.setDateTime(12, aFlrNopayDto.getEndDate());
        dbManager.setString(13, aFlrNopayDto.getItemName());
        dbManager.setDateTime(14, aFlrNopayDto.getDamageDate());
        dbManager.setString(15, aFlrNopayDto.getDamageCode());
        dbManager.setDouble(16, aFlrNopayDto.getSumPaid());
        dbManager.setDouble(17, aFlrNopayDto.getSettledPaid());
        dbManager.setDouble(18, aFlrNopayDto.getReinsPaid());
        dbManager.setDateTime(19, aFlrNopayDto.getInputDate());
        dbManager.setString(20, aFlrNopayDto.getComCode());
        // Any failure surfaces as an exception, so the success line below is logged only after the
        // update has run.
        dbManager.executePreparedUpdate();
        logger.info("DBFlrNopayBase.insert() success!");
    }

    /**
     * Calls insert once per element in iteration order, and an empty collection writes nothing.
     * Elements must be FlrNopayDto or the cast throws ClassCastException. Nothing here undoes rows
     * already inserted when a later element fails.
     */
    public void insertAll(Collection aFlrNopayDtoCol) throws Exception {
        for (Iterator iter = aFlrNopayDtoCol.iterator(); iter.hasNext(); ) {
            FlrNopayDto aFlrNopayDto = (FlrNopayDto) iter.next();
            insert(aFlrNopayDto);
        }
    } // end of insertAll

    /**
     * Removes rows matching all three key values. No row count is returned, so a key that matches
     * nothing completes without any signal.
     */
    public void delete(String tMakeComCode, String tClassCode, String tClaimNo) throws Exception {
        String statement =
            " Delete From FlrNopay" +
            " Where" +
            " " + " MakeComCode = ? And " +
            " ClassCode = ? And " +
            " ClaimNo = ?";

        if (logger.isDebugEnabled()) {
            String debugStatement =
                "Delete From FlrNopay" +
                " Where " +
                " MakeComCode = '" + tMakeComCode + "' And " +
                " ClassCode = '" + tClassCode + "' And " +
                " ClaimNo = '" + tClaimNo + "'";
            logger.debug(debugStatement);
        }

        // Binding follows the Where order: MakeComCode, ClassCode, ClaimNo.
        dbManager.prepareStatement(statement);

        dbManager.setString(1, tMakeComCode);
        dbManager.setString(2, tClassCode);
        dbManager.setString(3, tClaimNo);

        dbManager.executePreparedUpdate();
        logger.info("DBFlrNopayBase.delete() success!");
    }

    /**
     * Rewrites the seventeen non-key columns of rows whose MakeComCode, ClassCode and ClaimNo
     * equal the DTO's. The key columns are never changed, so moving a record to another key needs
     * delete plus insert.
     */
    public void update(FlrNopayDto aFlrNopayDto) throws Exception {
        String statement =
            " Update FlrNopay Set" +
            " ReportComCode = ?," +
            " AccPeriod = ?," +
            " UwYear = ?," +
            " RiskCode = ?," +
            " Currency = ?," +
            " PolicyNo = ?," +
            " InsuredName = ?," +
            " StartDate = ?," +
            " EndDate = ?," +
            " ItemName = ?," +
            " DamageDate = ?," +
            " DamageCode = ?," +
            " SumPaid = ?," +
            " SettledPaid = ?," +
            " ReinsPaid = ?," +
            " InputDate = ?," +
            " ComCode = ?" +
            " Where" +
            " " + " MakeComCode = ? And " +
            " ClassCode = ? And " +
            " ClaimNo = ?";

        if (logger.isDebugEnabled()) {
            String debugStatement =
                "Update FlrNopay Set " +
                " ReportComCode = '" + aFlrNopayDto.getReportComCode() + "'," +
                " MakeComCode = '" + aFlrNopayDto.getMakeComCode() + "'," +
                " AccPeriod = '" + aFlrNopayDto.getAccPeriod() + "'," +
                " UwYear = '" + aFlrNopayDto.getUwYear() + "'," +
                " ClassCode = '" + aFlrNopayDto.getClassCode() + "'," +
                " RiskCode = '" + aFlrNopayDto.getRiskCode() + "'," +
                " Currency = '" + aFlrNopayDto.getCurrency() + "'," +
                " PolicyNo = '" + aFlrNopayDto.getPolicyNo() + "'," +
                " ClaimNo = '" + aFlrNopayDto.getClaimNo() + "'," +
                " InsuredName = '" + aFlrNopayDto.getInsuredName() + "'," +
                " StartDate = '" + aFlrNopayDto.getStartDate() + "'," +
                " EndDate = '" + aFlrNopayDto.getEndDate() + "'," +
                " ItemName = '" + aFlrNopayDto.getItemName() + "'," +
                " DamageDate = '" + aFlrNopayDto.getDamageDate() + "'," +
                " DamageCode = '" + aFlrNopayDto.getDamageCode() + "'," +
                " SumPaid = '" + aFlrNopayDto.getSumPaid() + "'," +
                " SettledPaid = '" + aFlrNopayDto.getSettledPaid() + "'," +
                " ReinsPaid = '" + aFlrNopayDto.getReinsPaid() + "'," +
                " InputDate = '" + aFlrNopayDto.getInputDate() + "'," +
                " ComCode = '" + aFlrNopayDto.getComCode() + "'" +
                " Where " +
                " MakeComCode = '" + aFlrNopayDto.getMakeComCode() + "' And " +
                " ClassCode = '" + aFlrNopayDto.getClassCode() + "' And " +
                " ClaimNo = '" + aFlrNopayDto.getClaimNo() + "'";
            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);

        // Parameter order follows the Set list rather than the insert order: indexes 1 to 17 fill
        // the Set columns and 18 to 20 fill the Where key.
        dbManager.setString(1, aFlrNopayDto.getReportComCode());
        dbManager.setString(2, aFlrNopayDto.getAccPeriod());
        dbManager.setString(3, aFlrNopayDto.getUwYear());
        dbManager.setString(4, aFlrNopayDto.getRiskCode());
        dbManager.setString(5, aFlrNopayDto.getCurrency());
        dbManager.setString(6, aFlrNopayDto.getPolicyNo());
        dbManager.setString(7, aFlrNopayDto.getInsuredName());
        dbManager.setDateTime(8, aFlrNopayDto.getStartDate());
        dbManager.setDateTime(9, aFlrNopayDto.getEndDate());
        dbManager.setString(10, aFlrNopayDto.getItemName());
        dbManager.setDateTime(11, aFlrNopayDto.getDamageDate());
        dbManager.setString(12, aFlrNopayDto.getDamageCode());
        dbManager.setDouble(13, aFlrNopayDto.getSumPaid());
        dbManager.setDouble(14, aFlrNopayDto.getSettledPaid());
        dbManager.setDouble(15, aFlrNopayDto.getReinsPaid());
        dbManager.setDateTime(16, aFlrNopayDto.getInputDate());
        dbManager.setString(17, aFlrNopayDto.getComCode());
        dbManager.setString(18, aFlrNopayDto.getMakeComCode());
        dbManager.setString(19, aFlrNopayDto.getClassCode());
        dbManager.setString(20, aFlrNopayDto.getClaimNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFlrNopayBase.update() success!");
    }

    /**
     * Returns a DTO built from the first row matching the three key values, or null when none
     * matches. Columns are read by position, so the Select list order must stay in step with the
     * indexes below.
     */
    public FlrNopayDto findByPrimaryKey(String tMakeComCode, String tClassCode, String tClaimNo) throws Exception {
        String mainStatement =
        " Select" +
        " ReportComCode," +
        " MakeComCode," +
        " AccPeriod," +
        " UwYear," +
        " ClassCode," +
        " RiskCode," +
        " Currency," +
        " PolicyNo," +
        " ClaimNo," +
        " InsuredName," +
        " StartDate," +
        " EndDate," +
        " ItemName," +
        " DamageDate," +
        " DamageCode," +
        " SumPaid," +
        " SettledPaid," +
        " ReinsPaid," +
        " InputDate," +
        " ComCode From FlrNopay";

        String statement =
            mainStatement + " Where " +
            " MakeComCode = ? And " +
            " ClassCode = ? And " +
            " ClaimNo = ?";

        // Stays null unless a row is found, which is how callers detect a missing record.
        FlrNopayDto aFlrNopayDto = null;

        if (logger.isDebugEnabled()) {
            String debugStatement =
            mainStatement + " Where " +
            " MakeComCode = '" + tMakeComCode + "' And " +
            " ClassCode = '" + tClassCode + "' And " +
            " ClaimNo = '" + tClaimNo + "'";
            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);

        dbManager.setString(1, tMakeComCode);
        dbManager.setString(2, tClassCode);
        dbManager.setString(3, tClaimNo);
        // The three key values are bound before the query runs, in the same order as the Where
        // clause.
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Only the first row is read; any further matching rows are ignored.
        if (resultSet.next()) {
            aFlrNopayDto = new FlrNopayDto();
            aFlrNopayDto.setReportComCode(dbManager.getString(resultSet, 1));
            aFlrNopayDto.setMakeComCode(dbManager.getString(resultSet, 2));
            aFlrNopayDto.setAccPeriod(dbManager.getString(resultSet, 3));
            aFlrNopayDto.setUwYear(dbManager.getString(resultSet, 4));
            aFlrNopayDto.setClassCode(dbManager.getString(resultSet, 5));
            aFlrNopayDto.setRiskCode(dbManager.getString(resultSet, 6));
            aFlrNopayDto.setCurrency(dbManager.getString(resultSet, 7));
            aFlrNopayDto.setPolicyNo(dbManager.getString(resultSet, 8));
            aFlrNopayDto.setClaimNo(dbManager.getString(resultSet, 9));
            aFlrNopayDto.setInsuredName(dbManager.getString(resultSet, 10));
            // Date columns go through getDateTime with the column index as the last argument, for
            // example 11 for StartDate and 19 for InputDate.
            aFlrNopayDto.setStartDate(dbManager.getDateTime(resultSet, 13, 11));
            aFlrNopayDto.setEndDate(dbManager.getDateTime(resultSet, 13, 12));
            aFlrNopayDto.setItemName(dbManager.getString(resultSet, 13));
            aFlrNopayDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 14));
            aFlrNopayDto.setDamageCode(dbManager.getString(resultSet, 15));
            aFlrNopayDto.setSumPaid(dbManager.getDouble(resultSet, 16));
            aFlrNopayDto.setSettledPaid(dbManager.getDouble(resultSet, 17));
            aFlrNopayDto.setReinsPaid(dbManager.getDouble(resultSet, 18));
            aFlrNopayDto.setInputDate(dbManager.getDateTime(resultSet, 13, 19));
            aFlrNopayDto.setComCode(dbManager.getString(resultSet, 20));
        }
        // Reached in both the found and not-found cases before returning.
        resultSet.close();
        logger.info("DBFlrNopayBase.findByPrimaryKey() success!");
        return aFlrNopayDto;
    }

    /**
     * Runs the caller's condition and returns the matching rows as FlrNopayDto objects in an
     * ArrayList, which is empty when nothing matches. A positive pageNo returns one page of at
     * most rowsPerPage rows, and pageNo 0 returns every row.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String mainStatement =
            "Select" +
            " ReportComCode," +
            " MakeComCode," +
            " AccPeriod," +
            " UwYear," +
            " ClassCode," +
            " RiskCode," +
            " Currency," +
            " PolicyNo," +
            " ClaimNo," +
            " InsuredName," +
            " StartDate," +
            " EndDate," +
            " ItemName," +
            " DamageDate," +
            " DamageCode," +
            " SumPaid," +
            " SettledPaid," +
            " ReinsPaid," +
            " InputDate," +
            " ComCode From FlrNopay Where ";

        // conditions is appended verbatim after "Where ", so it must be a complete condition
        // without the keyword; listing every row needs a condition such as 1=1.
        String statement = mainStatement + conditions;
        logger.debug(statement);
        Collection rCol = new ArrayList();
        FlrNopayDto aFlrNopayDto = null;

        ResultSet resultSet = dbManager.executeQuery(statement);
        int recordCount = 0;

        // Page 1 starts at the first row, so nothing is skipped. Later pages move the cursor past
        // earlier pages: pageNo 3 with rowsPerPage 10 skips 20 rows, and the loop then reads rows
        // 21 to 30.
        if (pageNo > 1) {
            dbManager.locate(resultSet, (pageNo - 1) * rowsPerPage);
        }

        while (resultSet.next()) {
            recordCount++;
            // Stops at the first row past the page size: with rowsPerPage 10, the 11th fetched row
            // breaks the loop unread. pageNo 0 turns the limit off, while a positive pageNo with
            // rowsPerPage 0 breaks on the first row and returns nothing.
            if (pageNo > 0 && recordCount > rowsPerPage) {
                break;
            }

            aFlrNopayDto = new FlrNopayDto();
            aFlrNopayDto.setReportComCode(dbManager.getString(resultSet, 1));
            aFlrNopayDto.setMakeComCode(dbManager.getString(resultSet, 2));
            aFlrNopayDto.setAccPeriod(dbManager.getString(resultSet, 3));
            aFlrNopayDto.setUwYear(dbManager.getString(resultSet, 4));
            aFlrNopayDto.setClassCode(dbManager.getString(resultSet, 5));
            aFlrNopayDto.setRiskCode(dbManager.getString(resultSet, 6));
            aFlrNopayDto.setCurrency(dbManager.getString(resultSet, 7));
            aFlrNopayDto.setPolicyNo(dbManager.getString(resultSet, 8));
            aFlrNopayDto.setClaimNo(dbManager.getString(resultSet, 9));
            aFlrNopayDto.setInsuredName(dbManager.getString(resultSet, 10));
            aFlrNopayDto.setStartDate(dbManager.getDateTime(resultSet, 13, 11));
            aFlrNopayDto.setEndDate(dbManager.getDateTime(resultSet, 13, 12));
            aFlrNopayDto.setItemName(dbManager.getString(resultSet, 13));
            aFlrNopayDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 14));
            aFlrNopayDto.setDamageCode(dbManager.getString(resultSet, 15));
            aFlrNopayDto.setSumPaid(dbManager.getDouble(resultSet, 16));
            aFlrNopayDto.setSettledPaid(dbManager.getDouble(resultSet, 17));
            aFlrNopayDto.setReinsPaid(dbManager.getDouble(resultSet, 18));
            aFlrNopayDto.setInputDate(dbManager.getDateTime(resultSet, 13, 19));
            aFlrNopayDto.setComCode(dbManager.getString(resultSet, 20));
            rCol.add(aFlrNopayDto);
        }
        resultSet.close();
        logger.info("DBFlrNopayBase.findByConditions() success!");
        return rCol;
    }

    /**
     * Unpaged form: pageNo 0 makes the loop read every matching row, whatever rowsPerPage is.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the raw condition text and returns the count from executeUpdate.
     * The same "Where " prefix rule as findByConditions applies.
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement =
            "Delete From FlrNopay Where " + conditions;
        logger.debug(statement);

        int value = dbManager.executeUpdate(statement);
        logger.info("DBFlrNopayBase.deleteByConditions() success!");
        return value;
    }

    /**
     * Returns how many rows match the condition, computed with count(*).
     */
    public int getCount(String conditions) throws Exception {
        int iCount = -1;
        String statement =
            "Select count(*) from FlrNopay Where " + conditions;
        logger.debug(statement);

        ResultSet resultSet = dbManager.executeQuery(statement);
        // count(*) without grouping yields exactly one row, so the result of next() is not
        // checked. The starting -1 is replaced whenever the query succeeds.
        resultSet.next();
        iCount = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBFlrNopayBase.getCount() success!");
        return iCount;
    }
}
