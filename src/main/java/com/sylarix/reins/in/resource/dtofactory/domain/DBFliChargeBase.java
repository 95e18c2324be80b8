/*
 * Reads and writes rows of the FliCharge table as FliChargeDto objects through one DBManager. Rows
 * are keyed on RepayNo together with a numeric SerialNo, which is bound and read as a double. The
 * keyed operations prepare a statement, bind parameters by index and execute, always in that
 * order, because the bindings go to the statement last prepared inside dbManager.
 * findByConditions, deleteByConditions and getCount instead run text built from a caller's
 * condition placed after Where. findByConditions can also page through the rows it reads.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FliChargeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/* <p>Title: 再保分保费用数据交换表类</p> */

public class DBFliChargeBase
{
    /**
     * Used by every method for prepare, bind, execute and read; it is protected so that
     * DBFliCharge and other subclasses share it.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFliChargeBase.class);

    public DBFliChargeBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    /**
     * Binds the eleven DTO fields in column-list order, so the n-th placeholder takes the n-th
     * column. SerialNo, ChargeAmount and SumRealPay go through setDouble and the rest through
     * setString.
     */
    public void insert(FliChargeDto fliChargeDto) throws Exception
    {
        String mainStatement = ""
                + " Insert Into FliCharge"
                + " ( RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, ChargeCode," 
                + " ChargeName, Currency, ChargeAmount, SumRealPay," 
                + " Flag)" 
        		;

        String statement = mainStatement
                + " values(?,?,?,?,?,?,?,?,?,?,?)";

        // Built only under debug logging, so the concatenation costs nothing otherwise. It is
        // never executed; a double such as SerialNo shows here in Java's text form, for example
        // 3.0, inside quotes.
        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append(mainStatement).append(" values(")
                    .append("'").append(fliChargeDto.getRepayNo()).append("',")
                    .append("'").append(fliChargeDto.getRepolicyNo()).append("',")
                    .append("'").append(fliChargeDto.getSerialNo()).append("',")
                    .append("'").append(fliChargeDto.getYourPayNo()).append("',")
                    .append("'").append(fliChargeDto.getRiskCode()).append("',")
                    .append("'").append(fliChargeDto.getChargeCode()).append("',")
                    .append("'").append(fliChargeDto.getChargeName()).append("',")
                    .append("'").append(fliChargeDto.getCurrency()).append("',")
                    .append("'").append(fliChargeDto.getChargeAmount()).append("',")
                    .append("'").append(fliChargeDto.getSumRealPay()).append("',")
                    .append("'").append(fliChargeDto.getFlag()).append("'").append(")")
                    .toString();

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);

        dbManager.setString(1, fliChargeDto.getRepayNo());
        dbManager.setString(2, fliChargeDto.getRepolicyNo());
        dbManager.setDouble(3, fliChargeDto.getSerialNo());
        dbManager.setString(4, fliChargeDto.getYourPayNo());
        dbManager.setString(5, fliChargeDto.getRiskCode());
        dbManager.setString(6, fliChargeDto.getChargeCode());
        dbManager.setString(7, fliChargeDto.getChargeName());
        dbManager.setString(8, fliChargeDto.getCurrency());
        dbManager.setDouble(9, fliChargeDto.getChargeAmount());
        dbManager.setDouble(10, fliChargeDto.getSumRealPay());
        dbManager.setString(11, fliChargeDto.getFlag());

