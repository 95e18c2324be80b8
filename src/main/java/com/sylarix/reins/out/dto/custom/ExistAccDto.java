/*
 * Represents one existing account bill row. It holds bill identifiers and kind, project, insured
 * and treaty data, counterpart and payee, original and settlement amounts, and audit fields. Every
 * String setter passes its argument through StringUtils.rightTrim before storing it, while double
 * and DateTime setters store values as given. No value is computed from another, so the original
 * balance, settlement balance and settlement rate agree only if whoever fills the object makes
 * them agree.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p/>
 * Title: ExistAccDto
 * </p>
 */
public class ExistAccDto implements Serializable {
    /**
     * String defaults are assigned directly and so skip rightTrim; only values that go through a
     * setter are passed to it.
     */
    private String accNo = ""; //账单号 
    private String optType = ""; //入账类别 
    /**
     * The codes noted on accType and accKind are not checked by their setters, which store any
     * string after rightTrim.
     */
    private String accType = ""; //账单类型 ABCDE
    private String accKind = ""; //账单种类 1寿险2非寿险3摊回清单
    private String comCode = ""; //项目代码 
    private String comName = ""; //项目名称 
    private String insuredName = ""; //被保险人 
    /**
     * damageDate and accDate are the only DateTime fields. They bypass rightTrim, and their
     * setters may replace the default with null.
     */
    private DateTime damageDate = new DateTime(); //出险日期 
    private String treatyNo = ""; //接受合约代码 
    private String treatyName = ""; //接受合约名称 
    /**
     * accPeriod and uwYear are text, so they keep the caller's formatting except for what
     * rightTrim changes.
     */
    private String accPeriod = ""; //账期 
    private String repolicyNo = ""; //保单号 
    private String recertifyNo = ""; //我司批单号
    private String drCertifyNo = ""; //分出方批单号
    private String yourRef = ""; //出单公司回溯号
    /**
     * facFlag, sepeFlag and flag are free strings, and no setter compares them against a set of
     * codes.
     */
    private String facFlag = ""; //事故临分标记
    /**
     * setReinsType stores any string after rightTrim; the listed codes are not enforced.
     */
    private String reinsType = ""; //对方类别 1直接经纪人2间接经纪人3分保接受人
    private String reinsCode = ""; //对方代码 
    private String reinsName = ""; //对方名称 
    private String payCode = ""; //付款代码 
    private String payName = ""; //付款名称 
    private String uwYear = ""; //会计年度 
    private String classCode = ""; //险类 
    private String riskCode = ""; //险种 
    /**
     * Rates and amounts are doubles with no rounding, so their scale is whatever the caller
     * supplies.
     */
    private double shareRate = 0d; //分出比率 
    /**
     * currency1, balance1 and exchRate1 make up the settlement set, and currency and balance the
     * original set. No setter touches a sibling, so changing balance leaves balance1 and exchRate1
     * as they were.
     */
    private String currency1 = ""; //结算货币 
    private double balance1 = 0d; //结算差额 
    private double exchRate1 = 0d; //结算汇率 
    private String currency = ""; //原币币种 
    private double balance = 0d; //原币差额 
    /**
     * Accessed as getOSLoss and setOSLoss, so bean introspection names the property OSLoss,
     * keeping both leading capitals.
     */
    private double oSLoss = 0d; //余额 
    private String remarks = ""; //摘要 
    private String memo = ""; //备注 
    private String sepeFlag = ""; //特殊账单标记 
    private String settleType = ""; //结算时点 
    private String makeComCode = ""; //制单公司代码 
    private DateTime accDate = new DateTime(); //入账日期 
    private String createrCode = ""; //创建人代码 
    /**
     * Creation and update times are Strings, not DateTime, so unlike damageDate and accDate they
     * pass through rightTrim and keep the caller's text format.
     */
    private String createDTime = ""; //创建时间 
    private String updaterCode = ""; //操作人代码 
    private String updateDTime = ""; //操作时间
    private String belongType = ""; //归属标记
    private String businessFlag = "";//业务区分
    private String flag = "";//账单标记
    private String sectionNo = "";     //段号
    private String comCName= "";//项目中文名称
    /**
     * Being a double, it is stored by setDangerNo as given with no trimming, unlike sectionNo.
     */
    private double dangerNo = 0d; //分保号
    public void setAccNo(String accNo) {
        // The getter returns rightTrim's result, so it is not necessarily the exact argument
        // passed here.
        this.accNo = StringUtils.rightTrim(accNo);
    }

    public String getAccNo() {
        return this.accNo;
    }

    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    public String getOptType() {
        return this.optType;
    }

    public void setAccType(String accType) {
        this.accType = StringUtils.rightTrim(accType);
    }

    public String getAccType() {
        return this.accType;
    }

    public void setAccKind(String accKind) {
        this.accKind = StringUtils.rightTrim(accKind);
    }

    public String getAccKind() {
        return this.accKind;
    }

    /**
     * comCode, comName and comCName are three separate fields, and setting one does not fill the
     * others.
     */
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setComName(String comName) {
        this.comName = StringUtils.rightTrim(comName);
    }

