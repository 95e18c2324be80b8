/*
 * Adds only its own serialVersionUID, taken from its class name, to the period-state fields of
 * FhPeriodStateDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 账期状态表
 */
public class FhPeriodStateDto extends FhPeriodStateDtoBase implements Serializable
{
    private static final long serialVersionUID = FhPeriodStateDto.class.getName().hashCode();
   
}
