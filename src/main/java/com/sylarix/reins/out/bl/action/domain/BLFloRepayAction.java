/*
 * Builds, and cancels, records for the FloRepay table, where each record is a claim payment
 * registration for the outward reinsurance side. logOff cancels a registration: it undoes the
 * linked pay entries for every claim tied to it, then marks its flag. createRepay builds a new,
 * unsaved FloRepayDto from one danger-unit row. Its values come from the matching reinsurance
 * policy, any facultative enquiry, the claim and, for adjustment rows, the compensation record.
 * The string literals put into SQL condition text go through escapeSqlLiteral first.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLcompensateAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Adds the cancel and build steps to the plain table access inherited from BLFloRepayActionBase.
 * Each method takes its DBManager from the caller and creates the DB and action helpers it needs
 * on each call, so no state is held between calls.
 */
public class BLFloRepayAction extends BLFloRepayActionBase {
	
	//日志对象
	private static Logger logger = Logger.getLogger(BLFloRepayAction.class);
	
	public BLFloRepayAction(){

	}
	
	public void convertDto(DBManager dbManager, FloRepayDto floRepayDto,
			String mode) throws Exception {

	}
	/**
	 * 取消赔款登记
	 * @param dbManager
	 * @param repayNo
	 * @throws SQLException
	 * @throws Exception
	 */
	public void logOff(DBManager dbManager,String repayNo) throws SQLException, Exception{
		// Single quotes in the number are doubled, so AB'C becomes repayNo = 'AB''C' and the quote
		// cannot end the literal early.
		String conditions = "repayNo = '"+escapeSqlLiteral(repayNo)+"'";
		String claimNo = "";
		String flag ="";
		BLFloRetotAction blFloRetotAction = new BLFloRetotAction();
		BLFloPayAction blFloPayAction = new BLFloPayAction();
		FloRepayDto floRepayDto = new FloRepayDto();
		DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
		FloRetotDto floRetotDto = new FloRetotDto();
		Collection floRetotDtoList = null;
		// The primary-key lookup gets the raw number, while the escaped form is used only in the
		// retot condition text.
		floRepayDto =dbFloRepay.findByPrimaryKey(repayNo);
		claimNo = floRepayDto.getClaimNo();
		
		// The retot rows are read before any pay entry is cancelled.
		floRetotDtoList =blFloRetotAction.findByConditions(dbManager, conditions);
		// The registration's own claim is cancelled first, whatever the retot rows hold.
		blFloPayAction.logOff(dbManager, claimNo);
		
		for(Iterator i = floRetotDtoList.iterator(); i.hasNext();){
			floRetotDto = (FloRetotDto)i.next();
			// Rows carrying the main claim number are skipped because it was cancelled above. A
			// different claim number that appears on several rows is passed to logOff once per
			// row.
			if(!floRetotDto.getClaimNo().equals(claimNo)){
				blFloPayAction.logOff(dbManager, floRetotDto.getClaimNo());
			} 
		}
		
		// 修改Flag标示
		flag = floRepayDto.getFlag();
		// The first nine characters are kept, the tenth is set to 1 and anything past the tenth is
		// dropped. The stored flag must be at least nine characters long. For example, 0000000000
		// becomes 0000000001.
		flag = flag.substring(0,9)+"1";
		floRepayDto.setFlag(flag);
		
		// The record is written back with only the flag changed, so the cancelled registration
		// stays in the table.
		dbFloRepay.update(floRepayDto);
	}
	
