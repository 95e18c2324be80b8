/*
 * Maps rows of the PrpPdangerPlan table to PrpPdangerPlanDto objects and back, building each SQL
 * statement as text and running it on one shared DBManager. A row is keyed by EndorseNo, DangerNo
 * and SerialNo; the single-row methods bind those three as parameters, while the condition-based
 * methods append the caller's WHERE text as is. Each method prepares its own statement on the
 * DBManager and binds and runs it at once. Interleaving calls on the same DBManager between
 * prepare and execute would therefore bind values to the wrong statement. When debug logging is
 * on, most methods also log a readable copy of the SQL with the values written inline.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * ClassName: DBPrpPdangerPlanBase
 * </p>
 * <p>
 * Description:本类主要完成对数据库表PrpPdangerPlan的insert、update、delete、find操作的处理
 * </p>
 */
public class DBPrpPdangerPlanBase {
    /**
     * Set once by the constructor and used by every method; this class never opens or closes it.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBPrpPdangerPlanBase.class);

    /**
     * DBPrpPdangerPlanBase构造函数
     * 
     * @param aDBManager
     *            DBManager
     */
    public DBPrpPdangerPlanBase(DBManager aDBManager) {
        super();
        dbManager = aDBManager;
    }

    /**
     * 对数据库表PrpPdangerPlan进行insert操作
     * 
     * @param aPrpPdangerPlanDto
     * @throws Exception
     */
    public void insert(PrpPdangerPlanDto aPrpPdangerPlanDto) throws Exception {
        // Only the column list goes in here, so the same prefix serves both the debug text and the
        // parameterised statement.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("INSERT INTO PrpPdangerPlan (");
        strBuffer.append("EndorseNo,");
        strBuffer.append("DangerNo,");
        strBuffer.append("SerialNo,");
        strBuffer.append("PayNo,");
        strBuffer.append("PlanDate,");
        strBuffer.append("Currency,");
        strBuffer.append("PlanFee,");
        strBuffer.append("ChgPlanFee,");
        strBuffer.append("Flag ");
        strBuffer.append(") ");

        // Built only when debug is on, so no extra strings are made otherwise; the logged text
        // quotes string and date values and leaves numbers bare, and it is never executed.
        if (logger.isDebugEnabled()) {
            StringBuffer strBuffer2 = new StringBuffer(strBuffer.length() * 4);
            strBuffer2.append(strBuffer.toString());
            strBuffer2.append("VALUES(");
            strBuffer2.append("'").append(aPrpPdangerPlanDto.getEndorseNo())
                    .append("',");
            strBuffer2.append("").append(aPrpPdangerPlanDto.getDangerNo())
                    .append(",");
            strBuffer2.append("").append(aPrpPdangerPlanDto.getSerialNo())
                    .append(",");
            strBuffer2.append("").append(aPrpPdangerPlanDto.getPayNo())
                    .append(",");
            strBuffer2.append("'").append(aPrpPdangerPlanDto.getPlanDate())
                    .append("',");
            strBuffer2.append("'").append(aPrpPdangerPlanDto.getCurrency())
                    .append("',");
            strBuffer2.append("").append(aPrpPdangerPlanDto.getPlanFee())
                    .append(",");
            strBuffer2.append("").append(aPrpPdangerPlanDto.getChgPlanFee())
                    .append(",");
            strBuffer2.append("'").append(aPrpPdangerPlanDto.getFlag())
                    .append("')");
            logger.debug(strBuffer2.toString());
        }

        // Nine placeholders, in the same order as the column list above; the setter indices below
        // must follow that order.
        strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1, aPrpPdangerPlanDto.getEndorseNo());
        dbManager.setInt(2, aPrpPdangerPlanDto.getDangerNo());
        dbManager.setInt(3, aPrpPdangerPlanDto.getSerialNo());
        dbManager.setInt(4, aPrpPdangerPlanDto.getPayNo());
        // PlanDate is bound through setDateTime, and the find methods read it back through
        // getDateTime.
        dbManager.setDateTime(5, aPrpPdangerPlanDto.getPlanDate());
        dbManager.setString(6, aPrpPdangerPlanDto.getCurrency());
        dbManager.setDouble(7, aPrpPdangerPlanDto.getPlanFee());
        dbManager.setDouble(8, aPrpPdangerPlanDto.getChgPlanFee());
        dbManager.setString(9, aPrpPdangerPlanDto.getFlag());
        // Executes one insert; a duplicate key or other database error surfaces as the thrown
        // Exception.
        dbManager.executePreparedUpdate();
    }

    /**
     * 对数据库表PrpPdangerPlan进行insertAll操作
     * 
     * @param colPrpPdangerPlanDto
     * @throws Exception
     */
    public void insertAll(Collection colPrpPdangerPlanDto) throws Exception {
        // Uses the same SQL as insert, but it is prepared only once for the whole collection.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("INSERT INTO PrpPdangerPlan (");
        strBuffer.append("EndorseNo,");
        strBuffer.append("DangerNo,");
        strBuffer.append("SerialNo,");
        strBuffer.append("PayNo,");
        strBuffer.append("PlanDate,");
        strBuffer.append("Currency,");
        strBuffer.append("PlanFee,");
        strBuffer.append("ChgPlanFee,");
        strBuffer.append("Flag ");
        strBuffer.append(") ");

        strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }

        dbManager.prepareStatement(strBuffer.toString());

        // Every element must be a PrpPdangerPlanDto, or the cast below throws ClassCastException
        // before the batch runs.
        Iterator it = colPrpPdangerPlanDto.iterator();

        while (it.hasNext()) {
            PrpPdangerPlanDto aPrpPdangerPlanDto = (PrpPdangerPlanDto) it
                    .next();

            dbManager.setString(1, aPrpPdangerPlanDto.getEndorseNo());
            dbManager.setInt(2, aPrpPdangerPlanDto.getDangerNo());
            dbManager.setInt(3, aPrpPdangerPlanDto.getSerialNo());
            dbManager.setInt(4, aPrpPdangerPlanDto.getPayNo());
            dbManager.setDateTime(5, aPrpPdangerPlanDto.getPlanDate());
            dbManager.setString(6, aPrpPdangerPlanDto.getCurrency());
            dbManager.setDouble(7, aPrpPdangerPlanDto.getPlanFee());
            dbManager.setDouble(8, aPrpPdangerPlanDto.getChgPlanFee());
            dbManager.setString(9, aPrpPdangerPlanDto.getFlag());
            // Queues this row's bound values so that the next element can rebind the same nine
            // parameters.
            dbManager.addBatch();
        }

        // Sends all queued rows in one batch after the loop.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 对数据库表PrpPdangerPlan进行delete操作
     * 
     * @param aEndorseNo
     * @param aDangerNo
     * @param aSerialNo
     * @throws Exception
     */
    public void delete(String aEndorseNo, int aDangerNo, int aSerialNo)
            throws Exception {
        // Deletes at most the one row that matches the full three-part key.
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM PrpPdangerPlan ");

        if (logger.isDebugEnabled()) {
            StringBuffer strBuffer2 = new StringBuffer(strBuffer.length() * 4);
            strBuffer2.append(strBuffer.toString());
            strBuffer2.append("WHERE ");
            strBuffer2.append("EndorseNo=").append("'").append(aEndorseNo)
                    .append("'");
            strBuffer2.append(" AND ");
            strBuffer2.append("DangerNo=").append("").append(aDangerNo);
            strBuffer2.append(" AND ");
            strBuffer2.append("SerialNo=").append("").append(aSerialNo);
            logger.debug(strBuffer2.toString());
        }

        // The key parameters are bound in the order EndorseNo, DangerNo, SerialNo, matching the
        // setters below.
        strBuffer.append("WHERE ");
        strBuffer.append("EndorseNo = ?");
        strBuffer.append(" And ");
        strBuffer.append("DangerNo = ?");
        strBuffer.append(" And ");
        strBuffer.append("SerialNo = ?");

        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1, aEndorseNo);
        dbManager.setInt(2, aDangerNo);
        dbManager.setInt(3, aSerialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 对数据库表PrpPdangerPlan进行update操作
     * 
     * @param aPrpPdangerPlanDto
     * @throws Exception
     */

    public void update(PrpPdangerPlanDto aPrpPdangerPlanDto) throws Exception {
        // Only the non-key columns are set; EndorseNo, DangerNo and SerialNo locate the row and
        // are never changed by this method.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("UPDATE PrpPdangerPlan SET ");
        strBuffer.append("PayNo = ?, ");
        strBuffer.append("PlanDate = ?, ");
        strBuffer.append("Currency = ?, ");
        strBuffer.append("PlanFee = ?, ");
        strBuffer.append("ChgPlanFee = ?, ");
        strBuffer.append("Flag = ? ");

        // The debug copy shows just the key part of the statement; the SET clause is logged with
        // its placeholders unfilled.
        if (logger.isDebugEnabled()) {
            StringBuffer strBuffer2 = new StringBuffer(strBuffer.length() * 4);
            strBuffer2.append(strBuffer.toString());
            strBuffer2.append("WHERE ");
            strBuffer2.append("EndorseNo=").append("'")
                    .append(aPrpPdangerPlanDto.getEndorseNo()).append("'");
            strBuffer2.append(" AND ");
            strBuffer2.append("DangerNo=").append("")
                    .append(aPrpPdangerPlanDto.getDangerNo());
            strBuffer2.append(" AND ");
            strBuffer2.append("SerialNo=").append("")
                    .append(aPrpPdangerPlanDto.getSerialNo());
            logger.debug(strBuffer2.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("EndorseNo = ?");
        strBuffer.append(" And ");
        strBuffer.append("DangerNo = ?");
        strBuffer.append(" And ");
        strBuffer.append("SerialNo = ?");

        dbManager.prepareStatement(strBuffer.toString());

        // SET values take indices 1 to 6 and the key takes 7 to 9, because placeholders are
        // numbered in the order they appear in the text.
        dbManager.setInt(1, aPrpPdangerPlanDto.getPayNo());
        dbManager.setDateTime(2, aPrpPdangerPlanDto.getPlanDate());
        dbManager.setString(3, aPrpPdangerPlanDto.getCurrency());
        dbManager.setDouble(4, aPrpPdangerPlanDto.getPlanFee());
        dbManager.setDouble(5, aPrpPdangerPlanDto.getChgPlanFee());
        dbManager.setString(6, aPrpPdangerPlanDto.getFlag());
        dbManager.setString(7, aPrpPdangerPlanDto.getEndorseNo());
        dbManager.setInt(8, aPrpPdangerPlanDto.getDangerNo());
        dbManager.setInt(9, aPrpPdangerPlanDto.getSerialNo());

        dbManager.executePreparedUpdate();
    }

    /**
     * 对数据库表PrpPdangerPlan进行findByPrimaryKey操作
     * 
     * @param aEndorseNo
     * @param aDangerNo
     * @param aSerialNo
     * @return PrpPdangerPlanDto
     * @throws Exception
     */
    public PrpPdangerPlanDto findByPrimaryKey(String aEndorseNo, int aDangerNo,
            int aSerialNo) throws Exception {
        // Selects the columns in the same order the setters below read them by index, so adding a
        // column means changing both.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("EndorseNo,");
        strBuffer.append("DangerNo,");
        strBuffer.append("SerialNo,");
        strBuffer.append("PayNo,");
        strBuffer.append("PlanDate,");
        strBuffer.append("Currency,");
        strBuffer.append("PlanFee,");
        strBuffer.append("ChgPlanFee,");
        strBuffer.append("Flag ");
        strBuffer.append("FROM PrpPdangerPlan ");

        if (logger.isDebugEnabled()) {
            StringBuffer strBuffer2 = new StringBuffer(strBuffer.length() * 4);
            strBuffer2.append(strBuffer.toString());
            strBuffer2.append("WHERE ");
            strBuffer2.append("EndorseNo=").append("'").append(aEndorseNo)
                    .append("'");
            strBuffer2.append(" AND ");
            strBuffer2.append("DangerNo=").append("").append(aDangerNo);
            strBuffer2.append(" AND ");
            strBuffer2.append("SerialNo=").append("").append(aSerialNo);
            logger.debug(strBuffer2.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("EndorseNo = ?");
        strBuffer.append(" And ");
        strBuffer.append("DangerNo = ?");
        strBuffer.append(" And ");
        strBuffer.append("SerialNo = ?");

        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1, aEndorseNo);
        dbManager.setInt(2, aDangerNo);
        dbManager.setInt(3, aSerialNo);
        ResultSet rst = dbManager.executePreparedQuery();

        // Stays null when no row matches, so callers must check for null rather than expect an
        // empty object.
        PrpPdangerPlanDto aPrpPdangerPlanDto = null;
        if (rst.next()) {
            aPrpPdangerPlanDto = new PrpPdangerPlanDto();

            aPrpPdangerPlanDto.setEndorseNo(dbManager.getString(rst, 1));
            aPrpPdangerPlanDto.setDangerNo(dbManager.getInt(rst, 2));
            aPrpPdangerPlanDto.setSerialNo(dbManager.getInt(rst, 3));
            aPrpPdangerPlanDto.setPayNo(dbManager.getInt(rst, 4));
            // Column 5 is PlanDate, read through getDateTime, unlike the other columns.
            aPrpPdangerPlanDto.setPlanDate(dbManager.getDateTime(rst, 13, 5));
            aPrpPdangerPlanDto.setCurrency(dbManager.getString(rst, 6));
            aPrpPdangerPlanDto.setPlanFee(dbManager.getDouble(rst, 7));
            aPrpPdangerPlanDto.setChgPlanFee(dbManager.getDouble(rst, 8));
            aPrpPdangerPlanDto.setFlag(dbManager.getString(rst, 9));
        } else {
            // A missing row is logged at info level and is not treated as an error.
            logger.info("DBPrpPdangerPlanBase.findByPrimaryKey() failure!");
        }
        // Closes the result set on both paths before returning, but only when no exception was
        // thrown earlier.
        rst.close();
        return aPrpPdangerPlanDto;
    }

    /**
     * 对数据库表PrpPdangerPlan进行findByConditions操作
     * 
     * @param conditions
     * @param pageNo
     * @param ItemsPerPage
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo,
            int ItemsPerPage) throws Exception {
        // Returns one page of rows that match a caller-given WHERE fragment, or all matching rows
        // when pageNo is 0.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("EndorseNo,");
        strBuffer.append("DangerNo,");
        strBuffer.append("SerialNo,");
        strBuffer.append("PayNo,");
        strBuffer.append("PlanDate,");
        strBuffer.append("Currency,");
        strBuffer.append("PlanFee,");
        strBuffer.append("ChgPlanFee,");
        strBuffer.append("Flag ");
        strBuffer.append("FROM PrpPdangerPlan WHERE ");
        // The conditions text is appended as it stands, so it must be a complete SQL condition; an
        // empty string leaves a bare WHERE.
        strBuffer.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        ResultSet rst = dbManager.executeQuery(strBuffer.toString());

        // Counts rows read after positioning, which is how the page size is enforced.
        int iCurrentIndex = 0;
        // Pages are counted from 1: for pageNo 3 and ItemsPerPage 10, locate moves past the first
        // 20 rows, so rows 21 to 30 are returned. Page 1 starts at the top without moving.
        if (pageNo > 1) {
            dbManager.locate(rst, ItemsPerPage * (pageNo - 1));
        }

        // ItemsPerPage serves only as the starting capacity; the list can hold more when paging is
        // off.
        Collection colPrpPdangerPlanDto = new ArrayList(ItemsPerPage);

        PrpPdangerPlanDto aPrpPdangerPlanDto = null;

        while (rst.next()) {
            iCurrentIndex++;
            // With pageNo 0 this check never stops the loop, so every row is read; with a positive
            // pageNo, the read that would be row ItemsPerPage + 1 ends the page.
            if (pageNo > 0 && iCurrentIndex > ItemsPerPage) {
                break;
            }

            aPrpPdangerPlanDto = new PrpPdangerPlanDto();

            aPrpPdangerPlanDto.setEndorseNo(dbManager.getString(rst, 1));
            aPrpPdangerPlanDto.setDangerNo(dbManager.getInt(rst, 2));
            aPrpPdangerPlanDto.setSerialNo(dbManager.getInt(rst, 3));
            aPrpPdangerPlanDto.setPayNo(dbManager.getInt(rst, 4));
            aPrpPdangerPlanDto.setPlanDate(dbManager.getDateTime(rst, 13, 5));
            aPrpPdangerPlanDto.setCurrency(dbManager.getString(rst, 6));
            aPrpPdangerPlanDto.setPlanFee(dbManager.getDouble(rst, 7));
            aPrpPdangerPlanDto.setChgPlanFee(dbManager.getDouble(rst, 8));
            aPrpPdangerPlanDto.setFlag(dbManager.getString(rst, 9));
            colPrpPdangerPlanDto.add(aPrpPdangerPlanDto);
        }
        rst.close();
        return colPrpPdangerPlanDto;
    }

    /**
     * 对数据库表PrpPdangerPlan进行findByConditions操作
     * 
     * @param conditions
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 turns paging off, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 对数据库表PrpPdangerPlan进行deleteByConditions操作
     * 
     * @param conditions
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // The conditions go in as they stand, so the caller decides which and how many rows are
        // deleted.
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM PrpPdangerPlan WHERE ");
        strBuffer.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }

        // Returns the number of rows that executeUpdate reports as affected.
        int iReturn = dbManager.executeUpdate(strBuffer.toString());
        return iReturn;
    }

    /**
     * 查询数据库表PrpPdangerPlan中满足条件的记录数
     * 
     * @param conditions
     * @return int
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is always replaced below or lost to an exception, so it never reaches
        // the caller.
        int iTotal = -1;

        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("SELECT count(*) FROM PrpPdangerPlan WHERE ");
        strBuffer.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }

        ResultSet rst = dbManager.executeQuery(strBuffer.toString());
        // A count(*) query returns exactly one row, so the result of next() is not checked.
        rst.next();

        // With no matching rows this reads 0, not -1.
        iTotal = dbManager.getInt(rst, 1);
        rst.close();
        return iTotal;
    }

}
