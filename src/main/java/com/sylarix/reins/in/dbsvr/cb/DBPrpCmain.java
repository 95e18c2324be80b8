/*
 * Maps rows of the prpcmainreinsIn table to and from the policy fields this class inherits from
 * PrpCmainSchema, and runs related count, sum, balance and subsidy queries. Most operations come
 * in two forms. One takes a caller's DbPool, or a DBManager for paging, and leaves transactions
 * and closing to the caller. The other opens its own pool from the DDCCDATASOURCE configuration
 * property, wraps the call and closes the pool. Writes bind this object's getters by position into
 * prepared statements; single-row reads fill this object, while multi-row finders return a Vector
 * of new PrpCmainSchema objects. evaluateFromCmainToPmain copies a loaded policy into a DBPrpPmain
 * with zeroed change amounts for an endorsement.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPmain;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/***************************************
 * 方法：将 prpcmainreinsIn 表中的数据POPULATE 到 DBPrpCmain 对象中。
 * 方法：将 DBPrpCmain 对象中的数据UNPOPULATE 到 prpcmainreinsIn 表中。
 ***************************************/

public class DBPrpCmain extends PrpCmainSchema {
	
	/**
	 * Shared class logger; in this class only findByBalanceConditions uses it, to log the SQL it
	 * runs at debug level.
	 */
	private static final Log logger = LogFactory.getLog(DBPrpCmain.class);

	public DBPrpCmain() {
	}

	/**
	 * 插入在外部已经建好的数据库连接池对象 dbpool 中的数据
	 */
	public void insert(DbPool dbpool) throws Exception {
		// The applicant and insured name and address are read into locals before the SQL is built
		// and bound unchanged at positions 13, 14, 16 and 17; every other value is read straight
		// from its getter at bind time.
		String strAppliName		= getAppliName();
		String strAppliAddress	= getAppliAddress();
		String strInsuredName	= getInsuredName();
		String strInsuredAddress= getInsuredAddress();
		String startDate = getStartDate();
		String endDate = getEndDate();
		// The date guard runs before any statement is prepared, so a rejected policy leaves
		// nothing prepared on the pool. When PubTools.compareDate returns 1 for (start, end), a
		// UserException with codes -98 and -1005 is thrown; its message reports that the end date
		// is earlier than the start date. Any other return value lets the insert go ahead.
		if (PubTools.compareDate(startDate, endDate) == 1) {
			throw new UserException(-98, -1005, "DBPrpCmain.insert", "终保日期小于起保日期!");
		}

 	    // The column list and the bindings below must stay in the same order, and the number of
 	    // placeholders must equal the number of columns; adding a column means adding its name
 	    // here, one more ?, and one binding at the matching position.
 	    String strSQL =
		 " Insert Into prpcmainreinsIn( "
		 +"PolicyNo, ClassCode, RiskCode, ProposalNo, "
         +"ContractNo, PolicySort, PrintNo, BusinessNature, "
         +"Language, PolicyType, PolicyBizType, AppliCode, "
         +"AppliName, AppliAddress, InsuredCode, InsuredName, "
         +"InsuredAddress, OperateDate, StartDate, StartHour, "
         +"EndDate, EndHour, PureRate, DisRate, "
         +"Discount, Currency, SumValue, SumAmount, "
         +"SumDiscount, SumPremium, SumSubPrem, SumQuantity, "
         +"JudicalScope, AutoTransRenewFlag, ArgueSolution, ArbitBoardName, "
         +"PayTimes, EndorseTimes, ClaimTimes, MakeCom, "
         +"OperateSite, ComCode, HandlerCode, Handler1Code, "
         +"ApproverCode, UnderWriteCode, UnderWriteName, OperatorCode, "
         +"InputDate, InputHour, UnderWriteEndDate, StatisticsYM, "
         +"AgentCode, CoinsFlag, ReinsFlag, AllinsFlag, "
         +"UnderWriteFlag, OthFlag, Flag, DisRate1, "
         +"BusinessFlag, PayMode, UpdaterCode, UpdateDate, "
         +"UpdateHour, SignDate, ShareHolderFlag, AgreementNo, "
         +"InquiryNo, Remark, ManualType, VisaCode, "
		 +"BusinessType, "
		 +"BusinessType1, "
		 +"UnitCode, "
		 +"StatQuantity, "
		 +"StatUnitCode, "
		 +"SumInsured, "
		 +"ArticleType, "
		 +"BusinessProvince, "
		 +"BusinessTown, "
		 +"BusinessCounty, "
		 +"BusinessAreaName, "
		 +"PrintDate, "	 
		 +"PayDate, "
		 +"StartMinute, "
		 +"EndMinute, "
		 +"ThirdKnow, "
		 +"LimitAmount, "
		 +"smsFlag, "
		 +"smsSender, "
		 +"smsSendDate,"
		 +"notaxpremium,taxfee) "
         +"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// JDBC parameter positions start at 1; index++ hands out the next position, so only the
		// order of the set calls decides which value lands in which column. For example, PolicyNo
		// takes position 1 and OperateDate takes position 18.
		int index = 1;

		// The prepared statement is held inside dbpool; the set calls, executePreparedUpdate and
		// closePreparedStatement below all act on that held statement, so they must come after
		// this call and in this order.
		dbpool.prepareStatement(strSQL);

		// Policy identity and classification fields come first, matching the first eleven columns
		// of the list, all bound as strings.
		dbpool.setString(		index++, getPolicyNo());
		dbpool.setString(		index++, getClassCode());
		dbpool.setString(		index++, getRiskCode());
		dbpool.setString(		index++, getProposalNo());
		dbpool.setString(		index++, getContractNo());
		dbpool.setString(		index++, getPolicySort());
		dbpool.setString(		index++, getPrintNo());
		dbpool.setString(		index++, getBusinessNature());
		dbpool.setString(		index++, getLanguage());
		dbpool.setString(		index++, getPolicyType());
		dbpool.setString(		index++, getPolicyBizType());		
		dbpool.setString(		index++, getAppliCode());
		dbpool.setString(		index++, strAppliName);
		dbpool.setString(		index++, strAppliAddress);		
		dbpool.setString(		index++, getInsuredCode());
		dbpool.setString(		index++, strInsuredName);
		dbpool.setString(		index++, strInsuredAddress);
		
		// Dates are kept as strings in the schema and passed to setDateTime, hours to setLong and
		// rates to setDouble; turning each string into a database value is left to DbPool.
		dbpool.setDateTime(		index++, getOperateDate());
		dbpool.setDateTime(		index++, getStartDate());
		// StartHour and EndHour are bound as longs, so their strings must hold whole numbers.
		dbpool.setLong(			index++, getStartHour());
		dbpool.setDateTime(		index++, getEndDate());
		dbpool.setLong(			index++, getEndHour());
		dbpool.setDouble(		index++, getPureRate());
		
		dbpool.setDouble(		index++, getDisRate());
		dbpool.setDouble(		index++, getDiscount());
		dbpool.setString(		index++, getCurrency());
		dbpool.setDouble(		index++, getSumValue());
		dbpool.setDouble(		index++, getSumAmount());
		dbpool.setDouble(		index++, getSumDiscount());
		
		dbpool.setDouble(		index++, getSumPremium());
		dbpool.setDouble(		index++, getSumSubPrem());
		dbpool.setLong(			index++, getSumQuantity());
		dbpool.setString(		index++, getJudicalScope());
		dbpool.setString(		index++, getAutoTransRenewFlag());
		dbpool.setString(		index++, getArgueSolution());
		
		dbpool.setString(		index++, getArbitBoardName());
		dbpool.setLong(			index++, getPayTimes());
		dbpool.setLong(			index++, getEndorseTimes());
		dbpool.setLong(			index++, getClaimTimes());
		dbpool.setString(		index++, getMakeCom());
		dbpool.setString(		index++, getOperateSite());
		
		dbpool.setString(		index++, getComCode());
		dbpool.setString(		index++, getHandlerCode());
		dbpool.setString(		index++, getHandler1Code());
		dbpool.setString(		index++, getApproverCode());
		dbpool.setString(		index++, getUnderWriteCode());
		dbpool.setString(		index++, getUnderWriteName());
		
		dbpool.setString(		index++, getOperatorCode());
		dbpool.setDateTime(		index++, getInputDate());
		dbpool.setLong(			index++, getInputHour());
		dbpool.setDateTime(		index++, getUnderWriteEndDate());
		dbpool.setDateTime(		index++, getStatisticsYM());
		dbpool.setString(		index++, getAgentCode());
		
		dbpool.setString(		index++, getCoinsFlag());
		dbpool.setString(		index++, getReinsFlag());
		dbpool.setString(		index++, getAllinsFlag());
		dbpool.setString(		index++, getUnderWriteFlag());
		dbpool.setString(		index++, getOthFlag());
		dbpool.setString(		index++, getFlag());
		
		dbpool.setDouble(		index++, getDisRate1());
		dbpool.setString(		index++, getBusinessFlag());
		dbpool.setString(		index++, getPayMode());
		dbpool.setString(		index++, getUpdaterCode());
		dbpool.setDateTime(		index++, getUpdateDate());
		// UpdateHour is bound as a string, unlike StartHour, EndHour and InputHour, which are
		// bound as longs.
		dbpool.setString(		index++, getUpdateHour());
		
		dbpool.setDateTime(		index++, getSignDate());
		dbpool.setString(		index++, getShareHolderFlag());
		dbpool.setString(		index++, getAgreementNo());
		dbpool.setString(		index++, getInquiryNo());
		dbpool.setString(		index++, getRemark());
		dbpool.setString(		index++, getManualType());
		dbpool.setString(		index++, getVisaCode());

		// Everything from BusinessType to BusinessAreaName, StatQuantity and SumInsured included,
		// is bound as plain text.
		dbpool.setString(		index++, getBusinessType());
		dbpool.setString(		index++, getBusinessType1());
		dbpool.setString(		index++, getUnitCode());
		dbpool.setString(		index++, getStatQuantity());
		dbpool.setString(		index++, getStatUnitCode());
		dbpool.setString(		index++, getSumInsured());
		
		dbpool.setString(		index++, getArticleType());
		dbpool.setString(		index++, getBusinessProvince());
		dbpool.setString(		index++, getBusinessTown());
		dbpool.setString(		index++, getBusinessCounty());
		dbpool.setString(		index++, getBusinessAreaName());
		// PrintDate, PayDate and smsSendDate are date-time columns bound through setDateTime like
		// the earlier dates.
		dbpool.setDateTime(		index++, getPrintDate());
		
		dbpool.setDateTime(		index++, getPayDate());
		// StartMinute and EndMinute are bound as longs, alongside the hour fields.
		dbpool.setLong(			index++, getStartMinute());
		dbpool.setLong(			index++, getEndMinute());
		dbpool.setString(		index++, getThirdKnow());
		dbpool.setDouble(		index++, getLimitAmount());
		dbpool.setString(		index++, getSmsFlag());
		dbpool.setString(		index++, getSmsSender());
		dbpool.setDateTime(		index++, getSmsSendDate());
		// NoTaxPremium and TaxFee fill the last two placeholders; insert writes these two columns,
		// but the update statement below does not include them.
		dbpool.setDouble(       index++, getNoTaxPremium());  
	    dbpool.setDouble(       index++, getTaxFee());
		// Runs within whatever transaction the caller opened on dbpool; nothing is committed here,
		// so the new row is durable only once the caller commits.
		dbpool.executePreparedUpdate();
		// Reached only when executePreparedUpdate returns normally; an exception skips it and
		// propagates to the caller.
		dbpool.closePreparedStatement();

	}

