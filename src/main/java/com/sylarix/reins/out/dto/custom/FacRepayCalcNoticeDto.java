/*
 * Holds a reinsurer's name, fax and address plus a pay-currency collection for a repayment
 * calculation notice. The accessors store and return references unchanged.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class FacRepayCalcNoticeDto implements Serializable
{
    private String reinsName = "";//再保人名称
    private String fax = "";//传真
    private String reinsAddr = "";//再保人地址
    /**
     * Unlike the String fields, which start empty, this starts null, so getPayCurrencyList returns
     * null until setPayCurrencyList runs.
     */
    private Collection payCurrencyList = null;

    public void setReinsName(String reinsName)
    {
        this.reinsName = reinsName;
    }

    public String getReinsName()
    {
        return reinsName;
    }

    public void setFax(String fax)
    {
        this.fax = fax;
    }

    public String getFax()
    {
        return fax;
    }

    public void setReinsAddr(String reinsAddr)
    {
        this.reinsAddr = reinsAddr;
    }

    public String getReinsAddr()
    {
        return reinsAddr;
    }

    public void setPayCurrencyList(Collection payCurrencyList)
    {
        this.payCurrencyList = payCurrencyList;
    }

    public Collection getPayCurrencyList()
    {
        return payCurrencyList;
    }
}