	/**
	 * 赔款登记新建用（保单信息生成Dto）
	 * @param certiNo
	 * @param dangerNo
	 * @param newRepayNo
	 * @param comCode
	 * @param userCode
	 * @return FloRepayDto
	 * @throws Exception
	 */
	public FloRepayDto createRepay(String certiNo, int dangerNo,
			String newRepayNo, String comCode, String userCode,
			DBManager dbManager,int ClaimAddTimes) throws SQLException, Exception {
		// 生成对象
		FloRepayDto floRepayDto = new FloRepayDto();
		PrpLdangerUnitDto prpLdangerUnitDto = new PrpLdangerUnitDto();
		BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
		// The row is keyed by certificate number, danger number and the claim add-times count.
		prpLdangerUnitDto = blPrpLdangerUnitAction.findByPrimaryKey(dbManager,
				certiNo, dangerNo, ClaimAddTimes);
		String policyNo = prpLdangerUnitDto.getPolicyNo();
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		// The danger number is an int and goes into the condition unquoted. Only the policy number
		// is escaped.
		Collection fcoRepolicyDtoList = blFcoRepolicyAction.findByConditions(dbManager," policyNo='"
				+ escapeSqlLiteral(policyNo) + "' and dangerNo=" + dangerNo + "");
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		// If several reinsurance policies match, the loop leaves the last one. If none match, the
		// empty dto from above stays, and its getters feed the reinsurance type, repolicy number
		// and amount below.
		if (fcoRepolicyDtoList != null) {
			Iterator iter = fcoRepolicyDtoList.iterator();
			while (iter.hasNext()) {
				fcoRepolicyDto = (FcoRepolicyDto) iter.next();
			}
		}
		// 查询临分询价信息
		BLFeoEnquiryAction blFeoEnquiryAction = new BLFeoEnquiryAction();
		Collection FacList = null;
		String conditionsFac = "";
		// Certificate type 1 takes enquiry types P and E for the whole policy. Type 3 takes type C
		// enquiries for the one compensation number. For any other type the condition stays empty.
		if (prpLdangerUnitDto.getCertiType().equals("1")) {
			// 立案赔款
			conditionsFac = "  policyno  = '" + escapeSqlLiteral(policyNo)
					+ "' and enquirytype in ( 'P' , 'E' ) ";
		} else if (prpLdangerUnitDto.getCertiType().equals("3")) {
			// 理算赔款
			conditionsFac = "  compensateno = '" + escapeSqlLiteral(prpLdangerUnitDto.getCertiNo()) 
					+ "' and policyno  = '" + escapeSqlLiteral(policyNo) + "' and enquirytype = 'C'";
		}

		FacList = blFeoEnquiryAction.findByConditions(dbManager, conditionsFac);

		// 比例赔款
		String reinsType = fcoRepolicyDto.getReinsType();
		Iterator itFac = FacList.iterator();
		FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		// Only the first enquiry returned is looked at. A 100 share gives 1 and any other share,
		// say 60, gives 2. With no enquiry, the reinsurance policy's own type stays.
		if (itFac.hasNext()) {
			feoEnquiryDto = (FeoEnquiryDto) itFac.next();
			if (feoEnquiryDto.getFacShare() == 100) {
				// 存在临分且100%分出
				reinsType = "1";
			} else {
				reinsType = "2";
			}
		}
		// For any certificate type other than 1 or 3, neither branch runs and the dto comes back
		// with no field set.
		if (prpLdangerUnitDto.getCertiType().equals("1")) {
			// 传入立案的值
			BLPrpLclaimAction blPrpLclaimAction = new BLPrpLclaimAction();
			PrpLclaimDto prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(
					dbManager, prpLdangerUnitDto.getClaimNo());
			floRepayDto.setRepayNo(newRepayNo);
			// Both the main and the plain claim number take the danger unit's certificate number.
			// The claim's own number goes into payNo instead.
			floRepayDto.setMainClaimNo(prpLdangerUnitDto.getCertiNo());
			floRepayDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
			floRepayDto.setPayNo(prpLclaimDto.getClaimNo());
			floRepayDto.setDangerNo(prpLdangerUnitDto.getDangerNo());
			floRepayDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			floRepayDto.setPolicyNo(prpLdangerUnitDto.getPolicyNo());
			// The notice number is filled with the policy number.
			floRepayDto.setNoticeNo(prpLdangerUnitDto.getPolicyNo());
			floRepayDto.setClassCode(prpLclaimDto.getClassCode());
			floRepayDto.setRiskCode(prpLdangerUnitDto.getRiskCode());
			floRepayDto.setComCode(prpLclaimDto.getComCode());
			floRepayDto.setComName(new BLPrpDcompanyAction().getComCName(
					dbManager, prpLclaimDto.getComCode()));
			PrpCmainDto prpCmainDto = new PrpCmainDto();
			DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
			prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
			// The underwriting year is the first four characters of the policy start date's string
			// form.
			String uwYear = prpCmainDto.getStartDate().toString().substring(0,
					4);
			floRepayDto.setUwYear(uwYear);
			// 日期格式化处理
			floRepayDto.setReportDate(new DateTime(DateTime.current().toString(
					13)));

			floRepayDto.setInsuredName(prpLclaimDto.getInsuredName());
			floRepayDto.setStartDate(prpLclaimDto.getStartDate());
			floRepayDto.setEndDate(prpLclaimDto.getEndDate());
			floRepayDto.setItemName(prpLclaimDto.getLossName());
			floRepayDto.setDamageDate(prpLclaimDto.getDamageStartDate());
			floRepayDto.setDamageCode(prpLclaimDto.getDamageCode());
			floRepayDto.setDamageReason(prpLclaimDto.getDamageName());

			// 赔款信息
			floRepayDto.setCurrency(prpLdangerUnitDto.getCurrency());

			floRepayDto.setAmount(fcoRepolicyDto.getAmount());

			floRepayDto.setOutStanding(prpLdangerUnitDto.getSumNoPaid());
			floRepayDto.setSumPay(prpLdangerUnitDto.getSumPaid());
			floRepayDto.setSumFee(prpLdangerUnitDto.getSumFee());
			// 存在案件号则视为已结案
			if (prpLclaimDto.getCaseNo() != null
					&& !"".equals(prpLclaimDto.getCaseNo())) {
				floRepayDto.setEndCaseFlag("1");
			} else {
				floRepayDto.setEndCaseFlag("0");
			}
			floRepayDto.setEndCaseDate(prpLclaimDto.getEndCaseDate());
			floRepayDto.setBusinessFlag(prpLclaimDto.getBusinessFlag());
			// The same reinsurance type worked out above is used in both paths.
			floRepayDto.setReinsType(reinsType);

			floRepayDto.setRemarks(prpLdangerUnitDto.getReMarks());
			floRepayDto.setCreaterCode(userCode);
			floRepayDto.setCreateDate(DateTime.current());

			floRepayDto.setMakeComCode(comCode);
			floRepayDto.setCoinsFlag(prpLdangerUnitDto.getCoinsFlag());
			// A new registration starts marked as reinsured and not yet underwritten.
			floRepayDto.setReinsureFlag("1");
			floRepayDto.setUnderWriteFlag("0");
			floRepayDto.setBusinessNature(prpLdangerUnitDto.getBusinessNature());
			floRepayDto.setBusinessType(prpLdangerUnitDto.getBusinessType());
			floRepayDto.setBusinessType1(prpLdangerUnitDto.getBusinessType1());
			floRepayDto.setPolicyBizType(prpLdangerUnitDto.getPolicyBizType());
			floRepayDto.setPolicyType(prpLdangerUnitDto.getPolicyType());//保单类型
			floRepayDto.setOthFlag(prpLdangerUnitDto.getOthFlag());
			floRepayDto.setBusinessProvince(prpLdangerUnitDto.getBusinessProvince());
			floRepayDto.setBusinessTown(prpLdangerUnitDto.getBusinessTown());
			floRepayDto.setBusinessCounty(prpLdangerUnitDto.getBusinessCounty());
			floRepayDto.setBusinessAreaName(prpLdangerUnitDto.getBusinessAreaName());

		} else if (prpLdangerUnitDto.getCertiType().equals("3")) {
			// 传入理算的值

			BLPrpLcompensateAction blPrpLcompensateAction = new BLPrpLcompensateAction();
			PrpLcompensateDto prpLcompensateDto = blPrpLcompensateAction
					.findByPrimaryKey(dbManager, prpLdangerUnitDto.getCertiNo());
			BLPrpLclaimAction blPrpLclaimAction = new BLPrpLclaimAction();
			// The claim is found through the compensation record's claim number, not directly from
			// the danger unit.
			PrpLclaimDto prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(
					dbManager, prpLcompensateDto.getClaimNo());

			floRepayDto.setRepayNo(newRepayNo);
			floRepayDto.setMainClaimNo(prpLdangerUnitDto.getCertiNo());
			floRepayDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
			floRepayDto.setPayNo(prpLclaimDto.getClaimNo());
			floRepayDto.setDangerNo(prpLdangerUnitDto.getDangerNo());
			floRepayDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			floRepayDto.setPolicyNo(prpLdangerUnitDto.getPolicyNo());
			floRepayDto.setNoticeNo(prpLdangerUnitDto.getPolicyNo());
			floRepayDto.setClassCode(prpLclaimDto.getClassCode());
			floRepayDto.setRiskCode(prpLdangerUnitDto.getRiskCode());
			floRepayDto.setComCode(prpLclaimDto.getComCode());
			floRepayDto.setComName(new BLPrpDcompanyAction().getComCName(
					dbManager, prpLclaimDto.getComCode()));
			PrpCmainDto prpCmainDto = new PrpCmainDto();
			DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
			prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
			String uwYear = prpCmainDto.getStartDate().toString().substring(0,
					4);
			floRepayDto.setUwYear(uwYear);
			// 日期格式化处理
			floRepayDto.setReportDate(new DateTime(DateTime.current().toString(
					13)));

			floRepayDto.setInsuredName(prpLclaimDto.getInsuredName());
			floRepayDto.setStartDate(prpLclaimDto.getStartDate());
			floRepayDto.setEndDate(prpLclaimDto.getEndDate());
			floRepayDto.setItemName(prpLclaimDto.getLossName());
			floRepayDto.setDamageDate(prpLclaimDto.getDamageStartDate());
			floRepayDto.setDamageCode(prpLclaimDto.getDamageCode());
			floRepayDto.setDamageReason(prpLclaimDto.getDamageName());

			// 赔款信息
			floRepayDto.setCurrency(prpLdangerUnitDto.getCurrency());

			floRepayDto.setAmount(fcoRepolicyDto.getAmount());

			floRepayDto.setOutStanding(prpLdangerUnitDto.getSumNoPaid());
			// 理算赔款扣除费用
			floRepayDto.setSumPay(prpLdangerUnitDto.getSumPaid()-prpLdangerUnitDto.getSumFee());
				floRepayDto.setSumFee(prpLdangerUnitDto.getSumFee());
			// 取立案的结案标志，缺省为未结案
			if (prpLclaimDto.getEndCaseFlag() != null
					&& !"".equals(prpLclaimDto.getEndCaseFlag())) {
				floRepayDto.setEndCaseFlag(prpLclaimDto.getEndCaseFlag());
			} else {
				floRepayDto.setEndCaseFlag("0");
			}
			floRepayDto.setEndCaseDate(prpLclaimDto.getEndCaseDate());
			// The business flag is fixed at 0 here, whereas the claim path copies it from the
			// claim.
			floRepayDto.setBusinessFlag("0");
			floRepayDto.setReinsType(reinsType);

			floRepayDto.setRemarks(prpLdangerUnitDto.getReMarks());
			floRepayDto.setCreaterCode(userCode);
			floRepayDto.setCreateDate(DateTime.current());

			floRepayDto.setMakeComCode(comCode);
			floRepayDto.setCoinsFlag(prpLdangerUnitDto.getCoinsFlag());
			floRepayDto.setReinsureFlag("1");
			floRepayDto.setUnderWriteFlag("0");
			floRepayDto.setBusinessNature(prpLdangerUnitDto.getBusinessNature());
			floRepayDto.setBusinessType(prpLdangerUnitDto.getBusinessType());
			floRepayDto.setBusinessType1(prpLdangerUnitDto.getBusinessType1());
			floRepayDto.setPolicyBizType(prpLdangerUnitDto.getPolicyBizType());
			floRepayDto.setPolicyType(prpLdangerUnitDto.getPolicyType());
			floRepayDto.setOthFlag(prpLdangerUnitDto.getOthFlag());
			floRepayDto.setBusinessProvince(prpLdangerUnitDto.getBusinessProvince());
			floRepayDto.setBusinessTown(prpLdangerUnitDto.getBusinessTown());
			floRepayDto.setBusinessCounty(prpLdangerUnitDto.getBusinessCounty());
			floRepayDto.setBusinessAreaName(prpLdangerUnitDto.getBusinessAreaName());
		}
		// The dto is only built, not saved. The caller has to insert it.
		return floRepayDto;
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value
	 * @return String
	 */
	private static String escapeSqlLiteral(String value) {
		// Null comes back unchanged, and concatenating it into a condition gives the text null.
		if (value == null) {
			return null;
		}
		// Eight spare characters leave room for a few doubled quotes before the buffer has to
		// grow.
		StringBuffer buffer = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Each single quote is written twice, the SQL way of putting a quote inside a quoted
			// literal. No other character is changed.
			if (c == '\'') {
				buffer.append('\'');
			}
			buffer.append(c);
		}
		return buffer.toString();
	}
	
}
