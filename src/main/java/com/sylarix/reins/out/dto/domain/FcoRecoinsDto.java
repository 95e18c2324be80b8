/*
 * Extends FcoRecoinsDtoBase with two doubles, amount and retAmount. Each starts at 0 and is stored
 * as given, and this class enforces no relation between them.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FcoRecoinsDto extends FcoRecoinsDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private double amount = 0;
    private double retAmount = 0;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setRetAmount(double retAmount) {
        this.retAmount = retAmount;
    }

    public double getRetAmount() {
        return this.retAmount;
    }
}
