/*
 * Holds one cancellation record: a source number, a cancellation number, a date and an operator
 * code, each with a non-null default. String setters pass input through StringUtils.rightTrim, and
 * the date setter stores the given DateTime reference as it is.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 
 * 分出保单删除信息表
 */
public class FzCancelDtoBase implements Serializable {

    private String sourceNo = ""; // 业务号码

    private String cancelNo = ""; // 撤单单号

    /**
     * Initialised to a fresh DateTime per instance, so getCancelDate returns non-null until a
     * caller sets null.
     */
    private DateTime cancelDate = new DateTime(); // 撤单日期

    private String createrCode = ""; // 操作人员

    /**
     * 业务号码
     */
    public void setSourceNo(String tSourceNo) {
        sourceNo = StringUtils.rightTrim(tSourceNo);
    }

    public String getSourceNo() {
        return sourceNo;
    }

    /**
     * 撤单单号
     */
    public void setCancelNo(String tCancelNo) {
        cancelNo = StringUtils.rightTrim(tCancelNo);
    }

    public String getCancelNo() {
        return cancelNo;
    }

    /**
     * 撤单日期
     */
    public void setCancelDate(DateTime tCancelDate) {
        cancelDate = tCancelDate;
    }

    public DateTime getCancelDate() {
        return cancelDate;
    }

    /**
     * 操作人员
     */
    public void setCreaterCode(String tCreaterCode) {
        createrCode = StringUtils.rightTrim(tCreaterCode);
    }

    public String getCreaterCode() {
        return createrCode;
    }

}
