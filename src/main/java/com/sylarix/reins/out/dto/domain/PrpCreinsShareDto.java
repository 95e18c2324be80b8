/*
 * Extends the base share bean with one operation that fills this object from a
 * PrpCreinsShareUnitDto by copying field after field through the inherited setters, so string
 * fields pass through the base class's rightTrim on the way in. The copy overwrites values in
 * place and returns nothing. The only fields it leaves untouched are taxFlag and vatTaxRate, which
 * keep whatever this object held before.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;

import java.io.Serializable;

public class PrpCreinsShareDto extends PrpCreinsShareDtoBase implements Serializable {

    /**
     * Same scheme as the base class: the hash of this class's name, which changes if the class is
     * renamed or moved.
     */
    private static final long serialVersionUID = PrpCreinsShareDto.class.getName().hashCode();

    /**
     * 根据每个标的详细信息，复制生成选定标的的分保分摊结果
     * @param prpCreinsShareUnitDto PrpCreinsShareUnitDto
     */
    public void copyShareUnitToShare(PrpCreinsShareUnitDto prpCreinsShareUnitDto) {
        // There is no null check: a null argument throws NullPointerException at this first getter
        // call, before any field has been changed.
        setPolicyNo(prpCreinsShareUnitDto.getPolicyNo());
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
        // Getter and setter names differ here (getFreinsCode feeds setFReinsCode), and further
        // down the unit's getSumNoTaxPremium and getSumTaxFee feed setNoTaxPremium and setTaxFee,
        // so renaming either side must keep these pairs matched.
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
        setNoTaxPremium(prpCreinsShareUnitDto.getSumNoTaxPremium());
        setTaxFee(prpCreinsShareUnitDto.getSumTaxFee());
    }
}
