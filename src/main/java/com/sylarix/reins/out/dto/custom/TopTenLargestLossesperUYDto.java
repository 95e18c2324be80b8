/*
 * Holds one row of a largest-losses listing: insured and class names, period and damage dates,
 * several pay amounts, a share rate and a claim status. Values are only stored: totalpay, sumpay,
 * claimpay and the per-part pays are not linked by any computation here, so the filling code
 * decides how they add up. Date fields start as null, while strings start as "" and numbers as
 * 0.0, so code printing the row must handle missing dates.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Date;

public class TopTenLargestLossesperUYDto implements Serializable
{
    private String insuredname = "";
    private Date startdate;
    private Date enddate;
    private String classname = "";
    private Date damagertime;
    private String damagename = "";
    private double sumpay = 0.00;
    private double claimpay = 0.00;
    private double totalpay = 0.00;
    private double shareRate = 0.00;
    /**
     * The accessor names keep the two leading capitals, so JavaBeans introspection names these
     * properties CSsumpay, YEsumpay, LFsumpay and ZLsumpay without lower-casing the first letter.
     */
    private double CSsumpay = 0.00;
    private double YEsumpay = 0.00;
    private double LFsumpay = 0.00;
    private double ZLsumpay = 0.00;
    private String claimstatus = "";

    public TopTenLargestLossesperUYDto()
    {
    }

    public String getInsuredname()
    {
        return insuredname;
    }

    public void setInsuredname(String insuredname)
    {
        this.insuredname = insuredname;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the result also changes
     * this row.
     */
    public Date getStartdate()
    {
        return startdate;
    }

    /**
     * Stores the caller's Date reference, so later changes to that object show here; null is
     * accepted.
     */
    public void setStartdate(Date startdate)
    {
        this.startdate = startdate;
    }

    public Date getEnddate()
    {
        return enddate;
    }

    public void setEnddate(Date enddate)
    {
        this.enddate = enddate;
    }

    public String getClassname()
    {
        return classname;
    }

    public void setClassname(String classname)
    {
        this.classname = classname;
    }

    /**
     * Null until set, like the other dates.
     */
    public Date getDamagertime()
    {
        return damagertime;
    }

    public void setDamagertime(Date damagertime)
    {
        this.damagertime = damagertime;
    }

    public String getDamagename()
    {
        return damagename;
    }

    public void setDamagename(String damagename)
    {
        this.damagename = damagename;
    }

    public double getSumpay()
    {
        return sumpay;
    }

    public void setSumpay(double sumpay)
    {
        this.sumpay = sumpay;
    }

    public double getClaimpay()
    {
        return claimpay;
    }

    public void setClaimpay(double claimpay)
    {
        this.claimpay = claimpay;
    }

    public double getTotalpay()
    {
        return totalpay;
    }

    public void setTotalpay(double totalpay)
    {
        this.totalpay = totalpay;
    }

    public double getShareRate()
    {
        return shareRate;
    }

    /**
     * No range check: the share rate is stored exactly as passed, whatever scale the caller uses.
     */
    public void setShareRate(double shareRate)
    {
        this.shareRate = shareRate;
    }

    public double getCSsumpay()
    {
        return CSsumpay;
    }

    public void setCSsumpay(double CSsumpay)
    {
        this.CSsumpay = CSsumpay;
    }

    public double getYEsumpay()
    {
        return YEsumpay;
    }

    public void setYEsumpay(double YEsumpay)
    {
        this.YEsumpay = YEsumpay;
    }

    public double getLFsumpay()
    {
        return LFsumpay;
    }

    public void setLFsumpay(double LFsumpay)
    {
        this.LFsumpay = LFsumpay;
    }

    public double getZLsumpay()
    {
        return ZLsumpay;
    }

    public void setZLsumpay(double ZLsumpay)
    {
        this.ZLsumpay = ZLsumpay;
    }

    public String getClaimstatus()
    {
        return claimstatus;
    }

    /**
     * Free text; no set of allowed values is checked here.
     */
    public void setClaimstatus(String claimstatus)
    {
        this.claimstatus = claimstatus;
    }
}
