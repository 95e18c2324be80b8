/*
 * Extends FcoFacDtoBase with values used for display and totals: boolean forms of three flags, a
 * reinsurance type name and a facultative flag name, offered, signed and reinsured line totals,
 * and long names. Every setter stores its argument unchanged and every getter returns it. Nothing
 * derives these values from the inherited fields, so the code that builds the bean fills both
 * layers.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/********************************************************
* FormName：պʵDTO
********************************************************/
public class FcoFacDto extends FcoFacDtoBase implements Serializable
{
    /**
     * These booleans are not synchronised with the inherited string flags facFlag, currencyFlag
     * and commitFlag; changing one side leaves the other as it was.
     */
    private boolean facFlagb;
    private boolean currencyFlagb;
    private boolean commitFlagb;
    //Description:ܷʽ
    private String reinsTypeName;
    //Description:Ʊзʽ
    private String facFlagName;
    //Description:ܶ
    private double sumOfferedLine;
    //Description:ܶ
    private double sumSignedLine;
    //Description:ܿAccumulate
    private double SumReinsLine;
    //Description:˾
    private String longName;
    //Description:В˾
    private String reinsLongName;
    //Description:мв˾
    private String fReinsLongName;

    public void setFacFlagb(boolean facFlagb)
    {
        this.facFlagb = facFlagb;
    }

    public boolean getFacFlagb()
    {
        return this.facFlagb;
    }
    public void setCurrencyFlagb(boolean currencyFlagb)
    {
        this.currencyFlagb = currencyFlagb;
    }

    public boolean getCurrencyFlagb()
    {
        return this.currencyFlagb;
    }
    public void setCommitFlagb(boolean commitFlagb)
    {
        this.commitFlagb = commitFlagb;
    }

    public boolean getCommitFlagb()
    {
        return this.commitFlagb;
    }
    public void setReinsTypeName(String reinsTypeName)
    {
        this.reinsTypeName = reinsTypeName;
    }

    public String getReinsTypeName()
    {
        return this.reinsTypeName;
    }
    public void setFacFlagName(String facFlagName)
    {
        this.facFlagName = facFlagName;
    }

    public String getFacFlagName()
    {
        return this.facFlagName;
    }
    /**
     * The totals are stored values; this class does not add up offeredLine or signedLine across
     * instances, so whoever holds a set of these beans computes and sets them.
     */
    public void setSumOfferedLine(double sumOfferedLine)
    {
        this.sumOfferedLine = sumOfferedLine;
    }

    public double getSumOfferedLine()
    {
        return this.sumOfferedLine;
    }
    /**
     * The backing field is the capitalised SumReinsLine, which is why the assignment works without
     * this.; the accessor names still give bean tools a property called sumReinsLine.
     */
    public void setSumReinsLine(double sumReinsLine)
    {
        SumReinsLine = sumReinsLine;
    }

    public double getSumReinsLine()
    {
        return this.SumReinsLine;
    }
    public void setSumSignedLine(double sumSignedLine)
    {
        this.sumSignedLine = sumSignedLine;
    }

    public double getSumSignedLine()
    {
        return this.sumSignedLine;
    }
    public void setLongName(String longName)
    {
        this.longName = longName;
    }

    public String getLongName()
    {
        return this.longName;
    }
    public void setReinsLongName(String reinsLongName)
    {
        this.reinsLongName = reinsLongName;
    }

    public String getReinsLongName()
    {
        return this.reinsLongName;
    }
    /**
     * JavaBeans keeps a name whose first two letters are upper case as it is, so the accessors
     * give the property FReinsLongName while the field is fReinsLongName; field-based and
     * property-based mapping see different spellings.
     */
    public void setFReinsLongName(String fReinsLongName)
    {
        this.fReinsLongName = fReinsLongName;
    }

    public String getFReinsLongName()
    {
        return this.fReinsLongName;
    }

}
