package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**   
 * Description of table  '收付款总分单表' ---> 实体类  
 */
public class FloRepayDtoBase implements Serializable{
	
	private static final long serialVersionUID = FloRepayDtoBase.class.getName().hashCode();


	/**   '收付款流水号 ' 对应数据库 '收付款总分单表'.'REPAY_NO' */
	private String repayNo = "";
	
	/**   '总赔案号 ' 对应数据库 '收付款总分单表'.'MAIN_CLAIM_NO' */
	private String mainClaimNo = "";
	
	/**   '赔案号 ' 对应数据库 '收付款总分单表'.'CLAIM_NO' */
	private String claimNo = "";
	
	/**   '支付次数号 ' 对应数据库 '收付款总分单表'.'PAY_NO' */
	private String payNo = "";
	
	/**   '损失次数 ' 对应数据库 '收付款总分单表'.'DANGER_NO' */
	private int dangerNo = 0;
	
	/**   '保单号 ' 对应数据库 '收付款总分单表'.'REPOLICY_NO' */
	private String repolicyNo = "";
	
	/**   '保单号 ' 对应数据库 '收付款总分单表'.'POLICY_NO' */
	private String policyNo = "";
	
	/**   '报案/估损单/结算单号码 ' 对应数据库 '收付款总分单表'.'NOTICE_NO' */
	private String noticeNo = "";
	
	/**   '产品大类 ' 对应数据库 '收付款总分单表'.'CLASS_CODE' */
	private String classCode = "";
	
	/**   '险种代码 ' 对应数据库 '收付款总分单表'.'RISK_CODE' */
	private String riskCode = "";
	
	/**   '公司代码 ' 对应数据库 '收付款总分单表'.'COM_CODE' */
	private String comCode = "";
	
	/**   '公司名称 ' 对应数据库 '收付款总分单表'.'COM_NAME' */
	private String comName = "";
	
	/**   '保险起期年度 ' 对应数据库 '收付款总分单表'.'UW_YEAR' */
	private String uwYear = "";
	
	/**   '报案日期 ' 对应数据库 '收付款总分单表'.'REPORT_DATE' */
	private DateTime reportDate = new DateTime();
	
	/**   '被保险人 ' 对应数据库 '收付款总分单表'.'INSURED_NAME' */
	private String insuredName = "";
	
	/**   '保险起期 ' 对应数据库 '收付款总分单表'.'START_DATE' */
	private DateTime startDate = new DateTime();
	
	/**   '保险止期 ' 对应数据库 '收付款总分单表'.'END_DATE' */
	private DateTime endDate = new DateTime();
	
	/**   '出险标的名称 ' 对应数据库 '收付款总分单表'.'ITEM_NAME' */
	private String itemName = "";
	
	/**   '出险日期 ' 对应数据库 '收付款总分单表'.'DAMAGE_DATE' */
	private DateTime damageDate = new DateTime();
	
	/**   '出险地点 ' 对应数据库 '收付款总分单表'.'DAMAGE_CODE' */
	private String damageCode = "";
	
	/**   '出险原因 ' 对应数据库 '收付款总分单表'.'DAMAGE_REASON' */
	private String damageReason = "";
	
	/**   '币种编码 ' 对应数据库 '收付款总分单表'.'CURRENCY' */
	private String currency = "";
	
	/**   '金额 ' 对应数据库 '收付款总分单表'.'AMOUNT' */
	private double amount = 0.0;
	
	/**   '未决赔款 ' 对应数据库 '收付款总分单表'.'OUT_STANDING' */
	private double outStanding = 0.0;
	
	/**   '累计赔款 ' 对应数据库 '收付款总分单表'.'SUM_PAY' */
	private double sumPay = 0.0;
	
	/**   '累计费用 ' 对应数据库 '收付款总分单表'.'SUM_FEE' */
	private double sumFee = 0.0;
	
