// Stands in for the policy system (prpall): VAT rate of a risk and kind (table Prpdriskkindtax; TaxRate is a fraction, TaxFlag 1 taxable).
package com.sylarix.prpall.vat.dto.domain;

import java.io.Serializable;

public class PrpdriskkindtaxDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taxFlag = "";
    private double taxRate;

    public String getTaxFlag() {
        return taxFlag;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }
}
