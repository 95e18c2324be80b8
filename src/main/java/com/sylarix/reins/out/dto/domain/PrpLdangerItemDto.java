/*
 * Adds nothing to PrpLdangerItemDtoBase except Serializable and a fixed serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpLdangerItemDto extends PrpLdangerItemDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

}
