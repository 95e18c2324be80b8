/*
 * Concrete fee record; all fields and setters come from PrpJCPreinsFeeDtoBase.
 */
package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

public class PrpJCPreinsFeeDto extends PrpJCPreinsFeeDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    public PrpJCPreinsFeeDto() {
        super();
    }
}
