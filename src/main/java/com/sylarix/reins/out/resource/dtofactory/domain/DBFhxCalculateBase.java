/*
 * Reads and writes rows of the FhxCalculate table as FhxCalculateDto objects, using the DBManager
 * handed to the constructor. Rows are keyed by the pair treatyNo and serialNo: insert, update,
 * delete and findByPrimaryKey use that pair, and insertAll batches many inserts. The condition
 * methods take caller-supplied predicate text for queries, deletes and counts. Every method builds
 * its SQL in a StringBuffer, logs it at debug level, then prepares or runs it on the shared
 * dbManager. All methods list the same 33 columns in the same order, and every positional bind and
 * read index depends on that order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxCalculateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Row-level data access for FhxCalculate that holds no state of its own beyond the injected
 * DBManager, so several instances built on the same manager all act on that manager's connection
 * and statement.
 */
public class DBFhxCalculateBase {
    /**
     * Protected so subclasses can run their own SQL on the same manager. The set, get and execute
     * calls below take no statement argument, so they act on whatever statement this manager last
     * prepared.
     */
    protected DBManager dbManager = null;
    /**
     * Shared by all instances. Each method checks isDebugEnabled before building its log text, so
     * the large debug strings cost nothing when debug logging is off.
     */
    private static Logger logger = Logger.getLogger(DBFhxCalculateBase.class);

    /**
     * Stores the manager without checking it. A null manager is only noticed as a
     * NullPointerException on the first data call.
     */
    public DBFhxCalculateBase(DBManager m_dbManager){
        dbManager = m_dbManager;
    }


