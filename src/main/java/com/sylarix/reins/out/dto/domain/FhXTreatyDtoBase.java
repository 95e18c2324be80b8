/*
 * Holds one reinsurance treaty record as a serializable bean: codes and names, underwriting year,
 * period dates, premium figures, status, audit details and create and update stamps. Callers fill
 * it through setters and read it through getters. No accessor reads any other field, so setters
 * may be called in any order. String setters, except the one for calculateFlag, pass each value
 * through StringUtils.rightTrim before storing it. The constructor gives each of the six DateTime
 * fields an object, so date getters return null only after a caller sets null.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * String fields start as empty strings and number fields at zero, so a new instance can be read
 * without null checks on them. Only the date fields depend on the constructor for their starting
 * values.
 */
public class FhXTreatyDtoBase implements Serializable {

    /**
     * Java serialization compares this fixed ID when reading a stream. Keeping it at 1L lets data
     * written earlier be read after compatible field changes, while changing it makes old streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 分保协议编码
    private String treatyCode = "";

    // 外部分保协议编码
    private String exTreatyNo = "";

    // 参考号码
    private String refNo = "";

    // 分保协议名称
    private String treatyName = "";

    // 英文协议名称
    private String treatyEName = "";

    // 业务年度
    private String uWYear = "";

    // 累计险种
    private String nPrpType = "";

    // 协议起始日
    private DateTime startDate;

    // 协议终止日
    private DateTime endDate;

    // 保费基准
    private String gnpicalBase = "";

    // 主币种
    private String mainCurr = "";

    // 预估保费
    private double estiGnpi = 0.0;

    // 已成交保费
    private double gnpi = 0.0;

    // 条款描述
    private String ttyDesc = "";

    // 协议状态
    private String ttyStatus = "";

    // 协议险种基准
    private String ttyxlBase = "";

    // 审核人
    private String checkCode = "";

    // 审核日期
    private DateTime checkDate;

    // 赔付方案类型
    private String optType = "";

    // 备注说明
    private String reMarks = "";

    // 扩展终止日期
    private DateTime extEndDate;

    // 实际保费
    private double actualGnpi = 0.0;

    // 手续费率
    private double favourRate = 0.0;

    // 协议简称
    private String shortName = "";

    // 协议类型（合约、临分）
    private String treatyType = "";

    // 合约层级个数
    private int layerCount = 0;

    // 创建人
    private String createCode = "";

    // 创建时间
    private DateTime createDate;

    // 更新人
    private String updateCode = "";

    // 更新时间
    private DateTime updateDate;

    // 标志位
    private String flag = "";

    // 接收数据标志
    private String dataFlag = "";
    
    //协议层是否已经全部计算
    private String calculateFlag="";

    /**
     * 默认构造方法
     */
    public FhXTreatyDtoBase() {
        // Each date field gets its own new DateTime, so the six fields never start out as one
        // shared object; what value the no-argument DateTime holds is decided by that class.
        startDate = new DateTime();
        endDate = new DateTime();
        checkDate = new DateTime();
        extEndDate = new DateTime();
        createDate = new DateTime();
        updateDate = new DateTime();
    }

    /**
     * Stores the result of StringUtils.rightTrim rather than the raw argument, and getTreatyCode
     * returns that stored result; what is stored for a null argument depends on that utility.
     */
    public void setTreatyCode(String treatyCode) {
        this.treatyCode = StringUtils.rightTrim(treatyCode);
    }

    public String getTreatyCode() {
        return this.treatyCode;
    }

    public void setExTreatyNo(String exTreatyNo) {
        this.exTreatyNo = StringUtils.rightTrim(exTreatyNo);
    }

    public String getExTreatyNo() {
        return this.exTreatyNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = StringUtils.rightTrim(refNo);
    }

