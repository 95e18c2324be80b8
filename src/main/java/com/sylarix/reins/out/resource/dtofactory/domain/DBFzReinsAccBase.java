/*
 * Maps rows of the FzReinsAcc table to and from FzReinsAccDto objects through a DBManager supplied
 * by the caller. Writes (single insert, batch insert, update and delete by key) build a fixed
 * column list, prepare it with ? placeholders and bind each DTO property by position, so the
 * column order in the SQL text and the bind indexes must change together. Reads select the same 51
 * columns in the same order and copy them back by index, with an optional page window applied
 * while iterating the result set. The condition-based methods splice a caller-written WHERE
 * expression into the text and run it unprepared. Every method uses the one shared manager, so
 * each prepare, bind and execute sequence must finish before another starts on the same instance.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every method builds its SQL in a StringBuffer and hands it to dbManager; this class makes no
 * commit or rollback call of its own, so transaction handling belongs to whoever owns the manager.
 */
public class DBFzReinsAccBase
{
	/**
	 * Shared by all methods and visible to subclasses. The bind and execute calls take no
	 * statement argument, so they rely on the statement prepared just before them on this same
	 * manager.
	 */
	protected DBManager dbManager = null;
	/**
	 * One static logger for the class; every debug string below is assembled only when
	 * isDebugEnabled() is true, so disabled debug logging costs no string building.
	 */
	private static Logger logger = Logger.getLogger(DBFzReinsAccBase.class);

	/**
	 * Stores the manager without checking it; a null argument only surfaces as a
	 * NullPointerException at the first method call that uses dbManager.
	 */
	public DBFzReinsAccBase(DBManager aDBManager)
	{
		dbManager = aDBManager;
	}

