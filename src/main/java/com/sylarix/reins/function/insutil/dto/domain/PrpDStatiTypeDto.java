/*
 * Holds one row of the risk/kind statistics-type table: risk code, kind code, statistics type and
 * a validity date range. The String setters pass values through rightTrim, while the date setters
 * store the given DateTime as-is. Fields start as empty strings and new DateTime objects, so an
 * instance no setter has touched returns "" and non-null dates.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDStatiType 险种险别统计类别表
 */
public class PrpDStatiTypeDto implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds, provided the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /** 险种代码 */
    private String riskCode = "";
    /** 险别代码 */
    private String kindCode = "";
    /** 统计类别 */
    private String belongType = "";
    /** 生效日期 */
    private DateTime startDate = new DateTime();
    /** 失效日期 */
    private DateTime endDate = new DateTime();

    public void setRiskCode(String riskCode) {
        // Stored through rightTrim, so a value with trailing padding such as "0301  " ends up
        // equal to "0301".
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setKindCode(String kindCode) {
        // Same rightTrim treatment as riskCode, so the stored kind code carries no trailing
        // padding.
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setBelongType(String belongType) {
        // Same rightTrim treatment, so belongType compares without trailing blanks.
        this.belongType = StringUtils.rightTrim(belongType);
    }

    public String getBelongType() {
        return belongType;
    }

    public void setStartDate(DateTime startDate) {
        // The caller's DateTime reference is stored directly, without copying, so getStartDate
        // returns that same object and a null is kept as null.
        this.startDate = startDate;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setEndDate(DateTime endDate) {
        // Stored by reference with no check against startDate, so nothing here stops an end date
        // that falls before the start date.
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }
}
