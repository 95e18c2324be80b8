/*
 * Carries the text inputs and three result lists of a reinsurance endorsement screen between the
 * HTTP request and the page that renders it. Struts builds it with the no-argument constructor,
 * calls reset, copies each request parameter into the setter whose name matches, and then calls
 * validate; the page later reads the values back through the getters. The property names are
 * therefore the contract with request parameters and page tags, and renaming a getter or setter
 * silently breaks that binding. Every String starts as an empty string and each list starts as
 * null. No method here parses, converts or checks what it stores.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * As an ActionForm, the instance is created and scoped by Struts according to the action mapping.
 * If that mapping keeps it in session scope, Struts reuses it across requests, and values from an
 * earlier request remain because reset clears nothing.
 */
public class ReendorForm extends ActionForm {

        // 分出批改单号
        private String reendorNo = "";

        // 批改单号
        private String endorNo = "";

        // 分出保单号
        private String repolicyNo = "";

        // 原保单号
        private String policyNo = "";

        // 险类
        private String classCode = "";

        // 险种代码
        private String riskCode = "";

        // 机构代码
        private String comCode = "";

        // 机构名称
        private String comName = "";

        // 被保险人
        private String insuredName = "";

        // 承保年度
        private String uwYear = "";

        // 货币
        private String currency = "";

        // 合同号
        private String treatyNo = "";

        // 起始日期
        private String startDate = "";

        // 起始日期(第二个)
        private String startDate2 = "";

        // 更新人员
        private String updaterCode = "";

        // 报送日期
        private String reportDate = "";

        // 报送日期(第二个)
        private String reportDate2 = "";

        // 批改类型
        private String endorType = "";

        // 批改日期
        private String endorDate = "";

        // 批改日期(第二个)
        private String endorDate2 = "";

        // 报送状态
        private String reportStatus = "";

        // 分保类型
        private String reinsType = "";

        // 是否审核
        private String ifCheck = "";

        // 是否回退
        private String ifReback = "";

        // 是否再分保
        private String ifReins = "";

        // 操作类型
        private String operateType = "";

        // 终止日期
        private String endDate = "";

        // 业务标志
        private String businessFlag = "";

        // 批改摘要
        private String endorDesc = "";

        // 总分保比例
        private String reinsTotRate = "";

        // 分保比例
        private String shareRate = "";

        // 保额
        private String amount = "";

        // 保费
        private String premium = "";

        // 分出批改列表
        private Collection fpoReendorList = null;

        // 分保份额列表
        private Collection fpoShareList = null;

        // 分保汇总列表
        private Collection fpoRetotList = null;

        /**
         * The constructor does nothing, so the field initializers alone set the starting state:
         * getters return an empty string for every text property and null for each of the three
         * lists until a setter runs.
         */
        public ReendorForm() {
        }

        /**
         * Struts calls a setter only for parameters present in the request, so a property with no
         * matching parameter keeps its current value. The argument is stored as given, including
         * null.
         */
        public void setReendorNo(String reendorNo) {
                this.reendorNo = reendorNo;
        }

        public void setEndorNo(String endorNo) {
                this.endorNo = endorNo;
        }

        public void setRepolicyNo(String repolicyNo) {
                this.repolicyNo = repolicyNo;
        }

        public void setPolicyNo(String policyNo) {
                this.policyNo = policyNo;
        }

        public void setClassCode(String classCode) {
                this.classCode = classCode;
        }

        public void setRiskCode(String riskCode) {
                this.riskCode = riskCode;
        }

        public void setComCode(String comCode) {
                this.comCode = comCode;
        }

        public void setComName(String comName) {
                this.comName = comName;
        }

        public void setInsuredName(String insuredName) {
                this.insuredName = insuredName;
        }

        public void setUwYear(String uwYear) {
                this.uwYear = uwYear;
        }

        public void setCurrency(String currency) {
                this.currency = currency;
        }

        public void setTreatyNo(String treatyNo) {
                this.treatyNo = treatyNo;
        }

        /**
         * startDate and startDate2 are separate properties, the second being the other start date
         * of a pair. Both are plain text, and nothing here requires startDate2 to follow startDate
         * or to be a valid date.
         */
        public void setStartDate(String startDate) {
                this.startDate = startDate;
        }

        public void setStartDate2(String startDate2) {
                this.startDate2 = startDate2;
        }

        public void setUpdaterCode(String updaterCode) {
                this.updaterCode = updaterCode;
        }

