/*
 * Holds the values and result lists of a ceded reinsurance policy screen for Struts, which fills
 * the form from request parameters through the setters and exposes it to the page through the
 * getters. Every text property carries the fcoRepolicy prefix, so request parameter names must use
 * the same prefixed form to bind. Alongside the text fields it keeps two booleans and eight lists.
 * The lists start null and are only replaced by the setters, never built by this class. validate
 * accepts all input and reset leaves every value as it was.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Every accessor pair follows JavaBeans naming, including get rather than is for the two booleans,
 * which JavaBeans also accepts. Struts and page tags can therefore reach each property by its
 * field name.
 */
public class RepolicyForm extends ActionForm {

        //分出保单
        private String fcoRepolicyRepolicyNo = "";
        /**
         * These unlabelled policy fields follow the same rule as the rest: an empty string by
         * default, stored and returned as text, with no date or code format imposed.
         */
        private String fcoRepolicyClassCode = "";
        private String fcoRepolicyReportDate = "";
        private String fcoRepolicyInsuredName = "";
        private String fcoRepolicyStartDate = "";
        private String fcoRepolicyEndDate = "";
        private String fcoRepolicyCurrency = "";
        //机构
        private String fcoRepolicyComCode = "";
        //分保保额
        private String fcoRepolicyAmount = "";
        //分保保费
        private String fcoRepolicyPremium = "";
        //基础费率
        private String fcoRepolicyBaseRate = "";
        //基础保额
        private String fcoRepolicyBaseAmount = "";
        //基础保费
        private String fcoRepolicyBasePremium = "";
        //分保比例
        private String fcoRepolicyShareRate = "";
        //备注
        private String fcoRepolicyRemarks = "";
        //多选框
        private boolean fcoRepolicyFlag7;
        //标志位
        private boolean flag;
        //未满期保额
        private String fcoRepolicyUnReAmount = "";
        //未满期保费
        private String fcoRepolicyUnRePremium = "";

        //再保共保列表
        private Collection fcoRecoinsList;
        /**
         * fcoAbstractList and fcoFacList have no initializer, so, like every list in this class,
         * they are null until their setter is called.
         */
        private Collection fcoAbstractList;
        private Collection fcoFacList;
        //再保合约列表
        private Collection fhTreatyList;
        //分保份额列表一
        private Collection fcoShare1List;
        //分保份额列表二
        private Collection fcoShare2List;
        //分保份额列表三
        private Collection fcoShare3List;
        //分保汇总列表
        private Collection fcoRetotList;


        /**
         * The constructor does nothing, so a new instance starts with empty strings, false for
         * both booleans and null for all lists.
         */
        public RepolicyForm() {
        }

        /**
         * Stores the argument unchanged. Struts calls it only when the request contains a
         * parameter named fcoRepolicyRepolicyNo.
         */
        public void setFcoRepolicyRepolicyNo(String fcoRepolicyRepolicyNo) {
                this.fcoRepolicyRepolicyNo = fcoRepolicyRepolicyNo;
        }
        public String getFcoRepolicyRepolicyNo() {
                return fcoRepolicyRepolicyNo;
        }
        public void setFcoRepolicyClassCode(String fcoRepolicyClassCode) {
                this.fcoRepolicyClassCode = fcoRepolicyClassCode;
        }
        public String getFcoRepolicyClassCode() {
                return fcoRepolicyClassCode;
        }
        public void setFcoRepolicyReportDate(String fcoRepolicyReportDate) {
                this.fcoRepolicyReportDate = fcoRepolicyReportDate;
        }
        public String getFcoRepolicyReportDate() {
                return fcoRepolicyReportDate;
        }
        public void setFcoRepolicyInsuredName(String fcoRepolicyInsuredName) {
                this.fcoRepolicyInsuredName = fcoRepolicyInsuredName;
        }
        public String getFcoRepolicyInsuredName() {
                return fcoRepolicyInsuredName;
        }
        public void setFcoRepolicyStartDate(String fcoRepolicyStartDate) {
                this.fcoRepolicyStartDate = fcoRepolicyStartDate;
        }
        public String getFcoRepolicyStartDate() {
                return fcoRepolicyStartDate;
        }
        public void setFcoRepolicyEndDate(String fcoRepolicyEndDate) {
                this.fcoRepolicyEndDate = fcoRepolicyEndDate;
        }
        public String getFcoRepolicyEndDate() {
                return fcoRepolicyEndDate;
        }
        public void setFcoRepolicyCurrency(String fcoRepolicyCurrency) {
                this.fcoRepolicyCurrency = fcoRepolicyCurrency;
        }
        public String getFcoRepolicyCurrency() {
                return fcoRepolicyCurrency;
        }
        public void setFcoRepolicyComCode(String fcoRepolicyComCode) {
                this.fcoRepolicyComCode = fcoRepolicyComCode;
        }
        public String getFcoRepolicyComCode() {
                return fcoRepolicyComCode;
        }
        /**
         * The ceded amount is stored independently of the base amount and the share rate. Nothing
         * here derives one from the others, so they can disagree if callers set them
         * inconsistently.
         */
        public void setFcoRepolicyAmount(String fcoRepolicyAmount) {
                this.fcoRepolicyAmount = fcoRepolicyAmount;
        }
        public String getFcoRepolicyAmount() {
                return fcoRepolicyAmount;
        }
        public void setFcoRepolicyBaseAmount(String fcoRepolicyBaseAmount) {
                this.fcoRepolicyBaseAmount = fcoRepolicyBaseAmount;
        }
        public String getFcoRepolicyBaseAmount() {
                return fcoRepolicyBaseAmount;
        }
        public void setFcoRepolicyPremium(String fcoRepolicyPremium) {
                this.fcoRepolicyPremium = fcoRepolicyPremium;
        }
        public String getFcoRepolicyPremium() {
                return fcoRepolicyPremium;
        }
        public void setFcoRepolicyBasePremium(String fcoRepolicyBasePremium) {
                this.fcoRepolicyBasePremium = fcoRepolicyBasePremium;
        }
        public String getFcoRepolicyBasePremium() {
                return fcoRepolicyBasePremium;
        }
        /**
         * Rates are text as well, so a value like "0.3" and one like "30" are both accepted; this
         * class does not fix the expected scale.
         */
        public void setFcoRepolicyBaseRate(String fcoRepolicyBaseRate) {
                this.fcoRepolicyBaseRate = fcoRepolicyBaseRate;
        }
        public String getFcoRepolicyBaseRate() {
                return fcoRepolicyBaseRate;
        }
        public void setFcoRepolicyShareRate(String fcoRepolicyShareRate) {
                this.fcoRepolicyShareRate = fcoRepolicyShareRate;
        }
        public String getFcoRepolicyShareRate() {
                return fcoRepolicyShareRate;
        }
        public void setFcoRepolicyRemarks(String fcoRepolicyRemarks) {
                this.fcoRepolicyRemarks = fcoRepolicyRemarks;
        }
        public String getFcoRepolicyRemarks() {
                return fcoRepolicyRemarks;
        }
        /**
         * Struts calls this only if the request carries a fcoRepolicyFlag7 parameter. Browsers
         * omit unchecked checkboxes, so on such a submission the field keeps whatever value it
         * already had, which is false on a fresh instance.
         */
        public void setFcoRepolicyFlag7(boolean fcoRepolicyFlag7) {
                this.fcoRepolicyFlag7 = fcoRepolicyFlag7;
        }
        public boolean getFcoRepolicyFlag7() {
                return fcoRepolicyFlag7;
        }

