/*
 * Maps rows of the FcoPolicy table to and from FcoPolicyDto objects through a DBManager handed in
 * at construction. Writes build a fixed statement with one ? per value, call prepareStatement,
 * bind every value by its 1-based position, then run executePreparedUpdate, so column lists,
 * placeholders and setter indices must stay in the same order. Reads select all 61 columns in one
 * fixed order and copy each row into a new dto by position: findByPrimaryKey returns at most one
 * dto, and findByConditions returns one page or all matches. The condition-based methods append
 * caller text after Where and run it unprepared. With debug logging on, the parameterised methods
 * also log a readable copy of their statement.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no state beyond the manager and the shared logger, so all calls on one instance send their
 * statements through the same dbManager, one prepare-bind-execute sequence at a time within each
 * method.
 */
public class DBFcoPolicyBase {

	/**
	 * Set once by the constructor and used by every method; protected so subclasses can run
	 * further statements through the same manager. A null manager is not checked here and surfaces
	 * as a NullPointerException at the first method that calls it.
	 */
	protected DBManager dbManager = null;

	/**
	 * Static, so one logger serves every instance; debug level decides whether the readable
	 * statement copies are built, and info level records each method that returns normally.
	 */
	private static Logger logger = Logger.getLogger(DBFcoPolicyBase.class);

