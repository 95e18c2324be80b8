/*
 * Carries one insurance policy record between HTML forms and Struts actions. Struts matches
 * request parameter names to the getter and setter pairs, storing nearly every value as raw text
 * and a handful as booleans. Seven untyped collections hold lists of related rows, and they are
 * filled only by code that calls their setters. Struts calls reset before it copies request values
 * into the bean, then calls validate, which reports no errors, so whatever was submitted reaches
 * the action unchanged.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Each get/set pair defines one bean property, named after the field, that a JSP tag or request
 * parameter can address. No value is parsed, derived or checked here: each property holds exactly
 * what was last set.
 */
public class PolicyForm extends ActionForm {

    /**
     * The request parameter arrives as text, and the populating code converts it to a boolean
     * before calling this setter.
     */
    public void setFcoPolicyFlag0(boolean fcoPolicyFlag0) {
        this.fcoPolicyFlag0 = fcoPolicyFlag0;
    }

    /**
     * The getter uses the get prefix instead of is. JavaBeans introspection accepts either form
     * for a boolean, so the property can still be read by name.
     */
    public boolean getFcoPolicyFlag0() {
        return fcoPolicyFlag0;
    }

    public void setFcoPolicyFlag1(boolean fcoPolicyFlag1) {
        this.fcoPolicyFlag1 = fcoPolicyFlag1;
    }

    public boolean getFcoPolicyFlag1() {
        return fcoPolicyFlag1;
    }

    public void setFcoPolicyFlag2(boolean fcoPolicyFlag2) {
        this.fcoPolicyFlag2 = fcoPolicyFlag2;
    }

    public boolean getFcoPolicyFlag2() {
        return fcoPolicyFlag2;
    }

    /**
     * Unlike the other numbered flags, this one holds a String, so any text is accepted. reset
     * puts it back to "0" rather than false.
     */
    public void setFcoPolicyFlag3(String fcoPolicyFlag3) {
        this.fcoPolicyFlag3 = fcoPolicyFlag3;
    }

    public String getFcoPolicyFlag3() {
        return fcoPolicyFlag3;
    }

    public void setFcoPolicyFlag5(boolean fcoPolicyFlag5) {
        this.fcoPolicyFlag5 = fcoPolicyFlag5;
    }

    public boolean getFcoPolicyFlag5() {
        return fcoPolicyFlag5;
    }

    public void setFcoPolicyFlag7(boolean fcoPolicyFlag7) {
        this.fcoPolicyFlag7 = fcoPolicyFlag7;
    }

    public boolean getFcoPolicyFlag7() {
        return fcoPolicyFlag7;
    }

    public void setFcoPolicyFlag8(boolean fcoPolicyFlag8) {
        this.fcoPolicyFlag8 = fcoPolicyFlag8;
    }

    public boolean getFcoPolicyFlag8() {
        return fcoPolicyFlag8;
    }

    /**
     * Identifiers such as the notice and policy numbers are stored as given. An empty parameter is
     * stored as an empty string, not null.
     */
    public void setFcoPolicyNoticeNo(String fcoPolicyNoticeNo) {
        this.fcoPolicyNoticeNo = fcoPolicyNoticeNo;
    }

    public String getFcoPolicyNoticeNo() {
        return fcoPolicyNoticeNo;
    }

    public void setFcoPolicyPolicyNo(String fcoPolicyPolicyNo) {
        this.fcoPolicyPolicyNo = fcoPolicyPolicyNo;
    }

    public String getFcoPolicyPolicyNo() {
        return fcoPolicyPolicyNo;
    }

    public void setFcoPolicyMainPolicyNo(String fcoPolicyMainPolicyNo) {
        this.fcoPolicyMainPolicyNo = fcoPolicyMainPolicyNo;
    }

    public String getFcoPolicyMainPolicyNo() {
        return fcoPolicyMainPolicyNo;
    }

    public void setFcoPolicyContractNo(String fcoPolicyContractNo) {
        this.fcoPolicyContractNo = fcoPolicyContractNo;
    }

    public String getFcoPolicyContractNo() {
        return fcoPolicyContractNo;
    }

    public void setFcoPolicyClassCode(String fcoPolicyClassCode) {
        this.fcoPolicyClassCode = fcoPolicyClassCode;
    }

    public String getFcoPolicyClassCode() {
        return fcoPolicyClassCode;
    }

