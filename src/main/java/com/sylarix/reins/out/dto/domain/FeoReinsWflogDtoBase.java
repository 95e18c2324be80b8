/*
 * Holds one workflow log record as a serializable JavaBean: enquiry, model, business and
 * endorsement numbers, a danger number, class and risk codes, a serial number, the verifier's user
 * and company codes, a verify date and text, a node status and a selection flag. Every String
 * field starts as an empty string, and every String setter stores the result of
 * StringUtils.rightTrim. The two int fields and the DateTime are stored exactly as passed. No
 * method reads any other field, so the fields may be set in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1L, so streams written earlier stay readable only across changes
 * that Java serialization treats as compatible. Changing the number makes previously serialized
 * instances unreadable.
 */
public class FeoReinsWflogDtoBase implements Serializable {

	// 序列号
    private static final long serialVersionUID = 1L;
    // 询价号
    private String enquiryNo = "";
    // 体系号
    private String modelNo = "";
    // 业务号
    private String businessNo = "";
    // 询价类型
    private String enquiryType = "";
    // 批单号
    private String certiNo = "";
    // 循环点
    private int dangerNo = 0;
    // 大类
    private String classCode = "";
    // 小类
    private String riskCode = "";
    // 序号
    private int serialNo = 0;
    // 审核人员
    private String verifyUserCode = "";
    // 审核机构
    private String verifyComCode = "";
    // 审核日期
    private DateTime verifyDate = new DateTime();
    // 审核意见
    private String verifyText = "";
    // 节点状态
    private String nodeStatus = "";
    // 是否选择标志
    private String flag = "";

    public void setEnquiryNo(String enquiryNo) {
        // Stores whatever StringUtils.rightTrim returns, the pattern every String setter here
        // follows; getters hand back the stored value untouched.
        this.enquiryNo = StringUtils.rightTrim(enquiryNo);
    }

    public String getEnquiryNo() {
        return enquiryNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = StringUtils.rightTrim(modelNo);
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = StringUtils.rightTrim(businessNo);
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setEnquiryType(String enquiryType) {
        this.enquiryType = StringUtils.rightTrim(enquiryType);
    }

    public String getEnquiryType() {
        return enquiryType;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    public String getCertiNo() {
        return certiNo;
    }

    /**
     * The int keys default to 0 and are stored without checks, so an unset dangerNo cannot be told
     * apart from an explicit 0.
     */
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

    public void setVerifyUserCode(String verifyUserCode) {
        this.verifyUserCode = StringUtils.rightTrim(verifyUserCode);
    }

    public String getVerifyUserCode() {
        return verifyUserCode;
    }

    public void setVerifyComCode(String verifyComCode) {
        this.verifyComCode = StringUtils.rightTrim(verifyComCode);
    }

    public String getVerifyComCode() {
        return verifyComCode;
    }

    /**
     * Keeps the caller's reference rather than a copy, and getVerifyDate returns that same object;
     * passing null replaces the DateTime created at construction with null.
     */
    public void setVerifyDate(DateTime verifyDate) {
        this.verifyDate = verifyDate;
    }

    public DateTime getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyText(String verifyText) {
        this.verifyText = StringUtils.rightTrim(verifyText);
    }

    public String getVerifyText() {
        return verifyText;
    }

    /**
     * nodeStatus and flag are free-form strings; no set of allowed values is enforced here.
     */
    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = StringUtils.rightTrim(nodeStatus);
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
