// Stands in for the claim system: PrpLregistDto.
package com.sylarix.claim.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpLregistDto implements Serializable {
    private DateTime reportDate = new DateTime();

    public DateTime getReportDate() {
        return reportDate;
    }

    public void setReportDate(DateTime reportDate) {
        this.reportDate = reportDate;
    }
}
