/*
 * Holds one record of policy numbers, codes, names, dates, amounts, rates, counters and flags as a
 * flat, serializable bean with one getter and setter pair per field. Every String setter stores
 * the result of StringUtils.rightTrim applied to its argument, while the int, double and DateTime
 * setters store the value unchanged. No setter reads or updates any other field, so calls may come
 * in any order, and paired values such as a rate and its amount stay consistent only if the caller
 * sets both.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FciRepolicyDtoBase implements Serializable
{
    /**
     * A fixed serialization ID means the JVM does not compute one from the class shape, so streams
     * written before a compatible field change can still be read after it under Java serialization
     * rules.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String fields start as empty strings, so a fresh object returns "" rather than null. Once a
     * setter has run, the field holds whatever StringUtils.rightTrim returns for the argument, and
     * that includes the null case.
     */
    private String repolicyNo = "";

    private String policyNo = "";

    private String noticeNo = "";

    /**
     * Counters like this one start at 0 and are stored without range checks, so negative values
     * are accepted as given.
     */
    private int dangerNo = 0;

    private String proposalNo = "";

    private String classCode = "";

    private String riskCode = "";

    private String comCode = "";

    private String comName = "";

    private String uwYear = "";

    /**
     * Each object gets its own new DateTime per date field, so two freshly built DTOs do not share
     * a date object. The moment that default holds is whatever the DateTime constructor sets.
     */
    private DateTime reportDate = new DateTime();

    private String insuredName = "";

    private String periodFlag = "";

    private DateTime startDate = new DateTime();

    private DateTime endDate = new DateTime();

    private String itemName = "";

    private String currency = "";

    /**
     * Amounts and rates are binary doubles with 0.0 defaults. Sums such as 0.1 + 0.2 are held as
     * 0.30000000000000004, so callers that need exact cents must round for themselves.
     */
    private double amount = 0.0;

    private double premium = 0.0;

    private double outShareRate = 0.0;

    private double baseRate = 0.0;

    private double baseAmount = 0.0;

    private double basePremium = 0.0;

    /**
     * No accessor computes one field from another. Setting commRate to 0.1 and premium to 1000
     * leaves commission at 0.0 until setCommission is called, and the same holds for brokerage,
     * tax, othFee and manageCharge beside their rates.
     */
    private double commRate = 0.0;

    private double commission = 0.0;

    private double brokerageRate = 0.0;

    private double brokerage = 0.0;

    private double taxRate = 0.0;

    private double tax = 0.0;

    private double othRate = 0.0;

    private double othFee = 0.0;

    /**
     * payTimes and endorTimes have no increment helper. Callers must read the current count and
     * set the full new value each time.
     */
    private int payTimes = 0;

    private int endorTimes = 0;

    private String businessFlag = "";

    private String reinsType = "";

    private String remarks = "";

    private String makeComCode = "";

    private String createrCode = "";

    private DateTime createDate = new DateTime();

    private String updaterCode = "";

    private DateTime updateDate = new DateTime();

    private String sendFlag = "";

    private DateTime underWriteEndDate = new DateTime();

    private String underWriteCode = "";

    private String underWriteFlag = "";

    private String endorseFlag = "";

    private String flag = "";
    
    /**
     * These defaults of 0.0 make an unset manage rate or charge indistinguishable from an explicit
     * zero. A caller that must tell them apart needs its own marker.
     */
    private double manageRate = 0.0;
    private double manageCharge = 0.0;

	/**
	 * Stores the rightTrim result rather than the raw argument, so getRepolicyNo returns the
	 * trimmed form. Comparisons against it must therefore use trimmed values too.
	 */
	public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }
    
    public void setPolicyNo(String policyNo)
    {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo()
    {
        return this.policyNo;
    }
    
    public void setNoticeNo(String noticeNo)
    {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    public String getNoticeNo()
    {
        return this.noticeNo;
    }
    
    /**
     * Stores the int unchanged, with none of the normalisation the String setters apply.
     */
    public void setDangerNo(int dangerNo)
    {
        this.dangerNo = dangerNo;
    }

    public int getDangerNo()
    {
        return this.dangerNo;
    }
    public void setProposalNo(String proposalNo)
    {
        this.proposalNo = StringUtils.rightTrim(proposalNo);
    }

    public String getProposalNo()
    {
        return this.proposalNo;
    }
    
    public void setClassCode(String classCode)
    {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    public String getClassCode()
    {
        return this.classCode;
    }
    
    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode()
    {
        return this.riskCode;
    }
    
    public void setComCode(String comCode)
    {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode()
    {
        return this.comCode;
    }
    
    public void setComName(String comName)
    {
        this.comName = StringUtils.rightTrim(comName);
    }

    public String getComName()
    {
        return this.comName;
    }
    
    public void setUwYear(String uwYear)
    {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    public String getUwYear()
    {
        return this.uwYear;
    }
    
    /**
     * Stores the caller's DateTime reference itself, so the caller and this DTO share one object.
     * Passing null replaces the default instance, and getReportDate then returns null.
     */
    public void setReportDate(DateTime reportDate)
    {
        this.reportDate = reportDate;
    }

    public DateTime getReportDate()
    {
        return this.reportDate;
    }
    
    public void setInsuredName(String insuredName)
    {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName()
    {
        return this.insuredName;
    }
    
    public void setPeriodFlag(String periodFlag)
    {
        this.periodFlag = StringUtils.rightTrim(periodFlag);
    }

    public String getPeriodFlag()
    {
        return this.periodFlag;
    }
    
    public void setStartDate(DateTime startDate)
    {
        this.startDate = startDate;
    }

    public DateTime getStartDate()
    {
        return this.startDate;
    }
    
    public void setEndDate(DateTime endDate)
    {
        this.endDate = endDate;
    }

    public DateTime getEndDate()
    {
        return this.endDate;
    }
    
    public void setItemName(String itemName)
    {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName()
    {
        return this.itemName;
    }
    
    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency()
    {
        return this.currency;
    }
    
    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public double getAmount()
    {
        return this.amount;
    }
    
    public void setPremium(double premium)
    {
        this.premium = premium;
    }

    public double getPremium()
    {
        return this.premium;
    }
    
    /**
     * Stored exactly as given. Nothing here limits the rate to 0–1 or 0–100, so the scale is
     * whatever the code filling the object uses.
     */
    public void setOutShareRate(double outShareRate)
    {
        this.outShareRate = outShareRate;
    }

    public double getOutShareRate()
    {
        return this.outShareRate;
    }
    
    public void setBaseRate(double baseRate)
    {
        this.baseRate = baseRate;
    }

    public double getBaseRate()
    {
        return this.baseRate;
    }
    
    public void setBaseAmount(double baseAmount)
    {
        this.baseAmount = baseAmount;
    }

    public double getBaseAmount()
    {
        return this.baseAmount;
    }
    
    public void setBasePremium(double basePremium)
    {
        this.basePremium = basePremium;
    }

    public double getBasePremium()
    {
        return this.basePremium;
    }
    
    public void setCommRate(double commRate)
    {
        this.commRate = commRate;
    }

    public double getCommRate()
    {
        return this.commRate;
    }
    
    public void setCommission(double commission)
    {
        this.commission = commission;
    }

    public double getCommission()
    {
        return this.commission;
    }
    
    public void setBrokerageRate(double brokerageRate)
    {
        this.brokerageRate = brokerageRate;
    }

    public double getBrokerageRate()
    {
        return this.brokerageRate;
    }
    
    public void setBrokerage(double brokerage)
    {
        this.brokerage = brokerage;
    }

    public double getBrokerage()
    {
        return this.brokerage;
    }
    
    public void setTaxRate(double taxRate)
    {
        this.taxRate = taxRate;
    }

    public double getTaxRate()
    {
        return this.taxRate;
    }
    
    public void setTax(double tax)
    {
        this.tax = tax;
    }

    public double getTax()
    {
        return this.tax;
    }
    
    public void setOthRate(double othRate)
    {
        this.othRate = othRate;
    }

    public double getOthRate()
    {
        return this.othRate;
    }
    
    public void setOthFee(double othFee)
    {
        this.othFee = othFee;
    }

    public double getOthFee()
    {
        return this.othFee;
    }
    
    public void setPayTimes(int payTimes)
    {
        this.payTimes = payTimes;
    }

    public int getPayTimes()
    {
        return this.payTimes;
    }
    
    public void setEndorTimes(int endorTimes)
    {
        this.endorTimes = endorTimes;
    }

    public int getEndorTimes()
    {
        return this.endorTimes;
    }
    
    public void setBusinessFlag(String businessFlag)
    {
        this.businessFlag = StringUtils.rightTrim(businessFlag);
    }

    public String getBusinessFlag()
    {
        return this.businessFlag;
    }
    
    public void setReinsType(String reinsType)
    {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType()
    {
        return this.reinsType;
    }
    
    public void setRemarks(String remarks)
    {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks()
    {
        return this.remarks;
    }
    
    public void setMakeComCode(String makeComCode)
    {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    public String getMakeComCode()
    {
        return this.makeComCode;
    }
    
    public void setCreaterCode(String createrCode)
    {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    public String getCreaterCode()
    {
        return this.createrCode;
    }
    
    public void setCreateDate(DateTime createDate)
    {
        this.createDate = createDate;
    }

    public DateTime getCreateDate()
    {
        return this.createDate;
    }
    
    public void setUpdaterCode(String updaterCode)
    {
        this.updaterCode = StringUtils.rightTrim(updaterCode);
    }

    public String getUpdaterCode()
    {
        return this.updaterCode;
    }
    
    public void setUpdateDate(DateTime updateDate)
    {
        this.updateDate = updateDate;
    }

    public DateTime getUpdateDate()
    {
        return this.updateDate;
    }
    
    public void setSendFlag(String sendFlag)
    {
        this.sendFlag = StringUtils.rightTrim(sendFlag);
    }

    public String getSendFlag()
    {
        return this.sendFlag;
    }
    
    /**
     * Like the other DateTime setters, this accepts null and keeps the passed reference instead of
     * a copy.
     */
    public void setUnderWriteEndDate(DateTime underWriteEndDate)
    {
        this.underWriteEndDate = underWriteEndDate;
    }

    public DateTime getUnderWriteEndDate()
    {
        return this.underWriteEndDate;
    }
    
    public void setUnderWriteCode(String underWriteCode)
    {
        this.underWriteCode = StringUtils.rightTrim(underWriteCode);
    }

    public String getUnderWriteCode()
    {
        return this.underWriteCode;
    }
    
    public void setUnderWriteFlag(String underWriteFlag)
    {
        this.underWriteFlag = StringUtils.rightTrim(underWriteFlag);
    }

    public String getUnderWriteFlag()
    {
        return this.underWriteFlag;
    }
    
    public void setEndorseFlag(String endorseFlag)
    {
        this.endorseFlag = StringUtils.rightTrim(endorseFlag);
    }

    public String getEndorseFlag()
    {
        return this.endorseFlag;
    }
    
    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }

	/**
	 * Returns the field directly, like every other numeric getter here, with no rounding applied
	 * on the way out.
	 */
	public double getManageRate() {
		return manageRate;
	}

	public void setManageRate(double manageRate) {
		this.manageRate = manageRate;
	}

	public double getManageCharge() {
		return manageCharge;
	}

	public void setManageCharge(double manageCharge) {
		this.manageCharge = manageCharge;
	}
    
}
