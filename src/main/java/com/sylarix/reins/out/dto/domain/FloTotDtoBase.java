package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**   
 * Description of table  '涉外分出赔案汇总' ---> 实体类  
 */
public class FloTotDtoBase implements Serializable{


	/**   '赔案号 ' 对应数据库 '涉外分出赔案汇总'.'CLAIM_NO' */
	private String claimNo = "";
	
	/**   '赔付次数号 ' 对应数据库 '涉外分出赔案汇总'.'PAY_NO' */
	private String payNo = "";
	
	/**   '原保单号 ' 对应数据库 '涉外分出赔案汇总'.'POLICY_NO' */
	private String policyNo = "";
	
	/**   '险种代码 ' 对应数据库 '涉外分出赔案汇总'.'RISK_CODE' */
	private String riskCode = "";
	
	/**   '货币币种 ' 对应数据库 '涉外分出赔案汇总'.'S_CURRENCY' */
	private String sCurrency = "";
	
	/**   '操作金额 ' 对应数据库 '涉外分出赔案汇总'.'PAY_VALUE' */
	private double payValue = 0.0;
	
	/**   '汇率 ' 对应数据库 '涉外分出赔案汇总'.'EXCH_RATE' */
	private double exchRate = 0.0;
	
	/**   '交易货币 ' 对应数据库 '涉外分出赔案汇总'.'T_CURRENCY' */
	private String tCurrency = "";
	
	/**   '退汇后金额 ' 对应数据库 '涉外分出赔案汇总'.'PAY_VALUE_EX' */
	private double payValueEx = 0.0;
	
	/**   'remarks ' 对应数据库 '涉外分出赔案汇总'.'REMARKS' */
	private String remarks = "";
	
	/**   '标志 ' 对应数据库 '涉外分出赔案汇总'.'FLAG' */
	private String flag = "";
	

	/**   'CLAIM_NO' --> '赔案号 ' */
	public void setClaimNo(String inClaimNo) {this.claimNo = StringUtils.rightTrim(inClaimNo);}
	/**   'CLAIM_NO' --> '赔案号 ' */
	public String getClaimNo() {return claimNo;}
	
	/**   'PAY_NO' --> '赔付次数号 ' */
	public void setPayNo(String inPayNo) {this.payNo = StringUtils.rightTrim(inPayNo);}
	/**   'PAY_NO' --> '赔付次数号 ' */
	public String getPayNo() {return payNo;}
	
	/**   'POLICY_NO' --> '原保单号 ' */
	public void setPolicyNo(String inPolicyNo) {this.policyNo = StringUtils.rightTrim(inPolicyNo);}
	/**   'POLICY_NO' --> '原保单号 ' */
	public String getPolicyNo() {return policyNo;}
	
	/**   'RISK_CODE' --> '险种代码 ' */
	public void setRiskCode(String inRiskCode) {this.riskCode = StringUtils.rightTrim(inRiskCode);}
	/**   'RISK_CODE' --> '险种代码 ' */
	public String getRiskCode() {return riskCode;}
	
	/**   'S_CURRENCY' --> '货币币种 ' */
	public void setSCurrency(String inSCurrency) {this.sCurrency = StringUtils.rightTrim(inSCurrency);}
	/**   'S_CURRENCY' --> '货币币种 ' */
	public String getSCurrency() {return sCurrency;}
	
	/**   'PAY_VALUE' --> '操作金额 ' */
	public void setPayValue(double inPayValue) {this.payValue = inPayValue;}
	/**   'PAY_VALUE' --> '操作金额 ' */
	public double getPayValue() {return payValue;}
	
	/**   'EXCH_RATE' --> '汇率 ' */
	public void setExchRate(double inExchRate) {this.exchRate = inExchRate;}
	/**   'EXCH_RATE' --> '汇率 ' */
	public double getExchRate() {return exchRate;}
	
	/**   'T_CURRENCY' --> '交易货币 ' */
	public void setTCurrency(String inTCurrency) {this.tCurrency = StringUtils.rightTrim(inTCurrency);}
	/**   'T_CURRENCY' --> '交易货币 ' */
	public String getTCurrency() {return tCurrency;}
	
	/**   'PAY_VALUE_EX' --> '退汇后金额 ' */
	public void setPayValueEx(double inPayValueEx) {this.payValueEx = inPayValueEx;}
	/**   'PAY_VALUE_EX' --> '退汇后金额 ' */
	public double getPayValueEx() {return payValueEx;}
	
	/**   'REMARKS' --> 'remarks ' */
	public void setRemarks(String inRemarks) {this.remarks = StringUtils.rightTrim(inRemarks);}
	/**   'REMARKS' --> 'remarks ' */
	public String getRemarks() {return remarks;}
	
	/**   'FLAG' --> '标志 ' */
	public void setFlag(String inFlag) {this.flag = StringUtils.rightTrim(inFlag);}
	/**   'FLAG' --> '标志 ' */
	public String getFlag() {return flag;}

}
