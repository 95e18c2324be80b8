/*
 * Holds one receipt or payment line of a reinsurance bill as a serializable bean. It links a
 * treaty and policy number to a pay code and name, a currency and an amount. String setters store
 * values after StringUtils.rightTrim, payPremium is a double stored unchanged, and getters return
 * fields as stored.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保账单收付款
 */
public class FhPaymentDtoBase implements Serializable
{

    /**
     * Derived from the hash of the class name, so a rename or package move changes it and old
     * serialized data no longer matches.
     */
    private static final long serialVersionUID = FhPaymentDtoBase.class.getName().hashCode();

    private String treatyNo = "";

    private String repolicyNo = "";

    private String payCode = "";

    private String payName = "";

    private String currency = "";

    /**
     * payPremium is a binary double with no rounding, and currency is a separate String. Nothing
     * here converts the amount or checks it against its currency.
     */
    private double payPremium = 0;

    private String remarks = "";

    private String flag = "";

    public FhPaymentDtoBase()
    {
    }

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);//合同编号
    }

    public String getTreatyNo()
    {
        return treatyNo;
    }

    public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);//保单号
    }

    public String getRepolicyNo()
    {
        return repolicyNo;
    }

    public void setPayCode(String payCode)
    {
        this.payCode = StringUtils.rightTrim(payCode);//收付类型
    }

    public String getPayCode()
    {
        return payCode;
    }

    public void setPayName(String payName)
    {
        this.payName = StringUtils.rightTrim(payName);//收付类型名称
    }

    public String getPayName()
    {
        return payName;
    }

    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);//保单币别
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setPayPremium(double payPremium)
    {
        this.payPremium = payPremium;//保费
    }

    public double getPayPremium()
    {
        return payPremium;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = StringUtils.rightTrim(remarks);//备注
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效标识
    }

    public String getFlag()
    {
        return flag;
    }
}
