/*
 * Maps rows of the PrpDReins table to and from PrpDReinsDto objects through a DBManager supplied
 * by the caller. Insert, batch insert, key update and key delete bind every value through
 * prepared-statement placeholders. The condition queries and the count instead splice a
 * caller-written SQL predicate into the text and run it directly. Every method builds its SQL in a
 * StringBuffer, optionally logs a readable form at debug level, then calls DBManager in a fixed
 * order: prepare, bind by 1-based index, then execute. Column order in each SQL string must match
 * the bind and read indexes that follow it. findByConditions1 and getCount also read PrpPReins,
 * merging it with UNION ALL.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 对PrpDReins表进行增、删、改、查等操作</p>
 */

public class DBPrpDReinsBase {
    /**
     * Shared by every method and set once by the constructor. Each method prepares a statement on
     * it and then binds by index with no statement argument. The set calls therefore act on
     * whatever statement the most recent prepareStatement on this same DBManager created, so two
     * operations must not interleave on one instance. It is protected, so subclasses issue their
     * own SQL through the same connection handling.
     */
    protected DBManager dbManager = null;
    /**
     * One static logger for the class. Every method checks isDebugEnabled before building debug
     * text, so the extra string work only happens when debug logging is on.
     */
    private static Logger logger = Logger.getLogger(DBPrpDReinsBase.class);

    /**
     * 类DBPrpDReinsBase带一个DBManager类型参数的构造函数
     * @param aManager DBManager
     */
    public DBPrpDReinsBase(DBManager aManager) {
        // The manager is stored as given, with no null check. A null here only fails later, at the
        // first dbManager call in any method.
        dbManager = aManager;
    }

    /**
     * 新增函数insert(PrpDReins aPrpDReins)<br>。
     * @throws Exception 数据库操作产生的所有异常
     * @param aPrpDReins 需要新增的数据
     */
    public void insert(PrpDReinsDto aPrpDReins) throws Exception {
        // Inserts one row holding all 47 columns, with values taken from the DTO's getters. The
        // column list, the 47 placeholders and the set calls numbered 1 to 47 must stay in the
        // same order, because binding is purely positional. Nothing is returned, and any database
        // error surfaces as the thrown Exception.
        StringBuffer strBuffer = new StringBuffer(200);

        // The position of each name in this list is the bind index used below: ReinsCode is 1,
        // LongName is 2, and so on up to ReinsFlag at 47.
        strBuffer.append("INSERT INTO PrpDReins (");
        strBuffer.append("ReinsCode,");
        strBuffer.append("LongName,");
        strBuffer.append("ShortName,");
        strBuffer.append("ReinsType,");
        strBuffer.append("RegionCode,");
        strBuffer.append("CountryName,");
        strBuffer.append("LocationFlag,");
        strBuffer.append("CAddr,");
        strBuffer.append("EAddr,");
        strBuffer.append("AssessLevel,");
        strBuffer.append("AssessDate,");
        strBuffer.append("AssessLevel2,");
        strBuffer.append("AssessDate2,");
        strBuffer.append("AssessLevel3,");
        strBuffer.append("AssessDate3,");
        strBuffer.append("AssessLevel4,");
        strBuffer.append("AssessDate4,");
        strBuffer.append("TtyLinker,");
        strBuffer.append("TtyMobilPhone,");
        strBuffer.append("TtyPhone,");
        strBuffer.append("TtyFax,");
        strBuffer.append("TtyEmail,");
        strBuffer.append("FacLinker,");
        strBuffer.append("FacMobilPhone,");
        strBuffer.append("FacPhone,");
        strBuffer.append("FacFax,");
        strBuffer.append("FacEmail,");
        strBuffer.append("WebAddress,");
        strBuffer.append("UpperReinsCode,");
        strBuffer.append("CurrencyFlag,");
        strBuffer.append("Remarks,");
        strBuffer.append("ChgDate,");
        strBuffer.append("NewReinsCode,");
        strBuffer.append("ValidStatus,");
        strBuffer.append("OperatorCode,");
        strBuffer.append("OperatedTime,");
        strBuffer.append("ReinsKind,");
        strBuffer.append("Flag,");
        strBuffer.append("SolvencyFlag,");
        strBuffer.append("IllegalFlag,");
        strBuffer.append("Capital,");
        strBuffer.append("CapitalReserves,");
        // srsk and srsrf0 are the only numeric columns in the list. They are bound with setDouble
        // at indexes 43 and 44, while the other non-date columns go through setString.
        strBuffer.append("srsk,");
        strBuffer.append("srsrf0,");
        strBuffer.append("AssessLevel5,");
        strBuffer.append("AssessDate5,");
        // The last column ends with a space instead of a comma. A column added after it must move
        // the comma, or the statement will not parse.
        strBuffer.append("ReinsFlag ");
        strBuffer.append(") ");
        // Builds a literal form of the INSERT purely for the log, with each value wrapped in
        // single quotes. This text is never executed; the real statement is the placeholder
        // version prepared further down.
        if (logger.isDebugEnabled()) {
            // Sized at four times the column-list length so that appending the values rarely
            // forces the buffer to grow. The multiplier only affects allocation, not the output.
            StringBuffer tmpBuffer = new StringBuffer(strBuffer.length() * 4);
            tmpBuffer.append(strBuffer.toString());
            tmpBuffer.append("VALUES(");
            // StringBuffer.append writes a null String as the four characters null, so a missing
            // value shows as 'null' in the log. The database itself receives whatever setString
            // does with a null.
            tmpBuffer.append("'").append(aPrpDReins.getReinsCode()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getLongName()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getShortName()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getReinsType()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getRegionCode()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getCountryName()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getLocationFlag()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getCAddr()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getEAddr()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessLevel()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessDate()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessLevel2()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessDate2()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessLevel3()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessDate3()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessLevel4()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getAssessDate4()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getTtyLinker()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getTtyMobilPhone()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getTtyPhone()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getTtyFax()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getTtyEmail()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getFacLinker()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getFacMobilPhone()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getFacPhone()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getFacFax()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getFacEmail()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getWebAddress()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getUpperReinsCode()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getCurrencyFlag()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getRemarks()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getChgDate()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getNewReinsCode()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getValidStatus()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getOperatorCode()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getOperatedTime()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getReinsKind()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getFlag()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getSolvencyFlag()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getIllegalFlag()).append(
                    "'").append(",");
            tmpBuffer.append("'").append(aPrpDReins.getCapital()).append("'").
                    append(",");
            tmpBuffer.append("'").append(aPrpDReins.getCapitalReserves()).
                    append("',");
            tmpBuffer.append("'").append(aPrpDReins.getReinsFlag()).append(
                    "')");
            // Written only when debug is enabled, before the statement is prepared. The line
            // therefore appears even if the insert then fails.
            logger.debug(tmpBuffer.toString());
        }

        // There are exactly 47 question marks, one per listed column. Adding or removing a column
        // means changing this count, the column list and the bind indexes together.
        strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Must run before any set call. The setters bind to the statement prepared here, and
        // binding before preparation would target an earlier statement or none at all.
        dbManager.prepareStatement(strBuffer.toString());
        // Index n binds the n-th column named above. ReinsCode, the key that delete, update and
        // findByPrimaryKey filter on, comes first.
        dbManager.setString(1, aPrpDReins.getReinsCode());
        dbManager.setString(2, aPrpDReins.getLongName());
        dbManager.setString(3, aPrpDReins.getShortName());
        dbManager.setString(4, aPrpDReins.getReinsType());
        dbManager.setString(5, aPrpDReins.getRegionCode());
        dbManager.setString(6, aPrpDReins.getCountryName());
        dbManager.setString(7, aPrpDReins.getLocationFlag());
        dbManager.setString(8, aPrpDReins.getCAddr());
        dbManager.setString(9, aPrpDReins.getEAddr());
        dbManager.setString(10, aPrpDReins.getAssessLevel());
        // The five AssessDate columns and ChgDate use setDateTime, taking the DTO's date value
        // rather than a string. OperatedTime, despite its name, is bound with setString at index
        // 36.
        dbManager.setDateTime(11, aPrpDReins.getAssessDate());
        dbManager.setString(12, aPrpDReins.getAssessLevel2());
        dbManager.setDateTime(13, aPrpDReins.getAssessDate2());
        dbManager.setString(14, aPrpDReins.getAssessLevel3());
        dbManager.setDateTime(15, aPrpDReins.getAssessDate3());
        dbManager.setString(16, aPrpDReins.getAssessLevel4());
        dbManager.setDateTime(17, aPrpDReins.getAssessDate4());
        dbManager.setString(18, aPrpDReins.getTtyLinker());
        dbManager.setString(19, aPrpDReins.getTtyMobilPhone());
        dbManager.setString(20, aPrpDReins.getTtyPhone());
        dbManager.setString(21, aPrpDReins.getTtyFax());
        dbManager.setString(22, aPrpDReins.getTtyEmail());
        dbManager.setString(23, aPrpDReins.getFacLinker());
        dbManager.setString(24, aPrpDReins.getFacMobilPhone());
        dbManager.setString(25, aPrpDReins.getFacPhone());
        dbManager.setString(26, aPrpDReins.getFacFax());
        dbManager.setString(27, aPrpDReins.getFacEmail());
        dbManager.setString(28, aPrpDReins.getWebAddress());
        dbManager.setString(29, aPrpDReins.getUpperReinsCode());
        dbManager.setString(30, aPrpDReins.getCurrencyFlag());
        dbManager.setString(31, aPrpDReins.getRemarks());
        dbManager.setDateTime(32, aPrpDReins.getChgDate());
        dbManager.setString(33, aPrpDReins.getNewReinsCode());
        dbManager.setString(34, aPrpDReins.getValidStatus());
        dbManager.setString(35, aPrpDReins.getOperatorCode());
        dbManager.setString(36, aPrpDReins.getOperatedTime());
        dbManager.setString(37, aPrpDReins.getReinsKind());
        dbManager.setString(38, aPrpDReins.getFlag());
        dbManager.setString(39, aPrpDReins.getSolvencyFlag());
        dbManager.setString(40, aPrpDReins.getIllegalFlag());
        dbManager.setString(41, aPrpDReins.getCapital());
        dbManager.setString(42, aPrpDReins.getCapitalReserves());
        // srsk and srsrf0 are read from the DTO as numbers and bound with setDouble. How a DTO
        // value that was never set reaches the database depends on the DTO's field type.
        dbManager.setDouble(43, aPrpDReins.getSrsk());
        dbManager.setDouble(44, aPrpDReins.getSrsrf0());
        dbManager.setString(45, aPrpDReins.getAssessLevel5());
        dbManager.setDateTime(46, aPrpDReins.getAssessDate5());
        dbManager.setString(47, aPrpDReins.getReinsFlag());

        // Runs the single prepared insert. Its row count is not read, so a caller learns only of
        // failure, through the exception.
        dbManager.executePreparedUpdate();
    }

