/*
 * Holds one share record as a serializable bean: treaty, layer, section, account, reinsurer, risk
 * and company codes, four calculation parameters, a share rate, value and count, and creation
 * data. Every object field starts non-null, with strings as "" and createDate as its own new
 * DateTime, while numbers start at 0. String setters pass their argument through
 * StringUtils.rightTrim before storing it, and numeric and date setters store it unchanged.
 * Getters return the stored field directly, and no setter reads or changes another field, so they
 * may be called in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No equals or hashCode override, so two instances holding the same values are still unequal and
 * hash by identity in sets and maps.
 */
public class FhxComShareDtoBase

    implements Serializable
{
    //Constructors

    /** default constructor */
    public FhxComShareDtoBase()
    {
    }

    /**
     * Fixed at 1L, so Java serialization does not reject a stream whose field set differs from the
     * current declaration. A field absent from the stream is left at null or 0, not at the
     * initializers below, because deserialization does not run them.
     */
    private static final long serialVersionUID = 1L;
    private String treatyNo = "" ;         //协议编号
    private long serialNo = 0 ;         //SERIALNO
    private String optType = "" ;         //OPTTYPE
    private String layerNo = "" ;         //LAYERNO
    private String id = "" ;         //ID
    private String sectionNo = "" ;         //SectionNo
    private String accType = "" ;         //ACCTYPE
    private String reinsCode = "" ;         //REINSCODE
    private String finalReinsCode = "" ;         //FINALREINSCODE
    /**
     * Spelled accperiod with a lowercase p, so its accessors are getAccperiod/setAccperiod, and
     * the bean property does not match the accPeriod spelling in FhxPayRateInfoDtoBase.
     */
    private String accperiod = "" ;         //ACCPERIOD
    private String riskCode = "" ;         //RISKCODE
    private String businessType1 = "" ;         //BUSINESSTYPE1
    private String policyType = "" ;         //POLICYTYPE
    private String comCode = "" ;         //COMCODE
    private String yearMonth = "" ;         //YEARMONTH
    private String currency = "" ;         //CURRENCY
    /**
     * Four numeric inputs with no fixed meaning inside this class; each defaults to 0, so an unset
     * one cannot be told apart from an explicit zero.
     */
    private double calParamValue1 = 0 ;         //CALPARAMVALUE1
    private double calParamValue2 = 0 ;         //CALPARAMVALUE2
    private double calParamValue3 = 0 ;         //CALPARAMVALUE3
    private double calParamValue4 = 0 ;         //CALPARAMVALUE4
    /**
     * A double here, whereas FhxRiskDtoBase keeps its shareRate as a String.
     */
    private double shareRate = 0 ;         //SHARERATE
    private double shareValue = 0 ;         //SHAREVALUE
    private long shareTimes = 0 ;         //SHARETIMES
    private String shareRule = "" ;         //SHARERULE
    private String makeComCode = "" ;         //MAKECOMCODE
    private String createCode = "" ;         //CREATECODE
    /**
     * Built per instance, so two new objects never share a default date object.
     */
    private DateTime createDate = new DateTime(); 	//CREATEDATE
    private String flag = "" ;         //FLAG
    private String accNo = "" ;         //accNo

    public void setTreatyNo(String treatyNo)
    {
        // The stored value is whatever rightTrim returns, not necessarily the argument itself;
        // every String setter in this class uses the same call.
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }
    public String getTreatyNo()
    {
        return this.treatyNo;
    }
    public void setSerialNo(long serialNo)
    {
        this.serialNo = serialNo;
    }
    public long getSerialNo()
    {
        return this.serialNo;
    }
    public void setOptType(String optType)
    {
        this.optType = StringUtils.rightTrim(optType);
    }
    public String getOptType()
    {
        return this.optType;
    }
    public void setLayerNo(String layerNo)
    {
        this.layerNo = StringUtils.rightTrim(layerNo);
    }
    public String getLayerNo()
    {
        return this.layerNo;
    }
    public void setId(String id)
    {
        this.id = StringUtils.rightTrim(id);
    }
    public String getId()
    {
        return this.id;
    }
    public void setSectionNo(String sectionNo)
    {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }
    public String getSectionNo()
    {
        return this.sectionNo;
    }
    public void setAccType(String accType)
    {
        this.accType = StringUtils.rightTrim(accType);
    }
    public String getAccType()
    {
        return this.accType;
    }
    public void setReinsCode(String reinsCode)
    {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }
    public String getReinsCode()
    {
        return this.reinsCode;
    }
    public void setFinalReinsCode(String finalReinsCode)
    {
        this.finalReinsCode = StringUtils.rightTrim(finalReinsCode);
    }
    public String getFinalReinsCode()
    {
        return this.finalReinsCode;
    }
    public void setAccperiod(String accperiod)
    {
        this.accperiod = StringUtils.rightTrim(accperiod);
    }
    public String getAccperiod()
    {
        return this.accperiod;
    }
    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode()
    {
        return this.riskCode;
    }
    public void setBusinessType1(String businessType1)
    {
        this.businessType1 = StringUtils.rightTrim(businessType1);
    }
    public String getBusinessType1()
    {
        return this.businessType1;
    }
    public void setPolicyType(String policyType)
    {
        this.policyType = StringUtils.rightTrim(policyType);
    }
    public String getPolicyType()
    {
        return this.policyType;
    }
    public void setComCode(String comCode)
    {
        this.comCode = StringUtils.rightTrim(comCode);
    }
    public String getComCode()
    {
        return this.comCode;
    }
    public void setYearMonth(String yearMonth)
    {
        this.yearMonth = StringUtils.rightTrim(yearMonth);
    }
    public String getYearMonth()
    {
        return this.yearMonth;
    }
    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency()
    {
        return this.currency;
    }
    public void setCalParamValue1(double calParamValue1)
    {
        // No range check, so negative values, NaN or infinities are stored as given; the same
        // holds for the other three parameter setters.
        this.calParamValue1 = calParamValue1;
    }
    public double getCalParamValue1()
    {
        return this.calParamValue1;
    }
    public void setCalParamValue2(double calParamValue2)
    {
        this.calParamValue2 = calParamValue2;
    }
    public double getCalParamValue2()
    {
        return this.calParamValue2;
    }
    public void setCalParamValue3(double calParamValue3)
    {
        this.calParamValue3 = calParamValue3;
    }
    public double getCalParamValue3()
    {
        return this.calParamValue3;
    }
    public void setCalParamValue4(double calParamValue4)
    {
        this.calParamValue4 = calParamValue4;
    }
    public double getCalParamValue4()
    {
        return this.calParamValue4;
    }
    public void setShareRate(double shareRate)
    {
        // No scale is enforced: 0.3 and 30 are both accepted, and the class never converts between
        // them.
        this.shareRate = shareRate;
    }
    public double getShareRate()
    {
        return this.shareRate;
    }
    public void setShareValue(double shareValue)
    {
        // Stored independently of shareRate. For example, changing shareRate from 0.3 to 0.5
        // leaves shareValue at its earlier number, because nothing here recomputes it.
        this.shareValue = shareValue;
    }
    public double getShareValue()
    {
        return this.shareValue;
    }
    public void setShareTimes(long shareTimes)
    {
        // Stored without a check, so zero, the default, and negative counts are both accepted.
        this.shareTimes = shareTimes;
    }
    public long getShareTimes()
    {
        return this.shareTimes;
    }
    public void setShareRule(String shareRule)
    {
        this.shareRule = StringUtils.rightTrim(shareRule);
    }
    public String getShareRule()
    {
        return this.shareRule;
    }
    public void setMakeComCode(String makeComCode)
    {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }
    public String getMakeComCode()
    {
        return this.makeComCode;
    }
    public void setCreateCode(String createCode)
    {
        this.createCode = StringUtils.rightTrim(createCode);
    }
    public String getCreateCode()
    {
        return this.createCode;
    }
    public void setCreateDate(DateTime createDate)
    {
        // Keeps the caller's reference rather than a copy, and a null argument replaces the
        // default, after which getCreateDate returns null.
        this.createDate = createDate;
    }
    public DateTime getCreateDate()
    {
        // Returns the same DateTime object held in the field, so the caller and this bean share
        // it.
        return this.createDate;
    }
    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag()
    {
        return this.flag;
    }
    public void setAccNo(String accNo)
    {
        // Like every other String setter here, this one stores the rightTrim result.
        this.accNo = StringUtils.rightTrim(accNo);
    }
    public String getAccNo()
    {
        return this.accNo;
    }
}
