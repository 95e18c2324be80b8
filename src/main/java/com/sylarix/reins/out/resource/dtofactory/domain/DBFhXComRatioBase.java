/*
 * Maps rows of the FhXComRatio table to and from FhXComRatioDto objects through a shared
 * DBManager. Writes and key lookups build fixed SQL with positional placeholders, bind values in
 * column order, then execute. Condition-based reads, deletes and counts append a caller-supplied
 * WHERE fragment to the SQL text and run it directly. Every method prepares or runs its statement
 * on the same dbManager before binding, so binding and execution always follow the prepare step
 * within one call.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Rows are keyed by the three columns TreatyNo, RiskCode and ComCode, which delete, update and
 * findByPrimaryKey all use as their WHERE clause.
 */
public class DBFhXComRatioBase {
    /**
     * Supplied by the constructor and used by every method; nothing here opens or closes the
     * underlying connection.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFhXComRatioBase.class);

    public DBFhXComRatioBase(DBManager cDBManager) {
        this.dbManager = cDBManager;
    }

    /**
     * Parameter indexes 1 to 10 follow the column list exactly, so adding or reordering a column
     * means changing both the list and the matching set call.
     */
    public void insert(FhXComRatioDto aFhXComRatioDto) throws Exception {
        StringBuffer insertBuff = new StringBuffer(200);
        insertBuff.append("INSERT INTO FhXComRatio (");
        insertBuff.append("TreatyNo,");
        insertBuff.append("RiskCode,");
        insertBuff.append("RiskName,");
        insertBuff.append("ComCode,");
        insertBuff.append("ComName,");
        insertBuff.append("ShareRate,");
        insertBuff.append("Flag, ");
        insertBuff.append("businesstype1, ");
        insertBuff.append("policytype, ");
        insertBuff.append("sysapportsharerate ");
        insertBuff.append(") ");
        insertBuff.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        // The statement must be prepared before any setString or setDouble, because those calls
        // bind to the statement dbManager currently holds.
        dbManager.prepareStatement(insertBuff.toString());
        dbManager.setString(1, aFhXComRatioDto.getTreatyNo());
        dbManager.setString(2, aFhXComRatioDto.getRiskCode());
        dbManager.setString(3, aFhXComRatioDto.getRiskName());
        dbManager.setString(4, aFhXComRatioDto.getComCode());
        dbManager.setString(5, aFhXComRatioDto.getComName());
        dbManager.setDouble(6, aFhXComRatioDto.getShareRate());
        dbManager.setString(7, aFhXComRatioDto.getFlag());
        dbManager.setString(8, aFhXComRatioDto.getBusinessType1());
        dbManager.setString(9, aFhXComRatioDto.getPolicyType());
        dbManager.setDouble(10, aFhXComRatioDto.getSysApportSharerate());

        dbManager.executePreparedUpdate();
        return;
    }

    /**
     * Prepares the INSERT once and then rebinds it for each DTO, queuing every row with addBatch
     * and sending them all in one executePreparedUpdateBatch call.
     */
    public void insertAll(Collection c) throws Exception {
        StringBuffer insertBuff = new StringBuffer(200);
        insertBuff.append("INSERT INTO FhXComRatio (");
        insertBuff.append("TreatyNo,");
        insertBuff.append("RiskCode,");
        insertBuff.append("RiskName,");
        insertBuff.append("ComCode,");
        insertBuff.append("ComName,");
        insertBuff.append("ShareRate,");
        insertBuff.append("Flag, ");
        insertBuff.append("businesstype1, ");
        insertBuff.append("policytype, ");
        insertBuff.append("sysapportsharerate ");
        insertBuff.append(") ");
        insertBuff.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(insertBuff.toString());
        Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            // Every element must be a FhXComRatioDto; any other type fails this cast with a
            // ClassCastException partway through queuing.
            FhXComRatioDto aFhXComRatioDto = (FhXComRatioDto) iterator.next();
            dbManager.setString(1, aFhXComRatioDto.getTreatyNo());
            dbManager.setString(2, aFhXComRatioDto.getRiskCode());
            dbManager.setString(3, aFhXComRatioDto.getRiskName());
            dbManager.setString(4, aFhXComRatioDto.getComCode());
            dbManager.setString(5, aFhXComRatioDto.getComName());
            dbManager.setDouble(6, aFhXComRatioDto.getShareRate());
            dbManager.setString(7, aFhXComRatioDto.getFlag());
            dbManager.setString(8, aFhXComRatioDto.getBusinessType1());
            dbManager.setString(9, aFhXComRatioDto.getPolicyType());
            dbManager.setDouble(10, aFhXComRatioDto.getSysApportSharerate());
            dbManager.addBatch();
        }

