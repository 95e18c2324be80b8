/*
 * Builds a per-unit reinsurance share record on top of the base class, adding two totals, and
 * fills it from one of three sources: a PrpTreinsShareDto, a PrpCreinsShareDto, or another
 * PrpCreinsShareUnitDto whose money figures are turned into their negatives. Each copy method
 * writes through the inherited setters, so each string it copies passes through
 * StringUtils.rightTrim before being stored, while the two totals declared here are stored
 * unchanged. None of the three methods sets dangerDesc, and the first two leave unitCertiNo and
 * certiType untouched, so callers fill those separately when they need them.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpTreinsShareDto;

import java.io.Serializable;

public class PrpCreinsShareUnitDto extends PrpCreinsShareUnitDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * Filled from the source's getNoTaxPremium in both plain copy methods and negated by
     * copyMinusShareUnit; it stays 0 until one of them or the setter runs.
     */
    private double sumNoTaxPremium = 0;	//未税保费
    /**
     * Same lifecycle as sumNoTaxPremium, but fed from the source's getTaxFee.
     */
    private double sumTaxFee = 0;	//应征税费

    public double getSumNoTaxPremium() {
        return sumNoTaxPremium;
    }

    public void setSumNoTaxPremium(double sumNoTaxPremium) {
        this.sumNoTaxPremium = sumNoTaxPremium;
    }

    public double getSumTaxFee() {
        return sumTaxFee;
    }

    public void setSumTaxFee(double sumTaxFee) {
        this.sumTaxFee = sumTaxFee;
    }

    /**
     * Copies every share field this source offers except policyNo, which is not read here, so the
     * target keeps its current policyNo (the empty default on a new object); all values are copied
     * with no change of sign.
     */
    public void copyTreinsShare(PrpTreinsShareDto prpTreinsShareDto){
        this.setProposalNo(prpTreinsShareDto.getProposalNo());
        this.setDangerNo(prpTreinsShareDto.getDangerNo());
        this.setSerialNo(prpTreinsShareDto.getSerialNo());
        this.setReinsMode(prpTreinsShareDto.getReinsMode());
        this.setTreatyNo(prpTreinsShareDto.getTreatyNo());
        this.setRefNo(prpTreinsShareDto.getRefNo());
        this.setSectionNo(prpTreinsShareDto.getSectionNo());
        this.setReinsType(prpTreinsShareDto.getReinsType());
        this.setReinsNo(prpTreinsShareDto.getReinsNo());
        this.setReinsCode(prpTreinsShareDto.getReinsCode());
        this.setReinsName(prpTreinsShareDto.getReinsName());
        this.setFreinsCode(prpTreinsShareDto.getFReinsCode());
        this.setFreinsName(prpTreinsShareDto.getFReinsName());
        this.setPayCode(prpTreinsShareDto.getPayCode());
        this.setPayName(prpTreinsShareDto.getPayName());
        this.setShareRate(prpTreinsShareDto.getShareRate());
        this.setCurrency(prpTreinsShareDto.getCurrency());
        this.setAmount(prpTreinsShareDto.getAmount());
        this.setPremium(prpTreinsShareDto.getPremium());
        this.setCommRate(prpTreinsShareDto.getCommRate());
        this.setCommission(prpTreinsShareDto.getCommission());
        this.setTaxRate(prpTreinsShareDto.getTaxRate());
        this.setOthRate(prpTreinsShareDto.getOthRate());
        this.setCurrencyFlag(prpTreinsShareDto.getCurrencyFlag());
        this.setFacFlag(prpTreinsShareDto.getFacFlag());
        this.setRemarks(prpTreinsShareDto.getRemarks());
        this.setFlag(prpTreinsShareDto.getFlag());
        this.setAcceptanceAmount(prpTreinsShareDto.getAcceptanceAmount());
        this.setLimitAmount(prpTreinsShareDto.getLimitAmount());
        // The source getters are named getNoTaxPremium and getTaxFee, so these two lines map
        // differently named values onto the sum fields.
        this.setSumNoTaxPremium(prpTreinsShareDto.getNoTaxPremium());
        this.setSumTaxFee(prpTreinsShareDto.getTaxFee());
    }

    /**
     * Same field-by-field copy as copyTreinsShare plus policyNo, which this source carries; the
     * unit certificate fields and dangerDesc are left as they are.
     */
    public void copyCreinsShare(PrpCreinsShareDto prpCreinsShareDto){
        this.setPolicyNo(prpCreinsShareDto.getPolicyNo());
        this.setProposalNo(prpCreinsShareDto.getProposalNo());
        this.setDangerNo(prpCreinsShareDto.getDangerNo());
        this.setSerialNo(prpCreinsShareDto.getSerialNo());
        this.setReinsMode(prpCreinsShareDto.getReinsMode());
        this.setTreatyNo(prpCreinsShareDto.getTreatyNo());
        this.setRefNo(prpCreinsShareDto.getRefNo());
        this.setSectionNo(prpCreinsShareDto.getSectionNo());
        this.setReinsType(prpCreinsShareDto.getReinsType());
        this.setReinsNo(prpCreinsShareDto.getReinsNo());
        this.setReinsCode(prpCreinsShareDto.getReinsCode());
        this.setReinsName(prpCreinsShareDto.getReinsName());
        this.setFreinsCode(prpCreinsShareDto.getFReinsCode());
        this.setFreinsName(prpCreinsShareDto.getFReinsName());
        this.setPayCode(prpCreinsShareDto.getPayCode());
        this.setPayName(prpCreinsShareDto.getPayName());
        this.setShareRate(prpCreinsShareDto.getShareRate());
        this.setCurrency(prpCreinsShareDto.getCurrency());
        this.setAmount(prpCreinsShareDto.getAmount());
        this.setPremium(prpCreinsShareDto.getPremium());
        this.setCommRate(prpCreinsShareDto.getCommRate());
        this.setCommission(prpCreinsShareDto.getCommission());
        this.setTaxRate(prpCreinsShareDto.getTaxRate());
        this.setOthRate(prpCreinsShareDto.getOthRate());
        this.setCurrencyFlag(prpCreinsShareDto.getCurrencyFlag());
        this.setFacFlag(prpCreinsShareDto.getFacFlag());
        this.setRemarks(prpCreinsShareDto.getRemarks());
        this.setFlag(prpCreinsShareDto.getFlag());
        this.setAcceptanceAmount(prpCreinsShareDto.getAcceptanceAmount());
        this.setLimitAmount(prpCreinsShareDto.getLimitAmount());
        this.setSumNoTaxPremium(prpCreinsShareDto.getNoTaxPremium());
        this.setSumTaxFee(prpCreinsShareDto.getTaxFee());
    }

    /**
     * 生成批减份保单数据.
     */
    public void copyMinusShareUnit(PrpCreinsShareUnitDto prpCreinsShareUnitDto){
        // Identity, party, rate and flag fields are copied unchanged while every money figure is
        // negated, so the result mirrors the source with opposite sign; this is the only copy
        // method here that also carries unitCertiNo and certiType.
        this.setUnitCertiNo(prpCreinsShareUnitDto.getUnitCertiNo());
        this.setCertiType(prpCreinsShareUnitDto.getCertiType());
        this.setPolicyNo(prpCreinsShareUnitDto.getPolicyNo());
        this.setProposalNo(prpCreinsShareUnitDto.getProposalNo());
        this.setDangerNo(prpCreinsShareUnitDto.getDangerNo());
        this.setSerialNo(prpCreinsShareUnitDto.getSerialNo());
        this.setReinsMode(prpCreinsShareUnitDto.getReinsMode());
        this.setTreatyNo(prpCreinsShareUnitDto.getTreatyNo());
        this.setRefNo(prpCreinsShareUnitDto.getRefNo());
        this.setSectionNo(prpCreinsShareUnitDto.getSectionNo());
        this.setReinsType(prpCreinsShareUnitDto.getReinsType());
        this.setReinsNo(prpCreinsShareUnitDto.getReinsNo());
        this.setReinsCode(prpCreinsShareUnitDto.getReinsCode());
        this.setReinsName(prpCreinsShareUnitDto.getReinsName());
        this.setFreinsCode(prpCreinsShareUnitDto.getFreinsCode());
        this.setFreinsName(prpCreinsShareUnitDto.getFreinsName());
        this.setPayCode(prpCreinsShareUnitDto.getPayCode());
        this.setPayName(prpCreinsShareUnitDto.getPayName());
        this.setShareRate(prpCreinsShareUnitDto.getShareRate());
        this.setCurrency(prpCreinsShareUnitDto.getCurrency());
        // Negation example: a source amount of 500000.0 and premium of 1200.5 become -500000.0 and
        // -1200.5; a source value of 0.0 becomes -0.0, which still compares equal to 0 with ==.
        this.setAmount(-prpCreinsShareUnitDto.getAmount());
        this.setPremium(-prpCreinsShareUnitDto.getPremium());
        // Rates stay as they are: a commRate of 0.25 is copied as 0.25 while the commission amount
        // is negated, so only amounts flip sign.
        this.setCommRate(prpCreinsShareUnitDto.getCommRate());
        this.setCommission(-prpCreinsShareUnitDto.getCommission());
        this.setTaxRate(prpCreinsShareUnitDto.getTaxRate());
        this.setOthRate(prpCreinsShareUnitDto.getOthRate());
        this.setCurrencyFlag(prpCreinsShareUnitDto.getCurrencyFlag());
        this.setFacFlag(prpCreinsShareUnitDto.getFacFlag());
        this.setRemarks(prpCreinsShareUnitDto.getRemarks());
        this.setFlag(prpCreinsShareUnitDto.getFlag());
        this.setLimitAmount(-prpCreinsShareUnitDto.getLimitAmount());
        this.setAcceptanceAmount(-prpCreinsShareUnitDto.getAcceptanceAmount());
        // The two subclass totals are negated too, read through this class's own getters rather
        // than the differently named source getters used by the other copy methods.
        this.setSumNoTaxPremium(-prpCreinsShareUnitDto.getSumNoTaxPremium());
        this.setSumTaxFee(-prpCreinsShareUnitDto.getSumTaxFee());
    }
}
