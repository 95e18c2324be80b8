/*
 * Holds one verification entry for a policy, endorsement and danger unit as a serializable bean:
 * identifiers, a serial number, the verifier code, date and text, and a status flag. String
 * setters store the StringUtils.rightTrim result, while int and DateTime setters store the
 * argument unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保审核（feo_reins_verify）的DTOBase类。
 */
public class FeoReinsVerifyDtoBase implements Serializable {
    /**
     * Fixed by the hash of the class name, so it changes only if the class is renamed or moved,
     * not when fields are added.
     */
    private static final long serialVersionUID = FeoReinsVerifyDtoBase.class.getName().hashCode();

    public FeoReinsVerifyDtoBase() {
    }
    private String  enquiryNo  ="";     //再保询价单号码
    private String  proposalNo  ="";     //保单投保单号
    private String  policyNo  ="";     //保单号
    private String  endorseNo  ="";     //批单号
    private int  dangerNo  =0;     //危险单位号
    private String  classCode  ="";     //业务类型
    private String  riskCode  ="";     //险种
    private int  serialNo  =0;     //序号
    private String  verifierCode  ="";     //审核人员编码
    /**
     * Each instance gets its own DateTime from the no-argument constructor, so new beans do not
     * share a date object.
     */
    private DateTime  verifyDate  =new DateTime();     //审核日期
    private String  verifyText  ="";     //审核异常项内容
    private String  flag  ="";     //数据状态

  public void setEnquiryNo(String enquiryNo) {
    this.enquiryNo = StringUtils.rightTrim(enquiryNo);
  }

  public String getEnquiryNo() {
    return enquiryNo;
  }

  public void setProposalNo(String proposalNo) {
    this.proposalNo = StringUtils.rightTrim(proposalNo);
  }

  public String getProposalNo() {
    return proposalNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo() {
    return policyNo;
  }

  public void setEndorseNo(String endorseNo) {
    this.endorseNo = StringUtils.rightTrim(endorseNo);
  }

  public String getEndorseNo() {
    return endorseNo;
  }

  public void setDangerNo(int dangerNo) {
    this.dangerNo = dangerNo;
  }

  public int getDangerNo() {
    return dangerNo;
  }

  public void setClassCode(String classCode) {
    this.classCode = StringUtils.rightTrim(classCode);
  }

  public String getClassCode() {
    return classCode;
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode() {
    return riskCode;
  }

  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }

  public int getSerialNo() {
    return serialNo;
  }

  public void setVerifierCode(String verifierCode) {
    this.verifierCode = StringUtils.rightTrim(verifierCode);
  }

  public String getVerifierCode() {
    return verifierCode;
  }

    public void setVerifyDate(DateTime verifyDate) {
        // Stores the caller's DateTime reference with no copy or null check; a null is kept and
        // returned by getVerifyDate.
        this.verifyDate = verifyDate;
    }

  public DateTime getVerifyDate() {
    return verifyDate;
  }

  public void setVerifyText(String verifyText) {
    // The text goes through rightTrim like the short codes, so any trailing part rightTrim drops
    // is lost here too.
    this.verifyText = StringUtils.rightTrim(verifyText);
  }

  public String getVerifyText() {
    return verifyText;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag() {
    return flag;
  }


}
