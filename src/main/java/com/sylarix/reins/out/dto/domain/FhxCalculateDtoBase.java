/*
 * Carries one premium calculation row for a treaty layer and section. It holds key fields such as
 * treaty number, serial numbers, risk and layer codes, then paired amounts in original currency
 * and converted to RMB, the share rate and value, a text record of the calculation, and audit
 * fields. Nothing in the class computes these values: callers set them and read them back, and no
 * accessor touches another field. String setters apply StringUtils.rightTrim, number setters store
 * values unchanged, and both DateTime fields are created at declaration, so they start non-null.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Unlike FhXTreatyDtoBase, the date defaults are set in field initializers, which run before the
 * empty constructor body, so subclasses such as FhxCalculateDto get them without calling anything
 * extra.
 */
public class FhxCalculateDtoBase implements Serializable {

    /**
     * Fixed serialization ID; Java compares it on deserialization, and changing it makes streams
     * written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 协议编号
    private String treatyNo = "";

    // 流水号
    private int serialNo = 0;

    // 协议层流水号
    private String serialCode = "";

    // 账单类型
    private String accType = "";

    // 赔付方案类型
    private String optType = "";
    
    // 区段流水号
    private String sectionNo = "";

    // 险种代码
    private String riskCode = "";

    // 险种名称
    private String riskName = "";

    // 二级业务类别
    private String businessType1 = "";

    // 保单类型
    private String policyType = "";

    // 层号
    private String layerNo = "";

    // 层名称
    private String layerName = "";

    // 币种
    private String currency = "";
    
    // 应付保费_原币——保留的保费
    private double payRefPremiumOri = 0.0;
    
    // 应付保费_原币——已赚保费
    private double EPIOri = 0.0;
    
    // 应付保费_原币——已赚比例
    private double EPIRateOri = 0.0;

    // 应付保费_原币
    private double premiumOri = 0.0;

    // 应付保费_调整金额_原币
    private double adjustPremiumOri = 0.0;

    // 应付保费_折合人民币——保留的保费 
    private double payRefPremium = 0.0;
    
    // 应付保费_折合人民币——已赚保费
    private double EPI = 0.0;
    
    // 应付保费_折合人民币——已赚比例
    private double EPIRate = 0.0;

    // 应付保费_折合人民币
    private double premium = 0.0;
    
    // 应付保费_调整金额_折合人民币
    private double adjustPremium = 0.0;
    
    // 分入比例
    private double shareRate = 0.0;
    
    // 分入金额——折合人民币
    private double shareValue = 0.0;
    
    // 计算过程
    private String calculateText = "";

    // 制单人
    private String createCode = "";

    // 制单机构
    private String makeComCode = "";

    // 创建时间
    private DateTime createDate = new DateTime();

    // 更新人
    private String updateCode = "";

    // 更新时间
    private DateTime updateDate = new DateTime();

    // 标志位
    private String flag = "";

    // 备注
    private String remarks = "";

    /**
     * 默认构造方法
     */
    public FhxCalculateDtoBase() {
    }

