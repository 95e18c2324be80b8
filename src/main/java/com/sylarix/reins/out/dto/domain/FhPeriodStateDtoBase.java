/*
 * Holds the state of one accounting period for a treaty section as a serializable bean. String
 * keys and flags go through StringUtils.rightTrim, the three DateTime fields are stored by
 * reference, and getters return fields as stored.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 账期状态表
 */
public class FhPeriodStateDtoBase implements Serializable
{

    /**
     * Derived from the hash of the class name, so it stays the same between builds as long as the
     * fully qualified name does.
     */
    private static final long serialVersionUID = FhPeriodStateDtoBase.class.getName().hashCode();

    private String treatyNo = "";

    private String sectionNo = "";

    /**
     * accPeriod is a String and is not parsed or checked against startDate and endDate.
     */
    private String accPeriod = "";

    /**
     * startDate, endDate and operateDate each get their own new DateTime when the object is built,
     * so they start non-null. Nothing keeps startDate before endDate.
     */
    private DateTime startDate = new DateTime();

    private DateTime endDate = new DateTime();

    private String operatorCode = "";

    private DateTime operateDate = new DateTime();

    private String stateFlag = "";

    private String flag = "";

    public FhPeriodStateDtoBase()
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

    public void setSectionNo(String sectionNo)
    {
        this.sectionNo = StringUtils.rightTrim(sectionNo);//分单号
    }

    public String getSectionNo()
    {
        return sectionNo;
    }

    public void setAccPeriod(String accPeriod)
    {
        this.accPeriod = StringUtils.rightTrim(accPeriod);//账期
    }

    public String getAccPeriod()
    {
        return accPeriod;
    }

    /**
     * Like setEndDate and setOperateDate, this stores the reference as given with no trimming, so
     * a null argument is kept.
     */
    public void setStartDate(DateTime startDate)
    {
        this.startDate = startDate;//起始日期
    }

    public DateTime getStartDate()
    {
        return startDate;
    }

    public void setEndDate(DateTime endDate)
    {
        this.endDate = endDate;//结束日期
    }

    public DateTime getEndDate()
    {
        return endDate;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = StringUtils.rightTrim(operatorCode);//更新操作员
    }

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperateDate(DateTime operateDate)
    {
        this.operateDate = operateDate;//更新日期
    }

    public DateTime getOperateDate()
    {
        return operateDate;
    }

    public void setStateFlag(String stateFlag)
    {
        this.stateFlag = StringUtils.rightTrim(stateFlag);//账期状态
    }

    public String getStateFlag()
    {
        return stateFlag;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效标志
    }

    public String getFlag()
    {
        return flag;
    }
}
