/*
 * Maps rows of the PrpPReins table to and from PrpPReinsDto objects through one shared DBManager:
 * insert, lookup by the pair ReinsCode and SerialNo, listing by condition with optional paging,
 * delete by condition, and counting. Every method builds its SQL text in a StringBuffer, writes a
 * debug line only when debug logging is on, and then hands the text to the manager. The insert and
 * the key lookup call prepareStatement, then the indexed setters, then an execute call, so those
 * steps must run in that order on the same manager. The condition methods append the caller's
 * WHERE fragment as is and run it as plain SQL. All read paths fill the DTO by the 1-based
 * position of the same 48-column list, so the column order in every method must stay identical.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds no per-call state of its own, only the manager and a static logger, so each method's
 * statement lives on the manager between its prepare and execute calls.
 */
public class DBPrpPReinsBase {
	/**
	 * Shared by every method and visible to subclasses; the constructor sets it and no method
	 * checks it for null, so a null manager fails on the first call that uses it.
	 */
	protected DBManager dbManager = null;

	/**
	 * Static, so one logger serves all instances; each method guards its log building with
	 * isDebugEnabled so the string concatenation is skipped when debug is off.
	 */
	private static Logger logger = Logger.getLogger(DBPrpPReinsBase.class);

	/**
	 * Stores the manager whose statement and result-set calls every later method goes through; no
	 * connection work happens here.
	 */
	public DBPrpPReinsBase(DBManager aDBManager) {
		super();
		dbManager = aDBManager;
	}

