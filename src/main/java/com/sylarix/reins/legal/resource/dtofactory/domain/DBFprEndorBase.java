/*
 * Maps rows of the FprEndor table to and from FprEndorDto objects through a shared DBManager. It
 * offers insert, update, delete and lookup by the composite key MakeComCode, ClassCode and
 * EndorNo, plus query, count and delete by a Where clause the caller supplies. Every keyed method
 * follows the same sequence on the manager: prepare the statement, bind parameters by position,
 * then execute. Read methods copy the 21 selected columns into a new DTO in the same column order
 * that insert binds them. When debug logging is on, each method also logs a rendering of its SQL
 * with the values inlined in quotes.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FprEndorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * Title: SQL操作类
 * </p>
 */

public class DBFprEndorBase
{
    /**
     * Supplied once through the constructor and shared by every method. Each call prepares its own
     * statement on it before binding, so one call's bindings must be executed before another
     * method is called on the same manager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFprEndorBase.class);

    /**
     * Only stores the manager. This class never opens, commits or closes anything on it.
     */
    public DBFprEndorBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    public void insert(FprEndorDto fprEndorDto) throws Exception
    {
        String mainStatement = " Insert Into FprEndor ( ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, EndorNo, InsuredName, StartDate, EndDate, ItemName, Reason, EndorDate, SumAmount, SumPremium, ReinsAmount, ReinsPremium, InputDate, ComCode)";
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The guard keeps the long concatenation from running when debug output is off. The quoted
        // text is only logged; the statement that actually executes uses placeholders.
        if (logger.isDebugEnabled())
        {
            String debugStatement = mainStatement + " values("
                                    + "'" + fprEndorDto.getReportComCode() + "',"
                                    + "'" + fprEndorDto.getMakeComCode() + "',"
                                    + "'" + fprEndorDto.getAccPeriod() + "',"
                                    + "'" + fprEndorDto.getUwYear() + "',"
                                    + "'" + fprEndorDto.getClassCode() + "',"
                                    + "'" + fprEndorDto.getRiskCode() + "',"
                                    + "'" + fprEndorDto.getCurrency() + "',"
                                    + "'" + fprEndorDto.getPolicyNo() + "',"
                                    + "'" + fprEndorDto.getEndorNo() + "',"
                                    + "'" + fprEndorDto.getInsuredName() + "',"
                                    + "'" + fprEndorDto.getStartDate() + "',"
                                    + "'" + fprEndorDto.getEndDate() + "',"
                                    + "'" + fprEndorDto.getItemName() + "',"
                                    + "'" + fprEndorDto.getReason() + "',"
                                    + "'" + fprEndorDto.getEndorDate() + "',"
                                    + "'" + fprEndorDto.getSumAmount() + "',"
                                    + "'" + fprEndorDto.getSumPremium() + "',"
                                    + "'" + fprEndorDto.getReinsAmount() + "',"
                                    + "'" + fprEndorDto.getReinsPremium() + "',"
                                    + "'" + fprEndorDto.getInputDate() + "',"
                                    + "'" + fprEndorDto.getComCode() + "')";
            logger.debug(debugStatement);
        }
        // Parameter indexes follow the column list above. StartDate, EndDate, EndorDate and
        // InputDate (11, 12, 15, 20) bind as date-times, the four amounts (16 to 19) bind as
        // doubles, and everything else binds as strings.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fprEndorDto.getReportComCode());
        dbManager.setString(2, fprEndorDto.getMakeComCode());
        dbManager.setString(3, fprEndorDto.getAccPeriod());
        dbManager.setString(4, fprEndorDto.getUwYear());
        dbManager.setString(5, fprEndorDto.getClassCode());
        dbManager.setString(6, fprEndorDto.getRiskCode());
        dbManager.setString(7, fprEndorDto.getCurrency());
        dbManager.setString(8, fprEndorDto.getPolicyNo());
        dbManager.setString(9, fprEndorDto.getEndorNo());
        dbManager.setString(10, fprEndorDto.getInsuredName());
        dbManager.setDateTime(11, fprEndorDto.getStartDate());
        dbManager.setDateTime(12, fprEndorDto.getEndDate());
        dbManager.setString(13, fprEndorDto.getItemName());
        dbManager.setString(14, fprEndorDto.getReason());
        dbManager.setDateTime(15, fprEndorDto.getEndorDate());
        dbManager.setDouble(16, fprEndorDto.getSumAmount());
        dbManager.setDouble(17, fprEndorDto.getSumPremium());
        dbManager.setDouble(18, fprEndorDto.getReinsAmount());
        dbManager.setDouble(19, fprEndorDto.getReinsPremium());
        dbManager.setDateTime(20, fprEndorDto.getInputDate());
        dbManager.setString(21, fprEndorDto.getComCode());
        dbManager.executePreparedUpdate();
        // Logged at info level after every successful execute, whatever the debug setting.
        logger.info("DBFprEndorBase.insert() success!");
    }


