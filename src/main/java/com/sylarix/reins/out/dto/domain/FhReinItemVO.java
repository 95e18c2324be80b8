/*
 * Holds reinsurance fee amounts for one fReinsCode and fReinsName as a plain serializable value
 * object. Every field is set and read directly, with no rightTrim on the Strings and no arithmetic
 * between the amounts. No serialVersionUID is declared, so Java serialization computes one from
 * the class structure and any change to the fields alters it.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保费用VO
 */
public class FhReinItemVO implements Serializable
{
    private String fReinsCode = "";
    private String fReinsName = "";
    private double noTaxPremium = 0;  //不含税金额
    private double noTaxPremiumNoTax = 0;  //保费收入（所有税金）
    private double noTaxPremiumBT = 0;      //不含营业税保费（营改增）
    private double sale = 0;      //营改增不含营业税的手续费
    private double vat = 0;      //增值税的手续费
    /**
     * commission, loss, vatWithHolding and surTax are independent doubles starting at 0. No total
     * or tax figure is derived from them here, so the caller must fill each one.
     */
    private double commission = 0; 
    private double loss = 0;
    private double vatWithHolding = 0;
    private double surTax = 0;
    /**
     * withHolding is a String starting as "", kept apart from the double vatWithHolding, and this
     * class does not link the two.
     */
    private String withHolding = "";

    public String getWithHolding()
    {
        return withHolding;
    }

    public void setWithHolding(String withHolding)
    {
        this.withHolding = withHolding;
    }
    /**
     * getfReinsCode and setfReinsCode keep the lower-case f of the field name after get and set.
     */
    public String getfReinsCode()
    {
        return fReinsCode;
    }

    public void setfReinsCode(String fReinsCode)
    {
        this.fReinsCode = fReinsCode;
    }

    public String getfReinsName()
    {
        return fReinsName;
    }

    public void setfReinsName(String fReinsName)
    {
        this.fReinsName = fReinsName;
    }

    public double getNoTaxPremium()
    {
        return noTaxPremium;
    }

    public void setNoTaxPremium(double noTaxPremium)
    {
        this.noTaxPremium = noTaxPremium;
    }

    public double getNoTaxPremiumNoTax()
    {
        return noTaxPremiumNoTax;
    }

    public void setNoTaxPremiumNoTax(double noTaxPremiumNoTax)
    {
        this.noTaxPremiumNoTax = noTaxPremiumNoTax;
    }

    public double getNoTaxPremiumBT()
    {
        return noTaxPremiumBT;
    }

    public void setNoTaxPremiumBT(double noTaxPremiumBT)
    {
        this.noTaxPremiumBT = noTaxPremiumBT;
    }

    public double getSale()
    {
        return sale;
    }

    public void setSale(double sale)
    {
        this.sale = sale;
    }

    public double getVat()
    {
        return vat;
    }

    public void setVat(double vat)
    {
        this.vat = vat;
    }

    public double getCommission()
    {
        return commission;
    }

    public void setCommission(double commission)
    {
        this.commission = commission;
    }

    public double getLoss()
    {
        return loss;
    }

    public void setLoss(double loss)
    {
        this.loss = loss;
    }

    public double getVatWithHolding()
    {
        return vatWithHolding;
    }

    public void setVatWithHolding(double vatWithHolding)
    {
        this.vatWithHolding = vatWithHolding;
    }

    public double getSurTax()
    {
        return surTax;
    }

    public void setSurTax(double surTax)
    {
        this.surTax = surTax;
    }


}
