/*
 * Adds nothing to FhKindDtoBase except its own serialVersionUID, taken from the hash of its class
 * name.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhKindDto extends FhKindDtoBase implements Serializable
{
    private static final long serialVersionUID = FhKindDto.class.getName().hashCode();
    public FhKindDto()
    {
    }
}
