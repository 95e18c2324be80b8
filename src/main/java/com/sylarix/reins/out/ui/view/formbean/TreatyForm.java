/*
 * Carries the fields of a reinsurance treaty screen, together with five result lists. The fields
 * cover the treaty header, a section, retention and limit figures, item and rate entries, the
 * participating companies and a formula. Struts populates the form from request parameters through
 * the setters and the page reads it through the getters, so each accessor name must match the
 * parameter and tag names used for it. All text properties start as empty strings and all lists as
 * null. Values pass through unchanged, so numbers, dates and the formula all remain strings.
 * validate reports no errors and reset leaves the state untouched.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Unlike UnReForm, this is a Struts ActionForm, so the framework drives its lifecycle of creation,
 * reset, population and validation rather than the callers.
 */
public class TreatyForm extends ActionForm {

        // 合同类型
        private String treatyType = "";

        // 合同号码
        private String treatyNo = "";

        // 合同名称
        private String treatyName = "";

        // 险类
        private String classCode = "";

        // 承保年度
        private String uwYear = "";

        // 状态
        private String stateFlag = "";

        // 起始日期
        private String startDate = "";

        // 终止日期
        private String endDate = "";

        // 分项号
        private String sectionNo = "";

        // 货币
        private String currency = "";

        // 核算周期
        private String accPeriod = "";

        // 是否划分
        private String ifDiv = "";

        // 中文摘要
        private String sectionCDesc = "";

        // 英文摘要
        private String sectionEDesc = "";

        //自留额值
        private String retentionValue = "";

        // 自留额比例
        private String retentionRate = "";

        // 合约限额值
        private String limitValue = "";

        //溢额线数
        private String lines = "";

        // 现金损失值
        private String cashlossValue = "";

        // 备注
        private String remarks = "";

        // 税标志
        private String taxFlag = "";

        // 是否包含自身
        private String ifIncludeSelf = "";

        //操作类型
        private String operateType = "";

        //项目序号
        private String itemNo = "";

        // 项目名称
        private String itemName = "";

        // 项目比例
        private String itemRate = "";

        // 归属类型
        private String belongType = "";

        //利息
        private String interest = "";

        //接受公司代码
        private String reinsCode = "";

        //接受公司名称
        private String reinsName = "";

        //分出公司代码
        private String fReinsCode = "";

        //分出公司名称
        private String fReinsName = "";

        //缴款公司代码
        private String payCode = "";

        //缴款公司名称
        private String payName = "";

        // 百分比
        private String shareRate = "";

        //下限
        private String lowerLimit = "";

        // 上限
        private String upperLimit = "";

        // 公式
        private String formula = "";

        //统计类型列表
        private Collection fhStatiTypeList = null;

        // 再保合约险种范围列表
        private Collection fhRiskList = null;

        // 再保合约自留额列表
        private Collection fhRetenList = null;


        //再保合约接受公司列表
        private Collection fhReinsList = null;

        // 再保合约公司层资料列表
        private Collection fhComInterList = null;


        /**
         * The constructor leaves the field initializers in force: an empty string for each text
         * property and null for the five lists.
         */
        public TreatyForm() {
        }

        /**
         * Each setter stores its argument unchanged, null included. Struts reaches it only when a
         * request parameter with the same property name is present.
         */
        public void setTreatyType(String treatyType) {
                this.treatyType = treatyType;
        }

        /**
         * treatyNo is an independent property here, even though ReendorForm has one with the same
         * name; the two forms share no state.
         */
        public void setTreatyNo(String treatyNo) {
                this.treatyNo = treatyNo;
        }

        public void setTreatyName(String treatyName) {
                this.treatyName = treatyName;
        }

        public void setClassCode(String classCode) {
                this.classCode = classCode;
        }

        /**
         * uwYear is text, so it is neither range-checked nor converted to a number.
         */
        public void setUwYear(String uwYear) {
                this.uwYear = uwYear;
        }

        public void setStateFlag(String stateFlag) {
                this.stateFlag = stateFlag;
        }

