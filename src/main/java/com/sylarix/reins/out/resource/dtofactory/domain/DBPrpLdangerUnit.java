/*
 * Reads reinsurance claim danger-unit data into DTOs by running plain SQL strings on a DBManager.
 * sumPayValueOnStatiType joins danger items to statistic-type rows for one claim, treaty and
 * section, and returns grouped paid-plus-fee totals as StatiPayValueDto objects. orderlDangerUnit
 * lists the danger units of one policy as PrpLdangerUnitDto objects, ordered by the damage start
 * date of their claims. Both methods pass each caller value through escapeSql before concatenating
 * it into the query text. Both read the whole result into an ArrayList before closing the result
 * set.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.custom.StatiPayValueDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpLdangerUnit extends DBPrpLdangerUnitBase{
	private static Logger logger = Logger.getLogger(DBPrpLdangerUnit.class);
	/**
	 * The manager is handed to the base class, and orderlDangerUnit later runs its query through
	 * the inherited dbManager.
	 */
	public DBPrpLdangerUnit(DBManager dbManager) {
		super(dbManager);
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 合同方案统计类型的金额合计
	 * @param claimNo   赔案号
	 * @param treatyNo  合同号
	 * @param sectionNo 分保方案号
	 * @param dbManager 数据库连接
	 * @return Collection
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection sumPayValueOnStatiType(
			String claimNo,
			String treatyNo,
			String sectionNo,
			DBManager dbManager) throws SQLException, Exception{
		// Items and statistic types match when both their riskcode and their kindcode are equal.
		// The claim number filters the items, while the treaty and section filter the statistic
		// types.
		StringBuilder statementstr = new StringBuilder();
		statementstr.append("SELECT a.certino,")
					.append("a.dangerNo,")
					.append("c.belongtype,")
					.append("SUM(a.sumfee+a.sumpaid) payValue, ")
					.append("a.sumfee sumFee,")
					.append("a.sumpaid sumPaid ")
					.append("FROM prpldangerItem a ,")
					.append("fhstatitype c  ")
					.append("WHERE a.certino='").append(escapeSql(claimNo)).append("' ")
					.append("AND c.treatyno='").append(escapeSql(treatyNo)).append("' ")
					.append("AND c.sectionno='").append(escapeSql(sectionNo)).append("' ")
					.append("AND (a.riskcode=c.riskcode")//险种代码
					.append(" AND a.kindcode=c.kindcode)")//险别代码
					.append(" GROUP BY a.certino,")
					.append("a.dangerNo,")
					.append("c.belongtype,a.sumfee,a.sumpaid");
		
		Collection statiPayValueList = new ArrayList();

	    // The dbManager parameter shadows the inherited field, so the query runs on whichever
	    // manager the caller passes in.
	    ResultSet resultSet = dbManager.executeQuery(statementstr.toString());
		try {			
			// Each row becomes one new DTO. When no rows match, the method returns an empty list
			// rather than null.
			while (resultSet.next()){
				StatiPayValueDto statiPayValueDto = new StatiPayValueDto();
				statiPayValueDto.setStatiCertino(resultSet.getString("certino"));
				statiPayValueDto.setStatiDangerNo(resultSet.getInt("dangerNo"));
				statiPayValueDto.setStatiBelongType(resultSet.getString("belongtype"));
				statiPayValueDto.setStatiPayValue(resultSet.getDouble("payValue"));
				statiPayValueDto.setStatiSumfee(resultSet.getDouble("sumFee"));
				statiPayValueDto.setStatiSumpaid(resultSet.getDouble("sumPaid"));
				
				statiPayValueList.add(statiPayValueDto);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			resultSet.close();
		}
			
		return statiPayValueList;
	}
	//按出险时间顺序查询保单下的危险单位
	public Collection orderlDangerUnit(String policyno) throws Exception {
		// The order of the select list fixes the 1-based indexes read below, so inserting or
		// reordering a column shifts every later read.
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("p.CertiNo,");
		sb.append("p.CertiType,");
		sb.append("p.ClaimNo,");
		sb.append("p.PolicyNo,");
		sb.append("p.RePolicyNo,");
		sb.append("p.RiskCode,");
		sb.append("p.DangerNo,");
		sb.append("p.DangerDesc,");
		sb.append("p.AddressName,");
		sb.append("p.RiskLevel,");
		sb.append("p.RiskLevelDesc,");
		sb.append("p.ItemKind,");
		sb.append("p.ItemKindDesc,");
		sb.append("p.DamageDate,");
		sb.append("p.ClaimDate,");
		sb.append("p.EndCaseFlag,");
		sb.append("p.DamageCode,");
		sb.append("p.DamageReason,");
		sb.append("p.ItemName,");
		sb.append("p.Currency,");
		sb.append("p.SumLoss,");
		sb.append("p.SumPaid,");
		sb.append("p.SumFee,");
		sb.append("p.SumNoPaid,");
		sb.append("p.DangerShare,");
		sb.append("p.RetCurrency,");
		sb.append("p.RetentionValue,");
		sb.append("p.SpeCurrency,");
		sb.append("p.SpeRate,");
		sb.append("p.SpeValue,");
		sb.append("p.GroupFlag,");
		sb.append("p.CoinsFlag,");
		sb.append("p.ShareHolderFlag,");
		sb.append("p.BusinessFlag,");
		sb.append("p.MakeComCode,");
		sb.append("p.CreaterCode,");
		sb.append("p.CreateDate,");
		sb.append("p.Flag,");
		sb.append("p.ReMarks,");
		sb.append("p.ReinsureFlag, ");
		sb.append("p.claimaddtimes ");
		// The join to prplclaim on claim and policy number supplies damagestartdate for the
		// ordering. A danger unit with no matching claim row is left out.
		sb.append("  from PrpldangerUnit p, prplclaim l                         ");
		sb.append(" where p.claimno = l.claimno                                 ");
		sb.append("   and p.policyno = l.policyno                               ");
		sb.append("   and p.policyno = '" + escapeSql(policyno) + "'                           ");
		// Units whose claims share a damage start date are then sorted by claim number, then
		// certificate number, then danger number, all ascending.
		sb.append(" order by l.damagestartdate, p.claimno, p.certino, p.dangerno asc");
		
		Collection collection = new ArrayList();
		// This method takes no manager of its own, so the query runs on the dbManager field
		// inherited from the base class.
		ResultSet resultSet = dbManager.executeQuery(sb.toString());
		PrpLdangerUnitDto prpLdangerUnitDto = null;
		int count = 0;
		while (resultSet.next()) {
			prpLdangerUnitDto = new PrpLdangerUnitDto();
			// Indexes 1 to 41 follow the select list one to one, so 7 is DangerNo and 41 is
			// claimaddtimes.
			prpLdangerUnitDto.setCertiNo(dbManager.getString(resultSet, 1));
			prpLdangerUnitDto.setCertiType(dbManager.getString(resultSet, 2));
			prpLdangerUnitDto.setClaimNo(dbManager.getString(resultSet, 3));
			prpLdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 4));
			prpLdangerUnitDto.setRePolicyNo(dbManager.getString(resultSet, 5));
			prpLdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 6));
			prpLdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 7));
			prpLdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 8));
			prpLdangerUnitDto.setAddressName(dbManager.getString(resultSet, 9));
			prpLdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 10));
			prpLdangerUnitDto
					.setRiskLevelDesc(dbManager.getString(resultSet, 11));
			prpLdangerUnitDto.setItemKind(dbManager.getString(resultSet, 12));
			prpLdangerUnitDto.setItemKindDesc(dbManager
					.getString(resultSet, 13));
			prpLdangerUnitDto.setDamageDate(dbManager.getDateTime(resultSet,
					13, 14));
			prpLdangerUnitDto.setClaimDate(dbManager.getDateTime(resultSet, 13,
					15));
			prpLdangerUnitDto.setEndCaseFlag(dbManager.getString(resultSet, 16));
			prpLdangerUnitDto.setDamageCode(dbManager.getString(resultSet, 17));
			prpLdangerUnitDto.setDamageReason(dbManager.getString(resultSet, 18));
			prpLdangerUnitDto.setItemName(dbManager.getString(resultSet, 19));
			prpLdangerUnitDto.setCurrency(dbManager.getString(resultSet, 20));
			prpLdangerUnitDto.setSumLoss(dbManager.getDouble(resultSet, 21));
			prpLdangerUnitDto.setSumPaid(dbManager.getDouble(resultSet, 22));
			prpLdangerUnitDto.setSumFee(dbManager.getDouble(resultSet, 23));
			prpLdangerUnitDto.setSumNoPaid(dbManager.getDouble(resultSet, 24));
			prpLdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 25));
			prpLdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 26));
			prpLdangerUnitDto
					.setRetentionValue(dbManager.getDouble(resultSet, 27));
			prpLdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 28));
			prpLdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 29));
			prpLdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 30));
			prpLdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 31));
			prpLdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 32));
			prpLdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet,
					33));
			prpLdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 34));
			prpLdangerUnitDto.setMakeComCode(dbManager.getString(resultSet, 35));
			prpLdangerUnitDto.setCreaterCode(dbManager.getString(resultSet, 36));
			prpLdangerUnitDto.setCreateDate(dbManager.getDateTime(resultSet,
					13, 37));
			prpLdangerUnitDto.setFlag(dbManager.getString(resultSet, 38));
			prpLdangerUnitDto.setReMarks(dbManager.getString(resultSet, 39));
			prpLdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 40));
			prpLdangerUnitDto.setClaimADDTimes(dbManager.getInt(resultSet, 41));
			collection.add(prpLdangerUnitDto);
		}
			resultSet.close();	
		// A policy with no danger units gives an empty collection.
		return collection;
	}
}
