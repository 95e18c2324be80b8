package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**   
 * Description of table  '涉外分出赔案分摊' ---> 实体类  
 */
public class FloShareDtoBase implements Serializable{
	
	/**
	 * The UID is the hash of the class name, so it is identical on every JVM, but renaming or
	 * moving the class changes it and breaks reading previously serialized instances. The
	 * accessors getFReinsCode, getFReinsName, getTCurrency and getSCurrency begin with two
	 * capitals. JavaBeans introspection therefore names these properties FReinsCode, FReinsName,
	 * TCurrency and SCurrency, keeping the leading capital. A reflection or expression lookup by
	 * the field spelling, such as fReinsCode or sCurrency, will not find them. serialNo and
	 * reinsNo are ints that default to 0, so an unset number reads as 0. shareRate, payValue and
	 * exchRate default to 0.0 and are stored as given; no conversion between source and target
	 * currency happens here. String setters right-trim through StringUtils.rightTrim, and numeric
	 * setters store the argument unchanged.
	 */
	private static final long serialVersionUID = FloShareDtoBase.class.getName().hashCode();


	/**   '分出赔案号 ' 对应数据库 '涉外分出赔案分摊'.'REPAY_NO' */
	private String repayNo = "";
	
	/**   '赔案号 ' 对应数据库 '涉外分出赔案分摊'.'CLAIM_NO' */
	private String claimNo = "";
	
	/**   '赔付次数号 ' 对应数据库 '涉外分出赔案分摊'.'PAY_NO' */
	private String payNo = "";
	
	/**   '保单号 ' 对应数据库 '涉外分出赔案分摊'.'REPOLICY_NO' */
	private String repolicyNo = "";
	
	/**   '原保单号 ' 对应数据库 '涉外分出赔案分摊'.'POLICY_NO' */
	private String policyNo = "";
	
	/**   '产品大类 ' 对应数据库 '涉外分出赔案分摊'.'CLASS_CODE' */
	private String classCode = "";
	
	/**   '流水号 ' 对应数据库 '涉外分出赔案分摊'.'SERIAL_NO' */
	private int serialNo = 0;
	
	/**   '赔付类型 ' 对应数据库 '涉外分出赔案分摊'.'PAY_TYPE' */
	private String payType = "";
	
	/**   '责任类型编码 ' 对应数据库 '涉外分出赔案分摊'.'ITEM_CODE' */
	private String itemCode = "";
	
	/**   '再保险方式 ' 对应数据库 '涉外分出赔案分摊'.'REINS_MODE' */
	private String reinsMode = "";
	
	/**   '再保协议号 ' 对应数据库 '涉外分出赔案分摊'.'TREATY_NO' */
	private String treatyNo = "";
	
	/**   '合约版本号 ' 对应数据库 '涉外分出赔案分摊'.'REF_NO' */
	private String refNo = "";
	
	/**   '合约分层号 ' 对应数据库 '涉外分出赔案分摊'.'SECTION_NO' */
	private String sectionNo = "";
	
	/**   '分保方式 ' 对应数据库 '涉外分出赔案分摊'.'REINS_TYPE' */
	private String reinsType = "";
	
	/**   '记录号 ' 对应数据库 '涉外分出赔案分摊'.'REINS_NO' */
	private int reinsNo = 0;
	
	/**   '再保公司代码 ' 对应数据库 '涉外分出赔案分摊'.'REINS_CODE' */
	private String reinsCode = "";
	
	/**   '再保公司名称 ' 对应数据库 '涉外分出赔案分摊'.'REINS_NAME' */
	private String reinsName = "";
	
	/**   '原再保公司代码 ' 对应数据库 '涉外分出赔案分摊'.'F_REINS_CODE' */
	private String fReinsCode = "";
	
	/**   '原再保公司名称 ' 对应数据库 '涉外分出赔案分摊'.'F_REINS_NAME' */
	private String fReinsName = "";
	
