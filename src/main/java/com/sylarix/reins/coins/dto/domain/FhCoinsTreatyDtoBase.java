/*
 * Holds one coinsurance treaty header: identifiers, names, type codes, underwriting year, period
 * dates, three expense rates, status flags, and create, update and underwrite audit fields. String
 * fields start empty, and their setters store the StringUtils.rightTrim result of the argument.
 * DateTime fields each start as their own new DateTime() instance and the rates start at 0; the
 * setters for both store the argument as given. No setter checks one field against another, for
 * example that the start date comes before the end date.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsTreatyDtoBase</p>
 *  <p>Description: 摘要描述FhCoinsTreaty表Dto的基底類</p>
 */
public class FhCoinsTreatyDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The company, participant and risk base Dtos store treatyNo through the same rightTrim call.
     * Values set through setters on either side are therefore processed alike before they are
     * compared.
     */
    private String treatyNo = "";//主鍵
    private String exTreatyNo = "";//外部合約號碼
    private String optType="";//標識合約類型
    private String treatyName = "";//合約名稱
    private String treatyEName = "";//合約英文名稱
    private String coinsType = "";//分保類型
    /**
     * Kept as text, not a number. No format or length is enforced, so any string survives apart
     * from what rightTrim changes.
     */
    private String uwYear = "";//承保年度
    /**
     * Each DateTime default is a separate object per instance, so two fresh Dtos never share a
     * date object. A setter call replaces it with the caller's instance, and the getter returns
     * that same reference.
     */
    private DateTime startDate = new DateTime();//起始日期
    private DateTime endDate = new DateTime();//終止日期
    private DateTime extendDate = new DateTime();//展退期
    private String coinsPremiumType = "";//保費分攤條件
    /**
     * Together with the two fields below, this is a plain double that defaults to 0 and is never
     * checked for range or scale.
     */
    private double commRate = 0;//費用比例
    private double taxRate = 0;//稅金比例
    private double manageRate = 0;//管理費比例
    /**
     * Independent of extendDate: setting the date does not set this flag, and setting the flag
     * does not set the date.
     */
    private String extendFlag = "";//展退期標志
    private String stateFlag = "";//狀態標志
    private String remarks = "";//備註
    /**
     * The creater, updater and underwrite code/date pairs change only through explicit setter
     * calls. Nothing here fills in a date or a code automatically.
     */
    private String createrCode = "";//制作人代碼
    private DateTime createDate = new DateTime();//制作日期
    private String updaterCode = "";//修改人代碼
    private DateTime updateDate = new DateTime();//修改日期
    private String underwriteCode = "";//審核人代碼
    private DateTime underwriteendDate = new DateTime();//審核日期
    private String flag = "";//狀態

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setExTreatyNo(String exTreatyNo) {
        this.exTreatyNo = StringUtils.rightTrim(exTreatyNo);
    }
    public String getExTreatyNo() {
        return this.exTreatyNo;
    }


    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }
    public String getOptType() {
        return this.optType;
    }

    public void setTreatyName(String treatyName) {
        this.treatyName = StringUtils.rightTrim(treatyName);
    }

    public String getTreatyName() {
        return this.treatyName;
    }

    public void setTreatyEName(String treatyEName) {
        this.treatyEName = StringUtils.rightTrim(treatyEName);
    }

    public String getTreatyEName() {
        return this.treatyEName;
    }

    public void setCoinsType(String coinsType) {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }

    public String getCoinsType() {
        return this.coinsType;
    }

    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    public String getUwYear() {
        return this.uwYear;
    }

    /**
     * Assigns the argument directly. Passing null replaces the non-null default with null, which
     * getStartDate then returns; the other DateTime setters behave the same way.
     */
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

    public void setExtendDate(DateTime extendDate) {
        this.extendDate = extendDate;
    }

    public DateTime getExtendDate() {
        return this.extendDate;
    }

    public void setCoinsPremiumType(String coinsPremiumType) {
        this.coinsPremiumType = StringUtils.rightTrim(coinsPremiumType);
    }

    public String getCoinsPremiumType() {
        return this.coinsPremiumType;
    }

    public void setCommRate(double commRate) {
        this.commRate = commRate;
    }

    public double getCommRate() {
        return this.commRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    public void setManageRate(double manageRate) {
        this.manageRate = manageRate;
    }

    public double getManageRate() {
        return this.manageRate;
    }

    public void setExtendFlag(String extendFlag) {
        this.extendFlag = StringUtils.rightTrim(extendFlag);
    }

    public String getExtendFlag() {
        return this.extendFlag;
    }

    public void setStateFlag(String stateFlag) {
        this.stateFlag = StringUtils.rightTrim(stateFlag);
    }

    public String getStateFlag() {
        return this.stateFlag;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setCreaterCode(String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    public String getCreaterCode() {
        return this.createrCode;
    }

    public void setCreateDate(DateTime createDate) {
        this.createDate = createDate;
    }

    public DateTime getCreateDate() {
        return this.createDate;
    }

    public void setUpdaterCode(String updaterCode) {
        this.updaterCode = StringUtils.rightTrim(updaterCode);
    }

    public String getUpdaterCode() {
        return this.updaterCode;
    }

    public void setUpdateDate(DateTime updateDate) {
        this.updateDate = updateDate;
    }

    public DateTime getUpdateDate() {
        return this.updateDate;
    }

    public void setUnderwriteCode(String underwriteCode) {
        this.underwriteCode = StringUtils.rightTrim(underwriteCode);
    }

    public String getUnderwriteCode() {
        return this.underwriteCode;
    }

    public void setUnderwriteendDate(DateTime underwriteendDate) {
        this.underwriteendDate = underwriteendDate;
    }

    public DateTime getUnderwriteendDate() {
        return this.underwriteendDate;
    }

    /**
     * Separate from stateFlag; neither setter touches the other field.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

}
