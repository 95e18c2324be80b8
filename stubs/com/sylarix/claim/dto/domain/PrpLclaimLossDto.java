// Stands in for the claim system: PrpLclaimLossDto.
package com.sylarix.claim.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpLclaimLossDto implements Serializable {
    private DateTime inputDate = new DateTime();

    public DateTime getInputDate() {
        return inputDate;
    }

    public void setInputDate(DateTime inputDate) {
        this.inputDate = inputDate;
    }
}
