/*
 * Serializable concrete type over FhCoinsCompanyDtoBase that adds no fields, only its own fixed
 * serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsCompanyDto</p>
 *  <p>Description: 摘要描述FhCoinsCompany表Dto的類</p>
 */
public class FhCoinsCompanyDto extends FhCoinsCompanyDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

}
