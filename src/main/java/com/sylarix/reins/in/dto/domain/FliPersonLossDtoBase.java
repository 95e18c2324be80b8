/*
 * Holds one person-level loss line as a serializable bean: repay and policy numbers, serial and
 * person numbers, name, kind, liability, job and detail codes with their names, an address, a
 * quantity with its unit and unit amount, a currency and a paid total. String setters store the
 * StringUtils.rightTrim result. Numeric setters store values unchanged, and no setter touches
 * another field.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FliPersonLossDtoBase implements Serializable
{

    private String repayNo = "";

    private String repolicyNo = "";

    /**
     * serialNo and personNo are doubles, so whole numbers come back with a fractional part (4 as
     * 4.0). Callers using them as keys must convert them and compare them as numbers, not text.
     */
    private double serialNo = 0.0;

    private String yourPayNo = "";

    private String riskCode = "";

    private double personNo = 0.0;

    private String personName = "";

    private String kindCode = "";

    private String liabCode = "";

    private String liabName = "";

    private String jobCode = "";

    private String jobName = "";

    private String liabDetailCode = "";

    private String liabDetailName = "";

    private String itemAddress = "";

    /**
     * lossQuantity, unitAmount and sumRealPay are independent. With quantity 2 and unitAmount 50,
     * sumRealPay is not set to 100 here; it stays 0.0 until setSumRealPay is called.
     */
    private double lossQuantity = 0.0;

    /**
     * The unit string is stored apart from lossQuantity, and nothing checks that the two belong
     * together.
     */
    private String unit = "";

    private double unitAmount = 0.0;

    private String currency = "";

    private double sumRealPay = 0.0;

    private String flag = "";

    /**
     * Like every String setter in this class, this stores the rightTrim result, so getters return
     * the trimmed form for comparisons and lookups.
     */
    public void setRepayNo(String repayNo)
    {
        this.repayNo = StringUtils.rightTrim(repayNo);
    }

    public String getRepayNo()
    {
        return this.repayNo;
    }

    public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }

    public void setSerialNo(double serialNo)
    {
        this.serialNo = serialNo;
    }

    public double getSerialNo()
    {
        return this.serialNo;
    }

    public void setYourPayNo(String yourPayNo)
    {
        this.yourPayNo = StringUtils.rightTrim(yourPayNo);
    }

    public String getYourPayNo()
    {
        return this.yourPayNo;
    }

    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode()
    {
        return this.riskCode;
    }

    /**
     * Stores the double unchanged; there is no check that it is whole or positive.
     */
    public void setPersonNo(double personNo)
    {
        this.personNo = personNo;
    }

    public double getPersonNo()
    {
        return this.personNo;
    }

    public void setPersonName(String personName)
    {
        this.personName = StringUtils.rightTrim(personName);
    }

    public String getPersonName()
    {
        return this.personName;
    }

    public void setKindCode(String kindCode)
    {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode()
    {
        return this.kindCode;
    }

    public void setLiabCode(String liabCode)
    {
        this.liabCode = StringUtils.rightTrim(liabCode);
    }

    public String getLiabCode()
    {
        return this.liabCode;
    }

    public void setLiabName(String liabName)
    {
        this.liabName = StringUtils.rightTrim(liabName);
    }

    public String getLiabName()
    {
        return this.liabName;
    }

    public void setJobCode(String jobCode)
    {
        this.jobCode = StringUtils.rightTrim(jobCode);
    }

    public String getJobCode()
    {
        return this.jobCode;
    }

    public void setJobName(String jobName)
    {
        this.jobName = StringUtils.rightTrim(jobName);
    }

    public String getJobName()
    {
        return this.jobName;
    }

    public void setLiabDetailCode(String liabDetailCode)
    {
        this.liabDetailCode = StringUtils.rightTrim(liabDetailCode);
    }

    public String getLiabDetailCode()
    {
        return this.liabDetailCode;
    }

    public void setLiabDetailName(String liabDetailName)
    {
        this.liabDetailName = StringUtils.rightTrim(liabDetailName);
    }

    public String getLiabDetailName()
    {
        return this.liabDetailName;
    }

    public void setItemAddress(String itemAddress)
    {
        this.itemAddress = StringUtils.rightTrim(itemAddress);
    }

    public String getItemAddress()
    {
        return this.itemAddress;
    }

    public void setLossQuantity(double lossQuantity)
    {
        this.lossQuantity = lossQuantity;
    }

    public double getLossQuantity()
    {
        return this.lossQuantity;
    }

    public void setUnit(String unit)
    {
        this.unit = StringUtils.rightTrim(unit);
    }

    public String getUnit()
    {
        return this.unit;
    }

    public void setUnitAmount(double unitAmount)
    {
        this.unitAmount = unitAmount;
    }

    public double getUnitAmount()
    {
        return this.unitAmount;
    }

    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public void setSumRealPay(double sumRealPay)
    {
        this.sumRealPay = sumRealPay;
    }

    public double getSumRealPay()
    {
        return this.sumRealPay;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }
}
