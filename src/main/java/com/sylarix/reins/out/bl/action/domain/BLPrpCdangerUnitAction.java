/*
 * Builds and aggregates the PrpCdangerUnit record of a policy. getInfoByPolicyNo reads the policy
 * main data twice, through the DBPrpCmain DAO and through the dbsvr DBPrpCmain, and fills the key,
 * group and business fields. It then calls setDefaultRiskInfo to look up the risk level and
 * retention in the FhReten configuration. updateAmount sets fee, amount, premium and currency
 * totals on that same DTO from PrpCdangerCoinsDto and PrpCdangerTotDto lists. sumPremOnStatiType
 * fetches premiums per statistics type, and sumStatiPremium merges those rows by belong type.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.blsvr.misc.BLPrpMiddleCost;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpCdangerUnitAction extends BLPrpCdangerUnitActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerUnitAction.class);

	public void convertDto(DBManager dbManager, PrpCdangerUnitDto prpCdangerUnitDto, String mode)
			throws Exception { // 目前仅作占位使用
	}

	/**
	 * get position accumulation premium
	 * 
	 * @param repolicyNo.
	 * @param treatyNo.
	 * @param sectionNo.
	 * @return Collection
	 */
	public Collection sumPremOnStatiType(String repolicyNo, String treatyNo, String sectionNo, DBManager dbManager)
			throws SQLException, Exception {
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		// The query runs in the DAO; the same dbManager is passed both to its constructor and as
		// an argument.
		return dbPrpCdangerUnit.sumPremOnStatiType(repolicyNo, treatyNo, sectionNo, dbManager);
	}

	/**
	 * merge position accumulation premium of per statiType
	 * 
	 * @param statiPremDtoList.
	 * @return sumStatiPremDtoList.
	 */
	public Collection sumStatiPremium(Collection statiPremDtoList) throws SQLException, Exception {
		Collection sumStatiPremDtoList = new ArrayList();
		int ifFind = 0;
		StatiPremDto statiPremDto = null;
		StatiPremDto sumStatiPremDto = null;

		Iterator itstat = statiPremDtoList.iterator();
		Iterator itstatsum = null;

		if (statiPremDtoList.size() > 0) {
			while (itstat.hasNext()) {
				statiPremDto = (StatiPremDto) itstat.next();
				ifFind = 0;
				// For each input row the merged list is scanned from the start for a row with the
				// same belong type; on a match the premium is added and the scan stops.
				itstatsum = sumStatiPremDtoList.iterator();
				while (itstatsum.hasNext()) {
					sumStatiPremDto = (StatiPremDto) itstatsum.next();
					if (sumStatiPremDto.getStatiPremBelongType().equals(statiPremDto.getStatiPremBelongType())) {
						sumStatiPremDto.setStatiPremPremium(
								sumStatiPremDto.getStatiPremPremium() + statiPremDto.getStatiPremPremium());
						ifFind = 1;
						break;
					}
				}
				// With no match, the input object itself joins the result, so later merges raise
				// the premium stored in that input element. For example, input A 10, B 5, A 3
				// yields A 13 then B 5, in order of first appearance.
				if (ifFind == 0)
					sumStatiPremDtoList.add(statiPremDto);
			}
		}
		return sumStatiPremDtoList;
	}

	/**
	 * 根据保单信息生成 prpCdangerUnit 数据
	 * 
	 * @param dbManager
	 * @param policyNo
	 *            保险单号
	 */
	public PrpCdangerUnitDto getInfoByPolicyNo(DBManager dbManager, String policyNo) throws Exception {
		PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
		PrpCmainDto prpCmainDto = null;
		String groupFlag = "";
		// prpCmainDto supplies the key, class, policy type and flag fields; the dbsvr DBPrpCmain
		// below, loaded by getInfo, supplies business nature, types, area and other fields.
		prpCmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(policyNo);
		// 通过dbsvr层的DBPrpCmain查询保单主信息
		com.sylarix.prpall.dbsvr.cb.DBPrpCmain dbPrpCmain = new com.sylarix.prpall.dbsvr.cb.DBPrpCmain();
		dbPrpCmain.getInfo(policyNo);

		prpCdangerUnitDto.setPolicyNo(prpCmainDto.getPolicyNo());
		prpCdangerUnitDto.setRiskCode(prpCmainDto.getRiskCode());
		// The unit is always danger number 1 with a full 100.0 share.
		prpCdangerUnitDto.setDangerNo(1);
		prpCdangerUnitDto.setDangerShare(100.0);
		//团险标志赋值
		if (prpCmainDto.getClassCode().equals("27")) {
			if (prpCmainDto.getPolicyType().equals("01")) {
				// 单笔团险
				groupFlag = "0";
			} else if (prpCmainDto.getPolicyType().equals("02")) {
				// 统保团险
				groupFlag = "1";
			}

		}
		prpCdangerUnitDto.setGroupFlag(groupFlag);
		prpCdangerUnitDto.setReinsureFlag("0");

		prpCdangerUnitDto.setCoinsFlag(prpCmainDto.getCoinsFlag());
		prpCdangerUnitDto.setShareHolderFlag(prpCmainDto.getShareHolderFlag());
		prpCdangerUnitDto.setBusinessFlag(prpCmainDto.getBusinessFlag());
		prpCdangerUnitDto.setBusinessNature(dbPrpCmain.getBusinessNature());
		prpCdangerUnitDto.setBusinessType(dbPrpCmain.getBusinessType());
		prpCdangerUnitDto.setBusinessType1(dbPrpCmain.getBusinessType1());
		prpCdangerUnitDto.setPolicyBizType(dbPrpCmain.getPolicyBizType());
		prpCdangerUnitDto.setPolicyType(dbPrpCmain.getPolicyType());
		prpCdangerUnitDto.setOthFlag(dbPrpCmain.getOthFlag());
		prpCdangerUnitDto.setBusinessProvince(dbPrpCmain.getBusinessProvince());
		prpCdangerUnitDto.setBusinessTown(dbPrpCmain.getBusinessTown());
		prpCdangerUnitDto.setBusinessCounty(dbPrpCmain.getBusinessCounty());
		prpCdangerUnitDto.setBusinessAreaName(dbPrpCmain.getBusinessAreaName());
		// Called last, this fills risk level, level description, retention currency and retention
		// value on the DTO in place.
		setDefaultRiskInfo(dbManager, prpCdangerUnitDto, prpCmainDto);

		return prpCdangerUnitDto;
	}


	
	/**
	 * 根据自留额配置设置 prpCdangerUnit 的风险等级及自留额信息
	 * @param dbManager
	 * @param prpCdangerUnitDto
	 * @param prpCmainDto
	 */
	public void setDefaultRiskInfo(DBManager dbManager, PrpCdangerUnitDto prpCdangerUnitDto, PrpCmainDto prpCmainDto)
    throws Exception {
     Collection fhRetenDtoList = null;
     FhRetenDto  fhRetenDto = null;

     String riskCode = ""; 
     String uwYear      = ""; 
     String riskLevel = "";
     String riskLevelDesc = "";
     String retCurrency = "";
     String conditions = "";
     double retentionValue = 0.0;
     uwYear = String.valueOf(prpCmainDto.getStartDate().getYear());
     String startDate = prpCmainDto.getStartDate().toString();
     riskCode = prpCmainDto.getRiskCode();
     // uwYear starts as the policy start year; when BLReinsAction reports the retention config for
     // that year as invalid, the current system year is used instead.
     if(! new BLReinsAction().ifRetenConfigValid(uwYear, riskCode,dbManager)){
		     //自留额配置无效时，取系统时间的年份
		     uwYear = String.valueOf(DateTime.current().getYear());
	 }
     
     // Matches FhReten rows for the risk code whose Flag starts with '1' and whose startdate to
     // enddate range contains the policy start date, which is parsed with the pattern yyyy-mm-dd,
     // so startDate's toString must give that form.
     conditions  =" RiskCode = '"+ riskCode +"' AND subStr(Flag,1,1)='1' and"
                 +" SYLARIX_to_date('" + startDate + "','yyyy-mm-dd') >=startdate "
                 +"and SYLARIX_to_date('" + startDate + "','yyyy-mm-dd')<= enddate ";
     //团险标志赋值
     if (prpCmainDto.getClassCode().equals("27")) {
         if (prpCmainDto.getPolicyType().equals("01")) {
             // 单笔团险
             conditions  =" RiskCode = '"+ riskCode +"' AND subStr(Flag,1,1)='1' and"
                         +" SYLARIX_to_date('" + startDate + "','yyyy-mm-dd') >=startdate "
                         +"and SYLARIX_to_date('" + startDate + "','yyyy-mm-dd')<= enddate  AND risklevel='1'";
         } else if (prpCmainDto.getPolicyType().equals("02")) {
             // 统保团险
             conditions  =" RiskCode = '"+ riskCode +"' AND subStr(Flag,1,1)='1' and"
                         +" SYLARIX_to_date('" + startDate + "','yyyy-mm-dd') >=startdate "
                        +"and SYLARIX_to_date('" + startDate + "','yyyy-mm-dd')<= enddate  AND risklevel='2'";
         }
     }
     fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager, conditions);
     if (fhRetenDtoList != null) {
         Iterator itorReten = fhRetenDtoList.iterator();
         // If several rows match, the values of the last one read are kept; with no rows the
         // fields stay empty strings and 0.0.
         while (itorReten.hasNext()) {
             fhRetenDto = (FhRetenDto) itorReten.next();
             riskLevel =  fhRetenDto.getRiskLevel();
             riskLevelDesc = fhRetenDto.getRiskClassDesc();
             retCurrency = fhRetenDto.getCurrency();
             retentionValue  = fhRetenDto.getRetentionValue();
         }
     }
     prpCdangerUnitDto.setRiskLevel(riskLevel);
     prpCdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
     prpCdangerUnitDto.setRetCurrency(retCurrency);
     prpCdangerUnitDto.setRetentionValue(retentionValue);
 }
	
	
	/**
	 * 根据中分及 prpCdangerTot 数据更新 prpCdangerUnit 的金额
	 * @param prpCdangerUnitDto
	 * @param prpCdangerCoinsDtoList
	 * @param prpCdangerTotDtoList
	 */
	public PrpCdangerUnitDto updateAmount(PrpCdangerUnitDto prpCdangerUnitDto,
                                          Collection prpCdangerCoinsDtoList,
                                          Collection prpCdangerTotDtoList)
            throws Exception {
		Iterator iterator = null; 
		double sumAmount = 0.0;
		double sumPremium = 0.0;
		double sumDisFee = 0.0;                 
		String currency = "";
		
		//统计中分佣金
		if ( prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size()>0 ){
			PrpCdangerCoinsDto prpCdangerCoinsDto = null;
			iterator = prpCdangerCoinsDtoList.iterator();
			while( iterator.hasNext() ) {
				prpCdangerCoinsDto = (PrpCdangerCoinsDto)iterator.next();
				sumDisFee +=prpCdangerCoinsDto.getMiddleCostFee();
			}
		}
		else {
			sumDisFee = new BLPrpMiddleCost().getDisPremiumC(prpCdangerUnitDto.getPolicyNo());
		}
		
		//统计金额和保费
		if ( prpCdangerTotDtoList != null && prpCdangerTotDtoList.size()>0 ){
			PrpCdangerTotDto prpCdangerTotDto = null;
			iterator = prpCdangerTotDtoList.iterator();
			while( iterator.hasNext() ) {
				prpCdangerTotDto = (PrpCdangerTotDto)iterator.next();
				// The converted AmountEx and PremiumEx are summed, and currency ends as the
				// TCurrency of the last row; e.g. rows with AmountEx 300 and 200 give an amount of
				// 500.
				sumAmount += prpCdangerTotDto.getAmountEx();
				sumPremium += prpCdangerTotDto.getPremiumEx();
				currency = prpCdangerTotDto.getTCurrency();
			}
		}
		
		 // A null or empty total list leaves amount and premium at 0.0 and both currencies empty;
		 // the passed DTO is changed in place and returned.
		 prpCdangerUnitDto.setDisFee(sumDisFee);
	     prpCdangerUnitDto.setAmount(sumAmount);
	     prpCdangerUnitDto.setPremium(sumPremium);
	     prpCdangerUnitDto.setCurrency(currency);
	     prpCdangerUnitDto.setSpeCurrency(currency);
		return prpCdangerUnitDto;	
	 }

}