        /**
         * Like the start dates, reportDate and reportDate2 form a pair that is stored without any
         * format or ordering check.
         */
        public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
        }

        public void setReportDate2(String reportDate2) {
                this.reportDate2 = reportDate2;
        }

        public void setEndorType(String endorType) {
                this.endorType = endorType;
        }

        /**
         * endorDate and endorDate2 follow the same pattern. A page sees an empty string for either
         * one until the request or other code sets it.
         */
        public void setEndorDate(String endorDate) {
                this.endorDate = endorDate;
        }

        public void setEndorDate2(String endorDate2) {
                this.endorDate2 = endorDate2;
        }

        public void setReportStatus(String reportStatus) {
                this.reportStatus = reportStatus;
        }

        public void setReinsType(String reinsType) {
                this.reinsType = reinsType;
        }

        public void setIfCheck(String ifCheck) {
                this.ifCheck = ifCheck;
        }

        public void setIfReback(String ifReback) {
                this.ifReback = ifReback;
        }

        public void setIfReins(String ifReins) {
                this.ifReins = ifReins;
        }

        public void setOperateType(String operateType) {
                this.operateType = operateType;
        }

        /**
         * endDate has no second counterpart, unlike the start, report and endorsement dates.
         */
        public void setEndDate(String endDate) {
                this.endDate = endDate;
        }

        public void setBusinessFlag(String businessFlag) {
                this.businessFlag = businessFlag;
        }

        public void setEndorDesc(String endorDesc) {
                this.endorDesc = endorDesc;
        }

        /**
         * Rates, amount and premium are kept as text exactly as submitted, so a value such as
         * "12.5" is not turned into a number here, and any arithmetic needs a conversion first.
         */
        public void setReinsTotRate(String reinsTotRate) {
                this.reinsTotRate = reinsTotRate;
        }

        public void setShareRate(String shareRate) {
                this.shareRate = shareRate;
        }

        public void setAmount(String amount) {
                this.amount = amount;
        }

        public void setPremium(String premium) {
                this.premium = premium;
        }

        /**
         * Keeps the caller's collection reference rather than a copy, so later changes made
         * through that reference are what getFpoReendorList returns.
         */
        public void setFpoReendorList(Collection fpoReendorList) {
                this.fpoReendorList = fpoReendorList;
        }

        public void setFpoShareList(Collection fpoShareList) {
                this.fpoShareList = fpoShareList;
        }

        public void setFpoRetotList(Collection fpoRetotList) {
                this.fpoRetotList = fpoRetotList;
        }

        /**
         * Returns an empty string until a setter runs, and returns null only after null was passed
         * to setReendorNo.
         */
        public String getReendorNo() {
                return reendorNo;
        }

        public String getEndorNo() {
                return endorNo;
        }

        public String getRepolicyNo() {
                return repolicyNo;
        }

        public String getPolicyNo() {
                return policyNo;
        }

        public String getClassCode() {
                return classCode;
        }

        public String getRiskCode() {
                return riskCode;
        }

        public String getComCode() {
                return comCode;
        }

        public String getComName() {
                return comName;
        }

        public String getInsuredName() {
                return insuredName;
        }

        public String getUwYear() {
                return uwYear;
        }

        public String getCurrency() {
                return currency;
        }

        public String getTreatyNo() {
                return treatyNo;
        }

        public String getStartDate() {
                return startDate;
        }

        public String getStartDate2() {
                return startDate2;
        }

        public String getUpdaterCode() {
                return updaterCode;
        }

        public String getReportDate() {
                return reportDate;
        }

        public String getReportDate2() {
                return reportDate2;
        }

        public String getEndorType() {
                return endorType;
        }

        public String getEndorDate() {
                return endorDate;
        }

        public String getEndorDate2() {
                return endorDate2;
        }

        public String getReportStatus() {
                return reportStatus;
        }

        public String getReinsType() {
                return reinsType;
        }

        public String getIfCheck() {
                return ifCheck;
        }

        public String getIfReback() {
                return ifReback;
        }

        public String getIfReins() {
                return ifReins;
        }

        public String getOperateType() {
                return operateType;
        }

        public String getEndDate() {
                return endDate;
        }

        public String getBusinessFlag() {
                return businessFlag;
        }

        public String getEndorDesc() {
                return endorDesc;
        }

        public String getReinsTotRate() {
                return reinsTotRate;
        }

        public String getShareRate() {
                return shareRate;
        }

        public String getAmount() {
                return amount;
        }

        public String getPremium() {
                return premium;
        }

        /**
         * Returns null until setFpoReendorList is called, so a page iterating over it has to allow
         * for a missing list as well as an empty one.
         */
        public Collection getFpoReendorList() {
                return fpoReendorList;
        }

        /**
         * Has the same null default as the other lists. The share, endorsement and total lists are
         * independent, so one may be set while the others stay null.
         */
        public Collection getFpoShareList() {
                return fpoShareList;
        }

        public Collection getFpoRetotList() {
                return fpoRetotList;
        }

        /**
         * Method validate
         *
         * @param actionMapping ActionMapping
         * @param httpServletRequest HttpServletRequest
         * @return ActionErrors
         */
        public ActionErrors validate(ActionMapping actionMapping,
                                     HttpServletRequest httpServletRequest) {
                // Returning null tells Struts that validation found no errors, so any submission
                // passes this step, and the dates, rates and amounts above reach the action
                // unchecked.
                return null;
        }

        /**
         * Method reset
         *
         * @param actionMapping ActionMapping
         * @param httpServletRequest HttpServletRequest
         */
        public void reset(ActionMapping actionMapping,
                          HttpServletRequest httpServletRequest) {
        }
}
