/*
 * Base bean for one coinsurance participant tied to a notice and policy: serial number, type,
 * participant code and name, share and retention rates, and a retention flag. Each string setter
 * passes its value through StringUtils.rightTrim before storing it. Numeric setters store values
 * as given, and FcoCoinsDto adds amounts and payer details on top.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/********************************************************
* FormName：УʵDTO
********************************************************/
public class FcoCoinsDtoBase implements Serializable
{
    //Description:֪ͨ
    private String noticeNo = "";
    //Description:
    private String policyNo = "";
    //Description:
    private double serialNo = 0.0;
    //Description:
    private String coinsType = "";
    //Description:а˾
    private String coinsCode = "";
    //Description:ΰ˾
    private String coinsName = "";
    //Description:гб
    private double shareRate = 0.0;
    //Description:ڰб
    private double retentionRate = 0.0;
    //Description:ڱ־
    private String retentionFlag = "";
    /**
     * Trimming happens on the way in, so getNoticeNo returns the trimmed form; a lookup keyed on
     * the untrimmed input can miss.
     */
    public void setNoticeNo(String noticeNo)
    {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    public String getNoticeNo()
    {
        return this.noticeNo;
    }
    public void setPolicyNo(String policyNo)
    {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo()
    {
        return this.policyNo;
    }
    /**
     * Held as a double like the serialNo of FcoClauseDtoBase; whole numbers up to 2^53 come back
     * exactly.
     */
    public void setSerialNo(double serialNo)
    {
        this.serialNo = serialNo;
    }

    public double getSerialNo()
    {
        return this.serialNo;
    }
    public void setCoinsType(String coinsType)
    {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }

    public String getCoinsType()
    {
        return this.coinsType;
    }
    public void setCoinsCode(String coinsCode)
    {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    public String getCoinsCode()
    {
        return this.coinsCode;
    }
    public void setCoinsName(String coinsName)
    {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }

    public String getCoinsName()
    {
        return this.coinsName;
    }
    /**
     * shareRate and retentionRate are independent stored values; nothing here checks a range or
     * that the retention rate stays within the share rate.
     */
    public void setShareRate(double shareRate)
    {
        this.shareRate = shareRate;
    }

    public double getShareRate()
    {
        return this.shareRate;
    }
    public void setRetentionRate(double retentionRate)
    {
        this.retentionRate = retentionRate;
    }

    public double getRetentionRate()
    {
        return this.retentionRate;
    }
    /**
     * Trimmed like the other strings but not interpreted, and not kept in step with retentionRate.
     */
    public void setRetentionFlag(String retentionFlag)
    {
        this.retentionFlag = StringUtils.rightTrim(retentionFlag);
    }

    public String getRetentionFlag()
    {
        return this.retentionFlag;
    }


}
