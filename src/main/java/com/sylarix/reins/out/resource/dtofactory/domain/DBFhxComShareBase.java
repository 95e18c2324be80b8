/*
 * Reads and writes rows of the FhxComShare table through a DBManager, turning each row into a
 * FhxComShareDto and each DTO back into statement parameters. Inserts and updates bind the same 37
 * DTO fields in one fixed column order, and the two finders read them back by their position in
 * the SELECT list, so the column lists, the placeholders and the getter or setter calls must all
 * be kept in step. Single-row operations use the composite key treatyNo plus serialNo. The
 * condition-based methods instead splice a caller-written predicate after WHERE. Every method
 * first prepares or builds its SQL on dbManager and only then binds, executes and reads the
 * result.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Each column list below names the same 37 columns in the same order: treatyNo first, serialNo
 * second, then the data columns, ending with taxRate. Adding or moving a column means editing
 * insert, insertAll, update and both SELECT lists together, and shifting every numeric index that
 * follows it.
 */
public class DBFhxComShareBase {
  /**
   * The connection wrapper given to the constructor. Every method prepares, binds and executes
   * through it, and this reference is the only per-instance state the class keeps between calls.
   */
  protected DBManager dbManager = null;
  /**
   * Shared by all instances. Its debug level decides whether the readable SQL text is built at
   * all, so with debug off none of the dbgSql strings are ever assembled.
   */
  private static Logger logger = Logger.getLogger(DBFhxComShareBase.class);