	/**
	 * 插入一条记录
	 */
	public void insert(PrpPReinsDto prpPReinsDto) throws Exception {
		// The column list and the VALUES part are built separately, so the debug line can reuse
		// the column text with literal values while the executed statement keeps '?' markers.
		StringBuffer strSql = new StringBuffer(200);

		strSql.append("INSERT INTO PrpPReins (");

        strSql.append("ReinsCode,");
        strSql.append("LongName,");
        strSql.append("ShortName,");
        strSql.append("ReinsType,");
        strSql.append("RegionCode,");
        strSql.append("CountryName,");
        strSql.append("LocationFlag,");
        strSql.append("CAddr,");
        strSql.append("EAddr,");
        strSql.append("AssessLevel,");
        strSql.append("AssessDate,");
        strSql.append("AssessLevel2,");
        strSql.append("AssessDate2,");
        strSql.append("AssessLevel3,");
        strSql.append("AssessDate3,");
        strSql.append("AssessLevel4,");
        strSql.append("AssessDate4,");
        strSql.append("TtyLinker,");
        strSql.append("TtyMobilPhone,");
        strSql.append("TtyPhone,");
        strSql.append("TtyFax,");
        strSql.append("TtyEmail,");
        strSql.append("FacLinker,");
        strSql.append("FacMobilPhone,");
        strSql.append("FacPhone,");
        strSql.append("FacFax,");
        strSql.append("FacEmail,");
        strSql.append("WebAddress,");
        strSql.append("UpperReinsCode,");
        strSql.append("CurrencyFlag,");
        strSql.append("Remarks,");
        strSql.append("ChgDate,");
        strSql.append("NewReinsCode,");
        strSql.append("ValidStatus,");
        strSql.append("OperatorCode,");
        strSql.append("OperatedTime,");
        strSql.append("ReinsKind,");
        strSql.append("Flag,");
        strSql.append("SolvencyFlag,");
        strSql.append("IllegalFlag,");
        strSql.append("Capital,");
        strSql.append("CapitalReserves,");
        strSql.append("SerialNo,");
        strSql.append("srsk,");
        strSql.append("srsrf0,");
        strSql.append("AssessLevel5,");
        strSql.append("AssessDate5,");
        // The last column has no trailing comma. Adding a column means adding a comma here, one
        // more '?' below and a setter with the next index, because positions must line up across
        // all three.
        strSql.append("ReinsFlag ");
		strSql.append(") ");

		// The logged text is only for reading and is never executed: every value is wrapped in
		// single quotes whatever its type, so SerialNo 5 shows as '5', and a null String getter
		// prints as 'null'.
		if (logger.isDebugEnabled()) {
			// Four times the column text is only a starting capacity; StringBuffer grows if the
			// values are longer.
			StringBuffer logStr = new StringBuffer(strSql.length() * 4);
			logStr.append(strSql.toString());
			logStr.append("VALUES(");

            logStr.append("'").append(prpPReinsDto.getReinsCode()).append("',");
            logStr.append("'").append(prpPReinsDto.getLongName()).append("',");
            logStr.append("'").append(prpPReinsDto.getShortName()).append("',");
            logStr.append("'").append(prpPReinsDto.getReinsType()).append("',");
            logStr.append("'").append(prpPReinsDto.getRegionCode()).append("',");
            logStr.append("'").append(prpPReinsDto.getCountryName()).append("',");
            logStr.append("'").append(prpPReinsDto.getLocationFlag()).append("',");
            logStr.append("'").append(prpPReinsDto.getCAddr()).append("',");
            logStr.append("'").append(prpPReinsDto.getEAddr()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessLevel()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessDate()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessLevel2()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessDate2()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessLevel3()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessDate3()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessLevel4()).append("',");
            logStr.append("'").append(prpPReinsDto.getAssessDate4()).append("',");
            logStr.append("'").append(prpPReinsDto.getTtyLinker()).append("',");
            logStr.append("'").append(prpPReinsDto.getTtyMobilPhone()).append("',");
            logStr.append("'").append(prpPReinsDto.getTtyPhone()).append("',");
            logStr.append("'").append(prpPReinsDto.getTtyFax()).append("',");
            logStr.append("'").append(prpPReinsDto.getTtyEmail()).append("',");
            logStr.append("'").append(prpPReinsDto.getFacLinker()).append("',");
            logStr.append("'").append(prpPReinsDto.getFacMobilPhone()).append("',");
            logStr.append("'").append(prpPReinsDto.getFacPhone()).append("',");
            logStr.append("'").append(prpPReinsDto.getFacFax()).append("',");
            logStr.append("'").append(prpPReinsDto.getFacEmail()).append("',");
            logStr.append("'").append(prpPReinsDto.getWebAddress()).append("',");
            logStr.append("'").append(prpPReinsDto.getUpperReinsCode()).append("',");
            logStr.append("'").append(prpPReinsDto.getCurrencyFlag()).append("',");
            logStr.append("'").append(prpPReinsDto.getRemarks()).append("',");
            logStr.append("'").append(prpPReinsDto.getChgDate()).append("',");
            logStr.append("'").append(prpPReinsDto.getNewReinsCode()).append("',");
            logStr.append("'").append(prpPReinsDto.getValidStatus()).append("',");
            logStr.append("'").append(prpPReinsDto.getOperatorCode()).append("',");
            logStr.append("'").append(prpPReinsDto.getOperatedTime()).append("',");
            logStr.append("'").append(prpPReinsDto.getReinsKind()).append("',");
            logStr.append("'").append(prpPReinsDto.getFlag()).append("',");
            logStr.append("'").append(prpPReinsDto.getSolvencyFlag()).append("',");
            logStr.append("'").append(prpPReinsDto.getIllegalFlag()).append("',");
            logStr.append("'").append(prpPReinsDto.getCapital()).append("',");
            logStr.append("'").append(prpPReinsDto.getCapitalReserves()).append("',");
            logStr.append("'").append(prpPReinsDto.getSerialNo()).append("',");
            logStr.append("'").append(prpPReinsDto.getReinsFlag()).append("')");

			logger.debug(logStr.toString());
		}

		// Forty-eight markers, one for each listed column; the count must equal the column count
		// or the database rejects the statement.
		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// The setters below and executePreparedUpdate take no statement argument, so they rely on
		// the manager still holding the statement prepared here.
		dbManager.prepareStatement(strSql.toString());

        // Indexes follow the column list above: index 1 is ReinsCode, 11 is AssessDate, 43 is
        // SerialNo and 48 is ReinsFlag.
        dbManager.setString(1, prpPReinsDto.getReinsCode());
        dbManager.setString(2, prpPReinsDto.getLongName());
        dbManager.setString(3, prpPReinsDto.getShortName());
        dbManager.setString(4, prpPReinsDto.getReinsType());
        dbManager.setString(5, prpPReinsDto.getRegionCode());
        dbManager.setString(6, prpPReinsDto.getCountryName());
        dbManager.setString(7, prpPReinsDto.getLocationFlag());
        dbManager.setString(8, prpPReinsDto.getCAddr());
        dbManager.setString(9, prpPReinsDto.getEAddr());
        dbManager.setString(10, prpPReinsDto.getAssessLevel());
        // The date columns AssessDate, AssessDate2 to AssessDate5 and ChgDate are bound with
        // setDateTime, while OperatedTime is bound as a plain string.
        dbManager.setDateTime(11, prpPReinsDto.getAssessDate());
        dbManager.setString(12, prpPReinsDto.getAssessLevel2());
        dbManager.setDateTime(13, prpPReinsDto.getAssessDate2());
        dbManager.setString(14, prpPReinsDto.getAssessLevel3());
        dbManager.setDateTime(15, prpPReinsDto.getAssessDate3());
        dbManager.setString(16, prpPReinsDto.getAssessLevel4());
        dbManager.setDateTime(17, prpPReinsDto.getAssessDate4());
        dbManager.setString(18, prpPReinsDto.getTtyLinker());
        dbManager.setString(19, prpPReinsDto.getTtyMobilPhone());
        dbManager.setString(20, prpPReinsDto.getTtyPhone());
        dbManager.setString(21, prpPReinsDto.getTtyFax());
        dbManager.setString(22, prpPReinsDto.getTtyEmail());
        dbManager.setString(23, prpPReinsDto.getFacLinker());
        dbManager.setString(24, prpPReinsDto.getFacMobilPhone());
        dbManager.setString(25, prpPReinsDto.getFacPhone());
        dbManager.setString(26, prpPReinsDto.getFacFax());
        dbManager.setString(27, prpPReinsDto.getFacEmail());
        dbManager.setString(28, prpPReinsDto.getWebAddress());
        dbManager.setString(29, prpPReinsDto.getUpperReinsCode());
        dbManager.setString(30, prpPReinsDto.getCurrencyFlag());
        dbManager.setString(31, prpPReinsDto.getRemarks());
        dbManager.setDateTime(32, prpPReinsDto.getChgDate());
        dbManager.setString(33, prpPReinsDto.getNewReinsCode());
        dbManager.setString(34, prpPReinsDto.getValidStatus());
        dbManager.setString(35, prpPReinsDto.getOperatorCode());
        dbManager.setString(36, prpPReinsDto.getOperatedTime());
        dbManager.setString(37, prpPReinsDto.getReinsKind());
        dbManager.setString(38, prpPReinsDto.getFlag());
        dbManager.setString(39, prpPReinsDto.getSolvencyFlag());
        dbManager.setString(40, prpPReinsDto.getIllegalFlag());
        dbManager.setString(41, prpPReinsDto.getCapital());
        dbManager.setString(42, prpPReinsDto.getCapitalReserves());
        // SerialNo is bound as an int and, with ReinsCode, forms the pair that findByPrimaryKey
        // queries on.
        dbManager.setInt(43, prpPReinsDto.getSerialNo());
        // srsk and srsrf0 are the only columns bound as doubles.
        dbManager.setDouble(44, prpPReinsDto.getSrsk());
        dbManager.setDouble(45, prpPReinsDto.getSrsrf0());
        dbManager.setString(46, prpPReinsDto.getAssessLevel5());
        dbManager.setDateTime(47, prpPReinsDto.getAssessDate5());
        dbManager.setString(48, prpPReinsDto.getReinsFlag());
		// Runs the insert; nothing is caught here, so any database error reaches the caller as the
		// declared Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据主键查找记录
	 */
	public PrpPReinsDto findByPrimaryKey(String reinsCode,int serialNo) throws Exception {
		// Selects the same 48 columns in the same order as the insert, so result positions 1 to 48
		// match the insert's parameter indexes.
		StringBuffer strSql = new StringBuffer(200);

		strSql.append("SELECT ");

        strSql.append("ReinsCode,");
        strSql.append("LongName,");
        strSql.append("ShortName,");
        strSql.append("ReinsType,");
        strSql.append("RegionCode,");
        strSql.append("CountryName,");
        strSql.append("LocationFlag,");
        strSql.append("CAddr,");
        strSql.append("EAddr,");
        strSql.append("AssessLevel,");
        strSql.append("AssessDate,");
        strSql.append("AssessLevel2,");
        strSql.append("AssessDate2,");
        strSql.append("AssessLevel3,");
        strSql.append("AssessDate3,");
        strSql.append("AssessLevel4,");
        strSql.append("AssessDate4,");
        strSql.append("TtyLinker,");
        strSql.append("TtyMobilPhone,");
        strSql.append("TtyPhone,");
        strSql.append("TtyFax,");
        strSql.append("TtyEmail,");
        strSql.append("FacLinker,");
        strSql.append("FacMobilPhone,");
        strSql.append("FacPhone,");
        strSql.append("FacFax,");
        strSql.append("FacEmail,");
        strSql.append("WebAddress,");
        strSql.append("UpperReinsCode,");
        strSql.append("CurrencyFlag,");
        strSql.append("Remarks,");
        strSql.append("ChgDate,");
        strSql.append("NewReinsCode,");
        strSql.append("ValidStatus,");
        strSql.append("OperatorCode,");
        strSql.append("OperatedTime,");
        strSql.append("ReinsKind,");
        strSql.append("Flag,");
        strSql.append("SolvencyFlag,");
        strSql.append("IllegalFlag,");
        strSql.append("Capital,");
        strSql.append("CapitalReserves,");
        strSql.append("SerialNo,");
        strSql.append("srsk,");
        strSql.append("srsrf0,");
        strSql.append("AssessLevel5,");
        strSql.append("AssessDate5,");
        // The trailing space keeps the last column name apart from the FROM appended next.
        strSql.append("ReinsFlag ");

		strSql.append("FROM PrpPReins ");

		// The debug text quotes SerialNo as a literal, for example SerialNo='3', although the
		// executed statement binds it as an int.
		if (logger.isDebugEnabled()) {
			StringBuffer logStr = new StringBuffer(strSql.length() * 4);
			logStr.append(strSql.toString());

			logStr.append("WHERE ");

			logStr.append("ReinsCode=").append("'").append(reinsCode).append(
					"'");
			logStr.append(" and ");
			logStr.append("SerialNo=").append("'").append(serialNo).append(
					"'");

			logger.debug(logStr.toString());
		}

		// Unlike findByConditions, both key values are bound as parameters instead of being
		// appended to the SQL text.
		strSql.append("WHERE ");

		strSql.append("ReinsCode = ?");
		strSql.append(" and ");
		strSql.append("SerialNo = ?");

        //设置sql语句具体内容
		dbManager.prepareStatement(strSql.toString());

        //逐个设置每个元素
		dbManager.setString(1, reinsCode);
		// Bound with setInt, matching how insert binds SerialNo at index 43.
		dbManager.setInt(2, serialNo);

		// Runs the statement prepared above with the two bound key values.
		ResultSet rs = dbManager.executePreparedQuery();
		PrpPReinsDto prpDReinsDto = null;

		// Only the first row is read; if more than one row matched the pair, the method still
		// returns just that first one.
		if (rs.next()) {
			prpDReinsDto = new PrpPReinsDto();

            prpDReinsDto.setReinsCode(dbManager.getString(rs, 1));
            prpDReinsDto.setLongName(dbManager.getString(rs, 2));
            prpDReinsDto.setShortName(dbManager.getString(rs, 3));
            prpDReinsDto.setReinsType(dbManager.getString(rs, 4));
            prpDReinsDto.setRegionCode(dbManager.getString(rs, 5));
            prpDReinsDto.setCountryName(dbManager.getString(rs, 6));
            prpDReinsDto.setLocationFlag(dbManager.getString(rs, 7));
            prpDReinsDto.setCAddr(dbManager.getString(rs, 8));
            prpDReinsDto.setEAddr(dbManager.getString(rs, 9));
            prpDReinsDto.setAssessLevel(dbManager.getString(rs, 10));
            // getDateTime takes the result set, a fixed middle argument and the column position;
            // across all date columns only the position changes, here 11.
            prpDReinsDto.setAssessDate(dbManager.getDateTime(rs, 13, 11));
            prpDReinsDto.setAssessLevel2(dbManager.getString(rs, 12));
            prpDReinsDto.setAssessDate2(dbManager.getDateTime(rs, 13, 13));
            prpDReinsDto.setAssessLevel3(dbManager.getString(rs, 14));
            prpDReinsDto.setAssessDate3(dbManager.getDateTime(rs, 13, 15));
            prpDReinsDto.setAssessLevel4(dbManager.getString(rs, 16));
            prpDReinsDto.setAssessDate4(dbManager.getDateTime(rs, 13, 17));
            prpDReinsDto.setTtyLinker(dbManager.getString(rs, 18));
            prpDReinsDto.setTtyMobilPhone(dbManager.getString(rs, 19));
            prpDReinsDto.setTtyPhone(dbManager.getString(rs, 20));
            prpDReinsDto.setTtyFax(dbManager.getString(rs, 21));
            prpDReinsDto.setTtyEmail(dbManager.getString(rs, 22));
            prpDReinsDto.setFacLinker(dbManager.getString(rs, 23));
            prpDReinsDto.setFacMobilPhone(dbManager.getString(rs, 24));
            prpDReinsDto.setFacPhone(dbManager.getString(rs, 25));
            prpDReinsDto.setFacFax(dbManager.getString(rs, 26));
            prpDReinsDto.setFacEmail(dbManager.getString(rs, 27));
            prpDReinsDto.setWebAddress(dbManager.getString(rs, 28));
            prpDReinsDto.setUpperReinsCode(dbManager.getString(rs, 29));
            prpDReinsDto.setCurrencyFlag(dbManager.getString(rs, 30));
            prpDReinsDto.setRemarks(dbManager.getString(rs, 31));
            prpDReinsDto.setChgDate(dbManager.getDateTime(rs, 13, 32));
            prpDReinsDto.setNewReinsCode(dbManager.getString(rs, 33));
            prpDReinsDto.setValidStatus(dbManager.getString(rs, 34));
            prpDReinsDto.setOperatorCode(dbManager.getString(rs, 35));
            prpDReinsDto.setOperatedTime(dbManager.getString(rs, 36));
            prpDReinsDto.setReinsKind(dbManager.getString(rs, 37));
            prpDReinsDto.setFlag(dbManager.getString(rs, 38));
            prpDReinsDto.setSolvencyFlag(dbManager.getString(rs, 39));
            prpDReinsDto.setIllegalFlag(dbManager.getString(rs, 40));
            prpDReinsDto.setCapital(dbManager.getString(rs, 41));
            prpDReinsDto.setCapitalReserves(dbManager.getString(rs, 42));
            // SerialNo is read back as an int and srsk and srsrf0 as doubles, mirroring their
            // types in insert.
            prpDReinsDto.setSerialNo(dbManager.getInt(rs, 43));
            prpDReinsDto.setSrsk(dbManager.getDouble(rs, 44));
            prpDReinsDto.setSrsrf0(dbManager.getDouble(rs, 45));
            prpDReinsDto.setAssessLevel5(dbManager.getString(rs, 46));
            prpDReinsDto.setAssessDate5(dbManager.getDateTime(rs, 13, 47));
            prpDReinsDto.setReinsFlag(dbManager.getString(rs, 48));
		} else {
			// When no row matches, the method logs at info level and returns null instead of
			// throwing, so callers must check the result for null.
			logger.info("DBPrpDReinsBase.findByPrimaryKey() failure!");
		}

		// Every value has already been copied into the DTO, so closing the result set here loses
		// nothing the caller needs.
		rs.close();

		return prpDReinsDto;
	}

	/**
	 * 根据查找条件查找结果集合，不分页
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Page number 0 turns off both the offset and the row limit in the paged overload, so
		// every matching row is returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据查找条件查找结果集合，分页
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsOfPage) throws Exception {
		// Builds the same 48-column SELECT as findByPrimaryKey, so the position-based reads below
		// stay in step with it.
		StringBuffer strSql = new StringBuffer(200);

		strSql.append("SELECT ");

        strSql.append("ReinsCode,");
        strSql.append("LongName,");
        strSql.append("ShortName,");
        strSql.append("ReinsType,");
        strSql.append("RegionCode,");
        strSql.append("CountryName,");
        strSql.append("LocationFlag,");
        strSql.append("CAddr,");
        strSql.append("EAddr,");
        strSql.append("AssessLevel,");
        strSql.append("AssessDate,");
        strSql.append("AssessLevel2,");
        strSql.append("AssessDate2,");
        strSql.append("AssessLevel3,");
        strSql.append("AssessDate3,");
        strSql.append("AssessLevel4,");
        strSql.append("AssessDate4,");
        strSql.append("TtyLinker,");
        strSql.append("TtyMobilPhone,");
        strSql.append("TtyPhone,");
        strSql.append("TtyFax,");
        strSql.append("TtyEmail,");
        strSql.append("FacLinker,");
        strSql.append("FacMobilPhone,");
        strSql.append("FacPhone,");
        strSql.append("FacFax,");
        strSql.append("FacEmail,");
        strSql.append("WebAddress,");
        strSql.append("UpperReinsCode,");
        strSql.append("CurrencyFlag,");
        strSql.append("Remarks,");
        strSql.append("ChgDate,");
        strSql.append("NewReinsCode,");
        strSql.append("ValidStatus,");
        strSql.append("OperatorCode,");
        strSql.append("OperatedTime,");
        strSql.append("ReinsKind,");
        strSql.append("Flag,");
        strSql.append("SolvencyFlag,");
        strSql.append("IllegalFlag,");
        strSql.append("Capital,");
        strSql.append("CapitalReserves,");
        strSql.append("SerialNo,");
        strSql.append("srsk , ");
        strSql.append("srsrf0, ");
        strSql.append("AssessLevel5,");
        strSql.append("AssessDate5,");
        strSql.append("ReinsFlag ");

		// The caller's text follows WHERE unchanged, so it must be a complete condition, for
		// example "ReinsKind='1' order by ReinsCode"; an empty string leaves WHERE with nothing
		// after it, which is not valid SQL.
		strSql.append("FROM PrpPReins WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			StringBuffer logStr = new StringBuffer(strSql.length() * 4);
			logStr.append(strSql.toString());
			logger.debug(logStr.toString());
		}

		// Runs as a plain, unprepared statement; paging is then done here over this result set
		// instead of in the SQL.
		ResultSet rs = dbManager.executeQuery(strSql.toString());

		int count = 0;

		// For page 3 with 10 rows per page, the offset passed to locate is 10 * (3 - 1) = 20;
		// pages 0 and 1 pass no offset.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsOfPage * (pageNo - 1));
		}

		// rowsOfPage is only the starting capacity, but it must not be negative, because the
		// ArrayList constructor throws IllegalArgumentException for a negative size.
		Collection dtos = new ArrayList(rowsOfPage);
		PrpPReinsDto prpDReinsDto = null;

		while (rs.next()) {
			count++;

			// count covers only rows read after the locate call. With 10 rows per page, the
			// eleventh read breaks before a DTO is built, so at most 10 are returned. With pageNo
			// 0 the test never fires. With a pageNo above 0 and rowsOfPage 0 it fires on the first
			// row, and the list comes back empty.
			if (pageNo > 0 && count > rowsOfPage) {
				break;
			}

			prpDReinsDto = new PrpPReinsDto();

            prpDReinsDto.setReinsCode(dbManager.getString(rs, 1));
            prpDReinsDto.setLongName(dbManager.getString(rs, 2));
            prpDReinsDto.setShortName(dbManager.getString(rs, 3));
            prpDReinsDto.setReinsType(dbManager.getString(rs, 4));
            prpDReinsDto.setRegionCode(dbManager.getString(rs, 5));
            prpDReinsDto.setCountryName(dbManager.getString(rs, 6));
            prpDReinsDto.setLocationFlag(dbManager.getString(rs, 7));
            prpDReinsDto.setCAddr(dbManager.getString(rs, 8));
            prpDReinsDto.setEAddr(dbManager.getString(rs, 9));
            prpDReinsDto.setAssessLevel(dbManager.getString(rs, 10));
            prpDReinsDto.setAssessDate(dbManager.getDateTime(rs, 13, 11));
            prpDReinsDto.setAssessLevel2(dbManager.getString(rs, 12));
            prpDReinsDto.setAssessDate2(dbManager.getDateTime(rs, 13, 13));
            prpDReinsDto.setAssessLevel3(dbManager.getString(rs, 14));
            prpDReinsDto.setAssessDate3(dbManager.getDateTime(rs, 13, 15));
            prpDReinsDto.setAssessLevel4(dbManager.getString(rs, 16));
            prpDReinsDto.setAssessDate4(dbManager.getDateTime(rs, 13, 17));
            prpDReinsDto.setTtyLinker(dbManager.getString(rs, 18));
            prpDReinsDto.setTtyMobilPhone(dbManager.getString(rs, 19));
            prpDReinsDto.setTtyPhone(dbManager.getString(rs, 20));
            prpDReinsDto.setTtyFax(dbManager.getString(rs, 21));
            prpDReinsDto.setTtyEmail(dbManager.getString(rs, 22));
            prpDReinsDto.setFacLinker(dbManager.getString(rs, 23));
            prpDReinsDto.setFacMobilPhone(dbManager.getString(rs, 24));
            prpDReinsDto.setFacPhone(dbManager.getString(rs, 25));
            prpDReinsDto.setFacFax(dbManager.getString(rs, 26));
            prpDReinsDto.setFacEmail(dbManager.getString(rs, 27));
            prpDReinsDto.setWebAddress(dbManager.getString(rs, 28));
            prpDReinsDto.setUpperReinsCode(dbManager.getString(rs, 29));
            prpDReinsDto.setCurrencyFlag(dbManager.getString(rs, 30));
            prpDReinsDto.setRemarks(dbManager.getString(rs, 31));
            prpDReinsDto.setChgDate(dbManager.getDateTime(rs, 13, 32));
            prpDReinsDto.setNewReinsCode(dbManager.getString(rs, 33));
            prpDReinsDto.setValidStatus(dbManager.getString(rs, 34));
            prpDReinsDto.setOperatorCode(dbManager.getString(rs, 35));
            prpDReinsDto.setOperatedTime(dbManager.getString(rs, 36));
            prpDReinsDto.setReinsKind(dbManager.getString(rs, 37));
            prpDReinsDto.setFlag(dbManager.getString(rs, 38));
            prpDReinsDto.setSolvencyFlag(dbManager.getString(rs, 39));
            prpDReinsDto.setIllegalFlag(dbManager.getString(rs, 40));
            prpDReinsDto.setCapital(dbManager.getString(rs, 41));
            prpDReinsDto.setCapitalReserves(dbManager.getString(rs, 42));
            prpDReinsDto.setSerialNo(dbManager.getInt(rs, 43));
            prpDReinsDto.setSrsk(dbManager.getDouble(rs, 44));
            prpDReinsDto.setSrsrf0(dbManager.getDouble(rs, 45));
            prpDReinsDto.setAssessLevel5(dbManager.getString(rs, 46));
            prpDReinsDto.setAssessDate5(dbManager.getDateTime(rs, 13, 47));
            prpDReinsDto.setReinsFlag(dbManager.getString(rs, 48));
			// Each row gets a new DTO, so the list holds separate objects in result-set order.
			dtos.add(prpDReinsDto);
		}

		// Also reached after a page break, so the result set is closed whether the loop ran out of
		// rows or stopped at the page limit.
		rs.close();

		return dtos;
	}

	/**
	 * 根据条件删除记录
	 * @return  删除的记录数
	 */
	public int deleteByConditions(String condition) throws Exception {
		// Uses the same unbound condition text as findByConditions; passing the same fragment to
		// getCount first shows how many rows this call would remove.
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("DELETE FROM PrpPReins WHERE ");
		strSql.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		int result = 0;
		// Returns the manager's update count, which is the number of deleted rows; 0 means no row
		// matched.
		result = dbManager.executeUpdate(strSql.toString());

		return result;
	}

	/**
	 * 取得符合条件的记录数
	 */
	public int getCount(String condition) throws Exception {
		// -1 is only the starting value; the count read below overwrites it before the method
		// returns.
		int result = -1;
		StringBuffer strSql = new StringBuffer(100);
		// An aggregate with no GROUP BY, so the query yields one row and one column whatever the
		// condition matches.
		strSql.append("SELECT count(*) FROM PrpPReins WHERE ");
		strSql.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		ResultSet rs = dbManager.executeQuery(strSql.toString());
		// Moves to that single row; when nothing matches, the value read there is 0, not a missing
		// row.
		rs.next();
		// Reads column 1, the count, as an int before the result set is closed.
		result = dbManager.getInt(rs, 1);
		rs.close();

		return result;
	}
}
