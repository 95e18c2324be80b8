/*
 * Serializable subtype that inherits every field and accessor from FcoSpecialDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

public class FcoSpecialDto extends com.sylarix.reins.out.dto.domain.FcoSpecialDtoBase implements java.io.Serializable {

}