	/**
	 * 自己定义数据库连接池，插入数据
	 */
	public void insert() throws Exception {
		// The pool is created for this call alone and opened on the data source named by the
		// DDCCDATASOURCE configuration property.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			// The insert runs in a transaction of its own: commit on success, or roll back and
			// rethrow the same exception on any failure, including the UserException from the date
			// check.
			dbpool.beginTransaction();
			insert(dbpool);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw e;
		} finally {
			// The finally block closes the pool on every path, whether the insert committed or was
			// rolled back.
			dbpool.close();
		}
	}
	
	/**
	 * 在数据库中删除一条指定保单号的保单
	 */
	public void delete(DbPool dbpool, String policyNo) throws Exception {
		// The policy number is written into the SQL text rather than bound to a placeholder; each
		// single quote is doubled, so a value AB'12 becomes 'AB''12'. String.valueOf on a null
		// String yields the text "null", so a null policyNo targets a row whose PolicyNo is that
		// literal text.
		String strSQL = " Delete From prpcmainreinsIn Where PolicyNo = '"
				+ String.valueOf(policyNo).replace("'", "''") + "'";
		// Every row whose PolicyNo matches is removed within the caller's transaction; no commit
		// happens here.
		dbpool.delete(strSQL);
	}

	/**
	 * Uses the same own-connection transaction pattern as insert(): begin, delete, commit, or roll
	 * back and rethrow on failure, then close in finally.
	 */
	public void delete(String policyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			dbpool.beginTransaction();
			delete(dbpool, policyNo);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
	}	

	/**
	 * Rewrites the row whose PolicyNo equals this object's PolicyNo with every field bound below,
	 * after the same start/end date check that insert uses, and leaves the commit to the caller.
	 */
	public void update(DbPool dbpool) throws Exception {
		String strAppliName		= getAppliName();
		String strAppliAddress	= getAppliAddress();
		String strInsuredName	= getInsuredName();
		String strInsuredAddress= getInsuredAddress();
		String startDate = getStartDate();
		String endDate = getEndDate();
		// The same compareDate check as insert, with "DBPrpCmain.update" as the source tag in the
		// exception; it fires before the statement is prepared.
		if (PubTools.compareDate(startDate, endDate) == 1) {
			throw new UserException(-98, -1005, "DBPrpCmain.update", "终保日期小于起保日期!");
		}

		// The SET list order must match the bindings below. NoTaxPremium and TaxFee are absent, so
		// an update leaves those two columns as they were in the row.
		String strSQL = 
		" Update prpcmainreinsIn Set "
			+"PolicyNo = ?, ClassCode = ?, RiskCode = ?, "
		 	+"ProposalNo = ?, ContractNo = ?, "
		 	+"PolicySort = ?, PrintNo = ?, BusinessNature = ?, "
		 	+"Language = ?, PolicyType = ?, "
		 	+"PolicyBizType = ?, AppliCode = ?, AppliName = ?, "
         	+"AppliAddress = ?, InsuredCode = ?, InsuredName = ?, "
         	+"InsuredAddress = ?, OperateDate = ?, "
         	+"StartDate = ?, StartHour = ?, "
         	+"EndDate = ?, EndHour = ?, PureRate = ?, "
         	+"DisRate = ?, Discount = ?, "
         	+"Currency = ?, SumValue = ?, SumAmount = ?, "
         	+"SumDiscount = ?, SumPremium = ?, "
         	+"SumSubPrem = ?, SumQuantity = ?, "
         	+"JudicalScope = ?, AutoTransRenewFlag = ?, "
         	+"ArgueSolution = ?, ArbitBoardName = ?, "
         	+"PayTimes = ?, EndorseTimes = ?, "
         	+"ClaimTimes = ?, MakeCom = ?, "
         	+"OperateSite = ?, ComCode = ?, HandlerCode = ?, "
         	+"Handler1Code = ?, ApproverCode = ?, "
         	+"UnderWriteCode = ?, UnderWriteName = ?, "
         	+"OperatorCode = ?, InputDate = ?, "
         	+"InputHour = ?, UnderWriteEndDate = ?, "
         	+"StatisticsYM = ?, AgentCode = ?, "
         	+"CoinsFlag = ?, ReinsFlag = ?, "
         	+"AllinsFlag = ?, UnderWriteFlag = ?, "
         	+"OthFlag = ?, Flag = ?, DisRate1 = ?, "
         	+"BusinessFlag = ?, PayMode =  ?, UpdaterCode = ?, "
         	+"UpdateDate = ?, UpdateHour = ?, SignDate = ?, "
         	+"ShareHolderFlag = ?, AgreementNo = ?, "
         	+"InquiryNo = ?, Remark = ?, "
         	+"ManualType = ?, VisaCode = ?"
		
		+" , BusinessType = ?"
		+" , BusinessType1 = ?"
		+",  UnitCode = ?"
		+" , StatQuantity = ?"
		+" , StatUnitCode = ?"
		+" , SumInsured = ?"
		+" , ArticleType = ?"
		+" , BusinessProvince = ?"
		+" , BusinessTown = ?"
		+" , BusinessCounty = ?"
		+" , BusinessAreaName = ?"

		+",  PrintDate = ?"		
		+",  PayDate = ?"
		+", StartMinute = ?"
		+", EndMinute = ?"
		+", ThirdKnow = ?"
		+",  LimitAmount = ?"
		+",  smsFlag = ?"
		+",  smsSender = ?"
		+",  smsSendDate =?"
		
		+"  Where PolicyNo = ?";

		// Positions again start at 1 and follow the SET list; the WHERE placeholder is the last
		// position, after all SET values.
		int index = 1;
		dbpool.prepareStatement(strSQL);

		dbpool.setString(		index++, getPolicyNo());
		dbpool.setString(		index++, getClassCode());
		dbpool.setString(		index++, getRiskCode());
		dbpool.setString(		index++, getProposalNo());
		dbpool.setString(		index++, getContractNo());
		dbpool.setString(		index++, getPolicySort());
		dbpool.setString(		index++, getPrintNo());
		dbpool.setString(		index++, getBusinessNature());
		dbpool.setString(		index++, getLanguage());		
		dbpool.setString(		index++, getPolicyType());
		dbpool.setString(		index++, getPolicyBizType());		
		dbpool.setString(		index++, getAppliCode());		
		dbpool.setString(		index++, strAppliName);
		dbpool.setString(		index++, strAppliAddress);		
		dbpool.setString(		index++, getInsuredCode());
		dbpool.setString(		index++, strInsuredName);
		dbpool.setString(		index++, strInsuredAddress);
		
		dbpool.setDateTime(		index++, getOperateDate());
		// The date, hour and rate group is bound in the same order and with the same setter kinds
		// as in insert.
		dbpool.setDateTime(		index++, getStartDate());
		dbpool.setLong(			index++, getStartHour());
		dbpool.setDateTime(		index++, getEndDate());
		dbpool.setLong(			index++, getEndHour());
		dbpool.setDouble(		index++, getPureRate());
		dbpool.setDouble(		index++, getDisRate());
		dbpool.setDouble(		index++, getDiscount());
		dbpool.setString(		index++, getCurrency());
		dbpool.setDouble(		index++, getSumValue());
		dbpool.setDouble(		index++, getSumAmount());
		dbpool.setDouble(		index++, getSumDiscount());
		dbpool.setDouble(		index++, getSumPremium());
		dbpool.setDouble(		index++, getSumSubPrem());
		dbpool.setDouble(		index++, getSumQuantity());
		dbpool.setString(		index++, getJudicalScope());
		dbpool.setString(		index++, getAutoTransRenewFlag());
		dbpool.setString(		index++, getArgueSolution());
		dbpool.setString(		index++, getArbitBoardName());
		dbpool.setLong(			index++, getPayTimes());
		dbpool.setLong(			index++, getEndorseTimes());
		dbpool.setLong(			index++, getClaimTimes());
		dbpool.setString(		index++, getMakeCom());
		dbpool.setString(		index++, getOperateSite());
		dbpool.setString(		index++, getComCode());
		dbpool.setString(		index++, getHandlerCode());
		dbpool.setString(		index++, getHandler1Code());
		dbpool.setString(		index++, getApproverCode());
		dbpool.setString(		index++, getUnderWriteCode());
		dbpool.setString(		index++, getUnderWriteName());
		dbpool.setString(		index++, getOperatorCode());
		dbpool.setDateTime(		index++, getInputDate());
		dbpool.setLong(			index++, getInputHour());
		dbpool.setDateTime(		index++, getUnderWriteEndDate());
		dbpool.setDateTime(		index++, getStatisticsYM());
		dbpool.setString(		index++, getAgentCode());
		dbpool.setString(		index++, getCoinsFlag());
		dbpool.setString(		index++, getReinsFlag());
		dbpool.setString(		index++, getAllinsFlag());
		dbpool.setString(		index++, getUnderWriteFlag());
		dbpool.setString(		index++, getOthFlag());
		dbpool.setString(		index++, getFlag());
		dbpool.setDouble(		index++, getDisRate1());
		dbpool.setString(		index++, getBusinessFlag());
		dbpool.setString(		index++, getPayMode());
		dbpool.setString(		index++, getUpdaterCode());
		dbpool.setDateTime(		index++, getUpdateDate());
		dbpool.setString(		index++, getUpdateHour());
		dbpool.setDateTime(		index++, getSignDate());
		dbpool.setString(		index++, getShareHolderFlag());
		dbpool.setString(		index++, getAgreementNo());
		dbpool.setString(		index++, getInquiryNo());
		dbpool.setString(		index++, getRemark());
		dbpool.setString(		index++, getManualType());
		dbpool.setString(		index++, getVisaCode());

		// The business-type and business-area text fields follow VisaCode, matching the appended
		// SET clauses.
		dbpool.setString(		index++, getBusinessType());
		dbpool.setString(		index++, getBusinessType1());
		dbpool.setString(		index++, getUnitCode());
		dbpool.setString(		index++, getStatQuantity());
		dbpool.setString(		index++, getStatUnitCode());
		dbpool.setString(		index++, getSumInsured());
		dbpool.setString(		index++, getArticleType());
		dbpool.setString(		index++, getBusinessProvince());
		dbpool.setString(		index++, getBusinessTown());
		dbpool.setString(		index++, getBusinessCounty());
		dbpool.setString(		index++, getBusinessAreaName());

		// PrintDate and PayDate are bound as date-times, followed by the minute, third-party and
		// SMS fields.
		dbpool.setDateTime(		index++, getPrintDate());
		dbpool.setDateTime(		index++, getPayDate());
		
		dbpool.setLong(		    index++, getStartMinute());
		dbpool.setLong(		    index++, getEndMinute());
		dbpool.setString(		index++, getThirdKnow());
		dbpool.setDouble(		index++, getLimitAmount());
		dbpool.setString(		index++, getSmsFlag());
		dbpool.setString(		index++, getSmsSender());
		dbpool.setDateTime(		index++, getSmsSendDate());
		
		
		// The WHERE placeholder is bound from the same getPolicyNo as the first SET placeholder,
		// so the row is found by the current policy number and PolicyNo itself never changes
		// through this method. If no row has that number, the statement matches no row.
		dbpool.setString(		index++, getPolicyNo());

		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	
	/**
	 * Own-connection wrapper for update: begin, update, commit, or roll back and rethrow on
	 * failure, then close in finally.
	 */
	public void update() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			dbpool.beginTransaction();
			update(dbpool);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
	}
	
	/**
	 * 用选择的主键从数据库中将有关信息赋给类成员变量
	 */	
	public int getInfo(DbPool dbpool, String policyNo) throws Exception {
		// intResult becomes 0 when a row is found and 100 when none matches; callers tell the two
		// cases apart by that code, not by an exception.
		int intResult = 0;
		// Uses the same quote doubling and null-to-"null" behaviour as delete. Because this is
		// Select *, every column name read below must exist in the table.
		String strSQL =
				" Select * From prpcmainreinsIn Where PolicyNo = '"
				+ String.valueOf(policyNo).replace("'", "''") + "'";
		ResultSet resultSet = dbpool.query(strSQL);

		// Only the first matching row is read; if several rows share the PolicyNo, the rest are
		// ignored.
		if (resultSet.next()) {
			// String columns are copied as returned, so an SQL NULL leaves the field null.
			setPolicyNo(resultSet.getString("policyNo"));			
			setClassCode(resultSet.getString("classCode"));				
			setRiskCode(resultSet.getString("riskCode"));
			setProposalNo(resultSet.getString("proposalNo"));
			setContractNo(resultSet.getString("contractNo"));
			setPolicySort(resultSet.getString("policySort"));
			setPrintNo(resultSet.getString("printNo"));
			setBusinessNature(resultSet.getString("businessNature"));
			setLanguage(resultSet.getString("language"));
			setPolicyType(resultSet.getString("policyType"));
			setPolicyBizType(resultSet.getString("policyBizType"));
			setAppliCode(resultSet.getString("appliCode"));
			setAppliName(resultSet.getString("appliName"));
			setAppliAddress(resultSet.getString("appliAddress"));
			setInsuredCode(resultSet.getString("insuredCode"));
			setInsuredName(resultSet.getString("insuredName"));
			setInsuredAddress(resultSet.getString("insuredAddress"));
			// getDate returns null for an SQL NULL, and concatenating null with "" gives the text
			// "null". An empty date column therefore arrives in the schema as "null", not as an
			// empty string.
			setOperateDate(resultSet.getDate("operateDate") + "");
			setStartDate(resultSet.getDate("startDate") + "");
			// getInt and getDouble return 0 for an SQL NULL, so an empty hour, count or rate
			// column arrives as "0" or "0.0". For example, a NULL pureRate becomes "0.0".
			setStartHour("" + resultSet.getInt("startHour"));
			setEndDate(resultSet.getDate("endDate") + "");
			setEndHour("" + resultSet.getInt("endHour"));
			setPureRate("" + resultSet.getDouble("pureRate"));
			setDisRate("" + resultSet.getDouble("disRate"));
			setDiscount("" + resultSet.getDouble("discount"));
			setCurrency(resultSet.getString("currency"));
			setSumValue("" + resultSet.getDouble("sumValue"));
			setSumAmount("" + resultSet.getDouble("sumAmount"));
			setSumDiscount("" + resultSet.getDouble("sumDiscount"));
			setSumPremium("" + resultSet.getDouble("sumPremium"));
			setSumSubPrem("" + resultSet.getDouble("sumSubPrem"));
			setSumQuantity("" + resultSet.getInt("sumQuantity"));
			setJudicalScope(resultSet.getString("judicalScope"));
			setAutoTransRenewFlag(resultSet.getString("autoTransRenewFlag"));
			setArgueSolution(resultSet.getString("argueSolution"));
			setArbitBoardName(resultSet.getString("arbitBoardName"));
			setPayTimes("" + resultSet.getInt("payTimes"));
			setEndorseTimes("" + resultSet.getInt("endorseTimes"));
			setClaimTimes("" + resultSet.getInt("claimTimes"));
			setMakeCom(resultSet.getString("makeCom"));
			setOperateSite(resultSet.getString("operateSite"));
			setComCode(resultSet.getString("comCode"));
			setHandlerCode(resultSet.getString("handlerCode"));
			setHandler1Code(resultSet.getString("handler1Code"));
			setApproverCode(resultSet.getString("approverCode"));
			setUnderWriteCode(resultSet.getString("underWriteCode"));
			setUnderWriteName(resultSet.getString("underWriteName"));
			setOperatorCode(resultSet.getString("operatorCode"));
			setInputDate(resultSet.getDate("inputDate") + "");
			setInputHour("" + resultSet.getInt("inputHour"));
			setUnderWriteEndDate(resultSet.getDate("underWriteEndDate") + "");
			setStatisticsYM(resultSet.getDate("statisticsYM") + "");
			setAgentCode(resultSet.getString("agentCode"));
			setCoinsFlag(resultSet.getString("coinsFlag"));
			setReinsFlag(resultSet.getString("reinsFlag"));
			setAllinsFlag(resultSet.getString("allinsFlag"));
			setUnderWriteFlag(resultSet.getString("underWriteFlag"));
			setOthFlag(resultSet.getString("othFlag"));
			setFlag(resultSet.getString("flag"));
			setDisRate1("" + resultSet.getDouble("disRate1"));
			setBusinessFlag(resultSet.getString("businessFlag"));
			setPayMode(resultSet.getString("payMode"));
			setUpdaterCode(resultSet.getString("updaterCode"));
			setUpdateDate(""+resultSet.getDate("updateDate"));
			setUpdateHour(resultSet.getString("updateHour"));
			setSignDate(""+resultSet.getDate("signDate"));
			setShareHolderFlag(resultSet.getString("shareHolderFlag"));
			setAgreementNo(resultSet.getString("agreementNo"));
			setInquiryNo(resultSet.getString("inquiryNo"));
			setRemark(resultSet.getString("remark"));
			setManualType(resultSet.getString("manualType"));
			setVisaCode(resultSet.getString("visacode"));

			// Mixed-case labels such as BusinessType work because JDBC matches column labels
			// without regard to case.
			setBusinessType(resultSet.getString("BusinessType"));
			setBusinessType1(resultSet.getString("BusinessType1"));
			setUnitCode(resultSet.getString("UnitCode"));
			setStatQuantity(resultSet.getString("StatQuantity"));
			setStatUnitCode(resultSet.getString("StatUnitCode"));
			setSumInsured(resultSet.getString("SumInsured"));
			setArticleType(resultSet.getString("ArticleType"));
			setBusinessProvince(resultSet.getString("BusinessProvince"));
			setBusinessTown(resultSet.getString("BusinessTown"));
			setBusinessCounty(resultSet.getString("BusinessCounty"));
			setBusinessAreaName(resultSet.getString("BusinessAreaName"));
			// PrintDate, PayDate and smsSendDate are read as timestamps, which keeps the time of
			// day, and pass through ChgData.nullToString before being stored, unlike the plain
			// date columns above.
			setPrintDate("" + ChgData.nullToString(resultSet.getTimestamp("PrintDate")));
			
			setPayDate("" + ChgData.nullToString(resultSet.getTimestamp("PayDate")));
			
			setStartMinute(""+resultSet.getInt("StartMinute"));
			setEndMinute(""+resultSet.getInt("EndMinute"));
			setThirdKnow(resultSet.getString("thirdKnow"));
			setLimitAmount(""+resultSet.getDouble("limitAmount"));
			setSmsFlag(resultSet.getString("smsFlag"));
			setSmsSender(resultSet.getString("smsSender"));
			setSmsSendDate(""+ChgData.nullToString(resultSet.getTimestamp("smsSendDate")));
			// NoTaxPremium and TaxFee are set from doubles directly, with no string concatenation;
			// an SQL NULL gives 0.
			setNoTaxPremium(resultSet.getDouble("noTaxPremium"));
			setTaxFee(resultSet.getDouble("taxFee"));
			
			intResult = 0;
		}
		else{
			// When no row matches, 100 is returned and this object's fields keep whatever values
			// they held before the call.
			intResult = 100;
		}
		resultSet.close();
		return intResult;
	}
	
	/**
	 * Same mapping as getInfo(DbPool, String), but the SELECT ends with FOR UPDATE, which asks the
	 * database to lock the matched row until the current transaction ends. The lock lasts across
	 * later calls only if dbpool is inside an open transaction, for example one begun before this
	 * call and committed after update(dbpool).
	 */
	public int getInfoForUpdate(DbPool dbpool, String policyNo) throws Exception {
		int intResult = 0;
		// Quotes in policyNo are doubled exactly as in getInfo; FOR UPDATE is appended after the
		// closing quote of the literal.
		String strSQL =
				" Select * From prpcmainreinsIn Where PolicyNo = '"
				+ String.valueOf(policyNo).replace("'", "''") + "' FOR UPDATE";
		ResultSet rs = dbpool.query(strSQL);

		if (rs.next()) {
			// Fields are set in the same order and with the same conversions as getInfo, so null
			// dates again become "null" and numeric NULLs become 0.
			setPolicyNo(rs.getString("policyNo"));
			setClassCode(rs.getString("classCode"));
			setRiskCode(rs.getString("riskCode"));
			setProposalNo(rs.getString("proposalNo"));
			setContractNo(rs.getString("contractNo"));
			setPolicySort(rs.getString("policySort"));
			setPrintNo(rs.getString("printNo"));
			setBusinessNature(rs.getString("businessNature"));
			setLanguage(rs.getString("language"));
			setPolicyType(rs.getString("policyType"));
			setPolicyBizType(rs.getString("policyBizType"));
			
			setAppliCode(rs.getString("appliCode"));
			setAppliName(rs.getString("appliName"));
			setAppliAddress(rs.getString("appliAddress"));
			
			setInsuredCode(rs.getString("insuredCode"));
			setInsuredName(rs.getString("insuredName"));
			setInsuredAddress(rs.getString("insuredAddress"));
			setOperateDate(rs.getDate("operateDate") + "");
			setStartDate(rs.getDate("startDate") + "");
			setStartHour("" + rs.getInt("startHour"));
			setEndDate(rs.getDate("endDate") + "");
			setEndHour("" + rs.getInt("endHour"));
			setPureRate("" + rs.getDouble("pureRate"));
			setDisRate("" + rs.getDouble("disRate"));
			setDiscount("" + rs.getDouble("discount"));
			setCurrency(rs.getString("currency"));
			setSumValue("" + rs.getDouble("sumValue"));
			setSumAmount("" + rs.getDouble("sumAmount"));
			setSumDiscount("" + rs.getDouble("sumDiscount"));
			setSumPremium("" + rs.getDouble("sumPremium"));
			setSumSubPrem("" + rs.getDouble("sumSubPrem"));
			setSumQuantity("" + rs.getInt("sumQuantity"));
			setJudicalScope(rs.getString("judicalScope"));
			setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
			setArgueSolution(rs.getString("argueSolution"));
			setArbitBoardName(rs.getString("arbitBoardName"));
			setPayTimes("" + rs.getInt("payTimes"));
			setEndorseTimes("" + rs.getInt("endorseTimes"));
			setClaimTimes("" + rs.getInt("claimTimes"));
			setMakeCom(rs.getString("makeCom"));
			setOperateSite(rs.getString("operateSite"));
			setComCode(rs.getString("comCode"));
			setHandlerCode(rs.getString("handlerCode"));
			setHandler1Code(rs.getString("handler1Code"));
			setApproverCode(rs.getString("approverCode"));
			setUnderWriteCode(rs.getString("underWriteCode"));
			setUnderWriteName(rs.getString("underWriteName"));
			setOperatorCode(rs.getString("operatorCode"));
			setInputDate(rs.getDate("inputDate") + "");
			setInputHour("" + rs.getInt("inputHour"));
			setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
			setStatisticsYM(rs.getDate("statisticsYM") + "");
			setAgentCode(rs.getString("agentCode"));
			setCoinsFlag(rs.getString("coinsFlag"));
			setReinsFlag(rs.getString("reinsFlag"));
			setAllinsFlag(rs.getString("allinsFlag"));
			setUnderWriteFlag(rs.getString("underWriteFlag"));
			setOthFlag(rs.getString("othFlag"));
			setFlag(rs.getString("flag"));
			setDisRate1("" + rs.getDouble("disRate1"));
			setBusinessFlag(rs.getString("businessFlag"));
			setPayMode(rs.getString("payMode"));
			setUpdaterCode(rs.getString("updaterCode"));
			setUpdateDate(""+rs.getDate("updateDate"));
			setUpdateHour(rs.getString("updateHour"));
			setSignDate(""+rs.getDate("signDate"));
			setShareHolderFlag(rs.getString("shareHolderFlag"));
			setAgreementNo(rs.getString("agreementNo"));
			setInquiryNo(rs.getString("inquiryNo"));
			setRemark(rs.getString("remark"));
			setManualType(rs.getString("manualType"));
			setVisaCode(rs.getString("visaCode"));			

			setBusinessType(rs.getString("BusinessType"));
			setBusinessType1(rs.getString("BusinessType1"));
			setUnitCode(rs.getString("UnitCode"));
			setStatQuantity(rs.getString("StatQuantity"));
			setStatUnitCode(rs.getString("StatUnitCode"));
			setSumInsured(rs.getString("SumInsured"));
			setArticleType(rs.getString("ArticleType"));
			setBusinessProvince(rs.getString("BusinessProvince"));
			setBusinessTown(rs.getString("BusinessTown"));
			setBusinessCounty(rs.getString("BusinessCounty"));
			setBusinessAreaName(rs.getString("BusinessAreaName"));
			// Here PrintDate and PayDate are read with getDate, which keeps only the date part,
			// whereas getInfo and the finders read them with getTimestamp.
			setPrintDate("" + ChgData.nullToString(rs.getDate("PrintDate")));
			setPayDate("" + ChgData.nullToString(rs.getDate("PayDate")));
			
			setStartMinute(""+rs.getInt("StartMinute"));
			setEndMinute(""+rs.getInt("EndMinute"));
			setThirdKnow(rs.getString("thirdKnow"));	
			setLimitAmount(""+rs.getDouble("limitAmount"));	
			setSmsFlag(rs.getString("smsFlag"));
			setSmsSender(rs.getString("smsSender"));	
			setSmsSendDate(""+ChgData.nullToString(rs.getTimestamp("smsSendDate")));	
			setNoTaxPremium(rs.getDouble("noTaxPremium"));
			setTaxFee(rs.getDouble("taxFee"));
			// Returns the same codes as getInfo: 0 when loaded, 100 when absent.
			intResult = 0;
		}
		else{
			intResult = 100;		
		}
		rs.close();

		return intResult;
	}

	/**
	 * 自己定义数据库连接池，查询数据库
	 */
	public int getInfo(String policyNo) throws Exception {
		// A read-only lookup: the pool is opened from DDCCDATASOURCE without a transaction, the
		// lookup is delegated, and the pool is closed in finally whether or not the query throws.
		// The 0 or 100 code from the delegate is returned.
		int intResult = 0;
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);

		try {
			intResult = getInfo(dbpool, policyNo);
			dbpool.close();
		} catch (Exception e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}

		return intResult;
	}

	public void open(String strSQL) {
	}
	
	public void fetch(int i) {
	}
	
	public void close() {
	}

	/**
	 * 查询数据库，根据 Where 条件得到保单的件数
	 */
	public int getCount(DbPool dbpool, String strWhere) throws Exception {
		int intCount = 0;
		// strWhere is appended verbatim after WHERE, and its content is the caller's
		// responsibility. The table is aliased prpcmain so the condition can be written as
		// prpcmain.Column. The built text is then passed through SqlUtils.getWherePartForGetCount,
		// and the SQL that call returns is what runs.
		String strSQL = " SELECT COUNT(*) FROM prpcmainreinsIn prpcmain WHERE " + strWhere;

		strSQL = SqlUtils.getWherePartForGetCount(strSQL);

		ResultSet resultSet = dbpool.query(strSQL);
		// COUNT(*) returns one row, so intCount takes its value; the 0 default stays only if no
		// row comes back.
		if (resultSet.next()) {
			intCount = resultSet.getInt(1);
			resultSet.close();
		}
		return intCount;
	}
	
	public int getCountAll(DbPool dbpool, String strWhere) throws Exception {
		int intCount = 0;
		// The FROM clause names two tables with no join condition of its own, so strWhere must
		// relate prpcmainreinsIn to PRPCREINSCEDEDREINSIN; otherwise every pairing is counted. For
		// example, 10 rows against 3 rows under a bare 1=1 counts 30.
		String strSQL = " SELECT COUNT(*) FROM prpcmainreinsIn,PRPCREINSCEDEDREINSIN WHERE " + strWhere;

		strSQL = SqlUtils.getWherePartForGetCount(strSQL);

		ResultSet resultSet = dbpool.query(strSQL);
		if (resultSet.next()) {
			intCount = resultSet.getInt(1);
			resultSet.close();
		}
		return intCount;
	}
	
	/**
	 * 自己定义数据库连接池，查询数据库
	 */
	public int getCount(String strWhere) throws Exception {
		// Own-connection count without a transaction; the pool is closed in finally on every path.
		int intCount = 0;
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			intCount = getCount(dbpool, strWhere);
			dbpool.close();
		} catch (Exception e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
		return intCount;
	}
	
	public int getCountAll(String strWhere) throws Exception {
		// The same pattern as getCount(String), delegating to the two-table count.
		int intCount = 0;
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			intCount = getCountAll(dbpool, strWhere);
			dbpool.close();
		} catch (Exception e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
		return intCount;
	}

	/**
	 * 通过 Where 条件，查询数据库，返回 Vector 数组
	 */
	public Vector findByConditions(String strSQL, int pageNo, int rowsPerPage) throws Exception, SQLException, NamingException {
		// The paged form uses a DBManager instead of a DbPool because page positioning relies on
		// DBManager.locate; the connection still comes from the DDCCDATASOURCE property.
		Vector vector = new Vector();
		DBManager dbManager = new DBManager();
		dbManager.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// Exceptions other than SQLException and NamingException bypass the catch blocks, but
			// the finally block still closes dbManager.
			vector = findByConditions(dbManager, strSQL,pageNo,rowsPerPage);
			dbManager.close();
		} catch (SQLException e) {
			dbManager.close();
			throw e;
		} catch (NamingException e) {
			dbManager.close();
			throw e;
		} finally {
			dbManager.close();
		}
		return vector;
	}	
	
	/**
	 * 自己定义数据库连接池，查询数据库
	 */
	public Vector findByConditions(String strSQL) throws Exception, SQLException, NamingException {
		// Unpaged wrapper: opens a DbPool, delegates to findByConditions(DbPool, String), and
		// closes the pool in finally.
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			vector = findByConditions(dbpool, strSQL);
			dbpool.close();
		} catch (SQLException e) {
			dbpool.close();
			throw e;
		} catch (NamingException e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
		return vector;
	}

	/**
	 * 使用外部定义的数据库连接池，查询数据库
	 */
	public Vector findByConditions(DbPool dbpool, String strSQL) throws SQLException, NamingException {
		// Runs the caller's full SQL unchanged. The result set must contain every column named
		// below, as Select * on prpcmainreinsIn does, or the first missing name raises
		// SQLException.
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;
		
		ResultSet rs = dbpool.query(strSQL);  
		  									
		while (rs.next()) {
			// Each row gets a fresh PrpCmainSchema, not a DBPrpCmain, so the returned elements
			// carry data only and this object's own fields are untouched.
			prpCmainSchema = new PrpCmainSchema();

			prpCmainSchema.setPolicyNo(rs.getString("policyNo"));			
			prpCmainSchema.setClassCode(rs.getString("classCode"));		
			prpCmainSchema.setRiskCode(rs.getString("riskCode"));
			prpCmainSchema.setProposalNo(rs.getString("proposalNo"));
			prpCmainSchema.setContractNo(rs.getString("contractNo"));
			prpCmainSchema.setPolicySort(rs.getString("policySort"));
			prpCmainSchema.setPrintNo(rs.getString("printNo"));
			prpCmainSchema.setBusinessNature(rs.getString("businessNature"));
			prpCmainSchema.setLanguage(rs.getString("language"));
			prpCmainSchema.setPolicyType(rs.getString("policyType"));
			prpCmainSchema.setPolicyBizType(rs.getString("policyBizType"));
			prpCmainSchema.setAppliCode(rs.getString("appliCode"));
			prpCmainSchema.setAppliName(rs.getString("appliName"));
			prpCmainSchema.setAppliAddress(rs.getString("appliAddress"));			
			prpCmainSchema.setInsuredCode(rs.getString("insuredCode"));
			prpCmainSchema.setInsuredName(rs.getString("insuredName"));
			prpCmainSchema.setInsuredAddress(rs.getString("insuredAddress"));
			// Dates and numbers go through the same null handling as getInfo: a NULL date becomes
			// "null" and a NULL number becomes 0.
			prpCmainSchema.setOperateDate(rs.getDate("operateDate") + "");
			prpCmainSchema.setStartDate(rs.getDate("startDate") + "");
			prpCmainSchema.setStartHour("" + rs.getInt("startHour"));
			prpCmainSchema.setEndDate(rs.getDate("endDate") + "");
			prpCmainSchema.setEndHour("" + rs.getInt("endHour"));
			prpCmainSchema.setPureRate("" + rs.getDouble("pureRate"));
			prpCmainSchema.setDisRate("" + rs.getDouble("disRate"));
			prpCmainSchema.setDiscount("" + rs.getDouble("discount"));
			prpCmainSchema.setCurrency(rs.getString("currency"));
			prpCmainSchema.setSumValue("" + rs.getDouble("sumValue"));
			prpCmainSchema.setSumAmount("" + rs.getDouble("sumAmount"));
			prpCmainSchema.setSumDiscount("" + rs.getDouble("sumDiscount"));
			prpCmainSchema.setSumPremium("" + rs.getDouble("sumPremium"));
			prpCmainSchema.setSumSubPrem("" + rs.getDouble("sumSubPrem"));
			prpCmainSchema.setSumQuantity("" + rs.getInt("sumQuantity"));
			prpCmainSchema.setJudicalScope(rs.getString("judicalScope"));
			prpCmainSchema.setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
			prpCmainSchema.setArgueSolution(rs.getString("argueSolution"));
			prpCmainSchema.setArbitBoardName(rs.getString("arbitBoardName"));
			prpCmainSchema.setPayTimes("" + rs.getInt("payTimes"));
			prpCmainSchema.setEndorseTimes("" + rs.getInt("endorseTimes"));
			prpCmainSchema.setClaimTimes("" + rs.getInt("claimTimes"));
			prpCmainSchema.setMakeCom(rs.getString("makeCom"));
			prpCmainSchema.setOperateSite(rs.getString("operateSite"));
			prpCmainSchema.setComCode(rs.getString("comCode"));
			prpCmainSchema.setHandlerCode(rs.getString("handlerCode"));
			prpCmainSchema.setHandler1Code(rs.getString("handler1Code"));
			prpCmainSchema.setApproverCode(rs.getString("approverCode"));
			prpCmainSchema.setUnderWriteCode(rs.getString("underWriteCode"));
			prpCmainSchema.setUnderWriteName(rs.getString("underWriteName"));
			prpCmainSchema.setOperatorCode(rs.getString("operatorCode"));
			prpCmainSchema.setInputDate(rs.getDate("inputDate") + "");
			prpCmainSchema.setInputHour("" + rs.getInt("inputHour"));
			prpCmainSchema.setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
			prpCmainSchema.setStatisticsYM(rs.getDate("statisticsYM") + "");
			prpCmainSchema.setAgentCode(rs.getString("agentCode"));
			prpCmainSchema.setCoinsFlag(rs.getString("coinsFlag"));
			prpCmainSchema.setReinsFlag(rs.getString("reinsFlag"));
			prpCmainSchema.setAllinsFlag(rs.getString("allinsFlag"));
			prpCmainSchema.setUnderWriteFlag(rs.getString("underWriteFlag"));
			prpCmainSchema.setOthFlag(rs.getString("othFlag"));
			prpCmainSchema.setFlag(rs.getString("flag"));
			prpCmainSchema.setDisRate1("" + rs.getDouble("disRate1"));
			prpCmainSchema.setBusinessFlag(rs.getString("businessFlag"));
			prpCmainSchema.setPayMode(rs.getString("payMode"));
			prpCmainSchema.setUpdaterCode(rs.getString("updaterCode"));
			prpCmainSchema.setUpdateDate(""+rs.getDate("updateDate"));
			prpCmainSchema.setUpdateHour(rs.getString("updateHour"));
			prpCmainSchema.setSignDate(""+rs.getDate("signDate"));
			prpCmainSchema.setShareHolderFlag(rs.getString("shareHolderFlag"));
			prpCmainSchema.setAgreementNo(rs.getString("agreementNo"));
			prpCmainSchema.setInquiryNo(rs.getString("inquiryNo"));
			prpCmainSchema.setRemark(rs.getString("remark"));
			prpCmainSchema.setManualType(rs.getString("manualType"));
			prpCmainSchema.setVisaCode(rs.getString("visaCode"));

			prpCmainSchema.setBusinessType(rs.getString("BusinessType"));
			prpCmainSchema.setBusinessType1(rs.getString("BusinessType1"));
			prpCmainSchema.setUnitCode(rs.getString("UnitCode"));
			prpCmainSchema.setStatQuantity(rs.getString("StatQuantity"));
			prpCmainSchema.setStatUnitCode(rs.getString("StatUnitCode"));
			prpCmainSchema.setSumInsured(rs.getString("SumInsured"));
			prpCmainSchema.setArticleType(rs.getString("ArticleType"));
			prpCmainSchema.setBusinessProvince(rs.getString("BusinessProvince"));
			prpCmainSchema.setBusinessTown(rs.getString("BusinessTown"));
			prpCmainSchema.setBusinessCounty(rs.getString("BusinessCounty"));
			prpCmainSchema.setBusinessAreaName(rs.getString("BusinessAreaName"));
			// The timestamp columns keep their time of day and pass through ChgData.nullToString,
			// as in getInfo.
			prpCmainSchema.setPrintDate("" + ChgData.nullToString(rs.getTimestamp("PrintDate")));
			prpCmainSchema.setPayDate("" + ChgData.nullToString(rs.getTimestamp("PayDate")));
			
			prpCmainSchema.setStartMinute(""+rs.getInt("StartMinute"));
			prpCmainSchema.setEndMinute(""+rs.getInt("EndMinute"));
			prpCmainSchema.setThirdKnow(rs.getString("thirdKnow"));
			prpCmainSchema.setLimitAmount(""+rs.getDouble("limitAmount"));
			prpCmainSchema.setSmsFlag(rs.getString("smsFlag"));
			prpCmainSchema.setSmsSender(rs.getString("smsSender"));
			prpCmainSchema.setSmsSendDate(""+ChgData.nullToString(rs.getTimestamp("smsSendDate")));
			prpCmainSchema.setNoTaxPremium(rs.getDouble("noTaxPremium"));
			prpCmainSchema.setTaxFee(rs.getDouble("taxFee"));
			
			vector.add(prpCmainSchema);
		}
		// An empty result yields an empty Vector, never null.
		rs.close();

		return vector;
	}
	
	/**
	 * Same row mapping as findByConditions(DbPool, String), plus ReinsName. The SQL must also
	 * return an outreinscode column, which needs a source beyond prpcmainreinsIn's own columns.
	 * NoTaxPremium and TaxFee are not read here, so those fields are not set on the returned
	 * schemas.
	 */
	public Vector findByConditionsAll(DbPool dbpool, String strSQL) throws SQLException, NamingException {
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;
		
		ResultSet rs = dbpool.query(strSQL);  
		  									
		while (rs.next()) {
			prpCmainSchema = new PrpCmainSchema();

			prpCmainSchema.setPolicyNo(rs.getString("policyNo"));			
			prpCmainSchema.setClassCode(rs.getString("classCode"));		
			prpCmainSchema.setRiskCode(rs.getString("riskCode"));
			prpCmainSchema.setProposalNo(rs.getString("proposalNo"));
			prpCmainSchema.setContractNo(rs.getString("contractNo"));
			prpCmainSchema.setPolicySort(rs.getString("policySort"));
			prpCmainSchema.setPrintNo(rs.getString("printNo"));
			prpCmainSchema.setBusinessNature(rs.getString("businessNature"));
			prpCmainSchema.setLanguage(rs.getString("language"));
			prpCmainSchema.setPolicyType(rs.getString("policyType"));
			prpCmainSchema.setPolicyBizType(rs.getString("policyBizType"));
			prpCmainSchema.setAppliCode(rs.getString("appliCode"));
			prpCmainSchema.setAppliName(rs.getString("appliName"));
			prpCmainSchema.setAppliAddress(rs.getString("appliAddress"));			
			prpCmainSchema.setInsuredCode(rs.getString("insuredCode"));
			prpCmainSchema.setInsuredName(rs.getString("insuredName"));
			prpCmainSchema.setInsuredAddress(rs.getString("insuredAddress"));
			prpCmainSchema.setOperateDate(rs.getDate("operateDate") + "");
			prpCmainSchema.setStartDate(rs.getDate("startDate") + "");
			prpCmainSchema.setStartHour("" + rs.getInt("startHour"));
			prpCmainSchema.setEndDate(rs.getDate("endDate") + "");
			prpCmainSchema.setEndHour("" + rs.getInt("endHour"));
			prpCmainSchema.setPureRate("" + rs.getDouble("pureRate"));
			prpCmainSchema.setDisRate("" + rs.getDouble("disRate"));
			prpCmainSchema.setDiscount("" + rs.getDouble("discount"));
			prpCmainSchema.setCurrency(rs.getString("currency"));
			prpCmainSchema.setSumValue("" + rs.getDouble("sumValue"));
			prpCmainSchema.setSumAmount("" + rs.getDouble("sumAmount"));
			prpCmainSchema.setSumDiscount("" + rs.getDouble("sumDiscount"));
			prpCmainSchema.setSumPremium("" + rs.getDouble("sumPremium"));
			prpCmainSchema.setSumSubPrem("" + rs.getDouble("sumSubPrem"));
			prpCmainSchema.setSumQuantity("" + rs.getInt("sumQuantity"));
			prpCmainSchema.setJudicalScope(rs.getString("judicalScope"));
			prpCmainSchema.setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
			prpCmainSchema.setArgueSolution(rs.getString("argueSolution"));
			prpCmainSchema.setArbitBoardName(rs.getString("arbitBoardName"));
			prpCmainSchema.setPayTimes("" + rs.getInt("payTimes"));
			prpCmainSchema.setEndorseTimes("" + rs.getInt("endorseTimes"));
			prpCmainSchema.setClaimTimes("" + rs.getInt("claimTimes"));
			prpCmainSchema.setMakeCom(rs.getString("makeCom"));
			prpCmainSchema.setOperateSite(rs.getString("operateSite"));
			prpCmainSchema.setComCode(rs.getString("comCode"));
			prpCmainSchema.setHandlerCode(rs.getString("handlerCode"));
			prpCmainSchema.setHandler1Code(rs.getString("handler1Code"));
			prpCmainSchema.setApproverCode(rs.getString("approverCode"));
			prpCmainSchema.setUnderWriteCode(rs.getString("underWriteCode"));
			prpCmainSchema.setUnderWriteName(rs.getString("underWriteName"));
			prpCmainSchema.setOperatorCode(rs.getString("operatorCode"));
			prpCmainSchema.setInputDate(rs.getDate("inputDate") + "");
			prpCmainSchema.setInputHour("" + rs.getInt("inputHour"));
			prpCmainSchema.setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
			prpCmainSchema.setStatisticsYM(rs.getDate("statisticsYM") + "");
			prpCmainSchema.setAgentCode(rs.getString("agentCode"));
			prpCmainSchema.setCoinsFlag(rs.getString("coinsFlag"));
			prpCmainSchema.setReinsFlag(rs.getString("reinsFlag"));
			prpCmainSchema.setAllinsFlag(rs.getString("allinsFlag"));
			prpCmainSchema.setUnderWriteFlag(rs.getString("underWriteFlag"));
			prpCmainSchema.setOthFlag(rs.getString("othFlag"));
			prpCmainSchema.setFlag(rs.getString("flag"));
			prpCmainSchema.setDisRate1("" + rs.getDouble("disRate1"));
			prpCmainSchema.setBusinessFlag(rs.getString("businessFlag"));
			prpCmainSchema.setPayMode(rs.getString("payMode"));
			prpCmainSchema.setUpdaterCode(rs.getString("updaterCode"));
			prpCmainSchema.setUpdateDate(""+rs.getDate("updateDate"));
			prpCmainSchema.setUpdateHour(rs.getString("updateHour"));
			prpCmainSchema.setSignDate(""+rs.getDate("signDate"));
			prpCmainSchema.setShareHolderFlag(rs.getString("shareHolderFlag"));
			prpCmainSchema.setAgreementNo(rs.getString("agreementNo"));
			prpCmainSchema.setInquiryNo(rs.getString("inquiryNo"));
			prpCmainSchema.setRemark(rs.getString("remark"));
			prpCmainSchema.setManualType(rs.getString("manualType"));
			prpCmainSchema.setVisaCode(rs.getString("visaCode"));

			prpCmainSchema.setBusinessType(rs.getString("BusinessType"));
			prpCmainSchema.setBusinessType1(rs.getString("BusinessType1"));
			prpCmainSchema.setUnitCode(rs.getString("UnitCode"));
			prpCmainSchema.setStatQuantity(rs.getString("StatQuantity"));
			prpCmainSchema.setStatUnitCode(rs.getString("StatUnitCode"));
			prpCmainSchema.setSumInsured(rs.getString("SumInsured"));
			prpCmainSchema.setArticleType(rs.getString("ArticleType"));
			prpCmainSchema.setBusinessProvince(rs.getString("BusinessProvince"));
			prpCmainSchema.setBusinessTown(rs.getString("BusinessTown"));
			prpCmainSchema.setBusinessCounty(rs.getString("BusinessCounty"));
			prpCmainSchema.setBusinessAreaName(rs.getString("BusinessAreaName"));
			prpCmainSchema.setPrintDate("" + ChgData.nullToString(rs.getTimestamp("PrintDate")));
			prpCmainSchema.setPayDate("" + ChgData.nullToString(rs.getTimestamp("PayDate")));
			
			prpCmainSchema.setStartMinute(""+rs.getInt("StartMinute"));
			prpCmainSchema.setEndMinute(""+rs.getInt("EndMinute"));
			prpCmainSchema.setThirdKnow(rs.getString("thirdKnow"));
			prpCmainSchema.setLimitAmount(""+rs.getDouble("limitAmount"));
			prpCmainSchema.setSmsFlag(rs.getString("smsFlag"));
			prpCmainSchema.setSmsSender(rs.getString("smsSender"));
			prpCmainSchema.setSmsSendDate(""+ChgData.nullToString(rs.getTimestamp("smsSendDate")));	
			// outreinscode is stored in the ReinsName field; a missing column in the SQL raises
			// SQLException on the first row.
			prpCmainSchema.setReinsName(rs.getString("outreinscode"));

			vector.add(prpCmainSchema);
		}
		rs.close();

		return vector;
	}
	
	// 翻页查询用  =======================================================
	public Vector findByConditions(DBManager dbManager, String strSQL, int pageNo, int rowsPerPage) throws Exception {
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;

		// lngIndex counts rows read on the current page after positioning, not rows in the whole
		// result.
		int lngIndex = 0;           //当前页已读取的记录数

		// The SQL is run as given, with no added ordering, so pages stay consistent only if the
		// caller's SQL fixes the row order.
		ResultSet rs = dbManager.executeQuery(strSQL);

		// Page 1 starts at the first row, so no positioning is done. For later pages, locate is
		// called with rowsPerPage*(pageNo-1): for pageNo 3 and rowsPerPage 20 that is 40, after
		// which the loop reads the page's rows.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));   //显示该页的记录
		}
		
		while(rs.next()) {
			lngIndex++;
			
			// With pageNo above 0, the loop stops at the first row past rowsPerPage, so at most
			// rowsPerPage schemas are built. For rowsPerPage 20, the 21st row raises lngIndex to
			// 21 and ends the loop unused. With pageNo 0 or below there is no locate and no limit,
			// so every row is returned.
			if(pageNo > 0 && lngIndex > rowsPerPage){
				break;
			}
			
			prpCmainSchema = new PrpCmainSchema();
			// The mapping matches findByConditions(DbPool, String), except that NoTaxPremium and
			// TaxFee are not read.
			prpCmainSchema.setPolicyNo(rs.getString("policyNo"));
			prpCmainSchema.setClassCode(rs.getString("classCode"));
			prpCmainSchema.setRiskCode(rs.getString("riskCode"));
			prpCmainSchema.setProposalNo(rs.getString("proposalNo"));
			prpCmainSchema.setContractNo(rs.getString("contractNo"));
			prpCmainSchema.setPolicySort(rs.getString("policySort"));
			prpCmainSchema.setPrintNo(rs.getString("printNo"));
			prpCmainSchema.setBusinessNature(rs.getString("businessNature"));
			prpCmainSchema.setLanguage(rs.getString("language"));
			prpCmainSchema.setPolicyType(rs.getString("policyType"));
			prpCmainSchema.setPolicyBizType(rs.getString("policyBizType"));
			prpCmainSchema.setAppliCode(rs.getString("appliCode"));
			prpCmainSchema.setAppliName(rs.getString("appliName"));
			prpCmainSchema.setAppliAddress(rs.getString("appliAddress"));			
			prpCmainSchema.setInsuredCode(rs.getString("insuredCode"));
			prpCmainSchema.setInsuredName(rs.getString("insuredName"));
			prpCmainSchema.setInsuredAddress(rs.getString("insuredAddress"));
			prpCmainSchema.setOperateDate(rs.getDate("operateDate") + "");
			prpCmainSchema.setStartDate(rs.getDate("startDate") + "");
			prpCmainSchema.setStartHour("" + rs.getInt("startHour"));
			prpCmainSchema.setEndDate(rs.getDate("endDate") + "");
			prpCmainSchema.setEndHour("" + rs.getInt("endHour"));
			prpCmainSchema.setPureRate("" + rs.getDouble("pureRate"));
			prpCmainSchema.setDisRate("" + rs.getDouble("disRate"));
			prpCmainSchema.setDiscount("" + rs.getDouble("discount"));
			prpCmainSchema.setCurrency(rs.getString("currency"));
			prpCmainSchema.setSumValue("" + rs.getDouble("sumValue"));
			prpCmainSchema.setSumAmount("" + rs.getDouble("sumAmount"));
			prpCmainSchema.setSumDiscount("" + rs.getDouble("sumDiscount"));
			prpCmainSchema.setSumPremium("" + rs.getDouble("sumPremium"));
			prpCmainSchema.setSumSubPrem("" + rs.getDouble("sumSubPrem"));
			prpCmainSchema.setSumQuantity("" + rs.getInt("sumQuantity"));
			prpCmainSchema.setJudicalScope(rs.getString("judicalScope"));
			prpCmainSchema.setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
			prpCmainSchema.setArgueSolution(rs.getString("argueSolution"));
			prpCmainSchema.setArbitBoardName(rs.getString("arbitBoardName"));
			prpCmainSchema.setPayTimes("" + rs.getInt("payTimes"));
			prpCmainSchema.setEndorseTimes("" + rs.getInt("endorseTimes"));
			prpCmainSchema.setClaimTimes("" + rs.getInt("claimTimes"));
			prpCmainSchema.setMakeCom(rs.getString("makeCom"));
			prpCmainSchema.setOperateSite(rs.getString("operateSite"));
			prpCmainSchema.setComCode(rs.getString("comCode"));
			prpCmainSchema.setHandlerCode(rs.getString("handlerCode"));
			prpCmainSchema.setHandler1Code(rs.getString("handler1Code"));
			prpCmainSchema.setApproverCode(rs.getString("approverCode"));
			prpCmainSchema.setUnderWriteCode(rs.getString("underWriteCode"));
			prpCmainSchema.setUnderWriteName(rs.getString("underWriteName"));
			prpCmainSchema.setOperatorCode(rs.getString("operatorCode"));
			prpCmainSchema.setInputDate(rs.getDate("inputDate") + "");
			prpCmainSchema.setInputHour("" + rs.getInt("inputHour"));
			prpCmainSchema.setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
			prpCmainSchema.setStatisticsYM(rs.getDate("statisticsYM") + "");
			prpCmainSchema.setAgentCode(rs.getString("agentCode"));
			prpCmainSchema.setCoinsFlag(rs.getString("coinsFlag"));
			prpCmainSchema.setReinsFlag(rs.getString("reinsFlag"));
			prpCmainSchema.setAllinsFlag(rs.getString("allinsFlag"));
			prpCmainSchema.setUnderWriteFlag(rs.getString("underWriteFlag"));
			prpCmainSchema.setOthFlag(rs.getString("othFlag"));
			prpCmainSchema.setFlag(rs.getString("flag"));
			prpCmainSchema.setDisRate1("" + rs.getDouble("disRate1"));
			prpCmainSchema.setBusinessFlag(rs.getString("businessFlag"));
			prpCmainSchema.setPayMode(rs.getString("payMode"));
			prpCmainSchema.setUpdaterCode(rs.getString("updaterCode"));
			prpCmainSchema.setUpdateDate(""+rs.getDate("updateDate"));
			prpCmainSchema.setUpdateHour(rs.getString("updateHour"));
			prpCmainSchema.setSignDate(""+rs.getDate("signDate"));
			prpCmainSchema.setShareHolderFlag(rs.getString("shareHolderFlag"));
			prpCmainSchema.setAgreementNo(rs.getString("agreementNo"));
			prpCmainSchema.setInquiryNo(rs.getString("inquiryNo"));
			prpCmainSchema.setRemark(rs.getString("remark"));
			prpCmainSchema.setManualType(rs.getString("manualType"));
			prpCmainSchema.setVisaCode(rs.getString("visaCode"));

			prpCmainSchema.setBusinessType(rs.getString("BusinessType"));
			prpCmainSchema.setBusinessType1(rs.getString("BusinessType1"));
			prpCmainSchema.setUnitCode(rs.getString("UnitCode"));
			prpCmainSchema.setStatQuantity(rs.getString("StatQuantity"));
			prpCmainSchema.setStatUnitCode(rs.getString("StatUnitCode"));
			prpCmainSchema.setSumInsured(rs.getString("SumInsured"));
			prpCmainSchema.setArticleType(rs.getString("ArticleType"));
			prpCmainSchema.setBusinessProvince(rs.getString("BusinessProvince"));
			prpCmainSchema.setBusinessTown(rs.getString("BusinessTown"));
			prpCmainSchema.setBusinessCounty(rs.getString("BusinessCounty"));
			prpCmainSchema.setBusinessAreaName(rs.getString("BusinessAreaName"));
			
			// Timestamp handling for PrintDate, PayDate and smsSendDate is the same as in the
			// other finders.
			prpCmainSchema.setPrintDate("" + ChgData.nullToString(rs.getTimestamp("PrintDate")));
			prpCmainSchema.setPayDate("" + ChgData.nullToString(rs.getTimestamp("PayDate")));
			
			prpCmainSchema.setStartMinute(""+rs.getInt("StartMinute"));
			prpCmainSchema.setEndMinute(""+rs.getInt("EndMinute"));
			prpCmainSchema.setThirdKnow(rs.getString("thirdKnow"));
			prpCmainSchema.setLimitAmount(""+rs.getDouble("limitAmount"));
			prpCmainSchema.setSmsFlag(rs.getString("smsFlag"));
			prpCmainSchema.setSmsSender(rs.getString("smsSender"));
			prpCmainSchema.setSmsSendDate(""+ChgData.nullToString(rs.getTimestamp("smsSendDate")));			
			
			vector.add(prpCmainSchema);		
		}

		rs.close();

		return vector;
	}

	/**
	 * 查询保单及各级补贴信息
	 */	
	public Vector findByConditionsConnectProSubsidy(DbPool dbpool, String strSQL) throws SQLException, NamingException {
		// Reads a narrower projection of policy and subsidy data. The SQL must return policyNo,
		// riskCode, statquantity, makecom, HandlerCode, appliName, sumPremium, govSubsidy,
		// proSubsidy, citySubsidy, countySubsidy and subsidydepartment; fields not listed stay
		// unset on each schema.
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;
		
		ResultSet rs = dbpool.query(strSQL);  
		  									
		while (rs.next()) {
			prpCmainSchema = new PrpCmainSchema();

			prpCmainSchema.setPolicyNo(rs.getString("policyNo"));
			prpCmainSchema.setRiskCode(rs.getString("riskCode"));
			prpCmainSchema.setStatQuantity(rs.getString("statquantity"));
			prpCmainSchema.setMakeCom(rs.getString("makecom"));
			prpCmainSchema.setHandlerCode(rs.getString("HandlerCode"));			
			prpCmainSchema.setAppliName(rs.getString("appliName"));
			prpCmainSchema.setSumPremium(""+rs.getDouble("sumPremium"));
			// SumQuantity takes the StatQuantity column read as a double, so a value of 12 becomes
			// "12.0", while StatQuantity itself keeps the column's text form.
			prpCmainSchema.setSumQuantity(""+rs.getDouble("StatQuantity"));
			// The four subsidy amounts are read as doubles and stored as strings, so an SQL NULL
			// subsidy becomes "0.0".
			prpCmainSchema.setGovSubsidy(""+rs.getDouble("govSubsidy"));
			prpCmainSchema.setProSubsidy(""+rs.getDouble("proSubsidy"));
			prpCmainSchema.setCitySubsidy(""+rs.getDouble("citySubsidy"));
			prpCmainSchema.setCountySubsidy(""+rs.getDouble("countySubsidy"));
			prpCmainSchema.setSubsidydepartment(rs.getString("subsidydepartment"));
			
			vector.add(prpCmainSchema);
		}
		rs.close();

		return vector;
	}
	
	/**
	 * 使用外部定义的数据库连接池，查询数据库，用来作Balance查询
	 */
	public Vector findByBalanceConditions(DbPool dbpool, String strSQL)
			throws SQLException, NamingException {
		// The rows here are not whole policies: the SQL must return handler, handlerCode,
		// operatorCode, inputDate, sumAmount1, sumPremium1 and othflag, and only those fields are
		// set on each schema.
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;

		ResultSet rs = dbpool.query(strSQL);

		// The guard ensures the debug message is concatenated only when debug logging is enabled.
		if(logger.isDebugEnabled()){
			logger.debug("findByBalanceConditions(DbPool, String) - --------"+strSQL);
		}

		while (rs.next()) {
			prpCmainSchema = new PrpCmainSchema();

			// The handler column is placed in the PolicyNo field, so readers of this Vector must
			// take PolicyNo as that handler value.
			prpCmainSchema.setPolicyNo(rs.getString("handler"));
			prpCmainSchema.setHandlerCode(rs.getString("handlerCode"));			
			prpCmainSchema.setOperatorCode(rs.getString("operatorCode"));
			prpCmainSchema.setInputDate(rs.getDate("inputDate") + "");
			// sumAmount1 and sumPremium1 are read as strings, which keeps the database's text form
			// of each number, and a NULL stays null, unlike the getDouble reads elsewhere.
			prpCmainSchema.setSumAmount(rs.getString("sumAmount1"));
			prpCmainSchema.setSumPremium(rs.getString("sumPremium1"));
			prpCmainSchema.setOthFlag(rs.getString("othflag"));

			vector.add(prpCmainSchema);
		}
		rs.close();

		return vector;
	}

	/**
	 * 自己定义数据库连接池，查询数据库
	 */
	public Vector findSumByConditions(String strSQL) throws Exception, SQLException, NamingException {
		// Own-connection wrapper for the two-column sum query; the pool is closed in finally on
		// every path.
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			vector = findSumByConditions(dbpool, strSQL);
			dbpool.close();
		} catch (SQLException e) {
			dbpool.close();
			throw e;
		} catch (NamingException e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
		return vector;
	}

	/**
	 * 使用外部定义的数据库连接池，查询数据库
	 */
	public Vector findSumByConditions(DbPool dbpool, String strSQL) throws SQLException, NamingException {
		// Each row yields a schema holding only SumAmount and SumPremium, read as doubles, so the
		// SQL must label its totals sumAmount and sumPremium. A NULL total becomes "0.0".
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;
		ResultSet rs = dbpool.query(strSQL);  
		  									
		while (rs.next()) {
			prpCmainSchema = new PrpCmainSchema();

			prpCmainSchema.setSumAmount(""+rs.getDouble("sumAmount"));
			prpCmainSchema.setSumPremium(""+rs.getDouble("sumPremium"));

			vector.add(prpCmainSchema);
		}
		rs.close();

		return vector;
	}
	
	/**
	 * 自己定义数据库连接池，查询数据库
	 */
	public Vector findSum1ByConditions(String strSQL) throws Exception, SQLException, NamingException {
		// Same wrapper pattern as findSumByConditions(String), delegating to the four-column
		// variant.
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			vector = findSum1ByConditions(dbpool, strSQL);
			dbpool.close();
		} catch (SQLException e) {
			dbpool.close();
			throw e;
		} catch (NamingException e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
		return vector;
	}

	/**
	 * 使用外部定义的数据库连接池，查询数据库
	 */
	public Vector findSum1ByConditions(DbPool dbpool, String strSQL) throws SQLException, NamingException {
		// Like findSumByConditions, but also keeps startDate and currency for each row, so the SQL
		// must return those two columns alongside sumAmount and sumPremium.
		Vector vector = new Vector();
		PrpCmainSchema prpCmainSchema = null;
		ResultSet rs = dbpool.query(strSQL);  
		  									
		while (rs.next()) {
			prpCmainSchema = new PrpCmainSchema();

			// A NULL startDate arrives as the text "null" through string concatenation.
			prpCmainSchema.setStartDate(rs.getDate("startDate")+"");
			prpCmainSchema.setCurrency(rs.getString("currency"));
			prpCmainSchema.setSumAmount(""+rs.getDouble("sumAmount"));
			prpCmainSchema.setSumPremium(""+rs.getDouble("sumPremium"));

			vector.add(prpCmainSchema);
		}
		rs.close();

		return vector;
	}
	
	/**
	 * 由保单主信息生成批改主信息
	 */
	public DBPrpPmain evaluateFromCmainToPmain(DBPrpCmain dbPrpCmain, String strEndorseNo) throws Exception {
		// Copies from the dbPrpCmain argument, not from this. The returned DBPrpPmain is built
		// only in memory; nothing is written to the database here.
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
	
		
		dbPrpPmain.setPolicyNo(			dbPrpCmain.getPolicyNo());
		dbPrpPmain.setClassCode(		dbPrpCmain.getClassCode());
		dbPrpPmain.setRiskCode(			dbPrpCmain.getRiskCode());
		dbPrpPmain.setProposalNo(		dbPrpCmain.getProposalNo());
		dbPrpPmain.setContractNo(		dbPrpCmain.getContractNo());
		dbPrpPmain.setPolicySort(		dbPrpCmain.getPolicySort());
		dbPrpPmain.setPrintNo(			dbPrpCmain.getPrintNo());
		dbPrpPmain.setBusinessNature(	dbPrpCmain.getBusinessNature());
		dbPrpPmain.setLanguage(			dbPrpCmain.getLanguage());
		dbPrpPmain.setPolicyType(		dbPrpCmain.getPolicyType());
		dbPrpPmain.setPolicyBizType(	dbPrpCmain.getPolicyBizType());		
       	dbPrpPmain.setAppliCode(		dbPrpCmain.getAppliCode());		
       	dbPrpPmain.setAppliName(		dbPrpCmain.getAppliName());
       	dbPrpPmain.setAppliAddress(		dbPrpCmain.getAppliAddress());		
       	dbPrpPmain.setInsuredCode(		dbPrpCmain.getInsuredCode());
       	dbPrpPmain.setInsuredName(		dbPrpCmain.getInsuredName());
       	dbPrpPmain.setInsuredAddress(	dbPrpCmain.getInsuredAddress());
       	// Values are copied as the schema holds them, so a date loaded as "null" or a number
       	// loaded as "0.0" carries over unchanged.
       	dbPrpPmain.setOperateDate(		dbPrpCmain.getOperateDate());
       	dbPrpPmain.setStartDate(		dbPrpCmain.getStartDate());
       	dbPrpPmain.setStartHour(		dbPrpCmain.getStartHour());
       	dbPrpPmain.setEndDate(			dbPrpCmain.getEndDate());
       	dbPrpPmain.setEndHour(			dbPrpCmain.getEndHour());
       	dbPrpPmain.setPureRate(			dbPrpCmain.getPureRate());
       	dbPrpPmain.setDisRate(			dbPrpCmain.getDisRate());
       	dbPrpPmain.setDiscount(			dbPrpCmain.getDiscount());
       	dbPrpPmain.setCurrency(			dbPrpCmain.getCurrency());
       	dbPrpPmain.setSumValue(			dbPrpCmain.getSumValue());
       	dbPrpPmain.setSumAmount(		dbPrpCmain.getSumAmount());
       	dbPrpPmain.setSumDiscount(		dbPrpCmain.getSumDiscount());
       	dbPrpPmain.setSumPremium(		dbPrpCmain.getSumPremium());
       	dbPrpPmain.setSumSubPrem(		dbPrpCmain.getSumSubPrem());
       	dbPrpPmain.setSumQuantity(		dbPrpCmain.getSumQuantity());
       	// JudicalCode is copied here although no query in this class reads or writes such a
       	// column, so it carries whatever value the argument held.
       	dbPrpPmain.setJudicalCode(		dbPrpCmain.getJudicalCode());
       	dbPrpPmain.setJudicalScope(		dbPrpCmain.getJudicalScope());
       	dbPrpPmain.setAutoTransRenewFlag(dbPrpCmain.getAutoTransRenewFlag());
		dbPrpPmain.setArgueSolution(	dbPrpCmain.getArgueSolution());
		dbPrpPmain.setArbitBoardName(	dbPrpCmain.getArbitBoardName());
		dbPrpPmain.setPayTimes(			dbPrpCmain.getPayTimes());
		dbPrpPmain.setEndorseTimes(		dbPrpCmain.getEndorseTimes());
		dbPrpPmain.setClaimTimes(		dbPrpCmain.getClaimTimes());
		dbPrpPmain.setMakeCom(			dbPrpCmain.getMakeCom());
		dbPrpPmain.setOperateSite(		dbPrpCmain.getOperateSite());
		dbPrpPmain.setComCode(			dbPrpCmain.getComCode());
		dbPrpPmain.setHandlerCode(		dbPrpCmain.getHandlerCode());
		dbPrpPmain.setHandler1Code(		dbPrpCmain.getHandler1Code());
		dbPrpPmain.setApproverCode(		dbPrpCmain.getApproverCode());
		dbPrpPmain.setUnderWriteCode(	dbPrpCmain.getUnderWriteCode());
		dbPrpPmain.setUnderWriteName(	dbPrpCmain.getUnderWriteName());
		dbPrpPmain.setOperatorCode(		dbPrpCmain.getOperatorCode());
		dbPrpPmain.setInputDate(		dbPrpCmain.getInputDate());
		dbPrpPmain.setInputHour(		dbPrpCmain.getInputHour());
		dbPrpPmain.setUnderWriteEndDate(dbPrpCmain.getUnderWriteEndDate());
		dbPrpPmain.setStatisticsYM(		dbPrpCmain.getStatisticsYM());
		dbPrpPmain.setAgentCode(		dbPrpCmain.getAgentCode());
        dbPrpPmain.setCoinsFlag(		dbPrpCmain.getCoinsFlag());
    	dbPrpPmain.setReinsFlag(		dbPrpCmain.getReinsFlag());
    	dbPrpPmain.setAllinsFlag(		dbPrpCmain.getAllinsFlag());
    	dbPrpPmain.setUnderWriteFlag(	dbPrpCmain.getUnderWriteFlag());
    	dbPrpPmain.setOthFlag(			dbPrpCmain.getOthFlag());
    	dbPrpPmain.setFlag(				dbPrpCmain.getFlag());
    	dbPrpPmain.setDisRate1(			dbPrpCmain.getDisRate1());
    	dbPrpPmain.setBusinessFlag(		dbPrpCmain.getBusinessFlag());
    	dbPrpPmain.setPayMode(			dbPrpCmain.getPayMode());
    	dbPrpPmain.setUpdaterCode(		dbPrpCmain.getUpdaterCode());
    	dbPrpPmain.setUpdateDate(		dbPrpCmain.getUpdateDate());
    	dbPrpPmain.setUpdateHour(		dbPrpCmain.getUpdateHour());
    	dbPrpPmain.setSignDate(			dbPrpCmain.getSignDate());
    	dbPrpPmain.setShareHolderFlag(	dbPrpCmain.getShareHolderFlag());
    	dbPrpPmain.setAgreementNo(		dbPrpCmain.getAgreementNo());
    	dbPrpPmain.setInquiryNo(		dbPrpCmain.getInquiryNo());
		dbPrpPmain.setManualType(		dbPrpCmain.getManualType());
		dbPrpPmain.setRemark(			dbPrpCmain.getRemark());
		dbPrpPmain.setVisaCode(			dbPrpCmain.getVisaCode());
		
		// The business-type and business-area text fields are copied one to one.
		dbPrpPmain.setBusinessType(			        dbPrpCmain.getBusinessType());
		dbPrpPmain.setBusinessType1(			    dbPrpCmain.getBusinessType1());
		dbPrpPmain.setUnitCode(			            dbPrpCmain.getUnitCode());
		dbPrpPmain.setStatQuantity(			        dbPrpCmain.getStatQuantity());
		dbPrpPmain.setStatUnitCode(			        dbPrpCmain.getStatUnitCode());
		dbPrpPmain.setSumInsured(			        dbPrpCmain.getSumInsured());
		dbPrpPmain.setArticleType(			        dbPrpCmain.getArticleType());
		dbPrpPmain.setBusinessProvince(			    dbPrpCmain.getBusinessProvince());
		dbPrpPmain.setBusinessTown(			        dbPrpCmain.getBusinessTown());
		dbPrpPmain.setBusinessCounty(			    dbPrpCmain.getBusinessCounty());
		dbPrpPmain.setBusinessAreaName(			    dbPrpCmain.getBusinessAreaName());
		
		// Only the fields listed are copied. PrintDate, PayDate, the SMS fields, NoTaxPremium,
		// TaxFee and ReinsName are not set on the result.
		dbPrpPmain.setStartMinute(dbPrpCmain.getStartMinute());
		dbPrpPmain.setEndMinute(dbPrpCmain.getEndMinute());
		dbPrpPmain.setThirdKnow(dbPrpCmain.getThirdKnow());
		dbPrpPmain.setLimitAmount(dbPrpCmain.getLimitAmount());

        //批改相关字段
        dbPrpPmain.setEndorseNo(strEndorseNo);          //批单号
        // The change amounts start at "0", so the endorsement begins with no difference in amount,
        // premium, sub-premium, quantity or limit from the policy it was built from.
        dbPrpPmain.setChgAmount("0");
        dbPrpPmain.setChgPremium("0");
        dbPrpPmain.setChgSubPrem("0");
        dbPrpPmain.setChgQuantity("0");
        dbPrpPmain.setChgLimitAmount("0");

		return dbPrpPmain;
	}
	
	
	
	public static void main(String[] args) {

	}
}
