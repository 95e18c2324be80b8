/*
 * Collects header text, rates and amounts for printing one repay document, together with two raw
 * collections of detail rows. Every value is a plain stored field: nothing here computes a sum,
 * share or outstanding amount from the others, so the code filling the object keeps totals such as
 * sumPay consistent with the per-part pays. Text fields start as "", numbers as 0.0, the
 * collections as null, and exchDate as a DateTime built at construction. Serializing an instance
 * also needs the DateTime value and the collection elements to be serializable.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;
import java.util.Collection;

public class SplitRepayPrintDto
    implements Serializable
{
    private String comName = "";
    private String repayNo = "";
    private String payNo = "";
    private String repolicyNo = "";
    private String currency = "";
    private String insuredName = "";
    private String vesselName = "";
    private String damageReason = "";
    /**
     * damageDate and reportDate are plain strings, unlike exchDate; no parsing or format check
     * happens here, so they are printed exactly as set.
     */
    private String damageDate = "";
    /**
     * Built when the object is created, so each instance gets its own DateTime object and
     * getExchDate returns non-null unless null is set later.
     */
    private DateTime exchDate = new DateTime();
    private String reportDate = "";
    private String period = "";
    private String riskEName = "";
    private String policyNo = "";
    /**
     * exchRate is a String while baseRate is a double; nothing here converts between them, so each
     * must be set on its own.
     */
    private String exchRate = "";
    private String remarks = "";
    private double amount = 0.00;
    private double sumPay = 0.00;
    private double sumFee = 0.00;
    private double sumPayFee = 0.00;
    private double baseRate = 0.00;
    private double myPay = 0.00;
    /**
     * Each share rate and its pay are independent fields: setting legShareRate does not recompute
     * legPay. For example, with amount 1000.0 and legShareRate 0.3, legPay stays 0.0 until
     * setLegPay is called with whatever value the caller derives.
     */
    private double legShareRate = 0.00;
    private double legPay = 0.00;
    private double retShareRate = 0.00;
    private double retPay = 0.00;
    private double ttyShareRate = 0.00;
    private double ttyPay = 0.00;
    private double facShareRate = 0.00;
    private double facPay = 0.00;
    /**
     * These three totals are not summed from splitRepayFacDtoList; a caller that adds or changes
     * rows must update them itself.
     */
    private double sumOfferedLine = 0.00;
    private double sumSignedLine = 0.00;
    private double sumGetFacPay = 0.00;
    private double outStanding = 0.00;

    /**
     * Raw collection, so any element type is accepted and readers must cast. It is null until set,
     * so iterate only after a null check.
     */
    private Collection splitRepayFacDtoList = null;
    /**
     * Also raw and null by default, and held with no link to splitRepayFacDtoList; setting one
     * leaves the other unchanged.
     */
    private Collection floAbstractList = null;

    public SplitRepayPrintDto()
    {
    }

    /**
     * Stored as given; it is not computed here from amount or the paid values.
     */
    public void setOutStanding(double outStanding)
    {
        this.outStanding = outStanding;
    }

    public double getOutStanding()
    {
        return outStanding;
    }

    public void setSumOfferedLine(double sumOfferedLine)
    {
        this.sumOfferedLine = sumOfferedLine;
    }

    public double getSumOfferedLine()
    {
        return sumOfferedLine;
    }

    public void setSumSignedLine(double sumSignedLine)
    {
        this.sumSignedLine = sumSignedLine;
    }

    public double getSumSignedLine()
    {
        return sumSignedLine;
    }

    public void setSumGetFacPay(double sumGetFacPay)
    {
        this.sumGetFacPay = sumGetFacPay;
    }

    public double getSumGetFacPay()
    {
        return sumGetFacPay;
    }

    public void setFacPay(double facPay)
    {
        this.facPay = facPay;
    }

    public double getFacPay()
    {
        return facPay;
    }

    public void setFacShareRate(double facShareRate)
    {
        this.facShareRate = facShareRate;
    }

    public double getFacShareRate()
    {
        return facShareRate;
    }

    public void setTtyPay(double ttyPay)
    {
        this.ttyPay = ttyPay;
    }

    public double getTtyPay()
    {
        return ttyPay;
    }

    public void setTtyShareRate(double ttyShareRate)
    {
        this.ttyShareRate = ttyShareRate;
    }

    public double getTtyShareRate()
    {
        return ttyShareRate;
    }

    public void setRetPay(double retPay)
    {
        this.retPay = retPay;
    }

    public double getRetPay()
    {
        return retPay;
    }

    public void setRetShareRate(double retShareRate)
    {
        this.retShareRate = retShareRate;
    }

    public double getRetShareRate()
    {
        return retShareRate;
    }

    public void setLegPay(double legPay)
    {
        this.legPay = legPay;
    }

    public double getLegPay()
    {
        return legPay;
    }

    public void setLegShareRate(double legShareRate)
    {
        this.legShareRate = legShareRate;
    }

    public double getLegShareRate()
    {
        return legShareRate;
    }

    public void setMyPay(double myPay)
    {
        this.myPay = myPay;
    }

    public double getMyPay()
    {
        return myPay;
    }

    public void setBaseRate(double baseRate)
    {
        this.baseRate = baseRate;
    }

    public double getBaseRate()
    {
        return baseRate;
    }

    public void setSumPayFee(double sumPayFee)
    {
        this.sumPayFee = sumPayFee;
    }

    public double getSumPayFee()
    {
        return sumPayFee;
    }

    public void setSumFee(double sumFee)
    {
        this.sumFee = sumFee;
    }

    public double getSumFee()
    {
        return sumFee;
    }

    public void setSumPay(double sumPay)
    {
        this.sumPay = sumPay;
    }

    public double getSumPay()
    {
        return sumPay;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setExchRate(String exchRate)
    {
        this.exchRate = exchRate;
    }

    public String getExchRate()
    {
        return exchRate;
    }

    public void setPolicyNo(String policyNo)
    {
        this.policyNo = policyNo;
    }

    public String getPolicyNo()
    {
        return policyNo;
    }

    public void setRiskEName(String riskEName)
    {
        this.riskEName = riskEName;
    }

    public String getRiskEName()
    {
        return riskEName;
    }

    public void setPeriod(String period)
    {
        this.period = period;
    }

    public String getPeriod()
    {
        return period;
    }

    public void setReportDate(String reportDate)
    {
        this.reportDate = reportDate;
    }

    public String getReportDate()
    {
        return reportDate;
    }

    /**
     * Accepts null, which replaces the DateTime built at construction, so getExchDate can then
     * return null.
     */
    public void setExchDate(DateTime exchDate)
    {
        this.exchDate = exchDate;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public DateTime getExchDate()
    {
        return exchDate;
    }

    public void setDamageDate(String damageDate)
    {
        this.damageDate = damageDate;
    }

    public String getDamageDate()
    {
        return damageDate;
    }

    public void setDamageReason(String damageReason)
    {
        this.damageReason = damageReason;
    }

    public String getDamageReason()
    {
        return damageReason;
    }

    public void setVesselName(String vesselName)
    {
        this.vesselName = vesselName;
    }

    public String getVesselName()
    {
        return vesselName;
    }

    public void setInsuredName(String insuredName)
    {
        this.insuredName = insuredName;
    }

    public String getInsuredName()
    {
        return insuredName;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = repolicyNo;
    }

    public String getRepolicyNo()
    {
        return repolicyNo;
    }

    public void setPayNo(String payNo)
    {
        this.payNo = payNo;
    }

    public String getPayNo()
    {
        return payNo;
    }

    public void setRepayNo(String repayNo)
    {
        this.repayNo = repayNo;
    }

    public String getRepayNo()
    {
        return repayNo;
    }

    public void setComName(String comName)
    {
        this.comName = comName;
    }

    public String getComName()
    {
        return comName;
    }

    /**
     * Keeps the caller's collection, so later changes to that collection show here.
     */
    public void setSplitRepayFacDtoList(Collection splitRepayFacDtoList)
    {
        this.splitRepayFacDtoList = splitRepayFacDtoList;
    }

    public Collection getSplitRepayFacDtoList()
    {
        return splitRepayFacDtoList;
    }

    public void setFloAbstractList(Collection floAbstractList)
    {
        this.floAbstractList = floAbstractList;
    }

    public Collection getFloAbstractList()
    {
        return floAbstractList;
    }
}