    /**
     * Inserts each element in iterator order with a separate insert call. Every element must be a
     * FprEndorDto or the cast throws ClassCastException. An exception from any insert stops the
     * loop, so later elements are not attempted, and an empty collection inserts nothing.
     */
    public void insertAll(Collection collection) throws Exception
    {
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); )
        {
            FprEndorDto fprEndorDto = (FprEndorDto) iterator.next();
            insert(fprEndorDto);
        }
    }

    /**
     * Removes rows matching all three key columns. The update count is not read, so a key with no
     * matching row finishes without any error from this method.
     */
    public void delete(String makeComCode, String classCode, String endorNo) throws Exception
    {
        String statement = " Delete From FprEndor Where " + " MakeComCode = ? And " + " ClassCode = ? And " + " EndorNo = ?";
        if (logger.isDebugEnabled())
        {
            String debugStatement = "Delete From FprEndor Where " + " MakeComCode = '"
                                    + makeComCode + "' And "
                                    + " ClassCode = '"
                                    + classCode + "' And "
                                    + " EndorNo = '"
                                    + endorNo + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, makeComCode);
        dbManager.setString(2, classCode);
        dbManager.setString(3, endorNo);
        dbManager.executePreparedUpdate();
        logger.info("DBFprEndorBase.delete() success!");
    }

    /**
     * MakeComCode, ClassCode and EndorNo appear only in the Where clause, so this method cannot
     * change a row's key. The other 18 columns are all overwritten from the DTO. To move a row to
     * another key, delete it and insert it again.
     */
    public void update(FprEndorDto fprEndorDto) throws Exception
    {
        String statement = " Update FprEndor Set" + " ReportComCode = ?," + " AccPeriod = ?," + " UwYear = ?," + " RiskCode = ?," + " Currency = ?," + " PolicyNo = ?," + " InsuredName = ?," + " StartDate = ?," + " EndDate = ?," + " ItemName = ?," + " Reason = ?," + " EndorDate = ?," + " SumAmount = ?," + " SumPremium = ?," + " ReinsAmount = ?," + " ReinsPremium = ?," + " InputDate = ?," + " ComCode = ?" + " Where " + " MakeComCode = ? And " + " ClassCode = ? And " + " EndorNo = ?";
        if (logger.isDebugEnabled())
        {
            String debugStatement = "Update FprEndor Set "
                                    + " ReportComCode = '"
                                    + fprEndorDto.getReportComCode() + "',"
                                    + " MakeComCode = '"
                                    + fprEndorDto.getMakeComCode() + "',"
                                    + " AccPeriod = '"
                                    + fprEndorDto.getAccPeriod() + "',"
                                    + " UwYear = '"
                                    + fprEndorDto.getUwYear() + "',"
                                    + " ClassCode = '"
                                    + fprEndorDto.getClassCode() + "',"
                                    + " RiskCode = '"
                                    + fprEndorDto.getRiskCode() + "',"
                                    + " Currency = '"
                                    + fprEndorDto.getCurrency() + "',"
                                    + " PolicyNo = '"
                                    + fprEndorDto.getPolicyNo() + "',"
                                    + " EndorNo = '"
                                    + fprEndorDto.getEndorNo() + "',"
                                    + " InsuredName = '"
                                    + fprEndorDto.getInsuredName() + "',"
                                    + " StartDate = '"
                                    + fprEndorDto.getStartDate() + "',"
                                    + " EndDate = '"
                                    + fprEndorDto.getEndDate() + "',"
                                    + " ItemName = '"
                                    + fprEndorDto.getItemName() + "',"
                                    + " Reason = '"
                                    + fprEndorDto.getReason() + "',"
                                    + " EndorDate = '"
                                    + fprEndorDto.getEndorDate() + "',"
                                    + " SumAmount = '"
                                    + fprEndorDto.getSumAmount() + "',"
                                    + " SumPremium = '"
                                    + fprEndorDto.getSumPremium() + "',"
                                    + " ReinsAmount = '"
                                    + fprEndorDto.getReinsAmount() + "',"
                                    + " ReinsPremium = '"
                                    + fprEndorDto.getReinsPremium() + "',"
                                    + " InputDate = '"
                                    + fprEndorDto.getInputDate() + "',"
                                    + " ComCode = '"
                                    + fprEndorDto.getComCode() + "'"
                                    + " Where "
                                    + " MakeComCode = '"
                                    + fprEndorDto.getMakeComCode() + "' And "
                                    + " ClassCode = '"
                                    + fprEndorDto.getClassCode() + "' And "
                                    + " EndorNo = '"
                                    + fprEndorDto.getEndorNo() + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fprEndorDto.getReportComCode());
        dbManager.setString(2, fprEndorDto.getAccPeriod());
        dbManager.setString(3, fprEndorDto.getUwYear());
        dbManager.setString(4, fprEndorDto.getRiskCode());
        dbManager.setString(5, fprEndorDto.getCurrency());
        dbManager.setString(6, fprEndorDto.getPolicyNo());
        dbManager.setString(7, fprEndorDto.getInsuredName());
        dbManager.setDateTime(8, fprEndorDto.getStartDate());
        dbManager.setDateTime(9, fprEndorDto.getEndDate());
        dbManager.setString(10, fprEndorDto.getItemName());
        dbManager.setString(11, fprEndorDto.getReason());
        dbManager.setDateTime(12, fprEndorDto.getEndorDate());
        dbManager.setDouble(13, fprEndorDto.getSumAmount());
        dbManager.setDouble(14, fprEndorDto.getSumPremium());
        dbManager.setDouble(15, fprEndorDto.getReinsAmount());
        dbManager.setDouble(16, fprEndorDto.getReinsPremium());
        dbManager.setDateTime(17, fprEndorDto.getInputDate());
        dbManager.setString(18, fprEndorDto.getComCode());
        // The three key values bind last, as parameters 19 to 21, after the 18 Set columns and in
        // the order the Where clause names them.
        dbManager.setString(19, fprEndorDto.getMakeComCode());
        dbManager.setString(20, fprEndorDto.getClassCode());
        dbManager.setString(21, fprEndorDto.getEndorNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFprEndorBase.update() success!");
    }

    /**
     * Returns null when no row matches. If several rows matched, only the first one read is used.
     */
    public FprEndorDto findByPrimaryKey(String makeComCode, String classCode, String endorNo) throws Exception
    {
        String mainStatement = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, EndorNo, InsuredName, StartDate, EndDate, ItemName, Reason, EndorDate, SumAmount, SumPremium, ReinsAmount, ReinsPremium, InputDate, ComCode From FprEndor";
        String statement = mainStatement + " Where " + " MakeComCode = ? And " + " ClassCode = ? And " + " EndorNo = ?";
        FprEndorDto fprEndorDto = null;
        if (logger.isDebugEnabled())
        {
            String debugStatement = mainStatement + " Where " + " MakeComCode = '" + makeComCode + "' And " + " ClassCode = '" + classCode + "' And " + " EndorNo = '" + endorNo + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        // Bind order matches the Where clause: MakeComCode, then ClassCode, then EndorNo.
        dbManager.setString(1, makeComCode);
        dbManager.setString(2, classCode);
        dbManager.setString(3, endorNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        if (resultSet.next())
        {
            fprEndorDto = new FprEndorDto();
            fprEndorDto.setReportComCode(dbManager.getString(resultSet, 1));
            fprEndorDto.setMakeComCode(dbManager.getString(resultSet, 2));
            fprEndorDto.setAccPeriod(dbManager.getString(resultSet, 3));
            fprEndorDto.setUwYear(dbManager.getString(resultSet, 4));
            fprEndorDto.setClassCode(dbManager.getString(resultSet, 5));
            fprEndorDto.setRiskCode(dbManager.getString(resultSet, 6));
            fprEndorDto.setCurrency(dbManager.getString(resultSet, 7));
            fprEndorDto.setPolicyNo(dbManager.getString(resultSet, 8));
            fprEndorDto.setEndorNo(dbManager.getString(resultSet, 9));
            fprEndorDto.setInsuredName(dbManager.getString(resultSet, 10));
            // Date columns are read with getDateTime at their select positions 11, 12, 15 and 20,
            // and the amounts with getDouble at 16 to 19, mirroring the insert bindings.
            fprEndorDto.setStartDate(dbManager.getDateTime(resultSet, 13, 11));
            fprEndorDto.setEndDate(dbManager.getDateTime(resultSet, 13, 12));
            fprEndorDto.setItemName(dbManager.getString(resultSet, 13));
            fprEndorDto.setReason(dbManager.getString(resultSet, 14));
            fprEndorDto.setEndorDate(dbManager.getDateTime(resultSet, 13, 15));
            fprEndorDto.setSumAmount(dbManager.getDouble(resultSet, 16));
            fprEndorDto.setSumPremium(dbManager.getDouble(resultSet, 17));
            fprEndorDto.setReinsAmount(dbManager.getDouble(resultSet, 18));
            fprEndorDto.setReinsPremium(dbManager.getDouble(resultSet, 19));
            fprEndorDto.setInputDate(dbManager.getDateTime(resultSet, 13, 20));
            fprEndorDto.setComCode(dbManager.getString(resultSet, 21));
        }
        resultSet.close();
        logger.info("DBFprEndorBase.findByPrimaryKey() success!");
        return fprEndorDto;
    }

    /**
     * Runs an unparameterised Select whose Where clause is the conditions string exactly as given,
     * so it must be a complete SQL predicate; for example, "1=1" matches every row. A pageNo of 0
     * or less returns every row; otherwise up to rowsPerPage rows of that page are returned.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
    {
        String statement = "Select " + "ReportComCode, " + "MakeComCode, " + "AccPeriod, " + "UwYear, " + "ClassCode, " + "RiskCode, " + "Currency, " + "PolicyNo, " + "EndorNo, " + "InsuredName, " + "StartDate, " + "EndDate, " + "ItemName, " + "Reason, " + "EndorDate, " + "SumAmount, " + "SumPremium, " + "ReinsAmount, " + "ReinsPremium, " + "InputDate, " + "ComCode " + "From FprEndor " + "Where " + conditions;
        logger.debug(statement);
        // Starts empty, so a query with no matching rows returns an empty collection rather than
        // null.
        Collection collection = new ArrayList();
        FprEndorDto fprEndorDto = null;
        ResultSet resultSet = dbManager.executeQuery(statement);
        int count = 0;
        // For page 1 no skip is requested. For pageNo 3 with rowsPerPage 10, locate receives 10 *
        // (3 - 1) = 20, the number of rows on earlier pages.
        if (pageNo > 1)
        {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        while (resultSet.next())
        {
            count++;
            // count covers only rows read after the skip. With rowsPerPage 10, the eleventh row
            // breaks the loop before it is added. If rowsPerPage is 0 while pageNo is positive,
            // the first row already breaks and the result is empty.
            if (pageNo > 0 && count > rowsPerPage) break;
            fprEndorDto = new FprEndorDto();
            fprEndorDto.setReportComCode(dbManager.getString(resultSet, 1));
            fprEndorDto.setMakeComCode(dbManager.getString(resultSet, 2));
            fprEndorDto.setAccPeriod(dbManager.getString(resultSet, 3));
            fprEndorDto.setUwYear(dbManager.getString(resultSet, 4));
            fprEndorDto.setClassCode(dbManager.getString(resultSet, 5));
            fprEndorDto.setRiskCode(dbManager.getString(resultSet, 6));
            fprEndorDto.setCurrency(dbManager.getString(resultSet, 7));
            fprEndorDto.setPolicyNo(dbManager.getString(resultSet, 8));
            fprEndorDto.setEndorNo(dbManager.getString(resultSet, 9));
            fprEndorDto.setInsuredName(dbManager.getString(resultSet, 10));
            fprEndorDto.setStartDate(dbManager.getDateTime(resultSet, 13, 11));
            fprEndorDto.setEndDate(dbManager.getDateTime(resultSet, 13, 12));
            fprEndorDto.setItemName(dbManager.getString(resultSet, 13));
            fprEndorDto.setReason(dbManager.getString(resultSet, 14));
            fprEndorDto.setEndorDate(dbManager.getDateTime(resultSet, 13, 15));
            fprEndorDto.setSumAmount(dbManager.getDouble(resultSet, 16));
            fprEndorDto.setSumPremium(dbManager.getDouble(resultSet, 17));
            fprEndorDto.setReinsAmount(dbManager.getDouble(resultSet, 18));
            fprEndorDto.setReinsPremium(dbManager.getDouble(resultSet, 19));
            fprEndorDto.setInputDate(dbManager.getDateTime(resultSet, 13, 20));
            fprEndorDto.setComCode(dbManager.getString(resultSet, 21));
            collection.add(fprEndorDto);
        }
        resultSet.close();
        logger.info("DBFprEndorBase.findByConditions() success!");
        return collection;
    }

    /**
     * Passes pageNo 0, which turns off the row limit in the paged overload, so every matching row
     * is returned.
     */
    public Collection findByConditions(String conditions) throws Exception
    {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the predicate in conditions, inserted as raw text, and returns
     * the row count that executeUpdate reports.
     */
    public int deleteByConditions(String conditions) throws Exception
    {
        String statement = "Delete From FprEndor " + "Where " + conditions;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFprEndorBase.deleteByConditions() success!");
        return count;
    }

    /**
     * Wraps the predicate in Select count(*), which yields exactly one row. That is why next() is
     * called once without checking its result and column 1 is read as the count. The initial -1 is
     * replaced whenever the query succeeds.
     */
    public int getCount(String conditions) throws Exception
    {
        int count = -1;
        String statement = "Select count(*) from FprEndor " + "Where " + conditions;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBFprEndorBase.getCount() success!");
        return count;
    }

}
