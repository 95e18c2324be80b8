/*
 * Builds, without saving, a reinsurance repay case record (FliRepayDto) from claim data, and
 * updates its accounting flag. createRepay starts from a danger unit, takes the matching
 * FciRepolicy row and then fills the record from the claim, or from the compensation and its
 * claim, depending on the unit's certificate type. createReinsInRepay fills the same fields from
 * an inward compensation and its reinsin policy. Every lookup uses the caller's DBManager, so all
 * reads share one connection. The caller must persist the returned DTO itself, for example with
 * the inherited insert.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLcompensateAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerUnitAction;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.reinsin.dto.domain.PrpCmainReinsinDto;
import com.sylarix.reins.reinsin.dto.domain.PrpLcompensateReinsinDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpCmainReinsin;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class BLFliRepayAction extends BLFliRepayActionBase {
	
	private static Logger logger = Logger.getLogger(BLFliRepayAction.class);

	/**
	 * Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g.
	 * O'Neil becomes O''Neil; a null input returns null, which string concatenation then renders
	 * as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public BLFliRepayAction() {
		
	}

	/**
	 * 由对方理算信息生成于本方的于 dto
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param fliRepayDto	- 分出赔款案件
	 * @param mode	- String
	 * @exception Exception
	 */
	public void convertDto(DBManager dbManager, FliRepayDto fliRepayDto, String mode) throws Exception {
		//增加计算并联动其他表的代码修改这里

	}
	
	/**
	 * 理算成功时创建再保赔款案件信息
	 * 
	 * @throws SQLException
	 * @throws Exception
	 */
	public FliRepayDto createRepay(String certiNo,
									int dangerNo,
									String newRepayNo,
									String comCode,
									String userCode,
									DBManager dbManager,int ClaimAddTimes) throws SQLException,Exception {
		FliRepayDto fliRepayDto = new FliRepayDto();
		PrpLdangerUnitDto prpLdangerUnitDto = new PrpLdangerUnitDto();
		BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
		// The danger unit is found by certificate number, danger number and claim-add count; if
		// this lookup returns null, the getPolicyNo call below throws a NullPointerException.
		prpLdangerUnitDto = blPrpLdangerUnitAction.findByPrimaryKey(dbManager,certiNo,dangerNo,ClaimAddTimes);
		String policyNo = prpLdangerUnitDto.getPolicyNo();
		
		// Only policyNo is escaped; dangerNo is an int, so it cannot carry a quote, even though it
		// is written inside quotes.
		Collection fciRepolicyDtoList = new BLFciRepolicyAction().findByConditions(dbManager," policyNo='"+quoteLiteral(policyNo)+"' and dangerNo='"+dangerNo+"'");
		// Starts as an empty DTO, so repolicy number, amount and reinsurance type come from this
		// blank object when nothing matches; when several rows match, the loop keeps the last one
		// the collection yields.
		FciRepolicyDto fciRepolicyDto  = new FciRepolicyDto();
		if(fciRepolicyDtoList !=null) {
			Iterator iter = fciRepolicyDtoList.iterator();
			while (iter.hasNext()){
				fciRepolicyDto = (FciRepolicyDto) iter.next();
			}
		}
		// Type "1" fills from the claim the unit points to and type "3" from a compensation
		// record; any other type returns the DTO with every field unset, and a null type throws
		// here.
		if (prpLdangerUnitDto.getCertiType().equals("1")){
			
			BLPrpLclaimAction blPrpLclaimAction = new BLPrpLclaimAction();
			PrpLclaimDto prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getClaimNo());
			fliRepayDto.setRepayNo(newRepayNo);
			// Main claim number and claim number both take the danger unit's certificate number,
			// while the pay number takes the claim's own number.
			fliRepayDto.setMainClaimNo(prpLdangerUnitDto.getCertiNo());
			fliRepayDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
			fliRepayDto.setPayNo(prpLclaimDto.getClaimNo());
			fliRepayDto.setDangerNo(prpLdangerUnitDto.getDangerNo());
			fliRepayDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
			fliRepayDto.setPolicyNo(prpLdangerUnitDto.getPolicyNo());
			// The notice number is filled with the policy number, not with a notice from the
			// claim.
			fliRepayDto.setNoticeNo(prpLdangerUnitDto.getPolicyNo());
			fliRepayDto.setClassCode(prpLclaimDto.getClassCode());
			fliRepayDto.setRiskCode(prpLdangerUnitDto.getRiskCode());
			fliRepayDto.setComCode(prpLclaimDto.getComCode());
			fliRepayDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,prpLclaimDto.getComCode()));
			PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(policyNo);
			// The underwriting year is the first four characters of the policy start date's string
			// form, which is the year when that string leads with a four-digit year; a string
			// shorter than four characters throws.
			String uwYear = prpCmainDto.getStartDate().toString().substring(0,4);
			fliRepayDto.setUwYear(uwYear);
			//报案时间，哪里来？
			fliRepayDto.setReportDate(new DateTime(DateTime.current().toString(15)));
			fliRepayDto.setInsuredName(prpLclaimDto.getInsuredName());
			fliRepayDto.setStartDate(prpLclaimDto.getStartDate());
			fliRepayDto.setEndDate(prpLclaimDto.getEndDate());
			fliRepayDto.setItemName(prpLclaimDto.getLossName());
			//出险日期
			fliRepayDto.setDamageDate(prpLclaimDto.getDamageStartDate());
			fliRepayDto.setDamageCode(prpLclaimDto.getDamageCode());
			fliRepayDto.setDamageReason(prpLclaimDto.getDamageName());
			fliRepayDto.setCurrency(prpLdangerUnitDto.getCurrency());
			fliRepayDto.setAmount(fciRepolicyDto.getAmount());
			fliRepayDto.setOutStanding(prpLdangerUnitDto.getSumNoPaid());
			fliRepayDto.setSumPay(prpLdangerUnitDto.getSumPaid());
			fliRepayDto.setSumFee(prpLdangerUnitDto.getSumFee());
			//	结案标志:有结案号即视为已结案
			if (prpLclaimDto.getCaseNo()==null || "".equals(prpLclaimDto.getCaseNo())){
				//尚未结案
				fliRepayDto.setEndCaseFlag("0");  
			}else{
				fliRepayDto.setEndCaseFlag("1");
			}
			fliRepayDto.setEndCaseDate(prpLclaimDto.getEndCaseDate());
			fliRepayDto.setBusinessFlag(prpLclaimDto.getBusinessNature());
			fliRepayDto.setReinsType(fciRepolicyDto.getReinsType());
			fliRepayDto.setRemarks(prpLdangerUnitDto.getReMarks());
			fliRepayDto.setCreaterCode(userCode);
			new DateTime();
			fliRepayDto.setCreateDate(DateTime.current());
			fliRepayDto.setMakeComCode(comCode);
			fliRepayDto.setReinsureFlag("1");
			// The underwriting flag is "1" in this branch but "0" in the compensation branch,
			// while the reinsure flag is "1" in both.
			fliRepayDto.setUnderWriteFlag("1");
		}
		else if(prpLdangerUnitDto.getCertiType().equals("3")){
			BLPrpLcompensateAction blPrpLcompensateAction = new BLPrpLcompensateAction();
			// The compensation is found by the danger unit's certificate number, then its claim
			// number leads to the claim, so both lookups must succeed before any field is set.
			PrpLcompensateDto prpLcompensateDto = blPrpLcompensateAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getCertiNo());
			BLPrpLclaimAction blPrpLclaimAction = new BLPrpLclaimAction();
			PrpLclaimDto prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(dbManager,prpLcompensateDto.getClaimNo());
			fliRepayDto.setRepayNo(newRepayNo);
			fliRepayDto.setMainClaimNo(prpLdangerUnitDto.getCertiNo());
			fliRepayDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
			fliRepayDto.setPayNo(prpLclaimDto.getClaimNo());
			fliRepayDto.setDangerNo(prpLdangerUnitDto.getDangerNo());
			fliRepayDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
			fliRepayDto.setPolicyNo(prpLdangerUnitDto.getPolicyNo());
			fliRepayDto.setNoticeNo(prpLdangerUnitDto.getPolicyNo());
			fliRepayDto.setClassCode(prpLclaimDto.getClassCode());
			fliRepayDto.setRiskCode(prpLdangerUnitDto.getRiskCode());
			fliRepayDto.setComCode(prpLclaimDto.getComCode());
			fliRepayDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,prpLclaimDto.getComCode()));
			PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(policyNo);
			String uwYear = prpCmainDto.getStartDate().toString().substring(0,4);
			fliRepayDto.setUwYear(uwYear);
			//报案时间，哪里来？
			fliRepayDto.setReportDate(new DateTime(DateTime.current().toString(15)));
			fliRepayDto.setInsuredName(prpLclaimDto.getInsuredName());
			fliRepayDto.setStartDate(prpLclaimDto.getStartDate());
			fliRepayDto.setEndDate(prpLclaimDto.getEndDate());
			fliRepayDto.setItemName(prpLclaimDto.getLossName());
			//出险日期
			fliRepayDto.setDamageDate(prpLclaimDto.getDamageStartDate());
			fliRepayDto.setDamageCode(prpLclaimDto.getDamageCode());
			fliRepayDto.setDamageReason(prpLclaimDto.getDamageName());
			fliRepayDto.setCurrency(prpLdangerUnitDto.getCurrency());
			fliRepayDto.setAmount(fciRepolicyDto.getAmount());
			fliRepayDto.setOutStanding(prpLdangerUnitDto.getSumNoPaid());
			fliRepayDto.setSumPay(prpLdangerUnitDto.getSumPaid());
			fliRepayDto.setSumFee(prpLdangerUnitDto.getSumFee());
			// Unlike the claim branch, this copies the claim's own end-case flag, defaulting to
			// "0" only when that flag is null or empty.
			if (prpLclaimDto.getEndCaseFlag()==null||"".equals(prpLclaimDto.getEndCaseFlag())){
				fliRepayDto.setEndCaseFlag("0");  //尚未结案
			}else{
				fliRepayDto.setEndCaseFlag(prpLclaimDto.getEndCaseFlag());
			}
			fliRepayDto.setEndCaseDate(prpLclaimDto.getEndCaseDate());
			// The business flag is fixed at "0" here, whereas the claim branch copies the claim's
			// business nature.
			fliRepayDto.setBusinessFlag("0");
			fliRepayDto.setReinsType(fciRepolicyDto.getReinsType());
			fliRepayDto.setRemarks(prpLdangerUnitDto.getReMarks());
			fliRepayDto.setCreaterCode(userCode);
			new DateTime();
			fliRepayDto.setCreateDate(DateTime.current());
			fliRepayDto.setMakeComCode(comCode);
			fliRepayDto.setReinsureFlag("1");
			fliRepayDto.setUnderWriteFlag("0");
						
		}
			// Nothing is written to the database; the caller decides when to insert this record.
			return fliRepayDto;

	}

	/**
	 * 更新上账标志
	 * 
	 * @param repayNo	赔款工单号码
	 * @param accFlag	上账标志
	 * @param dbManager	
	 * @throws Exception
	 */
	public void setAccFlag(String repayNo,String accFlag,DBManager dbManager) throws Exception {
		// Delegates straight to DBFliRepay, which changes the stored accounting flag for that
		// repay number.
		new DBFliRepay(dbManager).setAccFlag(repayNo,accFlag);
	}

	/**
	 * 理算成功时创建发送报案审核时创建再保赔款案件信息
	 * 
	 * @param prpLcompensateReinsinDto
	 * @param repayNo
	 * @param comCode
	 * @param userCode
	 * @param dbManager
	 * @throws Exception
	 */
	public FliRepayDto createReinsInRepay(PrpLcompensateReinsinDto prpLcompensateReinsinDto,
											String repayNo,
											String comCode,
											String userCode,
											DBManager dbManager) throws Exception {
		FliRepayDto fliRepayDto = new FliRepayDto();
		// The danger number is fixed at 1, so only repolicy rows for the first danger unit of the
		// policy are considered.
		int dangerNo = 1;
		String policyNo = prpLcompensateReinsinDto.getPolicyNo();
		
		// This uses the same escaping and last-row-wins choice as createRepay; with no match, the
		// repolicy fields below come from an empty DTO.
		Collection fciRepolicyDtoList = new BLFciRepolicyAction().findByConditions(dbManager," policyNo='"+quoteLiteral(policyNo)+"' and dangerNo='"+dangerNo+"'");
		FciRepolicyDto fciRepolicyDto  = new FciRepolicyDto();
		if(fciRepolicyDtoList !=null) {
			Iterator iter = fciRepolicyDtoList.iterator();
			while (iter.hasNext()){
				fciRepolicyDto = (FciRepolicyDto) iter.next();
			}
		}
			fliRepayDto.setRepayNo(repayNo);
			// The compensation number is used for main claim, claim and pay number alike, because
			// an inward compensation has no separate claim record here.
			fliRepayDto.setMainClaimNo(prpLcompensateReinsinDto.getCompensateNo());
			fliRepayDto.setClaimNo(prpLcompensateReinsinDto.getCompensateNo());
			fliRepayDto.setPayNo(prpLcompensateReinsinDto.getCompensateNo());
			fliRepayDto.setDangerNo(dangerNo);
			fliRepayDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
			fliRepayDto.setPolicyNo(policyNo);
			fliRepayDto.setNoticeNo(policyNo);
			fliRepayDto.setClassCode(prpLcompensateReinsinDto.getClassCode());
			fliRepayDto.setRiskCode(prpLcompensateReinsinDto.getRiskCode());
			fliRepayDto.setComCode(prpLcompensateReinsinDto.getComCode());
			fliRepayDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,prpLcompensateReinsinDto.getComCode()));
			// Insured name and period come from the reinsin policy rather than a claim; a missing
			// policy makes getSTARTDATE throw.
			PrpCmainReinsinDto prpCmainReinsinDto = new DBPrpCmainReinsin(dbManager).findByPrimaryKey(policyNo);
			String uwYear = prpCmainReinsinDto.getSTARTDATE().toString().substring(0,4);
			fliRepayDto.setUwYear(uwYear);
			//报案时间，哪里来？
			fliRepayDto.setReportDate(new DateTime(DateTime.current().toString(15)));
			fliRepayDto.setInsuredName(prpCmainReinsinDto.getINSUREDNAME());
			fliRepayDto.setStartDate(prpCmainReinsinDto.getSTARTDATE());
			fliRepayDto.setEndDate(prpCmainReinsinDto.getENDDATE());
			// Item, damage code, damage reason and remarks are set to empty strings because the
			// inward compensation supplies none of them.
			fliRepayDto.setItemName("");
			//出险日期
			fliRepayDto.setDamageDate(prpLcompensateReinsinDto.getDamageDateTime());
			fliRepayDto.setDamageCode("");
			fliRepayDto.setDamageReason("");
			fliRepayDto.setCurrency(prpLcompensateReinsinDto.getCurrency());
			fliRepayDto.setAmount(fciRepolicyDto.getAmount());
			// The case is recorded as fully settled: no outstanding amount or fee, end-case flag
			// "1", and an end-case date of now in string format 13.
			fliRepayDto.setOutStanding(0.0);
			fliRepayDto.setSumPay(prpLcompensateReinsinDto.getSumPaid());
			fliRepayDto.setSumFee(0.0);
			fliRepayDto.setEndCaseFlag("1");
			fliRepayDto.setEndCaseDate(new DateTime(DateTime.current().toString(13)));
			fliRepayDto.setBusinessFlag("0");
			fliRepayDto.setReinsType(fciRepolicyDto.getReinsType());
			fliRepayDto.setRemarks("");
			fliRepayDto.setCreaterCode(userCode);
			new DateTime();
			fliRepayDto.setCreateDate(DateTime.current());
			fliRepayDto.setMakeComCode(comCode);
			fliRepayDto.setReinsureFlag("1");
			fliRepayDto.setUnderWriteFlag("0");
			// Business type 1 is copied from the repolicy row only on this path; createRepay
			// leaves it unset.
			fliRepayDto.setBusinessType1(fciRepolicyDto.getBusinessType1());
			return fliRepayDto;

	}
}