    public void setFcoPolicyRiskCode(String fcoPolicyRiskCode) {
        this.fcoPolicyRiskCode = fcoPolicyRiskCode;
    }

    public String getFcoPolicyRiskCode() {
        return fcoPolicyRiskCode;
    }

    public void setFcoPolicyComCode(String fcoPolicyComCode) {
        this.fcoPolicyComCode = fcoPolicyComCode;
    }

    public String getFcoPolicyComCode() {
        return fcoPolicyComCode;
    }

    /**
     * The year is kept as text, so a value like "20x1" is stored as is. Any code that reads it as
     * a number must handle text that does not parse.
     */
    public void setFcoPolicyUwYear(String fcoPolicyUwYear) {
        this.fcoPolicyUwYear = fcoPolicyUwYear;
    }

    public String getFcoPolicyUwYear() {
        return fcoPolicyUwYear;
    }

    /**
     * Dates in this form are plain strings with no format enforced. Comparing start and end dates,
     * or range checks, cannot rely on this bean having rejected bad input.
     */
    public void setFcoPolicyReportDate(String fcoPolicyReportDate) {
        this.fcoPolicyReportDate = fcoPolicyReportDate;
    }

    public String getFcoPolicyReportDate() {
        return fcoPolicyReportDate;
    }

    public void setFcoPolicyInsuredName(String fcoPolicyInsuredName) {
        this.fcoPolicyInsuredName = fcoPolicyInsuredName;
    }

    public String getFcoPolicyInsuredName() {
        return fcoPolicyInsuredName;
    }

    public void setFcoPolicyRegionCode(String fcoPolicyRegionCode) {
        this.fcoPolicyRegionCode = fcoPolicyRegionCode;
    }

    public String getFcoPolicyRegionCode() {
        return fcoPolicyRegionCode;
    }

    /**
     * Start and end dates are independent properties. Nothing here checks that the end falls after
     * the start.
     */
    public void setFcoPolicyStartDate(String fcoPolicyStartDate) {
        this.fcoPolicyStartDate = fcoPolicyStartDate;
    }

    public String getFcoPolicyStartDate() {
        return fcoPolicyStartDate;
    }

    public void setFcoPolicyEndDate(String fcoPolicyEndDate) {
        this.fcoPolicyEndDate = fcoPolicyEndDate;
    }

    public String getFcoPolicyEndDate() {
        return fcoPolicyEndDate;
    }

    public void setFcoPolicyStartFixDate(String fcoPolicyStartFixDate) {
        this.fcoPolicyStartFixDate = fcoPolicyStartFixDate;
    }

    public String getFcoPolicyStartFixDate() {
        return fcoPolicyStartFixDate;
    }

    public void setFcoPolicyEndFixDate(String fcoPolicyEndFixDate) {
        this.fcoPolicyEndFixDate = fcoPolicyEndFixDate;
    }

    public String getFcoPolicyEndFixDate() {
        return fcoPolicyEndFixDate;
    }

    public void setFcoPolicyStartAddDate(String fcoPolicyStartAddDate) {
        this.fcoPolicyStartAddDate = fcoPolicyStartAddDate;
    }

    public String getFcoPolicyStartAddDate() {
        return fcoPolicyStartAddDate;
    }

    public void setFcoPolicyEndAddDate(String fcoPolicyEndAddDate) {
        this.fcoPolicyEndAddDate = fcoPolicyEndAddDate;
    }

    public String getFcoPolicyEndAddDate() {
        return fcoPolicyEndAddDate;
    }

    public void setFcoPolicyBusinessNature(String fcoPolicyBusinessNature) {
        this.fcoPolicyBusinessNature = fcoPolicyBusinessNature;
    }

    public String getFcoPolicyBusinessNature() {
        return fcoPolicyBusinessNature;
    }

    public void setFcoPolicyProductNature(String fcoPolicyProductNature) {
        this.fcoPolicyProductNature = fcoPolicyProductNature;
    }

    public String getFcoPolicyProductNature() {
        return fcoPolicyProductNature;
    }

    public void setFcoPolicyRegion(String fcoPolicyRegion) {
        this.fcoPolicyRegion = fcoPolicyRegion;
    }

    public String getFcoPolicyRegion() {
        return fcoPolicyRegion;
    }

    public void setFcoPolicyRetroActive(String fcoPolicyRetroActive) {
        this.fcoPolicyRetroActive = fcoPolicyRetroActive;
    }

    public String getFcoPolicyRetroActive() {
        return fcoPolicyRetroActive;
    }

