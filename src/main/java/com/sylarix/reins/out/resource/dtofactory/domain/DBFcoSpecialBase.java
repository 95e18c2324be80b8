/*
 * Maps FcoSpecial table rows to and from FcoSpecialDto objects through a DBManager passed to the
 * constructor. Insert, update, delete and lookup by key bind their values as statement parameters.
 * The condition-based query, delete and count methods instead append a caller-supplied WHERE text
 * as given. Each keyed method uses the shared dbManager in one fixed order: prepareStatement, then
 * the setX calls by position, then execution, so two such calls must not interleave on the same
 * manager. NoticeNo together with ReinsNo is the key for delete, update and findByPrimaryKey, and
 * every select reads the fifteen columns in one fixed order that the DTO-filling code relies on.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoSpecialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state besides the manager, so every method works through whatever statement state
 * dbManager currently has.
 */
public class DBFcoSpecialBase {
    /**
     * Set once by the constructor; protected so subclasses can run their own statements through
     * the same manager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFcoSpecialBase.class);

    public DBFcoSpecialBase(DBManager dbm) {
        this.dbManager = dbm;
    }

    public void insert(FcoSpecialDto aFcoSpecialDto) throws Exception {
        String strMainSQL = "";
        String strSQL = "";

        // The column list is kept apart from the placeholders so the debug branch can reuse it
        // with literal values.
        strMainSQL = " Insert Into FcoSpecial ( NoticeNo, PolicyNo, ReinsNo, ReinsCode, ReinsName,"
          + " FReinsCode, FReinsName, PayCode, PayName, ShareRate," 
          + " CommRate, TaxRate, OthRate, NetFlag, Flag)";
        strSQL = strMainSQL
          + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The debug text quotes every value, numbers included, and is only logged; the statement
        // that runs uses the placeholders below.
        if (logger.isDebugEnabled()) {
            String strDebugSql = "";
            strDebugSql = strMainSQL + " values("
                + "'" + aFcoSpecialDto.getNoticeNo() + "'," 
                + "'" + aFcoSpecialDto.getPolicyNo() + "'," 
                + "'" + aFcoSpecialDto.getReinsNo() + "'," 
                + "'" + aFcoSpecialDto.getReinsCode() + "'," 
                + "'" + aFcoSpecialDto.getReinsName() + "'," 
                + "'" + aFcoSpecialDto.getFReinsCode() + "'," 
                + "'" + aFcoSpecialDto.getFReinsName() + "'," 
                + "'" + aFcoSpecialDto.getPayCode() + "'," 
                + "'" + aFcoSpecialDto.getPayName() + "'," 
                + "'" + aFcoSpecialDto.getShareRate() + "'," 
                + "'" + aFcoSpecialDto.getCommRate() + "'," 
                + "'" + aFcoSpecialDto.getTaxRate() + "'," 
                + "'" + aFcoSpecialDto.getOthRate() + "'," 
                + "'" + aFcoSpecialDto.getNetFlag() + "'," 
                + "'" + aFcoSpecialDto.getFlag() + "')";
            logger.debug(strDebugSql);
        }

        // Parameter positions follow the column list in strMainSQL one for one; ReinsNo and the
        // four rates bind as doubles and the rest as strings, so a new column needs both a list
        // entry and a matching setX here.
        dbManager.prepareStatement(strSQL);
        dbManager.setString(1, aFcoSpecialDto.getNoticeNo()); 
        dbManager.setString(2, aFcoSpecialDto.getPolicyNo()); 
        dbManager.setDouble(3, aFcoSpecialDto.getReinsNo()); 
        dbManager.setString(4, aFcoSpecialDto.getReinsCode()); 
        dbManager.setString(5, aFcoSpecialDto.getReinsName()); 
        dbManager.setString(6, aFcoSpecialDto.getFReinsCode()); 
        dbManager.setString(7, aFcoSpecialDto.getFReinsName()); 
        dbManager.setString(8, aFcoSpecialDto.getPayCode()); 
        dbManager.setString(9, aFcoSpecialDto.getPayName()); 
        dbManager.setDouble(10, aFcoSpecialDto.getShareRate()); 
        dbManager.setDouble(11, aFcoSpecialDto.getCommRate()); 
        dbManager.setDouble(12, aFcoSpecialDto.getTaxRate()); 
        dbManager.setDouble(13, aFcoSpecialDto.getOthRate()); 
        dbManager.setString(14, aFcoSpecialDto.getNetFlag()); 
        dbManager.setString(15, aFcoSpecialDto.getFlag()); 
        dbManager.executePreparedUpdate();
        logger.info("DBFcoSpecialBase.insert() success!");
    }

    /**
     * Calls insert once per element in iterator order; an empty collection does nothing, an
     * element that is not an FcoSpecialDto throws ClassCastException, and any exception stops the
     * loop with earlier elements already inserted.
     */
    public void insertAll(Collection c) throws Exception {
        Iterator i = c.iterator();
        while (i.hasNext()) {
            FcoSpecialDto aFcoSpecialDto = (FcoSpecialDto)i.next();
            insert(aFcoSpecialDto);
        }
    }

