/*
 * Reads and writes rows of the FloRetot table, mapping each row to a FloRetotDto through fourteen
 * columns kept in one fixed order. Every statement runs through the DBManager passed to the
 * constructor. Keyed operations prepare a statement, bind parameters by position and execute it.
 * The condition-based methods instead append a caller-supplied WHERE clause and run the text
 * directly. Rows are identified by the pair RepayNo and SCurrency, and each method logs its SQL
 * first when debug logging is on.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFloRetotBase
{
    /**
     * Protected so subclasses can issue their own queries through it. Each method here calls
     * prepareStatement and then binds by position, so parameters always apply to the statement
     * that method has just prepared.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFloRetotBase.class);

    /**
     * The manager is stored as given; a null one only fails, with a NullPointerException, at the
     * first method that uses it.
     */
    public DBFloRetotBase(DBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row with all fourteen columns taken from the DTO. DangerNo is bound as an int,
     * the amounts PayValue, ExchRate and PayValueEx as doubles, and the rest as strings.
     */
    public void insert(FloRetotDto dto) throws Exception
    {
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO FloRetot (");
        sqlBuffer.append("RepayNo,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PayNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("RepolicyNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("RiskCode,");
        sqlBuffer.append("SCurrency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("ExchRate,");
        sqlBuffer.append("TCurrency,");
        sqlBuffer.append("PayValueEx,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag ");
        sqlBuffer.append(") ");
        // The debug copy is taken before the placeholder VALUES clause is appended. The logged
        // text therefore shows the values inlined, with strings quoted and numbers unquoted, while
        // the executed SQL keeps placeholders; the logged form is for reading only.
        if (logger.isDebugEnabled())
        {
            StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugSqlBuffer.append(sqlBuffer);
            debugSqlBuffer.append("VALUES(");
            debugSqlBuffer.append("'").append(dto.getRepayNo()).append("',");
            debugSqlBuffer.append("'").append(dto.getClaimNo()).append("',");
            debugSqlBuffer.append("'").append(dto.getPayNo()).append("',");
            debugSqlBuffer.append("'").append(dto.getDangerNo()).append("',");
            debugSqlBuffer.append("'").append(dto.getRepolicyNo()).append("',");
            debugSqlBuffer.append("'").append(dto.getPolicyNo()).append("',");
            debugSqlBuffer.append("'").append(dto.getRiskCode()).append("',");
            debugSqlBuffer.append("'").append(dto.getSCurrency()).append("',");
            debugSqlBuffer.append("").append(dto.getPayValue()).append(",");
            debugSqlBuffer.append("").append(dto.getExchRate()).append(",");
            debugSqlBuffer.append("'").append(dto.getTCurrency()).append("',");
            debugSqlBuffer.append("").append(dto.getPayValueEx()).append(",");
            debugSqlBuffer.append("'").append(dto.getRemarks()).append("',");
            debugSqlBuffer.append("'").append(dto.getFlag()).append("')");
            logger.debug(debugSqlBuffer.toString());
        }
        // Fourteen placeholders, one per listed column; adding a column means changing the column
        // list, this count and the setter indexes together.
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        this.dbManager.prepareStatement(sqlBuffer.toString());
        // Positions 1 to 14 follow the column list order, so for example position 4 is DangerNo
        // and position 9 is PayValue.
        this.dbManager.setString(1, dto.getRepayNo());
        this.dbManager.setString(2, dto.getClaimNo());
        this.dbManager.setString(3, dto.getPayNo());
        this.dbManager.setInt(4, dto.getDangerNo());
        this.dbManager.setString(5, dto.getRepolicyNo());
        this.dbManager.setString(6, dto.getPolicyNo());
        this.dbManager.setString(7, dto.getRiskCode());
        this.dbManager.setString(8, dto.getSCurrency());
        this.dbManager.setDouble(9, dto.getPayValue());
        this.dbManager.setDouble(10, dto.getExchRate());
        this.dbManager.setString(11, dto.getTCurrency());
        this.dbManager.setDouble(12, dto.getPayValueEx());
        this.dbManager.setString(13, dto.getRemarks());
        this.dbManager.setString(14, dto.getFlag());

        this.dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every DTO in the collection with one prepared statement: parameters are rebound for
     * each element and queued with addBatch, then a single batch execute sends them all. Every
     * element must be a FloRetotDto, otherwise the cast throws ClassCastException and the batch
     * execute after the loop is never reached.
     */
    public void insertAll(Collection dtoSet) throws Exception
    {
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO FloRetot (");
        sqlBuffer.append("RepayNo,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PayNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("RepolicyNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("RiskCode,");
        sqlBuffer.append("SCurrency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("ExchRate,");
        sqlBuffer.append("TCurrency,");
        sqlBuffer.append("PayValueEx,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag ");
        sqlBuffer.append(") ");
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder SQL is logged here, not the values of each row.
        if (logger.isDebugEnabled())
        {
            logger.debug(sqlBuffer.toString());
        }

        this.dbManager.prepareStatement(sqlBuffer.toString());
        for (Iterator it = dtoSet.iterator(); it.hasNext();)
        {
            FloRetotDto dto = (FloRetotDto) it.next();
            this.dbManager.setString(1, dto.getRepayNo());
            this.dbManager.setString(2, dto.getClaimNo());
            this.dbManager.setString(3, dto.getPayNo());
            this.dbManager.setInt(4, dto.getDangerNo());
            this.dbManager.setString(5, dto.getRepolicyNo());
            this.dbManager.setString(6, dto.getPolicyNo());
            this.dbManager.setString(7, dto.getRiskCode());
            this.dbManager.setString(8, dto.getSCurrency());
            this.dbManager.setDouble(9, dto.getPayValue());
            this.dbManager.setDouble(10, dto.getExchRate());
            this.dbManager.setString(11, dto.getTCurrency());
            this.dbManager.setDouble(12, dto.getPayValueEx());
            this.dbManager.setString(13, dto.getRemarks());
            this.dbManager.setString(14, dto.getFlag());
            this.dbManager.addBatch();
        }

        this.dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the row matching both parts of the key, RepayNo and SCurrency; the logged text
     * inlines the values while the executed statement binds them.
     */
    public void delete(String repayNo, String SCurrency) throws Exception
    {
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM FloRetot ");
        if (logger.isDebugEnabled())
        {
            StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugSqlBuffer.append(sqlBuffer);
            debugSqlBuffer.append("WHERE ");
            debugSqlBuffer.append("RepayNo=").append("'").append(repayNo).append("' AND ");
            debugSqlBuffer.append("SCurrency=").append("'").append(SCurrency).append("'");
            logger.debug(debugSqlBuffer.toString());
        }
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("RepayNo = ? And ");
        sqlBuffer.append("SCurrency = ?");

        this.dbManager.prepareStatement(sqlBuffer.toString());
        this.dbManager.setString(1, repayNo);
        this.dbManager.setString(2, SCurrency);
        this.dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites every non-key column from the DTO for the row whose RepayNo and SCurrency equal the
     * DTO's own values; neither key column appears in SET, so this method can never change a row's
     * key. SET parameters take positions 1 to 12 and the two WHERE keys take 13 and 14, so the
     * binding order must track the SET list.
     */
    public void update(FloRetotDto dto) throws Exception
    {
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("UPDATE FloRetot SET ");
        sqlBuffer.append("ClaimNo = ?, ");
        sqlBuffer.append("PayNo = ?, ");
        sqlBuffer.append("DangerNo = ?, ");
        sqlBuffer.append("RepolicyNo = ?, ");
        sqlBuffer.append("PolicyNo = ?, ");
        sqlBuffer.append("RiskCode = ?, ");
        sqlBuffer.append("PayValue = ?, ");
        sqlBuffer.append("ExchRate = ?, ");
        sqlBuffer.append("TCurrency = ?, ");
        sqlBuffer.append("PayValueEx = ?, ");
        sqlBuffer.append("Remarks = ?, ");
        sqlBuffer.append("Flag = ? ");
        if (logger.isDebugEnabled())
        {
            StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugSqlBuffer.append(sqlBuffer);
            debugSqlBuffer.append("WHERE ");
            debugSqlBuffer.append("RepayNo=").append("'").append(dto.getRepayNo()).append("' AND ");
            debugSqlBuffer.append("SCurrency=").append("'").append(dto.getSCurrency()).append("'");
            logger.debug(debugSqlBuffer.toString());
        }
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("RepayNo = ? And ");
        sqlBuffer.append("SCurrency = ?");

        this.dbManager.prepareStatement(sqlBuffer.toString());
        this.dbManager.setString(1, dto.getClaimNo());
        this.dbManager.setString(2, dto.getPayNo());
        this.dbManager.setInt(3, dto.getDangerNo());
        this.dbManager.setString(4, dto.getRepolicyNo());
        this.dbManager.setString(5, dto.getPolicyNo());
        this.dbManager.setString(6, dto.getRiskCode());
        this.dbManager.setDouble(7, dto.getPayValue());
        this.dbManager.setDouble(8, dto.getExchRate());
        this.dbManager.setString(9, dto.getTCurrency());
        this.dbManager.setDouble(10, dto.getPayValueEx());
        this.dbManager.setString(11, dto.getRemarks());
        this.dbManager.setString(12, dto.getFlag());
        this.dbManager.setString(13, dto.getRepayNo());
        this.dbManager.setString(14, dto.getSCurrency());

        this.dbManager.executePreparedUpdate();
    }

    /**
     * Returns the row for the given key as a new DTO, or null when no row matches, in which case
     * an info message is logged; only the first row of the result is read.
     */
    public FloRetotDto findByPrimaryKey(String repayNo, String SCurrency)
            throws Exception {
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("RepayNo,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PayNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("RepolicyNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("RiskCode,");
        sqlBuffer.append("SCurrency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("ExchRate,");
        sqlBuffer.append("TCurrency,");
        sqlBuffer.append("PayValueEx,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag ");
        sqlBuffer.append("FROM FloRetot ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugSqlBuffer.append(sqlBuffer);
            debugSqlBuffer.append("WHERE ");
            debugSqlBuffer.append("RepayNo=").append("'").append(repayNo).append("' AND ");
            debugSqlBuffer.append("SCurrency=").append("'").append(SCurrency).append("'");
            logger.debug(debugSqlBuffer.toString());
        }
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("RepayNo = ? And ");
        sqlBuffer.append("SCurrency = ?");

        this.dbManager.prepareStatement(sqlBuffer.toString());
        this.dbManager.setString(1, repayNo);
        this.dbManager.setString(2, SCurrency);
        ResultSet rs = this.dbManager.executePreparedQuery();
        FloRetotDto dto = null;
        if (rs.next()) {
            dto = new FloRetotDto();
            dto.setRepayNo(dbManager.getString(rs, 1));
            dto.setClaimNo(dbManager.getString(rs, 2));
            dto.setPayNo(dbManager.getString(rs, 3));
            dto.setDangerNo(dbManager.getInt(rs, 4));
            dto.setRepolicyNo(dbManager.getString(rs, 5));
            dto.setPolicyNo(dbManager.getString(rs, 6));
            dto.setRiskCode(dbManager.getString(rs, 7));
            dto.setSCurrency(dbManager.getString(rs, 8));
            dto.setPayValue(dbManager.getDouble(rs, 9));
            dto.setExchRate(dbManager.getDouble(rs, 10));
            dto.setTCurrency(dbManager.getString(rs, 11));
            dto.setPayValueEx(dbManager.getDouble(rs, 12));
            dto.setRemarks(dbManager.getString(rs, 13));
            dto.setFlag(dbManager.getString(rs, 14));
        } else {
            logger.info("DBFloRetotBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return dto;
    }

    /**
     * Runs a SELECT with the caller's WHERE text appended verbatim. The statement already ends in
     * WHERE, so sqlWhere must be a complete condition; an empty string leaves a bare WHERE that
     * the database rejects.
     */
    public Collection findByConditions(String sqlWhere, int pageIndex,
            int pageSize) throws Exception {
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("RepayNo,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PayNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("RepolicyNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("RiskCode,");
        sqlBuffer.append("SCurrency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("ExchRate,");
        sqlBuffer.append("TCurrency,");
        sqlBuffer.append("PayValueEx,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag ");
        sqlBuffer.append("FROM FloRetot WHERE ");
        sqlBuffer.append(sqlWhere);
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }
        ResultSet rs = this.dbManager.executeQuery(sqlBuffer.toString());
        int index = 0;
        // For pages after the first, locate is given the number of rows that come before the
        // requested page: pageIndex 3 with pageSize 10 passes 20.
        if (pageIndex > 1) {
            dbManager.locate(rs, pageSize * (pageIndex - 1));
        }
        // pageSize is used as the initial capacity, so a negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection dtoSet = new ArrayList(pageSize);
        FloRetotDto dto = null;
        while (rs.next()) {
            index++;
            // index counts rows read after any locate. With paging on, the loop stops on reading
            // row pageSize + 1, for example the 11th row when pageSize is 10. When pageIndex is 0
            // or negative there is no limit and all remaining rows are returned, while pageIndex 1
            // with pageSize 0 returns an empty collection.
            if (pageIndex > 0 && index > pageSize) {
                break;
            }
            dto = new FloRetotDto();
            dto.setRepayNo(dbManager.getString(rs, 1));
            dto.setClaimNo(dbManager.getString(rs, 2));
            dto.setPayNo(dbManager.getString(rs, 3));
            dto.setDangerNo(dbManager.getInt(rs, 4));
            dto.setRepolicyNo(dbManager.getString(rs, 5));
            dto.setPolicyNo(dbManager.getString(rs, 6));
            dto.setRiskCode(dbManager.getString(rs, 7));
            dto.setSCurrency(dbManager.getString(rs, 8));
            dto.setPayValue(dbManager.getDouble(rs, 9));
            dto.setExchRate(dbManager.getDouble(rs, 10));
            dto.setTCurrency(dbManager.getString(rs, 11));
            dto.setPayValueEx(dbManager.getDouble(rs, 12));
            dto.setRemarks(dbManager.getString(rs, 13));
            dto.setFlag(dbManager.getString(rs, 14));
            dtoSet.add(dto);
        }
        rs.close();
        return dtoSet;
    }

    /**
     * Passes pageIndex 0, which skips both locate and the page limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String sqlWhere) throws Exception
    {
        return findByConditions(sqlWhere, 0, 0);
    }

    /**
     * Deletes all rows matching the caller's WHERE text, appended verbatim, and returns the count
     * reported by executeUpdate.
     */
    public int deleteByConditions(String sqlWhere) throws Exception
    {
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM FloRetot WHERE ");
        sqlBuffer.append(sqlWhere);
        if (logger.isDebugEnabled())
        {
            logger.debug(sqlBuffer.toString());
        }

        int deletecount = this.dbManager.executeUpdate(sqlBuffer.toString());
        return deletecount;
    }

    /**
     * Returns the number of rows matching the condition. count(*) without GROUP BY always yields
     * exactly one row, so the result of rs.next() is not checked and the initial -1 is overwritten
     * whenever the query succeeds.
     */
    public int getCount(String sqlWhere) throws Exception
    {
        int count = -1;
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("SELECT count(*) FROM FloRetot WHERE ");
        sqlBuffer.append(sqlWhere);
        if (logger.isDebugEnabled())
        {
            logger.debug(sqlBuffer.toString());
        }
        ResultSet rs = this.dbManager.executeQuery(sqlBuffer.toString());
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }
}
