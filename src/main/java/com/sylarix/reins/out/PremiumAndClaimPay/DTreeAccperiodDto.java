/*
 * Holds one node of a period tree as an id and a parent id; both are plain strings that start as
 * "", so the getters return "" rather than null until a setter stores null.
 */
package com.sylarix.reins.out.PremiumAndClaimPay;

import java.io.Serializable;

/**
 * <p>Description:季度树辅助类</p>
 */
public class DTreeAccperiodDto implements Serializable {

    private String timeId = "";
    private String timeParentId = "";

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTimeParentId() {
        return timeParentId;
    }

    public void setTimeParentId(String timeParentId) {
        this.timeParentId = timeParentId;
    }
}
