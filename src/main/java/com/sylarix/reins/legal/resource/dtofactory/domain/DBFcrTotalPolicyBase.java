/*
 * Reads and writes rows of the FcrTotalPolicy table through a shared DBManager, moving each row to
 * and from a FcrTotalPolicyDto of 39 fields. Single-row insert, update, delete and lookup use
 * fixed statements with ? placeholders. They bind values by position and then execute. The
 * condition-based methods instead append caller-supplied text after Where and run it directly.
 * Every bound method follows the same order: prepareStatement, then each set call numbered to
 * match its placeholder, then executePreparedUpdate or executePreparedQuery, so the prepared
 * statement lives inside the DBManager between those calls. Rows are addressed by the six columns
 * MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode and Currency.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FcrTotalPolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state beyond the DBManager and the logger. Calls on the same manager must not
 * interleave, because prepareStatement, the set calls and the execute call all act on one
 * statement kept by that manager.
 */
public class DBFcrTotalPolicyBase {
    /**
     * Set by the constructor and used by every method; being protected, subclasses can run their
     * own statements on the same manager. Nothing here opens, closes or commits it, so connection
     * and transaction handling stay with whoever supplied it.
     */
    protected DBManager dbManager = null;
    /**
     * Shared by all instances; debug output carries whole statements, while info output is one
     * success line per completed call.
     */
    private static Logger logger = Logger.getLogger(DBFcrTotalPolicyBase.class);

