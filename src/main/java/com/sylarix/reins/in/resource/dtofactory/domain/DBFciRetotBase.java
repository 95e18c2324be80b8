/*
 * Maps rows of the FciRetot table to FciRetotDto objects and back through one DBManager. The
 * single-row operations (insert, update, delete, findByPrimaryKey) use parameterised statements
 * keyed on RepolicyNo, YourPolicyNo and SCurrency. The ByConditions methods and getCount paste a
 * condition written by the caller after Where. Each prepared operation follows the same order:
 * prepareStatement, then the set calls by placeholder index, then execute. The set calls name no
 * statement, so they bind to the statement last prepared inside dbManager. A quoted copy of each
 * statement is built for the debug log only when debug logging is enabled.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFciRetotBase
{
    /**
     * Kept for the life of the object and used by every method; it is protected so that subclasses
     * issue their statements through the same manager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFciRetotBase.class);

    public DBFciRetotBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    /**
     * Binds all eleven DTO fields in the order of the column list, so the n-th placeholder
     * receives the n-th column. Adding or moving a column means changing the list, the number of
     * placeholders and the set indices together.
     */
    public void insert(FciRetotDto fciRetotDto) throws Exception
    {
        String mainStatement = ""
                + " Insert Into FciRetot"
                + " ( RepolicyNo, YourPolicyNo, SCurrency, Amount, Premium, ExchRate," 
                + " TCurrency, AmountEx, PremiumEx, Flag, RiskCode)" 
        		;

        String statement = mainStatement
                + " values(?,?,?,?,?,?,?,?,?,?,?)";

        // The logged copy is built only when debug is enabled, so the string work is skipped
        // otherwise. It is for reading in logs and is never executed; a null string field appears
        // in it as the text null.
        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append(mainStatement).append(" values(")
                    .append("'").append(fciRetotDto.getRepolicyNo()).append("',")
                    .append("'").append(fciRetotDto.getYourPolicyNo()).append("',")
                    .append("'").append(fciRetotDto.getSCurrency()).append("',")
                    .append("'").append(fciRetotDto.getAmount()).append("',")
                    .append("'").append(fciRetotDto.getPremium()).append("',")
                    .append("'").append(fciRetotDto.getExchRate()).append("',")
                    .append("'").append(fciRetotDto.getTCurrency()).append("',")
                    .append("'").append(fciRetotDto.getAmountEx()).append("',")
                    .append("'").append(fciRetotDto.getPremiumEx()).append("',")
                    .append("'").append(fciRetotDto.getFlag()).append("',")
                    .append("'").append(fciRetotDto.getRiskCode()).append("'").append(")")
                    .toString();

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);

        dbManager.setString(1, fciRetotDto.getRepolicyNo());
        dbManager.setString(2, fciRetotDto.getYourPolicyNo());
        dbManager.setString(3, fciRetotDto.getSCurrency());
        // Amount, Premium, ExchRate, AmountEx and PremiumEx are bound with setDouble; the other
        // six fields are bound as strings.
        dbManager.setDouble(4, fciRetotDto.getAmount());
        dbManager.setDouble(5, fciRetotDto.getPremium());
        dbManager.setDouble(6, fciRetotDto.getExchRate());
        dbManager.setString(7, fciRetotDto.getTCurrency());
        dbManager.setDouble(8, fciRetotDto.getAmountEx());
        dbManager.setDouble(9, fciRetotDto.getPremiumEx());
        dbManager.setString(10, fciRetotDto.getFlag());
        dbManager.setString(11, fciRetotDto.getRiskCode());

        dbManager.executePreparedUpdate();
        logger.info("DBFciRetotBase.insert() success!");
    }

    /**
     * Calls insert once per element in iteration order, each as its own statement, so an empty
     * collection does nothing. An element that is not a FciRetotDto raises ClassCastException, and
     * the elements before it have already been executed.
     */
    public void insertAll(Collection fciRetotDtoSet) throws Exception
    {
        FciRetotDto fciRetotDto;
        Iterator i = fciRetotDtoSet.iterator();
        while (i.hasNext())
        {
            fciRetotDto = (FciRetotDto) i.next();
            insert(fciRetotDto);
        }
    }

    /**
     * Removes the row whose three key columns all match. The update count from
     * executePreparedUpdate is not read, so a key that matches no row returns normally.
     */
    public void delete(String RepolicyNo,String YourPolicyNo,String SCurrency) throws Exception
    {
        String statement = ""
                + " Delete From FciRetot"
                + " Where "
                + " RepolicyNo = ? And "
                + " YourPolicyNo = ? And "
                + " SCurrency = ?"               
                ;

        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append("Delete From FciRetot")
                    .append(" Where ")
                    .append(" RepolicyNo = '").append(RepolicyNo).append("' And ")
                    .append(" YourPolicyNo = '").append(YourPolicyNo).append("' And ")
                    .append(" SCurrency = '").append(SCurrency).append("'")
                    .toString();
            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, RepolicyNo);
        dbManager.setString(2, YourPolicyNo);
        dbManager.setString(3, SCurrency);

        dbManager.executePreparedUpdate();
        logger.info("DBFciRetotBase.delete() success!");
    }

    /**
     * Rewrites the eight non-key columns of the row whose RepolicyNo, YourPolicyNo and SCurrency
     * equal the DTO's. The key fields only select the row and are never changed by this method.
     */
    public void update(FciRetotDto fciRetotDto) throws Exception
    {
        String statement = ""
                + " Update FciRetot"
                + " Set Amount = ?, Premium = ?, ExchRate = ?, TCurrency = ?, AmountEx = ?, PremiumEx = ?, Flag = ?, RiskCode = ?"
                + " Where  RepolicyNo = ? And  YourPolicyNo = ? And  SCurrency = ?"
                ;

        // The logged text lists every field, key columns included, in a Set-style layout for
        // reading; the statement actually executed is the one above.
        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append("Update FciRetot Set  RepolicyNo = '")
                    .append(fciRetotDto.getRepolicyNo()).append("',")
                    .append(" YourPolicyNo = '")
                    .append(fciRetotDto.getYourPolicyNo()).append("',")
                    .append(" SCurrency = '")
                    .append(fciRetotDto.getSCurrency()).append("',")
                    .append(" Amount = '")
                    .append(fciRetotDto.getAmount()).append("',")
                    .append(" Premium = '")
                    .append(fciRetotDto.getPremium()).append("',")
                    .append(" ExchRate = '")
                    .append(fciRetotDto.getExchRate()).append("',")
                    .append(" TCurrency = '")
                    .append(fciRetotDto.getTCurrency()).append("',")
                    .append(" AmountEx = '")
                    .append(fciRetotDto.getAmountEx()).append("',")
                    .append(" PremiumEx = '")
                    .append(fciRetotDto.getPremiumEx()).append("',")
                    .append(" Flag = '")
                    .append(fciRetotDto.getFlag()).append("',")
                    .append(" RiskCode = '")
                    .append(fciRetotDto.getRiskCode()).append("'")
                    .append(" Where ").append(" RepolicyNo = '")
                    .append(fciRetotDto.getRepolicyNo()).append("' And ")
                    .append(" YourPolicyNo = '")
                    .append(fciRetotDto.getYourPolicyNo()).append("' And ")
                    .append(" SCurrency = '")
                    .append(fciRetotDto.getSCurrency()).append("'")
                    .toString();
            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        // Indices 1 to 8 follow the order of the Set clause and 9 to 11 the order of the Where
        // clause; the indices and the SQL text must change together.
        dbManager.setDouble(1, fciRetotDto.getAmount());
        dbManager.setDouble(2, fciRetotDto.getPremium());
        dbManager.setDouble(3, fciRetotDto.getExchRate());
        dbManager.setString(4, fciRetotDto.getTCurrency());
        dbManager.setDouble(5, fciRetotDto.getAmountEx());
        dbManager.setDouble(6, fciRetotDto.getPremiumEx());
        dbManager.setString(7, fciRetotDto.getFlag());
        dbManager.setString(8, fciRetotDto.getRiskCode());

        dbManager.setString(9, fciRetotDto.getRepolicyNo());
        dbManager.setString(10, fciRetotDto.getYourPolicyNo());
        dbManager.setString(11, fciRetotDto.getSCurrency());

        dbManager.executePreparedUpdate();
        logger.info("DBFciRetotBase.update() success!");
    }

    /**
     * Returns a new DTO filled from the first matching row, or null when no row matches, so
     * callers must test for null before use.
     */
    public FciRetotDto findByPrimaryKey(String RepolicyNo,String YourPolicyNo,String SCurrency)
            throws Exception
    {
        String mainStatement = ""
                + " Select"
                + " RepolicyNo, YourPolicyNo, SCurrency, Amount, Premium, ExchRate," 
                + " TCurrency, AmountEx, PremiumEx, Flag, RiskCode From FciRetot"
                ;

        String statement = mainStatement
                + " Where "
                + " RepolicyNo = ? And "
                + " YourPolicyNo = ? And "
                + " SCurrency = ?"
        		;

        FciRetotDto fciRetotDto = null;
        if (logger.isDebugEnabled() == true)
        {
            String debugStatement = new StringBuilder()
                    .append(mainStatement).append(" Where ")
                    .append(" RepolicyNo = '").append(RepolicyNo).append("' And ")
                    .append(" YourPolicyNo = '").append(YourPolicyNo).append("' And ")
                    .append(" SCurrency = '").append(SCurrency).append("'")
                    .toString();

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, RepolicyNo);
        dbManager.setString(2, YourPolicyNo);
        dbManager.setString(3, SCurrency);
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Only one row is read. Columns are read by position, so index n here must stay the n-th
        // name in the select list of mainStatement.
        if (resultSet.next())
        {
            fciRetotDto = new FciRetotDto();
            fciRetotDto.setRepolicyNo(dbManager.getString(resultSet, 1));
            fciRetotDto.setYourPolicyNo(dbManager.getString(resultSet, 2));
            fciRetotDto.setSCurrency(dbManager.getString(resultSet, 3));
            fciRetotDto.setAmount(dbManager.getDouble(resultSet, 4));
            fciRetotDto.setPremium(dbManager.getDouble(resultSet, 5));
            fciRetotDto.setExchRate(dbManager.getDouble(resultSet, 6));
            fciRetotDto.setTCurrency(dbManager.getString(resultSet, 7));
            fciRetotDto.setAmountEx(dbManager.getDouble(resultSet, 8));
            fciRetotDto.setPremiumEx(dbManager.getDouble(resultSet, 9));
            fciRetotDto.setFlag(dbManager.getString(resultSet, 10));
            fciRetotDto.setRiskCode(dbManager.getString(resultSet, 11));
            
        }
        resultSet.close();

        logger.info("DBFciRetotBase.findByPrimaryKey() success!");
        return fciRetotDto;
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
        // The condition is appended after Where unchanged, so it must be a non-empty predicate,
        // for example 1=1 to match every row. An empty string would leave Where with nothing after
        // it.
        String statement = "Select RepolicyNo, YourPolicyNo, SCurrency, Amount, Premium, ExchRate," 
                + " TCurrency, AmountEx, PremiumEx, Flag, RiskCode From FciRetot Where "
                + condition;
        logger.debug(statement);

        Collection resultSet = new ArrayList();
        FciRetotDto fciRetotDto = null;

        ResultSet rs = dbManager.executeQuery(statement);

        // For start 3 and count 10, dbManager.locate is given 20, the rows of pages 1 and 2, and
        // the loop keeps rows while index runs from 1 to 10. Start 1 skips the locate and returns
        // the first count rows. A start of 0 or less skips both the locate and the limit and
        // returns every row.
        int index = 0;
        if (start > 1)
        {
            dbManager.locate(rs, count*(start-1));
        }
        while (rs.next())
        {
            index = index + 1;
            // index is raised before this test, so the row that triggers the break is read from
            // the cursor but never turned into a DTO. With a positive start and count 0 the result
            // is empty.
            if (start > 0 && index > count)
            {
                break;
            }
            fciRetotDto = new FciRetotDto();
            
            fciRetotDto.setRepolicyNo(dbManager.getString(rs, 1));
            fciRetotDto.setYourPolicyNo(dbManager.getString(rs, 2));
            fciRetotDto.setSCurrency(dbManager.getString(rs, 3));
            fciRetotDto.setAmount(dbManager.getDouble(rs, 4));
            fciRetotDto.setPremium(dbManager.getDouble(rs, 5));
            fciRetotDto.setExchRate(dbManager.getDouble(rs, 6));
            fciRetotDto.setTCurrency(dbManager.getString(rs, 7));
            fciRetotDto.setAmountEx(dbManager.getDouble(rs, 8));
            fciRetotDto.setPremiumEx(dbManager.getDouble(rs, 9));
            fciRetotDto.setFlag(dbManager.getString(rs, 10));
            fciRetotDto.setRiskCode(dbManager.getString(rs, 11));

            resultSet.add(fciRetotDto);
        }

        rs.close();
        logger.info("DBFciRetotBase.findByConditions() success!");
        return resultSet;
    }

    /**
     * Passes start 0, which turns off both the skip and the per-page limit, so every row matching
     * the condition is returned.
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
        // Returns the row count reported by executeUpdate. As in findByConditions, the condition
        // is pasted after Where and must not be empty.
        String statement = "Delete From FciRetot Where " + condition;
        logger.debug(statement);
        int deleted = dbManager.executeUpdate(statement);

        logger.info("DBFciRetotBase.deleteByConditions() success!");

        return deleted;
    }

    /**
     * Reads the single row that count(*) produces. The -1 is only an initial value; it is
     * overwritten by the query result, which is 0 when nothing matches.
     */
    public int getCount(String condition) throws Exception
    {
        int resultValue = -1;
        String statement = "Select count(*) from FciRetot" + " Where "
                + condition;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);

        resultSet.next();
        resultValue = dbManager.getInt(resultSet, 1);
        resultSet.close();

        logger.info("DBFciRetotBase.getCount() success!");
        return resultValue;
    }

}
