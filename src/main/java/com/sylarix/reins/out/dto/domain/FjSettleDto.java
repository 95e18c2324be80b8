/*
 * Adds nothing to FjSettleDtoBase beyond a public no-argument constructor.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FjSettleDto extends FjSettleDtoBase implements Serializable {

    public FjSettleDto() {
    }

}
