package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Every field starts non-null: "" for text, 0 for numbers and a new DateTime for dates. A fresh
 * instance therefore returns no null from any getter.
 */
public class PrpPReinsDtoBase implements Serializable {

    /**
     * String.hashCode is fixed by the Java specification, so this ID survives recompiles and field
     * changes. It changes only when the class is renamed or its package moves, and that breaks
     * reading of instances serialized before.
     */
    private static final long serialVersionUID = PrpPReinsDtoBase.class.getName().hashCode();

    /**
     * 再保险人编码
     */
    private String reinsCode = "";

    /**
     * 序号
     */
    private int serialNo;

    /**
     * 全名
     */
    private String longName = "";

    /**
     * 简称
     */
    private String shortName = "";

    /**
     * 再保类型
     */
    private String reinsType = "";

    /**
     * 所属区域
     */
    private String regionCode = "";

    /**
     * 国家名
     */
    private String countryName = "";

    /**
     * 本地外地标识
     */
    private String locationFlag = "";

    /**
     * 本地外地标识名称
     */
    private String locationFlagName = "";

    /**
     * 中文地址
     */
    private String cAddr = "";

    /**
     * 英文地址
     */
    private String eAddr = "";

    /**
     * 原专业信用等级
     */
    private String assessLevel = "";

    /**
     * 原专业信用评定开始日期
     */
    private DateTime assessDate = new DateTime();

    /**
     * 直接财产信用等级
     */
    private String assessLevel2 = "";

    /**
     * 直接财产信用评定开始日期
     */
    private DateTime assessDate2 = new DateTime();

    /**
     * 直接非寿险等级
     */
    private String assessLevel3 = "";

    /**
     * 直接非寿险信用评定开始日期
     */
    private DateTime assessDate3 = new DateTime();

    /**
     * 直接寿险等级
     */
    private String assessLevel4 = "";

    /**
     * 直接寿险信用评定开始日期
     */
    private DateTime assessDate4 = new DateTime();

    /**
     * 再保险联系人
     */
    private String ttyLinker = "";

    /**
     * 再保险联系人手机
     */
    private String ttyMobilPhone = "";

    /**
     * 再保险联系人电话
     */
    private String ttyPhone = "";

    /**
     * 再保险联系人传真
     */
    private String ttyFax = "";

    /**
     * 再保险联系人邮箱
     */
    private String ttyEmail = "";

    /**
     * 临保联系人
     */
    private String facLinker = "";

    /**
     * 临保联系人手机
     */
    private String facMobilPhone = "";

    /**
     * 临保联系人电话
     */
    private String facPhone = "";

    /**
     * 临保联系人传真
     */
    private String facFax = "";

    /**
     * 临保联系人邮箱
     */
    private String facEmail = "";

    /**
     * 网址
     */
    private String webAddress = "";

    /**
     * 上一级再保险人码
     */
    private String upperReinsCode = "";

    /**
     * 计价标志
     */
    private String currencyFlag = "";

    /**
     * 备注
     */
    private String remarks = "";

    /**
     * 记录更新时间
     */
    private DateTime chgDate = new DateTime();

    /**
     * 新再保险人
     */
    private String newReinsCode = "";

    /**
     * 再保险人状态
     */
    private String validStatus = "";

    /**
     * 经办人
     */
    private String operatorCode = "";

    /**
     * 经办时间
     */
    private String operatedTime = "";

    /**
     * 险种
     */
    private String reinsKind = "";

    /**
     * 有效维护标示
     */
    private String flag = "";

    /**
     * 再保险标识
     */
    private String reinsFlag = "";

    /**
     * 偿付能力达标标识
     */
    private String solvencyFlag = "";

    /**
     * 非法标识
     */
    private String illegalFlag = "";

    /**
     * 注册资金
     */
    private String capital = "";

    /**
     * 资本公积
     */
    private String capitalReserves = "";

    /**
     * 偿付能力达标标识名称
     */
    private String solvencyFlagName = "";

    /**
     * 非法标识名称
     */
    private String illegalFlagName = "";

    /**
     * 安全限额
     */
    private double srsk = 0;

