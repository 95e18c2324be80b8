/*
 * Reads and writes rows of the FciRepolicy table for FciRepolicyDto objects, sending every
 * statement through the one DBManager given to the constructor. Insert, update and delete build
 * SQL text with ? placeholders, bind each DTO property by position through the manager, then
 * execute. The batch insert prepares once and queues one entry per DTO. The three single-row
 * finders and the paged condition finder select the same 65 columns in the same order and copy
 * them into a new DTO by position, so column lists, placeholder counts and index numbers must
 * change together. The condition-based methods insert a caller-supplied WHERE fragment into the
 * statement text unchanged.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * Description: 返分保业务实体类数据接口类
 * </p>
 * 
 */
public class DBFciRepolicyBase {

	/**
	 * 数据库操作类
	 */
	protected DBManager dbManager = null;
	/**
	 * logger
	 */
	private static Logger logger = Logger.getLogger(DBFciRepolicyBase.class);

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 */
	public DBFciRepolicyBase(DBManager dbManager) {
		// Keeps the caller's manager and does not check it, so a null manager only shows up as a
		// NullPointerException on the first database call. Every method of this instance prepares,
		// binds and executes through this one object. Each method's prepare, set and execute calls
		// therefore have to run back to back without another method using the manager in between.
		this.dbManager = dbManager;
	}

	/**
	 * @param fciRepolicyDto
	 *            新增返分保全部单条数据
	 * @throws Exception
	 */
	public void insert(FciRepolicyDto fciRepolicyDto) throws Exception {
		// Builds the 65-name column list once and reuses it for two texts. One is a literal-value
		// copy that is only logged and printed. The other is the placeholder statement that is
		// actually executed. Column names, the placeholder count below and the setter indexes all
		// follow one order. Adding a column means adding a name here, a placeholder and a setter
		// call at the matching position.
		StringBuffer buffer = new StringBuffer(200);
		// The column list is written without the table's key being treated specially, so
		// RepolicyNo is inserted like any other column at position 1.
		buffer.append("INSERT INTO FciRepolicy (");
		buffer.append("RepolicyNo,");
		buffer.append("PolicyNo,");
		buffer.append("NoticeNo,");
		buffer.append("DangerNo,");
		buffer.append("ProposalNo,");
		buffer.append("ClassCode,");
		buffer.append("RiskCode,");
		buffer.append("ComCode,");
		buffer.append("ComName,");
		buffer.append("UwYear,");
		buffer.append("ReportDate,");
		buffer.append("InsuredName,");
		buffer.append("PeriodFlag,");
		buffer.append("StartDate,");
		buffer.append("EndDate,");
		buffer.append("ItemName,");
		buffer.append("Currency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("OutShareRate,");
		buffer.append("BaseRate,");
		buffer.append("BaseAmount,");
		buffer.append("BasePremium,");
		buffer.append("CommRate,");
		buffer.append("Commission,");
		buffer.append("BrokerageRate,");
		buffer.append("Brokerage,");
		buffer.append("TaxRate,");
		buffer.append("Tax,");
		buffer.append("OthRate,");
		buffer.append("OthFee,");
		buffer.append("PayTimes,");
		buffer.append("EndorTimes,");
		buffer.append("BusinessFlag,");
		buffer.append("ReinsType,");
		buffer.append("Remarks,");
		buffer.append("MakeComCode,");
		buffer.append("CreaterCode,");
		buffer.append("CreateDate,");
		buffer.append("UpdaterCode,");
		buffer.append("UpdateDate,");
		buffer.append("SendFlag,");
		buffer.append("UnderWriteEndDate,");
		buffer.append("UnderWriteCode,");
		buffer.append("UnderWriteFlag,");
		buffer.append("EndorseFlag,");
		buffer.append("businessnature,");
		buffer.append("policybiztype,");
		buffer.append("policytype,");
		buffer.append("businesstype1,");
		buffer.append("businesstype,");
		buffer.append("othflag,");
		buffer.append("businessprovince,");
		buffer.append("businesstown,");
		buffer.append("businesscounty,");
		buffer.append("businessareaname,");
		buffer.append("manageRate,");
		buffer.append("manageCharge,");
		buffer.append("notaxpremium, ");
		buffer.append("taxfee, ");
		buffer.append("brokerageTaxFee, ");
		buffer.append("brokerageTaxFeeWh, ");
		buffer.append("brokerageTaxFeeEs, ");
		buffer.append("taxFlag, ");
		// Flag is the last column and the only entry without a trailing comma. A column added
		// after it needs a comma placed on this entry first, or the closing parenthesis would
		// follow a name with no separator.
		buffer.append("Flag ");

		// The closing parenthesis is appended before the text is copied into the logging buffer,
		// so both the logged and the executed text share an identical column part.
		buffer.append(") ");
		// Writes the column list to standard output on every call. This does not depend on the
		// logger's level or configuration.
		System.out.println("===DBFciRepolicyBase==buffer.toString()===333===="+buffer.toString());
		System.out.println("====DBFciRepolicyBase==制定到这里====");
		// The logging copy is sized at four times the column text so the appended values rarely
		// force the buffer to grow. Each value is appended through its string form. Text and date
		// fields are wrapped in single quotes and the int and double fields are not, so a null
		// text field shows up as 'null'. The result is only for reading; it is never sent to the
		// database.
		StringBuffer debugBuffer = new StringBuffer((buffer.length() * 4));
		debugBuffer.append(buffer.toString());
		debugBuffer.append("VALUES(");
		debugBuffer.append("'").append(fciRepolicyDto.getRepolicyNo()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getPolicyNo()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getNoticeNo()).append("',");
		// DangerNo is left unquoted because it is the int column that the placeholder statement
		// binds with setInt at position 4.
		debugBuffer.append("").append(fciRepolicyDto.getDangerNo()).append(",");
		debugBuffer.append("'").append(fciRepolicyDto.getProposalNo()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getClassCode()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getRiskCode()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getComCode()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getComName()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getUwYear()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getReportDate()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getInsuredName()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getPeriodFlag()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getStartDate()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getEndDate()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getItemName()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getCurrency()).append("',");
		// Amount through OthFee are doubles and PayTimes and EndorTimes are ints, so they are
		// appended bare. These match the setDouble and setInt calls at positions 18 to 33.
		debugBuffer.append("").append(fciRepolicyDto.getAmount()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getPremium()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getOutShareRate()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getBaseRate()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getBaseAmount()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getBasePremium()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getCommRate()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getCommission()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getBrokerageRate()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getBrokerage()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getTaxRate()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getTax()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getOthRate()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getOthFee()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getPayTimes()).append(",");
		debugBuffer.append("").append(fciRepolicyDto.getEndorTimes()).append(",");
		debugBuffer.append("'").append(fciRepolicyDto.getBusinessFlag()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getReinsType()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getRemarks()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getMakeComCode()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getCreaterCode()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getCreateDate()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getUpdaterCode()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getUpdateDate()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getSendFlag()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getUnderWriteEndDate()).append(
				"',");
		debugBuffer.append("'").append(fciRepolicyDto.getUnderWriteCode()).append(
				"',");
		debugBuffer.append("'").append(fciRepolicyDto.getUnderWriteFlag()).append(
				"',");
		debugBuffer.append("'").append(fciRepolicyDto.getEndorseFlag()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getNoTaxPremium()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getTaxFee()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getBrokerageTaxFee()).append(
				"',");
		debugBuffer.append("'").append(fciRepolicyDto.getBrokerageTaxFeeWh()).append(
				"',");
		debugBuffer.append("'").append(fciRepolicyDto.getBrokerageTaxFeeEs()).append(
				"',");
		debugBuffer.append("'").append(fciRepolicyDto.getTaxFlag()).append("',");
		debugBuffer.append("'").append(fciRepolicyDto.getFlag()).append("')");
		
		// This literal text is built on every call and passed to both the logger and standard
		// output. It is never executed. The statement that reaches the database is assembled
		// separately below from the column list and placeholders.
		logger.debug(debugBuffer.toString());
		System.out.println("========="+debugBuffer.toString());
		// Six lines of ten placeholders plus five on the last line give 6 × 10 + 5 = 65, one per
		// column named above. If the placeholder count, the column count or the highest setter
		// index stops matching, the statement fails when it is bound or executed.
		buffer.append("VALUES(");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?)");
		// Prepares the statement on the shared manager. The set calls that follow bind into it by
		// 1-based position, and executePreparedUpdate runs it. Nothing else may use the manager
		// between these steps.
		dbManager.prepareStatement(buffer.toString());
		// Index N binds the Nth column named above. Most fields go through setString. DangerNo,
		// PayTimes and EndorTimes at 4, 32 and 33 go through setInt, and the amount, rate and fee
		// fields go through setDouble. The six date fields at 11, 14, 15, 39, 41 and 43 go through
		// setDateTime.
		dbManager.setString(1, fciRepolicyDto.getRepolicyNo());
		dbManager.setString(2, fciRepolicyDto.getPolicyNo());
		dbManager.setString(3, fciRepolicyDto.getNoticeNo());
		dbManager.setInt(4, fciRepolicyDto.getDangerNo());
		dbManager.setString(5, fciRepolicyDto.getProposalNo());
		dbManager.setString(6, fciRepolicyDto.getClassCode());
		dbManager.setString(7, fciRepolicyDto.getRiskCode());
		dbManager.setString(8, fciRepolicyDto.getComCode());
		dbManager.setString(9, fciRepolicyDto.getComName());
		dbManager.setString(10, fciRepolicyDto.getUwYear());
		dbManager.setDateTime(11, fciRepolicyDto.getReportDate());
		dbManager.setString(12, fciRepolicyDto.getInsuredName());
		dbManager.setString(13, fciRepolicyDto.getPeriodFlag());
		dbManager.setDateTime(14, fciRepolicyDto.getStartDate());
		dbManager.setDateTime(15, fciRepolicyDto.getEndDate());
		dbManager.setString(16, fciRepolicyDto.getItemName());
		dbManager.setString(17, fciRepolicyDto.getCurrency());
		dbManager.setDouble(18, fciRepolicyDto.getAmount());
		dbManager.setDouble(19, fciRepolicyDto.getPremium());
		dbManager.setDouble(20, fciRepolicyDto.getOutShareRate());
		dbManager.setDouble(21, fciRepolicyDto.getBaseRate());
		dbManager.setDouble(22, fciRepolicyDto.getBaseAmount());
		dbManager.setDouble(23, fciRepolicyDto.getBasePremium());
		dbManager.setDouble(24, fciRepolicyDto.getCommRate());
		dbManager.setDouble(25, fciRepolicyDto.getCommission());
		dbManager.setDouble(26, fciRepolicyDto.getBrokerageRate());
		dbManager.setDouble(27, fciRepolicyDto.getBrokerage());
		dbManager.setDouble(28, fciRepolicyDto.getTaxRate());
		dbManager.setDouble(29, fciRepolicyDto.getTax());
		dbManager.setDouble(30, fciRepolicyDto.getOthRate());
		dbManager.setDouble(31, fciRepolicyDto.getOthFee());
		dbManager.setInt(32, fciRepolicyDto.getPayTimes());
		dbManager.setInt(33, fciRepolicyDto.getEndorTimes());
		dbManager.setString(34, fciRepolicyDto.getBusinessFlag());
		dbManager.setString(35, fciRepolicyDto.getReinsType());
		dbManager.setString(36, fciRepolicyDto.getRemarks());
		dbManager.setString(37, fciRepolicyDto.getMakeComCode());
		dbManager.setString(38, fciRepolicyDto.getCreaterCode());
		dbManager.setDateTime(39, fciRepolicyDto.getCreateDate());
		dbManager.setString(40, fciRepolicyDto.getUpdaterCode());
		dbManager.setDateTime(41, fciRepolicyDto.getUpdateDate());
		dbManager.setString(42, fciRepolicyDto.getSendFlag());
		dbManager.setDateTime(43, fciRepolicyDto.getUnderWriteEndDate());
		dbManager.setString(44, fciRepolicyDto.getUnderWriteCode());
		dbManager.setString(45, fciRepolicyDto.getUnderWriteFlag());
		dbManager.setString(46, fciRepolicyDto.getEndorseFlag());
		// Positions 47 to 56 carry the business classification and area text fields. They follow
		// the same order as businessnature through businessareaname in the column list.
		dbManager.setString(47, fciRepolicyDto.getBusinessNature());
		dbManager.setString(48, fciRepolicyDto.getPolicyBizType());
		dbManager.setString(49, fciRepolicyDto.getPolicyType());
		dbManager.setString(50, fciRepolicyDto.getBusinessType1());
		dbManager.setString(51, fciRepolicyDto.getBusinessType());
		dbManager.setString(52, fciRepolicyDto.getOthFlag());
		dbManager.setString(53, fciRepolicyDto.getBusinessProvince());
		dbManager.setString(54, fciRepolicyDto.getBusinessTown());
		dbManager.setString(55, fciRepolicyDto.getBusinessCounty());
		dbManager.setString(56, fciRepolicyDto.getBusinessAreaName());
		// Positions 57 to 63 are the manage and tax-related amounts, bound as doubles. Positions
		// 64 and 65 return to text for taxFlag and Flag, the last two columns.
		dbManager.setDouble(57, fciRepolicyDto.getManageRate());
		dbManager.setDouble(58, fciRepolicyDto.getManageCharge());
		dbManager.setDouble(59, fciRepolicyDto.getNoTaxPremium());
		dbManager.setDouble(60, fciRepolicyDto.getTaxFee());
		dbManager.setDouble(61, fciRepolicyDto.getBrokerageTaxFee());
		dbManager.setDouble(62, fciRepolicyDto.getBrokerageTaxFeeWh());
		dbManager.setDouble(63, fciRepolicyDto.getBrokerageTaxFeeEs());
		dbManager.setString(64, fciRepolicyDto.getTaxFlag());
		dbManager.setString(65, fciRepolicyDto.getFlag());

		// Runs the single-row insert. Any failure the manager reports, such as a rejected
		// duplicate key, propagates to the caller through the declared Exception. This method does
		// no cleanup or retry.
		dbManager.executePreparedUpdate();
	}

