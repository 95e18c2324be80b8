// Stands in for the underwriting system (cession trial engine): CommonAmountAndPremiumDto.
package com.sylarix.undwrt.dto.custom;

import java.io.Serializable;

/** The sum insured and premium of a business's danger units. */
public class CommonAmountAndPremiumDto implements Serializable {
    private double amount;
    private double premium;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }
}
