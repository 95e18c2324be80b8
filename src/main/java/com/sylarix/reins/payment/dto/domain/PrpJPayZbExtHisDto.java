/*
 * Adds no fields to PrpJPayZbExtHisDtoBase, only its own serialVersionUID for serialization.
 */
package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

public class PrpJPayZbExtHisDto extends PrpJPayZbExtHisDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    public PrpJPayZbExtHisDto() {
        super();
    }
}