	/**   '结案标志 ' 对应数据库 '收付款总分单表'.'END_CASE_FLAG' */
	private String endCaseFlag = "";
	
	/**   '结案日期 ' 对应数据库 '收付款总分单表'.'END_CASE_DATE' */
	private DateTime endCaseDate = new DateTime();
	
	/**   '业务标志 ' 对应数据库 '收付款总分单表'.'BUSINESS_FLAG' */
	private String businessFlag = "";
	
	/**   '分保类型 ' 对应数据库 '收付款总分单表'.'REINS_TYPE' */
	private String reinsType = "";
	
	/**   '备注 ' 对应数据库 '收付款总分单表'.'REMARKS' */
	private String remarks = "";
	
	/**   '创建机构 ' 对应数据库 '收付款总分单表'.'MAKE_COM_CODE' */
	private String makeComCode = "";
	
	/**   '创建人 ' 对应数据库 '收付款总分单表'.'CREATER_CODE' */
	private String createrCode = "";
	
	/**   '创建时间 ' 对应数据库 '收付款总分单表'.'CREATE_DATE' */
	private DateTime createDate = new DateTime();
	
	/**   '更新人 ' 对应数据库 '收付款总分单表'.'UPDATER_CODE' */
	private String updaterCode = "";
	
	/**   '更新时间 ' 对应数据库 '收付款总分单表'.'UPDATE_DATE' */
	private DateTime updateDate = new DateTime();
	
	/**   '发送标志 ' 对应数据库 '收付款总分单表'.'SEND_FLAG' */
	private String sendFlag = "";
	
	/**   '核保完成时间 ' 对应数据库 '收付款总分单表'.'UNDER_WRITE_END_DATE' */
	private DateTime underWriteEndDate = new DateTime();
	
	/**   '核保人 ' 对应数据库 '收付款总分单表'.'UNDER_WRITE_CODE' */
	private String underWriteCode = "";
	
	/**   '核保标志 ' 对应数据库 '收付款总分单表'.'UNDER_WRITE_FLAG' */
	private String underWriteFlag = "";
	
	/**   '是否共保 ' 对应数据库 '收付款总分单表'.'COINS_FLAG' */
	private String coinsFlag = "";
	
	/**   '是否转分保 ' 对应数据库 '收付款总分单表'.'REINSURE_FLAG' */
	private String reinsureFlag = "";
	
	/**   '标志 ' 对应数据库 '收付款总分单表'.'FLAG' */
	private String flag = "";
	

	/**   'REPAY_NO' --> '收付款流水号 ' */
	public void setRepayNo(String inRepayNo) {this.repayNo = StringUtils.rightTrim(inRepayNo);}
	/**   'REPAY_NO' --> '收付款流水号 ' */
	public String getRepayNo() {return repayNo;}
	
	/**   'MAIN_CLAIM_NO' --> '总赔案号 ' */
	public void setMainClaimNo(String inMainClaimNo) {this.mainClaimNo = StringUtils.rightTrim(inMainClaimNo);}
	/**   'MAIN_CLAIM_NO' --> '总赔案号 ' */
	public String getMainClaimNo() {return mainClaimNo;}
	
	/**   'CLAIM_NO' --> '赔案号 ' */
	public void setClaimNo(String inClaimNo) {this.claimNo = StringUtils.rightTrim(inClaimNo);}
	/**   'CLAIM_NO' --> '赔案号 ' */
	public String getClaimNo() {return claimNo;}
	
	/**   'PAY_NO' --> '支付次数号 ' */
	public void setPayNo(String inPayNo) {this.payNo = StringUtils.rightTrim(inPayNo);}
	/**   'PAY_NO' --> '支付次数号 ' */
	public String getPayNo() {return payNo;}
	
	/**   'DANGER_NO' --> '损失次数 ' */
	public void setDangerNo(int inDangerNo) {this.dangerNo = inDangerNo;}
	/**   'DANGER_NO' --> '损失次数 ' */
	public int getDangerNo() {return dangerNo;}
	
