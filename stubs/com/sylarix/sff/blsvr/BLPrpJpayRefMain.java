// Stands in for the fee settlement system (sff): the pay reference being settled, with its co-insurance invoices.
package com.sylarix.sff.blsvr;

import java.util.List;

public class BLPrpJpayRefMain {
    private List jinvoiceCoinsList;

    public List getJinvoiceCoinsList() {
        return jinvoiceCoinsList;
    }

    public void setJinvoiceCoinsList(List jinvoiceCoinsList) {
        this.jinvoiceCoinsList = jinvoiceCoinsList;
    }
}
