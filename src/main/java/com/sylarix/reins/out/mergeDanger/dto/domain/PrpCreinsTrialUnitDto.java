/*
 * Builds a per-unit reinsurance trial record on top of PrpCreinsTrialUnitDtoBase, adding no-tax
 * premium and tax fee totals, and fills it from a PrpTreinstrialDto, a PrpCreinsTrialDto, or
 * another unit record whose amounts are negated. The copy methods write through the inherited
 * setters, so copied strings, dangerDesc included, go through StringUtils.rightTrim, while the two
 * totals declared here are stored unchanged. Only copyMinusTrialUnit carries unitCertiNo and
 * certiType.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpTreinstrialDto;

import java.io.Serializable;

public class PrpCreinsTrialUnitDto extends PrpCreinsTrialUnitDtoBase implements Serializable {
    private static final long serialVersionUID=1L;

    /**
     * Fed by getNoTaxPremium and getTaxFee from the trial sources and negated by
     * copyMinusTrialUnit; both stay 0 otherwise.
     */
    private double sumNoTaxPremium = 0;	//未税保费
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
     * 生成批减份保单基础分入数据.
     */
    public void copyMinusTrialUnit(PrpCreinsTrialUnitDto prpCreinsTrialUnitDto){
        // Copies every field of the base plus the two totals; identifiers, dangerDesc, currency,
        // shareRate and flag pass through unchanged while amount, premium, commission,
        // limitAmount, acceptanceAmount and both totals flip sign.
        this.setUnitCertiNo(prpCreinsTrialUnitDto.getUnitCertiNo());
        this.setCertiType(prpCreinsTrialUnitDto.getCertiType());
        this.setPolicyNo(prpCreinsTrialUnitDto.getPolicyNo());
        this.setProposalNo(prpCreinsTrialUnitDto.getProposalNo());
        this.setDangerNo(prpCreinsTrialUnitDto.getDangerNo());
        this.setSerialNo(prpCreinsTrialUnitDto.getSerialNo());
        this.setDangerDesc(prpCreinsTrialUnitDto.getDangerDesc());
        this.setReinsMode(prpCreinsTrialUnitDto.getReinsMode());
        this.setTreatyNo(prpCreinsTrialUnitDto.getTreatyNo());
        this.setSectionNo(prpCreinsTrialUnitDto.getSectionNo());
        this.setShareRate(prpCreinsTrialUnitDto.getShareRate());
        this.setCurrency(prpCreinsTrialUnitDto.getCurrency());
        // Example: an amount of 800000.0, premium of 2400.0 and commission of 600.0 become
        // -800000.0, -2400.0 and -600.0, while a shareRate of 0.3 stays 0.3.
        this.setAmount(-prpCreinsTrialUnitDto.getAmount());
        this.setPremium(-prpCreinsTrialUnitDto.getPremium());
        this.setCommission(-prpCreinsTrialUnitDto.getCommission());
        this.setFlag(prpCreinsTrialUnitDto.getFlag());
        this.setLimitAmount(-prpCreinsTrialUnitDto.getLimitAmount());
        this.setAcceptanceAmount(-prpCreinsTrialUnitDto.getAcceptanceAmount());
        this.setSumNoTaxPremium(-prpCreinsTrialUnitDto.getSumNoTaxPremium());
        this.setSumTaxFee(-prpCreinsTrialUnitDto.getSumTaxFee());
    }

    /**
     * Copies the trial fields as they are; policyNo is not read from this source, so the target
     * keeps its current policyNo, which is empty on a new object.
     */
    public void copyTreinsTrial(PrpTreinstrialDto prpTreinstrialDto){
        this.setProposalNo(prpTreinstrialDto.getProposalNo());
        this.setDangerNo(prpTreinstrialDto.getDangerNo());
        this.setSerialNo(prpTreinstrialDto.getSerialNo());
        this.setDangerDesc(prpTreinstrialDto.getDangerDesc());
        this.setReinsMode(prpTreinstrialDto.getReinsMode());
        this.setTreatyNo(prpTreinstrialDto.getTreatyNo());
        this.setSectionNo(prpTreinstrialDto.getSectionNo());
        this.setShareRate(prpTreinstrialDto.getShareRate());
        this.setCurrency(prpTreinstrialDto.getCurrency());
        this.setAmount(prpTreinstrialDto.getAmount());
        this.setLimitAmount(prpTreinstrialDto.getLimitAmount());
        this.setPremium(prpTreinstrialDto.getPremium());
        this.setCommission(prpTreinstrialDto.getCommission());
        this.setAcceptanceAmount(prpTreinstrialDto.getAcceptanceAmount());
        this.setFlag(prpTreinstrialDto.getFlag());
        // The source getters are named getNoTaxPremium and getTaxFee; their values map onto the
        // sum fields with no change of sign.
        this.setSumNoTaxPremium(prpTreinstrialDto.getNoTaxPremium());
        this.setSumTaxFee(prpTreinstrialDto.getTaxFee());
    }

    /**
     * Same copy as copyTreinsTrial plus policyNo, which this source supplies; unitCertiNo and
     * certiType are left as they are.
     */
    public void copyCreinsTrial(PrpCreinsTrialDto prpCreinstrialDto){
        this.setPolicyNo(prpCreinstrialDto.getPolicyNo());
        this.setProposalNo(prpCreinstrialDto.getProposalNo());
        this.setDangerNo(prpCreinstrialDto.getDangerNo());
        this.setSerialNo(prpCreinstrialDto.getSerialNo());
        this.setDangerDesc(prpCreinstrialDto.getDangerDesc());
        this.setReinsMode(prpCreinstrialDto.getReinsMode());
        this.setTreatyNo(prpCreinstrialDto.getTreatyNo());
        this.setSectionNo(prpCreinstrialDto.getSectionNo());
        this.setShareRate(prpCreinstrialDto.getShareRate());
        this.setCurrency(prpCreinstrialDto.getCurrency());
        this.setAmount(prpCreinstrialDto.getAmount());
        this.setLimitAmount(prpCreinstrialDto.getLimitAmount());
        this.setPremium(prpCreinstrialDto.getPremium());
        this.setCommission(prpCreinstrialDto.getCommission());
        this.setAcceptanceAmount(prpCreinstrialDto.getAcceptanceAmount());
        this.setFlag(prpCreinstrialDto.getFlag());
        this.setSumNoTaxPremium(prpCreinstrialDto.getNoTaxPremium());
        this.setSumTaxFee(prpCreinstrialDto.getTaxFee());
    }
}
