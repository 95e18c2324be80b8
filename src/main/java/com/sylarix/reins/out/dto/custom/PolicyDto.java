/*
 * Bundles one policy's headline values, a policy DTO and seven lists of related rows into a
 * mutable, serializable bean. The accessors pass values through unchanged and store references,
 * not copies. The scalar fields and fcoPolicyDto are separate: setting policyNo or amount here
 * does not change fcoPolicyDto, so the caller must keep them in step.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;
import java.util.Collection;

/**
 * 分保通知单（保单）及其标的、汇总、共保、条款、缴费计划、特约与分保缴费计划各表。
 */
public class PolicyDto implements Serializable {

    /**
     * A fixed version id keeps Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Text fields start as empty strings and can be set to null, after which their getters return
     * null.
     */
    private String policyNo = "";
    private String proposalNo = "";
    private String classCode = "";
    private String riskCode = "";
    /**
     * The dates use the framework DateTime type and start as null, unlike the empty-string text
     * fields, so readers must null-check them.
     */
    private DateTime startDate = null;
    private DateTime endDate = null;
    /**
     * amount and premium are doubles with a default of 0. They are not computed from the lists
     * below.
     */
    private double amount = 0;
    private double premium = 0;
    /**
     * fcoPolicyDto and every list start as null, so an unset list can be told apart from an empty
     * list that was set.
     */
    private FcoPolicyDto fcoPolicyDto = null;
    /**
     * Raw Collections with no compiler-checked element type. Serializing this object requires
     * every element in every list to be serializable.
     */
    private Collection fcoItemDtoList = null;
    private Collection fcoTotDtoList = null;
    private Collection fcoCoinsDtoList = null;
    private Collection fcoClauseDtoList = null;
    private Collection fcoPlaneDtoList = null;
    private Collection fcoSpecialDtoList = null;
    private Collection fsoPlanDtoList = null;

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
    }

    public String getProposalNo() {
        return this.proposalNo;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassCode() {
        return this.classCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    /**
     * Stores the given reference without copying.
     */
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getStartDate() {
        return this.startDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return this.endDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return this.premium;
    }

    public void setFcoPolicyDto(FcoPolicyDto fcoPolicyDto) {
        this.fcoPolicyDto = fcoPolicyDto;
    }

    public FcoPolicyDto getFcoPolicyDto() {
        return this.fcoPolicyDto;
    }

    /**
     * Each list setter keeps the caller's collection, so adding to it after the call changes what
     * the getter returns.
     */
    public void setFcoItemDtoList(Collection fcoItemDtoList) {
        this.fcoItemDtoList = fcoItemDtoList;
    }

    public Collection getFcoItemDtoList() {
        return this.fcoItemDtoList;
    }

    public void setFcoTotDtoList(Collection fcoTotDtoList) {
        this.fcoTotDtoList = fcoTotDtoList;
    }

    public Collection getFcoTotDtoList() {
        return this.fcoTotDtoList;
    }

    public void setFcoCoinsDtoList(Collection fcoCoinsDtoList) {
        this.fcoCoinsDtoList = fcoCoinsDtoList;
    }

    public Collection getFcoCoinsDtoList() {
        return this.fcoCoinsDtoList;
    }

    public void setFcoClauseDtoList(Collection fcoClauseDtoList) {
        this.fcoClauseDtoList = fcoClauseDtoList;
    }

    public Collection getFcoClauseDtoList() {
        return this.fcoClauseDtoList;
    }

    public void setFcoPlaneDtoList(Collection fcoPlaneDtoList) {
        this.fcoPlaneDtoList = fcoPlaneDtoList;
    }

    public Collection getFcoPlaneDtoList() {
        return this.fcoPlaneDtoList;
    }

    public void setFcoSpecialDtoList(Collection fcoSpecialDtoList) {
        this.fcoSpecialDtoList = fcoSpecialDtoList;
    }

    public Collection getFcoSpecialDtoList() {
        return this.fcoSpecialDtoList;
    }

    /**
     * fsoPlanDtoList is distinct from fcoPlaneDtoList: each has its own field and accessors, and
     * setting one leaves the other untouched.
     */
    public void setFsoPlanDtoList(Collection fsoPlanDtoList) {
        this.fsoPlanDtoList = fsoPlanDtoList;
    }

    /**
     * Returns null if the setter was never called.
     */
    public Collection getFsoPlanDtoList() {
        return this.fsoPlanDtoList;
    }
}
