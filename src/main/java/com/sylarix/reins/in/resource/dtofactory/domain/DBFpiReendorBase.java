/*
 * Maps rows of the FpiReendor table to and from FpiReendorDto objects through a shared DBManager,
 * covering single insert, batch insert, update and delete by the ReendorNo key, key lookup,
 * conditional and paged queries, conditional delete and row counting. Every statement lists the
 * same 74 columns in one fixed order, and that order decides the parameter index each DTO getter
 * is bound to and the result column each setter is read from. Each method builds its SQL in a
 * StringBuffer, optionally logs a readable form, then prepares or executes it on dbManager. Keyed
 * methods always call prepareStatement before any set call and run the execute call last.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no row state of its own; all statement and result handling is delegated to the DBManager
 * passed in, so one instance can serve any number of calls in sequence.
 */
public class DBFpiReendorBase{
	/**
	 * Protected so subclasses reach the same manager; every method dereferences it without a null
	 * check, so constructing with null fails only on the first data call.
	 */
	protected DBManager dbManager = null;
	/**
	 * Static and shared by all instances; each method checks isDebugEnabled before building log
	 * text, so the string work is skipped when debug output is off.
	 */
	private static Logger logger = Logger.getLogger(DBFpiReendorBase.class);

	/**
	 * Stores the manager reference as given; no connection or statement is opened here.
	 */
	public DBFpiReendorBase(DBManager dbManager){
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row: all 74 columns are listed, a matching VALUES clause of 74 placeholders is
	 * appended, each DTO value is bound by position, and the statement is run once through
	 * executePreparedUpdate. A null DTO raises a NullPointerException at the first getter call,
	 * which is inside the debug block when debug is on and otherwise just after prepareStatement.
	 */
	public void insert(FpiReendorDto fpiReendorDto) throws Exception{
		// The initial capacity of 200 is only a hint; StringBuffer grows as the long column list
		// is appended.
		StringBuffer sqlBuffer = new StringBuffer(200);
		// The order of these column names is the contract for the whole method: the Nth name here
		// is filled by the Nth placeholder, which is bound by the set call with index N below.
		sqlBuffer.append("INSERT INTO FpiReendor (");
		sqlBuffer.append("ReendorNo,");
		sqlBuffer.append("EndorNo,");
		sqlBuffer.append("EndorDate,");
		sqlBuffer.append("EndorType,");
		sqlBuffer.append("EndorDesc,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("PeriodFlag,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("OutShareRate,");
		sqlBuffer.append("BaseRate,");
		sqlBuffer.append("BaseAmount,");
		sqlBuffer.append("BasePremium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("BrokerageRate,");
		sqlBuffer.append("Brokerage,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("Tax,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("OthFee,");
		sqlBuffer.append("PayTimes,");
		sqlBuffer.append("EndorTimes,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("EndorseFlag,");
		sqlBuffer.append("Flag,");
		sqlBuffer.append("AmountChg,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("manageCharge,");
		sqlBuffer.append("noTaxPremiumChg,");
		sqlBuffer.append("vatTaxFee,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("BrokerageTaxFeeChg,");
		sqlBuffer.append("BrokerageTaxFeeWhChg,");
		sqlBuffer.append("BrokerageTaxFeeEsChg,");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("vatTaxFeeChg,");
		// The last column carries no trailing comma, and the closing parenthesis and following
		// space let "VALUES(" be appended directly after it.
		sqlBuffer.append("PremiumChg ");
		sqlBuffer.append(") ");

		// This block is logging only: it copies the column list and appends the DTO values inline,
		// text values wrapped in single quotes and numeric values bare, and the result is passed
		// to logger.debug but never executed.
		if (logger.isDebugEnabled()){
			// Sizes the debug buffer at four times the column-list length as a rough room estimate
			// for the inlined values; a shorter guess would only cost extra growth.
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("VALUES(");
			debugBuffer.append("'").append(fpiReendorDto.getReendorNo()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getEndorNo()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getEndorDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getEndorType()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getEndorDesc()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getRepolicyNo()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getPolicyNo()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getNoticeNo()).append("',");
			// DangerNo is appended without quotes, matching the numeric bind done later with
			// setInt.
			debugBuffer.append("").append(fpiReendorDto.getDangerNo()).append(",");
			debugBuffer.append("'").append(fpiReendorDto.getProposalNo()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getClassCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getRiskCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getComCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getComName()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getUwYear()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getReportDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getInsuredName()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getPeriodFlag()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getStartDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getEndDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getItemName()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getCurrency()).append("',");
			// Money and rate fields from here on are appended unquoted, in step with the setDouble
			// binds below.
			debugBuffer.append("").append(fpiReendorDto.getAmount()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getPremium()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getOutShareRate()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBaseRate()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBaseAmount()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBasePremium()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getCommRate()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getCommission()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBrokerageRate()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBrokerage()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getTaxRate()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getTax()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getOthRate()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getOthFee()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getPayTimes()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getEndorTimes()).append(",");
			debugBuffer.append("'").append(fpiReendorDto.getBusinessFlag()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getReinsType()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getRemarks()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getMakeComCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getCreaterCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getCreateDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getUpdaterCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getUpdateDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getSendFlag()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getUnderWriteEndDate()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getUnderWriteCode()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getUnderWriteFlag()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getEndorseFlag()).append("',");
			debugBuffer.append("'").append(fpiReendorDto.getFlag()).append("',");
			debugBuffer.append("").append(fpiReendorDto.getAmountChg()).append(",");
			debugBuffer.append("'").append(fpiReendorDto.getNoTaxPremiumChg()).append("',");
			debugBuffer.append("").append(fpiReendorDto.getVatTaxFee()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getTaxFlag()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBrokerageTaxFeeChg()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBrokerageTaxFeeWhChg()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getBrokerageTaxFeeEsChg()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getNoTaxPremium()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getVatTaxFeeChg()).append(",");
			debugBuffer.append("").append(fpiReendorDto.getPremiumChg()).append(")");
			logger.debug(debugBuffer.toString());
		}
		// The placeholder count must equal the column count, here 74; if a column is added to the
		// list above without one more "?" here and one more set call, preparation or execution
		// fails on the mismatch.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Preparation has to come before any set call, since the binds below address the statement
		// prepared here through dbManager.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Parameter indexes start at 1 and follow the column list, so ReendorNo, the first name
		// listed, is bound at index 1.
		dbManager.setString(1,fpiReendorDto.getReendorNo());
		dbManager.setString(2,fpiReendorDto.getEndorNo());
		// Date-valued columns (EndorDate, ReportDate, StartDate, EndDate, CreateDate, UpdateDate,
		// UnderWriteEndDate) are bound with setDateTime rather than setString.
		dbManager.setDateTime(3,fpiReendorDto.getEndorDate());
		dbManager.setString(4,fpiReendorDto.getEndorType());
		dbManager.setString(5,fpiReendorDto.getEndorDesc());
		dbManager.setString(6,fpiReendorDto.getRepolicyNo());
		dbManager.setString(7,fpiReendorDto.getPolicyNo());
		dbManager.setString(8,fpiReendorDto.getNoticeNo());
		// DangerNo, PayTimes and EndorTimes are the only columns bound with setInt; everything
		// numeric apart from those three goes through setDouble.
		dbManager.setInt(9,fpiReendorDto.getDangerNo());
		dbManager.setString(10,fpiReendorDto.getProposalNo());
		dbManager.setString(11,fpiReendorDto.getClassCode());
		dbManager.setString(12,fpiReendorDto.getRiskCode());
		dbManager.setString(13,fpiReendorDto.getComCode());
		dbManager.setString(14,fpiReendorDto.getComName());
		dbManager.setString(15,fpiReendorDto.getUwYear());
		dbManager.setDateTime(16,fpiReendorDto.getReportDate());
		dbManager.setString(17,fpiReendorDto.getInsuredName());
		dbManager.setString(18,fpiReendorDto.getPeriodFlag());
		dbManager.setDateTime(19,fpiReendorDto.getStartDate());
		dbManager.setDateTime(20,fpiReendorDto.getEndDate());
		dbManager.setString(21,fpiReendorDto.getItemName());
		dbManager.setString(22,fpiReendorDto.getCurrency());
		// From index 23 to 36 each amount, rate, fee, tax and commission field goes in as a
		// double, in the same order as the column names Amount through OthFee.
		dbManager.setDouble(23,fpiReendorDto.getAmount());
		dbManager.setDouble(24,fpiReendorDto.getPremium());
		dbManager.setDouble(25,fpiReendorDto.getOutShareRate());
		dbManager.setDouble(26,fpiReendorDto.getBaseRate());
		dbManager.setDouble(27,fpiReendorDto.getBaseAmount());
		dbManager.setDouble(28,fpiReendorDto.getBasePremium());
		dbManager.setDouble(29,fpiReendorDto.getCommRate());
		dbManager.setDouble(30,fpiReendorDto.getCommission());
		dbManager.setDouble(31,fpiReendorDto.getBrokerageRate());
		dbManager.setDouble(32,fpiReendorDto.getBrokerage());
		dbManager.setDouble(33,fpiReendorDto.getTaxRate());
		dbManager.setDouble(34,fpiReendorDto.getTax());
		dbManager.setDouble(35,fpiReendorDto.getOthRate());
		dbManager.setDouble(36,fpiReendorDto.getOthFee());
		dbManager.setInt(37,fpiReendorDto.getPayTimes());
		dbManager.setInt(38,fpiReendorDto.getEndorTimes());
		dbManager.setString(39,fpiReendorDto.getBusinessFlag());
		dbManager.setString(40,fpiReendorDto.getReinsType());
		dbManager.setString(41,fpiReendorDto.getRemarks());
		dbManager.setString(42,fpiReendorDto.getMakeComCode());
		dbManager.setString(43,fpiReendorDto.getCreaterCode());
		dbManager.setDateTime(44,fpiReendorDto.getCreateDate());
		dbManager.setString(45,fpiReendorDto.getUpdaterCode());
		dbManager.setDateTime(46,fpiReendorDto.getUpdateDate());
		dbManager.setString(47,fpiReendorDto.getSendFlag());
		dbManager.setDateTime(48,fpiReendorDto.getUnderWriteEndDate());
		dbManager.setString(49,fpiReendorDto.getUnderWriteCode());
		dbManager.setString(50,fpiReendorDto.getUnderWriteFlag());
		dbManager.setString(51,fpiReendorDto.getEndorseFlag());
		dbManager.setString(52,fpiReendorDto.getFlag());
		dbManager.setDouble(53,fpiReendorDto.getAmountChg());
		// Columns 54 to 63 are listed in lowercase in the SQL yet fed by mixed-case getters; the
		// link between them is only their shared position, 54 through 63.
		dbManager.setString(54,fpiReendorDto.getBusinessNature());
		dbManager.setString(55,fpiReendorDto.getPolicyBizType());
		dbManager.setString(56,fpiReendorDto.getPolicyType());
		dbManager.setString(57,fpiReendorDto.getBusinessType1());
		dbManager.setString(58,fpiReendorDto.getBusinessType());
		dbManager.setString(59,fpiReendorDto.getOthFlag());
		dbManager.setString(60,fpiReendorDto.getBusinessProvince());
		dbManager.setString(61,fpiReendorDto.getBusinessTown());
		dbManager.setString(62,fpiReendorDto.getBusinessCounty());
		dbManager.setString(63,fpiReendorDto.getBusinessAreaName());
		dbManager.setDouble(64,fpiReendorDto.getManageRate());
		dbManager.setDouble(65,fpiReendorDto.getManageCharge());
		dbManager.setDouble(66,fpiReendorDto.getNoTaxPremiumChg());
		dbManager.setDouble(67,fpiReendorDto.getVatTaxFee());
		// TaxFlag is the one string among the trailing tax fields, so index 68 uses setString
		// while its neighbours use setDouble.
		dbManager.setString(68,fpiReendorDto.getTaxFlag());

		dbManager.setDouble(69,fpiReendorDto.getBrokerageTaxFeeChg());
		dbManager.setDouble(70,fpiReendorDto.getBrokerageTaxFeeWhChg());
		dbManager.setDouble(71,fpiReendorDto.getBrokerageTaxFeeEsChg());
		dbManager.setDouble(72,fpiReendorDto.getNoTaxPremium());
		dbManager.setDouble(73,fpiReendorDto.getVatTaxFeeChg());

		// PremiumChg is bound last at index 74, matching its place as the final name in the column
		// list.
		dbManager.setDouble(74,fpiReendorDto.getPremiumChg());

		// Runs the single-row insert; any database error propagates as an Exception and nothing is
		// caught or rolled back here.
		dbManager.executePreparedUpdate();
	}

/**
	* 将若干条记录插入数据库，连接应到事务中去
	* 参数是由FpiReendorDto对象组成的Collection
	* @param collection
	* @throws Exception
	*/
	public void insertAll(Collection collection) throws Exception {
		// Builds exactly the same INSERT text as insert, including the 74 placeholders, so both
		// methods must be changed together when a column is added, removed or reordered.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO FpiReendor (");
		sqlBuffer.append("ReendorNo,");
		sqlBuffer.append("EndorNo,");
		sqlBuffer.append("EndorDate,");
		sqlBuffer.append("EndorType,");
		sqlBuffer.append("EndorDesc,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("PeriodFlag,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("OutShareRate,");
		sqlBuffer.append("BaseRate,");
		sqlBuffer.append("BaseAmount,");
		sqlBuffer.append("BasePremium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("BrokerageRate,");
		sqlBuffer.append("Brokerage,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("Tax,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("OthFee,");
		sqlBuffer.append("PayTimes,");
		sqlBuffer.append("EndorTimes,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("EndorseFlag,");
		sqlBuffer.append("Flag,");
		sqlBuffer.append("AmountChg,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("manageCharge,");
		sqlBuffer.append("noTaxPremiumChg,");
		sqlBuffer.append("vatTaxFee,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("BrokerageTaxFeeChg,");
		sqlBuffer.append("BrokerageTaxFeeWhChg,");
		sqlBuffer.append("BrokerageTaxFeeEsChg,");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("vatTaxFeeChg,");
		sqlBuffer.append("PremiumChg ");
		sqlBuffer.append(") ");
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder form is logged here, once per batch, because the values differ for
		// every DTO in the collection.
		if (logger.isDebugEnabled()){
			logger.debug(sqlBuffer.toString());
		}

		// The statement is prepared a single time before the loop and reused for every element,
		// which is what lets all rows go out as one batch.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Walks the collection in its own iteration order, which is the order the rows are added
		// to the batch; a null collection fails here with a NullPointerException before anything
		// is bound.
		for (Iterator i = collection.iterator(); i.hasNext();){
			// Every element must be an FpiReendorDto; any other type raises a ClassCastException
			// here, and a null element passes the cast but fails on the first getter. Either way
			// the method exits before executePreparedUpdateBatch, so the batch is not run by this
			// call.
			FpiReendorDto fpiReendorDto = (FpiReendorDto)i.next();

			// All 74 parameters are rebound for every element, so no value carries over from the
			// previous row; the indexes match insert one for one.
			dbManager.setString(1,fpiReendorDto.getReendorNo());
			dbManager.setString(2,fpiReendorDto.getEndorNo());
			dbManager.setDateTime(3,fpiReendorDto.getEndorDate());
			dbManager.setString(4,fpiReendorDto.getEndorType());
			dbManager.setString(5,fpiReendorDto.getEndorDesc());
			dbManager.setString(6,fpiReendorDto.getRepolicyNo());
			dbManager.setString(7,fpiReendorDto.getPolicyNo());
			dbManager.setString(8,fpiReendorDto.getNoticeNo());
			dbManager.setInt(9,fpiReendorDto.getDangerNo());
			dbManager.setString(10,fpiReendorDto.getProposalNo());
			dbManager.setString(11,fpiReendorDto.getClassCode());
			dbManager.setString(12,fpiReendorDto.getRiskCode());
			dbManager.setString(13,fpiReendorDto.getComCode());
			dbManager.setString(14,fpiReendorDto.getComName());
			dbManager.setString(15,fpiReendorDto.getUwYear());
			dbManager.setDateTime(16,fpiReendorDto.getReportDate());
			dbManager.setString(17,fpiReendorDto.getInsuredName());
			dbManager.setString(18,fpiReendorDto.getPeriodFlag());
			dbManager.setDateTime(19,fpiReendorDto.getStartDate());
			dbManager.setDateTime(20,fpiReendorDto.getEndDate());
			dbManager.setString(21,fpiReendorDto.getItemName());
			dbManager.setString(22,fpiReendorDto.getCurrency());
			dbManager.setDouble(23,fpiReendorDto.getAmount());
			dbManager.setDouble(24,fpiReendorDto.getPremium());
			dbManager.setDouble(25,fpiReendorDto.getOutShareRate());
			dbManager.setDouble(26,fpiReendorDto.getBaseRate());
			dbManager.setDouble(27,fpiReendorDto.getBaseAmount());
			dbManager.setDouble(28,fpiReendorDto.getBasePremium());
			dbManager.setDouble(29,fpiReendorDto.getCommRate());
			dbManager.setDouble(30,fpiReendorDto.getCommission());
			dbManager.setDouble(31,fpiReendorDto.getBrokerageRate());
			dbManager.setDouble(32,fpiReendorDto.getBrokerage());
			dbManager.setDouble(33,fpiReendorDto.getTaxRate());
			dbManager.setDouble(34,fpiReendorDto.getTax());
			dbManager.setDouble(35,fpiReendorDto.getOthRate());
			dbManager.setDouble(36,fpiReendorDto.getOthFee());
			dbManager.setInt(37,fpiReendorDto.getPayTimes());
			dbManager.setInt(38,fpiReendorDto.getEndorTimes());
			dbManager.setString(39,fpiReendorDto.getBusinessFlag());
			dbManager.setString(40,fpiReendorDto.getReinsType());
			dbManager.setString(41,fpiReendorDto.getRemarks());
			dbManager.setString(42,fpiReendorDto.getMakeComCode());
			dbManager.setString(43,fpiReendorDto.getCreaterCode());
			dbManager.setDateTime(44,fpiReendorDto.getCreateDate());
			dbManager.setString(45,fpiReendorDto.getUpdaterCode());
			dbManager.setDateTime(46,fpiReendorDto.getUpdateDate());
			dbManager.setString(47,fpiReendorDto.getSendFlag());
			dbManager.setDateTime(48,fpiReendorDto.getUnderWriteEndDate());
			dbManager.setString(49,fpiReendorDto.getUnderWriteCode());
			dbManager.setString(50,fpiReendorDto.getUnderWriteFlag());
			dbManager.setString(51,fpiReendorDto.getEndorseFlag());
			dbManager.setString(52,fpiReendorDto.getFlag());
			dbManager.setDouble(53,fpiReendorDto.getAmountChg());
			dbManager.setString(54,fpiReendorDto.getBusinessNature());
			dbManager.setString(55,fpiReendorDto.getPolicyBizType());
			dbManager.setString(56,fpiReendorDto.getPolicyType());
			dbManager.setString(57,fpiReendorDto.getBusinessType1());
			dbManager.setString(58,fpiReendorDto.getBusinessType());
			dbManager.setString(59,fpiReendorDto.getOthFlag());
			dbManager.setString(60,fpiReendorDto.getBusinessProvince());
			dbManager.setString(61,fpiReendorDto.getBusinessTown());
			dbManager.setString(62,fpiReendorDto.getBusinessCounty());
			dbManager.setString(63,fpiReendorDto.getBusinessAreaName());
			dbManager.setDouble(64,fpiReendorDto.getManageRate());
			dbManager.setDouble(65,fpiReendorDto.getManageCharge());
			dbManager.setDouble(66,fpiReendorDto.getNoTaxPremiumChg());
			dbManager.setDouble(67,fpiReendorDto.getVatTaxFee());
			dbManager.setString(68,fpiReendorDto.getTaxFlag());

			dbManager.setDouble(69,fpiReendorDto.getBrokerageTaxFeeChg());
			dbManager.setDouble(70,fpiReendorDto.getBrokerageTaxFeeWhChg());
			dbManager.setDouble(71,fpiReendorDto.getBrokerageTaxFeeEsChg());
			dbManager.setDouble(72,fpiReendorDto.getNoTaxPremium());
			dbManager.setDouble(73,fpiReendorDto.getVatTaxFeeChg());

			dbManager.setDouble(74,fpiReendorDto.getPremiumChg());

			// Queues the current bindings as one row; nothing reaches the table until the batch is
			// executed after the loop.
			dbManager.addBatch();
		}
		// Sends every queued row in one call once the loop finishes; with an empty collection no
		// row has been queued before this call.
		dbManager.executePreparedUpdateBatch();
	}


	/**
	* 删除一条记录
	* 根据该类的主键删除一条记录
	*/
	public void delete(String reendorNo) throws Exception {
		// Removes the row whose ReendorNo equals the argument, using a bound parameter rather than
		// inlining the key.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM FpiReendor ");

		// The debug text is built from the buffer before the WHERE clause is added, then appends
		// its own WHERE with the key quoted inline; that form is logged only.
		if (logger.isDebugEnabled()){
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("ReendorNo=").append("'").append(reendorNo).append("'");
			logger.debug(debugBuffer.toString());
		}

		// The real WHERE clause is appended only after the debug block has copied the buffer, so
		// the logged text and the executed text are built separately from the same prefix.
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("ReendorNo = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		// The key is the only parameter, at index 1.
		dbManager.setString(1,reendorNo);

		// A key that matches no row still runs the DELETE; the method returns nothing, so a caller
		// cannot tell from here whether a row was removed.
		dbManager.executePreparedUpdate();
	}


	/**
	* 更新一条记录
	* 根据参数更新该表中相应的记录
	* @param fpiReendorDto
	* @throws Exception
	*/
	public void update(FpiReendorDto fpiReendorDto) throws Exception {
		// Overwrites every non-key column of the row whose ReendorNo matches the DTO's, using 73
		// SET placeholders plus one for the key.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("UPDATE FpiReendor SET ");
		// The SET list starts at EndorNo: ReendorNo is never assigned here, so this method cannot
		// change a row's key, only find the row by it.
		sqlBuffer.append("EndorNo = ?, ");
		sqlBuffer.append("EndorDate = ?, ");
		sqlBuffer.append("EndorType = ?, ");
		sqlBuffer.append("EndorDesc = ?, ");
		sqlBuffer.append("RepolicyNo = ?, ");
		sqlBuffer.append("PolicyNo = ?, ");
		sqlBuffer.append("NoticeNo = ?, ");
		sqlBuffer.append("DangerNo = ?, ");
		sqlBuffer.append("ProposalNo = ?, ");
		sqlBuffer.append("ClassCode = ?, ");
		sqlBuffer.append("RiskCode = ?, ");
		sqlBuffer.append("ComCode = ?, ");
		sqlBuffer.append("ComName = ?, ");
		sqlBuffer.append("UwYear = ?, ");
		sqlBuffer.append("ReportDate = ?, ");
		sqlBuffer.append("InsuredName = ?, ");
		sqlBuffer.append("PeriodFlag = ?, ");
		sqlBuffer.append("StartDate = ?, ");
		sqlBuffer.append("EndDate = ?, ");
		sqlBuffer.append("ItemName = ?, ");
		sqlBuffer.append("Currency = ?, ");
		sqlBuffer.append("Amount = ?, ");
		sqlBuffer.append("Premium = ?, ");
		sqlBuffer.append("OutShareRate = ?, ");
		sqlBuffer.append("BaseRate = ?, ");
		sqlBuffer.append("BaseAmount = ?, ");
		sqlBuffer.append("BasePremium = ?, ");
		sqlBuffer.append("CommRate = ?, ");
		sqlBuffer.append("Commission = ?, ");
		sqlBuffer.append("BrokerageRate = ?, ");
		sqlBuffer.append("Brokerage = ?, ");
		sqlBuffer.append("TaxRate = ?, ");
		sqlBuffer.append("Tax = ?, ");
		sqlBuffer.append("OthRate = ?, ");
		sqlBuffer.append("OthFee = ?, ");
		sqlBuffer.append("PayTimes = ?, ");
		sqlBuffer.append("EndorTimes = ?, ");
		sqlBuffer.append("BusinessFlag = ?, ");
		sqlBuffer.append("ReinsType = ?, ");
		sqlBuffer.append("Remarks = ?, ");
		sqlBuffer.append("MakeComCode = ?, ");
		sqlBuffer.append("CreaterCode = ?, ");
		sqlBuffer.append("CreateDate = ?, ");
		sqlBuffer.append("UpdaterCode = ?, ");
		sqlBuffer.append("UpdateDate = ?, ");
		sqlBuffer.append("SendFlag = ?, ");
		sqlBuffer.append("UnderWriteEndDate = ?, ");
		sqlBuffer.append("UnderWriteCode = ?, ");
		sqlBuffer.append("UnderWriteFlag = ?, ");
		sqlBuffer.append("EndorseFlag = ?, ");
		sqlBuffer.append("Flag = ?, ");
		sqlBuffer.append("AmountChg = ?, ");
		// From here the fragments drop the space before "=" and after the comma; SQL ignores that
		// spacing, so only the order of the names matters.
		sqlBuffer.append("businessnature= ?,");
		sqlBuffer.append("policybiztype= ?,");
		sqlBuffer.append("policytype= ?,");
		sqlBuffer.append("businesstype1= ?,");
		sqlBuffer.append("businesstype= ?,");
		sqlBuffer.append("othflag= ?,");
		sqlBuffer.append("businessprovince= ?,");
		sqlBuffer.append("businesstown= ?,");
		sqlBuffer.append("businesscounty= ?,");
		sqlBuffer.append("businessareaname= ?,");
		sqlBuffer.append("manageRate= ?,");
		sqlBuffer.append("manageCharge= ?,");
		sqlBuffer.append("noTaxPremiumChg=?,");
		sqlBuffer.append("vatTaxFee=?,");
		sqlBuffer.append("taxFlag=?,");
		sqlBuffer.append("BrokerageTaxFeeChg=?,");
		sqlBuffer.append("BrokerageTaxFeeWhChg=?,");
		sqlBuffer.append("BrokerageTaxFeeEsChg=?,");
		sqlBuffer.append("noTaxPremium=?,");
		sqlBuffer.append("vatTaxFeeChg=?,");
		// The last SET item ends with a space and no comma so the WHERE appended below follows it
		// directly.
		sqlBuffer.append("PremiumChg = ? ");

		// Logging only: the SET list is rewritten with values inlined and the WHERE clause quoted
		// with the DTO's key, then passed to logger.debug; the executed statement is the
		// placeholder form.
		if (logger.isDebugEnabled()){
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append("UPDATE FpiReendor SET ");
			debugBuffer.append("EndorNo = '" + fpiReendorDto.getEndorNo() + "', ");
			debugBuffer.append("EndorDate = '" + fpiReendorDto.getEndorDate() + "', ");
			debugBuffer.append("EndorType = '" + fpiReendorDto.getEndorType() + "', ");
			debugBuffer.append("EndorDesc = '" + fpiReendorDto.getEndorDesc() + "', ");
			debugBuffer.append("RepolicyNo = '" + fpiReendorDto.getRepolicyNo() + "', ");
			debugBuffer.append("PolicyNo = '" + fpiReendorDto.getPolicyNo() + "', ");
			debugBuffer.append("NoticeNo = '" + fpiReendorDto.getNoticeNo() + "', ");
			debugBuffer.append("DangerNo = " + fpiReendorDto.getDangerNo() + ", ");
			debugBuffer.append("ProposalNo = '" + fpiReendorDto.getProposalNo() + "', ");
			debugBuffer.append("ClassCode = '" + fpiReendorDto.getClassCode() + "', ");
			debugBuffer.append("RiskCode = '" + fpiReendorDto.getRiskCode() + "', ");
			debugBuffer.append("ComCode = '" + fpiReendorDto.getComCode() + "', ");
			debugBuffer.append("ComName = '" + fpiReendorDto.getComName() + "', ");
			debugBuffer.append("UwYear = '" + fpiReendorDto.getUwYear() + "', ");
			debugBuffer.append("ReportDate = '" + fpiReendorDto.getReportDate() + "', ");
			debugBuffer.append("InsuredName = '" + fpiReendorDto.getInsuredName() + "', ");
			debugBuffer.append("PeriodFlag = '" + fpiReendorDto.getPeriodFlag() + "', ");
			debugBuffer.append("StartDate = '" + fpiReendorDto.getStartDate() + "', ");
			debugBuffer.append("EndDate = '" + fpiReendorDto.getEndDate() + "', ");
			debugBuffer.append("ItemName = '" + fpiReendorDto.getItemName() + "', ");
			debugBuffer.append("Currency = '" + fpiReendorDto.getCurrency() + "', ");
			debugBuffer.append("Amount = " + fpiReendorDto.getAmount() + ", ");
			debugBuffer.append("Premium = " + fpiReendorDto.getPremium() + ", ");
			debugBuffer.append("OutShareRate = " + fpiReendorDto.getOutShareRate() + ", ");
			debugBuffer.append("BaseRate = " + fpiReendorDto.getBaseRate() + ", ");
			debugBuffer.append("BaseAmount = " + fpiReendorDto.getBaseAmount() + ", ");
			debugBuffer.append("BasePremium = " + fpiReendorDto.getBasePremium() + ", ");
			debugBuffer.append("CommRate = " + fpiReendorDto.getCommRate() + ", ");
			debugBuffer.append("Commission = " + fpiReendorDto.getCommission() + ", ");
			debugBuffer.append("BrokerageRate = " + fpiReendorDto.getBrokerageRate() + ", ");
			debugBuffer.append("Brokerage = " + fpiReendorDto.getBrokerage() + ", ");
			debugBuffer.append("TaxRate = " + fpiReendorDto.getTaxRate() + ", ");
			debugBuffer.append("Tax = " + fpiReendorDto.getTax() + ", ");
			debugBuffer.append("OthRate = " + fpiReendorDto.getOthRate() + ", ");
			debugBuffer.append("OthFee = " + fpiReendorDto.getOthFee() + ", ");
			debugBuffer.append("PayTimes = " + fpiReendorDto.getPayTimes() + ", ");
			debugBuffer.append("EndorTimes = " + fpiReendorDto.getEndorTimes() + ", ");
			debugBuffer.append("BusinessFlag = '" + fpiReendorDto.getBusinessFlag() + "', ");
			debugBuffer.append("ReinsType = '" + fpiReendorDto.getReinsType() + "', ");
			debugBuffer.append("Remarks = '" + fpiReendorDto.getRemarks() + "', ");
			debugBuffer.append("MakeComCode = '" + fpiReendorDto.getMakeComCode() + "', ");
			debugBuffer.append("CreaterCode = '" + fpiReendorDto.getCreaterCode() + "', ");
			debugBuffer.append("CreateDate = '" + fpiReendorDto.getCreateDate() + "', ");
			debugBuffer.append("UpdaterCode = '" + fpiReendorDto.getUpdaterCode() + "', ");
			debugBuffer.append("UpdateDate = '" + fpiReendorDto.getUpdateDate() + "', ");
			debugBuffer.append("SendFlag = '" + fpiReendorDto.getSendFlag() + "', ");
			debugBuffer.append("UnderWriteEndDate = '" + fpiReendorDto.getUnderWriteEndDate() + "', ");
			debugBuffer.append("UnderWriteCode = '" + fpiReendorDto.getUnderWriteCode() + "', ");
			debugBuffer.append("UnderWriteFlag = '" + fpiReendorDto.getUnderWriteFlag() + "', ");
			debugBuffer.append("EndorseFlag = '" + fpiReendorDto.getEndorseFlag() + "', ");
			debugBuffer.append("Flag = '" + fpiReendorDto.getFlag() + "', ");
			debugBuffer.append("AmountChg = " + fpiReendorDto.getAmountChg() + ", ");
			debugBuffer.append("NoTaxPremiumChg = '" + fpiReendorDto.getNoTaxPremiumChg() + "', ");
			debugBuffer.append("VatTaxFee = " + fpiReendorDto.getVatTaxFee() + ", ");
			debugBuffer.append("taxFlag = " + fpiReendorDto.getTaxFlag() + ", ");

			debugBuffer.append(" BrokerageTaxFeeChg= " + fpiReendorDto.getBrokerageTaxFeeChg() + ", ");
			debugBuffer.append(" BrokerageTaxFeeWhChg= " + fpiReendorDto.getBrokerageTaxFeeWhChg() + " ,");
			debugBuffer.append(" BrokerageTaxFeeEsChg= " + fpiReendorDto.getBrokerageTaxFeeEsChg() + ", ");
			debugBuffer.append(" noTaxPremium= " + fpiReendorDto.getNoTaxPremium() + " ,");
			debugBuffer.append(" vatTaxFeeChg= " + fpiReendorDto.getVatTaxFeeChg() + ", ");
			debugBuffer.append("PremiumChg = " + fpiReendorDto.getPremiumChg() + " ");
			debugBuffer.append("WHERE ");
			debugBuffer.append("ReendorNo=").append("'").append(fpiReendorDto.getReendorNo()).append("'");
			logger.debug(debugBuffer.toString());
		}

		// The WHERE clause is added after the debug block, matching the order used in delete and
		// findByPrimaryKey.
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("ReendorNo = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		// Indexes here are one lower than in insert because ReendorNo is not in the SET list; for
		// example DangerNo is index 9 in insert but index 8 here, and PremiumChg moves from 74 to
		// 73.
		dbManager.setString(1,fpiReendorDto.getEndorNo());
		dbManager.setDateTime(2,fpiReendorDto.getEndorDate());
		dbManager.setString(3,fpiReendorDto.getEndorType());
		dbManager.setString(4,fpiReendorDto.getEndorDesc());
		dbManager.setString(5,fpiReendorDto.getRepolicyNo());
		dbManager.setString(6,fpiReendorDto.getPolicyNo());
		dbManager.setString(7,fpiReendorDto.getNoticeNo());
		dbManager.setInt(8,fpiReendorDto.getDangerNo());
		dbManager.setString(9,fpiReendorDto.getProposalNo());
		dbManager.setString(10,fpiReendorDto.getClassCode());
		dbManager.setString(11,fpiReendorDto.getRiskCode());
		dbManager.setString(12,fpiReendorDto.getComCode());
		dbManager.setString(13,fpiReendorDto.getComName());
		dbManager.setString(14,fpiReendorDto.getUwYear());
		dbManager.setDateTime(15,fpiReendorDto.getReportDate());
		dbManager.setString(16,fpiReendorDto.getInsuredName());
		dbManager.setString(17,fpiReendorDto.getPeriodFlag());
		dbManager.setDateTime(18,fpiReendorDto.getStartDate());
		dbManager.setDateTime(19,fpiReendorDto.getEndDate());
		dbManager.setString(20,fpiReendorDto.getItemName());
		dbManager.setString(21,fpiReendorDto.getCurrency());
		dbManager.setDouble(22,fpiReendorDto.getAmount());
		dbManager.setDouble(23,fpiReendorDto.getPremium());
		dbManager.setDouble(24,fpiReendorDto.getOutShareRate());
		dbManager.setDouble(25,fpiReendorDto.getBaseRate());
		dbManager.setDouble(26,fpiReendorDto.getBaseAmount());
		dbManager.setDouble(27,fpiReendorDto.getBasePremium());
		dbManager.setDouble(28,fpiReendorDto.getCommRate());
		dbManager.setDouble(29,fpiReendorDto.getCommission());
		dbManager.setDouble(30,fpiReendorDto.getBrokerageRate());
		dbManager.setDouble(31,fpiReendorDto.getBrokerage());
		dbManager.setDouble(32,fpiReendorDto.getTaxRate());
		dbManager.setDouble(33,fpiReendorDto.getTax());
		dbManager.setDouble(34,fpiReendorDto.getOthRate());
		dbManager.setDouble(35,fpiReendorDto.getOthFee());
		dbManager.setInt(36,fpiReendorDto.getPayTimes());
		dbManager.setInt(37,fpiReendorDto.getEndorTimes());
		dbManager.setString(38,fpiReendorDto.getBusinessFlag());
		dbManager.setString(39,fpiReendorDto.getReinsType());
		dbManager.setString(40,fpiReendorDto.getRemarks());
		dbManager.setString(41,fpiReendorDto.getMakeComCode());
		dbManager.setString(42,fpiReendorDto.getCreaterCode());
		dbManager.setDateTime(43,fpiReendorDto.getCreateDate());
		dbManager.setString(44,fpiReendorDto.getUpdaterCode());
		dbManager.setDateTime(45,fpiReendorDto.getUpdateDate());
		dbManager.setString(46,fpiReendorDto.getSendFlag());
		dbManager.setDateTime(47,fpiReendorDto.getUnderWriteEndDate());
		dbManager.setString(48,fpiReendorDto.getUnderWriteCode());
		dbManager.setString(49,fpiReendorDto.getUnderWriteFlag());
		dbManager.setString(50,fpiReendorDto.getEndorseFlag());
		dbManager.setString(51,fpiReendorDto.getFlag());
		dbManager.setDouble(52,fpiReendorDto.getAmountChg());
		dbManager.setString(53,fpiReendorDto.getBusinessNature());
		dbManager.setString(54,fpiReendorDto.getPolicyBizType());
		dbManager.setString(55,fpiReendorDto.getPolicyType());
		dbManager.setString(56,fpiReendorDto.getBusinessType1());
		dbManager.setString(57,fpiReendorDto.getBusinessType());
		dbManager.setString(58,fpiReendorDto.getOthFlag());
		dbManager.setString(59,fpiReendorDto.getBusinessProvince());
		dbManager.setString(60,fpiReendorDto.getBusinessTown());
		dbManager.setString(61,fpiReendorDto.getBusinessCounty());
		dbManager.setString(62,fpiReendorDto.getBusinessAreaName());
		dbManager.setDouble(63,fpiReendorDto.getManageRate());
		dbManager.setDouble(64,fpiReendorDto.getManageCharge());
		dbManager.setDouble(65,fpiReendorDto.getNoTaxPremiumChg());
		dbManager.setDouble(66,fpiReendorDto.getVatTaxFee());
		// As in insert, TaxFlag is bound as a string and sits between double-valued columns, now
		// at index 67.
		dbManager.setString(67,fpiReendorDto.getTaxFlag());

		dbManager.setDouble(68,fpiReendorDto.getBrokerageTaxFeeChg());
		dbManager.setDouble(69,fpiReendorDto.getBrokerageTaxFeeWhChg());
		dbManager.setDouble(70,fpiReendorDto.getBrokerageTaxFeeEsChg());
		dbManager.setDouble(71,fpiReendorDto.getNoTaxPremium());
		dbManager.setDouble(72,fpiReendorDto.getVatTaxFeeChg());

		dbManager.setDouble(73,fpiReendorDto.getPremiumChg());
		// The key comes last, at index 74, because the WHERE placeholder follows all 73 SET
		// placeholders in the SQL text.
		dbManager.setString(74,fpiReendorDto.getReendorNo());

		// Executes the update; a DTO whose key matches no row runs the statement without raising
		// anything here, and no row count is returned.
		dbManager.executePreparedUpdate();
	}


	/**
	* 按照FpiReendorDto中主键查询一条记录的操作
	* @param reendorNo
	* @return 返回FpiReendorDto对象
	* @throws Exception
	*/
	public FpiReendorDto findByPrimaryKey(String reendorNo) throws
			Exception {
		// Loads the row with the given ReendorNo into a new DTO, or returns null when no row
		// matches.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("ReendorNo,");
		sqlBuffer.append("EndorNo,");
		sqlBuffer.append("EndorDate,");
		sqlBuffer.append("EndorType,");
		sqlBuffer.append("EndorDesc,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("PeriodFlag,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("OutShareRate,");
		sqlBuffer.append("BaseRate,");
		sqlBuffer.append("BaseAmount,");
		sqlBuffer.append("BasePremium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("BrokerageRate,");
		sqlBuffer.append("Brokerage,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("Tax,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("OthFee,");
		sqlBuffer.append("PayTimes,");
		sqlBuffer.append("EndorTimes,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("EndorseFlag,");
		sqlBuffer.append("Flag,");
		sqlBuffer.append("AmountChg,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("manageCharge,");
		sqlBuffer.append("noTaxPremiumChg,");
		sqlBuffer.append("vatTaxFee,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("BrokerageTaxFeeChg,");
		sqlBuffer.append("BrokerageTaxFeeWhChg,");
		sqlBuffer.append("BrokerageTaxFeeEsChg,");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("vatTaxFeeChg,");
		// The SELECT list uses the same 74 names in the same order as the INSERT, so result column
		// N is read into the DTO field that insert binds at index N.
		sqlBuffer.append("PremiumChg ");
		// The trailing space after the table name lets "WHERE " be appended directly in both the
		// debug copy and the executed text.
		sqlBuffer.append("FROM FpiReendor ");

		// Logs the SELECT with the key quoted inline; built from the buffer before the real WHERE
		// clause is appended.
		if (logger.isDebugEnabled()){
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("ReendorNo=").append("'").append(reendorNo).append("'");
			logger.debug(debugBuffer.toString());
		}

		sqlBuffer.append("WHERE ");
		sqlBuffer.append("ReendorNo = ?");

		// Prepared with a placeholder for the key, then bound and executed in that order, as in
		// delete.
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1,reendorNo);

		// The result set is owned by this method and is closed below once the DTO has been filled.
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Stays null unless a row is found, which is how a missing key reaches the caller.
		FpiReendorDto fpiReendorDto = null;
		// Uses if rather than while, so only the first returned row is read; because the lookup is
		// by ReendorNo at most one row is expected.
		if (resultSet.next()){
			fpiReendorDto = new FpiReendorDto();
			// Result columns are read by position, starting at 1; each index here must match the
			// column's place in the SELECT list above.
			fpiReendorDto.setReendorNo(dbManager.getString(resultSet,1));
			fpiReendorDto.setEndorNo(dbManager.getString(resultSet,2));
			// Every date column is read through getDateTime with the same leading argument 13 and
			// its column position; a new date column should be read the same way to stay
			// consistent with the others.
			fpiReendorDto.setEndorDate(dbManager.getDateTime(resultSet,13,3));
			fpiReendorDto.setEndorType(dbManager.getString(resultSet,4));
			fpiReendorDto.setEndorDesc(dbManager.getString(resultSet,5));
			fpiReendorDto.setRepolicyNo(dbManager.getString(resultSet,6));
			fpiReendorDto.setPolicyNo(dbManager.getString(resultSet,7));
			fpiReendorDto.setNoticeNo(dbManager.getString(resultSet,8));
			// DangerNo, PayTimes and EndorTimes are read with getInt, mirroring the setInt binds
			// used when writing.
			fpiReendorDto.setDangerNo(dbManager.getInt(resultSet,9));
			fpiReendorDto.setProposalNo(dbManager.getString(resultSet,10));
			fpiReendorDto.setClassCode(dbManager.getString(resultSet,11));
			fpiReendorDto.setRiskCode(dbManager.getString(resultSet,12));
			fpiReendorDto.setComCode(dbManager.getString(resultSet,13));
			fpiReendorDto.setComName(dbManager.getString(resultSet,14));
			fpiReendorDto.setUwYear(dbManager.getString(resultSet,15));
			fpiReendorDto.setReportDate(dbManager.getDateTime(resultSet,13,16));
			fpiReendorDto.setInsuredName(dbManager.getString(resultSet,17));
			fpiReendorDto.setPeriodFlag(dbManager.getString(resultSet,18));
			fpiReendorDto.setStartDate(dbManager.getDateTime(resultSet,13,19));
			fpiReendorDto.setEndDate(dbManager.getDateTime(resultSet,13,20));
			fpiReendorDto.setItemName(dbManager.getString(resultSet,21));
			fpiReendorDto.setCurrency(dbManager.getString(resultSet,22));
			fpiReendorDto.setAmount(dbManager.getDouble(resultSet,23));
			fpiReendorDto.setPremium(dbManager.getDouble(resultSet,24));
			fpiReendorDto.setOutShareRate(dbManager.getDouble(resultSet,25));
			fpiReendorDto.setBaseRate(dbManager.getDouble(resultSet,26));
			fpiReendorDto.setBaseAmount(dbManager.getDouble(resultSet,27));
			fpiReendorDto.setBasePremium(dbManager.getDouble(resultSet,28));
			fpiReendorDto.setCommRate(dbManager.getDouble(resultSet,29));
			fpiReendorDto.setCommission(dbManager.getDouble(resultSet,30));
			fpiReendorDto.setBrokerageRate(dbManager.getDouble(resultSet,31));
			fpiReendorDto.setBrokerage(dbManager.getDouble(resultSet,32));
			fpiReendorDto.setTaxRate(dbManager.getDouble(resultSet,33));
			fpiReendorDto.setTax(dbManager.getDouble(resultSet,34));
			fpiReendorDto.setOthRate(dbManager.getDouble(resultSet,35));
			fpiReendorDto.setOthFee(dbManager.getDouble(resultSet,36));
			fpiReendorDto.setPayTimes(dbManager.getInt(resultSet,37));
			fpiReendorDto.setEndorTimes(dbManager.getInt(resultSet,38));
			fpiReendorDto.setBusinessFlag(dbManager.getString(resultSet,39));
			fpiReendorDto.setReinsType(dbManager.getString(resultSet,40));
			fpiReendorDto.setRemarks(dbManager.getString(resultSet,41));
			fpiReendorDto.setMakeComCode(dbManager.getString(resultSet,42));
			fpiReendorDto.setCreaterCode(dbManager.getString(resultSet,43));
			fpiReendorDto.setCreateDate(dbManager.getDateTime(resultSet,13,44));
			fpiReendorDto.setUpdaterCode(dbManager.getString(resultSet,45));
			fpiReendorDto.setUpdateDate(dbManager.getDateTime(resultSet,13,46));
			fpiReendorDto.setSendFlag(dbManager.getString(resultSet,47));
			fpiReendorDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet,13,48));
			fpiReendorDto.setUnderWriteCode(dbManager.getString(resultSet,49));
			fpiReendorDto.setUnderWriteFlag(dbManager.getString(resultSet,50));
			fpiReendorDto.setEndorseFlag(dbManager.getString(resultSet,51));
			fpiReendorDto.setFlag(dbManager.getString(resultSet,52));
			fpiReendorDto.setAmountChg(dbManager.getDouble(resultSet,53));
			fpiReendorDto.setBusinessNature(dbManager.getString(resultSet,54));
			fpiReendorDto.setPolicyBizType(dbManager.getString(resultSet,55));
			fpiReendorDto.setPolicyType(dbManager.getString(resultSet,56));
			fpiReendorDto.setBusinessType1(dbManager.getString(resultSet,57));
			fpiReendorDto.setBusinessType(dbManager.getString(resultSet,58));
			fpiReendorDto.setOthFlag(dbManager.getString(resultSet,59));
			fpiReendorDto.setBusinessProvince(dbManager.getString(resultSet,60));
			fpiReendorDto.setBusinessTown(dbManager.getString(resultSet,61));
			fpiReendorDto.setBusinessCounty(dbManager.getString(resultSet,62));
			fpiReendorDto.setBusinessAreaName(dbManager.getString(resultSet,63));
			fpiReendorDto.setManageRate(dbManager.getDouble(resultSet,64));
			fpiReendorDto.setManageCharge(dbManager.getDouble(resultSet,65));
			fpiReendorDto.setNoTaxPremiumChg(dbManager.getDouble(resultSet,66));
			fpiReendorDto.setVatTaxFee(dbManager.getDouble(resultSet,67));
			// TaxFlag is read as a string at position 68, mirroring its setString bind in insert.
			fpiReendorDto.setTaxFlag(dbManager.getString(resultSet,68));

			fpiReendorDto.setBrokerageTaxFeeChg(dbManager.getDouble(resultSet,69));
			fpiReendorDto.setBrokerageTaxFeeWhChg(dbManager.getDouble(resultSet,70));
			fpiReendorDto.setBrokerageTaxFeeEsChg(dbManager.getDouble(resultSet,71));
			fpiReendorDto.setNoTaxPremium(dbManager.getDouble(resultSet,72));
			fpiReendorDto.setVatTaxFeeChg(dbManager.getDouble(resultSet,73));

			fpiReendorDto.setPremiumChg(dbManager.getDouble(resultSet,74));
		}
		// Closed before returning on the normal path, both when a row was found and when none was.
		resultSet.close();
		return fpiReendorDto;
	}


	/**
	* 根据传入的查询条件和分页信息得到FpiReendorDto的集合
	* @param conditions 查询条件
	* @param pageNo 第几页，如果为0或小于0则为一次读取所有记录
	* @param rowsPerPage 每页条数
	* @return 返回FpiReendorDto的集合
	* @throws Exception
	*/
	public Collection findByConditions(String conditions, int pageNo, int
	                                   rowsPerPage) throws Exception {
		// Runs a SELECT of all 74 columns filtered by the caller's SQL fragment and returns a page
		// of DTOs, or every matching row when pageNo is 0 or negative.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("ReendorNo,");
		sqlBuffer.append("EndorNo,");
		sqlBuffer.append("EndorDate,");
		sqlBuffer.append("EndorType,");
		sqlBuffer.append("EndorDesc,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("PeriodFlag,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("OutShareRate,");
		sqlBuffer.append("BaseRate,");
		sqlBuffer.append("BaseAmount,");
		sqlBuffer.append("BasePremium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("BrokerageRate,");
		sqlBuffer.append("Brokerage,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("Tax,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("OthFee,");
		sqlBuffer.append("PayTimes,");
		sqlBuffer.append("EndorTimes,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("EndorseFlag,");
		sqlBuffer.append("Flag,");
		sqlBuffer.append("AmountChg,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("manageCharge,");
		sqlBuffer.append("noTaxPremiumChg,");
		sqlBuffer.append("vatTaxFee,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("BrokerageTaxFeeChg,");
		sqlBuffer.append("BrokerageTaxFeeWhChg,");
		sqlBuffer.append("BrokerageTaxFeeEsChg,");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("vatTaxFeeChg,");
		sqlBuffer.append("PremiumChg ");
		// The conditions text is appended verbatim right after WHERE and nothing else follows it,
		// so it must be a complete SQL predicate (with any ORDER BY the caller wants); a tautology
		// such as 1=1 selects every row.
		sqlBuffer.append("FROM FpiReendor WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()){
			logger.debug(sqlBuffer.toString());
		}

		// Executed directly without preparation, because the whole filter is already part of the
		// SQL text and there is nothing to bind.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// Counts the rows read in this call, starting after whatever rows locate moved past.
		int count = 0;
		// Only pages after the first need positioning: for pageNo 3 and rowsPerPage 10, locate
		// receives 10 * (3 - 1) = 20, the number of rows that belong to pages 1 and 2.
		if (pageNo > 1){
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage is only the initial capacity, and the list still grows past it in the
		// read-all case; a negative rowsPerPage makes the ArrayList constructor throw
		// IllegalArgumentException.
		Collection collection = new ArrayList(rowsPerPage);
		FpiReendorDto fpiReendorDto = null;
		// Reads rows in the order the database returns them, so stable paging depends on the
		// ordering given in conditions.
		while (resultSet.next()){
			count++;
			// The row limit applies only when pageNo is positive; with pageNo 3 and rowsPerPage
			// 10, rows 1 to 10 after the located position are kept and the 11th read triggers the
			// break. With pageNo 1 and rowsPerPage 0 the first read already exceeds the limit, so
			// the result is empty.
			if (pageNo > 0){
				// Breaking after next() has moved onto one extra row is harmless, since that row
				// is never read and the result set is closed right after the loop.
				if (count > rowsPerPage) break;
			}
			// A fresh DTO is created for each row, so the objects in the returned collection never
			// share state.
			fpiReendorDto = new FpiReendorDto();
			fpiReendorDto.setReendorNo(dbManager.getString(resultSet,1));
			fpiReendorDto.setEndorNo(dbManager.getString(resultSet,2));
			fpiReendorDto.setEndorDate(dbManager.getDateTime(resultSet,13,3));
			fpiReendorDto.setEndorType(dbManager.getString(resultSet,4));
			fpiReendorDto.setEndorDesc(dbManager.getString(resultSet,5));
			fpiReendorDto.setRepolicyNo(dbManager.getString(resultSet,6));
			fpiReendorDto.setPolicyNo(dbManager.getString(resultSet,7));
			fpiReendorDto.setNoticeNo(dbManager.getString(resultSet,8));
			fpiReendorDto.setDangerNo(dbManager.getInt(resultSet,9));
			fpiReendorDto.setProposalNo(dbManager.getString(resultSet,10));
			fpiReendorDto.setClassCode(dbManager.getString(resultSet,11));
			fpiReendorDto.setRiskCode(dbManager.getString(resultSet,12));
			fpiReendorDto.setComCode(dbManager.getString(resultSet,13));
			fpiReendorDto.setComName(dbManager.getString(resultSet,14));
			fpiReendorDto.setUwYear(dbManager.getString(resultSet,15));
			fpiReendorDto.setReportDate(dbManager.getDateTime(resultSet,13,16));
			fpiReendorDto.setInsuredName(dbManager.getString(resultSet,17));
			fpiReendorDto.setPeriodFlag(dbManager.getString(resultSet,18));
			fpiReendorDto.setStartDate(dbManager.getDateTime(resultSet,13,19));
			fpiReendorDto.setEndDate(dbManager.getDateTime(resultSet,13,20));
			fpiReendorDto.setItemName(dbManager.getString(resultSet,21));
			fpiReendorDto.setCurrency(dbManager.getString(resultSet,22));
			fpiReendorDto.setAmount(dbManager.getDouble(resultSet,23));
			fpiReendorDto.setPremium(dbManager.getDouble(resultSet,24));
			fpiReendorDto.setOutShareRate(dbManager.getDouble(resultSet,25));
			fpiReendorDto.setBaseRate(dbManager.getDouble(resultSet,26));
			fpiReendorDto.setBaseAmount(dbManager.getDouble(resultSet,27));
			fpiReendorDto.setBasePremium(dbManager.getDouble(resultSet,28));
			fpiReendorDto.setCommRate(dbManager.getDouble(resultSet,29));
			fpiReendorDto.setCommission(dbManager.getDouble(resultSet,30));
			fpiReendorDto.setBrokerageRate(dbManager.getDouble(resultSet,31));
			fpiReendorDto.setBrokerage(dbManager.getDouble(resultSet,32));
			fpiReendorDto.setTaxRate(dbManager.getDouble(resultSet,33));
			fpiReendorDto.setTax(dbManager.getDouble(resultSet,34));
			fpiReendorDto.setOthRate(dbManager.getDouble(resultSet,35));
			fpiReendorDto.setOthFee(dbManager.getDouble(resultSet,36));
			fpiReendorDto.setPayTimes(dbManager.getInt(resultSet,37));
			fpiReendorDto.setEndorTimes(dbManager.getInt(resultSet,38));
			fpiReendorDto.setBusinessFlag(dbManager.getString(resultSet,39));
			fpiReendorDto.setReinsType(dbManager.getString(resultSet,40));
			fpiReendorDto.setRemarks(dbManager.getString(resultSet,41));
			fpiReendorDto.setMakeComCode(dbManager.getString(resultSet,42));
			fpiReendorDto.setCreaterCode(dbManager.getString(resultSet,43));
			fpiReendorDto.setCreateDate(dbManager.getDateTime(resultSet,13,44));
			fpiReendorDto.setUpdaterCode(dbManager.getString(resultSet,45));
			fpiReendorDto.setUpdateDate(dbManager.getDateTime(resultSet,13,46));
			fpiReendorDto.setSendFlag(dbManager.getString(resultSet,47));
			fpiReendorDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet,13,48));
			fpiReendorDto.setUnderWriteCode(dbManager.getString(resultSet,49));
			fpiReendorDto.setUnderWriteFlag(dbManager.getString(resultSet,50));
			fpiReendorDto.setEndorseFlag(dbManager.getString(resultSet,51));
			fpiReendorDto.setFlag(dbManager.getString(resultSet,52));
			fpiReendorDto.setAmountChg(dbManager.getDouble(resultSet,53));
			fpiReendorDto.setBusinessNature(dbManager.getString(resultSet,54));
			fpiReendorDto.setPolicyBizType(dbManager.getString(resultSet,55));
			fpiReendorDto.setPolicyType(dbManager.getString(resultSet,56));
			fpiReendorDto.setBusinessType1(dbManager.getString(resultSet,57));
			fpiReendorDto.setBusinessType(dbManager.getString(resultSet,58));
			fpiReendorDto.setOthFlag(dbManager.getString(resultSet,59));
			fpiReendorDto.setBusinessProvince(dbManager.getString(resultSet,60));
			fpiReendorDto.setBusinessTown(dbManager.getString(resultSet,61));
			fpiReendorDto.setBusinessCounty(dbManager.getString(resultSet,62));
			fpiReendorDto.setBusinessAreaName(dbManager.getString(resultSet,63));
			fpiReendorDto.setManageRate(dbManager.getDouble(resultSet,64));
			fpiReendorDto.setManageCharge(dbManager.getDouble(resultSet,65));
			fpiReendorDto.setNoTaxPremiumChg(dbManager.getDouble(resultSet,66));
			fpiReendorDto.setVatTaxFee(dbManager.getDouble(resultSet,67));
			fpiReendorDto.setTaxFlag(dbManager.getString(resultSet,68));

			fpiReendorDto.setBrokerageTaxFeeChg(dbManager.getDouble(resultSet,69));
			fpiReendorDto.setBrokerageTaxFeeWhChg(dbManager.getDouble(resultSet,70));
			fpiReendorDto.setBrokerageTaxFeeEsChg(dbManager.getDouble(resultSet,71));
			fpiReendorDto.setNoTaxPremium(dbManager.getDouble(resultSet,72));
			fpiReendorDto.setVatTaxFeeChg(dbManager.getDouble(resultSet,73));

			fpiReendorDto.setPremiumChg(dbManager.getDouble(resultSet,74));

			// Rows are added in read order, so the collection's iteration order matches the result
			// set order.
			collection.add(fpiReendorDto);
		}
		// Closed on the normal exit, whether the loop ran to the end or stopped at the break.
		resultSet.close();
		return collection;
	}

	/**
	* 根据查询条件读取所有记录，不分页
	* @param conditions 查询条件
	* @return 返回FpiReendorDto的集合
	* @throws Exception
	*/
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 skips locate and the row limit, so every matching row is returned;
		// rowsPerPage 0 only sets the list's initial capacity.
		return findByConditions(conditions, 0, 0);
	}

	/**
	* 删除一些记录
	* 根据参数删除库中的某些记录
	* @param conditions
	* @return 删除的记录数
	* @throws Exception
	*/
	public int deleteByConditions(String conditions) throws Exception {
		// Deletes every row matching the caller's predicate in one unprepared statement; as in
		// findByConditions, conditions must be a complete predicate because it is the only text
		// after WHERE.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM FpiReendor WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()){
			logger.debug(sqlBuffer.toString());
		}
		// The -1 start value is always replaced before return, since a failing executeUpdate
		// throws instead of leaving n unset.
		int n = -1;
		n = dbManager.executeUpdate(sqlBuffer.toString());
		return n;
	}

	/**
	* 求某种条件下的记录数
	* @param conditions
	* @return 记录数
	* @throws Exception
	*/
	public int getCount(String conditions) throws Exception {

		// Same pattern as deleteByConditions: the -1 is overwritten on every normal return, and
		// any failure propagates as an Exception.
		int n = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		// The caller's conditions text is the whole filter here, just as in findByConditions, so
		// the same fragment yields a count that matches the unpaged query.
		sqlBuffer.append("SELECT count(*) FROM FpiReendor WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()){
			logger.debug(sqlBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// The boolean from next() is not checked because an aggregate count(*) without GROUP BY
		// always yields exactly one row, even when nothing matches.
		resultSet.next();
		// Reads the single count column at position 1; when no row matches, count(*) gives 0, so 0
		// is returned rather than -1.
		n = dbManager.getInt(resultSet,1);
		resultSet.close();
		return n;
	}

}
