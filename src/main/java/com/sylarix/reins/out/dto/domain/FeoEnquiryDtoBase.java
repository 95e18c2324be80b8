/*
 * Holds one record with document and connection numbers, class and risk codes, insured details,
 * start and end dates, amounts, rate and premium, shares, operator and verification data, audit
 * fields, and several text flags, as a serializable bean. Strings default to "", numbers to zero,
 * and each of the five DateTime fields to its own new DateTime instance. Every String setter
 * stores its argument after StringUtils.rightTrim. Numeric and DateTime setters store values
 * unchanged, and getters return fields directly. No method computes or checks one field from
 * another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * The serialVersionUID is taken from the class name's hashCode. It is unaffected by adding fields
 * but changes if the class is renamed or moved.
 */
public class FeoEnquiryDtoBase implements Serializable {

    /**
     * <p>Title: FeoEnquiryDtoBase</p>
     * <p>Description: PD_ENQUIRY_BUSINESS简单DTO</p>
     */
  private static final long serialVersionUID = FeoEnquiryDtoBase.class.
                                               getName().hashCode();

  /**
   * 分入核保询价单号
   */
  private String enquiryNo = "";


  /**
   * 分入类型
   */
  private String enquiryType = "";


  /**
   * 分入业务的投保单号
   */
  private String proposalNo= "";

  /**
   * 序号
   */
  private int dangerNo = 0;

  /**
   * 分保连接号
   */
  private String connectionNo = "";


  /**
   * 保险单
   */
  private String policyNo = "";

  /**
   * 批改保单
   */
  private String endorseNo = "";

  /**
   * 险类代码
   */
  private String classCode = "";

  /**
   * 险种代码
   */
  private String riskCode = "";


  /**
   * 初保业务被保险人
   */
  private String reinsured = "";


  /**
   * 被保险人名称
   */
  private String insuredName = "";


  /**
   * 被保险人地址
   */
  private String insuredAddress = "";


  /**
   * 起期
   */
  private DateTime startDate = new DateTime();


  /**
   * 终期
   */
  private DateTime endDate = new DateTime();


  /**
   * 币种
   */
  private String currency = "";


  /**
   * 欲分出保额
   */
  private double sumAmount = 0.0D;


  /**
   * 费率
   */
  private double rate = 0.0D;


  /**
   * 欲分出保费
   */
  private double sumPremium = 0.0D;


  /**
   * 本公司承保份额
   */
  private double baseShare = 0.0D;


  /**
   * 备注
   */
  private String remarks = "";


  /**
   * 分入业务的经办人
   */
  private String operatorCode = "";


  /**
   * 询价单的录入时间
   */
  private DateTime createDate = new DateTime();


  /**
   * 审核状态
   */
  private String verifyFlag = "";


  /**
   * 审核人
   */
  private String verifierCode = "";


  /**
   * 审核时间
   */
  private DateTime verifyDate = new DateTime();


  /**
   * 再保核保处理意见
   */
  private String reinsHandleText = "";


  /**
   * 数据最后修改人
   */
  private String modifierCode = "";


  /**
   * 数据最后的修改时间
   */
  private DateTime modifyDate = new DateTime();


  /**
   * 特殊临分标志
   */
  private String specialFacFlag = "";


  /**
   * 特殊临分份额
   */
  private double specialFacShare = 0.0D;


  /**
   * 临分标志
   */
  private String facFlag = "";


  /**
   * 临分份额
   */
  private double facShare = 0.0D;


  /**
   * 0未处理1已经处理
   */
  private String flag = "";

  /**
   * 分入业务Proportion分/nonProportion非比例
   */
  private String coinsFacType = "";


  /**
   * Because each DateTime field is initialised with its own new instance, two fresh objects never
   * share a date object. An unset date is still a non-null DateTime rather than null.
   */
  public FeoEnquiryDtoBase() {
  }


  public void setEnquiryNo(String enquiryNo) {
      // Trimming happens once, at set time. The getter applies nothing further, so a value placed
      // by deserialization is returned exactly as stored.
      this.enquiryNo = StringUtils.rightTrim(enquiryNo);
  }

  public String getEnquiryNo(){
      return enquiryNo;

  }


  public void setEnquiryType(String enquiryType) {
      this.enquiryType = StringUtils.rightTrim(enquiryType);
  }

  public String getEnquiryType(){
      return enquiryType;

  }


  public void setProposalNo(String proposalNo) {
      this.proposalNo = StringUtils.rightTrim(proposalNo);
  }

  public String getProposalNo(){
      return proposalNo;

  }

  public void setDangerNo(int dangerNo) {
      // dangerNo is a plain int with no range check. Zero is both the default and a storable
      // value.
      this.dangerNo = dangerNo;
  }

  public int getDangerNo(){
      return dangerNo;

  }


  public void setConnectionNo(String connectionNo) {
      this.connectionNo = StringUtils.rightTrim(connectionNo);
  }

  public String getConnectionNo(){
      return connectionNo;

  }

