package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Query methods that build grouped account SQL for the pay and reinsurance account tables,
 * run it, and map each result row onto its DTO.
 */
public class BLAccForVatAction {
	private static Logger logger = Logger.getLogger(BLAccForVatAction.class);

	public Collection findFzPayAccGByAccperiod(String accperiodG, String accperiod, String fzPayAccCond,
			DBManager dbManager) throws Exception {
		StringBuffer querySql = new StringBuffer(200);
		// 分账分组 SQL
		querySql.append("SELECT "); querySql.append("OptType,");
		querySql.append("ComCode,");
		querySql.append("ComName,");
		querySql.append("InsuredName,"); querySql.append("DamageDate,");
		querySql.append("TreatyNo,");
		querySql.append("SectionNo,");
		querySql.append("TreatyName,");
		querySql.append("'"+escapeLiteral(accperiodG)+"' as  AccPeriod,"); // 账期
		querySql.append("RepolicyNo,");
		querySql.append("ReCertifyNo,");
		querySql.append("DrCertifyNo,");
		querySql.append("DangerNo,");
		querySql.append("YourRef,");
		querySql.append("FacFlag,");
		querySql.append("ReinsType,");
		querySql.append("ReinsCode,");
		querySql.append("ReinsName,"); querySql.append("PayCode,");
		querySql.append("PayName,");
		
		querySql.append("UwYear,");
		querySql.append("ClassCode,");
		querySql.append("RiskCode,");
		querySql.append("Currency1,");
		querySql.append("sum(Balance1) as Balance1,");
		
		querySql.append("ExchRate1,");
		querySql.append("Currency,");
		
		querySql.append("sum(Balance) as Balance,");
		querySql.append("sum(decode(accperiod , '"+escapeLiteral(accperiod)+"' , OsLoss, 0 )) as OsLoss,"); // 未决赔款
		// 备注
		querySql.append("'' Remarks,");
		querySql.append("Memo,");
		querySql.append("SepeFlag,");
		querySql.append("SettleType,");
		querySql.append("BelongType,");
		querySql.append("BusinessFlag,");
		querySql.append("Businesstype1,");
		// 合并条目后 , 账户id :
		querySql.append(" ''''||replace(wm_concat(distinct payaccno) ,',' , ''',''')||'''' as payAccGStr ");
		
		querySql.append("FROM FzPayAcc WHERE ");
		querySql.append(fzPayAccCond);
		
		querySql.append(" group by ");
		querySql.append("OptType,");
		querySql.append("ComCode,");
		querySql.append("ComName,");
		querySql.append("InsuredName,"); querySql.append("DamageDate,");
		querySql.append("TreatyNo,");
		querySql.append("SectionNo,");
		querySql.append("TreatyName,");
		querySql.append("RepolicyNo,");
		querySql.append("ReCertifyNo,");
		querySql.append("DrCertifyNo,");
		querySql.append("DangerNo,");
		querySql.append("YourRef,");
		querySql.append("FacFlag,");
		querySql.append("ReinsType,");
		querySql.append("ReinsCode,");
		querySql.append("ReinsName,"); querySql.append("PayCode,");
		querySql.append("PayName,");
		
		querySql.append("UwYear,");
		querySql.append("ClassCode,");
		querySql.append("RiskCode,");
		querySql.append("Currency1,");
		querySql.append("ExchRate1,");
		querySql.append("Currency,");
		querySql.append("Memo,");
		querySql.append("SepeFlag,");
		querySql.append("SettleType,");
		querySql.append("BelongType,");
		querySql.append("BusinessFlag,");
		querySql.append("Businesstype1");
		
		if(logger.isDebugEnabled()){ logger.debug(querySql.toString()); }

		ResultSet rs = dbManager.executeQuery(querySql.toString());
		int i = 0; FzPayAccDto entity = null;
		Collection result = new ArrayList();
		while(rs.next()){
			i++;
			entity = new FzPayAccDto();
			entity.setOptType(dbManager.getString(rs, 1));
			entity.setComCode(dbManager.getString(rs, 2));
			entity.setComName(dbManager.getString(rs, 3));
			entity.setInsuredName(dbManager.getString(rs, 4));
			entity.setDamageDate(dbManager.getDateTime(rs, 13, 5));
			entity.setTreatyNo(dbManager.getString(rs, 6));
			entity.setSectionNo(dbManager.getString(rs, 7));
			entity.setTreatyName(dbManager.getString(rs, 8));
			entity.setAccPeriod(dbManager.getString(rs, 9));
			entity.setRepolicyNo(dbManager.getString(rs, 10));
			entity.setReCertifyNo(dbManager.getString(rs, 11));
			
			entity.setDrCertifyNo(dbManager.getString(rs, 12));
			entity.setDangerNo(dbManager.getInt(rs, 13));
			entity.setYourRef(dbManager.getString(rs, 14));
			entity.setFacFlag(dbManager.getString(rs, 15));
			entity.setReinsType(dbManager.getString(rs, 16));
			entity.setReinsCode(dbManager.getString(rs, 17));
			entity.setReinsName(dbManager.getString(rs, 18));
			entity.setPayCode(dbManager.getString(rs, 19));
			entity.setPayName(dbManager.getString(rs, 20));
			entity.setUwYear(dbManager.getString(rs, 21));
			
			entity.setClassCode(dbManager.getString(rs, 22));
			entity.setRiskCode(dbManager.getString(rs, 23));
			entity.setCurrency1(dbManager.getString(rs, 24));
			entity.setBalance1(dbManager.getDouble(rs, 25));
			entity.setExchRate1(dbManager.getDouble(rs, 26));
			entity.setCurrency(dbManager.getString(rs, 27));
			entity.setBalance(dbManager.getDouble(rs, 28));
			
			entity.setOSLoss(dbManager.getDouble(rs, 29));
			entity.setRemarks(dbManager.getString(rs, 30));
			entity.setMemo(dbManager.getString(rs, 31));
			entity.setSepeFlag(dbManager.getString(rs, 32));
			entity.setSettleType(dbManager.getString(rs, 33));
			entity.setBelongType(dbManager.getString(rs, 34));
			entity.setBusinessFlag(dbManager.getString(rs, 35));
			entity.setBusinessType1(dbManager.getString(rs, 36));
			entity.setPayAccGStr(dbManager.getString(rs, 37));
			
			result.add(entity);
		} rs.close();
		return result;
	}
	
