/*
 * Extends FhxStatInfoDtoBase with two double totals, sumPremium and sumPaid, each starting at 0
 * and set or read through accessors that do no validation or rounding.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhxStatInfoDto extends FhxStatInfoDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private double sumPremium = 0; //计算基础
    private double sumPaid = 0; //摊回赔款

    public FhxStatInfoDto() {
    }

    public double getSumPremium() {
        return sumPremium;
    }

    public void setSumPremium(double sumPremium) {
        this.sumPremium = sumPremium;
    }

    public double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }
}
