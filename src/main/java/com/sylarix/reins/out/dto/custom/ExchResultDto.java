/*
 * Carries one exchange result: a source currency, a target currency and the rate between them, all
 * stored and returned as given.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * <p/>
 * Title: ExchResultDto
 * </p>
 */
public class ExchResultDto implements Serializable {
    private String SCurrency = ""; //源币种
    /**
     * Defaults to 0d, and nothing here records whether a rate was ever set.
     */
    private double exchRate = 0d; //汇率
    private String TCurrency = ""; //目标币种

    public void setSCurrency(String SCurrency) {
        this.SCurrency = SCurrency;
    }

    public String getSCurrency() {
        return this.SCurrency;
    }

    public void setExchRate(double exchRate) {
        this.exchRate = exchRate;
    }

    public double getExchRate() {
        return this.exchRate;
    }

    public void setTCurrency(String TCurrency) {
        this.TCurrency = TCurrency;
    }

    public String getTCurrency() {
        return this.TCurrency;
    }
}
