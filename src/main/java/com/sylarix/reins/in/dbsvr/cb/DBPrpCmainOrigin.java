/*
 * Maps rows of the prpcmainoriginreinsIn table, keyed by PolicyNo, to and from the fields
 * inherited from PrpCmainOriginSchema. Each operation comes in two forms. One takes the caller's
 * DbPool and leaves connection and transaction control to the caller. The other opens a pool on
 * the DDCCDATASOURCE data source, wraps writes in a transaction, rolls back and rethrows on
 * failure, and closes the pool. insert and update first check the start and end dates, then bind
 * every field by position into a prepared statement, so the column list and the order of the
 * setter calls must always match. getInfo loads one row into this object, findByConditions and
 * findSumByConditions build new schema objects from SQL the caller writes, and getCount counts
 * rows that match a WHERE fragment.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.in.schema.PrpCmainOriginSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgData;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds one policy row through the inherited schema getters and setters. insert, update and
 * getInfo all read or fill this instance's own fields, so one object stands for one PolicyNo at a
 * time.
 */
public class DBPrpCmainOrigin extends PrpCmainOriginSchema {
	private static final Log logger = LogFactory.getLog(DBPrpCmainOrigin.class);

	public DBPrpCmainOrigin() {
	}
	
	
	/**
	 * Writes this object's fields as one new row through the caller's pool. It neither begins nor
	 * commits a transaction, so the caller can group it with other writes and must commit or roll
	 * back itself.
	 */
	public void insert(DbPool dbpool)throws Exception{

		// The name and address values are read into locals once and bound below at positions 13,
		// 14, 16 and 17, matching where AppliName, AppliAddress, InsuredName and InsuredAddress
		// sit in the column list.
		String strAppliName=getAppliName();
		String strAppliAddress=getAppliAddress();
		String strInsuredName = getInsuredName();
		String strInsuredAddress =  getInsuredAddress();
		String strStartDate = getStartDate();
		String strEndDate = getEndDate();
		
		// The date check runs before any statement is prepared, so a rejected record leaves the
		// database unchanged. PubTools.compareDate receives the raw start and end strings. Only a
		// result of exactly 1 throws UserException with codes -98 and -1005; any other result lets
		// the insert go ahead.
		int iReturn = PubTools.compareDate(strStartDate,strEndDate);
		if (iReturn == 1) {
			throw new UserException(-98,-1005,"DBPrpTmainOrigin.insert","终保日期小于起保日期!");
		}
		// The column list names 89 columns and the values clause has 89 placeholders (eight rows
		// of ten plus one row of nine). Adding a column means extending both and adding a matching
		// setter at the same position below.
		String strSQL = " Insert Into prpcmainoriginreinsIn( " + 
		"PolicyNo, " + 
		"ClassCode, " + 
		"RiskCode, " + 
		"ProposalNo, " + 
		"ContractNo, " + 
		"PolicySort, " + 
		"PrintNo, " + 
		"BusinessNature, " + 
		"Language, " + 
		"PolicyType, " + 
		"PolicyBizType, " + 
		"AppliCode, " + 
		"AppliName, " + 
		"AppliAddress, " + 
		"InsuredCode, " + 
		"InsuredName, " + 
		"InsuredAddress, " + 
		"OperateDate, " + 
		"StartDate, " + 
		"StartHour, " + 
		"EndDate, " + 
		"EndHour, " + 
		"PureRate, " + 
		"DisRate, " +
		"Discount, " +
		"Currency, " + 
		"SumValue, " + 
		"SumAmount, " + 
		"SumDiscount, " + 
		"SumPremium, " + 
		"SumSubPrem, " + 
		"SumQuantity, " + 
		"JudicalScope, " +
		"AutoTransRenewFlag, " + 
		"ArgueSolution, " + 
		"ArbitBoardName, " + 
		"PayTimes, " + 
		"EndorseTimes, " + 
		"ClaimTimes, " + 
		"MakeCom, " + 
		"OperateSite, " + 
		"ComCode, " + 
		"HandlerCode, " + 
		"Handler1Code, " + 
		"ApproverCode, " + 
		"UnderWriteCode, " + 
		"UnderWriteName, " + 
		"OperatorCode, " + 
		"InputDate, " + 
		"InputHour, " + 
		"UnderWriteEndDate, " + 
		"StatisticsYM, " + 
		"AgentCode, " + 
		"CoinsFlag, " + 
		"ReinsFlag, " + 
		"AllinsFlag, " + 
		"UnderWriteFlag, " + 
		"OthFlag, " + 
		"Flag, " + 
		"DisRate1, " +
		"BusinessFlag, " +
		"PayMode, " +
		"UpdaterCode, " +
		"UpdateDate, " +
		"UpdateHour, " +
		"SignDate, " +
		"ShareHolderFlag, " +
		"AgreementNo, " +
		"InquiryNo, " +
		"Remark, " +
		"ManualType, " +
		"VisaCode, " +
		"BusinessType," + 
		"BusinessType1," +
		"UnitCode," + 
		"StatQuantity," + 
		"StatUnitCode," + 
		"SumInsured," + 
		"ArticleType," + 
		"BusinessProvince, " + 
		"BusinessTown, " + 
		"BusinessCounty, " + 
		"BusinessAreaName, " + 
		"PrintDate, " +
		"PayDate, " +
		"StartMinute, " +
		"EndMinute, " +
		"ThirdKnow, " +
		"LimitAmount " +
		") values(" +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?)";