	/**   '分入分保比例 ' 对应数据库 '涉外分出赔案分摊'.'SHARE_RATE' */
	private double shareRate = 0.0;
	
	/**   '目标币种 ' 对应数据库 '涉外分出赔案分摊'.'T_CURRENCY' */
	private String tCurrency = "";
	
	/**   '目标币种金额 ' 对应数据库 '涉外分出赔案分摊'.'PAY_VALUE' */
	private double payValue = 0.0;
	
	/**   '汇率 ' 对应数据库 '涉外分出赔案分摊'.'EXCH_RATE' */
	private double exchRate = 0.0;
	
	/**   '源币种 ' 对应数据库 '涉外分出赔案分摊'.'S_CURRENCY' */
	private String sCurrency = "";
	
	/**   'remarks ' 对应数据库 '涉外分出赔案分摊'.'REMARKS' */
	private String remarks = "";
	
	/**   '标志 ' 对应数据库 '涉外分出赔案分摊'.'FLAG' */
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
	
	/**   'REPOLICY_NO' --> '保单号 ' */
	public void setRepolicyNo(String inRepolicyNo) {this.repolicyNo = StringUtils.rightTrim(inRepolicyNo);}
	/**   'REPOLICY_NO' --> '保单号 ' */
	public String getRepolicyNo() {return repolicyNo;}
	
	/**   'POLICY_NO' --> '原保单号 ' */
	public void setPolicyNo(String inPolicyNo) {this.policyNo = StringUtils.rightTrim(inPolicyNo);}
	/**   'POLICY_NO' --> '原保单号 ' */
	public String getPolicyNo() {return policyNo;}
	
	/**   'CLASS_CODE' --> '产品大类 ' */
	public void setClassCode(String inClassCode) {this.classCode = StringUtils.rightTrim(inClassCode);}
	/**   'CLASS_CODE' --> '产品大类 ' */
	public String getClassCode() {return classCode;}
	
	/**   'SERIAL_NO' --> '流水号 ' */
	public void setSerialNo(int inSerialNo) {this.serialNo = inSerialNo;}
	/**   'SERIAL_NO' --> '流水号 ' */
	public int getSerialNo() {return serialNo;}
	
	/**   'PAY_TYPE' --> '赔付类型 ' */
	public void setPayType(String inPayType) {this.payType = StringUtils.rightTrim(inPayType);}
	/**   'PAY_TYPE' --> '赔付类型 ' */
	public String getPayType() {return payType;}
	
	/**   'ITEM_CODE' --> '责任类型编码 ' */
	public void setItemCode(String inItemCode) {this.itemCode = StringUtils.rightTrim(inItemCode);}
	/**   'ITEM_CODE' --> '责任类型编码 ' */
	public String getItemCode() {return itemCode;}
	
	/**   'REINS_MODE' --> '再保险方式 ' */
	public void setReinsMode(String inReinsMode) {this.reinsMode = StringUtils.rightTrim(inReinsMode);}
	/**   'REINS_MODE' --> '再保险方式 ' */
	public String getReinsMode() {return reinsMode;}
	
	/**   'TREATY_NO' --> '再保协议号 ' */
	public void setTreatyNo(String inTreatyNo) {this.treatyNo = StringUtils.rightTrim(inTreatyNo);}
	/**   'TREATY_NO' --> '再保协议号 ' */
	public String getTreatyNo() {return treatyNo;}
	
	/**   'REF_NO' --> '合约版本号 ' */
	public void setRefNo(String inRefNo) {this.refNo = StringUtils.rightTrim(inRefNo);}
	/**   'REF_NO' --> '合约版本号 ' */
	public String getRefNo() {return refNo;}
	
	/**   'SECTION_NO' --> '合约分层号 ' */
	public void setSectionNo(String inSectionNo) {this.sectionNo = StringUtils.rightTrim(inSectionNo);}
	/**   'SECTION_NO' --> '合约分层号 ' */
	public String getSectionNo() {return sectionNo;}
	