    /**
     * Inserts one row. The column list, the 33 placeholders and the bind indexes 1 to 33 must stay
     * in the same order: adding a column means adding it to all three in the same position. The
     * DTO must not be null, because every getter is called on it.
     */
    public void insert(FhxCalculateDto fhxCalculateDto) throws Exception{
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("INSERT INTO FhxCalculate (");
        sqlString.append("treatyNo,"); 
        sqlString.append("serialNo,"); 
        sqlString.append("serialCode,"); 
        sqlString.append("accType,"); 
        sqlString.append("optType,"); 
        sqlString.append("sectionNo,"); 
        sqlString.append("riskCode,"); 
        sqlString.append("riskName,"); 
        sqlString.append("businessType1,"); 
        sqlString.append("policyType,"); 
        sqlString.append("layerNo,"); 
        sqlString.append("layerName,"); 
        sqlString.append("currency,"); 
        sqlString.append("payRefPremiumOri,"); 
        sqlString.append("ePIOri,"); 
        sqlString.append("ePIRateOri,"); 
        sqlString.append("premiumOri,"); 
        sqlString.append("adjustPremiumOri,"); 
        sqlString.append("payRefPremium,"); 
        sqlString.append("ePI,"); 
        sqlString.append("ePIRate,"); 
        sqlString.append("premium,"); 
        sqlString.append("adjustPremium,"); 
        sqlString.append("shareRate,"); 
        sqlString.append("shareValue,"); 
        sqlString.append("calculateText,"); 
        sqlString.append("createCode,"); 
        sqlString.append("makeComCode,"); 
        sqlString.append("createDate,"); 
        sqlString.append("updateCode,"); 
        sqlString.append("updateDate,"); 
        sqlString.append("flag,"); 
        sqlString.append("remarks "); 
        sqlString.append(") ");
        // Builds a readable copy of the statement with the values inlined, for the log only.
        // String and date values are wrapped in single quotes and numbers are left bare. This text
        // is never executed; the database receives the placeholder form bound below.
        if (logger.isDebugEnabled()) {
            StringBuffer debugString = new StringBuffer(sqlString.length() * 4);
            debugString.append(sqlString.toString());
            debugString.append("VALUES(");
            debugString.append("'").append(fhxCalculateDto.getTreatyNo()).append("',");
            // serialNo is an int and the amount fields further down are doubles, so they are
            // appended without quotes, matching how a numeric literal would appear in SQL.
            debugString.append("").append(fhxCalculateDto.getSerialNo()).append(",");
            debugString.append("'").append(fhxCalculateDto.getSerialCode()).append("',");
            debugString.append("'").append(fhxCalculateDto.getAccType()).append("',");
            debugString.append("'").append(fhxCalculateDto.getOptType()).append("',");
            debugString.append("'").append(fhxCalculateDto.getSectionNo()).append("',");
            debugString.append("'").append(fhxCalculateDto.getRiskCode()).append("',");
            debugString.append("'").append(fhxCalculateDto.getRiskName()).append("',");
            debugString.append("'").append(fhxCalculateDto.getBusinessType1()).append("',");
            debugString.append("'").append(fhxCalculateDto.getPolicyType()).append("',");
            debugString.append("'").append(fhxCalculateDto.getLayerNo()).append("',");
            debugString.append("'").append(fhxCalculateDto.getLayerName()).append("',");
            debugString.append("'").append(fhxCalculateDto.getCurrency()).append("',");
            debugString.append("").append(fhxCalculateDto.getPayRefPremiumOri()).append(",");
            debugString.append("").append(fhxCalculateDto.getEPIOri()).append(",");
            debugString.append("").append(fhxCalculateDto.getEPIRateOri()).append(",");
            debugString.append("").append(fhxCalculateDto.getPremiumOri()).append(",");
            debugString.append("").append(fhxCalculateDto.getAdjustPremiumOri()).append(",");
            debugString.append("").append(fhxCalculateDto.getPayRefPremium()).append(",");
            debugString.append("").append(fhxCalculateDto.getEPI()).append(",");
            debugString.append("").append(fhxCalculateDto.getEPIRate()).append(",");
            debugString.append("").append(fhxCalculateDto.getPremium()).append(",");
            debugString.append("").append(fhxCalculateDto.getAdjustPremium()).append(",");
            debugString.append("").append(fhxCalculateDto.getShareRate()).append(",");
            debugString.append("").append(fhxCalculateDto.getShareValue()).append(",");
            debugString.append("'").append(fhxCalculateDto.getCalculateText()).append("',");
            debugString.append("'").append(fhxCalculateDto.getCreateCode()).append("',");
            debugString.append("'").append(fhxCalculateDto.getMakeComCode()).append("',");
            debugString.append("'").append(fhxCalculateDto.getCreateDate()).append("',");
            debugString.append("'").append(fhxCalculateDto.getUpdateCode()).append("',");
            debugString.append("'").append(fhxCalculateDto.getUpdateDate()).append("',");
            debugString.append("'").append(fhxCalculateDto.getFlag()).append("',");
            debugString.append("'").append(fhxCalculateDto.getRemarks()).append("')");
            logger.debug(debugString.toString());
        }
        // Added only after the debug block. The debug copy took the column list before this point
        // and appended its own literal VALUES clause instead of the question marks.
        sqlString.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Must run before any set call, since the binds below attach to the statement prepared
        // here.
        dbManager.prepareStatement(sqlString.toString());
        // Index 1 holds treatyNo and index 2 holds serialNo, the two key columns. Together they
        // are the same pair that delete, update and findByPrimaryKey use in their WHERE clauses.
        dbManager.setString(1, fhxCalculateDto.getTreatyNo()); 
        dbManager.setInt(2, fhxCalculateDto.getSerialNo()); 
        dbManager.setString(3, fhxCalculateDto.getSerialCode()); 
        dbManager.setString(4, fhxCalculateDto.getAccType()); 
        dbManager.setString(5, fhxCalculateDto.getOptType()); 
        dbManager.setString(6, fhxCalculateDto.getSectionNo()); 
        dbManager.setString(7, fhxCalculateDto.getRiskCode()); 
        dbManager.setString(8, fhxCalculateDto.getRiskName()); 
        dbManager.setString(9, fhxCalculateDto.getBusinessType1()); 
        dbManager.setString(10, fhxCalculateDto.getPolicyType()); 
        dbManager.setString(11, fhxCalculateDto.getLayerNo()); 
        dbManager.setString(12, fhxCalculateDto.getLayerName()); 
        dbManager.setString(13, fhxCalculateDto.getCurrency()); 
        // Indexes 14 to 25 are the twelve double columns. The order is the six "Ori" amounts, then
        // the same six without the suffix, then shareRate and shareValue, exactly as listed in the
        // column clause.
        dbManager.setDouble(14, fhxCalculateDto.getPayRefPremiumOri()); 
        dbManager.setDouble(15, fhxCalculateDto.getEPIOri()); 
        dbManager.setDouble(16, fhxCalculateDto.getEPIRateOri()); 
        dbManager.setDouble(17, fhxCalculateDto.getPremiumOri()); 
        dbManager.setDouble(18, fhxCalculateDto.getAdjustPremiumOri()); 
        dbManager.setDouble(19, fhxCalculateDto.getPayRefPremium()); 
        dbManager.setDouble(20, fhxCalculateDto.getEPI()); 
        dbManager.setDouble(21, fhxCalculateDto.getEPIRate()); 
        dbManager.setDouble(22, fhxCalculateDto.getPremium()); 
        dbManager.setDouble(23, fhxCalculateDto.getAdjustPremium()); 
        dbManager.setDouble(24, fhxCalculateDto.getShareRate()); 
        dbManager.setDouble(25, fhxCalculateDto.getShareValue()); 
        dbManager.setString(26, fhxCalculateDto.getCalculateText()); 
        dbManager.setString(27, fhxCalculateDto.getCreateCode()); 
        dbManager.setString(28, fhxCalculateDto.getMakeComCode()); 
        // Dates go through setDateTime rather than setString. Indexes 29 and 31 must stay aligned
        // with createDate and updateDate in the column list.
        dbManager.setDateTime(29, fhxCalculateDto.getCreateDate()); 
        dbManager.setString(30, fhxCalculateDto.getUpdateCode()); 
        dbManager.setDateTime(31, fhxCalculateDto.getUpdateDate()); 
        dbManager.setString(32, fhxCalculateDto.getFlag()); 
        dbManager.setString(33, fhxCalculateDto.getRemarks()); 
        // Sends the single insert. Any database error, such as a duplicate key, surfaces as the
        // declared Exception.
        dbManager.executePreparedUpdate();
    }


