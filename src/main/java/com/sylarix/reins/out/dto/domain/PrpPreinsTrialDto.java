/*
 * Trial reinsurance result that adds one operation to its base: filling itself from a
 * PrpPreinsTrialUnitDto. Each value is read from the unit's getter and written through this
 * object's own setter, so string values again pass through the base class's rightTrim handling.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsTrialUnitDto;

import java.io.Serializable;

public class PrpPreinsTrialDto extends PrpPreinsTrialDtoBase implements Serializable {
    private static final long serialVersionUID = (PrpPreinsTrialDto.class.getName().hashCode());

    /**
     * Overwrites the copied fields in place and returns nothing. A null argument throws
     * NullPointerException at the first getter call. taxFlag and vatTaxRate are not copied, so
     * they keep whatever this object held before.
     */
    public void copyTrialUnitToTrial(PrpPreinsTrialUnitDto prpPreinsTrialUnitDto) {

        this.setEndorseNo(prpPreinsTrialUnitDto.getEndorseNo());
        this.setPolicyNo(prpPreinsTrialUnitDto.getPolicyNo());
        this.setDangerNo(prpPreinsTrialUnitDto.getDangerNo());
        this.setSerialNo(prpPreinsTrialUnitDto.getSerialNo());

        this.setDangerDesc(prpPreinsTrialUnitDto.getDangerDesc());

        this.setReinsMode(prpPreinsTrialUnitDto.getReinsMode());
        this.setTreatyNo(prpPreinsTrialUnitDto.getTreatyNo());
        this.setSectionNo(prpPreinsTrialUnitDto.getSectionNo());
        this.setShareRate(prpPreinsTrialUnitDto.getShareRate());
        this.setCurrency(prpPreinsTrialUnitDto.getCurrency());

        this.setAmount(prpPreinsTrialUnitDto.getAmount());
        // The unit's getLimitAmount feeds the base setter spelled setLimitamount; the two classes
        // name this property differently.
        this.setLimitamount(prpPreinsTrialUnitDto.getLimitAmount());
        this.setPremium(prpPreinsTrialUnitDto.getPremium());
        this.setCommission(prpPreinsTrialUnitDto.getCommission());

        this.setChgAmount(prpPreinsTrialUnitDto.getChgAmount());
        this.setChgCommission(prpPreinsTrialUnitDto.getChgCommission());
        this.setChgLimitAmount(prpPreinsTrialUnitDto.getChgLimitAmount());
        this.setChgPremium(prpPreinsTrialUnitDto.getChgPremium());
        // Acceptance amounts and the tax figures below are copied one for one, with no conversion
        // between the two objects.
        this.setAcceptanceAmount(prpPreinsTrialUnitDto.getAcceptanceAmount());
        this.setAcceptanceChgAmount(prpPreinsTrialUnitDto.getAcceptanceChgAmount());
        this.setFlag(prpPreinsTrialUnitDto.getFlag());
        this.setNoTaxPremium(prpPreinsTrialUnitDto.getNoTaxPremium());
        this.setTaxFee(prpPreinsTrialUnitDto.getTaxFee());
        this.setChgNoTaxPremium(prpPreinsTrialUnitDto.getChgNoTaxPremium());
        this.setChgTaxFee(prpPreinsTrialUnitDto.getChgTaxFee());
    }
}