    /**
     * The stored value is the StringUtils.rightTrim result, so getTreatyNo returns that result
     * rather than the raw argument.
     */
    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    /**
     * serialNo is an int stored as given, while serialCode is a separate trimmed String; neither
     * setter updates the other.
     */
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = StringUtils.rightTrim(serialCode);
    }

    public String getSerialCode() {
        return this.serialCode;
    }

    public void setAccType(String accType) {
        this.accType = StringUtils.rightTrim(accType);
    }

    public String getAccType() {
        return this.accType;
    }

    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    public String getOptType() {
        return this.optType;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setRiskName(String riskName) {
        this.riskName = StringUtils.rightTrim(riskName);
    }

    public String getRiskName() {
        return this.riskName;
    }

    public void setBusinessType1(String businessType1) {
        this.businessType1 = StringUtils.rightTrim(businessType1);
    }

    public String getBusinessType1() {
        return this.businessType1;
    }

    public void setPolicyType(String policyType) {
        this.policyType = StringUtils.rightTrim(policyType);
    }

    public String getPolicyType() {
        return this.policyType;
    }

    public void setLayerNo(String layerNo) {
        this.layerNo = StringUtils.rightTrim(layerNo);
    }

    public String getLayerNo() {
        return this.layerNo;
    }

    public void setLayerName(String layerName) {
        this.layerName = StringUtils.rightTrim(layerName);
    }

    public String getLayerName() {
        return this.layerName;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Each original-currency amount ending in Ori has a converted partner without the suffix, such
     * as payRefPremiumOri and payRefPremium. The setters are independent, so nothing keeps a pair
     * consistent; a caller that changes one must set the other itself.
     */
    public void setPayRefPremiumOri(double payRefPremiumOri) {
        this.payRefPremiumOri = payRefPremiumOri;
    }

    public double getPayRefPremiumOri() {
        return this.payRefPremiumOri;
    }
    
    /**
     * The name keeps the upper-case EPI prefix. Under the JavaBeans naming rule, bean tools read
     * getEPIOri as a property named EPIOri, with no lower-case first letter, because its first two
     * letters are capitals.
     */
    public void setEPIOri(double EPIOri) {
        this.EPIOri = EPIOri;
    }

    public double getEPIOri() {
        return this.EPIOri;
    }
    
    /**
     * Rates are plain doubles with no range check, and this class does not fix whether a quarter
     * is written as 0.25 or as 25.
     */
    public void setEPIRateOri(double EPIRateOri) {
        this.EPIRateOri = EPIRateOri;
    }

    public double getEPIRateOri() {
        return this.EPIRateOri;
    }

    public void setPremiumOri(double premiumOri) {
        this.premiumOri = premiumOri;
    }

    public double getPremiumOri() {
        return this.premiumOri;
    }

    public void setAdjustPremiumOri(double adjustPremiumOri) {
        this.adjustPremiumOri = adjustPremiumOri;
    }

    public double getAdjustPremiumOri() {
        return this.adjustPremiumOri;
    }

    public void setPayRefPremium(double payRefPremium) {
        this.payRefPremium = payRefPremium;
    }

    public double getPayRefPremium() {
        return this.payRefPremium;
    }
    
    public void setEPI(double EPI) {
        this.EPI = EPI;
    }

    public double getEPI() {
        return this.EPI;
    }

    public void setEPIRate(double EPIRate) {
        this.EPIRate = EPIRate;
    }

    public double getEPIRate() {
        return this.EPIRate;
    }
    
    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return this.premium;
    }
    
    public void setAdjustPremium(double adjustPremium) {
        this.adjustPremium = adjustPremium;
    }

    public double getAdjustPremium() {
        return this.adjustPremium;
    }
    
    /**
     * shareValue is never derived from shareRate here. For example, setShareRate(0.3) after
     * setShareValue(1000.0) still leaves getShareValue at 1000.0.
     */
    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return this.shareRate;
    }
    
    public void setShareValue(double shareValue) {
        this.shareValue = shareValue;
    }

    public double getShareValue() {
        return this.shareValue;
    }
    
    /**
     * The calculation text is kept after rightTrim, with no length check in this class.
     */
    public void setCalculateText(String calculateText) {
        this.calculateText = StringUtils.rightTrim(calculateText);
    }

    public String getCalculateText() {
        return this.calculateText;
    }

    public void setCreateCode(String createCode) {
        this.createCode = StringUtils.rightTrim(createCode);
    }

    public String getCreateCode() {
        return this.createCode;
    }

    /**
     * Like the other String setters, stores the rightTrim result of the argument.
     */
    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    public String getMakeComCode() {
        return this.makeComCode;
    }

    /**
     * Stores the caller's reference unchanged; passing null replaces the initializer default, and
     * getCreateDate then returns null.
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

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

}