	/**   'REINS_TYPE' --> '分保方式 ' */
	public void setReinsType(String inReinsType) {this.reinsType = StringUtils.rightTrim(inReinsType);}
	/**   'REINS_TYPE' --> '分保方式 ' */
	public String getReinsType() {return reinsType;}
	
	/**   'REINS_NO' --> '记录号 ' */
	public void setReinsNo(int inReinsNo) {this.reinsNo = inReinsNo;}
	/**   'REINS_NO' --> '记录号 ' */
	public int getReinsNo() {return reinsNo;}
	
	/**   'REINS_CODE' --> '再保公司代码 ' */
	public void setReinsCode(String inReinsCode) {this.reinsCode = StringUtils.rightTrim(inReinsCode);}
	/**   'REINS_CODE' --> '再保公司代码 ' */
	public String getReinsCode() {return reinsCode;}
	
	/**   'REINS_NAME' --> '再保公司名称 ' */
	public void setReinsName(String inReinsName) {this.reinsName = StringUtils.rightTrim(inReinsName);}
	/**   'REINS_NAME' --> '再保公司名称 ' */
	public String getReinsName() {return reinsName;}
	
	/**   'F_REINS_CODE' --> '原再保公司代码 ' */
	public void setFReinsCode(String inFReinsCode) {this.fReinsCode = StringUtils.rightTrim(inFReinsCode);}
	/**   'F_REINS_CODE' --> '原再保公司代码 ' */
	public String getFReinsCode() {return fReinsCode;}
	
	/**   'F_REINS_NAME' --> '原再保公司名称 ' */
	public void setFReinsName(String inFReinsName) {this.fReinsName = StringUtils.rightTrim(inFReinsName);}
	/**   'F_REINS_NAME' --> '原再保公司名称 ' */
	public String getFReinsName() {return fReinsName;}
	
	/**   'SHARE_RATE' --> '分入分保比例 ' */
	public void setShareRate(double inShareRate) {this.shareRate = inShareRate;}
	/**   'SHARE_RATE' --> '分入分保比例 ' */
	public double getShareRate() {return shareRate;}
	
	/**   'T_CURRENCY' --> '目标币种 ' */
	public void setTCurrency(String inTCurrency) {this.tCurrency = StringUtils.rightTrim(inTCurrency);}
	/**   'T_CURRENCY' --> '目标币种 ' */
	public String getTCurrency() {return tCurrency;}
	
	/**   'PAY_VALUE' --> '目标币种金额 ' */
	public void setPayValue(double inPayValue) {this.payValue = inPayValue;}
	/**   'PAY_VALUE' --> '目标币种金额 ' */
	public double getPayValue() {return payValue;}
	
	/**   'EXCH_RATE' --> '汇率 ' */
	public void setExchRate(double inExchRate) {this.exchRate = inExchRate;}
	/**   'EXCH_RATE' --> '汇率 ' */
	public double getExchRate() {return exchRate;}
	
	/**   'S_CURRENCY' --> '源币种 ' */
	public void setSCurrency(String inSCurrency) {this.sCurrency = StringUtils.rightTrim(inSCurrency);}
	/**   'S_CURRENCY' --> '源币种 ' */
	public String getSCurrency() {return sCurrency;}
	
	/**   'REMARKS' --> 'remarks ' */
	public void setRemarks(String inRemarks) {this.remarks = StringUtils.rightTrim(inRemarks);}
	/**   'REMARKS' --> 'remarks ' */
	public String getRemarks() {return remarks;}
	
	/**   'FLAG' --> '标志 ' */
	public void setFlag(String inFlag) {this.flag = StringUtils.rightTrim(inFlag);}
	/**   'FLAG' --> '标志 ' */
	public String getFlag() {return flag;}

}
