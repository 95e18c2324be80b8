/*
 * Holds a reinsurance commission parameter row as a serializable bean of seven String fields. Each
 * setter stores its argument after StringUtils.rightTrim, and each getter returns the field as
 * stored. Every field starts as "", so an unset object reads as empty strings rather than null.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保手续费参数
 */
public class FhKindDtoBase implements Serializable
{

    /**
     * Fixed at 1L, while the subclass FhKindDto takes its UID from its class name hash, so the two
     * classes version their serialized forms separately.
     */
    private static final long serialVersionUID = 1L;

    private String comRiskCode = "";

    private String comKindCode = "";

    private String dumRiskCode = "";

    private String treatyNo = "";

    private String flag = "";

    /**
     * flag1 and flag2 carry no label and are handled exactly like flag.
     */
    private String flag1 = "";
    private String flag2 = "";

    public FhKindDtoBase()
    {
    }

   
    public void setComRiskCode(String comRiskCode)
    {
        this.comRiskCode = StringUtils.rightTrim(comRiskCode);//直保险种
    }

    public String getComRiskCode()
    {
        return comRiskCode;
    }

    public void setComKindCode(String comKindCode)
    {
        this.comKindCode = StringUtils.rightTrim(comKindCode);//直保险别
    }

    public String getComKindCode()
    {
        return comKindCode;
    }

    public void setDumRiskCode(String dumRiskCode)
    {
        this.dumRiskCode = StringUtils.rightTrim(dumRiskCode);
    }

    public String getDumRiskCode()
    {
        return dumRiskCode;
    }

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);//合同编号
    }

    public String getTreatyNo()
    {
        return treatyNo;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效标识
    }

    public String getFlag()
    {
        return flag;
    }

    public void setFlag1(String flag1)
    {
        this.flag1 = StringUtils.rightTrim(flag1);
    }

    public String getFlag1()
    {
        return flag1;
    }

    public void setFlag2(String flag2)
    {
        this.flag2 = StringUtils.rightTrim(flag2);
    }

    public String getFlag2()
    {
        return flag2;
    }
}
