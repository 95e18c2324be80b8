/*
 * Base bean for one facultative reinsurance line on a repolicy: reinsurer and payer codes and
 * names, offered and signed lines and commissions, tax and other rates, commit state and date, and
 * several status flags. Most string setters put values through StringUtils.rightTrim before
 * storing them. withHoldFlag and every numeric and date value are stored as given. FcoFacDto
 * builds on this class with display names, boolean forms of three flags and line totals.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/********************************************************
* FormName：պʵDTO
********************************************************/
public class FcoFacDtoBase implements Serializable
{
    /**
     * Derived from the hash of the fully qualified class name, so it holds while the class keeps
     * its name and package; renaming or moving the class changes it and breaks deserialization of
     * instances written before.
     */
    private static final long serialVersionUID = FcoFacDtoBase.class.getName()
                .hashCode();
    
        /**
         * Stored without rightTrim, unlike the other flag setters, so getWithHoldFlag returns
         * exactly what was set.
         */
        private String withHoldFlag="";//֯ձշѭӯԼ־(ΪĿ)
    //Description:ٱ
    private String repolicyNo = "";
    //Description:ܷ
    private int reinsNo = 0;
    //Description:ܷʽ
    private String reinsType = "";
    //Description:а˾
    private String reinsCode = "";
    //Description:ΰ˾
    private String reinsName = "";
    //Description:Уа˾
    private String fReinsCode = "";
    //Description:Уΰ˾
    private String fReinsName = "";
    //Description:֧б
    private String payCode = "";
    //Description:֧
    private String payName = "";
    //Description:嶨
    private double offeredLine = 0.0;
    //Description:޶
    private double signedLine = 0.0;
    //Description:òб
    private double offeredComm = 0.0;
    //Description:гб
    private double signedComm = 0.0;
    //Description:˰˰
    private double taxRate = 0.0;
    //Description:˰б
    private double othRate = 0.0;
    //Description:內ύ״̬
    private String commitFlag = "";
    //Description:ύ
    private DateTime commitDate = new DateTime();
    //Description:ԱұʾĹ־
    private String currencyFlag = "";
    //Description:Ƿ־
    private String netFlag = "";
    //Description:Ƿ԰պͱ־
    private String facFlag = "";
    //Description:ȷϱ־
    private String calFlag = "";
    //Description:0-ڶ1-ʼ㣬2ȷ
    private String flag = "";
    //Description:ڰб
    private double rate = 0.0;
    public String getWithHoldFlag() {
		return withHoldFlag;
	}


	public void setWithHoldFlag(String withHoldFlag) {
		this.withHoldFlag = withHoldFlag;
	}


	public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }
    /**
     * An int here, while ValueForReinsDto holds ReinsNo as a double; copying from there needs a
     * cast that drops any fraction.
     */
    public void setReinsNo(int reinsNo)
    {
        this.reinsNo = reinsNo;
    }

    public int getReinsNo()
    {
        return this.reinsNo;
    }
    public void setReinsType(String reinsType)
    {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType()
    {
        return this.reinsType;
    }
    public void setReinsCode(String reinsCode)
    {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode()
    {
        return this.reinsCode;
    }
    public void setReinsName(String reinsName)
    {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName()
    {
        return this.reinsName;
    }
    public void setFReinsCode(String fReinsCode)
    {
        this.fReinsCode = StringUtils.rightTrim(fReinsCode);
    }

    public String getFReinsCode()
    {
        return this.fReinsCode;
    }
    public void setFReinsName(String fReinsName)
    {
        this.fReinsName = StringUtils.rightTrim(fReinsName);
    }

    public String getFReinsName()
    {
        return this.fReinsName;
    }
    public void setPayCode(String payCode)
    {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode()
    {
        return this.payCode;
    }
    public void setPayName(String payName)
    {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName()
    {
        return this.payName;
    }
    /**
     * offeredLine and signedLine are independent; nothing here keeps signedLine at or below
     * offeredLine, so a rule like that is enforced by the caller.
     */
    public void setOfferedLine(double offeredLine)
    {
        this.offeredLine = offeredLine;
    }

    public double getOfferedLine()
    {
        return this.offeredLine;
    }
    public void setSignedLine(double signedLine)
    {
        this.signedLine = signedLine;
    }

    public double getSignedLine()
    {
        return this.signedLine;
    }
    /**
     * Commissions are stored as given, with no range check and no link to the line values.
     */
    public void setOfferedComm(double offeredComm)
    {
        this.offeredComm = offeredComm;
    }

    public double getOfferedComm()
    {
        return this.offeredComm;
    }
    public void setSignedComm(double signedComm)
    {
        this.signedComm = signedComm;
    }

    public double getSignedComm()
    {
        return this.signedComm;
    }
    /**
     * taxRate and othRate are stored without range checks or unit conversion; the scale they use
     * is set by the code that fills them.
     */
    public void setTaxRate(double taxRate)
    {
        this.taxRate = taxRate;
    }

    public double getTaxRate()
    {
        return this.taxRate;
    }
    public void setOthRate(double othRate)
    {
        this.othRate = othRate;
    }

    public double getOthRate()
    {
        return this.othRate;
    }
    /**
     * commitFlag and commitDate are not linked: setting the flag does not stamp the date, so
     * callers update both together.
     */
    public void setCommitFlag(String commitFlag)
    {
        this.commitFlag = StringUtils.rightTrim(commitFlag);
    }

    public String getCommitFlag()
    {
        return this.commitFlag;
    }
    /**
     * Keeps the caller's DateTime reference, and getCommitDate returns that same object. Passing
     * null replaces the instance made at construction, after which getCommitDate returns null.
     */
    public void setCommitDate(DateTime commitDate)
    {
        this.commitDate = commitDate;
    }

    public DateTime getCommitDate()
    {
        return this.commitDate;
    }
    public void setCurrencyFlag(String currencyFlag)
    {
        this.currencyFlag = StringUtils.rightTrim(currencyFlag);
    }

    public String getCurrencyFlag()
    {
        return this.currencyFlag;
    }
    public void setNetFlag(String netFlag)
    {
        this.netFlag = StringUtils.rightTrim(netFlag);
    }

    public String getNetFlag()
    {
        return this.netFlag;
    }
    public void setFacFlag(String facFlag)
    {
        this.facFlag = StringUtils.rightTrim(facFlag);
    }

    public String getFacFlag()
    {
        return this.facFlag;
    }
    public void setCalFlag(String calFlag)
    {
        this.calFlag = StringUtils.rightTrim(calFlag);
    }

    public String getCalFlag()
    {
        return this.calFlag;
    }
    /**
     * Separate from facFlag, calFlag and netFlag; these setters share the trimming but none checks
     * the code against a list of allowed values.
     */
    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }
    /**
     * A separate stored value from taxRate and othRate, not computed from them.
     */
    public void setRate(double rate)
    {
        this.rate = rate;
    }

    public double getRate()
    {
        return this.rate;
    }


}
