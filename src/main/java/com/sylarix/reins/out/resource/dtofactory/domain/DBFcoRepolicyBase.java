/*
 * Maps FcoRepolicyDto objects to and from rows of the FcoRepolicy table through one DBManager. It
 * can insert one row or a batch, update or delete by RepolicyNo, look up by that key, select by a
 * caller-written condition with optional paging, delete by condition, and count. The keyed and
 * insert methods build SQL in a StringBuffer, prepare it on the manager, bind values by position,
 * then execute, so the prepare must come first. Every statement lists the same 67 columns in the
 * same order, which keeps bind indexes and result-set indexes aligned across methods. The
 * condition methods run their finished text directly.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no state beyond the DBManager it is given and a shared static logger. Every method
 * therefore works on whatever connection and transaction that manager carries. Nothing here
 * commits or rolls back, so a caller that needs several statements to succeed or fail together has
 * to arrange that on the DBManager.
 */
public class DBFcoRepolicyBase{
	
	/**
	 * Protected, so subclasses can run their own statements on the same manager. Each method calls
	 * prepareStatement on it and then binds parameters, so calls from two methods must not
	 * interleave on one instance, or the binds would land on whichever statement was prepared
	 * last.
	 */
	protected DBManager dbManager = null;

		/**
		 * 构造函数
		 */
		public DBFcoRepolicyBase(DBManager dbManager) {
			// The manager is stored as given, with no null check. A null here only surfaces as a
			// NullPointerException when a method first tries to prepare or execute a statement.
			this.dbManager = dbManager;
		}

		// Logger
	private static Logger logger = Logger.getLogger(DBFcoRepolicyBase.class);

		/**
		 * insert
		 *
		 * @param fcoRepolicyDto FcoRepolicyDto
		 * @throws Exception
		 */
		public void insert(FcoRepolicyDto fcoRepolicyDto) throws Exception {
			// Writes one row. The SQL is assembled in three stages: the column list, then a logged
			// copy with literal values (only when debug logging is on), then the placeholder
			// VALUES clause that is actually prepared. The 200-character starting capacity is only
			// a hint; StringBuffer grows once the column list exceeds it.
			StringBuffer sbSql = new StringBuffer(200);

			// Column order here fixes each value's parameter index: RepolicyNo is 1, DangerNo is
			// 4, CreateDate is 38 and netTaxFee is 67. Adding or moving a column means changing
			// this list, the placeholder count and every setter index below, plus the matching
			// lists in insertAll, update and both finders.
			sbSql.append("INSERT INTO FcoRepolicy (");
			sbSql.append("RepolicyNo,");
			sbSql.append("PolicyNo,");
			sbSql.append("NoticeNo,");
			sbSql.append("DangerNo,");
			sbSql.append("ProposalNo,");
			sbSql.append("EnquiryNo,");
			sbSql.append("ClassCode,");
			sbSql.append("RiskCode,");
			sbSql.append("ComCode,");
			sbSql.append("ComName,");
			sbSql.append("UwYear,");
			sbSql.append("ReportDate,");
			sbSql.append("InsuredName,");
			sbSql.append("PeriodFlag,");
			sbSql.append("StartDate,");
			sbSql.append("EndDate,");
			sbSql.append("ItemName,");
			sbSql.append("Currency,");
			sbSql.append("Amount,");
			sbSql.append("Premium,");
			sbSql.append("BaseRate,");
			sbSql.append("BaseAmount,");
			sbSql.append("BasePremium,");
			sbSql.append("ShareRate,");
			sbSql.append("Reamount,");
			sbSql.append("Repremium,");
			sbSql.append("BrokerageRate,");
			sbSql.append("Brokerage,");
			sbSql.append("NetPremium,");
			sbSql.append("TaxRate,");
			sbSql.append("PayTimes,");
			sbSql.append("EndorTimes,");
			sbSql.append("BusinessFlag,");
			sbSql.append("ReinsType,");
			sbSql.append("Remarks,");
			sbSql.append("MakeComCode,");
			sbSql.append("CreaterCode,");
			sbSql.append("CreateDate,");
			sbSql.append("UpdaterCode,");
			sbSql.append("UpdateDate,");
			sbSql.append("SendFlag,");
			sbSql.append("UnderWriteEndDate,");
			sbSql.append("UnderWriteCode,");
			sbSql.append("UnderWriteFlag,");
			sbSql.append("CoinsFlag,");
			sbSql.append("ReinsureFlag,");
			sbSql.append("EndorseFlag,");
			sbSql.append("AcceptEnquiryNo, ");
			sbSql.append("businessnature,");
			sbSql.append("policybiztype,");
			sbSql.append("policytype,");
			sbSql.append("businesstype1,");
			sbSql.append("businesstype,");
			sbSql.append("othflag,");
			sbSql.append("businessprovince,");
			sbSql.append("businesstown,");
			sbSql.append("businesscounty,");
			sbSql.append("businessareaname,");
			sbSql.append("Flag,");
			sbSql.append("noTaxPremium,");
			sbSql.append("taxFee,");
			sbSql.append("baseNoTaxPremium,");
			sbSql.append("baseTaxFee,");
			sbSql.append("noTaxRePremium,");
			sbSql.append("reTaxFee,");
			sbSql.append("netNoTaxPremium,");
			// The last column ends with a space instead of a comma so the closing parenthesis
			// follows cleanly. Any column appended after it needs a comma added here.
			sbSql.append("netTaxFee ");
			sbSql.append(") ");

			// This block sits before the VALUES clause is appended so it can copy the bare column
			// list and add literal values, while sbSql itself goes on to receive placeholders. The
			// logged text is only written to the log and is never sent to the database. With debug
			// off, none of this string building runs.
			if (logger.isDebugEnabled()) {
				StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
				sbDebugSql.append(sbSql.toString());
				sbDebugSql.append("VALUES(");
						// String and date values are wrapped in single quotes and numbers are
						// written bare, so the logged line reads like an INSERT with values filled
						// in. A null getter result appears as the text null inside the quotes,
						// because StringBuffer.append writes a null reference that way.
						sbDebugSql.append("'").append(fcoRepolicyDto.getRepolicyNo()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getPolicyNo()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getNoticeNo()).append("',");
				sbDebugSql.append("").append(fcoRepolicyDto.getDangerNo()).append(",");
				sbDebugSql.append("'").append(fcoRepolicyDto.getProposalNo()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getEnquiryNo()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getClassCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getRiskCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getComCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getComName()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getUwYear()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getReportDate()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getInsuredName()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getPeriodFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getStartDate()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getEndDate()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getItemName()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getCurrency()).append("',");
				sbDebugSql.append("").append(fcoRepolicyDto.getAmount()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getPremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBaseRate()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBaseAmount()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBasePremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getShareRate()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getReamount()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getRepremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBrokerageRate()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBrokerage()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getNetPremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getTaxRate()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getPayTimes()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getEndorTimes()).append(",");
				sbDebugSql.append("'").append(fcoRepolicyDto.getBusinessFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getReinsType()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getRemarks()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getMakeComCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getCreaterCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getCreateDate()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getUpdaterCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getUpdateDate()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getSendFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getUnderWriteEndDate()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getUnderWriteCode()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getUnderWriteFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getCoinsFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getReinsureFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getEndorseFlag()).append("',");
				sbDebugSql.append("'").append(fcoRepolicyDto.getAcceptEnquiryNo()).append("',");
			
				sbDebugSql.append("'").append(fcoRepolicyDto.getFlag()).append("',");
				sbDebugSql.append("").append(fcoRepolicyDto.getNoTaxPremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getTaxFee()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBaseNoTaxPremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getBaseTaxFee()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getNoTaxRePremium()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getReTaxFee()).append(",");
				sbDebugSql.append("").append(fcoRepolicyDto.getNetNoTaxPremium()).append(",");
				// The closing parenthesis ends the literal value list. Numeric fields are appended
				// in their default Java string form, so a double amount of 1500 shows as 1500.0 in
				// the log.
				sbDebugSql.append("").append(fcoRepolicyDto.getNetTaxFee()).append(")");
				logger.debug(sbDebugSql.toString());
			}

		// From here sbSql gets one placeholder per column, 67 in all, with the last one closing
		// the list with a parenthesis instead of a comma. This count must equal both the number of
		// columns listed above and the highest setter index below, or preparing or binding fails
		// at run time.
		sbSql.append("VALUES(");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?,");
		sbSql.append("?)");

		// Preparing makes this INSERT the manager's current statement, so every set call that
		// follows targets it. Indexes are 1-based, as in JDBC, and each must equal the column's
		// position in the list above.
		dbManager.prepareStatement(sbSql.toString());
		dbManager.setString(1, fcoRepolicyDto.getRepolicyNo());
		dbManager.setString(2, fcoRepolicyDto.getPolicyNo());
		dbManager.setString(3, fcoRepolicyDto.getNoticeNo());
		// DangerNo, PayTimes and EndorTimes are bound as integers, and the amounts, rates and tax
		// figures as doubles. The table's column types must accept those values; a mismatch only
		// shows up when the statement executes.
		dbManager.setInt(4, fcoRepolicyDto.getDangerNo());
		dbManager.setString(5, fcoRepolicyDto.getProposalNo());
		dbManager.setString(6, fcoRepolicyDto.getEnquiryNo());
		dbManager.setString(7, fcoRepolicyDto.getClassCode());
		dbManager.setString(8, fcoRepolicyDto.getRiskCode());
		dbManager.setString(9, fcoRepolicyDto.getComCode());
		dbManager.setString(10, fcoRepolicyDto.getComName());
		dbManager.setString(11, fcoRepolicyDto.getUwYear());
		// Date columns go through setDateTime rather than setString. The DTO's date value is
		// handed to DBManager as it is, and any conversion is decided there.
		dbManager.setDateTime(12, fcoRepolicyDto.getReportDate());
		dbManager.setString(13, fcoRepolicyDto.getInsuredName());
		dbManager.setString(14, fcoRepolicyDto.getPeriodFlag());
		dbManager.setDateTime(15, fcoRepolicyDto.getStartDate());
		dbManager.setDateTime(16, fcoRepolicyDto.getEndDate());
		dbManager.setString(17, fcoRepolicyDto.getItemName());
		dbManager.setString(18, fcoRepolicyDto.getCurrency());
		dbManager.setDouble(19, fcoRepolicyDto.getAmount());
		dbManager.setDouble(20, fcoRepolicyDto.getPremium());
		dbManager.setDouble(21, fcoRepolicyDto.getBaseRate());
		dbManager.setDouble(22, fcoRepolicyDto.getBaseAmount());
		dbManager.setDouble(23, fcoRepolicyDto.getBasePremium());
		dbManager.setDouble(24, fcoRepolicyDto.getShareRate());
		dbManager.setDouble(25, fcoRepolicyDto.getReamount());
		dbManager.setDouble(26, fcoRepolicyDto.getRepremium());
		dbManager.setDouble(27, fcoRepolicyDto.getBrokerageRate());
		dbManager.setDouble(28, fcoRepolicyDto.getBrokerage());
		dbManager.setDouble(29, fcoRepolicyDto.getNetPremium());
		dbManager.setDouble(30, fcoRepolicyDto.getTaxRate());
		dbManager.setInt(31, fcoRepolicyDto.getPayTimes());
		dbManager.setInt(32, fcoRepolicyDto.getEndorTimes());
		dbManager.setString(33, fcoRepolicyDto.getBusinessFlag());
		dbManager.setString(34, fcoRepolicyDto.getReinsType());
		dbManager.setString(35, fcoRepolicyDto.getRemarks());
		dbManager.setString(36, fcoRepolicyDto.getMakeComCode());
		dbManager.setString(37, fcoRepolicyDto.getCreaterCode());
		System.out.println("fcoRepolicyDto.getCreateDate()---------------"+fcoRepolicyDto.getCreateDate());
		// CreateDate, and UpdateDate two lines below, are written from the DTO as supplied.
		// Nothing here stamps the current time, so the caller must fill them in before calling.
		dbManager.setDateTime(38, fcoRepolicyDto.getCreateDate());
		dbManager.setString(39, fcoRepolicyDto.getUpdaterCode());
		dbManager.setDateTime(40, fcoRepolicyDto.getUpdateDate());
		dbManager.setString(41, fcoRepolicyDto.getSendFlag());
		dbManager.setDateTime(42, fcoRepolicyDto.getUnderWriteEndDate());
		dbManager.setString(43, fcoRepolicyDto.getUnderWriteCode());
		dbManager.setString(44, fcoRepolicyDto.getUnderWriteFlag());
		dbManager.setString(45, fcoRepolicyDto.getCoinsFlag());
		dbManager.setString(46, fcoRepolicyDto.getReinsureFlag());
		dbManager.setString(47, fcoRepolicyDto.getEndorseFlag());
		// From AcceptEnquiryNo at 48, the indexes continue with the lower-case business columns at
		// 49 to 58, then Flag and the tax columns at 59 to 67. This mirrors the tail of the column
		// list.
		dbManager.setString(48, fcoRepolicyDto.getAcceptEnquiryNo());
		dbManager.setString(49, fcoRepolicyDto.getBusinessNature());
		dbManager.setString(50, fcoRepolicyDto.getPolicyBizType());
		dbManager.setString(51, fcoRepolicyDto.getPolicyType());
		dbManager.setString(52, fcoRepolicyDto.getBusinessType1());
		dbManager.setString(53, fcoRepolicyDto.getBusinessType());
		dbManager.setString(54, fcoRepolicyDto.getOthFlag());
		dbManager.setString(55, fcoRepolicyDto.getBusinessProvince());
		dbManager.setString(56, fcoRepolicyDto.getBusinessTown());
		dbManager.setString(57, fcoRepolicyDto.getBusinessCounty());
		dbManager.setString(58, fcoRepolicyDto.getBusinessAreaName());
		dbManager.setString(59, fcoRepolicyDto.getFlag());
		dbManager.setDouble(60, fcoRepolicyDto.getNoTaxPremium());
		dbManager.setDouble(61, fcoRepolicyDto.getTaxFee());
		dbManager.setDouble(62, fcoRepolicyDto.getBaseNoTaxPremium());
		dbManager.setDouble(63, fcoRepolicyDto.getBaseTaxFee());
		dbManager.setDouble(64, fcoRepolicyDto.getNoTaxRePremium());
		dbManager.setDouble(65, fcoRepolicyDto.getReTaxFee());
		dbManager.setDouble(66, fcoRepolicyDto.getNetNoTaxPremium());
		dbManager.setDouble(67, fcoRepolicyDto.getNetTaxFee());

			// Executes the single prepared INSERT. Any database error, such as a duplicate
			// RepolicyNo if the table enforces one, propagates as the declared Exception; nothing
			// here catches or retries it.
			dbManager.executePreparedUpdate();
		}

