/*
 * Copies a trial-unit record into this trial DTO through the inherited setters. Text values are
 * right-trimmed and numbers are stored unchanged. taxFlag and vatTaxRate are not copied.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;

import java.io.Serializable;

public class PrpTreinstrialDto extends PrpTreinstrialDtoBase implements
                                                                            Serializable {
  private static final long serialVersionUID = PrpTreinstrialDto.class.getName()
      .hashCode();

  /**
   * The source must be non-null. Fields that are not copied keep whatever value they already held.
   */
  public void copyTrialUnitToTrial(
      PrpCreinsTrialUnitDto prpCreinsTrialUnitDto) {
    setProposalNo(prpCreinsTrialUnitDto.getProposalNo());
    setDangerNo(prpCreinsTrialUnitDto.getDangerNo());
    setSerialNo(prpCreinsTrialUnitDto.getSerialNo());
    setDangerDesc(prpCreinsTrialUnitDto.getDangerDesc());
    setReinsMode(prpCreinsTrialUnitDto.getReinsMode());
    setTreatyNo(prpCreinsTrialUnitDto.getTreatyNo());
    setSectionNo(prpCreinsTrialUnitDto.getSectionNo());
    setShareRate(prpCreinsTrialUnitDto.getShareRate());
    setCurrency(prpCreinsTrialUnitDto.getCurrency());
    setAmount(prpCreinsTrialUnitDto.getAmount());
    setLimitAmount(prpCreinsTrialUnitDto.getLimitAmount());
    setPremium(prpCreinsTrialUnitDto.getPremium());
    setCommission(prpCreinsTrialUnitDto.getCommission());
    setAcceptanceAmount(prpCreinsTrialUnitDto.getAcceptanceAmount());
    setFlag(prpCreinsTrialUnitDto.getFlag());
    // The tax-free premium and tax fee are taken from the source's summed values.
    setNoTaxPremium(prpCreinsTrialUnitDto.getSumNoTaxPremium());
    setTaxFee(prpCreinsTrialUnitDto.getSumTaxFee());
  }

}
