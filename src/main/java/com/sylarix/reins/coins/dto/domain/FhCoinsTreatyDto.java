/*
 * Extends the treaty header so one object can carry a treaty together with three child collections
 * and two extra codes. Unlike the base class, these members start as null, and their setters store
 * arguments unchanged with no rightTrim call. A getter on an instance that was never set returns
 * null.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;
import java.util.Collection;

/**
 *  <p>Title: FhCoinsTreatyDto</p>
 *  <p>Description: 摘要描述FhCoinsTreaty表Dto的類</p>
 */
public class FhCoinsTreatyDto extends FhCoinsTreatyDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Raw Collection, so element types are not checked at compile time. The setter keeps the
     * caller's reference and the getter hands back that same object, so changes made through
     * either side are visible to the other.
     */
    private Collection FhCoinsList =null;
    private Collection FhCoinsRiskList =null;
    private Collection FhCoinsCompanyList =null;
    /**
     * Defaults to null, unlike the base class strings, which default to an empty string. A caller
     * must null-check these two values before using them.
     */
    private String riskCode =null;
    private String comCode =null;

    public Collection getFhCoinsList() {
        return FhCoinsList;
    }

    public void setFhCoinsList(Collection fhCoinsList) {
        this.FhCoinsList = fhCoinsList;
    }

    public Collection getFhCoinsRiskList() {
        return FhCoinsRiskList;
    }

    public void setFhCoinsRiskList(Collection fhCoinsRiskList) {
        this.FhCoinsRiskList = fhCoinsRiskList;
    }

    public Collection getFhCoinsCompanyList() {
        return FhCoinsCompanyList;
    }

    public void setFhCoinsCompanyList(Collection fhCoinsCompanyList) {
        this.FhCoinsCompanyList = fhCoinsCompanyList;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }
}
