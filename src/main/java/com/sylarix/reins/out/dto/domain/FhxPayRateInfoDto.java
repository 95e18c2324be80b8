/*
 * Extends the pay-rate info bean with one copy method. That method pulls each of the 24 fields
 * declared in FhxPayRateInfoDtoBase from another instance into this one, using the inherited
 * setters.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhxPayRateInfoDto extends FhxPayRateInfoDtoBase implements Serializable
{
    //Constructors

    /** default constructor */
    public FhxPayRateInfoDto()
    {
    }
    private static final long serialVersionUID=1L;
    
    /**
     * Overwrites this object's fields with the argument's values, and string values pass through
     * rightTrim again. startDate, endDate and createDate end up as the same DateTime objects in
     * both instances. A null argument throws NullPointerException at the first getter. A field
     * added to the base class stays uncopied until a line is added here.
     */
    public void genFhxPayRateInfo(FhxPayRateInfoDto fhxPayRateInfoDto){
        setTreatyNo( fhxPayRateInfoDto.getTreatyNo());
        setSerialNo( fhxPayRateInfoDto.getSerialNo());
        setOptType( fhxPayRateInfoDto.getOptType());
        setAccPeriod( fhxPayRateInfoDto.getAccPeriod());
        setSectionNo( fhxPayRateInfoDto.getSectionNo());
        setRiskCode( fhxPayRateInfoDto.getRiskCode());
        setLayerNo( fhxPayRateInfoDto.getLayerNo());
        setBusiNessType1( fhxPayRateInfoDto.getBusiNessType1());
        setPolicyType( fhxPayRateInfoDto.getPolicyType());
        setComCode( fhxPayRateInfoDto.getComCode());
        setSumPremium( fhxPayRateInfoDto.getSumPremium());
        setSumPaid( fhxPayRateInfoDto.getSumPaid());
        setExcessLoss( fhxPayRateInfoDto.getExcessLoss());
        setTotalQuota( fhxPayRateInfoDto.getTotalQuota());
        setPaidRate( fhxPayRateInfoDto.getPaidRate());
        setSumValidPaid( fhxPayRateInfoDto.getSumValidPaid());
        setSumValidPaidRate( fhxPayRateInfoDto.getSumValidPaidRate());
        setStartDate( fhxPayRateInfoDto.getStartDate());
        setEndDate( fhxPayRateInfoDto.getEndDate());
        setYearMonth( fhxPayRateInfoDto.getYearMonth());
        setMakeComCode( fhxPayRateInfoDto.getMakeComCode());
        setCreateCode( fhxPayRateInfoDto.getCreateCode());
        setCreateDate( fhxPayRateInfoDto.getCreateDate());
        setFlag( fhxPayRateInfoDto.getFlag());
    }
}
