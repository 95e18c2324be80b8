/*
 * Maps rows of the FgoBranchD table to and from FgoBranchDDto through a DBManager handed in at
 * construction. Rows are keyed by six columns, CertifyNo, ClassCode, SerialNo, AccPeriod, ComCode
 * and Currency, which delete, update and findByPrimaryKey bind in that order. insert and update
 * write the columns from a DTO. findByConditions, deleteByConditions and getCount instead take a
 * caller-written SQL predicate appended after Where. The keyed methods build a literal copy of
 * their SQL only for debug logging; the values actually sent come from the binding calls that
 * follow, not from the logged text.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FgoBranchDDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFgoBranchDBase
{
    /**
     * Shared with DBFgoBranchD, which issues its own statements through it. Every method relies on
     * it being the non-null instance set by the constructor.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFgoBranchDBase.class);

    public DBFgoBranchDBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    /**
       * Insert data from DTO
       */
    public void insert(FgoBranchDDto fgoBranchDDto)
        throws Exception
    {
        // The column order here fixes the placeholder positions 1 to 16 bound below. Adding a
        // column means changing the column list, the value list and every following index
        // together.
        String mainStatement =
            " Insert Into FgoBranchD ( CertifyNo, ClassCode, SerialNo, AccPeriod, ComCode, PayCode, TreatyNo, Currency, Premium, PayValue, OSLoss, PayDate, AccFlag, AccNo, Flag, ReinsClassCode)";
        String statement =
            mainStatement
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The isDebugEnabled check avoids building the long literal string when debug logging is
        // off. This text is only logged and is never executed.
        if (logger.isDebugEnabled())
        {
            String debugStatement =
                mainStatement
                    + " values("
                    + "'"
                    + fgoBranchDDto.getCertifyNo()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getClassCode()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getSerialNo()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getAccPeriod()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getComCode()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getPayCode()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getTreatyNo()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getCurrency()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getPremium()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getPayValue()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getOSLoss()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getPayDate()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getAccFlag()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getAccNo()
                    + "',"
                    + "'"
                    + fgoBranchDDto.getFlag()
                    + "'"
                    + "'"
                    + fgoBranchDDto.getReinsClassCode()
                    + ")";

            logger.debug(debugStatement);
        }

        // SerialNo, Premium, PayValue and OSLoss are bound as doubles and PayDate through
        // setDateTime; the rest are strings.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fgoBranchDDto.getCertifyNo());
        dbManager.setString(2, fgoBranchDDto.getClassCode());
        dbManager.setDouble(3, fgoBranchDDto.getSerialNo());
        dbManager.setString(4, fgoBranchDDto.getAccPeriod());
        dbManager.setString(5, fgoBranchDDto.getComCode());
        dbManager.setString(6, fgoBranchDDto.getPayCode());
        dbManager.setString(7, fgoBranchDDto.getTreatyNo());
        dbManager.setString(8, fgoBranchDDto.getCurrency());
        dbManager.setDouble(9, fgoBranchDDto.getPremium());
        dbManager.setDouble(10, fgoBranchDDto.getPayValue());
        dbManager.setDouble(11, fgoBranchDDto.getOSLoss());
        dbManager.setDateTime(12, fgoBranchDDto.getPayDate());
        dbManager.setString(13, fgoBranchDDto.getAccFlag());
        dbManager.setString(14, fgoBranchDDto.getAccNo());
        dbManager.setString(15, fgoBranchDDto.getFlag());
        dbManager.setString(16, fgoBranchDDto.getReinsClassCode());

        // Writes one row per call. If executePreparedUpdate throws, for instance on a duplicate
        // key, the success log line is skipped.
        dbManager.executePreparedUpdate();
        logger.info("DBFgoBranchDBase.insert() success!");
    }

    /**
       * Insert all data from DTO collection
       */
    public void insertAll(Collection collection)
        throws Exception
    {
        // Inserts in iteration order, one statement per element, and does nothing for an empty
        // collection. If one insert throws, earlier rows have already been sent and later ones are
        // not attempted. Any element that is not a FgoBranchDDto fails the cast with
        // ClassCastException.
        Iterator i = collection.iterator();
        while (i.hasNext())
        {
            FgoBranchDDto fgoBranchDDto = (FgoBranchDDto) i.next();
            insert(fgoBranchDDto);
        }
    }

    /**
       * Delete data by primarykey
       */
    public void delete(
        String certifyNo,
        String classCode,
        double serialNo,
        String accPeriod,
        String comCode,
        String currency)
        throws Exception
    {
        // A row is removed only when all six values match, with serialNo compared as a number. The
        // affected-row count is not checked, so deleting a missing key passes silently here.
        String statement =
            " Delete From FgoBranchD Where "
                + " CertifyNo = ? And "
                + " ClassCode = ? And "
                + " SerialNo = ? And "
                + " AccPeriod = ? And "
                + " ComCode = ? And "
                + " Currency = ?";

        if (logger.isDebugEnabled())
        {
            String debugStatement =
                "Delete From FgoBranchD Where "
                    + " CertifyNo = '"
                    + certifyNo
                    + "' And "
                    + " ClassCode = '"
                    + classCode
                    + "' And "
                    + " SerialNo = '"
                    + serialNo
                    + "' And "
                    + " AccPeriod = '"
                    + accPeriod
                    + "' And "
                    + " ComCode = '"
                    + comCode
                    + "' And "
                    + " Currency = '"
                    + currency
                    + "'";

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, certifyNo);
        dbManager.setString(2, classCode);
        dbManager.setDouble(3, serialNo);
        dbManager.setString(4, accPeriod);
        dbManager.setString(5, comCode);
        dbManager.setString(6, currency);
        dbManager.executePreparedUpdate();
        logger.info("DBFgoBranchDBase.delete() success!");
    }

    /**
       * Update data from DTO
       */
    public void update(FgoBranchDDto fgoBranchDDto)
        throws Exception
    {
        // Only the ten non-key columns are set, and the six key columns appear only in the Where
        // clause, so this method cannot move a row to a new key. Positions 1 to 10 bind the Set
        // values and 11 to 16 bind the key, in the order written here.
        String statement =
            " Update FgoBranchD Set"
                + " PayCode = ?,"
                + " TreatyNo = ?,"
                + " Premium = ?,"
                + " PayValue = ?,"
                + " OSLoss = ?,"
                + " PayDate = ?,"
                + " AccFlag = ?,"
                + " AccNo = ?,"
                + " Flag = ?,"
                + " ReinsClassCode = ? Where "
                + " CertifyNo = ? And "
                + " ClassCode = ? And "
                + " SerialNo = ? And "
                + " AccPeriod = ? And "
                + " ComCode = ? And "
                + " Currency = ?";

        if (logger.isDebugEnabled())
        {
            String debugStatement =
                "Update FgoBranchD Set "
                    + " CertifyNo = '"
                    + fgoBranchDDto.getCertifyNo()
                    + "',"
                    + " ClassCode = '"
                    + fgoBranchDDto.getClassCode()
                    + "',"
                    + " SerialNo = '"
                    + fgoBranchDDto.getSerialNo()
                    + "',"
                    + " AccPeriod = '"
                    + fgoBranchDDto.getAccPeriod()
                    + "',"
                    + " ComCode = '"
                    + fgoBranchDDto.getComCode()
                    + "',"
                    + " PayCode = '"
                    + fgoBranchDDto.getPayCode()
                    + "',"
                    + " TreatyNo = '"
                    + fgoBranchDDto.getTreatyNo()
                    + "',"
                    + " Currency = '"
                    + fgoBranchDDto.getCurrency()
                    + "',"
                    + " Premium = '"
                    + fgoBranchDDto.getPremium()
                    + "',"
                    + " PayValue = '"
                    + fgoBranchDDto.getPayValue()
                    + "',"
                    + " OSLoss = '"
                    + fgoBranchDDto.getOSLoss()
                    + "',"
                    + " PayDate = '"
                    + fgoBranchDDto.getPayDate()
                    + "',"
                    + " AccFlag = '"
                    + fgoBranchDDto.getAccFlag()
                    + "',"
                    + " AccNo = '"
                    + fgoBranchDDto.getAccNo()
                    + "',"
                    + " Flag = '"
                    + fgoBranchDDto.getFlag()
                    + "',"
                    + " ReinsClassCode = '"
                    + fgoBranchDDto.getReinsClassCode()
                    + "'"
                    + " Where "
                    + " CertifyNo = '"
                    + fgoBranchDDto.getCertifyNo()
                    + "' And "
                    + " ClassCode = '"
                    + fgoBranchDDto.getClassCode()
                    + "' And "
                    + " SerialNo = '"
                    + fgoBranchDDto.getSerialNo()
                    + "' And "
                    + " AccPeriod = '"
                    + fgoBranchDDto.getAccPeriod()
                    + "' And "
                    + " ComCode = '"
                    + fgoBranchDDto.getComCode()
                    + "' And "
                    + " Currency = '"
                    + fgoBranchDDto.getCurrency()
                    + "'";

            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fgoBranchDDto.getPayCode());
        dbManager.setString(2, fgoBranchDDto.getTreatyNo());
        dbManager.setDouble(3, fgoBranchDDto.getPremium());
        dbManager.setDouble(4, fgoBranchDDto.getPayValue());
        dbManager.setDouble(5, fgoBranchDDto.getOSLoss());
        dbManager.setDateTime(6, fgoBranchDDto.getPayDate());
        dbManager.setString(7, fgoBranchDDto.getAccFlag());
        dbManager.setString(8, fgoBranchDDto.getAccNo());
        dbManager.setString(9, fgoBranchDDto.getFlag());
        dbManager.setString(10, fgoBranchDDto.getReinsClassCode());
        dbManager.setString(11, fgoBranchDDto.getCertifyNo());
        dbManager.setString(12, fgoBranchDDto.getClassCode());
        dbManager.setDouble(13, fgoBranchDDto.getSerialNo());
        dbManager.setString(14, fgoBranchDDto.getAccPeriod());
        dbManager.setString(15, fgoBranchDDto.getComCode());
        dbManager.setString(16, fgoBranchDDto.getCurrency());

        // The method does not check how many rows changed, so a DTO whose key matches no row
        // leaves the table unchanged without an error from this code.
        dbManager.executePreparedUpdate();
        logger.info("DBFgoBranchDBase.update() success!");
    }

    /**
       * Find data by primarykey
       */
    public FgoBranchDDto findByPrimaryKey(
        String certifyNo,
        String classCode,
        double serialNo,
        String accPeriod,
        String comCode,
        String currency)
        throws Exception
    {
        String mainStatement =
            " Select CertifyNo, ClassCode, SerialNo, AccPeriod, ComCode, PayCode, TreatyNo, Currency, Premium, PayValue, OSLoss, PayDate, AccFlag, AccNo, Flag , ReinsClassCode From FgoBranchD";

        String statement =
            mainStatement
                + " Where "
                + " CertifyNo = ? And "
                + " ClassCode = ? And "
                + " SerialNo = ? And "
                + " AccPeriod = ? And "
                + " ComCode = ? And "
                + " Currency = ?";

        // Stays null, and is returned as null, when no row matches the key.
        FgoBranchDDto fgoBranchDDto = null;

        if (logger.isDebugEnabled())
        {
            String debugStatement =
                mainStatement
                    + " Where "
                    + " CertifyNo = '"
                    + certifyNo
                    + "' And "
                    + " ClassCode = '"
                    + classCode
                    + "' And "
                    + " SerialNo = '"
                    + serialNo
                    + "' And "
                    + " AccPeriod = '"
                    + accPeriod
                    + "' And "
                    + " ComCode = '"
                    + comCode
                    + "' And "
                    + " Currency = '"
                    + currency
                    + "'";

            logger.debug(debugStatement);

        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, certifyNo);
        dbManager.setString(2, classCode);
        dbManager.setDouble(3, serialNo);
        dbManager.setString(4, accPeriod);
        dbManager.setString(5, comCode);
        dbManager.setString(6, currency);
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Only the first row is read. If several rows share the six values, the rest are ignored.
        if (resultSet.next())
        {
            fgoBranchDDto = new FgoBranchDDto();

            // Values are read by position, so these indexes must follow the select list in
            // mainStatement.
            fgoBranchDDto.setCertifyNo(dbManager.getString(resultSet, 1));
            fgoBranchDDto.setClassCode(dbManager.getString(resultSet, 2));
            fgoBranchDDto.setSerialNo(dbManager.getDouble(resultSet, 3));
            fgoBranchDDto.setAccPeriod(dbManager.getString(resultSet, 4));
            fgoBranchDDto.setComCode(dbManager.getString(resultSet, 5));
            fgoBranchDDto.setPayCode(dbManager.getString(resultSet, 6));
            fgoBranchDDto.setTreatyNo(dbManager.getString(resultSet, 7));
            fgoBranchDDto.setCurrency(dbManager.getString(resultSet, 8));
            fgoBranchDDto.setPremium(dbManager.getDouble(resultSet, 9));
            fgoBranchDDto.setPayValue(dbManager.getDouble(resultSet, 10));
            fgoBranchDDto.setOSLoss(dbManager.getDouble(resultSet, 11));
            fgoBranchDDto.setPayDate(dbManager.getDateTime(resultSet, 13, 12));
            fgoBranchDDto.setAccFlag(dbManager.getString(resultSet, 13));
            fgoBranchDDto.setAccNo(dbManager.getString(resultSet, 14));
            fgoBranchDDto.setFlag(dbManager.getString(resultSet, 15));
            fgoBranchDDto.setReinsClassCode(dbManager.getString(resultSet, 16));
         
        }

        // On the normal path the result set is closed whether or not a row was found.
        resultSet.close();

        logger.info("DBFgoBranchDBase.findByPrimaryKey() success!");

        return fgoBranchDDto;
    }

    /**
       * Find data by conditions
       */
    public Collection findByConditions(
        String conditions,
        int pageNo,
        int rowsPerPage)
        throws Exception
    {
        // conditions is pasted verbatim after Where, so it must be a complete SQL predicate, such
        // as "1=1" to match every row. Any ordering must be part of it, and no bind parameters are
        // used.
        String statement =
            "Select CertifyNo, ClassCode, SerialNo, AccPeriod, ComCode, PayCode, TreatyNo, Currency, Premium, PayValue, OSLoss, PayDate, AccFlag, AccNo, Flag, ReinsClassCode From FgoBranchD Where "
                + conditions;

        logger.debug(statement);

        Collection collection = new ArrayList();
        FgoBranchDDto fgoBranchDDto = null;

        ResultSet resultSet = dbManager.executeQuery(statement);

        int count = 0;
        // Paging trace: with pageNo 3 and rowsPerPage 20, locate is called with 20 * (3 - 1) = 40,
        // and the loop below then keeps at most the 20 rows that follow. pageNo 1 needs no skip
        // and starts at the first row.
        if (pageNo > 1)
        {
            // move the cursor to the subset page which required
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }

        while (resultSet.next())
        {
            count++;

            // A pageNo of 0 or below turns paging off, so every remaining row is collected and
            // rowsPerPage is ignored. With paging on, the row that pushes count past rowsPerPage
            // ends the loop unmapped. A rowsPerPage of 0 with pageNo above 0 therefore returns an
            // empty list.
            if (pageNo > 0)
            { // paging is required
                if (count > rowsPerPage)
                { // enough rows fetched
                    break;
                }
            }

            fgoBranchDDto = new FgoBranchDDto();

            fgoBranchDDto.setCertifyNo(dbManager.getString(resultSet, 1));
            fgoBranchDDto.setClassCode(dbManager.getString(resultSet, 2));
            fgoBranchDDto.setSerialNo(dbManager.getDouble(resultSet, 3));
            fgoBranchDDto.setAccPeriod(dbManager.getString(resultSet, 4));
            fgoBranchDDto.setComCode(dbManager.getString(resultSet, 5));
            fgoBranchDDto.setPayCode(dbManager.getString(resultSet, 6));
            fgoBranchDDto.setTreatyNo(dbManager.getString(resultSet, 7));
            fgoBranchDDto.setCurrency(dbManager.getString(resultSet, 8));
            fgoBranchDDto.setPremium(dbManager.getDouble(resultSet, 9));
            fgoBranchDDto.setPayValue(dbManager.getDouble(resultSet, 10));
            fgoBranchDDto.setOSLoss(dbManager.getDouble(resultSet, 11));
            fgoBranchDDto.setPayDate(dbManager.getDateTime(resultSet, 13, 12));
            fgoBranchDDto.setAccFlag(dbManager.getString(resultSet, 13));
            fgoBranchDDto.setAccNo(dbManager.getString(resultSet, 14));
            fgoBranchDDto.setFlag(dbManager.getString(resultSet, 15));
            fgoBranchDDto.setReinsClassCode(dbManager.getString(resultSet, 16));
            
          
            collection.add(fgoBranchDDto);
        }
        resultSet.close();
        logger.info("DBFgoBranchDBase.findByConditions() success!");
        return collection;
    }

    /**
       * Find data by conditions
       */
    public Collection findByConditions(String conditions)
        throws Exception
    {
        // Passes pageNo 0 so the paged variant returns every matching row.
        return findByConditions(conditions, 0, 0);
    }

    /**
       * Delete data by conditions
       */
    public int deleteByConditions(String conditions)
        throws Exception
    {
        // conditions goes in verbatim, so a predicate such as 1=1 deletes every row. The returned
        // value is the row count reported by executeUpdate.
        String statement = "Delete From FgoBranchD Where " + conditions;

        logger.debug(statement);

        int count = dbManager.executeUpdate(statement);

        logger.info("DBFgoBranchDBase.deleteByConditions() success!");

        return count;
    }

    /**
       * get DTO count by conditions
       */
    public int getCount(String conditions)
        throws Exception
    {
        // The initial -1 is never returned: either the count is read, or an exception leaves the
        // method.
        int count = -1;

        String statement = "Select count(*) from FgoBranchD Where " + conditions;

        logger.debug(statement);

        ResultSet resultSet = dbManager.executeQuery(statement);
        // count(*) without GROUP BY always yields exactly one row, so next() is not checked, and
        // zero matches give 0.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();

        logger.info("DBFgoBranchDBase.getCount() success!");
        return count;
    }

}
