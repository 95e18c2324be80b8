/*
 * Adds no members; every property and accessor comes from FliChargeDtoBase.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

public class FliChargeDto extends FliChargeDtoBase implements Serializable
{



}