    public String getComName() {
        return this.comName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setDamageDate(DateTime damageDate) {
        this.damageDate = damageDate;
    }

    public DateTime getDamageDate() {
        return this.damageDate;
    }

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setTreatyName(String treatyName) {
        this.treatyName = StringUtils.rightTrim(treatyName);
    }

    public String getTreatyName() {
        return this.treatyName;
    }

    public void setAccPeriod(String accPeriod) {
        this.accPeriod = StringUtils.rightTrim(accPeriod);
    }

    public String getAccPeriod() {
        return this.accPeriod;
    }

    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo() {
        return this.repolicyNo;
    }

    public void setRecertifyNo(String recertifyNo) {
        this.recertifyNo = StringUtils.rightTrim(recertifyNo);
    }

    public String getRecertifyNo() {
        return this.recertifyNo;
    }

    public void setDrCertifyNo(String drCertifyNo) {
        this.drCertifyNo = StringUtils.rightTrim(drCertifyNo);
    }

    public String getDrCertifyNo() {
        return this.drCertifyNo;
    }

    public void setYourRef(String yourRef) {
        this.yourRef = StringUtils.rightTrim(yourRef);
    }

    public String getYourRef() {
        return this.yourRef;
    }

    public void setFacFlag(String facFlag) {
        this.facFlag = StringUtils.rightTrim(facFlag);
    }

    public String getFacFlag() {
        return this.facFlag;
    }

    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return this.reinsType;
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return this.reinsCode;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return this.reinsName;
    }

    /**
     * payCode and payName are set apart from reinsCode and reinsName, and nothing copies the
     * counterpart into the payee.
     */
    public void setPayCode(String payCode) {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return this.payCode;
    }

    public void setPayName(String payName) {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return this.payName;
    }

    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    public String getUwYear() {
        return this.uwYear;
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

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setCurrency1(String currency1) {
        this.currency1 = StringUtils.rightTrim(currency1);
    }

    public String getCurrency1() {
        return this.currency1;
    }

    /**
     * Stored as given, sign included, so a negative difference stays negative.
     */
    public void setBalance1(double balance1) {
        this.balance1 = balance1;
    }

    public double getBalance1() {
        return this.balance1;
    }

    /**
     * Defaults to 0d, which cannot be told apart from a rate that was set to zero.
     */
    public void setExchRate1(double exchRate1) {
        this.exchRate1 = exchRate1;
    }

    public double getExchRate1() {
        return this.exchRate1;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setOSLoss(double oSLoss) {
        this.oSLoss = oSLoss;
    }

    public double getOSLoss() {
        return this.oSLoss;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setMemo(String memo) {
        this.memo = StringUtils.rightTrim(memo);
    }

    public String getMemo() {
        return this.memo;
    }

    public void setSepeFlag(String sepeFlag) {
        this.sepeFlag = StringUtils.rightTrim(sepeFlag);
    }

    public String getSepeFlag() {
        return this.sepeFlag;
    }

    public void setSettleType(String settleType) {
        this.settleType = StringUtils.rightTrim(settleType);
    }

    public String getSettleType() {
        return this.settleType;
    }

    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    public String getMakeComCode() {
        return this.makeComCode;
    }

    public void setAccDate(DateTime accDate) {
        this.accDate = accDate;
    }

    public DateTime getAccDate() {
        return this.accDate;
    }

    /**
     * Audit codes and times are plain strings, and nothing here fills them when other fields
     * change.
     */
    public void setCreaterCode(String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    public String getCreaterCode() {
        return this.createrCode;
    }

    public void setCreateDTime(String createDTime) {
        this.createDTime = StringUtils.rightTrim(createDTime);
    }

    public String getCreateDTime() {
        return this.createDTime;
    }

    public void setUpdaterCode(String updaterCode) {
        this.updaterCode = StringUtils.rightTrim(updaterCode);
    }

    public String getUpdaterCode() {
        return this.updaterCode;
    }

    public void setUpdateDTime(String updateDTime) {
        this.updateDTime = StringUtils.rightTrim(updateDTime);
    }

    public String getUpdateDTime() {
        return this.updateDTime;
    }

    public void setBelongType(String belongType) {
        this.belongType = StringUtils.rightTrim(belongType);
    }

    public String getBelongType() {
        return this.belongType;
    }

    /**
     * belongType and businessFlag pass through rightTrim here, while the ComInforDto accessors of
     * the same names store them untouched.
     */
    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = StringUtils.rightTrim(businessFlag);
    }

    public String getBusinessFlag() {
        return this.businessFlag;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * Passes through rightTrim like comName but is held apart from it.
     */
    public void setComCName(String comCName) {
        this.comCName = StringUtils.rightTrim(comCName);
    }

    public String getComCName() {
        return this.comCName;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    /**
     * Reads the same sectionNo field as getSectionNo, so both names return the value last stored
     * by setSectionNo.
     */
    public String getSecitonNo() {
        return this.sectionNo;
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setDangerNo(double dangerNo) {
        this.dangerNo = dangerNo;
    }

    /**
     * Returns 0d when setDangerNo was never called.
     */
    public double getDangerNo() {
        return this.dangerNo;
    }
}