	/**   'REPOLICY_NO' --> '保单号 ' */
	public void setRepolicyNo(String inRepolicyNo) {this.repolicyNo = StringUtils.rightTrim(inRepolicyNo);}
	/**   'REPOLICY_NO' --> '保单号 ' */
	public String getRepolicyNo() {return repolicyNo;}
	
	/**   'POLICY_NO' --> '保单号 ' */
	public void setPolicyNo(String inPolicyNo) {this.policyNo = StringUtils.rightTrim(inPolicyNo);}
	/**   'POLICY_NO' --> '保单号 ' */
	public String getPolicyNo() {return policyNo;}
	
	/**   'NOTICE_NO' --> '报案/估损单/结算单号码 ' */
	public void setNoticeNo(String inNoticeNo) {this.noticeNo = StringUtils.rightTrim(inNoticeNo);}
	/**   'NOTICE_NO' --> '报案/估损单/结算单号码 ' */
	public String getNoticeNo() {return noticeNo;}
	
	/**   'CLASS_CODE' --> '产品大类 ' */
	public void setClassCode(String inClassCode) {this.classCode = StringUtils.rightTrim(inClassCode);}
	/**   'CLASS_CODE' --> '产品大类 ' */
	public String getClassCode() {return classCode;}
	
	/**   'RISK_CODE' --> '险种代码 ' */
	public void setRiskCode(String inRiskCode) {this.riskCode = StringUtils.rightTrim(inRiskCode);}
	/**   'RISK_CODE' --> '险种代码 ' */
	public String getRiskCode() {return riskCode;}
	
	/**   'COM_CODE' --> '公司代码 ' */
	public void setComCode(String inComCode) {this.comCode = StringUtils.rightTrim(inComCode);}
	/**   'COM_CODE' --> '公司代码 ' */
	public String getComCode() {return comCode;}
	
	/**   'COM_NAME' --> '公司名称 ' */
	public void setComName(String inComName) {this.comName = StringUtils.rightTrim(inComName);}
	/**   'COM_NAME' --> '公司名称 ' */
	public String getComName() {return comName;}
	
	/**   'UW_YEAR' --> '保险起期年度 ' */
	public void setUwYear(String inUwYear) {this.uwYear = StringUtils.rightTrim(inUwYear);}
	/**   'UW_YEAR' --> '保险起期年度 ' */
	public String getUwYear() {return uwYear;}
	
	/**   'REPORT_DATE' --> '报案日期 ' */
	public void setReportDate(DateTime inReportDate) {this.reportDate = inReportDate;}
	/**   'REPORT_DATE' --> '报案日期 ' */
	public DateTime getReportDate() {return reportDate;}
	
	/**   'INSURED_NAME' --> '被保险人 ' */
	public void setInsuredName(String inInsuredName) {this.insuredName = StringUtils.rightTrim(inInsuredName);}
	/**   'INSURED_NAME' --> '被保险人 ' */
	public String getInsuredName() {return insuredName;}
	
	/**   'START_DATE' --> '保险起期 ' */
	public void setStartDate(DateTime inStartDate) {this.startDate = inStartDate;}
	/**   'START_DATE' --> '保险起期 ' */
	public DateTime getStartDate() {return startDate;}
	
	/**   'END_DATE' --> '保险止期 ' */
	public void setEndDate(DateTime inEndDate) {this.endDate = inEndDate;}
	/**   'END_DATE' --> '保险止期 ' */
	public DateTime getEndDate() {return endDate;}
	
	/**   'ITEM_NAME' --> '出险标的名称 ' */
	public void setItemName(String inItemName) {this.itemName = StringUtils.rightTrim(inItemName);}
	/**   'ITEM_NAME' --> '出险标的名称 ' */
	public String getItemName() {return itemName;}
	