		// JDBC parameter positions start at 1. index is post-incremented on every bind, so each
		// setter fills the next placeholder, and index ends at 90 after the 89th bind.
		int index=1;
		// The prepared statement lives inside dbpool. The setters and executePreparedUpdate that
		// follow all act on it, so they must run after this call and before
		// closePreparedStatement.
		dbpool.prepareStatement(strSQL);
		dbpool.setString( index++, getPolicyNo());
		dbpool.setString( index++, getClassCode());
		dbpool.setString( index++, getRiskCode());
		dbpool.setString( index++, getProposalNo());
		dbpool.setString( index++, getContractNo());
		dbpool.setString( index++, getPolicySort());
		dbpool.setString( index++, getPrintNo());
		dbpool.setString( index++, getBusinessNature());
		dbpool.setString( index++, getLanguage());
		dbpool.setString( index++, getPolicyType());
		dbpool.setString( index++, getPolicyBizType());
		dbpool.setString( index++, getAppliCode());
		dbpool.setString( index++, strAppliName);
		dbpool.setString( index++, strAppliAddress);
		dbpool.setString( index++, getInsuredCode());
		dbpool.setString( index++, strInsuredName);
		dbpool.setString( index++, strInsuredAddress);
		// The typed DbPool setter chosen for each column (setDateTime, setLong, setDouble or
		// setString) decides how that column's getter value is bound. Changing a column's type
		// means changing the setter here and in update.
		dbpool.setDateTime( index++, getOperateDate());
		dbpool.setDateTime( index++, getStartDate());
		dbpool.setLong( index++, getStartHour());
		dbpool.setDateTime( index++, getEndDate());
		dbpool.setLong( index++, getEndHour());
		dbpool.setDouble( index++, getPureRate());
		dbpool.setDouble( index++, getDisRate());
		dbpool.setDouble( index++, getDiscount());
		dbpool.setString( index++, getCurrency());
		dbpool.setDouble( index++, getSumValue());
		dbpool.setDouble( index++, getSumAmount());
		dbpool.setDouble( index++, getSumDiscount());
		dbpool.setDouble( index++, getSumPremium());
		dbpool.setDouble( index++, getSumSubPrem());
		dbpool.setLong( index++, getSumQuantity());
		dbpool.setString( index++, getJudicalScope());
		dbpool.setString( index++, getAutoTransRenewFlag());
		dbpool.setString( index++, getArgueSolution());
		dbpool.setString( index++, getArbitBoardName());
		dbpool.setLong( index++, getPayTimes());
		dbpool.setLong( index++, getEndorseTimes());
		dbpool.setLong( index++, getClaimTimes());
		dbpool.setString( index++, getMakeCom());
		dbpool.setString( index++, getOperateSite());
		dbpool.setString( index++, getComCode());
		dbpool.setString( index++, getHandlerCode());
		dbpool.setString( index++, getHandler1Code());
		dbpool.setString( index++, getApproverCode());
		dbpool.setString( index++, getUnderWriteCode());
		dbpool.setString( index++, getUnderWriteName());
		dbpool.setString( index++, getOperatorCode());
		dbpool.setDateTime( index++, getInputDate());
		dbpool.setLong( index++, getInputHour());
		dbpool.setDateTime( index++, getUnderWriteEndDate());
		dbpool.setDateTime( index++, getStatisticsYM());
		dbpool.setString( index++, getAgentCode());
		dbpool.setString( index++, getCoinsFlag());
		dbpool.setString( index++, getReinsFlag());
		dbpool.setString( index++, getAllinsFlag());
		dbpool.setString( index++, getUnderWriteFlag());
		dbpool.setString( index++, getOthFlag());
		dbpool.setString( index++, getFlag());
		dbpool.setDouble( index++, getDisRate1());
		dbpool.setString( index++, getBusinessFlag());
		dbpool.setString( index++, getPayMode());
		dbpool.setString( index++, getUpdaterCode());
		dbpool.setDateTime( index++, getUpdateDate());
		dbpool.setString( index++, getUpdateHour());
		dbpool.setDateTime( index++, getSignDate());
		dbpool.setString( index++, getShareHolderFlag());
		dbpool.setString( index++, getAgreementNo());
		dbpool.setString( index++, getInquiryNo());
		dbpool.setString( index++, getRemark());
		dbpool.setString( index++, getManualType());
		dbpool.setString( index++, getVisaCode());
		dbpool.setString( index++, getBusinessType()); 
		dbpool.setString( index++, getBusinessType1()); 
		dbpool.setString( index++, getUnitCode());
		dbpool.setString( index++, getStatQuantity());
		dbpool.setString( index++, getStatUnitCode());
		dbpool.setString( index++, getSumInsured());
		dbpool.setString( index++, getArticleType());
		dbpool.setString( index++, getBusinessProvince()); 
		dbpool.setString( index++, getBusinessTown());
		dbpool.setString( index++, getBusinessCounty());
		dbpool.setString( index++, getBusinessAreaName());
		dbpool.setDateTime( index ++, getPrintDate());
		dbpool.setDateTime( index ++, getPayDate());
		dbpool.setLong(index++, getStartMinute());
		dbpool.setLong(index++, getEndMinute());
		dbpool.setString(index++, getThirdKnow());
		// LimitAmount is the 89th and last value bound, closing the values clause.
		dbpool.setDouble( index++, getLimitAmount());

