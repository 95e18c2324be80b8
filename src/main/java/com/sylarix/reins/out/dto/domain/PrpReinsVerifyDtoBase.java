/*
 * Reinsurance verification record for one proposal or certificate and danger number: intent,
 * state, verifier, handling text and date, operator and modifier codes, input and modify
 * timestamps, a retention rate and a retention value. Most string setters pass values through
 * StringUtils.rightTrim. Each of the three DateTime fields starts as a new DateTime instance, and
 * its setter stores the caller's reference. Numeric setters store values unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpReinsVerifyDtoBase implements Serializable {
    /**
     * The ID is derived from the class name's hash, so renaming or moving the class makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = (PrpReinsVerifyDtoBase.class
            .getName().hashCode());

    private String proposalNo = "";

    private String classCode = "";

    private String riskCode = "";

    private String certiType = "";

    private String certiNo = "";

    /**
     * dangerNo starts at 0, and the setter accepts any int.
     */
    private int dangerNo = 0;

    private String reinsIntent = "";

    private String reinsState = "";

    private String verifierCode = "";

    private String reinsHandleText = "";

    /**
     * Each instance gets its own DateTime objects for reinsHandleDate, inputDate and modifyDate,
     * so these getters return non-null values until a setter replaces them.
     */
    private DateTime reinsHandleDate = new DateTime();

    private String operatorCode = "";

    private DateTime inputDate = new DateTime();

    /**
     * Times are kept as strings separate from the DateTime dates, so a date and its time are set
     * through two separate calls.
     */
    private String inputTime = "";

    private String modifierCode = "";

    private DateTime modifyDate = new DateTime();

    private String modifyTime = "";

    private String reinsFlag = "";

    /**
     * retentionRate and retentionValue are independent doubles; neither is derived from the other
     * here.
     */
    private double retentionRate = 0.0;

    private String flag = "";
    
    private double retentionValue = 0.0;
    public void setProposalNo(String proposalNo) {
        // The field receives the rightTrim result rather than the raw argument, as in the other
        // string setters of this class.
        this.proposalNo = StringUtils.rightTrim(proposalNo);
    }

    public String getProposalNo() {
        return this.proposalNo;
    }

    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    public String getClassCode() {
        return this.classCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setCertiType(String certiType) {
        this.certiType = StringUtils.rightTrim(certiType);
    }

    public String getCertiType() {
        return this.certiType;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    public String getCertiNo() {
        return this.certiNo;
    }

    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    public int getDangerNo() {
        return this.dangerNo;
    }

    public void setReinsIntent(String reinsIntent) {
        this.reinsIntent = StringUtils.rightTrim(reinsIntent);
    }

    public String getReinsIntent() {
        return this.reinsIntent;
    }

    public void setReinsState(String reinsState) {
        this.reinsState = StringUtils.rightTrim(reinsState);
    }

    public String getReinsState() {
        return this.reinsState;
    }

    public void setVerifierCode(String verifierCode) {
        this.verifierCode = StringUtils.rightTrim(verifierCode);
    }

    public String getVerifierCode() {
        return this.verifierCode;
    }

    public void setReinsHandleText(String reinsHandleText) {
        this.reinsHandleText = StringUtils.rightTrim(reinsHandleText);
    }

    public String getReinsHandleText() {
        return this.reinsHandleText;
    }

    /**
     * The reference passed in is stored directly with no copy; passing null replaces the default
     * DateTime with null.
     */
    public void setReinsHandleDate(DateTime reinsHandleDate) {
        this.reinsHandleDate = reinsHandleDate;
    }

    public DateTime getReinsHandleDate() {
        return this.reinsHandleDate;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    public String getOperatorCode() {
        return this.operatorCode;
    }

    /**
     * Same direct storage as reinsHandleDate: no copy is made and no null check is done.
     */
    public void setInputDate(DateTime inputDate) {
        this.inputDate = inputDate;
    }

    public DateTime getInputDate() {
        return this.inputDate;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = StringUtils.rightTrim(inputTime);
    }

    public String getInputTime() {
        return this.inputTime;
    }

    public void setModifierCode(String modifierCode) {
        this.modifierCode = StringUtils.rightTrim(modifierCode);
    }

    public String getModifierCode() {
        return this.modifierCode;
    }

    /**
     * modifyDate is replaced by reference, so the object passed in is the one later returned by
     * getModifyDate.
     */
    public void setModifyDate(DateTime modifyDate) {
        this.modifyDate = modifyDate;
    }

    public DateTime getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = StringUtils.rightTrim(modifyTime);
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public void setReinsFlag(String reinsFlag) {
        this.reinsFlag = StringUtils.rightTrim(reinsFlag);
    }

    public String getReinsFlag() {
        return this.reinsFlag;
    }

    public void setRetentionRate(double retentionRate) {
        this.retentionRate = retentionRate;
    }

    public double getRetentionRate() {
        return this.retentionRate;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public double getRetentionValue() {
        return retentionValue;
    }

    public void setRetentionValue(double retentionValue) {
        this.retentionValue = retentionValue;
    }
}