	/**
	 * Stores the given manager as-is, with no check; it must be able to prepare and run statements
	 * before any other method of this class is called.
	 */
	public DBFcoPolicyBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Inserts one row from dto. The statement names 61 columns and binds 61 values, so adding or
	 * moving a column means editing the column list, the placeholder list, the debug text and the
	 * setter indices together. No lookup for an existing NoticeNo is made here, so what happens on
	 * a duplicate key is left to the database.
	 */
	public void insert(FcoPolicyDto dto) throws Exception {
		// Kept as its own string so the debug copy below reuses the same column list and only
		// swaps the values part.
		String mainStatement = " Insert Into FcoPolicy (" +
		                        " NoticeNo," +
		                        " PolicyNo," +
		                        " MainPolicyNo," +
		                        " ContractNo," +
		                        " ClassCode," +
		                        " RiskCode," +
		                        " ComCode," +
		                        " comName," +
		                        " UwYear," +
		                        " ReportDate," +
		                        " InsuredName," +
		                        " RegionCode," +
		                        " StartDate," +
		                        " EndDate," +
		                        " StartFixDate," +
		                        " EndFixDate," +
		                        " StartAddDate," +
		                        " EndAddDate," +
		                        " BusinessNature," +
		                        " ProductNature," +
		                        " Region," +
		                        " RetroActive," +
		                        " RegionFlag," +
		                        " ClaimFlag," +
		                        " CrestaZone," +
		                        " ConstructStru," +
		                        " ConstructAge," +
		                        " QuakeGrade," +
		                        " ItemName," +
		                        " ItemAddr," +
		                        " TransMode," +
		                        " ConveyCode," +
		                        " ConveyName," +
		                        " ConveyType," +
		                        " ConveyFlag," +
		                        " MakeYear," +
		                        " Distance," +
		                        " ConveyGrade," +
		                        " Tonnage," +
		                        " LoadTon," +
		                        " Currency," +
		                        " Amount," +
		                        " SumAccumulate," +
		                        " SumSale," +
		                        " Rate," +
		                        " Premium," +
		                        " BrokerageRate," +
		                        " Brokerage," +
		                        " NetPremium," +
		                        " RiskKind," +
		                        " NopayDesc," +
		                        " PayTimes," +
		                        " EndorTimes," +
		                        " BusinessFlag," +
		                        " Remarks," +
		                        " MakeComCode," +
		                        " CreaterCode," +
		                        " CreateDTime," +
		                        " UpdaterCode," +
		                        " UpdateDTime," +
		                        " Flag)";
		// Exactly one ? per column above, 61 in all; the compiler cannot catch a count mismatch
		// between this list, the column list and the setter calls.
		String statement = mainStatement + " values(" +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?," +
		                           "?)";
		// The guard keeps the 61 getter calls and the long string building off the path taken when
		// debug is off.
		if (logger.isDebugEnabled()) {
			// Every value is wrapped in single quotes, numbers and dates included, and a null
			// getter result prints as 'null' through string concatenation. This text goes only to
			// the log and is never executed, so it shows values, not the exact SQL the database
			// receives.
			String debugStatement = mainStatement + " values(" +
			                        "'" + dto.getNoticeNo() + "'," +
			                        "'" + dto.getPolicyNo() + "'," +
			                        "'" + dto.getMainPolicyNo() + "'," +
			                        "'" + dto.getContractNo() + "'," +
			                        "'" + dto.getClassCode() + "'," +
			                        "'" + dto.getRiskCode() + "'," +
			                        "'" + dto.getComCode() + "'," +
			                        "'" + dto.getComName() + "'," +
			                        "'" + dto.getUwYear() + "'," +
			                        "'" + dto.getReportDate() + "'," +
			                        "'" + dto.getInsuredName() + "'," +
			                        "'" + dto.getRegionCode() + "'," +
			                        "'" + dto.getStartDate() + "'," +
			                        "'" + dto.getEndDate() + "'," +
			                        "'" + dto.getStartFixDate() + "'," +
			                        "'" + dto.getEndFixDate() + "'," +
			                        "'" + dto.getStartAddDate() + "'," +
			                        "'" + dto.getEndAddDate() + "'," +
			                        "'" + dto.getBusinessNature() + "'," +
			                        "'" + dto.getProductNature() + "'," +
			                        "'" + dto.getRegion() + "'," +
			                        "'" + dto.getRetroActive() + "'," +
			                        "'" + dto.getRegionFlag() + "'," +
			                        "'" + dto.getClaimFlag() + "'," +
			                        "'" + dto.getCrestaZone() + "'," +
			                        "'" + dto.getConstructStru() + "'," +
			                        "'" + dto.getConstructAge() + "'," +
			                        "'" + dto.getQuakeGrade() + "'," +
			                        "'" + dto.getItemName() + "'," +
			                        "'" + dto.getItemAddr() + "'," +
			                        "'" + dto.getTransMode() + "'," +
			                        "'" + dto.getConveyCode() + "'," +
			                        "'" + dto.getConveyName() + "'," +
			                        "'" + dto.getConveyType() + "'," +
			                        "'" + dto.getConveyFlag() + "'," +
			                        "'" + dto.getMakeYear() + "'," +
			                        "'" + dto.getDistance() + "'," +
			                        "'" + dto.getConveyGrade() + "'," +
			                        "'" + dto.getTonnage() + "'," +
			                        "'" + dto.getLoadTon() + "'," +
			                        "'" + dto.getCurrency() + "'," +
			                        "'" + dto.getAmount() + "'," +
			                        "'" + dto.getSumAccumulate() + "'," +
			                        "'" + dto.getSumSale() + "'," +
			                        "'" + dto.getRate() + "'," +
			                        "'" + dto.getPremium() + "'," +
			                        "'" + dto.getBrokerageRate() + "'," +
			                        "'" + dto.getBrokerage() + "'," +
			                        "'" + dto.getNetPremium() + "'," +
			                        "'" + dto.getRiskKind() + "'," +
			                        "'" + dto.getNopayDesc() + "'," +
			                        "'" + dto.getPayTimes() + "'," +
			                        "'" + dto.getEndorTimes() + "'," +
			                        "'" + dto.getBusinessFlag() + "'," +
			                        "'" + dto.getRemarks() + "'," +
			                        "'" + dto.getMakeComCode() + "'," +
			                        "'" + dto.getCreaterCode() + "'," +
			                        "'" + dto.getCreateDTime() + "'," +
			                        "'" + dto.getUpdaterCode() + "'," +
			                        "'" + dto.getUpdateDTime() + "'," +
			                        "'" + dto.getFlag() + "')";
			logger.debug(debugStatement);
		}
		// Prepare must come before the set calls, since they bind into the statement prepared
		// here; the indices below run from 1 to 61 in the same order as the column list.
		dbManager.prepareStatement(statement);
		// NoticeNo binds at 1 because it is the first column named above.
		dbManager.setString(1, dto.getNoticeNo());
		dbManager.setString(2, dto.getPolicyNo());
		dbManager.setString(3, dto.getMainPolicyNo());
		dbManager.setString(4, dto.getContractNo());
		dbManager.setString(5, dto.getClassCode());
		dbManager.setString(6, dto.getRiskCode());
		dbManager.setString(7, dto.getComCode());
		dbManager.setString(8, dto.getComName());
		dbManager.setString(9, dto.getUwYear());
		// ReportDate is the first column bound with setDateTime instead of setString; the other
		// date columns are the start/end pairs at 13 to 18 and RetroActive at 22.
		dbManager.setDateTime(10, dto.getReportDate());
		dbManager.setString(11, dto.getInsuredName());
		dbManager.setString(12, dto.getRegionCode());
		dbManager.setDateTime(13, dto.getStartDate());
		dbManager.setDateTime(14, dto.getEndDate());
		dbManager.setDateTime(15, dto.getStartFixDate());
		dbManager.setDateTime(16, dto.getEndFixDate());
		dbManager.setDateTime(17, dto.getStartAddDate());
		dbManager.setDateTime(18, dto.getEndAddDate());
		dbManager.setString(19, dto.getBusinessNature());
		dbManager.setString(20, dto.getProductNature());
		dbManager.setString(21, dto.getRegion());
		// RetroActive sits between string columns but is bound with setDateTime, and the read
		// methods use getDateTime at the same position 22.
		dbManager.setDateTime(22, dto.getRetroActive());
		dbManager.setString(23, dto.getRegionFlag());
		dbManager.setString(24, dto.getClaimFlag());
		dbManager.setString(25, dto.getCrestaZone());
		dbManager.setString(26, dto.getConstructStru());
		// ConstructAge is bound as a double although its neighbours are strings; the read side
		// uses getDouble at position 27 to match.
		dbManager.setDouble(27, dto.getConstructAge());
		dbManager.setString(28, dto.getQuakeGrade());
		dbManager.setString(29, dto.getItemName());
		dbManager.setString(30, dto.getItemAddr());
		dbManager.setString(31, dto.getTransMode());
		dbManager.setString(32, dto.getConveyCode());
		dbManager.setString(33, dto.getConveyName());
		dbManager.setString(34, dto.getConveyType());
		dbManager.setString(35, dto.getConveyFlag());
		// MakeYear and Distance are bound as strings, not numbers, and are read back with
		// getString.
		dbManager.setString(36, dto.getMakeYear());
		dbManager.setString(37, dto.getDistance());
		dbManager.setString(38, dto.getConveyGrade());
		// Positions 39, 40 and 42 to 49 are bound with setDouble; changing one of these dto types
		// means changing the matching getDouble in both read methods as well.
		dbManager.setDouble(39, dto.getTonnage());
		dbManager.setDouble(40, dto.getLoadTon());
		dbManager.setString(41, dto.getCurrency());
		dbManager.setDouble(42, dto.getAmount());
		dbManager.setDouble(43, dto.getSumAccumulate());
		dbManager.setDouble(44, dto.getSumSale());
		dbManager.setDouble(45, dto.getRate());
		dbManager.setDouble(46, dto.getPremium());
		dbManager.setDouble(47, dto.getBrokerageRate());
		dbManager.setDouble(48, dto.getBrokerage());
		dbManager.setDouble(49, dto.getNetPremium());
		dbManager.setString(50, dto.getRiskKind());
		dbManager.setString(51, dto.getNopayDesc());
		// PayTimes and EndorTimes are bound with setDouble here and read back with getDouble at 52
		// and 53.
		dbManager.setDouble(52, dto.getPayTimes());
		dbManager.setDouble(53, dto.getEndorTimes());
		dbManager.setString(54, dto.getBusinessFlag());
		dbManager.setString(55, dto.getRemarks());
		dbManager.setString(56, dto.getMakeComCode());
		dbManager.setString(57, dto.getCreaterCode());
		// CreateDTime and UpdateDTime go through setString, unlike the date columns above, so
		// whatever text the dto holds is what gets bound.
		dbManager.setString(58, dto.getCreateDTime());
		dbManager.setString(59, dto.getUpdaterCode());
		dbManager.setString(60, dto.getUpdateDTime());
		dbManager.setString(61, dto.getFlag());
		// Runs the insert; any value it returns is not kept, and an exception leaves the method
		// before the info log below.
		dbManager.executePreparedUpdate();
		logger.info("DBFcoPolicyBase.insert() success!");
	}