        dbManager.executePreparedUpdate();
        logger.info("DBFliChargeBase.insert() success!");
    }

    /**
     * Inserts each element in turn with a separate call to insert, so an empty collection does
     * nothing. A non-FliChargeDto element raises ClassCastException only after the elements before
     * it have been executed.
     */
    public void insertAll(Collection fliChargeDtoSet) throws Exception
    {
        FliChargeDto fliChargeDto;
        Iterator i = fliChargeDtoSet.iterator();
        while (i.hasNext())
        {
            fliChargeDto = (FliChargeDto) i.next();
            insert(fliChargeDto);
        }
    }

    /**
     * Deletes the row matching both RepayNo and SerialNo; no check is made on how many rows were
     * removed, so an absent key returns normally.
     */
    public void delete(String RepayNo,double SerialNo) throws Exception
    {
        String statement = ""
                + " Delete From FliCharge"
                + " Where "
                + " RepayNo = ? And "
                + " SerialNo = ?"               
                ;

        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append("Delete From FliCharge")
                    .append(" Where ")
                    .append(" RepayNo = '").append(RepayNo).append("' And ")
                    .append(" SerialNo = '").append(SerialNo).append("'")
                    .toString();
            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, RepayNo);
        dbManager.setDouble(2, SerialNo);

        dbManager.executePreparedUpdate();
        logger.info("DBFliChargeBase.delete() success!");
    }

    /**
     * Rewrites the nine non-key columns of the row identified by RepayNo and SerialNo; those two
     * fields pick the row and are left unchanged.
     */
    public void update(FliChargeDto fliChargeDto) throws Exception
    {
        String statement = ""
                + " Update FliCharge"
                + " Set RepolicyNo = ?, YourPayNo = ?, RiskCode = ?, ChargeCode = ?, ChargeName = ?,"
                + " Currency = ?, ChargeAmount = ?, SumRealPay = ?, Flag = ?"
                + " Where  RepayNo = ? And  SerialNo = ?"
                ;

        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append("Update FliCharge Set  RepayNo = '")
                    .append(fliChargeDto.getRepayNo()).append("',")
                    .append(" RepolicyNo = '")
                    .append(fliChargeDto.getRepolicyNo()).append("',")
                    .append(" SerialNo = '")
                    .append(fliChargeDto.getSerialNo()).append("',")
                    .append(" YourPayNo = '")
                    .append(fliChargeDto.getYourPayNo()).append("',")
                    .append(" RiskCode = '")
                    .append(fliChargeDto.getRiskCode()).append("',")
                    .append(" ChargeCode = '")
                    .append(fliChargeDto.getChargeCode()).append("',")
                    .append(" ChargeName = '")
                    .append(fliChargeDto.getChargeName()).append("',")
                    .append(" Currency = '")
                    .append(fliChargeDto.getCurrency()).append("',")
                    .append(" ChargeAmount = '")
                    .append(fliChargeDto.getChargeAmount()).append("',")
                    .append(" SumRealPay = '")
                    .append(fliChargeDto.getSumRealPay()).append("',")
                    .append(" Flag = '")
                    .append(fliChargeDto.getFlag()).append("'")
                    .append(" Where ").append(" RepayNo = '")
                    .append(fliChargeDto.getRepayNo()).append("' And ")
                    .append(" SerialNo = '")
                    .append(fliChargeDto.getSerialNo()).append("'")
                    .toString();
            logger.debug(debugStatement);
        }

        // Indices 1 to 9 follow the order of the Set clause, and 10 and 11 fill the two Where
        // placeholders; keep them in step with the SQL text.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fliChargeDto.getRepolicyNo());
        dbManager.setString(2, fliChargeDto.getYourPayNo());
        dbManager.setString(3, fliChargeDto.getRiskCode());
        dbManager.setString(4, fliChargeDto.getChargeCode());
        dbManager.setString(5, fliChargeDto.getChargeName());
        dbManager.setString(6, fliChargeDto.getCurrency());
        dbManager.setDouble(7, fliChargeDto.getChargeAmount());
        dbManager.setDouble(8, fliChargeDto.getSumRealPay());
        dbManager.setString(9, fliChargeDto.getFlag());

        dbManager.setString(10, fliChargeDto.getRepayNo());
        dbManager.setDouble(11, fliChargeDto.getSerialNo());

        dbManager.executePreparedUpdate();
        logger.info("DBFliChargeBase.update() success!");
    }

    /**
     * Returns a DTO built from the first matching row, or null when none matches. The double
     * SerialNo must equal the stored value for the row to be found.
     */
    public FliChargeDto findByPrimaryKey(String RepayNo,double SerialNo)
            throws Exception
    {
        String mainStatement = ""
                + " Select"
                + " RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, ChargeCode," 
                + " ChargeName, Currency, ChargeAmount, SumRealPay, Flag From FliCharge"
                ;

        String statement = mainStatement
                + " Where "
                + " RepayNo = ? And "
                + " SerialNo = ?"
        		;

        FliChargeDto fliChargeDto = null;
        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append(mainStatement).append(" Where ")
                    .append(" RepayNo = '").append(RepayNo).append("' And ")
                    .append(" SerialNo = '").append(SerialNo).append("'")
                    .toString();

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, RepayNo);
        dbManager.setDouble(2, SerialNo);
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Columns are taken by position, so each index must stay equal to that column's place in
        // the select list of mainStatement.
        if (resultSet.next())
        {
            fliChargeDto = new FliChargeDto();
            fliChargeDto.setRepayNo(dbManager.getString(resultSet, 1));
            fliChargeDto.setRepolicyNo(dbManager.getString(resultSet, 2));
            fliChargeDto.setSerialNo(dbManager.getDouble(resultSet, 3));
            fliChargeDto.setYourPayNo(dbManager.getString(resultSet, 4));
            fliChargeDto.setRiskCode(dbManager.getString(resultSet, 5));
            fliChargeDto.setChargeCode(dbManager.getString(resultSet, 6));
            fliChargeDto.setChargeName(dbManager.getString(resultSet, 7));
            fliChargeDto.setCurrency(dbManager.getString(resultSet, 8));
            fliChargeDto.setChargeAmount(dbManager.getDouble(resultSet, 9));
            fliChargeDto.setSumRealPay(dbManager.getDouble(resultSet, 10));
            fliChargeDto.setFlag(dbManager.getString(resultSet, 11));
            
        }
        resultSet.close();

        logger.info("DBFliChargeBase.findByPrimaryKey() success!");
        return fliChargeDto;
    }

    /**
     * @param condition
     *            select conditions, don't contains 'where'
     * @param start
     *            page number (start with 1), 0 for all records
     * @param count
     *            records per page
     */
    public Collection findByConditions(String condition, int start, int count)
            throws Exception
    {
        // The caller's condition follows Where as written, so it must be a complete, non-empty
        // predicate, for example 1=1 for all rows.
        String statement = "Select RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, ChargeCode," 
                + " ChargeName, Currency, ChargeAmount, SumRealPay, Flag From FliCharge Where "
                + condition;
        logger.debug(statement);

        Collection resultSet = new ArrayList();
        FliChargeDto fliChargeDto = null;

        ResultSet rs = dbManager.executeQuery(statement);

        // For start 2 and count 5, locate is given 5, the rows of page 1, and rows with index 1 to
        // 5 are kept; reading the sixth row breaks the loop. Start 1 skips the locate, and a start
        // of 0 or less returns every row with no limit.
        int index = 0;
        if (start > 1)
        {
            dbManager.locate(rs, count*(start-1));
        }
        while (rs.next())
        {
            index = index + 1;
            // Because index is raised first, the row that trips the limit is consumed but
            // discarded. With count 0 and a positive start the collection comes back empty.
            if (start > 0 && index > count)
            {
                break;
            }
            fliChargeDto = new FliChargeDto();
            
            fliChargeDto.setRepayNo(dbManager.getString(rs, 1));
            fliChargeDto.setRepolicyNo(dbManager.getString(rs, 2));
            fliChargeDto.setSerialNo(dbManager.getDouble(rs, 3));
            fliChargeDto.setYourPayNo(dbManager.getString(rs, 4));
            fliChargeDto.setRiskCode(dbManager.getString(rs, 5));
            fliChargeDto.setChargeCode(dbManager.getString(rs, 6));
            fliChargeDto.setChargeName(dbManager.getString(rs, 7));
            fliChargeDto.setCurrency(dbManager.getString(rs, 8));
            fliChargeDto.setChargeAmount(dbManager.getDouble(rs, 9));
            fliChargeDto.setSumRealPay(dbManager.getDouble(rs, 10));
            fliChargeDto.setFlag(dbManager.getString(rs, 11));

            resultSet.add(fliChargeDto);
        }

        rs.close();
        logger.info("DBFliChargeBase.findByConditions() success!");
        return resultSet;
    }

    /**
     * Delegates with start 0, which disables both skipping and the page limit, so every matching
     * row is returned.
     */
    public Collection findByConditions(String condition) throws Exception
    {
        return findByConditions(condition, 0, 0);
    }

    /**
     * @param condition
     *            delete conditions, don't contains 'where'
     */
    public int deleteByConditions(String condition) throws Exception
    {
        // Returns the row count reported by executeUpdate; the condition must not be empty, since
        // it is the only text after Where.
        String statement = "Delete From FliCharge Where " + condition;
        logger.debug(statement);
        int deleted = dbManager.executeUpdate(statement);

        logger.info("DBFliChargeBase.deleteByConditions() success!");

        return deleted;
    }

    /**
     * The -1 is always replaced by the value in the single row that count(*) produces, which is 0
     * when no row matches the condition.
     */
    public int getCount(String condition) throws Exception
    {
        int resultValue = -1;
        String statement = "Select count(*) from FliCharge" + " Where "
                + condition;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);

        resultSet.next();
        resultValue = dbManager.getInt(resultSet, 1);
        resultSet.close();

        logger.info("DBFliChargeBase.getCount() success!");
        return resultValue;
    }

}
