/*
 * Builds one share line of a unit document, stored in the fields of PrpPreinsShareUnitDtoBase and
 * written only through its setters. copyPreinsShare fills the line from a PrpPreinsShareDto and
 * takes identifiers, reinsurer and payee codes, rates and money figures as they are.
 * copyMinusShare fills it from another unit line but flips the sign of the money figures while
 * keeping identifiers, codes, flags and rates, so adding the new line to its source cancels the
 * source's figures. Each method overwrites only the fields it names, and every other field keeps
 * the value this object held before the call.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;

import java.io.Serializable;

public class PrpPreinsShareUnitDto extends PrpPreinsShareUnitDtoBase implements
		Serializable {
	 private static final long serialVersionUID = 1L;
	 
	 /**
	  * Leaves unitCertiNo, endorseCertiNo, certiType and dangerDesc as they were, so a caller that
	  * needs them must set them separately. A null argument throws NullPointerException at the
	  * first getter call.
	  */
	 public void copyPreinsShare(PrpPreinsShareDto prpPreinsShareDto){
		 super.setEndorseNo(prpPreinsShareDto.getEndorseNo());
		 super.setPolicyNo(prpPreinsShareDto.getPolicyNo());
		 super.setDangerNo(prpPreinsShareDto.getDangerNo());
		 super.setSerialNo(prpPreinsShareDto.getSerialNo());
		 super.setReinsMode(prpPreinsShareDto.getReinsMode());
		 super.setTreatyNo(prpPreinsShareDto.getTreatyNo());
		 super.setRefNo(prpPreinsShareDto.getRefNo());
		 super.setSectionNo(prpPreinsShareDto.getSectionNo());
		 super.setReinsType(prpPreinsShareDto.getReinsType());
		 super.setReinsNo(prpPreinsShareDto.getReinsNo());
		 super.setReinsCode(prpPreinsShareDto.getReinsCode());
		 super.setReinsName(prpPreinsShareDto.getReinsName());
		 super.setFreinsName(prpPreinsShareDto.getFReinsName());
		 super.setFreinsCode(prpPreinsShareDto.getFReinsCode());
		 super.setPayCode(prpPreinsShareDto.getPayCode());
		 super.setPayName(prpPreinsShareDto.getPayName());
		 super.setShareRate(prpPreinsShareDto.getShareRate());
		 super.setCurrency(prpPreinsShareDto.getCurrency());
		 super.setAmount(prpPreinsShareDto.getAmount());
		 super.setPremium(prpPreinsShareDto.getPremium());
		 super.setCommRate(prpPreinsShareDto.getCommRate());
		 super.setCommission(prpPreinsShareDto.getCommission());
		 super.setTaxRate(prpPreinsShareDto.getTaxRate());
		 super.setOthRate(prpPreinsShareDto.getOthRate());
		 super.setChgAmount(prpPreinsShareDto.getChgAmount());
		 super.setChgPremium(prpPreinsShareDto.getChgPremium());
		 super.setCurrencyFlag(prpPreinsShareDto.getCurrencyFlag());
		 super.setFacFlag(prpPreinsShareDto.getFacFlag());
		 super.setRemarks(prpPreinsShareDto.getRemarks());
		 super.setFlag(prpPreinsShareDto.getFlag());
		 super.setLimitAmount(prpPreinsShareDto.getLimitAmount());
		 super.setAcceptanceAmount(prpPreinsShareDto.getAcceptanceAmount());
		 super.setAcceptanceChgAmount(prpPreinsShareDto.getAcceptanceChgAmount());
		 super.setChgLimitAmount(prpPreinsShareDto.getChgLimitAmount());
		 super.setNoTaxPremium(prpPreinsShareDto.getNoTaxPremium());
		 super.setTaxFee(prpPreinsShareDto.getTaxFee());
		 super.setChgNoTaxPremium(prpPreinsShareDto.getChgNoTaxPremium());
		 super.setChgTaxFee(prpPreinsShareDto.getChgTaxFee());
	 }
	 
	 /**
	  * Source and target are the same type, so this can mirror a line built by copyPreinsShare.
	  * Unlike that method it also carries unitCertiNo, endorseCertiNo and dangerDesc, but
	  * certiType still keeps its earlier value.
	  */
	 public void copyMinusShare(PrpPreinsShareUnitDto prpPreinsShareDto){
		 super.setUnitCertiNo(prpPreinsShareDto.getUnitCertiNo());
		 super.setEndorseCertiNo(prpPreinsShareDto.getEndorseCertiNo());
		 super.setEndorseNo(prpPreinsShareDto.getEndorseNo());
		 super.setPolicyNo(prpPreinsShareDto.getPolicyNo());
		 super.setDangerNo(prpPreinsShareDto.getDangerNo());
		 super.setDangerDesc(prpPreinsShareDto.getDangerDesc());
		 super.setSerialNo(prpPreinsShareDto.getSerialNo());
		 super.setReinsMode(prpPreinsShareDto.getReinsMode());
		 super.setTreatyNo(prpPreinsShareDto.getTreatyNo());
		 super.setRefNo(prpPreinsShareDto.getRefNo());
		 super.setSectionNo(prpPreinsShareDto.getSectionNo());
		 super.setReinsType(prpPreinsShareDto.getReinsType());
		 super.setReinsNo(prpPreinsShareDto.getReinsNo());
		 super.setReinsCode(prpPreinsShareDto.getReinsCode());
		 super.setReinsName(prpPreinsShareDto.getReinsName());
		 super.setFreinsName(prpPreinsShareDto.getFreinsName());
		 super.setFreinsCode(prpPreinsShareDto.getFreinsCode());
		 super.setPayCode(prpPreinsShareDto.getPayCode());
		 super.setPayName(prpPreinsShareDto.getPayName());
		 // Rates are not negated: a share rate of 0.3 stays 0.3 on the minus line, and only the
		 // money figures change sign.
		 super.setShareRate(prpPreinsShareDto.getShareRate());
		 super.setCurrency(prpPreinsShareDto.getCurrency());
		 // Unary minus on a double is exact, so an amount of 1500.25 becomes -1500.25 and the two
		 // lines sum to 0. A source value of 0.0 gives -0.0, which still equals 0 under ==.
		 super.setAmount(-prpPreinsShareDto.getAmount());
		 super.setPremium(-prpPreinsShareDto.getPremium());
		 super.setCommRate(prpPreinsShareDto.getCommRate());
		 super.setCommission(-prpPreinsShareDto.getCommission());
		 super.setTaxRate(prpPreinsShareDto.getTaxRate());
		 super.setOthRate(prpPreinsShareDto.getOthRate());
		 super.setChgAmount(-prpPreinsShareDto.getChgAmount());
		 super.setChgPremium(-prpPreinsShareDto.getChgPremium());
		 super.setCurrencyFlag(prpPreinsShareDto.getCurrencyFlag());
		 super.setFacFlag(prpPreinsShareDto.getFacFlag());
		 super.setRemarks(prpPreinsShareDto.getRemarks());
		 super.setFlag(prpPreinsShareDto.getFlag());
		 // Limit, acceptance and tax figures, including their chg counterparts, are negated the
		 // same way. The result is that every double field of the base except the four rates
		 // (shareRate, commRate, taxRate, othRate) is reversed, not just amount and premium.
		 super.setLimitAmount(-prpPreinsShareDto.getLimitAmount());
		 super.setAcceptanceAmount(-prpPreinsShareDto.getAcceptanceAmount());
		 super.setAcceptanceChgAmount(-prpPreinsShareDto.getAcceptanceChgAmount());
		 super.setChgLimitAmount(-prpPreinsShareDto.getChgLimitAmount());
		 super.setNoTaxPremium(-prpPreinsShareDto.getNoTaxPremium());
		 super.setTaxFee(-prpPreinsShareDto.getTaxFee());
		 super.setChgNoTaxPremium(-prpPreinsShareDto.getChgNoTaxPremium());
		 super.setChgTaxFee(-prpPreinsShareDto.getChgTaxFee());
	 }
}
