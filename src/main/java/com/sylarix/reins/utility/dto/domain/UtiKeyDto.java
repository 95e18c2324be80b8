/*
 * Serializable subclass that adds nothing to its table and field metadata base.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;

public class UtiKeyDto extends UtiKeyDtoBase implements Serializable{
  


}