  public void setPolicyNo(String policyNo) {
      this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo(){
      return policyNo;

  }


  public void setEndorseNo(String endorseNo) {
      this.endorseNo = StringUtils.rightTrim(endorseNo);
  }

  public String getEndorseNo(){
      return endorseNo;

  }


  public void setClassCode(String classCode) {
      this.classCode = StringUtils.rightTrim(classCode);
  }

  public String getClassCode(){
      return classCode;

  }


  public void setRiskCode(String riskCode) {
      this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode(){
      return riskCode;

  }


  public void setReinsured(String reinsured) {
      this.reinsured = StringUtils.rightTrim(reinsured);
  }

  public String getReinsured(){
      return reinsured;

  }


  public void setInsuredName(String insuredName) {
      this.insuredName = StringUtils.rightTrim(insuredName);
  }

  public String getInsuredName(){
      return insuredName;

  }


  public void setInsuredAddress(String insuredAddress) {
      this.insuredAddress = StringUtils.rightTrim(insuredAddress);
  }

  public String getInsuredAddress(){
      return insuredAddress;

  }


  public void setStartDate(DateTime startDate) {
      // Stores the given reference without copying it, so the caller and this object hold the same
      // DateTime. Passing null replaces the non-null default. No check makes startDate precede
      // endDate.
      this.startDate = startDate;
  }

  public DateTime getStartDate(){
      return startDate;

  }


  public void setEndDate(DateTime endDate) {
      // Like setStartDate, this stores the reference as given and accepts null. Ordering against
      // startDate is left to callers.
      this.endDate = endDate;
  }

  public DateTime getEndDate(){
      return endDate;

  }


  public void setCurrency(String currency) {
      this.currency = StringUtils.rightTrim(currency);
  }

  public String getCurrency(){
      return currency;

  }


  public void setSumAmount(double sumAmount) {
      // sumAmount, rate and sumPremium are independent fields. Setting sumAmount or rate does not
      // recompute sumPremium, so a caller that changes one must update the others itself.
      this.sumAmount = sumAmount;
  }

  public double getSumAmount(){
      return sumAmount;

  }


  public void setRate(double rate) {
      this.rate = rate;
  }

  public double getRate(){
      return rate;

  }


  public void setSumPremium(double sumPremium) {
      this.sumPremium = sumPremium;
  }

  public double getSumPremium(){
      return sumPremium;

  }


  public void setBaseShare(double baseShare) {
      // There is no bound check, so values above 100 or below zero are stored as given. The same
      // holds for specialFacShare and facShare.
      this.baseShare = baseShare;
  }

  public double getBaseShare(){
      return baseShare;

  }


  public void setRemarks(String remarks) {
      this.remarks = StringUtils.rightTrim(remarks);
  }

  public String getRemarks(){
      return remarks;

  }


  public void setOperatorCode(String operatorCode) {
      this.operatorCode = StringUtils.rightTrim(operatorCode);
  }

  public String getOperatorCode(){
      return operatorCode;

  }


  public void setCreateDate(DateTime createDate) {
      // Nothing in this class stamps createDate, verifyDate or modifyDate. Each changes only
      // through its own setter, with the reference stored as given.
      this.createDate = createDate;
  }

  public DateTime getCreateDate(){
      return createDate;

  }


  public void setVerifyFlag(String verifyFlag) {
      // verifyFlag, verifierCode and verifyDate are independent, so setting the flag does not fill
      // the verifier or the date. Callers must set all three together to keep them consistent.
      this.verifyFlag = StringUtils.rightTrim(verifyFlag);
  }

  public String getVerifyFlag(){
      return verifyFlag;

  }


  public void setVerifierCode(String verifierCode) {
      this.verifierCode = StringUtils.rightTrim(verifierCode);
  }

  public String getVerifierCode(){
      return verifierCode;

  }


  public void setVerifyDate(DateTime verifyDate) {
      this.verifyDate = verifyDate;
  }

  public DateTime getVerifyDate(){
      return verifyDate;

  }


  public void setReinsHandleText(String reinsHandleText) {
      this.reinsHandleText = StringUtils.rightTrim(reinsHandleText);
  }

  public String getReinsHandleText(){
      return reinsHandleText;

  }


  public void setModifierCode(String modifierCode) {
      this.modifierCode = StringUtils.rightTrim(modifierCode);
  }

  public String getModifierCode(){
      return modifierCode;

  }


  public void setModifyDate(DateTime modifyDate) {
      this.modifyDate = modifyDate;
  }

  public DateTime getModifyDate(){
      return modifyDate;

  }


  public void setSpecialFacFlag(String specialFacFlag) {
      this.specialFacFlag = StringUtils.rightTrim(specialFacFlag);
  }

  public String getSpecialFacFlag(){
      return specialFacFlag;

  }


  public void setSpecialFacShare(double specialFacShare) {
      // specialFacShare is not tied to specialFacFlag, so a nonzero share can be stored while the
      // flag is "" or any other value. facFlag and facShare behave the same way.
      this.specialFacShare = specialFacShare;
  }

  public double getSpecialFacShare(){
      return specialFacShare;

  }


  public void setFacFlag(String facFlag) {
      this.facFlag = StringUtils.rightTrim(facFlag);
  }

  public String getFacFlag(){
      return facFlag;

  }


  public void setFacShare(double facShare) {
      this.facShare = facShare;
  }

  public double getFacShare(){
      return facShare;

  }


  public void setFlag(String flag) {
      this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag(){
      return flag;

  }

  /**
   * coinsFacType is declared last and its getter precedes its setter. Its default is "", and the
   * setter below trims like the others.
   */
  public String getCoinsFacType(){
      return coinsFacType;

  }
  public void setCoinsFacType(String coinsFacType) {
      this.coinsFacType = StringUtils.rightTrim(coinsFacType);
  }
}
