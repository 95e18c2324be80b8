/*
 * Copies one share-unit record into this share DTO, field by field, through the inherited setters.
 * Text values are right-trimmed by those setters, and numbers are stored as given. taxFlag and
 * vatTaxRate are not copied and keep their current values.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;

import java.io.Serializable;

public class PrpTreinsShareDto extends PrpTreinsShareDtoBase implements
                                                                            Serializable {
  /**
   * The ID comes from the hash of the class name. Renaming or moving the class changes it, so
   * instances serialized before the change can no longer be read back.
   */
  private static final long serialVersionUID = PrpTreinsShareDto.class
      .getName().hashCode();

  /**
   * Overwrites every field it sets. A null argument throws NullPointerException on the first
   * getter call.
   */
  public void copyShareUnitToShare(PrpCreinsShareUnitDto prpCreinsShareUnitDto){
      setProposalNo(prpCreinsShareUnitDto.getProposalNo());
      setDangerNo(prpCreinsShareUnitDto.getDangerNo());
      setSerialNo(prpCreinsShareUnitDto.getSerialNo());
      setReinsMode(prpCreinsShareUnitDto.getReinsMode());
      setTreatyNo(prpCreinsShareUnitDto.getTreatyNo());
      setRefNo(prpCreinsShareUnitDto.getRefNo());
      setSectionNo(prpCreinsShareUnitDto.getSectionNo());
      setReinsType(prpCreinsShareUnitDto.getReinsType());
      setReinsNo(prpCreinsShareUnitDto.getReinsNo());
      setReinsCode(prpCreinsShareUnitDto.getReinsCode());
      setReinsName(prpCreinsShareUnitDto.getReinsName());
      setFReinsCode(prpCreinsShareUnitDto.getFreinsCode());
      setFReinsName(prpCreinsShareUnitDto.getFreinsName());
      setPayCode(prpCreinsShareUnitDto.getPayCode());
      setPayName(prpCreinsShareUnitDto.getPayName());
      setShareRate(prpCreinsShareUnitDto.getShareRate());
      setCurrency(prpCreinsShareUnitDto.getCurrency());
      setAmount(prpCreinsShareUnitDto.getAmount());
      setPremium(prpCreinsShareUnitDto.getPremium());
      setCommRate(prpCreinsShareUnitDto.getCommRate());
      setCommission(prpCreinsShareUnitDto.getCommission());
      setTaxRate(prpCreinsShareUnitDto.getTaxRate());
      setOthRate(prpCreinsShareUnitDto.getOthRate());
      setCurrencyFlag(prpCreinsShareUnitDto.getCurrencyFlag());
      setFacFlag(prpCreinsShareUnitDto.getFacFlag());
      setRemarks(prpCreinsShareUnitDto.getRemarks());
      setFlag(prpCreinsShareUnitDto.getFlag());
      setLimitAmount(prpCreinsShareUnitDto.getLimitAmount());
      setAcceptanceAmount(prpCreinsShareUnitDto.getAcceptanceAmount());
      // Both values come from the source's summed getters, not from fields with the same name.
      setNoTaxPremium(prpCreinsShareUnitDto.getSumNoTaxPremium());
      setTaxFee(prpCreinsShareUnitDto.getSumTaxFee());
  }

}
