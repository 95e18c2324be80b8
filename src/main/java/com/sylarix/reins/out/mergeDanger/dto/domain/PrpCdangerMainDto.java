/*
 * Extends the PrpCdangerMain data object with the unit's total no-tax premium and total tax fee,
 * both starting at zero, and with the collection of its detail lines.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import java.io.Serializable;
import java.util.Collection;

public class PrpCdangerMainDto extends PrpCdangerMainDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private double sumNoTaxPremium = 0;
    private double sumTaxFee = 0;
    /**
     * Starts as null rather than empty, so readers must check for null before iterating; the
     * setter keeps a reference to the caller's own collection.
     */
    private Collection prpCdangerMainItemDtoList = null;

    public void setSumNoTaxPremium(double sumNoTaxPremium) {
        this.sumNoTaxPremium = sumNoTaxPremium;
    }

    public double getSumNoTaxPremium() {
        return this.sumNoTaxPremium;
    }

    public void setSumTaxFee(double sumTaxFee) {
        this.sumTaxFee = sumTaxFee;
    }

    public double getSumTaxFee() {
        return this.sumTaxFee;
    }

    public void setPrpCdangerMainItemDtoList(Collection prpCdangerMainItemDtoList) {
        this.prpCdangerMainItemDtoList = prpCdangerMainItemDtoList;
    }

    public Collection getPrpCdangerMainItemDtoList() {
        return this.prpCdangerMainItemDtoList;
    }
}
