/*
 * Fills one trial line of a unit document through setters inherited from
 * PrpPreinsTrialUnitDtoBase. copyPreinsTrial takes identifiers, danger description, treaty,
 * section, share rate, currency, flag and money figures unchanged from a PrpPreinsTrialDto.
 * copyMinusTrial takes the same values from another trial unit line, adds unitCertiNo and
 * endorseCertiNo, and flips the sign of each money figure so that the result cancels its source
 * when the two are added. Fields neither method names keep their earlier values.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;

import java.io.Serializable;

public class PrpPreinsTrialUnitDto extends PrpPreinsTrialUnitDtoBase implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Does not set unitCertiNo or endorseCertiNo. The limit amount is read through getLimitamount,
	 * spelled with a lower-case a on the source type. A null argument throws NullPointerException.
	 */
	public void copyPreinsTrial(PrpPreinsTrialDto prpPreinstrialDto){
		 super.setEndorseNo(prpPreinstrialDto.getEndorseNo());
		 super.setPolicyNo(prpPreinstrialDto.getPolicyNo());
		 super.setDangerNo(prpPreinstrialDto.getDangerNo());
		 super.setSerialNo(prpPreinstrialDto.getSerialNo());
		 super.setDangerDesc(prpPreinstrialDto.getDangerDesc());
		 super.setReinsMode(prpPreinstrialDto.getReinsMode());
		 super.setTreatyNo(prpPreinstrialDto.getTreatyNo());
		 super.setSectionNo(prpPreinstrialDto.getSectionNo());
		 super.setShareRate(prpPreinstrialDto.getShareRate());
		 super.setCurrency(prpPreinstrialDto.getCurrency());
		 super.setAmount(prpPreinstrialDto.getAmount());
		 super.setLimitAmount(prpPreinstrialDto.getLimitamount());
		 super.setPremium(prpPreinstrialDto.getPremium());
		 super.setCommission(prpPreinstrialDto.getCommission());
		 super.setChgAmount(prpPreinstrialDto.getChgAmount());
		 super.setChgCommission(prpPreinstrialDto.getChgCommission());
		 super.setChgLimitAmount(prpPreinstrialDto.getChgLimitAmount());
		 super.setChgPremium(prpPreinstrialDto.getChgPremium());
		 super.setAcceptanceAmount(prpPreinstrialDto.getAcceptanceAmount());
		 super.setAcceptanceChgAmount(prpPreinstrialDto.getAcceptanceChgAmount());
		 super.setFlag(prpPreinstrialDto.getFlag());
		 super.setChgNoTaxPremium(prpPreinstrialDto.getChgNoTaxPremium());
		 super.setChgTaxFee(prpPreinstrialDto.getChgTaxFee());
		 super.setNoTaxPremium(prpPreinstrialDto.getNoTaxPremium());
		 super.setTaxFee(prpPreinstrialDto.getTaxFee());

	 }
	 
	 /**
	  * Share rate and flag keep their value. Every money figure from amount to taxFee is negated,
	  * so a premium of 800 becomes -800 and the two lines sum to zero.
	  */
	 public void copyMinusTrial(PrpPreinsTrialUnitDto prpPreinstrialDto){
		 super.setUnitCertiNo(prpPreinstrialDto.getUnitCertiNo());
		 super.setEndorseCertiNo(prpPreinstrialDto.getEndorseCertiNo());
		 super.setEndorseNo(prpPreinstrialDto.getEndorseNo());
		 super.setPolicyNo(prpPreinstrialDto.getPolicyNo());
		 super.setDangerNo(prpPreinstrialDto.getDangerNo());
		 super.setSerialNo(prpPreinstrialDto.getSerialNo());
		 super.setDangerDesc(prpPreinstrialDto.getDangerDesc());
		 super.setReinsMode(prpPreinstrialDto.getReinsMode());
		 super.setTreatyNo(prpPreinstrialDto.getTreatyNo());
		 super.setSectionNo(prpPreinstrialDto.getSectionNo());
		 super.setShareRate(prpPreinstrialDto.getShareRate());
		 super.setCurrency(prpPreinstrialDto.getCurrency());
		 // chgCommission is set here and in copyPreinsTrial, though the share line has no such
		 // field; it is negated like the other money figures.
		 super.setAmount(-prpPreinstrialDto.getAmount());
		 super.setLimitAmount(-prpPreinstrialDto.getLimitAmount());
		 super.setPremium(-prpPreinstrialDto.getPremium());
		 super.setCommission(-prpPreinstrialDto.getCommission());
		 super.setChgAmount(-prpPreinstrialDto.getChgAmount());
		 super.setChgCommission(-prpPreinstrialDto.getChgCommission());
		 super.setChgLimitAmount(-prpPreinstrialDto.getChgLimitAmount());
		 super.setChgPremium(-prpPreinstrialDto.getChgPremium());
		 super.setAcceptanceAmount(-prpPreinstrialDto.getAcceptanceAmount());
		 super.setAcceptanceChgAmount(-prpPreinstrialDto.getAcceptanceChgAmount());
		 super.setFlag(prpPreinstrialDto.getFlag());
		 super.setChgNoTaxPremium(-prpPreinstrialDto.getChgNoTaxPremium());
		 super.setChgTaxFee(-prpPreinstrialDto.getChgTaxFee());
		 super.setNoTaxPremium(-prpPreinstrialDto.getNoTaxPremium());
		 super.setTaxFee(-prpPreinstrialDto.getTaxFee());

	 }
	

}