	/**   'DAMAGE_DATE' --> '出险日期 ' */
	public void setDamageDate(DateTime inDamageDate) {this.damageDate = inDamageDate;}
	/**   'DAMAGE_DATE' --> '出险日期 ' */
	public DateTime getDamageDate() {return damageDate;}
	
	/**   'DAMAGE_CODE' --> '出险地点 ' */
	public void setDamageCode(String inDamageCode) {this.damageCode = StringUtils.rightTrim(inDamageCode);}
	/**   'DAMAGE_CODE' --> '出险地点 ' */
	public String getDamageCode() {return damageCode;}
	
	/**   'DAMAGE_REASON' --> '出险原因 ' */
	public void setDamageReason(String inDamageReason) {this.damageReason = StringUtils.rightTrim(inDamageReason);}
	/**   'DAMAGE_REASON' --> '出险原因 ' */
	public String getDamageReason() {return damageReason;}
	
	/**   'CURRENCY' --> '币种编码 ' */
	public void setCurrency(String inCurrency) {this.currency = StringUtils.rightTrim(inCurrency);}
	/**   'CURRENCY' --> '币种编码 ' */
	public String getCurrency() {return currency;}
	
	/**   'AMOUNT' --> '金额 ' */
	public void setAmount(double inAmount) {this.amount = inAmount;}
	/**   'AMOUNT' --> '金额 ' */
	public double getAmount() {return amount;}
	
	/**   'OUT_STANDING' --> '未决赔款 ' */
	public void setOutStanding(double inOutStanding) {this.outStanding = inOutStanding;}
	/**   'OUT_STANDING' --> '未决赔款 ' */
	public double getOutStanding() {return outStanding;}
	
	/**   'SUM_PAY' --> '累计赔款 ' */
	public void setSumPay(double inSumPay) {this.sumPay = inSumPay;}
	/**   'SUM_PAY' --> '累计赔款 ' */
	public double getSumPay() {return sumPay;}
	
	/**   'SUM_FEE' --> '累计费用 ' */
	public void setSumFee(double inSumFee) {this.sumFee = inSumFee;}
	/**   'SUM_FEE' --> '累计费用 ' */
	public double getSumFee() {return sumFee;}
	
	/**   'END_CASE_FLAG' --> '结案标志 ' */
	public void setEndCaseFlag(String inEndCaseFlag) {this.endCaseFlag = StringUtils.rightTrim(inEndCaseFlag);}
	/**   'END_CASE_FLAG' --> '结案标志 ' */
	public String getEndCaseFlag() {return endCaseFlag;}
	
	/**   'END_CASE_DATE' --> '结案日期 ' */
	public void setEndCaseDate(DateTime inEndCaseDate) {this.endCaseDate = inEndCaseDate;}
	/**   'END_CASE_DATE' --> '结案日期 ' */
	public DateTime getEndCaseDate() {return endCaseDate;}
	
	/**   'BUSINESS_FLAG' --> '业务标志 ' */
	public void setBusinessFlag(String inBusinessFlag) {this.businessFlag = StringUtils.rightTrim(inBusinessFlag);}
	/**   'BUSINESS_FLAG' --> '业务标志 ' */
	public String getBusinessFlag() {return businessFlag;}
	
	/**   'REINS_TYPE' --> '分保类型 ' */
	public void setReinsType(String inReinsType) {this.reinsType = StringUtils.rightTrim(inReinsType);}
	/**   'REINS_TYPE' --> '分保类型 ' */
	public String getReinsType() {return reinsType;}
	
	/**   'REMARKS' --> '备注 ' */
	public void setRemarks(String inRemarks) {this.remarks = StringUtils.rightTrim(inRemarks);}
	/**   'REMARKS' --> '备注 ' */
	public String getRemarks() {return remarks;}
	