    /**
     * 批量新增函数insertAll(Collection c) <br>。
     * @throws Exception 数据库操作产生的所有异常
     * @param c 需要插入的数据集合
     */
    public void insertAll(Collection c) throws Exception {
        // Inserts every element of c through one prepared statement and one batch execution. The
        // SQL text is identical to insert's placeholder form, and the per-row binding uses the
        // same 1-to-47 index order.
        StringBuffer strBuffer = new StringBuffer(200);

        strBuffer.append("INSERT INTO PrpDReins (");
        strBuffer.append("ReinsCode,");
        strBuffer.append("LongName,");
        strBuffer.append("ShortName,");
        strBuffer.append("ReinsType,");
        strBuffer.append("RegionCode,");
        strBuffer.append("CountryName,");
        strBuffer.append("LocationFlag,");
        strBuffer.append("CAddr,");
        strBuffer.append("EAddr,");
        strBuffer.append("AssessLevel,");
        strBuffer.append("AssessDate,");
        strBuffer.append("AssessLevel2,");
        strBuffer.append("AssessDate2,");
        strBuffer.append("AssessLevel3,");
        strBuffer.append("AssessDate3,");
        strBuffer.append("AssessLevel4,");
        strBuffer.append("AssessDate4,");
        strBuffer.append("TtyLinker,");
        strBuffer.append("TtyMobilPhone,");
        strBuffer.append("TtyPhone,");
        strBuffer.append("TtyFax,");
        strBuffer.append("TtyEmail,");
        strBuffer.append("FacLinker,");
        strBuffer.append("FacMobilPhone,");
        strBuffer.append("FacPhone,");
        strBuffer.append("FacFax,");
        strBuffer.append("FacEmail,");
        strBuffer.append("WebAddress,");
        strBuffer.append("UpperReinsCode,");
        strBuffer.append("CurrencyFlag,");
        strBuffer.append("Remarks,");
        strBuffer.append("ChgDate,");
        strBuffer.append("NewReinsCode,");
        strBuffer.append("ValidStatus,");
        strBuffer.append("OperatorCode,");
        strBuffer.append("OperatedTime,");
        strBuffer.append("ReinsKind,");
        strBuffer.append("Flag,");
        strBuffer.append("SolvencyFlag,");
        strBuffer.append("IllegalFlag,");
        strBuffer.append("Capital,");
        strBuffer.append("CapitalReserves,");
        strBuffer.append("srsk,");
        strBuffer.append("srsrf0,");
        strBuffer.append("AssessLevel5,");
        strBuffer.append("AssessDate5,");
        strBuffer.append("ReinsFlag ");
        strBuffer.append(") ");
        // Unlike insert, the VALUES clause is appended before the debug check. The log therefore
        // shows only the placeholder template, not per-row values.
        strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Logs once for the whole batch, not once per element.
        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        // Prepared once, outside the loop, so every element reuses the same statement. Each pass
        // only rebinds the parameters.
        dbManager.prepareStatement(strBuffer.toString());
        // With an empty collection the loop body never runs, and executePreparedUpdateBatch is
        // reached with no rows added. A null c fails here with a NullPointerException.
        Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            // Every element must be a PrpDReinsDto. Any other type stops the loop with a
            // ClassCastException, after earlier elements have already been added to the batch but
            // before anything is executed.
            PrpDReinsDto aPrpDReins = (PrpDReinsDto) iterator.next();
            dbManager.setString(1, aPrpDReins.getReinsCode());
            dbManager.setString(2, aPrpDReins.getLongName());
            dbManager.setString(3, aPrpDReins.getShortName());
            dbManager.setString(4, aPrpDReins.getReinsType());
            dbManager.setString(5, aPrpDReins.getRegionCode());
            dbManager.setString(6, aPrpDReins.getCountryName());
            dbManager.setString(7, aPrpDReins.getLocationFlag());
            dbManager.setString(8, aPrpDReins.getCAddr());
            dbManager.setString(9, aPrpDReins.getEAddr());
            dbManager.setString(10, aPrpDReins.getAssessLevel());
            dbManager.setDateTime(11, aPrpDReins.getAssessDate());
            dbManager.setString(12, aPrpDReins.getAssessLevel2());
            dbManager.setDateTime(13, aPrpDReins.getAssessDate2());
            dbManager.setString(14, aPrpDReins.getAssessLevel3());
            dbManager.setDateTime(15, aPrpDReins.getAssessDate3());
            dbManager.setString(16, aPrpDReins.getAssessLevel4());
            dbManager.setDateTime(17, aPrpDReins.getAssessDate4());
            dbManager.setString(18, aPrpDReins.getTtyLinker());
            dbManager.setString(19, aPrpDReins.getTtyMobilPhone());
            dbManager.setString(20, aPrpDReins.getTtyPhone());
            dbManager.setString(21, aPrpDReins.getTtyFax());
            dbManager.setString(22, aPrpDReins.getTtyEmail());
            dbManager.setString(23, aPrpDReins.getFacLinker());
            dbManager.setString(24, aPrpDReins.getFacMobilPhone());
            dbManager.setString(25, aPrpDReins.getFacPhone());
            dbManager.setString(26, aPrpDReins.getFacFax());
            dbManager.setString(27, aPrpDReins.getFacEmail());
            dbManager.setString(28, aPrpDReins.getWebAddress());
            dbManager.setString(29, aPrpDReins.getUpperReinsCode());
            dbManager.setString(30, aPrpDReins.getCurrencyFlag());
            dbManager.setString(31, aPrpDReins.getRemarks());
            dbManager.setDateTime(32, aPrpDReins.getChgDate());
            dbManager.setString(33, aPrpDReins.getNewReinsCode());
            dbManager.setString(34, aPrpDReins.getValidStatus());
            dbManager.setString(35, aPrpDReins.getOperatorCode());
            dbManager.setString(36, aPrpDReins.getOperatedTime());
            dbManager.setString(37, aPrpDReins.getReinsKind());
            dbManager.setString(38, aPrpDReins.getFlag());
            dbManager.setString(39, aPrpDReins.getSolvencyFlag());
            dbManager.setString(40, aPrpDReins.getIllegalFlag());
            dbManager.setString(41, aPrpDReins.getCapital());
            dbManager.setString(42, aPrpDReins.getCapitalReserves());
            dbManager.setDouble(43, aPrpDReins.getSrsk());
            dbManager.setDouble(44, aPrpDReins.getSrsrf0());
            dbManager.setString(45, aPrpDReins.getAssessLevel5());
            dbManager.setDateTime(46, aPrpDReins.getAssessDate5());
            dbManager.setString(47, aPrpDReins.getReinsFlag());
            // Queues the parameters just bound as one batch row. All 47 indexes must be set before
            // this call, because each row is captured with whatever values the statement currently
            // holds.
            dbManager.addBatch();
        }
        // Sends all queued rows in a single call. With three elements, for example, three
        // setString/setDouble/setDateTime rounds and three addBatch calls happen before this one
        // execution.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据主键删除对象函数delete(String aReinsCode)<br>。
     * 主键删除
     * @throws Exception 数据库操作产生的所有异常
     * @param aReinsCode 主键
     */
    public void delete(String aReinsCode) throws Exception {
        // Deletes the row or rows whose ReinsCode equals aReinsCode, through a one-placeholder
        // prepared statement. It returns nothing, so a key that matches no row is not
        // distinguished from a successful delete.
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM PrpDReins ");
        if (logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(strBuffer.length() * 4);
            tmpBuffer.append(strBuffer.toString());
            tmpBuffer.append("WHERE ");
            // The debug form quotes the key for readability only. The executed statement binds it
            // through the placeholder, so quotes inside the key are not spliced into the SQL.
            tmpBuffer.append("ReinsCode=").append("'").append(aReinsCode).
                    append("'");
            logger.debug(tmpBuffer.toString());
        }
        // The WHERE clause is appended after the debug block. That block copied the buffer before
        // this point and added its own literal WHERE text.
        strBuffer.append("WHERE ");
        strBuffer.append("ReinsCode = ?");
        dbManager.prepareStatement(strBuffer.toString());
        // The only parameter, so its index is 1.
        dbManager.setString(1, aReinsCode);
        // Executes the delete. The affected-row count is not read or returned, unlike
        // deleteByConditions.
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键更新所有字段函数update(PrpDReins aPrpDReins)<br>。
     * 需要注意的是，将记录中所有字段更新
     * @throws Exception 数据库操作产生的所有异常
     * @param aPrpDReins 需要更新的数据
     */
    public void update(PrpDReinsDto aPrpDReins) throws Exception {
        // Overwrites every column except ReinsCode for the row whose ReinsCode matches the DTO. A
        // DTO field left null or unset is therefore written as well, so callers must pass a fully
        // populated DTO to avoid clearing stored values.
        StringBuffer strBuffer = new StringBuffer(200);
        // SET takes 46 assignments, and the key placeholder in WHERE makes the 47th parameter.
        strBuffer.append("UPDATE PrpDReins SET ");
        // ReinsCode is left out of the SET list on purpose: it appears only in WHERE. This method
        // cannot change a row's key.
        strBuffer.append("LongName = ?, ");
        strBuffer.append("ShortName = ?, ");
        strBuffer.append("ReinsType = ?, ");
        strBuffer.append("RegionCode = ?, ");
        strBuffer.append("CountryName = ?, ");
        strBuffer.append("LocationFlag = ?, ");
        strBuffer.append("CAddr = ?, ");
        strBuffer.append("EAddr = ?, ");
        strBuffer.append("AssessLevel = ?, ");
        strBuffer.append("AssessDate = ?, ");
        strBuffer.append("AssessLevel2 = ?, ");
        strBuffer.append("AssessDate2 = ?, ");
        strBuffer.append("AssessLevel3 = ?, ");
        strBuffer.append("AssessDate3 = ?, ");
        strBuffer.append("AssessLevel4 = ?, ");
        strBuffer.append("AssessDate4 = ?, ");
        strBuffer.append("TtyLinker = ?, ");
        strBuffer.append("TtyMobilPhone = ?, ");
        strBuffer.append("TtyPhone = ?, ");
        strBuffer.append("TtyFax = ?, ");
        strBuffer.append("TtyEmail = ?, ");
        strBuffer.append("FacLinker = ?, ");
        strBuffer.append("FacMobilPhone = ?, ");
        strBuffer.append("FacPhone = ?, ");
        strBuffer.append("FacFax = ?, ");
        strBuffer.append("FacEmail = ?, ");
        strBuffer.append("WebAddress = ?, ");
        strBuffer.append("UpperReinsCode = ?, ");
        strBuffer.append("CurrencyFlag = ?, ");
        strBuffer.append("Remarks = ?, ");
        strBuffer.append("ChgDate = ?, ");
        strBuffer.append("NewReinsCode = ?, ");
        strBuffer.append("ValidStatus = ?, ");
        strBuffer.append("OperatorCode = ?, ");
        strBuffer.append("OperatedTime = ?, ");
        strBuffer.append("ReinsKind = ?, ");
        strBuffer.append("Flag = ?, ");
        strBuffer.append("SolvencyFlag = ?, ");
        strBuffer.append("IllegalFlag = ?, ");
        strBuffer.append("Capital = ?, ");
        strBuffer.append("CapitalReserves = ?, ");
        strBuffer.append("srsk = ?, ");
        // Only spacing differs from the other assignments; the SQL parser treats srsrf0= ? the
        // same as srsrf0 = ?.
        strBuffer.append("srsrf0= ?, ");
        strBuffer.append("AssessLevel5 = ?, ");
        strBuffer.append("AssessDate5 = ?, ");
        // The last assignment has no comma, and WHERE is appended later after a trailing space. A
        // column added after ReinsFlag needs the comma moved.
        strBuffer.append("ReinsFlag = ? ");
        // Builds a literal copy of the UPDATE for the log by concatenating each getter's value
        // between quotes. It is rebuilt from scratch rather than copied from strBuffer, because
        // strBuffer holds placeholders.
        if (logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(strBuffer.length() * 4);
            tmpBuffer.append("UPDATE PrpDReins SET ");
            tmpBuffer.append("LongName = '" + aPrpDReins.getLongName() + "', ");
            tmpBuffer.append("ShortName = '" + aPrpDReins.getShortName() +
                             "', ");
            tmpBuffer.append("ReinsType = '" + aPrpDReins.getReinsType() +
                             "', ");
            tmpBuffer.append("RegionCode = '" + aPrpDReins.getRegionCode() +
                             "', ");
            tmpBuffer.append("CountryName = '" + aPrpDReins.getCountryName() +
                             "', ");
            tmpBuffer.append("LocationFlag = '" + aPrpDReins.getLocationFlag() +
                             "', ");
            tmpBuffer.append("CAddr = '" + aPrpDReins.getCAddr() + "', ");
            tmpBuffer.append("EAddr = '" + aPrpDReins.getEAddr() + "', ");
            tmpBuffer.append("AssessLevel = '" + aPrpDReins.getAssessLevel() +
                             "', ");
            tmpBuffer.append("AssessDate = '" + aPrpDReins.getAssessDate() +
                             "', ");
            tmpBuffer.append("AssessLevel2 = '" + aPrpDReins.getAssessLevel2() +
                             "', ");
            tmpBuffer.append("AssessDate2 = '" + aPrpDReins.getAssessDate2() +
                             "', ");
            tmpBuffer.append("AssessLevel3 = '" + aPrpDReins.getAssessLevel3() +
                             "', ");
            tmpBuffer.append("AssessDate3 = '" + aPrpDReins.getAssessDate3() +
                             "', ");
            tmpBuffer.append("AssessLevel4 = '" + aPrpDReins.getAssessLevel4() +
                             "', ");
            tmpBuffer.append("AssessDate4 = '" + aPrpDReins.getAssessDate4() +
                             "', ");
            tmpBuffer.append("TtyLinker = '" + aPrpDReins.getTtyLinker() +
                             "', ");
            tmpBuffer.append("TtyMobilPhone = '" +
                             aPrpDReins.getTtyMobilPhone() + "', ");
            tmpBuffer.append("TtyPhone = '" + aPrpDReins.getTtyPhone() + "', ");
            tmpBuffer.append("TtyFax = '" + aPrpDReins.getTtyFax() + "', ");
            tmpBuffer.append("TtyEmail = '" + aPrpDReins.getTtyEmail() + "', ");
            tmpBuffer.append("FacLinker = '" + aPrpDReins.getFacLinker() +
                             "', ");
            tmpBuffer.append("FacMobilPhone = '" +
                             aPrpDReins.getFacMobilPhone() + "', ");
            tmpBuffer.append("FacPhone = '" + aPrpDReins.getFacPhone() + "', ");
            tmpBuffer.append("FacFax = '" + aPrpDReins.getFacFax() + "', ");
            tmpBuffer.append("FacEmail = '" + aPrpDReins.getFacEmail() + "', ");
            tmpBuffer.append("WebAddress = '" + aPrpDReins.getWebAddress() +
                             "', ");
            tmpBuffer.append("UpperReinsCode = '" +
                             aPrpDReins.getUpperReinsCode() + "', ");
            tmpBuffer.append("CurrencyFlag = '" + aPrpDReins.getCurrencyFlag() +
                             "', ");
            tmpBuffer.append("Remarks = '" + aPrpDReins.getRemarks() + "', ");
            tmpBuffer.append("ChgDate = '" + aPrpDReins.getChgDate() + "', ");
            tmpBuffer.append("NewReinsCode = '" + aPrpDReins.getNewReinsCode() +
                             "', ");
            tmpBuffer.append("ValidStatus = '" + aPrpDReins.getValidStatus() +
                             "', ");
            tmpBuffer.append("OperatorCode = '" + aPrpDReins.getOperatorCode() +
                             "', ");
            tmpBuffer.append("OperatedTime = '" + aPrpDReins.getOperatedTime() +
                             "', ");
            tmpBuffer.append("ReinsKind = '" + aPrpDReins.getReinsKind() +
                             "', ");
            tmpBuffer.append("Flag = '" + aPrpDReins.getFlag() + "', ");
            tmpBuffer.append("SolvencyFlag = '" + aPrpDReins.getSolvencyFlag() +
                             "', ");
            tmpBuffer.append("IllegalFlag = '" + aPrpDReins.getIllegalFlag() +
                             "', ");
            tmpBuffer.append("Capital = '" + aPrpDReins.getCapital() + "', ");
            tmpBuffer.append("CapitalReserves = '" +
                             aPrpDReins.getCapitalReserves() + "', ");
            tmpBuffer.append("ReinsFlag = '" + aPrpDReins.getReinsFlag() +
                             "' ");
            // The key condition is added at the end of the logged text, in the same position it
            // takes in the executed statement.
            tmpBuffer.append("WHERE ");
            tmpBuffer.append("ReinsCode=").append("'").append(aPrpDReins.
                    getReinsCode()).append("'");
            logger.debug(tmpBuffer.toString());
        }
        // Appended only after the debug block, so the placeholder SQL and the logged SQL both end
        // with the key condition.
        strBuffer.append("WHERE ");
        strBuffer.append("ReinsCode = ?");

        // Preparation comes before binding, for the same reason as in insert.
        dbManager.prepareStatement(strBuffer.toString());
        // Every bind index here is one less than the same column's index in insert, because
        // ReinsCode moved from first place to the WHERE clause. For example, LongName is 2 in
        // insert but 1 here, and ReinsFlag is 47 there but 46 here.
        dbManager.setString(1, aPrpDReins.getLongName());
        dbManager.setString(2, aPrpDReins.getShortName());
        dbManager.setString(3, aPrpDReins.getReinsType());
        dbManager.setString(4, aPrpDReins.getRegionCode());
        dbManager.setString(5, aPrpDReins.getCountryName());
        dbManager.setString(6, aPrpDReins.getLocationFlag());
        dbManager.setString(7, aPrpDReins.getCAddr());
        dbManager.setString(8, aPrpDReins.getEAddr());
        dbManager.setString(9, aPrpDReins.getAssessLevel());
        dbManager.setDateTime(10, aPrpDReins.getAssessDate());
        dbManager.setString(11, aPrpDReins.getAssessLevel2());
        dbManager.setDateTime(12, aPrpDReins.getAssessDate2());
        dbManager.setString(13, aPrpDReins.getAssessLevel3());
        dbManager.setDateTime(14, aPrpDReins.getAssessDate3());
        dbManager.setString(15, aPrpDReins.getAssessLevel4());
        dbManager.setDateTime(16, aPrpDReins.getAssessDate4());
        dbManager.setString(17, aPrpDReins.getTtyLinker());
        dbManager.setString(18, aPrpDReins.getTtyMobilPhone());
        dbManager.setString(19, aPrpDReins.getTtyPhone());
        dbManager.setString(20, aPrpDReins.getTtyFax());
        dbManager.setString(21, aPrpDReins.getTtyEmail());
        dbManager.setString(22, aPrpDReins.getFacLinker());
        dbManager.setString(23, aPrpDReins.getFacMobilPhone());
        dbManager.setString(24, aPrpDReins.getFacPhone());
        dbManager.setString(25, aPrpDReins.getFacFax());
        dbManager.setString(26, aPrpDReins.getFacEmail());
        dbManager.setString(27, aPrpDReins.getWebAddress());
        dbManager.setString(28, aPrpDReins.getUpperReinsCode());
        dbManager.setString(29, aPrpDReins.getCurrencyFlag());
        dbManager.setString(30, aPrpDReins.getRemarks());
        dbManager.setDateTime(31, aPrpDReins.getChgDate());
        dbManager.setString(32, aPrpDReins.getNewReinsCode());
        dbManager.setString(33, aPrpDReins.getValidStatus());
        dbManager.setString(34, aPrpDReins.getOperatorCode());
        dbManager.setString(35, aPrpDReins.getOperatedTime());
        dbManager.setString(36, aPrpDReins.getReinsKind());
        dbManager.setString(37, aPrpDReins.getFlag());
        dbManager.setString(38, aPrpDReins.getSolvencyFlag());
        dbManager.setString(39, aPrpDReins.getIllegalFlag());
        dbManager.setString(40, aPrpDReins.getCapital());
        dbManager.setString(41, aPrpDReins.getCapitalReserves());
        // srsk and srsrf0 shift to 42 and 43 here, from 43 and 44 in insert.
        dbManager.setDouble(42, aPrpDReins.getSrsk());
        dbManager.setDouble(43, aPrpDReins.getSrsrf0());
        dbManager.setString(44, aPrpDReins.getAssessLevel5());
        dbManager.setDateTime(45, aPrpDReins.getAssessDate5());
        dbManager.setString(46, aPrpDReins.getReinsFlag());
        // The key is bound last, at 47, to fill the single placeholder in WHERE.
        dbManager.setString(47, aPrpDReins.getReinsCode());
        // The number of rows updated is not returned. An update whose key matches no row completes
        // without any signal.
        dbManager.executePreparedUpdate();
    }

    /**
     *根据主键查找函数findByPrimaryKey(String aReinsCode)<br>。
     * @throws Exception 数据库操作产生的所有异常
     * @param aReinsCode 主键
     * @return 如果查寻到，返回查询结果，否则返回　null
     */
    public PrpDReinsDto findByPrimaryKey(String aReinsCode) throws Exception {
        // Loads one row by ReinsCode through a prepared query and copies its 47 columns into a new
        // DTO. It returns null when no row matches. The SELECT list here has no constant column,
        // so read indexes 43 to 47 are one lower than in the condition queries.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("ReinsCode,");
        strBuffer.append("LongName,");
        strBuffer.append("ShortName,");
        strBuffer.append("ReinsType,");
        strBuffer.append("RegionCode,");
        strBuffer.append("CountryName,");
        strBuffer.append("LocationFlag,");
        strBuffer.append("CAddr,");
        strBuffer.append("EAddr,");
        strBuffer.append("AssessLevel,");
        strBuffer.append("AssessDate,");
        strBuffer.append("AssessLevel2,");
        strBuffer.append("AssessDate2,");
        strBuffer.append("AssessLevel3,");
        strBuffer.append("AssessDate3,");
        strBuffer.append("AssessLevel4,");
        strBuffer.append("AssessDate4,");
        strBuffer.append("TtyLinker,");
        strBuffer.append("TtyMobilPhone,");
        strBuffer.append("TtyPhone,");
        strBuffer.append("TtyFax,");
        strBuffer.append("TtyEmail,");
        strBuffer.append("FacLinker,");
        strBuffer.append("FacMobilPhone,");
        strBuffer.append("FacPhone,");
        strBuffer.append("FacFax,");
        strBuffer.append("FacEmail,");
        strBuffer.append("WebAddress,");
        strBuffer.append("UpperReinsCode,");
        strBuffer.append("CurrencyFlag,");
        strBuffer.append("Remarks,");
        strBuffer.append("ChgDate,");
        strBuffer.append("NewReinsCode,");
        strBuffer.append("ValidStatus,");
        strBuffer.append("OperatorCode,");
        strBuffer.append("OperatedTime,");
        strBuffer.append("ReinsKind,");
        strBuffer.append("Flag,");
        strBuffer.append("SolvencyFlag,");
        strBuffer.append("IllegalFlag,");
        strBuffer.append("Capital,");
        strBuffer.append("CapitalReserves,");
        // srsk and srsrf0 take select positions 43 and 44, the indexes used with getDouble below.
        strBuffer.append("srsk , ");
        strBuffer.append("srsrf0, ");
        strBuffer.append("AssessLevel5,");
        strBuffer.append("AssessDate5,");
        strBuffer.append("ReinsFlag ");
        // The FROM clause goes in before the debug block, so the logged text and the executed text
        // share the same column list.
        strBuffer.append("FROM PrpDReins ");
        if (logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(strBuffer.length() * 4);
            tmpBuffer.append(strBuffer.toString());
            tmpBuffer.append("WHERE ");
            tmpBuffer.append("ReinsCode=").append("'").append(aReinsCode).
                    append("'");
            logger.debug(tmpBuffer.toString());
        }
        // The key is compared through a placeholder, not spliced into the SQL.
        strBuffer.append("WHERE ");
        strBuffer.append("ReinsCode = ?");

        dbManager.prepareStatement(strBuffer.toString());
        dbManager.setString(1, aReinsCode);
        // Uses the prepared variant, which runs the statement just prepared and bound. The
        // condition methods instead use executeQuery with a full SQL string.
        ResultSet rs = dbManager.executePreparedQuery();
        // Stays null unless a row is found, and that null is what callers get on a miss.
        PrpDReinsDto tPrpDReins = null;
        // Only the first row is read. If several rows shared the key, the rest would be ignored,
        // and which row comes first depends on the database.
        if (rs.next()) {
            tPrpDReins = new PrpDReinsDto();
            tPrpDReins.setReinsCode(dbManager.getString(rs, 1));
            tPrpDReins.setLongName(dbManager.getString(rs, 2));
            tPrpDReins.setShortName(dbManager.getString(rs, 3));
            tPrpDReins.setReinsType(dbManager.getString(rs, 4));
            tPrpDReins.setRegionCode(dbManager.getString(rs, 5));
            tPrpDReins.setCountryName(dbManager.getString(rs, 6));
            tPrpDReins.setLocationFlag(dbManager.getString(rs, 7));
            tPrpDReins.setCAddr(dbManager.getString(rs, 8));
            tPrpDReins.setEAddr(dbManager.getString(rs, 9));
            tPrpDReins.setAssessLevel(dbManager.getString(rs, 10));
            // Date columns are read through getDateTime, with 13 as the first numeric argument and
            // the column's select position as the second. The same 13 is passed for every date
            // column in this class.
            tPrpDReins.setAssessDate(dbManager.getDateTime(rs, 13, 11));
            tPrpDReins.setAssessLevel2(dbManager.getString(rs, 12));
            tPrpDReins.setAssessDate2(dbManager.getDateTime(rs, 13, 13));
            tPrpDReins.setAssessLevel3(dbManager.getString(rs, 14));
            tPrpDReins.setAssessDate3(dbManager.getDateTime(rs, 13, 15));
            tPrpDReins.setAssessLevel4(dbManager.getString(rs, 16));
            tPrpDReins.setAssessDate4(dbManager.getDateTime(rs, 13, 17));
            tPrpDReins.setTtyLinker(dbManager.getString(rs, 18));
            tPrpDReins.setTtyMobilPhone(dbManager.getString(rs, 19));
            tPrpDReins.setTtyPhone(dbManager.getString(rs, 20));
            tPrpDReins.setTtyFax(dbManager.getString(rs, 21));
            tPrpDReins.setTtyEmail(dbManager.getString(rs, 22));
            tPrpDReins.setFacLinker(dbManager.getString(rs, 23));
            tPrpDReins.setFacMobilPhone(dbManager.getString(rs, 24));
            tPrpDReins.setFacPhone(dbManager.getString(rs, 25));
            tPrpDReins.setFacFax(dbManager.getString(rs, 26));
            tPrpDReins.setFacEmail(dbManager.getString(rs, 27));
            tPrpDReins.setWebAddress(dbManager.getString(rs, 28));
            tPrpDReins.setUpperReinsCode(dbManager.getString(rs, 29));
            tPrpDReins.setCurrencyFlag(dbManager.getString(rs, 30));
            tPrpDReins.setRemarks(dbManager.getString(rs, 31));
            tPrpDReins.setChgDate(dbManager.getDateTime(rs, 13, 32));
            tPrpDReins.setNewReinsCode(dbManager.getString(rs, 33));
            tPrpDReins.setValidStatus(dbManager.getString(rs, 34));
            tPrpDReins.setOperatorCode(dbManager.getString(rs, 35));
            tPrpDReins.setOperatedTime(dbManager.getString(rs, 36));
            tPrpDReins.setReinsKind(dbManager.getString(rs, 37));
            tPrpDReins.setFlag(dbManager.getString(rs, 38));
            tPrpDReins.setSolvencyFlag(dbManager.getString(rs, 39));
            tPrpDReins.setIllegalFlag(dbManager.getString(rs, 40));
            tPrpDReins.setCapital(dbManager.getString(rs, 41));
            tPrpDReins.setCapitalReserves(dbManager.getString(rs, 42));
            // srsk is at position 43 in this query but at 44 in findByConditions, because that
            // query inserts a constant column before it. A copied mapping block must keep its own
            // indexes.
            tPrpDReins.setSrsk(dbManager.getDouble(rs, 43));
            tPrpDReins.setSrsrf0(dbManager.getDouble(rs, 44));
            tPrpDReins.setAssessLevel5(dbManager.getString(rs, 45));
            tPrpDReins.setAssessDate5(dbManager.getDateTime(rs, 13, 46));
            tPrpDReins.setReinsFlag(dbManager.getString(rs, 47));
        } else {
            // A miss is logged at info level and is not treated as an error. The method still
            // closes the result set and returns null.
            logger.info("DBPrpDReinsBase.findByPrimaryKey() failure!");
        }
        // The result set is closed before returning, whether or not a row was found.
        rs.close();
        // Returns a new DTO, or null when no row matched the key.
        return tPrpDReins;
    }

    /**
     * 根据条件查询函数findByConditions(String aCondition, int currentIndex,
     * int offsetCount)<br>。该方法带
     * 有分页功能，其中currentIndex为当前页，offsetCount表示每页条数 <br>
     * @throws Exception 数据库操作产生的所有异常
     * @param currentIndex 当前页（第一页为1，小于1则不分页）
     * @param offsetCount  每页条数
     * @param aCondition 　查询条件，例,主键
     * @return 返回查询结果
     */
    public Collection findByConditions(String aCondition, int currentIndex,
                                       int offsetCount) throws Exception {
        // Runs a SELECT on PrpDReins with the caller's predicate and turns each row into a DTO,
        // optionally keeping only one page. When currentIndex is 0 or less, every row is returned.
        // Otherwise the page is currentIndex with offsetCount rows per page, counted from 1.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("ReinsCode,");
        strBuffer.append("LongName,");
        strBuffer.append("ShortName,");
        strBuffer.append("ReinsType,");
        strBuffer.append("RegionCode,");
        strBuffer.append("CountryName,");
        strBuffer.append("LocationFlag,");
        strBuffer.append("CAddr,");
        strBuffer.append("EAddr,");
        strBuffer.append("AssessLevel,");
        strBuffer.append("AssessDate,");
        strBuffer.append("AssessLevel2,");
        strBuffer.append("AssessDate2,");
        strBuffer.append("AssessLevel3,");
        strBuffer.append("AssessDate3,");
        strBuffer.append("AssessLevel4,");
        strBuffer.append("AssessDate4,");
        strBuffer.append("TtyLinker,");
        strBuffer.append("TtyMobilPhone,");
        strBuffer.append("TtyPhone,");
        strBuffer.append("TtyFax,");
        strBuffer.append("TtyEmail,");
        strBuffer.append("FacLinker,");
        strBuffer.append("FacMobilPhone,");
        strBuffer.append("FacPhone,");
        strBuffer.append("FacFax,");
        strBuffer.append("FacEmail,");
        strBuffer.append("WebAddress,");
        strBuffer.append("UpperReinsCode,");
        strBuffer.append("CurrencyFlag,");
        strBuffer.append("Remarks,");
        strBuffer.append("ChgDate,");
        strBuffer.append("NewReinsCode,");
        strBuffer.append("ValidStatus,");
        strBuffer.append("OperatorCode,");
        strBuffer.append("OperatedTime,");
        strBuffer.append("ReinsKind,");
        strBuffer.append("Flag,");
        strBuffer.append("SolvencyFlag,");
        strBuffer.append("IllegalFlag,");
        strBuffer.append("Capital,");
        strBuffer.append("CapitalReserves,");
        // A constant 0 is selected at position 43 so that this query has the same 48-column shape
        // as findByConditions1. There, the second branch reads a real SerialNo at that position.
        strBuffer.append("0,");
        strBuffer.append("srsk , ");
        strBuffer.append("srsrf0, ");
        strBuffer.append("AssessLevel5,");
        strBuffer.append("AssessDate5,");
        strBuffer.append("ReinsFlag ");
        // The WHERE keyword is always present, so aCondition must be a non-empty predicate. An
        // empty condition leaves WHERE dangling and the query fails to parse.
        strBuffer.append("FROM PrpDReins WHERE ");
        // aCondition is appended exactly as given, so it must be valid SQL against PrpDReins
        // column names. For example, the string ReinsCode = 'X' matches one key, and 1=1 matches
        // every row.
        strBuffer.append(aCondition);
        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }

        strBuffer.toString();

        // Runs the string directly instead of a prepared statement, because the condition is
        // already part of the text.
        ResultSet rs = dbManager.executeQuery(strBuffer.toString());
        // Counts rows read after the starting position. It controls when a page is full.
        int readRowCount = 0;
        // For pages after the first, dbManager.locate is given the number of rows on earlier
        // pages. For example, currentIndex 3 with offsetCount 10 passes 20. Page 1 and the unpaged
        // case skip this call.
        if (currentIndex > 1) {
            dbManager.locate(rs, offsetCount * (currentIndex - 1));
        }
        // offsetCount is used as the initial capacity of the list. A negative offsetCount makes
        // the ArrayList constructor throw IllegalArgumentException before any row is read.
        Collection c = new ArrayList(offsetCount);
        PrpDReinsDto tPrpDReins = null;
        // Advances through the rows. For page 3 of 10, the loop reads up to rows 21 to 30 of the
        // result.
        while (rs.next()) {
            readRowCount++;
            // The limit only applies when paging (currentIndex above 0). The eleventh row read on
            // a page of 10 breaks the loop without being added. If offsetCount is 0 while paging,
            // the first row already exceeds the limit, and the result is empty.
            if (currentIndex > 0) {
                if (readRowCount > offsetCount) {
                    break;
                }
            }
            tPrpDReins = new PrpDReinsDto();
            tPrpDReins.setReinsCode(dbManager.getString(rs, 1));
            tPrpDReins.setLongName(dbManager.getString(rs, 2));
            tPrpDReins.setShortName(dbManager.getString(rs, 3));
            tPrpDReins.setReinsType(dbManager.getString(rs, 4));
            tPrpDReins.setRegionCode(dbManager.getString(rs, 5));
            tPrpDReins.setCountryName(dbManager.getString(rs, 6));
            tPrpDReins.setLocationFlag(dbManager.getString(rs, 7));
            tPrpDReins.setCAddr(dbManager.getString(rs, 8));
            tPrpDReins.setEAddr(dbManager.getString(rs, 9));
            tPrpDReins.setAssessLevel(dbManager.getString(rs, 10));
            tPrpDReins.setAssessDate(dbManager.getDateTime(rs, 13, 11));
            tPrpDReins.setAssessLevel2(dbManager.getString(rs, 12));
            tPrpDReins.setAssessDate2(dbManager.getDateTime(rs, 13, 13));
            tPrpDReins.setAssessLevel3(dbManager.getString(rs, 14));
            tPrpDReins.setAssessDate3(dbManager.getDateTime(rs, 13, 15));
            tPrpDReins.setAssessLevel4(dbManager.getString(rs, 16));
            tPrpDReins.setAssessDate4(dbManager.getDateTime(rs, 13, 17));
            tPrpDReins.setTtyLinker(dbManager.getString(rs, 18));
            tPrpDReins.setTtyMobilPhone(dbManager.getString(rs, 19));
            tPrpDReins.setTtyPhone(dbManager.getString(rs, 20));
            tPrpDReins.setTtyFax(dbManager.getString(rs, 21));
            tPrpDReins.setTtyEmail(dbManager.getString(rs, 22));
            tPrpDReins.setFacLinker(dbManager.getString(rs, 23));
            tPrpDReins.setFacMobilPhone(dbManager.getString(rs, 24));
            tPrpDReins.setFacPhone(dbManager.getString(rs, 25));
            tPrpDReins.setFacFax(dbManager.getString(rs, 26));
            tPrpDReins.setFacEmail(dbManager.getString(rs, 27));
            tPrpDReins.setWebAddress(dbManager.getString(rs, 28));
            tPrpDReins.setUpperReinsCode(dbManager.getString(rs, 29));
            tPrpDReins.setCurrencyFlag(dbManager.getString(rs, 30));
            tPrpDReins.setRemarks(dbManager.getString(rs, 31));
            tPrpDReins.setChgDate(dbManager.getDateTime(rs, 13, 32));
            tPrpDReins.setNewReinsCode(dbManager.getString(rs, 33));
            tPrpDReins.setValidStatus(dbManager.getString(rs, 34));
            tPrpDReins.setOperatorCode(dbManager.getString(rs, 35));
            tPrpDReins.setOperatedTime(dbManager.getString(rs, 36));
            tPrpDReins.setReinsKind(dbManager.getString(rs, 37));
            tPrpDReins.setFlag(dbManager.getString(rs, 38));
            tPrpDReins.setSolvencyFlag(dbManager.getString(rs, 39));
            tPrpDReins.setIllegalFlag(dbManager.getString(rs, 40));
            tPrpDReins.setCapital(dbManager.getString(rs, 41));
            tPrpDReins.setCapitalReserves(dbManager.getString(rs, 42));
            // Column 43 is the constant 0 from the SELECT list, so every DTO produced by this
            // method has SerialNo 0.
            tPrpDReins.setSerialNo(dbManager.getInt(rs, 43));
            tPrpDReins.setSrsk(dbManager.getDouble(rs, 44));
            tPrpDReins.setSrsrf0(dbManager.getDouble(rs, 45));
            tPrpDReins.setAssessLevel5(dbManager.getString(rs, 46));
            tPrpDReins.setAssessDate5(dbManager.getDateTime(rs, 13, 47));
            // ReinsFlag sits at 48 here, one past its position in findByPrimaryKey, because of the
            // constant column.
            tPrpDReins.setReinsFlag(dbManager.getString(rs, 48));
            c.add(tPrpDReins);
        }
        rs.close();
        // Returns the list of DTOs in result-set order. It is never null, but can be empty when
        // nothing matched or the page lies past the last row.
        return c;
    }