		// Runs the single insert. Any database error raised here propagates to the caller, and
		// closePreparedStatement on the next line is then not reached.
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}


	/*
	 * 插入一条数据
	 */
	public void insert() throws Exception{
		// Opens a new pool on the DDCCDATASOURCE data source, so each call works on its own
		// connection rather than the caller's. open sits outside the try, so a failure to open
		// throws straight out with no rollback or close attempt.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE")); 

		try {
			// Begin, insert and commit form one unit. If the date check or the insert throws, the
			// catch rolls back so no partial row remains, then rethrows the original exception
			// unchanged.
			dbpool.beginTransaction();
			insert(dbpool);
			dbpool.commitTransaction();
			dbpool.close();

		}   catch (  Exception  e) {
			// Rollback runs before close, so the transaction is undone while the connection is
			// still open.
			dbpool.rollbackTransaction();
			dbpool.close();
			throw e;
		}   finally {
			// The finally block closes the pool on every path, including exceptions that no catch
			// clause handles.
			dbpool.close();
		}

	}

	/**
	 * Removes every row whose PolicyNo equals the given value, using the caller's pool and no
	 * transaction handling of its own. The number is written into the SQL text rather than bound
	 * as a parameter; for example, A'1 becomes the literal 'A''1'.
	 */
	public void delete(DbPool dbpool, String strPolicyNo) throws Exception{

		// single quotes in the policy number are doubled so the value stays a literal
		String strSQL = " Delete From prpcmainoriginreinsIn Where PolicyNo = '" + (strPolicyNo == null ? null : Str.replace(strPolicyNo, "'", "''")) + "'";

		// dbpool.delete runs the finished statement text. This method returns nothing, so how many
		// rows were affected is not passed back to the caller.
		dbpool.delete(strSQL);

	}

	/**
	 * Uses the same open, begin, commit and rollback-and-rethrow pattern as insert(), so the
	 * delete is committed on its own connection.
	 */
	public void delete(String strPolicyNo) throws Exception{

		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE")); 

		try {
			dbpool.beginTransaction();
			delete(dbpool,strPolicyNo);
			dbpool.commitTransaction();
			dbpool.close();

		}   catch (  Exception  e) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw e;
		}   finally {
			dbpool.close();
		}

	}

	/**
	 * Overwrites the row whose PolicyNo matches this object's PolicyNo with all of this object's
	 * fields, within the caller's pool and transaction. It applies the same date check as insert.
	 */
	public void update(DbPool dbpool)throws Exception{
		String strAppliName=getAppliName();
		String strAppliAddress=getAppliAddress();
		String strInsuredName = getInsuredName();
		String strInsuredAddress =  getInsuredAddress();
		String strStartDate = getStartDate();
		String strEndDate = getEndDate();
		
		// A rejection here leaves the stored row untouched, because nothing has been sent to the
		// database yet.
		int iReturn = PubTools.compareDate(strStartDate,strEndDate);
		if (iReturn == 1) {
			throw new UserException(-98,-1005,"DBPrpTmainOrigin.update","终保日期小于起保日期!");
		}
		// All 89 columns are rewritten, so any field left unset on this object overwrites the
		// stored value instead of keeping it. PolicyNo is set to the same value used in the WHERE
		// clause, so this method cannot change a row's key.
		String strSQL = " Update prpcmainoriginreinsIn Set " +  
		"PolicyNo = ?, " + 
		"ClassCode = ?, " + 
		"RiskCode = ?, " + 
		"ProposalNo = ?, " + 
		"ContractNo = ?, " + 
		"PolicySort = ?, " + 
		"PrintNo = ?, " + 
		"BusinessNature = ?, " + 
		"Language = ?, " + 
		"PolicyType = ?, " + 
		"PolicyBizType = ?, " + 
		"AppliCode = ?, " + 
		"AppliName = ?, " + 
		"AppliAddress = ?, " + 
		"InsuredCode = ?, " + 
		"InsuredName = ?, " + 
		"InsuredAddress = ?, " + 
		"OperateDate = ?, " + 
		"StartDate = ?, " + 
		"StartHour = ?, " + 
		"EndDate = ?, " + 
		"EndHour = ?, " + 
		"PureRate = ?, " +
		"DisRate = ?, " +
		"Discount = ?, " +
		"Currency = ?, " + 
		"SumValue = ?, " + 
		"SumAmount = ?, " + 
		"SumDiscount = ?, " + 
		"SumPremium = ?, " + 
		"SumSubPrem = ?, " + 
		"SumQuantity = ?, " + 
		"JudicalScope = ?, " + 
		"AutoTransRenewFlag = ?, " + 
		"ArgueSolution = ?, " + 
		"ArbitBoardName = ?, " + 
		"PayTimes = ?, " + 
		"EndorseTimes = ?, " + 
		"ClaimTimes = ?, " + 
		"MakeCom = ?, " + 
		"OperateSite = ?, " + 
		"ComCode = ?, " + 
		"HandlerCode = ?, " + 
		"Handler1Code = ?, " + 
		"ApproverCode = ?, " + 
		"UnderWriteCode = ?, " + 
		"UnderWriteName = ?, " + 
		"OperatorCode = ?, " + 
		"InputDate = ?, " + 
		"InputHour = ?, " + 
		"UnderWriteEndDate = ?, " +
		"StatisticsYM = ?, " + 
		"AgentCode = ?, " +
		"CoinsFlag = ?, " +
		"ReinsFlag = ?, " +
		"AllinsFlag = ?, " +
		"UnderWriteFlag = ?, " +
		"OthFlag = ?, " +
		"Flag = ?, " +
		"DisRate1 = ?, " +
		"BusinessFlag = ?, " +
		"PayMode =  ?, " + 
		"UpdaterCode = ?, " + 
		"UpdateDate = ?, " + 
		"UpdateHour = ?, " + 
		"SignDate = ?, " + 
		"ShareHolderFlag = ?, " + 
		"AgreementNo = ?, " + 
		"InquiryNo = ?, " + 
		"Remark = ?, " + 
		"ManualType = ?, " + 
		"VisaCode = ?, " + 
		"BusinessType = ? , "+
		"BusinessType1 = ? , "+
		"UnitCode = ? , "+
		"StatQuantity = ? , "+
		"StatUnitCode = ? ,"+
		"SumInsured = ? , "+
		"ArticleType = ? , "+
		"BusinessProvince = ? , "+
		"BusinessTown = ? , "+
		"BusinessCounty = ? , "+
		"BusinessAreaName = ? , "+
		"PrintDate = ? , "+
		"PayDate = ? , "+
		"StartMinute = ?, " +
		"EndMinute = ?, " +
		"ThirdKnow = ?, " +
        "LimitAmount = ? "+
		" Where PolicyNo = ?" ;

		
		// Ninety parameters are bound: 89 for the SET list in column order, then the 90th for the
		// WHERE clause.
		int index=1;
		dbpool.prepareStatement(strSQL);
		dbpool.setString( index++, getPolicyNo());
		dbpool.setString( index++, getClassCode());
		dbpool.setString( index++, getRiskCode());
		dbpool.setString( index++, getProposalNo());
		dbpool.setString( index++, getContractNo());
		dbpool.setString( index++, getPolicySort());
		dbpool.setString( index++, getPrintNo());
		dbpool.setString( index++, getBusinessNature());
		dbpool.setString( index++, getLanguage());
		dbpool.setString( index++, getPolicyType());
		dbpool.setString( index++, getPolicyBizType());
		dbpool.setString( index++, getAppliCode());
		dbpool.setString( index++, strAppliName);
		dbpool.setString( index++, strAppliAddress);
		dbpool.setString( index++, getInsuredCode());
		dbpool.setString( index++, strInsuredName);
		dbpool.setString( index++, strInsuredAddress);
		dbpool.setDateTime( index++, getOperateDate());
		dbpool.setDateTime( index++, getStartDate());
		dbpool.setLong( index++, getStartHour());
		dbpool.setDateTime( index++, getEndDate());
		dbpool.setLong( index++, getEndHour());
		dbpool.setDouble( index++, getPureRate());
		dbpool.setDouble( index++, getDisRate());
		dbpool.setDouble( index++, getDiscount());
		dbpool.setString( index++, getCurrency());
		dbpool.setDouble( index++, getSumValue());
		dbpool.setDouble( index++, getSumAmount());
		dbpool.setDouble( index++, getSumDiscount());
		dbpool.setDouble( index++, getSumPremium());
		dbpool.setDouble( index++, getSumSubPrem());
		dbpool.setDouble( index++, getSumQuantity());
		dbpool.setString( index++, getJudicalScope());
		dbpool.setString( index++, getAutoTransRenewFlag());
		dbpool.setString( index++, getArgueSolution());
		dbpool.setString( index++, getArbitBoardName());
		dbpool.setLong( index++, getPayTimes());
		dbpool.setLong( index++, getEndorseTimes());
		dbpool.setLong( index++, getClaimTimes());
		dbpool.setString( index++, getMakeCom());
		dbpool.setString( index++, getOperateSite());
		dbpool.setString( index++, getComCode());
		dbpool.setString( index++, getHandlerCode());
		dbpool.setString( index++, getHandler1Code());
		dbpool.setString( index++, getApproverCode());
		dbpool.setString( index++, getUnderWriteCode());
		dbpool.setString( index++, getUnderWriteName());
		dbpool.setString( index++, getOperatorCode());
		dbpool.setDateTime( index++, getInputDate());
		dbpool.setLong( index++, getInputHour());
		dbpool.setDateTime( index++, getUnderWriteEndDate());
		dbpool.setDateTime( index++, getStatisticsYM());
		dbpool.setString( index++, getAgentCode());
		dbpool.setString( index++, getCoinsFlag());
		dbpool.setString( index++, getReinsFlag());
		dbpool.setString( index++, getAllinsFlag());
		dbpool.setString( index++, getUnderWriteFlag());
		dbpool.setString( index++, getOthFlag());
		dbpool.setString( index++, getFlag());
		dbpool.setDouble( index++, getDisRate1());
		dbpool.setString( index++, getBusinessFlag());
		dbpool.setString( index++, getPayMode());
		dbpool.setString( index++, getUpdaterCode());
		dbpool.setDateTime( index++, getUpdateDate());
		dbpool.setString( index++, getUpdateHour());
		dbpool.setDateTime( index++, getSignDate());
		dbpool.setString( index++, getShareHolderFlag());
		dbpool.setString( index++, getAgreementNo());
		dbpool.setString( index++, getInquiryNo());
		dbpool.setString( index++, getRemark());
		dbpool.setString( index++, getManualType());
		dbpool.setString( index++, getVisaCode());
		dbpool.setString( index++, getBusinessType()); 
		dbpool.setString( index++, getBusinessType1()); 
		dbpool.setString( index++, getUnitCode());
		dbpool.setString( index++, getStatQuantity());
		dbpool.setString( index++, getStatUnitCode());
		dbpool.setString( index++, getSumInsured());
		dbpool.setString( index++, getArticleType());
		dbpool.setString( index++, getBusinessProvince()); 
		dbpool.setString( index++, getBusinessTown());
		dbpool.setString( index++, getBusinessCounty());
		dbpool.setString( index++, getBusinessAreaName());
		dbpool.setDateTime( index++, getPrintDate());
		dbpool.setDateTime( index++, getPayDate());
		dbpool.setLong(index++, getStartMinute());
		dbpool.setLong(index++, getEndMinute());
		dbpool.setString(index++, getThirdKnow());
		dbpool.setDouble( index++, getLimitAmount());
		// The last bind reuses getPolicyNo() for the WHERE placeholder. For a record with PolicyNo
		// P1, positions 1 and 90 both receive P1.
		dbpool.setString( index++, getPolicyNo());

		// The result of executePreparedUpdate is not examined, so this method does not tell one
		// matching row apart from none.
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * 更新数据
	 * @throws Exception
	 */
	public void update() throws Exception{
		// Wraps update(dbpool) in its own connection and transaction, rolling back and rethrowing
		// on any failure, the same way insert() does.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE")); 

		try {
			dbpool.beginTransaction();
			update(dbpool);
			dbpool.commitTransaction();
			dbpool.close();

		}   catch (  Exception  e) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw e;
		}   finally {
			dbpool.close();
		}
	}

	/**
	 * Loads the row with the given PolicyNo into this object's fields. It returns 0 when a row was
	 * found and 100 when none was; on 100 the fields keep whatever values they held before the
	 * call.
	 */
	public int getInfo( DbPool dbpool, java.lang.String policyNo  ) throws Exception {

		int intResult = 0;

		// single quotes in the policy number are doubled so the value stays a literal
		String strSQL = " Select * From prpcmainoriginreinsIn Where PolicyNo = '" + (policyNo == null ? null : Str.replace(policyNo, "'", "''")) + "'";
		ResultSet resultSet = dbpool.query(strSQL);
		// Only the first row is read, so if several rows share the PolicyNo, the rest are ignored.
		if (resultSet.next()){
			this.setPolicyNo(resultSet.getString("policyNo"));
			this.setClassCode(resultSet.getString("classCode"));
			this.setRiskCode(resultSet.getString("riskCode"));
			this.setProposalNo(resultSet.getString("proposalNo"));
			this.setContractNo(resultSet.getString("contractNo"));
			this.setPolicySort(resultSet.getString("policySort"));
			this.setPrintNo(resultSet.getString("printNo"));
			this.setBusinessNature(resultSet.getString("businessNature"));
			this.setLanguage(resultSet.getString("language"));
			this.setPolicyType(resultSet.getString("policyType"));
			this.setPolicyBizType(resultSet.getString("policyBizType"));
			this.setAppliCode(resultSet.getString("appliCode"));
			this.setAppliName(resultSet.getString("appliName"));
			this.setAppliAddress(resultSet.getString("appliAddress"));
			this.setInsuredCode(resultSet.getString("insuredCode"));
			this.setInsuredName(resultSet.getString("insuredName"));
			this.setInsuredAddress(resultSet.getString("insuredAddress"));
			// Dates come back as java.sql.Date and become strings through concatenation, which
			// gives the yyyy-mm-dd form for a non-null value. A SQL NULL date becomes the string
			// null.
			this.setOperateDate((resultSet.getDate("operateDate"))+"");
			this.setStartDate((resultSet.getDate("startDate"))+"");
			// getInt returns 0 for a SQL NULL, so a NULL StartHour is stored as the string 0, the
			// same as a real zero.
			this.setStartHour(""+resultSet.getInt("startHour"));
			this.setEndDate((resultSet.getDate("endDate"))+"");
			this.setEndHour(""+resultSet.getInt("endHour"));
			// getDouble likewise returns 0.0 for NULL, and concatenation gives Java's double text.
			// For example, 0.35 becomes 0.35 and a NULL becomes 0.0.
			this.setPureRate(""+resultSet.getDouble("pureRate"));
			this.setDisRate(""+resultSet.getDouble("disRate"));
			this.setDiscount(""+resultSet.getDouble("discount"));
			this.setCurrency(resultSet.getString("currency"));
			this.setSumValue(""+resultSet.getDouble("sumValue"));
			this.setSumAmount(""+resultSet.getDouble("sumAmount"));
			this.setSumDiscount(""+resultSet.getDouble("sumDiscount"));
			this.setSumPremium(""+resultSet.getDouble("sumPremium"));
			this.setSumSubPrem(""+resultSet.getDouble("sumSubPrem"));
			this.setSumQuantity(""+resultSet.getInt("sumQuantity"));
			this.setJudicalScope(resultSet.getString("judicalScope"));
			this.setAutoTransRenewFlag(resultSet.getString("autoTransRenewFlag"));
			this.setArgueSolution(resultSet.getString("argueSolution"));
			this.setArbitBoardName(resultSet.getString("arbitBoardName"));
			this.setPayTimes(""+resultSet.getInt("payTimes"));
			this.setEndorseTimes(""+resultSet.getInt("endorseTimes"));
			this.setClaimTimes(""+resultSet.getInt("claimTimes"));
			this.setMakeCom(resultSet.getString("makeCom"));
			this.setOperateSite(resultSet.getString("operateSite"));
			this.setComCode(resultSet.getString("comCode"));
			this.setHandlerCode(resultSet.getString("handlerCode"));
			this.setHandler1Code(resultSet.getString("handler1Code"));
			this.setApproverCode(resultSet.getString("approverCode"));
			this.setUnderWriteCode(resultSet.getString("underWriteCode"));
			this.setUnderWriteName(resultSet.getString("underWriteName"));
			this.setOperatorCode(resultSet.getString("operatorCode"));
			this.setInputDate((resultSet.getDate("inputDate"))+"");
			this.setInputHour(""+resultSet.getInt("inputHour"));
			this.setUnderWriteEndDate((resultSet.getDate("underWriteEndDate"))+"");
			this.setStatisticsYM((resultSet.getDate("statisticsYM"))+"");
			this.setAgentCode(resultSet.getString("agentCode"));
			this.setCoinsFlag(resultSet.getString("coinsFlag"));
			this.setReinsFlag(resultSet.getString("reinsFlag"));
			this.setAllinsFlag(resultSet.getString("allinsFlag"));
			this.setUnderWriteFlag(resultSet.getString("underWriteFlag"));
			this.setOthFlag(resultSet.getString("othFlag"));
			this.setFlag(resultSet.getString("flag"));
			this.setDisRate1(""+resultSet.getDouble("disRate1"));
			this.setBusinessFlag(resultSet.getString("businessFlag"));
			this.setPayMode(resultSet.getString("payMode"));
			this.setUpdaterCode(resultSet.getString("updaterCode"));
			this.setUpdateDate(""+resultSet.getDate("updateDate"));
			this.setUpdateHour(resultSet.getString("updateHour"));
			this.setSignDate(""+resultSet.getDate("signDate"));
			this.setShareHolderFlag(resultSet.getString("shareHolderFlag"));
			this.setAgreementNo(resultSet.getString("agreementNo"));
			this.setInquiryNo(resultSet.getString("inquiryNo"));
			this.setRemark(resultSet.getString("remark"));
			this.setManualType(resultSet.getString("manualType"));
			this.setVisaCode(resultSet.getString("visaCode"));
			this.setBusinessType(resultSet.getString("BusinessType"));
			this.setBusinessType1(resultSet.getString("BusinessType1"));
			this.setUnitCode(resultSet.getString("UnitCode"));
			this.setStatQuantity(resultSet.getString("StatQuantity"));
			this.setStatUnitCode(resultSet.getString("StatUnitCode"));
			this.setSumInsured(resultSet.getString("SumInsured"));
			this.setArticleType(resultSet.getString("ArticleType"));
			this.setBusinessProvince(resultSet.getString("BusinessProvince"));
			this.setBusinessTown(resultSet.getString("BusinessTown"));
			this.setBusinessCounty(resultSet.getString("BusinessCounty"));
			this.setBusinessAreaName(resultSet.getString("BusinessAreaName"));
			// Unlike the other date columns above, PrintDate and PayDate go through
			// ChgData.nullToString before concatenation.
			this.setPrintDate("" + ChgData.nullToString(resultSet.getDate("PrintDate")));
			this.setPayDate("" + ChgData.nullToString(resultSet.getDate("PayDate")));
		    this.setStartMinute(""+resultSet.getInt("StartMinute"));
		    this.setEndMinute(""+resultSet.getInt("EndMinute"));
		    this.setThirdKnow(resultSet.getString("thirdKnow"));
		    this.setLimitAmount(""+resultSet.getDouble("limitAmount"));

			intResult = 0;
		} else {
			// 100 is the not-found code returned to callers; a missing row raises no exception.
			intResult = 100;
		}
		// The result set is closed before returning, whether or not a row was found.
		resultSet.close();
		return intResult;
	}

	/**
	 * Read-only convenience form. It opens its own DDCCDATASOURCE pool without a transaction,
	 * delegates to getInfo(dbpool, policyNo), returns that method's 0 or 100, and closes the pool
	 * on every path.
	 */
	public int getInfo( java.lang.String policyNo  ) throws Exception  {

		int intResult = 0;

		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);  
		try {
			intResult = getInfo(dbpool, policyNo);
			dbpool.close();

		}   catch (  Exception  e) {
			dbpool.close();
			throw e;
		}   finally {
			dbpool.close();
		}
		return intResult;
	}


	public void open( String strWherePart){
	}


	public void fetch(int fetch) {
	}


	public void close()  {

	}

	/**
	 * Returns the number of rows that satisfy strWherePart, using the caller's pool. strWherePart
	 * is appended verbatim after WHERE, so it must be a complete condition such as PolicyNo =
	 * 'P1', and any quoting is the caller's job.
	 */
	public int getCount(DbPool dbpool, String strWherePart)throws Exception{
		int intCount = 0;

		String strSQL = " SELECT COUNT(*) FROM prpcmainoriginreinsIn WHERE " + strWherePart;

		// The assembled statement is passed through SqlUtils.getWherePartForGetCount, and the
		// string that method returns is what actually runs.
		strSQL = SqlUtils.getWherePartForGetCount(strSQL);
		ResultSet resultSet = dbpool.query(strSQL);
		// A COUNT(*) query without grouping yields one row, and the count is read from column 1.
		// If no row comes back, the method returns 0.
		if (resultSet.next())	{
			intCount = resultSet.getInt(1);
			resultSet.close();
		}
		return intCount;
	}

	/**
	 * Opens its own pool, delegates to getCount(dbpool, strWherePart) and closes the pool on every
	 * path. No transaction is begun because it only reads.
	 */
	public int getCount(String strWherePart) throws Exception{
		int intCount = 0;

		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE")); 
		try {
			intCount = getCount(dbpool, strWherePart);
			dbpool.close();

		}   catch (  Exception  e) {
			dbpool.close();
			throw e;
		}   finally {
			dbpool.close();
		}
		return intCount;

	}

	/**
	 * Opens its own pool and delegates to the pool form. Only SQLException and NamingException are
	 * caught explicitly, but the finally block closes the pool for any other exception as well.
	 */
	public Vector findByConditions( String strWherePart)	throws Exception,SQLException, NamingException	{
		Vector v = new Vector();
		DbPool dbpool = new DbPool();

		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {	
			v = findByConditions(dbpool, strWherePart);
			dbpool.close();
		}   catch(SQLException ex){
			dbpool.close();
			throw ex;
		}   catch(NamingException ex){
			dbpool.close();
			throw ex;
		}   finally{
			dbpool.close();
		}
		return v;
	} 

	/**
	 * Turns every row of a query the caller wrote into a new PrpCmainOriginSchema, kept in the
	 * order the database returns the rows. This object's own fields are never touched.
	 */
	public Vector findByConditions(DbPool dbpool, String strWherePart)throws SQLException, NamingException {
    Vector v = new Vector();
    PrpCmainOriginSchema tPrpCmainOriginSchema = null;

    // strWherePart is passed to query as the whole statement rather than appended to a SELECT, so
    // it must be a complete query, e.g. Select * From prpcmainoriginreinsIn Where ComCode = '01'.
    // The result must contain every column read below, or the getter for a missing label throws
    // SQLException.
    ResultSet resultSet = dbpool.query(strWherePart);
    

    while (resultSet.next()) {
    	 // A new schema object is created for each row, so each Vector element holds its own row's
    	 // values. Reusing one object would leave every element pointing at the last row.
    	 tPrpCmainOriginSchema = new PrpCmainOriginSchema();
    	 tPrpCmainOriginSchema.setPolicyNo(resultSet.getString("policyNo"));
     	 tPrpCmainOriginSchema.setClassCode(resultSet.getString("classCode"));
     	 tPrpCmainOriginSchema.setRiskCode(resultSet.getString("riskCode"));
     	 tPrpCmainOriginSchema.setProposalNo(resultSet.getString("proposalNo"));
     	 tPrpCmainOriginSchema.setContractNo(resultSet.getString("contractNo"));
     	 tPrpCmainOriginSchema.setPolicySort(resultSet.getString("policySort"));
     	 tPrpCmainOriginSchema.setPrintNo(resultSet.getString("printNo"));
     	 tPrpCmainOriginSchema.setBusinessNature(resultSet.getString("businessNature"));
     	 tPrpCmainOriginSchema.setLanguage(resultSet.getString("language"));
     	 tPrpCmainOriginSchema.setPolicyType(resultSet.getString("policyType"));
     	 tPrpCmainOriginSchema.setPolicyBizType(resultSet.getString("policyBizType"));
     	 tPrpCmainOriginSchema.setAppliCode(resultSet.getString("appliCode"));
     	 tPrpCmainOriginSchema.setAppliName(resultSet.getString("appliName"));
     	 tPrpCmainOriginSchema.setAppliAddress(resultSet.getString("appliAddress"));
     	 tPrpCmainOriginSchema.setInsuredCode(resultSet.getString("insuredCode"));
     	 tPrpCmainOriginSchema.setInsuredName(resultSet.getString("insuredName"));
     	 tPrpCmainOriginSchema.setInsuredAddress(resultSet.getString("insuredAddress"));
     	 tPrpCmainOriginSchema.setOperateDate((resultSet.getDate("operateDate"))+"");
     	 tPrpCmainOriginSchema.setStartDate((resultSet.getDate("startDate"))+"");
     	 tPrpCmainOriginSchema.setStartHour(""+resultSet.getInt("startHour"));
     	 tPrpCmainOriginSchema.setEndDate((resultSet.getDate("endDate"))+"");
     	 tPrpCmainOriginSchema.setEndHour(""+resultSet.getInt("endHour"));
     	 tPrpCmainOriginSchema.setPureRate(""+resultSet.getDouble("pureRate"));
     	 tPrpCmainOriginSchema.setDisRate(""+resultSet.getDouble("disRate"));
     	 tPrpCmainOriginSchema.setDiscount(""+resultSet.getDouble("discount"));
     	 tPrpCmainOriginSchema.setCurrency(resultSet.getString("currency"));
     	 tPrpCmainOriginSchema.setSumValue(""+resultSet.getDouble("sumValue"));
     	 tPrpCmainOriginSchema.setSumAmount(""+resultSet.getDouble("sumAmount"));
     	 tPrpCmainOriginSchema.setSumDiscount(""+resultSet.getDouble("sumDiscount"));
     	 tPrpCmainOriginSchema.setSumPremium(""+resultSet.getDouble("sumPremium"));
     	 tPrpCmainOriginSchema.setSumSubPrem(""+resultSet.getDouble("sumSubPrem"));
     	 tPrpCmainOriginSchema.setSumQuantity(""+resultSet.getInt("sumQuantity"));
     	 tPrpCmainOriginSchema.setJudicalScope(resultSet.getString("judicalScope"));
     	 tPrpCmainOriginSchema.setAutoTransRenewFlag(resultSet.getString("autoTransRenewFlag"));
     	 tPrpCmainOriginSchema.setArgueSolution(resultSet.getString("argueSolution"));
     	 tPrpCmainOriginSchema.setArbitBoardName(resultSet.getString("arbitBoardName"));
     	 tPrpCmainOriginSchema.setPayTimes(""+resultSet.getInt("payTimes"));
     	 tPrpCmainOriginSchema.setEndorseTimes(""+resultSet.getInt("endorseTimes"));
     	 tPrpCmainOriginSchema.setClaimTimes(""+resultSet.getInt("claimTimes"));
     	 tPrpCmainOriginSchema.setMakeCom(resultSet.getString("makeCom"));
     	 tPrpCmainOriginSchema.setOperateSite(resultSet.getString("operateSite"));
     	 tPrpCmainOriginSchema.setComCode(resultSet.getString("comCode"));
     	 tPrpCmainOriginSchema.setHandlerCode(resultSet.getString("handlerCode"));
     	 tPrpCmainOriginSchema.setHandler1Code(resultSet.getString("handler1Code"));
     	 tPrpCmainOriginSchema.setApproverCode(resultSet.getString("approverCode"));
     	 tPrpCmainOriginSchema.setUnderWriteCode(resultSet.getString("underWriteCode"));
     	 tPrpCmainOriginSchema.setUnderWriteName(resultSet.getString("underWriteName"));
     	 tPrpCmainOriginSchema.setOperatorCode(resultSet.getString("operatorCode"));
     	 tPrpCmainOriginSchema.setInputDate((resultSet.getDate("inputDate"))+"");
     	 tPrpCmainOriginSchema.setInputHour(""+resultSet.getInt("inputHour"));
     	 tPrpCmainOriginSchema.setUnderWriteEndDate((resultSet.getDate("underWriteEndDate"))+"");
     	 tPrpCmainOriginSchema.setStatisticsYM((resultSet.getDate("statisticsYM"))+"");
     	 tPrpCmainOriginSchema.setAgentCode(resultSet.getString("agentCode"));
     	 tPrpCmainOriginSchema.setCoinsFlag(resultSet.getString("coinsFlag"));
     	 tPrpCmainOriginSchema.setReinsFlag(resultSet.getString("reinsFlag"));
     	 tPrpCmainOriginSchema.setAllinsFlag(resultSet.getString("allinsFlag"));
     	 tPrpCmainOriginSchema.setUnderWriteFlag(resultSet.getString("underWriteFlag"));
     	 tPrpCmainOriginSchema.setOthFlag(resultSet.getString("othFlag"));
     	 tPrpCmainOriginSchema.setFlag(resultSet.getString("flag"));
     	 tPrpCmainOriginSchema.setDisRate1(""+resultSet.getDouble("disRate1"));
     	 tPrpCmainOriginSchema.setBusinessFlag(resultSet.getString("businessFlag"));
     	 tPrpCmainOriginSchema.setPayMode(resultSet.getString("payMode"));
     	 tPrpCmainOriginSchema.setUpdaterCode(resultSet.getString("updaterCode"));
     	 tPrpCmainOriginSchema.setUpdateDate(""+resultSet.getDate("updateDate"));
     	 tPrpCmainOriginSchema.setUpdateHour(resultSet.getString("updateHour"));
     	 tPrpCmainOriginSchema.setSignDate(""+resultSet.getDate("signDate"));
     	 tPrpCmainOriginSchema.setShareHolderFlag(resultSet.getString("shareHolderFlag"));
     	 tPrpCmainOriginSchema.setAgreementNo(resultSet.getString("agreementNo"));
     	 tPrpCmainOriginSchema.setInquiryNo(resultSet.getString("inquiryNo"));
     	 tPrpCmainOriginSchema.setRemark(resultSet.getString("remark"));
     	tPrpCmainOriginSchema.setManualType(resultSet.getString("manualType"));
    	tPrpCmainOriginSchema.setVisaCode(resultSet.getString("visaCode"));
    	tPrpCmainOriginSchema.setBusinessType(resultSet.getString("BusinessType"));
    	tPrpCmainOriginSchema.setBusinessType1(resultSet.getString("BusinessType1"));
    	tPrpCmainOriginSchema.setUnitCode(resultSet.getString("UnitCode"));
    	tPrpCmainOriginSchema.setStatQuantity(resultSet.getString("StatQuantity"));
    	tPrpCmainOriginSchema.setStatUnitCode(resultSet.getString("StatUnitCode"));
    	tPrpCmainOriginSchema.setSumInsured(resultSet.getString("SumInsured"));
    	tPrpCmainOriginSchema.setArticleType(resultSet.getString("ArticleType"));
    	tPrpCmainOriginSchema.setBusinessProvince(resultSet.getString("BusinessProvince"));
    	tPrpCmainOriginSchema.setBusinessTown(resultSet.getString("BusinessTown"));
    	tPrpCmainOriginSchema.setBusinessCounty(resultSet.getString("BusinessCounty"));
    	tPrpCmainOriginSchema.setBusinessAreaName(resultSet.getString("BusinessAreaName"));
    	// Here PrintDate and PayDate are read with getTimestamp, so the value passed to
    	// ChgData.nullToString carries a time of day; getInfo reads the same columns with getDate.
    	tPrpCmainOriginSchema.setPrintDate("" + ChgData.nullToString(resultSet.getTimestamp("PrintDate")));
    	tPrpCmainOriginSchema.setPayDate("" + ChgData.nullToString(resultSet.getTimestamp("PayDate")));
   	    tPrpCmainOriginSchema.setStartMinute(""+resultSet.getInt("StartMinute"));
   	    tPrpCmainOriginSchema.setEndMinute(""+resultSet.getInt("EndMinute"));
   	    tPrpCmainOriginSchema.setThirdKnow(resultSet.getString("thirdKnow"));
 	    tPrpCmainOriginSchema.setLimitAmount(""+resultSet.getDouble("limitAmount"));
     	v.add(tPrpCmainOriginSchema);
    }
    // The Vector is returned even when empty, never null, so callers check its size.
    resultSet.close();
    return v;
	} 
	/**
	 * Same wrapper as findByConditions: it opens its own pool, delegates to the pool form, and
	 * closes the pool in finally on every path.
	 */
	public Vector findSumByConditions( String strWherePart)	throws Exception,SQLException, NamingException	{
		Vector v = new Vector();
		DbPool dbpool = new DbPool();

		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {	

			v = findSumByConditions(dbpool, strWherePart);
			dbpool.close();
		} catch(SQLException ex){
			dbpool.close();
			throw ex;
		} catch(NamingException ex){
			dbpool.close();
			throw ex;
		} finally{
			dbpool.close();
		}
		return v;
	} 

	/**
	 * Reads only the sumAmount and sumPremium labels from each row, so the caller's full query
	 * must expose columns with those names, e.g. Select Sum(SumAmount) sumAmount, Sum(SumPremium)
	 * sumPremium From prpcmainoriginreinsIn Where ComCode = '01'. All other fields of each
	 * returned schema keep their default values.
	 */
	public Vector findSumByConditions(DbPool dbpool, String strWherePart)throws SQLException, NamingException {
    Vector v = new Vector();
    PrpCmainOriginSchema tPrpCmainOriginSchema = null;

    ResultSet resultSet = dbpool.query(strWherePart);
    

    while (resultSet.next()) {
    	tPrpCmainOriginSchema = new PrpCmainOriginSchema();

    	// A SUM over no rows is NULL in SQL. getDouble turns that into 0.0, which is stored here
    	// as the string 0.0.
    	tPrpCmainOriginSchema.setSumAmount(""+resultSet.getDouble("sumAmount"));
    	tPrpCmainOriginSchema.setSumPremium(""+resultSet.getDouble("sumPremium"));

    	v.add(tPrpCmainOriginSchema);
   }
   resultSet.close();
   return v;
	} 

public static void main(String[] args) {
}

}
