/*
 * Maps rows of the PrpCreinsShare table to and from PrpCreinsShareDto objects through a DBManager
 * supplied by the caller. It offers single and batch insert, plus update, delete and lookup by the
 * four-part key PolicyNo, DangerNo, SerialNo and ReinsNo, plus select, delete and count by a
 * caller-written condition. Each keyed method builds its SQL text, logs a readable copy with
 * values inlined when debug is on, then calls prepareStatement, binds parameters by position and
 * executes, so calls on the DBManager must follow that order. The 34 columns appear in the same
 * order in the insert and select lists, so insert bind positions and select read positions refer
 * to the same fields.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title: DBPrpCreinsShareBase</p>
 * <p>Description: - PrpCreinsShare database access object.</p>
 */
public class DBPrpCreinsShareBase {
  /**
   * Shared by every method and set once by the constructor; each method prepares its own statement
   * on it, so calls on one instance must not interleave.
   */
  protected DBManager dbManager = null;

  /**
   * The manager is stored without a null check; a null value fails with NullPointerException only
   * when a method first calls into it.
   */
  public DBPrpCreinsShareBase(DBManager dbManager) {
    this.dbManager = dbManager;
	}

  /**
   * Static, so all instances share it; its debug level decides whether each method spends time
   * building the logged SQL copy.
   */
  private static Logger logger = Logger.getLogger(DBPrpCreinsShareBase.class);