    /**
     * 安全系数
     */
    private double srsrf0 = 0;
    
    /**
     * 基础资质信用等级
     */
    private String assessLevel5 = "";

    /**
     * 基础资质信用评定开始日期
     */
    private DateTime assessDate5 = new DateTime();
    

    /**
     * @param reinsCode the reinsCode to set
     */
    public void setReinsCode(String reinsCode) {
        // From here through setReinsFlag, String setters pass their value through
        // StringUtils.rightTrim. The setters after setReinsFlag, and setcAddr and seteAddr, store
        // the raw value.
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    /**
     * @return the reinsCode
     */
    public String getReinsCode() {
        return reinsCode;
    }

    /**
     * @param longName the longName to set
     */
    public void setLongName(String longName) {
        this.longName = StringUtils.rightTrim(longName);
    }

    /**
     * @return the longName
     */
    public String getLongName() {
        return longName;
    }

    /**
     * @param shortName the shortName to set
     */
    public void setShortName(String shortName) {
        this.shortName = StringUtils.rightTrim(shortName);
    }

    /**
     * @return the shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * @param reinsType the reinsType to set
     */
    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    /**
     * @return the reinsType
     */
    public String getReinsType() {
        return reinsType;
    }

    /**
     * @param regionCode the regionCode to set
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = StringUtils.rightTrim(regionCode);
    }

    /**
     * @return the regionCode
     */
    public String getRegionCode() {
        return regionCode;
    }

    /**
     * @param countryName the countryName to set
     */
    public void setCountryName(String countryName) {
        this.countryName = StringUtils.rightTrim(countryName);
    }

    /**
     * @return the countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * @param locationFlag the locationFlag to set
     */
    public void setLocationFlag(String locationFlag) {
        this.locationFlag = StringUtils.rightTrim(locationFlag);
    }

    /**
     * @return the locationFlag
     */
    public String getLocationFlag() {
        return locationFlag;
    }

    /**
     * @param cAddr the cAddr to set
     */
    public void setCAddr(String cAddr) {
        // setCAddr and setcAddr further down write the same cAddr field. This one goes through
        // rightTrim and the lower-case one does not, so the stored text depends on which setter is
        // called.
        this.cAddr = StringUtils.rightTrim(cAddr);
    }

    /**
     * @return the cAddr
     */
    public String getCAddr() {
        // getCAddr and getcAddr return the same field.
        return cAddr;
    }

    /**
     * @param eAddr the eAddr to set
     */
    public void setEAddr(String eAddr) {
        // setEAddr and seteAddr further down write the same eAddr field. Only this one goes
        // through rightTrim.
        this.eAddr = StringUtils.rightTrim(eAddr);
    }

    /**
     * @return the eAddr
     */
    public String getEAddr() {
        // getEAddr and geteAddr return the same field.
        return eAddr;
    }

    /**
     * @param assessLevel the assessLevel to set
     */
    public void setAssessLevel(String assessLevel) {
        this.assessLevel = StringUtils.rightTrim(assessLevel);
    }

    /**
     * @return the assessLevel
     */
    public String getAssessLevel() {
        return assessLevel;
    }

    /**
     * @param assessDate the assessDate to set
     */
    public void setAssessDate(DateTime assessDate) {
        // The caller's reference is stored, so caller and DTO share one DateTime object
        // afterwards. A null argument replaces the default instance.
        this.assessDate = assessDate;
    }

    /**
     * @return the assessDate
     */
    public DateTime getAssessDate() {
        // Returns the stored reference itself, not a copy.
        return assessDate;
    }

    /**
     * @param assessLevel2 the assessLevel2 to set
     */
    public void setAssessLevel2(String assessLevel2) {
        this.assessLevel2 = StringUtils.rightTrim(assessLevel2);
    }

    /**
     * @return the assessLevel2
     */
    public String getAssessLevel2() {
        return assessLevel2;
    }

    /**
     * @param assessDate2 the assessDate2 to set
     */
    public void setAssessDate2(DateTime assessDate2) {
        // Same as setAssessDate: the reference is shared and null is accepted.
        this.assessDate2 = assessDate2;
    }

    /**
     * @return the assessDate2
     */
    public DateTime getAssessDate2() {
        return assessDate2;
    }

    /**
     * @param assessLevel3 the assessLevel3 to set
     */
    public void setAssessLevel3(String assessLevel3) {
        this.assessLevel3 = StringUtils.rightTrim(assessLevel3);
    }

    /**
     * @return the assessLevel3
     */
    public String getAssessLevel3() {
        return assessLevel3;
    }

    /**
     * @param assessDate3 the assessDate3 to set
     */
    public void setAssessDate3(DateTime assessDate3) {
        // Same as setAssessDate: the reference is shared and null is accepted.
        this.assessDate3 = assessDate3;
    }

    /**
     * @return the assessDate3
     */
    public DateTime getAssessDate3() {
        return assessDate3;
    }

    /**
     * @param ttyLinker the ttyLinker to set
     */
    public void setTtyLinker(String ttyLinker) {
        this.ttyLinker = StringUtils.rightTrim(ttyLinker);
    }

    /**
     * @return the ttyLinker
     */
    public String getTtyLinker() {
        return ttyLinker;
    }

    /**
     * @param ttyMobilPhone the ttyMobilPhone to set
     */
    public void setTtyMobilPhone(String ttyMobilPhone) {
        this.ttyMobilPhone = StringUtils.rightTrim(ttyMobilPhone);
    }

    /**
     * @return the ttyMobilPhone
     */
    public String getTtyMobilPhone() {
        return ttyMobilPhone;
    }

    /**
     * @param ttyPhone the ttyPhone to set
     */
    public void setTtyPhone(String ttyPhone) {
        this.ttyPhone = StringUtils.rightTrim(ttyPhone);
    }

    /**
     * @return the ttyPhone
     */
    public String getTtyPhone() {
        return ttyPhone;
    }

    /**
     * @param ttyFax the ttyFax to set
     */
    public void setTtyFax(String ttyFax) {
        this.ttyFax = StringUtils.rightTrim(ttyFax);
    }

    /**
     * @return the ttyFax
     */
    public String getTtyFax() {
        return ttyFax;
    }

    /**
     * @param ttyEmail the ttyEmail to set
     */
    public void setTtyEmail(String ttyEmail) {
        this.ttyEmail = StringUtils.rightTrim(ttyEmail);
    }

    /**
     * @return the ttyEmail
     */
    public String getTtyEmail() {
        return ttyEmail;
    }

    /**
     * @param facLinker the facLinker to set
     */
    public void setFacLinker(String facLinker) {
        this.facLinker = StringUtils.rightTrim(facLinker);
    }

    /**
     * @return the facLinker
     */
    public String getFacLinker() {
        return facLinker;
    }

    /**
     * @param facMobilPhone the facMobilPhone to set
     */
    public void setFacMobilPhone(String facMobilPhone) {
        this.facMobilPhone = StringUtils.rightTrim(facMobilPhone);
    }

    /**
     * @return the facMobilPhone
     */
    public String getFacMobilPhone() {
        return facMobilPhone;
    }

    /**
     * @param facPhone the facPhone to set
     */
    public void setFacPhone(String facPhone) {
        this.facPhone = StringUtils.rightTrim(facPhone);
    }

    /**
     * @return the facPhone
     */
    public String getFacPhone() {
        return facPhone;
    }

    /**
     * @param facFax the facFax to set
     */
    public void setFacFax(String facFax) {
        this.facFax = StringUtils.rightTrim(facFax);
    }

    /**
     * @return the facFax
     */
    public String getFacFax() {
        return facFax;
    }

    /**
     * @param facEmail the facEmail to set
     */
    public void setFacEmail(String facEmail) {
        this.facEmail = StringUtils.rightTrim(facEmail);
    }

    /**
     * @return the facEmail
     */
    public String getFacEmail() {
        return facEmail;
    }

    /**
     * @param webAddress the webAddress to set
     */
    public void setWebAddress(String webAddress) {
        this.webAddress = StringUtils.rightTrim(webAddress);
    }

    /**
     * @return the webAddress
     */
    public String getWebAddress() {
        return webAddress;
    }

    /**
     * @param upperReinsCode the upperReinsCode to set
     */
    public void setUpperReinsCode(String upperReinsCode) {
        this.upperReinsCode = StringUtils.rightTrim(upperReinsCode);
    }

    /**
     * @return the upperReinsCode
     */
    public String getUpperReinsCode() {
        return upperReinsCode;
    }

    /**
     * @param currencyFlag the currencyFlag to set
     */
    public void setCurrencyFlag(String currencyFlag) {
        this.currencyFlag = StringUtils.rightTrim(currencyFlag);
    }

    /**
     * @return the currencyFlag
     */
    public String getCurrencyFlag() {
        return currencyFlag;
    }

    /**
     * @param remarks the remarks to set
     */
    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param chgDate the chgDate to set
     */
    public void setChgDate(DateTime chgDate) {
        // Same as setAssessDate: the reference is shared and null is accepted.
        this.chgDate = chgDate;
    }

    /**
     * @return the chgDate
     */
    public DateTime getChgDate() {
        return chgDate;
    }

    /**
     * @param newReinsCode the newReinsCode to set
     */
    public void setNewReinsCode(String newReinsCode) {
        this.newReinsCode = StringUtils.rightTrim(newReinsCode);
    }

    /**
     * @return the newReinsCode
     */
    public String getNewReinsCode() {
        return newReinsCode;
    }

    /**
     * @param validStatus the validStatus to set
     */
    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    /**
     * @return the validStatus
     */
    public String getValidStatus() {
        return validStatus;
    }

    /**
     * @param operatorCode the operatorCode to set
     */
    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    /**
     * @return the operatorCode
     */
    public String getOperatorCode() {
        return operatorCode;
    }

    /**
     * @param operatedTime the operatedTime to set
     */
    public void setOperatedTime(String operatedTime) {
        // operatedTime is plain text, unlike chgDate. No date parsing or format check happens on
        // it.
        this.operatedTime = StringUtils.rightTrim(operatedTime);
    }

    /**
     * @return the operatedTime
     */
    public String getOperatedTime() {
        return operatedTime;
    }

    /**
     * @param reinsKind the reinsKind to set
     */
    public void setReinsKind(String reinsKind) {
        this.reinsKind = StringUtils.rightTrim(reinsKind);
    }

    /**
     * @return the reinsKind
     */
    public String getReinsKind() {
        return reinsKind;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * @return the flag
     */
    public String getFlag() {
        return flag;
    }

    /**
     * @param reinsFlag the reinsFlag to set
     */
    public void setReinsFlag(String reinsFlag) {
        this.reinsFlag = StringUtils.rightTrim(reinsFlag);
    }

    /**
     * @return the reinsFlag
     */
    public String getReinsFlag() {
        return reinsFlag;
    }

    /**
     * @return the assessLevel4
     */
    public String getAssessLevel4() {
        return assessLevel4;
    }

    /**
     * @param assessLevel4
     *            the assessLevel4 to set
     */
    public void setAssessLevel4(String assessLevel4) {
        // No rightTrim here, unlike assessLevel to assessLevel3. Trailing spaces are kept, and a
        // null argument is stored, so getAssessLevel4 can then return null.
        this.assessLevel4 = assessLevel4;
    }

    /**
     * @return the assessDate4
     */
    public DateTime getAssessDate4() {
        return assessDate4;
    }

    /**
     * @param assessDate4
     *            the assessDate4 to set
     */
    public void setAssessDate4(DateTime assessDate4) {
        // Same as setAssessDate: the reference is shared and null is accepted.
        this.assessDate4 = assessDate4;
    }

    /**
     * @return the solvencyFlag
     */
    public String getSolvencyFlag() {
        return solvencyFlag;
    }

    /**
     * @param solvencyFlag
     *            the solvencyFlag to set
     */
    public void setSolvencyFlag(String solvencyFlag) {
        // Stored raw, without rightTrim; null is kept as null.
        this.solvencyFlag = solvencyFlag;
    }

    /**
     * @return the illegalFlag
     */
    public String getIllegalFlag() {
        return illegalFlag;
    }

    /**
     * @param illegalFlag
     *            the illegalFlag to set
     */
    public void setIllegalFlag(String illegalFlag) {
        // Stored raw, without rightTrim; null is kept as null.
        this.illegalFlag = illegalFlag;
    }

    /**
     * @return the capital
     */
    public String getCapital() {
        return capital;
    }

    /**
     * @param capital
     *            the capital to set
     */
    public void setCapital(String capital) {
        // capital is held as text with no numeric check or trimming, so any string, null included,
        // is kept as passed.
        this.capital = capital;
    }

    /**
     * @return the capitalReserves
     */
    public String getCapitalReserves() {
        return capitalReserves;
    }

    /**
     * @param capitalReserves
     *            the capitalReserves to set
     */
    public void setCapitalReserves(String capitalReserves) {
        // Like capital, capitalReserves is kept as passed, with no numeric check or trimming.
        this.capitalReserves = capitalReserves;
    }

    /**
     * @return the serialNo
     */
    public int getSerialNo() {
        return serialNo;
    }

    /**
     * @param serialNo
     *            the serialNo to set
     */
    public void setSerialNo(int serialNo) {
        // serialNo defaults to 0 and accepts any int, negatives included.
        this.serialNo = serialNo;
    }

    /**
     * @param solvencyFlagName
     *            the solvencyFlagName to set
     */
    public void setSolvencyFlagName(String solvencyFlagName) {
        // Stored raw, without rightTrim.
        this.solvencyFlagName = solvencyFlagName;
    }

    /**
     * @return the solvencyFlagName
     */
    public String getSolvencyFlagName() {
        return solvencyFlagName;
    }

    /**
     * @param illegalFlagName
     *            the illegalFlagName to set
     */
    public void setIllegalFlagName(String illegalFlagName) {
        // Stored raw, without rightTrim.
        this.illegalFlagName = illegalFlagName;
    }

    /**
     * @return the illegalFlagName
     */
    public String getIllegalFlagName() {
        return illegalFlagName;
    }

    /**
     * @return the locationFlagName
     */
    public String getLocationFlagName() {
        return locationFlagName;
    }

    /**
     * @param locationFlagName
     *            the locationFlagName to set
     */
    public void setLocationFlagName(String locationFlagName) {
        // Stored raw, without rightTrim.
        this.locationFlagName = locationFlagName;
    }

    /**
     * @return the cAddr
     */
    public String getcAddr() {
        return cAddr;
    }

    /**
     * @param cAddr
     *            the cAddr to set
     */
    public void setcAddr(String cAddr) {
        // Writes the same field as setCAddr but skips rightTrim.
        this.cAddr = cAddr;
    }

    /**
     * @return the eAddr
     */
    public String geteAddr() {
        return eAddr;
    }

    /**
     * @param eAddr
     *            the eAddr to set
     */
    public void seteAddr(String eAddr) {
        // Writes the same field as setEAddr but skips rightTrim.
        this.eAddr = eAddr;
    }

    public double getSrsk() {
        return srsk;
    }

    public void setSrsk(double srsk) {
        // Defaults to 0; any double, including negative values or NaN, is stored unchecked.
        this.srsk = srsk;
    }

    public double getSrsrf0() {
        return srsrf0;
    }

    public void setSrsrf0(double srsrf0) {
        // Defaults to 0; any double is stored unchecked.
        this.srsrf0 = srsrf0;
    }

	public String getAssessLevel5() {
		return assessLevel5;
	}

	public void setAssessLevel5(String assessLevel5) {
		// Stored raw, unlike assessLevel to assessLevel3, so trailing spaces and null are kept.
		this.assessLevel5 = assessLevel5;
	}

	public DateTime getAssessDate5() {
		return assessDate5;
	}

	public void setAssessDate5(DateTime assessDate5) {
		// Same as setAssessDate: the reference is shared and null is accepted.
		this.assessDate5 = assessDate5;
	}


}