    /**
     * Stores the given manager without checking it; a null manager only fails, with a
     * NullPointerException, on the first method that uses it.
     */
    public DBFcrTotalPolicyBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条纪录到FcrTotalPolicy
     * 
     * @param fcrTotalPolicyDto
     * @exception Exception
     */
    public void insert(FcrTotalPolicyDto fcrTotalPolicyDto) throws Exception {
        // This column order is the contract for the set calls below: the 39 names map one to one
        // onto placeholders 1 to 39, so adding or moving a column means changing this list, the
        // placeholder count and every later index.
        String mainStatement = " Insert Into FcrTotalPolicy ( ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, OperateMonth1, OperateCount1, SumAmount1, SumPremium1, RealPremium1, ReinsAmount1, ReinsPremium1, Remark1, OperateMonth2, OperateCount2, SumAmount2, SumPremium2, RealPremium2, ReinsAmount2, ReinsPremium2, Remark2, OperateMonth3, OperateCount3, SumAmount3, SumPremium3, RealPremium3, ReinsAmount3, ReinsPremium3, Remark3, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode)";
        // Exactly 39 placeholders, matching the column list; a mismatch is not caught at compile
        // time and only shows up when the database handles the statement.
        String statement = mainStatement
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The inline-value text is built only when debug is on, since joining 39 getter results is
        // costly and the text is never executed.
        if (logger.isDebugEnabled()) {
            // Every value here, numbers and the date included, is wrapped in quotes, so this text
            // shows what was sent but is not the exact SQL the database runs.
            String debugStatement = mainStatement + " values(" + "'"
                    + fcrTotalPolicyDto.getReportComCode() + "'," + "'"
                    + fcrTotalPolicyDto.getMakeComCode() + "'," + "'"
                    + fcrTotalPolicyDto.getAccPeriod() + "'," + "'"
                    + fcrTotalPolicyDto.getUwYear() + "'," + "'"
                    + fcrTotalPolicyDto.getClassCode() + "'," + "'"
                    + fcrTotalPolicyDto.getRiskCode() + "'," + "'"
                    + fcrTotalPolicyDto.getCurrency() + "'," + "'"
                    + fcrTotalPolicyDto.getOperateMonth1() + "'," + "'"
                    + fcrTotalPolicyDto.getOperateCount1() + "'," + "'"
                    + fcrTotalPolicyDto.getSumAmount1() + "'," + "'"
                    + fcrTotalPolicyDto.getSumPremium1() + "'," + "'"
                    + fcrTotalPolicyDto.getRealPremium1() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsAmount1() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsPremium1() + "'," + "'"
                    + fcrTotalPolicyDto.getRemark1() + "'," + "'"
                    + fcrTotalPolicyDto.getOperateMonth2() + "'," + "'"
                    + fcrTotalPolicyDto.getOperateCount2() + "'," + "'"
                    + fcrTotalPolicyDto.getSumAmount2() + "'," + "'"
                    + fcrTotalPolicyDto.getSumPremium2() + "'," + "'"
                    + fcrTotalPolicyDto.getRealPremium2() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsAmount2() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsPremium2() + "'," + "'"
                    + fcrTotalPolicyDto.getRemark2() + "'," + "'"
                    + fcrTotalPolicyDto.getOperateMonth3() + "'," + "'"
                    + fcrTotalPolicyDto.getOperateCount3() + "'," + "'"
                    + fcrTotalPolicyDto.getSumAmount3() + "'," + "'"
                    + fcrTotalPolicyDto.getSumPremium3() + "'," + "'"
                    + fcrTotalPolicyDto.getRealPremium3() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsAmount3() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsPremium3() + "'," + "'"
                    + fcrTotalPolicyDto.getRemark3() + "'," + "'"
                    + fcrTotalPolicyDto.getSumAmount() + "'," + "'"
                    + fcrTotalPolicyDto.getSumPremium() + "'," + "'"
                    + fcrTotalPolicyDto.getRealPremium() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsAmount() + "'," + "'"
                    + fcrTotalPolicyDto.getReinsPremium() + "'," + "'"
                    + fcrTotalPolicyDto.getRemark() + "'," + "'"
                    + fcrTotalPolicyDto.getInputDate() + "'," + "'"
                    + fcrTotalPolicyDto.getComCode() + "')";
            logger.debug(debugStatement);
        }
        // Must come first, because the set calls below bind into the statement this call leaves
        // inside dbManager.
        dbManager.prepareStatement(statement);
        // Indexes 1 to 7 are the text identity columns. Indexes 8 to 15, 16 to 23 and 24 to 31 are
        // three groups of eight, each made up of a month, a count, five amounts and a remark.
        dbManager.setString(1, fcrTotalPolicyDto.getReportComCode());
        dbManager.setString(2, fcrTotalPolicyDto.getMakeComCode());
        dbManager.setString(3, fcrTotalPolicyDto.getAccPeriod());
        dbManager.setString(4, fcrTotalPolicyDto.getUwYear());
        dbManager.setString(5, fcrTotalPolicyDto.getClassCode());
        dbManager.setString(6, fcrTotalPolicyDto.getRiskCode());
        dbManager.setString(7, fcrTotalPolicyDto.getCurrency());
        dbManager.setString(8, fcrTotalPolicyDto.getOperateMonth1());
        // Counts are bound with setDouble, like the amounts that follow them.
        dbManager.setDouble(9, fcrTotalPolicyDto.getOperateCount1());
        dbManager.setDouble(10, fcrTotalPolicyDto.getSumAmount1());
        dbManager.setDouble(11, fcrTotalPolicyDto.getSumPremium1());
        dbManager.setDouble(12, fcrTotalPolicyDto.getRealPremium1());
        dbManager.setDouble(13, fcrTotalPolicyDto.getReinsAmount1());
        dbManager.setDouble(14, fcrTotalPolicyDto.getReinsPremium1());
        dbManager.setString(15, fcrTotalPolicyDto.getRemark1());
        dbManager.setString(16, fcrTotalPolicyDto.getOperateMonth2());
        dbManager.setDouble(17, fcrTotalPolicyDto.getOperateCount2());
        dbManager.setDouble(18, fcrTotalPolicyDto.getSumAmount2());
        dbManager.setDouble(19, fcrTotalPolicyDto.getSumPremium2());
        dbManager.setDouble(20, fcrTotalPolicyDto.getRealPremium2());
        dbManager.setDouble(21, fcrTotalPolicyDto.getReinsAmount2());
        dbManager.setDouble(22, fcrTotalPolicyDto.getReinsPremium2());
        dbManager.setString(23, fcrTotalPolicyDto.getRemark2());
        dbManager.setString(24, fcrTotalPolicyDto.getOperateMonth3());
        dbManager.setDouble(25, fcrTotalPolicyDto.getOperateCount3());
        dbManager.setDouble(26, fcrTotalPolicyDto.getSumAmount3());
        dbManager.setDouble(27, fcrTotalPolicyDto.getSumPremium3());
        dbManager.setDouble(28, fcrTotalPolicyDto.getRealPremium3());
        dbManager.setDouble(29, fcrTotalPolicyDto.getReinsAmount3());
        dbManager.setDouble(30, fcrTotalPolicyDto.getReinsPremium3());
        dbManager.setString(31, fcrTotalPolicyDto.getRemark3());
        // Indexes 32 to 36 hold the unsuffixed totals; nothing here derives them from the three
        // groups, so they are stored exactly as the DTO holds them.
        dbManager.setDouble(32, fcrTotalPolicyDto.getSumAmount());
        dbManager.setDouble(33, fcrTotalPolicyDto.getSumPremium());
        dbManager.setDouble(34, fcrTotalPolicyDto.getRealPremium());
        dbManager.setDouble(35, fcrTotalPolicyDto.getReinsAmount());
        dbManager.setDouble(36, fcrTotalPolicyDto.getReinsPremium());
        dbManager.setString(37, fcrTotalPolicyDto.getRemark());
        // InputDate is the only date-time column and the only one bound with setDateTime.
        dbManager.setDateTime(38, fcrTotalPolicyDto.getInputDate());
        dbManager.setString(39, fcrTotalPolicyDto.getComCode());
        // Runs the insert. A duplicate key or any other database error propagates as an exception,
        // so the success line below is skipped.
        dbManager.executePreparedUpdate();
        logger.info("DBFcrTotalPolicyBase.insert() success!");
    }