    public void setFcoPolicyRegionFlag(String fcoPolicyRegionFlag) {
        this.fcoPolicyRegionFlag = fcoPolicyRegionFlag;
    }

    public String getFcoPolicyRegionFlag() {
        return fcoPolicyRegionFlag;
    }

    public void setFcoPolicyClaimFlag(String fcoPolicyClaimFlag) {
        this.fcoPolicyClaimFlag = fcoPolicyClaimFlag;
    }

    public String getFcoPolicyClaimFlag() {
        return fcoPolicyClaimFlag;
    }

    public void setFcoPolicyCrestaZone(String fcoPolicyCrestaZone) {
        this.fcoPolicyCrestaZone = fcoPolicyCrestaZone;
    }

    public String getFcoPolicyCrestaZone() {
        return fcoPolicyCrestaZone;
    }

    public void setFcoPolicyConstructStru(String fcoPolicyConstructStru) {
        this.fcoPolicyConstructStru = fcoPolicyConstructStru;
    }

    public String getFcoPolicyConstructStru() {
        return fcoPolicyConstructStru;
    }

    public void setFcoPolicyConstructAge(String fcoPolicyConstructAge) {
        this.fcoPolicyConstructAge = fcoPolicyConstructAge;
    }

    public String getFcoPolicyConstructAge() {
        return fcoPolicyConstructAge;
    }

    public void setFcoPolicyQuakeGrade(String fcoPolicyQuakeGrade) {
        this.fcoPolicyQuakeGrade = fcoPolicyQuakeGrade;
    }

    public String getFcoPolicyQuakeGrade() {
        return fcoPolicyQuakeGrade;
    }

    public void setFcoPolicyItemName(String fcoPolicyItemName) {
        this.fcoPolicyItemName = fcoPolicyItemName;
    }

    public String getFcoPolicyItemName() {
        return fcoPolicyItemName;
    }

    public void setFcoPolicyItemAddr(String fcoPolicyItemAddr) {
        this.fcoPolicyItemAddr = fcoPolicyItemAddr;
    }

    public String getFcoPolicyItemAddr() {
        return fcoPolicyItemAddr;
    }

    public void setFcoPolicyTransMode(String fcoPolicyTransMode) {
        this.fcoPolicyTransMode = fcoPolicyTransMode;
    }

    public String getFcoPolicyTransMode() {
        return fcoPolicyTransMode;
    }

    public void setFcoPolicyConveyCode(String fcoPolicyConveyCode) {
        this.fcoPolicyConveyCode = fcoPolicyConveyCode;
    }

    public String getFcoPolicyConveyCode() {
        return fcoPolicyConveyCode;
    }

    public void setFcoPolicyConveyName(String fcoPolicyConveyName) {
        this.fcoPolicyConveyName = fcoPolicyConveyName;
    }

    public String getFcoPolicyConveyName() {
        return fcoPolicyConveyName;
    }

    public void setFcoPolicyConveyType(String fcoPolicyConveyType) {
        this.fcoPolicyConveyType = fcoPolicyConveyType;
    }

    public String getFcoPolicyConveyType() {
        return fcoPolicyConveyType;
    }

    public void setFcoPolicyConveyFlag(String fcoPolicyConveyFlag) {
        this.fcoPolicyConveyFlag = fcoPolicyConveyFlag;
    }

    public String getFcoPolicyConveyFlag() {
        return fcoPolicyConveyFlag;
    }

    public void setFcoPolicyMakeYear(String fcoPolicyMakeYear) {
        this.fcoPolicyMakeYear = fcoPolicyMakeYear;
    }

    public String getFcoPolicyMakeYear() {
        return fcoPolicyMakeYear;
    }

    public void setFcoPolicyDistance(String fcoPolicyDistance) {
        this.fcoPolicyDistance = fcoPolicyDistance;
    }

    public String getFcoPolicyDistance() {
        return fcoPolicyDistance;
    }

    public void setFcoPolicyConveyGrade(String fcoPolicyConveyGrade) {
        this.fcoPolicyConveyGrade = fcoPolicyConveyGrade;
    }

    public String getFcoPolicyConveyGrade() {
        return fcoPolicyConveyGrade;
    }

    public void setFcoPolicyTonnage(String fcoPolicyTonnage) {
        this.fcoPolicyTonnage = fcoPolicyTonnage;
    }

