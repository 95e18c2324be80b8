package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>
 * Title: 业务系统返还信息主表(Entity:PrpJpayRefMain)
 * </p>
 */
public class PrpJpayRefMainDtoBase implements Serializable {
    /**
     * definition the version of class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字段：返还号（保单号）
     */
    private String payRefNo = "";

    /**
     * 字段：序号
     */
    private int serialNo = 0;

    /**
     * 字段：返还号（保单号）类型
     */
    private String payRefNoType = "";

    /**
     * 字段：出单代码
     */
    private String visaCode = "";

    /**
     * 字段：出单序号
     */
    private String visaSerialNo = "";

    /**
     * 字段：打印时间
     */
    private DateTime printDate = new DateTime();

    /**
     * 字段：打印员代码
     */
    private String printerCode = "";

    /**
     * 字段：印制者(填单业务员代码)
     */
    private String visaHandler = "";

    /**
     * 字段：投保人（姓名或单位名称）
     */
    private String payRefName = "";

    /**
     * 字段：证件类型
     */
    private String identifyType = "";

    /**
     * 字段：证件号码
     */
    private String identifyNumber = "";

    /**
     * 字段：备注
     */
    private String remark = "";

    /**
     * 字段：承保机构代码
     */
    private String packAgeCode = "";

    /**
     * 字段：承保机构名称
     */
    private String packAgeUnit = "";

    /**
     * 字段：出单日期
     */
    private DateTime packAgeDate = new DateTime();

    /**
     * 字段：收费机构代码
     */
    private String payRefCode = "";

    /**
     * 字段：收费机构名称
     */
    private String payRefUnit = "";

    /**
     * 字段：收费时间
     */
    private DateTime payRefDate = new DateTime();

    /**
     * 字段：货币种类
     */
    private String currency2 = "";

    /**
     * 字段：返还保费(单位:元)
     */
    private double payRefFee = 0;

    /**
     * 字段：中心机构代码
     */
    private String centerCode = "";

    /**
     * 字段：支公司/营销部机构代码
     */
    private String branchCode = "";

    /**
     * 字段：帐簿类别代码
     */
    private String accBookType = "";

    /**
     * 字段：帐簿牌号
     */
    private String accBookCode = "";

    /**
     * 字段：年月
     */
    private String yearMonth = "";

    /**
     * 字段：凭证号
     */
    private String voucherNo = "";

    /**
     * 字段：统计标志
     */
    private String flag = "";

    /**
     * 字段：操作时间
     */
    private DateTime operateDate = new DateTime();

    /**
     * 字段：付款日期
     */
    private DateTime payRefDatetime = new DateTime();

    
    /**
     * set 返还号（保单号）.
     * 
     * @param payRefNo String for 返还号（保单号）
     */
    public void setPayRefNo(String payRefNo) {
        // String setters here store StringUtils.rightTrim's result. Fields default to "", so unset
        // values read back as empty strings, not null.
        this.payRefNo = StringUtils.rightTrim(payRefNo);
    }

    /**
     * get 返还号（保单号）.
     * 
     * @return String 返还号（保单号）
     */
    public String getPayRefNo() {
        return this.payRefNo;
    }

    /**
     * set 序号.
     * 
     * @param serialNo int for 序号
     */
    public void setSerialNo(int serialNo) {
        // An int that defaults to 0, so an unset serial number reads the same as an explicit 0.
        // There is no range check.
        this.serialNo = serialNo;
    }

    /**
     * get 序号.
     * 
     * @return int 序号
     */
    public int getSerialNo() {
        return this.serialNo;
    }

    /**
     * set 返还号（保单号）类型.
     * 
     * @param payRefNoType String for 返还号（保单号）类型
     */
    public void setPayRefNoType(String payRefNoType) {
        this.payRefNoType = StringUtils.rightTrim(payRefNoType);
    }

    /**
     * get 返还号（保单号）类型.
     * 
     * @return String 返还号（保单号）类型
     */
    public String getPayRefNoType() {
        return this.payRefNoType;
    }

    /**
     * set 出单代码.
     * 
     * @param visaCode String for 出单代码
     */
    public void setVisaCode(String visaCode) {
        this.visaCode = StringUtils.rightTrim(visaCode);
    }

    /**
     * get 出单代码.
     * 
     * @return String 出单代码
     */
    public String getVisaCode() {
        return this.visaCode;
    }

    /**
     * set 出单序号.
     * 
     * @param visaSerialNo String for 出单序号
     */
    public void setVisaSerialNo(String visaSerialNo) {
        this.visaSerialNo = StringUtils.rightTrim(visaSerialNo);
    }

    /**
     * get 出单序号.
     * 
     * @return String 出单序号
     */
    public String getVisaSerialNo() {
        return this.visaSerialNo;
    }

