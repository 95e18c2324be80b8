/*
 * Holds one reinsurer's base record as a serializable bean: codes, names, addresses, five credit
 * rating and rating-date pairs, inward and outward contact details, solvency and dispute flags
 * with their display names, capital figures and operator fields. Every field is reached only
 * through its own getter and setter, and no method reads or checks any other field. Most String
 * setters store StringUtils.rightTrim of the argument. The setters for the fourth and fifth
 * ratings, the flag names, the solvency and dispute flags, the capital strings and the
 * lowercase-named address pair store the argument unchanged. Every field starts as an empty
 * string, zero or a new DateTime, so a field that no setter has touched never returns null.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 分保人基本信息实体类</p>
 */
public class PrpDReinsDtoBase implements Serializable {
    /**
     * Computed from String.hashCode of the fully qualified class name, which Java defines the same
     * way on every JVM. Renaming the class or moving it to another package changes the value, and
     * previously serialized instances then fail to deserialize.
     */
    private static final long serialVersionUID = PrpDReinsDtoBase.class.getName().hashCode();
    /**
     * 分保人代码
     */
    private String reinsCode = "";

    /**
     * 序号
     */
    private int serialNo = 0;

    /**
     * 机构名称
     */
    private String longName = "";

    /**
     * 机构简称
     */
    private String shortName = "";

    /**
     * 机构属性
     */
    private String reinsType = "";

    /**
     * 国家或地区代码
     */
    private String regionCode = "";

    /**
     * 国家或地区名称
     */
    private String countryName = "";

    /**
     * 区域标志
     */
    private String locationFlag = "";

    /**
     * Display text paired with locationFlag. Nothing in the class derives one from the other, so a
     * caller that changes the flag must also set this name to keep the two consistent.
     */
    private String locationFlagName = "";//区域标志name

    /**
     * 中文地址
     */
    private String cAddr = "";

    /**
     * 英文地址
     */
    private String eAddr = "";

    /**
     * 信用等级
     */
    private String assessLevel = "";

    /**
     * 信用等级评定时间
     */
    private DateTime assessDate = new DateTime();

    /**
     * 信用等级2
     */
    private String assessLevel2 = "";

    /**
     * 信用等级评定时间2
     */
    private DateTime assessDate2 = new DateTime();

    /**
     * 信用等级3
     */
    private String assessLevel3 = "";

    /**
     * 信用等级评定时间3
     */
    private DateTime assessDate3 = new DateTime();

    /**
     * 信用等级4
     */
    private String assessLevel4 = "";

    /**
     * 信用等级评定时间4
     */
    private DateTime assessDate4 = new DateTime();

    /**
     * 分入联系人
     */
    private String ttyLinker = "";

    /**
     * 分入联系手机
     */
    private String ttyMobilPhone = "";

    /**
     * 分入电话
     */
    private String ttyPhone = "";

    /**
     * 分入联系传真
     */
    private String ttyFax = "";

    /**
     * 分入联系邮箱
     */
    private String ttyEmail = "";

    /**
     * 分出联系人
     */
    private String facLinker = "";

    /**
     * 分出联系手机
     */
    private String facMobilPhone = "";

    /**
     * 分出电话
     */
    private String facPhone = "";

    /**
     * 分出联系传真
     */
    private String facFax = "";

    /**
     * 分出联系邮箱
     */
    private String facEmail = "";

    /**
     * 网址
     */
    private String webAddress = "";

    /**
     * 汇总单位代码
     */
    private String upperReinsCode = "";

    /**
     * 币别标志
     */
    private String currencyFlag = "";

    /**
     * 备注
     */
    private String remarks = "";

    /**
     * 更新时间
     */
    private DateTime chgDate = new DateTime();

    /**
     * 新的单位代码
     */
    private String newReinsCode = "";

    /**
     * 是否有效
     */
    private String validStatus = "";

    /**
     * 操作人员代码
     */
    private String operatorCode = "";

    /**
     * 操作日期和时间
     */
    private String operatedTime = "";
    /**
     * These three codes get no comment of their own. Their setters pass input through rightTrim,
     * and no other method in the class reads them.
     */
    private String reinsKind = "";
    private String flag = "";
    private String reinsFlag = "";

    //偿付能力得分等级
    private String solvencyFlag = "";
    //偿付能力得分等级name
    private String solvencyFlagName = "";
    //是否存在争议
    private String illegalFlag = "";
    //是否存在争议name
    private String illegalFlagName = "";

    /**
     * Both capital figures are kept as text, so any arithmetic must parse them first. Their
     * setters store the argument as given.
     */
    private String capital = "";        //注册资本

    private String capitalReserves = "";    //资本公积金

    /**
     * Both double fields default to 0, so an unset value cannot be told apart from a real zero.
     */
    private double srsk = 0;    //风险最低资本

    private double srsrf0 = 0;  //转换因子等级

