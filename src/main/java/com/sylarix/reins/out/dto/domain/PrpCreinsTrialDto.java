/*
 * Extends the trial base bean with a single method that fills this object from a
 * PrpCreinsTrialUnitDto. It copies a fixed subset of fields through the inherited setters,
 * overwriting them in place, and any base field the method does not set keeps its previous value.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;

import java.io.Serializable;

public class PrpCreinsTrialDto extends PrpCreinsTrialDtoBase implements Serializable{

    private static final long serialVersionUID = PrpCreinsTrialDto.class.getName().hashCode();


    /**
     * A null argument throws NullPointerException at the first getter call, before anything is
     * written. The unit's getSumNoTaxPremium and getSumTaxFee feed setNoTaxPremium and setTaxFee,
     * so those differently named pairs must be kept in step when either side changes.
     */
    public void copyTrialUnitToTrial(PrpCreinsTrialUnitDto prpCreinsTrialUnitDto) {
        setPolicyNo(prpCreinsTrialUnitDto.getPolicyNo());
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
        setPremium(prpCreinsTrialUnitDto.getPremium());
        setCommission(prpCreinsTrialUnitDto.getCommission());
        setFlag(prpCreinsTrialUnitDto.getFlag());
        setLimitAmount(prpCreinsTrialUnitDto.getLimitAmount());
        setAcceptanceAmount(prpCreinsTrialUnitDto.getAcceptanceAmount());
        setNoTaxPremium(prpCreinsTrialUnitDto.getSumNoTaxPremium());
        setTaxFee(prpCreinsTrialUnitDto.getSumTaxFee());
    }

    
}
