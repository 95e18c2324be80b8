/*
 * Extends FhLimitDtoBase with a treaty name, whose setter stores the value as given without the
 * rightTrim the base class applies to its String fields.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhLimitDto extends FhLimitDtoBase implements Serializable
{

    private static final long serialVersionUID = 1L;

 

    /**合同名称 */
    private String treatyName = "";


    public FhLimitDto()
    {
    }

  

    public String getTreatyName()
    {
        return treatyName;
    }

  

    public void setTreatyName(String treatyName)
    {
        this.treatyName = treatyName;
    }

}
