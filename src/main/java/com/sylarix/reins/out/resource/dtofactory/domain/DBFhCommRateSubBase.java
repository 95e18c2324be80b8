/*
 * Maps rows of the FhCommRateSub table to and from FhCommRateSubDto through a shared DBManager.
 * The single-row insert, delete, update and primary-key lookup build a fixed SQL text, prepare it
 * on dbManager, bind values by position and execute. The condition-based methods instead append a
 * caller-supplied predicate after WHERE and run it directly. The positional order TreatyNo,
 * ReinsCode, ReinsName, SerialNo, LowPaidRate, UpperPaidRate, CommRate, CommRate1, CommRate2, Flag
 * is shared by every column list, placeholder index and result-set read. Changing a column
 * therefore means editing each of them in step.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhCommRateSubBase {

    /**
     * Shared by every method; the set calls pass no statement handle, so each binds to the
     * statement most recently prepared through this manager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFhCommRateSubBase.class);

    public DBFhCommRateSubBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row. The ten placeholders are bound in the same order as the column list, with
     * SerialNo as an int and the five rate columns as doubles.
     */
    public void insert(FhCommRateSubDto fhCommRateSubDto) throws Exception {
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("INSERT INTO FhCommRateSub (");
        strBuffer.append("TreatyNo,");
        strBuffer.append("ReinsCode,");
        strBuffer.append("ReinsName,");
        strBuffer.append("SerialNo,");
        strBuffer.append("LowPaidRate,");
        strBuffer.append("UpperPaidRate,");
        strBuffer.append("CommRate,");
        strBuffer.append("CommRate1,");
        strBuffer.append("CommRate2,");
        strBuffer.append("Flag ");
        strBuffer.append(") ");

        // The debug text is assembled while strBuffer still holds only the column list. It inlines
        // the values with quotes for reading in the log only; the executed statement keeps the
        // placeholders added below.
        if (logger.isDebugEnabled()) {
            StringBuffer infoBuffer = new StringBuffer(strBuffer.length() * 4);
            infoBuffer.append(strBuffer);
            infoBuffer.append("VALUES(");
            infoBuffer.append("'").append(fhCommRateSubDto.getTreatyNo()).append("',");
            infoBuffer.append("'").append(fhCommRateSubDto.getReinsCode()).append("',");
            infoBuffer.append("'").append(fhCommRateSubDto.getReinsName()).append("',");
            infoBuffer.append("").append(fhCommRateSubDto.getSerialNo()).append(",");
            infoBuffer.append("").append(fhCommRateSubDto.getLowPaidRate()).append(",");
            infoBuffer.append("").append(fhCommRateSubDto.getUpperPaidRate()).append(",");
            infoBuffer.append("").append(fhCommRateSubDto.getCommRate()).append(",");
            infoBuffer.append("").append(fhCommRateSubDto.getCommRate1()).append(",");
            infoBuffer.append("").append(fhCommRateSubDto.getCommRate2()).append(",");
            infoBuffer.append("'").append(fhCommRateSubDto.getFlag()).append("')");
            logger.debug(infoBuffer.toString());
        }

        strBuffer.append("VALUES(");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?)");

        // The statement is prepared before any setX call, because the set calls below apply to
        // this prepared statement.
        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1, fhCommRateSubDto.getTreatyNo());
        dbManager.setString(2, fhCommRateSubDto.getReinsCode());
        dbManager.setString(3, fhCommRateSubDto.getReinsName());
        dbManager.setInt(4, fhCommRateSubDto.getSerialNo());
        dbManager.setDouble(5, fhCommRateSubDto.getLowPaidRate());
        dbManager.setDouble(6, fhCommRateSubDto.getUpperPaidRate());
        dbManager.setDouble(7, fhCommRateSubDto.getCommRate());
        dbManager.setDouble(8, fhCommRateSubDto.getCommRate1());
        dbManager.setDouble(9, fhCommRateSubDto.getCommRate2());
        dbManager.setString(10, fhCommRateSubDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every element through one prepared statement. Each DTO's ten values are bound and
     * queued with addBatch, and a single batch execution runs them all together.
     */
    public void insertAll(Collection collection) throws Exception {
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("INSERT INTO FhCommRateSub (");
        strBuffer.append("TreatyNo,");
        strBuffer.append("ReinsCode,");
        strBuffer.append("ReinsName,");
        strBuffer.append("SerialNo,");
        strBuffer.append("LowPaidRate,");
        strBuffer.append("UpperPaidRate,");
        strBuffer.append("CommRate,");
        strBuffer.append("CommRate1,");
        strBuffer.append("CommRate2,");
        strBuffer.append("Flag ");
        strBuffer.append(") ");

        strBuffer.append("VALUES(");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?,");
        strBuffer.append("?)");

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }

        dbManager.prepareStatement(strBuffer.toString());

        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            // Every element must be a FhCommRateSubDto, or the cast throws ClassCastException
            // before the batch is executed.
            FhCommRateSubDto dto = (FhCommRateSubDto) iterator.next();
            dbManager.setString(1, dto.getTreatyNo());
            dbManager.setString(2, dto.getReinsCode());
            dbManager.setString(3, dto.getReinsName());
            dbManager.setInt(4, dto.getSerialNo());
            dbManager.setDouble(5, dto.getLowPaidRate());
            dbManager.setDouble(6, dto.getUpperPaidRate());
            dbManager.setDouble(7, dto.getCommRate());
            dbManager.setDouble(8, dto.getCommRate1());
            dbManager.setDouble(9, dto.getCommRate2());
            dbManager.setString(10, dto.getFlag());
            dbManager.addBatch();
        }
        // Runs once after the loop, so no row from this call is written until every element has
        // been bound and queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the one row identified by the composite key TreatyNo, ReinsCode and SerialNo,
     * binding the key as parameters 1 to 3.
     */
    public void delete(String treatyNo, String reinsCode, int serialNo) throws Exception {
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM FhCommRateSub ");

        if (logger.isDebugEnabled()) {
            StringBuffer infoBuffer = new StringBuffer(strBuffer.length() * 4);
            infoBuffer.append(strBuffer);
            infoBuffer.append("WHERE ");
            infoBuffer.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
            infoBuffer.append("ReinsCode=").append("'").append(reinsCode).append("' AND ");
            infoBuffer.append("SerialNo=").append("").append(serialNo).append("");
            logger.debug(infoBuffer.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("TreatyNo = ? And ");
        strBuffer.append("ReinsCode = ? And ");
        strBuffer.append("SerialNo = ?");

        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1, treatyNo);
        dbManager.setString(2, reinsCode);
        dbManager.setInt(3, serialNo);

        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites only the five rate columns and Flag. The key fields of the DTO select the row and
     * are never changed, and ReinsName is not touched.
     */
    public void update(FhCommRateSubDto fhCommRateSubDto) throws Exception {
        StringBuffer strBuffer = new StringBuffer(200);

        strBuffer.append("UPDATE FhCommRateSub SET ");
        strBuffer.append("LowPaidRate = ?, ");
        strBuffer.append("UpperPaidRate = ?, ");
        strBuffer.append("CommRate = ?, ");
        strBuffer.append("CommRate1 = ?, ");
        strBuffer.append("CommRate2 = ?, ");
        strBuffer.append("Flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer infoBuffer = new StringBuffer(strBuffer.length() * 4);
            infoBuffer.append(strBuffer);
            infoBuffer.append("WHERE ");
            infoBuffer.append("TreatyNo=").append("'").append(fhCommRateSubDto.getTreatyNo()).append("' AND ");
            infoBuffer.append("ReinsCode=").append("'").append(fhCommRateSubDto.getReinsCode()).append("' AND ");
            infoBuffer.append("SerialNo=").append("").append(fhCommRateSubDto.getSerialNo()).append("");
            logger.debug(infoBuffer.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("TreatyNo = ? And ");
        strBuffer.append("ReinsCode = ? And ");
        strBuffer.append("SerialNo = ?");

        dbManager.prepareStatement(strBuffer.toString());

        // Parameters 1 to 6 fill the SET list in its written order. Parameters 7 to 9 are the
        // WHERE key, so the SET and WHERE parts must keep this numbering together.
        dbManager.setDouble(1, fhCommRateSubDto.getLowPaidRate());
        dbManager.setDouble(2, fhCommRateSubDto.getUpperPaidRate());
        dbManager.setDouble(3, fhCommRateSubDto.getCommRate());
        dbManager.setDouble(4, fhCommRateSubDto.getCommRate1());
        dbManager.setDouble(5, fhCommRateSubDto.getCommRate2());
        dbManager.setString(6, fhCommRateSubDto.getFlag());
        dbManager.setString(7, fhCommRateSubDto.getTreatyNo());
        dbManager.setString(8, fhCommRateSubDto.getReinsCode());
        dbManager.setInt(9, fhCommRateSubDto.getSerialNo());

        dbManager.executePreparedUpdate();
    }

    /**
     * Looks up one row by the composite key. It returns a filled DTO, or null when no row matches,
     * so callers must check for null.
     */
    public FhCommRateSubDto findByPrimaryKey(String treatyNo, String reinsCode, int serialNo) throws
            Exception {
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("TreatyNo,");
        strBuffer.append("ReinsCode,");
        strBuffer.append("ReinsName,");
        strBuffer.append("SerialNo,");
        strBuffer.append("LowPaidRate,");
        strBuffer.append("UpperPaidRate,");
        strBuffer.append("CommRate,");
        strBuffer.append("CommRate1,");
        strBuffer.append("CommRate2,");
        strBuffer.append("Flag ");

        strBuffer.append("FROM FhCommRateSub ");

        if (logger.isDebugEnabled()) {
            StringBuffer infoBuffer = new StringBuffer(strBuffer.length() * 4);
            infoBuffer.append(strBuffer);
            infoBuffer.append("WHERE ");
            infoBuffer.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
            infoBuffer.append("ReinsCode=").append("'").append(reinsCode).append("' AND ");
            infoBuffer.append("SerialNo=").append("").append(serialNo).append("");
            logger.debug(infoBuffer.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("TreatyNo = ? And ");
        strBuffer.append("ReinsCode = ? And ");
        strBuffer.append("SerialNo = ?");

        dbManager.prepareStatement(strBuffer.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, reinsCode);
        dbManager.setInt(3, serialNo);

        ResultSet rs = dbManager.executePreparedQuery();
        FhCommRateSubDto fhCommRateSubDto = null;
        // Only the first row is read; the key is expected to match at most one row.
        if (rs.next()) {
            ///////////////////////////////////////////////////////////////////////////////Getvalues
            fhCommRateSubDto = new FhCommRateSubDto();
            fhCommRateSubDto.setTreatyNo(dbManager.getString(rs, 1));
            fhCommRateSubDto.setReinsCode(dbManager.getString(rs, 2));
            fhCommRateSubDto.setReinsName(dbManager.getString(rs, 3));
            fhCommRateSubDto.setSerialNo(dbManager.getInt(rs, 4));
            fhCommRateSubDto.setLowPaidRate(dbManager.getDouble(rs, 5));
            fhCommRateSubDto.setUpperPaidRate(dbManager.getDouble(rs, 6));
            fhCommRateSubDto.setCommRate(dbManager.getDouble(rs, 7));
            fhCommRateSubDto.setCommRate1(dbManager.getDouble(rs, 8));
            fhCommRateSubDto.setCommRate2(dbManager.getDouble(rs, 9));
            fhCommRateSubDto.setFlag(dbManager.getString(rs, 10));

        } else {
            // On a miss only an info message is logged and the method falls through with
            // fhCommRateSubDto still null.
            logger.info("DBFhCommRateSubBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return fhCommRateSubDto;
    }

    /**
     * Appends conditions verbatim after WHERE, so it must be a complete SQL predicate, which may
     * carry an ORDER BY for stable paging. Paging happens on the client: pageNo 0 returns every
     * row, and pageNo n of at least 1 returns rows (n-1)*rowsPerPage+1 to n*rowsPerPage.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws
            Exception {
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("TreatyNo,");
        strBuffer.append("ReinsCode,");
        strBuffer.append("ReinsName,");
        strBuffer.append("SerialNo,");
        strBuffer.append("LowPaidRate,");
        strBuffer.append("UpperPaidRate,");
        strBuffer.append("CommRate,");
        strBuffer.append("CommRate1,");
        strBuffer.append("CommRate2,");
        strBuffer.append("Flag ");

        strBuffer.append("FROM FhCommRateSub WHERE ");
        strBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        ResultSet rs = dbManager.executeQuery(strBuffer.toString());

        int count = 0;
        // For page 1 nothing is skipped. For page 3 with 10 rows per page, locate skips
        // 10*(3-1)=20 rows, so reading starts at row 21.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        Collection dtoCollection = new ArrayList(rowsPerPage);
        FhCommRateSubDto fhCommRateSubDto = null;

        while (rs.next()) {
            ///////////////////////////////////////////////////////////////////////////////Getvalues
            count++;
            // count numbers the rows read after the skip. With pageNo 3 and rowsPerPage 10, rows
            // 21 to 30 are added and the 11th read (row 31) breaks. With pageNo 0 this test is
            // false and every row is read.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            fhCommRateSubDto = new FhCommRateSubDto();
            fhCommRateSubDto.setTreatyNo(dbManager.getString(rs, 1));
            fhCommRateSubDto.setReinsCode(dbManager.getString(rs, 2));
            fhCommRateSubDto.setReinsName(dbManager.getString(rs, 3));
            fhCommRateSubDto.setSerialNo(dbManager.getInt(rs, 4));
            fhCommRateSubDto.setLowPaidRate(dbManager.getDouble(rs, 5));
            fhCommRateSubDto.setUpperPaidRate(dbManager.getDouble(rs, 6));
            fhCommRateSubDto.setCommRate(dbManager.getDouble(rs, 7));
            fhCommRateSubDto.setCommRate1(dbManager.getDouble(rs, 8));
            fhCommRateSubDto.setCommRate2(dbManager.getDouble(rs, 9));
            fhCommRateSubDto.setFlag(dbManager.getString(rs, 10));

            dtoCollection.add(fhCommRateSubDto);
        }
        rs.close();
        return dtoCollection;
    }

    /**
     * Passes pageNo 0, which turns paging off so every matching row is returned; the rowsPerPage
     * of 0 is then unused.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the caller's predicate in one unprepared statement and returns
     * the affected-row count from executeUpdate.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM FhCommRateSub WHERE ");
        strBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        int rowCount = dbManager.executeUpdate(strBuffer.toString());
        return rowCount;
    }

    /**
     * Returns the number of rows matching the predicate. The initial -1 is always overwritten by
     * the value read from the single count(*) row.
     */
    public int getCount(String conditions) throws Exception {
        int count = -1;
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("SELECT count(*) FROM FhCommRateSub WHERE ");
        strBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        ResultSet rs = dbManager.executeQuery(strBuffer.toString());

        // A count(*) query without GROUP BY yields exactly one row, so the cursor is advanced once
        // before column 1 is read.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

}