    /**
     * set 打印时间.
     * 
     * @param printDate DateTime for 打印时间
     */
    public void setPrintDate(DateTime printDate) {
        // Keeps the caller's DateTime reference without copying it. Null is accepted and then
        // returned by getPrintDate in place of the default.
        this.printDate = printDate;
    }

    /**
     * get 打印时间.
     * 
     * @return DateTime 打印时间
     */
    public DateTime getPrintDate() {
        return this.printDate;
    }

    /**
     * set 打印员代码.
     * 
     * @param printerCode String for 打印员代码
     */
    public void setPrinterCode(String printerCode) {
        this.printerCode = StringUtils.rightTrim(printerCode);
    }

    /**
     * get 打印员代码.
     * 
     * @return String 打印员代码
     */
    public String getPrinterCode() {
        return this.printerCode;
    }

    /**
     * set 印制者(填单业务员代码).
     * 
     * @param visaHandler String for 印制者(填单业务员代码)
     */
    public void setVisaHandler(String visaHandler) {
        this.visaHandler = StringUtils.rightTrim(visaHandler);
    }

    /**
     * get 印制者(填单业务员代码).
     * 
     * @return String 印制者(填单业务员代码)
     */
    public String getVisaHandler() {
        return this.visaHandler;
    }

    /**
     * set 投保人（姓名或单位名称）.
     * 
     * @param payRefName String for 投保人（姓名或单位名称）
     */
    public void setPayRefName(String payRefName) {
        this.payRefName = StringUtils.rightTrim(payRefName);
    }

    /**
     * get 投保人（姓名或单位名称）.
     * 
     * @return String 投保人（姓名或单位名称）
     */
    public String getPayRefName() {
        return this.payRefName;
    }

    /**
     * set 证件类型.
     * 
     * @param identifyType String for 证件类型
     */
    public void setIdentifyType(String identifyType) {
        this.identifyType = StringUtils.rightTrim(identifyType);
    }

    /**
     * get 证件类型.
     * 
     * @return String 证件类型
     */
    public String getIdentifyType() {
        return this.identifyType;
    }