	/**   'MAKE_COM_CODE' --> '创建机构 ' */
	public void setMakeComCode(String inMakeComCode) {this.makeComCode = StringUtils.rightTrim(inMakeComCode);}
	/**   'MAKE_COM_CODE' --> '创建机构 ' */
	public String getMakeComCode() {return makeComCode;}
	
	/**   'CREATER_CODE' --> '创建人 ' */
	public void setCreaterCode(String inCreaterCode) {this.createrCode = StringUtils.rightTrim(inCreaterCode);}
	/**   'CREATER_CODE' --> '创建人 ' */
	public String getCreaterCode() {return createrCode;}
	
	/**   'CREATE_DATE' --> '创建时间 ' */
	public void setCreateDate(DateTime inCreateDate) {this.createDate = inCreateDate;}
	/**   'CREATE_DATE' --> '创建时间 ' */
	public DateTime getCreateDate() {return createDate;}
	
	/**   'UPDATER_CODE' --> '更新人 ' */
	public void setUpdaterCode(String inUpdaterCode) {this.updaterCode = StringUtils.rightTrim(inUpdaterCode);}
	/**   'UPDATER_CODE' --> '更新人 ' */
	public String getUpdaterCode() {return updaterCode;}
	
	/**   'UPDATE_DATE' --> '更新时间 ' */
	public void setUpdateDate(DateTime inUpdateDate) {this.updateDate = inUpdateDate;}
	/**   'UPDATE_DATE' --> '更新时间 ' */
	public DateTime getUpdateDate() {return updateDate;}
	
	/**   'SEND_FLAG' --> '发送标志 ' */
	public void setSendFlag(String inSendFlag) {this.sendFlag = StringUtils.rightTrim(inSendFlag);}
	/**   'SEND_FLAG' --> '发送标志 ' */
	public String getSendFlag() {return sendFlag;}
	
	/**   'UNDER_WRITE_END_DATE' --> '核保完成时间 ' */
	public void setUnderWriteEndDate(DateTime inUnderWriteEndDate) {this.underWriteEndDate = inUnderWriteEndDate;}
	/**   'UNDER_WRITE_END_DATE' --> '核保完成时间 ' */
	public DateTime getUnderWriteEndDate() {return underWriteEndDate;}
	
	/**   'UNDER_WRITE_CODE' --> '核保人 ' */
	public void setUnderWriteCode(String inUnderWriteCode) {this.underWriteCode = StringUtils.rightTrim(inUnderWriteCode);}
	/**   'UNDER_WRITE_CODE' --> '核保人 ' */
	public String getUnderWriteCode() {return underWriteCode;}
	
	/**   'UNDER_WRITE_FLAG' --> '核保标志 ' */
	public void setUnderWriteFlag(String inUnderWriteFlag) {this.underWriteFlag = StringUtils.rightTrim(inUnderWriteFlag);}
	/**   'UNDER_WRITE_FLAG' --> '核保标志 ' */
	public String getUnderWriteFlag() {return underWriteFlag;}
	
	/**   'COINS_FLAG' --> '是否共保 ' */
	public void setCoinsFlag(String inCoinsFlag) {this.coinsFlag = StringUtils.rightTrim(inCoinsFlag);}
	/**   'COINS_FLAG' --> '是否共保 ' */
	public String getCoinsFlag() {return coinsFlag;}
	
	/**   'REINSURE_FLAG' --> '是否转分保 ' */
	public void setReinsureFlag(String inReinsureFlag) {this.reinsureFlag = StringUtils.rightTrim(inReinsureFlag);}
	/**   'REINSURE_FLAG' --> '是否转分保 ' */
	public String getReinsureFlag() {return reinsureFlag;}
	
	/**   'FLAG' --> '标志 ' */
	public void setFlag(String inFlag) {this.flag = StringUtils.rightTrim(inFlag);}
	/**   'FLAG' --> '标志 ' */
	public String getFlag() {return flag;}

}