		/**
		 * insertAll
		 *
		 * @param collFcoRepolicyDto Collection
		 * @throws Exception
		 */
		public void insertAll(Collection collFcoRepolicyDto) throws Exception {
			// Writes many rows with one prepared statement and one batch execution. The SQL text
			// is identical to insert's, but it is prepared once before the loop. Each DTO only
			// rebinds the 67 parameters and adds a batch entry, so the per-row work is the binding
			// alone.
			StringBuffer sbSql = new StringBuffer(200);

			sbSql.append("INSERT INTO FcoRepolicy (");
			sbSql.append("RepolicyNo,");
			sbSql.append("PolicyNo,");
			sbSql.append("NoticeNo,");
			sbSql.append("DangerNo,");
			sbSql.append("ProposalNo,");
			sbSql.append("EnquiryNo,");
			sbSql.append("ClassCode,");
			sbSql.append("RiskCode,");
			sbSql.append("ComCode,");
			sbSql.append("ComName,");
			sbSql.append("UwYear,");
			sbSql.append("ReportDate,");
			sbSql.append("InsuredName,");
			sbSql.append("PeriodFlag,");
			sbSql.append("StartDate,");
			sbSql.append("EndDate,");
			sbSql.append("ItemName,");
			sbSql.append("Currency,");
			sbSql.append("Amount,");
			sbSql.append("Premium,");
			sbSql.append("BaseRate,");
			sbSql.append("BaseAmount,");
			sbSql.append("BasePremium,");
			sbSql.append("ShareRate,");
			sbSql.append("Reamount,");
			sbSql.append("Repremium,");
			sbSql.append("BrokerageRate,");
			sbSql.append("Brokerage,");
			sbSql.append("NetPremium,");
			sbSql.append("TaxRate,");
			sbSql.append("PayTimes,");
			sbSql.append("EndorTimes,");
			sbSql.append("BusinessFlag,");
			sbSql.append("ReinsType,");
			sbSql.append("Remarks,");
			sbSql.append("MakeComCode,");
			sbSql.append("CreaterCode,");
			sbSql.append("CreateDate,");
			sbSql.append("UpdaterCode,");
			sbSql.append("UpdateDate,");
			sbSql.append("SendFlag,");
			sbSql.append("UnderWriteEndDate,");
			sbSql.append("UnderWriteCode,");
			sbSql.append("UnderWriteFlag,");
			sbSql.append("CoinsFlag,");
			sbSql.append("ReinsureFlag,");
			sbSql.append("EndorseFlag,");
			sbSql.append("AcceptEnquiryNo, ");
		    sbSql.append("businessnature,");
		    sbSql.append("policybiztype,");
		    sbSql.append("policytype,");
		    sbSql.append("businesstype1,");
		    sbSql.append("businesstype,");
		    sbSql.append("othflag,");
		    sbSql.append("businessprovince,");
		    sbSql.append("businesstown,");
		    sbSql.append("businesscounty,");
		    sbSql.append("businessareaname,");
		    sbSql.append("Flag,");
		    sbSql.append("noTaxPremium,");
		    sbSql.append("taxFee,");
		    sbSql.append("baseNoTaxPremium,");
	        sbSql.append("baseTaxFee,");
		    sbSql.append("noTaxRePremium,");
		    sbSql.append("reTaxFee,");
		    sbSql.append("netNoTaxPremium,");
			sbSql.append("netTaxFee ");
			sbSql.append(") ");

			sbSql.append("VALUES(");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?,");
			sbSql.append("?)");
			// Only the placeholder form is logged here, since the values differ per row and are
			// not echoed for each element.
			if (logger.isDebugEnabled()) {
				logger.debug(sbSql.toString());
			}

			// Prepared once, outside the loop. Preparing inside it would replace the statement
			// that the earlier addBatch calls were made against.
			dbManager.prepareStatement(sbSql.toString());

			// This is a raw Iterator over a raw Collection. Every element must be an
			// FcoRepolicyDto, or the cast throws ClassCastException; a null element throws
			// NullPointerException at its first getter call. Rows already added to the batch at
			// that point have not been executed, because execution only happens after the loop.
			for (Iterator iterator = collFcoRepolicyDto.iterator(); iterator.hasNext();) {
				FcoRepolicyDto fcoRepolicyDto = (FcoRepolicyDto) iterator.next();

				// All 67 parameters are set on every pass, so values from the previous element
				// never carry over into the next row. The index mapping is the same as in insert
				// and must change along with it.
				dbManager.setString(1, fcoRepolicyDto.getRepolicyNo());
				dbManager.setString(2, fcoRepolicyDto.getPolicyNo());
				dbManager.setString(3, fcoRepolicyDto.getNoticeNo());
				dbManager.setInt(4, fcoRepolicyDto.getDangerNo());
				dbManager.setString(5, fcoRepolicyDto.getProposalNo());
				dbManager.setString(6, fcoRepolicyDto.getEnquiryNo());
				dbManager.setString(7, fcoRepolicyDto.getClassCode());
				dbManager.setString(8, fcoRepolicyDto.getRiskCode());
				dbManager.setString(9, fcoRepolicyDto.getComCode());
				dbManager.setString(10, fcoRepolicyDto.getComName());
				dbManager.setString(11, fcoRepolicyDto.getUwYear());
				dbManager.setDateTime(12, fcoRepolicyDto.getReportDate());
				dbManager.setString(13, fcoRepolicyDto.getInsuredName());
				dbManager.setString(14, fcoRepolicyDto.getPeriodFlag());
				dbManager.setDateTime(15, fcoRepolicyDto.getStartDate());
				dbManager.setDateTime(16, fcoRepolicyDto.getEndDate());
				dbManager.setString(17, fcoRepolicyDto.getItemName());
				dbManager.setString(18, fcoRepolicyDto.getCurrency());
				dbManager.setDouble(19, fcoRepolicyDto.getAmount());
				dbManager.setDouble(20, fcoRepolicyDto.getPremium());
				dbManager.setDouble(21, fcoRepolicyDto.getBaseRate());
				dbManager.setDouble(22, fcoRepolicyDto.getBaseAmount());
				dbManager.setDouble(23, fcoRepolicyDto.getBasePremium());
				dbManager.setDouble(24, fcoRepolicyDto.getShareRate());
				dbManager.setDouble(25, fcoRepolicyDto.getReamount());
				dbManager.setDouble(26, fcoRepolicyDto.getRepremium());
				dbManager.setDouble(27, fcoRepolicyDto.getBrokerageRate());
				dbManager.setDouble(28, fcoRepolicyDto.getBrokerage());
				dbManager.setDouble(29, fcoRepolicyDto.getNetPremium());
				dbManager.setDouble(30, fcoRepolicyDto.getTaxRate());
				dbManager.setInt(31, fcoRepolicyDto.getPayTimes());
				dbManager.setInt(32, fcoRepolicyDto.getEndorTimes());
				dbManager.setString(33, fcoRepolicyDto.getBusinessFlag());
				dbManager.setString(34, fcoRepolicyDto.getReinsType());
				dbManager.setString(35, fcoRepolicyDto.getRemarks());
				dbManager.setString(36, fcoRepolicyDto.getMakeComCode());
				dbManager.setString(37, fcoRepolicyDto.getCreaterCode());
				dbManager.setDateTime(38, fcoRepolicyDto.getCreateDate());
				dbManager.setString(39, fcoRepolicyDto.getUpdaterCode());
				dbManager.setDateTime(40, fcoRepolicyDto.getUpdateDate());
				dbManager.setString(41, fcoRepolicyDto.getSendFlag());
				dbManager.setDateTime(42, fcoRepolicyDto.getUnderWriteEndDate());
				dbManager.setString(43, fcoRepolicyDto.getUnderWriteCode());
				dbManager.setString(44, fcoRepolicyDto.getUnderWriteFlag());
				dbManager.setString(45, fcoRepolicyDto.getCoinsFlag());
				dbManager.setString(46, fcoRepolicyDto.getReinsureFlag());
				dbManager.setString(47, fcoRepolicyDto.getEndorseFlag());
				dbManager.setString(48, fcoRepolicyDto.getAcceptEnquiryNo());
				dbManager.setString(49, fcoRepolicyDto.getBusinessNature());
				dbManager.setString(50, fcoRepolicyDto.getPolicyBizType());
				dbManager.setString(51, fcoRepolicyDto.getPolicyType());
				dbManager.setString(52, fcoRepolicyDto.getBusinessType1());
				dbManager.setString(53, fcoRepolicyDto.getBusinessType());
				dbManager.setString(54, fcoRepolicyDto.getOthFlag());
				dbManager.setString(55, fcoRepolicyDto.getBusinessProvince());
				dbManager.setString(56, fcoRepolicyDto.getBusinessTown());
				dbManager.setString(57, fcoRepolicyDto.getBusinessCounty());
				dbManager.setString(58, fcoRepolicyDto.getBusinessAreaName());
				dbManager.setString(59, fcoRepolicyDto.getFlag());
				dbManager.setDouble(60, fcoRepolicyDto.getNoTaxPremium());
				dbManager.setDouble(61, fcoRepolicyDto.getTaxFee());
				dbManager.setDouble(62, fcoRepolicyDto.getBaseNoTaxPremium());
				dbManager.setDouble(63, fcoRepolicyDto.getBaseTaxFee());
				dbManager.setDouble(64, fcoRepolicyDto.getNoTaxRePremium());
				dbManager.setDouble(65, fcoRepolicyDto.getReTaxFee());
				dbManager.setDouble(66, fcoRepolicyDto.getNetNoTaxPremium());
				dbManager.setDouble(67, fcoRepolicyDto.getNetTaxFee());

				// addBatch records the current bindings as one row of the pending batch. The next
				// iteration then overwrites the bindings for the following element.
				dbManager.addBatch();
			}
			// Runs all queued rows together after the loop. With an empty collection no rows were
			// added, but the call is still made on the prepared statement.
			dbManager.executePreparedUpdateBatch();
		}