        /**
         * flag has its own accessor pair and no link to fcoRepolicyFlag7; setting one never
         * changes the other.
         */
        public void setFlag(boolean flag) {
                this.flag = flag;
        }

        public boolean getFlag() {
                return flag;
        }

        /**
         * The unexpired amount and premium are text here, whereas UnReForm holds the same kind of
         * figures as doubles. Moving values between the two forms therefore requires parsing or
         * formatting.
         */
        public void setFcoRepolicyUnReAmount(String fcoRepolicyUnReAmount) {
                this.fcoRepolicyUnReAmount = fcoRepolicyUnReAmount;
        }
        public String getFcoRepolicyUnReAmount() {
                return fcoRepolicyUnReAmount;
        }
        public void setFcoRepolicyUnRePremium(String fcoRepolicyUnRePremium) {
                this.fcoRepolicyUnRePremium = fcoRepolicyUnRePremium;
        }
        public String getFcoRepolicyUnRePremium() {
                return fcoRepolicyUnRePremium;
        }
        /**
         * Stores the given collection reference, not a copy, so the list a page reads is the
         * caller's own object.
         */
        public void setFcoRetotList(Collection fcoRetotList) {
                this.fcoRetotList = fcoRetotList;
        }
        public Collection getFcoRetotList() {
                return fcoRetotList;
        }
        public void setFcoAbstractList(Collection fcoAbstractList) {
                this.fcoAbstractList = fcoAbstractList;
        }
        public Collection getFcoAbstractList() {
                return fcoAbstractList;
        }
        public void setFcoFacList(Collection fcoFacList) {
                this.fcoFacList = fcoFacList;
        }
        public Collection getFcoFacList() {
                return fcoFacList;
        }
        public void setFcoRecoinsList(Collection fcoRecoinsList) {
                this.fcoRecoinsList = fcoRecoinsList;
        }
        public Collection getFcoRecoinsList() {
                return fcoRecoinsList;
        }
        public void setFhTreatyList(Collection fhTreatyList) {
                this.fhTreatyList = fhTreatyList;
        }
        public Collection getFhTreatyList() {
                return fhTreatyList;
        }
        /**
         * Each of the three share lists has its own field. This getter returns null until the
         * matching setter runs.
         */
        public Collection getFcoShare1List(){
                return fcoShare1List;
        }
        public Collection getFcoShare2List(){

                return fcoShare2List;
        }
        public Collection getFcoShare3List(){

                return fcoShare3List;
        }

        /**
         * All three share setters name their parameter fcoShareList, yet each one writes only its
         * own numbered field, here fcoShare1List.
         */
        public void setFcoShare1List(Collection fcoShareList){
                this.fcoShare1List=fcoShareList;
        }

        public void setFcoShare2List(Collection fcoShareList){
                this.fcoShare2List=fcoShareList;
        }

        public void setFcoShare3List(Collection fcoShareList){
                this.fcoShare3List=fcoShareList;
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
                // Struts treats a null result as no errors, so any input passes this step and
                // reaches the action unchecked.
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
