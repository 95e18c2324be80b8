/*
 * Maps rows of the FeoEnquiry table to and from FeoEnquiryDto objects through one shared
 * DBManager. It offers single and batched inserts, update and delete by EnquiryNo, lookups by key
 * or by key plus DangerNo, condition-based finds with paging, counting, and a find that also fills
 * each DTO's sumPaid from a DBPrpLcompensate lookup. Every method builds its SQL in a StringBuffer
 * and, when debug output is on, logs a readable version. It then either prepares the text and
 * binds values by position, or runs it directly as plain text. The same 46 columns appear in the
 * same order in the insert and select lists, and every positional bind or read depends on that
 * order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Data-access class for FeoEnquiry that keeps no row state of its own, only the manager it was
 * built with, so one instance can serve many calls in sequence.
 */
public class DBFeoEnquiryBase {
  /**
   * Connection helper used by every method here and handed on to DBPrpLcompensate; it is
   * protected, so subclasses issue their statements through the same manager. No method in this
   * class closes or replaces it after construction.
   */
  protected DBManager dbManager = null;

  /**
   * One logger is shared by all instances; the debug checks around it keep the readable SQL
   * strings from being built when debug output is off.
   */
  private static Logger logger = Logger.getLogger(DBFeoEnquiryBase.class);