    /**
     * 根据条件查询函数findByConditions1(String aCondition, int currentIndex,
     * int offsetCount)<br>同时查询PrpDReins与PrpPReins两表，该方法带
     * 有分页功能，其中currentIndex为当前页，offsetCount表示每页条数 <br>
     * @throws Exception 数据库操作产生的所有异常
     * @param currentIndex 当前页（第一页为1，小于1则不分页）
     * @param offsetCount  每页条数
     * @param aCondition 查询条件，例,主键
     * @return 返回查询结果
     */

    public Collection findByConditions1(String aCondition, int currentIndex,
                                        int offsetCount) throws Exception {
        // Same paging and mapping as findByConditions, but it returns matching rows from both
        // PrpDReins and PrpPReins in one list. The two branches must keep identical column counts
        // and types in the same order, or UNION ALL will fail.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("ReinsCode,");
        strBuffer.append("LongName,");
        strBuffer.append("ShortName,");
        strBuffer.append("ReinsType,");
        strBuffer.append("RegionCode,");
        strBuffer.append("CountryName,");
        strBuffer.append("LocationFlag,");
        strBuffer.append("CAddr,");
        strBuffer.append("EAddr,");
        strBuffer.append("AssessLevel,");
        strBuffer.append("AssessDate,");
        strBuffer.append("AssessLevel2,");
        strBuffer.append("AssessDate2,");
        strBuffer.append("AssessLevel3,");
        strBuffer.append("AssessDate3,");
        strBuffer.append("AssessLevel4,");
        strBuffer.append("AssessDate4,");
        strBuffer.append("TtyLinker,");
        strBuffer.append("TtyMobilPhone,");
        strBuffer.append("TtyPhone,");
        strBuffer.append("TtyFax,");
        strBuffer.append("TtyEmail,");
        strBuffer.append("FacLinker,");
        strBuffer.append("FacMobilPhone,");
        strBuffer.append("FacPhone,");
        strBuffer.append("FacFax,");
        strBuffer.append("FacEmail,");
        strBuffer.append("WebAddress,");
        strBuffer.append("UpperReinsCode,");
        strBuffer.append("CurrencyFlag,");
        strBuffer.append("Remarks,");
        strBuffer.append("ChgDate,");
        strBuffer.append("NewReinsCode,");
        strBuffer.append("ValidStatus,");
        strBuffer.append("OperatorCode,");
        strBuffer.append("OperatedTime,");
        strBuffer.append("ReinsKind,");
        strBuffer.append("Flag,");
        strBuffer.append("SolvencyFlag,");
        strBuffer.append("IllegalFlag,");
        strBuffer.append("Capital,");
        strBuffer.append("CapitalReserves,");
        // The PrpDReins branch has no SerialNo, so it supplies a constant 0 in the slot where the
        // PrpPReins branch selects SerialNo.
        strBuffer.append("0,");
        strBuffer.append("srsk , ");
        strBuffer.append("srsrf0, ");
        strBuffer.append("AssessLevel5,");
        strBuffer.append("AssessDate5,");
        strBuffer.append("ReinsFlag ");
        strBuffer.append("FROM PrpDReins WHERE ");
        // The same aCondition is appended to both branches. It must therefore only use columns
        // present in both tables, or one branch will fail to parse.
        strBuffer.append(aCondition);
        // UNION ALL keeps duplicates. A ReinsCode found in both tables appears twice in the
        // result, once with SerialNo 0 and once with the PrpPReins SerialNo.
        strBuffer.append(" Union All ");
        strBuffer.append("SELECT ");
        strBuffer.append("ReinsCode,");
        strBuffer.append("LongName,");
        strBuffer.append("ShortName,");
        strBuffer.append("ReinsType,");
        strBuffer.append("RegionCode,");
        strBuffer.append("CountryName,");
        strBuffer.append("LocationFlag,");
        strBuffer.append("CAddr,");
        strBuffer.append("EAddr,");
        strBuffer.append("AssessLevel,");
        strBuffer.append("AssessDate,");
        strBuffer.append("AssessLevel2,");
        strBuffer.append("AssessDate2,");
        strBuffer.append("AssessLevel3,");
        strBuffer.append("AssessDate3,");
        strBuffer.append("AssessLevel4,");
        strBuffer.append("AssessDate4,");
        strBuffer.append("TtyLinker,");
        strBuffer.append("TtyMobilPhone,");
        strBuffer.append("TtyPhone,");
        strBuffer.append("TtyFax,");
        strBuffer.append("TtyEmail,");
        strBuffer.append("FacLinker,");
        strBuffer.append("FacMobilPhone,");
        strBuffer.append("FacPhone,");
        strBuffer.append("FacFax,");
        strBuffer.append("FacEmail,");
        strBuffer.append("WebAddress,");
        strBuffer.append("UpperReinsCode,");
        strBuffer.append("CurrencyFlag,");
        strBuffer.append("Remarks,");
        strBuffer.append("ChgDate,");
        strBuffer.append("NewReinsCode,");
        strBuffer.append("ValidStatus,");
        strBuffer.append("OperatorCode,");
        strBuffer.append("OperatedTime,");
        strBuffer.append("ReinsKind,");
        strBuffer.append("Flag,");
        strBuffer.append("SolvencyFlag,");
        strBuffer.append("IllegalFlag,");
        strBuffer.append("Capital,");
        strBuffer.append("CapitalReserves,");
        // The real SerialNo is read into the same position, 43, that holds 0 in the first branch.
        strBuffer.append("SerialNo,");
        strBuffer.append("srsk , ");
        strBuffer.append("srsrf0, ");
        strBuffer.append("AssessLevel5,");
        strBuffer.append("AssessDate5,");
        strBuffer.append("ReinsFlag ");
        strBuffer.append("FROM PrpPReins WHERE ");
        // The second copy of the condition ends the whole statement. Text such as an ORDER BY at
        // the end of aCondition lands in this branch's clause as well as the first.
        strBuffer.append(aCondition);
        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }

        strBuffer.toString();

        // The combined statement runs as plain text. Page offsets then apply across both tables
        // together: rows from PrpDReins and PrpPReins are counted in one sequence.
        ResultSet rs = dbManager.executeQuery(strBuffer.toString());

        int readRowCount = 0;
        // Uses the same offset rule as findByConditions. Page 2 of 5, for example, passes 5.
        if (currentIndex > 1) {
            dbManager.locate(rs, offsetCount * (currentIndex - 1));
        }
        Collection c = new ArrayList(offsetCount);
        PrpDReinsDto tPrpDReins = null;
        // Each row becomes a DTO whatever table it came from. The DTO holds nothing that records
        // the source table other than the SerialNo value.
        while (rs.next()) {
            readRowCount++;
            if (currentIndex > 0) {
                if (readRowCount > offsetCount) {
                    break;
                }
            }
            tPrpDReins = new PrpDReinsDto();
            tPrpDReins.setReinsCode(dbManager.getString(rs, 1));
            tPrpDReins.setLongName(dbManager.getString(rs, 2));
            tPrpDReins.setShortName(dbManager.getString(rs, 3));
            tPrpDReins.setReinsType(dbManager.getString(rs, 4));
            tPrpDReins.setRegionCode(dbManager.getString(rs, 5));
            tPrpDReins.setCountryName(dbManager.getString(rs, 6));
            tPrpDReins.setLocationFlag(dbManager.getString(rs, 7));
            tPrpDReins.setCAddr(dbManager.getString(rs, 8));
            tPrpDReins.setEAddr(dbManager.getString(rs, 9));
            tPrpDReins.setAssessLevel(dbManager.getString(rs, 10));
            tPrpDReins.setAssessDate(dbManager.getDateTime(rs, 13, 11));
            tPrpDReins.setAssessLevel2(dbManager.getString(rs, 12));
            tPrpDReins.setAssessDate2(dbManager.getDateTime(rs, 13, 13));
            tPrpDReins.setAssessLevel3(dbManager.getString(rs, 14));
            tPrpDReins.setAssessDate3(dbManager.getDateTime(rs, 13, 15));
            tPrpDReins.setAssessLevel4(dbManager.getString(rs, 16));
            tPrpDReins.setAssessDate4(dbManager.getDateTime(rs, 13, 17));
            tPrpDReins.setTtyLinker(dbManager.getString(rs, 18));
            tPrpDReins.setTtyMobilPhone(dbManager.getString(rs, 19));
            tPrpDReins.setTtyPhone(dbManager.getString(rs, 20));
            tPrpDReins.setTtyFax(dbManager.getString(rs, 21));
            tPrpDReins.setTtyEmail(dbManager.getString(rs, 22));
            tPrpDReins.setFacLinker(dbManager.getString(rs, 23));
            tPrpDReins.setFacMobilPhone(dbManager.getString(rs, 24));
            tPrpDReins.setFacPhone(dbManager.getString(rs, 25));
            tPrpDReins.setFacFax(dbManager.getString(rs, 26));
            tPrpDReins.setFacEmail(dbManager.getString(rs, 27));
            tPrpDReins.setWebAddress(dbManager.getString(rs, 28));
            tPrpDReins.setUpperReinsCode(dbManager.getString(rs, 29));
            tPrpDReins.setCurrencyFlag(dbManager.getString(rs, 30));
            tPrpDReins.setRemarks(dbManager.getString(rs, 31));
            tPrpDReins.setChgDate(dbManager.getDateTime(rs, 13, 32));
            tPrpDReins.setNewReinsCode(dbManager.getString(rs, 33));
            tPrpDReins.setValidStatus(dbManager.getString(rs, 34));
            tPrpDReins.setOperatorCode(dbManager.getString(rs, 35));
            tPrpDReins.setOperatedTime(dbManager.getString(rs, 36));
            tPrpDReins.setReinsKind(dbManager.getString(rs, 37));
            tPrpDReins.setFlag(dbManager.getString(rs, 38));
            tPrpDReins.setSolvencyFlag(dbManager.getString(rs, 39));
            tPrpDReins.setIllegalFlag(dbManager.getString(rs, 40));
            tPrpDReins.setCapital(dbManager.getString(rs, 41));
            tPrpDReins.setCapitalReserves(dbManager.getString(rs, 42));
            // Rows from PrpDReins get SerialNo 0 from the constant, and rows from PrpPReins get
            // their stored value.
            tPrpDReins.setSerialNo(dbManager.getInt(rs, 43));
            tPrpDReins.setSrsk(dbManager.getDouble(rs, 44));
            tPrpDReins.setSrsrf0(dbManager.getDouble(rs, 45));
            tPrpDReins.setAssessLevel5(dbManager.getString(rs, 46));
            tPrpDReins.setAssessDate5(dbManager.getDateTime(rs, 13, 47));
            tPrpDReins.setReinsFlag(dbManager.getString(rs, 48));
            c.add(tPrpDReins);
        }
        rs.close();
        // Returns rows from both tables in result order, up to offsetCount of them when paging.
        return c;
    }


    /**
     * 根据条件查询函数findByConditions(String aCondition)<br>，不分页。
     * @throws Exception 数据库操作产生的所有异常
     * @param aCondition 　查询条件，例,主键
     * @return 返回查询结果
     */
    public Collection findByConditions(String aCondition) throws Exception {
        // Passing currentIndex 0 turns paging off, so every matching row is returned. offsetCount
        // 0 is then only the list's initial capacity.
        return findByConditions(aCondition, 0, 0);
    }

    /**
     * 根据条件查询函数findByConditions1(String aCondition)<br>，不分页。
     * @throws Exception 数据库操作产生的所有异常
     * @param aCondition 　查询条件，例,主键
     * @return 返回查询结果
     */
    public Collection findByConditions1(String aCondition) throws Exception {
        // The unpaged form of the two-table query. Every matching row from PrpDReins and PrpPReins
        // is returned.
        return findByConditions1(aCondition, 0, 0);
    }

    /**
     * 根据条件删除函数deleteByConditions(String aCondition)<br>。
     * @throws Exception 数据库操作产生的所有异常
     * @param aCondition 　删除条件
     * @return 删除的行数
     */
    public int deleteByConditions(String aCondition) throws Exception {
        // Deletes from PrpDReins only, leaving PrpPReins untouched, using the caller's predicate
        // appended after WHERE.
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM PrpDReins WHERE ");
        // The predicate is used verbatim. A condition such as 1=1 removes every row of PrpDReins,
        // and an empty one leaves the statement unparseable.
        strBuffer.append(aCondition);

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        // Returns the row count reported by executeUpdate. 0 means nothing matched.
        int result = dbManager.executeUpdate(strBuffer.toString());
        return result;
    }

    /**
     * 根据条件统计PrpDReins与PrpPReins两表记录数函数getCount(String aCondition)<br>。
     * @throws Exception 数据库操作产生的所有异常
     * @param aCondition 　查询条件
     * @return 满足条件的记录数
     */
    public int getCount(String aCondition) throws Exception {
        // Counts the rows matching aCondition across both PrpDReins and PrpPReins. The -1 is
        // overwritten on the normal path by the value read from the single count row.
        int result = -1;
        StringBuffer strBuffer = new StringBuffer(100);

        // Counts the rows of a derived table built from ReinsCode in both tables. Only ReinsCode
        // is selected, which keeps the inner rows narrow.
        strBuffer.append("SELECT count(*) FROM (select ReinsCode from PrpDReins WHERE ");
        strBuffer.append(aCondition);
        // UNION ALL keeps duplicates, so the count matches the number of rows findByConditions1
        // would return for the same condition. A key present in both tables counts twice.
        strBuffer.append(" Union All ");
        strBuffer.append("SELECT ReinsCode FROM PrpPReins WHERE ");
        strBuffer.append(aCondition);
        // The same aCondition appears in both inner selects, so it must be valid against both
        // tables.
        strBuffer.append(") ");

        if (logger.isDebugEnabled()) {
            logger.debug(strBuffer.toString());
        }
        ResultSet rs = dbManager.executeQuery(strBuffer.toString());

        // count(*) always yields exactly one row, so the return value of next() is not checked
        // before reading.
        rs.next();
        // Reads the count from the first and only column. With 3 matches in PrpDReins and 2 in
        // PrpPReins, for example, this returns 5.
        result = dbManager.getInt(rs, 1);
        rs.close();
        // Returns the combined count. It can feed paging over findByConditions1, because both use
        // the same union of the two tables.
        return result;
    }
}