    /**
     * Inserts every DTO in the collection with one prepared statement and one batch execution,
     * instead of one round trip per row. The raw Collection is cast element by element, so every
     * element must be a non-null FhxCalculateDto.
     */
    public void insertAll(Collection fhxCalculateDtos) throws Exception{
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("INSERT INTO FhxCalculate (");
        sqlString.append("treatyNo,"); 
        sqlString.append("serialNo,"); 
        sqlString.append("serialCode,"); 
        sqlString.append("accType,"); 
        sqlString.append("optType,"); 
        sqlString.append("sectionNo,"); 
        sqlString.append("riskCode,"); 
        sqlString.append("riskName,"); 
        sqlString.append("businessType1,"); 
        sqlString.append("policyType,"); 
        sqlString.append("layerNo,"); 
        sqlString.append("layerName,"); 
        sqlString.append("currency,"); 
        sqlString.append("payRefPremiumOri,"); 
        sqlString.append("ePIOri,"); 
        sqlString.append("ePIRateOri,"); 
        sqlString.append("premiumOri,"); 
        sqlString.append("adjustPremiumOri,"); 
        sqlString.append("payRefPremium,"); 
        sqlString.append("ePI,"); 
        sqlString.append("ePIRate,"); 
        sqlString.append("premium,"); 
        sqlString.append("adjustPremium,"); 
        sqlString.append("shareRate,"); 
        sqlString.append("shareValue,"); 
        sqlString.append("calculateText,"); 
        sqlString.append("createCode,"); 
        sqlString.append("makeComCode,"); 
        sqlString.append("createDate,"); 
        sqlString.append("updateCode,"); 
        sqlString.append("updateDate,"); 
        sqlString.append("flag,"); 
        sqlString.append("remarks "); 
        sqlString.append(") ");
        // Unlike insert, the VALUES placeholders are appended before logging. The debug line
        // therefore shows the statement text only, without any row values.
        sqlString.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(sqlString.toString());
        }
        // Prepared once, outside the loop. Each iteration only rebinds parameters, which is what
        // lets all rows share one batch.
        dbManager.prepareStatement(sqlString.toString());
        Iterator<?> iterator = fhxCalculateDtos.iterator();
        while(iterator.hasNext()){
            // A non-DTO element throws ClassCastException and a null element throws
            // NullPointerException on the first getter. Either way the exception leaves the loop
            // before executePreparedUpdateBatch is reached, so rows already added are never
            // executed by this call.
            FhxCalculateDto fhxCalculateDto = (FhxCalculateDto)iterator.next();
            // Same index-to-column mapping as insert. Every parameter is rebound for each row, so
            // no value carries over from the previous DTO.
            dbManager.setString(1, fhxCalculateDto.getTreatyNo()); 
            dbManager.setInt(2, fhxCalculateDto.getSerialNo()); 
            dbManager.setString(3, fhxCalculateDto.getSerialCode()); 
            dbManager.setString(4, fhxCalculateDto.getAccType()); 
            dbManager.setString(5, fhxCalculateDto.getOptType()); 
            dbManager.setString(6, fhxCalculateDto.getSectionNo()); 
            dbManager.setString(7, fhxCalculateDto.getRiskCode()); 
            dbManager.setString(8, fhxCalculateDto.getRiskName()); 
            dbManager.setString(9, fhxCalculateDto.getBusinessType1()); 
            dbManager.setString(10, fhxCalculateDto.getPolicyType()); 
            dbManager.setString(11, fhxCalculateDto.getLayerNo()); 
            dbManager.setString(12, fhxCalculateDto.getLayerName()); 
            dbManager.setString(13, fhxCalculateDto.getCurrency()); 
            dbManager.setDouble(14, fhxCalculateDto.getPayRefPremiumOri()); 
            dbManager.setDouble(15, fhxCalculateDto.getEPIOri()); 
            dbManager.setDouble(16, fhxCalculateDto.getEPIRateOri()); 
            dbManager.setDouble(17, fhxCalculateDto.getPremiumOri()); 
            dbManager.setDouble(18, fhxCalculateDto.getAdjustPremiumOri()); 
            dbManager.setDouble(19, fhxCalculateDto.getPayRefPremium()); 
            dbManager.setDouble(20, fhxCalculateDto.getEPI()); 
            dbManager.setDouble(21, fhxCalculateDto.getEPIRate()); 
            dbManager.setDouble(22, fhxCalculateDto.getPremium()); 
            dbManager.setDouble(23, fhxCalculateDto.getAdjustPremium()); 
            dbManager.setDouble(24, fhxCalculateDto.getShareRate()); 
            dbManager.setDouble(25, fhxCalculateDto.getShareValue()); 
            dbManager.setString(26, fhxCalculateDto.getCalculateText()); 
            dbManager.setString(27, fhxCalculateDto.getCreateCode()); 
            dbManager.setString(28, fhxCalculateDto.getMakeComCode()); 
            dbManager.setDateTime(29, fhxCalculateDto.getCreateDate()); 
            dbManager.setString(30, fhxCalculateDto.getUpdateCode()); 
            dbManager.setDateTime(31, fhxCalculateDto.getUpdateDate()); 
            dbManager.setString(32, fhxCalculateDto.getFlag()); 
            dbManager.setString(33, fhxCalculateDto.getRemarks()); 
            // Queues the current bindings as one batch entry. Without it, only the last row's
            // values would remain bound when the batch runs.
            dbManager.addBatch();
        }
        // Runs all queued rows together. For an empty collection the loop never runs, and this is
        // still called with nothing added.
        dbManager.executePreparedUpdateBatch();
    }


    /**
     * Removes the row matching the composite key. The key is bound as parameters, not
     * concatenated. No affected-row count is returned, so a missing key is indistinguishable from
     * a successful delete.
     */
    public void delete(String treatyNo, int serialNo) throws Exception {
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("DELETE FROM FhxCalculate ");
        // The log text shows treatyNo quoted and serialNo bare, mirroring the column types. It is
        // built before the WHERE clause is added to sqlString.
        if (logger.isDebugEnabled()) {
            StringBuffer debugString = new StringBuffer(sqlString.length() * 4);
            debugString.append(sqlString.toString());
            debugString.append("WHERE ");
            debugString.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            debugString.append("serialNo=").append("").append(serialNo).append("");
            logger.debug(debugString.toString());
        }
        sqlString.append("WHERE ");
        // The keyword case ("And" here, "AND" in the log text) has no effect, because SQL keywords
        // are case-insensitive.
        sqlString.append("treatyNo = ? And ");
        sqlString.append("serialNo = ?");
        // Parameter 1 is treatyNo and parameter 2 is serialNo, in the order the WHERE clause names
        // them.
        dbManager.prepareStatement(sqlString.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setInt(2, serialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * Overwrites all 31 non-key columns of the row identified by the DTO's treatyNo and serialNo.
     * Every column is written, so a null or default field in the DTO replaces the stored value
     * rather than leaving it alone. createCode and createDate are also overwritten.
     */
    public void update(FhxCalculateDto fhxCalculateDto) throws Exception{
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("UPDATE FhxCalculate SET ");
        // The SET list starts at serialCode and leaves out treatyNo and serialNo. An update
        // therefore can never change a row's key; changing a key means a delete followed by an
        // insert.
        sqlString.append("serialCode = ?, ");
        sqlString.append("accType = ?, ");
        sqlString.append("optType = ?, ");
        sqlString.append("sectionNo = ?, ");
        sqlString.append("riskCode = ?, ");
        sqlString.append("riskName = ?, ");
        sqlString.append("businessType1 = ?, ");
        sqlString.append("policyType = ?, ");
        sqlString.append("layerNo = ?, ");
        sqlString.append("layerName = ?, ");
        sqlString.append("currency = ?, ");
        sqlString.append("payRefPremiumOri = ?, ");
        sqlString.append("ePIOri = ?, ");
        sqlString.append("ePIRateOri = ?, ");
        sqlString.append("premiumOri = ?, ");
        sqlString.append("adjustPremiumOri = ?, ");
        sqlString.append("payRefPremium = ?, ");
        sqlString.append("ePI = ?, ");
        sqlString.append("ePIRate = ?, ");
        sqlString.append("premium = ?, ");
        sqlString.append("adjustPremium = ?, ");
        sqlString.append("shareRate = ?, ");
        sqlString.append("shareValue = ?, ");
        sqlString.append("calculateText = ?, ");
        sqlString.append("createCode = ?, ");
        sqlString.append("makeComCode = ?, ");
        sqlString.append("createDate = ?, ");
        sqlString.append("updateCode = ?, ");
        sqlString.append("updateDate = ?, ");
        sqlString.append("flag = ?, ");
        sqlString.append("remarks = ? ");
        // Rebuilds the whole statement from scratch with inlined values instead of copying
        // sqlString, because sqlString holds placeholders. It places the key condition after the
        // SET list, just like the real statement.
        if (logger.isDebugEnabled()){
            StringBuffer debugString = new StringBuffer(sqlString.length() * 4);
            debugString.append("UPDATE FhxCalculate SET ");
            debugString.append("serialCode = '" + fhxCalculateDto.getSerialCode() + "', ");
            debugString.append("accType = '" + fhxCalculateDto.getAccType() + "', ");
            debugString.append("optType = '" + fhxCalculateDto.getOptType() + "', ");
            debugString.append("sectionNo = '" + fhxCalculateDto.getSectionNo() + "', ");
            debugString.append("riskCode = '" + fhxCalculateDto.getRiskCode() + "', ");
            debugString.append("riskName = '" + fhxCalculateDto.getRiskName() + "', ");
            debugString.append("businessType1 = '" + fhxCalculateDto.getBusinessType1() + "', ");
            debugString.append("policyType = '" + fhxCalculateDto.getPolicyType() + "', ");
            debugString.append("layerNo = '" + fhxCalculateDto.getLayerNo() + "', ");
            debugString.append("layerName = '" + fhxCalculateDto.getLayerName() + "', ");
            debugString.append("currency = '" + fhxCalculateDto.getCurrency() + "', ");
            debugString.append("payRefPremiumOri = " + fhxCalculateDto.getPayRefPremiumOri() + ", ");
            debugString.append("ePIOri = " + fhxCalculateDto.getEPIOri() + ", ");
            debugString.append("ePIRateOri = " + fhxCalculateDto.getEPIRateOri() + ", ");
            debugString.append("premiumOri = " + fhxCalculateDto.getPremiumOri() + ", ");
            debugString.append("adjustPremiumOri = " + fhxCalculateDto.getAdjustPremiumOri() + ", ");
            debugString.append("payRefPremium = " + fhxCalculateDto.getPayRefPremium() + ", ");
            debugString.append("ePI = " + fhxCalculateDto.getEPI() + ", ");
            debugString.append("ePIRate = " + fhxCalculateDto.getEPIRate() + ", ");
            debugString.append("premium = " + fhxCalculateDto.getPremium() + ", ");
            debugString.append("adjustPremium = " + fhxCalculateDto.getAdjustPremium() + ", ");
            debugString.append("shareRate = " + fhxCalculateDto.getShareRate() + ", ");
            debugString.append("shareValue = " + fhxCalculateDto.getShareValue() + ", ");
            debugString.append("calculateText = '" + fhxCalculateDto.getCalculateText() + "', ");
            debugString.append("createCode = '" + fhxCalculateDto.getCreateCode() + "', ");
            debugString.append("makeComCode = '" + fhxCalculateDto.getMakeComCode() + "', ");
            debugString.append("createDate = '" + fhxCalculateDto.getCreateDate() + "', ");
            debugString.append("updateCode = '" + fhxCalculateDto.getUpdateCode() + "', ");
            debugString.append("updateDate = '" + fhxCalculateDto.getUpdateDate() + "', ");
            debugString.append("flag = '" + fhxCalculateDto.getFlag() + "', ");
            debugString.append("remarks = '" + fhxCalculateDto.getRemarks() + "' ");
            debugString.append("WHERE ");
            debugString.append("treatyNo=").append("'").append(fhxCalculateDto.getTreatyNo()).append("' AND ");
            debugString.append("serialNo=").append("").append(fhxCalculateDto.getSerialNo()).append("");
            logger.debug(debugString.toString());
        }
        // The WHERE clause comes after the SET list, so its two placeholders take the last two
        // indexes, 32 and 33.
        sqlString.append("WHERE ");
        sqlString.append("treatyNo = ? And ");
        sqlString.append("serialNo = ?");
        dbManager.prepareStatement(sqlString.toString());
        // The SET indexes are shifted down by two compared with insert, because the key columns
        // are missing at the front. serialCode is 1 here but 3 in insert, and remarks is 31 here
        // but 33 there.
        dbManager.setString(1, fhxCalculateDto.getSerialCode());
        dbManager.setString(2, fhxCalculateDto.getAccType());
        dbManager.setString(3, fhxCalculateDto.getOptType());
        dbManager.setString(4, fhxCalculateDto.getSectionNo());
        dbManager.setString(5, fhxCalculateDto.getRiskCode());
        dbManager.setString(6, fhxCalculateDto.getRiskName());
        dbManager.setString(7, fhxCalculateDto.getBusinessType1());
        dbManager.setString(8, fhxCalculateDto.getPolicyType());
        dbManager.setString(9, fhxCalculateDto.getLayerNo());
        dbManager.setString(10, fhxCalculateDto.getLayerName());
        dbManager.setString(11, fhxCalculateDto.getCurrency());
        dbManager.setDouble(12, fhxCalculateDto.getPayRefPremiumOri());
        dbManager.setDouble(13, fhxCalculateDto.getEPIOri());
        dbManager.setDouble(14, fhxCalculateDto.getEPIRateOri());
        dbManager.setDouble(15, fhxCalculateDto.getPremiumOri());
        dbManager.setDouble(16, fhxCalculateDto.getAdjustPremiumOri());
        dbManager.setDouble(17, fhxCalculateDto.getPayRefPremium());
        dbManager.setDouble(18, fhxCalculateDto.getEPI());
        dbManager.setDouble(19, fhxCalculateDto.getEPIRate());
        dbManager.setDouble(20, fhxCalculateDto.getPremium());
        dbManager.setDouble(21, fhxCalculateDto.getAdjustPremium());
        dbManager.setDouble(22, fhxCalculateDto.getShareRate());
        dbManager.setDouble(23, fhxCalculateDto.getShareValue());
        dbManager.setString(24, fhxCalculateDto.getCalculateText());
        dbManager.setString(25, fhxCalculateDto.getCreateCode());
        dbManager.setString(26, fhxCalculateDto.getMakeComCode());
        dbManager.setDateTime(27, fhxCalculateDto.getCreateDate());
        dbManager.setString(28, fhxCalculateDto.getUpdateCode());
        dbManager.setDateTime(29, fhxCalculateDto.getUpdateDate());
        dbManager.setString(30, fhxCalculateDto.getFlag());
        dbManager.setString(31, fhxCalculateDto.getRemarks());
        // The key is bound last, matching the trailing WHERE. If SET columns are added or removed,
        // these two indexes must move too.
        dbManager.setString(32, fhxCalculateDto.getTreatyNo());
        dbManager.setInt(33, fhxCalculateDto.getSerialNo());
        // If no row matches the key, the statement changes nothing and this method still returns
        // normally.
        dbManager.executePreparedUpdate();
    }


    /**
     * Looks up one row by its composite key and fills a new DTO from it. Returns null when no row
     * matches, so callers must check the result before using it.
     */
    public FhxCalculateDto findByPrimaryKey (String treatyNo, int serialNo) throws Exception {
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("SELECT ");
        sqlString.append("treatyNo,");
        sqlString.append("serialNo,");
        sqlString.append("serialCode,");
        sqlString.append("accType,");
        sqlString.append("optType,");
        sqlString.append("sectionNo,");
        sqlString.append("riskCode,");
        sqlString.append("riskName,");
        sqlString.append("businessType1,");
        sqlString.append("policyType,");
        sqlString.append("layerNo,");
        sqlString.append("layerName,");
        sqlString.append("currency,");
        sqlString.append("payRefPremiumOri,");
        sqlString.append("ePIOri,");
        sqlString.append("ePIRateOri,");
        sqlString.append("premiumOri,");
        sqlString.append("adjustPremiumOri,");
        sqlString.append("payRefPremium,");
        sqlString.append("ePI,");
        sqlString.append("ePIRate,");
        sqlString.append("premium,");
        sqlString.append("adjustPremium,");
        sqlString.append("shareRate,");
        sqlString.append("shareValue,");
        sqlString.append("calculateText,");
        sqlString.append("createCode,");
        sqlString.append("makeComCode,");
        sqlString.append("createDate,");
        sqlString.append("updateCode,");
        sqlString.append("updateDate,");
        sqlString.append("flag,");
        sqlString.append("remarks ");
        // The WHERE clause is held back until after the debug block, so the log text can add the
        // key values inline while the real statement gets placeholders.
        sqlString.append("FROM FhxCalculate ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugString = new StringBuffer(sqlString.length() * 4);
            debugString.append(sqlString.toString());
            debugString.append("WHERE ");
            debugString.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            debugString.append("serialNo=").append("").append(serialNo).append("");
            logger.debug(debugString.toString());
        }
        sqlString.append("WHERE ");
        sqlString.append("treatyNo = ? And ");
        sqlString.append("serialNo = ?");
        dbManager.prepareStatement(sqlString.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setInt(2, serialNo);
        // The result set is read by column position, so the SELECT list order above defines the
        // meaning of every index below.
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Stays null unless a row is found; this null is what callers receive when the key does
        // not exist.
        FhxCalculateDto fhxCalculateDto = null;
        // Only the first row is read. Because treatyNo and serialNo are the key, at most one row
        // is expected.
        if (resultSet.next()) {
            fhxCalculateDto = new FhxCalculateDto();
            // Read indexes 1 to 33 follow the SELECT list one to one: strings for 1 and 3 to 13,
            // an int for serialNo, doubles for 14 to 25, and strings again after that.
            fhxCalculateDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhxCalculateDto.setSerialNo(dbManager.getInt(resultSet, 2));
            fhxCalculateDto.setSerialCode(dbManager.getString(resultSet, 3));
            fhxCalculateDto.setAccType(dbManager.getString(resultSet, 4));
            fhxCalculateDto.setOptType(dbManager.getString(resultSet, 5));
            fhxCalculateDto.setSectionNo(dbManager.getString(resultSet, 6));
            fhxCalculateDto.setRiskCode(dbManager.getString(resultSet, 7));
            fhxCalculateDto.setRiskName(dbManager.getString(resultSet, 8));
            fhxCalculateDto.setBusinessType1(dbManager.getString(resultSet, 9));
            fhxCalculateDto.setPolicyType(dbManager.getString(resultSet, 10));
            fhxCalculateDto.setLayerNo(dbManager.getString(resultSet, 11));
            fhxCalculateDto.setLayerName(dbManager.getString(resultSet, 12));
            fhxCalculateDto.setCurrency(dbManager.getString(resultSet, 13));
            fhxCalculateDto.setPayRefPremiumOri(dbManager.getDouble(resultSet, 14));
            fhxCalculateDto.setEPIOri(dbManager.getDouble(resultSet, 15));
            fhxCalculateDto.setEPIRateOri(dbManager.getDouble(resultSet, 16));
            fhxCalculateDto.setPremiumOri(dbManager.getDouble(resultSet, 17));
            fhxCalculateDto.setAdjustPremiumOri(dbManager.getDouble(resultSet, 18));
            fhxCalculateDto.setPayRefPremium(dbManager.getDouble(resultSet, 19));
            fhxCalculateDto.setEPI(dbManager.getDouble(resultSet, 20));
            fhxCalculateDto.setEPIRate(dbManager.getDouble(resultSet, 21));
            fhxCalculateDto.setPremium(dbManager.getDouble(resultSet, 22));
            fhxCalculateDto.setAdjustPremium(dbManager.getDouble(resultSet, 23));
            fhxCalculateDto.setShareRate(dbManager.getDouble(resultSet, 24));
            fhxCalculateDto.setShareValue(dbManager.getDouble(resultSet, 25));
            fhxCalculateDto.setCalculateText(dbManager.getString(resultSet, 26));
            fhxCalculateDto.setCreateCode(dbManager.getString(resultSet, 27));
            fhxCalculateDto.setMakeComCode(dbManager.getString(resultSet, 28));
            // The date reads pass 13 as an extra argument along with the column index. createDate
            // uses column 29 and updateDate uses 31, and findByConditions passes the same pair, so
            // the two readers must be kept identical.
            fhxCalculateDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 29));
            fhxCalculateDto.setUpdateCode(dbManager.getString(resultSet, 30));
            fhxCalculateDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 31));
            fhxCalculateDto.setFlag(dbManager.getString(resultSet, 32));
            fhxCalculateDto.setRemarks(dbManager.getString(resultSet, 33));
        }
        // Closed on the found and not-found paths alike. An exception thrown while reading skips
        // this close.
        resultSet.close();
        return fhxCalculateDto;
    }

    /**
     * Runs a query whose WHERE predicate is the caller's text, appended verbatim, and returns one
     * page of DTOs. If page is 0 or less, every matching row is returned. Otherwise page is
     * 1-based, with rows records per page.
     */
    public Collection findByConditions(String conditions, int page, int rows) throws Exception {
        StringBuffer sqlString = new StringBuffer(200);
        sqlString.append("SELECT ");
        sqlString.append("treatyNo,");
        sqlString.append("serialNo,");
        sqlString.append("serialCode,");
        sqlString.append("accType,");
        sqlString.append("optType,");
        sqlString.append("sectionNo,");
        sqlString.append("riskCode,");
        sqlString.append("riskName,");
        sqlString.append("businessType1,");
        sqlString.append("policyType,");
        sqlString.append("layerNo,");
        sqlString.append("layerName,");
        sqlString.append("currency,");
        sqlString.append("payRefPremiumOri,");
        sqlString.append("ePIOri,");
        sqlString.append("ePIRateOri,");
        sqlString.append("premiumOri,");
        sqlString.append("adjustPremiumOri,");
        sqlString.append("payRefPremium,");
        sqlString.append("ePI,");
        sqlString.append("ePIRate,");
        sqlString.append("premium,");
        sqlString.append("adjustPremium,");
        sqlString.append("shareRate,");
        sqlString.append("shareValue,");
        sqlString.append("calculateText,");
        sqlString.append("createCode,");
        sqlString.append("makeComCode,");
        sqlString.append("createDate,");
        sqlString.append("updateCode,");
        sqlString.append("updateDate,");
        sqlString.append("flag,");
        sqlString.append("remarks ");
        // The conditions text follows WHERE without any checks, so it must be a complete predicate
        // that the database accepts. Callers wanting every row pass something always true, such as
        // "1=1", and ordering clauses can be appended after the predicate.
        sqlString.append("FROM FhxCalculate WHERE ");
        sqlString.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sqlString.toString());
        }
        // Executed as a plain statement with no binds, since the conditions text is already
        // embedded in the SQL.
        ResultSet resultSet = dbManager.executeQuery(sqlString.toString());
        // Counts the rows read on this page. It starts at zero even after skipping, because it
        // measures the page, not the position in the full result.
        int count = 0;
        // Skips the earlier pages before reading. For page 3 with rows 20, locate is asked to skip
        // 20 * 2 = 40 rows, so reading starts at the 41st match. Page 1 skips nothing.
        if (page > 1) {
            dbManager.locate(resultSet, rows * (page - 1));
        }
        // rows is only the initial capacity. The default overload passes 0, which is legal and
        // lets the list grow; a negative rows would throw IllegalArgumentException from ArrayList.
        Collection dtoColl = new ArrayList(rows);
        FhxCalculateDto fhxCalculateDto = null;
        // next() runs before the page check, so the row just past a full page is fetched but never
        // turned into a DTO.
        while (resultSet.next()) {
            count++;
            // With page 3 and rows 20, count reaches 21 on the 21st row read after the skip, and
            // the loop stops with 20 DTOs. When page is 0 or less this test is always false, so
            // every matching row is read.
            if (page > 0 && count > rows) {
                break;
            }
            fhxCalculateDto = new FhxCalculateDto();
            fhxCalculateDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhxCalculateDto.setSerialNo(dbManager.getInt(resultSet, 2));
            fhxCalculateDto.setSerialCode(dbManager.getString(resultSet, 3));
            fhxCalculateDto.setAccType(dbManager.getString(resultSet, 4));
            fhxCalculateDto.setOptType(dbManager.getString(resultSet, 5));
            fhxCalculateDto.setSectionNo(dbManager.getString(resultSet, 6));
            fhxCalculateDto.setRiskCode(dbManager.getString(resultSet, 7));
            fhxCalculateDto.setRiskName(dbManager.getString(resultSet, 8));
            fhxCalculateDto.setBusinessType1(dbManager.getString(resultSet, 9));
            fhxCalculateDto.setPolicyType(dbManager.getString(resultSet, 10));
            fhxCalculateDto.setLayerNo(dbManager.getString(resultSet, 11));
            fhxCalculateDto.setLayerName(dbManager.getString(resultSet, 12));
            fhxCalculateDto.setCurrency(dbManager.getString(resultSet, 13));
            fhxCalculateDto.setPayRefPremiumOri(dbManager.getDouble(resultSet, 14));
            fhxCalculateDto.setEPIOri(dbManager.getDouble(resultSet, 15));
            fhxCalculateDto.setEPIRateOri(dbManager.getDouble(resultSet, 16));
            fhxCalculateDto.setPremiumOri(dbManager.getDouble(resultSet, 17));
            fhxCalculateDto.setAdjustPremiumOri(dbManager.getDouble(resultSet, 18));
            fhxCalculateDto.setPayRefPremium(dbManager.getDouble(resultSet, 19));
            fhxCalculateDto.setEPI(dbManager.getDouble(resultSet, 20));
            fhxCalculateDto.setEPIRate(dbManager.getDouble(resultSet, 21));
            fhxCalculateDto.setPremium(dbManager.getDouble(resultSet, 22));
            fhxCalculateDto.setAdjustPremium(dbManager.getDouble(resultSet, 23));
            fhxCalculateDto.setShareRate(dbManager.getDouble(resultSet, 24));
            fhxCalculateDto.setShareValue(dbManager.getDouble(resultSet, 25));
            fhxCalculateDto.setCalculateText(dbManager.getString(resultSet, 26));
            fhxCalculateDto.setCreateCode(dbManager.getString(resultSet, 27));
            fhxCalculateDto.setMakeComCode(dbManager.getString(resultSet, 28));
            fhxCalculateDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 29));
            fhxCalculateDto.setUpdateCode(dbManager.getString(resultSet, 30));
            fhxCalculateDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 31));
            fhxCalculateDto.setFlag(dbManager.getString(resultSet, 32));
            fhxCalculateDto.setRemarks(dbManager.getString(resultSet, 33));
            // The DTOs are added in the order the database returns the rows. With no ORDER BY in
            // the conditions, that order, and so the page contents, is not guaranteed.
            dtoColl.add(fhxCalculateDto);
        }
        // Closed after a normal exit or the page-break exit alike. An exception thrown inside the
        // loop skips this close.
        resultSet.close();
        return dtoColl;    
    }

    /**
     * Passes page 0 and rows 0, which disables both the skip and the page limit, so every row
     * matching the conditions is returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions,0, 0);
    }


    /**
     * Deletes every row matching the caller's predicate text, appended verbatim after WHERE.
     * Returns the affected-row count reported by the manager, which is 0 when nothing matched.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("DELETE FROM FhxCalculate WHERE ");
        sqlString.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sqlString.toString());
        }
        // Runs as a plain unprepared update, because the predicate is already part of the SQL
        // text.
        int affectedRows = dbManager.executeUpdate(sqlString.toString());
        return affectedRows;  
    }

    /**
     * Counts the rows matching the caller's predicate text by running a COUNT(*) query. This is
     * useful alongside the paged findByConditions for working out page totals, for example 45 rows
     * at 20 per page gives 3 pages.
     */
    public int getCount(String conditions) throws Exception {
        // The -1 starting value is always overwritten below, because the result of the read
        // replaces it.
        int count = -1;
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("SELECT count(*) FROM FhxCalculate WHERE ");
        sqlString.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sqlString.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sqlString.toString());
        // COUNT(*) without GROUP BY returns one row even when no rows match, which is why a single
        // next() is enough.
        resultSet.next();
        // Column 1 is the count itself. It is 0 when no rows satisfy the conditions.
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
