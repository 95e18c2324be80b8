/*
 * Holds one treaty layer as a serializable bean: identifying codes, Chinese and English
 * descriptions, currency, loss and quota limits, premium figures, reinstatement settings, a remark
 * and update audit data. String setters store the result of StringUtils.rightTrim on their
 * argument, numeric and date setters store it unchanged, and getters read fields back directly.
 * Fields start at "", 0 or a per-instance DateTime. Nothing is derived between them, so every
 * limit and premium figure holds only what a caller set.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No equals or hashCode override, so instances compare by identity; FhxLayerDto extends this class
 * without adding fields.
 */
public class FhxLayerDtoBase

    implements Serializable
{
    //Constructors

    /** default constructor */
    public FhxLayerDtoBase()
    {
    }
 	/**
 	 * Fixed at 1L, so changing the field list does not make Java serialization reject a stream;
 	 * missing fields come back as null or 0.
 	 */
 	private static final long serialVersionUID = 1L;
    private String treatyNo="";         //协议编号
    private String layerNo="";         //层号
    private String sectionNo="";         //分编号
    private String layerType="";         //层种类
    private String layerCDesc="";         //中文描述
    private String layerEDesc="";         //英文描述
    private String currency="";         //币种
    private double excessLoss=0;         //EXCESSLOSS
    private double layerQuota=0;         //本层最高限额
    private double totalQuota=0;         //累计最高限额
    private double eGNPI=0;         //期望净自留保费
    private double gNPI=0;         //净自留保费
    private double rate=0;         //费率
    private double mDP=0;         //最小保费
    /**
     * The only int among the numbers, since it holds a count, while every other numeric field is a
     * double.
     */
    private int reinstTimes=0;         //复效次数
    private double reinstRate=0;         //复效费率
    private String reinstType="";         //REINSTTYPE
    private String remark="";         //备注
    private String updaterCode="";         //操作人
    /**
     * Each instance gets its own DateTime, and setUpdateDate replaces it by reference.
     */
    private DateTime updateDate=new DateTime();
    private String flag="";         //有效标志

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo=StringUtils.rightTrim(treatyNo);
    }
    public String getTreatyNo()
    {
        return this.treatyNo;
    }
    public void setLayerNo(String layerNo)
    {
        this.layerNo=StringUtils.rightTrim(layerNo);
    }
    public String getLayerNo()
    {
        return this.layerNo;
    }
    public void setSectionNo(String sectionNo)
    {
        this.sectionNo=StringUtils.rightTrim(sectionNo);
    }
    public String getSectionNo()
    {
        return this.sectionNo;
    }
    public void setLayerType(String layerType)
    {
        this.layerType=StringUtils.rightTrim(layerType);
    }
    public String getLayerType()
    {
        return this.layerType;
    }
    public void setLayerCDesc(String layerCDesc)
    {
        this.layerCDesc=StringUtils.rightTrim(layerCDesc);
    }
    public String getLayerCDesc()
    {
        return this.layerCDesc;
    }
    public void setLayerEDesc(String layerEDesc)
    {
        this.layerEDesc=StringUtils.rightTrim(layerEDesc);
    }
    public String getLayerEDesc()
    {
        return this.layerEDesc;
    }
    public void setCurrency(String currency)
    {
        this.currency=StringUtils.rightTrim(currency);
    }
    public String getCurrency()
    {
        return this.currency;
    }
    public void setExcessLoss(double excessLoss)
    {
        // No check ties excessLoss, layerQuota and totalQuota together; for example, a totalQuota
        // of 100 below a layerQuota of 500 is stored without complaint.
        this.excessLoss=excessLoss;
    }
    public double getExcessLoss()
    {
        return this.excessLoss;
    }
    public void setLayerQuota(double layerQuota)
    {
        this.layerQuota=layerQuota;
    }
    public double getLayerQuota()
    {
        return this.layerQuota;
    }
    public void setTotalQuota(double totalQuota)
    {
        this.totalQuota=totalQuota;
    }
    public double getTotalQuota()
    {
        return this.totalQuota;
    }
    /**
     * Under JavaBeans naming, a name whose first two letters are capitals is not decapitalized.
     * Introspection therefore reports this property as EGNPI, not eGNPI, and the same holds for
     * GNPI and MDP.
     */
    public void setEGNPI(double eGNPI)
    {
        this.eGNPI=eGNPI;
    }
    public double getEGNPI()
    {
        return this.eGNPI;
    }
    public void setGNPI(double gNPI)
    {
        this.gNPI=gNPI;
    }
    public double getGNPI()
    {
        return this.gNPI;
    }
    public void setRate(double rate)
    {
        // Stored as given with no scale or range check, as with the other double setters here.
        this.rate=rate;
    }
    public double getRate()
    {
        return this.rate;
    }
    public void setMDP(double mDP)
    {
        this.mDP=mDP;
    }
    public double getMDP()
    {
        return this.mDP;
    }
    public void setReinstTimes(int reinstTimes)
    {
        // No check, so zero, the default, and negative counts are accepted.
        this.reinstTimes=reinstTimes;
    }
    public int getReinstTimes()
    {
        return this.reinstTimes;
    }
    public void setReinstRate(double reinstRate)
    {
        this.reinstRate=reinstRate;
    }
    public double getReinstRate()
    {
        return this.reinstRate;
    }
    public void setReinstType(String reinstType)
    {
        this.reinstType=StringUtils.rightTrim(reinstType);
    }
    public String getReinstType()
    {
        return this.reinstType;
    }
    public void setRemark(String remark)
    {
        this.remark=StringUtils.rightTrim(remark);
    }
    public String getRemark()
    {
        return this.remark;
    }
    public void setUpdaterCode(String updaterCode)
    {
        this.updaterCode=StringUtils.rightTrim(updaterCode);
    }
    public String getUpdaterCode()
    {
        return this.updaterCode;
    }
    public void setUpdateDate(DateTime updateDate)
    {
        // Keeps the caller's reference, and null is accepted, after which getUpdateDate returns
        // null.
        this.updateDate=updateDate;
    }
    public DateTime getUpdateDate()
    {
        return this.updateDate;
    }
    public void setFlag(String flag)
    {
        // Like the other String setters, this one stores the rightTrim result.
        this.flag=StringUtils.rightTrim(flag);
    }
    public String getFlag()
    {
        return this.flag;
    }
}