    /**
     * Removes the row matching both NoticeNo and ReinsNo; ReinsNo binds as a double, the same way
     * insert writes it.
     */
    public void delete(String NoticeNo, double ReinsNo) throws Exception {
        String strSQL = "";

        strSQL = " Delete From FcoSpecial Where "
         + " NoticeNo = ?" + " And " 
         + " ReinsNo = ?";
        if (logger.isDebugEnabled()) {
            String strDebugSql = "";
            strDebugSql = "Delete From FcoSpecial Where "
                + " NoticeNo = '" + NoticeNo + "'" + " And " 
                + " ReinsNo = '" + ReinsNo + "'";
            logger.debug(strDebugSql);
        }
        dbManager.prepareStatement(strSQL);
        dbManager.setString(1, NoticeNo); 
        dbManager.setDouble(2, ReinsNo); 
        dbManager.executePreparedUpdate();
        logger.info("DBFcoSpecialBase.delete() success!");
    }

    /**
     * Rewrites every non-key column of the row found by the DTO's NoticeNo and ReinsNo; the key
     * itself cannot change this way because both fields appear only in the WHERE clause.
     */
    public void update(FcoSpecialDto aFcoSpecialDto)
            throws Exception {
        String strSQL = "";

        strSQL = " Update FcoSpecial Set PolicyNo = ?, ReinsCode = ?, ReinsName = ?,"
          + " FReinsCode = ?, FReinsName = ?, PayCode = ?, PayName = ?, ShareRate = ?," 
          + " CommRate = ?, TaxRate = ?, OthRate = ?, NetFlag = ?, Flag = ?"
         + " Where " 
         + " NoticeNo = ?" + " And " 
         + " ReinsNo = ?";
        if (logger.isDebugEnabled()) {
            String strDebugSql = "";
            strDebugSql = "Update FcoSpecial Set "
                + " NoticeNo = '" + aFcoSpecialDto.getNoticeNo() + "'," 
                + " PolicyNo = '" + aFcoSpecialDto.getPolicyNo() + "'," 
                + " ReinsNo = '" + aFcoSpecialDto.getReinsNo() + "'," 
                + " ReinsCode = '" + aFcoSpecialDto.getReinsCode() + "'," 
                + " ReinsName = '" + aFcoSpecialDto.getReinsName() + "'," 
                + " FReinsCode = '" + aFcoSpecialDto.getFReinsCode() + "'," 
                + " FReinsName = '" + aFcoSpecialDto.getFReinsName() + "'," 
                + " PayCode = '" + aFcoSpecialDto.getPayCode() + "'," 
                + " PayName = '" + aFcoSpecialDto.getPayName() + "'," 
                + " ShareRate = '" + aFcoSpecialDto.getShareRate() + "'," 
                + " CommRate = '" + aFcoSpecialDto.getCommRate() + "'," 
                + " TaxRate = '" + aFcoSpecialDto.getTaxRate() + "'," 
                + " OthRate = '" + aFcoSpecialDto.getOthRate() + "'," 
                + " NetFlag = '" + aFcoSpecialDto.getNetFlag() + "'," 
                + " Flag = '" + aFcoSpecialDto.getFlag() + "'"
               + " Where " 
               + " NoticeNo = '" + aFcoSpecialDto.getNoticeNo() + "'" + " And " 
               + " ReinsNo = '" + aFcoSpecialDto.getReinsNo() + "'";
            logger.debug(strDebugSql);
        }
        dbManager.prepareStatement(strSQL);
        dbManager.setString(1, aFcoSpecialDto.getPolicyNo()); 
        dbManager.setString(2, aFcoSpecialDto.getReinsCode()); 
        dbManager.setString(3, aFcoSpecialDto.getReinsName()); 
        dbManager.setString(4, aFcoSpecialDto.getFReinsCode()); 
        dbManager.setString(5, aFcoSpecialDto.getFReinsName()); 
        dbManager.setString(6, aFcoSpecialDto.getPayCode()); 
        dbManager.setString(7, aFcoSpecialDto.getPayName()); 
        dbManager.setDouble(8, aFcoSpecialDto.getShareRate()); 
        dbManager.setDouble(9, aFcoSpecialDto.getCommRate()); 
        dbManager.setDouble(10, aFcoSpecialDto.getTaxRate()); 
        dbManager.setDouble(11, aFcoSpecialDto.getOthRate()); 
        dbManager.setString(12, aFcoSpecialDto.getNetFlag()); 
        dbManager.setString(13, aFcoSpecialDto.getFlag()); 
        // The key parameters come last, at positions 14 and 15, because the WHERE clause follows
        // the thirteen SET placeholders.
        dbManager.setString(14, aFcoSpecialDto.getNoticeNo()); 
        dbManager.setDouble(15, aFcoSpecialDto.getReinsNo()); 
        dbManager.executePreparedUpdate();
        logger.info("DBFcoSpecialBase.update() success!");
    }

