/*
 * Adds only its own serialVersionUID, taken from its class name, to the priority fields of
 * FhPriorityDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保优先级顺序
 */
public class FhPriorityDto extends FhPriorityDtoBase implements Serializable
{
    private static final long serialVersionUID = FhPriorityDto.class.getName().hashCode();
 
}
