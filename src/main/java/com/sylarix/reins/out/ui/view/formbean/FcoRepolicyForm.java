package com.sylarix.reins.out.ui.view.formbean;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Query form for reinsurance policies. Every criterion is a string defaulting to "", so an unset
 * getter returns empty text rather than null.
 */
public class FcoRepolicyForm extends ActionForm {
    /** 再保分保单号 */
    private String repolicyNo = "";

    /** 保单号 */
    private String policyNo = "";

    /** 再保类型 */
    private String reinsType = "";

    /** 险类 */
    private String riskClass = "";

    /** 险种 */
    private String riskCode = "";

    /** 机构代码 */
    private String comCode = "";

    /** 机构名称 */
    private String comName = "";

    /** 承保年度 */
    private String uwYear = "";

    /** 再保币别 */
    private String currency = "";

    /** 操作人代码 */
    private String updaterCode = "";

    /** 起保日 */
    private String startDate = "";

    /** 起保日2 */
    private String startDate2 = "";

    /** 回报报告日期 */
    private String reportDate = "";

    /** 回报报告日期2 */
    private String reportDate2 = "";

    /** 被保险人 */
    private String insuredName = "";

    /** 是否分入 */
    private String ifReins = "";

    /** 是否回报 */
    private String ifReback = "";

    /** 是否有临分分保单 */
    private String ifCheck = "";

    /** 合同号 */
    private String treatyNo = "";

    /** 回报情况 */
    private String reportStatus = "";


    /**
     * 得到再保分保单号
     * 
     * @return 返回再保分保单号
     */
    public String getRepolicyNo() {
        return repolicyNo;
    }

    /**
     * 得到保单号
     * 
     * @return 返回保单号
     */
    public String getPolicyNo() {
        return policyNo;
    }

    /**
     * 得到再保类型
     * 
     * @return 返回再保类型
     */
    public String getReinsType() {
        return reinsType;
    }

    /**
     * 得到险类
     * 
     * @return 返回险类
     */
    public String getRiskClass() {
        return riskClass;
    }

    /**
     * 得到险种
     * 
     * @return 返回险种
     */
    public String getRiskCode() {
        return riskCode;
    }

    /**
     * 得到机构代码
     * 
     * @return 返回机构代码
     */
    public String getComCode() {
        return comCode;
    }

    /**
     * 得到机构名称
     * 
     * @return 返回机构名称
     */
    public String getComName() {
        return comName;
    }

    /**
     * 得到承保年度
     * 
     * @return 返回承保年度
     */
    public String getUwYear() {
        return uwYear;
    }

    /**
     * 得到再保币别
     * 
     * @return 返回再保币别
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 得到操作人代码
     * 
     * @return 返回操作人代码
     */
    public String getUpdaterCode() {
        return updaterCode;
    }

    /**
     * 得到起保日
     * 
     * @return 返回起保日
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 得到起保日2值
     * 
     * @return 起保日2值
     */
    public String getStartDate2() {
        // startDate2 and startDate are independent fields with no check between them.
        return startDate2;
    }

    /**
     * 得到回报报告日期
     * 
     * @return 回报报告日期
     */
    public String getReportDate() {
        return reportDate;
    }

    /**
     * 得到回报报告日期2
     * 
     * @return 回报报告日期2
     */
    public String getReportDate2() {
        // reportDate2 and reportDate are independent fields with no check between them.
        return reportDate2;
    }

    /**
     * 得到被保险人
     * 
     * @return 返回被保险人
     */
    public String getInsuredName() {
        return insuredName;
    }

    /**
     * 得到是否分入值
     * 
     * @return 是否分入值
     */
    public String getIfReins() {
        // ifReins, ifReback and ifCheck are free strings, not booleans. This class neither limits
        // nor interprets their values.
        return ifReins;
    }

    /**
     * 得到是否回报值
     * 
     * @return 是否回报值
     */
    public String getIfReback() {
        return ifReback;
    }

    /**
     * 得到是否有临分分保单值
     * 
     * @return 是否有临分分保单值
     */
    public String getIfCheck() {
        return ifCheck;
    }

    /**
     * 得到合同号
     * 
     * @return 合同号
     */
    public String getTreatyNo() {
        return treatyNo;
    }

    /**
     * 得到回报情况
     * 
     * @return 返回回报情况
     */
    public String getReportStatus() {
        return reportStatus;
    }

    /**
     * 设置再保分保单号
     * 
     * @param repolicyNo
     *            设置的再保分保单号
     */
    public void setRepolicyNo(String repolicyNo) {
        // Stores null if given null, replacing the "" default.
        this.repolicyNo = repolicyNo;
    }

    /**
     * 设置保单号
     * 
     * @param policyNo
     *            保单号
     */
    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * 设置再保类型
     * 
     * @param reinsType
     *            再保类型
     */
    public void setReinsType(String reinsType) {
        this.reinsType = reinsType;
    }

    /**
     * 设置险类
     * 
     * @param riskClass
     *            险类
     */
    public void setRiskClass(String riskClass) {
        this.riskClass = riskClass;
    }

    /**
     * 设置险种
     * 
     * @param riskCode
     *            险种
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    /**
     * 设置机构代码
     * 
     * @param comCode
     *            机构代码
     */
    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    /**
     * 设置机构名称
     * 
     * @param comName
     *            机构名称
     */
    public void setComName(String comName) {
        this.comName = comName;
    }

    /**
     * 设置承保年度
     * 
     * @param uwYear
     *            承保年度
     */
    public void setUwYear(String uwYear) {
        this.uwYear = uwYear;
    }

    /**
     * 设置再保币别
     * 
     * @param currency
     *            再保币别
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 设置操作人代码
     * 
     * @param updaterCode
     *            操作人代码
     */
    public void setUpdaterCode(String updaterCode) {
        this.updaterCode = updaterCode;
    }

    /**
     * 设置起保日
     * 
     * @param startDate
     *            起保日
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 设置起保日2
     * 
     * @param startDate2
     *            起保日2
     * 
     */
    public void setStartDate2(String startDate2) {
        this.startDate2 = startDate2;
    }

    /**
     * 设置回报报告日期
     * 
     * @param reportDate
     *            回报报告日期
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * 设置回报报告日期2
     * 
     * @param reportDate2
     *            回报报告日期2
     */
    public void setReportDate2(String reportDate2) {
        this.reportDate2 = reportDate2;
    }

    /**
     * 设置被保险人
     * 
     * @param insuredName
     *            被保险人
     */
    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    /**
     * 设置是否分入
     * 
     * @param ifReins
     *            是否分入
     */
    public void setIfReins(String ifReins) {
        this.ifReins = ifReins;
    }

    /**
     * 设置是否回报
     * 
     * @param ifReback
     *            是否回报
     */
    public void setIfReback(String ifReback) {
        this.ifReback = ifReback;
    }

    /**
     * 设置是否有临分分保单
     * 
     * @param ifCheck
     *            是否有临分分保单
     */
    public void setIfCheck(String ifCheck) {
        this.ifCheck = ifCheck;
    }

    /**
     * 设置合同号
     * 
     * @param treatyNo
     *            合同号
     */
    public void setTreatyNo(String treatyNo) {
        this.treatyNo = treatyNo;
    }

    /**
     * 设置回报情况
     * 
     * @param reportStatus
     *            回报情况
     */
    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    /**
     * Returning null means Struts records no errors, so any input is accepted.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        return null;
    }

    /**
     * Nothing is reset, so a reused instance keeps values from an earlier request for parameters
     * not sent again.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }
}
