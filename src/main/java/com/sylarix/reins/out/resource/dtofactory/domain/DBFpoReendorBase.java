/*
 * Maps FpoReendor table rows to FpoReendorDto objects and back, working through a DBManager that
 * the caller supplies. The keyed operations are insert, update, delete and findByPrimaryKey. Each
 * binds parameters onto a statement that dbManager holds between prepareStatement and
 * executePreparedUpdate or executePreparedQuery, so the calls must run in that order with no other
 * statement prepared on the same manager in between. The condition-based operations put
 * caller-supplied predicate text after Where and run it directly. Every read goes through
 * generateDto, which fills a DTO from the current row by column position.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:分保批单表:FpoReendor's DB Base Class</p>
 */
public class DBFpoReendorBase {
	/**
	 * Set by the constructor and visible to subclasses; every query and update in this class runs
	 * through it, and nothing here opens, commits or closes it.
	 */
	protected DBManager dbManager = null;
	/**
	 * Shared by all instances; each method logs its SQL text at debug level before running it, so
	 * the condition-based methods also log the full predicate that was passed in.
	 */
	private static Logger logger = Logger.getLogger(DBFpoReendorBase.class);
	public DBFpoReendorBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Writes one new row from every DTO field. Parameter n binds the nth column of the Insert
	 * column list, 67 in all. A new column must therefore go into the list, the placeholders and
	 * these setters at the same position, with setString, setInt, setDouble or setDateTime chosen
	 * to match the type generateDto reads back. Any database rejection surfaces as the exception
	 * thrown by executePreparedUpdate.
	 */
	public void insert(FpoReendorDto fpoReendorDto) throws Exception {
		String statement = " Insert Into FpoReendor ( reendorNo, endorNo, endorDate, endorType, endorDesc, repolicyNo, noticeNo, policyNo, dangerNo, proposalNo, enquiryNo, classCode, riskCode, comCode, comName, uwYear, reportDate, insuredName, periodFlag, startDate, endDate, itemName, currency, amount, premium, baseRate, baseAmount, basePremium, shareRate, reamount, repremium, brokerageRate, brokerage, netPremium, taxRate, payTimes, endorTimes, businessFlag, reinsType, remarks, makeComCode, createrCode, createDate, updaterCode, updateDate, underWriteCode, underWriteFlag, coinsFlag, reinsureFlag, endorseFlag, sendFlag, underWriteEndDate, flag, amountChg, premiumChg, postFlag, acceptEnquiryNo, noTaxPremium, taxFee, baseNoTaxPremium, baseTaxFee, noTaxRePremium, reTaxFee, netNoTaxPremium, netTaxFee, noTaxPremiumChg, taxFeeChg)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		logger.debug(statement);
		// Must come before the setters, because the setters bind onto the statement that dbManager
		// now holds rather than onto a returned object.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fpoReendorDto.getReendorNo());
		dbManager.setString(2, fpoReendorDto.getEndorNo());
		dbManager.setDateTime(3, fpoReendorDto.getEndorDate());
		dbManager.setString(4, fpoReendorDto.getEndorType());
		dbManager.setString(5, fpoReendorDto.getEndorDesc());
		dbManager.setString(6, fpoReendorDto.getRepolicyNo());
		dbManager.setString(7, fpoReendorDto.getNoticeNo());
		dbManager.setString(8, fpoReendorDto.getPolicyNo());
		dbManager.setInt(9, fpoReendorDto.getDangerNo());
		dbManager.setString(10, fpoReendorDto.getProposalNo());
		dbManager.setString(11, fpoReendorDto.getEnquiryNo());
		dbManager.setString(12, fpoReendorDto.getClassCode());
		dbManager.setString(13, fpoReendorDto.getRiskCode());
		dbManager.setString(14, fpoReendorDto.getComCode());
		dbManager.setString(15, fpoReendorDto.getComName());
		dbManager.setString(16, fpoReendorDto.getUwYear());
		dbManager.setDateTime(17, fpoReendorDto.getReportDate());
		dbManager.setString(18, fpoReendorDto.getInsuredName());
		dbManager.setString(19, fpoReendorDto.getPeriodFlag());
		dbManager.setDateTime(20, fpoReendorDto.getStartDate());
		dbManager.setDateTime(21, fpoReendorDto.getEndDate());
		dbManager.setString(22, fpoReendorDto.getItemName());
		dbManager.setString(23, fpoReendorDto.getCurrency());
		dbManager.setDouble(24, fpoReendorDto.getAmount());
		dbManager.setDouble(25, fpoReendorDto.getPremium());
		dbManager.setDouble(26, fpoReendorDto.getBaseRate());
		dbManager.setDouble(27, fpoReendorDto.getBaseAmount());
		dbManager.setDouble(28, fpoReendorDto.getBasePremium());
		dbManager.setDouble(29, fpoReendorDto.getShareRate());
		dbManager.setDouble(30, fpoReendorDto.getReamount());
		dbManager.setDouble(31, fpoReendorDto.getRepremium());
		dbManager.setDouble(32, fpoReendorDto.getBrokerageRate());
		dbManager.setDouble(33, fpoReendorDto.getBrokerage());
		dbManager.setDouble(34, fpoReendorDto.getNetPremium());
		dbManager.setDouble(35, fpoReendorDto.getTaxRate());
		dbManager.setInt(36, fpoReendorDto.getPayTimes());
		dbManager.setInt(37, fpoReendorDto.getEndorTimes());
		dbManager.setString(38, fpoReendorDto.getBusinessFlag());
		dbManager.setString(39, fpoReendorDto.getReinsType());
		dbManager.setString(40, fpoReendorDto.getRemarks());
		dbManager.setString(41, fpoReendorDto.getMakeComCode());
		dbManager.setString(42, fpoReendorDto.getCreaterCode());
		dbManager.setDateTime(43, fpoReendorDto.getCreateDate());
		dbManager.setString(44, fpoReendorDto.getUpdaterCode());
		dbManager.setDateTime(45, fpoReendorDto.getUpdateDate());
		dbManager.setString(46, fpoReendorDto.getUnderWriteCode());
		dbManager.setString(47, fpoReendorDto.getUnderWriteFlag());
		dbManager.setString(48, fpoReendorDto.getCoinsFlag());
		dbManager.setString(49, fpoReendorDto.getReinsureFlag());
		dbManager.setString(50, fpoReendorDto.getEndorseFlag());
		dbManager.setString(51, fpoReendorDto.getSendFlag());
		dbManager.setDateTime(52, fpoReendorDto.getUnderWriteEndDate());
		dbManager.setString(53, fpoReendorDto.getFlag());
		dbManager.setDouble(54, fpoReendorDto.getAmountChg());
		dbManager.setDouble(55, fpoReendorDto.getPremiumChg());
		dbManager.setString(56, fpoReendorDto.getPostFlag());
		dbManager.setString(57, fpoReendorDto.getAcceptEnquiryNo());
		dbManager.setDouble(58, fpoReendorDto.getNoTaxPremium());
		dbManager.setDouble(59, fpoReendorDto.getTaxFee());
		dbManager.setDouble(60, fpoReendorDto.getBaseNoTaxPremium());
		dbManager.setDouble(61, fpoReendorDto.getBaseTaxFee());
		dbManager.setDouble(62, fpoReendorDto.getNoTaxRePremium());
		dbManager.setDouble(63, fpoReendorDto.getReTaxFee());
		dbManager.setDouble(64, fpoReendorDto.getNetNoTaxPremium());
		dbManager.setDouble(65, fpoReendorDto.getNetTaxFee());
		dbManager.setDouble(66, fpoReendorDto.getNoTaxPremiumChg());
		dbManager.setDouble(67, fpoReendorDto.getTaxFeeChg());
		// The affected-row count is not returned here, unlike in deleteByConditions.
		dbManager.executePreparedUpdate();
	}
	/**
	 * The row count is discarded, so the caller cannot tell whether any row had this reendorNo.
	 */
	public void delete(String reendorNo) throws Exception {
		String statement = " Delete From FpoReendor Where reendorNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, reendorNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Overwrites every non-key column, creation fields included, with whatever the DTO holds, so
	 * any field the caller did not set is written over the stored value. Set positions 1 to 66
	 * follow the Select column order without reendorNo. The key is bound at 67 for the Where
	 * clause, so reendorNo itself can never be changed by this method.
	 */
	public void update(FpoReendorDto fpoReendorDto) throws Exception {
		String statement = " Update FpoReendor Set endorNo = ?, endorDate = ?, endorType = ?, endorDesc = ?, repolicyNo = ?, noticeNo = ?, policyNo = ?, dangerNo = ?, proposalNo = ?, enquiryNo = ?, classCode = ?, riskCode = ?, comCode = ?, comName = ?, uwYear = ?, reportDate = ?, insuredName = ?, periodFlag = ?, startDate = ?, endDate = ?, itemName = ?, currency = ?, amount = ?, premium = ?, baseRate = ?, baseAmount = ?, basePremium = ?, shareRate = ?, reamount = ?, repremium = ?, brokerageRate = ?, brokerage = ?, netPremium = ?, taxRate = ?, payTimes = ?, endorTimes = ?, businessFlag = ?, reinsType = ?, remarks = ?, makeComCode = ?, createrCode = ?, createDate = ?, updaterCode = ?, updateDate = ?, underWriteCode = ?, underWriteFlag = ?, coinsFlag = ?, reinsureFlag = ?, endorseFlag = ?, sendFlag = ?, underWriteEndDate = ?, flag = ?, amountChg = ?, premiumChg = ?, postFlag = ?, acceptEnquiryNo = ?, noTaxPremium = ?, taxFee = ?, baseNoTaxPremium = ?, baseTaxFee = ?, noTaxRePremium = ?, reTaxFee = ?, netNoTaxPremium = ?, netTaxFee = ?, noTaxPremiumChg = ?, taxFeeChg = ?"
			+ " Where reendorNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fpoReendorDto.getEndorNo());
		dbManager.setDateTime(2, fpoReendorDto.getEndorDate());
		dbManager.setString(3, fpoReendorDto.getEndorType());
		dbManager.setString(4, fpoReendorDto.getEndorDesc());
		dbManager.setString(5, fpoReendorDto.getRepolicyNo());
		dbManager.setString(6, fpoReendorDto.getNoticeNo());
		dbManager.setString(7, fpoReendorDto.getPolicyNo());
		dbManager.setInt(8, fpoReendorDto.getDangerNo());
		dbManager.setString(9, fpoReendorDto.getProposalNo());
		dbManager.setString(10, fpoReendorDto.getEnquiryNo());
		dbManager.setString(11, fpoReendorDto.getClassCode());
		dbManager.setString(12, fpoReendorDto.getRiskCode());
		dbManager.setString(13, fpoReendorDto.getComCode());
		dbManager.setString(14, fpoReendorDto.getComName());
		dbManager.setString(15, fpoReendorDto.getUwYear());
		dbManager.setDateTime(16, fpoReendorDto.getReportDate());
		dbManager.setString(17, fpoReendorDto.getInsuredName());
		dbManager.setString(18, fpoReendorDto.getPeriodFlag());
		dbManager.setDateTime(19, fpoReendorDto.getStartDate());
		dbManager.setDateTime(20, fpoReendorDto.getEndDate());
		dbManager.setString(21, fpoReendorDto.getItemName());
		dbManager.setString(22, fpoReendorDto.getCurrency());
		dbManager.setDouble(23, fpoReendorDto.getAmount());
		dbManager.setDouble(24, fpoReendorDto.getPremium());
		dbManager.setDouble(25, fpoReendorDto.getBaseRate());
		dbManager.setDouble(26, fpoReendorDto.getBaseAmount());
		dbManager.setDouble(27, fpoReendorDto.getBasePremium());
		dbManager.setDouble(28, fpoReendorDto.getShareRate());
		dbManager.setDouble(29, fpoReendorDto.getReamount());
		dbManager.setDouble(30, fpoReendorDto.getRepremium());
		dbManager.setDouble(31, fpoReendorDto.getBrokerageRate());
		dbManager.setDouble(32, fpoReendorDto.getBrokerage());
		dbManager.setDouble(33, fpoReendorDto.getNetPremium());
		dbManager.setDouble(34, fpoReendorDto.getTaxRate());
		dbManager.setInt(35, fpoReendorDto.getPayTimes());
		dbManager.setInt(36, fpoReendorDto.getEndorTimes());
		dbManager.setString(37, fpoReendorDto.getBusinessFlag());
		dbManager.setString(38, fpoReendorDto.getReinsType());
		dbManager.setString(39, fpoReendorDto.getRemarks());
		dbManager.setString(40, fpoReendorDto.getMakeComCode());
		dbManager.setString(41, fpoReendorDto.getCreaterCode());
		dbManager.setDateTime(42, fpoReendorDto.getCreateDate());
		dbManager.setString(43, fpoReendorDto.getUpdaterCode());
		dbManager.setDateTime(44, fpoReendorDto.getUpdateDate());
		dbManager.setString(45, fpoReendorDto.getUnderWriteCode());
		dbManager.setString(46, fpoReendorDto.getUnderWriteFlag());
		dbManager.setString(47, fpoReendorDto.getCoinsFlag());
		dbManager.setString(48, fpoReendorDto.getReinsureFlag());
		dbManager.setString(49, fpoReendorDto.getEndorseFlag());
		dbManager.setString(50, fpoReendorDto.getSendFlag());
		dbManager.setDateTime(51, fpoReendorDto.getUnderWriteEndDate());
		dbManager.setString(52, fpoReendorDto.getFlag());
		dbManager.setDouble(53, fpoReendorDto.getAmountChg());
		dbManager.setDouble(54, fpoReendorDto.getPremiumChg());
		dbManager.setString(55, fpoReendorDto.getPostFlag());
		dbManager.setString(56, fpoReendorDto.getAcceptEnquiryNo());
		dbManager.setDouble(57, fpoReendorDto.getNoTaxPremium());
		dbManager.setDouble(58, fpoReendorDto.getTaxFee());
		dbManager.setDouble(59, fpoReendorDto.getBaseNoTaxPremium());
		dbManager.setDouble(60, fpoReendorDto.getBaseTaxFee());
		dbManager.setDouble(61, fpoReendorDto.getNoTaxRePremium());
		dbManager.setDouble(62, fpoReendorDto.getReTaxFee());
		dbManager.setDouble(63, fpoReendorDto.getNetNoTaxPremium());
		dbManager.setDouble(64, fpoReendorDto.getNetTaxFee());
		dbManager.setDouble(65, fpoReendorDto.getNoTaxPremiumChg());
		dbManager.setDouble(66, fpoReendorDto.getTaxFeeChg());
		// Binds the Where key last; since the count is discarded, a reendorNo with no matching row
		// goes unnoticed.
		dbManager.setString(67, fpoReendorDto.getReendorNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns the row with the given reendorNo as a DTO, or null when none exists, so callers must
	 * check for null; only the first row is converted even if more matched.
	 */
	public FpoReendorDto findByPrimaryKey(String reendorNo) throws Exception {
		String statement = " Select reendorNo, endorNo, endorDate, endorType, endorDesc, repolicyNo, noticeNo, policyNo, dangerNo, proposalNo, enquiryNo, classCode, riskCode, comCode, comName, uwYear, reportDate, insuredName, periodFlag, startDate, endDate, itemName, currency, amount, premium, baseRate, baseAmount, basePremium, shareRate, reamount, repremium, brokerageRate, brokerage, netPremium, taxRate, payTimes, endorTimes, businessFlag, reinsType, remarks, makeComCode, createrCode, createDate, updaterCode, updateDate, underWriteCode, underWriteFlag, coinsFlag, reinsureFlag, endorseFlag, sendFlag, underWriteEndDate, flag, amountChg, premiumChg, postFlag, acceptEnquiryNo, noTaxPremium, taxFee, baseNoTaxPremium, baseTaxFee, noTaxRePremium, reTaxFee, netNoTaxPremium, netTaxFee, noTaxPremiumChg, taxFeeChg From FpoReendor"
			+ " Where reendorNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, reendorNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FpoReendorDto fpoReendorDto = null;
		if (resultSet.next()) {
			fpoReendorDto = generateDto(resultSet);
		}
		// Reached on both the found and not-found paths; the DTO has already copied its values, so
		// closing here loses nothing.
		resultSet.close();
		return fpoReendorDto;
	}
	/**
	 * conditions is appended verbatim after Where, so it must be a complete SQL predicate; a
	 * caller wanting every row must pass something always true, such as 1=1. pageNo 0 or below
	 * returns every matching row; otherwise a page holds at most rowsPerPage rows. Example: pageNo
	 * 3 with rowsPerPage 10 calls locate with offset 20, then adds rows while count is 1 to 10 and
	 * stops when the eleventh row is reached.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select reendorNo, endorNo, endorDate, endorType, endorDesc, repolicyNo, noticeNo, policyNo, dangerNo, proposalNo, enquiryNo, classCode, riskCode, comCode, comName, uwYear, reportDate, insuredName, periodFlag, startDate, endDate, itemName, currency, amount, premium, baseRate, baseAmount, basePremium, shareRate, reamount, repremium, brokerageRate, brokerage, netPremium, taxRate, payTimes, endorTimes, businessFlag, reinsType, remarks, makeComCode, createrCode, createDate, updaterCode, updateDate, underWriteCode, underWriteFlag, coinsFlag, reinsureFlag, endorseFlag, sendFlag, underWriteEndDate, flag, amountChg, premiumChg, postFlag, acceptEnquiryNo, noTaxPremium, taxFee, baseNoTaxPremium, baseTaxFee, noTaxRePremium, reTaxFee, netNoTaxPremium, netTaxFee, noTaxPremiumChg, taxFeeChg From FpoReendor" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		// Runs the assembled text directly rather than as a prepared statement, because the
		// predicate is plain text with no placeholders to bind.
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// Page 1 starts from the cursor's initial position, so locate is only needed for later
		// pages.
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		// count counts rows read since the locate position, so it is the row number within this
		// page, not within the whole result.
		while (resultSet.next()) {
			count++;
			// With a positive pageNo and rowsPerPage 0, the first row already gives count 1 > 0,
			// so the result is an empty collection.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	/**
	 * Passing pageNo 0 turns off both locate and the row limit, so every matching row is returned
	 * and rowsPerPage is never read.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Deletes every row matching the raw predicate and returns the row count that executeUpdate
	 * reports.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FpoReendor Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * count(*) without Group By always yields exactly one row, so next() is not checked and zero
	 * matches give 0. Paired with the paged finder, the result gives the page total: for example,
	 * 25 rows at 10 per page need 3 pages.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FpoReendor Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Reads the row under the cursor by positions 1 to 67. Both finders select the columns in
	 * exactly this order, so a column moved in either Select but not here would load values into
	 * the wrong fields. Date columns go through getDateTime with the same extra leading argument
	 * for each; the other columns use the getter that matches their setter type in insert.
	 */
	private FpoReendorDto generateDto(ResultSet resultSet) throws Exception {
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		fpoReendorDto.setReendorNo(dbManager.getString(resultSet, 1));
		fpoReendorDto.setEndorNo(dbManager.getString(resultSet, 2));
		fpoReendorDto.setEndorDate(dbManager.getDateTime(resultSet, 13, 3));
		fpoReendorDto.setEndorType(dbManager.getString(resultSet, 4));
		fpoReendorDto.setEndorDesc(dbManager.getString(resultSet, 5));
		fpoReendorDto.setRepolicyNo(dbManager.getString(resultSet, 6));
		fpoReendorDto.setNoticeNo(dbManager.getString(resultSet, 7));
		fpoReendorDto.setPolicyNo(dbManager.getString(resultSet, 8));
		fpoReendorDto.setDangerNo(dbManager.getInt(resultSet, 9));
		fpoReendorDto.setProposalNo(dbManager.getString(resultSet, 10));
		fpoReendorDto.setEnquiryNo(dbManager.getString(resultSet, 11));
		fpoReendorDto.setClassCode(dbManager.getString(resultSet, 12));
		fpoReendorDto.setRiskCode(dbManager.getString(resultSet, 13));
		fpoReendorDto.setComCode(dbManager.getString(resultSet, 14));
		fpoReendorDto.setComName(dbManager.getString(resultSet, 15));
		fpoReendorDto.setUwYear(dbManager.getString(resultSet, 16));
		fpoReendorDto.setReportDate(dbManager.getDateTime(resultSet, 13, 17));
		fpoReendorDto.setInsuredName(dbManager.getString(resultSet, 18));
		fpoReendorDto.setPeriodFlag(dbManager.getString(resultSet, 19));
		fpoReendorDto.setStartDate(dbManager.getDateTime(resultSet, 13, 20));
		fpoReendorDto.setEndDate(dbManager.getDateTime(resultSet, 13, 21));
		fpoReendorDto.setItemName(dbManager.getString(resultSet, 22));
		fpoReendorDto.setCurrency(dbManager.getString(resultSet, 23));
		fpoReendorDto.setAmount(dbManager.getDouble(resultSet, 24));
		fpoReendorDto.setPremium(dbManager.getDouble(resultSet, 25));
		fpoReendorDto.setBaseRate(dbManager.getDouble(resultSet, 26));
		fpoReendorDto.setBaseAmount(dbManager.getDouble(resultSet, 27));
		fpoReendorDto.setBasePremium(dbManager.getDouble(resultSet, 28));
		fpoReendorDto.setShareRate(dbManager.getDouble(resultSet, 29));
		fpoReendorDto.setReamount(dbManager.getDouble(resultSet, 30));
		fpoReendorDto.setRepremium(dbManager.getDouble(resultSet, 31));
		fpoReendorDto.setBrokerageRate(dbManager.getDouble(resultSet, 32));
		fpoReendorDto.setBrokerage(dbManager.getDouble(resultSet, 33));
		fpoReendorDto.setNetPremium(dbManager.getDouble(resultSet, 34));
		fpoReendorDto.setTaxRate(dbManager.getDouble(resultSet, 35));
		fpoReendorDto.setPayTimes(dbManager.getInt(resultSet, 36));
		fpoReendorDto.setEndorTimes(dbManager.getInt(resultSet, 37));
		fpoReendorDto.setBusinessFlag(dbManager.getString(resultSet, 38));
		fpoReendorDto.setReinsType(dbManager.getString(resultSet, 39));
		fpoReendorDto.setRemarks(dbManager.getString(resultSet, 40));
		fpoReendorDto.setMakeComCode(dbManager.getString(resultSet, 41));
		fpoReendorDto.setCreaterCode(dbManager.getString(resultSet, 42));
		fpoReendorDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 43));
		fpoReendorDto.setUpdaterCode(dbManager.getString(resultSet, 44));
		fpoReendorDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 45));
		fpoReendorDto.setUnderWriteCode(dbManager.getString(resultSet, 46));
		fpoReendorDto.setUnderWriteFlag(dbManager.getString(resultSet, 47));
		fpoReendorDto.setCoinsFlag(dbManager.getString(resultSet, 48));
		fpoReendorDto.setReinsureFlag(dbManager.getString(resultSet, 49));
		fpoReendorDto.setEndorseFlag(dbManager.getString(resultSet, 50));
		fpoReendorDto.setSendFlag(dbManager.getString(resultSet, 51));
		fpoReendorDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet, 13, 52));
		fpoReendorDto.setFlag(dbManager.getString(resultSet, 53));
		fpoReendorDto.setAmountChg(dbManager.getDouble(resultSet, 54));
		fpoReendorDto.setPremiumChg(dbManager.getDouble(resultSet, 55));
		fpoReendorDto.setPostFlag(dbManager.getString(resultSet, 56));
		fpoReendorDto.setAcceptEnquiryNo(dbManager.getString(resultSet, 57));
		fpoReendorDto.setNoTaxPremium(dbManager.getDouble(resultSet, 58));
		fpoReendorDto.setTaxFee(dbManager.getDouble(resultSet, 59));
		fpoReendorDto.setBaseNoTaxPremium(dbManager.getDouble(resultSet, 60));
		fpoReendorDto.setBaseTaxFee(dbManager.getDouble(resultSet, 61));
		fpoReendorDto.setNoTaxRePremium(dbManager.getDouble(resultSet, 62));
		fpoReendorDto.setReTaxFee(dbManager.getDouble(resultSet, 63));
		fpoReendorDto.setNetNoTaxPremium(dbManager.getDouble(resultSet, 64));
		fpoReendorDto.setNetTaxFee(dbManager.getDouble(resultSet, 65));
		fpoReendorDto.setNoTaxPremiumChg(dbManager.getDouble(resultSet, 66));
		fpoReendorDto.setTaxFeeChg(dbManager.getDouble(resultSet, 67));
		return fpoReendorDto;
	}
}
