/*
 * Persists the FhTreaty table, one row per treatyNo, through a shared DBManager, with FhTreatyDto
 * as the in-memory form of a row. Each keyed method prepares a statement, binds values by position
 * and executes it. Because a row has 77 columns, insert, update, the select lists and generateDto
 * each list them in one fixed order, and a column change must be made in all of them. update
 * shifts every position down by one because treatyNo moves to the end, while the selects and
 * generateDto keep the insert order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:合约主表:FhTreaty's DB Base Class</p>
 */
public class DBFhTreatyBase {
	/**
	 * Shared by every method. The set and get calls name only a position, so each prepare, bind
	 * and execute sequence assumes nothing else uses this DBManager between those steps. A null
	 * passed to the constructor is stored as is and fails on the first call that uses it.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhTreatyBase.class);
	public DBFhTreatyBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Binds all 77 columns, putting the k-th listed column at position k. The placeholder count,
	 * the column list and the setter calls must stay in step: a setter out of place puts a value
	 * into the wrong column. Values are taken from the DTO as they are, with no defaults filled in
	 * here.
	 */
	public void insert(FhTreatyDto fhTreatyDto) throws Exception {
		String statement = " Insert Into FhTreaty ( treatyNo, exTreatyNo, optType, refNo, treatyName, treatyEName, cleanMode, reckonDate, closeMode, closeDate, treatyType, uwYear, startDate, endDate, extendDate, logoutDate, rePremiumBase, calculateBase, reinsureBase, currency, limitValue, reinsureRate, retentionValue, lowerLimitValue, largeLossFlag, largeLossValue, controlFlag, cashLossFlag, cashLossValue, accDate, dueDate, creditLetter, creditLetterNo, lowerCommRate, upperCommRate, basePayRate, adjustRate, adjustCommRate, xLTreatyNo, xLTreatyLev, eGPI, estiRePremium, xLRate, payRePremium, payLowRePremium, resumeTime, resumePremium, accPeriod, commRate, exchRateMode, coinsLimitRate, partLimitRate, inLimitRate, inShareRate, inReinsCode, broker, exchangeFlag, extendFlag, stateFlag, remarks, createrCode, createDate, updaterCode, updateDate, underwriteCode, underwriteEndDate, flag, reinsRate, floatCommFlag, acceptanceFlag, TreatyFormalNo, treatyFormalName, cleanStartDate, paidRateFormat, paidRateFormula, commRateCalStartDate, commRateFormula)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// Only the statement text with its placeholders is logged; the bound values do not reach
		// the log here.
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		// treatyNo, the key, is bound at position 1 here but at position 77 in update.
		dbManager.setString(1, fhTreatyDto.getTreatyNo());
		dbManager.setString(2, fhTreatyDto.getExTreatyNo());
		dbManager.setString(3, fhTreatyDto.getOptType());
		dbManager.setString(4, fhTreatyDto.getRefNo());
		dbManager.setString(5, fhTreatyDto.getTreatyName());
		dbManager.setString(6, fhTreatyDto.getTreatyEName());
		dbManager.setString(7, fhTreatyDto.getCleanMode());
		// reckonDate is an integer column bound with setInt, not a date. accDate, dueDate,
		// xLTreatyLev and resumeTime are bound the same way.
		dbManager.setInt(8, fhTreatyDto.getReckonDate());
		dbManager.setString(9, fhTreatyDto.getCloseMode());
		// closeDate, startDate, endDate, extendDate, logoutDate, createDate, updateDate and
		// underwriteEndDate are the eight columns passed through setDateTime. generateDto reads
		// exactly these eight back with getDateTime.
		dbManager.setDateTime(10, fhTreatyDto.getCloseDate());
		dbManager.setString(11, fhTreatyDto.getTreatyType());
		dbManager.setString(12, fhTreatyDto.getUwYear());
		dbManager.setDateTime(13, fhTreatyDto.getStartDate());
		dbManager.setDateTime(14, fhTreatyDto.getEndDate());
		dbManager.setDateTime(15, fhTreatyDto.getExtendDate());
		dbManager.setDateTime(16, fhTreatyDto.getLogoutDate());
		dbManager.setString(17, fhTreatyDto.getRePremiumBase());
		dbManager.setString(18, fhTreatyDto.getCalculateBase());
		dbManager.setString(19, fhTreatyDto.getReinsureBase());
		dbManager.setString(20, fhTreatyDto.getCurrency());
		// Positions 21 to 24, limitValue through lowerLimitValue, are doubles. Most of the amount
		// and rate columns that follow also go through setDouble.
		dbManager.setDouble(21, fhTreatyDto.getLimitValue());
		dbManager.setDouble(22, fhTreatyDto.getReinsureRate());
		dbManager.setDouble(23, fhTreatyDto.getRetentionValue());
		dbManager.setDouble(24, fhTreatyDto.getLowerLimitValue());
		dbManager.setString(25, fhTreatyDto.getLargeLossFlag());
		dbManager.setDouble(26, fhTreatyDto.getLargeLossValue());
		dbManager.setString(27, fhTreatyDto.getControlFlag());
		dbManager.setString(28, fhTreatyDto.getCashLossFlag());
		dbManager.setDouble(29, fhTreatyDto.getCashLossValue());
		dbManager.setInt(30, fhTreatyDto.getAccDate());
		dbManager.setInt(31, fhTreatyDto.getDueDate());
		dbManager.setString(32, fhTreatyDto.getCreditLetter());
		dbManager.setString(33, fhTreatyDto.getCreditLetterNo());
		dbManager.setDouble(34, fhTreatyDto.getLowerCommRate());
		dbManager.setDouble(35, fhTreatyDto.getUpperCommRate());
		dbManager.setDouble(36, fhTreatyDto.getBasePayRate());
		dbManager.setDouble(37, fhTreatyDto.getAdjustRate());
		dbManager.setDouble(38, fhTreatyDto.getAdjustCommRate());
		// xLTreatyNo at 39 is bound as a string, and xLTreatyLev at 40 as an integer.
		dbManager.setString(39, fhTreatyDto.getXLTreatyNo());
		dbManager.setInt(40, fhTreatyDto.getXLTreatyLev());
		dbManager.setDouble(41, fhTreatyDto.getEGPI());
		dbManager.setDouble(42, fhTreatyDto.getEstiRePremium());
		dbManager.setDouble(43, fhTreatyDto.getXLRate());
		dbManager.setDouble(44, fhTreatyDto.getPayRePremium());
		dbManager.setDouble(45, fhTreatyDto.getPayLowRePremium());
		// resumeTime is an integer at 46, between the doubles payLowRePremium and resumePremium.
		dbManager.setInt(46, fhTreatyDto.getResumeTime());
		dbManager.setDouble(47, fhTreatyDto.getResumePremium());
		dbManager.setString(48, fhTreatyDto.getAccPeriod());
		dbManager.setDouble(49, fhTreatyDto.getCommRate());
		dbManager.setString(50, fhTreatyDto.getExchRateMode());
		dbManager.setDouble(51, fhTreatyDto.getCoinsLimitRate());
		dbManager.setDouble(52, fhTreatyDto.getPartLimitRate());
		dbManager.setDouble(53, fhTreatyDto.getInLimitRate());
		dbManager.setDouble(54, fhTreatyDto.getInShareRate());
		dbManager.setString(55, fhTreatyDto.getInReinsCode());
		dbManager.setString(56, fhTreatyDto.getBroker());
		dbManager.setString(57, fhTreatyDto.getExchangeFlag());
		dbManager.setString(58, fhTreatyDto.getExtendFlag());
		dbManager.setString(59, fhTreatyDto.getStateFlag());
		dbManager.setString(60, fhTreatyDto.getRemarks());
		dbManager.setString(61, fhTreatyDto.getCreaterCode());
		// The creater and updater codes and dates are bound from the DTO like any other field;
		// this insert sets no timestamp of its own.
		dbManager.setDateTime(62, fhTreatyDto.getCreateDate());
		dbManager.setString(63, fhTreatyDto.getUpdaterCode());
		dbManager.setDateTime(64, fhTreatyDto.getUpdateDate());
		dbManager.setString(65, fhTreatyDto.getUnderwriteCode());
		dbManager.setDateTime(66, fhTreatyDto.getUnderwriteEndDate());
		dbManager.setString(67, fhTreatyDto.getFlag());
		dbManager.setDouble(68, fhTreatyDto.getReinsRate());
		dbManager.setString(69, fhTreatyDto.getFloatCommFlag());
		dbManager.setString(70, fhTreatyDto.getAcceptanceFlag());
		dbManager.setString(71, fhTreatyDto.getTreatyFormalNo());
		dbManager.setString(72, fhTreatyDto.getTreatyFormalName());
		// cleanStartDate and commRateCalStartDate, at 73 and 76, are bound with setString. They
		// are stored as whatever text the DTO holds, unlike the setDateTime columns.
		dbManager.setString(73, fhTreatyDto.getCleanStartDate());
		dbManager.setString(74, fhTreatyDto.getPaidRateFormat());
		dbManager.setString(75, fhTreatyDto.getPaidRateFormula());
		dbManager.setString(76, fhTreatyDto.getCommRateCalStartDate());
		dbManager.setString(77, fhTreatyDto.getCommRateFormula());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Deletes by treatyNo alone. Only the FhTreaty row is removed; rows with the same treatyNo in
	 * FhInterest, FhReins, FhRisk or FhStatiType are not touched here.
	 */
	public void delete(String treatyNo) throws Exception {
		String statement = " Delete From FhTreaty Where treatyNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Writes all 76 non-key columns, including createrCode and createDate. A DTO filled in only
	 * for the fields being changed would overwrite the rest with whatever it holds, so load the
	 * row with findByPrimaryKey, change it and pass it back. The affected-row count from
	 * executePreparedUpdate is not checked here.
	 */
	public void update(FhTreatyDto fhTreatyDto) throws Exception {
		String statement = " Update FhTreaty Set exTreatyNo = ?, optType = ?, refNo = ?, treatyName = ?, treatyEName = ?, cleanMode = ?, reckonDate = ?, closeMode = ?, closeDate = ?, treatyType = ?, uwYear = ?, startDate = ?, endDate = ?, extendDate = ?, logoutDate = ?, rePremiumBase = ?, calculateBase = ?, reinsureBase = ?, currency = ?, limitValue = ?, reinsureRate = ?, retentionValue = ?, lowerLimitValue = ?, largeLossFlag = ?, largeLossValue = ?, controlFlag = ?, cashLossFlag = ?, cashLossValue = ?, accDate = ?, dueDate = ?, creditLetter = ?, creditLetterNo = ?, lowerCommRate = ?, upperCommRate = ?, basePayRate = ?, adjustRate = ?, adjustCommRate = ?, xLTreatyNo = ?, xLTreatyLev = ?, eGPI = ?, estiRePremium = ?, xLRate = ?, payRePremium = ?, payLowRePremium = ?, resumeTime = ?, resumePremium = ?, accPeriod = ?, commRate = ?, exchRateMode = ?, coinsLimitRate = ?, partLimitRate = ?, inLimitRate = ?, inShareRate = ?, inReinsCode = ?, broker = ?, exchangeFlag = ?, extendFlag = ?, stateFlag = ?, remarks = ?, createrCode = ?, createDate = ?, updaterCode = ?, updateDate = ?, underwriteCode = ?, underwriteEndDate = ?, flag = ?, reinsRate = ?, floatCommFlag = ?, acceptanceFlag = ?, TreatyFormalNo = ?, treatyFormalName = ?, cleanStartDate = ?, paidRateFormat = ?, paidRateFormula = ?, commRateCalStartDate = ?, commRateFormula = ?"
			+ " Where treatyNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		// Positions here are one lower than in insert because treatyNo is not in the Set list;
		// exTreatyNo, second in insert, is first here.
		dbManager.setString(1, fhTreatyDto.getExTreatyNo());
		dbManager.setString(2, fhTreatyDto.getOptType());
		dbManager.setString(3, fhTreatyDto.getRefNo());
		dbManager.setString(4, fhTreatyDto.getTreatyName());
		dbManager.setString(5, fhTreatyDto.getTreatyEName());
		dbManager.setString(6, fhTreatyDto.getCleanMode());
		dbManager.setInt(7, fhTreatyDto.getReckonDate());
		dbManager.setString(8, fhTreatyDto.getCloseMode());
		dbManager.setDateTime(9, fhTreatyDto.getCloseDate());
		dbManager.setString(10, fhTreatyDto.getTreatyType());
		dbManager.setString(11, fhTreatyDto.getUwYear());
		dbManager.setDateTime(12, fhTreatyDto.getStartDate());
		dbManager.setDateTime(13, fhTreatyDto.getEndDate());
		dbManager.setDateTime(14, fhTreatyDto.getExtendDate());
		dbManager.setDateTime(15, fhTreatyDto.getLogoutDate());
		dbManager.setString(16, fhTreatyDto.getRePremiumBase());
		dbManager.setString(17, fhTreatyDto.getCalculateBase());
		dbManager.setString(18, fhTreatyDto.getReinsureBase());
		// Worked example of the shift: currency is position 20 in insert and in generateDto, and
		// 19 here.
		dbManager.setString(19, fhTreatyDto.getCurrency());
		dbManager.setDouble(20, fhTreatyDto.getLimitValue());
		dbManager.setDouble(21, fhTreatyDto.getReinsureRate());
		dbManager.setDouble(22, fhTreatyDto.getRetentionValue());
		dbManager.setDouble(23, fhTreatyDto.getLowerLimitValue());
		dbManager.setString(24, fhTreatyDto.getLargeLossFlag());
		dbManager.setDouble(25, fhTreatyDto.getLargeLossValue());
		dbManager.setString(26, fhTreatyDto.getControlFlag());
		dbManager.setString(27, fhTreatyDto.getCashLossFlag());
		dbManager.setDouble(28, fhTreatyDto.getCashLossValue());
		dbManager.setInt(29, fhTreatyDto.getAccDate());
		dbManager.setInt(30, fhTreatyDto.getDueDate());
		dbManager.setString(31, fhTreatyDto.getCreditLetter());
		dbManager.setString(32, fhTreatyDto.getCreditLetterNo());
		dbManager.setDouble(33, fhTreatyDto.getLowerCommRate());
		dbManager.setDouble(34, fhTreatyDto.getUpperCommRate());
		dbManager.setDouble(35, fhTreatyDto.getBasePayRate());
		dbManager.setDouble(36, fhTreatyDto.getAdjustRate());
		dbManager.setDouble(37, fhTreatyDto.getAdjustCommRate());
		dbManager.setString(38, fhTreatyDto.getXLTreatyNo());
		dbManager.setInt(39, fhTreatyDto.getXLTreatyLev());
		dbManager.setDouble(40, fhTreatyDto.getEGPI());
		dbManager.setDouble(41, fhTreatyDto.getEstiRePremium());
		dbManager.setDouble(42, fhTreatyDto.getXLRate());
		dbManager.setDouble(43, fhTreatyDto.getPayRePremium());
		dbManager.setDouble(44, fhTreatyDto.getPayLowRePremium());
		dbManager.setInt(45, fhTreatyDto.getResumeTime());
		dbManager.setDouble(46, fhTreatyDto.getResumePremium());
		dbManager.setString(47, fhTreatyDto.getAccPeriod());
		dbManager.setDouble(48, fhTreatyDto.getCommRate());
		dbManager.setString(49, fhTreatyDto.getExchRateMode());
		dbManager.setDouble(50, fhTreatyDto.getCoinsLimitRate());
		dbManager.setDouble(51, fhTreatyDto.getPartLimitRate());
		dbManager.setDouble(52, fhTreatyDto.getInLimitRate());
		dbManager.setDouble(53, fhTreatyDto.getInShareRate());
		dbManager.setString(54, fhTreatyDto.getInReinsCode());
		dbManager.setString(55, fhTreatyDto.getBroker());
		dbManager.setString(56, fhTreatyDto.getExchangeFlag());
		dbManager.setString(57, fhTreatyDto.getExtendFlag());
		dbManager.setString(58, fhTreatyDto.getStateFlag());
		dbManager.setString(59, fhTreatyDto.getRemarks());
		dbManager.setString(60, fhTreatyDto.getCreaterCode());
		dbManager.setDateTime(61, fhTreatyDto.getCreateDate());
		dbManager.setString(62, fhTreatyDto.getUpdaterCode());
		dbManager.setDateTime(63, fhTreatyDto.getUpdateDate());
		dbManager.setString(64, fhTreatyDto.getUnderwriteCode());
		dbManager.setDateTime(65, fhTreatyDto.getUnderwriteEndDate());
		// flag is 67 in insert and 66 here. Each column keeps the same integer, double, date or
		// string setter as in insert; only its position moves.
		dbManager.setString(66, fhTreatyDto.getFlag());
		dbManager.setDouble(67, fhTreatyDto.getReinsRate());
		dbManager.setString(68, fhTreatyDto.getFloatCommFlag());
		dbManager.setString(69, fhTreatyDto.getAcceptanceFlag());
		dbManager.setString(70, fhTreatyDto.getTreatyFormalNo());
		dbManager.setString(71, fhTreatyDto.getTreatyFormalName());
		dbManager.setString(72, fhTreatyDto.getCleanStartDate());
		dbManager.setString(73, fhTreatyDto.getPaidRateFormat());
		dbManager.setString(74, fhTreatyDto.getPaidRateFormula());
		dbManager.setString(75, fhTreatyDto.getCommRateCalStartDate());
		dbManager.setString(76, fhTreatyDto.getCommRateFormula());
		// treatyNo fills the single placeholder in the Where clause, after the 76 Set
		// placeholders, so it must stay last.
		dbManager.setString(77, fhTreatyDto.getTreatyNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row has this treatyNo; otherwise the first row, mapped through
	 * generateDto.
	 */
	public FhTreatyDto findByPrimaryKey(String treatyNo) throws Exception {
		String statement = " Select treatyNo, exTreatyNo, optType, refNo, treatyName, treatyEName, cleanMode, reckonDate, closeMode, closeDate, treatyType, uwYear, startDate, endDate, extendDate, logoutDate, rePremiumBase, calculateBase, reinsureBase, currency, limitValue, reinsureRate, retentionValue, lowerLimitValue, largeLossFlag, largeLossValue, controlFlag, cashLossFlag, cashLossValue, accDate, dueDate, creditLetter, creditLetterNo, lowerCommRate, upperCommRate, basePayRate, adjustRate, adjustCommRate, xLTreatyNo, xLTreatyLev, eGPI, estiRePremium, xLRate, payRePremium, payLowRePremium, resumeTime, resumePremium, accPeriod, commRate, exchRateMode, coinsLimitRate, partLimitRate, inLimitRate, inShareRate, inReinsCode, broker, exchangeFlag, extendFlag, stateFlag, remarks, createrCode, createDate, updaterCode, updateDate, underwriteCode, underwriteEndDate, flag, reinsRate, floatCommFlag, acceptanceFlag, TreatyFormalNo, treatyFormalName, cleanStartDate, paidRateFormat, paidRateFormula, commRateCalStartDate, commRateFormula From FhTreaty"
			+ " Where treatyNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhTreatyDto fhTreatyDto = null;
		if (resultSet.next()) {
			fhTreatyDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhTreatyDto;
	}
	/**
	 * conditions goes straight after Where and must be a complete predicate; nothing is appended
	 * after it. A pageNo of 0 or less returns every match, and pageNo 1 takes the first
	 * rowsPerPage rows. pageNo 5 with rowsPerPage 20 passes 80 to locate, then keeps up to 20
	 * rows. A positive pageNo with rowsPerPage 0 returns an empty collection, since the first row
	 * already counts past the limit.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, exTreatyNo, optType, refNo, treatyName, treatyEName, cleanMode, reckonDate, closeMode, closeDate, treatyType, uwYear, startDate, endDate, extendDate, logoutDate, rePremiumBase, calculateBase, reinsureBase, currency, limitValue, reinsureRate, retentionValue, lowerLimitValue, largeLossFlag, largeLossValue, controlFlag, cashLossFlag, cashLossValue, accDate, dueDate, creditLetter, creditLetterNo, lowerCommRate, upperCommRate, basePayRate, adjustRate, adjustCommRate, xLTreatyNo, xLTreatyLev, eGPI, estiRePremium, xLRate, payRePremium, payLowRePremium, resumeTime, resumePremium, accPeriod, commRate, exchRateMode, coinsLimitRate, partLimitRate, inLimitRate, inShareRate, inReinsCode, broker, exchangeFlag, extendFlag, stateFlag, remarks, createrCode, createDate, updaterCode, updateDate, underwriteCode, underwriteEndDate, flag, reinsRate, floatCommFlag, acceptanceFlag, TreatyFormalNo, treatyFormalName, cleanStartDate, paidRateFormat, paidRateFormula, commRateCalStartDate, commRateFormula From FhTreaty" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		// Unlike the keyed methods, this runs a plain query with no bind step, so the statement
		// text is the whole query.
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// Skipped for page 1, where the offset would be 0.
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// count includes the row just read, so breaking at count > rowsPerPage stops after
			// exactly rowsPerPage rows have been added.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	/**
	 * Passes pageNo 0, which skips locate and disables the row limit.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Runs the raw predicate with no parameters and returns the number of rows executeUpdate
	 * reports. A predicate true for every row, such as 1=1, empties the table.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhTreaty Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * The result of next is not checked because count(*) without Group By always yields one row.
	 * Column 1 holds the number of matches, 0 when none.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhTreaty Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Reads columns by the positions of the select list, which match insert, not update: treatyNo
	 * is 1 and commRateFormula is 77.
	 */
	private FhTreatyDto generateDto(ResultSet resultSet) throws Exception {
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		fhTreatyDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhTreatyDto.setExTreatyNo(dbManager.getString(resultSet, 2));
		fhTreatyDto.setOptType(dbManager.getString(resultSet, 3));
		fhTreatyDto.setRefNo(dbManager.getString(resultSet, 4));
		fhTreatyDto.setTreatyName(dbManager.getString(resultSet, 5));
		fhTreatyDto.setTreatyEName(dbManager.getString(resultSet, 6));
		fhTreatyDto.setCleanMode(dbManager.getString(resultSet, 7));
		// reckonDate comes back through getInt, matching the setInt used when it is written.
		fhTreatyDto.setReckonDate(dbManager.getInt(resultSet, 8));
		fhTreatyDto.setCloseMode(dbManager.getString(resultSet, 9));
		// Each date column is read with getDateTime and the same leading argument 13 as the other
		// seven date reads. A new date column should follow the same call form.
		fhTreatyDto.setCloseDate(dbManager.getDateTime(resultSet, 13, 10));
		fhTreatyDto.setTreatyType(dbManager.getString(resultSet, 11));
		fhTreatyDto.setUwYear(dbManager.getString(resultSet, 12));
		fhTreatyDto.setStartDate(dbManager.getDateTime(resultSet, 13, 13));
		fhTreatyDto.setEndDate(dbManager.getDateTime(resultSet, 13, 14));
		fhTreatyDto.setExtendDate(dbManager.getDateTime(resultSet, 13, 15));
		fhTreatyDto.setLogoutDate(dbManager.getDateTime(resultSet, 13, 16));
		fhTreatyDto.setRePremiumBase(dbManager.getString(resultSet, 17));
		fhTreatyDto.setCalculateBase(dbManager.getString(resultSet, 18));
		fhTreatyDto.setReinsureBase(dbManager.getString(resultSet, 19));
		fhTreatyDto.setCurrency(dbManager.getString(resultSet, 20));
		fhTreatyDto.setLimitValue(dbManager.getDouble(resultSet, 21));
		fhTreatyDto.setReinsureRate(dbManager.getDouble(resultSet, 22));
		fhTreatyDto.setRetentionValue(dbManager.getDouble(resultSet, 23));
		fhTreatyDto.setLowerLimitValue(dbManager.getDouble(resultSet, 24));
		fhTreatyDto.setLargeLossFlag(dbManager.getString(resultSet, 25));
		fhTreatyDto.setLargeLossValue(dbManager.getDouble(resultSet, 26));
		fhTreatyDto.setControlFlag(dbManager.getString(resultSet, 27));
		fhTreatyDto.setCashLossFlag(dbManager.getString(resultSet, 28));
		fhTreatyDto.setCashLossValue(dbManager.getDouble(resultSet, 29));
		// accDate and dueDate are integers, read as they are written in insert and update.
		fhTreatyDto.setAccDate(dbManager.getInt(resultSet, 30));
		fhTreatyDto.setDueDate(dbManager.getInt(resultSet, 31));
		fhTreatyDto.setCreditLetter(dbManager.getString(resultSet, 32));
		fhTreatyDto.setCreditLetterNo(dbManager.getString(resultSet, 33));
		fhTreatyDto.setLowerCommRate(dbManager.getDouble(resultSet, 34));
		fhTreatyDto.setUpperCommRate(dbManager.getDouble(resultSet, 35));
		fhTreatyDto.setBasePayRate(dbManager.getDouble(resultSet, 36));
		fhTreatyDto.setAdjustRate(dbManager.getDouble(resultSet, 37));
		fhTreatyDto.setAdjustCommRate(dbManager.getDouble(resultSet, 38));
		fhTreatyDto.setXLTreatyNo(dbManager.getString(resultSet, 39));
		// xLTreatyLev is the integer at 40, right after the string xLTreatyNo.
		fhTreatyDto.setXLTreatyLev(dbManager.getInt(resultSet, 40));
		fhTreatyDto.setEGPI(dbManager.getDouble(resultSet, 41));
		fhTreatyDto.setEstiRePremium(dbManager.getDouble(resultSet, 42));
		fhTreatyDto.setXLRate(dbManager.getDouble(resultSet, 43));
		fhTreatyDto.setPayRePremium(dbManager.getDouble(resultSet, 44));
		fhTreatyDto.setPayLowRePremium(dbManager.getDouble(resultSet, 45));
		// resumeTime is read as an integer at 46, between two doubles.
		fhTreatyDto.setResumeTime(dbManager.getInt(resultSet, 46));
		fhTreatyDto.setResumePremium(dbManager.getDouble(resultSet, 47));
		fhTreatyDto.setAccPeriod(dbManager.getString(resultSet, 48));
		fhTreatyDto.setCommRate(dbManager.getDouble(resultSet, 49));
		fhTreatyDto.setExchRateMode(dbManager.getString(resultSet, 50));
		fhTreatyDto.setCoinsLimitRate(dbManager.getDouble(resultSet, 51));
		fhTreatyDto.setPartLimitRate(dbManager.getDouble(resultSet, 52));
		fhTreatyDto.setInLimitRate(dbManager.getDouble(resultSet, 53));
		fhTreatyDto.setInShareRate(dbManager.getDouble(resultSet, 54));
		fhTreatyDto.setInReinsCode(dbManager.getString(resultSet, 55));
		fhTreatyDto.setBroker(dbManager.getString(resultSet, 56));
		fhTreatyDto.setExchangeFlag(dbManager.getString(resultSet, 57));
		fhTreatyDto.setExtendFlag(dbManager.getString(resultSet, 58));
		fhTreatyDto.setStateFlag(dbManager.getString(resultSet, 59));
		fhTreatyDto.setRemarks(dbManager.getString(resultSet, 60));
		fhTreatyDto.setCreaterCode(dbManager.getString(resultSet, 61));
		// createDate, updateDate and underwriteEndDate, at 62, 64 and 66, are the remaining
		// getDateTime reads.
		fhTreatyDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 62));
		fhTreatyDto.setUpdaterCode(dbManager.getString(resultSet, 63));
		fhTreatyDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 64));
		fhTreatyDto.setUnderwriteCode(dbManager.getString(resultSet, 65));
		fhTreatyDto.setUnderwriteEndDate(dbManager.getDateTime(resultSet, 13, 66));
		fhTreatyDto.setFlag(dbManager.getString(resultSet, 67));
		fhTreatyDto.setReinsRate(dbManager.getDouble(resultSet, 68));
		fhTreatyDto.setFloatCommFlag(dbManager.getString(resultSet, 69));
		fhTreatyDto.setAcceptanceFlag(dbManager.getString(resultSet, 70));
		fhTreatyDto.setTreatyFormalNo(dbManager.getString(resultSet, 71));
		fhTreatyDto.setTreatyFormalName(dbManager.getString(resultSet, 72));
		// cleanStartDate and commRateCalStartDate come back as strings through getString, the same
		// form in which they are written.
		fhTreatyDto.setCleanStartDate(dbManager.getString(resultSet, 73));
		fhTreatyDto.setPaidRateFormat(dbManager.getString(resultSet, 74));
		fhTreatyDto.setPaidRateFormula(dbManager.getString(resultSet, 75));
		fhTreatyDto.setCommRateCalStartDate(dbManager.getString(resultSet, 76));
		// Position 77 is the last selected column. A column added to the select lists needs a
		// setter here at its new position.
		fhTreatyDto.setCommRateFormula(dbManager.getString(resultSet, 77));
		return fhTreatyDto;
	}
}
