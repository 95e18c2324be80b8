/*
 * Adds no fields to PrpJpayMainZBDtoBase, only its own serialVersionUID for serialization.
 */
package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

public class PrpJpayMainZBDto extends PrpJpayMainZBDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    public PrpJpayMainZBDto() {
        super();
    }
}