    /**
     * Returns null when no row matches; otherwise it returns a DTO built from the first row only.
     */
    public FcoSpecialDto findByPrimaryKey(String NoticeNo, double ReinsNo) throws Exception {
        String strMainSQL = "";
        String strSQL = "";

        strMainSQL = " Select NoticeNo, PolicyNo, ReinsNo, ReinsCode, ReinsName," 
          + " FReinsCode, FReinsName, PayCode, PayName, ShareRate,"
          + " CommRate, TaxRate, OthRate, NetFlag, Flag"
          + " From FcoSpecial";
        strSQL = strMainSQL + " Where "
                + " NoticeNo = ?" + " And "
                + " ReinsNo = ?";
        FcoSpecialDto aFcoSpecialDto = null;

        if (logger.isDebugEnabled()) {
            String strDebugSql = "";
            strDebugSql = strMainSQL + " Where "
                    + " NoticeNo = '" + NoticeNo + "'" + " And "
                    + " ReinsNo = '" + ReinsNo + "'";
            logger.debug(strDebugSql);
        }

        dbManager.prepareStatement(strSQL);
        dbManager.setString(1, NoticeNo);
        dbManager.setDouble(2, ReinsNo);
        
        ResultSet rs = dbManager.executePreparedQuery();

        // Column indexes 1 to 15 follow the select list order in strMainSQL; reordering that list
        // needs matching changes here and in findByConditions.
        if (rs.next()) {
            aFcoSpecialDto = new FcoSpecialDto();
            aFcoSpecialDto.setNoticeNo(dbManager.getString(rs, 1)); 
            aFcoSpecialDto.setPolicyNo(dbManager.getString(rs, 2)); 
            aFcoSpecialDto.setReinsNo(dbManager.getDouble(rs, 3)); 
            aFcoSpecialDto.setReinsCode(dbManager.getString(rs, 4)); 
            aFcoSpecialDto.setReinsName(dbManager.getString(rs, 5)); 
            aFcoSpecialDto.setFReinsCode(dbManager.getString(rs, 6)); 
            aFcoSpecialDto.setFReinsName(dbManager.getString(rs, 7)); 
            aFcoSpecialDto.setPayCode(dbManager.getString(rs, 8)); 
            aFcoSpecialDto.setPayName(dbManager.getString(rs, 9)); 
            aFcoSpecialDto.setShareRate(dbManager.getDouble(rs, 10)); 
            aFcoSpecialDto.setCommRate(dbManager.getDouble(rs, 11)); 
            aFcoSpecialDto.setTaxRate(dbManager.getDouble(rs, 12)); 
            aFcoSpecialDto.setOthRate(dbManager.getDouble(rs, 13)); 
            aFcoSpecialDto.setNetFlag(dbManager.getString(rs, 14)); 
            aFcoSpecialDto.setFlag(dbManager.getString(rs, 15)); 
        }
        // On the normal path the result set is closed before returning, whether or not a row was
        // found.
        rs.close();

        logger.info("DBFcoSpecialBase.findByPrimaryKey() success!");
        return aFcoSpecialDto;
    }