		/**
		 * delete
		 *
		 * @param pkRepolicyNo String
		 * @throws Exception
		 */
		public void delete(String pkRepolicyNo) throws Exception {
			// Deletes the row whose RepolicyNo equals the given key. As in the other keyed
			// methods, the debug text is built from the SQL prefix before the WHERE placeholder is
			// appended. The log therefore shows the literal key, while the prepared SQL uses a
			// bind parameter.
			StringBuffer sbSql = new StringBuffer(100);

			sbSql.append("DELETE FROM FcoRepolicy ");

			if (logger.isDebugEnabled()) {
				StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
				sbDebugSql.append(sbSql.toString());
				sbDebugSql.append("WHERE ");
				sbDebugSql.append("RepolicyNo=").append("'").append(pkRepolicyNo).append("'");
				logger.debug(sbDebugSql.toString());
			}

			sbSql.append("WHERE ");
			sbSql.append("RepolicyNo = ?");

			// There is one parameter only: the key at index 1. A key that matches no row goes
			// unnoticed, because nothing in this method inspects how many rows
			// executePreparedUpdate affected.
			dbManager.prepareStatement(sbSql.toString());
			dbManager.setString(1, pkRepolicyNo);

			dbManager.executePreparedUpdate();
		}

		/**
		 * update
		 *
		 * @param fcoRepolicyDto FcoRepolicyDto
		 * @throws Exception
		 */
		public void update(FcoRepolicyDto fcoRepolicyDto) throws Exception {
			// Overwrites every non-key column of the row identified by RepolicyNo with the DTO's
			// values. All 66 data columns are in the SET list, so any field the caller left empty
			// or zero replaces what is stored. There is no partial update, and CreaterCode and
			// CreateDate are rewritten too.
			StringBuffer sbSql = new StringBuffer(200);

			// RepolicyNo is left out of the SET list because it selects the row; its value is
			// bound last, at index 67, for the WHERE clause. This shifts every other index down by
			// one compared with insert: PolicyNo is 1 here but 2 there.
			sbSql.append("UPDATE FcoRepolicy SET ");
			sbSql.append("PolicyNo = ?, ");
			sbSql.append("NoticeNo = ?, ");
			sbSql.append("DangerNo = ?, ");
			sbSql.append("ProposalNo = ?, ");
			sbSql.append("EnquiryNo = ?, ");
			sbSql.append("ClassCode = ?, ");
			sbSql.append("RiskCode = ?, ");
			sbSql.append("ComCode = ?, ");
			sbSql.append("ComName = ?, ");
			sbSql.append("UwYear = ?, ");
			sbSql.append("ReportDate = ?, ");
			sbSql.append("InsuredName = ?, ");
			sbSql.append("PeriodFlag = ?, ");
			sbSql.append("StartDate = ?, ");
			sbSql.append("EndDate = ?, ");
			sbSql.append("ItemName = ?, ");
			sbSql.append("Currency = ?, ");
			sbSql.append("Amount = ?, ");
			sbSql.append("Premium = ?, ");
			sbSql.append("BaseRate = ?, ");
			sbSql.append("BaseAmount = ?, ");
			sbSql.append("BasePremium = ?, ");
			sbSql.append("ShareRate = ?, ");
			sbSql.append("Reamount = ?, ");
			sbSql.append("Repremium = ?, ");
			sbSql.append("BrokerageRate = ?, ");
			sbSql.append("Brokerage = ?, ");
			sbSql.append("NetPremium = ?, ");
			sbSql.append("TaxRate = ?, ");
			sbSql.append("PayTimes = ?, ");
			sbSql.append("EndorTimes = ?, ");
			sbSql.append("BusinessFlag = ?, ");
			sbSql.append("ReinsType = ?, ");
			sbSql.append("Remarks = ?, ");
			sbSql.append("MakeComCode = ?, ");
			sbSql.append("CreaterCode = ?, ");
			sbSql.append("CreateDate = ?, ");
			sbSql.append("UpdaterCode = ?, ");
			sbSql.append("UpdateDate = ?, ");
			sbSql.append("SendFlag = ?, ");
			sbSql.append("UnderWriteEndDate = ?, ");
			sbSql.append("UnderWriteCode = ?, ");
			sbSql.append("UnderWriteFlag = ?, ");
			sbSql.append("CoinsFlag = ?, ");
			sbSql.append("ReinsureFlag = ?, ");
			sbSql.append("EndorseFlag = ?, ");
			sbSql.append("AcceptEnquiryNo = ?, ");
		    sbSql.append("businessnature= ?,");
		    sbSql.append("policybiztype= ?,");
		    sbSql.append("policytype= ?,");
		    sbSql.append("businesstype1= ?,");
		    sbSql.append("businesstype= ?,");
		    sbSql.append("othflag= ?,");
		    sbSql.append("businessprovince= ?,");
		    sbSql.append("businesstown= ?,");
		    sbSql.append("businesscounty= ?,");
		    sbSql.append("businessareaname= ?,");
		    sbSql.append("Flag = ?,");
		    sbSql.append("noTaxPremium = ?,");
		    sbSql.append("taxFee = ?,");
		    sbSql.append("baseNoTaxPremium = ?,");
		    sbSql.append("baseTaxFee = ?,");
		    sbSql.append("noTaxRePremium = ?,");
		    sbSql.append("reTaxFee = ?,");
		    sbSql.append("netNoTaxPremium = ?,");
	        // netTaxFee is the 66th SET item and ends with a space rather than a comma, so the
	        // WHERE clause appended later joins correctly.
	        sbSql.append("netTaxFee = ? ");

			// The debug copy is built from scratch instead of copying sbSql, because sbSql already
			// holds the placeholders. It writes each column with its literal value so the log line
			// resembles the statement as executed.
			if (logger.isDebugEnabled()) {
				StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
				sbDebugSql.append("UPDATE FcoRepolicy SET ");
						sbDebugSql.append("PolicyNo = '" + fcoRepolicyDto.getPolicyNo() + "', ");
						sbDebugSql.append("NoticeNo = '" + fcoRepolicyDto.getNoticeNo() + "', ");
						sbDebugSql.append("DangerNo = " + fcoRepolicyDto.getDangerNo() + ", ");
						sbDebugSql.append("ProposalNo = '" + fcoRepolicyDto.getProposalNo() + "', ");
						sbDebugSql.append("EnquiryNo = '" + fcoRepolicyDto.getEnquiryNo() + "', ");
						sbDebugSql.append("ClassCode = '" + fcoRepolicyDto.getClassCode() + "', ");
						sbDebugSql.append("RiskCode = '" + fcoRepolicyDto.getRiskCode() + "', ");
						sbDebugSql.append("ComCode = '" + fcoRepolicyDto.getComCode() + "', ");
						sbDebugSql.append("ComName = '" + fcoRepolicyDto.getComName() + "', ");
						sbDebugSql.append("UwYear = '" + fcoRepolicyDto.getUwYear() + "', ");
						sbDebugSql.append("ReportDate = '" + fcoRepolicyDto.getReportDate() + "', ");
						sbDebugSql.append("InsuredName = '" + fcoRepolicyDto.getInsuredName() + "', ");
						sbDebugSql.append("PeriodFlag = '" + fcoRepolicyDto.getPeriodFlag() + "', ");
						sbDebugSql.append("StartDate = '" + fcoRepolicyDto.getStartDate() + "', ");
						sbDebugSql.append("EndDate = '" + fcoRepolicyDto.getEndDate() + "', ");
						sbDebugSql.append("ItemName = '" + fcoRepolicyDto.getItemName() + "', ");
						sbDebugSql.append("Currency = '" + fcoRepolicyDto.getCurrency() + "', ");
						sbDebugSql.append("Amount = " + fcoRepolicyDto.getAmount() + ", ");
						sbDebugSql.append("Premium = " + fcoRepolicyDto.getPremium() + ", ");
						sbDebugSql.append("BaseRate = " + fcoRepolicyDto.getBaseRate() + ", ");
						sbDebugSql.append("BaseAmount = " + fcoRepolicyDto.getBaseAmount() + ", ");
						sbDebugSql.append("BasePremium = " + fcoRepolicyDto.getBasePremium() + ", ");
						sbDebugSql.append("ShareRate = " + fcoRepolicyDto.getShareRate() + ", ");
						sbDebugSql.append("Reamount = " + fcoRepolicyDto.getReamount() + ", ");
						sbDebugSql.append("Repremium = " + fcoRepolicyDto.getRepremium() + ", ");
						sbDebugSql.append("BrokerageRate = " + fcoRepolicyDto.getBrokerageRate() + ", ");
						sbDebugSql.append("Brokerage = " + fcoRepolicyDto.getBrokerage() + ", ");
						sbDebugSql.append("NetPremium = " + fcoRepolicyDto.getNetPremium() + ", ");
						sbDebugSql.append("TaxRate = " + fcoRepolicyDto.getTaxRate() + ", ");
						sbDebugSql.append("PayTimes = " + fcoRepolicyDto.getPayTimes() + ", ");
						sbDebugSql.append("EndorTimes = " + fcoRepolicyDto.getEndorTimes() + ", ");
						sbDebugSql.append("BusinessFlag = '" + fcoRepolicyDto.getBusinessFlag() + "', ");
						sbDebugSql.append("ReinsType = '" + fcoRepolicyDto.getReinsType() + "', ");
						sbDebugSql.append("Remarks = '" + fcoRepolicyDto.getRemarks() + "', ");
						sbDebugSql.append("MakeComCode = '" + fcoRepolicyDto.getMakeComCode() + "', ");
						sbDebugSql.append("CreaterCode = '" + fcoRepolicyDto.getCreaterCode() + "', ");
						sbDebugSql.append("CreateDate = '" + fcoRepolicyDto.getCreateDate() + "', ");
						sbDebugSql.append("UpdaterCode = '" + fcoRepolicyDto.getUpdaterCode() + "', ");
						sbDebugSql.append("UpdateDate = '" + fcoRepolicyDto.getUpdateDate() + "', ");
						sbDebugSql.append("SendFlag = '" + fcoRepolicyDto.getSendFlag() + "', ");
						sbDebugSql.append("UnderWriteEndDate = '" + fcoRepolicyDto.getUnderWriteEndDate() + "', ");
						sbDebugSql.append("UnderWriteCode = '" + fcoRepolicyDto.getUnderWriteCode() + "', ");
						sbDebugSql.append("UnderWriteFlag = '" + fcoRepolicyDto.getUnderWriteFlag() + "', ");
						sbDebugSql.append("CoinsFlag = '" + fcoRepolicyDto.getCoinsFlag() + "', ");
						sbDebugSql.append("ReinsureFlag = '" + fcoRepolicyDto.getReinsureFlag() + "', ");
						sbDebugSql.append("EndorseFlag = '" + fcoRepolicyDto.getEndorseFlag() + "', ");
						sbDebugSql.append("AcceptEnquiryNo = '" + fcoRepolicyDto.getAcceptEnquiryNo() + "', ");
						sbDebugSql.append("Flag = '" + fcoRepolicyDto.getFlag() + "', ");
						sbDebugSql.append("noTaxPremium = " + fcoRepolicyDto.getNoTaxPremium() + ", ");
						sbDebugSql.append("taxFee = " + fcoRepolicyDto.getTaxFee() + ", ");
						sbDebugSql.append("baseNoTaxPremium = " + fcoRepolicyDto.getBaseNoTaxPremium() + ", ");
						sbDebugSql.append("baseTaxFee = " + fcoRepolicyDto.getBaseTaxFee() + ", ");						
						sbDebugSql.append("noTaxRePremium = " + fcoRepolicyDto.getNoTaxRePremium() + ", ");
						sbDebugSql.append("reTaxFee = " + fcoRepolicyDto.getReTaxFee() + ", ");
						sbDebugSql.append("netNoTaxPremium = " + fcoRepolicyDto.getNetNoTaxPremium() + ", ");
						sbDebugSql.append("netTaxFee = " + fcoRepolicyDto.getNetTaxFee() + " ");
				// The logged WHERE clause carries the literal key, which matches the parameter
				// bound at index 67 below.
				sbDebugSql.append("WHERE ");
				sbDebugSql.append("RepolicyNo=").append("'").append(fcoRepolicyDto.getRepolicyNo()).append("'");
				logger.debug(sbDebugSql.toString());
			}

			// The key condition uses a placeholder, so the RepolicyNo value is bound as a
			// parameter rather than placed in the SQL text.
			sbSql.append("WHERE ");
			sbSql.append("RepolicyNo = ?");

			dbManager.prepareStatement(sbSql.toString());

			// Binding starts at PolicyNo = 1 and follows SET order up to netTaxFee = 66. A column
			// added to the SET list must be bound at its position, with every later index raised
			// by one, including the key's.
			dbManager.setString(1, fcoRepolicyDto.getPolicyNo());
			dbManager.setString(2, fcoRepolicyDto.getNoticeNo());
			dbManager.setInt(3, fcoRepolicyDto.getDangerNo());
			dbManager.setString(4, fcoRepolicyDto.getProposalNo());
			dbManager.setString(5, fcoRepolicyDto.getEnquiryNo());
			dbManager.setString(6, fcoRepolicyDto.getClassCode());
			dbManager.setString(7, fcoRepolicyDto.getRiskCode());
			dbManager.setString(8, fcoRepolicyDto.getComCode());
			dbManager.setString(9, fcoRepolicyDto.getComName());
			dbManager.setString(10, fcoRepolicyDto.getUwYear());
			dbManager.setDateTime(11, fcoRepolicyDto.getReportDate());
			dbManager.setString(12, fcoRepolicyDto.getInsuredName());
			dbManager.setString(13, fcoRepolicyDto.getPeriodFlag());
			dbManager.setDateTime(14, fcoRepolicyDto.getStartDate());
			dbManager.setDateTime(15, fcoRepolicyDto.getEndDate());
			dbManager.setString(16, fcoRepolicyDto.getItemName());
			dbManager.setString(17, fcoRepolicyDto.getCurrency());
			dbManager.setDouble(18, fcoRepolicyDto.getAmount());
			dbManager.setDouble(19, fcoRepolicyDto.getPremium());
			dbManager.setDouble(20, fcoRepolicyDto.getBaseRate());
			dbManager.setDouble(21, fcoRepolicyDto.getBaseAmount());
			dbManager.setDouble(22, fcoRepolicyDto.getBasePremium());
			dbManager.setDouble(23, fcoRepolicyDto.getShareRate());
			dbManager.setDouble(24, fcoRepolicyDto.getReamount());
			dbManager.setDouble(25, fcoRepolicyDto.getRepremium());
			dbManager.setDouble(26, fcoRepolicyDto.getBrokerageRate());
			dbManager.setDouble(27, fcoRepolicyDto.getBrokerage());
			dbManager.setDouble(28, fcoRepolicyDto.getNetPremium());
			dbManager.setDouble(29, fcoRepolicyDto.getTaxRate());
			dbManager.setInt(30, fcoRepolicyDto.getPayTimes());
			dbManager.setInt(31, fcoRepolicyDto.getEndorTimes());
			dbManager.setString(32, fcoRepolicyDto.getBusinessFlag());
			dbManager.setString(33, fcoRepolicyDto.getReinsType());
			dbManager.setString(34, fcoRepolicyDto.getRemarks());
			dbManager.setString(35, fcoRepolicyDto.getMakeComCode());
			dbManager.setString(36, fcoRepolicyDto.getCreaterCode());
			dbManager.setDateTime(37, fcoRepolicyDto.getCreateDate());
			dbManager.setString(38, fcoRepolicyDto.getUpdaterCode());
			dbManager.setDateTime(39, fcoRepolicyDto.getUpdateDate());
			dbManager.setString(40, fcoRepolicyDto.getSendFlag());
			dbManager.setDateTime(41, fcoRepolicyDto.getUnderWriteEndDate());
			dbManager.setString(42, fcoRepolicyDto.getUnderWriteCode());
			dbManager.setString(43, fcoRepolicyDto.getUnderWriteFlag());
			dbManager.setString(44, fcoRepolicyDto.getCoinsFlag());
			dbManager.setString(45, fcoRepolicyDto.getReinsureFlag());
			dbManager.setString(46, fcoRepolicyDto.getEndorseFlag());
			dbManager.setString(47, fcoRepolicyDto.getAcceptEnquiryNo());
			dbManager.setString(48, fcoRepolicyDto.getBusinessNature());
			dbManager.setString(49, fcoRepolicyDto.getPolicyBizType());
			dbManager.setString(50, fcoRepolicyDto.getPolicyType());
			dbManager.setString(51, fcoRepolicyDto.getBusinessType1());
			dbManager.setString(52, fcoRepolicyDto.getBusinessType());
			dbManager.setString(53, fcoRepolicyDto.getOthFlag());
			dbManager.setString(54, fcoRepolicyDto.getBusinessProvince());
			dbManager.setString(55, fcoRepolicyDto.getBusinessTown());
			dbManager.setString(56, fcoRepolicyDto.getBusinessCounty());
			dbManager.setString(57, fcoRepolicyDto.getBusinessAreaName());
			dbManager.setString(58, fcoRepolicyDto.getFlag());
			dbManager.setDouble(59, fcoRepolicyDto.getNoTaxPremium());
			dbManager.setDouble(60, fcoRepolicyDto.getTaxFee());
			dbManager.setDouble(61, fcoRepolicyDto.getBaseNoTaxPremium());
			dbManager.setDouble(62, fcoRepolicyDto.getBaseTaxFee());
			dbManager.setDouble(63, fcoRepolicyDto.getNoTaxRePremium());
			dbManager.setDouble(64, fcoRepolicyDto.getReTaxFee());
			dbManager.setDouble(65, fcoRepolicyDto.getNetNoTaxPremium());
			dbManager.setDouble(66, fcoRepolicyDto.getNetTaxFee());			
			// The key goes last because its placeholder is the last one in the statement text.
			// Binding it at any other index would put the key into a data column and another value
			// into the WHERE test.
			dbManager.setString(67, fcoRepolicyDto.getRepolicyNo());

			// Executes the UPDATE. This method does not check the affected-row count, so a key
			// that matches no row is not reported here.
			dbManager.executePreparedUpdate();
		}

