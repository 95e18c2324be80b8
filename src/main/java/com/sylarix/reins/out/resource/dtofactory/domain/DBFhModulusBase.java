/*
 * Moves FhModulus rows between the database and FhModulusDto objects, using the DBManager passed
 * to the constructor for every statement. Each method builds its SQL text in a StringBuffer. When
 * debug logging is on, it also logs a readable copy with the values written in place. It then
 * prepares the statement, binds values by position and runs it. Single-row methods (insert,
 * delete, update, findByPrimaryKey) match rows on six key columns: UwYear, ClassCode, RiskCode,
 * RiskClass, ItemCode and ModulusFlag. The condition-based methods instead append a WHERE fragment
 * supplied by the caller. Every set call must come after the prepareStatement call of the same
 * method.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhModulusBase
{
    /**
     * Shared by every method here and protected so subclasses can issue their own statements
     * through the same manager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFhModulusBase.class);

    public DBFhModulusBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    /**
     * 根据 DTO 数据插入数据到 DB 中。
     * @param fhModulusDto
     * @throws Exception
     */
    public void insert(FhModulusDto fhModulusDto) throws Exception
    {
        // 200 is only a starting capacity; the buffer grows as the column list is appended.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhModulus (");
        sql.append("UwYear,");
        sql.append("ClassCode,");
        sql.append("ClassName,");
        sql.append("RiskCode,");
        sql.append("RiskName,");
        sql.append("RiskClass,");
        sql.append("RiskClassDesc,");
        sql.append("Business,");
        sql.append("BusinessDesc,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("Modulus,");
        sql.append("ModulusFlag,");
        sql.append("Flag ");
        sql.append(") ");
        // The logged text is built only for the debug log and is never executed; the real
        // statement below uses placeholders. Modulus is written without quotes here because it is
        // bound with setDouble, while the other thirteen values are quoted as strings.
        if (logger.isDebugEnabled()) {
            // Four times the column-list length is just a starting-size guess for a text that also
            // carries all fourteen values.
            StringBuffer logSql = new StringBuffer(sql.length() * 4);
            logSql.append(sql.toString());
            logSql.append("VALUES(");
            logSql.append("'").append(fhModulusDto.getUwYear()).append("',");
            logSql.append("'").append(fhModulusDto.getClassCode()).append("',");
            logSql.append("'").append(fhModulusDto.getClassName()).append("',");
            logSql.append("'").append(fhModulusDto.getRiskCode()).append("',");
            logSql.append("'").append(fhModulusDto.getRiskName()).append("',");
            logSql.append("'").append(fhModulusDto.getRiskClass()).append("',");
            logSql.append("'").append(fhModulusDto.getRiskClassDesc()).append("',");
            logSql.append("'").append(fhModulusDto.getBusiness()).append("',");
            logSql.append("'").append(fhModulusDto.getBusinessDesc()).append("',");
            logSql.append("'").append(fhModulusDto.getItemCode()).append("',");
            logSql.append("'").append(fhModulusDto.getItemName()).append("',");
            logSql.append("").append(fhModulusDto.getModulus()).append(",");
            logSql.append("'").append(fhModulusDto.getModulusFlag()).append("',");
            logSql.append("'").append(fhModulusDto.getFlag()).append("')");
            logger.debug(logSql.toString());
        }

        // Fourteen placeholders, one per column listed above and in the same order, so parameter
        // index n below must be column n of the list.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, fhModulusDto.getUwYear());
        dbManager.setString(2, fhModulusDto.getClassCode());
        dbManager.setString(3, fhModulusDto.getClassName());
        dbManager.setString(4, fhModulusDto.getRiskCode());
        dbManager.setString(5, fhModulusDto.getRiskName());
        dbManager.setString(6, fhModulusDto.getRiskClass());
        dbManager.setString(7, fhModulusDto.getRiskClassDesc());
        dbManager.setString(8, fhModulusDto.getBusiness());
        dbManager.setString(9, fhModulusDto.getBusinessDesc());
        dbManager.setString(10, fhModulusDto.getItemCode());
        dbManager.setString(11, fhModulusDto.getItemName());
        // Index 12 is Modulus, the only column bound as a double; all other columns go through
        // setString.
        dbManager.setDouble(12, fhModulusDto.getModulus());
        dbManager.setString(13, fhModulusDto.getModulusFlag());
        dbManager.setString(14, fhModulusDto.getFlag());

        // Runs the single prepared INSERT; a duplicate key or other database error surfaces as the
        // thrown Exception.
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据 DTO 集合批量插入数据到 DB 中。
     * @param c
     * @throws Exception
     */
    public void insertAll(Collection c) throws Exception
    {
        // Builds the same INSERT as insert(), but prepares it once and reuses it for every element
        // of the collection.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhModulus (");
        sql.append("UwYear,");
        sql.append("ClassCode,");
        sql.append("ClassName,");
        sql.append("RiskCode,");
        sql.append("RiskName,");
        sql.append("RiskClass,");
        sql.append("RiskClassDesc,");
        sql.append("Business,");
        sql.append("BusinessDesc,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("Modulus,");
        sql.append("ModulusFlag,");
        sql.append("Flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder form is logged here, since values differ per row.
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        dbManager.prepareStatement(sql.toString());
        FhModulusDto fhModulusDto = null;
        // An empty collection skips the loop, and executePreparedUpdateBatch is then called with
        // nothing queued.
        for (Iterator i = c.iterator(); i.hasNext(); ) {
            // Every element must be a FhModulusDto, or the cast throws ClassCastException before
            // the batch is executed.
            fhModulusDto = (FhModulusDto) i.next();

            dbManager.setString(1, fhModulusDto.getUwYear());
            dbManager.setString(2, fhModulusDto.getClassCode());
            dbManager.setString(3, fhModulusDto.getClassName());
            dbManager.setString(4, fhModulusDto.getRiskCode());
            dbManager.setString(5, fhModulusDto.getRiskName());
            dbManager.setString(6, fhModulusDto.getRiskClass());
            dbManager.setString(7, fhModulusDto.getRiskClassDesc());
            dbManager.setString(8, fhModulusDto.getBusiness());
            dbManager.setString(9, fhModulusDto.getBusinessDesc());
            dbManager.setString(10, fhModulusDto.getItemCode());
            dbManager.setString(11, fhModulusDto.getItemName());
            dbManager.setDouble(12, fhModulusDto.getModulus());
            dbManager.setString(13, fhModulusDto.getModulusFlag());
            dbManager.setString(14, fhModulusDto.getFlag());

            // Queues the values just bound; the next iteration overwrites the same fourteen
            // parameters for the following row.
            dbManager.addBatch();
        }
        // All queued rows are sent in one batch after the loop, not one statement per element.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据传入的主键字段的值删除 DB 中的相应数据。
     * @param uwYear
     * @param classCode
     * @param riskCode
     * @param riskClass
     * @param itemCode
     * @param modulusFlag
     * @throws Exception
     */
    public  void delete(String uwYear,String classCode,String riskCode,String riskClass,String itemCode,String modulusFlag)
        throws Exception
    {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhModulus ");

        // The debug copy repeats the WHERE clause with the six key values quoted inline. The real
        // statement below binds them as parameters instead.
        if (logger.isDebugEnabled()) {
            StringBuffer logSql = new StringBuffer(sql.length() * 4);
            logSql.append(sql.toString());
            logSql.append("WHERE ");
            logSql.append("UwYear=").append("'").append(uwYear).append("' AND ");
            logSql.append("ClassCode=").append("'").append(classCode).append("' AND ");
            logSql.append("RiskCode=").append("'").append(riskCode).append("' AND ");
            logSql.append("RiskClass=").append("'").append(riskClass).append("' AND ");
            logSql.append("ItemCode=").append("'").append(itemCode).append("' AND ");
            logSql.append("ModulusFlag=").append("'").append(modulusFlag).append("'");
            logger.debug(logSql.toString());
        }

        // The WHERE clause is appended only after the debug block, because the log text copies sql
        // before the clause exists and writes its own valued version.
        sql.append("WHERE ");
        sql.append("UwYear = ? And ");
        sql.append("ClassCode = ? And ");
        sql.append("RiskCode = ? And ");
        sql.append("RiskClass = ? And ");
        sql.append("ItemCode = ? And ");
        sql.append("ModulusFlag = ?");
        dbManager.prepareStatement(sql.toString());

        // Indexes 1 to 6 follow the six key placeholders in the order they were appended.
        dbManager.setString(1, uwYear);
        dbManager.setString(2, classCode);
        dbManager.setString(3, riskCode);
        dbManager.setString(4, riskClass);
        dbManager.setString(5, itemCode);
        dbManager.setString(6, modulusFlag);

        dbManager.executePreparedUpdate();
    }

    /**
     * 根据传入的 DTO 中的主键字段更新数据库中的相应数据。
     * @param fhModulusDto
     * @throws Exception
     */
    public void update(FhModulusDto fhModulusDto) throws Exception
    {
        // Only the eight non-key columns are set; the six key columns identify the row and are
        // never changed by this method.
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FhModulus SET ");
        sql.append("ClassName = ?, ");
        sql.append("RiskName = ?, ");
        sql.append("RiskClassDesc = ?, ");
        sql.append("Business = ?, ");
        sql.append("BusinessDesc = ?, ");
        sql.append("ItemName = ?, ");
        sql.append("Modulus = ?, ");
        sql.append("Flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer logSql = new StringBuffer(sql.length() * 4);
            // Values are concatenated with + here, unlike the other methods' chained appends, but
            // the effect is the same: a quoted, readable copy for the log.
            logSql.append("UPDATE FhModulus SET ");
            logSql.append("ClassName = '" + fhModulusDto.getClassName() + "', ");
            logSql.append("RiskName = '" + fhModulusDto.getRiskName() + "', ");
            logSql.append("RiskClassDesc = '" + fhModulusDto.getRiskClassDesc() + "', ");
            logSql.append("Business = '" + fhModulusDto.getBusiness() + "', ");
            logSql.append("BusinessDesc = '" + fhModulusDto.getBusinessDesc() + "', ");
            logSql.append("ItemName = '" + fhModulusDto.getItemName() + "', ");
            logSql.append("Modulus = " + fhModulusDto.getModulus() + ", ");
            logSql.append("Flag = '" + fhModulusDto.getFlag() + "' ");
            logSql.append("WHERE ");
            logSql.append("UwYear=").append("'").append(fhModulusDto.getUwYear()).append("' AND ");
            logSql.append("ClassCode=").append("'").append(fhModulusDto.getClassCode()).append("' AND ");
            logSql.append("RiskCode=").append("'").append(fhModulusDto.getRiskCode()).append("' AND ");
            logSql.append("RiskClass=").append("'").append(fhModulusDto.getRiskClass()).append("' AND ");
            logSql.append("ItemCode=").append("'").append(fhModulusDto.getItemCode()).append("' AND ");
            logSql.append("ModulusFlag=").append("'").append(fhModulusDto.getModulusFlag()).append("'");
            logger.debug(logSql.toString());
        }

        sql.append("WHERE ");
        sql.append("UwYear = ? And ");
        sql.append("ClassCode = ? And ");
        sql.append("RiskCode = ? And ");
        sql.append("RiskClass = ? And ");
        sql.append("ItemCode = ? And ");
        sql.append("ModulusFlag = ?");
        dbManager.prepareStatement(sql.toString());

        // Parameters 1 to 8 fill the SET list and 9 to 14 fill the WHERE keys. Changing the order
        // of either list without renumbering would write values into the wrong columns or match
        // the wrong row.
        dbManager.setString(1, fhModulusDto.getClassName());
        dbManager.setString(2, fhModulusDto.getRiskName());
        dbManager.setString(3, fhModulusDto.getRiskClassDesc());
        dbManager.setString(4, fhModulusDto.getBusiness());
        dbManager.setString(5, fhModulusDto.getBusinessDesc());
        dbManager.setString(6, fhModulusDto.getItemName());
        dbManager.setDouble(7, fhModulusDto.getModulus());
        dbManager.setString(8, fhModulusDto.getFlag());
        dbManager.setString(9, fhModulusDto.getUwYear());
        dbManager.setString(10, fhModulusDto.getClassCode());
        dbManager.setString(11, fhModulusDto.getRiskCode());
        dbManager.setString(12, fhModulusDto.getRiskClass());
        dbManager.setString(13, fhModulusDto.getItemCode());
        dbManager.setString(14, fhModulusDto.getModulusFlag());

        dbManager.executePreparedUpdate();
    }

    /**
     * 根据传入的主键查询 DB 中的相应数据。
     * @param uwYear
     * @param classCode
     * @param riskCode
     * @param riskClass
     * @param itemCode
     * @param modulusFlag
     * @return
     * @throws Exception
     */
    public FhModulusDto findByPrimaryKey(String uwYear,String classCode,String riskCode,String riskClass,String itemCode,String modulusFlag)
        throws Exception
    {
       // Selects all fourteen columns in the same order used by insert, so result column n maps to
       // the same DTO field as insert parameter n.
       StringBuffer sql = new StringBuffer(200);
       sql.append("SELECT ");
       sql.append("UwYear,");
       sql.append("ClassCode,");
       sql.append("ClassName,");
       sql.append("RiskCode,");
       sql.append("RiskName,");
       sql.append("RiskClass,");
       sql.append("RiskClassDesc,");
       sql.append("Business,");
       sql.append("BusinessDesc,");
       sql.append("ItemCode,");
       sql.append("ItemName,");
       sql.append("Modulus,");
       sql.append("ModulusFlag,");
       sql.append("Flag ");
       sql.append("FROM FhModulus ");

       if (logger.isDebugEnabled()) {
           StringBuffer logSql = new StringBuffer(sql.length() * 4);
           logSql.append(sql.toString());
           logSql.append("WHERE ");
           logSql.append("UwYear=").append("'").append(uwYear).append("' AND ");
           logSql.append("ClassCode=").append("'").append(classCode).append("' AND ");
           logSql.append("RiskCode=").append("'").append(riskCode).append("' AND ");
           logSql.append("RiskClass=").append("'").append(riskClass).append("' AND ");
           logSql.append("ItemCode=").append("'").append(itemCode).append("' AND ");
           logSql.append("ModulusFlag=").append("'").append(modulusFlag).append("'");
           logger.debug(logSql.toString());
       }

       sql.append("WHERE ");
       sql.append("UwYear = ? And ");
       sql.append("ClassCode = ? And ");
       sql.append("RiskCode = ? And ");
       sql.append("RiskClass = ? And ");
       sql.append("ItemCode = ? And ");
       sql.append("ModulusFlag = ?");
       dbManager.prepareStatement(sql.toString());

       dbManager.setString(1, uwYear);
       dbManager.setString(2, classCode);
       dbManager.setString(3, riskCode);
       dbManager.setString(4, riskClass);
       dbManager.setString(5, itemCode);
       dbManager.setString(6, modulusFlag);

       // The result set is read at most once below, since only the first row is used.
       ResultSet rs = dbManager.executePreparedQuery();
       FhModulusDto fhModulusDto = null;

       // Only the first row is mapped, because the six key values are expected to match a single
       // row.
       if (rs.next()) {
            fhModulusDto = new FhModulusDto();
            fhModulusDto.setUwYear(dbManager.getString(rs, 1));
            fhModulusDto.setClassCode(dbManager.getString(rs, 2));
            fhModulusDto.setClassName(dbManager.getString(rs, 3));
            fhModulusDto.setRiskCode(dbManager.getString(rs, 4));
            fhModulusDto.setRiskName(dbManager.getString(rs, 5));
            fhModulusDto.setRiskClass(dbManager.getString(rs, 6));
            fhModulusDto.setRiskClassDesc(dbManager.getString(rs, 7));
            fhModulusDto.setBusiness(dbManager.getString(rs, 8));
            fhModulusDto.setBusinessDesc(dbManager.getString(rs, 9));
            fhModulusDto.setItemCode(dbManager.getString(rs, 10));
            fhModulusDto.setItemName(dbManager.getString(rs, 11));
            fhModulusDto.setModulus(dbManager.getDouble(rs, 12));
            fhModulusDto.setModulusFlag(dbManager.getString(rs, 13));
            fhModulusDto.setFlag(dbManager.getString(rs, 14));
        } else {
            // When no row matches, the method returns null after logging at info level, so callers
            // must check for null.
            logger.info("DBFhModulusBase.findByPrimaryKey() failure!");
        }
        // The result set is closed before returning; the DTO holds copied values and needs no open
        // cursor.
        rs.close();
        return fhModulusDto;
    }

    /**
     * 根据指定的条件查询 DB 中的相应数据。
     * @param condition
     * @param pageIndex
     * @param nMaxRowCount
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String condition, int pageIndex, int nMaxRowCount)
        throws Exception
    {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("UwYear,");
        sql.append("ClassCode,");
        sql.append("ClassName,");
        sql.append("RiskCode,");
        sql.append("RiskName,");
        sql.append("RiskClass,");
        sql.append("RiskClassDesc,");
        sql.append("Business,");
        sql.append("BusinessDesc,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("Modulus,");
        sql.append("ModulusFlag,");
        sql.append("Flag ");
        // The condition is appended verbatim after WHERE, so the caller must pass a complete
        // boolean expression, for example "1=1" to match every row.
        sql.append("FROM FhModulus WHERE ");
        sql.append(condition);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // This query goes through executeQuery with the full SQL text, so no parameters are bound.
        ResultSet rs = dbManager.executeQuery(sql.toString());
        int index = 0;
        // For pages after the first, locate is given the number of rows to skip. For example,
        // pageIndex 3 with nMaxRowCount 20 passes 20 * 2 = 40, so reading continues at row 41.
        if (pageIndex > 1) {
            dbManager.locate(rs, nMaxRowCount * (pageIndex - 1));
        }
        // nMaxRowCount is only the initial capacity; 0 is accepted, while a negative value makes
        // the ArrayList constructor throw IllegalArgumentException.
        Collection coll = new ArrayList(nMaxRowCount);
        FhModulusDto fhModulusDto = null;
        while (rs.next()) {
            index++;
            // With a positive pageIndex, at most nMaxRowCount rows are mapped. For example,
            // nMaxRowCount 20 stops when index reaches 21. A pageIndex of 0 or less never breaks,
            // so every remaining row is returned.
            if (pageIndex > 0 && index > nMaxRowCount) break;

            fhModulusDto = new FhModulusDto();
            fhModulusDto.setUwYear(dbManager.getString(rs, 1));
            fhModulusDto.setClassCode(dbManager.getString(rs, 2));
            fhModulusDto.setClassName(dbManager.getString(rs, 3));
            fhModulusDto.setRiskCode(dbManager.getString(rs, 4));
            fhModulusDto.setRiskName(dbManager.getString(rs, 5));
            fhModulusDto.setRiskClass(dbManager.getString(rs, 6));
            fhModulusDto.setRiskClassDesc(dbManager.getString(rs, 7));
            fhModulusDto.setBusiness(dbManager.getString(rs, 8));
            fhModulusDto.setBusinessDesc(dbManager.getString(rs, 9));
            fhModulusDto.setItemCode(dbManager.getString(rs, 10));
            fhModulusDto.setItemName(dbManager.getString(rs, 11));
            fhModulusDto.setModulus(dbManager.getDouble(rs, 12));
            fhModulusDto.setModulusFlag(dbManager.getString(rs, 13));
            fhModulusDto.setFlag(dbManager.getString(rs, 14));
            coll.add(fhModulusDto);
        }
        rs.close();
        return coll;
    }

    /**
     * 根据指定的条件查询 DB 中的相应数据。
     * @param condition
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String condition)
        throws Exception
    {
        // Passing 0 and 0 skips no rows and sets no limit, so every row matching the condition is
        // returned.
        return findByConditions(condition, 0, 0);
    }

    /**
     * 根据指定的条件删除 DB 中的相应数据。
     * @param condition
     * @return
     * @throws Exception
     */
    public int deleteByConditions(String condition)
        throws Exception
    {
        StringBuffer sql = new StringBuffer(100);
        // As in findByConditions, the condition must be a complete expression that follows WHERE.
        sql.append("DELETE FROM FhModulus WHERE ");
        sql.append(condition);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // Returns the count reported by executeUpdate, so callers can see how many rows the
        // condition removed.
        int count = dbManager.executeUpdate(sql.toString());
        return count;
    }

    /**
     * 根据指定的条件取得所求数据的记录数。
     * @param condition
     * @return
     * @throws Exception
     */
    public int getCount(String condition)
        throws Exception
    {
        int count = -1;
        StringBuffer sql = new StringBuffer(100);
        // count(*) without GROUP BY always yields exactly one row, even when nothing matches.
        sql.append("SELECT count(*) FROM FhModulus WHERE ");
        sql.append(condition);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // Because that single row always exists, the result of next() is not checked before
        // reading column 1.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }
}