        // Runs even when the collection is empty, in which case no rows were queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Removes the row matching all three key values; when no row matches, nothing is deleted and
     * no error is raised here.
     */
    public void delete(String aTreatyNo, String aRiskCode, String aComCode) throws Exception {
        StringBuffer deleteBuff = new StringBuffer(100);
        deleteBuff.append("DELETE FROM FhXComRatio ");
        deleteBuff.append("WHERE ");

        deleteBuff.append("TreatyNo = ? And ");
        deleteBuff.append("riskCode = ? And ");
        deleteBuff.append("ComCode = ? ");

        dbManager.prepareStatement(deleteBuff.toString());
        dbManager.setString(1, aTreatyNo);
        dbManager.setString(2, aRiskCode);
        dbManager.setString(3, aComCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * The seven SET values take indexes 1 to 7 and the three key columns take 8 to 10, so the key
     * fields of the DTO pick the row and cannot themselves be changed by this method.
     */
    public void update(FhXComRatioDto aFhXComRatioDto) throws Exception {
        StringBuffer updateBuff = new StringBuffer(200);
        updateBuff.append("UPDATE FhXComRatio SET ");
        updateBuff.append("RISKNAME = ?, ");
        updateBuff.append("COMNAME = ?, ");
        updateBuff.append("SHARERATE = ?, ");
        updateBuff.append("FLAG = ?, ");
        updateBuff.append("businesstype1 = ?, ");
        updateBuff.append("policytype = ?, ");
        updateBuff.append("sysapportsharerate = ? ");
        updateBuff.append("WHERE ");
        updateBuff.append("TreatyNo = ? And ");
        updateBuff.append("riskCode = ? And ");
        updateBuff.append("ComCode = ? ");

        dbManager.prepareStatement(updateBuff.toString());
        dbManager.setString(1, aFhXComRatioDto.getRiskName());
        dbManager.setString(2, aFhXComRatioDto.getComName());
        dbManager.setDouble(3, aFhXComRatioDto.getShareRate());
        dbManager.setString(4, aFhXComRatioDto.getFlag());
        dbManager.setString(5, aFhXComRatioDto.getBusinessType1());
        dbManager.setString(6, aFhXComRatioDto.getPolicyType());
        dbManager.setDouble(7, aFhXComRatioDto.getSysApportSharerate());
        dbManager.setString(8, aFhXComRatioDto.getTreatyNo());
        dbManager.setString(9, aFhXComRatioDto.getRiskCode());
        dbManager.setString(10, aFhXComRatioDto.getComCode());

        dbManager.executePreparedUpdate();
    }

    /**
     * Returns a filled DTO from the first matching row, or null when no row matches.
     */
    public FhXComRatioDto findByPrimaryKey(String aTreatyNo, String aRiskCode, String aComCode) throws Exception {
        StringBuffer selectBuff = new StringBuffer(200);
        selectBuff.append("SELECT ");
        selectBuff.append("TreatyNo,");
        selectBuff.append("RiskCode,");
        selectBuff.append("RiskName,");
        selectBuff.append("ComCode,");
        selectBuff.append("ComName,");
        selectBuff.append("ShareRate,");
        selectBuff.append("Flag, ");
        selectBuff.append("businessType1, ");
        selectBuff.append("policytype, ");
        selectBuff.append("sysapportsharerate ");
        selectBuff.append("FROM FhXComRatio ");
        selectBuff.append("WHERE ");

        selectBuff.append("TreatyNo = ? And ");
        selectBuff.append("riskCode = ? And ");
        selectBuff.append("ComCode = ? ");

        dbManager.prepareStatement(selectBuff.toString());
        dbManager.setString(1, aTreatyNo);
        dbManager.setString(2, aRiskCode);
        dbManager.setString(3, aComCode);


        ResultSet rs = dbManager.executePreparedQuery();
        FhXComRatioDto aFhXComRatioDto = null;
        if (rs.next()) {
            aFhXComRatioDto = new FhXComRatioDto();

            // Result columns are read by position, so these indexes depend on the order of the
            // SELECT list above.
            aFhXComRatioDto.setTreatyNo(dbManager.getString(rs, 1));
            aFhXComRatioDto.setRiskCode(dbManager.getString(rs, 2));
            aFhXComRatioDto.setRiskName(dbManager.getString(rs, 3));
            aFhXComRatioDto.setComCode(dbManager.getString(rs, 4));
            aFhXComRatioDto.setComName(dbManager.getString(rs, 5));
            aFhXComRatioDto.setShareRate(dbManager.getDouble(rs, 6));
            aFhXComRatioDto.setFlag(dbManager.getString(rs, 7));
            aFhXComRatioDto.setBusinessType1(dbManager.getString(rs, 8));
            aFhXComRatioDto.setPolicyType(dbManager.getString(rs, 9));
            aFhXComRatioDto.setSysApportSharerate(dbManager.getDouble(rs, 10));
        } else
            logger.info("DBFhXReinsBase.findByPrimaryKey() failure!");
        rs.close();
        return aFhXComRatioDto;
    }

    /**
     * nStart is a 1-based page number and nCount is the page size; nStart of 0 turns paging off
     * and returns every row.
     */
    public Collection findByConditions(String strWherePart, int nStart, int nCount) throws Exception {
        StringBuffer selectBuff = new StringBuffer(200);
        selectBuff.append("SELECT ");
        selectBuff.append("TreatyNo,");
        selectBuff.append("RiskCode,");
        selectBuff.append("RiskName,");
        selectBuff.append("ComCode,");
        selectBuff.append("ComName,");
        selectBuff.append("ShareRate,");
        selectBuff.append("Flag, ");
        selectBuff.append("businessType1, ");
        selectBuff.append("policytype, ");
        selectBuff.append("sysapportsharerate ");


        // strWherePart is appended verbatim after "where", so it must be a complete condition; an
        // empty string leaves the statement ending in "where".
        selectBuff.append("FROM FhXComRatio where ");

        selectBuff.append(strWherePart);
        if (logger.isDebugEnabled()) {
            logger.debug(selectBuff.toString());
        }
        System.err.println("=====" + selectBuff.toString());
        ResultSet rs = dbManager.executeQuery(selectBuff.toString());

        int count = 0;
        // Only pages after the first need skipping, e.g. nStart 3 and nCount 10 pass an offset of
        // 10 * (3 - 1) = 20 to locate, while page 1 starts at the first row.
        if (nStart > 1) {
            dbManager.locate(rs, nCount * (nStart - 1));
        }

        // With paging off, nCount is 0, so the list starts with no capacity and grows as rows are
        // added.
        Collection c = new ArrayList(nCount);
        FhXComRatioDto aFhXComRatioDto = null;

        while (rs.next()) {
            count++;
            // With nCount 10 the eleventh row read pushes count to 11 and ends the loop before
            // that row is mapped, so a page holds at most nCount DTOs.
            if (nStart > 0 && count > nCount) {
                break;
            }

            aFhXComRatioDto = new FhXComRatioDto();

            aFhXComRatioDto.setTreatyNo(dbManager.getString(rs, 1));
            aFhXComRatioDto.setRiskCode(dbManager.getString(rs, 2));
            aFhXComRatioDto.setRiskName(dbManager.getString(rs, 3));
            aFhXComRatioDto.setComCode(dbManager.getString(rs, 4));
            aFhXComRatioDto.setComName(dbManager.getString(rs, 5));
            aFhXComRatioDto.setShareRate(dbManager.getDouble(rs, 6));
            aFhXComRatioDto.setFlag(dbManager.getString(rs, 7));
            aFhXComRatioDto.setBusinessType1(dbManager.getString(rs, 8));
            aFhXComRatioDto.setPolicyType(dbManager.getString(rs, 9));
            aFhXComRatioDto.setSysApportSharerate(dbManager.getDouble(rs, 10));

            c.add(aFhXComRatioDto);
        }

        rs.close();

        return c;
    }

    /**
     * Passing 0 for both arguments skips the locate step and the page-size check, so every
     * matching row is returned.
     */
    public Collection findByConditions(String strWherePart) throws Exception {
        return findByConditions(strWherePart, 0, 0);
    }

    /**
     * Appends strWherePart after WHERE just as getCount does, and returns the value executeUpdate
     * reports.
     */
    public int deleteByConditions(String strWherePart) throws Exception {
        StringBuffer deleteBuff = new StringBuffer(100);
        deleteBuff.append("DELETE FROM FhXComRatio WHERE ");
        deleteBuff.append(strWherePart);
        if (logger.isDebugEnabled()) {
            logger.debug(deleteBuff.toString());
        }
        System.err.println("====" + deleteBuff.toString());
        int ret = dbManager.executeUpdate(deleteBuff.toString());
        return ret;
    }

    /**
     * The initial -1 is always overwritten by the count read from the first result row.
     */
    public int getCount(String strWherePart) throws Exception {
        int recordCount = -1;
        StringBuffer selectBuff = new StringBuffer(100);
        selectBuff.append("SELECT count(*) FROM FhXComRatio WHERE ");
        selectBuff.append(strWherePart);
        if (logger.isDebugEnabled()) {
            logger.debug(selectBuff.toString());
        }
        ResultSet rs = dbManager.executeQuery(selectBuff.toString());
        // A count(*) query always yields one row, so the result of next() is not checked before
        // reading column 1.
        rs.next();
        recordCount = dbManager.getInt(rs, 1);
        rs.close();
        return recordCount;
    }
}
