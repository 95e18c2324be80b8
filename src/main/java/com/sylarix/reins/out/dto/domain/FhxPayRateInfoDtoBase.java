/*
 * Holds one pay-rate summary row as a serializable bean: treaty, section, layer, risk, business
 * and company codes, summed premium and paid amounts, excess and quota limits, paid rates, a start
 * and end date, a year-month and creation data. String setters route their argument through
 * StringUtils.rightTrim, numeric and date setters store it unchanged, and getters return fields
 * directly. FhxPayRateInfoDto copies every field here through these accessors, so its copy method
 * has to track this field list. No rate is computed from the sums in this class.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No equals or hashCode override, so instances compare by identity.
 */
public class FhxPayRateInfoDtoBase

    implements Serializable
{
    //Constructors

    /** default constructor */
    public FhxPayRateInfoDtoBase()
    {
    }

    /**
     * Fixed at 1L, so field changes do not make deserialization fail; fields absent from a stream
     * come back as null or 0.
     */
    private static final long serialVersionUID=1L;
    private String treatyNo="";         //协议编号
    private long serialNo=0;         //SERIALNO
    private String optType="";         //OPTTYPE
    /**
     * Spelled accPeriod here but accperiod in FhxComShareDtoBase, so name-based matching between
     * the two beans does not pair them.
     */
    private String accPeriod="";         //ACCPERIOD
    private String sectionNo="";         //SECTIONNO
    private String riskCode="";         //RISKCODE
    private String layerNo="";         //LAYERNO
    /**
     * The capital N makes the accessors getBusiNessType1/setBusiNessType1, a property name that
     * differs from businessType1 in FhxComShareDtoBase and FhxRiskDto.
     */
    private String busiNessType1="";         //BUSINESSTYPE1
    private String policyType="";         //POLICYTYPE
    private String comCode="";         //COMCODE
    private double sumPremium=0;         //SUMPREMIUM
    private double sumPaid=0;         //SUMPAID
    private double excessLoss=0;         //EXCESSLOSS
    private double totalQuota=0;         //TOTALQUOTA
    /**
     * Stored independently of the sums. For example, setting sumPaid to 50 with sumPremium at 100
     * leaves paidRate at whatever was last set, 0 by default; sumValidPaidRate behaves the same
     * way.
     */
    private double paidRate=0;         //PAIDRATE
    private double sumValidPaid=0;         //SUMVALIDPAID
    private double sumValidPaidRate=0;         //SUMVALIDPAIDRATE
    /**
     * Each date defaults to its own new DateTime, and no check keeps startDate before endDate.
     */
    private DateTime startDate=new DateTime();         //STARTDATE
    private DateTime endDate=new DateTime();         //ENDDATE
    private String yearMonth="";         //YEARMONTH
    private String makeComCode="";         //MAKECOMCODE
    private String createCode="";         //CREATECODE
    private DateTime createDate=new DateTime();         //CREATEDATE
    private String flag="";         //FLAG


    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo=StringUtils.rightTrim(treatyNo);
    }
    public String getTreatyNo()
    {
        return this.treatyNo;
    }
    public void setSerialNo(long serialNo)
    {
        this.serialNo=serialNo;
    }
    public long getSerialNo()
    {
        return this.serialNo;
    }
    public void setOptType(String optType)
    {
        this.optType=StringUtils.rightTrim(optType);
    }
    public String getOptType()
    {
        return this.optType;
    }
    public void setAccPeriod(String accPeriod)
    {
        this.accPeriod=StringUtils.rightTrim(accPeriod);
    }
    public String getAccPeriod()
    {
        return this.accPeriod;
    }
    public void setSectionNo(String sectionNo)
    {
        this.sectionNo=StringUtils.rightTrim(sectionNo);
    }
    public String getSectionNo()
    {
        return this.sectionNo;
    }
    public void setRiskCode(String riskCode)
    {
        this.riskCode=StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode()
    {
        return this.riskCode;
    }
    public void setLayerNo(String layerNo)
    {
        this.layerNo=StringUtils.rightTrim(layerNo);
    }
    public String getLayerNo()
    {
        return this.layerNo;
    }
    public void setBusiNessType1(String busiNessType1)
    {
        this.busiNessType1=StringUtils.rightTrim(busiNessType1);
    }
    public String getBusiNessType1()
    {
        return this.busiNessType1;
    }
    public void setPolicyType(String policyType)
    {
        this.policyType=StringUtils.rightTrim(policyType);
    }
    public String getPolicyType()
    {
        return this.policyType;
    }
    public void setComCode(String comCode)
    {
        this.comCode=StringUtils.rightTrim(comCode);
    }
    public String getComCode()
    {
        return this.comCode;
    }
    public void setSumPremium(double sumPremium)
    {
        this.sumPremium=sumPremium;
    }
    public double getSumPremium()
    {
        return this.sumPremium;
    }
    public void setSumPaid(double sumPaid)
    {
        this.sumPaid=sumPaid;
    }
    public double getSumPaid()
    {
        return this.sumPaid;
    }
    public void setExcessLoss(double excessLoss)
    {
        this.excessLoss=excessLoss;
    }
    public double getExcessLoss()
    {
        return this.excessLoss;
    }
    public void setTotalQuota(double totalQuota)
    {
        this.totalQuota=totalQuota;
    }
    public double getTotalQuota()
    {
        return this.totalQuota;
    }
    public void setPaidRate(double paidRate)
    {
        this.paidRate=paidRate;
    }
    public double getPaidRate()
    {
        return this.paidRate;
    }
    public void setSumValidPaid(double sumValidPaid)
    {
        this.sumValidPaid=sumValidPaid;
    }
    public double getSumValidPaid()
    {
        return this.sumValidPaid;
    }
    public void setSumValidPaidRate(double sumValidPaidRate)
    {
        this.sumValidPaidRate=sumValidPaidRate;
    }
    public double getSumValidPaidRate()
    {
        return this.sumValidPaidRate;
    }
    public void setStartDate(DateTime startDate)
    {
        // Keeps the caller's reference, so the object is shared with the caller; null is accepted,
        // and the same applies to setEndDate and setCreateDate.
        this.startDate=startDate;
    }
    public DateTime getStartDate()
    {
        return this.startDate;
    }
    public void setEndDate(DateTime endDate)
    {
        this.endDate=endDate;
    }
    public DateTime getEndDate()
    {
        return this.endDate;
    }
    public void setYearMonth(String yearMonth)
    {
        // Stored as text after rightTrim, with no format check on the year and month.
        this.yearMonth=StringUtils.rightTrim(yearMonth);
    }
    public String getYearMonth()
    {
        return this.yearMonth;
    }
    public void setMakeComCode(String makeComCode)
    {
        this.makeComCode=StringUtils.rightTrim(makeComCode);
    }
    public String getMakeComCode()
    {
        return this.makeComCode;
    }
    public void setCreateCode(String createCode)
    {
        this.createCode=StringUtils.rightTrim(createCode);
    }
    public String getCreateCode()
    {
        return this.createCode;
    }
    public void setCreateDate(DateTime createDate)
    {
        this.createDate=createDate;
    }
    public DateTime getCreateDate()
    {
        return this.createDate;
    }
    public void setFlag(String flag)
    {
        // The last field, and also the last one copied by FhxPayRateInfoDto.genFhxPayRateInfo.
        this.flag=StringUtils.rightTrim(flag);
    }
    public String getFlag()
    {
        return this.flag;
    }
}
