/*
 * Holds one item line as a serializable bean: repay and policy numbers, a serial number, risk,
 * kind and item codes, an item name, a currency, paid and unpaid amounts, remarks and a flag.
 * String setters store the StringUtils.rightTrim result and numeric setters store values
 * unchanged. Fields are independent, so callers set each one directly.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FliReitemDtoBase implements Serializable
{

    private String repayNo = "";

    private String repolicyNo = "";

    /**
     * A double serial number, so whole values return as e.g. 2.0 and must be converted before use
     * as an integer key.
     */
    private double serialNo = 0.0;

    private String yourPayNo = "";

    private String riskCode = "";

    private String kindCode = "";

    private String itemCode = "";

    private String itemName = "";

    private String currency = "";

    /**
     * pay and nopay are stored separately and no total is kept. For pay 800 and nopay 200, the
     * combined 1000 has to be computed by the caller.
     */
    private double pay = 0.0;

    private double nopay = 0.0;

    private String remarks = "";

    private String flag = "";

    /**
     * Stores the rightTrim result, so matching this item against other records by repay number
     * should use trimmed values.
     */
    public void setRepayNo(String repayNo)
    {
        this.repayNo = StringUtils.rightTrim(repayNo);
    }

    public String getRepayNo()
    {
        return this.repayNo;
    }

    public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }

    public void setSerialNo(double serialNo)
    {
        this.serialNo = serialNo;
    }

    public double getSerialNo()
    {
        return this.serialNo;
    }

    public void setYourPayNo(String yourPayNo)
    {
        this.yourPayNo = StringUtils.rightTrim(yourPayNo);
    }

    public String getYourPayNo()
    {
        return this.yourPayNo;
    }

    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode()
    {
        return this.riskCode;
    }

    public void setKindCode(String kindCode)
    {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode()
    {
        return this.kindCode;
    }

    public void setItemCode(String itemCode)
    {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }

    public String getItemCode()
    {
        return this.itemCode;
    }

    public void setItemName(String itemName)
    {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName()
    {
        return this.itemName;
    }

    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public void setPay(double pay)
    {
        this.pay = pay;
    }

    public double getPay()
    {
        return this.pay;
    }

    public void setNopay(double nopay)
    {
        this.nopay = nopay;
    }

    public double getNopay()
    {
        return this.nopay;
    }

    /**
     * Remarks also pass through rightTrim, so trailing whitespace a caller passes in is not kept
     * in what getRemarks returns.
     */
    public void setRemarks(String remarks)
    {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks()
    {
        return this.remarks;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }
}
