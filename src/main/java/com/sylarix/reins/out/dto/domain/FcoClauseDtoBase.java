/*
 * Base bean for one clause attached to a notice: notice number, serial number, clause code and
 * title. The three string setters put their input through StringUtils.rightTrim before storing it,
 * and the serial number is kept as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/********************************************************
* FormName：ֱձʵDTO
********************************************************/
public class FcoClauseDtoBase implements Serializable
{
    //Description:֪ͨ
    private String noticeNo = "";
    //Description:
    private double serialNo = 0.0;
    //Description:ֱձ
    private String clauseCode = "";
    //Description:ֱ
    private String clauseTitle = "";
    public void setNoticeNo(String noticeNo)
    {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    public String getNoticeNo()
    {
        return this.noticeNo;
    }
    /**
     * serialNo is a double, which holds whole numbers exactly up to 2^53, so integer serials come
     * back unchanged; no check rejects a fractional value.
     */
    public void setSerialNo(double serialNo)
    {
        this.serialNo = serialNo;
    }

    public double getSerialNo()
    {
        return this.serialNo;
    }
    public void setClauseCode(String clauseCode)
    {
        this.clauseCode = StringUtils.rightTrim(clauseCode);
    }

    public String getClauseCode()
    {
        return this.clauseCode;
    }
    public void setClauseTitle(String clauseTitle)
    {
        this.clauseTitle = StringUtils.rightTrim(clauseTitle);
    }

    public String getClauseTitle()
    {
        return this.clauseTitle;
    }


}
