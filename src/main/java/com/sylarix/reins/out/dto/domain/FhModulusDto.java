/*
 * Extends FhModulusDtoBase with an int itemValue that starts at 0 and is stored and returned
 * unchanged. It is separate from the base class's double modulus.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhModulusDto extends FhModulusDtoBase implements Serializable
{
    private static final long serialVersionUID = FhModulusDto.class.getName().hashCode();

    public int getItemValue()
    {
        return itemValue;
    }

    public void setItemValue(int itemValue)
    {
        this.itemValue = itemValue;
    }

    private int itemValue = 0;

    public FhModulusDto()
    {
    }
}