	public Collection findFzReinsAccGByAccperiod(String accperiodG, String accperiod, String fzReinsAccCond,
			DBManager dbManager) throws Exception {
		StringBuffer querySql = new StringBuffer(200);
		// 分账分组 SQL
		querySql.append("SELECT "); querySql.append("optType,");
		querySql.append("comCode,");
		querySql.append("comName,");
		querySql.append("insuredName,"); querySql.append("damageDate,");
		querySql.append("treatyNo,");
		querySql.append("sectionNo,");
		querySql.append("treatyName,");
		querySql.append("'"+escapeLiteral(accperiodG)+"' as  AccPeriod,"); // 账期
		querySql.append("repolicyNo,");
		querySql.append("reCertifyNo,");
		querySql.append("drCertifyNo,");
		querySql.append("dangerNo,");
		querySql.append("yourRef,");
		querySql.append("facFlag,");
		querySql.append("reinsType,");
		querySql.append("reinsCode,");
		querySql.append("reinsName,"); querySql.append("payCode,");
		querySql.append("payName,");
		querySql.append("uwYear,");
		querySql.append("classCode,");
		querySql.append("riskCode,");
		querySql.append("currency1,");
		querySql.append("sum(Balance1) as Balance1,");
		
		querySql.append("exchRate1,");
		querySql.append("currency,");
		
		querySql.append("sum(Balance) as Balance,");
		querySql.append("sum(decode(accperiod , '"+escapeLiteral(accperiod)+"' , OsLoss, 0 )) as OsLoss,"); // 未决赔款
		// 备注
		querySql.append(" '' remarks,");
		querySql.append("memo,");
		querySql.append("sepeFlag,");
		querySql.append("settleType,");
		querySql.append("belongType,");
		querySql.append("businessFlag,");
		querySql.append("businesstype1,");
		querySql.append("freinscode,");
		querySql.append("freinsname,");
		// 合并条目后 , 账户id :
		querySql.append(" ''''||replace(wm_concat(distinct reinsaccno) ,',' , ''',''')||'''' as reinsaccGStr ");
		
		querySql.append("FROM FzReinsAcc WHERE ");
		querySql.append(fzReinsAccCond);
		
		querySql.append(" group by ");
		querySql.append("optType,");
		querySql.append("comCode,");
		querySql.append("comName,");
		querySql.append("insuredName,"); querySql.append("damageDate,");
		querySql.append("treatyNo,");
		querySql.append("sectionNo,");
		querySql.append("treatyName,");
		querySql.append("repolicyNo,");
		querySql.append("reCertifyNo,");
		querySql.append("drCertifyNo,");
		querySql.append("dangerNo,");
		querySql.append("yourRef,");
		querySql.append("facFlag,");
		querySql.append("reinsType,");
		querySql.append("reinsCode,");
		querySql.append("reinsName,"); querySql.append("payCode,");
		querySql.append("payName,");
		querySql.append("uwYear,");
		querySql.append("classCode,");
		querySql.append("riskCode,");
		querySql.append("currency1,");
		querySql.append("exchRate1,");
		querySql.append("currency,");
		querySql.append("memo,");
		querySql.append("sepeFlag,");
		querySql.append("settleType,");
		querySql.append("belongType,");
		querySql.append("businessFlag,");
		querySql.append("businesstype1,");
		querySql.append("freinscode,");
		querySql.append("freinsname");
		
		if(logger.isDebugEnabled()){ logger.debug(querySql.toString()); }

		ResultSet rs = dbManager.executeQuery(querySql.toString());
		int i = 0; FzReinsAccDto entity = null;
		Collection result = new ArrayList();
		while(rs.next()){
			i++;
			entity = new FzReinsAccDto();
			entity.setOptType(dbManager.getString(rs, 1));
			entity.setComCode(dbManager.getString(rs, 2));
			entity.setComName(dbManager.getString(rs, 3));
			entity.setInsuredName(dbManager.getString(rs, 4));
			entity.setDamageDate(dbManager.getDateTime(rs, 13, 5));
			entity.setTreatyNo(dbManager.getString(rs, 6));
			entity.setSectionNo(dbManager.getString(rs, 7));
			entity.setTreatyName(dbManager.getString(rs, 8));
			entity.setAccPeriod(dbManager.getString(rs, 9));
			entity.setRepolicyNo(dbManager.getString(rs, 10));
			entity.setReCertifyNo(dbManager.getString(rs, 11));
			
			entity.setDrCertifyNo(dbManager.getString(rs, 12));
			entity.setDangerNo(dbManager.getInt(rs, 13));
			entity.setYourRef(dbManager.getString(rs, 14));
			entity.setFacFlag(dbManager.getString(rs, 15));
			entity.setReinsType(dbManager.getString(rs, 16));
			entity.setReinsCode(dbManager.getString(rs, 17));
			entity.setReinsName(dbManager.getString(rs, 18));
			entity.setPayCode(dbManager.getString(rs, 19));
			entity.setPayName(dbManager.getString(rs, 20));
			entity.setUwYear(dbManager.getString(rs, 21));
			entity.setClassCode(dbManager.getString(rs, 22));
			entity.setRiskCode(dbManager.getString(rs, 23));
			entity.setCurrency1(dbManager.getString(rs, 24));
			entity.setBalance1(dbManager.getDouble(rs, 25));
			entity.setExchRate1(dbManager.getDouble(rs, 26));
			entity.setCurrency(dbManager.getString(rs, 27));
			entity.setBalance(dbManager.getDouble(rs, 28));
			
			entity.setOSLoss(dbManager.getDouble(rs, 29));
			entity.setRemarks(dbManager.getString(rs, 30));
			entity.setMemo(dbManager.getString(rs, 31));
			entity.setSepeFlag(dbManager.getString(rs, 32));
			entity.setSettleType(dbManager.getString(rs, 33));
			entity.setBelongType(dbManager.getString(rs, 34));
			entity.setBusinessFlag(dbManager.getString(rs, 35));
			entity.setBusinessType1(dbManager.getString(rs, 36));
			entity.setFReinsCode(dbManager.getString(rs, 37));
			entity.setFReinsName(dbManager.getString(rs, 38));
			entity.setReinsAccGStr(dbManager.getString(rs, 39));
			
			result.add(entity);
		} rs.close();
		return result;
	}

	private static String escapeLiteral(String value) {
		return String.valueOf(value).replaceAll("'", "''");
	}
}