        /**
         * startDate and endDate are stored separately and never compared, so an end date earlier
         * than the start date is accepted here.
         */
        public void setStartDate(String startDate) {
                this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
                this.endDate = endDate;
        }

        public void setSectionNo(String sectionNo) {
                this.sectionNo = sectionNo;
        }

        public void setCurrency(String currency) {
                this.currency = currency;
        }

        public void setAccPeriod(String accPeriod) {
                this.accPeriod = accPeriod;
        }

        public void setIfDiv(String ifDiv) {
                this.ifDiv = ifDiv;
        }

        public void setSectionCDesc(String sectionCDesc) {
                this.sectionCDesc = sectionCDesc;
        }

        public void setSectionEDesc(String sectionEDesc) {
                this.sectionEDesc = sectionEDesc;
        }

        /**
         * retentionValue and retentionRate are independent strings. Nothing here keeps the rate
         * consistent with the value or with limitValue.
         */
        public void setRetentionValue(String retentionValue) {
                this.retentionValue = retentionValue;
        }

        public void setRetentionRate(String retentionRate) {
                this.retentionRate = retentionRate;
        }

        public void setLimitValue(String limitValue) {
                this.limitValue = limitValue;
        }

        /**
         * lines is text like the other figures, so any caller doing arithmetic with it has to
         * parse it first.
         */
        public void setLines(String lines) {
                this.lines = lines;
        }

        public void setCashlossValue(String cashlossValue) {
                this.cashlossValue = cashlossValue;
        }

        public void setRemarks(String remarks) {
                this.remarks = remarks;
        }

        public void setTaxFlag(String taxFlag) {
                this.taxFlag = taxFlag;
        }

        /**
         * ifIncludeSelf, like taxFlag and ifDiv, is a flag kept as a string rather than a boolean,
         * so its accepted values are not restricted here.
         */
        public void setIfIncludeSelf(String ifIncludeSelf) {
                this.ifIncludeSelf = ifIncludeSelf;
        }

        /**
         * operateType is stored like any other string. This class never branches on it, so
         * whatever distinguishes one operation from another happens outside the form.
         */
        public void setOperateType(String operateType) {
                this.operateType = operateType;
        }

        public void setItemNo(String itemNo) {
                this.itemNo = itemNo;
        }

        public void setItemName(String itemName) {
                this.itemName = itemName;
        }

        public void setItemRate(String itemRate) {
                this.itemRate = itemRate;
        }

        public void setBelongType(String belongType) {
                this.belongType = belongType;
        }

        public void setInterest(String interest) {
                this.interest = interest;
        }

        /**
         * reinsCode and reinsName are set separately. The name is not looked up from the code
         * here, so the two can be out of step.
         */
        public void setReinsCode(String reinsCode) {
                this.reinsCode = reinsCode;
        }

        public void setReinsName(String reinsName) {
                this.reinsName = reinsName;
        }

        /**
         * The accessor part of the name begins with two capitals, so JavaBeans naming treats the
         * property as FReinsCode rather than fReinsCode. Request parameters and page tags must use
         * FReinsCode to reach this field.
         */
        public void setFReinsCode(String fReinsCode) {
                this.fReinsCode = fReinsCode;
        }

        /**
         * The same capitalisation rule makes this property FReinsName.
         */
        public void setFReinsName(String fReinsName) {
                this.fReinsName = fReinsName;
        }

        public void setPayCode(String payCode) {
                this.payCode = payCode;
        }

        public void setPayName(String payName) {
                this.payName = payName;
        }

        /**
         * shareRate is text with no range check, so values outside a percentage range are stored
         * as given.
         */
        public void setShareRate(String shareRate) {
                this.shareRate = shareRate;
        }

        /**
         * lowerLimit and upperLimit are not compared here, so a lower limit above the upper one is
         * stored without complaint.
         */
        public void setLowerLimit(String lowerLimit) {
                this.lowerLimit = lowerLimit;
        }

        public void setUpperLimit(String upperLimit) {
                this.upperLimit = upperLimit;
        }

