/*
 * Adds an int serial number, defaulting to 0, to the totals inherited from FcrTotalPolicyDtoBase,
 * with plain accessors that store and return it unchanged.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FcrTotalPolicyDto extends FcrTotalPolicyDtoBase
        implements Serializable {
    // 串行流水号
    private int serialNo = 0;

    // constructor
    public FcrTotalPolicyDto() {
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }
}