    public String getFcoPolicyTonnage() {
        return fcoPolicyTonnage;
    }

    public void setFcoPolicyLoadTon(String fcoPolicyLoadTon) {
        this.fcoPolicyLoadTon = fcoPolicyLoadTon;
    }

    public String getFcoPolicyLoadTon() {
        return fcoPolicyLoadTon;
    }

    /**
     * The currency code is stored separately from the amounts. The money strings that follow carry
     * no currency of their own.
     */
    public void setFcoPolicyCurrency(String fcoPolicyCurrency) {
        this.fcoPolicyCurrency = fcoPolicyCurrency;
    }

    public String getFcoPolicyCurrency() {
        return fcoPolicyCurrency;
    }

    /**
     * Amounts, rates and premiums are text with no numeric conversion. Parsing and rounding happen
     * wherever they are read, not here.
     */
    public void setFcoPolicyAmount(String fcoPolicyAmount) {
        this.fcoPolicyAmount = fcoPolicyAmount;
    }

    public String getFcoPolicyAmount() {
        return fcoPolicyAmount;
    }

    public void setFcoPolicySumAccumulate(String fcoPolicySumAccumulate) {
        this.fcoPolicySumAccumulate = fcoPolicySumAccumulate;
    }

    public String getFcoPolicySumAccumulate() {
        return fcoPolicySumAccumulate;
    }

    public void setFcoPolicySumSale(String fcoPolicySumSale) {
        this.fcoPolicySumSale = fcoPolicySumSale;
    }

    public String getFcoPolicySumSale() {
        return fcoPolicySumSale;
    }

    /**
     * Rate and premium are set independently. For example, amount "1000" with rate "0.5" does not
     * make this bean compute a premium; the premium holds whatever was submitted.
     */
    public void setFcoPolicyRate(String fcoPolicyRate) {
        this.fcoPolicyRate = fcoPolicyRate;
    }

    public String getFcoPolicyRate() {
        return fcoPolicyRate;
    }

    public void setFcoPolicyPremium(String fcoPolicyPremium) {
        this.fcoPolicyPremium = fcoPolicyPremium;
    }

    public String getFcoPolicyPremium() {
        return fcoPolicyPremium;
    }

    public void setFcoPolicyBrokerageRate(String fcoPolicyBrokerageRate) {
        this.fcoPolicyBrokerageRate = fcoPolicyBrokerageRate;
    }

    public String getFcoPolicyBrokerageRate() {
        return fcoPolicyBrokerageRate;
    }

    /**
     * The net premium is its own property, not derived from premium minus brokerage. Setting
     * premium "100" and brokerage "10" leaves the net premium untouched until its own setter is
     * called.
     */
    public void setFcoPolicyBrokerage(String fcoPolicyBrokerage) {
        this.fcoPolicyBrokerage = fcoPolicyBrokerage;
    }

    public String getFcoPolicyBrokerage() {
        return fcoPolicyBrokerage;
    }

    public void setFcoPolicyNetPremium(String fcoPolicyNetPremium) {
        this.fcoPolicyNetPremium = fcoPolicyNetPremium;
    }

    public String getFcoPolicyNetPremium() {
        return fcoPolicyNetPremium;
    }

    public void setFcoPolicyRiskKind(String fcoPolicyRiskKind) {
        this.fcoPolicyRiskKind = fcoPolicyRiskKind;
    }

    public String getFcoPolicyRiskKind() {
        return fcoPolicyRiskKind;
    }

    public void setFcoPolicyNopayDesc(String fcoPolicyNopayDesc) {
        this.fcoPolicyNopayDesc = fcoPolicyNopayDesc;
    }

    public String getFcoPolicyNopayDesc() {
        return fcoPolicyNopayDesc;
    }

    /**
     * The pay and endorsement counts are strings. A count like "3" must be parsed by the reader
     * before it can be used in arithmetic.
     */
    public void setFcoPolicyPayTimes(String fcoPolicyPayTimes) {
        this.fcoPolicyPayTimes = fcoPolicyPayTimes;
    }

    public String getFcoPolicyPayTimes() {
        return fcoPolicyPayTimes;
    }

    public void setFcoPolicyEndorTimes(String fcoPolicyEndorTimes) {
        this.fcoPolicyEndorTimes = fcoPolicyEndorTimes;
    }

    public String getFcoPolicyEndorTimes() {
        return fcoPolicyEndorTimes;
    }