  /**
   * Stores the wrapper as given. Nothing here checks it for null, so a null dbManager only fails
   * later, at the first statement a method tries to prepare.
   */
  public DBFhxComShareBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
   * Inserts one row from the DTO as a parameterised INSERT. Columns 1 and 2 carry the key, so a
   * DTO whose treatyNo and serialNo already exist will hit whatever key constraint the table has
   * when the statement executes.
   */
  public void insert(FhxComShareDto fhxComShareDto) throws Exception {
    // 200 is only the starting capacity. The buffer grows as the column names are appended.
    StringBuffer sql = new StringBuffer(200);

    sql.append("INSERT INTO FhxComShare (");
    sql.append("treatyNo,");
    sql.append("serialNo,");
    sql.append("optType,");
    sql.append("accType,");
    sql.append("reinsCode,");
    sql.append("finalReinsCode,");
    sql.append("accperiod,");
    sql.append("sectionNo,");
    sql.append("riskCode,");
    sql.append("layerNo,");
    sql.append("businessType1,");
    sql.append("policyType,");
    sql.append("comCode,");
    sql.append("yearMonth,");
    sql.append("currency,");
    sql.append("calParamValue1,");
    sql.append("calParamValue2,");
    sql.append("calParamValue3,");
    sql.append("calParamValue4,");
    sql.append("shareRate,");
    sql.append("shareValue,");
    sql.append("shareTimes,");
    sql.append("shareRule,");
    sql.append("makeComCode,");
    sql.append("createCode,");
    sql.append("createDate,");
    sql.append("accno, ");
    sql.append("flag ,");
    sql.append("noTaxSharePremium, ");
    sql.append("vatTax,");
    sql.append("WVatTax, ");
    sql.append("constructFee, ");
    sql.append("educationFee, ");
    sql.append("placeeducationFee, ");
    sql.append("withholdFlag, ");
    sql.append("taxFlag, ");
    sql.append("taxRate ");
    sql.append(") ");

    // The logged text inlines the DTO values into quoted literals so a reader can see the row. The
    // statement actually executed is the placeholder form built below, so this text is for reading
    // only and is never sent to the database.
    if (logger.isDebugEnabled()) {
      StringBuffer dbgSql = new StringBuffer(sql.length() * 4);
      dbgSql.append(sql.toString());
      dbgSql.append("VALUES(");
      dbgSql.append("'").append(fhxComShareDto.getTreatyNo()).append("',");
      dbgSql.append("").append(fhxComShareDto.getSerialNo()).append(",");
      dbgSql.append("'").append(fhxComShareDto.getOptType()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getAccType()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getReinsCode()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getFinalReinsCode()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getAccperiod()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getSectionNo()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getRiskCode()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getLayerNo()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getBusinessType1()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getPolicyType()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getComCode()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getYearMonth()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getCurrency()).append("',");
      dbgSql.append("").append(fhxComShareDto.getCalParamValue1()).append(",");
      dbgSql.append("").append(fhxComShareDto.getCalParamValue2()).append(",");
      dbgSql.append("").append(fhxComShareDto.getCalParamValue3()).append(",");
      dbgSql.append("").append(fhxComShareDto.getCalParamValue4()).append(",");
      dbgSql.append("").append(fhxComShareDto.getShareRate()).append(",");
      dbgSql.append("").append(fhxComShareDto.getShareValue()).append(",");
      dbgSql.append("").append(fhxComShareDto.getShareTimes()).append(",");
      dbgSql.append("'").append(fhxComShareDto.getShareRule()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getMakeComCode()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getCreateCode()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getCreateDate()).append("',");
      dbgSql.append("'").append(fhxComShareDto.getFlag()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getNoTaxSharePremium()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getVatTax()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getWVatTax()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getConstructFee()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getEducationFee()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getPlaceeducationFee()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getWithholdFlag()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getTaxFlag()).append("')");
      dbgSql.append("'").append(fhxComShareDto.getTaxRate()).append("')");

      logger.debug(dbgSql.toString());
    }

    // Exactly 37 placeholders, one per column named above. A mismatch between the column count and
    // the placeholder count makes the database reject the INSERT.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    // The statement must be prepared before any set call, because the setters bind onto whatever
    // statement dbManager currently holds.
    this.dbManager.prepareStatement(sql.toString());

    this.dbManager.setString(1, fhxComShareDto.getTreatyNo());
    // serialNo and shareTimes (index 22) are bound as longs, and the amount and rate fields as
    // doubles. A primitive getter cannot carry null, so these columns always receive a number.
    this.dbManager.setLong(2, fhxComShareDto.getSerialNo());
    this.dbManager.setString(3, fhxComShareDto.getOptType());
    this.dbManager.setString(4, fhxComShareDto.getAccType());
    this.dbManager.setString(5, fhxComShareDto.getReinsCode());
    this.dbManager.setString(6, fhxComShareDto.getFinalReinsCode());
    this.dbManager.setString(7, fhxComShareDto.getAccperiod());
    this.dbManager.setString(8, fhxComShareDto.getSectionNo());
    this.dbManager.setString(9, fhxComShareDto.getRiskCode());
    this.dbManager.setString(10, fhxComShareDto.getLayerNo());
    this.dbManager.setString(11, fhxComShareDto.getBusinessType1());
    this.dbManager.setString(12, fhxComShareDto.getPolicyType());
    this.dbManager.setString(13, fhxComShareDto.getComCode());
    this.dbManager.setString(14, fhxComShareDto.getYearMonth());
    this.dbManager.setString(15, fhxComShareDto.getCurrency());
    this.dbManager.setDouble(16, fhxComShareDto.getCalParamValue1());
    this.dbManager.setDouble(17, fhxComShareDto.getCalParamValue2());
    this.dbManager.setDouble(18, fhxComShareDto.getCalParamValue3());
    this.dbManager.setDouble(19, fhxComShareDto.getCalParamValue4());
    this.dbManager.setDouble(20, fhxComShareDto.getShareRate());
    this.dbManager.setDouble(21, fhxComShareDto.getShareValue());
    this.dbManager.setLong(22, fhxComShareDto.getShareTimes());
    this.dbManager.setString(23, fhxComShareDto.getShareRule());
    this.dbManager.setString(24, fhxComShareDto.getMakeComCode());
    this.dbManager.setString(25, fhxComShareDto.getCreateCode());
    // createDate is the only date-time column. It is bound at index 26, matching its place in the
    // column list.
    this.dbManager.setDateTime(26, fhxComShareDto.getCreateDate());
    // Index 27 matches the column written as accno in the list. The DTO getter is getAccNo, so the
    // SQL and Java spellings differ.
    this.dbManager.setString(27, fhxComShareDto.getAccNo());
    this.dbManager.setString(28, fhxComShareDto.getFlag());
    this.dbManager.setDouble(29, fhxComShareDto.getNoTaxSharePremium());
    this.dbManager.setDouble(30, fhxComShareDto.getVatTax());
    this.dbManager.setDouble(31, fhxComShareDto.getWVatTax());
    this.dbManager.setDouble(32, fhxComShareDto.getConstructFee());
    this.dbManager.setDouble(33, fhxComShareDto.getEducationFee());
    this.dbManager.setDouble(34, fhxComShareDto.getPlaceeducationFee());
    this.dbManager.setString(35, fhxComShareDto.getWithholdFlag());
    this.dbManager.setString(36, fhxComShareDto.getTaxFlag());
    this.dbManager.setDouble(37, fhxComShareDto.getTaxRate());

    // Runs the single INSERT. Any database error surfaces as the declared Exception.
    this.dbManager.executePreparedUpdate();
  }

  /**
   * Inserts every DTO in the collection using one prepared statement and JDBC batching. The batch
   * is sent in chunks rather than as one large batch at the end, which caps how many rows are
   * pending at a time.
   */
  public void insertAll(Collection fhxComShareDtoSet) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("INSERT INTO FhxComShare (");
    sql.append("treatyNo,");
    sql.append("serialNo,");
    sql.append("optType,");
    sql.append("accType,");
    sql.append("reinsCode,");
    sql.append("finalReinsCode,");
    sql.append("accperiod,");
    sql.append("sectionNo,");
    sql.append("riskCode,");
    sql.append("layerNo,");
    sql.append("businessType1,");
    sql.append("policyType,");
    sql.append("comCode,");
    sql.append("yearMonth,");
    sql.append("currency,");
    sql.append("calParamValue1,");
    sql.append("calParamValue2,");
    sql.append("calParamValue3,");
    sql.append("calParamValue4,");
    sql.append("shareRate,");
    sql.append("shareValue,");
    sql.append("shareTimes,");
    sql.append("shareRule,");
    sql.append("makeComCode,");
    sql.append("createCode,");
    sql.append("createDate,");
    sql.append("accno,");
    sql.append("flag ,");
    sql.append("noTaxSharePremium, ");
    sql.append("vatTax,");
    sql.append("WVatTax, ");
    sql.append("constructFee, ");
    sql.append("educationFee, ");
    sql.append("placeeducationFee, ");
    sql.append("withholdFlag, ");
    sql.append("taxFlag, ");
    sql.append("taxRate ");
    sql.append(") ");
    // Unlike insert, the placeholder form is built before logging, so the debug output shows
    // question marks rather than values.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // Prepared once, outside the loop. Each pass rebinds all 37 parameters on the same statement,
    // so every index must be set on every pass or the previous row's value would carry over.
    this.dbManager.prepareStatement(sql.toString());

