/*
 * Maps one row of PrpPmainReinsIn to the fields it inherits from PrpPmainSchema and back. insert
 * and update bind every field by position into prepared statements on a DbPool the caller opened.
 * getInfo, getCount and findByConditions read with plain SQL text, and each has a variant that
 * opens and closes its own connection from the DDCCDATASOURCE setting. findByConditions turns each
 * result row into a new PrpPmainSchema, with most numbers and dates held as text, and getInfo
 * copies the first of those rows into this object.
 */
package com.sylarix.reins.in.dbsvr.pg;

import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.ChgData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/***************************************
 * 方法：将 PrpPmainReinsIn 表中的数据POPULATE 到 DBPrpPmain 对象中。
 * 方法：将 DBPrpPmain 对象中的数据UNPOPULATE 到 PrpPmainReinsIn 表中。
 ***************************************/

public class DBPrpPmain extends PrpPmainSchema {

	/**
	 * An empty object; fill it through setters, setSchema or getInfo before calling insert or
	 * update.
	 */
	public DBPrpPmain() {
	}

	/**
	 * 在外部已经建好的数据库连接池对象 dbpool 中插入一条批单主信息
	 */
	public void insert(DbPool dbpool) throws Exception {
		// The column list, the placeholders and the order of the setter calls below must stay in
		// step. A column added or moved in one place must be added or moved in all three, or
		// values land in the wrong columns.
		dbpool.prepareStatement("INSERT INTO PrpPmainReinsIn (EndorseNo, PolicyNo, ClassCode, RiskCode, ProposalNo, ContractNo, PolicySort, PrintNo, BusinessNature, Language, PolicyType, PolicyBizType, AppliCode, AppliName, AppliAddress, InsuredCode, InsuredName, InsuredAddress, OperateDate, StartDate, StartHour, EndDate, EndHour, PureRate, DisRate, Discount, Currency, SumValue, SumAmount, SumDiscount, SumPremium, SumSubPrem, SumQuantity, JudicalScope, AutoTransRenewFlag, ArgueSolution, ArbitBoardName, PayTimes, EndorseTimes, ClaimTimes, MakeCom, OperateSite, ComCode, HandlerCode, Handler1Code, ApproverCode, UnderWriteCode, UnderWriteName, OperatorCode, InputDate, InputHour, UnderWriteEndDate, StatisticsYM, AgentCode, CoinsFlag, ReinsFlag, AllinsFlag, UnderWriteFlag, OthFlag, Flag, DisRate1, BusinessFlag, PayMode, UpdaterCode, UpdateDate, UpdateHour, SignDate, ShareHolderFlag, AgreementNo, InquiryNo, Remark, ManualType, VisaCode, BusinessType, BusinessType1, UnitCode, StatQuantity, StatUnitCode, SumInsured, ArticleType, BusinessProvince, BusinessTown, BusinessCounty, BusinessAreaName, PrintDate, PayDate, StartMinute, EndMinute, ThirdKnow, LimitAmount, NoTaxPremium, TaxFee, ChgAmount, ChgPremium, ChgSubPrem, ChgQuantity, ChgStatQuantity, ChgInsured, ChgLimitAmount, ChgNoTaxPremium, ChgTaxFee) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// JDBC parameters are 1-based, and each index++ binds at the current position and then
		// moves on. EndorseNo binds to 1, PolicyNo to 2, and ChgTaxFee to 101.
		int index = 1;
		dbpool.setString(index++, getEndorseNo());
		dbpool.setString(index++, getPolicyNo());
		dbpool.setString(index++, getClassCode());
		dbpool.setString(index++, getRiskCode());
		dbpool.setString(index++, getProposalNo());
		dbpool.setString(index++, getContractNo());
		dbpool.setString(index++, getPolicySort());
		dbpool.setString(index++, getPrintNo());
		dbpool.setString(index++, getBusinessNature());
		dbpool.setString(index++, getLanguage());
		dbpool.setString(index++, getPolicyType());
		dbpool.setString(index++, getPolicyBizType());
		dbpool.setString(index++, getAppliCode());
		dbpool.setString(index++, getAppliName());
		dbpool.setString(index++, getAppliAddress());
		dbpool.setString(index++, getInsuredCode());
		dbpool.setString(index++, getInsuredName());
		dbpool.setString(index++, getInsuredAddress());
		// Dates are bound through setDateTime, hour and count columns through setLong, and rates
		// and amounts through setDouble. The setter used for a column has to suit that column's
		// type in the table.
		dbpool.setDateTime(index++, getOperateDate());
		dbpool.setDateTime(index++, getStartDate());
		dbpool.setLong(index++, getStartHour());
		dbpool.setDateTime(index++, getEndDate());
		dbpool.setLong(index++, getEndHour());
		dbpool.setDouble(index++, getPureRate());
		dbpool.setDouble(index++, getDisRate());
		dbpool.setDouble(index++, getDiscount());
		dbpool.setString(index++, getCurrency());
		dbpool.setDouble(index++, getSumValue());
		dbpool.setDouble(index++, getSumAmount());
		dbpool.setDouble(index++, getSumDiscount());
		dbpool.setDouble(index++, getSumPremium());
		dbpool.setDouble(index++, getSumSubPrem());
		dbpool.setLong(index++, getSumQuantity());
		dbpool.setString(index++, getJudicalScope());
		dbpool.setString(index++, getAutoTransRenewFlag());
		dbpool.setString(index++, getArgueSolution());
		dbpool.setString(index++, getArbitBoardName());
		// PayTimes, EndorseTimes and ClaimTimes are bound with setLong. findByConditions reads
		// them back with getInt, so a stored NULL returns as "0".
		dbpool.setLong(index++, getPayTimes());
		dbpool.setLong(index++, getEndorseTimes());
		dbpool.setLong(index++, getClaimTimes());
		dbpool.setString(index++, getMakeCom());
		dbpool.setString(index++, getOperateSite());
		dbpool.setString(index++, getComCode());
		dbpool.setString(index++, getHandlerCode());
		dbpool.setString(index++, getHandler1Code());
		dbpool.setString(index++, getApproverCode());
		dbpool.setString(index++, getUnderWriteCode());
		dbpool.setString(index++, getUnderWriteName());
		dbpool.setString(index++, getOperatorCode());
		dbpool.setDateTime(index++, getInputDate());
		dbpool.setLong(index++, getInputHour());
		dbpool.setDateTime(index++, getUnderWriteEndDate());
		dbpool.setDateTime(index++, getStatisticsYM());
		dbpool.setString(index++, getAgentCode());
		dbpool.setString(index++, getCoinsFlag());
		dbpool.setString(index++, getReinsFlag());
		dbpool.setString(index++, getAllinsFlag());
		dbpool.setString(index++, getUnderWriteFlag());
		dbpool.setString(index++, getOthFlag());
		dbpool.setString(index++, getFlag());
		dbpool.setDouble(index++, getDisRate1());
		dbpool.setString(index++, getBusinessFlag());
		dbpool.setString(index++, getPayMode());
		dbpool.setString(index++, getUpdaterCode());
		dbpool.setDateTime(index++, getUpdateDate());
		// UpdateHour is bound as a string, unlike StartHour and InputHour. findByConditions also
		// reads it with getString, so writing and reading agree.
		dbpool.setString(index++, getUpdateHour());
		dbpool.setDateTime(index++, getSignDate());
		dbpool.setString(index++, getShareHolderFlag());
		dbpool.setString(index++, getAgreementNo());
		dbpool.setString(index++, getInquiryNo());
		dbpool.setString(index++, getRemark());
		dbpool.setString(index++, getManualType());
		dbpool.setString(index++, getVisaCode());
		dbpool.setString(index++, getBusinessType());
		dbpool.setString(index++, getBusinessType1());
		dbpool.setString(index++, getUnitCode());
		// StatQuantity and SumInsured are bound as strings as well, matching how findByConditions
		// reads them.
		dbpool.setString(index++, getStatQuantity());
		dbpool.setString(index++, getStatUnitCode());
		dbpool.setString(index++, getSumInsured());
		dbpool.setString(index++, getArticleType());
		dbpool.setString(index++, getBusinessProvince());
		dbpool.setString(index++, getBusinessTown());
		dbpool.setString(index++, getBusinessCounty());
		dbpool.setString(index++, getBusinessAreaName());
		dbpool.setDateTime(index++, getPrintDate());
		dbpool.setDateTime(index++, getPayDate());
		// The minute columns sit near the end of the list, away from the hour columns. Their
		// setter position must follow their place in the column list, not their neighbour
		// StartHour.
		dbpool.setLong(index++, getStartMinute());
		dbpool.setLong(index++, getEndMinute());
		dbpool.setString(index++, getThirdKnow());
		dbpool.setDouble(index++, getLimitAmount());
		dbpool.setDouble(index++, getNoTaxPremium());
		dbpool.setDouble(index++, getTaxFee());
		// The change columns close both the column list and the parameter list, and all are bound
		// as doubles.
		dbpool.setDouble(index++, getChgAmount());
		dbpool.setDouble(index++, getChgPremium());
		dbpool.setDouble(index++, getChgSubPrem());
		dbpool.setDouble(index++, getChgQuantity());
		dbpool.setDouble(index++, getChgStatQuantity());
		dbpool.setDouble(index++, getChgInsured());
		dbpool.setDouble(index++, getChgLimitAmount());
		dbpool.setDouble(index++, getChgNoTaxPremium());
		// ChgTaxFee is the 101st and last parameter; the 101 setter calls match the 101 columns
		// named in the statement.
		dbpool.setDouble(index++, getChgTaxFee());
		dbpool.executePreparedUpdate();
		// The statement is closed right after its single execution, so each insert prepares its
		// own statement.
		dbpool.closePreparedStatement();
	}

	/**
	 * 按批单号更新批单主信息
	 */
	public void update(DbPool dbpool) throws Exception {
		// Every column except EndorseNo is in the SET list, and EndorseNo appears only in WHERE.
		// An endorsement number is therefore never changed here, and only the row carrying this
		// object's number is written. The count of changed rows is not checked here, so a number
		// with no stored row changes nothing.
		dbpool.prepareStatement("UPDATE PrpPmainReinsIn SET PolicyNo = ?, ClassCode = ?, RiskCode = ?, ProposalNo = ?, ContractNo = ?, PolicySort = ?, PrintNo = ?, BusinessNature = ?, Language = ?, PolicyType = ?, PolicyBizType = ?, AppliCode = ?, AppliName = ?, AppliAddress = ?, InsuredCode = ?, InsuredName = ?, InsuredAddress = ?, OperateDate = ?, StartDate = ?, StartHour = ?, EndDate = ?, EndHour = ?, PureRate = ?, DisRate = ?, Discount = ?, Currency = ?, SumValue = ?, SumAmount = ?, SumDiscount = ?, SumPremium = ?, SumSubPrem = ?, SumQuantity = ?, JudicalScope = ?, AutoTransRenewFlag = ?, ArgueSolution = ?, ArbitBoardName = ?, PayTimes = ?, EndorseTimes = ?, ClaimTimes = ?, MakeCom = ?, OperateSite = ?, ComCode = ?, HandlerCode = ?, Handler1Code = ?, ApproverCode = ?, UnderWriteCode = ?, UnderWriteName = ?, OperatorCode = ?, InputDate = ?, InputHour = ?, UnderWriteEndDate = ?, StatisticsYM = ?, AgentCode = ?, CoinsFlag = ?, ReinsFlag = ?, AllinsFlag = ?, UnderWriteFlag = ?, OthFlag = ?, Flag = ?, DisRate1 = ?, BusinessFlag = ?, PayMode = ?, UpdaterCode = ?, UpdateDate = ?, UpdateHour = ?, SignDate = ?, ShareHolderFlag = ?, AgreementNo = ?, InquiryNo = ?, Remark = ?, ManualType = ?, VisaCode = ?, BusinessType = ?, BusinessType1 = ?, UnitCode = ?, StatQuantity = ?, StatUnitCode = ?, SumInsured = ?, ArticleType = ?, BusinessProvince = ?, BusinessTown = ?, BusinessCounty = ?, BusinessAreaName = ?, PrintDate = ?, PayDate = ?, StartMinute = ?, EndMinute = ?, ThirdKnow = ?, LimitAmount = ?, NoTaxPremium = ?, TaxFee = ?, ChgAmount = ?, ChgPremium = ?, ChgSubPrem = ?, ChgQuantity = ?, ChgStatQuantity = ?, ChgInsured = ?, ChgLimitAmount = ?, ChgNoTaxPremium = ?, ChgTaxFee = ? WHERE EndorseNo = ?");
		// Positions run one lower than in insert because EndorseNo moves to the end. PolicyNo
		// binds to 1 here against 2 there, and ChgTaxFee to 100 against 101.
		int index = 1;
		dbpool.setString(index++, getPolicyNo());
		dbpool.setString(index++, getClassCode());
		dbpool.setString(index++, getRiskCode());
		dbpool.setString(index++, getProposalNo());
		dbpool.setString(index++, getContractNo());
		dbpool.setString(index++, getPolicySort());
		dbpool.setString(index++, getPrintNo());
		dbpool.setString(index++, getBusinessNature());
		dbpool.setString(index++, getLanguage());
		dbpool.setString(index++, getPolicyType());
		dbpool.setString(index++, getPolicyBizType());
		dbpool.setString(index++, getAppliCode());
		dbpool.setString(index++, getAppliName());
		dbpool.setString(index++, getAppliAddress());
		dbpool.setString(index++, getInsuredCode());
		dbpool.setString(index++, getInsuredName());
		dbpool.setString(index++, getInsuredAddress());
		dbpool.setDateTime(index++, getOperateDate());
		dbpool.setDateTime(index++, getStartDate());
		dbpool.setLong(index++, getStartHour());
		dbpool.setDateTime(index++, getEndDate());
		dbpool.setLong(index++, getEndHour());
		dbpool.setDouble(index++, getPureRate());
		dbpool.setDouble(index++, getDisRate());
		dbpool.setDouble(index++, getDiscount());
		dbpool.setString(index++, getCurrency());
		dbpool.setDouble(index++, getSumValue());
		dbpool.setDouble(index++, getSumAmount());
		dbpool.setDouble(index++, getSumDiscount());
		dbpool.setDouble(index++, getSumPremium());
		dbpool.setDouble(index++, getSumSubPrem());
		dbpool.setLong(index++, getSumQuantity());
		dbpool.setString(index++, getJudicalScope());
		dbpool.setString(index++, getAutoTransRenewFlag());
		dbpool.setString(index++, getArgueSolution());
		dbpool.setString(index++, getArbitBoardName());
		dbpool.setLong(index++, getPayTimes());
		dbpool.setLong(index++, getEndorseTimes());
		dbpool.setLong(index++, getClaimTimes());
		dbpool.setString(index++, getMakeCom());
		dbpool.setString(index++, getOperateSite());
		dbpool.setString(index++, getComCode());
		dbpool.setString(index++, getHandlerCode());
		dbpool.setString(index++, getHandler1Code());
		dbpool.setString(index++, getApproverCode());
		dbpool.setString(index++, getUnderWriteCode());
		dbpool.setString(index++, getUnderWriteName());
		dbpool.setString(index++, getOperatorCode());
		dbpool.setDateTime(index++, getInputDate());
		dbpool.setLong(index++, getInputHour());
		dbpool.setDateTime(index++, getUnderWriteEndDate());
		dbpool.setDateTime(index++, getStatisticsYM());
		dbpool.setString(index++, getAgentCode());
		dbpool.setString(index++, getCoinsFlag());
		dbpool.setString(index++, getReinsFlag());
		dbpool.setString(index++, getAllinsFlag());
		dbpool.setString(index++, getUnderWriteFlag());
		dbpool.setString(index++, getOthFlag());
		dbpool.setString(index++, getFlag());
		dbpool.setDouble(index++, getDisRate1());
		dbpool.setString(index++, getBusinessFlag());
		dbpool.setString(index++, getPayMode());
		dbpool.setString(index++, getUpdaterCode());
		dbpool.setDateTime(index++, getUpdateDate());
		dbpool.setString(index++, getUpdateHour());
		dbpool.setDateTime(index++, getSignDate());
		dbpool.setString(index++, getShareHolderFlag());
		dbpool.setString(index++, getAgreementNo());
		dbpool.setString(index++, getInquiryNo());
		dbpool.setString(index++, getRemark());
		dbpool.setString(index++, getManualType());
		dbpool.setString(index++, getVisaCode());
		dbpool.setString(index++, getBusinessType());
		dbpool.setString(index++, getBusinessType1());
		dbpool.setString(index++, getUnitCode());
		dbpool.setString(index++, getStatQuantity());
		dbpool.setString(index++, getStatUnitCode());
		dbpool.setString(index++, getSumInsured());
		dbpool.setString(index++, getArticleType());
		dbpool.setString(index++, getBusinessProvince());
		dbpool.setString(index++, getBusinessTown());
		dbpool.setString(index++, getBusinessCounty());
		dbpool.setString(index++, getBusinessAreaName());
		dbpool.setDateTime(index++, getPrintDate());
		dbpool.setDateTime(index++, getPayDate());
		dbpool.setLong(index++, getStartMinute());
		dbpool.setLong(index++, getEndMinute());
		dbpool.setString(index++, getThirdKnow());
		dbpool.setDouble(index++, getLimitAmount());
		dbpool.setDouble(index++, getNoTaxPremium());
		dbpool.setDouble(index++, getTaxFee());
		dbpool.setDouble(index++, getChgAmount());
		dbpool.setDouble(index++, getChgPremium());
		dbpool.setDouble(index++, getChgSubPrem());
		dbpool.setDouble(index++, getChgQuantity());
		dbpool.setDouble(index++, getChgStatQuantity());
		dbpool.setDouble(index++, getChgInsured());
		dbpool.setDouble(index++, getChgLimitAmount());
		dbpool.setDouble(index++, getChgNoTaxPremium());
		dbpool.setDouble(index++, getChgTaxFee());
		// EndorseNo fills the WHERE placeholder at position 101. A column added to SET needs its
		// setter before this line so the key stays last.
		dbpool.setString(index++, getEndorseNo());
		dbpool.executePreparedUpdate();
		// Closed after one execution, as in insert.
		dbpool.closePreparedStatement();
	}

	/**
	 * 按批单号读取一条批单主信息到本对象，返回读到的条数
	 */
	public int getInfo(DbPool dbpool, String endorseNo) throws Exception {
		// The number is quoted into the SQL text with single quotes doubled, so A'1 becomes A''1.
		// String.valueOf turns a null number into the text null, which is then searched for
		// literally.
		Vector vector = findByConditions(dbpool, " SELECT * FROM PrpPmainReinsIn WHERE EndorseNo = '"
				+ String.valueOf(endorseNo).replace("'", "''") + "'");
		// Only the first row found is copied into this object. With none, the fields keep their
		// old values, so callers should check the returned count, which can also exceed 1.
		if (vector.size() > 0) {
			setSchema((PrpPmainSchema) vector.get(0));
		}
		return vector.size();
	}

	/**
	 * Opens its own connection from the DDCCDATASOURCE setting and closes it in finally. The
	 * two-argument form reads on a connection that is already in use.
	 */
	public int getInfo(String endorseNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			return getInfo(dbpool, endorseNo);
		} finally {
			dbpool.close();
		}
	}

