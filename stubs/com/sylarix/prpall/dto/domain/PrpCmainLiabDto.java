// Stands in for the policy system (prpall): row of table PrpCmainLiab: liability record of the policy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCmainLiabDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private DateTime bkWardStartDate = new DateTime();
    private DateTime bkWardEndDate = new DateTime();
    private String bkWardStartDateStr = "";
    private String bkWardEndDateStr = "";

    public DateTime getBkWardStartDate() {
        return bkWardStartDate;
    }

    public void setBkWardStartDate(DateTime bkWardStartDate) {
        this.bkWardStartDate = bkWardStartDate;
    }

    public DateTime getBkWardEndDate() {
        return bkWardEndDate;
    }

    public void setBkWardEndDate(DateTime bkWardEndDate) {
        this.bkWardEndDate = bkWardEndDate;
    }

    public String getBkWardStartDateStr() {
        return bkWardStartDateStr;
    }

    public void setBkWardStartDateStr(String bkWardStartDateStr) {
        this.bkWardStartDateStr = bkWardStartDateStr;
    }

    public String getBkWardEndDateStr() {
        return bkWardEndDateStr;
    }

    public void setBkWardEndDateStr(String bkWardEndDateStr) {
        this.bkWardEndDateStr = bkWardEndDateStr;
    }
}