    /**
     * 信用等级5
     */
    private String assessLevel5 = "";

    /**
     * 信用等级评定时间5
     */
    private DateTime assessDate5 = new DateTime();

    /**
     * Leaves every field at its declared initial value. Callers fill the bean through setters
     * afterwards.
     */
    public PrpDReinsDtoBase() {
    }

    /**
     * Stores the result of StringUtils.rightTrim rather than the raw argument, so getReinsCode can
     * return something other than what was passed. Code that compares reinsurer codes should
     * compare against the stored value.
     */
    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setLongName(String longName) {
        this.longName = StringUtils.rightTrim(longName);
    }

    public String getLongName() {
        return longName;
    }

    public void setShortName(String shortName) {
        this.shortName = StringUtils.rightTrim(shortName);
    }

    public String getShortName() {
        return shortName;
    }

    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return reinsType;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = StringUtils.rightTrim(regionCode);
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = StringUtils.rightTrim(countryName);
    }

    public String getCountryName() {
        return countryName;
    }

    public void setLocationFlag(String locationFlag) {
        this.locationFlag = StringUtils.rightTrim(locationFlag);
    }

    public String getLocationFlag() {
        return locationFlag;
    }

    /**
     * Writes the same cAddr field as setcAddr further down. This one passes input through
     * rightTrim and setcAddr does not, so whether the stored address is trimmed depends on which
     * setter a caller or a bean framework picks. The same holds for setEAddr and seteAddr.
     */
    public void setCAddr(String cAddr) {
        this.cAddr = StringUtils.rightTrim(cAddr);
    }

    public String getCAddr() {
        return cAddr;
    }

    public void setEAddr(String eAddr) {
        this.eAddr = StringUtils.rightTrim(eAddr);
    }

    public String getEAddr() {
        return eAddr;
    }

    public void setAssessLevel(String assessLevel) {
        this.assessLevel = StringUtils.rightTrim(assessLevel);
    }

    public String getAssessLevel() {
        return assessLevel;
    }

    /**
     * Assigned directly, with no rightTrim and no check. A null argument replaces the initial
     * DateTime, and getAssessDate then returns null; the same applies to every DateTime setter in
     * the class.
     */
    public void setAssessDate(DateTime assessDate) {
        this.assessDate = assessDate;
    }

    public DateTime getAssessDate() {
        return assessDate;
    }

    public void setAssessLevel2(String assessLevel2) {
        this.assessLevel2 = StringUtils.rightTrim(assessLevel2);
    }

    public String getAssessLevel2() {
        return assessLevel2;
    }

    public void setAssessDate2(DateTime assessDate2) {
        this.assessDate2 = assessDate2;
    }

    public DateTime getAssessDate2() {
        return assessDate2;
    }

    public void setAssessLevel3(String assessLevel3) {
        this.assessLevel3 = StringUtils.rightTrim(assessLevel3);
    }

    public String getAssessLevel3() {
        return assessLevel3;
    }

    public void setAssessDate3(DateTime assessDate3) {
        this.assessDate3 = assessDate3;
    }

    public DateTime getAssessDate3() {
        return assessDate3;
    }

    public void setTtyLinker(String ttyLinker) {
        this.ttyLinker = StringUtils.rightTrim(ttyLinker);
    }

    public String getTtyLinker() {
        return ttyLinker;
    }

    public void setTtyMobilPhone(String ttyMobilPhone) {
        this.ttyMobilPhone = StringUtils.rightTrim(ttyMobilPhone);
    }

    public String getTtyMobilPhone() {
        return ttyMobilPhone;
    }

    public void setTtyPhone(String ttyPhone) {
        this.ttyPhone = StringUtils.rightTrim(ttyPhone);
    }

    public String getTtyPhone() {
        return ttyPhone;
    }

    public void setTtyFax(String ttyFax) {
        this.ttyFax = StringUtils.rightTrim(ttyFax);
    }

    public String getTtyFax() {
        return ttyFax;
    }

    public void setTtyEmail(String ttyEmail) {
        this.ttyEmail = StringUtils.rightTrim(ttyEmail);
    }

    public String getTtyEmail() {
        return ttyEmail;
    }

    public void setFacLinker(String facLinker) {
        this.facLinker = StringUtils.rightTrim(facLinker);
    }

    public String getFacLinker() {
        return facLinker;
    }

    public void setFacMobilPhone(String facMobilPhone) {
        this.facMobilPhone = StringUtils.rightTrim(facMobilPhone);
    }

    public String getFacMobilPhone() {
        return facMobilPhone;
    }

    public void setFacPhone(String facPhone) {
        this.facPhone = StringUtils.rightTrim(facPhone);
    }

    public String getFacPhone() {
        return facPhone;
    }

    public void setFacFax(String facFax) {
        this.facFax = StringUtils.rightTrim(facFax);
    }

    public String getFacFax() {
        return facFax;
    }

    public void setFacEmail(String facEmail) {
        this.facEmail = StringUtils.rightTrim(facEmail);
    }

    public String getFacEmail() {
        return facEmail;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = StringUtils.rightTrim(webAddress);
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setUpperReinsCode(String upperReinsCode) {
        this.upperReinsCode = StringUtils.rightTrim(upperReinsCode);
    }

    public String getUpperReinsCode() {
        return upperReinsCode;
    }

    public void setCurrencyFlag(String currencyFlag) {
        this.currencyFlag = StringUtils.rightTrim(currencyFlag);
    }

    public String getCurrencyFlag() {
        return currencyFlag;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * chgDate changes only through this setter, and no other method sets it when fields change.
     * Callers must set it themselves.
     */
    public void setChgDate(DateTime chgDate) {
        this.chgDate = chgDate;
    }

    public DateTime getChgDate() {
        return chgDate;
    }

    public void setNewReinsCode(String newReinsCode) {
        this.newReinsCode = StringUtils.rightTrim(newReinsCode);
    }

    public String getNewReinsCode() {
        return newReinsCode;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatedTime(String operatedTime) {
        this.operatedTime = StringUtils.rightTrim(operatedTime);
    }

    public String getOperatedTime() {
        return operatedTime;
    }

    public void setReinsKind(String reinsKind) {
        this.reinsKind = StringUtils.rightTrim(reinsKind);
    }

    public String getReinsKind() {
        return reinsKind;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }

    public void setReinsFlag(String reinsFlag) {
        this.reinsFlag = StringUtils.rightTrim(reinsFlag);
    }

    public String getReinsFlag() {
        return reinsFlag;
    }

    public String getAssessLevel4() {
        return assessLevel4;
    }

    /**
     * Unlike the setters for levels one to three, this one stores the argument without rightTrim,
     * so trailing characters survive into getAssessLevel4.
     */
    public void setAssessLevel4(String assessLevel4) {
        this.assessLevel4 = assessLevel4;
    }

    public DateTime getAssessDate4() {
        return assessDate4;
    }

    public void setAssessDate4(DateTime assessDate4) {
        this.assessDate4 = assessDate4;
    }

    public String getSolvencyFlag() {
        return solvencyFlag;
    }

    /**
     * Stores the flag untrimmed. solvencyFlagName is set separately and never derived here, so
     * both must be updated together.
     */
    public void setSolvencyFlag(String solvencyFlag) {
        this.solvencyFlag = solvencyFlag;
    }

    public String getIllegalFlag() {
        return illegalFlag;
    }

    public void setIllegalFlag(String illegalFlag) {
        this.illegalFlag = illegalFlag;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getCapitalReserves() {
        return capitalReserves;
    }

    public void setCapitalReserves(String capitalReserves) {
        this.capitalReserves = capitalReserves;
    }

    /**
     * serialNo is an int that starts at 0 and is stored as given. No method assigns or increments
     * it automatically.
     */
    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getSolvencyFlagName() {
        return solvencyFlagName;
    }

    public void setSolvencyFlagName(String solvencyFlagName) {
        this.solvencyFlagName = solvencyFlagName;
    }

    public String getIllegalFlagName() {
        return illegalFlagName;
    }

    public void setIllegalFlagName(String illegalFlagName) {
        this.illegalFlagName = illegalFlagName;
    }

    public String getLocationFlagName() {
        return locationFlagName;
    }

    public void setLocationFlagName(String locationFlagName) {
        this.locationFlagName = locationFlagName;
    }

    /**
     * Reads the same field as getCAddr. The duplicate lowercase accessor pair means two bean
     * property names map to one address value.
     */
    public String getcAddr() {
        return cAddr;
    }

    public void setcAddr(String cAddr) {
        this.cAddr = cAddr;
    }

    public String geteAddr() {
        return eAddr;
    }

    public void seteAddr(String eAddr) {
        this.eAddr = eAddr;
    }

    public double getSrsk() {
        return srsk;
    }

    /**
     * Stores the double as given, with no range or NaN check.
     */
    public void setSrsk(double srsk) {
        this.srsk = srsk;
    }

    public double getSrsrf0() {
        return srsrf0;
    }

    public void setSrsrf0(double srsrf0) {
        this.srsrf0 = srsrf0;
    }

    public String getAssessLevel5() {
        return assessLevel5;
    }

    /**
     * The fifth rating level follows the fourth in storing its argument untrimmed. Its date
     * counterpart starts as a new DateTime, like the other rating dates.
     */
    public void setAssessLevel5(String assessLevel5) {
        this.assessLevel5 = assessLevel5;
    }

    public DateTime getAssessDate5() {
        return assessDate5;
    }

    public void setAssessDate5(DateTime assessDate5) {
        this.assessDate5 = assessDate5;
    }
}
