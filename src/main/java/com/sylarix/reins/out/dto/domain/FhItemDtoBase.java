/*
 * Holds one reinsurance bill fee item as a serializable bean. Every String setter sends its
 * argument through StringUtils.rightTrim before storing it. The double rates and the int
 * calStartDate are stored exactly as passed, and getters return the fields unchanged. Fields start
 * as "" or 0, so a newly built object returns no null from its String getters until a setter
 * stores one.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保账单费用
 */
public class FhItemDtoBase implements Serializable
{

    /**
     * The UID is the hash of the fully qualified class name, which String.hashCode fixes for a
     * given name. It stays the same from build to build but changes if the class is renamed or
     * moved to another package, and then data serialized before the change can no longer be read.
     */
    private static final long serialVersionUID = FhItemDtoBase.class.getName().hashCode();

    private String treatyNo = "";

    private String sectionNo = "";

    private String itemNo = "";

    private String itemMode = "";

    private String cleanMode = "";

    private String itemName = "";

    /**
     * itemRate and manageRate are plain doubles stored with no range check, so a stored 0 cannot
     * be told apart from a value that was never set.
     */
    private double itemRate = 0;

    private double manageRate = 0;

    /**
     * calStartDate is an int starting at 0 that the setter stores unchanged, so its encoding is
     * decided by whoever fills it.
     */
    private int calStartDate = 0;

    private String belongType = "";

    private String remarks = "";

    private String flag = "";

    public FhItemDtoBase()
    {
    }

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);//合同编号
    }

    public String getTreatyNo()
    {
        return treatyNo;
    }

    public void setItemNo(String itemNo)
    {
        this.itemNo = StringUtils.rightTrim(itemNo);//费用编号
    }

    public String getItemNo()
    {
        return itemNo;
    }

    public void setItemMode(String itemMode)
    {
        this.itemMode = StringUtils.rightTrim(itemMode);//费用方式
    }

    public String getItemMode()
    {
        return itemMode;
    }

    public void setCleanMode(String cleanMode)
    {
        this.cleanMode = StringUtils.rightTrim(cleanMode);//结算方式
    }

    public String getCleanMode()
    {
        return cleanMode;
    }

    public void setItemName(String itemName)
    {
        this.itemName = StringUtils.rightTrim(itemName);//费用名称
    }

    public String getItemName()
    {
        return itemName;
    }

    public void setItemRate(double itemRate)
    {
        this.itemRate = itemRate;//手续费比例
    }

    public double getItemRate()
    {
        return itemRate;
    }

    public void setManageRate(double manageRate)
    {
        this.manageRate = manageRate;//管理费比例
    }

    public double getManageRate()
    {
        return manageRate;
    }

    public void setCalStartDate(int calStartDate)
    {
        this.calStartDate = calStartDate;//计算起期
    }

    public int getCalStartDate()
    {
        return calStartDate;
    }

    public void setBelongType(String belongType)
    {
        this.belongType = StringUtils.rightTrim(belongType);//费用类型
    }

    public String getBelongType()
    {
        return belongType;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = StringUtils.rightTrim(remarks);//备注
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效标识
    }

    public String getFlag()
    {
        return flag;
    }

    public void setSectionNo(String sectionNo)
    {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo()
    {
        return sectionNo;
    }

}