    int count = 0;
    // The collection is raw, so each element is cast. A non-FhxComShareDto element throws
    // ClassCastException, and rows already sent in earlier flushes stay inserted.
    for (Iterator it = fhxComShareDtoSet.iterator(); it.hasNext(); ) {
      FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
      System.err.println(fhxComShareDto.getSerialNo());
      this.dbManager.setString(1, fhxComShareDto.getTreatyNo());
      this.dbManager.setLong(2, fhxComShareDto.getSerialNo());
      this.dbManager.setString(3, fhxComShareDto.getOptType());
      this.dbManager.setString(4, fhxComShareDto.getAccType());
      this.dbManager.setString(5, fhxComShareDto.getReinsCode());
      this.dbManager.setString(6, fhxComShareDto.getFinalReinsCode());
      this.dbManager.setString(7, fhxComShareDto.getAccperiod());
      this.dbManager.setString(8, fhxComShareDto.getSectionNo());
      this.dbManager.setString(9, fhxComShareDto.getRiskCode());
      this.dbManager.setString(10, fhxComShareDto.getLayerNo());
      this.dbManager.setString(11, fhxComShareDto.getBusinessType1());
      this.dbManager.setString(12, fhxComShareDto.getPolicyType());
      this.dbManager.setString(13, fhxComShareDto.getComCode());
      this.dbManager.setString(14, fhxComShareDto.getYearMonth());
      this.dbManager.setString(15, fhxComShareDto.getCurrency());
      this.dbManager.setDouble(16, fhxComShareDto.getCalParamValue1());
      this.dbManager.setDouble(17, fhxComShareDto.getCalParamValue2());
      this.dbManager.setDouble(18, fhxComShareDto.getCalParamValue3());
      this.dbManager.setDouble(19, fhxComShareDto.getCalParamValue4());
      this.dbManager.setDouble(20, fhxComShareDto.getShareRate());
      this.dbManager.setDouble(21, fhxComShareDto.getShareValue());
      this.dbManager.setLong(22, fhxComShareDto.getShareTimes());
      this.dbManager.setString(23, fhxComShareDto.getShareRule());
      this.dbManager.setString(24, fhxComShareDto.getMakeComCode());
      this.dbManager.setString(25, fhxComShareDto.getCreateCode());
      this.dbManager.setDateTime(26, fhxComShareDto.getCreateDate());
      this.dbManager.setString(27, fhxComShareDto.getAccNo());
      this.dbManager.setString(28, fhxComShareDto.getFlag());
      this.dbManager.setDouble(29, fhxComShareDto.getNoTaxSharePremium());
      this.dbManager.setDouble(30, fhxComShareDto.getVatTax());
      this.dbManager.setDouble(31, fhxComShareDto.getWVatTax());
      this.dbManager.setDouble(32, fhxComShareDto.getConstructFee());
      this.dbManager.setDouble(33, fhxComShareDto.getEducationFee());
      this.dbManager.setDouble(34, fhxComShareDto.getPlaceeducationFee());
      this.dbManager.setString(35, fhxComShareDto.getWithholdFlag());
      this.dbManager.setString(36, fhxComShareDto.getTaxFlag());
      this.dbManager.setDouble(37, fhxComShareDto.getTaxRate());

      // Queues the bound row. Nothing reaches the database until the flush condition below sends
      // the batch.
      this.dbManager.addBatch();
        // count is the zero-based index of the row just added. Flushes happen at indexes 100, 200,
        // and so on, and at the last index. For 250 rows that means flushes at 100 (101 rows), 200
        // (100 rows) and 249 (49 rows). An empty collection never enters the loop and executes
        // nothing, and a single row flushes at once because 0 equals size-1.
        if((count % 100 == 0 && count!=0)||count==fhxComShareDtoSet.size()-1){
            dbManager.executePreparedUpdateBatch();
            // Clears the statement's batch after each send so the next chunk starts empty and the
            // rows just sent are not executed again.
            dbManager.getStatement().clearBatch();

        }
      // Incremented after the flush test so that the test sees the index of the row just queued.
      count++;
    }
  }

  /**
   * Deletes at most the one row matching the composite key. The debug text quotes the values,
   * while the executed statement binds them as parameters.
   */
  public void delete(String treatyNo, long serialNo) throws Exception {
    StringBuffer sql = new StringBuffer(100);

    sql.append("DELETE FROM FhxComShare ");

    if (logger.isDebugEnabled()) {
      StringBuffer dbgSql = new StringBuffer(sql.length() * 4);
      dbgSql.append(sql.toString());
      dbgSql.append("WHERE ");
      dbgSql.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
      dbgSql.append("serialNo=").append("").append(serialNo).append("");

      logger.debug(dbgSql.toString());
    }

    sql.append("WHERE ");
    sql.append("treatyNo = ? And ");
    sql.append("serialNo = ?");

    this.dbManager.prepareStatement(sql.toString());

    this.dbManager.setString(1, treatyNo);
    this.dbManager.setLong(2, serialNo);

    this.dbManager.executePreparedUpdate();
  }

    /**
     * Deletes every row for the given accNo whose shareTimes is 1 or 2. Rows for that accNo with
     * any other shareTimes value are left in place.
     */
    public void deleteList(String accNo) throws Exception{
        StringBuffer sql = new StringBuffer(100);

        // The WHERE clause is already complete here, and accNo is bound as the single parameter.
        sql.append("DELETE FROM FhxComShare where accNo=? and shareTimes in (1,2)");

        if (logger.isDebugEnabled()) {
            StringBuffer dbgSql = new StringBuffer(sql.length() * 4);
            dbgSql.append(sql.toString());
            dbgSql.append("WHERE ");
            dbgSql.append("treatyNo=").append("'").append(accNo).append("' ");
            logger.debug(dbgSql.toString());
        }
        this.dbManager.prepareStatement(sql.toString());
        this.dbManager.setString(1, accNo);
        this.dbManager.executePreparedUpdate();
    }

  /**
   * Overwrites all 35 non-key columns of the row found by treatyNo and serialNo. The key itself is
   * never changed, so moving a row to a new key needs a delete followed by an insert.
   */
  public void update(FhxComShareDto fhxComShareDto) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("UPDATE FhxComShare SET ");
    sql.append("optType = ?, ");
    sql.append("accType = ?, ");
    sql.append("reinsCode = ?, ");
    sql.append("finalReinsCode = ?, ");
    sql.append("accperiod = ?, ");
    sql.append("sectionNo = ?, ");
    sql.append("riskCode = ?, ");
    sql.append("layerNo = ?, ");
    sql.append("businessType1 = ?, ");
    sql.append("policyType = ?, ");
    sql.append("comCode = ?, ");
    sql.append("yearMonth = ?, ");
    sql.append("currency = ?, ");
    sql.append("calParamValue1 = ?, ");
    sql.append("calParamValue2 = ?, ");
    sql.append("calParamValue3 = ?, ");
    sql.append("calParamValue4 = ?, ");
    sql.append("shareRate = ?, ");
    sql.append("shareValue = ?, ");
    sql.append("shareTimes = ?, ");
    sql.append("shareRule = ?, ");
    sql.append("makeComCode = ?, ");
    sql.append("createCode = ?, ");
    sql.append("createDate = ?, ");
    sql.append("accno = ?, ");
    sql.append("flag = ?, ");
    sql.append("noTaxSharePremium = ?, ");
    sql.append("vatTax = ?, ");
    sql.append("WVatTax = ?, ");
    sql.append("constructFee = ?, ");
    sql.append("educationFee = ?, ");
    sql.append("placeeducationFee = ?, ");
    sql.append("withholdFlag = ?, ");
    sql.append("taxFlag = ?, ");
    sql.append("taxRate = ? ");

    if (logger.isDebugEnabled()) {
      StringBuffer dbgSql = new StringBuffer(sql.length() * 4);
      dbgSql.append("UPDATE FhxComShare SET ");
      dbgSql.append("optType = '" + fhxComShareDto.getOptType() + "', ");
      dbgSql.append("accType = '" + fhxComShareDto.getAccType() + "', ");
      dbgSql.append("reinsCode = '" + fhxComShareDto.getReinsCode() + "', ");
      dbgSql.append("finalReinsCode = '" + fhxComShareDto.getFinalReinsCode() + "', ");
      dbgSql.append("accperiod = '" + fhxComShareDto.getAccperiod() + "', ");
      dbgSql.append("sectionNo = '" + fhxComShareDto.getSectionNo() + "', ");
      dbgSql.append("riskCode = '" + fhxComShareDto.getRiskCode() + "', ");
      dbgSql.append("layerNo = '" + fhxComShareDto.getLayerNo() + "', ");
      dbgSql.append("businessType1 = '" + fhxComShareDto.getBusinessType1() + "', ");
      dbgSql.append("policyType = '" + fhxComShareDto.getPolicyType() + "', ");
      dbgSql.append("comCode = '" + fhxComShareDto.getComCode() + "', ");
      dbgSql.append("yearMonth = '" + fhxComShareDto.getYearMonth() + "', ");
      dbgSql.append("currency = '" + fhxComShareDto.getCurrency() + "', ");
      dbgSql.append("calParamValue1 = " + fhxComShareDto.getCalParamValue1() + ", ");
      dbgSql.append("calParamValue2 = " + fhxComShareDto.getCalParamValue2() + ", ");
      dbgSql.append("calParamValue3 = " + fhxComShareDto.getCalParamValue3() + ", ");
      dbgSql.append("calParamValue4 = " + fhxComShareDto.getCalParamValue4() + ", ");
      dbgSql.append("shareRate = " + fhxComShareDto.getShareRate() + ", ");
      dbgSql.append("shareValue = " + fhxComShareDto.getShareValue() + ", ");
      dbgSql.append("shareTimes = " + fhxComShareDto.getShareTimes() + ", ");
      dbgSql.append("shareRule = '" + fhxComShareDto.getShareRule() + "', ");
      dbgSql.append("makeComCode = '" + fhxComShareDto.getMakeComCode() + "', ");
      dbgSql.append("createCode = '" + fhxComShareDto.getCreateCode() + "', ");
      dbgSql.append("createDate = '" + fhxComShareDto.getCreateDate() + "', ");
      dbgSql.append("flag = '" + fhxComShareDto.getFlag() + "' ");
      dbgSql.append("noTaxSharePremium = '" + fhxComShareDto.getNoTaxSharePremium() + "' ");
      dbgSql.append("vatTax = '" + fhxComShareDto.getVatTax() + "' ");
      dbgSql.append("WVatTax = '" + fhxComShareDto.getWVatTax() + "' ");
      dbgSql.append("constructFee = '" + fhxComShareDto.getConstructFee() + "' ");
      dbgSql.append("educationFee = '" + fhxComShareDto.getEducationFee() + "' ");
      dbgSql.append("placeeducationFee = '" + fhxComShareDto.getPlaceeducationFee() + "' ");
      dbgSql.append("withholdFlag = '" + fhxComShareDto.getWithholdFlag() + "' ");
      dbgSql.append("taxFlag = '" + fhxComShareDto.getTaxFlag() + "' ");
      dbgSql.append("taxRate = '" + fhxComShareDto.getTaxRate() + "' ");

      dbgSql.append("WHERE ");
      dbgSql.append("treatyNo=").append("'").append(fhxComShareDto.getTreatyNo()).append("' AND ");
      dbgSql.append("serialNo=").append("").append(fhxComShareDto.getSerialNo()).append("");

      logger.debug(dbgSql.toString());
    }

    // WHERE is appended only after the debug block, which builds its own SET list separately. The
    // key conditions are the last two placeholders.
    sql.append("WHERE ");
    sql.append("treatyNo = ? And ");
    sql.append("serialNo = ?");

    this.dbManager.prepareStatement(sql.toString());

    this.dbManager.setString(1, fhxComShareDto.getOptType());
    this.dbManager.setString(2, fhxComShareDto.getAccType());
    this.dbManager.setString(3, fhxComShareDto.getReinsCode());
    this.dbManager.setString(4, fhxComShareDto.getFinalReinsCode());
    this.dbManager.setString(5, fhxComShareDto.getAccperiod());
    this.dbManager.setString(6, fhxComShareDto.getSectionNo());
    this.dbManager.setString(7, fhxComShareDto.getRiskCode());
    this.dbManager.setString(8, fhxComShareDto.getLayerNo());
    this.dbManager.setString(9, fhxComShareDto.getBusinessType1());
    this.dbManager.setString(10, fhxComShareDto.getPolicyType());
    this.dbManager.setString(11, fhxComShareDto.getComCode());
    this.dbManager.setString(12, fhxComShareDto.getYearMonth());
    this.dbManager.setString(13, fhxComShareDto.getCurrency());
    this.dbManager.setDouble(14, fhxComShareDto.getCalParamValue1());
    this.dbManager.setDouble(15, fhxComShareDto.getCalParamValue2());
    this.dbManager.setDouble(16, fhxComShareDto.getCalParamValue3());
    this.dbManager.setDouble(17, fhxComShareDto.getCalParamValue4());
    this.dbManager.setDouble(18, fhxComShareDto.getShareRate());
    this.dbManager.setDouble(19, fhxComShareDto.getShareValue());
    this.dbManager.setLong(20, fhxComShareDto.getShareTimes());
    this.dbManager.setString(21, fhxComShareDto.getShareRule());
    this.dbManager.setString(22, fhxComShareDto.getMakeComCode());
    this.dbManager.setString(23, fhxComShareDto.getCreateCode());
    this.dbManager.setDateTime(24, fhxComShareDto.getCreateDate());
    this.dbManager.setString(25, fhxComShareDto.getAccNo());
    this.dbManager.setString(26, fhxComShareDto.getFlag());
    this.dbManager.setDouble(27, fhxComShareDto.getNoTaxSharePremium());
    this.dbManager.setDouble(28, fhxComShareDto.getVatTax());
    this.dbManager.setDouble(29, fhxComShareDto.getWVatTax());
    this.dbManager.setDouble(30, fhxComShareDto.getConstructFee());
    this.dbManager.setDouble(31, fhxComShareDto.getEducationFee());
    this.dbManager.setDouble(32, fhxComShareDto.getPlaceeducationFee());
    this.dbManager.setString(33, fhxComShareDto.getWithholdFlag());
    this.dbManager.setString(34, fhxComShareDto.getTaxFlag());
    this.dbManager.setDouble(35, fhxComShareDto.getTaxRate());

    // The key binds follow the 35 SET values, so they take positions 36 and 37. Adding a SET
    // column shifts both of these indexes up by one.
    this.dbManager.setString(36, fhxComShareDto.getTreatyNo());
    this.dbManager.setLong(37, fhxComShareDto.getSerialNo());

    this.dbManager.executePreparedUpdate();
  }

  /**
   * Looks up one row by the composite key. It returns null when no row matches, so callers must
   * check the result before using it.
   */
  public FhxComShareDto findByPrimaryKey(String treatyNo, long serialNo) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("SELECT ");
    sql.append("treatyNo,");
    sql.append("serialNo,");
    sql.append("optType,");
    sql.append("accType,");
    sql.append("reinsCode,");
    sql.append("finalReinsCode,");
    sql.append("accperiod,");
    sql.append("sectionNo,");
    sql.append("riskCode,");
    sql.append("layerNo,");
    sql.append("businessType1,");
    sql.append("policyType,");
    sql.append("comCode,");
    sql.append("yearMonth,");
    sql.append("currency,");
    sql.append("calParamValue1,");
    sql.append("calParamValue2,");
    sql.append("calParamValue3,");
    sql.append("calParamValue4,");
    sql.append("shareRate,");
    sql.append("shareValue,");
    sql.append("shareTimes,");
    sql.append("shareRule,");
    sql.append("makeComCode,");
    sql.append("createCode,");
    sql.append("createDate,");
    sql.append("accno,");
    sql.append("flag, ");
    sql.append("noTaxSharePremium, ");
    sql.append("vatTax, ");
    sql.append("WVatTax, ");
    sql.append("constructFee , ");
    sql.append("educationFee , ");
    sql.append("placeeducationFee , ");
    sql.append("withholdFlag , ");
    sql.append("taxFlag , ");
    sql.append("taxRate  ");
    sql.append("FROM FhxComShare ");

    if (logger.isDebugEnabled()) {
      StringBuffer dbgSql = new StringBuffer(sql.length() * 4);
      dbgSql.append(sql.toString());
      dbgSql.append("WHERE ");
      dbgSql.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
      dbgSql.append("serialNo=").append("").append(serialNo).append("");

      logger.debug(dbgSql.toString());
    }

    sql.append("WHERE ");
    sql.append("treatyNo = ? And ");
    sql.append("serialNo = ?");

    this.dbManager.prepareStatement(sql.toString());

    this.dbManager.setString(1, treatyNo);
    this.dbManager.setLong(2, serialNo);

    // Runs the prepared SELECT. Only the first row is read below, which for a unique key is the
    // only one.
    ResultSet rs = this.dbManager.executePreparedQuery();

    FhxComShareDto fhxComShareDto = null;
    // The DTO is created only when a row exists, which is why the method can return null.
    if (rs.next()) {
      fhxComShareDto = new FhxComShareDto();

      // Each index is written as the zero-based position in the SELECT list plus one, because JDBC
      // columns are numbered from 1. For example, createDate is position 25, so it is read from
      // column 26.
      fhxComShareDto.setTreatyNo(this.dbManager.getString(rs, 0 + 1));
      fhxComShareDto.setSerialNo(this.dbManager.getLong(rs, 1 + 1));
      fhxComShareDto.setOptType(this.dbManager.getString(rs, 2 + 1));
      fhxComShareDto.setAccType(this.dbManager.getString(rs, 3 + 1));
      fhxComShareDto.setReinsCode(this.dbManager.getString(rs, 4 + 1));
      fhxComShareDto.setFinalReinsCode(this.dbManager.getString(rs, 5 + 1));
      fhxComShareDto.setAccperiod(this.dbManager.getString(rs, 6 + 1));
      fhxComShareDto.setSectionNo(this.dbManager.getString(rs, 7 + 1));
      fhxComShareDto.setRiskCode(this.dbManager.getString(rs, 8 + 1));
      fhxComShareDto.setLayerNo(this.dbManager.getString(rs, 9 + 1));
      fhxComShareDto.setBusinessType1(this.dbManager.getString(rs, 10 + 1));
      fhxComShareDto.setPolicyType(this.dbManager.getString(rs, 11 + 1));
      fhxComShareDto.setComCode(this.dbManager.getString(rs, 12 + 1));
      fhxComShareDto.setYearMonth(this.dbManager.getString(rs, 13 + 1));
      fhxComShareDto.setCurrency(this.dbManager.getString(rs, 14 + 1));
      fhxComShareDto.setCalParamValue1(this.dbManager.getDouble(rs, 15 + 1));
      fhxComShareDto.setCalParamValue2(this.dbManager.getDouble(rs, 16 + 1));
      fhxComShareDto.setCalParamValue3(this.dbManager.getDouble(rs, 17 + 1));
      fhxComShareDto.setCalParamValue4(this.dbManager.getDouble(rs, 18 + 1));
      fhxComShareDto.setShareRate(this.dbManager.getDouble(rs, 19 + 1));
      fhxComShareDto.setShareValue(this.dbManager.getDouble(rs, 20 + 1));
      fhxComShareDto.setShareTimes(this.dbManager.getLong(rs, 21 + 1));
      fhxComShareDto.setShareRule(this.dbManager.getString(rs, 22 + 1));
      fhxComShareDto.setMakeComCode(this.dbManager.getString(rs, 23 + 1));
      fhxComShareDto.setCreateCode(this.dbManager.getString(rs, 24 + 1));
      // createDate is read with getDateTime. The extra argument 13 is passed through to dbManager
      // exactly as written, and the column index follows the same position-plus-one pattern.
      fhxComShareDto.setCreateDate(this.dbManager.getDateTime(rs, 13, 25 + 1));
      fhxComShareDto.setAccNo(this.dbManager.getString(rs, 26 + 1));
      fhxComShareDto.setFlag(this.dbManager.getString(rs, 27 + 1));
      fhxComShareDto.setNoTaxSharePremium(this.dbManager.getDouble(rs, 28 + 1));
      fhxComShareDto.setVatTax(this.dbManager.getDouble(rs, 29 + 1));
      fhxComShareDto.setWVatTax(this.dbManager.getDouble(rs, 30 + 1));
      fhxComShareDto.setConstructFee(this.dbManager.getDouble(rs, 31 + 1));
      fhxComShareDto.setEducationFee(this.dbManager.getDouble(rs, 32 + 1));
      fhxComShareDto.setPlaceeducationFee(this.dbManager.getDouble(rs, 33 + 1));
      fhxComShareDto.setWithholdFlag(this.dbManager.getString(rs, 34 + 1));
      fhxComShareDto.setTaxFlag(this.dbManager.getString(rs, 35 + 1));
      fhxComShareDto.setTaxRate(this.dbManager.getDouble(rs, 36 + 1));

    }

    // Closed after the single read, before returning.
    rs.close();

    return fhxComShareDto;
  }

  /**
   * Runs a SELECT using caller-supplied predicate text and returns up to one page of DTOs. pageNo
   * of 0 or below returns every matching row. Otherwise the method skips rowsPerPage*(pageNo-1)
   * rows and returns at most rowsPerPage rows.
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws
      Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("SELECT ");
    sql.append("treatyNo,");
    sql.append("serialNo,");
    sql.append("optType,");
    sql.append("accType,");
    sql.append("reinsCode,");
    sql.append("finalReinsCode,");
    sql.append("accperiod,");
    sql.append("sectionNo,");
    sql.append("riskCode,");
    sql.append("layerNo,");
    sql.append("businessType1,");
    sql.append("policyType,");
    sql.append("comCode,");
    sql.append("yearMonth,");
    sql.append("currency,");
    sql.append("calParamValue1,");
    sql.append("calParamValue2,");
    sql.append("calParamValue3,");
    sql.append("calParamValue4,");
    sql.append("shareRate,");
    sql.append("shareValue,");
    sql.append("shareTimes,");
    sql.append("shareRule,");
    sql.append("makeComCode,");
    sql.append("createCode,");
    sql.append("createDate,");
    sql.append("accno,");
    sql.append("flag, ");
    sql.append("noTaxSharePremium, ");
    sql.append("vatTax, ");
    sql.append("WVatTax, ");
    sql.append("constructFee , ");
    sql.append("educationFee , ");
    sql.append("placeeducationFee , ");
    sql.append("withholdFlag , ");
    sql.append("taxFlag , ");
    sql.append("taxRate  ");
    sql.append("FROM FhxComShare WHERE ");
    // The conditions string is appended exactly as given, so it must be a complete SQL predicate.
    // Any ORDER BY it carries is also what makes the paging repeatable from one call to the next.
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // Executed as a plain statement, since the predicate is literal text with no placeholders to
    // bind.
    ResultSet rs = this.dbManager.executeQuery(sql.toString());
    // For page 1 nothing is skipped. For pageNo 3 with rowsPerPage 20, locate positions past the
    // first 40 rows, so the loop then reads rows 41 to 60.
    if (pageNo > 1) {
      this.dbManager.locate(rs, rowsPerPage * (pageNo - 1));
    }
    int count = 0;
    // rowsPerPage is used as the initial capacity of the list. A negative value makes the
    // ArrayList constructor throw IllegalArgumentException before any row is read.
    Collection fhxComShareDtoSet = new ArrayList(rowsPerPage);
    FhxComShareDto fhxComShareDto = null;
    while (rs.next()) {
      ++count;
      // count reaches rowsPerPage+1 on the first extra row, which stops the loop without mapping
      // that row. With pageNo above 0 and rowsPerPage 0, the first row already breaks the loop and
      // the result is empty.
      if ((pageNo > 0) && (count > rowsPerPage)) {
        break;
      }

      fhxComShareDto = new FhxComShareDto();
      fhxComShareDto.setTreatyNo(this.dbManager.getString(rs, 0 + 1));
      fhxComShareDto.setSerialNo(this.dbManager.getLong(rs, 1 + 1));
      fhxComShareDto.setOptType(this.dbManager.getString(rs, 2 + 1));
      fhxComShareDto.setAccType(this.dbManager.getString(rs, 3 + 1));
      fhxComShareDto.setReinsCode(this.dbManager.getString(rs, 4 + 1));
      fhxComShareDto.setFinalReinsCode(this.dbManager.getString(rs, 5 + 1));
      fhxComShareDto.setAccperiod(this.dbManager.getString(rs, 6 + 1));
      fhxComShareDto.setSectionNo(this.dbManager.getString(rs, 7 + 1));
      fhxComShareDto.setRiskCode(this.dbManager.getString(rs, 8 + 1));
      fhxComShareDto.setLayerNo(this.dbManager.getString(rs, 9 + 1));
      fhxComShareDto.setBusinessType1(this.dbManager.getString(rs, 10 + 1));
      fhxComShareDto.setPolicyType(this.dbManager.getString(rs, 11 + 1));
      fhxComShareDto.setComCode(this.dbManager.getString(rs, 12 + 1));
      fhxComShareDto.setYearMonth(this.dbManager.getString(rs, 13 + 1));
      fhxComShareDto.setCurrency(this.dbManager.getString(rs, 14 + 1));
      fhxComShareDto.setCalParamValue1(this.dbManager.getDouble(rs, 15 + 1));
      fhxComShareDto.setCalParamValue2(this.dbManager.getDouble(rs, 16 + 1));
      fhxComShareDto.setCalParamValue3(this.dbManager.getDouble(rs, 17 + 1));
      fhxComShareDto.setCalParamValue4(this.dbManager.getDouble(rs, 18 + 1));
      fhxComShareDto.setShareRate(this.dbManager.getDouble(rs, 19 + 1));
      fhxComShareDto.setShareValue(this.dbManager.getDouble(rs, 20 + 1));
      fhxComShareDto.setShareTimes(this.dbManager.getLong(rs, 21 + 1));
      fhxComShareDto.setShareRule(this.dbManager.getString(rs, 22 + 1));
      fhxComShareDto.setMakeComCode(this.dbManager.getString(rs, 23 + 1));
      fhxComShareDto.setCreateCode(this.dbManager.getString(rs, 24 + 1));
      fhxComShareDto.setCreateDate(this.dbManager.getDateTime(rs, 13, 25 + 1));
      fhxComShareDto.setAccNo(this.dbManager.getString(rs, 26+1));
      fhxComShareDto.setFlag(this.dbManager.getString(rs, 27 + 1));
      fhxComShareDto.setNoTaxSharePremium(this.dbManager.getDouble(rs, 28 + 1));
      fhxComShareDto.setVatTax(this.dbManager.getDouble(rs, 29 + 1));
      fhxComShareDto.setWVatTax(this.dbManager.getDouble(rs, 30 + 1));
      fhxComShareDto.setConstructFee(this.dbManager.getDouble(rs, 31 + 1));
      fhxComShareDto.setEducationFee(this.dbManager.getDouble(rs, 32 + 1));
      fhxComShareDto.setPlaceeducationFee(this.dbManager.getDouble(rs, 33 + 1));
      fhxComShareDto.setWithholdFlag(this.dbManager.getString(rs, 34 + 1));
      fhxComShareDto.setTaxFlag(this.dbManager.getString(rs, 35 + 1));
      fhxComShareDto.setTaxRate(this.dbManager.getDouble(rs, 36 + 1));

      fhxComShareDtoSet.add(fhxComShareDto);
    }

    rs.close();

    return fhxComShareDtoSet;
  }

  /**
   * Passing pageNo 0 switches off both the skip and the row limit, so every row matching the
   * conditions is returned.
   */
  public Collection findByConditions(String conditions) throws Exception {
    return findByConditions(conditions, 0, 0);
  }

  /**
   * Deletes all rows matching the raw predicate and returns the number of rows affected, as
   * reported by executeUpdate.
   */
  public int deleteByConditions(String conditions) throws Exception {
    StringBuffer sql = new StringBuffer(100);

    sql.append("DELETE FROM FhxComShare WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    int count = this.dbManager.executeUpdate(sql.toString());

    return count;
  }

  /**
   * Returns the count(*) for the raw predicate. The -1 starting value is always overwritten,
   * because an aggregate query without GROUP BY always returns exactly one row.
   */
  public int getCount(String conditions) throws Exception {
    int count = -1;

    StringBuffer sql = new StringBuffer(100);

    sql.append("SELECT count(*) FROM FhxComShare WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    ResultSet rs = this.dbManager.executeQuery(sql.toString());
    // The result of next() is not checked, which relies on count(*) returning a single row even
    // when nothing matches.
    rs.next();
    count = this.dbManager.getInt(rs, 0 + 1);
    rs.close();

    return count;
  }

  /**
   * Returns a YearMonth value for the treaty, limited to rows with sharetimes 3, acctype '4',
   * accperiod 'C' and a flag whose substr test yields '0'. It returns an empty string when no row
   * qualifies.
   */
  public String getYearMonth(String treatyNo) throws Exception {
    String count = "";

    StringBuffer sql = new StringBuffer(100);

    // treatyNo is bound as a parameter, while the other filters are fixed literals inside the SQL.
    sql.append("SELECT distinct(YearMonth) FROM FhxComShare WHERE treatyNo=? and sharetimes=3 " +
            "and acctype='4' and accperiod='C' and substr(flag,0,1) = '0'");

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    this.dbManager.prepareStatement(sql.toString());
    this.dbManager.setString(1, treatyNo);
    ResultSet rs = this.dbManager.executePreparedQuery();
    // Only the first distinct value is read. With no ORDER BY, SQL does not fix which value comes
    // first when several YearMonth values qualify.
    if (rs.next()) {
      count = this.dbManager.getString(rs, 0 + 1);
    }
    rs.close();

    return count;
  }

  /**
   * Returns the sum of shareValue over the rows matching the raw predicate.
   */
  public double getSumValue(String conditions) throws Exception {
    double count = 0.00;

    StringBuffer sql = new StringBuffer(100);

    sql.append("SELECT sum(shareValue) FROM FhxComShare WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    ResultSet rs = this.dbManager.executeQuery(sql.toString());
    // A sum aggregate always yields one row. When no rows match, SQL returns NULL for the sum, and
    // the value returned then depends on how dbManager.getDouble reads a NULL column.
    rs.next();
    count = this.dbManager.getDouble(rs, 0 + 1);
    rs.close();

    return count;
  }
}
