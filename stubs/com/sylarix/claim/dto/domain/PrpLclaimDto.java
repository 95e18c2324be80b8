// Stands in for the claim system: PrpLclaimDto.
package com.sylarix.claim.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpLclaimDto implements Serializable {
    private String businessFlag = "";
    private String businessNature = "";
    private String caseNo = "";
    private DateTime claimDate = new DateTime();
    private String claimNo = "";
    private String classCode = "";
    private String comCode = "";
    private String currency = "";
    private String damageAddress = "";
    private String damageCode = "";
    private String damageName = "";
    private DateTime damageStartDate = new DateTime();
    private DateTime endCaseDate = new DateTime();
    private String endCaseFlag = "";
    private DateTime endDate = new DateTime();
    private String insuredName = "";
    private String lossName = "";
    private String makeCom = "";
    private String operatorCode = "";
    private String policyNo = "";
    private String registNo = "";
    private String riskCode = "";
    private DateTime startDate = new DateTime();
    private double sumClaim;
    private double sumPaid;

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    public String getBusinessNature() {
        return businessNature;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = businessNature;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public DateTime getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(DateTime claimDate) {
        this.claimDate = claimDate;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDamageAddress() {
        return damageAddress;
    }

    public void setDamageAddress(String damageAddress) {
        this.damageAddress = damageAddress;
    }

    public String getDamageCode() {
        return damageCode;
    }

    public void setDamageCode(String damageCode) {
        this.damageCode = damageCode;
    }

    public String getDamageName() {
        return damageName;
    }

    public void setDamageName(String damageName) {
        this.damageName = damageName;
    }

    public DateTime getDamageStartDate() {
        return damageStartDate;
    }

    public void setDamageStartDate(DateTime damageStartDate) {
        this.damageStartDate = damageStartDate;
    }

    public DateTime getEndCaseDate() {
        return endCaseDate;
    }

    public void setEndCaseDate(DateTime endCaseDate) {
        this.endCaseDate = endCaseDate;
    }

    public String getEndCaseFlag() {
        return endCaseFlag;
    }

    public void setEndCaseFlag(String endCaseFlag) {
        this.endCaseFlag = endCaseFlag;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getLossName() {
        return lossName;
    }

    public void setLossName(String lossName) {
        this.lossName = lossName;
    }

    public String getMakeCom() {
        return makeCom;
    }

    public void setMakeCom(String makeCom) {
        this.makeCom = makeCom;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getRegistNo() {
        return registNo;
    }

    public void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public double getSumClaim() {
        return sumClaim;
    }

    public void setSumClaim(double sumClaim) {
        this.sumClaim = sumClaim;
    }

    public double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }
}