    /**
     * reset does not clear this boolean. It keeps its last value across requests that reuse the
     * same form instance unless a request supplies it.
     */
    public void setFcoPolicyBusinessFlag(boolean fcoPolicyBusinessFlag) {
        this.fcoPolicyBusinessFlag = fcoPolicyBusinessFlag;
    }

    public boolean getFcoPolicyBusinessFlag() {
        return fcoPolicyBusinessFlag;
    }

    public void setFcoPolicyRemarks(String fcoPolicyRemarks) {
        this.fcoPolicyRemarks = fcoPolicyRemarks;
    }

    public String getFcoPolicyRemarks() {
        return fcoPolicyRemarks;
    }

    public void setFcoPolicyMakeComCode(String fcoPolicyMakeComCode) {
        this.fcoPolicyMakeComCode = fcoPolicyMakeComCode;
    }

    public String getFcoPolicyMakeComCode() {
        return fcoPolicyMakeComCode;
    }

    public void setFcoPolicyCreaterCode(String fcoPolicyCreaterCode) {
        this.fcoPolicyCreaterCode = fcoPolicyCreaterCode;
    }

    public String getFcoPolicyCreaterCode() {
        return fcoPolicyCreaterCode;
    }

    /**
     * The creation and update timestamps are plain text like the other dates. Nothing in this bean
     * sets them automatically.
     */
    public void setFcoPolicyCreateDTime(String fcoPolicyCreateDTime) {
        this.fcoPolicyCreateDTime = fcoPolicyCreateDTime;
    }

    public String getFcoPolicyCreateDTime() {
        return fcoPolicyCreateDTime;
    }

    public void setFcoPolicyUpdaterCode(String fcoPolicyUpdaterCode) {
        this.fcoPolicyUpdaterCode = fcoPolicyUpdaterCode;
    }

    public String getFcoPolicyUpdaterCode() {
        return fcoPolicyUpdaterCode;
    }

    public void setFcoPolicyUpdateDTime(String fcoPolicyUpdateDTime) {
        this.fcoPolicyUpdateDTime = fcoPolicyUpdateDTime;
    }

    public String getFcoPolicyUpdateDTime() {
        return fcoPolicyUpdateDTime;
    }

    /**
     * This is a string flag, separate from the numbered flags, and reset does not touch it.
     */
    public void setFcoPolicyFlag(String fcoPolicyFlag) {
        this.fcoPolicyFlag = fcoPolicyFlag;
    }

    public String getFcoPolicyFlag() {
        return fcoPolicyFlag;
    }

    /**
     * Each list getter returns the stored reference itself, or null if no setter has run. Request
     * population never fills these lists, so they stay null unless some code sets them.
     */
    public Collection getFcoItemList() {
        return fcoItemList;
    }

    public Collection getFcoTotList() {
        return fcoTotList;
    }

    public Collection getFcoClauseList() {
        return fcoClauseList;
    }

    public Collection getFcoSpecialList() {
        return fcoSpecialList;
    }

    public Collection getFcoCoinsList() {
        return fcoCoinsList;
    }

    public Collection getFcoPlaneList() {
        return fcoPlaneList;
    }
    
    public Collection getFsoPlanList() {
        return fsoPlanList;
    }

    /**
     * The setter keeps the caller's collection reference. Later changes made through that
     * reference show up in the form, and the raw Collection type puts no limit on element types.
     */
    public void setFcoItemList(Collection coll) {
        fcoItemList = coll;
    }

    public void setFcoTotList(Collection coll) {
        fcoTotList = coll;
    }

    public void setFcoClauseList(Collection coll) {
        fcoClauseList = coll;
    }

    public void setFcoSpecialList(Collection coll) {
        fcoSpecialList = coll;
    }

    public void setFcoCoinsList(Collection coll) {
        fcoCoinsList = coll;
    }

    public void setFcoPlaneList(Collection coll) {
        fcoPlaneList = coll;
    }
    
    public void setFsoPlanList(Collection coll) {
        fsoPlanList = coll;
    }

    /**
     * Returning null tells Struts there are no validation errors, so the request goes on to the
     * action whatever the field contents.
     */
    public ActionErrors validate(ActionMapping actionmapping, HttpServletRequest httpservletrequest) {
        return null;
    }