	/**
	 * Inserts each element in iteration order by calling insert once per element, so every row
	 * gets its own prepare and execute. Each element must be a FcoPolicyDto or the cast throws
	 * ClassCastException. If one element fails, the elements before it have already been executed
	 * and the remaining ones are skipped; an empty collection does nothing and a null one throws
	 * NullPointerException.
	 */
	public void insertAll(Collection dtos) throws Exception {
		Iterator i = dtos.iterator();
		while ( i.hasNext() ) {
			FcoPolicyDto dto = (FcoPolicyDto) i.next();
			insert(dto);
		}
	}

	/**
	 * Removes every row whose NoticeNo equals the argument. The update count is not read, so a key
	 * that matches no row passes through this method like one that does.
	 */
	public void delete(String noticeNo) throws Exception {
		String statement = " Delete From FcoPolicy Where " +
		                   " NoticeNo = ?";
		// The readable copy quotes the key inline for the log; the executed statement uses the ?
		// bound below.
		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FcoPolicy Where " +
			                        " NoticeNo = '" + noticeNo + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, noticeNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFcoPolicyBase.delete() success!");
	}
	/**
	 * Overwrites all 60 non-key columns of the rows whose NoticeNo equals dto.getNoticeNo(). Every
	 * column is written from the dto, so a field the caller left unset is sent as well rather than
	 * skipped. The key itself is never changed by this statement.
	 */
	public void update(FcoPolicyDto dto) throws Exception {
		// Placeholders 1 to 60 are the Set list in order, and 61 is the single ? after Where.
		String statement = " Update FcoPolicy Set " +
		                   " PolicyNo = ?," +
		                   " MainPolicyNo = ?," +
		                   " ContractNo = ?," +
		                   " ClassCode = ?," +
		                   " RiskCode = ?," +
		                   " ComCode = ?," +
		                   " comName = ?," +
		                   " UwYear = ?," +
		                   " ReportDate = ?," +
		                   " InsuredName = ?," +
		                   " RegionCode = ?," +
		                   " StartDate = ?," +
		                   " EndDate = ?," +
		                   " StartFixDate = ?," +
		                   " EndFixDate = ?," +
		                   " StartAddDate = ?," +
		                   " EndAddDate = ?," +
		                   " BusinessNature = ?," +
		                   " ProductNature = ?," +
		                   " Region = ?," +
		                   " RetroActive = ?," +
		                   " RegionFlag = ?," +
		                   " ClaimFlag = ?," +
		                   " CrestaZone = ?," +
		                   " ConstructStru = ?," +
		                   " ConstructAge = ?," +
		                   " QuakeGrade = ?," +
		                   " ItemName = ?," +
		                   " ItemAddr = ?," +
		                   " TransMode = ?," +
		                   " ConveyCode = ?," +
		                   " ConveyName = ?," +
		                   " ConveyType = ?," +
		                   " ConveyFlag = ?," +
		                   " MakeYear = ?," +
		                   " Distance = ?," +
		                   " ConveyGrade = ?," +
		                   " Tonnage = ?," +
		                   " LoadTon = ?," +
		                   " Currency = ?," +
		                   " Amount = ?," +
		                   " SumAccumulate = ?," +
		                   " SumSale = ?," +
		                   " Rate = ?," +
		                   " Premium = ?," +
		                   " BrokerageRate = ?," +
		                   " Brokerage = ?," +
		                   " NetPremium = ?," +
		                   " RiskKind = ?," +
		                   " NopayDesc = ?," +
		                   " PayTimes = ?," +
		                   " EndorTimes = ?," +
		                   " BusinessFlag = ?," +
		                   " Remarks = ?," +
		                   " MakeComCode = ?," +
		                   " CreaterCode = ?," +
		                   " CreateDTime = ?," +
		                   " UpdaterCode = ?," +
		                   " UpdateDTime = ?," +
		                   " Flag = ?" +
		                   " Where " +
		                   " NoticeNo = ?";
		if (logger.isDebugEnabled()) {
			// Readable copy for the log only; the statement actually run is the one built above
			// and bound below.
			String debugStatement = "Update FcoPolicy Set " +
			                        " NoticeNo = '" + dto.getNoticeNo() + "'," +
			                        " PolicyNo = '" + dto.getPolicyNo() + "'," +
			                        " MainPolicyNo = '" + dto.getMainPolicyNo() + "'," +
			                        " ContractNo = '" + dto.getContractNo() + "'," +
			                        " ClassCode = '" + dto.getClassCode() + "'," +
			                        " RiskCode = '" + dto.getRiskCode() + "'," +
			                        " ComCode = '" + dto.getComCode() + "'," +
			                        " comName = '" + dto.getComName() + "'," +
			                        " UwYear = '" + dto.getUwYear() + "'," +
			                        " ReportDate = '" + dto.getReportDate() + "'," +
			                        " InsuredName = '" + dto.getInsuredName() + "'," +
			                        " RegionCode = '" + dto.getRegionCode() + "'," +
			                        " StartDate = '" + dto.getStartDate() + "'," +
			                        " EndDate = '" + dto.getEndDate() + "'," +
			                        " StartFixDate = '" + dto.getStartFixDate() + "'," +
			                        " EndFixDate = '" + dto.getEndFixDate() + "'," +
			                        " StartAddDate = '" + dto.getStartAddDate() + "'," +
			                        " EndAddDate = '" + dto.getEndAddDate() + "'," +
			                        " BusinessNature = '" + dto.getBusinessNature() + "'," +
			                        " ProductNature = '" + dto.getProductNature() + "'," +
			                        " Region = '" + dto.getRegion() + "'," +
			                        " RetroActive = '" + dto.getRetroActive() + "'," +
			                        " RegionFlag = '" + dto.getRegionFlag() + "'," +
			                        " ClaimFlag = '" + dto.getClaimFlag() + "'," +
			                        " CrestaZone = '" + dto.getCrestaZone() + "'," +
			                        " ConstructStru = '" + dto.getConstructStru() + "'," +
			                        " ConstructAge = '" + dto.getConstructAge() + "'," +
			                        " QuakeGrade = '" + dto.getQuakeGrade() + "'," +
			                        " ItemName = '" + dto.getItemName() + "'," +
			                        " ItemAddr = '" + dto.getItemAddr() + "'," +
			                        " TransMode = '" + dto.getTransMode() + "'," +
			                        " ConveyCode = '" + dto.getConveyCode() + "'," +
			                        " ConveyName = '" + dto.getConveyName() + "'," +
			                        " ConveyType = '" + dto.getConveyType() + "'," +
			                        " ConveyFlag = '" + dto.getConveyFlag() + "'," +
			                        " MakeYear = '" + dto.getMakeYear() + "'," +
			                        " Distance = '" + dto.getDistance() + "'," +
			                        " ConveyGrade = '" + dto.getConveyGrade() + "'," +
			                        " Tonnage = '" + dto.getTonnage() + "'," +
			                        " LoadTon = '" + dto.getLoadTon() + "'," +
			                        " Currency = '" + dto.getCurrency() + "'," +
			                        " Amount = '" + dto.getAmount() + "'," +
			                        " SumAccumulate = '" + dto.getSumAccumulate() + "'," +
			                        " SumSale = '" + dto.getSumSale() + "'," +
			                        " Rate = '" + dto.getRate() + "'," +
			                        " Premium = '" + dto.getPremium() + "'," +
			                        " BrokerageRate = '" + dto.getBrokerageRate() + "'," +
			                        " Brokerage = '" + dto.getBrokerage() + "'," +
			                        " NetPremium = '" + dto.getNetPremium() + "'," +
			                        " RiskKind = '" + dto.getRiskKind() + "'," +
			                        " NopayDesc = '" + dto.getNopayDesc() + "'," +
			                        " PayTimes = '" + dto.getPayTimes() + "'," +
			                        " EndorTimes = '" + dto.getEndorTimes() + "'," +
			                        " BusinessFlag = '" + dto.getBusinessFlag() + "'," +
			                        " Remarks = '" + dto.getRemarks() + "'," +
			                        " MakeComCode = '" + dto.getMakeComCode() + "'," +
			                        " CreaterCode = '" + dto.getCreaterCode() + "'," +
			                        " CreateDTime = '" + dto.getCreateDTime() + "'," +
			                        " UpdaterCode = '" + dto.getUpdaterCode() + "'," +
			                        " UpdateDTime = '" + dto.getUpdateDTime() + "'," +
			                        " Flag = '" + dto.getFlag() + "'" +
			                        " Where " +
			                        " NoticeNo = '" + dto.getNoticeNo() + "'";
			logger.debug(debugStatement);
		}
		// Indices here sit one lower than in insert because NoticeNo is not in the Set list; for
		// example PolicyNo is 2 in insert and 1 here, and Flag is 61 in insert and 60 here.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, dto.getPolicyNo());
		dbManager.setString(2, dto.getMainPolicyNo());
		dbManager.setString(3, dto.getContractNo());
		dbManager.setString(4, dto.getClassCode());
		dbManager.setString(5, dto.getRiskCode());
		dbManager.setString(6, dto.getComCode());
		dbManager.setString(7, dto.getComName());
		dbManager.setString(8, dto.getUwYear());
		dbManager.setDateTime(9, dto.getReportDate());
		dbManager.setString(10, dto.getInsuredName());
		dbManager.setString(11, dto.getRegionCode());
		dbManager.setDateTime(12, dto.getStartDate());
		dbManager.setDateTime(13, dto.getEndDate());
		dbManager.setDateTime(14, dto.getStartFixDate());
		dbManager.setDateTime(15, dto.getEndFixDate());
		dbManager.setDateTime(16, dto.getStartAddDate());
		dbManager.setDateTime(17, dto.getEndAddDate());
		dbManager.setString(18, dto.getBusinessNature());
		dbManager.setString(19, dto.getProductNature());
		dbManager.setString(20, dto.getRegion());
		dbManager.setDateTime(21, dto.getRetroActive());
		dbManager.setString(22, dto.getRegionFlag());
		dbManager.setString(23, dto.getClaimFlag());
		dbManager.setString(24, dto.getCrestaZone());
		dbManager.setString(25, dto.getConstructStru());
		dbManager.setDouble(26, dto.getConstructAge());
		dbManager.setString(27, dto.getQuakeGrade());
		dbManager.setString(28, dto.getItemName());
		dbManager.setString(29, dto.getItemAddr());
		dbManager.setString(30, dto.getTransMode());
		dbManager.setString(31, dto.getConveyCode());
		dbManager.setString(32, dto.getConveyName());
		dbManager.setString(33, dto.getConveyType());
		dbManager.setString(34, dto.getConveyFlag());
		dbManager.setString(35, dto.getMakeYear());
		dbManager.setString(36, dto.getDistance());
		dbManager.setString(37, dto.getConveyGrade());
		dbManager.setDouble(38, dto.getTonnage());
		dbManager.setDouble(39, dto.getLoadTon());
		dbManager.setString(40, dto.getCurrency());
		dbManager.setDouble(41, dto.getAmount());
		dbManager.setDouble(42, dto.getSumAccumulate());
		dbManager.setDouble(43, dto.getSumSale());
		dbManager.setDouble(44, dto.getRate());
		dbManager.setDouble(45, dto.getPremium());
		dbManager.setDouble(46, dto.getBrokerageRate());
		dbManager.setDouble(47, dto.getBrokerage());
		dbManager.setDouble(48, dto.getNetPremium());
		dbManager.setString(49, dto.getRiskKind());
		dbManager.setString(50, dto.getNopayDesc());
		dbManager.setDouble(51, dto.getPayTimes());
		dbManager.setDouble(52, dto.getEndorTimes());
		dbManager.setString(53, dto.getBusinessFlag());
		dbManager.setString(54, dto.getRemarks());
		dbManager.setString(55, dto.getMakeComCode());
		dbManager.setString(56, dto.getCreaterCode());
		dbManager.setString(57, dto.getCreateDTime());
		dbManager.setString(58, dto.getUpdaterCode());
		dbManager.setString(59, dto.getUpdateDTime());
		dbManager.setString(60, dto.getFlag());
		// The key binds last, at 61, because its ? follows Where.
		dbManager.setString(61, dto.getNoticeNo());
		// The method does not check how many rows were changed, so a NoticeNo with no stored row
		// raises nothing from this class.
		dbManager.executePreparedUpdate();
		logger.info("DBFcoPolicyBase.update() success!");
	}
	/**
	 * Returns a new dto filled from the first row whose NoticeNo equals the argument, or null when
	 * no row matches; any further rows in the result set are not read.
	 */
	public FcoPolicyDto findByPrimaryKey(String noticeNo) throws Exception {
		// This column order fixes the positions read below: NoticeNo is 1 and Flag is 61, the same
		// order as the insert column list.
		String mainStatement = " Select " +
		                        "NoticeNo, " +
		                        "PolicyNo, " +
		                        "MainPolicyNo, " +
		                        "ContractNo, " +
		                        "ClassCode, " +
		                        "RiskCode, " +
		                        "ComCode, " +
		                        "comName, " +
		                        "UwYear, " +
		                        "ReportDate, " +
		                        "InsuredName, " +
		                        "RegionCode, " +
		                        "StartDate, " +
		                        "EndDate, " +
		                        "StartFixDate, " +
		                        "EndFixDate, " +
		                        "StartAddDate, " +
		                        "EndAddDate, " +
		                        "BusinessNature, " +
		                        "ProductNature, " +
		                        "Region, " +
		                        "RetroActive, " +
		                        "RegionFlag, " +
		                        "ClaimFlag, " +
		                        "CrestaZone, " +
		                        "ConstructStru, " +
		                        "ConstructAge, " +
		                        "QuakeGrade, " +
		                        "ItemName, " +
		                        "ItemAddr, " +
		                        "TransMode, " +
		                        "ConveyCode, " +
		                        "ConveyName, " +
		                        "ConveyType, " +
		                        "ConveyFlag, " +
		                        "MakeYear, " +
		                        "Distance, " +
		                        "ConveyGrade, " +
		                        "Tonnage, " +
		                        "LoadTon, " +
		                        "Currency, " +
		                        "Amount, " +
		                        "SumAccumulate, " +
		                        "SumSale, " +
		                        "Rate, " +
		                        "Premium, " +
		                        "BrokerageRate, " +
		                        "Brokerage, " +
		                        "NetPremium, " +
		                        "RiskKind, " +
		                        "NopayDesc, " +
		                        "PayTimes, " +
		                        "EndorTimes, " +
		                        "BusinessFlag, " +
		                        "Remarks, " +
		                        "MakeComCode, " +
		                        "CreaterCode, " +
		                        "CreateDTime, " +
		                        "UpdaterCode, " +
		                        "UpdateDTime, " +
		                        "Flag From FcoPolicy";
		String statement = mainStatement + " Where " +
		                   " NoticeNo = ?";
		// Stays null unless a row is found, which is how callers learn that the key has no row.
		FcoPolicyDto dto = null;
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where " +
			                        " NoticeNo = '" + noticeNo + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, noticeNo);
		// Runs the prepared query with the key bound at 1; the result set is closed only after
		// mapping ends.
		ResultSet resultSet = dbManager.executePreparedQuery();
		if ( resultSet.next() ) {
			dto = new FcoPolicyDto();
			// Positions 1 to 61 follow the Select list; the mapping here must stay identical to
			// the one in findByConditions.
			dto.setNoticeNo(dbManager.getString(resultSet, 1));
			dto.setPolicyNo(dbManager.getString(resultSet, 2));
			dto.setMainPolicyNo(dbManager.getString(resultSet, 3));
			dto.setContractNo(dbManager.getString(resultSet, 4));
			dto.setClassCode(dbManager.getString(resultSet, 5));
			dto.setRiskCode(dbManager.getString(resultSet, 6));
			dto.setComCode(dbManager.getString(resultSet, 7));
			dto.setComName(dbManager.getString(resultSet, 8));
			dto.setUwYear(dbManager.getString(resultSet, 9));
			// Date columns are read with getDateTime, whose middle argument is 13 for every date
			// field and whose last argument is the column position, here 10 for ReportDate.
			dto.setReportDate(dbManager.getDateTime(resultSet, 13, 10));
			dto.setInsuredName(dbManager.getString(resultSet, 11));
			dto.setRegionCode(dbManager.getString(resultSet, 12));
			// StartDate is at position 13, so both numbers read 13 here; only the last one is the
			// position and changes when columns move.
			dto.setStartDate(dbManager.getDateTime(resultSet, 13, 13));
			dto.setEndDate(dbManager.getDateTime(resultSet, 13, 14));
			dto.setStartFixDate(dbManager.getDateTime(resultSet, 13, 15));
			dto.setEndFixDate(dbManager.getDateTime(resultSet, 13, 16));
			dto.setStartAddDate(dbManager.getDateTime(resultSet, 13, 17));
			dto.setEndAddDate(dbManager.getDateTime(resultSet, 13, 18));
			dto.setBusinessNature(dbManager.getString(resultSet, 19));
			dto.setProductNature(dbManager.getString(resultSet, 20));
			dto.setRegion(dbManager.getString(resultSet, 21));
			// RetroActive is read at 22 with the same middle argument as the other date columns.
			dto.setRetroActive(dbManager.getDateTime(resultSet, 13, 22));
			dto.setRegionFlag(dbManager.getString(resultSet, 23));
			dto.setClaimFlag(dbManager.getString(resultSet, 24));
			dto.setCrestaZone(dbManager.getString(resultSet, 25));
			dto.setConstructStru(dbManager.getString(resultSet, 26));
			// Read as a double to match setDouble at 27 in insert.
			dto.setConstructAge(dbManager.getDouble(resultSet, 27));
			dto.setQuakeGrade(dbManager.getString(resultSet, 28));
			dto.setItemName(dbManager.getString(resultSet, 29));
			dto.setItemAddr(dbManager.getString(resultSet, 30));
			dto.setTransMode(dbManager.getString(resultSet, 31));
			dto.setConveyCode(dbManager.getString(resultSet, 32));
			dto.setConveyName(dbManager.getString(resultSet, 33));
			dto.setConveyType(dbManager.getString(resultSet, 34));
			dto.setConveyFlag(dbManager.getString(resultSet, 35));
			dto.setMakeYear(dbManager.getString(resultSet, 36));
			dto.setDistance(dbManager.getString(resultSet, 37));
			dto.setConveyGrade(dbManager.getString(resultSet, 38));
			// Numeric columns are read with getDouble at the same positions that insert binds with
			// setDouble.
			dto.setTonnage(dbManager.getDouble(resultSet, 39));
			dto.setLoadTon(dbManager.getDouble(resultSet, 40));
			dto.setCurrency(dbManager.getString(resultSet, 41));
			dto.setAmount(dbManager.getDouble(resultSet, 42));
			dto.setSumAccumulate(dbManager.getDouble(resultSet, 43));
			dto.setSumSale(dbManager.getDouble(resultSet, 44));
			dto.setRate(dbManager.getDouble(resultSet, 45));
			dto.setPremium(dbManager.getDouble(resultSet, 46));
			dto.setBrokerageRate(dbManager.getDouble(resultSet, 47));
			dto.setBrokerage(dbManager.getDouble(resultSet, 48));
			dto.setNetPremium(dbManager.getDouble(resultSet, 49));
			dto.setRiskKind(dbManager.getString(resultSet, 50));
			dto.setNopayDesc(dbManager.getString(resultSet, 51));
			dto.setPayTimes(dbManager.getDouble(resultSet, 52));
			dto.setEndorTimes(dbManager.getDouble(resultSet, 53));
			dto.setBusinessFlag(dbManager.getString(resultSet, 54));
			dto.setRemarks(dbManager.getString(resultSet, 55));
			dto.setMakeComCode(dbManager.getString(resultSet, 56));
			dto.setCreaterCode(dbManager.getString(resultSet, 57));
			// Read with getString to match the setString used when writing, unlike the date
			// columns.
			dto.setCreateDTime(dbManager.getString(resultSet, 58));
			dto.setUpdaterCode(dbManager.getString(resultSet, 59));
			dto.setUpdateDTime(dbManager.getString(resultSet, 60));
			// Flag, the last selected column, at 61.
			dto.setFlag(dbManager.getString(resultSet, 61));
		}
		// Reached on both the found and the not-found path before returning.
		resultSet.close();
		logger.info("DBFcoPolicyBase.findByPrimaryKey() success!");
		// Callers must handle a null result for a key with no row.
		return dto;
	}

	/**
	 * Returns matching rows as new dtos in result-set order, optionally limited to one page.
	 * conditions goes after Where unchanged, so it must be a complete SQL condition, such as 1=1
	 * for all rows. pageNo 0 or less returns every row; pageNo 1 or more returns at most
	 * rowsPerPage rows after the first (pageNo - 1) * rowsPerPage. No Order By is added, so a
	 * fixed page order needs one inside conditions.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = "Select " +
								 "NoticeNo, " +
		                         "PolicyNo, " +
		                         "MainPolicyNo, " +
		                         "ContractNo, " +
		                         "ClassCode, " +
		                         "RiskCode, " +
		                         "ComCode, " +
		                         "comName, " +
		                         "UwYear, " +
		                         "ReportDate, " +
		                         "InsuredName, " +
		                         "RegionCode, " +
		                         "StartDate, " +
		                         "EndDate, " +
		                         "StartFixDate, " +
		                         "EndFixDate, " +
		                         "StartAddDate, " +
		                         "EndAddDate, " +
		                         "BusinessNature, " +
		                         "ProductNature, " +
		                         "Region, " +
		                         "RetroActive, " +
		                         "RegionFlag, " +
		                         "ClaimFlag, " +
		                         "CrestaZone, " +
		                         "ConstructStru, " +
		                         "ConstructAge, " +
		                         "QuakeGrade, " +
		                         "ItemName, " +
		                         "ItemAddr, " +
		                         "TransMode, " +
		                         "ConveyCode, " +
		                         "ConveyName, " +
		                         "ConveyType, " +
		                         "ConveyFlag, " +
		                         "MakeYear, " +
		                         "Distance, " +
		                         "ConveyGrade, " +
		                         "Tonnage, " +
		                         "LoadTon, " +
		                         "Currency, " +
		                         "Amount, " +
		                         "SumAccumulate, " +
		                         "SumSale, " +
		                         "Rate, " +
		                         "Premium, " +
		                         "BrokerageRate, " +
		                         "Brokerage, " +
		                         "NetPremium, " +
		                         "RiskKind, " +
		                         "NopayDesc, " +
		                         "PayTimes, " +
		                         "EndorTimes, " +
		                         "BusinessFlag, " +
		                         "Remarks, " +
		                         "MakeComCode, " +
		                         "CreaterCode, " +
		                         "CreateDTime, " +
		                         "UpdaterCode, " +
		                         "UpdateDTime, " +
		                         "Flag From FcoPolicy Where " + conditions;
		// Logged at debug without an isDebugEnabled guard because the full statement string is
		// already built for execution.
		logger.debug(statement);
		Collection result = new ArrayList();
		FcoPolicyDto dto = null;
		// Run with executeQuery and no bound parameters, since the condition text is part of the
		// statement itself.
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// For pageNo 3 and rowsPerPage 20 this passes 40 to locate, the row count of pages 1 and
		// 2; page 1 needs no locate, and pageNo 0 or negative skips it too.
		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// count includes the row just fetched; with rowsPerPage 20 the 21st fetch makes count 21
		// and breaks before that row is mapped. pageNo 0 or negative never breaks, so every row is
		// read, while a positive pageNo with rowsPerPage 0 breaks on the first fetch and returns
		// an empty list.
		while ( resultSet.next() ) {
			count ++;
			if ( pageNo > 0 && count > rowsPerPage ) {
				break;
			}
			// A fresh dto per row, so entries in the result never share state.
			dto = new FcoPolicyDto();
			dto.setNoticeNo(dbManager.getString(resultSet, 1));
			dto.setPolicyNo(dbManager.getString(resultSet, 2));
			dto.setMainPolicyNo(dbManager.getString(resultSet, 3));
			dto.setContractNo(dbManager.getString(resultSet, 4));
			dto.setClassCode(dbManager.getString(resultSet, 5));
			dto.setRiskCode(dbManager.getString(resultSet, 6));
			dto.setComCode(dbManager.getString(resultSet, 7));
			dto.setComName(dbManager.getString(resultSet, 8));
			dto.setUwYear(dbManager.getString(resultSet, 9));
			// Same getDateTime call shape as in findByPrimaryKey: 13 in the middle, then position
			// 10.
			dto.setReportDate(dbManager.getDateTime(resultSet, 13, 10));
			dto.setInsuredName(dbManager.getString(resultSet, 11));
			dto.setRegionCode(dbManager.getString(resultSet, 12));
			dto.setStartDate(dbManager.getDateTime(resultSet, 13, 13));
			dto.setEndDate(dbManager.getDateTime(resultSet, 13, 14));
			dto.setStartFixDate(dbManager.getDateTime(resultSet, 13, 15));
			dto.setEndFixDate(dbManager.getDateTime(resultSet, 13, 16));
			dto.setStartAddDate(dbManager.getDateTime(resultSet, 13, 17));
			dto.setEndAddDate(dbManager.getDateTime(resultSet, 13, 18));
			dto.setBusinessNature(dbManager.getString(resultSet, 19));
			dto.setProductNature(dbManager.getString(resultSet, 20));
			dto.setRegion(dbManager.getString(resultSet, 21));
			dto.setRetroActive(dbManager.getDateTime(resultSet, 13, 22));
			dto.setRegionFlag(dbManager.getString(resultSet, 23));
			dto.setClaimFlag(dbManager.getString(resultSet, 24));
			dto.setCrestaZone(dbManager.getString(resultSet, 25));
			dto.setConstructStru(dbManager.getString(resultSet, 26));
			// getDouble at 27, matching setDouble for ConstructAge in insert and update.
			dto.setConstructAge(dbManager.getDouble(resultSet, 27));
			dto.setQuakeGrade(dbManager.getString(resultSet, 28));
			dto.setItemName(dbManager.getString(resultSet, 29));
			dto.setItemAddr(dbManager.getString(resultSet, 30));
			dto.setTransMode(dbManager.getString(resultSet, 31));
			dto.setConveyCode(dbManager.getString(resultSet, 32));
			dto.setConveyName(dbManager.getString(resultSet, 33));
			dto.setConveyType(dbManager.getString(resultSet, 34));
			dto.setConveyFlag(dbManager.getString(resultSet, 35));
			dto.setMakeYear(dbManager.getString(resultSet, 36));
			dto.setDistance(dbManager.getString(resultSet, 37));
			dto.setConveyGrade(dbManager.getString(resultSet, 38));
			dto.setTonnage(dbManager.getDouble(resultSet, 39));
			dto.setLoadTon(dbManager.getDouble(resultSet, 40));
			dto.setCurrency(dbManager.getString(resultSet, 41));
			dto.setAmount(dbManager.getDouble(resultSet, 42));
			dto.setSumAccumulate(dbManager.getDouble(resultSet, 43));
			dto.setSumSale(dbManager.getDouble(resultSet, 44));
			dto.setRate(dbManager.getDouble(resultSet, 45));
			dto.setPremium(dbManager.getDouble(resultSet, 46));
			dto.setBrokerageRate(dbManager.getDouble(resultSet, 47));
			dto.setBrokerage(dbManager.getDouble(resultSet, 48));
			dto.setNetPremium(dbManager.getDouble(resultSet, 49));
			dto.setRiskKind(dbManager.getString(resultSet, 50));
			dto.setNopayDesc(dbManager.getString(resultSet, 51));
			dto.setPayTimes(dbManager.getDouble(resultSet, 52));
			dto.setEndorTimes(dbManager.getDouble(resultSet, 53));
			dto.setBusinessFlag(dbManager.getString(resultSet, 54));
			dto.setRemarks(dbManager.getString(resultSet, 55));
			dto.setMakeComCode(dbManager.getString(resultSet, 56));
			dto.setCreaterCode(dbManager.getString(resultSet, 57));
			dto.setCreateDTime(dbManager.getString(resultSet, 58));
			dto.setUpdaterCode(dbManager.getString(resultSet, 59));
			dto.setUpdateDTime(dbManager.getString(resultSet, 60));
			// Flag at 61 ends the mapping before the dto is added to the list.
			dto.setFlag(dbManager.getString(resultSet, 61));
			result.add(dto);
		}
		resultSet.close();
		logger.info("DBFcoPolicyBase.findByConditions() success!");
		// An empty list, never null, when no row is mapped.
		return result;
	}

	/**
	 * Unpaged form: pageNo 0 turns off both locate and the row limit, so the rowsPerPage value of
	 * 0 is never used.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the caller's condition text and returns the count reported by
	 * executeUpdate. The text is appended after Where unchanged and must be a complete SQL
	 * condition; unlike delete, this is not limited to one NoticeNo, so a condition such as 1=1
	 * removes every row.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FcoPolicy Where " + conditions;
		logger.debug(statement);
		// Runs the statement unprepared; the count it returns is passed straight back to the
		// caller.
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFcoPolicyBase.deleteByConditions() success!");
		return count;
	}
	/**
	 * Returns count(*) for the rows matching the condition text, which is appended after Where
	 * unchanged and must be a complete SQL condition. A condition matching nothing yields 0, not
	 * an empty result.
	 */
	public int getCount(String conditions) throws Exception {
		// The getInt result below always overwrites this value before the method returns normally.
		int count = -1;
		String statement = "Select count(*) from FcoPolicy Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// count(*) without Group By always produces exactly one row, so the boolean from next() is
		// not needed to reach it.
		resultSet.next();
		// Reads the single count column at position 1.
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFcoPolicyBase.getCount() success!");
		return count;
	}
}
