/*
 * Holds one report row for a policy or notice: identifying text, amount and premium both as
 * numbers and as preformatted strings, four DateTime values, flags, a serial number and seven
 * collections. Most String setters pass their argument through StringUtils.rightTrim before
 * storing it, so getters return that processed form; setStrNopay alone stores its String
 * unchanged. Numbers, the boolean, dates and collections are stored as given. Fields start at 0,
 * false, the empty string, a fresh DateTime or null, so on a new object only the collection
 * getters return null.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;
import java.util.Collection;


public class TtyReportPrintDto implements Serializable {

    private String noticeNo = "";
    private String policyNo = "";
    private String riskCode = "";
    private String insuredName = "";
    private double rate = 0;
    private String riskKind = "";
    /**
     * Each instance creates its own four DateTime objects when it is constructed. The date setters
     * replace the reference without copying it, so a DateTime passed in stays shared with the
     * caller; if it is mutable, later changes to it show up here.
     */
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    private DateTime startAddDate = new DateTime();
    private DateTime endAddDate = new DateTime();


    private String remarks = "";
    private String flag = "";
    private String currency = "";
    /**
     * amount and premium are independent of amountStr and premiumStr. Setting one does not update
     * the other, so both must be set for the printed text and the numeric totals to agree.
     */
    private double amount = 0;
    private double premium = 0;
    private String kindCode = "";
    private String itemName= "";
    private String itemAddr = "";
    private String postCode = "";
    private String calculateFlag = "";
    private String amountStr = "";
    private String premiumStr = "";
    private boolean quakeExtendFlag = false;

    private int serialNo = 0;

    /**
     * Unlike the other String fields, its setter skips rightTrim, so the value is kept exactly as
     * passed, null included.
     */
    private String strNopay = "";

    /**
     * All seven collections are raw, start null, and are stored and returned by reference. An
     * element's type is not checked until a reader casts it.
     */
    private Collection ttyReportPrintDtoListQG = null;
    private Collection fcoPolicyDtoListCLarge = null;
    private Collection fcoPolicyDtoListCSmall = null;
    private Collection fcoPolicyDtoListOil = null;
    /**
     * The digits in names such as 16011602 and 1502ZAG are part of the getter and setter names, so
     * any lookup by property name must spell them exactly.
     */
    private Collection fcoPolicyDtoList16011602 = null;
    private Collection fcoPolicyDtoList1502ZAG = null;
    private Collection fcoPolicyDtoListY = null;

    public void setNoticeNo(String noticeNo) {
        // This and the other trimming setters depend on StringUtils.rightTrim. What a null
        // argument ends up as depends on that method, not on this class.
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }
    public String getNoticeNo() {
        return this.noticeNo;
    }
    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo() {
        return this.policyNo;
    }
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode() {
        return this.riskCode;
    }
    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }
    public String getInsuredName() {
        return this.insuredName;
    }
    public void setRate(double rate) {
        this.rate = rate;
    }
    public double getRate() {
        return this.rate;
    }
    public void setRiskKind(String riskKind) {
        this.riskKind = StringUtils.rightTrim(riskKind);
    }
    public String getRiskKind() {
        return this.riskKind;
    }
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }
    public DateTime getStartDate() {
        return this.startDate;
    }
    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }
    public DateTime getEndDate() {
        return this.endDate;
    }
    public void setStartAddDate(DateTime startAddDate) {
        this.startAddDate = startAddDate;
    }
    public DateTime getStartAddDate() {
        return this.startAddDate;
    }
    public void setEndAddDate(DateTime endAddDate) {
        this.endAddDate = endAddDate;
    }
    public DateTime getEndAddDate() {
        return this.endAddDate;
    }
    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }
    public String getRemarks() {
        return this.remarks;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency() {
        return this.currency;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public double getAmount() {
        return this.amount;
    }
    public void setPremium(double premium) {
        this.premium = premium;
    }
    public double getPremium() {
        return this.premium;
    }
    public void setKindCode(String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }
    public String getKindCode() {
        return this.kindCode;
    }
    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }
    public String getItemName() {
        return this.itemName;
    }
    public void setItemAddr(String itemAddr) {
        this.itemAddr = StringUtils.rightTrim(itemAddr);
    }
    public String getItemAddr() {
        return this.itemAddr;
    }
    public void setPostCode(String postCode) {
        this.postCode = StringUtils.rightTrim(postCode);
    }
    public String getPostCode() {
        return this.postCode;
    }
    public void setCalculateFlag(String calculateFlag) {
        this.calculateFlag = StringUtils.rightTrim(calculateFlag);
    }
    public String getCalculateFlag() {
        return this.calculateFlag;
    }
    public void setAmountStr(String amountStr) {
        this.amountStr = StringUtils.rightTrim(amountStr);
    }
    public String getAmountStr() {
        return this.amountStr;
    }
    public void setPremiumStr(String premiumStr) {
        this.premiumStr = StringUtils.rightTrim(premiumStr);
    }
    public String getPremiumStr() {
        return this.premiumStr;
    }
    public void setQuakeExtendFlag(boolean quakeExtendFlag){
        this.quakeExtendFlag = quakeExtendFlag;
    }
    /**
     * A boolean getter with the get prefix. java.beans.Introspector accepts that form, so the bean
     * property is still quakeExtendFlag.
     */
    public boolean getQuakeExtendFlag(){
        return this.quakeExtendFlag;
    }
    /**
     * serialNo defaults to 0 and is never assigned automatically; whoever numbers the rows must
     * set it.
     */
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
    public int getSerialNo() {
        return this.serialNo;
    }
    public void setStrNopay(String strNopay) {
        this.strNopay = strNopay;
    }
    public String getStrNopay() {
        return this.strNopay;
    }
    /**
     * Keeps the given collection itself, so adding to that collection afterwards changes what
     * getTtyReportPrintDtoListQG returns.
     */
    public void setTtyReportPrintDtoListQG(Collection ttyReportPrintDtoListQG)
    {
      this.ttyReportPrintDtoListQG = ttyReportPrintDtoListQG;
    }

    public Collection getTtyReportPrintDtoListQG()
    {
      return ttyReportPrintDtoListQG;
    }
    public void setFcoPolicyDtoListCLarge(Collection fcoPolicyDtoListCLarge)
    {
      this.fcoPolicyDtoListCLarge = fcoPolicyDtoListCLarge;
    }

    public Collection getFcoPolicyDtoListCLarge()
    {
      return fcoPolicyDtoListCLarge;
    }
    public void setFcoPolicyDtoListCSmall(Collection fcoPolicyDtoListCSmall)
    {
      this.fcoPolicyDtoListCSmall = fcoPolicyDtoListCSmall;
    }

    public Collection getFcoPolicyDtoListCSmall()
    {
      return fcoPolicyDtoListCSmall;
    }

    public void setFcoPolicyDtoListOil(Collection fcoPolicyDtoListOil)
    {
      this.fcoPolicyDtoListOil = fcoPolicyDtoListOil;
    }
    public Collection getFcoPolicyDtoListOil()
    {
      return fcoPolicyDtoListOil;
    }

    public void setFcoPolicyDtoList16011602(Collection fcoPolicyDtoList16011602)
    {
      this.fcoPolicyDtoList16011602 = fcoPolicyDtoList16011602;
    }
    public Collection getFcoPolicyDtoList16011602()
    {
      return fcoPolicyDtoList16011602;
    }

    public void setFcoPolicyDtoList1502ZAG(Collection fcoPolicyDtoList1502ZAG)
    {
      this.fcoPolicyDtoList1502ZAG = fcoPolicyDtoList1502ZAG;
    }

    public Collection getFcoPolicyDtoList1502ZAG()
    {
      return fcoPolicyDtoList1502ZAG;
    }
    public void setFcoPolicyDtoListY(Collection fcoPolicyDtoListY)
    {
      this.fcoPolicyDtoListY = fcoPolicyDtoListY;
    }

    public Collection getFcoPolicyDtoListY()
    {
      return fcoPolicyDtoListY;
    }

}