    public String getRefNo() {
        return this.refNo;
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

    /**
     * The underwriting year is kept as a String, so any comparison or sort on it is textual, not
     * numeric.
     */
    public void setUWYear(String uWYear) {
        this.uWYear = StringUtils.rightTrim(uWYear);
    }

    public String getUWYear() {
        return this.uWYear;
    }

    public void setNPrpType(String nPrpType) {
        this.nPrpType = StringUtils.rightTrim(nPrpType);
    }

    public String getNPrpType() {
        return this.nPrpType;
    }

    /**
     * Date setters keep the caller's reference without copying, so the DTO and the caller hold the
     * same DateTime object. Passing null replaces the constructor default, and getStartDate then
     * returns null.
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

    public void setGnpicalBase(String gnpicalBase) {
        this.gnpicalBase = StringUtils.rightTrim(gnpicalBase);
    }

    public String getGnpicalBase() {
        return this.gnpicalBase;
    }

    public void setMainCurr(String mainCurr) {
        this.mainCurr = StringUtils.rightTrim(mainCurr);
    }

    public String getMainCurr() {
        return this.mainCurr;
    }

    /**
     * Number setters store the double as given, with no rounding or range check; since the field
     * starts at 0.0, an estimate never set reads as zero, not as missing.
     */
    public void setEstiGnpi(double estiGnpi) {
        this.estiGnpi = estiGnpi;
    }

    public double getEstiGnpi() {
        return this.estiGnpi;
    }

    public void setGnpi(double gnpi) {
        this.gnpi = gnpi;
    }

    public double getGnpi() {
        return this.gnpi;
    }

    public void setTtyDesc(String ttyDesc) {
        this.ttyDesc = StringUtils.rightTrim(ttyDesc);
    }

    public String getTtyDesc() {
        return this.ttyDesc;
    }

    public void setTtyStatus(String ttyStatus) {
        this.ttyStatus = StringUtils.rightTrim(ttyStatus);
    }

    public String getTtyStatus() {
        return this.ttyStatus;
    }

    public void setTtyxlBase(String ttyxlBase) {
        this.ttyxlBase = StringUtils.rightTrim(ttyxlBase);
    }

    public String getTtyxlBase() {
        return this.ttyxlBase;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = StringUtils.rightTrim(checkCode);
    }

    public String getCheckCode() {
        return this.checkCode;
    }

    public void setCheckDate(DateTime checkDate) {
        this.checkDate = checkDate;
    }

    public DateTime getCheckDate() {
        return this.checkDate;
    }

    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    public String getOptType() {
        return this.optType;
    }

    public void setReMarks(String reMarks) {
        this.reMarks = StringUtils.rightTrim(reMarks);
    }

    public String getReMarks() {
        return this.reMarks;
    }

    public void setExtEndDate(DateTime extEndDate) {
        this.extEndDate = extEndDate;
    }

    public DateTime getExtEndDate() {
        return this.extEndDate;
    }

    public void setActualGnpi(double actualGnpi) {
        this.actualGnpi = actualGnpi;
    }

    public double getActualGnpi() {
        return this.actualGnpi;
    }

    /**
     * Stored as a plain double; nothing in this class fixes whether the rate is a fraction such as
     * 0.15 or a percentage such as 15.
     */
    public void setFavourRate(double favourRate) {
        this.favourRate = favourRate;
    }

    public double getFavourRate() {
        return this.favourRate;
    }

    public void setShortName(String shortName) {
        this.shortName = StringUtils.rightTrim(shortName);
    }

    public String getShortName() {
        return this.shortName;
    }

    public void setTreatyType(String treatyType) {
        this.treatyType = StringUtils.rightTrim(treatyType);
    }

    public String getTreatyType() {
        return this.treatyType;
    }

    /**
     * Any int is accepted, negatives included, and the count is not checked against any list of
     * layers; it stays 0 until set.
     */
    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
    }

    public int getLayerCount() {
        return this.layerCount;
    }

    public void setCreateCode(String createCode) {
        this.createCode = StringUtils.rightTrim(createCode);
    }

    public String getCreateCode() {
        return this.createCode;
    }

    /**
     * Audit stamps are never filled in by this class; the constructor default stays until a caller
     * sets a date here.
     */
    public void setCreateDate(DateTime createDate) {
        this.createDate = createDate;
    }

    public DateTime getCreateDate() {
        return this.createDate;
    }

    public void setUpdateCode(String updateCode) {
        this.updateCode = StringUtils.rightTrim(updateCode);
    }

    public String getUpdateCode() {
        return this.updateCode;
    }

    public void setUpdateDate(DateTime updateDate) {
        this.updateDate = updateDate;
    }

    public DateTime getUpdateDate() {
        return this.updateDate;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = StringUtils.rightTrim(dataFlag);
    }

    public String getDataFlag() {
        return this.dataFlag;
    }

	/**
	 * Unlike the other String accessors, this pair skips rightTrim: the argument is stored exactly
	 * as given, so a null argument is kept as null and is returned as null.
	 */
	public String getCalculateFlag() {
		return calculateFlag;
	}

	public void setCalculateFlag(String calculateFlag) {
		this.calculateFlag = calculateFlag;
	}

}