  /**
   * Keeps the manager for all later calls without checking it, so a null manager only fails when
   * the first method uses it.
   */
  public DBFeoEnquiryBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }
  /**
   * Writes one DTO as one new row. The column list is built first, then 46 placeholders, then each
   * value is bound at the index matching its column's position, and a single prepared update runs.
   * Any failure from the manager propagates as an Exception; nothing is caught here.
   */
  public void insert(FeoEnquiryDto dtoFeoEnquiry) throws Exception {

		// The initial capacity is only a hint; StringBuffer grows as the 46 column names are
		// appended.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FeoEnquiry (");
		sql.append("EnquiryNo,");
		sql.append("EnquiryType,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("ConnectionNo,");
		sql.append("PolicyNo,");
		sql.append("EndorseNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("Reinsured,");
		sql.append("InsuredName,");
		sql.append("InsuredAddress,");
		sql.append("StartDate,");
		sql.append("EndDate,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("Rate,");
		sql.append("SumPremium,");
		sql.append("BaseShare,");
		sql.append("Remarks,");
		sql.append("OperatorCode,");
		sql.append("CreateDate,");
		sql.append("VerifyFlag,");
		sql.append("VerifierCode,");
		sql.append("VerifyDate,");
		sql.append("ReinsHandleText,");
		sql.append("ModifierCode,");
		sql.append("ModifyDate,");
		sql.append("SpecialFacFlag,");
		sql.append("SpecialFacShare,");
		sql.append("FacFlag,");
		sql.append("FacShare,");
        // From here on the column names carry trailing spaces and lower case. Unquoted SQL
        // identifiers ignore both, so the bind indexes below rely on the order of the names, not
        // their spelling.
        sql.append("Flag, ");
        sql.append("DeductibleText, ");
        sql.append("compensateno , ");
        sql.append("businessnature,");
        sql.append("policybiztype,");
        sql.append("policytype,");
        sql.append("businesstype1,");
        sql.append("businesstype,");
        sql.append("othflag,");
        sql.append("businessprovince,");
        sql.append("businesstown,");
        sql.append("businesscounty,");
        sql.append("businessareaname,");
        sql.append("coinsFacType ");
		// The column list ends here, and VALUES is added separately so the debug branch can attach
		// literal values to the same prefix.
		sql.append(") ");

		// The logged statement inlines the values, quoting strings and dates and leaving the int
		// and double fields bare, purely for reading in the log. The statement actually executed
		// never contains these values as text.
		if (logger.isDebugEnabled()) {
		    // Four times the column-list length is only a sizing guess for the appended values;
		    // the buffer grows past it if needed.
		    StringBuffer debugSQL = new StringBuffer(sql.length() * 4);
		    debugSQL.append(sql.toString());
		    debugSQL.append("VALUES(");
		    debugSQL.append("'").append(dtoFeoEnquiry.getEnquiryNo()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getEnquiryType()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getProposalNo()).append("',");
		    debugSQL.append("").append(dtoFeoEnquiry.getDangerNo()).append(",");
		    debugSQL.append("'").append(dtoFeoEnquiry.getConnectionNo()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getPolicyNo()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getEndorseNo()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getClassCode()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getRiskCode()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getReinsured()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getInsuredName()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getInsuredAddress()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getStartDate()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getEndDate()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getCurrency()).append("',");
		    debugSQL.append("").append(dtoFeoEnquiry.getSumAmount()).append(",");
		    debugSQL.append("").append(dtoFeoEnquiry.getRate()).append(",");
		    debugSQL.append("").append(dtoFeoEnquiry.getSumPremium()).append(",");
		    debugSQL.append("").append(dtoFeoEnquiry.getBaseShare()).append(",");
		    debugSQL.append("'").append(dtoFeoEnquiry.getRemarks()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getOperatorCode()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getCreateDate()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getVerifyFlag()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getVerifierCode()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getVerifyDate()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getReinsHandleText()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getModifierCode()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getModifyDate()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getSpecialFacFlag()).append("',");
		    debugSQL.append("").append(dtoFeoEnquiry.getSpecialFacShare()).append(",");
		    debugSQL.append("'").append(dtoFeoEnquiry.getFacFlag()).append("',");
		    debugSQL.append("").append(dtoFeoEnquiry.getFacShare()).append(",");
		    debugSQL.append("").append(dtoFeoEnquiry.getFlag()).append(",");
		    debugSQL.append("'").append(dtoFeoEnquiry.getDeductibleText()).append("',");
		    debugSQL.append("'").append(dtoFeoEnquiry.getCompensateno()).append("')");
		    logger.debug(debugSQL.toString());
		}

		// There are forty-six placeholders, one per column in the list above. Adding or removing a
		// column means changing the list, this count and the bind indexes together.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The set calls that follow take no statement argument, so they apply to the statement
		// prepared here; prepareStatement must come before any binding.
		dbManager.prepareStatement(sql.toString());

		// Bind index n matches the n-th column in the list: 1 is EnquiryNo, 4 is DangerNo and 46
		// is coinsFacType.
		dbManager.setString(1, dtoFeoEnquiry.getEnquiryNo());
		dbManager.setString(2, dtoFeoEnquiry.getEnquiryType());
		dbManager.setString(3, dtoFeoEnquiry.getProposalNo());
		// DangerNo goes through setInt, the counterpart of the getInt read at position 4 in the
		// finders.
		dbManager.setInt(4, dtoFeoEnquiry.getDangerNo());
		dbManager.setString(5, dtoFeoEnquiry.getConnectionNo());
		dbManager.setString(6, dtoFeoEnquiry.getPolicyNo());
		dbManager.setString(7, dtoFeoEnquiry.getEndorseNo());
		dbManager.setString(8, dtoFeoEnquiry.getClassCode());
		dbManager.setString(9, dtoFeoEnquiry.getRiskCode());
		dbManager.setString(10, dtoFeoEnquiry.getReinsured());
		dbManager.setString(11, dtoFeoEnquiry.getInsuredName());
		dbManager.setString(12, dtoFeoEnquiry.getInsuredAddress());
		// The five date-time columns StartDate, EndDate, CreateDate, VerifyDate and ModifyDate
		// (indexes 13, 14, 22, 25, 28) are bound with setDateTime and read back in the finders
		// with getDateTime.
		dbManager.setDateTime(13, dtoFeoEnquiry.getStartDate());
		dbManager.setDateTime(14, dtoFeoEnquiry.getEndDate());
		dbManager.setString(15, dtoFeoEnquiry.getCurrency());
		// Amounts, rate and shares are bound as doubles, and the finders read the same positions
		// back with getDouble.
		dbManager.setDouble(16, dtoFeoEnquiry.getSumAmount());
		dbManager.setDouble(17, dtoFeoEnquiry.getRate());
		dbManager.setDouble(18, dtoFeoEnquiry.getSumPremium());
		dbManager.setDouble(19, dtoFeoEnquiry.getBaseShare());
		dbManager.setString(20, dtoFeoEnquiry.getRemarks());
		dbManager.setString(21, dtoFeoEnquiry.getOperatorCode());
		dbManager.setDateTime(22, dtoFeoEnquiry.getCreateDate());
		dbManager.setString(23, dtoFeoEnquiry.getVerifyFlag());
		dbManager.setString(24, dtoFeoEnquiry.getVerifierCode());
		dbManager.setDateTime(25, dtoFeoEnquiry.getVerifyDate());
		dbManager.setString(26, dtoFeoEnquiry.getReinsHandleText());
		dbManager.setString(27, dtoFeoEnquiry.getModifierCode());
		dbManager.setDateTime(28, dtoFeoEnquiry.getModifyDate());
		dbManager.setString(29, dtoFeoEnquiry.getSpecialFacFlag());
		dbManager.setDouble(30, dtoFeoEnquiry.getSpecialFacShare());
		dbManager.setString(31, dtoFeoEnquiry.getFacFlag());
		dbManager.setDouble(32, dtoFeoEnquiry.getFacShare());

        // Indexes 33 to 46 cover the columns listed after FacShare, in the same order: Flag,
        // DeductibleText, compensateno, then the business, area and coinsFacType fields.
        dbManager.setString(33, dtoFeoEnquiry.getFlag());
        dbManager.setString(34, dtoFeoEnquiry.getDeductibleText());
        dbManager.setString(35, dtoFeoEnquiry.getCompensateno());
        dbManager.setString(36, dtoFeoEnquiry.getBusinessNature());
        dbManager.setString(37, dtoFeoEnquiry.getPolicyBizType());
        dbManager.setString(38, dtoFeoEnquiry.getPolicyType());
        dbManager.setString(39, dtoFeoEnquiry.getBusinessType1());
        dbManager.setString(40, dtoFeoEnquiry.getBusinessType());
        dbManager.setString(41, dtoFeoEnquiry.getOthFlag());
        dbManager.setString(42, dtoFeoEnquiry.getBusinessProvince());
        dbManager.setString(43, dtoFeoEnquiry.getBusinessTown());
        dbManager.setString(44, dtoFeoEnquiry.getBusinessCounty());
        dbManager.setString(45, dtoFeoEnquiry.getBusinessAreaName());
        dbManager.setString(46, dtoFeoEnquiry.getCoinsFacType());
		// A single statement is executed, and no update count is returned to the caller.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in the collection using one prepared statement and one batch execution, so
	 * the statement is prepared once however many rows are sent. The SQL text matches insert's, so
	 * the two must change together. Each element is cast to FeoEnquiryDto, so an element of any
	 * other type throws ClassCastException while the batch is being built, before anything is
	 * executed.
	 */
	public void insertAll(Collection dtoFeoEnquiryColl) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FeoEnquiry (");
		sql.append("EnquiryNo,");
		sql.append("EnquiryType,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("ConnectionNo,");
		sql.append("PolicyNo,");
		sql.append("EndorseNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("Reinsured,");
		sql.append("InsuredName,");
		sql.append("InsuredAddress,");
		sql.append("StartDate,");
		sql.append("EndDate,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("Rate,");
		sql.append("SumPremium,");
		sql.append("BaseShare,");
		sql.append("Remarks,");
		sql.append("OperatorCode,");
		sql.append("CreateDate,");
		sql.append("VerifyFlag,");
		sql.append("VerifierCode,");
		sql.append("VerifyDate,");
		sql.append("ReinsHandleText,");
		sql.append("ModifierCode,");
		sql.append("ModifyDate,");
		sql.append("SpecialFacFlag,");
		sql.append("SpecialFacShare,");
		sql.append("FacFlag,");
		sql.append("FacShare,");
        sql.append("Flag, ");
        sql.append("DeductibleText, ");
        sql.append("compensateno , ");
        sql.append("businessnature,");
        sql.append("policybiztype,");
        sql.append("policytype,");
        sql.append("businesstype1,");
        sql.append("businesstype,");
        sql.append("othflag,");
        sql.append("businessprovince,");
        sql.append("businesstown,");
        sql.append("businesscounty,");
        sql.append("businessareaname,");
        sql.append("coinsFacType ");
		sql.append(") ");
		// The placeholders are appended before logging here, so the debug line shows the template
		// with question marks rather than any values.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
		    logger.debug(sql.toString());
		}

		// The statement is prepared once before the loop; only the parameter values change per
		// element.
		dbManager.prepareStatement(sql.toString());

		// Declared outside the loop and reassigned for each element.
		FeoEnquiryDto dtoFeoEnquiry = null;

		//将每DTO的值添加到批处理中
		for (Iterator iter = dtoFeoEnquiryColl.iterator(); iter.hasNext(); ) {
			// Elements are taken in iteration order, so batch entries follow the collection's own
			// order.
			dtoFeoEnquiry = (FeoEnquiryDto) iter.next();

			// All 46 indexes are set again for every element, so each batch entry carries only
			// that element's values.
			dbManager.setString(1, dtoFeoEnquiry.getEnquiryNo());
			dbManager.setString(2, dtoFeoEnquiry.getEnquiryType());
			dbManager.setString(3, dtoFeoEnquiry.getProposalNo());
			dbManager.setInt(4, dtoFeoEnquiry.getDangerNo());
			dbManager.setString(5, dtoFeoEnquiry.getConnectionNo());
			dbManager.setString(6, dtoFeoEnquiry.getPolicyNo());
			dbManager.setString(7, dtoFeoEnquiry.getEndorseNo());
			dbManager.setString(8, dtoFeoEnquiry.getClassCode());
			dbManager.setString(9, dtoFeoEnquiry.getRiskCode());
			dbManager.setString(10, dtoFeoEnquiry.getReinsured());
			dbManager.setString(11, dtoFeoEnquiry.getInsuredName());
			dbManager.setString(12, dtoFeoEnquiry.getInsuredAddress());
			dbManager.setDateTime(13, dtoFeoEnquiry.getStartDate());
			dbManager.setDateTime(14, dtoFeoEnquiry.getEndDate());
			dbManager.setString(15, dtoFeoEnquiry.getCurrency());
			dbManager.setDouble(16, dtoFeoEnquiry.getSumAmount());
			dbManager.setDouble(17, dtoFeoEnquiry.getRate());
			dbManager.setDouble(18, dtoFeoEnquiry.getSumPremium());
			dbManager.setDouble(19, dtoFeoEnquiry.getBaseShare());
			dbManager.setString(20, dtoFeoEnquiry.getRemarks());
			dbManager.setString(21, dtoFeoEnquiry.getOperatorCode());
			dbManager.setDateTime(22, dtoFeoEnquiry.getCreateDate());
			dbManager.setString(23, dtoFeoEnquiry.getVerifyFlag());
			dbManager.setString(24, dtoFeoEnquiry.getVerifierCode());
			dbManager.setDateTime(25, dtoFeoEnquiry.getVerifyDate());
			dbManager.setString(26, dtoFeoEnquiry.getReinsHandleText());
			dbManager.setString(27, dtoFeoEnquiry.getModifierCode());
			dbManager.setDateTime(28, dtoFeoEnquiry.getModifyDate());
			dbManager.setString(29, dtoFeoEnquiry.getSpecialFacFlag());
			dbManager.setDouble(30, dtoFeoEnquiry.getSpecialFacShare());
			dbManager.setString(31, dtoFeoEnquiry.getFacFlag());
			dbManager.setDouble(32, dtoFeoEnquiry.getFacShare());
            dbManager.setString(33, dtoFeoEnquiry.getFlag());
            dbManager.setString(34, dtoFeoEnquiry.getDeductibleText());
            dbManager.setString(35, dtoFeoEnquiry.getCompensateno());
            dbManager.setString(36, dtoFeoEnquiry.getBusinessNature());
            dbManager.setString(37, dtoFeoEnquiry.getPolicyBizType());
            dbManager.setString(38, dtoFeoEnquiry.getPolicyType());
            dbManager.setString(39, dtoFeoEnquiry.getBusinessType1());
            dbManager.setString(40, dtoFeoEnquiry.getBusinessType());
            dbManager.setString(41, dtoFeoEnquiry.getOthFlag());
            dbManager.setString(42, dtoFeoEnquiry.getBusinessProvince());
            dbManager.setString(43, dtoFeoEnquiry.getBusinessTown());
            dbManager.setString(44, dtoFeoEnquiry.getBusinessCounty());
            dbManager.setString(45, dtoFeoEnquiry.getBusinessAreaName());
            dbManager.setString(46, dtoFeoEnquiry.getCoinsFacType());

			// Queues the current parameter set as one entry; nothing is sent until the batch call
			// after the loop.
			dbManager.addBatch();
		}

		// Sends all queued entries together. With an empty collection the loop queues nothing, and
		// this call is still made.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the rows whose EnquiryNo equals the argument. The key is bound as a parameter, so
	 * quotes inside it are treated as data. The number of rows removed is not reported.
	 */
	public void delete(java.lang.String enquiryNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FeoEnquiry ");

		// The log line quotes the key for reading only; the executed SQL uses a placeholder
		// instead.
		if (logger.isDebugEnabled()) {
		    StringBuffer debugSQL = new StringBuffer(sql.length() * 4);
		    debugSQL.append(sql.toString());
		    debugSQL.append("WHERE ");

            debugSQL.append("EnquiryNo=").append("'").append(enquiryNo).append("'");

		    logger.debug(debugSQL.toString());
		}

        // WHERE is appended only after logging, because the debug branch copies the shared prefix
        // and adds its own literal condition.
        sql.append("WHERE ");

        sql.append("EnquiryNo = ?");

		dbManager.prepareStatement(sql.toString());


		dbManager.setString(1, enquiryNo);

		// If no row matches, the delete affects nothing and this code raises no error.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row identified by the DTO's EnquiryNo. There is no
	 * partial update, so any field left unset on the DTO overwrites the stored value with whatever
	 * its getter returns. EnquiryNo itself never changes, because it appears only in the WHERE
	 * clause.
	 */
	public void update(FeoEnquiryDto dtoFeoEnquiry) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		// The SET order differs from the insert list: the business columns come before
		// DeductibleText and compensateno here. The bind indexes below follow this list, not the
		// insert order.
		sql.append("UPDATE FeoEnquiry SET ");
		sql.append("EnquiryType = ?, ");
		sql.append("ProposalNo = ?, ");
		sql.append("DangerNo = ?, ");
		sql.append("ConnectionNo = ?, ");
		sql.append("PolicyNo = ?, ");
		sql.append("EndorseNo = ?, ");
		sql.append("ClassCode = ?, ");
		sql.append("RiskCode = ?, ");
		sql.append("Reinsured = ?, ");
		sql.append("InsuredName = ?, ");
		sql.append("InsuredAddress = ?, ");
		sql.append("StartDate = ?, ");
		sql.append("EndDate = ?, ");
		sql.append("Currency = ?, ");
		sql.append("SumAmount = ?, ");
		sql.append("Rate = ?, ");
		sql.append("SumPremium = ?, ");
		sql.append("BaseShare = ?, ");
		sql.append("Remarks = ?, ");
		sql.append("OperatorCode = ?, ");
		sql.append("CreateDate = ?, ");
		sql.append("VerifyFlag = ?, ");
		sql.append("VerifierCode = ?, ");
		sql.append("VerifyDate = ?, ");
		sql.append("ReinsHandleText = ?, ");
		sql.append("ModifierCode = ?, ");
		sql.append("ModifyDate = ?, ");
		sql.append("SpecialFacFlag = ?, ");
		sql.append("SpecialFacShare = ?, ");
		sql.append("FacFlag = ?, ");
		sql.append("FacShare = ?, ");
        // Position 32 is Flag, positions 33 to 42 are the ten business and area columns, and 43 to
        // 45 are DeductibleText, compensateno and coinsFacType.
        sql.append("Flag = ?, ");
        sql.append("businessnature = ? ,");
        sql.append("policybiztype = ? ,");
        sql.append("policytype = ? ,");
        sql.append("businesstype1 = ? ,");
        sql.append("businesstype = ? ,");
        sql.append("othflag = ? ,");
        sql.append("businessprovince = ? ,");
        sql.append("businesstown = ? ,");
        sql.append("businesscounty = ? ,");
        sql.append("businessareaname = ? ,");
		sql.append("DeductibleText = ?, ");
        sql.append("compensateno  = ? , ");
        // The last SET entry has no trailing comma, so the WHERE appended later follows it
        // directly.
        sql.append("coinsFacType  = ?");

		// The debug form is rebuilt from scratch with values inlined rather than copied from sql,
		// and it is only assembled when debug output is on.
		if (logger.isDebugEnabled()) {
            StringBuffer debugSQL = new StringBuffer(sql.length() * 4);
            debugSQL.append("UPDATE FeoEnquiry SET ");

            debugSQL.append("EnquiryType = '" + dtoFeoEnquiry.getEnquiryType() + "', ");
            debugSQL.append("ProposalNo = '" + dtoFeoEnquiry.getProposalNo() + "', ");
            debugSQL.append("DangerNo = " + dtoFeoEnquiry.getDangerNo() + ", ");
            debugSQL.append("ConnectionNo = '" + dtoFeoEnquiry.getConnectionNo() + "', ");
            debugSQL.append("PolicyNo = '" + dtoFeoEnquiry.getPolicyNo() + "', ");
            debugSQL.append("EndorseNo = '" + dtoFeoEnquiry.getEndorseNo() + "', ");
            debugSQL.append("ClassCode = '" + dtoFeoEnquiry.getClassCode() + "', ");
            debugSQL.append("RiskCode = '" + dtoFeoEnquiry.getRiskCode() + "', ");
            debugSQL.append("Reinsured = '" + dtoFeoEnquiry.getReinsured() + "', ");
            debugSQL.append("InsuredName = '" + dtoFeoEnquiry.getInsuredName() + "', ");
            debugSQL.append("InsuredAddress = '" + dtoFeoEnquiry.getInsuredAddress() + "', ");
            debugSQL.append("StartDate = '" + dtoFeoEnquiry.getStartDate() + "', ");
            debugSQL.append("EndDate = '" + dtoFeoEnquiry.getEndDate() + "', ");
            debugSQL.append("Currency = '" + dtoFeoEnquiry.getCurrency() + "', ");
            debugSQL.append("SumAmount = " + dtoFeoEnquiry.getSumAmount() + ", ");
            debugSQL.append("Rate = " + dtoFeoEnquiry.getRate() + ", ");
            debugSQL.append("SumPremium = " + dtoFeoEnquiry.getSumPremium() + ", ");
            debugSQL.append("BaseShare = " + dtoFeoEnquiry.getBaseShare() + ", ");
            debugSQL.append("Remarks = '" + dtoFeoEnquiry.getRemarks() + "', ");
            debugSQL.append("OperatorCode = '" + dtoFeoEnquiry.getOperatorCode() + "', ");
            debugSQL.append("CreateDate = '" + dtoFeoEnquiry.getCreateDate() + "', ");
            debugSQL.append("VerifyFlag = '" + dtoFeoEnquiry.getVerifyFlag() + "', ");
            debugSQL.append("VerifierCode = '" + dtoFeoEnquiry.getVerifierCode() + "', ");
            debugSQL.append("VerifyDate = '" + dtoFeoEnquiry.getVerifyDate() + "', ");
            debugSQL.append("ReinsHandleText = '" + dtoFeoEnquiry.getReinsHandleText() + "', ");
            debugSQL.append("ModifierCode = '" + dtoFeoEnquiry.getModifierCode() + "', ");
            debugSQL.append("ModifyDate = '" + dtoFeoEnquiry.getModifyDate() + "', ");
            debugSQL.append("SpecialFacFlag = '" + dtoFeoEnquiry.getSpecialFacFlag() + "', ");
            debugSQL.append("SpecialFacShare = " + dtoFeoEnquiry.getSpecialFacShare() + ", ");
            debugSQL.append("FacFlag = '" + dtoFeoEnquiry.getFacFlag() + "', ");
            debugSQL.append("FacShare = " + dtoFeoEnquiry.getFacShare() + ", ");
            debugSQL.append("Flag = '" + dtoFeoEnquiry.getFlag() + "', ");
            debugSQL.append("DeductibleText = '" + dtoFeoEnquiry.getDeductibleText() + "', ");
            debugSQL.append("Compensateno = '" + dtoFeoEnquiry.getCompensateno() + "' ");
	        debugSQL.append("WHERE ");

            debugSQL.append("EnquiryNo=").append("'").append(dtoFeoEnquiry.getEnquiryNo()).append("'");

			logger.debug(debugSQL.toString());
		}
		// The key condition is appended after the debug branch, which makes EnquiryNo the 46th and
		// last placeholder.
		sql.append("WHERE ");
		sql.append("EnquiryNo = ?");

		dbManager.prepareStatement(sql.toString());

		// Indexes start at EnquiryType because EnquiryNo is not in the SET list. Up to FacShare
		// each index is one lower than in insert; for example, EnquiryType is 2 there and 1 here,
		// and FacShare is 32 there and 31 here.
		dbManager.setString(1, dtoFeoEnquiry.getEnquiryType());
		dbManager.setString(2, dtoFeoEnquiry.getProposalNo());
		dbManager.setInt(3, dtoFeoEnquiry.getDangerNo());
		dbManager.setString(4, dtoFeoEnquiry.getConnectionNo());
		dbManager.setString(5, dtoFeoEnquiry.getPolicyNo());
		dbManager.setString(6, dtoFeoEnquiry.getEndorseNo());
		dbManager.setString(7, dtoFeoEnquiry.getClassCode());
		dbManager.setString(8, dtoFeoEnquiry.getRiskCode());
		dbManager.setString(9, dtoFeoEnquiry.getReinsured());
		dbManager.setString(10, dtoFeoEnquiry.getInsuredName());
		dbManager.setString(11, dtoFeoEnquiry.getInsuredAddress());
		dbManager.setDateTime(12, dtoFeoEnquiry.getStartDate());
		dbManager.setDateTime(13, dtoFeoEnquiry.getEndDate());
		dbManager.setString(14, dtoFeoEnquiry.getCurrency());
		dbManager.setDouble(15, dtoFeoEnquiry.getSumAmount());
		dbManager.setDouble(16, dtoFeoEnquiry.getRate());
		dbManager.setDouble(17, dtoFeoEnquiry.getSumPremium());
		dbManager.setDouble(18, dtoFeoEnquiry.getBaseShare());
		dbManager.setString(19, dtoFeoEnquiry.getRemarks());
		dbManager.setString(20, dtoFeoEnquiry.getOperatorCode());
		dbManager.setDateTime(21, dtoFeoEnquiry.getCreateDate());
		dbManager.setString(22, dtoFeoEnquiry.getVerifyFlag());
		dbManager.setString(23, dtoFeoEnquiry.getVerifierCode());
		dbManager.setDateTime(24, dtoFeoEnquiry.getVerifyDate());
		dbManager.setString(25, dtoFeoEnquiry.getReinsHandleText());
		dbManager.setString(26, dtoFeoEnquiry.getModifierCode());
		dbManager.setDateTime(27, dtoFeoEnquiry.getModifyDate());
		dbManager.setString(28, dtoFeoEnquiry.getSpecialFacFlag());
		dbManager.setDouble(29, dtoFeoEnquiry.getSpecialFacShare());
		dbManager.setString(30, dtoFeoEnquiry.getFacFlag());
		dbManager.setDouble(31, dtoFeoEnquiry.getFacShare());
        // From here the indexes follow the reordered tail of the SET list, so compensateno is 44
        // here but 35 in insert.
        dbManager.setString(32, dtoFeoEnquiry.getFlag());
        dbManager.setString(33, dtoFeoEnquiry.getBusinessNature());
        dbManager.setString(34, dtoFeoEnquiry.getPolicyBizType());
        dbManager.setString(35, dtoFeoEnquiry.getPolicyType());
        dbManager.setString(36, dtoFeoEnquiry.getBusinessType1());
        dbManager.setString(37, dtoFeoEnquiry.getBusinessType());
        dbManager.setString(38, dtoFeoEnquiry.getOthFlag());
        dbManager.setString(39, dtoFeoEnquiry.getBusinessProvince());
        dbManager.setString(40, dtoFeoEnquiry.getBusinessTown());
        dbManager.setString(41, dtoFeoEnquiry.getBusinessCounty());
        dbManager.setString(42, dtoFeoEnquiry.getBusinessAreaName());
		dbManager.setString(43, dtoFeoEnquiry.getDeductibleText());
        dbManager.setString(44, dtoFeoEnquiry.getCompensateno());
        dbManager.setString(45, dtoFeoEnquiry.getCoinsFacType());
		// The key is bound last to match the placeholder in the WHERE clause. If no row has this
		// EnquiryNo, the update changes nothing and no error is raised here.
		dbManager.setString(46, dtoFeoEnquiry.getEnquiryNo());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Reads one row by EnquiryNo and copies its 46 columns into a new DTO. When no row matches it
	 * returns null and logs at info level. Only the first row of the result is read, so if several
	 * rows share the enquiry number the rest are ignored; findByPrimaryKeyAndDangerNo narrows the
	 * match further by DangerNo.
	 */
	public FeoEnquiryDto findByPrimaryKey(java.lang.String enquiryNo) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("EnquiryNo,");
		sql.append("EnquiryType,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("ConnectionNo,");
		sql.append("PolicyNo,");
		sql.append("EndorseNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("Reinsured,");
		sql.append("InsuredName,");
		sql.append("InsuredAddress,");
		sql.append("StartDate,");
		sql.append("EndDate,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("Rate,");
		sql.append("SumPremium,");
		sql.append("BaseShare,");
		sql.append("Remarks,");
		sql.append("OperatorCode,");
		sql.append("CreateDate,");
		sql.append("VerifyFlag,");
		sql.append("VerifierCode,");
		sql.append("VerifyDate,");
		sql.append("ReinsHandleText,");
		sql.append("ModifierCode,");
		sql.append("ModifyDate,");
		sql.append("SpecialFacFlag,");
		sql.append("SpecialFacShare,");
		sql.append("FacFlag,");
		sql.append("FacShare,");
        sql.append("Flag, ");
        sql.append("DeductibleText, ");
        sql.append("compensateno , ");
        sql.append("businessnature,");
        sql.append("policybiztype,");
        sql.append("policytype,");
        sql.append("businesstype1,");
        sql.append("businesstype,");
        sql.append("othflag,");
        sql.append("businessprovince,");
        sql.append("businesstown,");
        sql.append("businesscounty,");
        sql.append("businessareaname,");
        sql.append("coinsFacType ");
		// The select list keeps the insert column order, because the reads below use positions 1
		// to 46 rather than names.
		sql.append("FROM FeoEnquiry ");

		if (logger.isDebugEnabled()) {
		    StringBuffer debugSQL = new StringBuffer(sql.length() * 4);
		    debugSQL.append(sql.toString());
		    debugSQL.append("WHERE ");

            debugSQL.append("EnquiryNo=").append("'").append(enquiryNo).append("'");

		    logger.debug(debugSQL.toString());
		}

		sql.append("WHERE ");

        sql.append("EnquiryNo = ?");

		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, enquiryNo);

		// The result set comes from the statement just prepared and is closed below, once at most
		// one row has been copied.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null unless a row is found, which is the not-found signal callers receive.
		FeoEnquiryDto dtoFeoEnquiry = null;

		if(rs.next()) {

			dtoFeoEnquiry = new FeoEnquiryDto();
			// Each read index equals the column's position in the select list; for example, 4 is
			// DangerNo read with getInt and 46 is coinsFacType.
			dtoFeoEnquiry.setEnquiryNo(dbManager.getString(rs, 1));
			dtoFeoEnquiry.setEnquiryType(dbManager.getString(rs, 2));
			dtoFeoEnquiry.setProposalNo(dbManager.getString(rs, 3));
			dtoFeoEnquiry.setDangerNo(dbManager.getInt(rs, 4));
			dtoFeoEnquiry.setConnectionNo(dbManager.getString(rs, 5));
			dtoFeoEnquiry.setPolicyNo(dbManager.getString(rs, 6));
			dtoFeoEnquiry.setEndorseNo(dbManager.getString(rs, 7));
			dtoFeoEnquiry.setClassCode(dbManager.getString(rs, 8));
			dtoFeoEnquiry.setRiskCode(dbManager.getString(rs, 9));
			dtoFeoEnquiry.setReinsured(dbManager.getString(rs, 10));
			dtoFeoEnquiry.setInsuredName(dbManager.getString(rs, 11));
			dtoFeoEnquiry.setInsuredAddress(dbManager.getString(rs, 12));
			// Date-time columns are read with getDateTime, passing 13 as its second argument and
			// the column index as the third: 13 for StartDate, 14 for EndDate, and 22, 25 and 28
			// for the later date columns.
			dtoFeoEnquiry.setStartDate(dbManager.getDateTime(rs, 13, 13));
			dtoFeoEnquiry.setEndDate(dbManager.getDateTime(rs, 13, 14));
			dtoFeoEnquiry.setCurrency(dbManager.getString(rs, 15));
			dtoFeoEnquiry.setSumAmount(dbManager.getDouble(rs, 16));
			dtoFeoEnquiry.setRate(dbManager.getDouble(rs, 17));
			dtoFeoEnquiry.setSumPremium(dbManager.getDouble(rs, 18));
			dtoFeoEnquiry.setBaseShare(dbManager.getDouble(rs, 19));
			dtoFeoEnquiry.setRemarks(dbManager.getString(rs, 20));
			dtoFeoEnquiry.setOperatorCode(dbManager.getString(rs, 21));
			dtoFeoEnquiry.setCreateDate(dbManager.getDateTime(rs, 13, 22));
			dtoFeoEnquiry.setVerifyFlag(dbManager.getString(rs, 23));
			dtoFeoEnquiry.setVerifierCode(dbManager.getString(rs, 24));
			dtoFeoEnquiry.setVerifyDate(dbManager.getDateTime(rs, 13, 25));
			dtoFeoEnquiry.setReinsHandleText(dbManager.getString(rs, 26));
			dtoFeoEnquiry.setModifierCode(dbManager.getString(rs, 27));
			dtoFeoEnquiry.setModifyDate(dbManager.getDateTime(rs, 13, 28));
			dtoFeoEnquiry.setSpecialFacFlag(dbManager.getString(rs, 29));
			dtoFeoEnquiry.setSpecialFacShare(dbManager.getDouble(rs, 30));
			dtoFeoEnquiry.setFacFlag(dbManager.getString(rs, 31));
			dtoFeoEnquiry.setFacShare(dbManager.getDouble(rs, 32));
            dtoFeoEnquiry.setFlag(dbManager.getString(rs, 33));
		    dtoFeoEnquiry.setDeductibleText(dbManager.getString(rs, 34));
            dtoFeoEnquiry.setCompensateno(dbManager.getString(rs, 35));
            dtoFeoEnquiry.setBusinessNature(dbManager.getString(rs, 36));
            dtoFeoEnquiry.setPolicyBizType(dbManager.getString(rs, 37));
            dtoFeoEnquiry.setPolicyType(dbManager.getString(rs, 38));
            dtoFeoEnquiry.setBusinessType1(dbManager.getString(rs, 39));
            dtoFeoEnquiry.setBusinessType(dbManager.getString(rs, 40));
            dtoFeoEnquiry.setOthFlag(dbManager.getString(rs, 41));
            dtoFeoEnquiry.setBusinessProvince(dbManager.getString(rs, 42));
            dtoFeoEnquiry.setBusinessTown(dbManager.getString(rs, 43));
            dtoFeoEnquiry.setBusinessCounty(dbManager.getString(rs, 44));
            dtoFeoEnquiry.setBusinessAreaName(dbManager.getString(rs, 45));
            dtoFeoEnquiry.setCoinsFacType(dbManager.getString(rs, 46));
		} else {
			// A missing row is logged rather than thrown, and the method returns null.
			logger.info("DBFeoEnquiryBase.findByPrimaryKey() failure!");
		}
		// The result set is closed on both the found and not-found paths before returning.
		rs.close();
		return dtoFeoEnquiry;
	}
	/**
	 *
	 * @param enquiryNo 询价单号
	 * @param dangerNo 标的序号
	 * @return 返回此询价下的唯一标的信息
	 * @throws Exception
	 */
	public FeoEnquiryDto findByPrimaryKeyAndDangerNo(java.lang.String enquiryNo, int dangerNo) throws Exception {
		// Uses the same column list and row mapping as findByPrimaryKey, but the WHERE clause also
		// requires a matching DangerNo. The result is the single item under the enquiry with that
		// number, or null when there is none.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("EnquiryNo,");
		sql.append("EnquiryType,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("ConnectionNo,");
		sql.append("PolicyNo,");
		sql.append("EndorseNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("Reinsured,");
		sql.append("InsuredName,");
		sql.append("InsuredAddress,");
		sql.append("StartDate,");
		sql.append("EndDate,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("Rate,");
		sql.append("SumPremium,");
		sql.append("BaseShare,");
		sql.append("Remarks,");
		sql.append("OperatorCode,");
		sql.append("CreateDate,");
		sql.append("VerifyFlag,");
		sql.append("VerifierCode,");
		sql.append("VerifyDate,");
		sql.append("ReinsHandleText,");
		sql.append("ModifierCode,");
		sql.append("ModifyDate,");
		sql.append("SpecialFacFlag,");
		sql.append("SpecialFacShare,");
		sql.append("FacFlag,");
		sql.append("FacShare,");
        sql.append("Flag, ");
        sql.append("DeductibleText, ");
        sql.append("compensateno , ");
        sql.append("businessnature,");
        sql.append("policybiztype,");
        sql.append("policytype,");
        sql.append("businesstype1,");
        sql.append("businesstype,");
        sql.append("othflag,");
        sql.append("businessprovince,");
        sql.append("businesstown,");
        sql.append("businesscounty,");
        sql.append("businessareaname,");
        sql.append("coinsFacType ");
		sql.append("FROM FeoEnquiry ");

		if (logger.isDebugEnabled()) {
		    StringBuffer debugSQL = new StringBuffer(sql.length() * 4);
		    debugSQL.append(sql.toString());
		    debugSQL.append("WHERE ");

            debugSQL.append("EnquiryNo=").append("'").append(enquiryNo).append("'");

		    logger.debug(debugSQL.toString());
		}

		sql.append("WHERE ");

        // The lower-case dangerno names the same DangerNo column; the enquiry number binds to
        // index 1 and the item number to index 2.
        sql.append("EnquiryNo = ? AND ");
        sql.append("dangerno = ?");

		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, enquiryNo);
		// The item number is bound with setInt, matching the int DangerNo column as it is bound in
		// insert and update.
		dbManager.setInt(2, dangerNo);

		ResultSet rs = dbManager.executePreparedQuery();

		FeoEnquiryDto dtoFeoEnquiry = null;

		// At most one row is consumed, and the column mapping repeats findByPrimaryKey position
		// for position.
		if(rs.next()) {
			dtoFeoEnquiry = new FeoEnquiryDto();
			dtoFeoEnquiry.setEnquiryNo(dbManager.getString(rs, 1));
			dtoFeoEnquiry.setEnquiryType(dbManager.getString(rs, 2));
			dtoFeoEnquiry.setProposalNo(dbManager.getString(rs, 3));
			dtoFeoEnquiry.setDangerNo(dbManager.getInt(rs, 4));
			dtoFeoEnquiry.setConnectionNo(dbManager.getString(rs, 5));
			dtoFeoEnquiry.setPolicyNo(dbManager.getString(rs, 6));
			dtoFeoEnquiry.setEndorseNo(dbManager.getString(rs, 7));
			dtoFeoEnquiry.setClassCode(dbManager.getString(rs, 8));
			dtoFeoEnquiry.setRiskCode(dbManager.getString(rs, 9));
			dtoFeoEnquiry.setReinsured(dbManager.getString(rs, 10));
			dtoFeoEnquiry.setInsuredName(dbManager.getString(rs, 11));
			dtoFeoEnquiry.setInsuredAddress(dbManager.getString(rs, 12));
			dtoFeoEnquiry.setStartDate(dbManager.getDateTime(rs, 13, 13));
			dtoFeoEnquiry.setEndDate(dbManager.getDateTime(rs, 13, 14));
			dtoFeoEnquiry.setCurrency(dbManager.getString(rs, 15));
			dtoFeoEnquiry.setSumAmount(dbManager.getDouble(rs, 16));
			dtoFeoEnquiry.setRate(dbManager.getDouble(rs, 17));
			dtoFeoEnquiry.setSumPremium(dbManager.getDouble(rs, 18));
			dtoFeoEnquiry.setBaseShare(dbManager.getDouble(rs, 19));
			dtoFeoEnquiry.setRemarks(dbManager.getString(rs, 20));
			dtoFeoEnquiry.setOperatorCode(dbManager.getString(rs, 21));
			dtoFeoEnquiry.setCreateDate(dbManager.getDateTime(rs, 13, 22));
			dtoFeoEnquiry.setVerifyFlag(dbManager.getString(rs, 23));
			dtoFeoEnquiry.setVerifierCode(dbManager.getString(rs, 24));
			dtoFeoEnquiry.setVerifyDate(dbManager.getDateTime(rs, 13, 25));
			dtoFeoEnquiry.setReinsHandleText(dbManager.getString(rs, 26));
			dtoFeoEnquiry.setModifierCode(dbManager.getString(rs, 27));
			dtoFeoEnquiry.setModifyDate(dbManager.getDateTime(rs, 13, 28));
			dtoFeoEnquiry.setSpecialFacFlag(dbManager.getString(rs, 29));
			dtoFeoEnquiry.setSpecialFacShare(dbManager.getDouble(rs, 30));
			dtoFeoEnquiry.setFacFlag(dbManager.getString(rs, 31));
			dtoFeoEnquiry.setFacShare(dbManager.getDouble(rs, 32));
            dtoFeoEnquiry.setFlag(dbManager.getString(rs, 33));
            dtoFeoEnquiry.setDeductibleText(dbManager.getString(rs, 34));
            dtoFeoEnquiry.setCompensateno(dbManager.getString(rs, 35));
            dtoFeoEnquiry.setBusinessNature(dbManager.getString(rs, 36));
            dtoFeoEnquiry.setPolicyBizType(dbManager.getString(rs, 37));
            dtoFeoEnquiry.setPolicyType(dbManager.getString(rs, 38));
            dtoFeoEnquiry.setBusinessType1(dbManager.getString(rs, 39));
            dtoFeoEnquiry.setBusinessType(dbManager.getString(rs, 40));
            dtoFeoEnquiry.setOthFlag(dbManager.getString(rs, 41));
            dtoFeoEnquiry.setBusinessProvince(dbManager.getString(rs, 42));
            dtoFeoEnquiry.setBusinessTown(dbManager.getString(rs, 43));
            dtoFeoEnquiry.setBusinessCounty(dbManager.getString(rs, 44));
            dtoFeoEnquiry.setBusinessAreaName(dbManager.getString(rs, 45));
            dtoFeoEnquiry.setCoinsFacType(dbManager.getString(rs, 46));
		} else {
			logger.info("DBFeoEnquiryBase.findByPrimaryKey() failure!");
		}
		// Closing here releases the cursor whether or not a row was found.
		rs.close();
		return dtoFeoEnquiry;
	}

	/**
	 * Runs a SELECT with a caller-supplied predicate appended after WHERE and returns one page of
	 * DTOs. Paging is done in Java by walking the cursor, not in SQL. The conditions string must
	 * be a complete condition; an empty string leaves WHERE with nothing after it, so callers who
	 * want every row pass something like 1=1.
	 */
	public Collection findByConditions(String conditions, int currentPage, int pageSize) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("EnquiryNo,");
		sql.append("EnquiryType,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("ConnectionNo,");
		sql.append("PolicyNo,");
		sql.append("EndorseNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("Reinsured,");
		sql.append("InsuredName,");
		sql.append("InsuredAddress,");
		sql.append("StartDate,");
		sql.append("EndDate,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("Rate,");
		sql.append("SumPremium,");
		sql.append("BaseShare,");
		sql.append("Remarks,");
		sql.append("OperatorCode,");
		sql.append("CreateDate,");
		sql.append("VerifyFlag,");
		sql.append("VerifierCode,");
		sql.append("VerifyDate,");
		sql.append("ReinsHandleText,");
		sql.append("ModifierCode,");
		sql.append("ModifyDate,");
		sql.append("SpecialFacFlag,");
		sql.append("SpecialFacShare,");
		sql.append("FacFlag,");
		sql.append("FacShare,");
        sql.append("Flag, ");
        sql.append("DeductibleText, ");
        sql.append("compensateno , ");
        sql.append("businessnature,");
        sql.append("policybiztype,");
        sql.append("policytype,");
        sql.append("businesstype1,");
        sql.append("businesstype,");
        sql.append("othflag,");
        sql.append("businessprovince,");
        sql.append("businesstown,");
        sql.append("businesscounty,");
        sql.append("businessareaname,");
        sql.append("coinsFacType ");
		sql.append("FROM FeoEnquiry WHERE ");
		// The text is used exactly as given, so it must already be valid SQL over this table's
		// columns.
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
		    logger.debug(sql.toString());
		}

		// Runs as plain text with no prepareStatement call, since this statement has no
		// placeholders to bind.
		ResultSet rs = dbManager.executeQuery(sql.toString());

		// Counts the rows read after any skip; this count is compared with pageSize to end the
		// page.
		int i = 0;
		// Pages are numbered from 1, and only pages after the first need a skip. For currentPage 3
		// and pageSize 20, the offset passed to locate is 20 * 2 = 40 rows, so reading starts at
		// the 41st row.
		if (currentPage > 1) {
			dbManager.locate(rs, pageSize * (currentPage-1));
		}

		// pageSize is only the list's starting capacity. With 0 the list still grows as rows are
		// added, while a negative pageSize makes ArrayList throw IllegalArgumentException here.
		Collection cFeoEnquiry = new ArrayList(pageSize);
		FeoEnquiryDto dtoFeoEnquiry = null;
		while(rs.next()) {
			i++;
			// With currentPage 3 and pageSize 20, rows 41 to 60 are kept, and reading the 21st row
			// after the skip ends the loop. When currentPage is 0 or negative this check never
			// fires, so every remaining row is returned.
			if((currentPage > 0) && (i > pageSize)) {break;}

			// A fresh DTO is created per row; reusing one object would make every list entry refer
			// to the same instance.
			dtoFeoEnquiry = new FeoEnquiryDto();
			dtoFeoEnquiry.setEnquiryNo(dbManager.getString(rs, 1));
			dtoFeoEnquiry.setEnquiryType(dbManager.getString(rs, 2));
			dtoFeoEnquiry.setProposalNo(dbManager.getString(rs, 3));
			dtoFeoEnquiry.setDangerNo(dbManager.getInt(rs, 4));
			dtoFeoEnquiry.setConnectionNo(dbManager.getString(rs, 5));
			dtoFeoEnquiry.setPolicyNo(dbManager.getString(rs, 6));
			dtoFeoEnquiry.setEndorseNo(dbManager.getString(rs, 7));
			dtoFeoEnquiry.setClassCode(dbManager.getString(rs, 8));
			dtoFeoEnquiry.setRiskCode(dbManager.getString(rs, 9));
			dtoFeoEnquiry.setReinsured(dbManager.getString(rs, 10));
			dtoFeoEnquiry.setInsuredName(dbManager.getString(rs, 11));
			dtoFeoEnquiry.setInsuredAddress(dbManager.getString(rs, 12));
			dtoFeoEnquiry.setStartDate(dbManager.getDateTime(rs, 13, 13));
			dtoFeoEnquiry.setEndDate(dbManager.getDateTime(rs, 13, 14));
			dtoFeoEnquiry.setCurrency(dbManager.getString(rs, 15));
			dtoFeoEnquiry.setSumAmount(dbManager.getDouble(rs, 16));
			dtoFeoEnquiry.setRate(dbManager.getDouble(rs, 17));
			dtoFeoEnquiry.setSumPremium(dbManager.getDouble(rs, 18));
			dtoFeoEnquiry.setBaseShare(dbManager.getDouble(rs, 19));
			dtoFeoEnquiry.setRemarks(dbManager.getString(rs, 20));
			dtoFeoEnquiry.setOperatorCode(dbManager.getString(rs, 21));
			dtoFeoEnquiry.setCreateDate(dbManager.getDateTime(rs, 13, 22));
			dtoFeoEnquiry.setVerifyFlag(dbManager.getString(rs, 23));
			dtoFeoEnquiry.setVerifierCode(dbManager.getString(rs, 24));
			dtoFeoEnquiry.setVerifyDate(dbManager.getDateTime(rs, 13, 25));
			dtoFeoEnquiry.setReinsHandleText(dbManager.getString(rs, 26));
			dtoFeoEnquiry.setModifierCode(dbManager.getString(rs, 27));
			dtoFeoEnquiry.setModifyDate(dbManager.getDateTime(rs, 13, 28));
			dtoFeoEnquiry.setSpecialFacFlag(dbManager.getString(rs, 29));
			dtoFeoEnquiry.setSpecialFacShare(dbManager.getDouble(rs, 30));
			dtoFeoEnquiry.setFacFlag(dbManager.getString(rs, 31));
			dtoFeoEnquiry.setFacShare(dbManager.getDouble(rs, 32));
            dtoFeoEnquiry.setFlag(dbManager.getString(rs, 33));
            dtoFeoEnquiry.setDeductibleText(dbManager.getString(rs, 34));
            dtoFeoEnquiry.setCompensateno(dbManager.getString(rs, 35));
            dtoFeoEnquiry.setBusinessNature(dbManager.getString(rs, 36));
            dtoFeoEnquiry.setPolicyBizType(dbManager.getString(rs, 37));
            dtoFeoEnquiry.setPolicyType(dbManager.getString(rs, 38));
            dtoFeoEnquiry.setBusinessType1(dbManager.getString(rs, 39));
            dtoFeoEnquiry.setBusinessType(dbManager.getString(rs, 40));
            dtoFeoEnquiry.setOthFlag(dbManager.getString(rs, 41));
            dtoFeoEnquiry.setBusinessProvince(dbManager.getString(rs, 42));
            dtoFeoEnquiry.setBusinessTown(dbManager.getString(rs, 43));
            dtoFeoEnquiry.setBusinessCounty(dbManager.getString(rs, 44));
            dtoFeoEnquiry.setBusinessAreaName(dbManager.getString(rs, 45));
            dtoFeoEnquiry.setCoinsFacType(dbManager.getString(rs, 46));
			// Rows are added in the order the query returns them; this code imposes no ordering of
			// its own.
			cFeoEnquiry.add(dtoFeoEnquiry);
		}

		// The result set is closed after the loop, whether it ended by running out of rows or by
		// the page limit.
		rs.close();
		return cFeoEnquiry;
	}

	/**
	 * Returns every matching row: currentPage 0 turns off both the skip and the page limit, and
	 * pageSize 0 only sets the list's initial capacity.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes all rows matching the caller's predicate in one statement and returns the count that
	 * executeUpdate reports. The conditions string follows the same rule as in findByConditions:
	 * it is appended as given, so 1=1 would remove every row.
	 */
	public int deleteByConditions(String conditions) throws Exception {

		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FeoEnquiry WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
		    logger.debug(sql.toString());
		}

		int i = dbManager.executeUpdate(sql.toString());

		return i;
	}

	/**
	 * Counts the rows matching the predicate with SELECT count(*), with conditions appended the
	 * same way as in findByConditions. Paired with the paged finder it gives the page total; for
	 * example, 45 rows at 20 per page means 3 pages.
	 */
	public int getCount(String conditions) throws Exception {

		// The -1 start is always overwritten below, because a count query returns exactly one row,
		// holding 0 when nothing matches.
		int i = -1;
		ResultSet rs;

		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FeoEnquiry WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
		    logger.debug(sql.toString());
		}

		rs = dbManager.executeQuery(sql.toString());
		// The result of next() is not checked, since count(*) without GROUP BY always yields one
		// row.
		rs.next();
		// Column 1 is the only column, the count itself.
		i = dbManager.getInt(rs, 1);
		rs.close();
		return i;
	}

    /**
     * 按条件查询询价信息，并添加案件已决赔款sumPaid字段
     *
     * @param conditions String
     * @param currentPage int
     * @param pageSize int
     * @return Collection
     * @throws Exception
     */
	public Collection findContainsSumPaidByConditions(String conditions, int currentPage, int pageSize)
    throws Exception {

        // Follows the same select and paging as findByConditions, then adds sumPaid. For each row
        // a compensation number is taken from ConnectionNo or, failing that, from the compensateno
        // column, and the matching PrpLcompensate record supplies the paid amount.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("EnquiryNo,");
        sql.append("EnquiryType,");
        sql.append("ProposalNo,");
        sql.append("DangerNo,");
        sql.append("ConnectionNo,");
        sql.append("PolicyNo,");
        sql.append("EndorseNo,");
        sql.append("ClassCode,");
        sql.append("RiskCode,");
        sql.append("Reinsured,");
        sql.append("InsuredName,");
        sql.append("InsuredAddress,");
        sql.append("StartDate,");
        sql.append("EndDate,");
        sql.append("Currency,");
        sql.append("SumAmount,");
        sql.append("Rate,");
        sql.append("SumPremium,");
        sql.append("BaseShare,");
        sql.append("Remarks,");
        sql.append("OperatorCode,");
        sql.append("CreateDate,");
        sql.append("VerifyFlag,");
        sql.append("VerifierCode,");
        sql.append("VerifyDate,");
        sql.append("ReinsHandleText,");
        sql.append("ModifierCode,");
        sql.append("ModifyDate,");
        sql.append("SpecialFacFlag,");
        sql.append("SpecialFacShare,");
        sql.append("FacFlag,");
        sql.append("FacShare,");
    	sql.append("Flag, ");
	    sql.append("DeductibleText, ");
	    sql.append("compensateno , ");
        sql.append("businessnature,");
        sql.append("policybiztype,");
        sql.append("policytype,");
        sql.append("businesstype1,");
        sql.append("businesstype,");
        sql.append("othflag,");
        sql.append("businessprovince,");
        sql.append("businesstown,");
        sql.append("businesscounty,");
        sql.append("businessareaname,");
        sql.append("coinsFacType ");
        // The conditions string has the same contract as in findByConditions: it is appended as
        // given after WHERE.
        sql.append("FROM FeoEnquiry WHERE ");
        sql.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // This outer result set stays open for the whole loop, while the per-row DBPrpLcompensate
        // lookups run on the same dbManager.
        ResultSet rs = dbManager.executeQuery(sql.toString());

        int i = 0;
        // The paging rule is the same as in findByConditions: page 2 with pageSize 10 skips 10
        // rows and returns rows 11 to 20.
        if (currentPage > 1) {
            dbManager.locate(rs, pageSize * (currentPage - 1));
        }

        //案件理算信息查询对象
        DBPrpLcompensate dbPrpLcompensate = new DBPrpLcompensate(dbManager);
        // Reused across rows and reassigned only when a lookup is made.
        PrpLcompensateDto prpLcompensateDto = null;
        // An empty value means no compensation number was found for the current row, which skips
        // the lookup.
        String compensateNo = "";

        Collection cFeoEnquiry = new ArrayList(pageSize);
        FeoEnquiryDto dtoFeoEnquiry = null;
        // Each pass maps one row and may trigger one extra query, so a page of 20 rows can issue
        // up to 20 lookups.
        while (rs.next()) {
            i++;
            if ((currentPage > 0) && (i > pageSize)) {
                break;
            }

            // Reset for every row, so a number chosen for an earlier row is never reused for a row
            // that has neither ConnectionNo nor compensateno.
            compensateNo = "";

            dtoFeoEnquiry = new FeoEnquiryDto();
            dtoFeoEnquiry.setEnquiryNo(dbManager.getString(rs, 1));
            dtoFeoEnquiry.setEnquiryType(dbManager.getString(rs, 2));
            dtoFeoEnquiry.setProposalNo(dbManager.getString(rs, 3));
            dtoFeoEnquiry.setDangerNo(dbManager.getInt(rs, 4));
            dtoFeoEnquiry.setConnectionNo(dbManager.getString(rs, 5));
            dtoFeoEnquiry.setPolicyNo(dbManager.getString(rs, 6));
            dtoFeoEnquiry.setEndorseNo(dbManager.getString(rs, 7));
            dtoFeoEnquiry.setClassCode(dbManager.getString(rs, 8));
            dtoFeoEnquiry.setRiskCode(dbManager.getString(rs, 9));
            dtoFeoEnquiry.setReinsured(dbManager.getString(rs, 10));
            dtoFeoEnquiry.setInsuredName(dbManager.getString(rs, 11));
            dtoFeoEnquiry.setInsuredAddress(dbManager.getString(rs, 12));
            dtoFeoEnquiry.setStartDate(dbManager.getDateTime(rs, 13, 13));
            dtoFeoEnquiry.setEndDate(dbManager.getDateTime(rs, 13, 14));
            dtoFeoEnquiry.setCurrency(dbManager.getString(rs, 15));
            dtoFeoEnquiry.setSumAmount(dbManager.getDouble(rs, 16));
            dtoFeoEnquiry.setRate(dbManager.getDouble(rs, 17));
            dtoFeoEnquiry.setSumPremium(dbManager.getDouble(rs, 18));
            dtoFeoEnquiry.setBaseShare(dbManager.getDouble(rs, 19));
            dtoFeoEnquiry.setRemarks(dbManager.getString(rs, 20));
            dtoFeoEnquiry.setOperatorCode(dbManager.getString(rs, 21));
            dtoFeoEnquiry.setCreateDate(dbManager.getDateTime(rs, 13, 22));
            dtoFeoEnquiry.setVerifyFlag(dbManager.getString(rs, 23));
            dtoFeoEnquiry.setVerifierCode(dbManager.getString(rs, 24));
            dtoFeoEnquiry.setVerifyDate(dbManager.getDateTime(rs, 13, 25));
            dtoFeoEnquiry.setReinsHandleText(dbManager.getString(rs, 26));
            dtoFeoEnquiry.setModifierCode(dbManager.getString(rs, 27));
            dtoFeoEnquiry.setModifyDate(dbManager.getDateTime(rs, 13, 28));
            dtoFeoEnquiry.setSpecialFacFlag(dbManager.getString(rs, 29));
            dtoFeoEnquiry.setSpecialFacShare(dbManager.getDouble(rs, 30));
            dtoFeoEnquiry.setFacFlag(dbManager.getString(rs, 31));
            dtoFeoEnquiry.setFacShare(dbManager.getDouble(rs, 32));
            dtoFeoEnquiry.setFlag(dbManager.getString(rs, 33));
            dtoFeoEnquiry.setDeductibleText(dbManager.getString(rs, 34));
            dtoFeoEnquiry.setCompensateno(dbManager.getString(rs, 35));
            dtoFeoEnquiry.setBusinessNature(dbManager.getString(rs, 36));
            dtoFeoEnquiry.setPolicyBizType(dbManager.getString(rs, 37));
            dtoFeoEnquiry.setPolicyType(dbManager.getString(rs, 38));
            dtoFeoEnquiry.setBusinessType1(dbManager.getString(rs, 39));
            dtoFeoEnquiry.setBusinessType(dbManager.getString(rs, 40));
            dtoFeoEnquiry.setOthFlag(dbManager.getString(rs, 41));
            dtoFeoEnquiry.setBusinessProvince(dbManager.getString(rs, 42));
            dtoFeoEnquiry.setBusinessTown(dbManager.getString(rs, 43));
            dtoFeoEnquiry.setBusinessCounty(dbManager.getString(rs, 44));
            dtoFeoEnquiry.setBusinessAreaName(dbManager.getString(rs, 45));
            dtoFeoEnquiry.setCoinsFacType(dbManager.getString(rs, 46));
            //赋值已决赔款
            if(!"".equals(dtoFeoEnquiry.getConnectionNo())){
                //先获取单号，再赋值
                compensateNo = dtoFeoEnquiry.getConnectionNo();
            }
            else if(!"".equals(dtoFeoEnquiry.getCompensateno())){
                // ConnectionNo takes precedence, and compensateno is used only when ConnectionNo
                // is the empty string. For example, with ConnectionNo "" and compensateno "X", the
                // lookup uses X.
                compensateNo = dtoFeoEnquiry.getCompensateno();
            }

            // When both fields are empty no lookup runs, and sumPaid keeps whatever value a new
            // DTO starts with.
            if (!"".equals(compensateNo)) {
                //查询理算单信息
                prpLcompensateDto = dbPrpLcompensate.findByPrimaryKey(compensateNo);
                //赋值已决赔款
                dtoFeoEnquiry.setSumPaid(prpLcompensateDto.getSumPaid());
            }

            // The DTO is added whether or not sumPaid was set.
            cFeoEnquiry.add(dtoFeoEnquiry);
        }

        // Only the outer result set is closed here; the lookups' own results are handled inside
        // DBPrpLcompensate.
        rs.close();
        return cFeoEnquiry;
    }
}
