/*
 * Carries a StartDate and EndDate pair. Each instance begins with two separately constructed
 * DateTime objects rather than null, though either setter can still store null.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class ColResultDto implements Serializable{
    private DateTime StartDate = new DateTime();
    private DateTime EndDate = new DateTime();

   public void setStartDate(DateTime StartDate) {
        this.StartDate = StartDate;
    }

    public DateTime getStartDate() {
        return StartDate;
    }

    public void setEndDate(DateTime EndDate) {
        this.EndDate = EndDate;
    }

    public DateTime getEndDate() {
        return EndDate;
    }

}