    /**
     * Appends strWhereValues directly after WHERE, so it must be a complete condition without the
     * keyword, such as "NoticeNo = 'N1'"; the two int arguments select a page of the result.
     */
    public Collection findByConditions(String strWhereValues, int iStartRow, int iEndRow) throws Exception {
        String strSQL = "";

        strSQL = "Select"
                + " NoticeNo, PolicyNo, ReinsNo, ReinsCode, ReinsName,"
                + " FReinsCode, FReinsName, PayCode, PayName, ShareRate,"
                + " CommRate, TaxRate, OthRate, NetFlag, Flag"
                + " From FcoSpecial Where " + strWhereValues;

        logger.debug(strSQL);

        Collection c = new ArrayList();
        FcoSpecialDto aFcoSpecialDto = null;

        ResultSet rs = dbManager.executeQuery(strSQL);

        int iRowCount = 0;

        // iStartRow is the page number, iEndRow the rows per page
        if (iStartRow > 1) {
            // For example, page 3 with 10 rows per page passes 10 * (3 - 1) = 20 to locate, the
            // number of rows on earlier pages; pages 0 and 1 skip nothing.
            dbManager.locate(rs, iEndRow * (iStartRow - 1));
        }
        
        while (rs.next()) {
                iRowCount++;
                // Stops after iEndRow rows: with iEndRow 10, the eleventh row raises iRowCount to
                // 11 and breaks before it is read into a DTO. With iStartRow 0 the limit is off,
                // so every row is returned.
                if((iStartRow > 0) && (iRowCount > iEndRow))
                        break;
                aFcoSpecialDto = new FcoSpecialDto();
                aFcoSpecialDto.setNoticeNo(dbManager.getString(rs, 1)); 
            aFcoSpecialDto.setPolicyNo(dbManager.getString(rs, 2)); 
            aFcoSpecialDto.setReinsNo(dbManager.getDouble(rs, 3)); 
            aFcoSpecialDto.setReinsCode(dbManager.getString(rs, 4)); 
            aFcoSpecialDto.setReinsName(dbManager.getString(rs, 5)); 
            aFcoSpecialDto.setFReinsCode(dbManager.getString(rs, 6)); 
            aFcoSpecialDto.setFReinsName(dbManager.getString(rs, 7)); 
            aFcoSpecialDto.setPayCode(dbManager.getString(rs, 8)); 
            aFcoSpecialDto.setPayName(dbManager.getString(rs, 9)); 
            aFcoSpecialDto.setShareRate(dbManager.getDouble(rs, 10)); 
            aFcoSpecialDto.setCommRate(dbManager.getDouble(rs, 11)); 
            aFcoSpecialDto.setTaxRate(dbManager.getDouble(rs, 12)); 
            aFcoSpecialDto.setOthRate(dbManager.getDouble(rs, 13)); 
            aFcoSpecialDto.setNetFlag(dbManager.getString(rs, 14)); 
            aFcoSpecialDto.setFlag(dbManager.getString(rs, 15)); 
                c.add(aFcoSpecialDto);
        }
        rs.close();

        logger.info("DBFcoSpecialBase.findByConditions() success!");
        return c;
    }

    /**
     * Passing 0 and 0 turns off both the skip and the row limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String strWhereValues) throws Exception {
        return findByConditions(strWhereValues, 0, 0);
    }

    /**
     * The condition text is appended as given; the returned int is whatever
     * dbManager.executeUpdate reports.
     */
    public int deleteByConditions(String strWhereValues) throws Exception {
        String strSQL = "";

        strSQL = "Delete From FcoSpecial Where " + strWhereValues;

        logger.debug(strSQL);

        int iReturn = dbManager.executeUpdate(strSQL);

        logger.info("DBFcoSpecialBase.deleteByConditions() success!");
        return iReturn;
    }

    /**
     * Reads the single row that count(*) yields; the -1 starting value is replaced once getInt
     * returns.
     */
    public int getCount(String strWhereValues) throws Exception {
        String strSQL = "";
        int iCount = -1;
        strSQL = "Select count(*) from FcoSpecial Where " + strWhereValues;
        logger.debug(strSQL);
        ResultSet rs = dbManager.executeQuery(strSQL);
        rs.next();
        iCount = dbManager.getInt(rs, 1);
        rs.close();
        logger.info("DBFcoSpecialBase.getCount() success!");
        return iCount;
    }
}