  /**
   * insert PrpCreinsShareDto into database table
   * @param prpCreinsShareDto BusinessObject
   * @throws Exception
   */
  public void insert(PrpCreinsShareDto prpCreinsShareDto) throws Exception {
		// 200 is only a starting capacity; the buffer grows as the 34 column names are appended.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpCreinsShare (");
    // The order of these columns fixes the placeholder positions 1 to 34 bound below, so adding a
    // column means adding a name here, a ? in the VALUES list and a setter at the matching index.
    sql.append("PolicyNo,");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("ReinsMode,");
    sql.append("TreatyNo,");
    sql.append("RefNo,");
    sql.append("SectionNo,");
    sql.append("ReinsType,");
    sql.append("ReinsNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsName,");
    sql.append("FReinsCode,");
    sql.append("FReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("Currency,");
    sql.append("Amount,");
    sql.append("Premium,");
    sql.append("CommRate,");
    sql.append("Commission,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Remarks,");
    sql.append("Flag, ");
    sql.append("acceptanceAmount, ");
    sql.append("limitamount,");
    sql.append("noTaxPremium,");
    sql.append("taxflag,");
    sql.append("vatTaxRate,");
    sql.append("taxFee ");
    sql.append(") ");

		// The logged copy is built only when debug is on and is never executed, so the work below
		// costs nothing when debug logging is off.
		if(logger.isDebugEnabled()){
			// Four times the column-list length is a guess at the room the inlined values need;
			// the buffer still grows if they need more.
			StringBuffer sqlLog = new StringBuffer(sql.length() * 4);
			sqlLog.append(sql.toString());

      // Text columns are wrapped in single quotes and numbers are not, so the log reads like
      // literal SQL; values are appended as they are, so a null string appears as the word null
      // inside the quotes.
      sqlLog.append("VALUES(");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getPolicyNo()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getProposalNo()).append("',");
      //  integer
      sqlLog.append("").append(prpCreinsShareDto.getDangerNo()).append(",");
      //  integer
      sqlLog.append("").append(prpCreinsShareDto.getSerialNo()).append(",");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getReinsMode()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getTreatyNo()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getRefNo()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getSectionNo()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getReinsType()).append("',");
      //  integer
      sqlLog.append("").append(prpCreinsShareDto.getReinsNo()).append(",");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getReinsCode()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getReinsName()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getFReinsCode()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getFReinsName()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getPayCode()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getPayName()).append("',");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getShareRate()).append(",");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getCurrency()).append("',");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getAmount()).append(",");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getPremium()).append(",");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getCommRate()).append(",");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getCommission()).append(",");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getTaxRate()).append(",");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getOthRate()).append(",");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getCurrencyFlag()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getFacFlag()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getRemarks()).append("',");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getFlag()).append("',");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getAcceptanceAmount()).append(",");
      //  double
      sqlLog.append("'").append(prpCreinsShareDto.getLimitAmount()).append("',");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getNoTaxPremium()).append(",");
      //  String
      sqlLog.append("'").append(prpCreinsShareDto.getTaxFlag()).append("',");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getVatTaxRate()).append(",");
      //  double
      sqlLog.append("").append(prpCreinsShareDto.getTaxFee()).append(" )");

			logger.debug(sqlLog.toString());
		}

    // Exactly 34 placeholders, one per listed column; this count must change together with the
    // column list and the setters.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    // Must come before the setters, because the setters and executePreparedUpdate act on the
    // statement prepared here.
    dbManager.prepareStatement(sql.toString());

    // Positions 1 to 34 follow the column list above one to one; for example position 17 is
    // ShareRate, the 17th name listed.
    dbManager.setString(1, prpCreinsShareDto.getPolicyNo());
    dbManager.setString(2, prpCreinsShareDto.getProposalNo());
    dbManager.setInt(3, prpCreinsShareDto.getDangerNo());
    dbManager.setInt(4, prpCreinsShareDto.getSerialNo());
    dbManager.setString(5, prpCreinsShareDto.getReinsMode());
    dbManager.setString(6, prpCreinsShareDto.getTreatyNo());
    dbManager.setString(7, prpCreinsShareDto.getRefNo());
    dbManager.setString(8, prpCreinsShareDto.getSectionNo());
    dbManager.setString(9, prpCreinsShareDto.getReinsType());
    dbManager.setInt(10, prpCreinsShareDto.getReinsNo());
    dbManager.setString(11, prpCreinsShareDto.getReinsCode());
    dbManager.setString(12, prpCreinsShareDto.getReinsName());
    dbManager.setString(13, prpCreinsShareDto.getFReinsCode());
    dbManager.setString(14, prpCreinsShareDto.getFReinsName());
    dbManager.setString(15, prpCreinsShareDto.getPayCode());
    dbManager.setString(16, prpCreinsShareDto.getPayName());
    dbManager.setDouble(17, prpCreinsShareDto.getShareRate());
    dbManager.setString(18, prpCreinsShareDto.getCurrency());
    dbManager.setDouble(19, prpCreinsShareDto.getAmount());
    dbManager.setDouble(20, prpCreinsShareDto.getPremium());
    dbManager.setDouble(21, prpCreinsShareDto.getCommRate());
    dbManager.setDouble(22, prpCreinsShareDto.getCommission());
    dbManager.setDouble(23, prpCreinsShareDto.getTaxRate());
    dbManager.setDouble(24, prpCreinsShareDto.getOthRate());
    dbManager.setString(25, prpCreinsShareDto.getCurrencyFlag());
    dbManager.setString(26, prpCreinsShareDto.getFacFlag());
    dbManager.setString(27, prpCreinsShareDto.getRemarks());
    dbManager.setString(28, prpCreinsShareDto.getFlag());
    dbManager.setDouble(29, prpCreinsShareDto.getAcceptanceAmount());
    dbManager.setDouble(30, prpCreinsShareDto.getLimitAmount());
    dbManager.setDouble(31, prpCreinsShareDto.getNoTaxPremium());
    dbManager.setString(32, prpCreinsShareDto.getTaxFlag());
    dbManager.setDouble(33, prpCreinsShareDto.getVatTaxRate());
    dbManager.setDouble(34, prpCreinsShareDto.getTaxFee());
    // Runs one INSERT; nothing here catches errors, so a duplicate key or a failed bind reaches
    // the caller as the thrown Exception.
    dbManager.executePreparedUpdate();
  }

  /**
   * insertAll(Collection) - insert a collection of data into database table
   * @param prpCreinsShareDtoSet - Collection
   * @throws Exception
   */
  public void insertAll(Collection prpCreinsShareDtoSet) throws Exception {
		// Same column list as insert, but the VALUES part holds placeholders only, because one
		// prepared statement is reused for every element of the collection.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpCreinsShare (");
    sql.append("PolicyNo,");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("ReinsMode,");
    sql.append("TreatyNo,");
    sql.append("RefNo,");
    sql.append("SectionNo,");
    sql.append("ReinsType,");
    sql.append("ReinsNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsName,");
    sql.append("FReinsCode,");
    sql.append("FReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("Currency,");
    sql.append("Amount,");
    sql.append("Premium,");
    sql.append("CommRate,");
    sql.append("Commission,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Remarks,");
    sql.append("Flag, ");
    sql.append("acceptanceAmount, ");
    sql.append("limitamount,");
    sql.append("noTaxPremium,");
    sql.append("taxflag,");
    sql.append("vatTaxRate,");
    sql.append("taxFee ");
    sql.append(") ");
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder text is logged; the per-row values are not.
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
    // Prepared once before the loop; each pass rebinds all 34 positions on this one statement.
    dbManager.prepareStatement(sql.toString());

    PrpCreinsShareDto prpCreinsShareDto = null;
    // The collection is raw, so each element is cast; a non-PrpCreinsShareDto element throws
    // ClassCastException after the earlier elements were already added to the batch.
    Iterator iterator = prpCreinsShareDtoSet.iterator();
    while (iterator.hasNext()) {
      prpCreinsShareDto = (PrpCreinsShareDto) iterator.next();

      // Every position is set again for each element, so no value from the previous element is
      // left bound.
      dbManager.setString(1, prpCreinsShareDto.getPolicyNo());
      dbManager.setString(2, prpCreinsShareDto.getProposalNo());
      dbManager.setInt(3, prpCreinsShareDto.getDangerNo());
      dbManager.setInt(4, prpCreinsShareDto.getSerialNo());
      dbManager.setString(5, prpCreinsShareDto.getReinsMode());
      dbManager.setString(6, prpCreinsShareDto.getTreatyNo());
      dbManager.setString(7, prpCreinsShareDto.getRefNo());
      dbManager.setString(8, prpCreinsShareDto.getSectionNo());
      dbManager.setString(9, prpCreinsShareDto.getReinsType());
      dbManager.setInt(10, prpCreinsShareDto.getReinsNo());
      dbManager.setString(11, prpCreinsShareDto.getReinsCode());
      dbManager.setString(12, prpCreinsShareDto.getReinsName());
      dbManager.setString(13, prpCreinsShareDto.getFReinsCode());
      dbManager.setString(14, prpCreinsShareDto.getFReinsName());
      dbManager.setString(15, prpCreinsShareDto.getPayCode());
      dbManager.setString(16, prpCreinsShareDto.getPayName());
      dbManager.setDouble(17, prpCreinsShareDto.getShareRate());
      dbManager.setString(18, prpCreinsShareDto.getCurrency());
      dbManager.setDouble(19, prpCreinsShareDto.getAmount());
      dbManager.setDouble(20, prpCreinsShareDto.getPremium());
      dbManager.setDouble(21, prpCreinsShareDto.getCommRate());
      dbManager.setDouble(22, prpCreinsShareDto.getCommission());
      dbManager.setDouble(23, prpCreinsShareDto.getTaxRate());
      dbManager.setDouble(24, prpCreinsShareDto.getOthRate());
      dbManager.setString(25, prpCreinsShareDto.getCurrencyFlag());
      dbManager.setString(26, prpCreinsShareDto.getFacFlag());
      dbManager.setString(27, prpCreinsShareDto.getRemarks());
      dbManager.setString(28, prpCreinsShareDto.getFlag());
      dbManager.setDouble(29, prpCreinsShareDto.getAcceptanceAmount());
      dbManager.setDouble(30, prpCreinsShareDto.getLimitAmount());
      dbManager.setDouble(31, prpCreinsShareDto.getNoTaxPremium());
      dbManager.setString(32, prpCreinsShareDto.getTaxFlag());
      dbManager.setDouble(33, prpCreinsShareDto.getVatTaxRate());
      dbManager.setDouble(34, prpCreinsShareDto.getTaxFee());

      // Queues the current 34 bindings as one row of the batch.
      dbManager.addBatch();
    }
    // Sends all queued rows in one call after the loop; an empty collection reaches this call with
    // nothing queued.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * delete PrpCreinsShareDto from database table
   * @param argPolicyNo String
   * @param argDangerNo int
   * @param argSerialNo int
   * @param argReinsNo int
   * @throws Exception
   */
  public void delete(String argPolicyNo, int argDangerNo, int argSerialNo, int argReinsNo) throws Exception{
		// 100 is a starting capacity for the short DELETE text.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpCreinsShare ");

		// The log inlines the key, quoting only the string PolicyNo; for arguments ("P1", 1, 2, 3)
		// it logs DELETE FROM PrpCreinsShare WHERE PolicyNo='P1' AND DangerNo=1 AND SerialNo=2 AND
		// ReinsNo=3.
		if(logger.isDebugEnabled()){
			StringBuffer sqlLog = new StringBuffer(sql.length() * 4);
			sqlLog.append(sql.toString());

      sqlLog.append("WHERE ");
      sqlLog.append("PolicyNo=").append("'").append(argPolicyNo).append("' AND ");
      sqlLog.append("DangerNo=").append("").append(argDangerNo).append(" AND ");
      sqlLog.append("SerialNo=").append("").append(argSerialNo).append(" AND ");
      sqlLog.append("ReinsNo=").append("").append(argReinsNo).append("");
			logger.debug(sqlLog.toString());
		}

    // The placeholder WHERE clause is appended only after the log block, which copied the text
    // before this point and added its own WHERE with literal values.
    sql.append("WHERE ");
    sql.append("PolicyNo = ? And ");
    sql.append("DangerNo = ? And ");
    sql.append("SerialNo = ? And ");
    sql.append("ReinsNo = ?");

    // The four key parts are bound in the order of the WHERE clause: PolicyNo as a string, then
    // DangerNo, SerialNo and ReinsNo as ints.
    dbManager.prepareStatement(sql.toString());

    dbManager.setString(1, argPolicyNo);
    dbManager.setInt(2, argDangerNo);
    dbManager.setInt(3, argSerialNo);
    dbManager.setInt(4, argReinsNo);
		// Removes only rows matching all four key parts; no row count is returned, so a missing
		// row is not reported.
		dbManager.executePreparedUpdate();
  }

  /**
   * update PrpCreinsShareDto in database table
   * @param prpCreinsShareDto PrpCreinsShareDto
   * @throws Exception
   */
  public void update(PrpCreinsShareDto prpCreinsShareDto) throws Exception {
		// SET lists the 30 non-key columns only; the key columns appear just in the WHERE clause,
		// so this update never changes a row's key.
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE PrpCreinsShare SET ");
    sql.append("ProposalNo = ?, ");
    sql.append("ReinsMode = ?, ");
    sql.append("TreatyNo = ?, ");
    sql.append("RefNo = ?, ");
    sql.append("SectionNo = ?, ");
    sql.append("ReinsType = ?, ");
    sql.append("ReinsCode = ?, ");
    sql.append("ReinsName = ?, ");
    sql.append("FReinsCode = ?, ");
    sql.append("FReinsName = ?, ");
    sql.append("PayCode = ?, ");
    sql.append("PayName = ?, ");
    sql.append("ShareRate = ?, ");
    sql.append("Currency = ?, ");
    sql.append("Amount = ?, ");
    sql.append("Premium = ?, ");
    sql.append("CommRate = ?, ");
    sql.append("Commission = ?, ");
    sql.append("TaxRate = ?, ");
    sql.append("OthRate = ?, ");
    sql.append("CurrencyFlag = ?, ");
    sql.append("FacFlag = ?, ");
    sql.append("Remarks = ?, ");
    sql.append("Flag = ?, ");
    sql.append("acceptanceAmount = ?, ");
    sql.append("limitamount = ?,");
    sql.append("noTaxPremium  = ?,");
    sql.append("taxflag  = ?,");
    sql.append("vatTaxRate  = ?,");
    sql.append("taxFee  = ? ");

		// Logs the SET list with its ? marks followed by the key values, not the new column
		// values.
		if(logger.isDebugEnabled()){
			StringBuffer sqlLog = new StringBuffer(sql.length() * 4);
			sqlLog.append(sql.toString());

      sqlLog.append("WHERE ");
      sqlLog.append("PolicyNo=").append("'").append(prpCreinsShareDto.getPolicyNo()).append("' AND ");
      sqlLog.append("DangerNo=").append("").append(prpCreinsShareDto.getDangerNo()).append(" AND ");
      sqlLog.append("SerialNo=").append("").append(prpCreinsShareDto.getSerialNo()).append(" AND ");
      sqlLog.append("ReinsNo=").append("").append(prpCreinsShareDto.getReinsNo()).append("");
			logger.debug(sqlLog.toString());
		}

    // Appended after the SET list, so the four key placeholders take positions 31 to 34.
    sql.append("WHERE ");
    sql.append("PolicyNo = ? And ");
    sql.append("DangerNo = ? And ");
    sql.append("SerialNo = ? And ");
    sql.append("ReinsNo = ?");

    dbManager.prepareStatement(sql.toString());

    // Positions 1 to 30 follow the SET order, which is the insert order with the key columns left
    // out; shifting one line here misaligns every later binding.
    dbManager.setString(1, prpCreinsShareDto.getProposalNo());
    dbManager.setString(2, prpCreinsShareDto.getReinsMode());
    dbManager.setString(3, prpCreinsShareDto.getTreatyNo());
    dbManager.setString(4, prpCreinsShareDto.getRefNo());
    dbManager.setString(5, prpCreinsShareDto.getSectionNo());
    dbManager.setString(6, prpCreinsShareDto.getReinsType());
    dbManager.setString(7, prpCreinsShareDto.getReinsCode());
    dbManager.setString(8, prpCreinsShareDto.getReinsName());
    dbManager.setString(9, prpCreinsShareDto.getFReinsCode());
    dbManager.setString(10, prpCreinsShareDto.getFReinsName());
    dbManager.setString(11, prpCreinsShareDto.getPayCode());
    dbManager.setString(12, prpCreinsShareDto.getPayName());
    dbManager.setDouble(13, prpCreinsShareDto.getShareRate());
    dbManager.setString(14, prpCreinsShareDto.getCurrency());
    dbManager.setDouble(15, prpCreinsShareDto.getAmount());
    dbManager.setDouble(16, prpCreinsShareDto.getPremium());
    dbManager.setDouble(17, prpCreinsShareDto.getCommRate());
    dbManager.setDouble(18, prpCreinsShareDto.getCommission());
    dbManager.setDouble(19, prpCreinsShareDto.getTaxRate());
    dbManager.setDouble(20, prpCreinsShareDto.getOthRate());
    dbManager.setString(21, prpCreinsShareDto.getCurrencyFlag());
    dbManager.setString(22, prpCreinsShareDto.getFacFlag());
    dbManager.setString(23, prpCreinsShareDto.getRemarks());
    dbManager.setString(24, prpCreinsShareDto.getFlag());
    dbManager.setDouble(25, prpCreinsShareDto.getAcceptanceAmount());
    dbManager.setDouble(26, prpCreinsShareDto.getLimitAmount());
    dbManager.setDouble(27, prpCreinsShareDto.getNoTaxPremium());
    dbManager.setString(28, prpCreinsShareDto.getTaxFlag());
    dbManager.setDouble(29, prpCreinsShareDto.getVatTaxRate());
    dbManager.setDouble(30, prpCreinsShareDto.getTaxFee());
    // The key values come last, matching the WHERE placeholders that follow the SET list.
    dbManager.setString(31, prpCreinsShareDto.getPolicyNo());
    dbManager.setInt(32, prpCreinsShareDto.getDangerNo());
    dbManager.setInt(33, prpCreinsShareDto.getSerialNo());
    dbManager.setInt(34, prpCreinsShareDto.getReinsNo());
		// If no row has that key nothing changes, and since no count is returned the caller is not
		// told.
		dbManager.executePreparedUpdate();
  }

  /**
   * create new PrpCreinsShareDto by using primary key
   * @param argPolicyNo String
   * @param argDangerNo int
   * @param argSerialNo int
   * @param argReinsNo int
   * @return prpCreinsShareDto PrpCreinsShareDto
   * @throws Exception
   */
  public PrpCreinsShareDto findByPrimaryKey(String argPolicyNo, int argDangerNo, int argSerialNo, int argReinsNo) throws Exception {
		// 200 is a starting capacity; the buffer grows as the select list is added.
		StringBuffer sql = new StringBuffer(200);
		// The select list uses the insert column order, so read positions 1 to 34 below match the
		// same fields as the insert bindings.
		sql.append("SELECT ");
    sql.append("PolicyNo,");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("ReinsMode,");
    sql.append("TreatyNo,");
    sql.append("RefNo,");
    sql.append("SectionNo,");
    sql.append("ReinsType,");
    sql.append("ReinsNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsName,");
    sql.append("FReinsCode,");
    sql.append("FReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("Currency,");
    sql.append("Amount,");
    sql.append("Premium,");
    sql.append("CommRate,");
    sql.append("Commission,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Remarks,");
    sql.append("Flag, ");
    sql.append("acceptanceAmount, ");
    sql.append("limitamount,");
    sql.append("noTaxPremium,");
    sql.append("taxflag,");
    sql.append("vatTaxRate,");
    sql.append("taxFee ");
    sql.append("FROM PrpCreinsShare ");

		// Logs the query with the key values inlined, in the same form as delete.
		if(logger.isDebugEnabled()){
			StringBuffer sqlLog = new StringBuffer(sql.length() * 4);
			sqlLog.append(sql.toString());

      sqlLog.append("WHERE ");
      sqlLog.append("PolicyNo=").append("'").append(argPolicyNo).append("' AND ");
      sqlLog.append("DangerNo=").append("").append(argDangerNo).append(" AND ");
      sqlLog.append("SerialNo=").append("").append(argSerialNo).append(" AND ");
      sqlLog.append("ReinsNo=").append("").append(argReinsNo).append("");
			logger.debug(sqlLog.toString());
		}

    sql.append("WHERE ");
    sql.append("PolicyNo = ? And ");
    sql.append("DangerNo = ? And ");
    sql.append("SerialNo = ? And ");
    sql.append("ReinsNo = ?");

    dbManager.prepareStatement(sql.toString());

    dbManager.setString(1, argPolicyNo);
    dbManager.setInt(2, argDangerNo);
    dbManager.setInt(3, argSerialNo);
    dbManager.setInt(4, argReinsNo);
		// The key is bound before this call; the returned ResultSet is closed by this method
		// before it returns.
		ResultSet rs = dbManager.executePreparedQuery();

    // Stays null when no row matches, so a missing key gives the caller null rather than an
    // exception.
    PrpCreinsShareDto prpCreinsShareDto = null;
		// Only the first row is read; any further rows with the same key are ignored.
		if(rs.next()){
      prpCreinsShareDto = new PrpCreinsShareDto();

      // Each column is read by position with the DBManager getter for its type: string, int or
      // double, as in the insert bindings.
      prpCreinsShareDto.setPolicyNo(dbManager.getString(rs, 1));
      prpCreinsShareDto.setProposalNo(dbManager.getString(rs, 2));
      prpCreinsShareDto.setDangerNo(dbManager.getInt(rs, 3));
      prpCreinsShareDto.setSerialNo(dbManager.getInt(rs, 4));
      prpCreinsShareDto.setReinsMode(dbManager.getString(rs, 5));
      prpCreinsShareDto.setTreatyNo(dbManager.getString(rs, 6));
      prpCreinsShareDto.setRefNo(dbManager.getString(rs, 7));
      prpCreinsShareDto.setSectionNo(dbManager.getString(rs, 8));
      prpCreinsShareDto.setReinsType(dbManager.getString(rs, 9));
      prpCreinsShareDto.setReinsNo(dbManager.getInt(rs, 10));
      prpCreinsShareDto.setReinsCode(dbManager.getString(rs, 11));
      prpCreinsShareDto.setReinsName(dbManager.getString(rs, 12));
      prpCreinsShareDto.setFReinsCode(dbManager.getString(rs, 13));
      prpCreinsShareDto.setFReinsName(dbManager.getString(rs, 14));
      prpCreinsShareDto.setPayCode(dbManager.getString(rs, 15));
      prpCreinsShareDto.setPayName(dbManager.getString(rs, 16));
      prpCreinsShareDto.setShareRate(dbManager.getDouble(rs, 17));
      prpCreinsShareDto.setCurrency(dbManager.getString(rs, 18));
      prpCreinsShareDto.setAmount(dbManager.getDouble(rs, 19));
      prpCreinsShareDto.setPremium(dbManager.getDouble(rs, 20));
      prpCreinsShareDto.setCommRate(dbManager.getDouble(rs, 21));
      prpCreinsShareDto.setCommission(dbManager.getDouble(rs, 22));
      prpCreinsShareDto.setTaxRate(dbManager.getDouble(rs, 23));
      prpCreinsShareDto.setOthRate(dbManager.getDouble(rs, 24));
      prpCreinsShareDto.setCurrencyFlag(dbManager.getString(rs, 25));
      prpCreinsShareDto.setFacFlag(dbManager.getString(rs, 26));
      prpCreinsShareDto.setRemarks(dbManager.getString(rs, 27));
      prpCreinsShareDto.setFlag(dbManager.getString(rs, 28));
      prpCreinsShareDto.setAcceptanceAmount(dbManager.getDouble(rs, 29));
      prpCreinsShareDto.setLimitAmount(dbManager.getDouble(rs, 30));
      prpCreinsShareDto.setNoTaxPremium(dbManager.getDouble(rs, 31));
      prpCreinsShareDto.setTaxFlag(dbManager.getString(rs, 32));
      prpCreinsShareDto.setVatTaxRate(dbManager.getDouble(rs, 33));
      prpCreinsShareDto.setTaxFee(dbManager.getDouble(rs, 34));
		} else {
      // A missing key is recorded at info level, not thrown.
      logger.info("DBPrpCreinsShareBase.findByPrimaryKey() failure!");
		}

    // Reached on both the found and not-found paths before the DTO, or null, is returned.
    rs.close();

    return prpCreinsShareDto;
  }

  /**
   * find a page of PrpCreinsShareDto by conditionSql
   * @param conditionSql String
   * @param argPageNo int
   * @param argRowsPerPage int
   * @return prpCreinsShareDtoSet Collection
   * @throws Exception
   */
  public Collection findByConditions(String conditionSql, int argPageNo, int argRowsPerPage) throws Exception {
		// Same 34-column select as findByPrimaryKey, so the read positions below match it exactly.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
    sql.append("PolicyNo,");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("ReinsMode,");
    sql.append("TreatyNo,");
    sql.append("RefNo,");
    sql.append("SectionNo,");
    sql.append("ReinsType,");
    sql.append("ReinsNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsName,");
    sql.append("FReinsCode,");
    sql.append("FReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("Currency,");
    sql.append("Amount,");
    sql.append("Premium,");
    sql.append("CommRate,");
    sql.append("Commission,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Remarks,");
    sql.append("Flag, ");
    sql.append("acceptanceAmount, ");
    sql.append("limitamount,");
    sql.append("noTaxPremium,");
    sql.append("taxflag,");
    sql.append("vatTaxRate,");
    sql.append("taxFee ");
    // conditionSql is appended after WHERE as plain text, so it must be a complete SQL condition
    // with its own quoting, such as PolicyNo = 'P1'.
    sql.append("FROM PrpCreinsShare WHERE ");
    sql.append(conditionSql);

		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}

		// Run directly rather than prepared, because the condition text already carries its values
		// and there is nothing to bind.
		ResultSet rs = dbManager.executeQuery(sql.toString());
    // Counts the rows read from the start of the page, so the loop can stop after one page.
    int rowCount = 0;

    // move cursor to the first record of current page
		if(argPageNo > 1){
      // Skips the rows of earlier pages: for page 3 with 10 rows per page, locate gets (3 - 1) *
      // 10 = 20; pages 0 and 1 start from the first row.
      dbManager.locate(rs, (argPageNo - 1) * argRowsPerPage);
		}

    // Starting capacity is argRowsPerPage; the 0 passed by the one-argument overload gives an
    // empty list that grows, and a negative value throws IllegalArgumentException here.
    Collection prpCreinsShareDtoSet = new ArrayList(argRowsPerPage);
    PrpCreinsShareDto prpCreinsShareDto = null;
		while(rs.next()){
      // Incremented before the page check, so with 10 rows per page the 11th row read causes the
      // break and is not kept; when argPageNo is 0 the check is skipped and every remaining row is
      // read.
      rowCount ++;

      // if the number of returned rows reaches the value of argRowsPerPage then break out from the loop
      if(argPageNo > 0 && rowCount > argRowsPerPage) break;

      // A new DTO for each row, so no two entries in the result share an object.
      prpCreinsShareDto = new PrpCreinsShareDto();

      prpCreinsShareDto.setPolicyNo(dbManager.getString(rs, 1));
      prpCreinsShareDto.setProposalNo(dbManager.getString(rs, 2));
      prpCreinsShareDto.setDangerNo(dbManager.getInt(rs, 3));
      prpCreinsShareDto.setSerialNo(dbManager.getInt(rs, 4));
      prpCreinsShareDto.setReinsMode(dbManager.getString(rs, 5));
      prpCreinsShareDto.setTreatyNo(dbManager.getString(rs, 6));
      prpCreinsShareDto.setRefNo(dbManager.getString(rs, 7));
      prpCreinsShareDto.setSectionNo(dbManager.getString(rs, 8));
      prpCreinsShareDto.setReinsType(dbManager.getString(rs, 9));
      prpCreinsShareDto.setReinsNo(dbManager.getInt(rs, 10));
      prpCreinsShareDto.setReinsCode(dbManager.getString(rs, 11));
      prpCreinsShareDto.setReinsName(dbManager.getString(rs, 12));
      prpCreinsShareDto.setFReinsCode(dbManager.getString(rs, 13));
      prpCreinsShareDto.setFReinsName(dbManager.getString(rs, 14));
      prpCreinsShareDto.setPayCode(dbManager.getString(rs, 15));
      prpCreinsShareDto.setPayName(dbManager.getString(rs, 16));
      prpCreinsShareDto.setShareRate(dbManager.getDouble(rs, 17));
      prpCreinsShareDto.setCurrency(dbManager.getString(rs, 18));
      prpCreinsShareDto.setAmount(dbManager.getDouble(rs, 19));
      prpCreinsShareDto.setPremium(dbManager.getDouble(rs, 20));
      prpCreinsShareDto.setCommRate(dbManager.getDouble(rs, 21));
      prpCreinsShareDto.setCommission(dbManager.getDouble(rs, 22));
      prpCreinsShareDto.setTaxRate(dbManager.getDouble(rs, 23));
      prpCreinsShareDto.setOthRate(dbManager.getDouble(rs, 24));
      prpCreinsShareDto.setCurrencyFlag(dbManager.getString(rs, 25));
      prpCreinsShareDto.setFacFlag(dbManager.getString(rs, 26));
      prpCreinsShareDto.setRemarks(dbManager.getString(rs, 27));
      prpCreinsShareDto.setFlag(dbManager.getString(rs, 28));
      prpCreinsShareDto.setAcceptanceAmount(dbManager.getDouble(rs, 29));
      prpCreinsShareDto.setLimitAmount(dbManager.getDouble(rs, 30));
      prpCreinsShareDto.setNoTaxPremium(dbManager.getDouble(rs, 31));
      prpCreinsShareDto.setTaxFlag(dbManager.getString(rs, 32));
      prpCreinsShareDto.setVatTaxRate(dbManager.getDouble(rs, 33));
      prpCreinsShareDto.setTaxFee(dbManager.getDouble(rs, 34));

      // Rows are added in the order the query returns them, since no ORDER BY is added here.
      prpCreinsShareDtoSet.add(prpCreinsShareDto);
    }

    // Reached whether the loop ended by the page break or by running out of rows.
    rs.close();

    // Never null; an empty collection means no row was read for that page.
    return prpCreinsShareDtoSet;
  }

  /**
   * find all PrpCreinsShareDto matching conditionSql
   * @param conditionSql String
   * @return prpCreinsShareDtoSet Collection
   * @throws Exception
   */
  public Collection findByConditions(String conditionSql) throws Exception {
    // Page 0 skips both locate and the page-size break, and 0 rows per page only sets the list's
    // starting capacity, so every matching row is returned.
    return findByConditions(conditionSql, 0, 0);
  }

  /**
   * delte multiple rows of PrpCreinsShare by conditionSql
   * @param conditionSql String
   * @return number of deleted rows
   * @throws Exception
   */
  public int deleteByConditions(String conditionSql) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		// Follows the same rule as findByConditions: conditionSql must be a complete SQL condition
		// placed after WHERE.
		sql.append("DELETE FROM PrpCreinsShare WHERE ");
    sql.append(conditionSql);

		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
    // The value comes from executeUpdate and is returned unchanged; 0 means no row matched.
    int rowCount = dbManager.executeUpdate(sql.toString());

    return rowCount;
  }

  /**
   * get row count using conditionSql
   * @param conditionSql String
   * @return row count
   * @throws Exception
   */
  public int getCount(String conditionSql) throws Exception{
    // Starts at -1, but the read below overwrites it on every path that reaches the return.
    int rowCount = -1;
		StringBuffer sql = new StringBuffer(100);
		// Uses the same condition text as findByConditions, so the count for a given condition
		// equals the size of the unpaged findByConditions result.
		sql.append("SELECT count(*) FROM PrpCreinsShare WHERE ");
    sql.append(conditionSql);

		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
    ResultSet rs = dbManager.executeQuery(sql.toString());
		// A count(*) query without GROUP BY yields exactly one row, so next() is called once
		// without checking its result.
		rs.next();
    // The count is read from the only column of that row.
    rowCount = dbManager.getInt(rs, 1);
    rs.close();

		return rowCount;
  }
}