	public int getCount(DbPool dbpool, String strWhere) throws Exception {
		// strWhere is passed through SqlUtils.getWherePartForGetCount and appended after WHERE as
		// SQL text with no quoting done here, so any values inside it must already be quoted by
		// the caller.
		ResultSet rs = dbpool.query(" SELECT COUNT(*) FROM PrpPmainReinsIn WHERE " + SqlUtils.getWherePartForGetCount(strWhere));
		int intCount = 0;
		// COUNT(*) returns one row, so the starting 0 only stands if no row comes back at all.
		if (rs.next()) {
			intCount = rs.getInt(1);
		}
		// The result set is closed before the count is returned.
		rs.close();
		return intCount;
	}

	/**
	 * Same connection handling as getInfo(String): own connection, closed in finally.
	 */
	public int getCount(String strWhere) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			return getCount(dbpool, strWhere);
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Opens and closes its own connection around the two-argument form.
	 */
	public Vector findByConditions(String strSQL) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			return findByConditions(dbpool, strSQL);
		} finally {
			dbpool.close();
		}
	}

	/**
	 * 执行给定的完整查询语句，返回PrpPmainSchema的集合
	 */
	public Vector findByConditions(DbPool dbpool, String strSQL) throws SQLException, NamingException {
		// strSQL is run as a whole statement, not as a condition, so it must be a full SELECT.
		// Columns are read by name, which JDBC matches without regard to case, so the mixed
		// spellings below all work. The statement has to return every one of these columns, or the
		// read throws SQLException.
		Vector vector = new Vector();
		// The result set is read row by row and closed after the last one.
		ResultSet rs = dbpool.query(strSQL);
		while (rs.next()) {
			PrpPmainSchema prpPmainSchema = new PrpPmainSchema();
			prpPmainSchema.setEndorseNo(rs.getString("endorseNo"));
			prpPmainSchema.setPolicyNo(rs.getString("policyNo"));
			prpPmainSchema.setClassCode(rs.getString("classCode"));
			prpPmainSchema.setRiskCode(rs.getString("riskCode"));
			prpPmainSchema.setProposalNo(rs.getString("proposalNo"));
			prpPmainSchema.setContractNo(rs.getString("contractNo"));
			prpPmainSchema.setPolicySort(rs.getString("policySort"));
			prpPmainSchema.setPrintNo(rs.getString("printNo"));
			prpPmainSchema.setBusinessNature(rs.getString("businessNature"));
			prpPmainSchema.setLanguage(rs.getString("language"));
			prpPmainSchema.setPolicyType(rs.getString("policyType"));
			prpPmainSchema.setPolicyBizType(rs.getString("policyBizType"));
			prpPmainSchema.setAppliCode(rs.getString("appliCode"));
			prpPmainSchema.setAppliName(rs.getString("appliName"));
			prpPmainSchema.setAppliAddress(rs.getString("appliAddress"));
			prpPmainSchema.setInsuredCode(rs.getString("insuredCode"));
			prpPmainSchema.setInsuredName(rs.getString("insuredName"));
			prpPmainSchema.setInsuredAddress(rs.getString("insuredAddress"));
			// Dates become text through java.sql.Date.toString, giving yyyy-mm-dd with the time of
			// day dropped. A NULL column gives null, and concatenation turns that into the text
			// null, not an empty string.
			prpPmainSchema.setOperateDate(rs.getDate("operateDate") + "");
			prpPmainSchema.setStartDate(rs.getDate("startDate") + "");
			// getInt and getDouble return 0 for a NULL column, so a missing hour reads as "0" and
			// a missing rate as "0.0". A value of 1500 in a double column becomes "1500.0".
			prpPmainSchema.setStartHour("" + rs.getInt("startHour"));
			prpPmainSchema.setEndDate(rs.getDate("endDate") + "");
			prpPmainSchema.setEndHour("" + rs.getInt("endHour"));
			prpPmainSchema.setPureRate("" + rs.getDouble("pureRate"));
			prpPmainSchema.setDisRate("" + rs.getDouble("disRate"));
			prpPmainSchema.setDiscount("" + rs.getDouble("discount"));
			prpPmainSchema.setCurrency(rs.getString("currency"));
			prpPmainSchema.setSumValue("" + rs.getDouble("sumValue"));
			prpPmainSchema.setSumAmount("" + rs.getDouble("sumAmount"));
			prpPmainSchema.setSumDiscount("" + rs.getDouble("sumDiscount"));
			prpPmainSchema.setSumPremium("" + rs.getDouble("sumPremium"));
			prpPmainSchema.setSumSubPrem("" + rs.getDouble("sumSubPrem"));
			// SumQuantity and the other count columns read with getInt turn into whole-number text
			// such as "3".
			prpPmainSchema.setSumQuantity("" + rs.getInt("sumQuantity"));
			prpPmainSchema.setJudicalScope(rs.getString("judicalScope"));
			prpPmainSchema.setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
			prpPmainSchema.setArgueSolution(rs.getString("argueSolution"));
			prpPmainSchema.setArbitBoardName(rs.getString("arbitBoardName"));
			prpPmainSchema.setPayTimes("" + rs.getInt("payTimes"));
			prpPmainSchema.setEndorseTimes("" + rs.getInt("endorseTimes"));
			prpPmainSchema.setClaimTimes("" + rs.getInt("claimTimes"));
			prpPmainSchema.setMakeCom(rs.getString("makeCom"));
			prpPmainSchema.setOperateSite(rs.getString("operateSite"));
			prpPmainSchema.setComCode(rs.getString("comCode"));
			prpPmainSchema.setHandlerCode(rs.getString("handlerCode"));
			prpPmainSchema.setHandler1Code(rs.getString("handler1Code"));
			prpPmainSchema.setApproverCode(rs.getString("approverCode"));
			prpPmainSchema.setUnderWriteCode(rs.getString("underWriteCode"));
			prpPmainSchema.setUnderWriteName(rs.getString("underWriteName"));
			prpPmainSchema.setOperatorCode(rs.getString("operatorCode"));
			prpPmainSchema.setInputDate(rs.getDate("inputDate") + "");
			prpPmainSchema.setInputHour("" + rs.getInt("inputHour"));
			prpPmainSchema.setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
			prpPmainSchema.setStatisticsYM(rs.getDate("statisticsYM") + "");
			prpPmainSchema.setAgentCode(rs.getString("agentCode"));
			prpPmainSchema.setCoinsFlag(rs.getString("coinsFlag"));
			prpPmainSchema.setReinsFlag(rs.getString("reinsFlag"));
			prpPmainSchema.setAllinsFlag(rs.getString("allinsFlag"));
			prpPmainSchema.setUnderWriteFlag(rs.getString("underWriteFlag"));
			prpPmainSchema.setOthFlag(rs.getString("othFlag"));
			prpPmainSchema.setFlag(rs.getString("flag"));
			prpPmainSchema.setDisRate1("" + rs.getDouble("disRate1"));
			prpPmainSchema.setBusinessFlag(rs.getString("businessFlag"));
			prpPmainSchema.setPayMode(rs.getString("payMode"));
			prpPmainSchema.setUpdaterCode(rs.getString("updaterCode"));
			// Same date rule as above: a NULL UpdateDate or SignDate is stored as the text null.
			prpPmainSchema.setUpdateDate(""+rs.getDate("updateDate"));
			// Read as a string, matching the setString used for UpdateHour in insert and update.
			prpPmainSchema.setUpdateHour(rs.getString("updateHour"));
			prpPmainSchema.setSignDate(""+rs.getDate("signDate"));
			prpPmainSchema.setShareHolderFlag(rs.getString("shareHolderFlag"));
			prpPmainSchema.setAgreementNo(rs.getString("agreementNo"));
			prpPmainSchema.setInquiryNo(rs.getString("inquiryNo"));
			prpPmainSchema.setRemark(rs.getString("remark"));
			prpPmainSchema.setManualType(rs.getString("manualType"));
			prpPmainSchema.setVisaCode(rs.getString("visaCode"));
			prpPmainSchema.setBusinessType(rs.getString("BusinessType"));
			prpPmainSchema.setBusinessType1(rs.getString("BusinessType1"));
			prpPmainSchema.setUnitCode(rs.getString("UnitCode"));
			// StatQuantity and SumInsured stay text as read; no number conversion is done for
			// them.
			prpPmainSchema.setStatQuantity(rs.getString("StatQuantity"));
			prpPmainSchema.setStatUnitCode(rs.getString("StatUnitCode"));
			prpPmainSchema.setSumInsured(rs.getString("SumInsured"));
			prpPmainSchema.setArticleType(rs.getString("ArticleType"));
			prpPmainSchema.setBusinessProvince(rs.getString("BusinessProvince"));
			prpPmainSchema.setBusinessTown(rs.getString("BusinessTown"));
			prpPmainSchema.setBusinessCounty(rs.getString("BusinessCounty"));
			prpPmainSchema.setBusinessAreaName(rs.getString("BusinessAreaName"));
			// PrintDate and PayDate are read as timestamps, not dates, so the time part is not
			// dropped by the read. Both pass through ChgData.nullToString before becoming text.
			prpPmainSchema.setPrintDate("" + ChgData.nullToString(rs.getTimestamp("PrintDate")));
			prpPmainSchema.setPayDate("" + ChgData.nullToString(rs.getTimestamp("PayDate")));
			// StartMinute and EndMinute are read with getInt, so NULL becomes "0".
			prpPmainSchema.setStartMinute(""+rs.getInt("StartMinute"));
			prpPmainSchema.setEndMinute(""+rs.getInt("EndMinute"));
			prpPmainSchema.setThirdKnow(rs.getString("thirdKnow"));
			prpPmainSchema.setLimitAmount(""+rs.getDouble("limitAmount"));
			// NoTaxPremium, TaxFee, ChgNoTaxPremium and ChgTaxFee are passed to the schema as
			// double values rather than as text.
			prpPmainSchema.setNoTaxPremium(rs.getDouble("noTaxPremium"));
			prpPmainSchema.setTaxFee(rs.getDouble("taxFee"));
			// The change amounts are read as doubles and turned into text such as "250.0".
			prpPmainSchema.setChgAmount("" + rs.getDouble("chgAmount"));
			prpPmainSchema.setChgPremium("" + rs.getDouble("chgPremium"));
			prpPmainSchema.setChgSubPrem("" + rs.getDouble("chgSubPrem"));
			prpPmainSchema.setChgQuantity("" + rs.getDouble("chgQuantity"));
			prpPmainSchema.setChgStatQuantity("" + rs.getDouble("chgStatQuantity"));
			prpPmainSchema.setChgInsured("" + rs.getDouble("chgInsured"));
			prpPmainSchema.setChgLimitAmount("" + rs.getDouble("chgLimitAmount"));
			prpPmainSchema.setChgNoTaxPremium(rs.getDouble("chgNoTaxPremium"));
			prpPmainSchema.setChgTaxFee(rs.getDouble("chgTaxFee"));
			vector.add(prpPmainSchema);
		}
		// With no matching rows an empty Vector is returned.
		rs.close();
		return vector;
	}
}
