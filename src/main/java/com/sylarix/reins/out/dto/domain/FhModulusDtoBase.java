/*
 * Holds one coefficient record as a serializable bean, keyed by uwYear, classCode, riskCode,
 * riskClass, business and itemCode, with a name or description beside each code. It also carries
 * the double modulus and two String flags. Every String setter stores its argument after
 * StringUtils.rightTrim, and setModulus stores the double untouched. No lookup or check ties a
 * code to its name, so the pairs match only if callers set both.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 系数信息维护
 */
public class FhModulusDtoBase implements Serializable
{

    /**
     * Computed from the hash of the class name, so it stays fixed for this name and changes only
     * on a rename or package move.
     */
    private static final long serialVersionUID = FhModulusDtoBase.class.getName().hashCode();

    /**
     * uwYear is a String, not a number, so comparisons on it are textual unless a caller converts
     * it.
     */
    private String uwYear = "";

    private String classCode = "";

    /**
     * className is a data field of this bean, and getClassName returns that stored value, not the
     * Java class name.
     */
    private String className = "";

    private String riskCode = "";

    private String riskName = "";

    private String riskClass = "";

    private String riskClassDesc = "";

    private String business = "";

    private String businessDesc = "";

    private String itemCode = "";

    private String itemName = "";

    /**
     * modulus starts at 0 and has no range check, so a stored 0 cannot be told apart from an unset
     * value.
     */
    private double modulus = 0;

    /**
     * modulusFlag and flag are free Strings, and which values mean yes or valid is decided outside
     * this class.
     */
    private String modulusFlag = "";

    private String flag = "";

    public FhModulusDtoBase()
    {
    }

    public void setUwYear(String uwYear)
    {
        this.uwYear = StringUtils.rightTrim(uwYear);//业务年度
    }

    public String getUwYear()
    {
        return uwYear;
    }

    public void setClassCode(String classCode)
    {
        this.classCode = StringUtils.rightTrim(classCode);//险类代码
    }

    public String getClassCode()
    {
        return classCode;
    }

    public void setClassName(String className)
    {
        this.className = StringUtils.rightTrim(className);//险类名称
    }

    public String getClassName()
    {
        return className;
    }

    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);//险种代码
    }

    public String getRiskCode()
    {
        return riskCode;
    }

    public void setRiskName(String riskName)
    {
        this.riskName = StringUtils.rightTrim(riskName);//险种名称
    }

    public String getRiskName()
    {
        return riskName;
    }

    public void setRiskClass(String riskClass)
    {
        this.riskClass = StringUtils.rightTrim(riskClass);//业务品质代码
    }

    public String getRiskClass()
    {
        return riskClass;
    }

    public void setRiskClassDesc(String riskClassDesc)
    {
        this.riskClassDesc = StringUtils.rightTrim(riskClassDesc);//业务品质代码名称
    }

    public String getRiskClassDesc()
    {
        return riskClassDesc;
    }

    public void setBusiness(String business)
    {
        this.business = StringUtils.rightTrim(business);//业务来源
    }

    public String getBusiness()
    {
        return business;
    }

    public void setBusinessDesc(String businessDesc)
    {
        this.businessDesc = StringUtils.rightTrim(businessDesc);//业务来源描述
    }

    public String getBusinessDesc()
    {
        return businessDesc;
    }

    public void setItemCode(String itemCode)
    {
        this.itemCode = StringUtils.rightTrim(itemCode);//系数代码
    }

    public String getItemCode()
    {
        return itemCode;
    }

    public void setItemName(String itemName)
    {
        this.itemName = StringUtils.rightTrim(itemName);//系数名称
    }

    public String getItemName()
    {
        return itemName;
    }

    public void setModulus(double modulus)
    {
        this.modulus = modulus;//系数
    }

    public double getModulus()
    {
        return modulus;
    }

    public void setModulusFlag(String modulusFlag)
    {
        this.modulusFlag = StringUtils.rightTrim(modulusFlag);//是否默认使用本系数
    }

    public String getModulusFlag()
    {
        return modulusFlag;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效状态
    }

    public String getFlag()
    {
        return flag;
    }
}