    /**
     * set 证件号码.
     * 
     * @param identifyNumber String for 证件号码
     */
    public void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = StringUtils.rightTrim(identifyNumber);
    }

    /**
     * get 证件号码.
     * 
     * @return String 证件号码
     */
    public String getIdentifyNumber() {
        return this.identifyNumber;
    }

    /**
     * set 备注.
     * 
     * @param remark String for 备注
     */
    public void setRemark(String remark) {
        this.remark = StringUtils.rightTrim(remark);
    }

    /**
     * get 备注.
     * 
     * @return String 备注
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * set 承保机构代码.
     * 
     * @param packAgeCode String for 承保机构代码
     */
    public void setPackAgeCode(String packAgeCode) {
        this.packAgeCode = StringUtils.rightTrim(packAgeCode);
    }

    /**
     * get 承保机构代码.
     * 
     * @return String 承保机构代码
     */
    public String getPackAgeCode() {
        return this.packAgeCode;
    }

    /**
     * set 承保机构名称.
     * 
     * @param packAgeUnit String for 承保机构名称
     */
    public void setPackAgeUnit(String packAgeUnit) {
        this.packAgeUnit = StringUtils.rightTrim(packAgeUnit);
    }

    /**
     * get 承保机构名称.
     * 
     * @return String 承保机构名称
     */
    public String getPackAgeUnit() {
        return this.packAgeUnit;
    }

    /**
     * set 出单日期.
     * 
     * @param packAgeDate DateTime for 出单日期
     */
    public void setPackAgeDate(DateTime packAgeDate) {
        // Same reference rule as setPrintDate: no copy is made, and null replaces the default.
        this.packAgeDate = packAgeDate;
    }

    /**
     * get 出单日期.
     * 
     * @return DateTime 出单日期
     */
    public DateTime getPackAgeDate() {
        return this.packAgeDate;
    }

    /**
     * set 收费机构代码.
     * 
     * @param payRefCode String for 收费机构代码
     */
    public void setPayRefCode(String payRefCode) {
        this.payRefCode = StringUtils.rightTrim(payRefCode);
    }

    /**
     * get 收费机构代码.
     * 
     * @return String 收费机构代码
     */
    public String getPayRefCode() {
        return this.payRefCode;
    }

    /**
     * set 收费机构名称.
     * 
     * @param payRefUnit String for 收费机构名称
     */
    public void setPayRefUnit(String payRefUnit) {
        this.payRefUnit = StringUtils.rightTrim(payRefUnit);
    }

    /**
     * get 收费机构名称.
     * 
     * @return String 收费机构名称
     */
    public String getPayRefUnit() {
        return this.payRefUnit;
    }

    /**
     * set 收费时间.
     * 
     * @param payRefDate DateTime for 收费时间
     */
    public void setPayRefDate(DateTime payRefDate) {
        this.payRefDate = payRefDate;
    }

    /**
     * get 收费时间.
     * 
     * @return DateTime 收费时间
     */
    public DateTime getPayRefDate() {
        return this.payRefDate;
    }

    /**
     * set 货币种类.
     * 
     * @param currency2 String for 货币种类
     */
    public void setCurrency2(String currency2) {
        // payRefFee carries no currency of its own. This code is the only record of which currency
        // that amount is in, so read the two together.
        this.currency2 = StringUtils.rightTrim(currency2);
    }

    /**
     * get 货币种类.
     * 
     * @return String 货币种类
     */
    public String getCurrency2() {
        return this.currency2;
    }

    /**
     * set 返还保费(单位:元).
     * 
     * @param payRefFee double for 返还保费(单位:元)
     */
    public void setPayRefFee(double payRefFee) {
        // Stored as given, with no rounding. As a double, 0.1 + 0.2 sums to 0.30000000000000004,
        // so round refund totals to two decimals before comparing them.
        this.payRefFee = payRefFee;
    }

    /**
     * get 返还保费(单位:元).
     * 
     * @return double 返还保费(单位:元)
     */
    public double getPayRefFee() {
        // Returns 0 when never set, the same as a true zero refund.
        return this.payRefFee;
    }

    /**
     * set 中心机构代码.
     * 
     * @param centerCode String for 中心机构代码
     */
    public void setCenterCode(String centerCode) {
        this.centerCode = StringUtils.rightTrim(centerCode);
    }

    /**
     * get 中心机构代码.
     * 
     * @return String 中心机构代码
     */
    public String getCenterCode() {
        return this.centerCode;
    }

    /**
     * set 支公司/营销部机构代码.
     * 
     * @param branchCode String for 支公司/营销部机构代码
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = StringUtils.rightTrim(branchCode);
    }

    /**
     * get 支公司/营销部机构代码.
     * 
     * @return String 支公司/营销部机构代码
     */
    public String getBranchCode() {
        return this.branchCode;
    }

    /**
     * set 帐簿类别代码.
     * 
     * @param accBookType String for 帐簿类别代码
     */
    public void setAccBookType(String accBookType) {
        this.accBookType = StringUtils.rightTrim(accBookType);
    }

    /**
     * get 帐簿类别代码.
     * 
     * @return String 帐簿类别代码
     */
    public String getAccBookType() {
        return this.accBookType;
    }

    /**
     * set 帐簿牌号.
     * 
     * @param accBookCode String for 帐簿牌号
     */
    public void setAccBookCode(String accBookCode) {
        this.accBookCode = StringUtils.rightTrim(accBookCode);
    }

    /**
     * get 帐簿牌号.
     * 
     * @return String 帐簿牌号
     */
    public String getAccBookCode() {
        return this.accBookCode;
    }

    /**
     * set 年月.
     * 
     * @param yearMonth String for 年月
     */
    public void setYearMonth(String yearMonth) {
        // No format is enforced on this text. Any parsing or ordering done by callers depends on
        // the format the writer used.
        this.yearMonth = StringUtils.rightTrim(yearMonth);
    }

    /**
     * get 年月.
     * 
     * @return String 年月
     */
    public String getYearMonth() {
        return this.yearMonth;
    }

    /**
     * set 凭证号.
     * 
     * @param voucherNo String for 凭证号
     */
    public void setVoucherNo(String voucherNo) {
        // This single voucher number is set independently of the voucherNoVec collection in
        // PrpJpayRefMainDto. Nothing keeps the two in step.
        this.voucherNo = StringUtils.rightTrim(voucherNo);
    }

    /**
     * get 凭证号.
     * 
     * @return String 凭证号
     */
    public String getVoucherNo() {
        return this.voucherNo;
    }

    /**
     * set 统计标志.
     * 
     * @param flag String for 统计标志
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * get 统计标志.
     * 
     * @return String 统计标志
     */
    public String getFlag() {
        return this.flag;
    }

    /**
     * set 操作时间.
     * 
     * @param operateDate DateTime for 操作时间
     */
    public void setOperateDate(DateTime operateDate) {
        // Keeps the caller's reference; null is accepted.
        this.operateDate = operateDate;
    }

    /**
     * get 操作时间.
     * 
     * @return DateTime 操作时间
     */
    public DateTime getOperateDate() {
        return this.operateDate;
    }

    /**
     * set 付款日期.
     * 
     * @param payRefDatetime DateTime for 付款日期
     */
    public void setPayRefDatetime(DateTime payRefDatetime) {
        // Separate from payRefDate, with its own setter and default. Setting one never updates the
        // other.
        this.payRefDatetime = payRefDatetime;
    }

    /**
     * get 付款日期.
     * 
     * @return DateTime 付款日期
     */
    public DateTime getPayRefDatetime() {
        return this.payRefDatetime;
    }

}