    /**
     * 插入多条纪录到FcrTotalPolicy
     * 
     * @param fcrTotalPolicyDtos
     * @exception Exception
     */
    public void insertAll(Collection fcrTotalPolicyDtos) throws Exception {
        // Inserts one row per element in iteration order, each through a separate insert call; an
        // empty collection does nothing.
        Iterator i = fcrTotalPolicyDtos.iterator();
        while (i.hasNext()) {
            // Each element must be a FcrTotalPolicyDto, or the cast throws ClassCastException. A
            // null element passes the cast and then fails inside insert when its first getter is
            // called.
            FcrTotalPolicyDto fcrTotalPolicyDto = (FcrTotalPolicyDto) i.next();
            // If one insert throws, the loop stops there. Rows inserted before it were already
            // executed, and this method does nothing to undo them.
            insert(fcrTotalPolicyDto);
        }
    }

    /**
     * 通过主键删除一条纪录从FcrTotalPolicy
     * 
     * @param makeComCode
     * @param accPeriod
     * @param uwYear
     * @param classCode
     * @param riskCode
     * @param currency
     * @exception Exception
     */
    public void delete(String makeComCode, String accPeriod, String uwYear,
            String classCode, String riskCode, String currency)
            throws Exception {
        // Matches on all six key columns, so only a row with that exact key is removed, and a key
        // with no row deletes nothing without any error. A null argument binds SQL null, and
        // Column = null matches no row in SQL.
        String statement = " Delete From FcrTotalPolicy Where "
                + " MakeComCode = ? And"
                + " AccPeriod = ? And"
                + " UwYear = ? And"
                + " ClassCode = ? And"
                + " RiskCode = ? And"
                + " Currency = ?";
        // The quoted copy is for reading only; the executed statement keeps its placeholders.
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FcrTotalPolicy Where " + " MakeComCode = '" + makeComCode + "' And "
                    + " AccPeriod = '" + accPeriod + "' And "
                    + " UwYear = '" + uwYear + "' And "
                    + " ClassCode = '" + classCode + "' And "
                    + " RiskCode = '" + riskCode + "' And "
                    + " Currency = '" + currency + "'";
            logger.debug(debugStatement);
        }
        // Binds the key values in the same order as the Where clause above.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, makeComCode);
        dbManager.setString(2, accPeriod);
        dbManager.setString(3, uwYear);
        dbManager.setString(4, classCode);
        dbManager.setString(5, riskCode);
        dbManager.setString(6, currency);
        // The number of deleted rows is not passed back to the caller, unlike deleteByConditions.
        dbManager.executePreparedUpdate();
        logger.info("DBFcrTotalPolicyBase.delete() success!");
    }

    /**
     * 通过主键更新一条纪录到FcrTotalPolicy
     * 
     * @param fcrTotalPolicyDto
     * @exception Exception
     */
    public void update(FcrTotalPolicyDto fcrTotalPolicyDto) throws Exception {
        // Sets every non-key column, ReportComCode included, and finds the row by the six key
        // columns. The key columns themselves are never changed here, so giving a row a new key
        // takes a delete followed by an insert.
        String statement = " Update FcrTotalPolicy Set"
                + " ReportComCode = ?,"
                + " OperateMonth1 = ?,"
                + " OperateCount1 = ?,"
                + " SumAmount1 = ?,"
                + " SumPremium1 = ?,"
                + " RealPremium1 = ?,"
                + " ReinsAmount1 = ?,"
                + " ReinsPremium1 = ?,"
                + " Remark1 = ?,"
                + " OperateMonth2 = ?,"
                + " OperateCount2 = ?,"
                + " SumAmount2 = ?,"
                + " SumPremium2 = ?,"
                + " RealPremium2 = ?,"
                + " ReinsAmount2 = ?,"
                + " ReinsPremium2 = ?,"
                + " Remark2 = ?,"
                + " OperateMonth3 = ?,"
                + " OperateCount3 = ?,"
                + " SumAmount3 = ?,"
                + " SumPremium3 = ?,"
                + " RealPremium3 = ?,"
                + " ReinsAmount3 = ?,"
                + " ReinsPremium3 = ?,"
                + " Remark3 = ?,"
                + " SumAmount = ?,"
                + " SumPremium = ?,"
                + " RealPremium = ?,"
                + " ReinsAmount = ?,"
                + " ReinsPremium = ?,"
                + " Remark = ?,"
                + " InputDate = ?,"
                + " ComCode = ? Where "
                + " MakeComCode = ? And"
                + " AccPeriod = ? And"
                + " UwYear = ? And"
                + " ClassCode = ? And"
                + " RiskCode = ? And"
                + " Currency = ?";
        if (logger.isDebugEnabled()) {
            // The logged text also lists the key columns in its Set part, so it reads differently
            // from the statement actually run; the bindings below follow the real statement.
            String debugStatement = "Update FcrTotalPolicy Set " + " ReportComCode = '" + fcrTotalPolicyDto.getReportComCode() + "'," + " MakeComCode = '" + fcrTotalPolicyDto.getMakeComCode() + "'," + " AccPeriod = '" + fcrTotalPolicyDto.getAccPeriod() + "'," + " UwYear = '" + fcrTotalPolicyDto.getUwYear() + "'," + " ClassCode = '" + fcrTotalPolicyDto.getClassCode() + "'," + " RiskCode = '" + fcrTotalPolicyDto.getRiskCode() + "'," + " Currency = '" + fcrTotalPolicyDto.getCurrency() + "'," + " OperateMonth1 = '" + fcrTotalPolicyDto.getOperateMonth1() + "'," + " OperateCount1 = '" + fcrTotalPolicyDto.getOperateCount1() + "'," + " SumAmount1 = '" + fcrTotalPolicyDto.getSumAmount1() + "'," + " SumPremium1 = '" + fcrTotalPolicyDto.getSumPremium1() + "'," + " RealPremium1 = '" + fcrTotalPolicyDto.getRealPremium1() + "'," + " ReinsAmount1 = '" + fcrTotalPolicyDto.getReinsAmount1() + "'," + " ReinsPremium1 = '" + fcrTotalPolicyDto.getReinsPremium1() + "'," + " Remark1 = '" + fcrTotalPolicyDto.getRemark1() + "'," + " OperateMonth2 = '" + fcrTotalPolicyDto.getOperateMonth2() + "'," + " OperateCount2 = '" + fcrTotalPolicyDto.getOperateCount2() + "'," + " SumAmount2 = '" + fcrTotalPolicyDto.getSumAmount2() + "'," + " SumPremium2 = '" + fcrTotalPolicyDto.getSumPremium2() + "'," + " RealPremium2 = '" + fcrTotalPolicyDto.getRealPremium2() + "'," + " ReinsAmount2 = '" + fcrTotalPolicyDto.getReinsAmount2() + "'," + " ReinsPremium2 = '" + fcrTotalPolicyDto.getReinsPremium2() + "'," + " Remark2 = '" + fcrTotalPolicyDto.getRemark2() + "'," + " OperateMonth3 = '" + fcrTotalPolicyDto.getOperateMonth3() + "'," + " OperateCount3 = '" + fcrTotalPolicyDto.getOperateCount3() + "'," + " SumAmount3 = '" + fcrTotalPolicyDto.getSumAmount3() + "'," + " SumPremium3 = '" + fcrTotalPolicyDto.getSumPremium3() + "'," + " RealPremium3 = '" + fcrTotalPolicyDto.getRealPremium3() + "'," + " ReinsAmount3 = '" + fcrTotalPolicyDto.getReinsAmount3() + "'," + " ReinsPremium3 = '" + fcrTotalPolicyDto.getReinsPremium3() + "'," + " Remark3 = '" + fcrTotalPolicyDto.getRemark3() + "'," + " SumAmount = '" + fcrTotalPolicyDto.getSumAmount() + "'," + " SumPremium = '" + fcrTotalPolicyDto.getSumPremium() + "'," + " RealPremium = '" + fcrTotalPolicyDto.getRealPremium() + "'," + " ReinsAmount = '" + fcrTotalPolicyDto.getReinsAmount() + "'," + " ReinsPremium = '" + fcrTotalPolicyDto.getReinsPremium() + "'," + " Remark = '" + fcrTotalPolicyDto.getRemark() + "'," + " InputDate = '" + fcrTotalPolicyDto.getInputDate() + "'," + " ComCode = '" + fcrTotalPolicyDto.getComCode() + "'"
                    + " Where " + " MakeComCode = '" + fcrTotalPolicyDto.getMakeComCode() + "' And "
                    + " AccPeriod = '" + fcrTotalPolicyDto.getAccPeriod() + "' And "
                    + " UwYear = '" + fcrTotalPolicyDto.getUwYear() + "' And "
                    + " ClassCode = '" + fcrTotalPolicyDto.getClassCode() + "' And "
                    + " RiskCode = '" + fcrTotalPolicyDto.getRiskCode() + "' And "
                    + " Currency = '" + fcrTotalPolicyDto.getCurrency() + "'";
            logger.debug(debugStatement);
        }
        // Placeholders 1 to 33 are the Set columns in listed order and 34 to 39 are the Where key.
        // From OperateMonth1 on, each Set index is its insert index minus 6; for example,
        // InputDate moves from 38 in insert to 32 here.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fcrTotalPolicyDto.getReportComCode());
        dbManager.setString(2, fcrTotalPolicyDto.getOperateMonth1());
        dbManager.setDouble(3, fcrTotalPolicyDto.getOperateCount1());
        dbManager.setDouble(4, fcrTotalPolicyDto.getSumAmount1());
        dbManager.setDouble(5, fcrTotalPolicyDto.getSumPremium1());
        dbManager.setDouble(6, fcrTotalPolicyDto.getRealPremium1());
        dbManager.setDouble(7, fcrTotalPolicyDto.getReinsAmount1());
        dbManager.setDouble(8, fcrTotalPolicyDto.getReinsPremium1());
        dbManager.setString(9, fcrTotalPolicyDto.getRemark1());
        dbManager.setString(10, fcrTotalPolicyDto.getOperateMonth2());
        dbManager.setDouble(11, fcrTotalPolicyDto.getOperateCount2());
        dbManager.setDouble(12, fcrTotalPolicyDto.getSumAmount2());
        dbManager.setDouble(13, fcrTotalPolicyDto.getSumPremium2());
        dbManager.setDouble(14, fcrTotalPolicyDto.getRealPremium2());
        dbManager.setDouble(15, fcrTotalPolicyDto.getReinsAmount2());
        dbManager.setDouble(16, fcrTotalPolicyDto.getReinsPremium2());
        dbManager.setString(17, fcrTotalPolicyDto.getRemark2());
        dbManager.setString(18, fcrTotalPolicyDto.getOperateMonth3());
        dbManager.setDouble(19, fcrTotalPolicyDto.getOperateCount3());
        dbManager.setDouble(20, fcrTotalPolicyDto.getSumAmount3());
        dbManager.setDouble(21, fcrTotalPolicyDto.getSumPremium3());
        dbManager.setDouble(22, fcrTotalPolicyDto.getRealPremium3());
        dbManager.setDouble(23, fcrTotalPolicyDto.getReinsAmount3());
        dbManager.setDouble(24, fcrTotalPolicyDto.getReinsPremium3());
        dbManager.setString(25, fcrTotalPolicyDto.getRemark3());
        dbManager.setDouble(26, fcrTotalPolicyDto.getSumAmount());
        dbManager.setDouble(27, fcrTotalPolicyDto.getSumPremium());
        dbManager.setDouble(28, fcrTotalPolicyDto.getRealPremium());
        dbManager.setDouble(29, fcrTotalPolicyDto.getReinsAmount());
        dbManager.setDouble(30, fcrTotalPolicyDto.getReinsPremium());
        dbManager.setString(31, fcrTotalPolicyDto.getRemark());
        dbManager.setDateTime(32, fcrTotalPolicyDto.getInputDate());
        dbManager.setString(33, fcrTotalPolicyDto.getComCode());
        // The key values come from the same DTO, so the row changed is the one whose key the DTO
        // carries.
        dbManager.setString(34, fcrTotalPolicyDto.getMakeComCode());
        dbManager.setString(35, fcrTotalPolicyDto.getAccPeriod());
        dbManager.setString(36, fcrTotalPolicyDto.getUwYear());
        dbManager.setString(37, fcrTotalPolicyDto.getClassCode());
        dbManager.setString(38, fcrTotalPolicyDto.getRiskCode());
        dbManager.setString(39, fcrTotalPolicyDto.getCurrency());
        // Zero matching rows is not an error: the update changes nothing and the success line is
        // still logged.
        dbManager.executePreparedUpdate();
        logger.info("DBFcrTotalPolicyBase.update() success!");
    }

    /**
     * 通过主键查找数据，返回一个FcrTotalPolicyDto
     * 
     * @param makeComCode
     * @param accPeriod
     * @param uwYear
     * @param classCode
     * @param riskCode
     * @param currency
     * @return
     * @exception Exception
     */
    public FcrTotalPolicyDto findByPrimaryKey(String makeComCode,
            String accPeriod, String uwYear, String classCode, String riskCode,
            String currency) throws Exception {
        // Selects the same 39 columns in the same order as insert, so read index n here matches
        // bind index n there.
        String mainStatement = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, OperateMonth1, OperateCount1, SumAmount1, SumPremium1, RealPremium1, ReinsAmount1, ReinsPremium1, Remark1, OperateMonth2, OperateCount2, SumAmount2, SumPremium2, RealPremium2, ReinsAmount2, ReinsPremium2, Remark2, OperateMonth3, OperateCount3, SumAmount3, SumPremium3, RealPremium3, ReinsAmount3, ReinsPremium3, Remark3, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode From FcrTotalPolicy";
        String statement = mainStatement + " Where " + " MakeComCode = ? And"
                + " AccPeriod = ? And"
                + " UwYear = ? And"
                + " ClassCode = ? And"
                + " RiskCode = ? And"
                + " Currency = ?";
        ResultSet resultSet = null;
        // Stays null unless a row is found, and that null return is how callers learn that the key
        // is absent.
        FcrTotalPolicyDto fcrTotalPolicyDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where "
                    + " MakeComCode = '" + makeComCode
                    + "' And " + " AccPeriod = '" + accPeriod
                    + "' And " + " UwYear = '" + uwYear
                    + "' And " + " ClassCode = '" + classCode
                    + "' And " + " RiskCode = '" + riskCode
                    + "' And " + " Currency = '" + currency + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, makeComCode);
        dbManager.setString(2, accPeriod);
        dbManager.setString(3, uwYear);
        dbManager.setString(4, classCode);
        dbManager.setString(5, riskCode);
        dbManager.setString(6, currency);
        resultSet = dbManager.executePreparedQuery();
        // Only the first row is read, since the six-column key is used as the primary key.
        if (resultSet.next()) {
            fcrTotalPolicyDto = new FcrTotalPolicyDto();
            fcrTotalPolicyDto.setReportComCode(dbManager.getString(resultSet, 1));
            fcrTotalPolicyDto.setMakeComCode(dbManager.getString(resultSet, 2));
            fcrTotalPolicyDto.setAccPeriod(dbManager.getString(resultSet, 3));
            fcrTotalPolicyDto.setUwYear(dbManager.getString(resultSet, 4));
            fcrTotalPolicyDto.setClassCode(dbManager.getString(resultSet, 5));
            fcrTotalPolicyDto.setRiskCode(dbManager.getString(resultSet, 6));
            fcrTotalPolicyDto.setCurrency(dbManager.getString(resultSet, 7));
            fcrTotalPolicyDto.setOperateMonth1(dbManager.getString(resultSet, 8));
            fcrTotalPolicyDto.setOperateCount1(dbManager.getDouble(resultSet, 9));
            fcrTotalPolicyDto.setSumAmount1(dbManager.getDouble(resultSet, 10));
            fcrTotalPolicyDto.setSumPremium1(dbManager.getDouble(resultSet, 11));
            fcrTotalPolicyDto.setRealPremium1(dbManager.getDouble(resultSet, 12));
            fcrTotalPolicyDto.setReinsAmount1(dbManager.getDouble(resultSet, 13));
            fcrTotalPolicyDto.setReinsPremium1(dbManager.getDouble(resultSet, 14));
            fcrTotalPolicyDto.setRemark1(dbManager.getString(resultSet, 15));
            fcrTotalPolicyDto.setOperateMonth2(dbManager.getString(resultSet, 16));
            fcrTotalPolicyDto.setOperateCount2(dbManager.getDouble(resultSet, 17));
            fcrTotalPolicyDto.setSumAmount2(dbManager.getDouble(resultSet, 18));
            fcrTotalPolicyDto.setSumPremium2(dbManager.getDouble(resultSet, 19));
            fcrTotalPolicyDto.setRealPremium2(dbManager.getDouble(resultSet, 20));
            fcrTotalPolicyDto.setReinsAmount2(dbManager.getDouble(resultSet, 21));
            fcrTotalPolicyDto.setReinsPremium2(dbManager.getDouble(resultSet, 22));
            fcrTotalPolicyDto.setRemark2(dbManager.getString(resultSet, 23));
            fcrTotalPolicyDto.setOperateMonth3(dbManager.getString(resultSet, 24));
            fcrTotalPolicyDto.setOperateCount3(dbManager.getDouble(resultSet, 25));
            fcrTotalPolicyDto.setSumAmount3(dbManager.getDouble(resultSet, 26));
            fcrTotalPolicyDto.setSumPremium3(dbManager.getDouble(resultSet, 27));
            fcrTotalPolicyDto.setRealPremium3(dbManager.getDouble(resultSet, 28));
            fcrTotalPolicyDto.setReinsAmount3(dbManager.getDouble(resultSet, 29));
            fcrTotalPolicyDto.setReinsPremium3(dbManager.getDouble(resultSet, 30));
            fcrTotalPolicyDto.setRemark3(dbManager.getString(resultSet, 31));
            fcrTotalPolicyDto.setSumAmount(dbManager.getDouble(resultSet, 32));
            fcrTotalPolicyDto.setSumPremium(dbManager.getDouble(resultSet, 33));
            fcrTotalPolicyDto.setRealPremium(dbManager.getDouble(resultSet, 34));
            fcrTotalPolicyDto.setReinsAmount(dbManager.getDouble(resultSet, 35));
            fcrTotalPolicyDto.setReinsPremium(dbManager.getDouble(resultSet, 36));
            fcrTotalPolicyDto.setRemark(dbManager.getString(resultSet, 37));
            // Column 38 is the single date-time column and is read back with getDateTime.
            fcrTotalPolicyDto.setInputDate(dbManager.getDateTime(resultSet, 13, 38));
            fcrTotalPolicyDto.setComCode(dbManager.getString(resultSet, 39));
        }
        // Closes the result set after the row, if any, has been copied into the DTO.
        resultSet.close();
        logger.info("DBFcrTotalPolicyBase.findByPrimaryKey() success!");
        return fcrTotalPolicyDto;
    }

    /**
     * 通过条件查找数据，返回满足条件的FcrTotalPolicyDto集合
     * 
     * @param conditions
     * @param pagenum
     * @param pagesize
     * @return
     * @exception Exception
     */
    public Collection findByConditions(String conditions, int pagenum,
            int pagesize) throws Exception {
        // The conditions text is appended verbatim after Where, so it must be a complete predicate
        // and may end with ordering. The select list matches findByPrimaryKey, so the column
        // indexes read below are the same.
        String statement = "Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, OperateMonth1, OperateCount1, SumAmount1, SumPremium1, RealPremium1, ReinsAmount1, ReinsPremium1, Remark1, OperateMonth2, OperateCount2, SumAmount2, SumPremium2, RealPremium2, ReinsAmount2, ReinsPremium2, Remark2, OperateMonth3, OperateCount3, SumAmount3, SumPremium3, RealPremium3, ReinsAmount3, ReinsPremium3, Remark3, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode From FcrTotalPolicy Where "
                + conditions;
        // Logged without a guard, because the statement string is already built for execution
        // anyway.
        logger.debug(statement);
        // Always returns a list, which is empty when nothing matches and is never null.
        Collection fcrTotalPolicyDtoSet = new ArrayList();
        FcrTotalPolicyDto fcrTotalPolicyDto = null;
        ResultSet resultSet = null;
        // Counts rows read after positioning, so it measures position within the current page, not
        // within the whole result.
        int iCnt = 0;
        // Runs the text directly rather than as a prepared statement, because the caller's
        // conditions carry their own values.
        resultSet = dbManager.executeQuery(statement);
        // Pages are numbered from 1: page 1 needs no skip, and page 0 means no paging. The offset
        // is pagesize times the pages before this one; for example, pagenum 3 with pagesize 20
        // passes 40 to locate.
        if (pagenum > 1) {
            dbManager.locate(resultSet, pagesize * (pagenum - 1));
        }
        // With paging, the loop stops on reading row pagesize + 1. For example, pagesize 20 keeps
        // iCnt 1 to 20 and breaks at 21, so that extra row is read but never kept.
        while (resultSet.next()) {
            ++iCnt;
            // pagenum为0时不分页，返回全部记录
            if (pagenum > 0 && iCnt > pagesize) {
                // A negative pagenum also skips both locate and the limit, returning every row. A
                // positive pagenum with pagesize 0 breaks on the first row and returns an empty
                // list.
                break;
            }
            // A new DTO is created for every row, because each one stays in the returned list and
            // must not be overwritten by the next row.
            fcrTotalPolicyDto = new FcrTotalPolicyDto();
            fcrTotalPolicyDto.setReportComCode(dbManager.getString(resultSet, 1));
            fcrTotalPolicyDto.setMakeComCode(dbManager.getString(resultSet, 2));
            fcrTotalPolicyDto.setAccPeriod(dbManager.getString(resultSet, 3));
            fcrTotalPolicyDto.setUwYear(dbManager.getString(resultSet, 4));
            fcrTotalPolicyDto.setClassCode(dbManager.getString(resultSet, 5));
            fcrTotalPolicyDto.setRiskCode(dbManager.getString(resultSet, 6));
            fcrTotalPolicyDto.setCurrency(dbManager.getString(resultSet, 7));
            fcrTotalPolicyDto.setOperateMonth1(dbManager.getString(resultSet, 8));
            fcrTotalPolicyDto.setOperateCount1(dbManager.getDouble(resultSet, 9));
            fcrTotalPolicyDto.setSumAmount1(dbManager.getDouble(resultSet, 10));
            fcrTotalPolicyDto.setSumPremium1(dbManager.getDouble(resultSet, 11));
            fcrTotalPolicyDto.setRealPremium1(dbManager.getDouble(resultSet, 12));
            fcrTotalPolicyDto.setReinsAmount1(dbManager.getDouble(resultSet, 13));
            fcrTotalPolicyDto.setReinsPremium1(dbManager.getDouble(resultSet, 14));
            fcrTotalPolicyDto.setRemark1(dbManager.getString(resultSet, 15));
            fcrTotalPolicyDto.setOperateMonth2(dbManager.getString(resultSet, 16));
            fcrTotalPolicyDto.setOperateCount2(dbManager.getDouble(resultSet, 17));
            fcrTotalPolicyDto.setSumAmount2(dbManager.getDouble(resultSet, 18));
            fcrTotalPolicyDto.setSumPremium2(dbManager.getDouble(resultSet, 19));
            fcrTotalPolicyDto.setRealPremium2(dbManager.getDouble(resultSet, 20));
            fcrTotalPolicyDto.setReinsAmount2(dbManager.getDouble(resultSet, 21));
            fcrTotalPolicyDto.setReinsPremium2(dbManager.getDouble(resultSet, 22));
            fcrTotalPolicyDto.setRemark2(dbManager.getString(resultSet, 23));
            fcrTotalPolicyDto.setOperateMonth3(dbManager.getString(resultSet, 24));
            fcrTotalPolicyDto.setOperateCount3(dbManager.getDouble(resultSet, 25));
            fcrTotalPolicyDto.setSumAmount3(dbManager.getDouble(resultSet, 26));
            fcrTotalPolicyDto.setSumPremium3(dbManager.getDouble(resultSet, 27));
            fcrTotalPolicyDto.setRealPremium3(dbManager.getDouble(resultSet, 28));
            fcrTotalPolicyDto.setReinsAmount3(dbManager.getDouble(resultSet, 29));
            fcrTotalPolicyDto.setReinsPremium3(dbManager.getDouble(resultSet, 30));
            fcrTotalPolicyDto.setRemark3(dbManager.getString(resultSet, 31));
            fcrTotalPolicyDto.setSumAmount(dbManager.getDouble(resultSet, 32));
            fcrTotalPolicyDto.setSumPremium(dbManager.getDouble(resultSet, 33));
            fcrTotalPolicyDto.setRealPremium(dbManager.getDouble(resultSet, 34));
            fcrTotalPolicyDto.setReinsAmount(dbManager.getDouble(resultSet, 35));
            fcrTotalPolicyDto.setReinsPremium(dbManager.getDouble(resultSet, 36));
            fcrTotalPolicyDto.setRemark(dbManager.getString(resultSet, 37));
            fcrTotalPolicyDto.setInputDate(dbManager.getDateTime(resultSet, 13, 38));
            fcrTotalPolicyDto.setComCode(dbManager.getString(resultSet, 39));
            fcrTotalPolicyDtoSet.add(fcrTotalPolicyDto);
        }
        // Reached both when the rows run out and after the page-limit break, so the result set is
        // closed either way.
        resultSet.close();
        logger.info("DBFcrTotalPolicyBase.findByConditions() success!");
        return fcrTotalPolicyDtoSet;
    }

    /**
     * 通过条件查找数据，返回满足条件的FcrTotalPolicyDto集合
     * 
     * @param conditions
     * @return
     * @exception Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
	// Page 0 turns off both the locate call and the row limit, so every matching row is returned
	// and the pagesize of 0 is never used.
	return findByConditions(conditions, 0, 0);
    }

    /**
     * 通过条件删除纪录从FcrTotalPolicy
     * 
     * @param conditions
     * @return
     * @exception Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        int rowsCnt = 0;
        // Appends the conditions verbatim, so how many rows go depends only on that text: a
        // predicate true for every row empties the whole table.
        String statement = "Delete From FcrTotalPolicy Where "
                + conditions;
        logger.debug(statement);
        // Runs unprepared and returns the affected-row count from dbManager, which is 0 when
        // nothing matched.
        rowsCnt = dbManager.executeUpdate(statement);
        logger.info("DBFcrTotalPolicyBase.deleteByConditions() success!");
	return rowsCnt; 
    }

    /**
     * 返回所查询 到的 条 数
     * 
     * @param conditions
     * @return
     * @exception Exception
     */
    public int getCount(String conditions) throws Exception {
	// The -1 start never reaches the caller: either the query below overwrites it or an exception
	// leaves the method.
	int count = -1;
	// Uses the same conditions text as findByConditions, so callers can size pages from this
	// total. For example, 45 rows at pagesize 20 make pages 1 to 3, with the last page holding 5
	// rows.
	String statement = "Select count(*) from FcrTotalPolicy Where " + conditions;
	logger.debug(statement);
	ResultSet resultSet = dbManager.executeQuery(statement);
	// The result of next() is not checked, because a count(*) query without grouping always yields
	// exactly one row.
	resultSet.next();
	count = dbManager.getInt(resultSet, 1);
	resultSet.close();
	logger.info("DBFcrTotalPolicyBase.getCount() success!");
	// Returns the row count for the given predicate, 0 when nothing matches.
	return count;
    }
}
