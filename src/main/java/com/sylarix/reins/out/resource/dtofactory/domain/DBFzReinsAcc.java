/*
 * Extends DBFzReinsAccBase with a paged, condition-based query that reads the FzPayAcc table into
 * FzReinsAccDto objects. It uses the dbManager held by the base class. The paging scheme is the
 * same as findByConditions in DBFzPayItemBase: pageNo 0 returns every row, and a positive pageNo
 * skips earlier pages and keeps at most rowsPerPage rows. A one-argument overload asks for the
 * unpaged form.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFzReinsAcc extends DBFzReinsAccBase {

	/**
	 * This class has its own logger, so the debug SQL from this class is logged under DBFzReinsAcc
	 * and not the base class.
	 */
	private static Logger logger = Logger.getLogger(DBFzReinsAcc.class);

	public DBFzReinsAcc(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * Selects 48 columns and maps them by position into a new DTO per row, so the setter indexes
	 * below must match the SELECT list order exactly. The conditions text is appended verbatim
	 * after WHERE and must be a complete predicate.
	 */
	public Collection findByConditionsReins(String conditions, int pageNo, int rowsPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PayAccNo,");
		sql.append("AccNo,");
		sql.append("OptType,");
		sql.append("AccType,");
		sql.append("AccKind,");
		sql.append("ComCode,");
		sql.append("ComName,");
		sql.append("InsuredName,");
		sql.append("DamageDate,");
		sql.append("TreatyNo,");
		sql.append("SectionNo,");
		sql.append("TreatyName,");
		sql.append("AccPeriod,");
		sql.append("RepolicyNo,");
		sql.append("ReCertifyNo,");
		sql.append("DrCertifyNo,");
		sql.append("DangerNo,");
		sql.append("YourRef,");
		sql.append("FacFlag,");
		sql.append("ReinsType,");
		sql.append("ReinsCode,");
		sql.append("ReinsName,");
		sql.append("PayCode,");
		sql.append("PayName,");
		sql.append("UwYear,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("ShareRate,");
		sql.append("Currency1,");
		sql.append("Balance1,");
		sql.append("ExchRate1,");
		sql.append("Currency,");
		sql.append("Balance,");
		sql.append("OSLoss,");
		sql.append("Remarks,");
		sql.append("Memo,");
		sql.append("SepeFlag,");
		sql.append("SettleType,");
		sql.append("MakeComCode,");
		sql.append("AccDate,");
		sql.append("CreaterCode,");
		sql.append("CreateDate,");
		sql.append("UpdaterCode,");
		sql.append("UpdateDate,");
		sql.append("BelongType,");
		sql.append("BusinessFlag,");
		sql.append("Businesstype1,");
		sql.append("Flag ");
		// The rows come from FzPayAcc even though the result type is FzReinsAccDto.
		sql.append("FROM FzPayAcc WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int count = 0;
		// For pageNo 2 with rowsPerPage 25, locate is called with 25 * 1 = 25 before reading
		// begins.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		Collection collection = new ArrayList(rowsPerPage);
		FzReinsAccDto fzReinsAccDto = null;
		while (rs.next()) {
			count++;
			// A positive pageNo stops the loop once count exceeds rowsPerPage; the row that tips
			// it over is not mapped.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}
			fzReinsAccDto = new FzReinsAccDto();

			fzReinsAccDto.setPayAccNo(dbManager.getString(rs, 1));
			fzReinsAccDto.setAccNo(dbManager.getString(rs, 2));
			fzReinsAccDto.setOptType(dbManager.getString(rs, 3));
			fzReinsAccDto.setAccType(dbManager.getString(rs, 4));
			fzReinsAccDto.setAccKind(dbManager.getString(rs, 5));
			fzReinsAccDto.setComCode(dbManager.getString(rs, 6));
			fzReinsAccDto.setComName(dbManager.getString(rs, 7));
			fzReinsAccDto.setInsuredName(dbManager.getString(rs, 8));
			// The four date columns (9, 40, 42 and 44) are read through getDateTime with an extra
			// leading argument of 13, unlike the plain getters used for the other columns.
			fzReinsAccDto.setDamageDate(dbManager.getDateTime(rs, 13, 9));
			fzReinsAccDto.setTreatyNo(dbManager.getString(rs, 10));
			fzReinsAccDto.setSectionNo(dbManager.getString(rs, 11));
			fzReinsAccDto.setTreatyName(dbManager.getString(rs, 12));
			fzReinsAccDto.setAccPeriod(dbManager.getString(rs, 13));
			fzReinsAccDto.setRepolicyNo(dbManager.getString(rs, 14));
			fzReinsAccDto.setReCertifyNo(dbManager.getString(rs, 15));
			fzReinsAccDto.setDrCertifyNo(dbManager.getString(rs, 16));
			// DangerNo is read as an int, unlike the other number columns, which are read as
			// strings or doubles.
			fzReinsAccDto.setDangerNo(dbManager.getInt(rs, 17));
			fzReinsAccDto.setYourRef(dbManager.getString(rs, 18));
			fzReinsAccDto.setFacFlag(dbManager.getString(rs, 19));
			fzReinsAccDto.setReinsType(dbManager.getString(rs, 20));
			fzReinsAccDto.setReinsCode(dbManager.getString(rs, 21));
			fzReinsAccDto.setReinsName(dbManager.getString(rs, 22));
			fzReinsAccDto.setPayCode(dbManager.getString(rs, 23));
			fzReinsAccDto.setPayName(dbManager.getString(rs, 24));
			fzReinsAccDto.setUwYear(dbManager.getString(rs, 25));
			fzReinsAccDto.setClassCode(dbManager.getString(rs, 26));
			fzReinsAccDto.setRiskCode(dbManager.getString(rs, 27));
			fzReinsAccDto.setShareRate(dbManager.getDouble(rs, 28));
			fzReinsAccDto.setCurrency1(dbManager.getString(rs, 29));
			fzReinsAccDto.setBalance1(dbManager.getDouble(rs, 30));
			fzReinsAccDto.setExchRate1(dbManager.getDouble(rs, 31));
			fzReinsAccDto.setCurrency(dbManager.getString(rs, 32));
			fzReinsAccDto.setBalance(dbManager.getDouble(rs, 33));
			fzReinsAccDto.setOSLoss(dbManager.getDouble(rs, 34));
			fzReinsAccDto.setRemarks(dbManager.getString(rs, 35));
			fzReinsAccDto.setMemo(dbManager.getString(rs, 36));
			fzReinsAccDto.setSepeFlag(dbManager.getString(rs, 37));
			fzReinsAccDto.setSettleType(dbManager.getString(rs, 38));
			fzReinsAccDto.setMakeComCode(dbManager.getString(rs, 39));
			fzReinsAccDto.setAccDate(dbManager.getDateTime(rs, 13, 40));
			fzReinsAccDto.setCreaterCode(dbManager.getString(rs, 41));
			fzReinsAccDto.setCreateDate(dbManager.getDateTime(rs, 13, 42));
			fzReinsAccDto.setUpdaterCode(dbManager.getString(rs, 43));
			fzReinsAccDto.setUpdateDate(dbManager.getDateTime(rs, 13, 44));
			fzReinsAccDto.setBelongType(dbManager.getString(rs, 45));
			fzReinsAccDto.setBusinessFlag(dbManager.getString(rs, 46));
			fzReinsAccDto.setBusinessType1(dbManager.getString(rs, 47));
			fzReinsAccDto.setFlag(dbManager.getString(rs, 48));
			collection.add(fzReinsAccDto);
		}
		rs.close();
		return collection;
	}

	/**
	 * Passes pageNo 0 and rowsPerPage 0, so the whole result set is returned with no skipping or
	 * limit.
	 */
	public Collection findByConditionsReins(String conditions) throws Exception {
		return findByConditionsReins(conditions, 0, 0);
	}
}
