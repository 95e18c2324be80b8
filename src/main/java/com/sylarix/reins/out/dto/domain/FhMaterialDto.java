/*
 * Adds only its own serialVersionUID, taken from its class name, to the attachment fields of
 * FhMaterialDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保账单附属资料
 */
public class FhMaterialDto extends FhMaterialDtoBase implements Serializable
{
    private static final long serialVersionUID = FhMaterialDto.class.getName().hashCode();

   
}