	/**
	 * @param collection
	 *            批量新增返分保全部数据
	 * @throws Exception
	 */
	public void insertAll(Collection collection) throws Exception {
		// Uses the same 65 columns and placeholder layout as insert, but prepares the statement
		// once. Each DTO is bound into it as a separate batch entry, and the whole collection is
		// sent in one executePreparedUpdateBatch call. No literal-value text is built here. Only
		// the placeholder statement is logged, and only when debug logging is enabled.
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("INSERT INTO FciRepolicy (");
		buffer.append("RepolicyNo,");
		buffer.append("PolicyNo,");
		buffer.append("NoticeNo,");
		buffer.append("DangerNo,");
		buffer.append("ProposalNo,");
		buffer.append("ClassCode,");
		buffer.append("RiskCode,");
		buffer.append("ComCode,");
		buffer.append("ComName,");
		buffer.append("UwYear,");
		buffer.append("ReportDate,");
		buffer.append("InsuredName,");
		buffer.append("PeriodFlag,");
		buffer.append("StartDate,");
		buffer.append("EndDate,");
		buffer.append("ItemName,");
		buffer.append("Currency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("OutShareRate,");
		buffer.append("BaseRate,");
		buffer.append("BaseAmount,");
		buffer.append("BasePremium,");
		buffer.append("CommRate,");
		buffer.append("Commission,");
		buffer.append("BrokerageRate,");
		buffer.append("Brokerage,");
		buffer.append("TaxRate,");
		buffer.append("Tax,");
		buffer.append("OthRate,");
		buffer.append("OthFee,");
		buffer.append("PayTimes,");
		buffer.append("EndorTimes,");
		buffer.append("BusinessFlag,");
		buffer.append("ReinsType,");
		buffer.append("Remarks,");
		buffer.append("MakeComCode,");
		buffer.append("CreaterCode,");
		buffer.append("CreateDate,");
		buffer.append("UpdaterCode,");
		buffer.append("UpdateDate,");
		buffer.append("SendFlag,");
		buffer.append("UnderWriteEndDate,");
		buffer.append("UnderWriteCode,");
		buffer.append("UnderWriteFlag,");
		buffer.append("EndorseFlag,");
		buffer.append("businessnature,");
		buffer.append("policybiztype,");
		buffer.append("policytype,");
		buffer.append("businesstype1,");
		buffer.append("businesstype,");
		buffer.append("othflag,");
		buffer.append("businessprovince,");
		buffer.append("businesstown,");
		buffer.append("businesscounty,");
		buffer.append("businessareaname,");
		buffer.append("manageRate,");
		buffer.append("manageCharge,");
		buffer.append("notaxpremium, ");
		buffer.append("taxfee, ");
		buffer.append("brokerageTaxFee, ");
		buffer.append("brokerageTaxFeeWh, ");
		buffer.append("brokerageTaxFeeEs, ");
		buffer.append("taxFlag, ");
		buffer.append("Flag ");
		buffer.append(") ");
		// The VALUES clause is appended straight after the column list here, because no literal
		// copy needs the column list alone.
		buffer.append("VALUES(");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?,?,?,?,?,?,");
		buffer.append("?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		// Prepared once before the loop. Each addBatch queues the values bound at that moment, so
		// the loop rebinds all 65 positions for every DTO. That way no value carries over from the
		// previous entry.
		dbManager.prepareStatement(buffer.toString());
		// A null collection throws at iterator(). An element that is not an FciRepolicyDto throws
		// ClassCastException at the cast. A null element passes the cast and throws
		// NullPointerException at its first getter. In each case the exception comes before the
		// batch is executed.
		Iterator iter = collection.iterator();
		FciRepolicyDto fciRepolicyDto = null;
		while (iter.hasNext()) {
			fciRepolicyDto = (FciRepolicyDto) iter.next();
			// Positions and setter types here are identical to those in insert. A column change
			// has to be made in both methods to keep single and batch inserts writing the same row
			// shape.
			dbManager.setString(1, fciRepolicyDto.getRepolicyNo());
			dbManager.setString(2, fciRepolicyDto.getPolicyNo());
			dbManager.setString(3, fciRepolicyDto.getNoticeNo());
			dbManager.setInt(4, fciRepolicyDto.getDangerNo());
			dbManager.setString(5, fciRepolicyDto.getProposalNo());
			dbManager.setString(6, fciRepolicyDto.getClassCode());
			dbManager.setString(7, fciRepolicyDto.getRiskCode());
			dbManager.setString(8, fciRepolicyDto.getComCode());
			dbManager.setString(9, fciRepolicyDto.getComName());
			dbManager.setString(10, fciRepolicyDto.getUwYear());
			dbManager.setDateTime(11, fciRepolicyDto.getReportDate());
			dbManager.setString(12, fciRepolicyDto.getInsuredName());
			dbManager.setString(13, fciRepolicyDto.getPeriodFlag());
			dbManager.setDateTime(14, fciRepolicyDto.getStartDate());
			dbManager.setDateTime(15, fciRepolicyDto.getEndDate());
			dbManager.setString(16, fciRepolicyDto.getItemName());
			dbManager.setString(17, fciRepolicyDto.getCurrency());
			dbManager.setDouble(18, fciRepolicyDto.getAmount());
			dbManager.setDouble(19, fciRepolicyDto.getPremium());
			dbManager.setDouble(20, fciRepolicyDto.getOutShareRate());
			dbManager.setDouble(21, fciRepolicyDto.getBaseRate());
			dbManager.setDouble(22, fciRepolicyDto.getBaseAmount());
			dbManager.setDouble(23, fciRepolicyDto.getBasePremium());
			dbManager.setDouble(24, fciRepolicyDto.getCommRate());
			dbManager.setDouble(25, fciRepolicyDto.getCommission());
			dbManager.setDouble(26, fciRepolicyDto.getBrokerageRate());
			dbManager.setDouble(27, fciRepolicyDto.getBrokerage());
			dbManager.setDouble(28, fciRepolicyDto.getTaxRate());
			dbManager.setDouble(29, fciRepolicyDto.getTax());
			dbManager.setDouble(30, fciRepolicyDto.getOthRate());
			dbManager.setDouble(31, fciRepolicyDto.getOthFee());
			dbManager.setInt(32, fciRepolicyDto.getPayTimes());
			dbManager.setInt(33, fciRepolicyDto.getEndorTimes());
			dbManager.setString(34, fciRepolicyDto.getBusinessFlag());
			dbManager.setString(35, fciRepolicyDto.getReinsType());
			dbManager.setString(36, fciRepolicyDto.getRemarks());
			dbManager.setString(37, fciRepolicyDto.getMakeComCode());
			dbManager.setString(38, fciRepolicyDto.getCreaterCode());
			dbManager.setDateTime(39, fciRepolicyDto.getCreateDate());
			dbManager.setString(40, fciRepolicyDto.getUpdaterCode());
			dbManager.setDateTime(41, fciRepolicyDto.getUpdateDate());
			dbManager.setString(42, fciRepolicyDto.getSendFlag());
			dbManager.setDateTime(43, fciRepolicyDto.getUnderWriteEndDate());
			dbManager.setString(44, fciRepolicyDto.getUnderWriteCode());
			dbManager.setString(45, fciRepolicyDto.getUnderWriteFlag());
			dbManager.setString(46, fciRepolicyDto.getEndorseFlag());
			dbManager.setString(47, fciRepolicyDto.getBusinessNature());
			dbManager.setString(48, fciRepolicyDto.getPolicyBizType());
			dbManager.setString(49, fciRepolicyDto.getPolicyType());
			dbManager.setString(50, fciRepolicyDto.getBusinessType1());
			dbManager.setString(51, fciRepolicyDto.getBusinessType());
			dbManager.setString(52, fciRepolicyDto.getOthFlag());
			dbManager.setString(53, fciRepolicyDto.getBusinessProvince());
			dbManager.setString(54, fciRepolicyDto.getBusinessTown());
			dbManager.setString(55, fciRepolicyDto.getBusinessCounty());
			dbManager.setString(56, fciRepolicyDto.getBusinessAreaName());
			dbManager.setDouble(57, fciRepolicyDto.getManageRate());
			dbManager.setDouble(58, fciRepolicyDto.getManageCharge());
			dbManager.setDouble(59, fciRepolicyDto.getNoTaxPremium());
			dbManager.setDouble(60, fciRepolicyDto.getTaxFee());
			dbManager.setDouble(61, fciRepolicyDto.getBrokerageTaxFee());
			dbManager.setDouble(62, fciRepolicyDto.getBrokerageTaxFeeWh());
			dbManager.setDouble(63, fciRepolicyDto.getBrokerageTaxFeeEs());
			dbManager.setString(64, fciRepolicyDto.getTaxFlag());
			dbManager.setString(65, fciRepolicyDto.getFlag());
			// Queues this DTO's bound values. Nothing is written until the batch runs after the
			// loop.
			dbManager.addBatch();
		}
		// Runs all queued entries in one call. For an empty collection the loop never runs, and
		// this is still called with no entries queued.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * @param repolicyNo
	 *            删除单条返分保全部数据
	 * @throws Exception
	 */
	public void delete(String repolicyNo) throws Exception {
		// Deletes by RepolicyNo, the same key that update matches on and findByPrimaryKey reads.
		// The key is bound as the only parameter. This method looks at no result, so a key with no
		// row completes without any signal to the caller.
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("DELETE FROM FciRepolicy ");
		if (logger.isDebugEnabled()) {
			// The literal copy with the key in quotes is built only when debug logging is enabled.
			// It exists just for the log line.
			StringBuffer debugBuffer = new StringBuffer((buffer.length() * 4));
			debugBuffer.append(buffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("RepolicyNo=").append("'").append(repolicyNo).append("'");
			logger.debug(debugBuffer.toString());
		}
		// WHERE is appended after the logging block, so the executed text is the DELETE prefix
		// plus a single placeholder for the key.
		buffer.append("WHERE ");
		buffer.append("RepolicyNo = ?");
		dbManager.prepareStatement(buffer.toString());
		dbManager.setString(1, repolicyNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * @param fciRepolicyDto
	 *            修改单条返分保全部数据
	 * @throws Exception
	 */
	public void update(FciRepolicyDto fciRepolicyDto) throws Exception {
		// Sets 64 columns from the DTO and matches the row by RepolicyNo, which is not among the
		// SET columns. This method can change every stored field except the key. A DTO whose key
		// has no row updates nothing. Each column's position here is one less than in insert
		// because RepolicyNo is missing at the front: PolicyNo is 1 here and 2 in insert, and Flag
		// is 64 here and 65 in insert.
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("UPDATE FciRepolicy SET ");
		buffer.append("PolicyNo = ?, ");
		buffer.append("NoticeNo = ?, ");
		buffer.append("DangerNo = ?, ");
		buffer.append("ProposalNo = ?, ");
		buffer.append("ClassCode = ?, ");
		buffer.append("RiskCode = ?, ");
		buffer.append("ComCode = ?, ");
		buffer.append("ComName = ?, ");
		buffer.append("UwYear = ?, ");
		buffer.append("ReportDate = ?, ");
		buffer.append("InsuredName = ?, ");
		buffer.append("PeriodFlag = ?, ");
		buffer.append("StartDate = ?, ");
		buffer.append("EndDate = ?, ");
		buffer.append("ItemName = ?, ");
		buffer.append("Currency = ?, ");
		buffer.append("Amount = ?, ");
		buffer.append("Premium = ?, ");
		buffer.append("OutShareRate = ?, ");
		buffer.append("BaseRate = ?, ");
		buffer.append("BaseAmount = ?, ");
		buffer.append("BasePremium = ?, ");
		buffer.append("CommRate = ?, ");
		buffer.append("Commission = ?, ");
		buffer.append("BrokerageRate = ?, ");
		buffer.append("Brokerage = ?, ");
		buffer.append("TaxRate = ?, ");
		buffer.append("Tax = ?, ");
		buffer.append("OthRate = ?, ");
		buffer.append("OthFee = ?, ");
		buffer.append("PayTimes = ?, ");
		buffer.append("EndorTimes = ?, ");
		buffer.append("BusinessFlag = ?, ");
		buffer.append("ReinsType = ?, ");
		buffer.append("Remarks = ?, ");
		buffer.append("MakeComCode = ?, ");
		buffer.append("CreaterCode = ?, ");
		buffer.append("CreateDate = ?, ");
		buffer.append("UpdaterCode = ?, ");
		buffer.append("UpdateDate = ?, ");
		buffer.append("SendFlag = ?, ");
		buffer.append("UnderWriteEndDate = ?, ");
		buffer.append("UnderWriteCode = ?, ");
		buffer.append("UnderWriteFlag = ?, ");
		buffer.append("EndorseFlag = ?, ");
		buffer.append("businessnature= ?,");
		buffer.append("policybiztype= ?,");
		buffer.append("policytype= ?,");
		buffer.append("businesstype1= ?,");
		buffer.append("businesstype= ?,");
		buffer.append("othflag= ?,");
		buffer.append("businessprovince= ?,");
		buffer.append("businesstown= ?,");
		buffer.append("businesscounty= ?,");
		buffer.append("businessareaname= ?,");
		buffer.append("manageRate= ?,");
		buffer.append("manageCharge= ?,");
		buffer.append("notaxpremium= ?, ");
		buffer.append("taxfee= ?, ");
		buffer.append("BrokerageTaxFee =?, ");
		buffer.append("BrokerageTaxFeeWh =?, ");
		buffer.append("BrokerageTaxFeeEs =?, ");
		buffer.append("taxFlag= ?, ");
		// Flag closes the SET list without a comma, so the WHERE clause appended later can follow
		// directly after a space.
		buffer.append("Flag = ? ");
		// The literal copy is built only when debug logging is enabled. Values are concatenated
		// through their string form, and the key clause at the end mirrors the real WHERE. It is
		// logged, never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer((buffer.length() * 4));
			debugBuffer.append("UPDATE FciRepolicy SET ");
			debugBuffer.append("PolicyNo = '" + fciRepolicyDto.getPolicyNo() + "', ");
			debugBuffer.append("NoticeNo = '" + fciRepolicyDto.getNoticeNo() + "', ");
			debugBuffer.append("DangerNo = " + fciRepolicyDto.getDangerNo() + ", ");
			debugBuffer.append("ProposalNo = '" + fciRepolicyDto.getProposalNo() + "', ");
			debugBuffer.append("ClassCode = '" + fciRepolicyDto.getClassCode() + "', ");
			debugBuffer.append("RiskCode = '" + fciRepolicyDto.getRiskCode() + "', ");
			debugBuffer.append("ComCode = '" + fciRepolicyDto.getComCode() + "', ");
			debugBuffer.append("ComName = '" + fciRepolicyDto.getComName() + "', ");
			debugBuffer.append("UwYear = '" + fciRepolicyDto.getUwYear() + "', ");
			debugBuffer.append("ReportDate = '" + fciRepolicyDto.getReportDate() + "', ");
			debugBuffer.append("InsuredName = '" + fciRepolicyDto.getInsuredName()
					+ "', ");
			debugBuffer.append("PeriodFlag = '" + fciRepolicyDto.getPeriodFlag() + "', ");
			debugBuffer.append("StartDate = '" + fciRepolicyDto.getStartDate() + "', ");
			debugBuffer.append("EndDate = '" + fciRepolicyDto.getEndDate() + "', ");
			debugBuffer.append("ItemName = '" + fciRepolicyDto.getItemName() + "', ");
			debugBuffer.append("Currency = '" + fciRepolicyDto.getCurrency() + "', ");
			debugBuffer.append("Amount = " + fciRepolicyDto.getAmount() + ", ");
			debugBuffer.append("Premium = " + fciRepolicyDto.getPremium() + ", ");
			debugBuffer.append("OutShareRate = " + fciRepolicyDto.getOutShareRate()
					+ ", ");
			debugBuffer.append("BaseRate = " + fciRepolicyDto.getBaseRate() + ", ");
			debugBuffer.append("BaseAmount = " + fciRepolicyDto.getBaseAmount() + ", ");
			debugBuffer.append("BasePremium = " + fciRepolicyDto.getBasePremium() + ", ");
			debugBuffer.append("CommRate = " + fciRepolicyDto.getCommRate() + ", ");
			debugBuffer.append("Commission = " + fciRepolicyDto.getCommission() + ", ");
			debugBuffer.append("BrokerageRate = " + fciRepolicyDto.getBrokerageRate()
					+ ", ");
			debugBuffer.append("Brokerage = " + fciRepolicyDto.getBrokerage() + ", ");
			debugBuffer.append("TaxRate = " + fciRepolicyDto.getTaxRate() + ", ");
			debugBuffer.append("Tax = " + fciRepolicyDto.getTax() + ", ");
			debugBuffer.append("OthRate = " + fciRepolicyDto.getOthRate() + ", ");
			debugBuffer.append("OthFee = " + fciRepolicyDto.getOthFee() + ", ");
			debugBuffer.append("PayTimes = " + fciRepolicyDto.getPayTimes() + ", ");
			debugBuffer.append("EndorTimes = " + fciRepolicyDto.getEndorTimes() + ", ");
			debugBuffer.append("BusinessFlag = '" + fciRepolicyDto.getBusinessFlag()
					+ "', ");
			debugBuffer.append("ReinsType = '" + fciRepolicyDto.getReinsType() + "', ");
			debugBuffer.append("Remarks = '" + fciRepolicyDto.getRemarks() + "', ");
			debugBuffer.append("MakeComCode = '" + fciRepolicyDto.getMakeComCode() + "', ");
			debugBuffer.append("CreaterCode = '" + fciRepolicyDto.getCreaterCode() + "', ");
			debugBuffer.append("CreateDate = '" + fciRepolicyDto.getCreateDate() + "', ");
			debugBuffer.append("UpdaterCode = '" + fciRepolicyDto.getUpdaterCode() + "', ");
			debugBuffer.append("UpdateDate = '" + fciRepolicyDto.getUpdateDate() + "', ");
			debugBuffer.append("SendFlag = '" + fciRepolicyDto.getSendFlag() + "', ");
			debugBuffer.append("UnderWriteEndDate = '"
					+ fciRepolicyDto.getUnderWriteEndDate() + "', ");
			debugBuffer.append("UnderWriteCode = '" + fciRepolicyDto.getUnderWriteCode()
					+ "', ");
			debugBuffer.append("UnderWriteFlag = '" + fciRepolicyDto.getUnderWriteFlag()
					+ "', ");
			debugBuffer.append("EndorseFlag = '" + fciRepolicyDto.getEndorseFlag()
					+ "', ");
			debugBuffer.append("notaxpremium = '" + fciRepolicyDto.getNoTaxPremium()
					+ "', ");
			debugBuffer.append("taxfee = '" + fciRepolicyDto.getTaxFee() + "', ");
			debugBuffer
					.append("BrokerageTaxFee = '"
							+ fciRepolicyDto.getBrokerageTaxFee() + "', ");
			debugBuffer.append("BrokerageTaxFeeWh = '"
					+ fciRepolicyDto.getBrokerageTaxFeeWh() + "', ");
			debugBuffer.append("BrokerageTaxFeeEs = '"
					+ fciRepolicyDto.getBrokerageTaxFeeEs() + "', ");
			debugBuffer.append("taxflag = '" + fciRepolicyDto.getTaxFlag() + "', ");
			debugBuffer.append("Flag = '" + fciRepolicyDto.getFlag() + "' ");
			debugBuffer.append("WHERE ");
			debugBuffer.append("RepolicyNo=").append("'").append(
					fciRepolicyDto.getRepolicyNo()).append("'");
			logger.debug(debugBuffer.toString());
		}
		// The real WHERE is appended only after the logging block. The placeholder statement
		// therefore ends with exactly one more ? than the SET list.
		buffer.append("WHERE ");
		buffer.append("RepolicyNo = ?");
		dbManager.prepareStatement(buffer.toString());
		// Binding order follows the SET list. The date fields sit at 10, 13, 14, 38, 40 and 42,
		// and the three int fields at 3, 31 and 32, each one below its insert position.
		dbManager.setString(1, fciRepolicyDto.getPolicyNo());
		dbManager.setString(2, fciRepolicyDto.getNoticeNo());
		dbManager.setInt(3, fciRepolicyDto.getDangerNo());
		dbManager.setString(4, fciRepolicyDto.getProposalNo());
		dbManager.setString(5, fciRepolicyDto.getClassCode());
		dbManager.setString(6, fciRepolicyDto.getRiskCode());
		dbManager.setString(7, fciRepolicyDto.getComCode());
		dbManager.setString(8, fciRepolicyDto.getComName());
		dbManager.setString(9, fciRepolicyDto.getUwYear());
		dbManager.setDateTime(10, fciRepolicyDto.getReportDate());
		dbManager.setString(11, fciRepolicyDto.getInsuredName());
		dbManager.setString(12, fciRepolicyDto.getPeriodFlag());
		dbManager.setDateTime(13, fciRepolicyDto.getStartDate());
		dbManager.setDateTime(14, fciRepolicyDto.getEndDate());
		dbManager.setString(15, fciRepolicyDto.getItemName());
		dbManager.setString(16, fciRepolicyDto.getCurrency());
		dbManager.setDouble(17, fciRepolicyDto.getAmount());
		dbManager.setDouble(18, fciRepolicyDto.getPremium());
		dbManager.setDouble(19, fciRepolicyDto.getOutShareRate());
		dbManager.setDouble(20, fciRepolicyDto.getBaseRate());
		dbManager.setDouble(21, fciRepolicyDto.getBaseAmount());
		dbManager.setDouble(22, fciRepolicyDto.getBasePremium());
		dbManager.setDouble(23, fciRepolicyDto.getCommRate());
		dbManager.setDouble(24, fciRepolicyDto.getCommission());
		dbManager.setDouble(25, fciRepolicyDto.getBrokerageRate());
		dbManager.setDouble(26, fciRepolicyDto.getBrokerage());
		dbManager.setDouble(27, fciRepolicyDto.getTaxRate());
		dbManager.setDouble(28, fciRepolicyDto.getTax());
		dbManager.setDouble(29, fciRepolicyDto.getOthRate());
		dbManager.setDouble(30, fciRepolicyDto.getOthFee());
		dbManager.setInt(31, fciRepolicyDto.getPayTimes());
		dbManager.setInt(32, fciRepolicyDto.getEndorTimes());
		dbManager.setString(33, fciRepolicyDto.getBusinessFlag());
		dbManager.setString(34, fciRepolicyDto.getReinsType());
		dbManager.setString(35, fciRepolicyDto.getRemarks());
		dbManager.setString(36, fciRepolicyDto.getMakeComCode());
		dbManager.setString(37, fciRepolicyDto.getCreaterCode());
		dbManager.setDateTime(38, fciRepolicyDto.getCreateDate());
		dbManager.setString(39, fciRepolicyDto.getUpdaterCode());
		dbManager.setDateTime(40, fciRepolicyDto.getUpdateDate());
		dbManager.setString(41, fciRepolicyDto.getSendFlag());
		dbManager.setDateTime(42, fciRepolicyDto.getUnderWriteEndDate());
		dbManager.setString(43, fciRepolicyDto.getUnderWriteCode());
		dbManager.setString(44, fciRepolicyDto.getUnderWriteFlag());
		dbManager.setString(45, fciRepolicyDto.getEndorseFlag());
		dbManager.setString(46, fciRepolicyDto.getBusinessNature());
		dbManager.setString(47, fciRepolicyDto.getPolicyBizType());
		dbManager.setString(48, fciRepolicyDto.getPolicyType());
		dbManager.setString(49, fciRepolicyDto.getBusinessType1());
		dbManager.setString(50, fciRepolicyDto.getBusinessType());
		dbManager.setString(51, fciRepolicyDto.getOthFlag());
		dbManager.setString(52, fciRepolicyDto.getBusinessProvince());
		dbManager.setString(53, fciRepolicyDto.getBusinessTown());
		dbManager.setString(54, fciRepolicyDto.getBusinessCounty());
		dbManager.setString(55, fciRepolicyDto.getBusinessAreaName());
		dbManager.setDouble(56, fciRepolicyDto.getManageRate());
		dbManager.setDouble(57, fciRepolicyDto.getManageCharge());
		dbManager.setDouble(58, fciRepolicyDto.getNoTaxPremium());
		dbManager.setDouble(59, fciRepolicyDto.getTaxFee());
		dbManager.setDouble(60, fciRepolicyDto.getBrokerageTaxFee());
		dbManager.setDouble(61, fciRepolicyDto.getBrokerageTaxFeeWh());
		dbManager.setDouble(62, fciRepolicyDto.getBrokerageTaxFeeEs());
		dbManager.setString(63, fciRepolicyDto.getTaxFlag());
		dbManager.setString(64, fciRepolicyDto.getFlag());

		// The key is the 65th parameter because its placeholder comes last in the text, after all
		// 64 SET values.
		dbManager.setString(65, fciRepolicyDto.getRepolicyNo());

		// Executes the update. Any failure the manager reports propagates to the caller. An
		// unmatched key is not reported, since no result is examined.
		dbManager.executePreparedUpdate();
	}

	/**
	 * @param repolicyNo
	 *            单查返分保全部信息
	 * @return fciRepolicyDto
	 * @throws Exception
	 */
	public FciRepolicyDto findByPrimaryKey(String repolicyNo) throws Exception {
		// Selects the same 65 columns in the same order as the insert column list, so result-set
		// index N holds the value that insert binds at position N. Returns null when no row has
		// the given RepolicyNo. Otherwise it returns a new DTO filled from the first row.
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("SELECT ");
		buffer.append("RepolicyNo,");
		buffer.append("PolicyNo,");
		buffer.append("NoticeNo,");
		buffer.append("DangerNo,");
		buffer.append("ProposalNo,");
		buffer.append("ClassCode,");
		buffer.append("RiskCode,");
		buffer.append("ComCode,");
		buffer.append("ComName,");
		buffer.append("UwYear,");
		buffer.append("ReportDate,");
		buffer.append("InsuredName,");
		buffer.append("PeriodFlag,");
		buffer.append("StartDate,");
		buffer.append("EndDate,");
		buffer.append("ItemName,");
		buffer.append("Currency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("OutShareRate,");
		buffer.append("BaseRate,");
		buffer.append("BaseAmount,");
		buffer.append("BasePremium,");
		buffer.append("CommRate,");
		buffer.append("Commission,");
		buffer.append("BrokerageRate,");
		buffer.append("Brokerage,");
		buffer.append("TaxRate,");
		buffer.append("Tax,");
		buffer.append("OthRate,");
		buffer.append("OthFee,");
		buffer.append("PayTimes,");
		buffer.append("EndorTimes,");
		buffer.append("BusinessFlag,");
		buffer.append("ReinsType,");
		buffer.append("Remarks,");
		buffer.append("MakeComCode,");
		buffer.append("CreaterCode,");
		buffer.append("CreateDate,");
		buffer.append("UpdaterCode,");
		buffer.append("UpdateDate,");
		buffer.append("SendFlag,");
		buffer.append("UnderWriteEndDate,");
		buffer.append("UnderWriteCode,");
		buffer.append("UnderWriteFlag,");
		buffer.append("EndorseFlag,");
		buffer.append("businessnature,");
		buffer.append("policybiztype,");
		buffer.append("policytype,");
		buffer.append("businesstype1,");
		buffer.append("businesstype,");
		buffer.append("othflag,");
		buffer.append("businessprovince,");
		buffer.append("businesstown,");
		buffer.append("businesscounty,");
		buffer.append("businessareaname,");
		buffer.append("manageRate,");
		buffer.append("manageCharge,");
		buffer.append("notaxpremium, ");
		buffer.append("taxfee, ");
		buffer.append("BrokerageTaxFee, ");
		buffer.append("BrokerageTaxFeeWh, ");
		buffer.append("BrokerageTaxFeeEs, ");
		buffer.append("taxFlag, ");
		buffer.append("Flag ");
		// The trailing space after the table name lets the WHERE appended below follow directly in
		// both the logged and the executed text.
		buffer.append("FROM FciRepolicy ");
		// This literal query text is built, logged and printed to standard output on every call,
		// not only when debug logging is on. The executed query uses a placeholder for the key
		// instead of the quoted value.
		StringBuffer debugBuffer = new StringBuffer((buffer.length() * 4));
		debugBuffer.append(buffer.toString());
		debugBuffer.append("WHERE ");
		debugBuffer.append("RepolicyNo=").append("'").append(repolicyNo).append("'");
		logger.debug(debugBuffer.toString());
		System.out.println("======debugBuffer.toString()===6666=="+debugBuffer.toString());
		buffer.append("WHERE ");
		buffer.append("RepolicyNo = ?");
		dbManager.prepareStatement(buffer.toString());
		dbManager.setString(1, repolicyNo);
		// Runs the prepared query and gets back the result set that the reads below work on.
		ResultSet rs = dbManager.executePreparedQuery();
		FciRepolicyDto fciRepolicyDto = null;
		// An if rather than a loop: at most one DTO is built, from the first row returned.
		if (rs.next()) {
			fciRepolicyDto = new FciRepolicyDto();
			// Reads back by the positions insert binds. getInt is used for 4, 32 and 33, getDouble
			// for 18 to 31 and 57 to 63, and getDateTime for 11, 14, 15, 39, 41 and 43. All other
			// positions are read as strings.
			fciRepolicyDto.setRepolicyNo(dbManager.getString(rs, 1));
			fciRepolicyDto.setPolicyNo(dbManager.getString(rs, 2));
			fciRepolicyDto.setNoticeNo(dbManager.getString(rs, 3));
			fciRepolicyDto.setDangerNo(dbManager.getInt(rs, 4));
			fciRepolicyDto.setProposalNo(dbManager.getString(rs, 5));
			fciRepolicyDto.setClassCode(dbManager.getString(rs, 6));
			fciRepolicyDto.setRiskCode(dbManager.getString(rs, 7));
			fciRepolicyDto.setComCode(dbManager.getString(rs, 8));
			fciRepolicyDto.setComName(dbManager.getString(rs, 9));
			fciRepolicyDto.setUwYear(dbManager.getString(rs, 10));
			// All six date reads pass the same 13 before the column index. Only the second
			// argument follows the column position.
			fciRepolicyDto.setReportDate(dbManager.getDateTime(rs, 13, 11));
			fciRepolicyDto.setInsuredName(dbManager.getString(rs, 12));
			fciRepolicyDto.setPeriodFlag(dbManager.getString(rs, 13));
			fciRepolicyDto.setStartDate(dbManager.getDateTime(rs, 13, 14));
			fciRepolicyDto.setEndDate(dbManager.getDateTime(rs, 13, 15));
			fciRepolicyDto.setItemName(dbManager.getString(rs, 16));
			fciRepolicyDto.setCurrency(dbManager.getString(rs, 17));
			fciRepolicyDto.setAmount(dbManager.getDouble(rs, 18));
			fciRepolicyDto.setPremium(dbManager.getDouble(rs, 19));
			fciRepolicyDto.setOutShareRate(dbManager.getDouble(rs, 20));
			fciRepolicyDto.setBaseRate(dbManager.getDouble(rs, 21));
			fciRepolicyDto.setBaseAmount(dbManager.getDouble(rs, 22));
			fciRepolicyDto.setBasePremium(dbManager.getDouble(rs, 23));
			fciRepolicyDto.setCommRate(dbManager.getDouble(rs, 24));
			fciRepolicyDto.setCommission(dbManager.getDouble(rs, 25));
			fciRepolicyDto.setBrokerageRate(dbManager.getDouble(rs, 26));
			fciRepolicyDto.setBrokerage(dbManager.getDouble(rs, 27));
			fciRepolicyDto.setTaxRate(dbManager.getDouble(rs, 28));
			fciRepolicyDto.setTax(dbManager.getDouble(rs, 29));
			fciRepolicyDto.setOthRate(dbManager.getDouble(rs, 30));
			fciRepolicyDto.setOthFee(dbManager.getDouble(rs, 31));
			fciRepolicyDto.setPayTimes(dbManager.getInt(rs, 32));
			fciRepolicyDto.setEndorTimes(dbManager.getInt(rs, 33));
			fciRepolicyDto.setBusinessFlag(dbManager.getString(rs, 34));
			fciRepolicyDto.setReinsType(dbManager.getString(rs, 35));
			fciRepolicyDto.setRemarks(dbManager.getString(rs, 36));
			fciRepolicyDto.setMakeComCode(dbManager.getString(rs, 37));
			fciRepolicyDto.setCreaterCode(dbManager.getString(rs, 38));
			fciRepolicyDto.setCreateDate(dbManager.getDateTime(rs, 13, 39));
			fciRepolicyDto.setUpdaterCode(dbManager.getString(rs, 40));
			fciRepolicyDto.setUpdateDate(dbManager.getDateTime(rs, 13, 41));
			fciRepolicyDto.setSendFlag(dbManager.getString(rs, 42));
			fciRepolicyDto.setUnderWriteEndDate(dbManager
					.getDateTime(rs, 13, 43));
			fciRepolicyDto.setUnderWriteCode(dbManager.getString(rs, 44));
			fciRepolicyDto.setUnderWriteFlag(dbManager.getString(rs, 45));
			fciRepolicyDto.setEndorseFlag(dbManager.getString(rs, 46));
			fciRepolicyDto.setBusinessNature(dbManager.getString(rs, 47));
			fciRepolicyDto.setPolicyBizType(dbManager.getString(rs, 48));
			fciRepolicyDto.setPolicyType(dbManager.getString(rs, 49));
			fciRepolicyDto.setBusinessType1(dbManager.getString(rs, 50));
			fciRepolicyDto.setBusinessType(dbManager.getString(rs, 51));
			fciRepolicyDto.setOthFlag(dbManager.getString(rs, 52));
			fciRepolicyDto.setBusinessProvince(dbManager.getString(rs, 53));
			fciRepolicyDto.setBusinessTown(dbManager.getString(rs, 54));
			fciRepolicyDto.setBusinessCounty(dbManager.getString(rs, 55));
			fciRepolicyDto.setBusinessAreaName(dbManager.getString(rs, 56));
			fciRepolicyDto.setManageRate(dbManager.getDouble(rs, 57));
			fciRepolicyDto.setManageCharge(dbManager.getDouble(rs, 58));
			fciRepolicyDto.setNoTaxPremium(dbManager.getDouble(rs, 59));
			fciRepolicyDto.setTaxFee(dbManager.getDouble(rs, 60));
			fciRepolicyDto.setBrokerageTaxFee(dbManager.getDouble(rs, 61));
			fciRepolicyDto.setBrokerageTaxFeeWh(dbManager.getDouble(rs, 62));
			fciRepolicyDto.setBrokerageTaxFeeEs(dbManager.getDouble(rs, 63));
			fciRepolicyDto.setTaxFlag(dbManager.getString(rs, 64));
			fciRepolicyDto.setFlag(dbManager.getString(rs, 65));
		}
		// Closes the result set after mapping, then returns the DTO, or null when no row matched.
		rs.close();
		return fciRepolicyDto;
	}
	
	/**
	 * @param proposalNo
	 *            查找批改分部单数据
	 * @return fciRepolicyDto
	 * @throws Exception
	 */
	public FciRepolicyDto findByPrimaryKeyByProposalNo(String proposalNo) throws Exception {
		// Same column list and mapping as findByPrimaryKey, but filters on proposalNo. Nothing
		// here requires proposalNo to be unique. With no ORDER BY, the database decides which of
		// several matching rows comes first and is returned. Returns null when none matches.
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("SELECT ");
		buffer.append("RepolicyNo,");
		buffer.append("PolicyNo,");
		buffer.append("NoticeNo,");
		buffer.append("DangerNo,");
		buffer.append("ProposalNo,");
		buffer.append("ClassCode,");
		buffer.append("RiskCode,");
		buffer.append("ComCode,");
		buffer.append("ComName,");
		buffer.append("UwYear,");
		buffer.append("ReportDate,");
		buffer.append("InsuredName,");
		buffer.append("PeriodFlag,");
		buffer.append("StartDate,");
		buffer.append("EndDate,");
		buffer.append("ItemName,");
		buffer.append("Currency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("OutShareRate,");
		buffer.append("BaseRate,");
		buffer.append("BaseAmount,");
		buffer.append("BasePremium,");
		buffer.append("CommRate,");
		buffer.append("Commission,");
		buffer.append("BrokerageRate,");
		buffer.append("Brokerage,");
		buffer.append("TaxRate,");
		buffer.append("Tax,");
		buffer.append("OthRate,");
		buffer.append("OthFee,");
		buffer.append("PayTimes,");
		buffer.append("EndorTimes,");
		buffer.append("BusinessFlag,");
		buffer.append("ReinsType,");
		buffer.append("Remarks,");
		buffer.append("MakeComCode,");
		buffer.append("CreaterCode,");
		buffer.append("CreateDate,");
		buffer.append("UpdaterCode,");
		buffer.append("UpdateDate,");
		buffer.append("SendFlag,");
		buffer.append("UnderWriteEndDate,");
		buffer.append("UnderWriteCode,");
		buffer.append("UnderWriteFlag,");
		buffer.append("EndorseFlag,");
		buffer.append("businessnature,");
		buffer.append("policybiztype,");
		buffer.append("policytype,");
		buffer.append("businesstype1,");
		buffer.append("businesstype,");
		buffer.append("othflag,");
		buffer.append("businessprovince,");
		buffer.append("businesstown,");
		buffer.append("businesscounty,");
		buffer.append("businessareaname,");
		buffer.append("manageRate,");
		buffer.append("manageCharge,");
		buffer.append("notaxpremium, ");
		buffer.append("taxfee, ");
		buffer.append("BrokerageTaxFee, ");
		buffer.append("BrokerageTaxFeeWh, ");
		buffer.append("BrokerageTaxFeeEs, ");
		buffer.append("taxflag, ");
		buffer.append("Flag ");
		buffer.append("FROM FciRepolicy ");
		// Here the literal text is built and logged only when debug logging is enabled. Nothing is
		// printed to standard output.
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer((buffer.length() * 4));
			debugBuffer.append(buffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("proposalNo=").append("'").append(proposalNo).append("'");
			logger.debug(debugBuffer.toString());
		}
		buffer.append("WHERE ");
		// The filter column appears in lower camel case, as proposalNo, while the column list
		// spells it ProposalNo. The text relies on the database treating the two spellings as the
		// same column.
		buffer.append("proposalNo = ?");
		dbManager.prepareStatement(buffer.toString());
		dbManager.setString(1, proposalNo);
		ResultSet rs = dbManager.executePreparedQuery();
		FciRepolicyDto fciRepolicyDto = null;
		// Only the first row is mapped. Any further rows with the same proposalNo are left unread
		// when the result set is closed.
		if (rs.next()) {
			fciRepolicyDto = new FciRepolicyDto();
			fciRepolicyDto.setRepolicyNo(dbManager.getString(rs, 1));
			fciRepolicyDto.setPolicyNo(dbManager.getString(rs, 2));
			fciRepolicyDto.setNoticeNo(dbManager.getString(rs, 3));
			fciRepolicyDto.setDangerNo(dbManager.getInt(rs, 4));
			fciRepolicyDto.setProposalNo(dbManager.getString(rs, 5));
			fciRepolicyDto.setClassCode(dbManager.getString(rs, 6));
			fciRepolicyDto.setRiskCode(dbManager.getString(rs, 7));
			fciRepolicyDto.setComCode(dbManager.getString(rs, 8));
			fciRepolicyDto.setComName(dbManager.getString(rs, 9));
			fciRepolicyDto.setUwYear(dbManager.getString(rs, 10));
			fciRepolicyDto.setReportDate(dbManager.getDateTime(rs, 13, 11));
			fciRepolicyDto.setInsuredName(dbManager.getString(rs, 12));
			fciRepolicyDto.setPeriodFlag(dbManager.getString(rs, 13));
			fciRepolicyDto.setStartDate(dbManager.getDateTime(rs, 13, 14));
			fciRepolicyDto.setEndDate(dbManager.getDateTime(rs, 13, 15));
			fciRepolicyDto.setItemName(dbManager.getString(rs, 16));
			fciRepolicyDto.setCurrency(dbManager.getString(rs, 17));
			fciRepolicyDto.setAmount(dbManager.getDouble(rs, 18));
			fciRepolicyDto.setPremium(dbManager.getDouble(rs, 19));
			fciRepolicyDto.setOutShareRate(dbManager.getDouble(rs, 20));
			fciRepolicyDto.setBaseRate(dbManager.getDouble(rs, 21));
			fciRepolicyDto.setBaseAmount(dbManager.getDouble(rs, 22));
			fciRepolicyDto.setBasePremium(dbManager.getDouble(rs, 23));
			fciRepolicyDto.setCommRate(dbManager.getDouble(rs, 24));
			fciRepolicyDto.setCommission(dbManager.getDouble(rs, 25));
			fciRepolicyDto.setBrokerageRate(dbManager.getDouble(rs, 26));
			fciRepolicyDto.setBrokerage(dbManager.getDouble(rs, 27));
			fciRepolicyDto.setTaxRate(dbManager.getDouble(rs, 28));
			fciRepolicyDto.setTax(dbManager.getDouble(rs, 29));
			fciRepolicyDto.setOthRate(dbManager.getDouble(rs, 30));
			fciRepolicyDto.setOthFee(dbManager.getDouble(rs, 31));
			fciRepolicyDto.setPayTimes(dbManager.getInt(rs, 32));
			fciRepolicyDto.setEndorTimes(dbManager.getInt(rs, 33));
			fciRepolicyDto.setBusinessFlag(dbManager.getString(rs, 34));
			fciRepolicyDto.setReinsType(dbManager.getString(rs, 35));
			fciRepolicyDto.setRemarks(dbManager.getString(rs, 36));
			fciRepolicyDto.setMakeComCode(dbManager.getString(rs, 37));
			fciRepolicyDto.setCreaterCode(dbManager.getString(rs, 38));
			fciRepolicyDto.setCreateDate(dbManager.getDateTime(rs, 13, 39));
			fciRepolicyDto.setUpdaterCode(dbManager.getString(rs, 40));
			fciRepolicyDto.setUpdateDate(dbManager.getDateTime(rs, 13, 41));
			fciRepolicyDto.setSendFlag(dbManager.getString(rs, 42));
			fciRepolicyDto.setUnderWriteEndDate(dbManager
					.getDateTime(rs, 13, 43));
			fciRepolicyDto.setUnderWriteCode(dbManager.getString(rs, 44));
			fciRepolicyDto.setUnderWriteFlag(dbManager.getString(rs, 45));
			fciRepolicyDto.setEndorseFlag(dbManager.getString(rs, 46));
			fciRepolicyDto.setBusinessNature(dbManager.getString(rs, 47));
			fciRepolicyDto.setPolicyBizType(dbManager.getString(rs, 48));
			fciRepolicyDto.setPolicyType(dbManager.getString(rs, 49));
			fciRepolicyDto.setBusinessType1(dbManager.getString(rs, 50));
			fciRepolicyDto.setBusinessType(dbManager.getString(rs, 51));
			fciRepolicyDto.setOthFlag(dbManager.getString(rs, 52));
			fciRepolicyDto.setBusinessProvince(dbManager.getString(rs, 53));
			fciRepolicyDto.setBusinessTown(dbManager.getString(rs, 54));
			fciRepolicyDto.setBusinessCounty(dbManager.getString(rs, 55));
			fciRepolicyDto.setBusinessAreaName(dbManager.getString(rs, 56));
			fciRepolicyDto.setManageRate(dbManager.getDouble(rs, 57));
			fciRepolicyDto.setManageCharge(dbManager.getDouble(rs, 58));
			fciRepolicyDto.setNoTaxPremium(dbManager.getDouble(rs, 59));
			fciRepolicyDto.setTaxFee(dbManager.getDouble(rs, 60));
			fciRepolicyDto.setBrokerageTaxFee(dbManager.getDouble(rs, 61));
			fciRepolicyDto.setBrokerageTaxFeeWh(dbManager.getDouble(rs, 62));
			fciRepolicyDto.setBrokerageTaxFeeEs(dbManager.getDouble(rs, 63));
			fciRepolicyDto.setTaxFlag(dbManager.getString(rs, 64));
			fciRepolicyDto.setFlag(dbManager.getString(rs, 65));
		}
		rs.close();
		return fciRepolicyDto;
	}
	
	/**
	 * @param policyNo
	 *            查找批改分部单数据
	 * @return fciRepolicyDto
	 * @throws Exception
	 */
	public FciRepolicyDto findByPrimaryKeyByPolicyNo(String policyNo) throws Exception {
		// Same column list and mapping as the other single-row finders, filtering on policyNo.
		// Only the first returned row is mapped, and null means no row matched. As in
		// findByPrimaryKey, its literal query text is logged and printed on every call.
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("SELECT ");
		buffer.append("RepolicyNo,");
		buffer.append("PolicyNo,");
		buffer.append("NoticeNo,");
		buffer.append("DangerNo,");
		buffer.append("ProposalNo,");
		buffer.append("ClassCode,");
		buffer.append("RiskCode,");
		buffer.append("ComCode,");
		buffer.append("ComName,");
		buffer.append("UwYear,");
		buffer.append("ReportDate,");
		buffer.append("InsuredName,");
		buffer.append("PeriodFlag,");
		buffer.append("StartDate,");
		buffer.append("EndDate,");
		buffer.append("ItemName,");
		buffer.append("Currency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("OutShareRate,");
		buffer.append("BaseRate,");
		buffer.append("BaseAmount,");
		buffer.append("BasePremium,");
		buffer.append("CommRate,");
		buffer.append("Commission,");
		buffer.append("BrokerageRate,");
		buffer.append("Brokerage,");
		buffer.append("TaxRate,");
		buffer.append("Tax,");
		buffer.append("OthRate,");
		buffer.append("OthFee,");
		buffer.append("PayTimes,");
		buffer.append("EndorTimes,");
		buffer.append("BusinessFlag,");
		buffer.append("ReinsType,");
		buffer.append("Remarks,");
		buffer.append("MakeComCode,");
		buffer.append("CreaterCode,");
		buffer.append("CreateDate,");
		buffer.append("UpdaterCode,");
		buffer.append("UpdateDate,");
		buffer.append("SendFlag,");
		buffer.append("UnderWriteEndDate,");
		buffer.append("UnderWriteCode,");
		buffer.append("UnderWriteFlag,");
		buffer.append("EndorseFlag,");
		buffer.append("businessnature,");
		buffer.append("policybiztype,");
		buffer.append("policytype,");
		buffer.append("businesstype1,");
		buffer.append("businesstype,");
		buffer.append("othflag,");
		buffer.append("businessprovince,");
		buffer.append("businesstown,");
		buffer.append("businesscounty,");
		buffer.append("businessareaname,");
		buffer.append("manageRate,");
		buffer.append("manageCharge,");
		buffer.append("notaxpremium, ");
		buffer.append("taxfee, ");
		buffer.append("BrokerageTaxFee, ");
		buffer.append("BrokerageTaxFeeWh, ");
		buffer.append("BrokerageTaxFeeEs, ");
		buffer.append("taxflag, ");
		buffer.append("Flag ");
		buffer.append("FROM FciRepolicy ");
		StringBuffer debugBuffer = new StringBuffer((buffer.length() * 4));
		debugBuffer.append(buffer.toString());
		debugBuffer.append("WHERE ");
		debugBuffer.append("policyNo=").append("'").append(policyNo).append("'");
		logger.debug(debugBuffer.toString());
		System.out.println("========"+debugBuffer.toString());
		buffer.append("WHERE ");
		// The policy number is bound as the only parameter. The quoted copy above is used only for
		// the log and standard output.
		buffer.append("policyNo = ?");
		dbManager.prepareStatement(buffer.toString());
		dbManager.setString(1, policyNo);
		ResultSet rs = dbManager.executePreparedQuery();
		FciRepolicyDto fciRepolicyDto = null;
		// As with the other finders, if rather than a loop: at most one DTO comes back, whatever
		// the number of rows with this policyNo.
		if (rs.next()) {
			fciRepolicyDto = new FciRepolicyDto();
			fciRepolicyDto.setRepolicyNo(dbManager.getString(rs, 1));
			fciRepolicyDto.setPolicyNo(dbManager.getString(rs, 2));
			fciRepolicyDto.setNoticeNo(dbManager.getString(rs, 3));
			fciRepolicyDto.setDangerNo(dbManager.getInt(rs, 4));
			fciRepolicyDto.setProposalNo(dbManager.getString(rs, 5));
			fciRepolicyDto.setClassCode(dbManager.getString(rs, 6));
			fciRepolicyDto.setRiskCode(dbManager.getString(rs, 7));
			fciRepolicyDto.setComCode(dbManager.getString(rs, 8));
			fciRepolicyDto.setComName(dbManager.getString(rs, 9));
			fciRepolicyDto.setUwYear(dbManager.getString(rs, 10));
			fciRepolicyDto.setReportDate(dbManager.getDateTime(rs, 13, 11));
			fciRepolicyDto.setInsuredName(dbManager.getString(rs, 12));
			fciRepolicyDto.setPeriodFlag(dbManager.getString(rs, 13));
			fciRepolicyDto.setStartDate(dbManager.getDateTime(rs, 13, 14));
			fciRepolicyDto.setEndDate(dbManager.getDateTime(rs, 13, 15));
			fciRepolicyDto.setItemName(dbManager.getString(rs, 16));
			fciRepolicyDto.setCurrency(dbManager.getString(rs, 17));
			fciRepolicyDto.setAmount(dbManager.getDouble(rs, 18));
			fciRepolicyDto.setPremium(dbManager.getDouble(rs, 19));
			fciRepolicyDto.setOutShareRate(dbManager.getDouble(rs, 20));
			fciRepolicyDto.setBaseRate(dbManager.getDouble(rs, 21));
			fciRepolicyDto.setBaseAmount(dbManager.getDouble(rs, 22));
			fciRepolicyDto.setBasePremium(dbManager.getDouble(rs, 23));
			fciRepolicyDto.setCommRate(dbManager.getDouble(rs, 24));
			fciRepolicyDto.setCommission(dbManager.getDouble(rs, 25));
			fciRepolicyDto.setBrokerageRate(dbManager.getDouble(rs, 26));
			fciRepolicyDto.setBrokerage(dbManager.getDouble(rs, 27));
			fciRepolicyDto.setTaxRate(dbManager.getDouble(rs, 28));
			fciRepolicyDto.setTax(dbManager.getDouble(rs, 29));
			fciRepolicyDto.setOthRate(dbManager.getDouble(rs, 30));
			fciRepolicyDto.setOthFee(dbManager.getDouble(rs, 31));
			fciRepolicyDto.setPayTimes(dbManager.getInt(rs, 32));
			fciRepolicyDto.setEndorTimes(dbManager.getInt(rs, 33));
			fciRepolicyDto.setBusinessFlag(dbManager.getString(rs, 34));
			fciRepolicyDto.setReinsType(dbManager.getString(rs, 35));
			fciRepolicyDto.setRemarks(dbManager.getString(rs, 36));
			fciRepolicyDto.setMakeComCode(dbManager.getString(rs, 37));
			fciRepolicyDto.setCreaterCode(dbManager.getString(rs, 38));
			fciRepolicyDto.setCreateDate(dbManager.getDateTime(rs, 13, 39));
			fciRepolicyDto.setUpdaterCode(dbManager.getString(rs, 40));
			fciRepolicyDto.setUpdateDate(dbManager.getDateTime(rs, 13, 41));
			fciRepolicyDto.setSendFlag(dbManager.getString(rs, 42));
			fciRepolicyDto.setUnderWriteEndDate(dbManager
					.getDateTime(rs, 13, 43));
			fciRepolicyDto.setUnderWriteCode(dbManager.getString(rs, 44));
			fciRepolicyDto.setUnderWriteFlag(dbManager.getString(rs, 45));
			fciRepolicyDto.setEndorseFlag(dbManager.getString(rs, 46));
			fciRepolicyDto.setBusinessNature(dbManager.getString(rs, 47));
			fciRepolicyDto.setPolicyBizType(dbManager.getString(rs, 48));
			fciRepolicyDto.setPolicyType(dbManager.getString(rs, 49));
			fciRepolicyDto.setBusinessType1(dbManager.getString(rs, 50));
			fciRepolicyDto.setBusinessType(dbManager.getString(rs, 51));
			fciRepolicyDto.setOthFlag(dbManager.getString(rs, 52));
			fciRepolicyDto.setBusinessProvince(dbManager.getString(rs, 53));
			fciRepolicyDto.setBusinessTown(dbManager.getString(rs, 54));
			fciRepolicyDto.setBusinessCounty(dbManager.getString(rs, 55));
			fciRepolicyDto.setBusinessAreaName(dbManager.getString(rs, 56));
			fciRepolicyDto.setManageRate(dbManager.getDouble(rs, 57));
			fciRepolicyDto.setManageCharge(dbManager.getDouble(rs, 58));
			fciRepolicyDto.setNoTaxPremium(dbManager.getDouble(rs, 59));
			fciRepolicyDto.setTaxFee(dbManager.getDouble(rs, 60));
			fciRepolicyDto.setBrokerageTaxFee(dbManager.getDouble(rs, 61));
			fciRepolicyDto.setBrokerageTaxFeeWh(dbManager.getDouble(rs, 62));
			fciRepolicyDto.setBrokerageTaxFeeEs(dbManager.getDouble(rs, 63));
			fciRepolicyDto.setTaxFlag(dbManager.getString(rs, 64));
			fciRepolicyDto.setFlag(dbManager.getString(rs, 65));
		}
		rs.close();
		return fciRepolicyDto;
	}

	/**
	 * @param sql
	 * @param pageNo
	 * @param rowsPerPage
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String sql, int pageNo, int rowsPerPage)
			throws Exception {
		// Selects the 65 columns with a caller-supplied condition appended after WHERE. The
		// statement runs as plain text through executeQuery, with no placeholders. Each row is
		// mapped into a DTO by the same positions as the single-row finders. The sql argument must
		// be a non-empty condition, because the statement text ends with WHERE. Since nothing
		// follows the fragment, it may also carry trailing clauses such as ORDER BY.
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("SELECT ");
		buffer.append("RepolicyNo,");
		buffer.append("PolicyNo,");
		buffer.append("NoticeNo,");
		buffer.append("DangerNo,");
		buffer.append("ProposalNo,");
		buffer.append("ClassCode,");
		buffer.append("RiskCode,");
		buffer.append("ComCode,");
		buffer.append("ComName,");
		buffer.append("UwYear,");
		buffer.append("ReportDate,");
		buffer.append("InsuredName,");
		buffer.append("PeriodFlag,");
		buffer.append("StartDate,");
		buffer.append("EndDate,");
		buffer.append("ItemName,");
		buffer.append("Currency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("OutShareRate,");
		buffer.append("BaseRate,");
		buffer.append("BaseAmount,");
		buffer.append("BasePremium,");
		buffer.append("CommRate,");
		buffer.append("Commission,");
		buffer.append("BrokerageRate,");
		buffer.append("Brokerage,");
		buffer.append("TaxRate,");
		buffer.append("Tax,");
		buffer.append("OthRate,");
		buffer.append("OthFee,");
		buffer.append("PayTimes,");
		buffer.append("EndorTimes,");
		buffer.append("BusinessFlag,");
		buffer.append("ReinsType,");
		buffer.append("Remarks,");
		buffer.append("MakeComCode,");
		buffer.append("CreaterCode,");
		buffer.append("CreateDate,");
		buffer.append("UpdaterCode,");
		buffer.append("UpdateDate,");
		buffer.append("SendFlag,");
		buffer.append("UnderWriteEndDate,");
		buffer.append("UnderWriteCode,");
		buffer.append("UnderWriteFlag,");
		buffer.append("EndorseFlag,");
		buffer.append("businessnature,");
		buffer.append("policybiztype,");
		buffer.append("policytype,");
		buffer.append("businesstype1,");
		buffer.append("businesstype,");
		buffer.append("othflag,");
		buffer.append("businessprovince,");
		buffer.append("businesstown,");
		buffer.append("businesscounty,");
		buffer.append("businessareaname,");
		buffer.append("manageRate,");
		buffer.append("manageCharge,");
		buffer.append("notaxpremium, ");
		buffer.append("taxfee, ");
		buffer.append("BrokerageTaxFee, ");
		buffer.append("BrokerageTaxFeeWh, ");
		buffer.append("BrokerageTaxFeeEs, ");
		buffer.append("taxflag, ");
		buffer.append("Flag ");
		// WHERE is fixed here, so every caller must supply a condition. A caller who wants all
		// rows has to pass a condition that is always true.
		buffer.append("FROM FciRepolicy WHERE ");
		// The fragment is inserted unchanged. Any literal values in it must already be quoted and
		// escaped by the caller.
		buffer.append(sql);
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		System.out.println("==========buffer.toString()============"+buffer.toString());
		// Executes the assembled text directly. The result set is then paged by positioning and
		// counting below, not by anything in the SQL.
		ResultSet rs = dbManager.executeQuery(buffer.toString());
		int curPageRow = 0;
		// Pages are numbered from 1. For pageNo above 1, locate is given the number of rows before
		// that page. For example, pageNo 3 with rowsPerPage 10 passes 20, and the loop then
		// collects rows 21 to 30. Pages 0 and 1 skip this step.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage is only the list's initial capacity. A negative value makes the ArrayList
		// constructor throw IllegalArgumentException before any row is read. For the unpaged call
		// the capacity is 0, and the list grows as rows are added.
		Collection collection = new ArrayList(rowsPerPage);
		FciRepolicyDto fciRepolicyDto = null;
		while (rs.next()) {
			curPageRow++;
			// The cap applies only when pageNo is positive. The row that pushes curPageRow past
			// rowsPerPage ends the loop without being mapped, so at most rowsPerPage DTOs are
			// kept. With pageNo 0 or negative, every remaining row is collected. With pageNo 1 and
			// rowsPerPage 0, the first row already breaks and the result is empty.
			if (pageNo > 0 && curPageRow > rowsPerPage) {
				break;
			}
			fciRepolicyDto = new FciRepolicyDto();
			fciRepolicyDto.setRepolicyNo(dbManager.getString(rs, 1));
			fciRepolicyDto.setPolicyNo(dbManager.getString(rs, 2));
			fciRepolicyDto.setNoticeNo(dbManager.getString(rs, 3));
			fciRepolicyDto.setDangerNo(dbManager.getInt(rs, 4));
			fciRepolicyDto.setProposalNo(dbManager.getString(rs, 5));
			fciRepolicyDto.setClassCode(dbManager.getString(rs, 6));
			fciRepolicyDto.setRiskCode(dbManager.getString(rs, 7));
			fciRepolicyDto.setComCode(dbManager.getString(rs, 8));
			fciRepolicyDto.setComName(dbManager.getString(rs, 9));
			fciRepolicyDto.setUwYear(dbManager.getString(rs, 10));
			// Dates are read with the same 13-then-index calls as in the single-row finders. The
			// positions 11, 14, 15, 39, 41 and 43 must match the select list order.
			fciRepolicyDto.setReportDate(dbManager.getDateTime(rs, 13, 11));
			fciRepolicyDto.setInsuredName(dbManager.getString(rs, 12));
			fciRepolicyDto.setPeriodFlag(dbManager.getString(rs, 13));
			fciRepolicyDto.setStartDate(dbManager.getDateTime(rs, 13, 14));
			fciRepolicyDto.setEndDate(dbManager.getDateTime(rs, 13, 15));
			fciRepolicyDto.setItemName(dbManager.getString(rs, 16));
			fciRepolicyDto.setCurrency(dbManager.getString(rs, 17));
			fciRepolicyDto.setAmount(dbManager.getDouble(rs, 18));
			fciRepolicyDto.setPremium(dbManager.getDouble(rs, 19));
			fciRepolicyDto.setOutShareRate(dbManager.getDouble(rs, 20));
			fciRepolicyDto.setBaseRate(dbManager.getDouble(rs, 21));
			fciRepolicyDto.setBaseAmount(dbManager.getDouble(rs, 22));
			fciRepolicyDto.setBasePremium(dbManager.getDouble(rs, 23));
			fciRepolicyDto.setCommRate(dbManager.getDouble(rs, 24));
			fciRepolicyDto.setCommission(dbManager.getDouble(rs, 25));
			fciRepolicyDto.setBrokerageRate(dbManager.getDouble(rs, 26));
			fciRepolicyDto.setBrokerage(dbManager.getDouble(rs, 27));
			fciRepolicyDto.setTaxRate(dbManager.getDouble(rs, 28));
			fciRepolicyDto.setTax(dbManager.getDouble(rs, 29));
			fciRepolicyDto.setOthRate(dbManager.getDouble(rs, 30));
			fciRepolicyDto.setOthFee(dbManager.getDouble(rs, 31));
			fciRepolicyDto.setPayTimes(dbManager.getInt(rs, 32));
			fciRepolicyDto.setEndorTimes(dbManager.getInt(rs, 33));
			fciRepolicyDto.setBusinessFlag(dbManager.getString(rs, 34));
			fciRepolicyDto.setReinsType(dbManager.getString(rs, 35));
			fciRepolicyDto.setRemarks(dbManager.getString(rs, 36));
			fciRepolicyDto.setMakeComCode(dbManager.getString(rs, 37));
			fciRepolicyDto.setCreaterCode(dbManager.getString(rs, 38));
			fciRepolicyDto.setCreateDate(dbManager.getDateTime(rs, 13, 39));
			fciRepolicyDto.setUpdaterCode(dbManager.getString(rs, 40));
			fciRepolicyDto.setUpdateDate(dbManager.getDateTime(rs, 13, 41));
			fciRepolicyDto.setSendFlag(dbManager.getString(rs, 42));
			fciRepolicyDto.setUnderWriteEndDate(dbManager
					.getDateTime(rs, 13, 43));
			fciRepolicyDto.setUnderWriteCode(dbManager.getString(rs, 44));
			fciRepolicyDto.setUnderWriteFlag(dbManager.getString(rs, 45));
			fciRepolicyDto.setEndorseFlag(dbManager.getString(rs, 46));
			fciRepolicyDto.setBusinessNature(dbManager.getString(rs, 47));
			fciRepolicyDto.setPolicyBizType(dbManager.getString(rs, 48));
			fciRepolicyDto.setPolicyType(dbManager.getString(rs, 49));
			fciRepolicyDto.setBusinessType1(dbManager.getString(rs, 50));
			fciRepolicyDto.setBusinessType(dbManager.getString(rs, 51));
			fciRepolicyDto.setOthFlag(dbManager.getString(rs, 52));
			fciRepolicyDto.setBusinessProvince(dbManager.getString(rs, 53));
			fciRepolicyDto.setBusinessTown(dbManager.getString(rs, 54));
			fciRepolicyDto.setBusinessCounty(dbManager.getString(rs, 55));
			fciRepolicyDto.setBusinessAreaName(dbManager.getString(rs, 56));
			fciRepolicyDto.setManageRate(dbManager.getDouble(rs, 57));
			fciRepolicyDto.setManageCharge(dbManager.getDouble(rs, 58));
			fciRepolicyDto.setNoTaxPremium(dbManager.getDouble(rs, 59));
			fciRepolicyDto.setTaxFee(dbManager.getDouble(rs, 60));
			fciRepolicyDto.setBrokerageTaxFee(dbManager.getDouble(rs, 61));
			fciRepolicyDto.setBrokerageTaxFeeWh(dbManager.getDouble(rs, 62));
			fciRepolicyDto.setBrokerageTaxFeeEs(dbManager.getDouble(rs, 63));
			fciRepolicyDto.setTaxFlag(dbManager.getString(rs, 64));
			fciRepolicyDto.setFlag(dbManager.getString(rs, 65));
			// DTOs are added in the order the result set delivers them. Since the select text adds
			// no ORDER BY, any ordering has to come from the caller's fragment.
			collection.add(fciRepolicyDto);
		}
		// The result set is closed before returning. The collection may be empty but is never
		// null.
		rs.close();

		return collection;
	}

	/**
	 * @param sql
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String sql) throws Exception {
		// Passing 0 for both arguments turns paging off. pageNo 0 skips locate and disables the
		// row cap, so every matching row is returned.
		return findByConditions(sql, 0, 0);
	}

	/**
	 * @param sql
	 * @return 删除的记录数
	 * @throws Exception
	 */
	public int deleteByConditions(String sql) throws Exception {
		// Appends the caller's condition after WHERE and runs the text as a plain update. Every
		// row it matches is removed in one statement. The method returns the affected-row count
		// from executeUpdate, for example 0 when nothing matched. The condition must be non-empty,
		// because the text ends with WHERE.
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("DELETE FROM FciRepolicy WHERE ");
		buffer.append(sql);
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		int rowsAffected = dbManager.executeUpdate(buffer.toString());
		return rowsAffected;
	}

	/**
	 * @param sql
	 *            获取符合条件的统计计数
	 * @return 记录数
	 * @throws Exception
	 */
	public int getCount(String sql) throws Exception {
		// The -1 start value is replaced once the query runs. count(*) with no grouping returns
		// exactly one row, which is also why the result of rs.next() is not checked. That holds as
		// long as the caller's fragment adds no GROUP BY.
		int result = -1;
		StringBuffer buffer = new StringBuffer(100);
		// The fragment follows the same rules as in findByConditions: non-empty, appended
		// unchanged, with any literal values already quoted by the caller.
		buffer.append("SELECT count(*) FROM FciRepolicy WHERE ");
		buffer.append(sql);
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		// Writes the count query to standard output on every call, whatever the logger level.
		System.out.println("=====account==="+buffer.toString());
		ResultSet rs = dbManager.executeQuery(buffer.toString());
		rs.next();
		// Reads the single count column at index 1 through the manager, the same way the finders
		// read int columns. The result set is closed before the count is returned.
		result = dbManager.getInt(rs, 1);
		rs.close();
		return result;
	}
}
