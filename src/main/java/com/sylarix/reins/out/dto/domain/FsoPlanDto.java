/*
 * Extends FsoPlanDtoBase with two extra values, a fee string and a count, each stored and returned
 * unchanged.
 */
package com.sylarix.reins.out.dto.domain;

public class FsoPlanDto extends FsoPlanDtoBase implements java.io.Serializable{


    /**
     * Starts as null rather than "" and is not trimmed on set.
     */
    private String planFeeStr;

    private int count;

    public void setPlanFeeStr(String planFeeStr) {
        this.planFeeStr = planFeeStr;
    }

    public String getPlanFeeStr() {
        return planFeeStr;
    }
    
    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