    /**
     * Struts calls reset before copying request parameters, and an unchecked HTML checkbox sends
     * no parameter at all. Clearing the checkbox booleans here makes a missing parameter mean
     * false. For example, if fcoPolicyFlag1 was true and the user unchecks it, the next request
     * carries no value, reset sets it to false, and population leaves it false.
     */
    public void reset(ActionMapping actionmapping, HttpServletRequest httpservletrequest) {
        fcoPolicyFlag0 = false;
        fcoPolicyFlag1 = false;
        fcoPolicyFlag2 = false;
        // Flag3 gets the text "0" rather than null, so readers see "0" when the request omits it.
        fcoPolicyFlag3 = "0";
        fcoPolicyFlag5 = false;
        fcoPolicyFlag7 = false;
        fcoPolicyFlag8 = false;
    }

    /**
     * The constructor does nothing. Strings and collections start null, booleans start false, and
     * fcoPolicyFlag3 stays null until reset first runs.
     */
    public PolicyForm() {
    }

    /**
     * Scalar policy fields backing the properties above. All start null and change only through
     * their setters.
     */
    private String fcoPolicyNoticeNo;
    private String fcoPolicyPolicyNo;
    private String fcoPolicyMainPolicyNo;
    private String fcoPolicyContractNo;
    private String fcoPolicyClassCode;
    private String fcoPolicyRiskCode;
    private String fcoPolicyComCode;
    private String fcoPolicyUwYear;
    private String fcoPolicyReportDate;
    private String fcoPolicyInsuredName;
    private String fcoPolicyRegionCode;
    private String fcoPolicyStartDate;
    private String fcoPolicyEndDate;
    private String fcoPolicyStartFixDate;
    private String fcoPolicyEndFixDate;
    private String fcoPolicyStartAddDate;
    private String fcoPolicyEndAddDate;
    private String fcoPolicyBusinessNature;
    private String fcoPolicyProductNature;
    private String fcoPolicyRegion;
    private String fcoPolicyRetroActive;
    private String fcoPolicyRegionFlag;
    private String fcoPolicyClaimFlag;
    private String fcoPolicyCrestaZone;
    private String fcoPolicyConstructStru;
    private String fcoPolicyConstructAge;
    private String fcoPolicyQuakeGrade;
    private String fcoPolicyItemName;
    private String fcoPolicyItemAddr;
    private String fcoPolicyTransMode;
    private String fcoPolicyConveyCode;
    private String fcoPolicyConveyName;
    private String fcoPolicyConveyType;
    private String fcoPolicyConveyFlag;
    private String fcoPolicyMakeYear;
    private String fcoPolicyDistance;
    private String fcoPolicyConveyGrade;
    private String fcoPolicyTonnage;
    private String fcoPolicyLoadTon;
    private String fcoPolicyCurrency;
    private String fcoPolicyAmount;
    private String fcoPolicySumAccumulate;
    private String fcoPolicySumSale;
    private String fcoPolicyRate;
    private String fcoPolicyPremium;
    private String fcoPolicyBrokerageRate;
    private String fcoPolicyBrokerage;
    private String fcoPolicyNetPremium;
    private String fcoPolicyRiskKind;
    private String fcoPolicyNopayDesc;
    private String fcoPolicyPayTimes;
    private String fcoPolicyEndorTimes;
    /**
     * The business flag is a boolean, unlike the string-typed claim and region flags beside it.
     */
    private boolean fcoPolicyBusinessFlag;
    private String fcoPolicyRemarks;
    private String fcoPolicyMakeComCode;
    private String fcoPolicyCreaterCode;
    private String fcoPolicyCreateDTime;
    private String fcoPolicyUpdaterCode;
    private String fcoPolicyUpdateDTime;
    private String fcoPolicyFlag;
    /**
     * These checkbox-style flags are reset on every request, except Flag3, which holds text and is
     * reset to "0". Flag4 and Flag6 do not exist, so no parameter with those names can be bound.
     */
    private boolean fcoPolicyFlag0;
    private boolean fcoPolicyFlag1;
    private boolean fcoPolicyFlag2;
    private String fcoPolicyFlag3;
    private boolean fcoPolicyFlag5;
    private boolean fcoPolicyFlag7;
    private boolean fcoPolicyFlag8;
    /**
     * The lists are read and written only through the accessors above. Their element types depend
     * entirely on the code that fills them.
     */
    private Collection fcoItemList;
    private Collection fcoTotList;
    private Collection fcoClauseList;
    private Collection fcoSpecialList;
    private Collection fcoCoinsList;
    private Collection fcoPlaneList;
    private Collection fsoPlanList;
}