	/**
	 * Inserts one row in which all 51 columns get a value from the DTO, including reinsAccNo,
	 * which the other single-row methods use as the key.
	 */
	public void insert(FzReinsAccDto fzReinsAccDto) throws Exception
	{
		// 200 is only a starting capacity; the StringBuffer grows as the column list is appended.
		StringBuffer strBuff0 = new StringBuffer(200);
		strBuff0.append("INSERT INTO FzReinsAcc (");
		strBuff0.append("reinsAccNo,");
		strBuff0.append("payAccNo,");
		strBuff0.append("accNo,");
		strBuff0.append("optType,");
		strBuff0.append("accType,");
		strBuff0.append("accKind,");
		strBuff0.append("comCode,");
		strBuff0.append("comName,");
		strBuff0.append("insuredName,");
		strBuff0.append("damageDate,");
		strBuff0.append("treatyNo,");
		strBuff0.append("sectionNo,");
		strBuff0.append("treatyName,");
		strBuff0.append("accPeriod,");
		strBuff0.append("repolicyNo,");
		strBuff0.append("reCertifyNo,");
		strBuff0.append("drCertifyNo,");
		strBuff0.append("dangerNo,");
		strBuff0.append("yourRef,");
		strBuff0.append("facFlag,");
		strBuff0.append("reinsType,");
		strBuff0.append("reinsCode,");
		strBuff0.append("reinsName,");
		strBuff0.append("payCode,");
		strBuff0.append("payName,");
		strBuff0.append("uwYear,");
		strBuff0.append("classCode,");
		strBuff0.append("riskCode,");
		strBuff0.append("shareRate,");
		strBuff0.append("currency1,");
		strBuff0.append("balance1,");
		strBuff0.append("exchRate1,");
		strBuff0.append("currency,");
		strBuff0.append("balance,");
		strBuff0.append("oSLoss,");
		strBuff0.append("remarks,");
		strBuff0.append("memo,");
		strBuff0.append("sepeFlag,");
		strBuff0.append("settleType,");
		strBuff0.append("makeComCode,");
		strBuff0.append("accDate,");
		strBuff0.append("createrCode,");
		strBuff0.append("createDate,");
		strBuff0.append("updaterCode,");
		strBuff0.append("updateDate,");
		strBuff0.append("belongType,");
		strBuff0.append("businessFlag,");
		strBuff0.append("businesstype1,");
		strBuff0.append("freinscode,");
		strBuff0.append("freinsname,");
		strBuff0.append("flag ");
		// The column list is closed here but VALUES is not yet added, so the debug branch and the
		// real statement can each append their own VALUES clause to the same prefix.
		strBuff0.append(") ");
		if (logger.isDebugEnabled())
		{
			// Four times the prefix length is just a starting size for the copied prefix plus
			// inlined values; the buffer grows if the values are longer.
			StringBuffer strBuff1 = new StringBuffer(strBuff0.length() * 4);
			strBuff1.append(strBuff0.toString());
			strBuff1.append("VALUES(");
			// The logged form wraps text and date values in single quotes; it is only written to
			// the log and never executed.
			strBuff1.append("'").append(fzReinsAccDto.getReinsAccNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getPayAccNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getAccNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getOptType()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getAccType()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getAccKind()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getComCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getComName()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getInsuredName()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getDamageDate()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getTreatyNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getSectionNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getTreatyName()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getAccPeriod()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getRepolicyNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getReCertifyNo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getDrCertifyNo()).append("',");
			// dangerNo and the double-valued columns are appended without quotes, matching their
			// numeric binding below; for example a dangerNo of 3 logs as 3, not '3'.
			strBuff1.append("").append(fzReinsAccDto.getDangerNo()).append(",");
			strBuff1.append("'").append(fzReinsAccDto.getYourRef()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getFacFlag()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getReinsType()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getReinsCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getReinsName()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getPayCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getPayName()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getUwYear()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getClassCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getRiskCode()).append("',");
			strBuff1.append("").append(fzReinsAccDto.getShareRate()).append(",");
			strBuff1.append("'").append(fzReinsAccDto.getCurrency1()).append("',");
			strBuff1.append("").append(fzReinsAccDto.getBalance1()).append(",");
			strBuff1.append("").append(fzReinsAccDto.getExchRate1()).append(",");
			strBuff1.append("'").append(fzReinsAccDto.getCurrency()).append("',");
			strBuff1.append("").append(fzReinsAccDto.getBalance()).append(",");
			strBuff1.append("").append(fzReinsAccDto.getOSLoss()).append(",");
			strBuff1.append("'").append(fzReinsAccDto.getRemarks()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getMemo()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getSepeFlag()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getSettleType()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getMakeComCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getAccDate()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getCreaterCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getCreateDate()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getUpdaterCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getUpdateDate()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getBelongType()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getBusinessFlag()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getFReinsCode()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getFReinsName()).append("',");
			strBuff1.append("'").append(fzReinsAccDto.getFlag()).append("')");
			logger.debug(strBuff1.toString());
		}
		// 51 placeholders, one per column above; adding or removing a column means changing the
		// list, this count and the bind indexes together, or the values land in the wrong columns
		// or the statement fails.
		strBuff0.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Must come before the set calls, which bind into the statement prepared here.
		dbManager.prepareStatement(strBuff0.toString());
		// Indexes are 1-based and follow the column list order: reinsAccNo is 1, payAccNo 2, and
		// so on up to flag at 51.
		dbManager.setString(1,fzReinsAccDto.getReinsAccNo());
		dbManager.setString(2,fzReinsAccDto.getPayAccNo());
		dbManager.setString(3,fzReinsAccDto.getAccNo());
		dbManager.setString(4,fzReinsAccDto.getOptType());
		dbManager.setString(5,fzReinsAccDto.getAccType());
		dbManager.setString(6,fzReinsAccDto.getAccKind());
		dbManager.setString(7,fzReinsAccDto.getComCode());
		dbManager.setString(8,fzReinsAccDto.getComName());
		dbManager.setString(9,fzReinsAccDto.getInsuredName());
		// Date columns go through setDateTime rather than setString, here and at indexes 41, 43
		// and 45 for accDate, createDate and updateDate.
		dbManager.setDateTime(10,fzReinsAccDto.getDamageDate());
		dbManager.setString(11,fzReinsAccDto.getTreatyNo());
		dbManager.setString(12,fzReinsAccDto.getSectionNo());
		dbManager.setString(13,fzReinsAccDto.getTreatyName());
		dbManager.setString(14,fzReinsAccDto.getAccPeriod());
		dbManager.setString(15,fzReinsAccDto.getRepolicyNo());
		dbManager.setString(16,fzReinsAccDto.getReCertifyNo());
		dbManager.setString(17,fzReinsAccDto.getDrCertifyNo());
		// dangerNo is bound as an int, and shareRate at 29 plus balance1, exchRate1, balance and
		// oSLoss at 31 to 35 as doubles; the read methods fetch them back with getInt and
		// getDouble at the same positions.
		dbManager.setInt(18,fzReinsAccDto.getDangerNo());
		dbManager.setString(19,fzReinsAccDto.getYourRef());
		dbManager.setString(20,fzReinsAccDto.getFacFlag());
		dbManager.setString(21,fzReinsAccDto.getReinsType());
		dbManager.setString(22,fzReinsAccDto.getReinsCode());
		dbManager.setString(23,fzReinsAccDto.getReinsName());
		dbManager.setString(24,fzReinsAccDto.getPayCode());
		dbManager.setString(25,fzReinsAccDto.getPayName());
		dbManager.setString(26,fzReinsAccDto.getUwYear());
		dbManager.setString(27,fzReinsAccDto.getClassCode());
		dbManager.setString(28,fzReinsAccDto.getRiskCode());
		dbManager.setDouble(29,fzReinsAccDto.getShareRate());
		dbManager.setString(30,fzReinsAccDto.getCurrency1());
		dbManager.setDouble(31,fzReinsAccDto.getBalance1());
		dbManager.setDouble(32,fzReinsAccDto.getExchRate1());
		dbManager.setString(33,fzReinsAccDto.getCurrency());
		dbManager.setDouble(34,fzReinsAccDto.getBalance());
		dbManager.setDouble(35,fzReinsAccDto.getOSLoss());
		dbManager.setString(36,fzReinsAccDto.getRemarks());
		dbManager.setString(37,fzReinsAccDto.getMemo());
		dbManager.setString(38,fzReinsAccDto.getSepeFlag());
		dbManager.setString(39,fzReinsAccDto.getSettleType());
		dbManager.setString(40,fzReinsAccDto.getMakeComCode());
		dbManager.setDateTime(41,fzReinsAccDto.getAccDate());
		dbManager.setString(42,fzReinsAccDto.getCreaterCode());
		dbManager.setDateTime(43,fzReinsAccDto.getCreateDate());
		dbManager.setString(44,fzReinsAccDto.getUpdaterCode());
		dbManager.setDateTime(45,fzReinsAccDto.getUpdateDate());
		dbManager.setString(46,fzReinsAccDto.getBelongType());
		dbManager.setString(47,fzReinsAccDto.getBusinessFlag());
		dbManager.setString(48,fzReinsAccDto.getBusinessType1());
		dbManager.setString(49,fzReinsAccDto.getFReinsCode());
		dbManager.setString(50,fzReinsAccDto.getFReinsName());
		dbManager.setString(51,fzReinsAccDto.getFlag());
		// Runs the single insert; a duplicate key or constraint failure reported by the database
		// reaches the caller as an exception, since nothing here catches it.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts many rows with one prepared statement: the SQL is prepared once, each element's 51
	 * values are bound and queued with addBatch, and the whole batch is sent in one call at the
	 * end.
	 */
	public void insertAll(Collection fzReinsAccDtos) throws Exception
	{
		StringBuffer strBuff0 = new StringBuffer(200);
		strBuff0.append("INSERT INTO FzReinsAcc (");
		strBuff0.append("reinsAccNo,");
		strBuff0.append("payAccNo,");
		strBuff0.append("accNo,");
		strBuff0.append("optType,");
		strBuff0.append("accType,");
		strBuff0.append("accKind,");
		strBuff0.append("comCode,");
		strBuff0.append("comName,");
		strBuff0.append("insuredName,");
		strBuff0.append("damageDate,");
		strBuff0.append("treatyNo,");
		strBuff0.append("sectionNo,");
		strBuff0.append("treatyName,");
		strBuff0.append("accPeriod,");
		strBuff0.append("repolicyNo,");
		strBuff0.append("reCertifyNo,");
		strBuff0.append("drCertifyNo,");
		strBuff0.append("dangerNo,");
		strBuff0.append("yourRef,");
		strBuff0.append("facFlag,");
		strBuff0.append("reinsType,");
		strBuff0.append("reinsCode,");
		strBuff0.append("reinsName,");
		strBuff0.append("payCode,");
		strBuff0.append("payName,");
		strBuff0.append("uwYear,");
		strBuff0.append("classCode,");
		strBuff0.append("riskCode,");
		strBuff0.append("shareRate,");
		strBuff0.append("currency1,");
		strBuff0.append("balance1,");
		strBuff0.append("exchRate1,");
		strBuff0.append("currency,");
		strBuff0.append("balance,");
		strBuff0.append("oSLoss,");
		strBuff0.append("remarks,");
		strBuff0.append("memo,");
		strBuff0.append("sepeFlag,");
		strBuff0.append("settleType,");
		strBuff0.append("makeComCode,");
		strBuff0.append("accDate,");
		strBuff0.append("createrCode,");
		strBuff0.append("createDate,");
		strBuff0.append("updaterCode,");
		strBuff0.append("updateDate,");
		strBuff0.append("belongType,");
		strBuff0.append("businessFlag,");
		strBuff0.append("businessType1,");
		strBuff0.append("freinscode,");
		strBuff0.append("freinsname,");
		strBuff0.append("flag ");
		strBuff0.append(") ");
		// Unlike insert, the VALUES clause is added before logging, so the debug line shows
		// placeholders only, once for the whole batch rather than once per row.
		strBuff0.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled())
		{
			logger.debug(strBuff0.toString());
		}

		// Prepared once outside the loop; every iteration rebinds all 51 parameters on this same
		// statement before queuing it.
		dbManager.prepareStatement(strBuff0.toString());
		Iterator iterator0 = fzReinsAccDtos.iterator();
		while(iterator0.hasNext())
		{
			// Elements are cast without a check, so anything other than a FzReinsAccDto in the
			// collection throws ClassCastException in the middle of the loop, after earlier
			// elements were already queued.
			FzReinsAccDto fzReinsAccDto = (FzReinsAccDto)iterator0.next();
			dbManager.setString(1,fzReinsAccDto.getReinsAccNo());
			dbManager.setString(2,fzReinsAccDto.getPayAccNo());
			dbManager.setString(3,fzReinsAccDto.getAccNo());
			dbManager.setString(4,fzReinsAccDto.getOptType());
			dbManager.setString(5,fzReinsAccDto.getAccType());
			dbManager.setString(6,fzReinsAccDto.getAccKind());
			dbManager.setString(7,fzReinsAccDto.getComCode());
			dbManager.setString(8,fzReinsAccDto.getComName());
			dbManager.setString(9,fzReinsAccDto.getInsuredName());
			dbManager.setDateTime(10,fzReinsAccDto.getDamageDate());
			dbManager.setString(11,fzReinsAccDto.getTreatyNo());
			dbManager.setString(12,fzReinsAccDto.getSectionNo());
			dbManager.setString(13,fzReinsAccDto.getTreatyName());
			dbManager.setString(14,fzReinsAccDto.getAccPeriod());
			dbManager.setString(15,fzReinsAccDto.getRepolicyNo());
			dbManager.setString(16,fzReinsAccDto.getReCertifyNo());
			dbManager.setString(17,fzReinsAccDto.getDrCertifyNo());
			dbManager.setInt(18,fzReinsAccDto.getDangerNo());
			dbManager.setString(19,fzReinsAccDto.getYourRef());
			dbManager.setString(20,fzReinsAccDto.getFacFlag());
			dbManager.setString(21,fzReinsAccDto.getReinsType());
			dbManager.setString(22,fzReinsAccDto.getReinsCode());
			dbManager.setString(23,fzReinsAccDto.getReinsName());
			dbManager.setString(24,fzReinsAccDto.getPayCode());
			dbManager.setString(25,fzReinsAccDto.getPayName());
			dbManager.setString(26,fzReinsAccDto.getUwYear());
			dbManager.setString(27,fzReinsAccDto.getClassCode());
			dbManager.setString(28,fzReinsAccDto.getRiskCode());
			dbManager.setDouble(29,fzReinsAccDto.getShareRate());
			dbManager.setString(30,fzReinsAccDto.getCurrency1());
			dbManager.setDouble(31,fzReinsAccDto.getBalance1());
			dbManager.setDouble(32,fzReinsAccDto.getExchRate1());
			dbManager.setString(33,fzReinsAccDto.getCurrency());
			dbManager.setDouble(34,fzReinsAccDto.getBalance());
			dbManager.setDouble(35,fzReinsAccDto.getOSLoss());
			dbManager.setString(36,fzReinsAccDto.getRemarks());
			dbManager.setString(37,fzReinsAccDto.getMemo());
			dbManager.setString(38,fzReinsAccDto.getSepeFlag());
			dbManager.setString(39,fzReinsAccDto.getSettleType());
			dbManager.setString(40,fzReinsAccDto.getMakeComCode());
			dbManager.setDateTime(41,fzReinsAccDto.getAccDate());
			dbManager.setString(42,fzReinsAccDto.getCreaterCode());
			dbManager.setDateTime(43,fzReinsAccDto.getCreateDate());
			dbManager.setString(44,fzReinsAccDto.getUpdaterCode());
			dbManager.setDateTime(45,fzReinsAccDto.getUpdateDate());
			dbManager.setString(46,fzReinsAccDto.getBelongType());
			dbManager.setString(47,fzReinsAccDto.getBusinessFlag());
			dbManager.setString(48,fzReinsAccDto.getBusinessType1());
			dbManager.setString(49,fzReinsAccDto.getFReinsCode());
			dbManager.setString(50,fzReinsAccDto.getFReinsName());
			dbManager.setString(51,fzReinsAccDto.getFlag());		
			// Queues the current bindings as one batch entry; the next iteration overwrites every
			// index from 1 to 51, so no value carries over from the previous element.
			dbManager.addBatch();
		}

		// Sends all queued rows at once. With an empty collection the loop queues nothing, yet
		// this call is still made.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes by primary key only. The method returns nothing, so the caller cannot tell whether a
	 * row with this key existed.
	 */
	public void delete(String reinsAccNo) throws Exception
	{
		StringBuffer strBuff0 = new StringBuffer(100);
		strBuff0.append("DELETE FROM FzReinsAcc ");

		// The key is inlined into the debug text in quotes purely for reading; the statement that
		// runs binds it through a placeholder instead.
		if (logger.isDebugEnabled())
		{
			StringBuffer strBuff1 = new StringBuffer(strBuff0.length() * 4);
			strBuff1.append(strBuff0.toString());
			strBuff1.append("WHERE ");
			strBuff1.append("reinsAccNo=").append("'").append(reinsAccNo).append("'");	
			logger.debug(strBuff1.toString());
		}

		// The WHERE clause is appended only after the debug block, because that block copies
		// strBuff0 as a prefix and adds its own literal condition.
		strBuff0.append("WHERE ");
		strBuff0.append("reinsAccNo = ?");

		dbManager.prepareStatement(strBuff0.toString());
		// The key is the only parameter, bound at index 1.
		dbManager.setString(1,reinsAccNo);
		dbManager.executePreparedUpdate();		
	}

	/**
	 * Rewrites every non-key column of the row whose reinsAccNo equals the DTO's key. All 50
	 * columns are always set from the DTO, so there is no partial update: a property left unset on
	 * the DTO is written as whatever its getter returns.
	 */
	public void update(FzReinsAccDto fzReinsAccDto) throws Exception
	{
		StringBuffer strBuff0 = new StringBuffer(200);
		// reinsAccNo is absent from the SET list; it identifies the row in the WHERE clause and
		// cannot be changed by this method.
		strBuff0.append("UPDATE FzReinsAcc SET ");
		strBuff0.append("payAccNo = ?, ");
		strBuff0.append("accNo = ?, ");
		strBuff0.append("optType = ?, ");
		strBuff0.append("accType = ?, ");
		strBuff0.append("accKind = ?, ");
		strBuff0.append("comCode = ?, ");
		strBuff0.append("comName = ?, ");
		strBuff0.append("insuredName = ?, ");
		strBuff0.append("damageDate = ?, ");
		strBuff0.append("treatyNo = ?, ");
		strBuff0.append("sectionNo = ?, ");
		strBuff0.append("treatyName = ?, ");
		strBuff0.append("accPeriod = ?, ");
		strBuff0.append("repolicyNo = ?, ");
		strBuff0.append("reCertifyNo = ?, ");
		strBuff0.append("drCertifyNo = ?, ");
		strBuff0.append("dangerNo = ?, ");
		strBuff0.append("yourRef = ?, ");
		strBuff0.append("facFlag = ?, ");
		strBuff0.append("reinsType = ?, ");
		strBuff0.append("reinsCode = ?, ");
		strBuff0.append("reinsName = ?, ");
		strBuff0.append("payCode = ?, ");
		strBuff0.append("payName = ?, ");
		strBuff0.append("uwYear = ?, ");
		strBuff0.append("classCode = ?, ");
		strBuff0.append("riskCode = ?, ");
		strBuff0.append("shareRate = ?, ");
		strBuff0.append("currency1 = ?, ");
		strBuff0.append("balance1 = ?, ");
		strBuff0.append("exchRate1 = ?, ");
		strBuff0.append("currency = ?, ");
		strBuff0.append("balance = ?, ");
		strBuff0.append("oSLoss = ?, ");
		strBuff0.append("remarks = ?, ");
		strBuff0.append("memo = ?, ");
		strBuff0.append("sepeFlag = ?, ");
		strBuff0.append("settleType = ?, ");
		strBuff0.append("makeComCode = ?, ");
		strBuff0.append("accDate = ?, ");
		strBuff0.append("createrCode = ?, ");
		strBuff0.append("createDate = ?, ");
		strBuff0.append("updaterCode = ?, ");
		strBuff0.append("updateDate = ?, ");
		strBuff0.append("belongType = ?, ");
		strBuff0.append("businessFlag = ?, ");
		strBuff0.append("businesstype1 = ?, ");
		strBuff0.append("fReinsCode = ?, ");
		strBuff0.append("fReinsName = ?, ");
		// The last assignment has no trailing comma, so WHERE can follow directly.
		strBuff0.append("flag = ? ");

		if (logger.isDebugEnabled())
		{
			StringBuffer strBuff1 = new StringBuffer(strBuff0.length() * 4);
			// The debug text is rebuilt from scratch with each value inlined rather than copied
			// from strBuff0, since strBuff0 holds only placeholders.
			strBuff1.append("UPDATE FzReinsAcc SET ");
			strBuff1.append("payAccNo = '" + fzReinsAccDto.getPayAccNo() + "', ");
			strBuff1.append("accNo = '" + fzReinsAccDto.getAccNo() + "', ");
			strBuff1.append("optType = '" + fzReinsAccDto.getOptType() + "', ");
			strBuff1.append("accType = '" + fzReinsAccDto.getAccType() + "', ");
			strBuff1.append("accKind = '" + fzReinsAccDto.getAccKind() + "', ");
			strBuff1.append("comCode = '" + fzReinsAccDto.getComCode() + "', ");
			strBuff1.append("comName = '" + fzReinsAccDto.getComName() + "', ");
			strBuff1.append("insuredName = '" + fzReinsAccDto.getInsuredName() + "', ");
			strBuff1.append("damageDate = '" + fzReinsAccDto.getDamageDate() + "', ");
			strBuff1.append("treatyNo = '" + fzReinsAccDto.getTreatyNo() + "', ");
			strBuff1.append("sectionNo = '" + fzReinsAccDto.getSectionNo() + "', ");
			strBuff1.append("treatyName = '" + fzReinsAccDto.getTreatyName() + "', ");
			strBuff1.append("accPeriod = '" + fzReinsAccDto.getAccPeriod() + "', ");
			strBuff1.append("repolicyNo = '" + fzReinsAccDto.getRepolicyNo() + "', ");
			strBuff1.append("reCertifyNo = '" + fzReinsAccDto.getReCertifyNo() + "', ");
			strBuff1.append("drCertifyNo = '" + fzReinsAccDto.getDrCertifyNo() + "', ");
			// Numeric values are concatenated bare, so a shareRate of 0.25 logs as shareRate =
			// 0.25, while strings and dates are wrapped in quotes.
			strBuff1.append("dangerNo = " + fzReinsAccDto.getDangerNo() + ", ");
			strBuff1.append("yourRef = '" + fzReinsAccDto.getYourRef() + "', ");
			strBuff1.append("facFlag = '" + fzReinsAccDto.getFacFlag() + "', ");
			strBuff1.append("reinsType = '" + fzReinsAccDto.getReinsType() + "', ");
			strBuff1.append("reinsCode = '" + fzReinsAccDto.getReinsCode() + "', ");
			strBuff1.append("reinsName = '" + fzReinsAccDto.getReinsName() + "', ");
			strBuff1.append("payCode = '" + fzReinsAccDto.getPayCode() + "', ");
			strBuff1.append("payName = '" + fzReinsAccDto.getPayName() + "', ");
			strBuff1.append("uwYear = '" + fzReinsAccDto.getUwYear() + "', ");
			strBuff1.append("classCode = '" + fzReinsAccDto.getClassCode() + "', ");
			strBuff1.append("riskCode = '" + fzReinsAccDto.getRiskCode() + "', ");
			strBuff1.append("shareRate = " + fzReinsAccDto.getShareRate() + ", ");
			strBuff1.append("currency1 = '" + fzReinsAccDto.getCurrency1() + "', ");
			strBuff1.append("balance1 = " + fzReinsAccDto.getBalance1() + ", ");
			strBuff1.append("exchRate1 = " + fzReinsAccDto.getExchRate1() + ", ");
			strBuff1.append("currency = '" + fzReinsAccDto.getCurrency() + "', ");
			strBuff1.append("balance = " + fzReinsAccDto.getBalance() + ", ");
			strBuff1.append("oSLoss = " + fzReinsAccDto.getOSLoss() + ", ");
			strBuff1.append("remarks = '" + fzReinsAccDto.getRemarks() + "', ");
			strBuff1.append("memo = '" + fzReinsAccDto.getMemo() + "', ");
			strBuff1.append("sepeFlag = '" + fzReinsAccDto.getSepeFlag() + "', ");
			strBuff1.append("settleType = '" + fzReinsAccDto.getSettleType() + "', ");
			strBuff1.append("makeComCode = '" + fzReinsAccDto.getMakeComCode() + "', ");
			strBuff1.append("accDate = '" + fzReinsAccDto.getAccDate() + "', ");
			strBuff1.append("createrCode = '" + fzReinsAccDto.getCreaterCode() + "', ");
			strBuff1.append("createDate = '" + fzReinsAccDto.getCreateDate() + "', ");
			strBuff1.append("updaterCode = '" + fzReinsAccDto.getUpdaterCode() + "', ");
			strBuff1.append("updateDate = '" + fzReinsAccDto.getUpdateDate() + "', ");
			strBuff1.append("belongType = '" + fzReinsAccDto.getBelongType() + "', ");
			strBuff1.append("businessFlag = '" + fzReinsAccDto.getBusinessFlag() + "', ");
			strBuff1.append("FReinsCode = '" + fzReinsAccDto.getFReinsCode() + "', ");
			strBuff1.append("FReinsName = '" + fzReinsAccDto.getFReinsName() + "', ");
			strBuff1.append("flag = '" + fzReinsAccDto.getFlag() + "' ");

			// The debug WHERE inlines the key in quotes; the executed version binds it as the last
			// parameter.
			strBuff1.append("WHERE ");
			strBuff1.append("reinsAccNo=").append("'").append(fzReinsAccDto.getReinsAccNo()).append("'");	
			logger.debug(strBuff1.toString());
		}

		// The key placeholder comes after all 50 SET placeholders, which fixes its index at 51.
		strBuff0.append("WHERE ");
		strBuff0.append("reinsAccNo = ?");

		dbManager.prepareStatement(strBuff0.toString());
		// Indexes sit one lower than in insert because reinsAccNo is not in the SET list: payAccNo
		// is 1 here but 2 in insert, and flag is 50 here but 51 there.
		dbManager.setString(1,fzReinsAccDto.getPayAccNo());
		dbManager.setString(2,fzReinsAccDto.getAccNo());
		dbManager.setString(3,fzReinsAccDto.getOptType());
		dbManager.setString(4,fzReinsAccDto.getAccType());
		dbManager.setString(5,fzReinsAccDto.getAccKind());
		dbManager.setString(6,fzReinsAccDto.getComCode());
		dbManager.setString(7,fzReinsAccDto.getComName());
		dbManager.setString(8,fzReinsAccDto.getInsuredName());
		dbManager.setDateTime(9,fzReinsAccDto.getDamageDate());
		dbManager.setString(10,fzReinsAccDto.getTreatyNo());
		dbManager.setString(11,fzReinsAccDto.getSectionNo());
		dbManager.setString(12,fzReinsAccDto.getTreatyName());
		dbManager.setString(13,fzReinsAccDto.getAccPeriod());
		dbManager.setString(14,fzReinsAccDto.getRepolicyNo());
		dbManager.setString(15,fzReinsAccDto.getReCertifyNo());
		dbManager.setString(16,fzReinsAccDto.getDrCertifyNo());
		dbManager.setInt(17,fzReinsAccDto.getDangerNo());
		dbManager.setString(18,fzReinsAccDto.getYourRef());
		dbManager.setString(19,fzReinsAccDto.getFacFlag());
		dbManager.setString(20,fzReinsAccDto.getReinsType());
		dbManager.setString(21,fzReinsAccDto.getReinsCode());
		dbManager.setString(22,fzReinsAccDto.getReinsName());
		dbManager.setString(23,fzReinsAccDto.getPayCode());
		dbManager.setString(24,fzReinsAccDto.getPayName());
		dbManager.setString(25,fzReinsAccDto.getUwYear());
		dbManager.setString(26,fzReinsAccDto.getClassCode());
		dbManager.setString(27,fzReinsAccDto.getRiskCode());
		dbManager.setDouble(28,fzReinsAccDto.getShareRate());
		dbManager.setString(29,fzReinsAccDto.getCurrency1());
		dbManager.setDouble(30,fzReinsAccDto.getBalance1());
		dbManager.setDouble(31,fzReinsAccDto.getExchRate1());
		dbManager.setString(32,fzReinsAccDto.getCurrency());
		dbManager.setDouble(33,fzReinsAccDto.getBalance());
		dbManager.setDouble(34,fzReinsAccDto.getOSLoss());
		dbManager.setString(35,fzReinsAccDto.getRemarks());
		dbManager.setString(36,fzReinsAccDto.getMemo());
		dbManager.setString(37,fzReinsAccDto.getSepeFlag());
		dbManager.setString(38,fzReinsAccDto.getSettleType());
		dbManager.setString(39,fzReinsAccDto.getMakeComCode());
		dbManager.setDateTime(40,fzReinsAccDto.getAccDate());
		dbManager.setString(41,fzReinsAccDto.getCreaterCode());
		dbManager.setDateTime(42,fzReinsAccDto.getCreateDate());
		dbManager.setString(43,fzReinsAccDto.getUpdaterCode());
		dbManager.setDateTime(44,fzReinsAccDto.getUpdateDate());
		dbManager.setString(45,fzReinsAccDto.getBelongType());
		dbManager.setString(46,fzReinsAccDto.getBusinessFlag());
		dbManager.setString(47,fzReinsAccDto.getBusinessType1());
		dbManager.setString(48,fzReinsAccDto.getFReinsCode());
		dbManager.setString(49,fzReinsAccDto.getFReinsName());
		dbManager.setString(50,fzReinsAccDto.getFlag());		
		// Binding the key last matches the position of its placeholder in the WHERE clause;
		// binding it anywhere else would shift values into the wrong columns.
		dbManager.setString(51,fzReinsAccDto.getReinsAccNo());
		// If no row has this key the statement changes nothing, and this method raises no error
		// for that case.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Loads one row by reinsAccNo and returns null when no row matches; only the first row read is
	 * turned into a DTO.
	 */
	public FzReinsAccDto findByPrimaryKey(String reinsAccNo) throws Exception 
	{
		StringBuffer strBuff0 = new StringBuffer(200);
		strBuff0.append("SELECT ");
		strBuff0.append("reinsAccNo,");
		strBuff0.append("payAccNo,");
		strBuff0.append("accNo,");
		strBuff0.append("optType,");
		strBuff0.append("accType,");
		strBuff0.append("accKind,");
		strBuff0.append("comCode,");
		strBuff0.append("comName,");
		strBuff0.append("insuredName,");	    
		strBuff0.append("damageDate,");
		strBuff0.append("treatyNo,");
		strBuff0.append("sectionNo,");
		strBuff0.append("treatyName,");		
		strBuff0.append("accPeriod,");
		strBuff0.append("repolicyNo,");
		strBuff0.append("reCertifyNo,");
		strBuff0.append("drCertifyNo,");
		strBuff0.append("dangerNo,");
		strBuff0.append("yourRef,");
		strBuff0.append("facFlag,");
		strBuff0.append("reinsType,");
		strBuff0.append("reinsCode,");
		strBuff0.append("reinsName,");
		strBuff0.append("payCode,");
		strBuff0.append("payName,");
		strBuff0.append("uwYear,");
		strBuff0.append("classCode,");
		strBuff0.append("riskCode,");
		strBuff0.append("shareRate,");
		strBuff0.append("currency1,");
		strBuff0.append("balance1,");
		strBuff0.append("exchRate1,");
		strBuff0.append("currency,");
		strBuff0.append("balance,");
		strBuff0.append("oSLoss,");
		strBuff0.append("remarks,");
		strBuff0.append("memo,");
		strBuff0.append("sepeFlag,");
		strBuff0.append("settleType,");
		strBuff0.append("makeComCode,");
		strBuff0.append("accDate,");
		strBuff0.append("createrCode,");
		strBuff0.append("createDate,");
		strBuff0.append("updaterCode,");
		strBuff0.append("updateDate,");
		strBuff0.append("belongType,");
		strBuff0.append("businessFlag,");
		strBuff0.append("businesstype1,");
		strBuff0.append("freinscode,");
		strBuff0.append("freinsname,");
		strBuff0.append("flag ");
		// The column order in this SELECT sets the indexes used in the read block below:
		// reinsAccNo is 1, damageDate 10, dangerNo 18, flag 51.
		strBuff0.append("FROM FzReinsAcc ");

		if (logger.isDebugEnabled())
		{
			StringBuffer strBuff1 = new StringBuffer(strBuff0.length() * 4);
			strBuff1.append(strBuff0.toString());
			strBuff1.append("WHERE ");
			strBuff1.append("reinsAccNo=").append("'").append(reinsAccNo).append("'");	
			logger.debug(strBuff1.toString());
		}

		// As with delete, the WHERE is appended only after the debug text has been built from the
		// shared prefix.
		strBuff0.append("WHERE ");
		strBuff0.append("reinsAccNo = ?");

		dbManager.prepareStatement(strBuff0.toString());
		dbManager.setString(1,reinsAccNo);

		// Runs the prepared query; the result set is advanced at most once.
		ResultSet resultSet0 = dbManager.executePreparedQuery();
		// Stays null unless a row is found, which is how the caller tells a missing key from a
		// loaded row.
		FzReinsAccDto fzReinsAccDto = null;

		if (resultSet0.next()) 
		{
			fzReinsAccDto = new FzReinsAccDto();
			fzReinsAccDto.setReinsAccNo(dbManager.getString(resultSet0,1));
			fzReinsAccDto.setPayAccNo(dbManager.getString(resultSet0,2));
			fzReinsAccDto.setAccNo(dbManager.getString(resultSet0,3));
			fzReinsAccDto.setOptType(dbManager.getString(resultSet0,4));
			fzReinsAccDto.setAccType(dbManager.getString(resultSet0,5));
			fzReinsAccDto.setAccKind(dbManager.getString(resultSet0,6));
			fzReinsAccDto.setComCode(dbManager.getString(resultSet0,7));
			fzReinsAccDto.setComName(dbManager.getString(resultSet0,8));
			fzReinsAccDto.setInsuredName(dbManager.getString(resultSet0,9));	 
			// Dates are read with getDateTime, which takes an extra argument of 13 ahead of the
			// column index; the same call shape is used for accDate, createDate and updateDate at
			// 41, 43 and 45.
			fzReinsAccDto.setDamageDate(dbManager.getDateTime(resultSet0,13,10));
			fzReinsAccDto.setTreatyNo(dbManager.getString(resultSet0,11));
			fzReinsAccDto.setSectionNo(dbManager.getString(resultSet0,12));
			fzReinsAccDto.setTreatyName(dbManager.getString(resultSet0,13));
			fzReinsAccDto.setAccPeriod(dbManager.getString(resultSet0,14));
			fzReinsAccDto.setRepolicyNo(dbManager.getString(resultSet0,15));
			fzReinsAccDto.setReCertifyNo(dbManager.getString(resultSet0,16));
			fzReinsAccDto.setDrCertifyNo(dbManager.getString(resultSet0,17));
			// Each getter mirrors the setter used on insert: getInt for dangerNo, getDouble for 29
			// and 31 to 35, getString for the rest.
			fzReinsAccDto.setDangerNo(dbManager.getInt(resultSet0,18));
			fzReinsAccDto.setYourRef(dbManager.getString(resultSet0,19));
			fzReinsAccDto.setFacFlag(dbManager.getString(resultSet0,20));
			fzReinsAccDto.setReinsType(dbManager.getString(resultSet0,21));
			fzReinsAccDto.setReinsCode(dbManager.getString(resultSet0,22));
			fzReinsAccDto.setReinsName(dbManager.getString(resultSet0,23));
			fzReinsAccDto.setPayCode(dbManager.getString(resultSet0,24));
			fzReinsAccDto.setPayName(dbManager.getString(resultSet0,25));
			fzReinsAccDto.setUwYear(dbManager.getString(resultSet0,26));
			fzReinsAccDto.setClassCode(dbManager.getString(resultSet0,27));
			fzReinsAccDto.setRiskCode(dbManager.getString(resultSet0,28));
			fzReinsAccDto.setShareRate(dbManager.getDouble(resultSet0,29));
			fzReinsAccDto.setCurrency1(dbManager.getString(resultSet0,30));
			fzReinsAccDto.setBalance1(dbManager.getDouble(resultSet0,31));
			fzReinsAccDto.setExchRate1(dbManager.getDouble(resultSet0,32));
			fzReinsAccDto.setCurrency(dbManager.getString(resultSet0,33));
			fzReinsAccDto.setBalance(dbManager.getDouble(resultSet0,34));
			fzReinsAccDto.setOSLoss(dbManager.getDouble(resultSet0,35));
			fzReinsAccDto.setRemarks(dbManager.getString(resultSet0,36));
			fzReinsAccDto.setMemo(dbManager.getString(resultSet0,37));
			fzReinsAccDto.setSepeFlag(dbManager.getString(resultSet0,38));
			fzReinsAccDto.setSettleType(dbManager.getString(resultSet0,39));
			fzReinsAccDto.setMakeComCode(dbManager.getString(resultSet0,40));
			fzReinsAccDto.setAccDate(dbManager.getDateTime(resultSet0,13,41));
			fzReinsAccDto.setCreaterCode(dbManager.getString(resultSet0,42));
			fzReinsAccDto.setCreateDate(dbManager.getDateTime(resultSet0,13,43));
			fzReinsAccDto.setUpdaterCode(dbManager.getString(resultSet0,44));
			fzReinsAccDto.setUpdateDate(dbManager.getDateTime(resultSet0,13,45));
			fzReinsAccDto.setBelongType(dbManager.getString(resultSet0,46));
			fzReinsAccDto.setBusinessFlag(dbManager.getString(resultSet0,47));
			fzReinsAccDto.setBusinessType1(dbManager.getString(resultSet0,48));
			fzReinsAccDto.setFReinsCode(dbManager.getString(resultSet0,49));
			fzReinsAccDto.setFReinsName(dbManager.getString(resultSet0,50));
			fzReinsAccDto.setFlag(dbManager.getString(resultSet0,51));
		}

		// Closed before returning, so only the DTO is handed back to the caller.
		resultSet0.close();		
		return fzReinsAccDto;
	} 

	/**
	 * Returns one page of rows matching a caller-written condition. conditions is appended
	 * verbatim after WHERE, so it must be a complete SQL boolean expression and may carry a
	 * trailing ORDER BY; an empty string leaves a bare WHERE and the database rejects the
	 * statement. Paging applies only when nCurrentPage is positive.
	 */
	public Collection findByConditions(String conditions, int nCurrentPage, int nCountPerPage) throws Exception
	{
		StringBuffer strBuff0 = new StringBuffer(200); 

		strBuff0.append("SELECT ");
		strBuff0.append("reinsAccNo,");
		strBuff0.append("payAccNo,");
		strBuff0.append("accNo,");
		strBuff0.append("optType,");
		strBuff0.append("accType,");
		strBuff0.append("accKind,");
		strBuff0.append("comCode,");
		strBuff0.append("comName,");
		strBuff0.append("insuredName,");	    
		strBuff0.append("damageDate,");
		strBuff0.append("treatyNo,");
		strBuff0.append("sectionNo,");
		strBuff0.append("treatyName,");		
		strBuff0.append("accPeriod,");
		strBuff0.append("repolicyNo,");
		strBuff0.append("reCertifyNo,");
		strBuff0.append("drCertifyNo,");
		strBuff0.append("dangerNo,");
		strBuff0.append("yourRef,");
		strBuff0.append("facFlag,");
		strBuff0.append("reinsType,");
		strBuff0.append("reinsCode,");
		strBuff0.append("reinsName,");
		strBuff0.append("payCode,");
		strBuff0.append("payName,");
		strBuff0.append("uwYear,");
		strBuff0.append("classCode,");
		strBuff0.append("riskCode,");
		strBuff0.append("shareRate,");
		strBuff0.append("currency1,");
		strBuff0.append("balance1,");
		strBuff0.append("exchRate1,");
		strBuff0.append("currency,");
		strBuff0.append("balance,");
		strBuff0.append("oSLoss,");
		strBuff0.append("remarks,");
		strBuff0.append("memo,");
		strBuff0.append("sepeFlag,");
		strBuff0.append("settleType,");
		strBuff0.append("makeComCode,");
		strBuff0.append("accDate,");
		strBuff0.append("createrCode,");
		strBuff0.append("createDate,");
		strBuff0.append("updaterCode,");
		strBuff0.append("updateDate,");
		strBuff0.append("belongType,");
		strBuff0.append("businessFlag,");
		strBuff0.append("businesstype1,");
		strBuff0.append("freinscode,");
		strBuff0.append("freinsname,");
		strBuff0.append("flag ");
		strBuff0.append("FROM FzReinsAcc WHERE ");
		strBuff0.append(conditions);  

		if (logger.isDebugEnabled())
		{
			logger.debug(strBuff0.toString());
		}

		// Run as a plain query rather than a prepared one, because the condition text is part of
		// the SQL and there are no placeholders to bind.
		ResultSet resultSet0 = dbManager.executeQuery(strBuff0.toString());
		int nRowCount = 0;
		FzReinsAccDto fzReinsAccDto = null;
		// Pages are 1-based: page 1 reads from the start, later pages first move past the rows of
		// earlier pages. For page 3 with 20 rows per page the offset passed is 20 * (3 - 1) = 40.
		if (nCurrentPage > 1)
		{
			dbManager.locate(resultSet0,nCountPerPage*(nCurrentPage-1));
		}
		// nCountPerPage sets only the initial capacity; the unpaged overload passes 0, which
		// ArrayList accepts, while a negative value makes the ArrayList constructor throw
		// IllegalArgumentException.
		Collection fzReinsAccDtos = new ArrayList(nCountPerPage);
		while (resultSet0.next()) 
		{
			// nRowCount counts rows read after positioning, not absolute row numbers, so the limit
			// below is per page.
			nRowCount++;
			// With nCurrentPage of 0 or less this never breaks and every remaining row is
			// returned. Otherwise the row that pushes the count past the page size is read but not
			// kept: with 20 per page, the 21st row triggers the break. A page size of 0 with a
			// positive page yields an empty collection.
			if (nCurrentPage > 0 && nRowCount > nCountPerPage) 
			{
				break;
			}
			else
			{
				// A fresh DTO per row; reusing one would make every collection entry the same
				// object holding the last row's values.
				fzReinsAccDto = new FzReinsAccDto();
				fzReinsAccDto.setReinsAccNo(dbManager.getString(resultSet0,1));
				fzReinsAccDto.setPayAccNo(dbManager.getString(resultSet0,2));
				fzReinsAccDto.setAccNo(dbManager.getString(resultSet0,3));
				fzReinsAccDto.setOptType(dbManager.getString(resultSet0,4));
				fzReinsAccDto.setAccType(dbManager.getString(resultSet0,5));
				fzReinsAccDto.setAccKind(dbManager.getString(resultSet0,6));
				fzReinsAccDto.setComCode(dbManager.getString(resultSet0,7));
				fzReinsAccDto.setComName(dbManager.getString(resultSet0,8));
				fzReinsAccDto.setInsuredName(dbManager.getString(resultSet0,9));		 
				fzReinsAccDto.setDamageDate(dbManager.getDateTime(resultSet0,13,10));
				fzReinsAccDto.setTreatyNo(dbManager.getString(resultSet0,11));
				fzReinsAccDto.setSectionNo(dbManager.getString(resultSet0,12));
				fzReinsAccDto.setTreatyName(dbManager.getString(resultSet0,13));
				fzReinsAccDto.setAccPeriod(dbManager.getString(resultSet0,14));
				fzReinsAccDto.setRepolicyNo(dbManager.getString(resultSet0,15));
				fzReinsAccDto.setReCertifyNo(dbManager.getString(resultSet0,16));
				fzReinsAccDto.setDrCertifyNo(dbManager.getString(resultSet0,17));
				fzReinsAccDto.setDangerNo(dbManager.getInt(resultSet0,18));
				fzReinsAccDto.setYourRef(dbManager.getString(resultSet0,19));
				fzReinsAccDto.setFacFlag(dbManager.getString(resultSet0,20));
				fzReinsAccDto.setReinsType(dbManager.getString(resultSet0,21));
				fzReinsAccDto.setReinsCode(dbManager.getString(resultSet0,22));
				fzReinsAccDto.setReinsName(dbManager.getString(resultSet0,23));
				fzReinsAccDto.setPayCode(dbManager.getString(resultSet0,24));
				fzReinsAccDto.setPayName(dbManager.getString(resultSet0,25));
				fzReinsAccDto.setUwYear(dbManager.getString(resultSet0,26));
				fzReinsAccDto.setClassCode(dbManager.getString(resultSet0,27));
				fzReinsAccDto.setRiskCode(dbManager.getString(resultSet0,28));
				fzReinsAccDto.setShareRate(dbManager.getDouble(resultSet0,29));
				fzReinsAccDto.setCurrency1(dbManager.getString(resultSet0,30));
				fzReinsAccDto.setBalance1(dbManager.getDouble(resultSet0,31));
				fzReinsAccDto.setExchRate1(dbManager.getDouble(resultSet0,32));
				fzReinsAccDto.setCurrency(dbManager.getString(resultSet0,33));
				fzReinsAccDto.setBalance(dbManager.getDouble(resultSet0,34));
				fzReinsAccDto.setOSLoss(dbManager.getDouble(resultSet0,35));
				fzReinsAccDto.setRemarks(dbManager.getString(resultSet0,36));
				fzReinsAccDto.setMemo(dbManager.getString(resultSet0,37));
				fzReinsAccDto.setSepeFlag(dbManager.getString(resultSet0,38));
				fzReinsAccDto.setSettleType(dbManager.getString(resultSet0,39));
				fzReinsAccDto.setMakeComCode(dbManager.getString(resultSet0,40));
				fzReinsAccDto.setAccDate(dbManager.getDateTime(resultSet0,13,41));
				fzReinsAccDto.setCreaterCode(dbManager.getString(resultSet0,42));
				fzReinsAccDto.setCreateDate(dbManager.getDateTime(resultSet0,13,43));
				fzReinsAccDto.setUpdaterCode(dbManager.getString(resultSet0,44));
				fzReinsAccDto.setUpdateDate(dbManager.getDateTime(resultSet0,13,45));
				fzReinsAccDto.setBelongType(dbManager.getString(resultSet0,46));
				fzReinsAccDto.setBusinessFlag(dbManager.getString(resultSet0,47));
				fzReinsAccDto.setBusinessType1(dbManager.getString(resultSet0,48));
				fzReinsAccDto.setFReinsCode(dbManager.getString(resultSet0,49));
				fzReinsAccDto.setFReinsName(dbManager.getString(resultSet0,50));
				fzReinsAccDto.setFlag(dbManager.getString(resultSet0,51));
				// Rows are added in result-set order, so any ordering must come from the condition
				// text.
				fzReinsAccDtos.add(fzReinsAccDto);
			} 
		}
		// Reached whether the loop ended by running out of rows or by the page break, so the
		// result set is closed in both cases.
		resultSet0.close();
		return fzReinsAccDtos;
	} 

	/**
	 * Unpaged form: passing 0 and 0 disables both the offset and the page limit, so every matching
	 * row is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception 
	{
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Same paging and row mapping as findByConditions; the only difference is in the SELECT text,
	 * where the two reinsurer name columns are looked up rather than read from FzReinsAcc.
	 */
	public Collection findByConditions1(String conditions, int nCurrentPage, int nCountPerPage) throws Exception
	{
		StringBuffer strBuff0 = new StringBuffer(200); 

		strBuff0.append("SELECT ");
		strBuff0.append("reinsAccNo,");
		strBuff0.append("payAccNo,");
		strBuff0.append("accNo,");
		strBuff0.append("optType,");
		strBuff0.append("accType,");
		strBuff0.append("accKind,");
		strBuff0.append("comCode,");
		strBuff0.append("comName,");
		strBuff0.append("insuredName,");	    
		strBuff0.append("damageDate,");
		strBuff0.append("treatyNo,");
		strBuff0.append("sectionNo,");
		strBuff0.append("treatyName,");
		strBuff0.append("accPeriod,");
		strBuff0.append("repolicyNo,");
		strBuff0.append("reCertifyNo,");
		strBuff0.append("drCertifyNo,");
		strBuff0.append("dangerNo,");
		strBuff0.append("yourRef,");
		strBuff0.append("facFlag,");
		strBuff0.append("reinsType,");
		strBuff0.append("reinsCode,");
		// reinsurer names are taken from prpdreins instead of the stored columns
		strBuff0.append("(select longname from prpdreins d where reinscode = FzReinsAcc.reinscode ) as reinsname,");		
		strBuff0.append("payCode,");
		strBuff0.append("payName,");
		strBuff0.append("uwYear,");
		strBuff0.append("classCode,");
		strBuff0.append("riskCode,");
		strBuff0.append("shareRate,");
		strBuff0.append("currency1,");
		strBuff0.append("balance1,");
		strBuff0.append("exchRate1,");
		strBuff0.append("currency,");
		strBuff0.append("balance,");
		strBuff0.append("oSLoss,");
		strBuff0.append("remarks,");
		strBuff0.append("memo,");
		strBuff0.append("sepeFlag,");
		strBuff0.append("settleType,");
		strBuff0.append("makeComCode,");
		strBuff0.append("accDate,");
		strBuff0.append("createrCode,");
		strBuff0.append("createDate,");
		strBuff0.append("updaterCode,");
		strBuff0.append("updateDate,");
		strBuff0.append("belongType,");
		strBuff0.append("businessFlag,");
		strBuff0.append("businesstype1,");
		strBuff0.append("freinscode,");
		// Correlated lookup on freinscode; the alias keeps position 50, so the read code sets
		// fReinsName from the looked-up value without change. When no prpdreins row matches the
		// value is null, and the subquery must return at most one row or the database raises an
		// error.
		strBuff0.append("(select longname from prpdreins d where reinscode = FzReinsAcc.freinscode ) as freinsname,");
		strBuff0.append("flag ");
		strBuff0.append("FROM FzReinsAcc WHERE ");
		strBuff0.append(conditions);  

		if (logger.isDebugEnabled())
		{
			logger.debug(strBuff0.toString());
		}

		// Plain, unprepared query, since the caller's condition is part of the text.
		ResultSet resultSet0 = dbManager.executeQuery(strBuff0.toString());
		int nRowCount = 0;
		FzReinsAccDto fzReinsAccDto = null;
		// Same offset rule as findByConditions: above page 1, the rows of earlier pages,
		// nCountPerPage * (nCurrentPage - 1) of them, are passed over first.
		if (nCurrentPage > 1)
		{
			dbManager.locate(resultSet0,nCountPerPage*(nCurrentPage-1));
		}
		Collection fzReinsAccDtos = new ArrayList(nCountPerPage);
		while (resultSet0.next()) 
		{
			nRowCount++;
			// The page limit only applies for a positive page number; the one-argument overload
			// passes 0 to fetch everything.
			if (nCurrentPage > 0 && nRowCount > nCountPerPage) 
			{
				break;
			}
			else
			{
				fzReinsAccDto = new FzReinsAccDto();
				fzReinsAccDto.setReinsAccNo(dbManager.getString(resultSet0,1));
				fzReinsAccDto.setPayAccNo(dbManager.getString(resultSet0,2));
				fzReinsAccDto.setAccNo(dbManager.getString(resultSet0,3));
				fzReinsAccDto.setOptType(dbManager.getString(resultSet0,4));
				fzReinsAccDto.setAccType(dbManager.getString(resultSet0,5));
				fzReinsAccDto.setAccKind(dbManager.getString(resultSet0,6));
				fzReinsAccDto.setComCode(dbManager.getString(resultSet0,7));
				fzReinsAccDto.setComName(dbManager.getString(resultSet0,8));
				fzReinsAccDto.setInsuredName(dbManager.getString(resultSet0,9));		 
				fzReinsAccDto.setDamageDate(dbManager.getDateTime(resultSet0,13,10));
				fzReinsAccDto.setTreatyNo(dbManager.getString(resultSet0,11));
				fzReinsAccDto.setSectionNo(dbManager.getString(resultSet0,12));
				fzReinsAccDto.setTreatyName(dbManager.getString(resultSet0,13));
				fzReinsAccDto.setAccPeriod(dbManager.getString(resultSet0,14));
				fzReinsAccDto.setRepolicyNo(dbManager.getString(resultSet0,15));
				fzReinsAccDto.setReCertifyNo(dbManager.getString(resultSet0,16));
				fzReinsAccDto.setDrCertifyNo(dbManager.getString(resultSet0,17));
				fzReinsAccDto.setDangerNo(dbManager.getInt(resultSet0,18));
				fzReinsAccDto.setYourRef(dbManager.getString(resultSet0,19));
				fzReinsAccDto.setFacFlag(dbManager.getString(resultSet0,20));
				fzReinsAccDto.setReinsType(dbManager.getString(resultSet0,21));
				fzReinsAccDto.setReinsCode(dbManager.getString(resultSet0,22));
				// Position 23 holds the value from the prpdreins subquery, not the reinsName
				// stored in FzReinsAcc.
				fzReinsAccDto.setReinsName(dbManager.getString(resultSet0,23));
				fzReinsAccDto.setPayCode(dbManager.getString(resultSet0,24));
				fzReinsAccDto.setPayName(dbManager.getString(resultSet0,25));
				fzReinsAccDto.setUwYear(dbManager.getString(resultSet0,26));
				fzReinsAccDto.setClassCode(dbManager.getString(resultSet0,27));
				fzReinsAccDto.setRiskCode(dbManager.getString(resultSet0,28));
				fzReinsAccDto.setShareRate(dbManager.getDouble(resultSet0,29));
				fzReinsAccDto.setCurrency1(dbManager.getString(resultSet0,30));
				fzReinsAccDto.setBalance1(dbManager.getDouble(resultSet0,31));
				fzReinsAccDto.setExchRate1(dbManager.getDouble(resultSet0,32));
				fzReinsAccDto.setCurrency(dbManager.getString(resultSet0,33));
				fzReinsAccDto.setBalance(dbManager.getDouble(resultSet0,34));
				fzReinsAccDto.setOSLoss(dbManager.getDouble(resultSet0,35));
				fzReinsAccDto.setRemarks(dbManager.getString(resultSet0,36));
				fzReinsAccDto.setMemo(dbManager.getString(resultSet0,37));
				fzReinsAccDto.setSepeFlag(dbManager.getString(resultSet0,38));
				fzReinsAccDto.setSettleType(dbManager.getString(resultSet0,39));
				fzReinsAccDto.setMakeComCode(dbManager.getString(resultSet0,40));
				fzReinsAccDto.setAccDate(dbManager.getDateTime(resultSet0,13,41));
				fzReinsAccDto.setCreaterCode(dbManager.getString(resultSet0,42));
				fzReinsAccDto.setCreateDate(dbManager.getDateTime(resultSet0,13,43));
				fzReinsAccDto.setUpdaterCode(dbManager.getString(resultSet0,44));
				fzReinsAccDto.setUpdateDate(dbManager.getDateTime(resultSet0,13,45));
				fzReinsAccDto.setBelongType(dbManager.getString(resultSet0,46));
				fzReinsAccDto.setBusinessFlag(dbManager.getString(resultSet0,47));
				fzReinsAccDto.setBusinessType1(dbManager.getString(resultSet0,48));
				fzReinsAccDto.setFReinsCode(dbManager.getString(resultSet0,49));
				fzReinsAccDto.setFReinsName(dbManager.getString(resultSet0,50));
				fzReinsAccDto.setFlag(dbManager.getString(resultSet0,51));
				fzReinsAccDtos.add(fzReinsAccDto);
			} 
		}
		// Closed once the loop ends, by exhaustion or by the page break.
		resultSet0.close();
		return fzReinsAccDtos;
	} 
	
	/**
	 * Fetches every matching row with looked-up reinsurer names, passing 0 and 0 to turn paging
	 * off.
	 */
	public Collection findByConditions1(String conditions) throws Exception 
	{
		return findByConditions1(conditions, 0, 0);
	}
	
	
	/**
	 * Deletes every row matching the caller's condition and returns the row count from
	 * executeUpdate. conditions goes in verbatim after WHERE, so an empty string produces an
	 * invalid statement rather than a delete of all rows.
	 */
	public int deleteByConditions(String conditions) throws Exception 
	{
		StringBuffer strBuff0 = new StringBuffer(100);
		strBuff0.append("DELETE FROM FzReinsAcc WHERE ");
		strBuff0.append(conditions); 

		if (logger.isDebugEnabled())
		{
			logger.debug(strBuff0.toString());
		}

		// Unprepared execution, as the condition text carries its own values.
		int deletedRows = dbManager.executeUpdate(strBuff0.toString());
		return deletedRows;		
	}

	/**
	 * Counts rows matching a condition, using the same verbatim WHERE splicing as the find
	 * methods. Given the same condition, the count tells how many pages the paged finders span,
	 * e.g. 45 rows at 20 per page span 3 pages.
	 */
	public int getCount(String conditions) throws Exception
	{
		// -1 is only an initial value; it is replaced by the count read below, or the method exits
		// by exception.
		int nCount = -1;
		StringBuffer strBuff0 = new StringBuffer(100);
		strBuff0.append("SELECT count(*) FROM FzReinsAcc WHERE ");
		strBuff0.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(strBuff0.toString());
		}

		ResultSet resultSet0= dbManager.executeQuery(strBuff0.toString());
		// A count(*) with no GROUP BY returns exactly one row, so the result of next() is not
		// checked.
		resultSet0.next();	 
		// Read as an int from column 1, the only column selected.
		nCount = dbManager.getInt(resultSet0, 1);	
		resultSet0.close();
		return nCount;
	}
}
