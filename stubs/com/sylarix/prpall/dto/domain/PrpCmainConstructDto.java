// Stands in for the policy system (prpall): row of table PrpCmainConstruct: construction record of the policy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCmainConstructDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private DateTime startAddDate = new DateTime();
    private DateTime endAddDate = new DateTime();
    private String startAddDateStr = "";
    private String endAddDateStr = "";

    public DateTime getStartAddDate() {
        return startAddDate;
    }

    public void setStartAddDate(DateTime startAddDate) {
        this.startAddDate = startAddDate;
    }

    public DateTime getEndAddDate() {
        return endAddDate;
    }

    public void setEndAddDate(DateTime endAddDate) {
        this.endAddDate = endAddDate;
    }

    public String getStartAddDateStr() {
        return startAddDateStr;
    }

    public void setStartAddDateStr(String startAddDateStr) {
        this.startAddDateStr = startAddDateStr;
    }

    public String getEndAddDateStr() {
        return endAddDateStr;
    }

    public void setEndAddDateStr(String endAddDateStr) {
        this.endAddDateStr = endAddDateStr;
    }
}
