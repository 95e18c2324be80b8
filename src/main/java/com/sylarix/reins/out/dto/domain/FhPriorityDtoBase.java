/*
 * Holds one treaty's priority position for a uwYear as a serializable bean. String setters store
 * values after StringUtils.rightTrim, and setPriorityNo stores the int unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保优先级顺序
 */
public class FhPriorityDtoBase implements Serializable
{

    private static final long serialVersionUID = FhPriorityDtoBase.class.getName().hashCode();

    private String uwYear = "";

    private String treatyNo = "";

    private String treatyName = "";

    /**
     * priorityNo starts at 0 and is not checked here for uniqueness or range. Two records with the
     * same uwYear and number are both accepted, so any sort by it needs a tiebreak from the
     * caller.
     */
    private int priorityNo = 0;

    private String flag = "";

    public FhPriorityDtoBase()
    {
    }

    public void setUwYear(String uwYear)
    {
        this.uwYear = StringUtils.rightTrim(uwYear);//年度
    }

    public String getUwYear()
    {
        return uwYear;
    }

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);//合同编号
    }

    public String getTreatyNo()
    {
        return treatyNo;
    }

    public void setTreatyName(String treatyName)
    {
        this.treatyName = StringUtils.rightTrim(treatyName);//合同名称
    }

    public String getTreatyName()
    {
        return treatyName;
    }

    public void setPriorityNo(int priorityNo)
    {
        this.priorityNo = priorityNo;//优先级顺序
    }

    public int getPriorityNo()
    {
        return priorityNo;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效标识
    }

    public String getFlag()
    {
        return flag;
    }
}
