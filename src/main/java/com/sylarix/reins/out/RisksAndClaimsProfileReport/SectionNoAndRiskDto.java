/*
 * Serializable bean holding a section number, a risk code and a risk name. Each getter returns the
 * value its setter last stored, with no checks.
 */
package com.sylarix.reins.out.RisksAndClaimsProfileReport;

import java.io.Serializable;

/**
 * 合约分项与险种。
 */
public class SectionNoAndRiskDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields start as empty strings, so the getters return null only after a setter stores
     * null.
     */
    private String sectionNo = "";
    private String riskCode = "";
    private String riskName = "";

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskName() {
        return this.riskName;
    }
}
