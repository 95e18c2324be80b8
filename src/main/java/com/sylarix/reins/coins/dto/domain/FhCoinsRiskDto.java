/*
 * Serializable concrete type over FhCoinsRiskDtoBase that adds no fields, only a fixed
 * serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsRiskDto</p>
 *  <p>Description: 摘要描述FhCoinsRisk表Dto的類</p>
 */
public class FhCoinsRiskDto extends FhCoinsRiskDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

}
