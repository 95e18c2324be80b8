/*
 * Holds one treaty limit record as a serializable bean. Identifiers and flags are Strings passed
 * through StringUtils.rightTrim on the way in, the serial number is an int, the three limit
 * amounts are doubles, and createDate is a framework DateTime. Getters return fields as stored,
 * and the setters validate nothing, so this class keeps no relation between fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhLimitDtoBase implements Serializable
{

    /**
     * Fixed at 1L rather than derived from the class name, so the value does not change if the
     * class is renamed.
     */
    private static final long serialVersionUID = 1L;

    private String treatyNo = "";

    private String treatyFormalNo = "";

    private int serialNo = 0;

    /**
     * lowLimitValue, upperLimitValue and limitValue are independent doubles starting at 0. Nothing
     * here keeps low below upper, so any check on that order belongs to the caller.
     */
    private double lowLimitValue = 0;

    private double upperLimitValue = 0;

    /**
     * limitValueFlag, limitConfigFlag and limitControlFlag are plain Strings, and this class does
     * not interpret their codes.
     */
    private String limitValueFlag = "";

    private String limitConfigFlag = "";

    private String limitControlFlag = "";

    private double limitValue = 0;

    /**
     * Each instance gets its own new DateTime at construction, so createDate is non-null until a
     * caller sets it otherwise.
     */
    private DateTime createDate = new DateTime();

    private String createCode = "";

    private String validStatus = "";

    private String remark = "";

    private String flag = "";

    public FhLimitDtoBase()
    {
    }

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo()
    {
        return treatyNo;
    }

    public void setTreatyFormalNo(String treatyFormalNo)
    {
        this.treatyFormalNo = StringUtils.rightTrim(treatyFormalNo);
    }

    public String getTreatyFormalNo()
    {
        return treatyFormalNo;
    }

    public void setSerialNo(int serialNo)
    {
        this.serialNo = serialNo;
    }

    public int getSerialNo()
    {
        return serialNo;
    }

    public void setLowLimitValue(double lowLimitValue)
    {
        this.lowLimitValue = lowLimitValue;
    }

    public double getLowLimitValue()
    {
        return lowLimitValue;
    }

    public void setUpperLimitValue(double upperLimitValue)
    {
        this.upperLimitValue = upperLimitValue;
    }

    public double getUpperLimitValue()
    {
        return upperLimitValue;
    }

    public void setLimitValueFlag(String limitValueFlag)
    {
        this.limitValueFlag = StringUtils.rightTrim(limitValueFlag);
    }

    public String getLimitValueFlag()
    {
        return limitValueFlag;
    }

    public void setLimitConfigFlag(String limitConfigFlag)
    {
        this.limitConfigFlag = StringUtils.rightTrim(limitConfigFlag);
    }

    public String getLimitConfigFlag()
    {
        return limitConfigFlag;
    }

    public void setLimitControlFlag(String limitControlFlag)
    {
        this.limitControlFlag = StringUtils.rightTrim(limitControlFlag);
    }

    public String getLimitControlFlag()
    {
        return limitControlFlag;
    }

    public void setLimitValue(double limitValue)
    {
        this.limitValue = limitValue;
    }

    public double getLimitValue()
    {
        return limitValue;
    }

    /**
     * Stores the reference as passed, with no trimming, so a null argument leaves createDate null.
     */
    public void setCreateDate(DateTime createDate)
    {
        this.createDate = createDate;
    }

    public DateTime getCreateDate()
    {
        return createDate;
    }

    public void setCreateCode(String createCode)
    {
        this.createCode = StringUtils.rightTrim(createCode);
    }

    public String getCreateCode()
    {
        return createCode;
    }

    public void setValidStatus(String validStatus)
    {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus()
    {
        return validStatus;
    }

    public void setRemark(String remark)
    {
        this.remark = StringUtils.rightTrim(remark);
    }

    public String getRemark()
    {
        return remark;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return flag;
    }

}
