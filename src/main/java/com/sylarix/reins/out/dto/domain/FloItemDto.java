/*
 * Adds a fee amount and a kind name to FloItemDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FloItemDto extends FloItemDtoBase implements Serializable {

    private double fee = 0d; //分摊理算费用
    private String kindName = ""; //险别名称

    public FloItemDto() {
    }

    public void setFee(double value) {
        this.fee = value;
    }

    public double getFee() {
        return this.fee;
    }

    /**
     * Unlike the base class setters, stores the value as given without StringUtils.rightTrim, so
     * untrimmed strings and null pass through unchanged.
     */
    public void setKindName(String value) {
        this.kindName = value;
    }

    public String getKindName() {
        return this.kindName;
    }
}
