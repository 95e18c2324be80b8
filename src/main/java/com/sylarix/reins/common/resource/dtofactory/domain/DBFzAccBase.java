/*
 * Maps rows of the FzAcc table to and from FzAccDto objects through one DBManager. Each write
 * method builds an SQL string, has dbManager prepare it, binds DTO getters to numbered
 * placeholders and then executes it. The read methods select the same 48 columns in the same order
 * and copy each column back through the matching setter by position. The prepared statement lives
 * inside dbManager, so in every method prepareStatement must come first, then all set calls, then
 * the execute call. The methods that take a conditions string place it after WHERE unchanged, so
 * the caller must pass a complete SQL predicate.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFzAccBase {
    /**
     * Supplies every statement this class runs and holds the prepared statement between
     * prepareStatement, the set calls and the execute call. It is protected, so subclasses reach
     * the same instance.
     */
    protected DBManager dbManager = null;
    /**
     * Shared by all instances and used only for the debug SQL traces and the not-found notice in
     * findByPrimaryKey.
     */
    private static Logger logger = Logger.getLogger(DBFzAccBase.class);

    /**
     * Keeps the given manager without checking it; a null manager fails with a
     * NullPointerException at the first database call, not here.
     */
    public DBFzAccBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row from the DTO with a 48-column INSERT whose column list, placeholder list and
     * bind indexes must stay in the same order. Adding a column means changing all three together,
     * and the debug block as well.
     */
    public void insert(FzAccDto fzAccDto) throws Exception {
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FzAcc (");
        sb.append("AccNo,");
        sb.append("OptType,");
        sb.append("AccType,");
        sb.append("AccKind,");
        sb.append("ComCode,");
        sb.append("ComName,");
        sb.append("InsuredName,");
        sb.append("DamageDate,");
        sb.append("TreatyNo,");
        sb.append("SectionNo,");
        sb.append("TreatyName,");
        sb.append("AccPeriod,");
        sb.append("RepolicyNo,");
        sb.append("RecertifyNo,");
        sb.append("DrcertifyNo,");
        sb.append("DangerNo,");
        sb.append("YourRef,");
        sb.append("FacFlag,");
        sb.append("ReinsType,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("PayCode,");
        sb.append("PayName,");
        sb.append("UwYear,");
        sb.append("ClassCode,");
        sb.append("RiskCode,");
        sb.append("ShareRate,");
        sb.append("Currency1,");
        sb.append("Balance1,");
        sb.append("ExchRate1,");
        sb.append("Currency,");
        sb.append("Balance,");
        sb.append("OsLoss,");
        sb.append("Remarks,");
        sb.append("Memo,");
        sb.append("SepeFlag,");
        sb.append("SettleType,");
        sb.append("MakeComCode,");
        sb.append("AccDate,");
        sb.append("CreaterCode,");
        sb.append("CreateDate,");
        sb.append("UpdaterCode,");
        sb.append("UpdateDate,");
        sb.append("BelongType,");
        sb.append("BusinessFlag,");
        sb.append("Flag ,");
        sb.append("FReinsCode,");
        sb.append("FReinsName ");
        // The column list is not closed by a VALUES clause yet, because the debug block and the
        // real statement each add their own.
        sb.append(") ");
        
        

        // Builds a readable copy of the statement with the values written inline, for the log
        // only; it is never executed. String and date fields are wrapped in quotes, and a null
        // getter result shows as the text null, as StringBuffer.append gives for a null reference.
        if(logger.isDebugEnabled()) {
            // Four times the SQL length is only an initial capacity; StringBuffer grows if the
            // values make the text longer.
            StringBuffer sbDebug = new StringBuffer(sb.length() * 4);
            sbDebug.append(sb);
            sbDebug.append("VALUES(");
            sbDebug.append("").append("'").append(fzAccDto.getAccNo()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getOptType()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getAccType()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getAccKind()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getComCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getComName()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getInsuredName()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getDamageDate()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getTreatyNo()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getSectionNo()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getTreatyName()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getAccPeriod()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getRepolicyNo()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getRecertifyNo()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getDrcertifyNo()).append("',");
            // DangerNo, like the numeric columns below it, is logged without quotes, which matches
            // setInt at placeholder 16 in the real statement.
            sbDebug.append("").append(fzAccDto.getDangerNo()).append(",");
            sbDebug.append("").append("'").append(fzAccDto.getYourRef()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getFacFlag()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getReinsType()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getReinsCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getReinsName()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getPayCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getPayName()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getUwYear()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getClassCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getRiskCode()).append("',");
            // ShareRate, Balance1, ExchRate1, Balance and OsLoss are logged unquoted because they
            // are bound with setDouble.
            sbDebug.append("").append(fzAccDto.getShareRate()).append(",");
            sbDebug.append("").append("'").append(fzAccDto.getCurrency1()).append("',");
            sbDebug.append("").append(fzAccDto.getBalance1()).append(",");
            sbDebug.append("").append(fzAccDto.getExchRate1()).append(",");
            sbDebug.append("").append("'").append(fzAccDto.getCurrency()).append("',");
            sbDebug.append("").append(fzAccDto.getBalance()).append(",");
            sbDebug.append("").append(fzAccDto.getOsLoss()).append(",");
            sbDebug.append("").append("'").append(fzAccDto.getRemarks()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getMemo()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getSepeFlag()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getSettleType()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getMakeComCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getAccDate()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getCreaterCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getCreateDate()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getUpdaterCode()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getUpdateDate()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getBelongType()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getBusinessFlag()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getFlag()).append("',");
            sbDebug.append("").append("'").append(fzAccDto.getFReinsCode()).append("',");
            // The last value closes the VALUES list with a parenthesis instead of a comma, so the
            // logged text is a complete INSERT.
            sbDebug.append("").append("'").append(fzAccDto.getFReinsName()).append("')");
            logger.debug(sbDebug.toString());
        }
        
        // Holds exactly 48 question marks, one for each column listed above; the counts must match
        // or the database rejects the statement.
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        

        // From here until executePreparedUpdate, every set call binds into this statement, so this
        // call must come before them.
        dbManager.prepareStatement(sb.toString());
        
        // Placeholder n binds to the nth column in the list, for example index 1 to AccNo and
        // index 48 to FReinsName.
        dbManager.setString(1, fzAccDto.getAccNo());
        
        dbManager.setString(2, fzAccDto.getOptType());
        
        dbManager.setString(3, fzAccDto.getAccType());
        
        dbManager.setString(4, fzAccDto.getAccKind());
        
        dbManager.setString(5, fzAccDto.getComCode());
        
        dbManager.setString(6, fzAccDto.getComName());
        
        dbManager.setString(7, fzAccDto.getInsuredName());
        
        // Date columns use setDateTime. Here DamageDate is placeholder 8; AccDate, CreateDate and
        // UpdateDate follow at 39, 41 and 43.
        dbManager.setDateTime(8, fzAccDto.getDamageDate());
        
        dbManager.setString(9, fzAccDto.getTreatyNo());
        
        dbManager.setString(10, fzAccDto.getSectionNo());
        
        dbManager.setString(11, fzAccDto.getTreatyName());
        
        dbManager.setString(12, fzAccDto.getAccPeriod());
        
        dbManager.setString(13, fzAccDto.getRepolicyNo());
        
        dbManager.setString(14, fzAccDto.getRecertifyNo());
        
        dbManager.setString(15, fzAccDto.getDrcertifyNo());
        
        // DangerNo is the only integer column and is bound with setInt to match its type.
        dbManager.setInt(16, fzAccDto.getDangerNo());
        
        dbManager.setString(17, fzAccDto.getYourRef());
        
        dbManager.setString(18, fzAccDto.getFacFlag());
        
        dbManager.setString(19, fzAccDto.getReinsType());
        
        dbManager.setString(20, fzAccDto.getReinsCode());
        
        dbManager.setString(21, fzAccDto.getReinsName());
        
        dbManager.setString(22, fzAccDto.getPayCode());
        
        dbManager.setString(23, fzAccDto.getPayName());
        
        dbManager.setString(24, fzAccDto.getUwYear());
        
        dbManager.setString(25, fzAccDto.getClassCode());
        
        dbManager.setString(26, fzAccDto.getRiskCode());
        
        // The five monetary and rate columns are bound with setDouble, at indexes 27, 29, 30, 32
        // and 33.
        dbManager.setDouble(27, fzAccDto.getShareRate());
        
        dbManager.setString(28, fzAccDto.getCurrency1());
        
        dbManager.setDouble(29, fzAccDto.getBalance1());
        
        dbManager.setDouble(30, fzAccDto.getExchRate1());
        
        dbManager.setString(31, fzAccDto.getCurrency());
        
        dbManager.setDouble(32, fzAccDto.getBalance());
        
        dbManager.setDouble(33, fzAccDto.getOsLoss());
        
        dbManager.setString(34, fzAccDto.getRemarks());
        
        dbManager.setString(35, fzAccDto.getMemo());
        
        dbManager.setString(36, fzAccDto.getSepeFlag());
        
        dbManager.setString(37, fzAccDto.getSettleType());
        
        dbManager.setString(38, fzAccDto.getMakeComCode());
        
        dbManager.setDateTime(39, fzAccDto.getAccDate());
        
        dbManager.setString(40, fzAccDto.getCreaterCode());
        
        dbManager.setDateTime(41, fzAccDto.getCreateDate());
        
        dbManager.setString(42, fzAccDto.getUpdaterCode());
        
        dbManager.setDateTime(43, fzAccDto.getUpdateDate());
        
        dbManager.setString(44, fzAccDto.getBelongType());
        
        dbManager.setString(45, fzAccDto.getBusinessFlag());
        
        dbManager.setString(46, fzAccDto.getFlag());
        
        dbManager.setString(47, fzAccDto.getFReinsCode());
        
        dbManager.setString(48, fzAccDto.getFReinsName());
        

        // Runs the single insert. Any failure comes back to the caller as an Exception, since this
        // method has no catch block.
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every DTO in the collection through one prepared statement and one batch. The
     * statement lists 49 columns, one more than insert, so from YourAccNo onward the bind indexes
     * differ from insert by one. Every element must be an FzAccDto, or the cast in the loop throws
     * ClassCastException. An empty collection executes an empty batch.
     */
    public void insertAll(Collection fzAccDtoCollection) throws Exception {
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FzAcc (");
        sb.append("AccNo,");
        sb.append("OptType,");
        sb.append("AccType,");
        sb.append("AccKind,");
        sb.append("ComCode,");
        sb.append("ComName,");
        sb.append("InsuredName,");
        sb.append("DamageDate,");
        sb.append("TreatyNo,");
        sb.append("SectionNo,");
        sb.append("TreatyName,");
        sb.append("AccPeriod,");
        sb.append("RepolicyNo,");
        sb.append("RecertifyNo,");
        sb.append("DrcertifyNo,");
        sb.append("DangerNo,");
        sb.append("YourRef,");
        sb.append("FacFlag,");
        sb.append("ReinsType,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("PayCode,");
        sb.append("PayName,");
        sb.append("UwYear,");
        sb.append("ClassCode,");
        sb.append("RiskCode,");
        sb.append("ShareRate,");
        sb.append("Currency1,");
        sb.append("Balance1,");
        sb.append("ExchRate1,");
        sb.append("Currency,");
        sb.append("Balance,");
        sb.append("OsLoss,");
        sb.append("Remarks,");
        sb.append("Memo,");
        sb.append("SepeFlag,");
        sb.append("SettleType,");
        sb.append("MakeComCode,");
        sb.append("AccDate,");
        sb.append("CreaterCode,");
        sb.append("CreateDate,");
        sb.append("UpdaterCode,");
        sb.append("UpdateDate,");
        sb.append("BelongType,");
        sb.append("BusinessFlag,");
        sb.append("Flag ,");
        // YourAccNo appears only in this batch insert; the single-row insert and the SELECTs do
        // not list it.
        sb.append("YourAccNo , ");
        sb.append("FReinsCode,");
        sb.append("FReinsName ");
        sb.append(") ");
        
        // Holds 49 placeholders, one more than insert, to cover the extra YourAccNo column.
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the template with placeholders is logged here; the bound values of each row are
        // not.
        if(logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }

        // Prepared once, outside the loop, so every row reuses the same statement and only its
        // parameters change.
        dbManager.prepareStatement(sb.toString());

        
        FzAccDto fzAccDto;
        // Raw Iterator with an explicit cast, so the collection's element type is checked only at
        // run time, one element at a time.
        for(Iterator i = fzAccDtoCollection.iterator(); i.hasNext();) {
            fzAccDto = (FzAccDto) i.next();
            
            
        // Indexes 1 to 46 match insert exactly; from 47 on they shift by one because of YourAccNo.
        dbManager.setString(1, fzAccDto.getAccNo());
        
        dbManager.setString(2, fzAccDto.getOptType());
        
        dbManager.setString(3, fzAccDto.getAccType());
        
        dbManager.setString(4, fzAccDto.getAccKind());
        
        dbManager.setString(5, fzAccDto.getComCode());
        
        dbManager.setString(6, fzAccDto.getComName());
        
        dbManager.setString(7, fzAccDto.getInsuredName());
        
        dbManager.setDateTime(8, fzAccDto.getDamageDate());
        
        dbManager.setString(9, fzAccDto.getTreatyNo());
        
        dbManager.setString(10, fzAccDto.getSectionNo());
        
        dbManager.setString(11, fzAccDto.getTreatyName());
        
        dbManager.setString(12, fzAccDto.getAccPeriod());
        
        dbManager.setString(13, fzAccDto.getRepolicyNo());
        
        dbManager.setString(14, fzAccDto.getRecertifyNo());
        
        dbManager.setString(15, fzAccDto.getDrcertifyNo());
        
        dbManager.setInt(16, fzAccDto.getDangerNo());
        
        dbManager.setString(17, fzAccDto.getYourRef());
        
        dbManager.setString(18, fzAccDto.getFacFlag());
        
        dbManager.setString(19, fzAccDto.getReinsType());
        
        dbManager.setString(20, fzAccDto.getReinsCode());
        
        dbManager.setString(21, fzAccDto.getReinsName());
        
        dbManager.setString(22, fzAccDto.getPayCode());
        
        dbManager.setString(23, fzAccDto.getPayName());
        
        dbManager.setString(24, fzAccDto.getUwYear());
        
        dbManager.setString(25, fzAccDto.getClassCode());
        
        dbManager.setString(26, fzAccDto.getRiskCode());
        
        dbManager.setDouble(27, fzAccDto.getShareRate());
        
        dbManager.setString(28, fzAccDto.getCurrency1());
        
        dbManager.setDouble(29, fzAccDto.getBalance1());
        
        dbManager.setDouble(30, fzAccDto.getExchRate1());
        
        dbManager.setString(31, fzAccDto.getCurrency());
        
        dbManager.setDouble(32, fzAccDto.getBalance());
        
        dbManager.setDouble(33, fzAccDto.getOsLoss());
        
        dbManager.setString(34, fzAccDto.getRemarks());
        
        dbManager.setString(35, fzAccDto.getMemo());
        
        dbManager.setString(36, fzAccDto.getSepeFlag());
        
        dbManager.setString(37, fzAccDto.getSettleType());
        
        dbManager.setString(38, fzAccDto.getMakeComCode());
        
        dbManager.setDateTime(39, fzAccDto.getAccDate());
        
        dbManager.setString(40, fzAccDto.getCreaterCode());
        
        dbManager.setDateTime(41, fzAccDto.getCreateDate());
        
        dbManager.setString(42, fzAccDto.getUpdaterCode());
        
        dbManager.setDateTime(43, fzAccDto.getUpdateDate());
        
        dbManager.setString(44, fzAccDto.getBelongType());
        
        dbManager.setString(45, fzAccDto.getBusinessFlag());
        
        dbManager.setString(46, fzAccDto.getFlag());
        
        // YourAccNo always gets this fixed value, not one read from the DTO.
        dbManager.setString(47, "");
        
        // FReinsCode and FReinsName sit at 48 and 49 here, where insert binds them at 47 and 48.
        dbManager.setString(48, fzAccDto.getFReinsCode());
        
        dbManager.setString(49, fzAccDto.getFReinsName());
        
            // Adds the parameters bound for this DTO to the batch; the next pass overwrites all 49
            // bindings before it adds again.
            dbManager.addBatch();
        }
        // Sends all the rows queued by addBatch in one execution after the loop ends. Whether a
        // failure stops part way depends on dbManager and the driver, not on this code.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the row or rows whose AccNo equals the given key. The key is bound as a parameter,
     * not written into the SQL text.
     */
    public void delete(String accNo) throws Exception {
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FzAcc ");

        // The logged text quotes the key inline for readability; the statement that runs uses a
        // placeholder instead.
        if(logger.isDebugEnabled()) {
            StringBuffer sbDebug = new StringBuffer(sb.length() * 4);
            sbDebug.append(sb);
            sbDebug.append("WHERE ");
            sbDebug.append("AccNo=").append("'").append(accNo).append("'");
            logger.debug(sbDebug.toString());
        }

        // WHERE is added only after the debug copy is taken, so the logged text and the real
        // statement share the same DELETE prefix.
        sb.append("WHERE ");
        sb.append("AccNo = ?");

        dbManager.prepareStatement(sb.toString());

        // The key is the only parameter. A key that matches no row executes without error and
        // deletes nothing.
        dbManager.setString(1, accNo);

        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites every column except AccNo on the row or rows whose AccNo equals the DTO's AccNo.
     * Fields left unset in the DTO are written as they are, because all 47 columns are always in
     * the SET list. AccNo is bound last, at index 48, because its placeholder comes after the SET
     * list in the SQL.
     */
    public void update(FzAccDto fzAccDto) throws Exception {
        StringBuffer sb = new StringBuffer(200);
        sb.append("UPDATE FzAcc SET ");
        // The SET indexes run one lower than in insert, because AccNo is not in the list: OptType
        // is 1 here but 2 in insert.
        sb.append("OptType = ?, ");
        sb.append("AccType = ?, ");
        sb.append("AccKind = ?, ");
        sb.append("ComCode = ?, ");
        sb.append("ComName = ?, ");
        sb.append("InsuredName = ?, ");
        sb.append("DamageDate = ?, ");
        sb.append("TreatyNo = ?, ");
        sb.append("SectionNo = ?, ");
        sb.append("TreatyName = ?, ");
        sb.append("AccPeriod = ?, ");
        sb.append("RepolicyNo = ?, ");
        sb.append("RecertifyNo = ?, ");
        sb.append("DrcertifyNo = ?, ");
        sb.append("DangerNo = ?, ");
        sb.append("YourRef = ?, ");
        sb.append("FacFlag = ?, ");
        sb.append("ReinsType = ?, ");
        sb.append("ReinsCode = ?, ");
        sb.append("ReinsName = ?, ");
        sb.append("PayCode = ?, ");
        sb.append("PayName = ?, ");
        sb.append("UwYear = ?, ");
        sb.append("ClassCode = ?, ");
        sb.append("RiskCode = ?, ");
        sb.append("ShareRate = ?, ");
        sb.append("Currency1 = ?, ");
        sb.append("Balance1 = ?, ");
        sb.append("ExchRate1 = ?, ");
        sb.append("Currency = ?, ");
        sb.append("Balance = ?, ");
        sb.append("OsLoss = ?, ");
        sb.append("Remarks = ?, ");
        sb.append("Memo = ?, ");
        sb.append("SepeFlag = ?, ");
        sb.append("SettleType = ?, ");
        sb.append("MakeComCode = ?, ");
        sb.append("AccDate = ?, ");
        sb.append("CreaterCode = ?, ");
        sb.append("CreateDate = ?, ");
        sb.append("UpdaterCode = ?, ");
        sb.append("UpdateDate = ?, ");
        sb.append("BelongType = ?, ");
        sb.append("BusinessFlag = ?, ");
        sb.append("Flag = ?, ");
        sb.append("FReinsCode = ?, ");
        // The last assignment has no trailing comma and ends in a space, so the WHERE clause
        // appended later joins cleanly.
        sb.append("FReinsName = ? ");

        // Logs the SET list with its placeholders plus the key written inline; the other values
        // are not shown.
        if(logger.isDebugEnabled()) {
            StringBuffer sbDebug = new StringBuffer(sb.length() * 4);
            sbDebug.append(sb);
            sbDebug.append("WHERE ");
            sbDebug.append("AccNo=").append("'").append(fzAccDto.getAccNo()).append("'");
            logger.debug(sbDebug.toString());
        }

        sb.append("WHERE ");
        sb.append("AccNo = ?");

        dbManager.prepareStatement(sb.toString());
        
        // From this point each field's index is its insert index minus one, up to FReinsName at
        // 47.
        dbManager.setString(1, fzAccDto.getOptType());
        
        dbManager.setString(2, fzAccDto.getAccType());
        
        dbManager.setString(3, fzAccDto.getAccKind());
        
        dbManager.setString(4, fzAccDto.getComCode());
        
        dbManager.setString(5, fzAccDto.getComName());
        
        dbManager.setString(6, fzAccDto.getInsuredName());
        
        dbManager.setDateTime(7, fzAccDto.getDamageDate());
        
        dbManager.setString(8, fzAccDto.getTreatyNo());
        
        dbManager.setString(9, fzAccDto.getSectionNo());
        
        dbManager.setString(10, fzAccDto.getTreatyName());
        
        dbManager.setString(11, fzAccDto.getAccPeriod());
        
        dbManager.setString(12, fzAccDto.getRepolicyNo());
        
        dbManager.setString(13, fzAccDto.getRecertifyNo());
        
        dbManager.setString(14, fzAccDto.getDrcertifyNo());
        
        dbManager.setInt(15, fzAccDto.getDangerNo());
        
        dbManager.setString(16, fzAccDto.getYourRef());
        
        dbManager.setString(17, fzAccDto.getFacFlag());
        
        dbManager.setString(18, fzAccDto.getReinsType());
        
        dbManager.setString(19, fzAccDto.getReinsCode());
        
        dbManager.setString(20, fzAccDto.getReinsName());
        
        dbManager.setString(21, fzAccDto.getPayCode());
        
        dbManager.setString(22, fzAccDto.getPayName());
        
        dbManager.setString(23, fzAccDto.getUwYear());
        
        dbManager.setString(24, fzAccDto.getClassCode());
        
        dbManager.setString(25, fzAccDto.getRiskCode());
        
        dbManager.setDouble(26, fzAccDto.getShareRate());
        
        dbManager.setString(27, fzAccDto.getCurrency1());
        
        dbManager.setDouble(28, fzAccDto.getBalance1());
        
        dbManager.setDouble(29, fzAccDto.getExchRate1());
        
        dbManager.setString(30, fzAccDto.getCurrency());
        
        dbManager.setDouble(31, fzAccDto.getBalance());
        
        dbManager.setDouble(32, fzAccDto.getOsLoss());
        
        dbManager.setString(33, fzAccDto.getRemarks());
        
        dbManager.setString(34, fzAccDto.getMemo());
        
        dbManager.setString(35, fzAccDto.getSepeFlag());
        
        dbManager.setString(36, fzAccDto.getSettleType());
        
        dbManager.setString(37, fzAccDto.getMakeComCode());
        
        dbManager.setDateTime(38, fzAccDto.getAccDate());
        
        dbManager.setString(39, fzAccDto.getCreaterCode());
        
        dbManager.setDateTime(40, fzAccDto.getCreateDate());
        
        dbManager.setString(41, fzAccDto.getUpdaterCode());
        
        dbManager.setDateTime(42, fzAccDto.getUpdateDate());
        
        dbManager.setString(43, fzAccDto.getBelongType());
        
        dbManager.setString(44, fzAccDto.getBusinessFlag());
        
        dbManager.setString(45, fzAccDto.getFlag());
        
        dbManager.setString(46, fzAccDto.getFReinsCode());
        
        dbManager.setString(47, fzAccDto.getFReinsName());
        
        // The key fills the WHERE placeholder, the 48th and last. Moving it ahead of the SET
        // values would update using the wrong bindings.
        dbManager.setString(48, fzAccDto.getAccNo());

        // Runs the update; a key with no matching row updates nothing and no error is raised here.
        dbManager.executePreparedUpdate();

    }

    /**
     * Reads the row with the given AccNo into a new DTO, or returns null when no row matches. If
     * several rows match, only the first one the database returns is used.
     */
    public FzAccDto findByPrimaryKey(String accNo) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");
        sb.append("AccNo,");
        sb.append("OptType,");
        sb.append("AccType,");
        sb.append("AccKind,");
        sb.append("ComCode,");
        sb.append("ComName,");
        sb.append("InsuredName,");
        sb.append("DamageDate,");
        sb.append("TreatyNo,");
        sb.append("SectionNo,");
        sb.append("TreatyName,");
        sb.append("AccPeriod,");
        sb.append("RepolicyNo,");
        sb.append("RecertifyNo,");
        sb.append("DrcertifyNo,");
        sb.append("DangerNo,");
        sb.append("YourRef,");
        sb.append("FacFlag,");
        sb.append("ReinsType,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("PayCode,");
        sb.append("PayName,");
        sb.append("UwYear,");
        sb.append("ClassCode,");
        sb.append("RiskCode,");
        sb.append("ShareRate,");
        sb.append("Currency1,");
        sb.append("Balance1,");
        sb.append("ExchRate1,");
        sb.append("Currency,");
        sb.append("Balance,");
        sb.append("OsLoss,");
        sb.append("Remarks,");
        sb.append("Memo,");
        sb.append("SepeFlag,");
        sb.append("SettleType,");
        sb.append("MakeComCode,");
        sb.append("AccDate,");
        sb.append("CreaterCode,");
        sb.append("CreateDate,");
        sb.append("UpdaterCode,");
        sb.append("UpdateDate,");
        sb.append("BelongType,");
        sb.append("BusinessFlag,");
        sb.append("Flag ,");
        sb.append("FReinsCode,");
        // The trailing space keeps the last column name apart from the FROM keyword appended next.
        sb.append("FReinsName ");
        // The 48 selected columns are in the same order as the insert list, so result column n
        // fills the field insert binds at n.
        sb.append("FROM FzAcc ");

        if(logger.isDebugEnabled()) {
            StringBuffer sbDebug = new StringBuffer(sb.length() * 4);
            sbDebug.append(sb);
            sbDebug.append("WHERE ");
            sbDebug.append("AccNo=").append("'").append(accNo).append("'");
            logger.debug(sbDebug.toString());
        }

        sb.append("WHERE ");
        sb.append("AccNo = ?");

        dbManager.prepareStatement(sb.toString());

        dbManager.setString(1, accNo);

        // The ResultSet comes from the statement prepared and bound just above.
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Stays null unless a row is found, which is how callers tell a missing key from a found
        // one.
        FzAccDto fzAccDto = null;

        // Only one next call is made, so at most one row is read.
        if(resultSet.next()) {
            fzAccDto = new FzAccDto();
            
            // Columns are read by position, so the SELECT list above and these indexes must change
            // together.
            fzAccDto.setAccNo(dbManager.getString(resultSet, 1));
            
            fzAccDto.setOptType(dbManager.getString(resultSet, 2));
            
            fzAccDto.setAccType(dbManager.getString(resultSet, 3));
            
            fzAccDto.setAccKind(dbManager.getString(resultSet, 4));
            
            fzAccDto.setComCode(dbManager.getString(resultSet, 5));
            
            fzAccDto.setComName(dbManager.getString(resultSet, 6));
            
            fzAccDto.setInsuredName(dbManager.getString(resultSet, 7));
            
            // The dates are read with getDateTime, which takes an extra first argument before the
            // column index; the four date columns 8, 39, 41 and 43 all pass the same value.
            fzAccDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 8));
            
            fzAccDto.setTreatyNo(dbManager.getString(resultSet, 9));
            
            fzAccDto.setSectionNo(dbManager.getString(resultSet, 10));
            
            fzAccDto.setTreatyName(dbManager.getString(resultSet, 11));
            
            fzAccDto.setAccPeriod(dbManager.getString(resultSet, 12));
            
            fzAccDto.setRepolicyNo(dbManager.getString(resultSet, 13));
            
            fzAccDto.setRecertifyNo(dbManager.getString(resultSet, 14));
            
            fzAccDto.setDrcertifyNo(dbManager.getString(resultSet, 15));
            
            // DangerNo is read with getInt, matching setInt on the write side.
            fzAccDto.setDangerNo(dbManager.getInt(resultSet, 16));
            
            fzAccDto.setYourRef(dbManager.getString(resultSet, 17));
            
            fzAccDto.setFacFlag(dbManager.getString(resultSet, 18));
            
            fzAccDto.setReinsType(dbManager.getString(resultSet, 19));
            
            fzAccDto.setReinsCode(dbManager.getString(resultSet, 20));
            
            fzAccDto.setReinsName(dbManager.getString(resultSet, 21));
            
            fzAccDto.setPayCode(dbManager.getString(resultSet, 22));
            
            fzAccDto.setPayName(dbManager.getString(resultSet, 23));
            
            fzAccDto.setUwYear(dbManager.getString(resultSet, 24));
            
            fzAccDto.setClassCode(dbManager.getString(resultSet, 25));
            
            fzAccDto.setRiskCode(dbManager.getString(resultSet, 26));
            
            // The same five columns bound with setDouble on the write side are read back with
            // getDouble.
            fzAccDto.setShareRate(dbManager.getDouble(resultSet, 27));
            
            fzAccDto.setCurrency1(dbManager.getString(resultSet, 28));
            
            fzAccDto.setBalance1(dbManager.getDouble(resultSet, 29));
            
            fzAccDto.setExchRate1(dbManager.getDouble(resultSet, 30));
            
            fzAccDto.setCurrency(dbManager.getString(resultSet, 31));
            
            fzAccDto.setBalance(dbManager.getDouble(resultSet, 32));
            
            fzAccDto.setOsLoss(dbManager.getDouble(resultSet, 33));
            
            fzAccDto.setRemarks(dbManager.getString(resultSet, 34));
            
            fzAccDto.setMemo(dbManager.getString(resultSet, 35));
            
            fzAccDto.setSepeFlag(dbManager.getString(resultSet, 36));
            
            fzAccDto.setSettleType(dbManager.getString(resultSet, 37));
            
            fzAccDto.setMakeComCode(dbManager.getString(resultSet, 38));
            
            fzAccDto.setAccDate(dbManager.getDateTime(resultSet, 13, 39));
            
            fzAccDto.setCreaterCode(dbManager.getString(resultSet, 40));
            
            fzAccDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 41));
            
            fzAccDto.setUpdaterCode(dbManager.getString(resultSet, 42));
            
            fzAccDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 43));
            
            fzAccDto.setBelongType(dbManager.getString(resultSet, 44));
            
            fzAccDto.setBusinessFlag(dbManager.getString(resultSet, 45));
            
            fzAccDto.setFlag(dbManager.getString(resultSet, 46));
            
            fzAccDto.setFReinsCode(dbManager.getString(resultSet, 47));
            
            fzAccDto.setFReinsName(dbManager.getString(resultSet, 48));
        } else {
            // A missing key is logged at info level rather than thrown, and the method still
            // returns normally.
            logger.info("DBFzAccBase.findByPrimaryKey() failure!");
        }

        // Closed on both paths before returning. An exception thrown while reading skips this
        // close.
        resultSet.close();
        return fzAccDto;
    }

    /**
     * Runs a SELECT with the caller's predicate and returns one page of DTOs in result order. When
     * pageNo is above zero, a page holds up to rowsPerPage rows: pageNo 3 with rowsPerPage 10
     * moves past 20 rows and returns rows 21 to 30. When pageNo is 0 or less there is no row limit
     * and all matching rows are returned.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");
        sb.append("AccNo,");
        sb.append("OptType,");
        sb.append("AccType,");
        sb.append("AccKind,");
        sb.append("ComCode,");
        sb.append("ComName,");
        sb.append("InsuredName,");
        sb.append("DamageDate,");
        sb.append("TreatyNo,");
        sb.append("SectionNo,");
        sb.append("TreatyName,");
        sb.append("AccPeriod,");
        sb.append("RepolicyNo,");
        sb.append("RecertifyNo,");
        sb.append("DrcertifyNo,");
        sb.append("DangerNo,");
        sb.append("YourRef,");
        sb.append("FacFlag,");
        sb.append("ReinsType,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("PayCode,");
        sb.append("PayName,");
        sb.append("UwYear,");
        sb.append("ClassCode,");
        sb.append("RiskCode,");
        sb.append("ShareRate,");
        sb.append("Currency1,");
        sb.append("Balance1,");
        sb.append("ExchRate1,");
        sb.append("Currency,");
        sb.append("Balance,");
        sb.append("OsLoss,");
        sb.append("Remarks,");
        sb.append("Memo,");
        sb.append("SepeFlag,");
        sb.append("SettleType,");
        sb.append("MakeComCode,");
        sb.append("AccDate,");
        sb.append("CreaterCode,");
        sb.append("CreateDate,");
        sb.append("UpdaterCode,");
        sb.append("UpdateDate,");
        sb.append("BelongType,");
        sb.append("BusinessFlag,");
        sb.append("Flag ,");
        sb.append("FReinsCode,");
        sb.append("FReinsName ");
        // WHERE is always written, so conditions must not be empty; a caller who wants every row
        // has to pass an always-true predicate.
        sb.append("FROM FzAcc WHERE ");
        // The text is joined in as it stands, with no parameters, so it must be valid SQL for this
        // table.
        sb.append(conditions);

        if(logger.isDebugEnabled()) {
             logger.debug(sb.toString());
        }

        // Runs as a plain query with no prepared statement and no parameters, since the whole
        // predicate is already in the text.
        ResultSet resultSet = dbManager.executeQuery(sb.toString());
        // Counts the rows read on this page; the page limit is checked against it.
        int index = 0;

        // Pages 0 and 1 start at the first row; only later pages move past rowsPerPage times
        // (pageNo minus 1) rows. For pageNo 2 and rowsPerPage 15 that is 15 rows.
        if(pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }

        // rowsPerPage is only the initial capacity, but a negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection fzAccDtoCollection = new ArrayList(rowsPerPage);
        FzAccDto fzAccDto = null;

        // next is called before the limit check, so when a page is full one more row is read and
        // then dropped by the break.
        while (resultSet.next()) {
            
            index++;
            // With pageNo 1 and rowsPerPage 10, rows 1 to 10 are kept and the loop stops when
            // index reaches 11. With pageNo 0 the first test fails, so the loop runs until the
            // rows run out.
            if ((pageNo > 0) && (index > rowsPerPage)) {
               break;
            }
            

            // A new DTO is made for each row, so the collection never holds the same object twice.
            fzAccDto = new FzAccDto();
            
            fzAccDto.setAccNo(dbManager.getString(resultSet, 1));
            
            fzAccDto.setOptType(dbManager.getString(resultSet, 2));
            
            fzAccDto.setAccType(dbManager.getString(resultSet, 3));
            
            fzAccDto.setAccKind(dbManager.getString(resultSet, 4));
            
            fzAccDto.setComCode(dbManager.getString(resultSet, 5));
            
            fzAccDto.setComName(dbManager.getString(resultSet, 6));
            
            fzAccDto.setInsuredName(dbManager.getString(resultSet, 7));
            
            fzAccDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 8));
            
            fzAccDto.setTreatyNo(dbManager.getString(resultSet, 9));
            
            fzAccDto.setSectionNo(dbManager.getString(resultSet, 10));
            
            fzAccDto.setTreatyName(dbManager.getString(resultSet, 11));
            
            fzAccDto.setAccPeriod(dbManager.getString(resultSet, 12));
            
            fzAccDto.setRepolicyNo(dbManager.getString(resultSet, 13));
            
            fzAccDto.setRecertifyNo(dbManager.getString(resultSet, 14));
            
            fzAccDto.setDrcertifyNo(dbManager.getString(resultSet, 15));
            
            fzAccDto.setDangerNo(dbManager.getInt(resultSet, 16));
            
            fzAccDto.setYourRef(dbManager.getString(resultSet, 17));
            
            fzAccDto.setFacFlag(dbManager.getString(resultSet, 18));
            
            fzAccDto.setReinsType(dbManager.getString(resultSet, 19));
            
            fzAccDto.setReinsCode(dbManager.getString(resultSet, 20));
            
            fzAccDto.setReinsName(dbManager.getString(resultSet, 21));
            
            fzAccDto.setPayCode(dbManager.getString(resultSet, 22));
            
            fzAccDto.setPayName(dbManager.getString(resultSet, 23));
            
            fzAccDto.setUwYear(dbManager.getString(resultSet, 24));
            
            fzAccDto.setClassCode(dbManager.getString(resultSet, 25));
            
            fzAccDto.setRiskCode(dbManager.getString(resultSet, 26));
            
            fzAccDto.setShareRate(dbManager.getDouble(resultSet, 27));
            
            fzAccDto.setCurrency1(dbManager.getString(resultSet, 28));
            
            fzAccDto.setBalance1(dbManager.getDouble(resultSet, 29));
            
            fzAccDto.setExchRate1(dbManager.getDouble(resultSet, 30));
            
            fzAccDto.setCurrency(dbManager.getString(resultSet, 31));
            
            fzAccDto.setBalance(dbManager.getDouble(resultSet, 32));
            
            fzAccDto.setOsLoss(dbManager.getDouble(resultSet, 33));
            
            fzAccDto.setRemarks(dbManager.getString(resultSet, 34));
            
            fzAccDto.setMemo(dbManager.getString(resultSet, 35));
            
            fzAccDto.setSepeFlag(dbManager.getString(resultSet, 36));
            
            fzAccDto.setSettleType(dbManager.getString(resultSet, 37));
            
            fzAccDto.setMakeComCode(dbManager.getString(resultSet, 38));
            
            fzAccDto.setAccDate(dbManager.getDateTime(resultSet, 13, 39));
            
            fzAccDto.setCreaterCode(dbManager.getString(resultSet, 40));
            
            fzAccDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 41));
            
            fzAccDto.setUpdaterCode(dbManager.getString(resultSet, 42));
            
            fzAccDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 43));
            
            fzAccDto.setBelongType(dbManager.getString(resultSet, 44));
            
            fzAccDto.setBusinessFlag(dbManager.getString(resultSet, 45));
            
            fzAccDto.setFlag(dbManager.getString(resultSet, 46));
            
            fzAccDto.setFReinsCode(dbManager.getString(resultSet, 47));
            
            fzAccDto.setFReinsName(dbManager.getString(resultSet, 48));
            

            // Rows are added in the order the result set returns them; a predicate without ORDER
            // BY leaves that order up to the database.
            fzAccDtoCollection.add(fzAccDto);

        }

        // Closed after a normal loop exit or after the break. An exception thrown inside the loop
        // skips this close.
        resultSet.close();

        return fzAccDtoCollection;
    }

    /**
     * Passing pageNo 0 turns off the row limit and skips locate, so every matching row is
     * returned. rowsPerPage 0 only sets the starting capacity of the list.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the caller's predicate and returns the row count that dbManager
     * reports. As with the queries, the text is placed after WHERE unchanged.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FzAcc WHERE ");
        sb.append(conditions);
        if(logger.isDebugEnabled()) {
             logger.debug(sb.toString());
        }

        // Runs as a plain unprepared statement; a predicate that matches nothing gives a count of
        // 0.
        int count = dbManager.executeUpdate(sb.toString());

        return count;
    }

    /**
     * Counts the rows that match the caller's predicate, using the same WHERE rule as
     * findByConditions, so it can give the total size behind a paged query.
     */
    public int getCount(String conditions) throws Exception{

        // The initial -1 is always overwritten when the query succeeds; a failed query throws
        // before the return is reached.
        int count = -1;
        StringBuffer sb = new StringBuffer(100);
        sb.append("SELECT count(*) FROM FzAcc WHERE ");
        sb.append(conditions);

        if(logger.isDebugEnabled()) {
             logger.debug(sb.toString());
        }

        ResultSet resultSet = dbManager.executeQuery(sb.toString());

        // An aggregate count with no GROUP BY always returns exactly one row, so the result of
        // next is not checked.
        resultSet.next();

        // The count sits in the only column, read as an int through dbManager.
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }


}
