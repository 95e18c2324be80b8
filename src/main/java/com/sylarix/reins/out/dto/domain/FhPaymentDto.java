/*
 * Adds only its own serialVersionUID, taken from its class name, to the payment fields of
 * FhPaymentDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保账单收付款
 */
public class FhPaymentDto extends FhPaymentDtoBase implements Serializable
{
    private static final long serialVersionUID = FhPaymentDto.class.getName().hashCode();
   
}
