/*
 * Extends the merged danger unit detail line with no-tax premium, tax fee and their change
 * amounts, all starting at zero, on top of the fields of PrpCdangerMainItemDtoBase.
 * copyMinusMainItem overwrites this object from another line so that it becomes that line's
 * negative counterpart.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import java.io.Serializable;

public class PrpCdangerMainItemDto extends PrpCdangerMainItemDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private double noTaxPremium = 0;
    private double taxFee = 0;
    private double chgNoTaxPremium = 0;
    private double chgTaxFee = 0;

    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public double getNoTaxPremium() {
        return this.noTaxPremium;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getTaxFee() {
        return this.taxFee;
    }

    public void setChgNoTaxPremium(double chgNoTaxPremium) {
        this.chgNoTaxPremium = chgNoTaxPremium;
    }

    public double getChgNoTaxPremium() {
        return this.chgNoTaxPremium;
    }

    public void setChgTaxFee(double chgTaxFee) {
        this.chgTaxFee = chgTaxFee;
    }

    public double getChgTaxFee() {
        return this.chgTaxFee;
    }

    /**
     * 生成批减份合并标的明细数据.
     */
    public void copyMinusMainItem(PrpCdangerMainItemDto prpCdangerMainItemDto) {
        // Reversing row: keys, descriptions, shares and quantities are copied unchanged, and the
        // amounts are negated, as for the other reversing rows of a merged unit.
        this.setCertiType(prpCdangerMainItemDto.getCertiType());
        // Every value is read from the argument, so a null argument throws NullPointerException at
        // the first getter; fields of this object that are not set in this method keep whatever
        // they held before the call.
        this.setCertiNo(prpCdangerMainItemDto.getCertiNo());
        this.setUnitCertiNo(prpCdangerMainItemDto.getUnitCertiNo());
        this.setPolicyNo(prpCdangerMainItemDto.getPolicyNo());
        this.setRiskCode(prpCdangerMainItemDto.getRiskCode());
        this.setRiskName(prpCdangerMainItemDto.getRiskName());
        this.setClassCode(prpCdangerMainItemDto.getClassCode());
        this.setClassName(prpCdangerMainItemDto.getClassName());
        this.setCurrency(prpCdangerMainItemDto.getCurrency());
        // Because these are copied rather than negated, a line and its reversal carry identical
        // shares and retentions, and only the money fields further down differ in sign.
        this.setDangerShare(prpCdangerMainItemDto.getDangerShare());
        this.setRetentionValue(prpCdangerMainItemDto.getRetentionValue());
        this.setSurplusReten(prpCdangerMainItemDto.getSurplusReten());
        this.setRemarks(prpCdangerMainItemDto.getRemarks());
        this.setFlag(prpCdangerMainItemDto.getFlag());
        this.setQuantity(prpCdangerMainItemDto.getQuantity());
        this.setChgQuantity(prpCdangerMainItemDto.getChgQuantity());
        this.setRationtype(prpCdangerMainItemDto.getRationtype());
        this.setZhflag(prpCdangerMainItemDto.getZhflag());
        this.setDumRiskCode(prpCdangerMainItemDto.getDumRiskCode());
        this.setAcceptanceFlag(prpCdangerMainItemDto.getAcceptanceFlag());
        this.setCalculateFlag(prpCdangerMainItemDto.getCalculateFlag());
        this.setFacAddFlag(prpCdangerMainItemDto.getFacAddFlag());
        this.setEnquiryNo(prpCdangerMainItemDto.getEnquiryNo());
        this.setPreUnitCertiNo(prpCdangerMainItemDto.getPreUnitCertiNo());
        this.setReCertifyNo(prpCdangerMainItemDto.getReCertifyNo());
        // Keeping dangerNo and unitCertiNo equal to the source means a lookup on those keys finds
        // both the line and its reversal.
        this.setDangerNo(prpCdangerMainItemDto.getDangerNo());
        this.setUnitTimes(prpCdangerMainItemDto.getUnitTimes());
        this.setDangerDesc(prpCdangerMainItemDto.getDangerDesc());
        this.setAddressName(prpCdangerMainItemDto.getAddressName());
        // Negation example: a source amount of 1000.0 becomes -1000.0 and a source of -200.0
        // becomes 200.0, so adding the two rows gives zero; a source of 0.0 becomes -0.0, which
        // equals 0.0 under == but prints with a minus sign.
        this.setAmount(-prpCdangerMainItemDto.getAmount());
        this.setPremium(-prpCdangerMainItemDto.getPremium());
        this.setDisfee(-prpCdangerMainItemDto.getDisfee());
        this.setChgAmount(-prpCdangerMainItemDto.getChgAmount());
        this.setChgPremium(-prpCdangerMainItemDto.getChgPremium());
        this.setChgDisfee(-prpCdangerMainItemDto.getChgDisfee());
        this.setUnitAmount(-prpCdangerMainItemDto.getUnitAmount());
        this.setLimitAmount(-prpCdangerMainItemDto.getLimitAmount());
        this.setChgLimitAmount(-prpCdangerMainItemDto.getChgLimitAmount());
        // The four tax fields exist only in this subclass and are reversed the same way, e.g.
        // noTaxPremium 471.7 and taxFee 28.3 become -471.7 and -28.3 here.
        this.setNoTaxPremium(-prpCdangerMainItemDto.getNoTaxPremium());
        this.setTaxFee(-prpCdangerMainItemDto.getTaxFee());
        this.setChgNoTaxPremium(-prpCdangerMainItemDto.getChgNoTaxPremium());
        this.setChgTaxFee(-prpCdangerMainItemDto.getChgTaxFee());
    }
}
