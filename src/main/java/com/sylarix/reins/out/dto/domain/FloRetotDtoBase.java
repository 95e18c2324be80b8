package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**   
 * Description of table  '涉外分出赔案汇总' ---> 实体类  
 */
public class FloRetotDtoBase implements Serializable{
	
	/**
	 * The UID is the hash of the class name, so it is the same on every JVM, but a rename or
	 * package move changes it and breaks reading earlier serialized instances. The accessors
	 * getSCurrency and getTCurrency begin with two capitals. JavaBeans introspection does not
	 * lower-case such names, so the bean properties are SCurrency and TCurrency, not sCurrency and
	 * tCurrency, and lookups by property name must use that spelling. payValue, exchRate and
	 * payValueEx are stored independently; nothing here derives payValueEx from the other two, and
	 * exchRate reads 0.0 when unset.
	 */
	private static final long serialVersionUID = FloRetotDtoBase.class.getName().hashCode();


	/**   '分出赔案号 ' 对应数据库 '涉外分出赔案汇总'.'REPAY_NO' */
	private String repayNo = "";
	
	/**   '赔案号 ' 对应数据库 '涉外分出赔案汇总'.'CLAIM_NO' */
	private String claimNo = "";
	
	/**   '赔付次数号 ' 对应数据库 '涉外分出赔案汇总'.'PAY_NO' */
	private String payNo = "";
	
	/**   '出险次数号 ' 对应数据库 '涉外分出赔案汇总'.'DANGER_NO' */
	private int dangerNo = 0;
	
	/**   '保单号 ' 对应数据库 '涉外分出赔案汇总'.'REPOLICY_NO' */
	private String repolicyNo = "";
	
	/**   '原保单号 ' 对应数据库 '涉外分出赔案汇总'.'POLICY_NO' */
	private String policyNo = "";
	
	/**   '险种代码 ' 对应数据库 '涉外分出赔案汇总'.'RISK_CODE' */
	private String riskCode = "";
	
	/**   '源币种 ' 对应数据库 '涉外分出赔案汇总'.'S_CURRENCY' */
	private String sCurrency = "";
	
	/**   '操作金额 ' 对应数据库 '涉外分出赔案汇总'.'PAY_VALUE' */
	private double payValue = 0.0;
	
	/**   '汇率 ' 对应数据库 '涉外分出赔案汇总'.'EXCH_RATE' */
	private double exchRate = 0.0;
	
	/**   '目标币种 ' 对应数据库 '涉外分出赔案汇总'.'T_CURRENCY' */
	private String tCurrency = "";
	
	/**   '退汇后金额 ' 对应数据库 '涉外分出赔案汇总'.'PAY_VALUE_EX' */
	private double payValueEx = 0.0;
	
	/**   'remarks ' 对应数据库 '涉外分出赔案汇总'.'REMARKS' */
	private String remarks = "";
	
	/**   '标志 ' 对应数据库 '涉外分出赔案汇总'.'FLAG' */
	private String flag = "";
	

	/**   'REPAY_NO' --> '分出赔案号 ' */
	public void setRepayNo(String inRepayNo) {this.repayNo = StringUtils.rightTrim(inRepayNo);}
	/**   'REPAY_NO' --> '分出赔案号 ' */
	public String getRepayNo() {return repayNo;}
	
	/**   'CLAIM_NO' --> '赔案号 ' */
	public void setClaimNo(String inClaimNo) {this.claimNo = StringUtils.rightTrim(inClaimNo);}
	/**   'CLAIM_NO' --> '赔案号 ' */
	public String getClaimNo() {return claimNo;}
	
	/**   'PAY_NO' --> '赔付次数号 ' */
	public void setPayNo(String inPayNo) {this.payNo = StringUtils.rightTrim(inPayNo);}
	/**   'PAY_NO' --> '赔付次数号 ' */
	public String getPayNo() {return payNo;}
	
	/**   'DANGER_NO' --> '出险次数号 ' */
	public void setDangerNo(int inDangerNo) {this.dangerNo = inDangerNo;}
	/**   'DANGER_NO' --> '出险次数号 ' */
	public int getDangerNo() {return dangerNo;}
	
	/**   'REPOLICY_NO' --> '保单号 ' */
	public void setRepolicyNo(String inRepolicyNo) {this.repolicyNo = StringUtils.rightTrim(inRepolicyNo);}
	/**   'REPOLICY_NO' --> '保单号 ' */
	public String getRepolicyNo() {return repolicyNo;}
	
	/**   'POLICY_NO' --> '原保单号 ' */
	public void setPolicyNo(String inPolicyNo) {this.policyNo = StringUtils.rightTrim(inPolicyNo);}
	/**   'POLICY_NO' --> '原保单号 ' */
	public String getPolicyNo() {return policyNo;}
	
	/**   'RISK_CODE' --> '险种代码 ' */
	public void setRiskCode(String inRiskCode) {this.riskCode = StringUtils.rightTrim(inRiskCode);}
	/**   'RISK_CODE' --> '险种代码 ' */
	public String getRiskCode() {return riskCode;}
	
	/**   'S_CURRENCY' --> '源币种 ' */
	public void setSCurrency(String inSCurrency) {this.sCurrency = StringUtils.rightTrim(inSCurrency);}
	/**   'S_CURRENCY' --> '源币种 ' */
	public String getSCurrency() {return sCurrency;}
	
	/**   'PAY_VALUE' --> '操作金额 ' */
	public void setPayValue(double inPayValue) {this.payValue = inPayValue;}
	/**   'PAY_VALUE' --> '操作金额 ' */
	public double getPayValue() {return payValue;}
	
	/**   'EXCH_RATE' --> '汇率 ' */
	public void setExchRate(double inExchRate) {this.exchRate = inExchRate;}
	/**   'EXCH_RATE' --> '汇率 ' */
	public double getExchRate() {return exchRate;}
	
	/**   'T_CURRENCY' --> '目标币种 ' */
	public void setTCurrency(String inTCurrency) {this.tCurrency = StringUtils.rightTrim(inTCurrency);}
	/**   'T_CURRENCY' --> '目标币种 ' */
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