		/**
		 * findByPrimaryKey
		 *
		 * @param pkRepolicyNo String
		 * @return FcoRepolicyDto
		 * @throws Exception
		 */
		public FcoRepolicyDto findByPrimaryKey(String pkRepolicyNo) throws Exception {
			// Reads one row by RepolicyNo and copies its 67 columns into a new DTO, returning null
			// when no row matches. The SELECT list follows the same column order as insert, so
			// each getter's index equals the column's position: RepolicyNo 1, ReportDate 12,
			// CreateDate 38, netTaxFee 67.
			StringBuffer sbSql = new StringBuffer(200);

			sbSql.append("SELECT ");
			sbSql.append("RepolicyNo,");
			sbSql.append("PolicyNo,");
			sbSql.append("NoticeNo,");
			sbSql.append("DangerNo,");
			sbSql.append("ProposalNo,");
			sbSql.append("EnquiryNo,");
			sbSql.append("ClassCode,");
			sbSql.append("RiskCode,");
			sbSql.append("ComCode,");
			sbSql.append("ComName,");
			sbSql.append("UwYear,");
			sbSql.append("ReportDate,");
			sbSql.append("InsuredName,");
			sbSql.append("PeriodFlag,");
			sbSql.append("StartDate,");
			sbSql.append("EndDate,");
			sbSql.append("ItemName,");
			sbSql.append("Currency,");
			sbSql.append("Amount,");
			sbSql.append("Premium,");
			sbSql.append("BaseRate,");
			sbSql.append("BaseAmount,");
			sbSql.append("BasePremium,");
			sbSql.append("ShareRate,");
			sbSql.append("Reamount,");
			sbSql.append("Repremium,");
			sbSql.append("BrokerageRate,");
			sbSql.append("Brokerage,");
			sbSql.append("NetPremium,");
			sbSql.append("TaxRate,");
			sbSql.append("PayTimes,");
			sbSql.append("EndorTimes,");
			sbSql.append("BusinessFlag,");
			sbSql.append("ReinsType,");
			sbSql.append("Remarks,");
			sbSql.append("MakeComCode,");
			sbSql.append("CreaterCode,");
			sbSql.append("CreateDate,");
			sbSql.append("UpdaterCode,");
			sbSql.append("UpdateDate,");
			sbSql.append("SendFlag,");
			sbSql.append("UnderWriteEndDate,");
			sbSql.append("UnderWriteCode,");
			sbSql.append("UnderWriteFlag,");
			sbSql.append("CoinsFlag,");
			sbSql.append("ReinsureFlag,");
			sbSql.append("EndorseFlag,");
			sbSql.append("AcceptEnquiryNo, ");
			sbSql.append("businessnature,");
			sbSql.append("policybiztype,");
			sbSql.append("policytype,");
			sbSql.append("businesstype1,");
			sbSql.append("businesstype,");
			sbSql.append("othflag,");
			sbSql.append("businessprovince,");
			sbSql.append("businesstown,");
			sbSql.append("businesscounty,");
			sbSql.append("businessareaname,");
			sbSql.append("Flag,");
			sbSql.append("noTaxPremium,");
			sbSql.append("taxFee,");
			sbSql.append("baseNoTaxPremium,");
	        sbSql.append("baseTaxFee,");
			sbSql.append("noTaxRePremium,");
			sbSql.append("reTaxFee,");
			sbSql.append("netNoTaxPremium,");
	        sbSql.append("netTaxFee ");
			// FROM is appended after the last column, which ends in a space instead of a comma, so
			// the SELECT list closes correctly.
			sbSql.append("FROM FcoRepolicy ");

			// As in delete, the debug text is the SELECT prefix plus a WHERE clause with the
			// literal key, while the executed text gets a placeholder.
			if (logger.isDebugEnabled()) {
				StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
				sbDebugSql.append(sbSql.toString());
				sbDebugSql.append("WHERE ");
				sbDebugSql.append("RepolicyNo=").append("'").append(pkRepolicyNo).append("'");
				logger.debug(sbDebugSql.toString());
			}

			sbSql.append("WHERE ");
			sbSql.append("RepolicyNo = ?");

			dbManager.prepareStatement(sbSql.toString());
			dbManager.setString(1, pkRepolicyNo);
			// The returned ResultSet stays open while the DTO is filled and is closed below by
			// this method.
			ResultSet resultSet = dbManager.executePreparedQuery();

			FcoRepolicyDto fcoRepolicyDto = null;

			// Only the first row is read. A lookup on RepolicyNo is expected to match at most one
			// row; any further rows would be closed unread.
			if (resultSet.next()) {
				fcoRepolicyDto = new FcoRepolicyDto();
				// Each getter index is the column's position in the SELECT list above. Reordering
				// that list without renumbering here would put values into the wrong fields.
				fcoRepolicyDto.setRepolicyNo(dbManager.getString(resultSet, 1));
				fcoRepolicyDto.setPolicyNo(dbManager.getString(resultSet, 2));
				fcoRepolicyDto.setNoticeNo(dbManager.getString(resultSet, 3));
				fcoRepolicyDto.setDangerNo(dbManager.getInt(resultSet, 4));
				fcoRepolicyDto.setProposalNo(dbManager.getString(resultSet, 5));
				fcoRepolicyDto.setEnquiryNo(dbManager.getString(resultSet, 6));
				fcoRepolicyDto.setClassCode(dbManager.getString(resultSet, 7));
				fcoRepolicyDto.setRiskCode(dbManager.getString(resultSet, 8));
				fcoRepolicyDto.setComCode(dbManager.getString(resultSet, 9));
				fcoRepolicyDto.setComName(dbManager.getString(resultSet, 10));
				fcoRepolicyDto.setUwYear(dbManager.getString(resultSet, 11));
				// For date columns, the last argument of getDateTime is the column position, here
				// 12 for ReportDate, just like the single index passed to the other getters.
				fcoRepolicyDto.setReportDate(dbManager.getDateTime(resultSet, 13, 12));
				fcoRepolicyDto.setInsuredName(dbManager.getString(resultSet, 13));
				fcoRepolicyDto.setPeriodFlag(dbManager.getString(resultSet, 14));
				fcoRepolicyDto.setStartDate(dbManager.getDateTime(resultSet, 13, 15));
				fcoRepolicyDto.setEndDate(dbManager.getDateTime(resultSet, 13, 16));
				fcoRepolicyDto.setItemName(dbManager.getString(resultSet, 17));
				fcoRepolicyDto.setCurrency(dbManager.getString(resultSet, 18));
				fcoRepolicyDto.setAmount(dbManager.getDouble(resultSet, 19));
				fcoRepolicyDto.setPremium(dbManager.getDouble(resultSet, 20));
				fcoRepolicyDto.setBaseRate(dbManager.getDouble(resultSet, 21));
				fcoRepolicyDto.setBaseAmount(dbManager.getDouble(resultSet, 22));
				fcoRepolicyDto.setBasePremium(dbManager.getDouble(resultSet, 23));
				fcoRepolicyDto.setShareRate(dbManager.getDouble(resultSet, 24));
				fcoRepolicyDto.setReamount(dbManager.getDouble(resultSet, 25));
				fcoRepolicyDto.setRepremium(dbManager.getDouble(resultSet, 26));
				fcoRepolicyDto.setBrokerageRate(dbManager.getDouble(resultSet, 27));
				fcoRepolicyDto.setBrokerage(dbManager.getDouble(resultSet, 28));
				fcoRepolicyDto.setNetPremium(dbManager.getDouble(resultSet, 29));
				fcoRepolicyDto.setTaxRate(dbManager.getDouble(resultSet, 30));
				fcoRepolicyDto.setPayTimes(dbManager.getInt(resultSet, 31));
				fcoRepolicyDto.setEndorTimes(dbManager.getInt(resultSet, 32));
				fcoRepolicyDto.setBusinessFlag(dbManager.getString(resultSet, 33));
				fcoRepolicyDto.setReinsType(dbManager.getString(resultSet, 34));
				fcoRepolicyDto.setRemarks(dbManager.getString(resultSet, 35));
				fcoRepolicyDto.setMakeComCode(dbManager.getString(resultSet, 36));
				fcoRepolicyDto.setCreaterCode(dbManager.getString(resultSet, 37));
				fcoRepolicyDto.setCreateDate(dbManager.getDateTime(resultSet, 16, 38));
				fcoRepolicyDto.setUpdaterCode(dbManager.getString(resultSet, 39));
				fcoRepolicyDto.setUpdateDate(dbManager.getDateTime(resultSet, 16, 40));
				fcoRepolicyDto.setSendFlag(dbManager.getString(resultSet, 41));
				fcoRepolicyDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet, 13, 42));
				fcoRepolicyDto.setUnderWriteCode(dbManager.getString(resultSet, 43));
				fcoRepolicyDto.setUnderWriteFlag(dbManager.getString(resultSet, 44));
				fcoRepolicyDto.setCoinsFlag(dbManager.getString(resultSet, 45));
				fcoRepolicyDto.setReinsureFlag(dbManager.getString(resultSet, 46));
				fcoRepolicyDto.setEndorseFlag(dbManager.getString(resultSet, 47));
				fcoRepolicyDto.setAcceptEnquiryNo(dbManager.getString(resultSet, 48));
				fcoRepolicyDto.setBusinessNature(dbManager.getString(resultSet, 49));
				fcoRepolicyDto.setPolicyBizType(dbManager.getString(resultSet, 50));
				fcoRepolicyDto.setPolicyType(dbManager.getString(resultSet, 51));
				fcoRepolicyDto.setBusinessType1(dbManager.getString(resultSet, 52));
				fcoRepolicyDto.setBusinessType(dbManager.getString(resultSet, 53));
				fcoRepolicyDto.setOthFlag(dbManager.getString(resultSet, 54));
				fcoRepolicyDto.setBusinessProvince(dbManager.getString(resultSet, 55));
				fcoRepolicyDto.setBusinessTown(dbManager.getString(resultSet, 56));
				fcoRepolicyDto.setBusinessCounty(dbManager.getString(resultSet, 57));
				fcoRepolicyDto.setBusinessAreaName(dbManager.getString(resultSet, 58));	
				fcoRepolicyDto.setFlag(dbManager.getString(resultSet, 59));
				fcoRepolicyDto.setNoTaxPremium(dbManager.getDouble(resultSet, 60));
				fcoRepolicyDto.setTaxFee(dbManager.getDouble(resultSet, 61));
				fcoRepolicyDto.setBaseNoTaxPremium(dbManager.getDouble(resultSet, 62));
				fcoRepolicyDto.setBaseTaxFee(dbManager.getDouble(resultSet, 63));						
				fcoRepolicyDto.setNoTaxRePremium(dbManager.getDouble(resultSet, 64));
				fcoRepolicyDto.setReTaxFee(dbManager.getDouble(resultSet, 65));
				fcoRepolicyDto.setNetNoTaxPremium(dbManager.getDouble(resultSet, 66));
				fcoRepolicyDto.setNetTaxFee(dbManager.getDouble(resultSet, 67));
			} else {
				// When no row matches, the DTO stays null and only an info message is logged.
				// Callers must check the return value for null rather than expect an exception.
				logger.info("DBFcoRepolicyBase.findByPrimaryKey() failure!");
			}
			// Closed on both the found and not-found paths before returning, since every needed
			// value has already been read into the DTO.
			resultSet.close();
			return fcoRepolicyDto;
		}

		/**
		 * findByConditions
		 *
		 * @param strCondition String
		 * @param startPage int
		 * @param sizePerPage int
		 * @return Collection
		 * @throws Exception
		 */
		public Collection findByConditions(String strCondition, int startPage, int sizePerPage) throws Exception {
			// Runs a SELECT with a caller-supplied condition and returns the matching rows as
			// DTOs, optionally one page at a time. A startPage of 0 turns paging off and returns
			// every row. For startPage 1 or more, locate is first given the number of rows on
			// earlier pages, and at most sizePerPage rows are collected.
			StringBuffer sbSql = new StringBuffer(200);

			sbSql.append("SELECT ");
			sbSql.append("RepolicyNo,");
			sbSql.append("PolicyNo,");
			sbSql.append("NoticeNo,");
			sbSql.append("DangerNo,");
			sbSql.append("ProposalNo,");
			sbSql.append("EnquiryNo,");
			sbSql.append("ClassCode,");
			sbSql.append("RiskCode,");
			sbSql.append("ComCode,");
			sbSql.append("ComName,");
			sbSql.append("UwYear,");
			sbSql.append("ReportDate,");
			sbSql.append("InsuredName,");
			sbSql.append("PeriodFlag,");
			sbSql.append("StartDate,");
			sbSql.append("EndDate,");
			sbSql.append("ItemName,");
			sbSql.append("Currency,");
			sbSql.append("Amount,");
			sbSql.append("Premium,");
			sbSql.append("BaseRate,");
			sbSql.append("BaseAmount,");
			sbSql.append("BasePremium,");
			sbSql.append("ShareRate,");
			sbSql.append("Reamount,");
			sbSql.append("Repremium,");
			sbSql.append("BrokerageRate,");
			sbSql.append("Brokerage,");
			sbSql.append("NetPremium,");
			sbSql.append("TaxRate,");
			sbSql.append("PayTimes,");
			sbSql.append("EndorTimes,");
			sbSql.append("BusinessFlag,");
			sbSql.append("ReinsType,");
			sbSql.append("Remarks,");
			sbSql.append("MakeComCode,");
			sbSql.append("CreaterCode,");
			sbSql.append("CreateDate,");
			sbSql.append("UpdaterCode,");
			sbSql.append("UpdateDate,");
			sbSql.append("SendFlag,");
			sbSql.append("UnderWriteEndDate,");
			sbSql.append("UnderWriteCode,");
			sbSql.append("UnderWriteFlag,");
			sbSql.append("CoinsFlag,");
			sbSql.append("ReinsureFlag,");
			sbSql.append("EndorseFlag,");
			sbSql.append("AcceptEnquiryNo,");
	        sbSql.append("businessnature,");
	        sbSql.append("policybiztype,");
	        sbSql.append("policytype,");
	        sbSql.append("businesstype1,");
	        sbSql.append("businesstype,");
	        sbSql.append("othflag,");
	        sbSql.append("businessprovince,");
	        sbSql.append("businesstown,");
	        sbSql.append("businesscounty,");
	        sbSql.append("businessareaname,");
	        sbSql.append("Flag,");
	        sbSql.append("noTaxPremium,");
	        sbSql.append("taxFee,");
	        sbSql.append("baseNoTaxPremium,");
	        sbSql.append("baseTaxFee,");
	        sbSql.append("noTaxRePremium,");
	        sbSql.append("reTaxFee,");
	        sbSql.append("netNoTaxPremium,");
	        sbSql.append("netTaxFee ");
			// strCondition is appended verbatim after WHERE, so it must be a complete SQL boolean
			// expression, optionally followed by clauses such as ORDER BY. Which rows fall on
			// which page depends on the order the database returns them, which only an ORDER BY in
			// this text fixes.
			sbSql.append("FROM FcoRepolicy WHERE ");
			sbSql.append(strCondition);

			if (logger.isDebugEnabled()) {
				logger.debug(sbSql.toString());
			}

			// Unlike the keyed methods, this uses executeQuery on the finished text with no bind
			// parameters, because the condition arrives as text.
			ResultSet resultSet = dbManager.executeQuery(sbSql.toString());

			// iCount counts the rows read after positioning, not absolute row numbers. It is
			// compared with sizePerPage to end the page.
			int iCount = 0;
			// Page 1 starts at the first row, so positioning is skipped. For later pages the
			// offset is sizePerPage × (startPage − 1): page 3 with 20 rows per page passes 40 to
			// locate. A zero or negative startPage also skips this step.
			if (startPage > 1) {
				dbManager.locate(resultSet, sizePerPage * (startPage - 1));
			}
			// sizePerPage is only an initial capacity; in the unpaged call it is 0 and the list
			// grows as rows are added. A negative value makes the ArrayList constructor throw
			// IllegalArgumentException before any row is read.
			Collection collFcoRepolicyDto = new ArrayList(sizePerPage);

			FcoRepolicyDto fcoRepolicyDto = null;
			while (resultSet.next()) {
				iCount++;
				// The row that pushes iCount past sizePerPage has already been fetched but is
				// dropped. With sizePerPage 20, the 21st next() sets iCount to 21 and ends the
				// loop, leaving 20 DTOs; with startPage 1 and sizePerPage 0 the first row already
				// ends it. When startPage is 0 this test never fires, so all remaining rows are
				// read.
				if (startPage > 0 && iCount > sizePerPage) {
					break;
				}

				// A new DTO is created per row and filled with the same index mapping as
				// findByPrimaryKey. Both mappings must change together with the SELECT list.
				fcoRepolicyDto = new FcoRepolicyDto();
				fcoRepolicyDto.setRepolicyNo(dbManager.getString(resultSet, 1));
				fcoRepolicyDto.setPolicyNo(dbManager.getString(resultSet, 2));
				fcoRepolicyDto.setNoticeNo(dbManager.getString(resultSet, 3));
				fcoRepolicyDto.setDangerNo(dbManager.getInt(resultSet, 4));
				fcoRepolicyDto.setProposalNo(dbManager.getString(resultSet, 5));
				fcoRepolicyDto.setEnquiryNo(dbManager.getString(resultSet, 6));
				fcoRepolicyDto.setClassCode(dbManager.getString(resultSet, 7));
				fcoRepolicyDto.setRiskCode(dbManager.getString(resultSet, 8));
				fcoRepolicyDto.setComCode(dbManager.getString(resultSet, 9));
				fcoRepolicyDto.setComName(dbManager.getString(resultSet, 10));
				fcoRepolicyDto.setUwYear(dbManager.getString(resultSet, 11));
				fcoRepolicyDto.setReportDate(dbManager.getDateTime(resultSet, 13, 12));
				fcoRepolicyDto.setInsuredName(dbManager.getString(resultSet, 13));
				fcoRepolicyDto.setPeriodFlag(dbManager.getString(resultSet, 14));
				fcoRepolicyDto.setStartDate(dbManager.getDateTime(resultSet, 13, 15));
				fcoRepolicyDto.setEndDate(dbManager.getDateTime(resultSet, 13, 16));
				fcoRepolicyDto.setItemName(dbManager.getString(resultSet, 17));
				fcoRepolicyDto.setCurrency(dbManager.getString(resultSet, 18));
				fcoRepolicyDto.setAmount(dbManager.getDouble(resultSet, 19));
				fcoRepolicyDto.setPremium(dbManager.getDouble(resultSet, 20));
				fcoRepolicyDto.setBaseRate(dbManager.getDouble(resultSet, 21));
				fcoRepolicyDto.setBaseAmount(dbManager.getDouble(resultSet, 22));
				fcoRepolicyDto.setBasePremium(dbManager.getDouble(resultSet, 23));
				fcoRepolicyDto.setShareRate(dbManager.getDouble(resultSet, 24));
				fcoRepolicyDto.setReamount(dbManager.getDouble(resultSet, 25));
				fcoRepolicyDto.setRepremium(dbManager.getDouble(resultSet, 26));
				fcoRepolicyDto.setBrokerageRate(dbManager.getDouble(resultSet, 27));
				fcoRepolicyDto.setBrokerage(dbManager.getDouble(resultSet, 28));
				fcoRepolicyDto.setNetPremium(dbManager.getDouble(resultSet, 29));
				fcoRepolicyDto.setTaxRate(dbManager.getDouble(resultSet, 30));
				fcoRepolicyDto.setPayTimes(dbManager.getInt(resultSet, 31));
				fcoRepolicyDto.setEndorTimes(dbManager.getInt(resultSet, 32));
				fcoRepolicyDto.setBusinessFlag(dbManager.getString(resultSet, 33));
				fcoRepolicyDto.setReinsType(dbManager.getString(resultSet, 34));
				fcoRepolicyDto.setRemarks(dbManager.getString(resultSet, 35));
				fcoRepolicyDto.setMakeComCode(dbManager.getString(resultSet, 36));
				fcoRepolicyDto.setCreaterCode(dbManager.getString(resultSet, 37));
				fcoRepolicyDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 38));
				fcoRepolicyDto.setUpdaterCode(dbManager.getString(resultSet, 39));
				fcoRepolicyDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 40));
				fcoRepolicyDto.setSendFlag(dbManager.getString(resultSet, 41));
				fcoRepolicyDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet, 13, 42));
				fcoRepolicyDto.setUnderWriteCode(dbManager.getString(resultSet, 43));
				fcoRepolicyDto.setUnderWriteFlag(dbManager.getString(resultSet, 44));
				fcoRepolicyDto.setCoinsFlag(dbManager.getString(resultSet, 45));
				fcoRepolicyDto.setReinsureFlag(dbManager.getString(resultSet, 46));
				fcoRepolicyDto.setEndorseFlag(dbManager.getString(resultSet, 47));
				fcoRepolicyDto.setAcceptEnquiryNo(dbManager.getString(resultSet, 48));
				fcoRepolicyDto.setBusinessNature(dbManager.getString(resultSet, 49));
				fcoRepolicyDto.setPolicyBizType(dbManager.getString(resultSet, 50));
				fcoRepolicyDto.setPolicyType(dbManager.getString(resultSet, 51));
				fcoRepolicyDto.setBusinessType1(dbManager.getString(resultSet, 52));
				fcoRepolicyDto.setBusinessType(dbManager.getString(resultSet, 53));
				fcoRepolicyDto.setOthFlag(dbManager.getString(resultSet, 54));
				fcoRepolicyDto.setBusinessProvince(dbManager.getString(resultSet, 55));
				fcoRepolicyDto.setBusinessTown(dbManager.getString(resultSet, 56));
				fcoRepolicyDto.setBusinessCounty(dbManager.getString(resultSet, 57));
				fcoRepolicyDto.setBusinessAreaName(dbManager.getString(resultSet, 58));	
				fcoRepolicyDto.setFlag(dbManager.getString(resultSet, 59));
				fcoRepolicyDto.setNoTaxPremium(dbManager.getDouble(resultSet, 60));
				fcoRepolicyDto.setTaxFee(dbManager.getDouble(resultSet, 61));
				fcoRepolicyDto.setBaseNoTaxPremium(dbManager.getDouble(resultSet, 62));
				fcoRepolicyDto.setBaseTaxFee(dbManager.getDouble(resultSet, 63));				
				fcoRepolicyDto.setNoTaxRePremium(dbManager.getDouble(resultSet, 64));
				fcoRepolicyDto.setReTaxFee(dbManager.getDouble(resultSet, 65));
				fcoRepolicyDto.setNetNoTaxPremium(dbManager.getDouble(resultSet, 66));
				fcoRepolicyDto.setNetTaxFee(dbManager.getDouble(resultSet, 67));
				// Rows are added in the order the database returns them, so the collection keeps
				// the query's ordering.
				collFcoRepolicyDto.add(fcoRepolicyDto);
			}
			// The early break also reaches this line, so a partly read result set is closed just
			// like a fully read one.
			resultSet.close();
			return collFcoRepolicyDto;
		}

		/**
		 * findByConditions
		 *
		 * @param strCondition String
		 * @return Collection
		 * @throws Exception
		 */
		public Collection findByConditions(String strCondition) throws Exception {
			// Passing 0 and 0 turns paging off: startPage 0 skips locate and the size test, and
			// the list starts with capacity 0, so every matching row is returned.
			return findByConditions(strCondition, 0, 0);
		}

		/**
		 * deleteByConditions
		 *
		 * @param strCondition String
		 * @return int
		 * @throws Exception
		 */
		public int deleteByConditions(String strCondition) throws Exception {
			// Deletes every row matching the caller's condition and returns the number reported by
			// executeUpdate. The condition is appended verbatim after WHERE and run as plain text
			// with no bind parameters, so it must already contain its literal values in valid SQL
			// form.
			StringBuffer sbSql = new StringBuffer(100);

			sbSql.append("DELETE FROM FcoRepolicy WHERE ");
			sbSql.append(strCondition);

			if (logger.isDebugEnabled()) {
				logger.debug(sbSql.toString());
			}

			// The value from executeUpdate is returned unchanged. This method does not treat a
			// result of zero rows as an error.
			int iResult = dbManager.executeUpdate(sbSql.toString());

			return iResult;
		}

		/**
		 * getCount
		 *
		 * @param strCondition String
		 * @return int
		 * @throws Exception
		 */
		public int getCount(String strCondition) throws Exception {
			// Counts the rows matching the caller's condition. The starting value of -1 is never
			// returned: either the count is read into it below or an exception leaves the method
			// first.
			int iResult = -1;
			StringBuffer sbSql = new StringBuffer(100);

			// The condition is appended verbatim after WHERE, as in findByConditions, so the same
			// text can be used to size a result before fetching it page by page.
			sbSql.append("SELECT count(*) FROM FcoRepolicy WHERE ");
			sbSql.append(strCondition);

			if (logger.isDebugEnabled()) {
				logger.debug(sbSql.toString());
			}

			ResultSet resultSet = dbManager.executeQuery(sbSql.toString());
			// A count(*) query without GROUP BY always returns exactly one row, so the boolean
			// from next() is not checked. The call is still needed to place the cursor on that row
			// before column 1 is read.
			resultSet.next();
			// Column 1 holds the count and is read through DBManager like the other integer
			// columns, before the result set is closed.
			iResult = dbManager.getInt(resultSet, 1);
			resultSet.close();

			return iResult;
		}
	}
