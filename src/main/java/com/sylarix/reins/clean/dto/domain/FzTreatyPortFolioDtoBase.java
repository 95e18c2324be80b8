/*
 * Serializable data holder for one record linking a treaty account to its portfolio factors:
 * reported-premium and paid-loss factor codes, names and values, plus account period, currency and
 * audit fields. Every String field starts as an empty string and every String setter right-trims
 * its input before storing it. The double and DateTime setters store their arguments unchanged.
 */
package com.sylarix.reins.clean.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/** 
 * 账单与组合关系表 FzTreatyPortFolio class. 
 */
public class FzTreatyPortFolioDtoBase implements Serializable {
    /**
     * Keeping this value fixed lets instances serialized earlier still deserialize after
     * compatible field changes; changing it makes those stored forms fail to load.
     */
    private static final long serialVersionUID = 1L;    // To indicate that this class implements Serializable.
    
    //账户编号
    private String treatyNo = "";
    //险种代码
    private String riskCode = "";
    //阶层代码
    private String sectionNo = "";
    //账单年度
    private String accperiod = "";
    //年月
    private String yearMonth = "";
    //账单币种
    private String currency = "";
    //组合因子代码_已报告保费
    private String pfPremiumCode = "";
    //组合因子代码名称_已报告保费
    private String pfPremiumName = "";
    //组合因子值_已报告保费
    private double pfPremiumValue = 0.0;
    //操作员
    private String createrCode = "";
    //创建时间
    private DateTime createDate = new DateTime();
    //是否有效标志
    private String flag = "";
    //组合因子代码_已决赔款
    private String pfPaidLossCode = "";
    //组合因子代码名称_已决赔款
    private String pfPaidLossName = "";
    //组合因子值_已决赔款
    private double pfPaidLossValue = 0.0;
    //业务类型
    private String businesstype1 = "";
    
        



    
    /**
     * Only trailing whitespace is removed, so "T001  " is stored as "T001" while "  T001" keeps
     * its leading spaces; the other String setters follow the same rule.
     */
    public void setTreatyNo(String s) { treatyNo = StringUtils.rightTrim(s);}
       
    public String getTreatyNo() { return treatyNo; } 

    public void setRiskCode(String s) { riskCode = StringUtils.rightTrim(s);}
       
    public String getRiskCode() { return riskCode; } 

    public void setSectionNo(String s) { sectionNo = StringUtils.rightTrim(s);}
       
    public String getSectionNo() { return sectionNo; } 

    public void setAccperiod(String s) { accperiod = StringUtils.rightTrim(s);}
       
    public String getAccperiod() { return accperiod; } 

    public void setYearMonth(String s) { yearMonth = StringUtils.rightTrim(s);}
       
    public String getYearMonth() { return yearMonth; } 

    public void setCurrency(String s) { currency = StringUtils.rightTrim(s);}
       
    public String getCurrency() { return currency; } 

    public void setPfPremiumCode(String s) { pfPremiumCode = StringUtils.rightTrim(s);}
       
    public String getPfPremiumCode() { return pfPremiumCode; } 

    public void setPfPremiumName(String s) { pfPremiumName = StringUtils.rightTrim(s);}
       
    public String getPfPremiumName() { return pfPremiumName; } 

    /**
     * The value is kept exactly as passed, with no rounding or range check, and stays 0.0 until
     * set.
     */
    public void setPfPremiumValue(double d) { pfPremiumValue = d;}
       
    public double getPfPremiumValue() { return pfPremiumValue; }
    


    public void setCreaterCode(String s) { createrCode = StringUtils.rightTrim(s);}
       
    public String getCreaterCode() { return createrCode; } 

    /**
     * The same DateTime reference is stored, replacing the instance created at construction, and
     * the getter hands back that same reference.
     */
    public void setCreateDate(DateTime t) { createDate = t;}

	public DateTime getCreateDate() { return createDate; }
	


    public void setFlag(String s) { flag = StringUtils.rightTrim(s);}
       
    public String getFlag() { return flag; } 

    public void setPfPaidLossCode(String s) { pfPaidLossCode = StringUtils.rightTrim(s);}
       
    public String getPfPaidLossCode() { return pfPaidLossCode; } 

    public void setPfPaidLossName(String s) { pfPaidLossName = StringUtils.rightTrim(s);}
       
    public String getPfPaidLossName() { return pfPaidLossName; } 

    /**
     * Like the premium value, this is stored without rounding and defaults to 0.0 when never set.
     */
    public void setPfPaidLossValue(double d) { pfPaidLossValue = d;}
       
    public double getPfPaidLossValue() { return pfPaidLossValue; }
    


    /**
     * Trailing whitespace is trimmed here too, so callers comparing business types see the trimmed
     * text.
     */
    public void setBusinesstype1(String s) { businesstype1 = StringUtils.rightTrim(s);}
       
    public String getBusinesstype1() { return businesstype1; } 

    


    
    
    
    
    
    
    
}