        /**
         * The formula is held as plain text and is neither parsed nor evaluated by this class.
         */
        public void setFormula(String formula) {
                this.formula = formula;
        }

        /**
         * Collection setters keep the caller's reference instead of copying it, so later changes
         * made through that reference appear in what the getter returns.
         */
        public void setFhStatiTypeList(Collection fhStatiTypeList) {
                this.fhStatiTypeList = fhStatiTypeList;
        }

        public void setFhRiskList(Collection fhRiskList) {
                this.fhRiskList = fhRiskList;
        }

        public void setFhRetenList(Collection fhRetenList) {
                this.fhRetenList = fhRetenList;
        }

        public void setFhReinsList(Collection fhReinsList) {
                this.fhReinsList = fhReinsList;
        }

        public void setFhComInterList(Collection fhComInterList) {
                this.fhComInterList = fhComInterList;
        }

        /**
         * Getters return the stored value directly: an empty string before any setter runs, and
         * null only after null was set.
         */
        public String getTreatyType() {
                return treatyType;
        }

        public String getTreatyNo() {
                return treatyNo;
        }

        public String getTreatyName() {
                return treatyName;
        }

        public String getClassCode() {
                return classCode;
        }

        public String getUwYear() {
                return uwYear;
        }

        public String getStateFlag() {
                return stateFlag;
        }

        public String getStartDate() {
                return startDate;
        }

        public String getEndDate() {
                return endDate;
        }

        public String getSectionNo() {
                return sectionNo;
        }

        public String getCurrency() {
                return currency;
        }

        public String getAccPeriod() {
                return accPeriod;
        }

        public String getIfDiv() {
                return ifDiv;
        }

        public String getSectionCDesc() {
                return sectionCDesc;
        }

        public String getSectionEDesc() {
                return sectionEDesc;
        }

        public String getRetentionValue() {
                return retentionValue;
        }

        public String getRetentionRate() {
                return retentionRate;
        }

        public String getLimitValue() {
                return limitValue;
        }

        public String getLines() {
                return lines;
        }

        public String getCashlossValue() {
                return cashlossValue;
        }

        public String getRemarks() {
                return remarks;
        }
        public String getTaxFlag() {
                return taxFlag;
        }
        public String getIfIncludeSelf() {
                return ifIncludeSelf;
        }

        public String getOperateType() {
                return operateType;
        }

        public String getItemNo() {
                return itemNo;
        }

        public String getItemName() {
                return itemName;
        }

        public String getItemRate() {
                return itemRate;
        }

        public String getBelongType() {
                return belongType;
        }

        public String getInterest() {
                return interest;
        }

        public String getReinsCode() {
                return reinsCode;
        }

        public String getReinsName() {
                return reinsName;
        }

        /**
         * Under JavaBeans naming this is exposed as property FReinsCode, matching setFReinsCode,
         * so reads and writes of this field both use that name.
         */
        public String getFReinsCode() {
                return fReinsCode;
        }

        public String getFReinsName() {
                return fReinsName;
        }

        public String getPayCode() {
                return payCode;
        }

        public String getPayName() {
                return payName;
        }

        public String getShareRate() {
                return shareRate;
        }

        public String getLowerLimit() {
                return lowerLimit;
        }

        public String getUpperLimit() {
                return upperLimit;
        }

        public String getFormula() {
                return formula;
        }

        /**
         * Returns null until setFhStatiTypeList has been called. Pages iterating over this list or
         * any of the other four must handle null as well as an empty collection.
         */
        public Collection getFhStatiTypeList() {
                return fhStatiTypeList;
        }

        public Collection getFhRiskList() {
                return fhRiskList;
        }

        public Collection getFhRetenList() {
                return fhRetenList;
        }

        public Collection getFhReinsList() {
                return fhReinsList;
        }

        public Collection getFhComInterList() {
                return fhComInterList;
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
                // Returning null means Struts records no validation errors, so treaty figures such
                // as rates and limits reach the action without any check from this form.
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
