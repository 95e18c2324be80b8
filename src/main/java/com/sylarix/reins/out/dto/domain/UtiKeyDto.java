/*
 * A serializable key DTO that adds nothing to the inherited fields.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class UtiKeyDto extends UtiKeyDtoBase implements
                                                                            Serializable {

}
