package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 再保支付表_直保(Entity:PrpJpayZB)</p>
 */
public class PrpJpayZBDto  extends PrpJpayZBDtoBase implements Serializable {
    /** definition the version of class. */
    private static final long serialVersionUID = 1L;
}
